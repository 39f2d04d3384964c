/*
 * Shows a centered slider verification made of a SwipeCaptchaView and a DragerBlockView from
 * dialog_verify. The constructor inflates the layout, hands it to CommonDialog via setContent, and
 * then links the two views to each other in setListener. onCreate runs on first show and sets
 * gravity, and lets a back press or an outside touch cancel the dialog. The two nested interfaces
 * name the messages exchanged: a matched flag when an animation finishes, and verify and progress
 * updates.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.DragerBlockView;
import com.lenovo.club.app.widget.SwipeCaptchaView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VerifyDialog extends CommonDialog implements View.OnClickListener {

    private Context context;

    private View contentView;
    private SwipeCaptchaView mSwipeCaptchaView;
    private DragerBlockView mDragerBlockView;
    private Bundle bundle;

    public VerifyDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public VerifyDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    private VerifyDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;

        contentView = getLayoutInflater().inflate(R.layout.dialog_verify, null);
        mSwipeCaptchaView = contentView.findViewById(R.id.view_captch);
        mDragerBlockView = contentView.findViewById(R.id.view_drager);
        setContent(contentView, 0);

        setListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setVisibility(int resId, int value ){
        contentView.findViewById(resId).setVisibility(value);
    }

    /**
     * The captcha view receives the drag block as its match callback, and the drag block receives
     * the captcha view as its progress target, so each holds the other. Both view lookups must
     * succeed, or these calls throw.
     */
    private void setListener() {

        mSwipeCaptchaView.setOnCaptchaMatchCallback(mDragerBlockView);
        mDragerBlockView.setOnCaptchaProgress(mSwipeCaptchaView);
        mDragerBlockView.setOnCallback(new DragerBlockView.OnCallback() {
            @Override
            public void onDialogDismiss() {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnCaptchaMatchCallback {
        void matchAnimfinish(boolean matched);
    }

    public interface OnCaptchaProgress {

        void onVerify(boolean matched);

        void onProgress(int progress);
    }
}
