/*
 * Covers the reports fetched from the sales server: a client's last orders, opened from FrmVenda,
 * and relvenda's report by client and period. Both drill down to an order's items in
 * Lista_vendasitens. The ServidorNoAr rule supplies the server as noAr.servidor, which the last
 * test stops to check the error path, and linha renders each row as the list would.
 */
package br.com.pelnelia.sacs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A client's last orders and the sales report, from the sales stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RelatoriosTest {

    /**
     * The field is public because JUnit only applies rules held in public fields.
     */
    @Rule
    public Telas.ServidorNoAr noAr = new Telas.ServidorNoAr();

    /** The texts of a list row as its adapter draws it, joined by '|'. */
    static String linha(ListView lista, int i) {
        // Passing null as the recycled view makes the adapter inflate a new row.
        View v = lista.getAdapter().getView(i, null, lista);
        StringBuilder sb = new StringBuilder();
        // The ids come from three row layouts, and findViewById gives null for those missing from
        // this row, so one helper fits every list here. Trimming drops the padding of the
        // formatted numbers.
        for (int id : new int[]{R.frmmodelpedido10.lblStatus, R.frmmodelpedido10.lbldata,
                R.frmmodelpedido10.lbltot, R.frmmodelpedido10.lblvende, R.frmmodelvendas.lblStatus,
                R.frmmodelvendas.lbldata, R.frmmodelvendas.lbltot, R.frmmodelvendas.lblvende,
                R.frmmodelvendas.lblvendedor, R.frmmodelvendasitens.lblStatus,
                R.frmmodelvendasitens.lblqtde, R.frmmodelvendasitens.lblvalor,
                R.frmmodelvendasitens.lblvalort}) {
            TextView t = v.findViewById(id);
            if (t != null) {
                sb.append(sb.length() > 0 ? "|" : "").append(t.getText().toString().trim());
            }
        }
        return sb.toString();
    }

    @Test
    public void ultimosPedidosDoClienteESeusItens() {
        FrmVenda venda = Telas.abre(FrmVenda.class, null);
        // Without a client code the report is refused with a toast.
        Telas.aperta(venda, "\u00daltimos pedidos");
        assertTrue(ShadowToast.showedToast("Escolha o Cliente!"));

        Telas.digita(venda, R.frmVenda.edtCodCliente, "101");
        Telas.aperta(venda, "\u00daltimos pedidos");
        Lista_pedido10 pedidos = Telas.abreProxima(venda, Lista_pedido10.class);
        ListView lista = pedidos.getListView();
        assertEquals(3, lista.getCount());
        // Row 0 is dated after row 1, and the client's orders here come from two different
        // representatives.
        assertEquals("6001-A|03/12/2026|48.00|JOSE REPRESENTANTE", linha(lista, 0));
        assertEquals("5001-A|01/12/2026|165.00|MARIA REPRESENTANTE", linha(lista, 1));

        Telas.tocaLinha(lista, 1, false);
        Lista_vendasitens itens = Telas.abreProxima(pedidos, Lista_vendasitens.class);
        assertEquals("5001 - ANA REVENDEDORA", itens.getTitle().toString());
        assertEquals(2, itens.getListView().getCount());
        // Each item row shows quantity, unit price and their product: 5 × 8.00 = 40.00 and 10 ×
        // 12.50 = 125.00.
        assertEquals("1002 - ESMALTE ROSA|5.00|8.00|40.00", linha(itens.getListView(), 0));
        assertEquals("1001 - BATOM VERMELHO|10.00|12.50|125.00", linha(itens.getListView(), 1));
    }

    @Test
    public void relatorioDeVendasPorClienteEPeriodo() {
        relvenda rel = Telas.abre(relvenda.class, null);
        // Client code 0 with Pesquisar opens FrmClientes to register a new client. Closing it
        // without saving leaves both client fields empty.
        Telas.digita(rel, R.frmrelvenda.edtCodCliente, "0");
        Telas.aperta(rel, "Pesquisar");
        FrmClientes novo = Telas.abreProxima(rel, FrmClientes.class);
        novo.finish();
        Telas.devolve(rel, novo);
        assertEquals("", Telas.texto(rel, R.frmrelvenda.edtCodCliente));
        assertEquals("", Telas.texto(rel, R.frmrelvenda.edtNomeCliente));

        Telas.digita(rel, R.frmrelvenda.edtCodCliente, "0");
        Telas.aperta(rel, "Pesquisar");
        novo = Telas.abreProxima(rel, FrmClientes.class);
        FrmClientesTest.preenche(novo, "joana");
        Telas.aperta(novo, "Incluir");
        // Opened from relvenda, FrmClientes closes itself after a save and hands back the new
        // client's code and stored name.
        assertTrue(novo.isFinishing());
        Telas.devolve(rel, novo);
        assertEquals("1", Telas.texto(rel, R.frmrelvenda.edtCodCliente));
        assertEquals("NOVO- JOANA", Telas.texto(rel, R.frmrelvenda.edtNomeCliente));

        // With a code but an empty name, Pesquisar fills in the name for that code.
        Telas.digita(rel, R.frmrelvenda.edtNomeCliente, "");
        Telas.aperta(rel, "Pesquisar");
        assertEquals("NOVO- JOANA", Telas.texto(rel, R.frmrelvenda.edtNomeCliente));

        Telas.digita(rel, R.frmrelvenda.edtCodCliente, "");
        // With no code, a partial name opens Lista_Cliente. Its one match is tapped and returned
        // like the new client above.
        Telas.digita(rel, R.frmrelvenda.edtNomeCliente, "joa");
        Telas.aperta(rel, "Pesquisar");
        Lista_Cliente clientes = Telas.abreProxima(rel, Lista_Cliente.class);
        assertEquals(1, clientes.getListView().getCount());
        Telas.tocaLinha(clientes.getListView(), 0, false);
        Telas.devolve(rel, clientes);
        assertEquals("1", Telas.texto(rel, R.frmrelvenda.edtCodCliente));
        assertEquals("NOVO- JOANA", Telas.texto(rel, R.frmrelvenda.edtNomeCliente));

        Telas.digita(rel, R.frmrelvenda.edtCodCliente, "");
        // "1/11/2026" does not fit dd/mm/aaaa, so it is refused with a toast and no report screen
        // starts.
        Telas.digita(rel, R.frmrelvenda.edtdti, "1/11/2026");
        Telas.aperta(rel, "Consultar");
        assertEquals("Data Invalida! (dd/mm/aaaa)", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rel).getNextStartedActivity());

        Telas.digita(rel, R.frmrelvenda.edtdti, "01/11/2026");
        Telas.digita(rel, R.frmrelvenda.edtdtf, "02/12/2026");
        Telas.aperta(rel, "Consultar");
        Lista_vendas vendas = Telas.abreProxima(rel, Lista_vendas.class);
        // Of the 315.00 total in the title, row 1 accounts for 150.00.
        assertEquals("01/11/2026 a 02/12/2026 Total:    315.00", vendas.getTitle().toString());
        assertEquals(2, vendas.getListView().getCount());
        assertEquals("4001-D|02/11/2026|150.00|ANA REVENDEDORA|MARIA REPRESENTANTE",
                linha(vendas.getListView(), 1));

        Telas.tocaLinha(vendas.getListView(), 1, false);
        Lista_vendasitens itens = Telas.abreProxima(vendas, Lista_vendasitens.class);
        // The item row follows the same rule: 2 × 50.00 = 100.00.
        assertEquals("1003 - PERFUME FLORAL|2.00|50.00|100.00", linha(itens.getListView(), 0));

        // With the server stopped, the query fails with a toast and no list is opened.
        noAr.servidor.stop();
        Telas.aperta(rel, "Consultar");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERRO NA CONSULTA!"));
        assertNull(shadowOf(rel).getNextStartedActivity());
    }
}
