/*
 * Customizes how a mall WebView handles browser-level events: popup windows, JavaScript alert,
 * confirm and prompt dialogs, page titles and full-screen video. A popup request is caught by a
 * throwaway WebView whose client sends the target URL to a new mall web page instead of rendering
 * it. Each JavaScript dialog is shown as a native AlertDialog that swallows every key. The confirm
 * and prompt variants settle the pending JsResult from their buttons, from cancellation, or from a
 * failed show. Full-screen video is hosted in a black container created on first use and placed on
 * the activity's decor view, and mCustomView tracks the view currently shown so that show and hide
 * stay paired.
 */
package com.lenovo.club.app.page.mallweb.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.club.app.page.mallweb.view.FullScreenView;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MyWebChromeClient extends WebChromeClient {
    private final static String TAG = MyWebChromeClient.class.getSimpleName();

    private Activity mActivity;
    /**
     * The video view currently in full screen, or null; onShowCustomView turns away a second view
     * while this is set.
     */
    private View mCustomView;
    private FullScreenView fullScreenView;//全屏时视频加载view
    private getTitleListener listener;
    /**
     * Set only by the two-argument constructor, and used by onHideCustomView to give focus back to
     * the page.
     */
    private WebView mWeb;

    /**
     * 自定义的WebChromeClient，由于某些Webview操作需要在WebChromeClient中进行处理，例如Alert等
     *
     * @param activity 当前activity的引用
     */
    public MyWebChromeClient(Activity activity, WebView web) {
        this(activity);
        mWeb = web;
    }

    public MyWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // 从resultMsg中拿到需要的url，直接跳转
        handleOpenNewWindow(view, resultMsg);
        // Returning true tells the WebView the window request is handled, which obliges this code
        // to deliver a WebView through resultMsg.
        return true;
    }

    /**
     * 出现新窗口的时候优化方案： 从resultMsg中拿到需要的url，直接跳转
     */
    private void handleOpenNewWindow(WebView view, Message resultMsg) {
        // The new WebView never displays anything; it only receives the popup's navigation so the
        // URL can be read in shouldOverrideUrlLoading.
        WebView newWebView = new WebView(view.getContext());
        WebSettings settings = newWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        newWebView.setWebViewClient(new MyWebViewClient(mActivity, null) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String targetUrl) {
                // URLs the base client does not claim are opened as a new mall page; either way
                // true is returned, so the throwaway view never loads the page itself.
                if (!super.shouldOverrideUrlLoading(view, targetUrl)) {
                    handleTargetUrl(targetUrl);
                }
                return true;
            }
        });
        // The message object is the WebViewTransport the engine waits on; setting the view and
        // sending the message lets the engine load the popup into it.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        // Destruction is deferred to the view's message queue, 100 ms later, instead of happening
        // inside this call while the transport has just been handed over.
        newWebView.postDelayed(newWebView::destroy, 100);
    }

    private void handleTargetUrl(String targetUrl) {
        Logger.debug(TAG, "onCreateWindow, targetUrl：" + targetUrl);
        UIHelper.openMallWeb(mActivity, targetUrl);
    }

    /**
     * 在JS调用alert函数时触发
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {

        // 构建一个Builder来显示网页中的对话框
        AlertDialog.Builder builder = DialogHelp
                .getMessageDialog(view.getContext(), message);

        // 拦截所有按键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning true for every key code, the search key included, consumes all key events,
            // so no key press reaches the dialog's default handling.
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    // 拦截不处理搜索键
                    return true;
                }
                return true;
            }
        });
        // With cancelable off, neither the back key nor a touch outside dismisses the dialog as a
        // cancel.
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();

        try {

            alertDialog.show();
        } catch (Exception e) {

        }

        // The result is confirmed right after show, not on a button click, so the page's alert
        // call returns at once without waiting for the user; a failed show is ignored and still
        // confirmed.
        result.confirm();
        return true;
    }

    /**
     * 在使用有JS跳转的链接，在离开该网页时触发（即跳转前会触发）
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message,
                                    JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * 在JS调用confirm函数时触发
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {

        // 构建一个builder来显示网页中的对话框
        AlertDialog.Builder builder = DialogHelp.getConfirmDialog(
                view.getContext(), message, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Settling the JsResult here makes the page's confirm call return true;
                        // the click is then reported to the analytics helper.
                        result.confirm();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }

                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling makes the page's confirm call return false.
                        result.cancel();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        // 对话框取消时同样通知网页取消
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                result.cancel();
            }
        });

        // 拦截所有按键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    // 拦截不处理搜索键
                    return true;
                }
                return true;
            }
        });
        AlertDialog dialog = builder.create();
        try {
            dialog.show();
        } catch (Exception e) {
            // If the dialog cannot be shown, cancelling makes confirm return false instead of
            // leaving the page blocked on an unsettled result.
            result.cancel();
        }
        // Returning true tells the WebView this client owns the dialog, so the engine shows none
        // of its own and waits for the JsResult.
        return true;
    }

    /**
     * 在JS调用prompt函数时触发
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder dlg = DialogHelp.getDialog(view.getContext());
        // Title and button labels are fixed strings, and the page's defaultValue pre-fills a
        // single-line field.
        dlg.setTitle("对话框").setMessage(message);
        final EditText et = new EditText(view.getContext());
        et.setSingleLine();
        et.setText(defaultValue);
        dlg.setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // The field text at click time becomes prompt's return value; for example,
                        // a field edited to "3" makes prompt return "3".
                        result.confirm(et.getText().toString());
                        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                    }

                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            // The cancel action sits on the neutral button slot, and cancelling makes the page's
            // prompt return null.
            public void onClick(DialogInterface dialog, int whichButton) {
                result.cancel();
                SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
            }
        });

        // 对话框取消时同样通知网页取消
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });

        // 拦截所有按键
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    // 拦截不处理搜索键
                    return true;
                }
                return true;
            }
        });

        AlertDialog dialog = dlg.create();
        try {
            dialog.show();
        } catch (Exception e) {
            // As with confirm, a failed show settles the prompt as cancelled so the page is not
            // left waiting.
            result.cancel();
        }

        return true;
    }

    /**
     * 监听网页加载进度
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    public void setWebTitleListener(getTitleListener listener) {
        this.listener = listener;
    }

    /**
     * 获取WebView的icon
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    /**
     * 获取web页中的title用来设置自己届面中的title
     */

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Requires setWebTitleListener to have been called before the first title arrives, since
        // the listener is used directly.
        listener.showTitle(title);
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    /**
     * 全屏时视频加载view
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);

        if (mActivity == null) {
            return;
        }
        // Hides the status bar through the window's full-screen flag, which onHideCustomView
        // clears.
        mActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Only one custom view at a time: while one is showing, the new one is dismissed through
        // its callback.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        } else {
            mCustomView = view;
        }
        // The container is created and attached to the decor view, cast to FrameLayout, only once;
        // later videos reuse it by toggling its visibility.
        if (fullScreenView == null) {
            fullScreenView = new FullScreenView(mActivity);
            fullScreenView.setBackgroundColor(Color.parseColor("#000000"));
            FrameLayout decor = (FrameLayout) mActivity.getWindow()
                    .getDecorView();
            decor.addView(fullScreenView);
        }
        fullScreenView.setVisibility(View.VISIBLE);
        fullScreenView.addView(mCustomView);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (mActivity == null) {
            return;
        }
        mActivity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hiding the container instead of removing it keeps it attached for the next
        // onShowCustomView.
        fullScreenView.setVisibility(View.GONE);

        // Focus is cleared and requested again on a later UI pass, after the container is hidden,
        // so the page WebView holds focus once more.
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                mWeb.clearFocus();
                mWeb.requestFocus();
            }
        });


        // Skips removal when no view is tracked; clearing mCustomView afterwards is what lets the
        // next onShowCustomView accept a view.
        if (mCustomView == null) {
            return;
        }
        fullScreenView.removeView(mCustomView);
        mCustomView = null;
    }

    /**
     * Callback for the host screen; only showTitle is called from this class.
     */
    public interface getTitleListener {

        void showTitle(String title);

        void hideLoadingView(int status);
    }

}
