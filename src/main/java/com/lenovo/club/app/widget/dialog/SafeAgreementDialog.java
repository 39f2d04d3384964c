/*
 * A modal agreement dialog that asks the user to agree to or decline a set of policy documents.
 * Its body takes one of two forms: an HTML fragment given through setDialogHtmlMsg, rendered in a
 * WebView whose link taps open in the in-app mall screen, or a text view built from string
 * resources with four clickable links. Title and HTML must be set before the dialog is first
 * shown, since initView reads them only once, in onCreate. The dialog cannot be cancelled by back
 * or an outside touch, so the user's choice reaches the caller only through
 * OnSafeAgreementClickListener, and the dialog never dismisses itself.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.lenovo.club.app.databinding.DialogSafeAgreementLayoutBinding;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class SafeAgreementDialog extends Dialog implements View.OnClickListener {
    private final static String TAG = "SafeAgreementDialog";

    private DialogSafeAgreementLayoutBinding mBinding;
    private String title;
    /**
     * Link colour, read in initView before the text links are built.
     */
    private int colorHref;
    /**
     * Full HTML document built by setDialogHtmlMsg. When it is non-null, initView picks the
     * WebView branch.
     */
    private String htmlMsg;

    private OnSafeAgreementClickListener listener;

    public SafeAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both cancel paths are disabled so the dialog only closes when a listener acts on agree
        // or cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mBinding = DialogSafeAgreementLayoutBinding.
                inflate(getLayoutInflater(),null,false);
        setContentView(mBinding.getRoot());
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        colorHref = getContext().getResources().getColor(R.color.color_safeagreement_agree);
        // The dialog takes four fifths of the screen width, for example 864 px on a 1080 px
        // screen.
        int width = (int) (TDevice.getScreenWidth(getContext()) * 4.0f / 5.0f);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        getWindow().setAttributes(lp);

        mBinding.dialogSafeCancel.setOnClickListener(this);
        mBinding.dialogSafeAgree.setOnClickListener(this);
        if (title != null) {
            mBinding.dialogSafeTitle.setText(title);
        }

        if (htmlMsg!=null){
            mBinding.safeMsg.setVisibility(View.GONE);
            mBinding.wvSafeMsg.setVisibility(View.VISIBLE);
            // Link taps inside the page are handled by the app instead of the WebView. Returning
            // true stops the WebView from loading the URL itself.
            mBinding.wvSafeMsg.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.debug(TAG,"click url: "+url);
                    UIHelper.showMall(getContext(),url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The WebView's content height is known only once the page has loaded, so the
                    // layout is asked to measure again.
                    mBinding.getRoot().requestLayout();
                    ApmNodeManager.INSTANCE.recordNodeEnd(1003, -999,
                            "com/lenovo/club/app/widget/dialog/SafeAgreementDialog$1", url,
                            "(Landroid/webkit/WebView;Ljava/lang/String;)V", this);
                }
            });
            // The HTML is sent as Base64 so that characters such as '#' or '%' in the markup are
            // not taken as URL syntax by loadData. UTF-8 bytes match the charset that is declared
            // in the MIME type.
            String data = Base64.encodeToString(htmlMsg.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
            mBinding.wvSafeMsg.loadData(data,"text/html; charset=utf-8","base64");
            JSHookAop.loadData(mBinding.wvSafeMsg, data, "text/html; charset=utf-8", "base64");
        }else{
            createMsgContent(mBinding.safeMsg);
            // LinkMovementMethod makes the anchor spans respond to taps. Long click is turned off
            // so a press on the text does not start selection.
            mBinding.safeMsg.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.safeMsg.setLongClickable(false);
        }
    }

    /**
     * Builds the message in a fixed order: the opening text in black, then links to terms of use,
     * privacy policy, software licence and child information safety in the link colour, then the
     * closing text in black. Each link is an HTML anchor turned into a span, so its URL travels
     * with the text.
     */
    private void createMsgContent(TextView textView) {
        String start = getContext().getResources().getString(R.string.tv_safe_agree_content_start);
        String privacyPolicy = getContext().getResources().getString(R.string.tv_privacy_policy);
        String termsOfUse = getContext().getResources().getString(R.string.tv_terms_of_use);
        String softwareAgreement = getContext().getResources().getString(R.string.tv_software_license_agreement);
        String childSafe = getContext().getResources().getString(R.string.tv_child_info_safe);
        String end = getContext().getResources().getString(R.string.tv_safe_agree_content_end);

        textView.append(SpanHelper.getSpannableStringColor(
                getContext().getResources().getColor(R.color.black),
                start));

        textView.append(SpanHelper.getSpannedFromHtml(getContext(), generateHtmlMsgWithURL(
                termsOfUse, UrlPath.ABOUT_APP_TERMS), colorHref));

        textView.append(SpanHelper.getSpannedFromHtml(getContext(), generateHtmlMsgWithURL(
                privacyPolicy, UrlPath.ABOUT_APP_PRIVACY), colorHref));

        textView.append(SpanHelper.getSpannedFromHtml(getContext(), generateHtmlMsgWithURL(
                softwareAgreement, UrlPath.ABOUT_APP_SOFTWARE), colorHref));

        textView.append(SpanHelper.getSpannedFromHtml(getContext(), generateHtmlMsgWithURL(
                childSafe, UrlPath.ABOUT_APP_CHILDSAFE), colorHref));

        textView.append(SpanHelper.getSpannableStringColor(
                getContext().getResources().getColor(R.color.black),
                end));
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog. The caller's listener decides what happens after
        // each choice.
        switch (v.getId()){
            case R.id.dialog_safe_agree:
                if (listener!=null)
                    listener.clickAgree();
                break;
            case R.id.dialog_safe_cancel:
                if (listener!=null)
                    listener.clickCancel();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnSafeAgreementClickListener(OnSafeAgreementClickListener l) {
        this.listener = l;
    }

    public interface OnSafeAgreementClickListener{
        void clickAgree();
        void clickCancel();
    }

    public void setDialogTitle(String title){
        this.title = title;
    }

    /**
     * Wraps a body fragment in a minimal HTML document. A call made after the dialog has been
     * shown has no effect on the display, because the body is rendered only in onCreate.
     */
    public void setDialogHtmlMsg(String htmlMsg){
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append("<!DOCTYPE html>\n");
        htmlBuilder.append("<html>\n");
        htmlBuilder.append("<body>\n");
        htmlBuilder.append(htmlMsg);
        htmlBuilder.append("\n</body>\n");
        htmlBuilder.append("</html>");
        this.htmlMsg = htmlBuilder.toString();
    }

    /**
     * Builds one anchor. For text "Terms" and url U it returns <a href="U">Terms</a>, inserting
     * both values as given.
     */
    public String generateHtmlMsgWithURL(String text, String url){
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("<a href=\"");
        sBuilder.append(url);
        sBuilder.append("\">");
        sBuilder.append(text);
        sBuilder.append("</a>");
        return sBuilder.toString();
    }


}
