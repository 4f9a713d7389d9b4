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

/** Job 2 without a server: the seeded settings, and what Salvar refuses. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void mostraConfiguracaoERecusaEnderecoOuCodigoVazio() {
        Config tela = Telas.abre(Config.class, null);
        assertEquals("sales-server.example:8080/sacs", Telas.texto(tela, R.frmConfig.edturl));
        assertEquals("4", Telas.texto(tela, R.frmConfig.edtvend));
        assertTrue(((CheckBox) tela.findViewById(R.frmConfig.chqcon)).isChecked());
        assertFalse(((CheckBox) tela.findViewById(R.frmConfig.chqvisita)).isChecked());
        assertTrue(((RadioButton) tela.findViewById(R.frmConfig.pesq1)).isChecked());
        assertTrue(((RadioButton) tela.findViewById(R.frmConfig.desc3)).isChecked());

        Telas.digita(tela, R.frmConfig.edturl, " ");
        Telas.aperta(tela, "Salvar");
        assertTrue(ShadowToast.showedToast("Endereco IP / URL  Invalido!   "));

        Telas.digita(tela, R.frmConfig.edturl, "127.0.0.1:1/sacs");
        Telas.digita(tela, R.frmConfig.edtvend, "");
        Telas.aperta(tela, "Salvar");
        assertTrue(ShadowToast.showedToast("Cod Vendedor Invalido!   "));

        assertEquals("sales-server.example:8080/sacs", new configDAO(tela).getById(1).getIP());
    }
}
