/*
 * Runs Sincro, the synchronisation screen, against the sales server from the ServidorNoAr rule and
 * against local FTP servers on port 21. The tests cover the connection check on opening,
 * downloading orders and sellers, sending returns for closed orders, clearing local tables, and
 * uploading the database file. sincroniza presses Sincronizar and waits for the background task so
 * data and toasts can be checked right after. ftpQueRecusa answers as a refusing server, and
 * FtpStandIn stores what it receives in a temporary folder.
 */
package br.com.pelnelia.sacs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import br.com.pelnelia.sacs.DAO.itemsDAO;
import br.com.pelnelia.sacs.DAO.pedidosDAO;
import br.com.pelnelia.sacs.DAO.vendedorDAO;
import br.com.pelnelia.sacs.DTO.itemDTO;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import servidor.FtpStandIn;

/** Sincro against the sales and FTP stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SincroTest {

    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards, so received files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Rule
    public Telas.ServidorNoAr noAr = new Telas.ServidorNoAr();

    /** Sincronizar: waits for myTask's background work, then runs its onPostExecute. */
    static Sincro sincroniza() throws Exception {
        Sincro tela = Telas.abre(Sincro.class, null);
        Telas.aperta(tela, "Sincronizar");
        // Without idling the main looper, the toast and finish from onPostExecute would not yet
        // have happened when the checks run. The 60-second limit makes a stuck sync fail instead
        // of hanging the test.
        tela.mytask.get(60, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        return tela;
    }

    @Test
    public void conectaAoServidorOuFecha() throws Exception {
        // Opening Sincro checks the server at once. With the server stopped, the screen closes
        // itself.
        Sincro tela = Telas.abre(Sincro.class, null);
        assertTrue(ShadowToast.showedToast("CONECTADO AO SERVIDOR     "));
        assertFalse(tela.isFinishing());

        noAr.servidor.stop();
        tela = Telas.abre(Sincro.class, null);
        assertTrue(ShadowToast.showedToast("ERRO SERVIDOR FORA DO AR OU SEM CONFIG!   "));
        assertTrue(tela.isFinishing());
    }

    @Test
    public void sincronizaPedidosEEnviaDevolucoes() throws Exception {
        Sincro tela = Telas.abre(Sincro.class, null);
        // Sincronizar is pressed twice before waiting, and the run still ends with SINCRONIA OK
        // and the screen finishing.
        Telas.aperta(tela, "Sincronizar");
        Telas.aperta(tela, "Sincronizar");
        tela.mytask.get(60, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("SINCRONIA OK! ", ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());
        assertNotNull(new pedidosDAO(tela).getById(5001));
        assertNotNull(new pedidosDAO(tela).getById(5002));
        // Only the representative's open orders are downloaded. Order 5001 is then marked "E" on
        // the server.
        assertNull("outro representante", new pedidosDAO(tela).getById(6001));
        assertNull("pedido acertado", new pedidosDAO(tela).getById(4001));
        assertEquals(2, new itemsDAO(tela).getAllVnd(5001, 101).size());
        assertEquals("E", noAr.servidor.pedido(5001).status);
        assertEquals(3, new vendedorDAO(tela).getAll(0).size());

        FrmVenda venda = Telas.abre(FrmVenda.class, null);
        ListView pedidos = venda.findViewById(R.frmVenda.lstPedido);
        assertEquals(2, pedidos.getCount());
        assertTrue(pedidos.getAdapter().getItem(0).toString().contains("Vendedor(a): ANA REVENDEDORA"));
        // Returning 3 BATOM in ANA's order and closing it with SIM prepares a settlement for the
        // next sync.
        Telas.tocaLinha(pedidos, 0, false);
        FrmItens itens = Telas.abreProxima(venda, FrmItens.class);
        Telas.digita(itens, R.FrmItem.edtCodigo, "7890000000011");
        Telas.aperta(itens, "Pesquisar");
        Telas.digita(itens, R.FrmItem.edtQtde, "3");
        Telas.aperta(itens, "Incluir");
        Telas.tocaLinha(pedidos, 0, true);
        Telas.responde(Telas.SIM);

        sincroniza();
        assertEquals("SINCRONIA OK! ", ShadowToast.getTextOfLatestToast());
        // Only the closed order is sent. Its first line carries the 3 returned and its second
        // carries 0, and its server status becomes "D". Order 5002 is still open, so it stays "E".
        assertEquals(3, noAr.servidor.pedido(5001).linhas.get(0).devolvido, 0);
        assertEquals(0, noAr.servidor.pedido(5001).linhas.get(1).devolvido, 0);
        assertEquals("D", noAr.servidor.pedido(5001).status);
        assertEquals("E", noAr.servidor.pedido(5002).status);
        // Items already downloaded are not fetched again. The sent ones are marked "E" locally,
        // while the open order's items keep no mark.
        assertEquals("itens nao baixados de novo", 2, new itemsDAO(tela).getAllVnd(5001, 101).size());
        for (itemDTO it : new itemsDAO(tela).getAllVnd(5001, 101)) {
            assertEquals("E", it.getITP_OBS());
        }
        assertNull(new itemsDAO(tela).getAllVnd(5002, 102).get(0).getITP_OBS());
    }

    @Test
    public void pedidoEncerradoSemDevolucaoNaoEAcertado() throws Exception {
        sincroniza();
        FrmVenda venda = Telas.abre(FrmVenda.class, null);
        // Row 1 is closed with no returns, and the test reads its items as BIA's order 5002. Such
        // an order is not sent: the server keeps "E" and the local mark stays "F".
        Telas.tocaLinha(venda.findViewById(R.frmVenda.lstPedido), 1, true);
        Telas.responde(Telas.SIM);

        sincroniza();
        assertEquals("ACERTOS NAO SINCRONIZADOS!  ", ShadowToast.getTextOfLatestToast());
        assertEquals("E", noAr.servidor.pedido(5002).status);
        assertEquals("F", new itemsDAO(venda).getAllVnd(5002, 102).get(0).getITP_OBS());
    }

    @Test
    public void zeraPedidosEVendedores() throws Exception {
        Sincro tela = sincroniza();
        tela = Telas.abre(Sincro.class, null);
        // Zerar pedidos removes orders and their items but keeps the three sellers. Limpar
        // vendedores then leaves one.
        Telas.aperta(tela, "Zerar pedidos");
        assertTrue(ShadowToast.showedToast("CADASTROS ZERADOS "));
        assertNull(new pedidosDAO(tela).getById(5001));
        assertEquals(0, new itemsDAO(tela).getAll(5001).size());
        assertEquals(3, new vendedorDAO(tela).getAll(0).size());

        Telas.aperta(tela, "Limpar vendedores");
        assertEquals(1, new vendedorDAO(tela).getAll(0).size());
    }

    /** A server on the FTP port that greets with the given reply and refuses every command. */
    static ServerSocket ftpQueRecusa(String saudacao) throws IOException {
        // Binds port 21 on loopback only, with a backlog of one, and accepts a single connection
        // from the app's FTP upload.
        ServerSocket s = new ServerSocket(21, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket c = s.accept()) {
                BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream()));
                Writer w = new OutputStreamWriter(c.getOutputStream());
                w.write(saudacao + "\r\n");
                w.flush();
                // Every command, the login included, gets 530 until the client closes the
                // connection.
                while (r.readLine() != null) {
                    w.write("530 Recusado\r\n");
                    w.flush();
                }
            } catch (IOException e) {
                // o app fechou a conexao
            }
        }).start();
        return s;
    }

    @Test
    public void envioRecusadoPeloFtpNaoEDadoComoFeito() throws Exception {
        Sincro tela = Telas.abre(Sincro.class, null);
        // try-with-resources closes the listener so the second case can bind port 21 again. A 530
        // greeting is refused before login, while a 220 greeting leads to a login that gets 530.
        try (ServerSocket s = ftpQueRecusa("530 Nao aceito")) {
            Telas.aperta(tela, "Enviar banco");
            assertEquals("Conexao recusada", ShadowToast.getTextOfLatestToast());
        }
        try (ServerSocket s = ftpQueRecusa("220 Pronto")) {
            Telas.aperta(tela, "Enviar banco");
            assertEquals("Login recusado", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void enviaOBancoPorFtp() throws Exception {
        File recebidos = pasta.newFolder("ftp");
        FtpStandIn ftp = new FtpStandIn(21, recebidos);
        ftp.start();
        try {
            Sincro tela = Telas.abre(Sincro.class, null);
            Telas.aperta(tela, "Enviar banco");
            assertTrue(ShadowToast.showedToast("Arquivo enviado com sucesso!"));
            File enviado = new File(recebidos, "127.0.0.1" + noAr.servidor.porta() + "_sacs_sacs.db");
            assertArrayEquals(Files.readAllBytes(tela.getDatabasePath("sacs.db").toPath()),
                    Files.readAllBytes(enviado.toPath()));
        } finally {
            // The server is stopped in finally so port 21 is free for later tests even if a check
            // fails.
            ftp.stop();
        }
    }
}
