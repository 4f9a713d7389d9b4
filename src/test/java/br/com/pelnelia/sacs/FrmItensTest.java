/*
 * Checks FrmItens, where the items one seller received in an order are returned, and
 * FrmItensResumo, the sales summary. Each test loads orders with FrmVendaTest.carrega, opens
 * FrmVenda and taps a row to reach the next screen. devolvido then reads back through itemsDAO how
 * much of a product seller 101 has returned in order 5001.
 */
package br.com.pelnelia.sacs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import br.com.pelnelia.sacs.DAO.itemsDAO;
import br.com.pelnelia.sacs.DTO.itemDTO;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Returning a seller's items of an order on FrmItens, and its summary. */
@RunWith(RobolectricTestRunner.class)
public class FrmItensTest {

    /**
     * ITP_QTDE holds the returned quantity, as FrmVendaTest.item stores it, while ITP_QTDETOT
     * holds the amount delivered.
     */
    static double devolvido(FrmItens tela, String nome) {
        for (itemDTO it : new itemsDAO(tela).getAllVnd(5001, 101)) {
            if (it.getPRD_NOME().equals(nome)) {
                return it.getITP_QTDE();
            }
        }
        // A product missing from the order fails the test with its name instead of yielding 0.
        throw new AssertionError(nome);
    }

    @Test
    public void devolveItensDaVendedora() {
        FrmVendaTest.carrega(0);
        FrmVenda venda = Telas.abre(FrmVenda.class, null);
        Telas.tocaLinha(venda.findViewById(R.frmVenda.lstPedido), 0, false);
        FrmItens tela = Telas.abreProxima(venda, FrmItens.class);
        // Row 0 opens ANA's share of order 5001, which starts with nothing returned and holds her
        // two products.
        assertEquals("Ped: 5001 TotDev.:    0.00  ANA", tela.getTitle().toString());
        assertEquals(2, ((ListView) tela.findViewById(R.FrmItens.lstitens)).getCount());

        Telas.digita(tela, R.FrmItem.edtCodigo, "7890000000011");
        Telas.aperta(tela, "Pesquisar");
        assertEquals("BATOM", Telas.texto(tela, R.FrmItem.edtNome));
        assertEquals("   12.50", Telas.texto(tela, R.FrmItem.edtvlrunit));
        assertEquals("1", Telas.texto(tela, R.FrmItem.edtQtde));
        // The quantity stepper skips zero: "-" from 1 gives -1, and "+" from -1 gives 1.
        Telas.aperta(tela, "-");
        assertEquals("-1", Telas.texto(tela, R.FrmItem.edtQtde));
        Telas.aperta(tela, "+");
        assertEquals("1", Telas.texto(tela, R.FrmItem.edtQtde));
        Telas.aperta(tela, "+");
        Telas.aperta(tela, "+");
        assertEquals("3", Telas.texto(tela, R.FrmItem.edtQtde));
        // The subtotal is quantity times unit price: 3 × 12.50 = 37.50.
        assertEquals("   37.50", Telas.texto(tela, R.FrmItem.lbtsub));
        Telas.digita(tela, R.FrmItem.edtQtde, "-");
        // A lone "-" is not a number, so the subtotal is blanked.
        assertEquals("", Telas.texto(tela, R.FrmItem.lbtsub));
        Telas.aperta(tela, "+");
        Telas.aperta(tela, "+");
        Telas.aperta(tela, "+");
        assertEquals("3", Telas.texto(tela, R.FrmItem.edtQtde));
        // Incluir records 3 returned BATOM. The title total becomes 37.50 and the code field is
        // cleared for the next product.
        Telas.aperta(tela, "Incluir");
        assertEquals(3, devolvido(tela, "BATOM"), 0);
        assertEquals("Ped: 5001 TotDev.:   37.50  ANA", tela.getTitle().toString());
        assertEquals("", Telas.texto(tela, R.FrmItem.edtCodigo));

        Telas.digita(tela, R.FrmItem.edtCodigo, "7890000000011");
        Telas.aperta(tela, "Pesquisar");
        // With 3 already returned, 8 more would make 11 of the 10 delivered. The dialog states the
        // limit and the stored 3 is kept.
        Telas.digita(tela, R.FrmItem.edtQtde, "8");
        Telas.aperta(tela, "Incluir");
        assertTrue(Telas.dialogo().endsWith("Qtd. maxima de:    10.00"));
        assertEquals(3, devolvido(tela, "BATOM"), 0);

        Telas.digita(tela, R.FrmItem.edtCodigo, "7890000000011");
        Telas.aperta(tela, "Pesquisar");
        // The code is changed after the search, and nothing may be recorded for a code that was
        // not looked up.
        Telas.digita(tela, R.FrmItem.edtCodigo, "999");
        Telas.aperta(tela, "Incluir");
        assertEquals(3, devolvido(tela, "BATOM"), 0);

        Telas.digita(tela, R.FrmItem.edtCodigo, "999");
        Telas.aperta(tela, "Pesquisar");
        assertEquals("Produto nao encontrado!", Telas.dialogo());

        // A partial name opens Lista_Produtos. Tapping its single match sets result code 1, and
        // Telas.devolve passes that result back to fill the code, name and price.
        Telas.digita(tela, R.FrmItem.edtNome, "esm");
        Telas.aperta(tela, "Pesquisar");
        Lista_Produtos produtos = Telas.abreProxima(tela, Lista_Produtos.class);
        assertEquals(1, produtos.getListView().getCount());
        Telas.tocaLinha(produtos.getListView(), 0, false);
        assertEquals(1, shadowOf(produtos).getResultCode());
        Telas.devolve(tela, produtos);
        assertEquals("7890000000028", Telas.texto(tela, R.FrmItem.edtCodigo));
        assertEquals("ESMALTE", Telas.texto(tela, R.FrmItem.edtNome));
        assertEquals("    8.00", Telas.texto(tela, R.FrmItem.edtvlrunit));

        // Returning everything sets each of ANA's products to its delivered amount, 10 BATOM and 5
        // ESMALTE. The title then shows 10 × 12.50 + 5 × 8.00 = 165.00. BIA's BATOM in the same
        // order stays at 0.
        Telas.aperta(tela, "Devolver tudo");
        Telas.responde(Telas.SIM);
        assertEquals(10, devolvido(tela, "BATOM"), 0);
        assertEquals(5, devolvido(tela, "ESMALTE"), 0);
        assertEquals("Ped: 5001 TotDev.:  165.00  ANA", tela.getTitle().toString());
        List<itemDTO> bia = new itemsDAO(tela).getAllVnd(5001, 102);
        assertEquals(0, bia.get(0).getITP_QTDE(), 0);
    }

