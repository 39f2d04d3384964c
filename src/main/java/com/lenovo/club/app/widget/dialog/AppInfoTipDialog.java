/*
 * Shows an agreement prompt whose body text embeds two tappable links, one to the software license
 * page and one to the privacy page, together with a remind checkbox and agree and exit buttons.
 * onCreate narrows the window to the space_360 dimension when the screen is wider, then inflates,
 * binds and wires the views. Agree and exit are passed to the listener registered through
 * setRemindOnClickListener, and agree also passes the checkbox state. Without a listener, either
 * button only dismisses; with one, the dialog stays open and closing it is left to the listener.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AppInfoTipDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_is_remind)
    TextView mTvIsRemind;
    @BindView(R.id.iv_agree)
    TextView mIvAgree;
    @BindView(R.id.iv_exit)
    TextView mIvExit;
    @BindView(R.id.tv_content)
    TextView mTvContent;


    private final int MSG_WHAT_FINIFH = 0;
    private final int MSG_WHAT_PROGRESS = 1;
    private final int MSG_WHAT_CANCEL = 2;
    private final int MSG_WHAT_FAIL = 3;
    private final int MSG_WHAT_START = 10;

    /*
     * 是否勾选提示
     */
    private boolean mIsRemind = false;

    private TipRemindOnClickListener mListener;

    public AppInfoTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // When the dimension is not narrower than the screen, the theme's own width is kept.
        int dialogWith = getContext().getResources().getDimensionPixelOffset(R.dimen.space_360);
        if (dialogWith < TDevice.getScreenWidth(getContext())) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = dialogWith;
            getWindow().setAttributes(params);
        }
        // The window width is set before the content is inflated; binding and wiring must follow
        // setContentView.
        setContentView(R.layout.dialog_app_info_tip_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvIsRemind.setOnClickListener(this);
        mIvAgree.setOnClickListener(this);
        mIvExit.setOnClickListener(this);
        mTvContent.setText(getContent());
        // The link movement method is needed for the clickable spans to receive taps. Turning off
        // long-click stops text selection from getting in the way of the links.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setLongClickable(false);

    }

    /**
     * Builds the text in this order: pre, license link, mid, privacy link, next. Each link span
     * covers its whole string, from 0 to its length, in declaration_color with no underline. Each
     * link opens its page through UIHelper.showMall and does not close the dialog.
     */
    private SpannableStringBuilder getContent(){
        String strPre = getContext().getResources().getString(R.string.tv_app_agree_content_pre);
        String strMid = getContext().getResources().getString(R.string.tv_app_agree_content_mid);
        String strNex = getContext().getResources().getString(R.string.tv_app_agree_content_nex);
        String strLicense = getContext().getResources().getString(R.string.tv_app_agree_content_license);
        String strPrivacy = getContext().getResources().getString(R.string.tv_app_agree_content_privacy);

        SpannableString sLicense = SpanHelper.getSpanClickableNoUnderLine(strLicense, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Dialog","strLicense");
                UIHelper.showMall(getContext() , UrlPath.ABOUT_APP_SOFTWARE_LICENSE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        } ,getContext().getResources().getColor(R.color.declaration_color), 0, strLicense.length());

        SpannableString sPrivacy = SpanHelper.getSpanClickableNoUnderLine(strPrivacy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Dialog","strPrivacy");
                UIHelper.showMall(getContext() , UrlPath.getAboutAppPrivacy());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        } ,getContext().getResources().getColor(R.color.declaration_color), 0, strPrivacy.length());

        SpannableStringBuilder spannableText = new SpannableStringBuilder();
        spannableText.append(strPre).append(sLicense).append(strMid).append(sPrivacy).append(strNex);
        return spannableText;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three handled ones fall through and are only auto-tracked.
        switch (v.getId()){
            case R.id.iv_agree:
                onOkClick();
                break;
            case R.id.iv_exit:
                onCancelClick();
                break;
            case R.id.tv_is_remind:
                switchRemindOptStatus();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Flips the flag and swaps the left drawable, so the checked icon always matches mIsRemind.
     * The flag starts false.
     */
    private void switchRemindOptStatus() {
        if(mIsRemind){
            mIsRemind = false;
            mTvIsRemind.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lenovoclub_ic_tip_uncheck, 0, 0, 0);
        }else{
            mIsRemind = true;
            mTvIsRemind.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lenovoclub_ic_tip_checked, 0, 0, 0);
        }
    }

    /**
     * 同意按钮点击
     */
    private void onOkClick(){
        // The dialog only closes itself when no listener is set; otherwise onOk decides.
        if(mListener==null){
            dismiss();
        }else{
            mListener.onOk(mIsRemind);
        }

    }

    /**
     * 退出按钮点击
     */
    private void onCancelClick(){
        if(mListener==null){
            dismiss();
        }else{
            mListener.onCancel();
        }

    }


    /**
     * Returns this so it can be chained on construction. The listener is read at click time, so it
     * can be set before or after show.
     */
    public AppInfoTipDialog setRemindOnClickListener(TipRemindOnClickListener listener){
        this.mListener = listener;
        return this;
    }



    /**
     * onOk receives whether the remind box was checked when agree was tapped.
     */
    public interface TipRemindOnClickListener{
        void onOk(boolean isRemind);
        void onCancel();
    }

}
