/*
 * Tests FrmVenda, the list of orders split by seller, over local data written straight through the
 * DAOs. carrega fills two orders and two sellers before every test, and the helpers build each DTO
 * with only the fields these checks need. lista and linha read the rows as the adapter's toString
 * text, so the assertions compare exact row layouts.
 */
package br.com.pelnelia.sacs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.Spinner;

import br.com.pelnelia.sacs.DAO.itemsDAO;
import br.com.pelnelia.sacs.DAO.pedidosDAO;
import br.com.pelnelia.sacs.DAO.vendedorDAO;
import br.com.pelnelia.sacs.DTO.PedidoDTO;
import br.com.pelnelia.sacs.DTO.itemDTO;
import br.com.pelnelia.sacs.DTO.vendedorDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The orders of each seller on FrmVenda, as Sincro leaves them. */
@RunWith(RobolectricTestRunner.class)
public class FrmVendaTest {

    /**
     * Every order belongs to seller code 4 and client 4 and starts with status "A", which the rows
     * show as ABERTO.
     */
    static void pedido(Context ctx, int codigo, String data) {
        PedidoDTO p = new PedidoDTO();
        p.set_ID(codigo);
        p.setPED_VENDEDOR(4);
        p.setCLN_CODIGO(4);
        p.setPED_STATUS("A");
        p.setPED_DATA(data);
        new pedidosDAO(ctx).insert(p);
    }

    /**
     * vendedora is the seller's code, stored in CLN_CODIGO, and nome becomes CLN_NOME. qtde is the
     * delivered amount in ITP_QTDETOT, and devolvido is the returned amount in ITP_QTDE.
     */
    static void item(Context ctx, int pedido, int vendedora, String nome, int produto, String ean,
                     String prdNome, double qtde, double vlr, double comissao, double devolvido) {
        itemDTO it = new itemDTO();
        it.setPED_CODIGO(pedido);
        it.setCLN_CODIGO(vendedora);
        it.setCLN_NOME(nome);
        it.setPRD_CODIGO(produto);
        it.setPRD_EAN13(ean);
        it.setPRD_NOME(prdNome);
        it.setITP_QTDETOT(qtde);
        it.setITP_QTDE(devolvido);
        it.setITP_VLRUNIT(vlr);
        it.setITP_PERCCOMISSAO(comissao);
        it.setITP_ULTDATA("2026-12-10");
        new itemsDAO(ctx).insert(it);
    }

    static void vendedora(Context ctx, int codigo, String nome) {
        vendedorDTO v = new vendedorDTO();
        v.set_ID(codigo);
        v.setVND_NOME(nome);
        new vendedorDAO(ctx).insert(v);
    }

    /** Order 5001 for ANA (two products) and BIA, order 5002 for BIA. */
    static void carrega(double batomDevolvido) {
        // batomDevolvido is the only figure that varies. FrmItensTest passes 3 to get a summary
        // with part of ANA's BATOM already returned.
        Context ctx = RuntimeEnvironment.getApplication();
        pedido(ctx, 5001, "2026-12-01");
        pedido(ctx, 5002, "2026-12-05");
        item(ctx, 5001, 101, "ANA", 1001, "7890000000011", "BATOM", 10, 12.5, 30, batomDevolvido);
        item(ctx, 5001, 101, "ANA", 1002, "7890000000028", "ESMALTE", 5, 8, 30, 0);
        item(ctx, 5001, 102, "BIA", 1001, "7890000000011", "BATOM", 4, 12.5, 25, 0);
        item(ctx, 5002, 102, "BIA", 1003, "7890000000035", "PERFUME", 2, 50, 20, 0);
        vendedora(ctx, 101, "ANA");
        vendedora(ctx, 102, "BIA");
    }

    static ListView lista(FrmVenda tela) {
        return tela.findViewById(R.frmVenda.lstPedido);
    }

    static String linha(FrmVenda tela, int i) {
        return lista(tela).getAdapter().getItem(i).toString();
    }

    /**
     * The form is opened again by abre before each test, after carrega has filled the tables.
     */
    private FrmVenda tela;

    @Before
    public void abre() {
        carrega(0);
        tela = Telas.abre(FrmVenda.class, null);
    }

