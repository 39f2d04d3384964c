/*
 * Shows a help dialog with a bold title, HTML-formatted content and an OK button that dismisses
 * it. The title and content passed to the four-argument constructor are applied in onCreate once
 * the layout is inflated. setTitle and setCotent replace them afterwards.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SigninTipsDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;

    TextView mTvTitle;
    TextView mBtnOk;
    TweetTextView mTvContent;

    private Context mContext;

    public SigninTipsDialog(Context context) {
        super(context);
        mContext = context;
    }

    public SigninTipsDialog(Context context, int theme,String title,String content) {
        super(context, theme);
        mContext = context;
        this.title=title;
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are created here, when the dialog is first shown, so setTitle and setCotent
        // can only be used after the dialog has been shown.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_signin_help, null);
        setContentView(v);
        initView(v);
    }

    private void initView(View v) {

        mTvTitle = (TextView) v.findViewById(R.id.tv_title);
        mBtnOk = (TextView) v.findViewById(R.id.btn_ok);
        mTvContent = (TweetTextView) v.findViewById(R.id.tv_content);
        mBtnOk.setOnClickListener(this);
        // The title is wrapped in a bold tag and parsed as HTML, so any markup already in the
        // title is parsed too.
        mTvTitle.setText(Html.fromHtml("<b>"+title+"</b>"));
        mTvContent.setText(Html.fromHtml(content));
    }

    public SigninTipsDialog setTitle(String title){
        mTvTitle.setText(Html.fromHtml("<b>"+title+"</b>"));
        return this;
    }
    public SigninTipsDialog setCotent(String content){
        mTvContent.setText(Html.fromHtml(content));
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the OK button dismisses the dialog, but every click is still reported to the
        // analytics helper.
        if (v.getId() == R.id.btn_ok){
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