    @Test
    public void pedidoEncerradoNaoEDevolvidoPorInteiro() {
        FrmVendaTest.carrega(0);
        FrmVenda venda = Telas.abre(FrmVenda.class, null);
        // A long tap on row 0 answered with SIM closes ANA's order, as FrmVendaTest shows, before
        // her items are opened.
        Telas.tocaLinha(FrmVendaTest.lista(venda), 0, true);
        Telas.responde(Telas.SIM);
        Telas.tocaLinha(FrmVendaTest.lista(venda), 0, false);
        FrmItens tela = Telas.abreProxima(venda, FrmItens.class);
        Telas.aperta(tela, "Devolver tudo");
        assertEquals("Pedido ja Encerrado!", Telas.dialogo());
        assertEquals(0, devolvido(tela, "BATOM"), 0);
    }

    @Test
    public void resumoDasVendas() {
        // Loading with 3 BATOM returned leaves ANA with 7 BATOM and 5 ESMALTE sold. Answering NAO
        // to the close prompt opens the summary instead of closing the order.
        FrmVendaTest.carrega(3);
        FrmVenda venda = Telas.abre(FrmVenda.class, null);
        Telas.tocaLinha(venda.findViewById(R.frmVenda.lstPedido), 0, true);
        Telas.responde(Telas.NAO);
        FrmItensResumo resumo = Telas.abreProxima(venda, FrmItensResumo.class);
        ListView itens = resumo.findViewById(R.FrmItemResumo.lstitens);
        assertEquals(2, itens.getCount());
        assertTrue(itens.getAdapter().getItem(0).toString().contains("Qtde Vend.:      7|VUni:  12.50|VTot:  87.50"));
        // Traced: 7 × 12.50 = 87.50 plus 5 × 8.00 = 40.00 gives 12 units and 127.50. Commission at
        // 30% is 38.25, and 127.50 − 38.25 = 89.25 is the total.
        assertEquals("12.0", Telas.texto(resumo, R.FrmItemResumo.edtqtde));
        assertEquals("  127.50", Telas.texto(resumo, R.FrmItemResumo.edtsub));
        assertEquals("   38.25", Telas.texto(resumo, R.FrmItemResumo.edtcomissao));
        assertEquals("   89.25", Telas.texto(resumo, R.FrmItemResumo.edttotal));
    }
}
