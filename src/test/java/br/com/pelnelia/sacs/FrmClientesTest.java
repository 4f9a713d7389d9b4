/*
 * Exercises FrmClientes, the client form. An empty Incluir must show one toast per field and write
 * nothing, and a blank CEP blocks the save. Two complete saves create clients 1 and 2 in
 * clientesDAO, with their text changed as the checks below show.
 */
package br.com.pelnelia.sacs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.pelnelia.sacs.DAO.clientesDAO;
import br.com.pelnelia.sacs.DTO.clienteDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering a client. */
@RunWith(RobolectricTestRunner.class)
public class FrmClientesTest {

    /**
     * Fills all ten fields with valid lower-case values. RelatoriosTest reuses this to create a
     * client from relvenda.
     */
    static void preenche(FrmClientes tela, String nome) {
        Telas.digita(tela, R.FrmClientes.edtnome, nome);
        Telas.digita(tela, R.FrmClientes.edtende, "rua das flores, 10");
        Telas.digita(tela, R.FrmClientes.edtfone, "11 5555-0101");
        Telas.digita(tela, R.FrmClientes.edtcnpj, "123.456.789-00");
        Telas.digita(tela, R.FrmClientes.edtcidade, "santos");
        Telas.digita(tela, R.FrmClientes.edtuf, "sp");
        Telas.digita(tela, R.FrmClientes.edtcep, "11000-000");
        Telas.digita(tela, R.FrmClientes.edtbairro, "centro");
        Telas.digita(tela, R.FrmClientes.edtemail, "joana@exemplo.com");
        Telas.digita(tela, R.FrmClientes.edtie, "isento");
    }

    @Test
    public void recusaCamposVaziosEGravaNovoCliente() {
        FrmClientes tela = Telas.abre(FrmClientes.class, null);
        clientesDAO dao = new clientesDAO(tela);

        Telas.aperta(tela, "Incluir");
        for (String aviso : new String[]{"Cidade Invalido!", "UF Invalido!", "CEP Invalido!",
                "Bairro Invalido!", "E-mail Invalido!", "IE Invalido!", "Nome Cliente Invalido!",
                "Cnpj/Cpf Invalido!", "Fone Invalido!", "Endere\u0437o Invalido!"}) {
            assertTrue(aviso, ShadowToast.showedToast(aviso));
        }
        // getmaxId giving ID 0 means no client row was written.
        assertEquals(0, dao.getmaxId().get_ID());

        preenche(tela, "joana");
        // Every other field is valid, so only the blank CEP can stop this save.
        Telas.digita(tela, R.FrmClientes.edtcep, " ");
        Telas.aperta(tela, "Incluir");
        assertEquals(0, dao.getmaxId().get_ID());

        preenche(tela, "joana");
        Telas.aperta(tela, "Incluir");
        preenche(tela, "maria");
        Telas.aperta(tela, "Incluir");

        // The stored name is upper-cased and prefixed with "NOVO- ". The trade name keeps the
        // typed name in upper case without the prefix, and the status is "N".
        clienteDTO joana = dao.getById(1);
        assertEquals("NOVO- JOANA", joana.getCLN_NOME());
        assertEquals("JOANA", joana.getCLN_FANTASIA());
        assertEquals("SANTOS", joana.getCLN_CIDADE());
        assertEquals("N", joana.getCLN_STATUS());
        assertEquals("NOVO- MARIA", dao.getById(2).getCLN_NOME());
        // After a save the form is cleared and stays open. RelatoriosTest shows it closing instead
        // when it is opened from relvenda.
        assertEquals("", Telas.texto(tela, R.FrmClientes.edtnome));
        assertEquals("", Telas.texto(tela, R.FrmClientes.edtcidade));
        assertTrue(!tela.isFinishing());
    }
}
