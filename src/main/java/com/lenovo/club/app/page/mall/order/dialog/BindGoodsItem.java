/*
 * One row of the bind sheet, showing a WarrantyBody's goods name, displayed serial, thumbnail and
 * action-button text. The nested OnClickListener interface shadows View.OnClickListener's simple
 * name in this class. It hands the bound body to the owner when the action button is tapped; taps
 * elsewhere on the row are not forwarded. setData stores the body that a later click reports.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.order.WarrantyBody;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class BindGoodsItem extends FrameLayout {

    private TextView mTvGoodsTitle;
    private TextView mTvGoodsDesc;
    private TextView mTvGoodsBind;
    private ImageView mImgGoods;

    /**
     * This is the body passed to the listener. It stays null until setData receives a non-null
     * value.
     */
    private WarrantyBody memberShipDevice;

    private OnClickListener mOnClickListener;

    private Context mContext;

    public BindGoodsItem(Context context) {
        super(context);
        initView(context);
    }

    public BindGoodsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BindGoodsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        inflate(context, getLayoutId(), this);
        mImgGoods = findViewById(R.id.user_device_item_iv);
        mTvGoodsTitle = findViewById(R.id.user_device_item_title);
        mTvGoodsDesc = findViewById(R.id.user_device_item_decs_tv);
        mTvGoodsBind = findViewById(R.id.user_device_item_bind_tv);
        // Only the action text view forwards clicks. The forward is skipped when no listener is
        // set, but the click is still tracked.
        mTvGoodsBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(memberShipDevice);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Takes the nested interface rather than View.OnClickListener, so it does not make the whole
     * row clickable. Only one listener is held; each call replaces the previous one.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * A null body is ignored and the previous data and stored body stay in place. The button label
     * comes from the body's WarrantyButton description.
     */
    public void setData(WarrantyBody warrantyBody) {
        if (warrantyBody == null) {
            return;
        }
        this.memberShipDevice = warrantyBody;
        mTvGoodsTitle.setText(warrantyBody.getGoodsName());

        mTvGoodsDesc.setText(warrantyBody.getShowSn());
        mTvGoodsBind.setText(warrantyBody.getButton().getDesc());

        // The thumbnail is loaded through ImageLoaderUtils with color_img_default as the default
        // drawable.
        ImageLoaderUtils.displayLocalImage(warrantyBody.getThumb(), mImgGoods, R.drawable.color_img_default);
    }

    private int getLayoutId() {
        return R.layout.item_bind_goods_layout;
    }

    public interface OnClickListener {
        void onClick(WarrantyBody item);
    }
}
