/*
 * Drives a screen that shows the items recorded for one order and one seller and lets the user
 * change their quantities. The order and seller numbers come from the starting intent and are kept
 * in pedx and vendedorax, which are passed to every DAO call. A product is found by typed or
 * scanned code, or by name through the Lista_Produtos screen and onActivityResult. PesqItemClick
 * fills in the name, price and a default quantity, and InserirItemClick adds the typed quantity to
 * the stored one when the total stays within the product's maximum. After each save,
 * listaitenspedido2 refreshes the list and atualizatot refreshes the title total. When the status
 * allows it, devfull runs a whole-order action after a confirmation.
 */
package br.com.pelnelia.sacs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DAO.descontosDAO;
import br.com.pelnelia.sacs.DAO.itemsDAO;
import br.com.pelnelia.sacs.DAO.produtosDAO;
import br.com.pelnelia.sacs.DTO.ProdutoDTO;
import br.com.pelnelia.sacs.DTO.configDTO;
import br.com.pelnelia.sacs.DTO.itemDTO;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order and seller numbers are parsed once in onCreate and then passed together to every
 * product and item query, so everything on the screen belongs to that pair.
 */
@SuppressLint("NewApi")
public class FrmItens extends Activity {
    private JSONArray jsonArray;
    private String str = "";
    private String sErro = "";
    private String ipServidor = "";
    private int conectado = 0;
    private int vnd = 0;
    private String key = "";
    private int bt = 0;
    /**
     * Reset to true at the start of each InserirItemClick and set to false when the quantity check
     * fails. PesqItemClick declares a local of the same name, so it never changes this field.
     */
    private Boolean valida = true;
    private double desc_cli = 0.0;
    /**
     * Order number parsed from the PEDIDO extra in onCreate. The DAO calls use it in place of the
     * pedido arguments the methods receive.
     */
    private int pedx = 0;
    private int vendedorax = 0;
    /**
     * Seller name that is appended to the title each time atualizatot rebuilds it.
     */
    private String nomevendedora = "";
    JSONObject ob = null;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frm_itens);

        // obter IP
        configDTO conf = new configDTO();
        // Settings are read from the row with id 1, and the server IP and connection flag are
        // copied from it into fields.
        configDAO confDAO = new configDAO(getBaseContext());
        conf = confDAO.getById(1);

        ipServidor = conf.getIP();
        this.key = "siscomtab";
        this.vnd = 0;
        this.conectado = conf.get_CONC();
        // All four extras must be present, or trim() throws on a null. PEDIDO and VENDEDORA must
        // also be integer text, or Integer.valueOf throws NumberFormatException.
        String stat = getIntent().getStringExtra("STATUS").trim();
        String ped = getIntent().getStringExtra("PEDIDO").trim();
        String vendedora = getIntent().getStringExtra("VENDEDORA").trim();
        nomevendedora = getIntent().getStringExtra("NOMEVENDEDORA").trim();

        pedx = Integer.valueOf(getIntent().getStringExtra("PEDIDO").trim());
        vendedorax = Integer.valueOf(getIntent().getStringExtra("VENDEDORA").trim());

        // This title lasts only briefly: atualizatot, called a few lines below, replaces it with
        // the order number, the returned total and the seller name.
        setTitle("Acerto: " + ped + " - " + vendedora);

        // An English default locale makes String.format write prices with a dot, so the text
        // placed in the unit value field parses back with new Double. The replace of commas covers
        // quantities or values typed with a comma.
        Locale.setDefault(Locale.ENGLISH);

        final EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
        final EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
        final EditText edtcod1 = (EditText) findViewById(R.FrmItem.edtCodigo);
        edtcod1.setInputType(InputType.TYPE_CLASS_NUMBER);  //DIGITOS, NENHUMA LETRA

        final EditText edtcod = (EditText) findViewById(R.FrmItem.edtCodigo);
        final EditText edtnome = (EditText) findViewById(R.FrmItem.edtNome);
        final Button btnpesq = (Button) findViewById(R.FrmItem.btnCodigo);
        final Button btninc = (Button) findViewById(R.FrmItem.btnInc);
        final Button btnmais = (Button) findViewById(R.FrmItem.btnmais);
        final Button btnmenos = (Button) findViewById(R.FrmItem.btnmenos);
        // Status F or E makes the screen read-only by disabling the lookup and insert buttons, the
        // four inputs and the plus and minus buttons. Any other status enables all of them.
        if (stat.trim().equals("F") || stat.trim().equals("E")) {
            btnpesq.setEnabled(false);
            btninc.setEnabled(false);
            edtvlr.setEnabled(false);
            edtqtd.setEnabled(false);
            edtcod.setEnabled(false);
            edtnome.setEnabled(false);
            btnmais.setEnabled(false);
            btnmenos.setEnabled(false);
        } else {
            btnpesq.setEnabled(true);
            btninc.setEnabled(true);
            edtvlr.setEnabled(true);
            edtqtd.setEnabled(true);
            edtcod.setEnabled(true);
            edtnome.setEnabled(true);
            btnmais.setEnabled(true);
            btnmenos.setEnabled(true);
        }

        // The list is loaded before the total so the screen opens with both in step.
        // Integer.valueOf(ped) gives the same number as pedx here.
        listaitenspedido2(Integer.valueOf(ped), Integer.valueOf(vendedora));

        edtcod.requestFocus();

        atualizatot(Integer.valueOf(ped));

        edtcod.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Se a tecla pressionada for o ENTER.
                // On ENTER it runs the lookup, the insert and the field clear in that order. The
                // insert reads the fields the lookup just filled, so swapping them would save
                // stale or empty values. Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    PesqItemClick(v);
                    InserirItemClick(v);
                    limpacod(v);
                }
                return false;
            }
        });
        // The subtotal is quantity times unit value: 3 and 12.50 give "   37.50", width 8 with two
        // decimals. The same computation is repeated in the other listeners and in qtdemais and
        // qtdemenos, so the label follows every way the values change.
        edtqtd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
                EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
                TextView edtsub = (TextView) findViewById(R.FrmItem.lbtsub);
                if (edtqtd.getText().toString().trim().length() > 0
                        && edtvlr.getText().toString().trim().length() > 0) {
                    try {
                        Double valor = new Double(edtqtd.getText().toString().replace(",", "."));
                        Double valor1 = new Double(edtvlr.getText().toString().replace(",", "."));
                        Double resultado = valor * valor1;
                        edtsub.setText(String.format("%8.2f", resultado));
                    } catch (NumberFormatException e) {
                        // so o sinal ou o ponto digitado ainda: sem subtotal
                        edtsub.setText("");
                    }
                } else {
                    edtsub.setText("");
                }
                return false;
            }
        });
        // This watcher fires on every quantity change, including setText calls from the plus and
        // minus buttons and from the clearing methods. As a result, emptying the quantity also
        // blanks the subtotal.
        EditText edtqtd1 = (EditText) findViewById(R.FrmItem.edtQtde);
        // define o listener
        edtqtd1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Não utilizado
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Não utilizado
            }

            @Override
            public void afterTextChanged(Editable s) {
                EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
                EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
                TextView edtsub = (TextView) findViewById(R.FrmItem.lbtsub);
                if (edtqtd.getText().toString().trim().length() > 0
                        && edtvlr.getText().toString().trim().length() > 0) {
                    try {
                        Double valor = new Double(edtqtd.getText().toString().replace(",", "."));
                        Double valor1 = new Double(edtvlr.getText().toString().replace(",", "."));
                        Double resultado = valor * valor1;
                        edtsub.setText(String.format("%8.2f", resultado));
                    } catch (NumberFormatException e) {
                        // so o sinal ou o ponto digitado ainda: sem subtotal
                        edtsub.setText("");
                    }
                } else {
                    edtsub.setText("");
                }


            }
        });
        // The subtotal updates from the unit value field only when that field fires an editor
        // action. Typing into it alone does not update the subtotal, because only the quantity
        // field has a TextWatcher.
        edtvlr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
                EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
                TextView edtsub = (TextView) findViewById(R.FrmItem.lbtsub);
                if (edtqtd.getText().toString().trim().length() > 0
                        && edtvlr.getText().toString().trim().length() > 0) {
                    try {
                        Double valor = new Double(edtqtd.getText().toString().replace(",", "."));
                        Double valor1 = new Double(edtvlr.getText().toString().replace(",", "."));
                        Double resultado = valor * valor1;
                        edtsub.setText(String.format("%8.2f", resultado));
                    } catch (NumberFormatException e) {
                        // so o sinal ou o ponto digitado ainda: sem subtotal
                        edtsub.setText("");
                    }
                } else {
                    edtsub.setText("");
                }
                return false;
            }
        });

        ListView lstitens = (ListView) findViewById(R.FrmItens.lstitens);
        // A click fills the code field with the item's EAN and the unit value with the stored item
        // value, then runs the lookup. If the product is found, PesqItemClick replaces that unit
        // value with the product price; if not, it clears the code and name.
        lstitens.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                ListView lstitens = (ListView) findViewById(R.FrmItens.lstitens);
                itemDTO it = (itemDTO) lstitens.getAdapter().getItem(arg2);

                EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
                EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
                EditText edtcod = (EditText) findViewById(R.FrmItem.edtCodigo);

                edtcod.setText(it.getPRD_EAN13());
                edtvlr.setText(String.valueOf(it.getITP_VLRUNIT()));

                // A quantity the user already typed is kept; only an empty field gets the default
                // of 1.
                if (edtqtd.getText().toString().trim().length() == 0)
                    edtqtd.setText("1");

                PesqItemClick(arg1);

            }
        });
    }

    /**
     * The pedido argument is not read; the total comes from pedx and vendedorax. getTot is divided
     * by 100.0, so 12345 is shown as 123.45 in the title.
     */
    public void atualizatot(int pedido) {

        itemsDAO item = new itemsDAO(getBaseContext());
        double tot;
        tot = item.getTot(pedx, vendedorax) / 100.0;
        setTitle("Ped: " + String.valueOf(pedx) + " TotDev.:" + String.format("%8.2f", tot) + "  "+ nomevendedora);

        EditText edtcod = (EditText) findViewById(R.FrmItem.edtCodigo);
        EditText edtnome = (EditText) findViewById(R.FrmItem.edtNome);
        EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
        EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
        TextView edtsub = (TextView) findViewById(R.FrmItem.lbtsub);

        // All inputs are cleared here, so every caller ends with an empty form focused on the code
        // field. That includes a save that failed the quantity check.
        edtcod.setText("");
        edtnome.setText("");
        edtvlr.setText("");
        edtqtd.setText("");
        edtsub.setText("");
        edtcod.setFocusable(true);
        edtcod.requestFocus();
    }

    /**
     * Lists every item of the order through getAll, without filtering by seller. The adapter shows
     * each itemDTO through its toString.
     */
    public void listaitenspedido(int pedido) {
        ListView lsw = (ListView) findViewById(R.FrmItens.lstitens);
        registerForContextMenu(lsw);
        itemsDAO itens = new itemsDAO(getBaseContext());
        List<itemDTO> Lista = itens.getAll(pedido);

        ArrayAdapter<itemDTO> adapter = new ArrayAdapter<itemDTO>(
                getBaseContext(), android.R.layout.test_list_item, Lista);

        lsw.setAdapter(adapter);
    }

    /**
     * Works like listaitenspedido but also filters by seller through getAllVnd. This variant runs
     * at load, after each save and after the full-order action. A new adapter replaces the old one
     * each time, so the rows match what the DAO returns at that moment.
     */
    public void listaitenspedido2(int pedido, int vendedora) {
        ListView lsw = (ListView) findViewById(R.FrmItens.lstitens);
        registerForContextMenu(lsw);
        itemsDAO itens = new itemsDAO(getBaseContext());
        List<itemDTO> Lista = itens.getAllVnd(pedido, vendedora);

        ArrayAdapter<itemDTO> adapter = new ArrayAdapter<itemDTO>(
                getBaseContext(), android.R.layout.test_list_item, Lista);

        lsw.setAdapter(adapter);
    }

    /**
     * Looks the product up by code when the code field has text. If only a name is typed, it
     * instead opens the Lista_Produtos search screen, whose answer comes back through
     * onActivityResult.
     */
    public void PesqItemClick(View v) {
        Locale.setDefault(Locale.ENGLISH);

        EditText edtcod = (EditText) findViewById(R.FrmItem.edtCodigo);
        EditText edtnome = (EditText) findViewById(R.FrmItem.edtNome);
        EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
        EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
        boolean valida = true;

        if (edtcod.getText().toString().trim().length() > 0) {
            String cod = edtcod.getText().toString();
            ProdutoDTO prod = new ProdutoDTO();
            produtosDAO produto = new produtosDAO(getBaseContext());
            // The lookup receives the order and seller along with the trimmed code, so its result
            // depends on all three.
            prod = produto.getByEAN(cod.trim(), pedx, vendedorax);

            if (prod != null) {
                edtnome.setText(prod.getPRD_NOME());
                // The %8.2f format can leave leading spaces in the field. new Double accepts
                // surrounding whitespace, so the subtotal code still parses the value.
                edtvlr.setText(String.format("%8.2f", prod
                        .getPRD_PRECO()));
                // A quantity typed before the lookup survives it; only an empty field is set to 1.
                if (edtqtd.getText().toString().trim().length() == 0)
                    edtqtd.setText("1");
                if (edtnome.getText().toString().trim().length() > 0) {
                    edtqtd.setFocusable(true);
                    edtqtd.requestFocus();
                }


            } else {
                // Mostrar prod nao encontrado
                edtcod.setText("");
                edtnome.setText("");
                edtcod.setFocusable(true);
                edtcod.requestFocus();

                AlertDialog.Builder msg = new AlertDialog.Builder(this);

                msg.setMessage("Produto nao encontrado!");

                msg.setNeutralButton("OK",
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                // Marking the lookup as failed sends control to the final block, which clears the
                // code and name again. The dialog does not block, so the method returns at once.
                valida = false;
                msg.show();

            }
        } else {
            if (edtnome.getText().toString().trim().length() > 0) {
                int resu = 0;
                // Request code 0 is passed. onActivityResult never checks it and branches only on
                // the result code.
                Intent intent = new Intent(getBaseContext(),
                        Lista_Produtos.class);
                intent.putExtra("NOMEPRODUTO", edtnome.getText().toString());
                intent.putExtra("PEDIDO", String.valueOf(pedx));
                intent.putExtra("VENDEDORA", String.valueOf(vendedorax));
                startActivityForResult(intent, resu);   // chama outro form com acoes

                valida = true;
            } else {
                edtcod.requestFocus();
            }
        }
        if (valida == false) {
            edtcod.setText("");
            edtnome.setText("");
            edtcod.setFocusable(true);
            edtcod.requestFocus();
        }
    }


    /**
     * RESULT_OK carries a scanned code in SCAN_RESULT and reruns the lookup. Result code 1 carries
     * a product chosen in the name search; its price is read again through getByEAN and the
     * quantity is reset to 1. Any other result code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        String resultado;
        if (resultCode == RESULT_OK) {
            resultado = intent.getStringExtra("SCAN_RESULT");

            EditText codigoprod = (EditText) findViewById(R.FrmItem.edtCodigo);
            codigoprod.setText(resultado);
            // PesqItemClick never reads its View argument, so a newly created View is enough here.
            View v = new View(getBaseContext());
            Locale.setDefault(Locale.ENGLISH);
            PesqItemClick(v);

        }
        if (resultCode == 1) {
            String nome, codigo;
            nome = intent.getStringExtra("NOMEPRODUTO");
            codigo = intent.getStringExtra("CODIGOPRODUTO");

            EditText edtcod = (EditText) findViewById(R.FrmItem.edtCodigo);
            EditText edtnome = (EditText) findViewById(R.FrmItem.edtNome);
            EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
            EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);

            ProdutoDTO prod = new ProdutoDTO();
            produtosDAO produto = new produtosDAO(getBaseContext());
            prod = produto.getByEAN(codigo, pedx, vendedorax);

            edtcod.setText(codigo);
            edtnome.setText(nome);
            edtvlr.setText(String.format("%8.2f", prod.getPRD_PRECO()));
            edtqtd.setText("1");
            edtqtd.setFocusable(true);
            edtqtd.requestFocus();
        }
    }

    /**
     * Saves the quantity for the product in the code field by adding the typed amount to the
     * amount already recorded. Any total above the product's maximum is refused.
     */
    public void InserirItemClick(View v) {
        valida = true;
        itemsDAO dao = new itemsDAO(getBaseContext());

        final EditText codigoprod = (EditText) findViewById(R.FrmItem.edtCodigo);
        String codx = codigoprod.getText().toString();

        ProdutoDTO prodx = new ProdutoDTO();
        produtosDAO produtox = new produtosDAO(getBaseContext());
        // The product is read again by code rather than taken from the name and value fields, so a
        // code edited after the lookup is checked again.
        prodx = produtox.getByEAN(codx.trim(), pedx, vendedorax);

        final EditText nomeprod = (EditText) findViewById(R.FrmItem.edtNome);
        final EditText qtde = (EditText) findViewById(R.FrmItem.edtQtde);

        final EditText vlr = (EditText) findViewById(R.FrmItem.edtvlrunit);

        // If name, quantity or unit value is blank, the quantity is only a minus sign, or the code
        // matches no product, nothing is saved or refreshed and the fields stay as they are.
        if (nomeprod.getText().toString().trim().equals("")
                || qtde.getText().toString().trim().equals("")
                || qtde.getText().toString().trim().equals("-")
                || vlr.getText().toString().trim().equals("")
                || prodx == null) {
            // Preenchimento obrigatorio
        } else {
            valida = true;
            String ped = String.valueOf(pedx);
            // The typed quantity may be negative, which lowers the stored amount: stored 3 and
            // typed -1 saves 2.
            Double qt = new Double(qtde.getText().toString().replace(",", "."));

            // getPRD_DESC supplies the amount already recorded, and getPRD_ESTOQUE supplies the
            // ceiling for the new total.
            Double qtorig = prodx.getPRD_DESC();

            Double qtmax = prodx.getPRD_ESTOQUE();

            int cc = prodx.get_ID();
            int it = new itemsDAO(getBaseContext()).getIdNeg();

            // With stored 3, typed 2 and maximum 4, the total 5 is above 4, so a tone plays, a
            // dialog shows the code, name and maximum, and nothing is saved. A total equal to the
            // maximum is accepted.
            if ((qt + qtorig) > qtmax) {
                AlertDialog.Builder msg = new AlertDialog.Builder(
                        this);
                ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_ALARM, 200);
                toneG.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 200);  // 200 is duration in ms

                msg.setMessage(codx+"\n"+nomeprod.getText().toString().trim() + "\nQtd. maxima de: "
                        + String.format("%8.2f", qtmax));

                msg.setNeutralButton("OK",
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });

                msg.show();
                valida = false;
            }
            // Only a check that passes writes the new total qt + qtorig and clears the inputs.
            if (valida) {
                dao.update(cc, qt+qtorig, it);
                limpacod(v);
            }
            // Alimentar ArrayAdapter
            listaitenspedido2(pedx, vendedorax);
            EditText edtcod = (EditText) findViewById(R.FrmItem.edtCodigo);

            edtcod.requestFocus();
            // The list and total are refreshed whether or not the save ran, and atualizatot clears
            // the form. After a refused quantity, the product must therefore be entered again.
            atualizatot(Integer.valueOf(ped));
        }
    }

    /**
     * Passes the product id and quantity to descontosDAO.getByProd and returns its value
     * unchanged.
     */
    public Double DescProg(int prod, double qtde) {
        descontosDAO dsc1 = new descontosDAO(getBaseContext());
        return dsc1.getByProd(prod, qtde);
    }

    /**
     * The full-order action is offered only for status A, V or B, read again from the starting
     * intent. Every other status, including F and E, gets the closed-order message. The
     * confirmation does not block, so the DAO call and the refresh run only from the SIM button.
     */
    public void devfull(View v) {
        int pedi;
        pedi = pedx;

        String status = getIntent().getStringExtra("STATUS").trim();

        if (status.trim().equals("A") || status.trim().equals("V")
                || status.trim().equals("B")) {
            itemsDAO its = new itemsDAO(getBaseContext());

            AlertDialog.Builder msg = new AlertDialog.Builder(this);
            msg.setMessage("Devolver todo pedido " + String.valueOf(pedi) + "? ");

            msg.setPositiveButton("SIM",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            int pedi1 = pedx;

                            // devfullit receives the order and seller. Afterwards the total and
                            // list are rebuilt so that the title and rows show the result.
                            its.devfullit(pedi1, vendedorax);

                            atualizatot(pedx);
                            listaitenspedido2(pedx, vendedorax);

                        }
                    });
            msg.setNegativeButton("NAO",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            msg.show();

        } else {
            // NAO PERMITE ALTERACAO
            AlertDialog.Builder msg = new AlertDialog.Builder(this);
            msg.setMessage("Pedido ja Encerrado!");

            msg.setNeutralButton("OK",
                    new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            msg.show();
        }
    }


    /**
     * Clears the four inputs but not the subtotal label. Emptying the quantity fires the
     * TextWatcher, which blanks the label.
     */
    public void limpacod(View v) {
        EditText edtcod = (EditText) findViewById(R.FrmItem.edtCodigo);
        EditText edtnome = (EditText) findViewById(R.FrmItem.edtNome);
        EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
        EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);

        edtcod.setText("");
        edtnome.setText("");
        edtvlr.setText("");
        edtqtd.setText("");

        edtcod.setFocusable(true);
        edtcod.requestFocus();
    }

    /**
     * Lowers the quantity by one and skips zero: 3 becomes 2, 1 becomes -1, 0 becomes -1 and -1
     * becomes -2. An empty field or a lone minus sign is left as it is.
     */
    public void qtdemenos(View v) {

        EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
        String qt = edtqtd.getText().toString().trim();
        if (qt.length() > 0 && !qt.equals("-")) {
            // A decimal quantity such as 1.5 makes Integer.valueOf throw NumberFormatException,
            // and nothing here catches it.
            int x = Integer.valueOf(qt);
            if (x == 1)
                x = 0;
            edtqtd.setText(String.valueOf(x - 1));
        }
        EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
        TextView edtsub = (TextView) findViewById(R.FrmItem.lbtsub);
        // The subtotal is recomputed here even though the setText above already fired the
        // TextWatcher with the same result.
        if (edtqtd.getText().toString().trim().length() > 0
                && edtvlr.getText().toString().trim().length() > 0) {
            try {
                Double valor = new Double(edtqtd.getText().toString().replace(",", "."));
                Double valor1 = new Double(edtvlr.getText().toString().replace(",", "."));
                Double resultado = valor * valor1;
                edtsub.setText(String.format("%8.2f", resultado));
            } catch (NumberFormatException e) {
                // so o sinal ou o ponto digitado ainda: sem subtotal
                edtsub.setText("");
            }
        } else {
            edtsub.setText("");
        }
        edtqtd.setFocusable(true);
        edtqtd.requestFocus();
    }

    /**
     * Raises the quantity by one and skips zero. An empty field or a lone minus sign first becomes
     * 0 and then 1; -1 becomes 1, -3 becomes -2 and 2 becomes 3.
     */
    public void qtdemais(View v) {
        EditText edtqtd = (EditText) findViewById(R.FrmItem.edtQtde);
        String qt = edtqtd.getText().toString().trim();

        if (qt.length() == 0 || qt.equals("-")) {
            edtqtd.setText("0");
            qt = "0";
        }
        if (qt.length() >= 0) {
            int x = Integer.valueOf(qt);
            if (x == -1)
                x = 0;
            edtqtd.setText(String.valueOf(x + 1));
        }

        EditText edtvlr = (EditText) findViewById(R.FrmItem.edtvlrunit);
        TextView edtsub = (TextView) findViewById(R.FrmItem.lbtsub);
        if (edtqtd.getText().toString().trim().length() > 0
                && edtvlr.getText().toString().trim().length() > 0) {
            try {
                Double valor = new Double(edtqtd.getText().toString().replace(",", "."));
                Double valor1 = new Double(edtvlr.getText().toString().replace(",", "."));
                Double resultado = valor * valor1;
                edtsub.setText(String.format("%8.2f", resultado));
            } catch (NumberFormatException e) {
                // so o sinal ou o ponto digitado ainda: sem subtotal
                edtsub.setText("");
            }
        } else {
            edtsub.setText("");
        }
        edtqtd.setFocusable(true);
        edtqtd.requestFocus();
    }

}