    @Test
    public void listaPedidosDeTodasEDaVendedoraDigitada() {
        Spinner vendedoras = tela.findViewById(R.frmVenda.cbxVendedor);
        assertEquals(3, vendedoras.getCount());
        assertEquals("TODOS", vendedoras.getItemAtPosition(0).toString());
        assertEquals("BIA", vendedoras.getItemAtPosition(2).toString());
        assertEquals(3, lista(tela).getCount());
        // ANA's row sums her items: 10 + 5 = 15 delivered, worth 10 × 12.50 + 5 × 8.00 = 165.00.
        // Nothing is returned, so the balance equals the delivery.
        assertEquals("Pedido: 5001 -ABERTO- Data: 01/12/2026\nTotal Pedido:     0.00"
                + "\nVendedor(a): ANA"
                + "\nEntregue  QTD:       15   R$:   165.00"
                + "\nDevolvido QTD:        0   R$:     0.00"
                + "\nSaldo  QTD:       15   R$:   165.00", linha(tela, 0));

        // Typing seller code 102 and pressing Pesquisar selects BIA in the spinner and filters the
        // list to her two orders.
        Telas.digita(tela, R.frmVenda.edtvend, "102");
        Telas.aperta(tela, "Pesquisar");
        assertEquals(2, vendedoras.getSelectedItemPosition());
        assertEquals(2, lista(tela).getCount());
        assertTrue(linha(tela, 0).startsWith("Pedido: 5001 -ABERTO-"));
        assertTrue(linha(tela, 0).contains("Vendedor(a): BIA"));
        assertTrue(linha(tela, 1).startsWith("Pedido: 5002 -ABERTO- Data: 05/12/2026"));
    }

    @Test
    public void encerraEReabreOPedidoDaVendedora() {
        // A long tap asks whether to close the order or see its summary. SIM closes only ANA's
        // part: BIA's row for 5001 stays open, and ANA's items get ITP_OBS "F".
        Telas.tocaLinha(lista(tela), 0, true);
        assertTrue(Telas.dialogo().startsWith("Encerrar o Pedido ou Resumo : 5001 do Vendedor(a) ANA"));
        Telas.responde(Telas.SIM);
        assertTrue(linha(tela, 0).startsWith("Pedido: 5001 -FECHADO-"));
        assertTrue(linha(tela, 1).startsWith("Pedido: 5001 -ABERTO-"));
        assertEquals("F", new itemsDAO(tela).getAllVnd(5001, 101).get(1).getITP_OBS());

        // On a closed row the same long tap offers to reopen it instead.
        Telas.tocaLinha(lista(tela), 0, true);
        assertTrue(Telas.dialogo().startsWith("Reabrir o Pedido 5001"));
        Telas.responde(Telas.SIM);
        assertTrue(linha(tela, 0).startsWith("Pedido: 5001 -ABERTO-"));
    }

    @Test
    public void excluiPedidoDigitado() {
        // Excluir pedido reads the order number from the client-code field and refuses when that
        // field is empty.
        Telas.aperta(tela, "Excluir pedido");
        assertTrue(ShadowToast.showedToast("Digite o NUMERO DO PEDIDO!"));

        Telas.digita(tela, R.frmVenda.edtCodCliente, "5002");
        Telas.aperta(tela, "Excluir pedido");
        assertEquals("Excluir TODO O Pedido 5002? ", Telas.dialogo());
        // Confirming removes the order and all its items, and the list drops to the two rows of
        // 5001.
        Telas.responde(Telas.SIM);
        assertNull(new pedidosDAO(tela).getById(5002));
        assertEquals(0, new itemsDAO(tela).getAll(5002).size());
        assertEquals(2, lista(tela).getCount());
        assertTrue(linha(tela, 1).startsWith("Pedido: 5001"));
    }

    @Test
    public void limpaSoOsEnviados() {
        // Row 2, BIA's order 5002, is closed before the items are marked "E" through
        // updatestatusg. After Limpar enviados only 5002 is gone, and both rows of 5001 remain.
        Telas.tocaLinha(lista(tela), 2, true);
        Telas.responde(Telas.SIM);
        assertTrue(linha(tela, 2).startsWith("Pedido: 5002 -FECHADO-"));
        new itemsDAO(tela).updatestatusg(0, 0, "E");
        Telas.aperta(tela, "Limpar enviados");
        Telas.responde(Telas.SIM);
        assertNull(new pedidosDAO(tela).getById(5002));
        assertEquals(0, new itemsDAO(tela).getAll(5002).size());
        assertEquals(2, lista(tela).getCount());
    }
}
