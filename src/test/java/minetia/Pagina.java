/*
 * Hosts the applet in a test window and acts like a person using its controls. The constructor
 * builds the parameter map, attaches itself as the applet's stub, shows the frame and runs init.
 * Tests then reach the applet's private controls by field name through campo. The helpers set a
 * control's state and dispatch the event that a real click, keystroke or selection would raise.
 * responder runs an action on its own thread, finds the modal OptionPaneSAT it opens, reads the
 * dialog's labels and answers it.
 */
package minetia;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import sat.awt.OptionPaneSAT;
import sat.awt.TextFieldSAT;

/**
 * La parte de la pagina que aloja el applet en las pruebas: sus parametros, la ventana,
 * y las acciones de una persona sobre los controles (con los eventos que disparan).
 */
public class Pagina implements AppletStub {

    /**
     * The applet under test; tests may call its methods directly, and every helper below reads its
     * private fields.
     */
    public final MinetiaAWT applet = new MinetiaAWT();
    private final Frame frame = new Frame("Minetia");
    /**
     * Filled once by the constructor and read by getParameter.
     */
    private final Map<String, String> parametros = new HashMap<String, String>();

    public Pagina(String... nombreValor) throws Exception {
        for (String parametro : nombreValor) {
            // Splits each argument at its first '=', so "a=b=c" maps "a" to "b=c". An argument
            // with no '=' throws StringIndexOutOfBoundsException. A repeated name keeps its last
            // value.
            parametros.put(parametro.substring(0, parametro.indexOf('=')), parametro.substring(parametro.indexOf('=') + 1));
        }
        // The stub must be set before init so that getParameter calls made during init reach the
        // parameter map.
        applet.setStub(this);
        frame.add(applet);
        frame.setSize(1100, 720);
        frame.setVisible(true);
        applet.init();
        frame.validate();
        // Polls for up to 100 × 50 ms, about 5 seconds, until the applet is on screen. If it never
        // shows, the constructor returns anyway without an error.
        for (int cont1 = 0; cont1 < 100 && !applet.isShowing(); cont1++) {
            Thread.sleep(50);
        }
    }

    public void cerrar() {
        frame.dispose();
    }

    @SuppressWarnings("unchecked")
    public <T> T campo(String nombre) throws Exception {
        // getDeclaredField only sees fields declared in MinetiaAWT itself, not inherited ones, and
        // throws NoSuchFieldException for an unknown name.
        Field field = MinetiaAWT.class.getDeclaredField(nombre);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong type only fails with ClassCastException where the
        // caller assigns the result.
        return (T) field.get(applet);
    }

    public void pulsar(String boton) throws Exception {
        Button button = campo(boton);
        // Dispatches on the calling thread, with the button label as the action command, so the
        // applet's listeners run before this returns.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
    }

    /** Escribe el texto, suelta la ultima tecla y deja el campo (el campo da su formato). */
    public void escribir(String campo, String texto) throws Exception {
        TextFieldSAT textField = campo(campo);
        textField.setText(texto);
        // The key character is the last character typed; empty text sends CHAR_UNDEFINED, because
        // charAt would fail on an empty string.
        textField.dispatchEvent(new KeyEvent(textField, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                                             KeyEvent.VK_UNDEFINED, texto.length() > 0 ? texto.charAt(texto.length() - 1) : KeyEvent.CHAR_UNDEFINED));
        // focusLost is called directly rather than through a real focus change, so the field's
        // formatting runs even though it never had focus.
        textField.focusLost(new FocusEvent(textField, FocusEvent.FOCUS_LOST));
    }

    public String texto(String campo) throws Exception {
        return ((TextFieldSAT) campo(campo)).getText();
    }

