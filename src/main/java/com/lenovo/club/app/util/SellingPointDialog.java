/*
 * Shows one picture in a centred, untitled, transparent-backed dialog sized to a fixed aspect
 * ratio, and closes the dialog when the picture is tapped. onCreate sets the window feature before
 * the content view, then sizes the window, then binds the image and loads the picture through
 * initData.
 */
package com.lenovo.club.app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SellingPointDialog extends Dialog implements View.OnClickListener {
    /**
     * Width-to-height ratio of the picture; the height is the width divided by this value.
     */
    private static final float RATIO = 560f / 660f;
    /**
     * Fraction of the screen width the dialog takes before any height clamp.
     */
    private static final float WITH_RATIO = 0.74666667F;

    private String mPicUrl;
    private Context mContext;

    ImageView mAdContentIv;

    public SellingPointDialog(Context context, String picUrl) {
        super(context, R.style.selling_dialog_style);
        this.mContext = context;
        this.mPicUrl = picUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(getContext().getResources()
                .getDrawable(android.R.color.transparent));

        setContentView(R.layout.dialog_selling_point);

        getWindow().setGravity(Gravity.CENTER);
        float mScreenW = WITH_RATIO * TDevice.getScreenWidth(getContext());
        float mScreenH = TDevice.getScreenHeight(getContext()) - StatusBarUtil.getStatusBarHeight(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // e.g. a 1080-pixel-wide screen gives width 806.4 and height 806.4 / (560/660) = 950.4. If
        // the usable height (screen minus status bar) is smaller, the height is clamped to it and
        // the width is recomputed from the ratio, so the shape is kept.
        float height = mScreenW / RATIO;
        if (height > mScreenH) {
            height = mScreenH;
            mScreenW = mScreenH * RATIO;
        }
        lp.height = (int) height;
        lp.width = (int) mScreenW;

        getWindow().setAttributes(lp);
        mAdContentIv = findViewById(R.id.iv_advertise_content);
        initData();
    }

    /**
     * Needs mAdContentIv, so it runs only after findViewById in onCreate.
     */
    private void initData() {
        mAdContentIv.setOnClickListener(this);
        ImageLoaderUtils.displayLocalImageFitCenter(mPicUrl, mAdContentIv, R.color.transparent, DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_advertise_content) {   // 关闭弹框
            dismiss();

        }

        /**
         * 插桩代码
         */
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
