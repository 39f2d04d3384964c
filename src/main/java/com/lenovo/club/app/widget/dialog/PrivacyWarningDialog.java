/*
 * Shows a centered, fixed-width notice with terms-of-use and privacy-policy links and two buttons.
 * The constructor inflates the layout, fills the tips text through StringTools.getLoginPageTips
 * and registers itself as the click listener for all four clickable views. onCreate then makes the
 * dialog cancelable, including on outside touches, and sets its width from a dimension resource.
 * Tapping a link opens its page through UIHelper.showMall and leaves the dialog showing. The left
 * and right buttons dismiss it first, then notify the optional OnListener. Callers can replace the
 * tips and button labels after construction.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PrivacyWarningDialog extends CommonDialog implements View.OnClickListener {

    private String content;

    private Context context;
    private Bundle bundle;

    private View contentView;

    private TextView mTvTips;
    private TextView mTvUseLegal;
    private TextView mTvPrivacyProtocol;
    private TextView mCancel;
    private TextView mConfirm;

    private OnListener listener;

    public PrivacyWarningDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public PrivacyWarningDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    private PrivacyWarningDialog(Context context, int themeResId, Bundle bundle) {
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        contentView = getLayoutInflater().inflate(R.layout.dialog_privacy_warning, null);
        mTvTips = contentView.findViewById(R.id.tv_tips);
        mTvUseLegal = contentView.findViewById(R.id.tv_use_legal);
        mTvPrivacyProtocol = contentView.findViewById(R.id.tv_privacy_protocol);
        mCancel = contentView.findViewById(R.id.tv_cancel);
        mConfirm = contentView.findViewById(R.id.tv_confirm);
        setContent(contentView, 0);
        // Writes the default tips at construction; editTipsContent later rewrites them with
        // caller-supplied arguments.
        StringTools.getLoginPageTips(getContext(), mTvTips);
        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // getDimensionPixelOffset turns space_280 into whole pixels by truncation, so the width is
        // fixed rather than following the screen width.
        params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(params);
    }

    /**
     * 单独编辑提示文字，填入参数
     */
    public void editTipsContent(String yonghu, String yinsi) {
        StringTools.getLoginPageTips(getContext(), mTvTips, yonghu, yinsi);
    }

    public void setVisibility(int ids, int visibility) {
        contentView.findViewById(ids).setVisibility(visibility);
    }

    private void setListener() {
        mTvUseLegal.setOnClickListener(this);
        mTvPrivacyProtocol.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }

    public TextView getTipsTextView() {
        return mTvTips;
    }

    /**
     * The int overloads take a string resource id, and the String overloads take literal text.
     */
    public void setLeftButton(int str) {
        mCancel.setText(str);
    }

    public void setLeftButton(String str) {
        mCancel.setText(str);
    }

    public void setRightButton(int str) {
        mConfirm.setText(str);
    }

    public void setRightButton(String str) {
        mConfirm.setText(str);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_use_legal:
                // Links leave the dialog showing, so the user returns to it after viewing the
                // page.
                UIHelper.showMall(context, UrlPath.USE_REGISTER_URL);
                break;
            case R.id.tv_privacy_protocol:
                UIHelper.showMall(context, UrlPath.getAboutAppPrivacy());
                break;
            case R.id.tv_cancel:
                // Both buttons dismiss before calling back; with no listener set they only close
                // the dialog.
                dismiss();
                if (listener != null) {
                    listener.onLeftClick(v);
                }
                break;
            case R.id.tv_confirm:
                dismiss();
                if (listener != null) {
                    listener.onRightClick(v);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Both methods receive the clicked button view.
     */
    public interface OnListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
