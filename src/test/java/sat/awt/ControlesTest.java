/*
 * Unit tests for the SAT AWT controls, calling TextFieldSAT's listener methods directly with
 * synthetic key and focus events and checking the resulting text or whether the event was
 * consumed. Dialog tests pass an action and a button label to Pagina.responder, then check the
 * returned message and the dialog's result. The remaining tests cover canvas size fallbacks and
 * null handling in lists.
 */
package sat.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import minetia.Pagina;

public class ControlesTest {

    /**
     * The control rejects a character by consuming the event, so an unconsumed event means it was
     * accepted.
     */
    private static boolean aceptada(TextFieldSAT campo, char tecla) {
        KeyEvent ev = new KeyEvent(campo, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, tecla);
        campo.keyTyped(ev);
        return !ev.isConsumed();
    }

    /**
     * Formatting runs on focus loss, so the text is set first and FOCUS_LOST is delivered before
     * reading it back.
     */
    private static String alDejar(TextFieldSAT campo, String texto) {
        campo.setText(texto);
        campo.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
        return campo.getText();
    }

    /**
     * The release event carries only a key code, with no character.
     */
    private static void soltar(TextFieldSAT campo, String texto, int tecla) {
        campo.setText(texto);
        campo.keyReleased(new KeyEvent(campo, KeyEvent.KEY_RELEASED, 0, 0, tecla, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void formatoAlDejarElCampo() {
        TextFieldSAT mayusculas = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        mayusculas.setCharValues(new char[] {'A', 'B', 'C', ' '});
        // Letters are uppercased, the '1' is dropped and outer spaces are trimmed even though
        // space is allowed.
        assertEquals("ABC", alDejar(mayusculas, "  ab1c "));

        TextFieldSAT importe = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
        // Non-digits are removed and 1234567 is grouped in thousands with commas.
        assertEquals("1,234,567", alDejar(importe, "12a34$567"));
        assertEquals("", alDejar(importe, ""));

        TextFieldSAT fecha = new TextFieldSAT(TextFieldSAT.DATE_MODE);
        fecha.setDateFormat("dd/mm/aaaa");
        assertEquals("24/12/2026", alDejar(fecha, "24/12/2026x"));
        // Characters past the pattern are cut, but 31/02 is kept, so no calendar check is
        // expected.
        assertEquals("31/02/2026", alDejar(fecha, "31/02/2026"));
        // Releasing the key that completes the day or month appends the separator.
        soltar(fecha, "24", KeyEvent.VK_4);
        assertEquals("24/", fecha.getText());
        soltar(fecha, "24/12", KeyEvent.VK_2);
        assertEquals("24/12/", fecha.getText());
    }

    @Test
    public void filtroDeTeclas() {
        TextFieldSAT mayusculas = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        mayusculas.setCharValues(new char[] {'A', 'B'});
        mayusculas.setMaximumLength(3);
        KeyEvent ev = new KeyEvent(mayusculas, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a');
        mayusculas.keyTyped(ev);
        // The lowercase letter is rewritten in the event to uppercase and let through.
        assertEquals('A', ev.getKeyChar());
        assertFalse(ev.isConsumed());
        assertFalse(aceptada(mayusculas, '1'));
        mayusculas.setText("ABA");
        // At the maximum length of 3, further letters are refused but backspace passes.
        assertFalse(aceptada(mayusculas, 'B'));
        assertTrue(aceptada(mayusculas, '\b'));

        TextFieldSAT importe = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
        importe.setMaximumLength(14);
        assertTrue(aceptada(importe, '7'));
        // A typed comma is refused; grouping commas come only from focus-loss formatting.
        assertFalse(aceptada(importe, ','));

        TextFieldSAT fecha = new TextFieldSAT(TextFieldSAT.DATE_MODE);
        fecha.setDateFormat("mm/aaaa");
        fecha.setText("12/2026");
        // A date already filling mm/aaaa accepts no more digits.
        assertFalse(aceptada(fecha, '1'));
    }

    @Test
    public void creditos() throws Exception {
        final TextFieldSAT campo = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
        assertEquals("Ing. Luis Ram\u00edrez Torres [ESCOM-IPN]\nAn\u00e1lisis, dise\u00f1o y programaci\u00f3n",
            Pagina.responder(new Runnable() {
                public void run() {
                    // Releasing F7 while the field holds this text is expected to open a credits
                    // dialog, answered with Aceptar.
                    soltar(campo, "cookiemonster", KeyEvent.VK_F7);
                }
            }, "Aceptar"));
    }

    private static boolean confirmar(String respuesta, final int opcion) throws Exception {
        // The array lets the anonymous Runnable store the result, and starting at true makes a
        // false answer visible.
        final boolean[] resultado = {true};
        String texto = Pagina.responder(new Runnable() {
            public void run() {
                resultado[0] = OptionPaneSAT.showConfirmDialog(null, "Primera linea\nSegunda linea", "Titulo", opcion);
            }
        }, respuesta);
        assertEquals("Primera linea\nSegunda linea", texto);
        return resultado[0];
    }

    @Test
    public void respuestaDeConfirmacion() throws Exception {
        assertTrue(confirmar("Aceptar", OptionPaneSAT.OK_CANCEL_OPTION));
        assertFalse(confirmar("Cancelar", OptionPaneSAT.OK_CANCEL_OPTION));
        // A null answer must count as not confirmed.
        assertFalse(confirmar(null, OptionPaneSAT.OK_CANCEL_OPTION));
        assertTrue(confirmar("Si", OptionPaneSAT.YES_NO_OPTION));
        assertFalse(confirmar("No", OptionPaneSAT.YES_NO_OPTION));
    }

    @Test
    public void tamanoDelFondo() {
        CanvasSAT canvas = new CanvasSAT(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB));
        assertEquals(new Dimension(120, 80), canvas.getPreferredSize());
        assertEquals(new Dimension(120, 80), canvas.getMinimumSize());
        assertEquals(new Dimension(120, 80), canvas.getMaximumSize());
        canvas.setBackgroundImage(null);
        // Without an image, the preferred size falls back to 10 by 10.
        assertEquals(new Dimension(10, 10), canvas.getPreferredSize());
    }

    @Test
    public void listasSinNulos() {
        ComboBoxSAT combo = new ComboBoxSAT(new String[] {"A", null});
        // A null anywhere in the array leaves the combo empty, and the list likewise skips the
        // whole batch.
        assertEquals(0, combo.getItemCount());
        ListSAT lista = new ListSAT(new String[] {"A", "B"});
        assertEquals(2, lista.getItemCount());
        lista.addItems(new String[] {"C", null});
        assertEquals(2, lista.getItemCount());
    }
}
