package javafx.preprefiva;

import javafx.cumplimiento.TProcesaBrowser;

import org.cef.callback.CefStringVisitor;

class AwtRefIVA {
    public class HtmlParser implements CefStringVisitor {

        // Parses the page HTML only once, when it contains the report key
        public void visit(String arg0) {
            if ((arg0.contains(llaveReporte) && !bReportDone) ) {
                gLiga = TProcesaBrowser.analizaHTML(arg0);
                bReportDone = true;
            }
        }

    }
}
