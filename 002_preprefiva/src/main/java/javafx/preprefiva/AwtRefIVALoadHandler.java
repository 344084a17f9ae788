package javafx.preprefiva;

import org.cef.browser.CefBrowser;
import org.cef.handler.CefLoadHandlerAdapter;

class AwtRefIVAClosure extends CefLoadHandlerAdapter {
    final AwtRefIVA owner;
    AwtRefIVAClosure(AwtRefIVA owner) {
        this.owner = owner;
    }
    // Once loading has finished, show the content and hide the loading indicator
    @Override
    public void onLoadingStateChange(CefBrowser browser, boolean isLoading, boolean canGoBack, boolean canGoForward) {
        if (!isLoading) {
            AwtRefIVA._access$2(owner).setVisible(true);
            AwtRefIVA._access$3(owner).setVisible(false);
            browser.getSource(owner.new HtmlParser());
        }
    }
}
