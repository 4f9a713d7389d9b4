package br.com.pelnelia.sacs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.pelnelia.sacs.DAO.clientesDAO;
import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DAO.itemsDAO;
import br.com.pelnelia.sacs.DAO.pedido10DAO;
import br.com.pelnelia.sacs.DAO.pedidosDAO;
import br.com.pelnelia.sacs.DAO.vendedorDAO;
import br.com.pelnelia.sacs.DTO.Pedido10DTO;
import br.com.pelnelia.sacs.DTO.PedidoDTO;
import br.com.pelnelia.sacs.DTO.clienteDTO;
import br.com.pelnelia.sacs.DTO.configDTO;
import br.com.pelnelia.sacs.DTO.vendedorDTO;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrmVenda extends Activity {
        
 private String url = "";
 private String  sErro ="";
 private int codigo;
 private String ipServidor ="";
 private int conectado = 0;
 private int vnd=0;
 private String key="";
 private int bt=0;
 private int altera = 0;
 private double alteratot = 0.0;
 JSONObject ob = null;
 private JSONArray jsonArray;
 private ListView lstpedido;
 private int visita = 0;
 private String conf = "G";
 private String nome="";
 private int vendedor = 0;
 private String novo="";
 
 @Override
 protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_frm_venda);
		
         //CONFIGURACAO DE CONEXAO
         configDTO dto = new configDTO();
         configDAO DAO = new configDAO(getBaseContext());
         dto = DAO.getById(1);
        
         //ENDERECO DO SERVIDOR
         ipServidor = dto.getIP();
         visita = dto.get_VISITA();
         conf =dto.get_TPDESC();
         String vv = dto.get_NOME_REPRE();
         
         //CHAVE
         key="siscomtab";
         //vendedor
         vnd=0;
         conectado = 1;
       
         Spinner cbxVendedor = (Spinner) findViewById(R.frmVenda.cbxVendedor);
       
         Locale.setDefault(Locale.ENGLISH);
        
         setTitle("Acertos Rep.: "+vv);
        
         comboVendedor();
         
        
         ListView lstpedidod = (ListView)findViewById(R.frmVenda.lstPedido);
         
         //ARMAZENA AS INFORMACOES REFERENTES A POSICAO DA LISTA E O ITEM CLICADO
         lstpedidod.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
 	     @Override
 	     public boolean onItemLongClick(AdapterView<?> parentView, View selectedItemView, int position, long id) {
 	    	 //FAZ A INSTANCIA DA LISTA
 		     ListView lstpedidod = (ListView)findViewById(R.frmVenda.lstPedido);
 		     
 		     //ARMAZENA O PEDIDO NA POSICAO PRESSIONADA
 		     PedidoDTO it = (PedidoDTO) lstpedidod.getAdapter().getItem(position);
 		     
 		     //RECUPERA DADOS PARA COMPARAR E SAVER SE DEVE MUDAR O STATUS
 		     int pedido =it.get_ID();
 		     int cli = it.getCLN_CODIGO();
 		     String nome = it.getCLN_NOME();
 		     
      		 String frase="";
 		     // INSTANCIA DE UM DIALOGO
 		     AlertDialog.Builder msg = new AlertDialog.Builder(FrmVenda.this);
 		     itemsDAO its = new itemsDAO(getBaseContext());
 		    
 		     String stat2 = it.getPED_STATUS();
 		     if (!(stat2.trim().equals("F")) && !(stat2.trim().equals("E"))){
 		    	 msg.setMessage("Encerrar o Pedido ou Resumo : " + String.valueOf(it.get_ID())+" do Vendedor(a) "+nome+"  para envio? ");
		    	 frase = "ENCERRAR";
 				 }
 		     else{
 		    	 if (stat2.trim().equals("F")){
 		    		 msg.setMessage("Reabrir o Pedido " + String.valueOf(it.get_ID())+" do Vendedor(a) "+nome+" para alterar? ");
 		    	 }
 		    	if (stat2.trim().equals("E")){
		    		 msg.setMessage("Reabrir o Pedido ENVIADO " + String.valueOf(it.get_ID())+" do Vendedor(a) "+nome+" para alterar? ");
		    	 }
		    	 frase = "REABRIR";
 		     }
 		     //AJUSTES FINAIS DO DIALOGO
 		     // EVENTOS PARA O BOTAO SIM
 		     msg.setPositiveButton(frase, new DialogInterface.OnClickListener() {
 		    	//EVENTO DE CLICK NO BOTA SIM
 		    	 @Override
 		    	 public void onClick(DialogInterface dialog, int which) {
 		    		//COMBO COM A RELACAO DE VENDEDORES
 				    Spinner cbxVendedor = (Spinner)findViewById(R.frmVenda.cbxVendedor);
 		    		//ACESSA O VENDEDOR SELECIONADO DA LISTA
 				    vendedorDTO vend = (vendedorDTO) cbxVendedor.getAdapter().getItem(cbxVendedor.getSelectedItemPosition());
 				    //RECUPERA O CODIGO DO VENDEDOR
 				    vendedor = vend.get_ID();
 		    		 		    		 
 		    		 if (!(stat2.trim().equals("F")) && !(stat2.trim().equals("E"))){
 		    			  //ENCERRA O PEDIDO ('F'), SENAO REABRE ('A')
 		    			 its.updatestatus(pedido,cli,"F");
 		    		 }
 		    		 else{
 		    			 its.updatestatus(pedido,cli,"A");
 		    		 }
 		    		//CHAMA O PROCEDIMENTO PARA ATUALIZAR OS DADOS APOS ALTERAR O STATUS 
 		    		 listapedido(vendedor);
 		    		 
 		    	 }
 		     });
 		    //AJUSTE DO BOTAO RESUMO E DO EVENTO onClick
 		     msg.setNegativeButton("RESUMO", new DialogInterface.OnClickListener() {
 		    	 @Override
 		    	 public void onClick(DialogInterface dialog, int which) {
 			    	 
 			    	 // faz a instancia da lista
 			    	 lstpedido = (ListView) findViewById(R.frmVenda.lstPedido);

 			    	 // recupera o item precionado
 			    	 PedidoDTO ped = (PedidoDTO) lstpedido.getAdapter().getItem(position);
 			    	
 			    	 // cria a intencao
 			    	 Intent intent = new Intent(getBaseContext(),FrmItensResumo.class);

 			    	 //passa a intencao atual e enivia para a activity de resumo
 			    	 intent.putExtra("PEDIDO", String.format("%8d", ped.get_ID()));
 			    	 intent.putExtra("STATUS", ped.getPED_STATUS());
 			    	 intent.putExtra("VENDEDORA", String.format("%8d", ped.getCLN_CODIGO()));
 			    	 intent.putExtra("NOMEVENDEDORA", ped.getCLN_NOME());
 			    	 // recupera o valor do intent
 			    	 startActivityForResult(intent, 1);
 		    	 }
 		     });

 		     msg.show();
 		     return true;
 	     }
 		 });     
        
 		 EditText edtvend = (EditText) findViewById(R.frmVenda.edtvend);
 	     edtvend.addTextChangedListener(new TextWatcher() {
 	     @Override
 	     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
 	     @Override
 	     public void onTextChanged(CharSequence s, int start, int before, int count) {
 	     }
 	     @Override
 	     public void afterTextChanged(Editable s) {
 	    	 if (edtvend.getText().toString().trim().length()>0)
 	    		 {
 	    		
 	    		 }
 	     }
 	     }); 
 	     
     cbxVendedor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
     //AO SELECIONAR ALGUM ITEM DA LISTA
     @Override
     public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
     //ACESSA O VENDEDOR SELECIONADO DA LISTA
     Spinner cbxVendedor = (Spinner)findViewById(R.frmVenda.cbxVendedor);
    
    
     vendedorDTO vend = (vendedorDTO) cbxVendedor.getAdapter().getItem(cbxVendedor.getSelectedItemPosition());
     //SELECIONA O VENDEDOR ESCOLHIDO
     vendedor = vend.get_ID();
     EditText vendedor2 = (EditText) findViewById(R.frmVenda.edtvend);
     if (vendedor<0){
    	 vendedor2.setText(String.valueOf(0));
     }
     else{
     	vendedor2.setText(String.valueOf(vendedor));
     }
     //LISTA OS PEDIDOS DESTE VENDEDOR
     listapedido(vendedor);
    
    
     }
     @Override
     public void onNothingSelected(AdapterView<?> parentView) {
     Toast.makeText(getBaseContext(), "Selecione o Vendedor!", Toast.LENGTH_LONG).show();
    
     }
     });
   
     //AO CLICAR OU FAZER A SELECAO EM UM ITEM DA LISTA
     lstpedido = (ListView)findViewById(R.frmVenda.lstPedido);
     lstpedido.setOnItemClickListener(new AdapterView.OnItemClickListener() {
     @Override
     public void onItemClick(AdapterView<?> parentView, View selectedItemView, int position, long id) {
         
     // faz a instancia da lista
     lstpedido = (ListView) findViewById(R.frmVenda.lstPedido);

     // recupera o item precionado
     PedidoDTO ped = (PedidoDTO) lstpedido.getAdapter().getItem(position);
    
     // cria a intencao
     Intent intent = new Intent(getBaseContext(),FrmItens.class);

     //passa a intencao atual e enivia para a activity itens
     intent.putExtra("PEDIDO", String.format("%8d", ped.get_ID()));
     intent.putExtra("STATUS", ped.getPED_STATUS());
     intent.putExtra("VENDEDORA", String.format("%8d", ped.getCLN_CODIGO()));
     intent.putExtra("NOMEVENDEDORA", ped.getCLN_NOME());
     // recupera o valor do intent
     startActivityForResult(intent, 1);  
     }
       });
}

 //CONSULTA O VALOR TOTAL DO VENDEDOR
 public void atualizatot(int vendedor)
 {
         PedidoDTO value = new PedidoDTO();
         pedidosDAO DAO = new pedidosDAO(getBaseContext());
         value = DAO.getTotVal(vendedor);
 }
 
