/*
 * Edits and saves the app's single configuration record, the row with id 1 read and written
 * through configDAO. onCreate loads that row into the form and shows the device serial in the
 * title. ConfigSalvar checks that the two text fields are not blank and copies the form into a new
 * configDTO. It then probes the server with getHTTPResponseStatusCode and fetches the
 * representative's name for the vendor code as JSON. Only when the probe gets an HTTP answer is
 * the record updated, so no server means nothing is saved.
 */
package br.com.pelnelia.sacs;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DTO.configDTO;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class Config extends Activity {
	private static final String conf = null;
	/**
	 * Holds the array parsed from the last getVendedor response; ob below keeps its first element.
	 */
	private JSONArray jsonArray;
	private JSONArray jsonArray1;
	String strJSON = null;
	private String str = "",strcontador="",sErro="",sErro1="";
	private String ipServidor="";
	private int vnd=0;
	private String key ="";
	private int bt =0;
	private String ms ="";
	int aviso = 0;
	private String deviceSerial = null;
	 JSONObject ob = null; 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config);
		configDAO dao = new configDAO(getBaseContext());
		// Only id 1 is ever read here, and ConfigSalvar writes back with set_ID(1), so this screen
		// always edits the same record.
		configDTO dto = dao.getById(1);
		String serial_no = null;
        try {
            // Device serial is read through the hidden SystemProperties API
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
 
            // The receiver argument is ignored because get is static; if any reflective step
            // throws, serial_no stays null and the title reads "Configuracoes: null".
            serial_no = (String) get.invoke(c, "ro.serialno");
        }
        catch (Exception e) {
            serial_no=null;
             
        }
        deviceSerial = serial_no;
		setTitle("Configuracoes: "+ serial_no);
		EditText url= (EditText) findViewById(R.frmConfig.edturl);
		EditText vend= (EditText) findViewById(R.frmConfig.edtvend);
		
		CheckBox conec= (CheckBox) findViewById(R.frmConfig.chqcon);
		
		RadioButton rdcod1= (RadioButton) findViewById(R.frmConfig.pesq1);
		RadioButton rdcod2= (RadioButton) findViewById(R.frmConfig.pesq2);
		RadioButton desc1= (RadioButton) findViewById(R.frmConfig.desc1);
		RadioButton desc2= (RadioButton) findViewById(R.frmConfig.desc2);
		RadioButton desc3= (RadioButton) findViewById(R.frmConfig.desc3);
		CheckBox visita = (CheckBox) findViewById(R.frmConfig.chqvisita);
		
		url.setText(dto.getIP());
		vend.setText(String.valueOf(dto.getVND_CODIGO()));
		
		int cc = dto.get_CONC(),vis = dto.get_VISITA();
		String Pesq = dto.get_PESQUISA().trim();
		String desc = dto.get_TPDESC().trim();
		
		// Stored discount codes map to buttons as "P" to desc1, "V" to desc2 and "G" to desc3; any
		// other value changes none of them.
		if (desc.equals("G")){
			desc3.setChecked(true);
			desc2.setChecked(false);
			desc1.setChecked(false);
		}
		if (desc.equals("V")){
			desc3.setChecked(false);
			desc2.setChecked(true);
			desc1.setChecked(false);
		}
		if (desc.equals("P")){
			desc3.setChecked(false);
			desc2.setChecked(false);
			desc1.setChecked(true);
		}
		
		// Anything other than "R" selects pesq1, which ConfigSalvar saves back as "C".
		if (Pesq.equals("R")){
			rdcod1.setChecked(false);
			rdcod2.setChecked(true);
		}else {
			rdcod1.setChecked(true);
			rdcod2.setChecked(false);
			
		}
		
		// Stored flags are ints where 0 means unchecked and any other value checked; saving writes
		// back only 1 or 0.
		if (cc == 0) {
			conec.setChecked(false);
		} else {
			conec.setChecked(true);
		}
		if (vis == 0) {
			visita.setChecked(false);
		} else {
			visita.setChecked(true);
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_config, menu);
		return true;
	}
	
	public void impr( View view){
	}
	
	
	public void ConfigSalvar( View view){
		Context context = this.getBaseContext();
		 try {
			     ConnectivityManager CManager =
			           (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			       // The Wi-Fi check only shows a toast and never stops the save; any exception
			       // here, including a missing network entry, just shows "ERRO CONEXAO".
			       NetworkInfo nInfo = CManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			      if (nInfo.isConnected()){
			          
			    	  Toast.makeText(getBaseContext()
								, "CONECTADO WIFI", Toast.LENGTH_LONG).show();
			      
			     }
			 } 
			 catch (Exception e) {
				 Toast.makeText(getBaseContext(),
							"ERRO CONEXAO", Toast.LENGTH_LONG).show();
			   
			 }
		
		EditText url= (EditText) findViewById(R.frmConfig.edturl);
		EditText vend= (EditText) findViewById(R.frmConfig.edtvend);
		CheckBox conec= (CheckBox) findViewById(R.frmConfig.chqcon);
		CheckBox visita = (CheckBox) findViewById(R.frmConfig.chqvisita);
		
		RadioButton rdcod1= (RadioButton) findViewById(R.frmConfig.pesq1);
		RadioButton rdcod2= (RadioButton) findViewById(R.frmConfig.pesq2);
		RadioButton desc1= (RadioButton) findViewById(R.frmConfig.desc1);
		RadioButton desc2= (RadioButton) findViewById(R.frmConfig.desc2);
		RadioButton desc3= (RadioButton) findViewById(R.frmConfig.desc3);
		
		// Each blank field shows its own toast, so both messages can appear together before the
		// save is skipped.
		Boolean valida = true;
		if (url.getText().toString().trim().equals("")) {
			
			Toast.makeText(getBaseContext(),
					"Endereco IP / URL  Invalido!   ", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		if (vend.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"Cod Vendedor Invalido!   ", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		
		if (valida) {
			
		configDAO dao = new configDAO(getBaseContext());
	
		configDTO dto = new configDTO();
	
		dto.setIP(url.getText().toString());
		dto.setVND_CODIGO(Integer.valueOf(vend.getText().toString()));
		
		dto.set_ID(1);
		if (conec.isChecked()) {
			dto.set_CONC(1);
		} else {
			dto.set_CONC(0);
		}
		if (visita.isChecked()) {
			dto.set_VISITA(1);
		} else {
			dto.set_VISITA(0);
		}
		boolean radio = rdcod1.isChecked();
		if (radio == true) {
			dto.set_PESQUISA("C");
		} else {
			dto.set_PESQUISA("R");
		}
		// --radio---
		radio = desc1.isChecked();
		if (radio == true) {
			dto.set_TPDESC("P");
		} 
		radio = desc2.isChecked();
		if (radio == true) {
			dto.set_TPDESC("V");
		} 
		radio = desc3.isChecked();
		if (radio == true) {
			dto.set_TPDESC("G");
		} 
		// conn stays 0 only when the probe throws IOException; any HTTP status counts as the
		// server being up, so a 404 or 500 still proceeds to the save.
		int conn =0;
		
		
		 
		try {
			
			conn = getHTTPResponseStatusCode("http://"+url.getText().toString());
			
		} catch (IOException e) {
			Log.d("TESTEERRO", e.getMessage());
		}
		
		if (conn ==0) {
			Toast.makeText(getBaseContext(),
					"ERRO SERVIDOR FORA DO AR!   ", Toast.LENGTH_LONG)
					.show();
		} else {
			strJSON = null;
			String spref = "";
			spref = "http://" + url.getText().toString()
					+ "/getVendedor.php?key=YOUR_API_KEY"+"&cod="+vend.getText().toString();
			Util u = new Util();
			strJSON = u.readHttp(spref);
			try {
				jsonArray = new JSONArray(strJSON);
				
				// Only the first array element is used; if the response is not a JSON array, is
				// empty or lacks FRN_RAZAOSOCIAL, the trace is printed and the save goes on
				// without a name.
				ob = jsonArray.getJSONObject(0);
				
				dto.set_NOME_REPRE(ob.getString("FRN_RAZAOSOCIAL"));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (valida) {
				try {
					 // Failures from the update are shown as a toast with the exception message
					 // instead of propagating.
					 dao.update(dto);
					 Toast.makeText(getBaseContext(),
								"Salvo com Sucesso!   ", Toast.LENGTH_LONG)
								.show();
				 } catch (Exception e) {
					 Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_LONG)
						.show();
				}
			}
		}
		}
	 
	}
	
	/**
	 * Returns whatever status the server answers, with a 1500 ms connect timeout; the initial
	 * HTTP_NOT_FOUND is always replaced, because failure to connect throws instead of returning
	 * it.
	 */
	public int getHTTPResponseStatusCode(String u) throws IOException {
		int code = HttpURLConnection.HTTP_NOT_FOUND;
		new Util(); // libera a rede na thread principal (esta tela pode abrir sem passar pela MainActivity)
		
		URL url = new URL(u);
		
		HttpURLConnection http;
		http = (HttpURLConnection) url.openConnection();
		http.setConnectTimeout(1500);
		code = http.getResponseCode();
		http.disconnect();

		return code;

		}
	
}
