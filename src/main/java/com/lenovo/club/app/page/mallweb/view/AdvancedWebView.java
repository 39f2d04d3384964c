/*
 * Extends the platform web view so the page's code can take chrome events without losing this
 * view's file upload and geolocation handling. Every constructor runs init, which installs the
 * inner ChromeClient. The overridden setWebChromeClient only stores the caller's client, and
 * ChromeClient forwards to it. A file upload spans two calls: onShowFileChooser stores the page's
 * callback and starts the chooser, and the host must then pass its activity result to
 * onActivityResult. onDestroy detaches and destroys the view, which must not be used afterwards.
 */
package com.lenovo.club.app.page.mallweb.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lenovo.club.app.page.goods.widget.DetailCallback;

/**
 * The app's web view: geolocation switch, file upload through the page's file chooser
 * (results come back through {@link #onActivityResult}), downloads and clean-up.
 */
public class AdvancedWebView extends WebView {

    /**
     * Marks the chooser's result. onActivityResult ignores every other code, so the host can
     * forward all of its results here.
     */
    protected static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * This field is only stored and returned; nothing in this view calls it.
     */
    private DetailCallback mDetailCallback;
    private WebChromeClient mCustomWebChromeClient;
    /**
     * The page's pending file callback. It is set while a chooser is open and cleared once
     * answered, so at most one is held.
     */
    private ValueCallback<Uri[]> mFileUploadCallback;
    private boolean mGeolocationEnabled;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This goes through super because the overridden setter only stores a client; calling that
     * setter would leave the platform with no chrome client.
     */
    private void init() {
        super.setWebChromeClient(new ChromeClient());
    }

    public DetailCallback getDetailCallback() {
        return mDetailCallback;
    }

    public void setDetailCallback(DetailCallback detailCallback) {
        mDetailCallback = detailCallback;
    }

    /**
     * Enabling also turns JavaScript on and points the geolocation database at the app's files
     * directory. Disabling only turns geolocation off and leaves JavaScript as it was.
     */
    public void setGeolocationEnabled(boolean enabled) {
        mGeolocationEnabled = enabled;
        if (enabled) {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setGeolocationDatabasePath(getContext().getFilesDir().getPath());
        }
        getSettings().setGeolocationEnabled(enabled);
    }

    /**
     * The installed ChromeClient stays in place. The given client is kept for forwarding, and null
     * restores the default handling.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mCustomWebChromeClient = client;
    }

    /**
     * Returns the stored client rather than the ChromeClient actually installed.
     */
    @Override
    public WebChromeClient getWebChromeClient() {
        return mCustomWebChromeClient;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || mFileUploadCallback == null) {
            return;
        }
        // The result stays null on cancel or when no data came back. The callback treats null as
        // no file chosen.
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // A multiple pick arrives as ClipData, so three picked images give an array of three
            // uris in pick order. A single pick arrives as the intent's data instead.
            if (intent.getClipData() != null) {
                int count = intent.getClipData().getItemCount();
                result = new Uri[count];
                for (int i = 0; i < count; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        // The callback is answered once and then dropped, so a second result with the same code is
        // ignored by the check above.
        mFileUploadCallback.onReceiveValue(result);
        mFileUploadCallback = null;
    }

    public void onDestroy() {
        // The cast can fail when the parent is not a ViewGroup. Any exception here is swallowed so
        // the destroy steps below still run.
        try {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
        } catch (Exception ignored) {
        }
        stopLoading();
        removeAllViews();
        destroy();
    }

    /**
     * Hands a file to the system download manager; it lands in the public Downloads folder.
     */
    public static boolean handleDownload(Context context, String fromUrl, String toFilename) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return false;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fromUrl));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFilename);
        try {
            dm.enqueue(request);
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Unwraps contexts until it meets an Activity. A theme wrapper around an activity yields that
     * activity; the application context yields null, and the chooser is then refused.
     */
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Passes every call to the client the page set, and opens the file chooser when it does not. */
    private class ChromeClient extends WebChromeClient {
        /**
         * The page's client is checked on each call, so a client set or cleared later takes effect
         * at once.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mCustomWebChromeClient != null) mCustomWebChromeClient.onProgressChanged(view, newProgress);
            else super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mCustomWebChromeClient != null) mCustomWebChromeClient.onReceivedTitle(view, title);
            else super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (mCustomWebChromeClient != null) mCustomWebChromeClient.onReceivedIcon(view, icon);
            else super.onReceivedIcon(view, icon);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (mCustomWebChromeClient != null) mCustomWebChromeClient.onShowCustomView(view, callback);
            else super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            if (mCustomWebChromeClient != null) mCustomWebChromeClient.onHideCustomView();
            else super.onHideCustomView();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            if (mCustomWebChromeClient != null) return mCustomWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onCloseWindow(WebView window) {
            if (mCustomWebChromeClient != null) mCustomWebChromeClient.onCloseWindow(window);
            else super.onCloseWindow(window);
        }

        /**
         * For the JavaScript dialogs the page's client's answer is returned unchanged. If that
         * client returns true, it must confirm or cancel the result itself.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (mCustomWebChromeClient != null) return mCustomWebChromeClient.onJsAlert(view, url, message, result);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (mCustomWebChromeClient != null) return mCustomWebChromeClient.onJsConfirm(view, url, message, result);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (mCustomWebChromeClient != null) return mCustomWebChromeClient.onJsPrompt(view, url, message, defaultValue, result);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            if (mCustomWebChromeClient != null) return mCustomWebChromeClient.onJsBeforeUnload(view, url, message, result);
            return super.onJsBeforeUnload(view, url, message, result);
        }

        /**
         * With no page client, the prompt is answered from mGeolocationEnabled. Retain is false,
         * so the answer is not remembered and the page is asked again next time.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (mCustomWebChromeClient != null) mCustomWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            else callback.invoke(origin, mGeolocationEnabled, false);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (mCustomWebChromeClient != null) mCustomWebChromeClient.onPermissionRequest(request);
            else super.onPermissionRequest(request);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A page client that returns true has taken the callback. A client that returns false,
            // or no client at all, falls through to the built-in chooser.
            if (mCustomWebChromeClient != null
                    && mCustomWebChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
                return true;
            }
            Activity activity = findActivity();
            if (activity == null) {
                return false;
            }
            // A callback left from an earlier chooser is answered with null first, closing that
            // request as cancelled before the new one is stored.
            if (mFileUploadCallback != null) {
                mFileUploadCallback.onReceiveValue(null);
            }
            mFileUploadCallback = filePathCallback;
            try {
                // The page's chooser parameters build the intent, so its accept types carry over.
                // The result comes back through the host's onActivityResult.
                activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_PICKER);
            } catch (ActivityNotFoundException e) {
                // When no app can handle the intent, the stored callback is cleared and false
                // tells the page that no chooser was shown.
                mFileUploadCallback = null;
                return false;
            }
            return true;
        }
    }
}
