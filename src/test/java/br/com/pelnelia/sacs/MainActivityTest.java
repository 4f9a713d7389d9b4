/*
 * Opens MainActivity, prints its title and button labels to standard output, and checks that it
 * has four buttons that each start the expected screen.
 */
package br.com.pelnelia.sacs;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric launches MainActivity and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void telaPrincipalAbreCadaTela() {
        MainActivity main = Telas.abre(MainActivity.class, null);
        System.out.println("Tela principal: " + main.getTitle());
        // The content's first child is expected to hold the buttons as its direct children.
        android.view.ViewGroup tela = main.findViewById(android.R.id.content);
        android.view.ViewGroup botoes = (android.view.ViewGroup) tela.getChildAt(0);
        for (int i = 0; i < botoes.getChildCount(); i++) {
            System.out.println("  [" + ((Button) botoes.getChildAt(i)).getText() + "]");
        }
        assertEquals(4, botoes.getChildCount());
        assertEquals("Sacs MEMORIA Info. V.1", main.getTitle().toString());

        Telas.aperta(main, "Acertos");
        Telas.abreProxima(main, FrmVenda.class);
        Telas.aperta(main, "Clientes");
        Telas.abreProxima(main, FrmClientes.class);
        Telas.aperta(main, "Configura\u00e7\u00f5es");
        Telas.abreProxima(main, Config.class);
        // Sincronia is checked only through the next started intent, without bringing Sincro up.
        // SincroTest shows that opening Sincro contacts the sales server at once.
        Telas.aperta(main, "Sincronia");
        assertEquals(Sincro.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
