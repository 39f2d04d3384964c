package host.ai;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A WebView that, like a device's, stays on its page when a "javascript:" url runs a script in it
 * (Robolectric's would take the script for the page's url); the scripts are recorded.
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {

    public final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url != null && url.startsWith("javascript:")) {
            scripts.add(url);
            return;
        }
        super.loadUrl(url, additionalHttpHeaders);
    }
}
