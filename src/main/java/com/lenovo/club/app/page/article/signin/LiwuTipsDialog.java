/*
 * Tip dialog that inflates its layout in onCreate, binds a title, a tips text and an OK button,
 * and closes on OK. Callers use show(title, tipsText), which renders the tips text as HTML.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LiwuTipsDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String tips;
    TextView mBtnOk;
    TextView mTvTipsText_1;
    TextView mTvTipsText_2;
    TextView mTvTitle;

    public LiwuTipsDialog(@NonNull final Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_signin_liwu_tips, null);
        setContentView(contentView);
        initView(contentView);
        initData();
    }

    private void initData() {
    }

    private void initView(View v) {
        mBtnOk  = v.findViewById(R.id.btn_ok);
        mTvTipsText_1 = v.findViewById(R.id.tvTips_first);
        mTvTitle = v.findViewById(R.id.tv_tipsTitle);
        // Only the OK button gets this listener; every click is still reported to the analytics
        // helper after the dismiss check.
        mBtnOk.setOnClickListener(this);
    }

    public LiwuTipsDialog setTipsContent(String tips) {
        this.tips = tips;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * super.show() must come first: the dialog runs onCreate on its first show, and the text views
     * stay null until initView binds them there.
     */
    public void show(String title,String tipsText) {
        super.show();
        mTvTitle.setText(title);
        // Html.fromHtml turns markup in tipsText into styled text; plain text shows unchanged.
        mTvTipsText_1.setText(Html.fromHtml(tipsText));
    }
}
