/*
 * Displays rule text in an untitled dialog that sizes itself to the screen, with one button that
 * closes it. All three constructors run init, which builds and sets the content view, so setData
 * can be called before show. After creation, every layout pass of the window recomputes the width
 * and height through initSize.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SignRuleDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvRulesContent;
    private TextView mTvKonw;
    private String TAG = getClass().getSimpleName();

    public SignRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected SignRuleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public SignRuleDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    /**
     * The no-title feature is requested before setContentView because Android rejects window
     * feature requests once content has been added.
     */
    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_rule_layout, null);
        mTvRulesContent = view.findViewById(R.id.tv_rules_content);
        mTvKonw = view.findViewById(R.id.tv_know);
        mTvKonw.setOnClickListener(this);
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Running initSize on each layout change keeps the dialog size in step with whatever
        // screen size TDevice reports at that moment.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    initSize();
            }
        });
    }

    private void initSize() {
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The width leaves space_32 on each side. The height is the smaller of the screen
            // height less space_48 per side and space_400. For example, with a 1080 px wide screen
            // and space_32 at 90 px, the width is 1080 - 180 = 900.
            params.width = (int) (TDevice.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.space_32)*2);
            params.height = Math.min((int) (TDevice.getScreenHeight(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.space_48)*2), getContext().getResources().getDimensionPixelOffset(R.dimen.space_400));
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_know) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null argument is ignored, leaving any text set earlier.
     */
    public void setData(String rulesContent) {
        if (rulesContent != null) {
            mTvRulesContent.setText(rulesContent);
        }

    }
}
