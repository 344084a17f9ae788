/*
 * Tests the report-link extraction on its own, then the AwtRefIVA window on a local page that
 * holds the marker text and a link.
 */
package javafx.preprefiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;

import javafx.cumplimiento.TProcesaBrowser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AwtRefIVATest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void analizaHTMLGivesFirstLinkOrNull() {
        // The case-insensitive match finds "<A" with another attribute before href, and only the
        // first of the two links counts.
        assertEquals("reporte.pdf", TProcesaBrowser.analizaHTML("<p><A class=\"x\" href=\"reporte.pdf\">1</A> <a href=\"otro.pdf\">2</a>"));
        assertNull(TProcesaBrowser.analizaHTML("<p>Sin liga</p>"));
    }

    // No JCEF natives of this version are served but for amd64: elsewhere the browser cannot start
    @Test
    public void windowFindsReportLinkOnceLoaded() throws Exception {
        assumeTrue(System.getProperty("os.arch").equals("amd64"));
        File pagina = folder.newFile("pagina.html");
        Files.writeString(pagina.toPath(), "<html><body><p>REPORTE-IVA</p><a href=\"reportes/iva.pdf\">Reporte</a></body></html>");
        AwtRefIVA ventana = new AwtRefIVA(pagina.toURI().toString(), "REPORTE-IVA");
        // Polls every 100 ms, up to 600 times or about a minute, until the window sets the link.
        for (int i = 0; i < 600 && ventana.gLiga == null; i++)
            Thread.sleep(100);
        assertEquals("reportes/iva.pdf", ventana.gLiga);
        // Once the link is found, the browser must be shown and the loading label hidden.
        assertTrue(ventana.getBrowserUI().isVisible());
        assertFalse(ventana.getLblCargando().isVisible());
    }
}
