/*
 * Main menu screen. onCreate shows the app version in the title, loads configuration row 1 for the
 * server address and switches the default locale to English. The button handlers start the sales,
 * clients, sync and config screens. SincVendedor2 downloads the seller list, inserts each seller
 * through vendedorDAO and writes the password field into configuration through updatesenha.
 */
package br.com.pelnelia.sacs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DAO.vendedorDAO;
import br.com.pelnelia.sacs.DTO.configDTO;
import br.com.pelnelia.sacs.DTO.vendedorDTO;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends Activity  {
	private boolean valida = false;
	String strJSON = null;
	private String str = "";
	private String strcontador = "";
	private String sErro = "";
	private String sErro1 = "";
	private JSONArray jsonArray;
	private JSONArray jsonArray1;
	private String ipServidor = "";
	private int vnd = 0;
	private String key = "";
	private int bt = 0;
	private String ms = "";
	JSONObject ob = null;
	private int aviso = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		
		 // v stays 0 when the package lookup fails, so the title then reads "V.0".
		 int v = 0; 
	     try { 
	         v = 
	         	 getPackageManager().getPackageInfo(getPackageName(), 0).versionCode; 
	     } catch (Exception e) { 
	        
	     } 
		
		setContentView(R.layout.activity_main);
		configDTO conf = new configDTO();
		configDAO con = new configDAO(getBaseContext());

		
		
		conf = con.getById(1);

		// This changes the default locale for the whole process. Later locale-dependent formatting
		// uses a dot, for example 2.5, instead of a comma.
		Locale.setDefault(Locale.ENGLISH);
		
		setTitle("Sacs MEMORIA Info. V."+String.valueOf(v));
		
		
		ipServidor = conf.getIP();
		str = "http://"+ipServidor+"/getECO.php";
		strJSON = null;
		Util u = new Util();
		
		
	}	
	
	public void VendasClick(View V)
	{
		Intent tela = new Intent(getBaseContext(),FrmVenda.class);
		startActivity(tela);
	}	
		
	public void ClientesClick(View V)
	{
		Intent tela = new Intent(getBaseContext(),FrmClientes.class);
		// Request code 0 tags this launch for any result FrmClientes returns.
		startActivityForResult(tela, 0);
	}
	
	public void SincroClick(View V)
	{
		Intent tela = new Intent(getBaseContext(),Sincro.class);
		startActivity(tela);
	}

	
	@SuppressLint("NewApi")
	public boolean SincVendedor2() { 
		   Util u = new Util();
		   boolean b = true;
		   int i = 0;
		   vendedorDTO vend = new vendedorDTO();
		   str = "http://"+ipServidor+"/getVendedor.php?key="+key;
		   strJSON = null;
		   strJSON = u.readHttp(str);
		   vendedorDAO daog = new vendedorDAO(getBaseContext());
		   configDAO daoc = new configDAO(getBaseContext());
		   configDTO conf = new configDTO();
		   String senha = "";
		   try {
			   jsonArray = new JSONArray(strJSON);
			   // Each row inserts one seller, and conf's password is overwritten each time, so the
			   // last row's SENHA is the one saved.
			   for(i = 0; i < jsonArray.length(); i++){
				    vend =  new vendedorDTO();
			   	    ob = jsonArray.getJSONObject(i);
					vend.set_ID(ob.getInt("FRN_CODIGO"));				
					vend.setVND_NOME(ob.getString("FRN_RAZAOSOCIAL"));
					daog.insert(vend);	
					senha= ob.getString("SENHA");
					conf.set_SENHA(ob.getString("SENHA"));
			   }			   
		   }catch(Exception e)
		   {
			   // Sellers inserted before the failure stay stored, and the method reports false.
			   b = false;
		   }	
		   // This runs even after a failure or an empty array. In that case conf holds whatever
		   // SENHA a fresh configDTO has.
		   daoc.updatesenha(conf);
			   
			Log.d("DEVLOGdespues","senha atualizada");	   
			  
           return b;
	} 
	  
	  
    @SuppressLint("NewApi")      
	public void ConfigClick(View V)
	{
		final EditText txtUrl = new EditText(this);
	    final EditText txtSenha = new EditText(this);		
	    	configDTO byId = new configDAO(this.getBaseContext()).getById(1);
		    String senha = "0";
		    // The try keeps a null configuration row from stopping the handler. senha then stays
		    // "0".
		    try{
		    	senha = byId.get_SENHA();        	    	
		    }catch(Exception e){}
		    
           // Config opens whatever the password lookup produced.
           Intent tela = new Intent(getBaseContext(),Config.class);
		    startActivity(tela);			
			
       							}

}
