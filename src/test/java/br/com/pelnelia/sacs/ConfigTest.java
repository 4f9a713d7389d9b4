/*
 * Drives the Config settings screen through the Telas helpers and checks what the form shows
 * against what configDAO stores in record 1. The first test reads the seeded values and shows that
 * a refused Salvar writes nothing. The second saves while a SalesServer runs, reopens the form to
 * read the values back, and then points the app at an address where no server answers.
 */
package br.com.pelnelia.sacs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RadioButton;

import br.com.pelnelia.sacs.DAO.configDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import servidor.SalesServer;

/** The seeded settings, what Salvar refuses, and saving against the sales stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void mostraConfiguracaoERecusaEnderecoOuCodigoVazio() {
        // The seeded record is expected to show seller code 4, the connection box ticked, the
        // visit box clear, and the pesq1 and desc3 options chosen.
        Config tela = Telas.abre(Config.class, null);
        assertEquals("sales-server.example:8080/sacs", Telas.texto(tela, R.frmConfig.edturl));
        assertEquals("4", Telas.texto(tela, R.frmConfig.edtvend));
        assertTrue(((CheckBox) tela.findViewById(R.frmConfig.chqcon)).isChecked());
        assertFalse(((CheckBox) tela.findViewById(R.frmConfig.chqvisita)).isChecked());
        assertTrue(((RadioButton) tela.findViewById(R.frmConfig.pesq1)).isChecked());
        assertTrue(((RadioButton) tela.findViewById(R.frmConfig.desc3)).isChecked());

        // A single space is refused like an empty address, so the address check must ignore
        // blanks.
        Telas.digita(tela, R.frmConfig.edturl, " ");
        Telas.aperta(tela, "Salvar");
        assertTrue(ShadowToast.showedToast("Endereco IP / URL  Invalido!   "));

        Telas.digita(tela, R.frmConfig.edturl, "127.0.0.1:1/sacs");
        // The address is now acceptable, so only the emptied seller code can cause this second
        // refusal.
        Telas.digita(tela, R.frmConfig.edtvend, "");
        Telas.aperta(tela, "Salvar");
        assertTrue(ShadowToast.showedToast("Cod Vendedor Invalido!   "));

        // Neither refused Salvar may have written anything, so record 1 still holds the seeded
        // address.
        assertEquals("sales-server.example:8080/sacs", new configDAO(tela).getById(1).getIP());
    }

    @Test
    public void salvaComOServidorNoArERecusaSemServidor() throws Exception {
        // The server is stopped in the finally block, so its port is freed even when an assertion
        // fails.
        SalesServer servidor = Telas.servidor();
        try {
            Config tela = Telas.abre(Config.class, null);
            ((CheckBox) tela.findViewById(R.frmConfig.chqcon)).setChecked(false);
            ((CheckBox) tela.findViewById(R.frmConfig.chqvisita)).setChecked(true);
            ((RadioButton) tela.findViewById(R.frmConfig.pesq2)).setChecked(true);
            ((RadioButton) tela.findViewById(R.frmConfig.desc1)).setChecked(true);
            Telas.aperta(tela, "Salvar");
            assertTrue(ShadowToast.showedToast("Salvo com Sucesso!   "));

            // Reopening proves the choices were stored and not just left on screen. The address
            // was never typed in this test, yet the reopened form is expected to hold the running
            // server's port.
            tela = Telas.abre(Config.class, null);
            String endereco = "127.0.0.1:" + servidor.porta() + "/sacs";
            assertEquals(endereco, Telas.texto(tela, R.frmConfig.edturl));
            assertFalse(((CheckBox) tela.findViewById(R.frmConfig.chqcon)).isChecked());
            assertTrue(((CheckBox) tela.findViewById(R.frmConfig.chqvisita)).isChecked());
            assertTrue(((RadioButton) tela.findViewById(R.frmConfig.pesq2)).isChecked());
            assertTrue(((RadioButton) tela.findViewById(R.frmConfig.desc1)).isChecked());
            // After a save with the server up, record 1 carries the representative's name, and
            // FrmVenda builds its title from it.
            assertEquals("MARIA REPRESENTANTE", new configDAO(tela).getById(1).get_NOME_REPRE());
            assertEquals("Acertos Rep.: MARIA REPRESENTANTE",
                    Telas.abre(FrmVenda.class, null).getTitle().toString());

            // With no server answering, the save is refused with a toast and record 1 keeps the
            // address stored before.
            Telas.configura(Telas.semServidor());
            assertTrue(ShadowToast.showedToast("ERRO SERVIDOR FORA DO AR!   "));
            assertEquals(endereco, new configDAO(tela).getById(1).getIP());
        } finally {
            servidor.stop();
        }
    }
}