    public void elegir(String campo, String elemento) throws Exception {
        Choice choice = campo(campo);
        choice.select(elemento);
        // The event carries the requested text even if select found no matching item.
        choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, elemento, ItemEvent.SELECTED));
    }

    public void marcar(String campo) throws Exception {
        Checkbox checkbox = campo(campo);
        // Only ever checks the box; there is no helper here that unchecks it.
        checkbox.setState(true);
        checkbox.dispatchEvent(new ItemEvent(checkbox, ItemEvent.ITEM_STATE_CHANGED, checkbox.getLabel(), ItemEvent.SELECTED));
    }

    public String[] elementos(String campo) throws Exception {
        Choice choice = campo(campo);
        String[] elementos = new String[choice.getItemCount()];
        for (int cont1 = 0; cont1 < elementos.length; cont1++) {
            elementos[cont1] = choice.getItem(cont1);
        }
        return elementos;
    }

    /** Pulsa el boton de la forma y responde el dialogo que abre; regresa su texto. */
    public String pulsarYResponder(final String boton, String respuesta) throws Exception {
        // Runnable.run cannot throw checked exceptions, so failures are wrapped in
        // RuntimeException and surface on the background thread, not in the test.
        return responder(new Runnable() {
            public void run() {
                try {
                    pulsar(boton);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        }, respuesta);
    }

    /**
     * Ejecuta la accion, espera el dialogo modal que abre, lee sus etiquetas y pulsa el boton
     * indicado (null: cierra la ventana). Regresa el texto del dialogo.
     */
    public static String responder(Runnable accion, String respuesta) throws Exception {
        // A modal dialog blocks the thread that opens it, so the action must run on its own thread
        // while this one looks for the dialog.
        Thread hilo = new Thread(accion);
        hilo.start();
        OptionPaneSAT dialogo = null;
        // Polls up to 200 × 25 ms, about 5 seconds. If several OptionPaneSAT windows are showing,
        // the last one in Window.getWindows() is taken.
        for (int cont1 = 0; cont1 < 200 && dialogo == null; cont1++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof OptionPaneSAT && window.isShowing()) {
                    dialogo = (OptionPaneSAT) window;
                }
            }
            Thread.sleep(25);
        }
        if (dialogo == null) {
            hilo.join(5000);
            throw new AssertionError("No se mostro ningun dialogo");
        }
        StringBuilder texto = new StringBuilder();
        // Fills texto with the dialog's label lines and returns the button whose label equals
        // respuesta. If no button matches, it returns null and the dispatch below throws
        // NullPointerException.
        Button boton = leer(dialogo, texto, respuesta);
        if (respuesta == null) {
            dialogo.dispatchEvent(new WindowEvent(dialogo, WindowEvent.WINDOW_CLOSING));
        } else {
            boton.dispatchEvent(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, respuesta));
        }
        // Waits up to 5 seconds for the action to finish after the dialog closes; whether it
        // actually finished is not checked.
        hilo.join(5000);
        return texto.toString();
    }

    /**
     * Walks the component tree depth first. Labels with non-blank text are joined with "\n" in
     * on-screen order, and labels with blank text are skipped. When several buttons match, the
     * last one found wins, and a match inside a nested container replaces an earlier one.
     */
    private static Button leer(Container container, StringBuilder texto, String respuesta) {
        Button boton = null;
        for (Component component : container.getComponents()) {
            if (component instanceof Label && ((Label) component).getText().trim().length() > 0) {
                texto.append(texto.length() > 0 ? "\n" : "").append(((Label) component).getText());
            } else if (component instanceof Button && ((Button) component).getLabel().equals(respuesta)) {
                boton = (Button) component;
            } else if (component instanceof Container) {
                Button encontrado = leer((Container) component, texto, respuesta);
                boton = encontrado != null ? encontrado : boton;
            }
        }
        return boton;
    }

    public String getParameter(String name) {
        // Returns null for any name not passed to the constructor.
        return parametros.get(name);
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return null;
    }

    public URL getCodeBase() {
        return null;
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
    }
}
