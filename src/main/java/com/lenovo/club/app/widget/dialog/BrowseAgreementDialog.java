/*
 * Shows an agreement prompt that cannot be cancelled. Its body is either caller-supplied HTML in a
 * WebView or built-in text with four policy links, and its three buttons are forwarded to a
 * listener. The title and the HTML must be set through the setters before the dialog is first
 * shown, because onCreate reads them only once, in initView. Links tapped in the WebView open
 * through UIHelper.showMall instead of navigating inside it, while links in the text view are
 * handled by LinkMovementMethod. The shown code never dismisses the dialog, so closing it is left
 * to the listener.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import butterknife.ButterKnife;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.databinding.DialogBrowseAgreementLayoutBinding;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class BrowseAgreementDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = BrowseAgreementDialog.class.getSimpleName();
    /**
     * Created in onCreate; null until the dialog is first shown.
     */
    private DialogBrowseAgreementLayoutBinding mBinding;
    private String htmlMsg;
    private String title;

    private OnBrowseAgreementClickListener listener;

    /**
     * Loaded at the start of initView, before createMsgContent uses it to colour the link spans.
     */
    private int colorHref;

    public BrowseAgreementDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps are both disabled, so the buttons are the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mBinding = DialogBrowseAgreementLayoutBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Public so callers can recompute the size later. The width is 4/5 of the screen width,
     * truncated: 1080 px gives 864.
     */
    public void resetParams() {
        float widthScreen = TDevice.getScreenWidth(getContext());
        int widthDialog = (int) (widthScreen * 4.0f / 5.0f);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = widthDialog;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        colorHref = getContext().getResources().getColor(R.color.color_safeagreement_agree);
        resetParams();
        mBinding.dialogSafeAgree.setOnClickListener(this);
        mBinding.dialogBrowse.setOnClickListener(this);
        mBinding.dialogCancel.setOnClickListener(this);
        if( title!=null){
            mBinding.dialogSafeTitle.setText(title);
        }
        // HTML mode hides the plain text view and shows the WebView; otherwise the built-in text
        // is used.
        if (htmlMsg != null) {
            mBinding.safeMsg.setVisibility(View.GONE);
            mBinding.wvSafeMsg.setVisibility(View.VISIBLE);

            mBinding.wvSafeMsg.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.debug(TAG, "click url: " + url);
                    UIHelper.showMall(getContext(), url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Asks for a new layout of the dialog root once the content has loaded, so the
                    // sizes are measured again.
                    mBinding.getRoot().requestLayout();
                    // Records the end of this page load for performance monitoring, tagged with
                    // the loaded url.
                    ApmNodeManager.INSTANCE.recordNodeEnd(1003,-999,"com/lenovo/club/app/widget/dialog/BrowseAgreementDialog$1",url,"(Landroid/webkit/WebView;Ljava/lang/String;)V",this);
                }
            });
            WebView loadHtmlMsg = mBinding.wvSafeMsg;
            // The markup is UTF-8 encoded and base64-encoded, so characters such as '#' or '%' are
            // not read as URL syntax by loadData.
            String data = Base64.encodeToString(this.htmlMsg.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
            loadHtmlMsg.loadData(data, "text/html; charset=utf-8", "base64");
            // The same arguments are passed to the JS hook helper after the load has started.
            JSHookAop.loadData(loadHtmlMsg, data, "text/html; charset=utf-8", "base64");
        } else {
            createMsgContent(mBinding.safeMsg);
            // LinkMovementMethod makes the anchor spans clickable, and long clicks are turned off
            // on the text view.
            mBinding.safeMsg.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.safeMsg.setLongClickable(false);
        }
    }

    private void createMsgContent(TextView view) {
        String tipsContent = getContext().getResources().getString(R.string.tv_browse_tips_content);
        String tvPrivacyPolicy = getContext().getResources().getString(R.string.tv_privacy_policy);
        String tvTermsOfUse = getContext().getResources().getString(R.string.tv_terms_of_use);
        String tvSoftwareLicense = getContext().getResources().getString(R.string.tv_software_license_agreement);
        String tvChildSafe = getContext().getResources().getString(R.string.tv_child_info_safe);
        String tipsContentEnd = getContext().getResources().getString(R.string.tv_browse_tips_content_end);
        // The append order fixes what is displayed: intro, terms, privacy, software licence, child
        // safety, then the closing text. Plain parts are black and links use colorHref.
        view.append(SpanHelper.getSpannableStringColor(Color.BLACK, tipsContent));
        view.append(SpanHelper.getSpannedFromHtml(getContext(), generateHtmlMsgWithURL(tvTermsOfUse, UrlPath.ABOUT_APP_TERMS), colorHref));
        view.append(SpanHelper.getSpannedFromHtml(getContext(), generateHtmlMsgWithURL(tvPrivacyPolicy, UrlPath.ABOUT_APP_PRIVACY), colorHref));
        view.append(SpanHelper.getSpannedFromHtml(getContext(), generateHtmlMsgWithURL(tvSoftwareLicense, UrlPath.ABOUT_APP_SOFTWARE), colorHref));
        view.append(SpanHelper.getSpannedFromHtml(getContext(), generateHtmlMsgWithURL(tvChildSafe, UrlPath.ABOUT_APP_CHILDSAFE), colorHref));
        view.append(SpanHelper.getSpannableStringColor(Color.BLACK, tipsContentEnd));
    }

    @Override
    public void onClick(View v) {
        // Each button only forwards to the listener; with no listener, a tap does nothing except
        // click tracking.
        switch (v.getId()) {
            case R.id.dialog_browse:
                if (listener != null) {
                    listener.clickBrowse();
                }
                break;
            case R.id.dialog_cancel:
                if (listener != null) {
                    listener.clickCancel();
                }
                break;
            case R.id.dialog_safe_agree:

                if (listener != null) {
                    listener.clickAgree();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnBrowseAgreementClickListener(OnBrowseAgreementClickListener listener) {
        this.listener = listener;
    }

    public void setDialogTitle( String title){
        this.title = title;
    }

    /**
     * Wraps the fragment in a minimal HTML document. msg is inserted as it is, and a null msg
     * becomes the text "null".
     */
    public void setDialogHtmlMsg(String msg) {
        this.htmlMsg = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<body>\n" + msg + "\n" +
                "</body>\n" +
                "</html>";
    }

    /**
     * Builds an anchor without escaping either argument: ("Terms", "u") gives <a
     * href="u">Terms</a>.
     */
    public String generateHtmlMsgWithURL(String key, String url) {
        return "<a href=\"" + url + "\">" + key + "</a>";
    }

    /**
     * clickAgree is fired by dialog_safe_agree, clickBrowse by dialog_browse and clickCancel by
     * dialog_cancel.
     */
    public interface OnBrowseAgreementClickListener {
        void clickBrowse();

        void clickCancel();
        void clickAgree();
    }
}
