/*
 * Shows a fixed-width dialog that cannot be dismissed by back or outside taps and asks the user to
 * confirm leaving, with two buttons whose clicks go to an OnBrowseExitClickListener. The message
 * comes from one of two sources. If setDialogHtmlMsg was called, the caller's HTML is wrapped in a
 * page and rendered in a WebView whose links open through UIHelper.showMall. Otherwise a TextView
 * is filled from string resources with four colored, clickable agreement links. Title and message
 * are read only once, in onCreate, so the setters must be called before the dialog is first shown.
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
import com.lenovo.club.app.databinding.DialogBrowseExitLayoutBinding;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class BrowseExitDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "BrowseExitDialog";
    private DialogBrowseExitLayoutBinding mBinding;
    private OnBrowseExitClickListener listener;
    /**
     * Holds the complete HTML page built by setDialogHtmlMsg; while it is null the resource-built
     * TextView message is used instead.
     */
    private String htmlMsg;
    private String title;
    /**
     * Link color for the resource-built message; initView reads it before it calls
     * createMsgContent, which depends on it.
     */
    private int colorHref;

    public BrowseExitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the back key and outside taps are ignored, so the only way forward is one of the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The binding is inflated without a parent; setContentView attaches its root as the dialog
        // content.
        mBinding = DialogBrowseExitLayoutBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        colorHref = getContext().getResources().getColor(R.color.color_safeagreement_agree);
        // The window is four fifths of the screen width, e.g. 1080 px gives 864 px.
        int dialogWindowWidth = (int) (TDevice.getScreenWidth(getContext()) * 4f / 5f);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dialogWindowWidth;
        getWindow().setAttributes(lp);
        mBinding.dialogExitAgree.setOnClickListener(this);
        mBinding.dialogExitNo.setOnClickListener(this);
        // When no title was set, the layout's default title text stays.
        if (title != null) {
            mBinding.dialogSafeTitle.setText(title);
        }

        if (htmlMsg != null) {
            mBinding.safeMsg.setVisibility(View.GONE);
            String localHtmlMsg = htmlMsg;
            mBinding.wvSafeMsg.setVisibility(View.VISIBLE);
            mBinding.wvSafeMsg.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.debug(TAG, "click url: " + url);
                    UIHelper.showMall(getContext(), url);
                    return true;
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Once the page has loaded, the root is laid out again so the dialog can adapt
                    // to the WebView's content height.
                    mBinding.getRoot().requestLayout();
                    ApmNodeManager.INSTANCE.recordNodeEnd(1003, -999,
                            "com/lenovo/club/app/widget/dialog/BrowseExitDialog$1", url,
                            "(Landroid/webkit/WebView;Ljava/lang/String;)V", this);
                }
            });
            // Base64 encoding lets loadData take the HTML unchanged, without escaping characters
            // such as '#' or '%'; NO_PADDING leaves off the trailing '=' characters.
            String data = Base64.encodeToString(localHtmlMsg.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
            mBinding.wvSafeMsg.loadData(data, "text/html; charset=utf-8", "base64");
            JSHookAop.loadData(mBinding.wvSafeMsg, data, "text/html; charset=utf-8", "base64");
        } else {
            // The links are clickable only because LinkMovementMethod is set; long click is turned
            // off on the text.
            createMsgContent(mBinding.safeMsg);
            mBinding.safeMsg.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.safeMsg.setLongClickable(false);
        }
    }

    /**
     * Appends, in order, the black intro text, the terms, privacy, software license and
     * child-safety links in colorHref, then the black closing text. The method appends to whatever
     * the view already holds, so a second call would repeat the whole message.
     */
    private void createMsgContent(TextView tvMsg) {
        String contentStart = getContext().getResources().getString(R.string.tv_browse_exit_tips_content);
        String privacyPolicy = getContext().getResources().getString(R.string.tv_privacy_policy);
        String termsOfUse = getContext().getResources().getString(R.string.tv_terms_of_use);
        String softwareLicenseAgreement = getContext().getResources().getString(R.string.tv_software_license_agreement);
        String childInfoSafe = getContext().getResources().getString(R.string.tv_child_info_safe);
        String contentEnd = getContext().getResources().getString(R.string.tv_browse_exit_tips_content_end);

        tvMsg.append(SpanHelper.getSpannableStringColor(Color.BLACK, contentStart));
        tvMsg.append(SpanHelper.getSpannedFromHtml(getContext(),
                generateHtmlMsgWithURL(termsOfUse, UrlPath.ABOUT_APP_TERMS), colorHref));
        tvMsg.append(SpanHelper.getSpannedFromHtml(getContext(),
                generateHtmlMsgWithURL(privacyPolicy, UrlPath.ABOUT_APP_PRIVACY), colorHref));
        tvMsg.append(SpanHelper.getSpannedFromHtml(getContext(),
                generateHtmlMsgWithURL(softwareLicenseAgreement, UrlPath.ABOUT_APP_SOFTWARE), colorHref));
        tvMsg.append(SpanHelper.getSpannedFromHtml(getContext(),
                generateHtmlMsgWithURL(childInfoSafe, UrlPath.ABOUT_APP_CHILDSAFE), colorHref));
        tvMsg.append(SpanHelper.getSpannableStringColor(Color.BLACK, contentEnd));
    }

    @Override
    public void onClick(View v) {
        // Each button calls only its matching listener method, and the dialog itself is not
        // dismissed here; with no listener set, a tap does nothing beyond tracking.
        switch (v.getId()) {
            case R.id.dialog_exit_agree:
                if (listener != null) {
                    listener.clickExit();
                }
                break;
            case R.id.dialog_exit_no:
                if (listener != null) {
                    listener.clickNo();
                }
                break;
        }
        // Runs for every click, whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setOnBrowseExitClickListener(OnBrowseExitClickListener listener) {
        this.listener = listener;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * The fragment is inserted between the body tags as given, without escaping, and the resulting
     * page replaces any previous message.
     */
    public void setDialogHtmlMsg(String htmlMsg) {
        this.htmlMsg = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<body>\n" +
                htmlMsg +
                "\n</body>\n" +
                "</html>";
    }

    /**
     * Builds an anchor tag with the url as its quoted href and textName as its label, both
     * inserted unescaped; e.g. ("Terms", "u") gives <a href="u">Terms</a>.
     */
    public String generateHtmlMsgWithURL(String textName, String url) {
        StringBuilder sb = new StringBuilder();
        sb.append("<a href=");
        sb.append("\"");
        sb.append(url);
        sb.append("\"");
        sb.append(">");
        sb.append(textName);
        sb.append("</a>");
        return sb.toString();
    }

    public interface OnBrowseExitClickListener {
        public void clickExit();
        public void clickNo();
    }
}
