/*
 * Builds a sales report for a client, vendedor and date range. onCreate reads the server host from
 * config record 1, sets both date fields to today and fills the vendedor spinner; the client comes
 * from a typed code, from FrmClientes when the code is 0, or from a Lista_Cliente search, with
 * onActivityResult filling the fields. ConsultaVendacliv empties the local pedido10 table, refills
 * it from the server's JSON and opens Lista_vendas with the period and total.
 */
package br.com.pelnelia.sacs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.pelnelia.sacs.DAO.clientesDAO;
import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DAO.pedido10DAO;
import br.com.pelnelia.sacs.DAO.vendedorDAO;
import br.com.pelnelia.sacs.DTO.Pedido10DTO;
import br.com.pelnelia.sacs.DTO.clienteDTO;
import br.com.pelnelia.sacs.DTO.configDTO;
import br.com.pelnelia.sacs.DTO.vendedorDTO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class relvenda extends Activity {
    /**
     * url keeps the last request address and sErro the last error message; ipServidor is the host
     * of every request.
     */
    private String url="",sErro="",ipServidor="";
    private   JSONArray jsonArray=null;
    /**
     * conectado is set to 1 in onCreate and gates the server query; codigo holds the code returned
     * by the search screen.
     */
    private int conectado=0,  vnd=0,codigo;
    private ListView lstpedido;
    private String nome="" ,key="";
    private int bt=0,vendedor=0 ;
    JSONObject ob=null;
   private String novo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_relvenda);
        configDTO obj1;
        obj1=new  configDTO();

        configDAO confDAO=new configDAO(getBaseContext());
        // Reads config record 1; its IP value becomes the host of the report request.
        obj1=confDAO.getById(1);

        ipServidor = obj1.getIP();
        key="API_KEY_PLACEHOLDER";
        vnd=0;
        conectado=1;


        setTitle("Relat\u0443rio Venda");

        EditText dti = (EditText) findViewById(R.frmrelvenda.edtdti);
        Date x=new Date();
        // dd/MM/yyyy always yields ten characters, the length ConsultaVendacliv requires before
        // slicing the dates.
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        dti.setText(sdf1.format(x));
        EditText dtf = (EditText) findViewById(R.frmrelvenda.edtdtf);
        dtf.setText(sdf1.format(x));

        comboVendedor();

    }

    /**
     * Fills the vendedor spinner from vendedorDAO.getAll(0); the ArrayAdapter shows each
     * vendedorDTO by its toString, and when the list is empty no adapter is set.
     */
    public void comboVendedor(){
        vendedorDAO  vend=new vendedorDAO(getBaseContext());
        Spinner cbxVendedor =(Spinner)findViewById(R.frmrelvenda.cbxVendedor);
        if (!vend.getAll(0).isEmpty()) {
            List<vendedorDTO> Lista = vend.getAll(0);
            ArrayAdapter<vendedorDTO> adapter = new ArrayAdapter<vendedorDTO>(this, android.R.layout.simple_spinner_item, Lista);
            cbxVendedor.setAdapter(adapter);
        }
    }



/**
 * A blank code opens Lista_Cliente searching by the typed name (request 0); code 0 opens
 * FrmClientes with NOVO set to "1" (request 3); any other code is looked up directly.
 */
