package javafx.preprefiva;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.Collections;

import javax.swing.JFrame;
import javax.swing.JLabel;

import javafx.cumplimiento.TProcesaBrowser;

import me.friwi.jcefmaven.CefAppBuilder;

import org.cef.CefClient;
import org.cef.callback.CefStringVisitor;

// A window with an embedded Chromium that finds the report's link in the pages it loads
class AwtRefIVA {
    String llaveReporte;
    boolean bReportDone;
    /**
     * Volatile so a thread other than the one running visit sees the link as soon as it is stored.
     */
    volatile String gLiga;
    private final JLabel lblCargando = new JLabel("Cargando...");
    private final Component browserUI;

    AwtRefIVA(String url, String llave) throws Exception {
        // Set before the browser is created, because visit reads the key once pages load, and
        // String.contains throws on a null key.
        llaveReporte = llave;
        // Chromium comes from the natives jar on the classpath, installed in the working folder: never downloaded
        CefAppBuilder builder = new CefAppBuilder();
        builder.setInstallDir(new File("jcef-bundle"));
        builder.setMirrors(Collections.emptyList());
        builder.getCefSettings().root_cache_path = new File("jcef-cache").getAbsolutePath();
        CefClient client = builder.build().createClient();
        client.addLoadHandler(new AwtRefIVALoadHandler(this));
        // Not hidden while loading: a windowed browser that is not shown is never created, so it would never load
        browserUI = client.createBrowser(url, false, false).getUIComponent();
        JFrame frame = new JFrame("Reporte");
        frame.add(lblCargando, BorderLayout.NORTH);
        frame.add(browserUI, BorderLayout.CENTER);
        frame.setSize(800, 600);
        // Closing the window ends the whole JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

    Component getBrowserUI() {
        return browserUI;
    }

    JLabel getLblCargando() {
        return lblCargando;
    }

    // args[0]: the page's URL; args[1]: the report key
    public static void main(String[] args) throws Exception {
        // main returns at once; the program keeps running because the shown frame keeps the AWT
        // event thread alive.
        new AwtRefIVA(args[0], args[1]);
    }

    public class HtmlParser implements CefStringVisitor {

        // Parses the page HTML only once, when it contains the report key
        public void visit(String html) {
            if (html.contains(llaveReporte) && !bReportDone) {
                gLiga = TProcesaBrowser.analizaHTML(html);
                System.out.println(gLiga);
                bReportDone = true;
            }
        }

    }
}
