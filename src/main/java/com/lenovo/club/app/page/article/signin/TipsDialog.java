/*
 * Shows a short tip in a dialog with an OK button that dismisses it. show(String) sets the text.
 * It shows the dialog first, which runs onCreate and creates the views, then breaks long tips into
 * lines and renders them as HTML.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TipsDialog extends Dialog implements View.OnClickListener {
    private String tips;


    TextView mBtnOk;
    TweetTextView mTvTipsText;

    private Context mContext;

    public TipsDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips, null);
        setContentView(v);
        initView(v);
        initData();

    }

    private void initData() {

    }

    private void initView(View v) {

        mBtnOk = v.findViewById(R.id.btn_ok);
        mTvTipsText = v.findViewById(R.id.tv_tipsText);
        mBtnOk.setOnClickListener(this);
    }

    public TipsDialog setTipsContent(String tips){
        this.tips = tips;
        return this;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok ){
            dismiss();
        }


        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void show(String tipsStr){
        // Showing first triggers onCreate, so mTvTipsText exists before setText below.
        super.show();
        // Tips of ten characters or fewer stay on one line. Longer ones get a line break after
        // every ASCII or full-width comma and exclamation mark, so "Done!Great job!" becomes
        // "Done!<br/>Great job!<br/>".
        if (!TextUtils.isEmpty(tipsStr)&& tipsStr.length()>10){
            tipsStr=tipsStr.replaceAll(",",",<br/>");
            tipsStr=tipsStr.replaceAll("，","，<br/>");
            tipsStr=tipsStr.replaceAll("!","!<br/>");
            tipsStr=tipsStr.replaceAll("！","！<br/>");
            if (tipsStr.endsWith("<br/>")){
                // Five is the length of "<br/>", so a break added after trailing punctuation is
                // cut, turning the example into "Done!<br/>Great job!".
                tipsStr=tipsStr.substring(0,tipsStr.length()-5);
            }
        }

        mTvTipsText.setText(Html.fromHtml(tipsStr));
    }
}
