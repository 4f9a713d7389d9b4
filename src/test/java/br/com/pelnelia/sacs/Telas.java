package br.com.pelnelia.sacs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import servidor.SalesServer;

/** What a person does on a screen: type, press a labelled button, tap a list row, answer a dialog. */
final class Telas {

    private Telas() {
    }

    static <T extends Activity> T abre(Class<T> tela, Intent intent) {
        T activity = Robolectric.buildActivity(tela, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the screen the given one started last, with the intent it was started with. */
    static <T extends Activity> T abreProxima(Activity de, Class<T> tela) {
        Intent intent = shadowOf(de).getNextStartedActivity();
        assertNotNull("nenhuma tela aberta", intent);
        assertEquals(tela.getName(), intent.getComponent().getClassName());
        return abre(tela, intent);
    }

    /** Hands what a finished screen set as its result back to the screen that opened it. */
    static void devolve(Activity para, Activity de) {
        shadowOf(para).receiveResult(new Intent(para, de.getClass()), shadowOf(de).getResultCode(),
                shadowOf(de).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Starts the sales stand-in on a free port and points the app at it through Config. */
    static SalesServer servidor() throws IOException {
        SalesServer servidor = new SalesServer(0, Paths.get("stubs", "dados.txt"));
        servidor.start();
        configura("127.0.0.1:" + servidor.porta() + "/sacs");
        return servidor;
    }

    /** Types the address in Config and saves, as a person does. */
    static void configura(String endereco) {
        Config config = abre(Config.class, null);
        digita(config, R.frmConfig.edturl, endereco);
        aperta(config, "Salvar");
    }

    /** The sales stand-in, up for the length of a test, the app pointed at it. */
    static class ServidorNoAr extends ExternalResource {
        SalesServer servidor;

        @Override
        protected void before() throws IOException {
            servidor = servidor();
        }

        @Override
        protected void after() {
            servidor.stop();
        }
    }

    /** An address where nothing listens. */
    static String semServidor() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return "127.0.0.1:" + s.getLocalPort() + "/sacs";
        }
    }

    static void digita(Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void aperta(Activity a, String rotulo) {
        Button b = botao(a.getWindow().getDecorView(), rotulo);
        assertNotNull("botao " + rotulo, b);
        b.performClick();
        ShadowLooper.idleMainLooper();
    }

    static Button botao(View v, String rotulo) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(rotulo)) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = botao(((ViewGroup) v).getChildAt(i), rotulo);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    static String dialogo() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void responde(int botao) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(botao).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tocaLinha(ListView lista, int linha, boolean longo) {
        View v = lista.getAdapter().getView(linha, null, lista);
        if (longo) {
            lista.getOnItemLongClickListener().onItemLongClick(lista, v, linha, linha);
        } else {
            lista.performItemClick(v, linha, linha);
        }
        ShadowLooper.idleMainLooper();
    }

    static final int SIM = DialogInterface.BUTTON_POSITIVE;
    static final int NAO = DialogInterface.BUTTON_NEGATIVE;
}
