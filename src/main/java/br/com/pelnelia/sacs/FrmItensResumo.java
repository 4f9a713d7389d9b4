/*
 * Shows the summary for one order and one seller: a list of item rows plus quantity, subtotal,
 * commission and net total fields. onCreate reads config row 1, takes the order number, seller
 * code and seller name from the launching intent's extras, sets the title, then fills the list and
 * the totals from itemsDAO. The seller code is kept in vendedorax, which atualizatot reads, so it
 * must be set before that call.
 */
package br.com.pelnelia.sacs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DAO.itemsDAO;
import br.com.pelnelia.sacs.DTO.configDTO;
import br.com.pelnelia.sacs.DTO.itemDTOResumo;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class FrmItensResumo extends Activity {

	private JSONArray jsonArray;
	 private String texto ="";
     private String sErro ="";
     private String ipServidor ="";
     private int conectado = 0;
     private int vnd=0;
     private String key="";
     private int bt=0;
     private Boolean valida = true;
     private double desc_cli =0;
     private int pedx = 0;
     private int vendedorax=0;
     private String nomevendedora = "";
     JSONObject ob = null;
     
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {                           
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frm_itens2);
        
        configDTO dto = new configDTO();
        configDAO DAO = new configDAO(getBaseContext());
        dto = DAO.getById(1);
        
       //ENDERECO DO SERVIDOR
        ipServidor = dto.getIP();
       //CHAVE
        key="siscomtab";
        //vendedor
        vnd=0;
        conectado = dto.get_CONC();
        //RECEBE O PEDIDO VINDO DA ACTIVITY ANTERIOR
        String ped=getIntent().getStringExtra("PEDIDO").trim();
        String vendedora=getIntent().getStringExtra("VENDEDORA").trim();
        nomevendedora=getIntent().getStringExtra("NOMEVENDEDORA").trim();
       
       
        setTitle("Resumo: " + ped +" - "+nomevendedora);
        
       
        
        vendedorax = Integer.valueOf(getIntent().getStringExtra("VENDEDORA").trim());
        
        
        // Set before the totals are formatted so that "%8.2f" uses a dot decimal separator, e.g.
        // 12.5 becomes "   12.50".
        Locale.setDefault(Locale.ENGLISH);
        
        listaitenspedido2(Integer.valueOf(ped),Integer.valueOf(vendedora));
		atualizatot(Integer.valueOf(ped));
	
    }
	
	
	//LISTA OS ITENS DO RESUMO DO PEDIDO DA VENDEDORA
    public void listaitenspedido2(int pedido,int vendedora)
    {
         ListView lsw = (ListView) findViewById(R.FrmItemResumo.lstitens);
	     registerForContextMenu(lsw);     
	     
	     itemsDAO itens = new itemsDAO(getBaseContext());
	     // ArrayAdapter renders each row with the element's toString().
	     List<itemDTOResumo> Lista = itens.getAllVndR(pedido,vendedora);
	     
	    //CONFIGURA O ADAPTER PARA ENCHER O LIST VIEW
	     ArrayAdapter<itemDTOResumo> adapter = new ArrayAdapter<itemDTOResumo>(getBaseContext(), android.R.layout.test_list_item, Lista);
		
	     //ESPECIFICA O ADPTER PARA A LSITA
		 lsw.setAdapter(adapter);
     }
  
	
	 /**
	  * Takes the order as a parameter but reads the seller from vendedorax.
	  */
	 public void atualizatot(int pedido)
     {
       
         itemsDAO item = new itemsDAO(getBaseContext());
         
         EditText edtqtde = (EditText) findViewById(R.FrmItemResumo.edtqtde);
         EditText edtsub = (EditText) findViewById(R.FrmItemResumo.edtsub);
         EditText edtcomissao = (EditText) findViewById(R.FrmItemResumo.edtcomissao);
         EditText edttotal = (EditText) findViewById(R.FrmItemResumo.edttotal);
        
         
         // The DAO total is divided by 100.0, e.g. 1250 gives 12.50.
         double  tot = (item.getTotresumo(pedido,vendedorax))/100.0;
          edtsub.setText(String.format("%8.2f",tot));
        
          double comi = (item.getTotresumocomissao(pedido,vendedorax))/100.0;
          edtcomissao.setText(String.format("%8.2f",comi));
          
          // The net total is the subtotal minus the commission, both already scaled, e.g. 12.50 -
          // 1.25 = 11.25.
          edttotal.setText(String.format("%8.2f",(tot-comi)));
           
          double qtd = (item.getTotresumoqtde(pedido,vendedorax));
         
          // The quantity is a double, so String.valueOf prints it with a decimal part, e.g. 3
          // shows as "3.0".
          edtqtde.setText(String.valueOf(qtd));
     }
}