//EXCLUI PEDIDO
public void relvendaclick(View v)
  {	  
	  EditText pedido = (EditText) findViewById(R.frmVenda.edtCodCliente);
	  
	  //valida se o pedido foi informado
      if(pedido.getText().toString().trim().length() >0)
      {
        //salva o numero do pedido
        int pedi = Integer.valueOf(pedido.getText().toString().trim());
        
    	//valida se o pedido é aberto
          
        //status inicial do pedido que pode ser editado     
        String status ="A";
        //pedido com vendedor(a) encerrado ou enviado nao pode ser excluido
        for (PedidoDTO p : new pedidosDAO(getBaseContext()).getAll(-1, pedi)) {
            if ("F".equals(p.getPED_STATUS()) || "E".equals(p.getPED_STATUS())) status = p.getPED_STATUS();
        }
        if ((status.trim().equals("A") || status.trim().equals("V") || status.trim().equals("B"))) 
        {
        	pedidosDAO dao = new pedidosDAO(getBaseContext());
      	  //cria a instancia
        	 itemsDAO its = new itemsDAO(getBaseContext());
      		
          //instancia o  Dialogo -> alert
          AlertDialog.Builder msg = new AlertDialog.Builder(this);
          
          //titulo do dialogo
          msg.setMessage("Excluir TODO O Pedido "+String.valueOf(pedi)+"? ");
         
          //botao sim configurado
          msg.setPositiveButton("SIM", new DialogInterface.OnClickListener() {

              public void onClick(DialogInterface dialog, int which)
              {
                EditText edtpedido = (EditText) findViewById(R.frmVenda.edtCodCliente);
                int pedi = Integer.valueOf(edtpedido.getText().toString().trim());
             	 
                //exclui todos com este numero de pedido
                 its.delete(pedi);
                 
                 dao.delete(pedi);
                 
                 edtpedido.setText("");
                 
                 //ACESSA A LISTA
                 Spinner cbxVendedor = (Spinner)findViewById(R.frmVenda.cbxVendedor);
                 //ACESSA O VENDEDOR SELECIONADO DA LISTA
                 vendedorDTO vend = (vendedorDTO) cbxVendedor.getAdapter().getItem(cbxVendedor.getSelectedItemPosition());
                 //RECUPERA O CODIGO DO VENDEDOR
                 vendedor = vend.get_ID();
                 //executa o processo lista pedido para vendedor
                 listapedido(vendedor);
                
              }
          });
          //configuracao do botao nao
          msg.setNegativeButton("NAO", new DialogInterface.OnClickListener() {

              public void onClick(DialogInterface dialog, int which)
              {
                EditText ped = (EditText) findViewById(R.frmVenda.edtCodCliente);
                ped.setText("");
               
              }
          });

          msg.show();
        }
        else
        {
        	//instancia o  dialogo -> alert
            AlertDialog.Builder msg = new AlertDialog.Builder(this);
            
            //titulo do dialogo
            msg.setMessage("Pedido ja Encerrado!");
           
            //botao Neutro do Dialogo
            msg.setNeutralButton("OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which)
                {
                
                }
            });

            msg.show();
        	
        }
      
      }
      else
      {
          Toast.makeText(getBaseContext(), "Digite o NUMERO DO PEDIDO!", Toast.LENGTH_LONG).show();
      } 
 
  }
	

	public void comboVendedor()
	{
		 //CRIA A INSTANCIA DO CLASSE DE BANCO
	     vendedorDAO vend = new vendedorDAO(getBaseContext());
         //INSTANCIA O COMBOBOX
	     Spinner cbxVendedor = (Spinner)findViewById(R.frmVenda.cbxVendedor);
      
	     EditText vende = (EditText) findViewById(R.frmVenda.edtvend);
	        
         //CODIGO DO VENDEDOR DIGITADO
	     int vended = 0;
         if(vende.getText().length()>0){vended=Integer.valueOf(vende.getText().toString());} 
        
        
       
         //SO CONFIGURA O COMBO SE HOUVER VENDEDORES
         if (!vend.getAll(vended).isEmpty())
         {
        	 List<vendedorDTO> Lista = vend.getAll(vended);
        
        	 //CONFIGURA O ADAPTER PARA ENCHER O COMBO
        	 ArrayAdapter<vendedorDTO> adapter = new ArrayAdapter<vendedorDTO>(this, android.R.layout.simple_spinner_item, Lista);
		
        	 //ESPECIFICA O ADAPTER PARA A LISTA
        	 cbxVendedor.setAdapter(adapter);
         }
 
	}
     
		  
    //LISTA OS PEDIDOS CRIADOS NO DISPOSITIVO DA VISITA 
     public void listapedido(int vendedor)
     {
          ListView lsw = (ListView) findViewById(R.frmVenda.lstPedido);
	      registerForContextMenu(lsw);     
	     
	    //INSTANCIA DO DAO DE  PEDIDOS
	    pedidosDAO ped = new pedidosDAO(getBaseContext());
	    
	    EditText pedido = (EditText) findViewById(R.frmVenda.edtCodCliente);
	    
	    //valida se o pedido foi informado
	    int pedi = 0;
	    if(pedido.getText().toString().trim().length() >0)
	    {
	     pedi = Integer.valueOf(pedido.getText().toString().trim());
	    }
	    
	    List<PedidoDTO> Lista = ped.getAll(vendedor,pedi);
	     
	    //CONFIGURA O ADAPTER PARA ENCHER O LIST VIEW
	     ArrayAdapter<PedidoDTO> adapter = new ArrayAdapter<PedidoDTO>(getBaseContext(), android.R.layout.test_list_item, Lista);
		
	     //ESPECIFICA O ADPTER PARA A LSITA
		 lsw.setAdapter(adapter);
     }
    
     public void limpaenvclick(View v)
     {
       
       
    	 
    	 pedidosDAO dao = new pedidosDAO(getBaseContext());
   	  //cria a instancia
    	 itemsDAO its = new itemsDAO(getBaseContext());
   		
       //instancia o  Dialogo -> alert
       AlertDialog.Builder msg = new AlertDialog.Builder(this);
       
       //titulo do dialogo
       msg.setMessage("Excluir TODOS ENVIADOS?  ");
      
       //botao sim configurado
       msg.setPositiveButton("SIM", new DialogInterface.OnClickListener() {

           public void onClick(DialogInterface dialog, int which)
           {
            
           
          		 its.deleteEnv();
          		 
            
          		//ACESSA A LISTA
                  Spinner cbxVendedor = (Spinner)findViewById(R.frmVenda.cbxVendedor);
                  //ACESSA O VENDEDOR SELECIONADO DA LISTA
                  vendedorDTO vend = (vendedorDTO) cbxVendedor.getAdapter().getItem(cbxVendedor.getSelectedItemPosition());
                  //RECUPERA O CODIGO DO VENDEDOR
                  vendedor = vend.get_ID();
                  //LISTA PEDIDOS DESTE VENDEDOR
          		 listapedido(vendedor);
           
           
           }
       });
       //configuracao do botao nao
       msg.setNegativeButton("NAO", new DialogInterface.OnClickListener() {

           public void onClick(DialogInterface dialog, int which)
           {
             EditText ped = (EditText) findViewById(R.frmVenda.edtCodCliente);
             ped.setText("");
            
           }
       });

       msg.show();
       
       
         
    	 
     }
     
     public void PesqClienteClick(View v)
     {
    	 Spinner cbxVendedor = (Spinner) findViewById(R.frmVenda.cbxVendedor);
    	   
    	//CODIGO DO VENDEDOR DIGITADO
	       EditText vende = (EditText) findViewById(R.frmVenda.edtvend);
	        if (vende.getText().toString().trim().length() >0){
	        	//VENDEDOR RECEBE O CODIGO DO VENDEDOR
	            vendedor = Integer.valueOf(vende.getText().toString());
	            vendedorDAO vend = new vendedorDAO(getBaseContext());
	            int i = vend.getAllposition(vendedor);
	            cbxVendedor.setSelection(i);
	            
	        }
        //ACESSA O VENDEDOR SELECIONADO DA LISTA
        vendedorDTO vend = (vendedorDTO) cbxVendedor.getAdapter().getItem(cbxVendedor.getSelectedItemPosition());
        //RECUPERA O CODIGO DO VENDEDOR
        vendedor = vend.get_ID();
        //LISTA PEDIDOS DESTE VENDEDOR
        listapedido(vendedor);
    
     }
     
     //RETORNO DAS ACTIVITYS
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent intent)
 {
    //RETORNO DA ACTIVITY DE PESQUISA
	  if(requestCode == 3){
		  //BUSCA O ULTIMO CODIGO INCLUIDO
		   novo = "0";
	     clientesDAO cldao = new clientesDAO(getBaseContext());
	     
	     int clio = cldao.getmaxId().get_ID(); 
	     
	     EditText edtcod = (EditText) findViewById(R.frmVenda.edtCodCliente);
	     EditText edtnome = (EditText) findViewById(R.frmVenda.edtNomeCliente);
	     TextView lblcliente=(TextView) findViewById(R.frmVenda.lblCliente);
	     
	     edtcod.setText(String.valueOf(clio));
	     
	     //INICIA O OBJETO DA CLASSE CLIENTE
	     clienteDTO cli = cldao.getById(clio);
	     
	     String status = cli.getCLN_STATUS();
	     
	     if (status.equals("A") || status.equals("N"))
	     {
	    	 
	    	 edtnome.setText(cli.getCLN_NOME());
	    	 lblcliente.setText("Cnpj: "+cli.getCLN_CNPJ()+"\r\nTp.Pgto: "+cli.getCLN_TPPAG()); 
	     }
	     else
	     {
		   Toast.makeText(getBaseContext(), "Status diferente de 'A'!", Toast.LENGTH_LONG).show();
	     }
	     
  	 }
  	 
	 //RETORNO DA ACTIVITY 
     if(resultCode == 1 && requestCode == 0)
  	 {
		 
		nome = intent.getStringExtra("NOMECLIENTE");
		codigo = intent.getIntExtra("CODIGOCLIENTE", 0);
		
	     
	     EditText edtcod = (EditText) findViewById(R.frmVenda.edtCodCliente);
	     EditText edtnome = (EditText) findViewById(R.frmVenda.edtNomeCliente);
	     TextView lblcliente=(TextView) findViewById(R.frmVenda.lblCliente);
	     
	     edtcod.setText(""+codigo);
	     edtnome.setText(nome);
	     
	     int cod = Integer.valueOf(edtcod.getText().toString());
	    
	     
	     
	     //INICIA O OBJETO DA CLASSE CLIENTE
	     clienteDTO cli = new clienteDTO();
	     
	     clientesDAO DAO = new clientesDAO(getBaseContext());
	     cli = DAO.getById(cod);
	     
	     edtnome.setText(cli.getCLN_NOME());
    	 lblcliente.setText("Cnpj: "+cli.getCLN_CNPJ()+"\r\nTp.Pgto: "+cli.getCLN_TPPAG());
     }
     
     //ACESSA A LISTA
     Spinner cbxVendedor = (Spinner)findViewById(R.frmVenda.cbxVendedor);
   //ACESSA O VENDEDOR SELECIONADO DA LISTA
     vendedorDTO vend = (vendedorDTO) cbxVendedor.getAdapter().getItem(cbxVendedor.getSelectedItemPosition());
     //RECUPERA O CODIGO DO VENDEDOR
     vendedor = vend.get_ID();
     
     //LISTA PEDIDOS DESTE VENDEDOR
    	 listapedido(vendedor);
     
      
 }
     
     //CONSULTA NO SERVIDOR OS ULTIMOS PEDIDOS DO CLIENTE INFORMADO
     public void ConsultaVendacli(View v)
     {
         //valida se esta online

        	 if (conectado == 0) 
             {
                 Toast.makeText(getBaseContext(), "Para Ultimos Pedidos deve estar Conectado!", Toast.LENGTH_LONG).show();
             }
        	 else //RODA A CONEXAO
        	 {
        		 //pedido10 class que foi criada para ler os itens
        		 pedido10DAO PED10 = new pedido10DAO(getBaseContext());
        	   Util u = new Util();
         
         //RESGATA O CODIGO DO CLIENTE
         EditText edtcod = (EditText) findViewById(R.frmVenda.edtCodCliente);
         String key1 = edtcod.getText().toString().trim();
         
         if (key1.trim().equals(""))
         {
             Toast.makeText(getBaseContext(), "Escolha o Cliente!", Toast.LENGTH_LONG).show();
         }
         else
         {
        	
             
             Pedido10DTO prd = new Pedido10DTO();
             //APAGA A TABELA 10 PEDIDOS
             PED10.deleteALL(prd);
             
            url = "http://"+ipServidor+"/getpedido10.php?key="+key+"&cod="+key1;
            
             
             //recebe os dados do servidor
             //le a URL com a função ja criada que entrega o 'TEXT' do URL
            
             String strJSON = u.readHttp(url);
               
     		pedido10DAO dao = new pedido10DAO(getBaseContext());
     		
     	  try
           {
     		  //instancia do json
     		jsonArray = new JSONArray(strJSON);

              //le o json
              for(int i=0;i<jsonArray.length();i++)
              {
                  //salva o objeto JSON
                  ob = jsonArray.getJSONObject(i);
                  
                  prd.setPEDIDO(ob.getString("OS_CODIGO"));
                  prd.setPED_STATUS(ob.getString("OS_STATUS"));
                  prd.setPED_TOTAL(Double.parseDouble(ob.getString("OS_VLRTOTAL")));
                  prd.setPED_VENDEDOR(ob.getString("FRN_RAZAOSOCIAL"));
                  prd.setCLIENTE(ob.getString("CLN_RAZAOSOCIAL"));
                  
                  String dt = ob.getString("OS_DATAOS");
                  
                  prd.setPED_DATA(dt.substring(8, 10) + "/"+ dt.substring(5, 7) + "/"+ dt.substring(0, 4));
                  //insere um registro na classe para 10 pedidos lista
         		  dao.insert(prd);
              }
           }
     	  catch(Exception e)
           {
               sErro = e.getMessage();
               
               e.printStackTrace();
               Toast.makeText(getBaseContext(), "ERRO NA CONSULTA! " + sErro, Toast.LENGTH_LONG).show();
               return;
           }
     
             //ENVIA A INFORMAÇÃO PARA A PROXIMA ACTIVITY
             int resu=0;
         	
             EditText edtnome = (EditText) findViewById(R.frmVenda.edtNomeCliente);
             
                   // cria a intencao
                   Intent intent = new Intent(getBaseContext(),Lista_pedido10.class);
                   
                   intent.putExtra("NOMECLIENTE", edtnome.getText().toString());
                   
                   startActivityForResult(intent, resu);
             
             
             }
     		
     	
     	
     	   
        	 }
     }

}
