/*
 * Runs a data synchronisation screen between this device's local database and the server
 * configured in config row 1. onCreate reads that row, checks that the server answers an HTTP
 * request and an ECO probe, and fills ipServidor, key, vnd and REPRE, which every later request
 * URL depends on. Button handlers can wipe the local item and order tables, upload the database
 * file over FTP, or start myTask. myTask calls the Sinc methods in a fixed order: pull open orders
 * and their items, rebuild the vendor table, then push local orders and commit them. These methods
 * share the progress dialog and report failures through the sErro field rather than through their
 * return values.
 */
package br.com.pelnelia.sacs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DAO.itemsDAO;
import br.com.pelnelia.sacs.DAO.pedidosDAO;
import br.com.pelnelia.sacs.DAO.vendedorDAO;
import br.com.pelnelia.sacs.DTO.PedidoDTO;
import br.com.pelnelia.sacs.DTO.configDTO;
import br.com.pelnelia.sacs.DTO.itemDTO;
import br.com.pelnelia.sacs.DTO.vendedorDTO;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Sincro extends Activity implements Runnable {

    Button button1;
    /**
     * Scratch holders for parsed responses. jsonArray holds the order list in SincPedidoIN and
     * jsonArray2 holds one order's items in SincItensIN; the other arrays are not assigned in the
     * code shown.
     */
    private JSONArray jsonArray, jsonArray1,
            jsonArray2, jsonArray3, jsonArray4, jsonArray5;
    /**
     * progress is created in onCreate and shared by myTask and the Sinc methods, which raise its
     * maximum as work is discovered. pgd, pgd1 and progress1 are never assigned here.
     */
    private ProgressDialog progress, progress1;
    private ProgressDialog pgd = null;
    private ProgressDialog pgd1 = null;
    String strJSON = null;
    String strJSON2 = null;
    private String str, str2;
    private String strcontador;
    /**
     * Holds the last error message, where an empty string means success. onPostExecute shows it in
     * a toast, and several methods reset it to "" before they start.
     */
    private String sErro;
    private String sErro1;
    private int conta;
    private String ipServidor;
    /**
     * Vendor code from the config row. It is sent as the forn parameter and is stored as both
     * vendor and client code on pulled orders.
     */
    private int vnd;
    /**
     * The same config value as vnd, sent as representante or vnd_codigo in push and commit
     * requests.
     */
    private int REPRE;
    /**
     * Appended as the key query parameter to every endpoint. It is set only when the server check
     * in onCreate succeeds, so otherwise it stays "".
     */
    private String key;
    private String keyCLI;
    private int bt;
    private String ms;
    private int aviso;
    private String TPCONF;

    /**
     * Gate read by dispatchTouchEvent. When it is false, touches never reach the views.
     */
    protected boolean enabled;

    JSONObject ob = null;
    JSONObject ob2 = null;
    JSONObject obi = null;

    /**
     * There is a single task instance because an AsyncTask can be executed only once. sincroProd
     * checks for PENDING before calling execute.
     */
    myTask mytask = new myTask();

    /**
     * Gives every field a non-null value before onCreate runs, so the string concatenation and
     * equals checks in the Sinc methods do not meet null.
     */
    public Sincro() {
        this.str = "";
        this.str2 = "";
        this.strcontador = "";
        this.sErro = "";
        this.sErro1 = "";
        this.conta = 0;
        this.ipServidor = "";
        this.vnd = 0;
        this.REPRE = 0;
        this.key = "";
        this.keyCLI = "";
        this.bt = 0;
        this.ms = "";
        this.aviso = 0;
        this.TPCONF = "G";
        this.enabled = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sincro);
        this.sErro1 = "";
        this.progress = new ProgressDialog(this);

        // Config row id 1 supplies the discount type, the vendor code and the server address used
        // for the whole screen.
        configDAO confDAO = new configDAO(getBaseContext());
        configDTO conf = confDAO.getById(1);

        this.TPCONF = conf.get_TPDESC();

        this.REPRE = conf.getVND_CODIGO();

        this.keyCLI = conf.getIP().trim().replace("/", "_");

        // Setting an English default locale makes String.format write '.' as the decimal separator
        // in the URLs and JSON built later. For example, 12.5 becomes "12.50" and not "12,50".
        Locale.setDefault(Locale.ENGLISH);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        setTitle("Sincronia de Dados");

        String serviceString = Context.CONNECTIVITY_SERVICE;
        ConnectivityManager cm = (ConnectivityManager) getBaseContext()
                .getSystemService(serviceString);

        // Any exception here, including a null NetworkInfo on a device without Wi-Fi, is treated
        // as a connection error and closes the screen. A connected mobile network is not checked.
        try {
            NetworkInfo wifiInfo = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo.isConnected()) {
                Toast.makeText(getBaseContext(), "CONECTADO WIFI   ",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            this.sErro = "ERRO CONEC\u043f\u0457\u0405\u043f\u0457\u0405O  !! ";
            // finish only schedules closing. The rest of onCreate still runs, so the server check
            // below executes anyway.
            finish();
            Toast.makeText(getBaseContext(), "ERRO CONEXAO  !!!!   ",
                    Toast.LENGTH_LONG).show();
        }

        this.ipServidor = conf.getIP();
        this.str = "http://" + this.ipServidor + "/getECO.php";
        // conn stays 0 only when the status request throws. Any HTTP status, even 404 or 500,
        // counts as the server being up.
        int conn;
        conn = 0;
        try {
            conn = getHTTPResponseStatusCode("http://" + this.ipServidor);
        } catch (IOException e) {
            Log.d("TESTEERRO", e.getMessage());
        }
        if (conn == 0) {
            finish();
            Toast.makeText(getBaseContext(),
                    "ERRO SERVIDOR FORA DO AR OU SEM CONFIG!   ",
                    Toast.LENGTH_LONG).show();
        } else {
            this.strJSON = null;
            Util u = new Util();
            try {
                // The probe expects a JSON array whose first object has an "ECO" field with the
                // value "ECO". A different value only skips the toast; a missing field or bad JSON
                // closes the screen.
                this.strJSON = u.readHttp(this.str);
                try {
                    this.jsonArray = new JSONArray(this.strJSON);
                    this.ob = this.jsonArray.getJSONObject(0);
                    if ("ECO".equals(this.ob.getString("ECO").trim())) {
                        Toast.makeText(getBaseContext(),
                                "CONECTADO AO SERVIDOR     ", Toast.LENGTH_SHORT)
                                .show();
                    }

                } catch (Exception e) {
                    this.sErro = "NAO CONECTA AO SERVIDOR!! URL";
                    finish();
                    Toast.makeText(getBaseContext(),
                            "NAO CONECTA AO SERVIDOR!! URL ", Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (Exception e) {
                this.sErro = "NAO CONECTA AO SERVIDOR!! URL";
                finish();
                Toast.makeText(getBaseContext(),
                        "NAO CONECTA AO SERVIDOR!! URL ", Toast.LENGTH_SHORT)
                        .show();
            }

            Toast.makeText(getBaseContext(), "Servidor: " + this.ipServidor
                    + "   ", Toast.LENGTH_SHORT).show();

            this.key = "API_KEY_PLACEHOLDER";
            this.vnd = conf.getVND_CODIGO();
        }
    }

    /**
     * Opens a connection to the given URL with a 1.5-second connect timeout and returns the HTTP
     * status code. An unreachable host throws IOException, which onCreate maps to 0. No read
     * timeout is set, so a server that accepts the connection but does not reply keeps the caller
     * waiting.
     */
    public int getHTTPResponseStatusCode(String u) throws IOException {
        int code;
        new Util(); // libera a rede na thread principal (esta tela pode abrir sem passar pela MainActivity)
        URL url = new URL(u);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setConnectTimeout(1500);
        code = http.getResponseCode();
        http.disconnect();
        return code;
    }

    /**
     * Walks the view tree depth-first and sets the enabled state on every descendant. The group
     * passed in is not changed itself.
     */
    public static void enableDisableViewGroup(ViewGroup viewGroup,
                                              boolean enabled) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) view, enabled);
            }
        }
    }

    public void SincClick(View v) {
        limpatabs();
    }

    /**
     * Deletes every local item and order. The vendor table and the config are kept.
     */
    public void limpatabs() {
        itemsDAO ite = new itemsDAO(getBaseContext());
        ite.deleteALL();
        pedidosDAO ped = new pedidosDAO(getBaseContext());
        ped.deleteALL();
        Toast.makeText(getBaseContext(), "CADASTROS ZERADOS ",
                Toast.LENGTH_LONG).show();

    }

    /**
     * execute only schedules the task, so clearFlags runs at once, before the sync finishes. The
     * progress dialog opened in onPreExecute is what stays on screen while the sync runs.
     */
    public void sincroProd(View v) {
        this.conta = 0;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, 0);
        // um segundo toque durante a sincronia nao executa a mesma tarefa de novo
        if (this.mytask.getStatus() == AsyncTask.Status.PENDING) {
            this.mytask.execute();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void enviabanco(View v) {
        String dbFile = getDatabasePath("sacs.db").toString();

        FTPClient ftp = new FTPClient();

        try {

            ftp.connect("ftp.servidor.example");

            // A 2xx reply to connect is required before login. Both a refused connection and a
            // refused login disconnect first and then throw, and the exception message is shown in
            // a toast.
            if (FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                if (!ftp.login("FTP_USER_PLACEHOLDER",
                        "FTP_PASSWORD_PLACEHOLDER")) {
                    ftp.disconnect();
                    throw new IOException("Login recusado");
                }
            } else {
                ftp.disconnect();
                System.out.println("Conexao recusada");
                throw new IOException("Conexao recusada");
            }

            // Binary mode sends the database bytes unchanged. Passive mode has the client open the
            // data connection.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);

            BufferedInputStream buffIn = null;
            buffIn = new BufferedInputStream(new FileInputStream(dbFile));

            ftp.enterLocalPassiveMode();

            System.out.println("Enviando arquivo " + dbFile + "...");

            boolean enviado;
            try {
                enviado = ftp.storeFile(
                        this.ipServidor.trim().replace("/", "_").replace(":", "")
                                + "_sacs.db", buffIn);
            } finally {
                buffIn.close();
            }

            ftp.logout();
            ftp.disconnect();

            // The check happens after logout and disconnect, so a failed store still closes the
            // session before it is reported.
            if (!enviado) {
                throw new IOException("Arquivo nao enviado!");
            }

            Toast.makeText(getBaseContext(), "Arquivo enviado com sucesso!",
                    Toast.LENGTH_LONG).show();

        } catch (SocketException e) {
            Toast.makeText(getBaseContext(), e.getMessage(),
                    Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(getBaseContext(), e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Empties the local vendor table. SincVendedor refills it during the next sync.
     */
    public void sincroVend(View v) {
        vendedorDAO vend = new vendedorDAO(getBaseContext());
        vend.deleteALL();
        this.bt = 30;
    }

	/* 	Sinc pedidos IN  		*/

    public boolean SincPedidoIN() {
        Util u = new Util();

        boolean b = true;

        str = "http://" + ipServidor + "/getpedidoOpen.php?key=" + key + "&forn="
                + String.valueOf(vnd);
        Log.d("pedido  AQUI  ", str);
        strJSON = null;
        strJSON = u.readHttp(str);
        int nped;
        int sacoleira;
        pedidosDAO dao = new pedidosDAO(getBaseContext());
        try {

            jsonArray = new JSONArray(strJSON);
            for (int i = 0; i < jsonArray.length(); i++) {

                PedidoDTO ped = new PedidoDTO();
                ob = jsonArray.getJSONObject(i);

                ped.set_ID(ob.getInt("OS_CODIGO"));
                ped.setPED_VENDEDOR(vnd);
                // OS_VLRTOTAL comes as a string and Double.parseDouble needs a '.' decimal
                // separator, for example "150.00".
                ped.setPED_TOTAL(Double.parseDouble(ob.getString("OS_VLRTOTAL")));
                ped.setPED_STATUS(ob.getString("OS_STATUS"));
                ped.setCLN_CODIGO(vnd);
                ped.setPED_DATA(ob.getString("OS_DATAOS"));

                pedidosDAO dao1 = new pedidosDAO(getBaseContext());
                PedidoDTO ped2 = new PedidoDTO();

                nped = ob.getInt("OS_CODIGO");
                sacoleira = ob.getInt("SAC");

                ped2 = dao1.getById(nped);
                if (ped2 == null) {
                    Log.d("pedido  AQUI 1 "
                            + ob.getString("OS_DATAOS") + "  "
                            + ob.getString("OS_VLRTOTAL"), str);

                    dao.insert(ped);
                }

                itemsDAO dao1e = new itemsDAO(getBaseContext());
                // This local conta hides the field of the same name and is the local item count
                // for the order and SAC pair.
                int conta = dao1e.getconta(nped, sacoleira);

                Log.d("pedido  AQUI 2 ", str);

                if (conta == 0) {
                    Log.d("pedido  AQUI 3 ", str);
                    SincItensIN(nped, sacoleira);
                    // The URL built by SincUPPEDIDO carries only REPRE and the status, not nped or
                    // sacoleira.
                    SincUPPEDIDO(nped, sacoleira, "E");
                }

            }

        } catch (Exception e) {
            b = false;
            sErro = e.getMessage();
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Downloads the items of one order for one SAC code and inserts each one locally. The progress
     * maximum grows by the item count and advances by one per insert, so the bar stays
     * proportional. The delivered total comes from ITS_QTDE, the counted quantity starts at 0, and
     * the last date is today as yyyy-MM-dd. An exception stops the loop, keeps the items already
     * inserted and returns false.
     */
    public boolean SincItensIN(int nped, int sacoleira) {
	/*
	 * itens de uma pedido IN
	 */
        Util u = new Util();

        boolean b = true;

        str2 = "http://" + ipServidor + "/getItensOpen.php?key=" + key + "&cod="
                + String.valueOf(nped) + "&sac=" + String.valueOf(sacoleira);
        strJSON2 = null;
        strJSON2 = u.readHttp(str2);

        itemsDAO dao = new itemsDAO(getBaseContext());
        try {
            jsonArray2 = new JSONArray(strJSON2);
            progress.setMax(progress.getMax() + jsonArray2.length());
            for (int i1 = 0; i1 < jsonArray2.length(); i1++) {
                itemDTO iped = new itemDTO();
                obi = jsonArray2.getJSONObject(i1);

                iped.setPED_CODIGO(nped);
                iped.setPRD_NOME(obi.getString("PRD_NOME"));
                iped.setPRD_EAN13(obi.getString("PRD_EAN13"));
                iped.setCLN_NOME(obi.getString("CLN_RAZAOSOCIAL"));
                iped.setITP_QTDETOT(Double.parseDouble(obi
                        .getString("ITS_QTDE")));
                iped.setPRD_CODIGO(obi.getInt("PRD_CODIGO"));
                iped.setITP_QTDE(0.00);
                iped.setITP_VLRUNIT(Double.parseDouble(obi
                        .getString("ITS_VLRUNIT")));
                iped.setITP_PERCCOMISSAO(Double.parseDouble(obi
                        .getString("ITS_PERCCOMISSAO")));
                Date x = new Date();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                iped.setITP_ULTDATA(sdf1.format(x));
                iped.setCLN_CODIGO(obi.getInt("CLN_CODIGO"));
                dao.insert(iped);
                progress.incrementProgressBy(1);
            }

        } catch (Exception e) {
            b = false;
            sErro = e.getMessage();
            e.printStackTrace();
        }

        return b;
    } // incluir item do pedidio

    /**
     * Clears the vendor table and refills it from getAllVnd item rows, copying CLN_CODIGO as the
     * id and CLN_NOME as the name. Deleting first means repeated syncs do not pile up rows.
     * Whether names repeat depends on what getAllVnd returns.
     */
    public boolean SincVendedor() {
	/*
	 * 
	 * pega os clientes do banco para incluir no campo vendedor poducao ...
	 */
        vendedorDAO vend = new vendedorDAO(getBaseContext());
        vend.deleteALL();
        Util u = new Util();

        boolean b = true;

        vendedorDAO dao = new vendedorDAO(getBaseContext());
        itemsDAO item = new itemsDAO(getBaseContext());

        List<itemDTO> Lista = item.getAllVnd();

        try {
            for (int i = 0; i < Lista.size(); i++) {
                vendedorDTO vend1 = new vendedorDTO();
                vend1.set_ID(Lista.get(i).getCLN_CODIGO());
                vend1.setVND_NOME(Lista.get(i).getCLN_NOME());

                dao.insert(vend1);
            }

        } catch (Exception e) {
            b = false;
            sErro = e.getMessage();
            e.printStackTrace();
        }

        return b;
    }

    /**
     * Sends each active local row as its own GET to setPedido_sac_tmp.php, after asking
     * limpa_retorna_REPRE.php to clear the representative's temporary data. The fields PED_LAT,
     * PED_LONG and PED_GORDURA are sent as qtdedev, qtdeori and vlruni. A "0" reply marks a
     * failure but the loop goes on, and setPedido2.php commits only when no row failed.
     */
    public boolean SincPedidoOUTNOTREAD() {
        Util u = new Util();
        boolean b = true;
        String strL;
        itemsDAO dao1e = new itemsDAO(getBaseContext());

        List<PedidoDTO> Lista = new pedidosDAO(getBaseContext()).getAllATV();
        String emmp = this.ipServidor.substring(0,
                Math.min(14, this.ipServidor.length())).trim();
        int vend, prd, pedido;
        double QTDE, QTDEORIG, VLR;
        this.sErro = "";
        int itt = Lista.size() - 1;

        strL = "http://" + ipServidor + "/limpa_retorna_REPRE.php?key=" + key
                + "&vnd_codigo=" + String.valueOf(REPRE);
        u.readHttp(strL);

        if (Lista.size() == 0) {
            b = true;
        } else {
            progress.setMax(Lista.size());
            Log.d("listasize", String.valueOf(Lista.size()));
            progress.setProgress(0);
            for (int i = 0; i < Lista.size(); i++) {
                vend = Lista.get(i).getCLN_CODIGO();
                prd = Lista.get(i).getPGT_CODIGO();
                QTDE = Lista.get(i).getPED_LAT();
                QTDEORIG = Lista.get(i).getPED_LONG();
                VLR = Lista.get(i).getPED_GORDURA();
                pedido = Lista.get(i).get_ID();

                if (QTDE > 0 || emmp.equals("clienteexemplo")) {
                    String str = "http://" + ipServidor + "/setPedido_sac_tmp.php?key="
                            + key;
                    str += "&pedido=" + String.valueOf(pedido).trim();
                    str += "&representante=" + String.valueOf(REPRE);
                    str += "&vendedor=" + String.valueOf(vend);
                    str += "&produto=" + String.valueOf(prd);
                    // "%8.0f" rounds to a whole number padded to width 8, and trim removes the
                    // padding. For example, 3.6 becomes "       4" and then "4"; with "%8.2f",
                    // 12.5 becomes "12.50".
                    str += "&qtdedev="
                            + String.format("%8.0f", QTDE).trim();
                    str += "&qtdeori="
                            + String.format("%8.0f", QTDEORIG).trim();
                    str += "&vlruni="
                            + String.format("%8.2f", VLR).trim();

                    // Only the last row sends its own index as pdd_ultimo. With 3 rows, itt is 2,
                    // so the third request sends pdd_ultimo=2 and the first two send 0.
                    if (i == itt) {
                        str += "&pdd_ultimo=" + String.valueOf(itt);
                    } else {
                        str += "&pdd_ultimo=0";
                    }
                    String rSinc = u.readHttp(str).trim();
                    if (rSinc.equals("0")) {
                        b = false;
                        this.sErro = "ACERTOS NAO SINCRONIZADOS!  ";
                    }
                }
                progress.incrementProgressBy(1);
            }
            if (this.sErro.equals("")) {
                this.str = "http://" + ipServidor + "/setPedido2.php?key="
                        + key + "&vnd_codigo=" + String.valueOf(REPRE);
                String result = u.readHttp(this.str).trim();
                if (result.equals("0")) {
                    b = false;
                    this.sErro = "ERRO! PEDIDO NAO GRAVADO1!  ";
                } else {
                    // After a successful commit, status "D" is sent to the server and local items
                    // are set to "E".
                    this.SincUPPEDIDO(0, 0, "D");
                    dao1e.updatestatusg(0, 0, "E");
                }
            } else {
                b = false;
                this.sErro = "ERRO! PEDIDO NAO GRAVADO2!  ";
            }
        }

        return b;
    }

    /**
     * myTask uses this push step. getAllATVP gives one row per order and getAllATVPP gives that
     * order's lines. Each order is posted as {"pedido":[...]} to setPedido_sac_tmp2.php. The first
     * failed or "0" reply returns false at once, leaving later orders unsent and skipping the
     * setPedido2.php commit. Lines are kept only when QTDE > 0 or emmp matches the literal.
     */
    public boolean SincPedidoOUTNOTREADOBJ() {
        Util u = new Util();
        boolean b = true;
        String strL;
        itemsDAO dao1e = new itemsDAO(getBaseContext());
        pedidosDAO ped = new pedidosDAO(getBaseContext());
        List<PedidoDTO> Listai;
        List<PedidoDTO> Lista = ped.getAllATVP();

        String emmp = this.ipServidor.substring(0,
                Math.min(14, this.ipServidor.length())).trim();
        this.sErro = "";
        int i1;

        strL = "http://" + ipServidor + "/limpa_retorna_REPRE.php?key=" + key
                + "&vnd_codigo=" + String.valueOf(REPRE);
        u.readHttp(strL);

        JSONObject Parent = null;
        InputStream is = null;
        StringBuilder sb = null;

        // numPedz is reset to "0" for each order. If the response has no entity, it stays "0" and
        // the order counts as not synchronised.
        String numPedz = "0";
        if (Lista.size() == 0) {
            return true;
        } else {
            progress.setMax(Lista.size());
            progress.setProgress(0);
            for (i1 = 0; i1 < Lista.size(); i1++) {
                int vend3, prd, pedido;
                double QTDE, QTDEORIG, VLR;
                pedido = Integer.valueOf(Lista.get(i1).get_ID());

                Listai = ped.getAllATVPP(pedido);

                try {
                    numPedz = "0";
                    Parent = new JSONObject();
                    JSONArray array = new JSONArray();

                    for (int i31 = 0; i31 < Listai.size(); i31++) {
                        JSONObject jsonObj = new JSONObject();
                        vend3 = Listai.get(i31).getCLN_CODIGO();
                        prd = Listai.get(i31).getPGT_CODIGO();
                        QTDE = Listai.get(i31).getPED_LAT();
                        QTDEORIG = Listai.get(i31).getPED_LONG();
                        VLR = Listai.get(i31).getPED_GORDURA();

                        if (QTDE > 0 || emmp.equals("clienteexemplo")) {
                            jsonObj.put("pedido", String.valueOf(pedido).trim());
                            jsonObj.put("representante", String.valueOf(REPRE));
                            jsonObj.put("vendedor", String.valueOf(vend3));
                            jsonObj.put("produto", String.valueOf(prd));
                            jsonObj.put("qtdedev",
                                    String.format("%8.0f", QTDE).trim());
                            jsonObj.put("qtdeori",
                                    String.format("%8.0f", QTDEORIG).trim());
                            jsonObj.put("vlruni",
                                    String.format("%8.2f", VLR).trim());
                            array.put(jsonObj);
                        }

                    }
                    Parent.put("pedido", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    HttpParams httpParams = new BasicHttpParams();
                    HttpConnectionParams.setConnectionTimeout(httpParams,
                            20000);
                    HttpConnectionParams.setSoTimeout(httpParams, 20000);
                    HttpClient client = new DefaultHttpClient(httpParams);

                    String url = "http://" + ipServidor
                            + "/setPedido_sac_tmp2.php";

                    HttpPost request = new HttpPost(url);

                    // The same JSON is sent twice: as the request body, indented by one space, and
                    // compacted in a "json" header. Both connect and read time out after 20
                    // seconds.
                    request.setEntity(new ByteArrayEntity(Parent.toString(1)
                            .getBytes("UTF8")));

                    request.setHeader("json", Parent.toString());

                    HttpResponse response = client.execute(request);
                    HttpEntity entity = response.getEntity();

                    if (entity != null) {
                        is = entity.getContent();

                        // The reply is read as ISO-8859-1 and each line is reduced by
                        // stripNonDigits before the lines are joined. For example, "Pedido 123\n"
                        // gives "123".
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(is, "iso-8859-1"),
                                8);
                        sb = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            line = stripNonDigits(line);
                            sb.append(line);
                        }
                        is.close();
                        numPedz = sb.toString();
                    }

                } catch (Throwable t) {
                    b = false;
                    this.sErro = "ERRO! PEDIDO NAO GRAVADOS! : "
                            + t.toString();
                    return b;
                }

                if (numPedz.trim().equals("0")) {
                    b = false;
                    this.sErro = "ACERTOS NAO SINCRONIZADOS!  ";
                    return b;
                }
                progress.incrementProgressBy(1);
            }
            // Reached only when every order was accepted. A "0" reply to the commit returns false
            // before any status is changed.
            if (this.sErro.equals("")) {
                this.str = "http://" + ipServidor + "/setPedido2.php?key="
                        + key + "&vnd_codigo=" + String.valueOf(REPRE);
                String result = u.readHttp(this.str).trim();
                if (result.equals("0")) {
                    b = false;
                    this.sErro = "ERRO! PEDIDO NAO GRAVADO1!  ";
                    return b;
                }
                this.SincUPPEDIDO(0, 0, "D");
                dao1e.updatestatusg(0, 0, "E");
            } else {
                b = false;
                this.sErro = "ERRO! PEDIDO NAO GRAVADO2!  ";
            }
        }

        return b;
    }

    // Keeps only digits and the characters '-', '.' and '/'
    public static String stripNonDigits(final CharSequence input) {
        final StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            final char c = input.charAt(i);
            if (c > 44 && c < 58) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Pushes each active row with a GET to setPedido_sac.php and expects exactly "OK". The first
     * other reply sets sErro and breaks the loop. Rows skipped by the quantity filter still get
     * the status updates while sErro is empty.
     */
    public boolean SincPedidoOUT() {
        Util u = new Util();
        boolean b = true;
        itemsDAO dao1e = new itemsDAO(getBaseContext());

        List<PedidoDTO> Lista = new pedidosDAO(getBaseContext()).getAllATV();
        // The maximum grows by the number of rows, but the bar advances only for rows that are
        // sent, so skipped rows leave it short of full.
        progress.setMax(progress.getMax() + Lista.size());
        int sac2 = 0;
        int ped2 = 0;
        String emmp = this.ipServidor.substring(0,
                Math.min(14, this.ipServidor.length())).trim();
        int vend, prd, pedido;
        double QTDE, QTDEORIG, VLR;

        this.sErro = "";

        for (int i = 0; i < Lista.size(); i++) {
            vend = Lista.get(i).getCLN_CODIGO();
            prd = Lista.get(i).getPGT_CODIGO();
            QTDE = Lista.get(i).getPED_LAT();
            QTDEORIG = Lista.get(i).getPED_LONG();
            VLR = Lista.get(i).getPED_GORDURA();
            pedido = Lista.get(i).get_ID();

            if (QTDE > 0 || emmp.equals("clienteexemplo")) {
                String str = "http://" + ipServidor + "/setPedido_sac.php?key=" + key;
                str += "&pedido=" + String.valueOf(pedido).trim();
                str += "&representante=" + String.valueOf(REPRE);
                str += "&vendedor=" + String.valueOf(vend);
                str += "&produto=" + String.valueOf(prd);
                str += "&qtdedev=" + String.format("%8.0f", QTDE).trim();
                str += "&qtdeori=" + String.format("%8.0f", QTDEORIG).trim();
                str += "&vlruni=" + String.format("%8.2f", VLR).trim();
                String rSinc = u.readHttp(str).trim();
                if (!rSinc.equals("OK")) {
                    b = false;
                    this.sErro = "ACERTOS NAO SINCRONIZADOS ";
                    break;
                }
                progress.incrementProgressBy(1);
            }
            // sac2 and ped2 stay 0, so this condition is true for every row except one whose
            // vendor and order codes are both 0.
            if (!(sac2 == vend && ped2 == pedido)) {
                if (this.sErro.equals("")) {
                    this.SincUPPEDIDO(pedido, vend, "D");
                    dao1e.updatestatus(pedido, vend, "E");
                }
            }
        }

        return b;
    }

    /**
     * Sends the status for the whole representative to setPedidoUP2.php. Any reply, including an
     * empty one, gives true. Only an exception, such as a null reply from readHttp failing on
     * equals, gives false and sets sErro.
     */
    public boolean SincUPPEDIDO(int pedido, int sacoleira, String status) {
        Util u = new Util();
        boolean b = true;
        String str;
        try {
            str = "http://" + ipServidor + "/setPedidoUP2.php?key=" + key
                    + "&vnd_codigo=" + String.valueOf(REPRE) + "&status="
                    + status;
            str = u.readHttp(str);
            if (str.equals(null)) {
                b = true;
            } else if (str.equals("")) {
                b = true;
            } else {
                b = true;
            }
        } catch (Exception e) {
            b = false;
            this.sErro = e.getMessage();
            e.printStackTrace();
        }
        return b;
    }

    /**
     * The Runnable body is empty, and nothing in this class starts a thread with this object.
     */
    @Override
    public void run() {
    }

    public void enable(boolean b) {
        enabled = b;
    }

    /**
     * While enabled is false, every touch event is reported as handled and never reaches the
     * views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return enabled ? super.dispatchTouchEvent(ev) : true;
    }

    /**
     * Runs the sync off the UI thread. onPreExecute and onPostExecute run on the UI thread, and
     * doInBackground runs the steps in order.
     */
    class myTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progress.setProgress(1);
            // Maximum 5 matches the five steps of doInBackground. SincItensIN and the push step
            // raise or reset it while the task runs.
            progress.setMax(5);
            progress.setMessage("Sincronizando...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setProgress(0);
            progress.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Each step first sleeps one second. Steps 0, 1 and 4 do the pull, vendor rebuild and
            // push; steps 2 and 3 only advance the bar. The finally block advances the bar even
            // when the sleep is interrupted. The Sinc results are ignored, and only sErro carries
            // failures.
            for (int c = 0; c < 5; c++) {
                try {
                    Thread.sleep(1 * 1000);
                    if (c == 0) {
                        SincPedidoIN();
                        Log.d("SINCPEDIDOIN", "AQUI1");
                    }
                    if (c == 1) {
                        SincVendedor();
                        Log.d("SINCVENDEDOR", "AQUI1");

                    }
                    if (c == 4) {
                        SincPedidoOUTNOTREADOBJ();
                        Log.d("SINCPEDIDOOUT", "AQUI1");
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    progress.incrementProgressBy(1);
                }
            }
            return "Sincronia OK! ";
        }

        @Override
        protected void onPostExecute(String result) {
            // The push step resets sErro to "" when it starts, so the final toast reflects that
            // step or later failures, not earlier pull errors. finish closes the screen whatever
            // the outcome.
            super.onPostExecute(result);
            progress.dismiss();
            finish();
            if (sErro.trim().equals("")) {
                Toast.makeText(getBaseContext(), "SINCRONIA OK! ",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getBaseContext(), sErro, Toast.LENGTH_LONG)
                        .show();
            }        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

    }

}
