/*
 * A popup that previews a product reached through a share code and opens its page when the user
 * confirms. The constructors inflate and bind every view up front. setData then fills or hides
 * each field from a ShareCodeProductInfo and stores the spread URL that the confirm button opens.
 * The window width is capped in onCreate, and the close button, confirm button and back key all
 * dismiss the dialog.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.common.ShareCodeProductInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ShareCodeDialog extends Dialog implements View.OnClickListener {
    private String TAG = getClass().getSimpleName();
    private Context mContext;

    private ImageView mProductImg;
    private TextView mProductOldPrice, mProductNowPrice,
            mProductName, mSellTag, mProductDescribe;
    private LinearLayout mProductPriceLayout;
    /**
     * Set by setData. The confirm button passes it to the mall web view, so setData must run
     * before confirm is tapped.
     */
    private String spreadUrl;// 分享码 跳转地址

    public ShareCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ShareCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public ShareCodeDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    /**
     * Shared by every constructor. The title feature is dropped before setContentView, because
     * Android rejects window feature requests made after content is added.
     */
    private void init(Context context) {
        mContext = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sharecode_layout, null);
        mProductImg = (ImageView) contentView.findViewById(R.id.dialog_share_code_product_img);
        mProductNowPrice = (TextView) contentView.findViewById(R.id.dialog_share_code_product_now_price);
        mProductOldPrice = (TextView) contentView.findViewById(R.id.dialog_share_code_product_old_price);
        mProductName = (TextView) contentView.findViewById(R.id.dialog_share_code_product_name);
        mProductDescribe = (TextView) contentView.findViewById(R.id.dialog_share_code_product_describe);
        mProductPriceLayout = (LinearLayout) contentView.findViewById(R.id.dialog_share_code_product_price_layout);
        mSellTag = (TextView) contentView.findViewById(R.id.dialog_share_code_product_self_sell_tag);
        contentView.findViewById(R.id.dialog_share_code_close_img).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_share_code_define_tv).setOnClickListener(this);
        setContentView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = mContext.getResources().getDimensionPixelOffset(R.dimen.space_290);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Uses the design width unless the screen is narrower, for example a 290-unit
            // dimension of 870 px on a 720 px screen gives 720 px.
            lp.width = (int) Math.min(width, TDevice.getScreenWidth(getContext()));
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass handles back only when the dialog is cancelable, so calling dismiss
        // afterwards closes it in every case.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_share_code_close_img:
                dismiss();
                break;
            case R.id.dialog_share_code_define_tv:
                // 跳转商品详情页
                UIHelper.openMallWeb(mContext, spreadUrl);
                ClubMonitor.getMonitorInstance().eventAction("openPasdDetail", EventType.Click);
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When the info has no configuration, the price, name and description are all hidden and only
     * the image is shown. An empty price hides the whole price row, including the old price and
     * sale tag, without reading them.
     */
    public void setData(ShareCodeProductInfo data) {
        spreadUrl = data.getSpreadUrl();
        if (data.isHaveConf()) {
            String price = data.getPrice();
            if (TextUtils.isEmpty(price)) mProductPriceLayout.setVisibility(View.GONE);
            else {
                mProductPriceLayout.setVisibility(View.VISIBLE);
                mProductNowPrice.setText(StringUtils.getDisplayValue1(price));
                // 老的价格
                String oldPrice = data.getBasePrice();
                if (TextUtils.isEmpty(oldPrice)) mProductOldPrice.setVisibility(View.GONE);
                else {
                    mProductOldPrice.setVisibility(View.VISIBLE);
                    mProductOldPrice.setText(mContext.getResources().getString(R.string.dialog_share_code_price_tv, StringUtils.getDisplayValue1(oldPrice)));
                    // 设置中间横线
                    mProductOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mProductOldPrice.getPaint().setAntiAlias(true);
                }
                String faType = data.getFaType();
                if (TextUtils.isEmpty(faType)) mSellTag.setVisibility(View.GONE);
                else {
                    mSellTag.setVisibility(View.VISIBLE);
                    mSellTag.setText(faType);
                }
            }
            String themeName = data.getThemes(); // 商品名称
            String themePre = data.getThemePrefix(); // 商品名称前缀
            if (TextUtils.isEmpty(themeName)) mProductName.setVisibility(View.GONE);
            else {
                mProductName.setVisibility(View.VISIBLE);
                // 拼接商品名称
                StringBuilder productName = new StringBuilder();
                // The prefix and a space come before the name only when a prefix exists, for
                // example "New" and "Laptop" give "New Laptop", while an empty prefix gives just
                // "Laptop".
                productName.append(TextUtils.isEmpty(themePre) ? "" : themePre + " ").append(themeName);
                mProductName.setText(productName.toString());
            }
            String desc = data.getDescription(); // 商品描述
            if (TextUtils.isEmpty(desc)) mProductDescribe.setVisibility(View.GONE);
            else {
                mProductDescribe.setVisibility(View.VISIBLE);
                mProductDescribe.setText(desc);
            }
        } else {
            mProductPriceLayout.setVisibility(View.GONE);
            mProductName.setVisibility(View.GONE);
            mProductDescribe.setVisibility(View.GONE);
        }
        // The image is loaded whatever the configuration is, and a default drawable is used while
        // it loads or when it is missing.
        ImageLoaderUtils.displayLocalImage(StringUtils.handleImgPath(data.getSharePicture()), mProductImg, R.drawable.dialog_sharecode_default_img);
    }

}
