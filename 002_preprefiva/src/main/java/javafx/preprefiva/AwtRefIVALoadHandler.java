/*
 * Reacts to each finished load of the embedded browser by showing the page, hiding the loading
 * label and passing the page source to the owner's HtmlParser.
 */
package javafx.preprefiva;

import org.cef.browser.CefBrowser;
import org.cef.handler.CefLoadHandlerAdapter;

class AwtRefIVALoadHandler extends CefLoadHandlerAdapter {
    final AwtRefIVA owner;
    AwtRefIVALoadHandler(AwtRefIVA owner) {
        this.owner = owner;
    }
    // Once loading has finished, show the content and hide the loading indicator
    @Override
    public void onLoadingStateChange(CefBrowser browser, boolean isLoading, boolean canGoBack, boolean canGoForward) {
        if (!isLoading) {
            owner.getBrowserUI().setVisible(true);
            owner.getLblCargando().setVisible(false);
            // This runs on every finished load, and HtmlParser's flag keeps only the first page
            // that contains the key.
            browser.getSource(owner.new HtmlParser());
        }
    }
}
