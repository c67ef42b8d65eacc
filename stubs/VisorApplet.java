/*
 * Sustituto simple del Java plug-in del navegador que alojaba el applet en la pagina del SAT:
 * le da los <param> de la pagina, lo muestra en una ventana y, al cerrarla, imprime lo que
 * leia el script de la pagina. No es un navegador ni un plug-in.
 *
 * Uso: java -cp target/classes stubs/VisorApplet.java [NOMBRE=VALOR ...]
 *      (FECHA_ACTUAL, NUMERO_CONCEPTOS, TARJETA_TRIBUTARIA, RFC)
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import minetia.MinetiaAWT;

public class VisorApplet implements AppletStub {

    private final Map<String, String> parametros = new HashMap<String, String>();

    public static void main(String[] args) {
        VisorApplet visor = new VisorApplet();
        for (int cont1 = 0; cont1 < args.length; cont1++) {
            int igual = args[cont1].indexOf('=');
            if (igual > 0) {
                visor.parametros.put(args[cont1].substring(0, igual).toUpperCase(), args[cont1].substring(igual + 1));
            }
        }

        final MinetiaAWT applet = new MinetiaAWT();
        applet.setStub(visor);

        Frame frame = new Frame("Minetia");
        frame.add(applet);
        frame.setSize(1100, 720);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent ev) {
                System.out.println(applet.appEnviaCadOriginal());
                System.out.println(applet.appEnviaDatos());
                System.out.println(applet.appEnviaImpresion());
                System.out.println(applet.getXMLValue());
                System.exit(0);
            }
        });
        applet.init();
        applet.start();
        frame.setVisible(true);
    }

    public String getParameter(String name) {
        return parametros.get(name.toUpperCase());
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