public void PesqClienteClickrel(View v) {

    EditText edtcod = (EditText) findViewById(R.frmrelvenda.edtCodCliente);
    EditText edtnome = (EditText) findViewById(R.frmrelvenda.edtNomeCliente);

    if (edtcod.getText().toString().trim().length() > 0) {
        // Integer.valueOf throws NumberFormatException on text that is not a whole number.
        int cod = Integer.valueOf(edtcod.getText().toString());

        if (cod == 0) {
            int resu = 3;
            Intent intent = new Intent(getBaseContext(),FrmClientes.class);
            intent.putExtra("NOVO","1");
            edtcod.setText("");
            startActivityForResult(intent, resu);
        } else {
            clienteDTO obj2 = new clienteDTO();
            clientesDAO cliente = new clientesDAO(getBaseContext());
            obj2 = cliente.getById(cod);

            // A code with no client record only gets a toast; the name field keeps its previous
            // text.
            if (obj2 == null)
                Toast.makeText(getBaseContext(), "C\u0443digo Inv\u0431lido!", Toast.LENGTH_LONG).show();
            else {
                String status=obj2.getCLN_STATUS();
                // Only clients with status A or N are accepted; any other status shows a toast and
                // leaves the name unchanged.
                if(!status.equals("A") && !status.equals("N")){
                    Toast.makeText(getBaseContext(), "Status diferente de 'A'!", Toast.LENGTH_LONG).show();
                }else {
                    edtnome.setText(obj2.getCLN_NOME());
                    EditText dti = (EditText) findViewById(R.frmrelvenda.edtdti); //aponta para o campo onde deverá começar a digitação
                    dti.setFocusable(true); //permite o foco para esta
                    dti.requestFocus(); //requisita o foco para a entrada dos dados

                }
            }
        }
    } else {

        int resu = 0;
        Intent intent = new Intent(getBaseContext(), Lista_Cliente .class);
        intent.putExtra("NOMECLIENTE", edtnome.getText().toString());
        startActivityForResult(intent, resu);
    }

}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 3 with result 1 comes back from FrmClientes; the client with the highest id from
        // getmaxId is taken, and its code and name fill the fields after the same A or N check.
        if(requestCode==3 && resultCode==1){
           clienteDTO obj2 = new clienteDTO();
            clientesDAO cliente = new clientesDAO(getBaseContext());
            novo = "0";

            int clio=cliente.getmaxId().get_ID();
            EditText edtcod = (EditText) findViewById(R.frmrelvenda.edtCodCliente);
            EditText edtnome = (EditText) findViewById(R.frmrelvenda.edtNomeCliente);

            edtcod.setText(String.valueOf(clio));
            obj2 = cliente.getById(clio);
            String status=obj2.getCLN_STATUS();
            if(!status.equals("A") && !status.equals("N")){
                Toast.makeText(getBaseContext(), "Status diferente de 'A'!", Toast.LENGTH_LONG).show();
            }else {
                edtnome.setText(obj2.getCLN_NOME());
                EditText dti = (EditText) findViewById(R.frmrelvenda.edtdti); //aponta para o campo onde deverá começar a digitação
                dti.setFocusable(true); //permite o foco para esta
                dti.requestFocus(); //requisita o foco para a entrada dos dados

            }
        }
        // Request 0 with result 1 comes from Lista_Cliente; a missing CODIGOCLIENTE reads as 0.
        // Other pairs, such as request 6 from Lista_vendas, match neither check.
        if (resultCode == 1 && requestCode==0) {

            nome = data.getStringExtra("NOMECLIENTE");
            codigo = data.getIntExtra("CODIGOCLIENTE",0);

            EditText edtcod = (EditText) findViewById(R.frmrelvenda.edtCodCliente);
            EditText edtnome = (EditText) findViewById(R.frmrelvenda.edtNomeCliente);

            edtcod.setText("" + codigo);
            edtnome.setText(nome); // atualiza o nome do cliente pesquisado

            int cod = Integer.valueOf(edtcod.getText().toString());

            clienteDTO obj2 = new clienteDTO();
            clientesDAO cliente = new clientesDAO(getBaseContext());
            // The name returned by the list is replaced with the one stored for that code in the
            // client table.
            obj2 = cliente.getById(cod); // pesquisa do codigo para atualizar o nome
            edtnome.setText(obj2.getCLN_NOME());

            EditText dti = (EditText) findViewById(R.frmrelvenda.edtdti); //aponta para o campo onde deverá começar a digitação
            dti.setFocusable(true); //permite o foco para esta
            dti.requestFocus(); //requisita o foco para a entrada dos dados

        }  }

    public void ConsultaVendacliv(View v) {
        EditText edtcod = (EditText) findViewById(R.frmrelvenda.edtCodCliente);

        if (edtcod.getText().toString().trim().length()==0) {
            // A blank client code is sent as "0" and also written back into the field.
            edtcod.setText("0");
        }
        String key1=edtcod.getText().toString().trim() ;
        EditText dtiv = (EditText) findViewById(R.frmrelvenda.edtdti);
        String dti = dtiv.getText().toString().trim();
        EditText dtfv = (EditText) findViewById(R.frmrelvenda.edtdtf);
        String dtf = dtfv.getText().toString().trim();
        // Only the length is checked, so the slices below assume the dd/MM/yyyy layout.
        if (dti.length() < 10 || dtf.length() < 10) {
            Toast.makeText(getBaseContext(), "Data Invalida! (dd/mm/aaaa)", Toast.LENGTH_LONG).show();
            return;
        }
        // Reorders dd/MM/yyyy into yyyy-MM-dd by taking characters 6 to 9 as year, 3 to 4 as month
        // and 0 to 1 as day.
        String dti1  = dti.substring(6, 10)+'-'+ dti.substring(3, 5)+'-'+ dti.substring(0, 2);

        String dtf1= dtf.substring(6, 10)+'-'+dtf.substring(3, 5)+'-'+dtf.substring(0, 2);

        // When conectado is 0 only a toast is shown, and the steps after this block run on the
        // rows already in the local table.
        if (conectado==0) {
            Toast.makeText(getBaseContext(),"Para Relat\u0443rio de Venda deve estar Conectado!",Toast.LENGTH_LONG).show();


        }else {
            pedido10DAO  PED10=new pedido10DAO(getBaseContext());
            Util u = new Util();
            Spinner cbxVendedor =(Spinner)findViewById(R.frmrelvenda.cbxVendedor);
            vendedorDTO obj = (vendedorDTO) cbxVendedor.getAdapter().getItem(cbxVendedor.getSelectedItemPosition());
            vendedor=obj.get_ID();

            Pedido10DTO prd = new Pedido10DTO();
           // Empties the local pedido10 table first so the report holds only this query's rows.
           PED10.deleteALL(prd);



            // Every parameter goes through codificar, and the dates are already in yyyy-MM-dd
            // form.
            url ="http://"+ipServidor+"/getvendas.php?key="+ codificar(key) +"&cod="+codificar(key1)+"&vnd="+codificar(String.valueOf(vendedor).trim())+"&dti="+codificar(dti1.trim())+"&dtf="+codificar(dtf1.trim())  ;

            String strJSON = u.readHttp(url);
            pedido10DAO dao;
            dao = new pedido10DAO(getBaseContext());

            try {
                jsonArray = new JSONArray(strJSON);

                for (int i = 0; i < jsonArray.length(); i++) {
                    ob = jsonArray.getJSONObject(i);
                    prd.setPEDIDO(ob.getString("OS_CODIGO"));
                    prd.setPED_STATUS(ob.getString("OS_STATUS"));
                    // OS_VLRTOTAL arrives as text and is parsed to a double; non-numeric text
                    // throws and ends the loop in the catch.
                    prd.setPED_TOTAL(Double.parseDouble(ob.getString("OS_VLRTOTAL")));
                    prd.setPED_VENDEDOR(ob.getString("FRN_RAZAOSOCIAL"));
                    prd.setCLIENTE(ob.getString("CLN_RAZAOSOCIAL"));
                    String dt=ob.getString("OS_DATAOS");
                    // OS_DATAOS is read as yyyy-MM-dd and turned back into dd/MM/yyyy by the same
                    // slicing in reverse; text shorter than ten characters throws.
                    prd.setPED_DATA(dt.substring(8, 10) + '/' + dt.substring(5, 7) + '/' + dt.substring(0, 4));

                    dao.insert(prd);
                }
            } catch (Exception e) {
                sErro = e.getMessage();
                e.printStackTrace();
                Toast.makeText(getBaseContext(), "ERRO NA CONSULTA! " + sErro, Toast.LENGTH_LONG).show();
                return;
            }
        }
        Pedido10DTO PT=new Pedido10DTO();
        pedido10DAO PTDAO=new pedido10DAO(getBaseContext());
        PT=PTDAO.getTot(0);
        String tot=String.format("%10.2f",PT.getPED_TOTAL());

        int resu=6;
        Intent intent = new Intent(getBaseContext(), Lista_vendas.class);
        // The heading travels under the NOMECLIENTE extra as start date, " a ", end date and "
        // Total:" with the padded total.
        intent.putExtra("NOMECLIENTE", dti+" a "+dtf+" Total:"+tot);
        startActivityForResult(intent, resu);

    }

    /**
     * URL-encodes a value as UTF-8, so a space becomes "+" and "/" becomes "%2F"; UTF-8 is always
     * supported, so the catch only satisfies the checked exception.
     */
    private static String codificar(String valor) {
        try {
            return URLEncoder.encode(valor, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }




}
