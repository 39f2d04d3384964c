/*
 * Shows an order product's service details in a bottom sheet that opens to two-thirds of the
 * screen height. The constructor inflates the layout, binds the views and sizes the sheet. After
 * that, setData fills in the product image, name, price, status colour, a total service count and
 * the service order list, and shows the first button of an optional service card. Clicking the
 * close view reports a monitor event and dismisses the sheet.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.adapter.BaiYingServiceAdapter;
import com.lenovo.club.app.page.mall.order.detail.OrderUtil;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.OrderMoney;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.lenovo.club.mall.beans.order.ServiceCard;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Bottom sheet that also acts as the click listener for its own close view.
 */
public class BaiYingServiceDialog extends BottomSheetDialog implements View.OnClickListener {

    protected String TAG = getClass().getSimpleName();

    protected Context mContext;

    private View contentView;

    private ImageView mServiceImg;

    private TextView mServiceName;

    private TextView mServiceStatus;

    private TextView mServiceAppearance;

    private TextView mServicePrice;

    private TextView mServiceTitle;

    private TextView mBtnServiceCard;

    /**
     * List of the product's service orders, filled through the adapter in setData.
     */
    private RecyclerView mRv;
    private BaiYingServiceAdapter adapter;

    public BaiYingServiceDialog(Context context) {
        this(context, 0);
    }

    /**
     * The theme argument does not reach the superclass, because every instance is built with
     * R.style.dialog_phone.
     */
    public BaiYingServiceDialog(Context context, int theme) {
        super(context, R.style.dialog_phone);
        this.mContext = context;
        initContentView();
    }

    private void initContentView() {

        // Inflating with a null root leaves the view without layout params until setContentView
        // attaches it, which is why setBottomSheetBehavior runs afterwards.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        if (contentView == null) {
            return;
        }
        initView(contentView);
        setContentView(contentView);
        setBottomSheetBehavior();
    }

    /**
     * Depends on setContentView having run: only then does contentView have layout params and a
     * parent container that BottomSheetBehavior.from can find.
     */
    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = peekHeight;
        View parent = (View) contentView.getParent();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(peekHeight);
    }

    /**
     * Returns two-thirds of the screen height; for example, a 1800 px screen gives 1800 - 600 =
     * 1200.
     */
    protected int getPeekHeight() {
        final float scale = TDevice.getScreenHeight(getContext());
        return (int) (scale - scale / 3f);
    }

    private void initView(View view){
        view.findViewById(R.id.dialog_baiying_service_close).setOnClickListener(this);

        mServiceImg = view.findViewById(R.id.iv_baiying_service_thumb);
        mServiceName = view.findViewById(R.id.tv_baiying_service_name);
        mServiceStatus = view.findViewById(R.id.tv_baiying_service_status);
        mServiceAppearance = view.findViewById(R.id.tv_baiying_service_appearance);
        mServicePrice = view.findViewById(R.id.tv_baiying_service_price);
        mServiceTitle = view.findViewById(R.id.tv_baiying_service_title);
        mBtnServiceCard = view.findViewById(R.id.btn_service_card);

        mRv = view.findViewById(R.id.rv_baiying_service);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaiYingServiceAdapter(getContext());
        mRv.setAdapter(adapter);
    }
    /**
     * A null product leaves every view as it was. The product's service order list is read without
     * a null check, so it must be present.
     */
    public void setData(OrderProduct productVo, ServiceCard card) {
        if (productVo == null) {
            return;
        }
        //产品图片
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mServiceImg.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        // The photo path is resolved through StringUtils.getImgUrl and loaded as a bitmap with
        // corners rounded by space_8, using a transparent placeholder; the target sets the bitmap
        // once it arrives.
        ImageLoaderUtils.displayLocalImageAsBitmap(getContext(), StringUtils.getImgUrl(productVo.getProductPhoto()), new GlideRoundTransform(getContext().getResources().getDimensionPixelOffset(R.dimen.space_8)), new ColorDrawable(0), target);

        mServiceName.setText(productVo.getProductName());

        OrderMoney productPay = productVo.getProductPay();
        // The price shows only when a pay amount exists and OrderUtil.notZeroStr accepts it;
        // otherwise the text is cleared so an earlier value does not remain.
        if (productPay != null && OrderUtil.notZeroStr(productPay.getAmount())) {
            mServicePrice.setText(OrderUtil.betterPrice(StringUtils.getDisplayValue1(productPay.getAmount()), getContext().getResources().getDimensionPixelOffset(R.dimen.space_10)));
        } else {
            mServicePrice.setText("");
        }
        mServiceStatus.setText(productVo.getServiceStatusDesc());
        // Status codes 0 and 1 use the ff2f2f colour and every other code uses c606060.
        if (productVo.getServiceStatusCode() == 0||productVo.getServiceStatusCode() == 1) {
            mServiceStatus.setTextColor(getContext().getResources().getColor(R.color.ff2f2f));
        } else {
            mServiceStatus.setTextColor(getContext().getResources().getColor(R.color.c606060));
        }

        // Adds up the product numbers of all service orders; for example, orders with 1 and 2 give
        // a count of 3.
        int count = 0;
        for (int i = 0; i < productVo.getServiceOrderList().size(); i++) {
            count = count + productVo.getServiceOrderList().get(i).getProductNumber();
        }

        // The same formatted count text goes to both the title and the appearance views.
        String format = getContext().getResources().getString(R.string.baiying_dialog_service_title_text, count);
        mServiceTitle.setText(format);
        mServiceAppearance.setText(format);

        adapter.setData(productVo.getServiceOrderList());

        // Only the first button of the card is shown. A missing card, a missing button list or an
        // empty button list hides the button view.
        if (card != null && card.getButtons() != null && !card.getButtons().isEmpty()) {
            mBtnServiceCard.setVisibility(View.VISIBLE);

            List<OrderBtn> orderButtons = card.getButtons();
            OrderBtn targetButton  = orderButtons.get(0);
            mBtnServiceCard.setText(targetButton.getDesc());
                // The listener captures the chosen button, so a click opens that button's URL in
                // the mall web page and records the click.
                mBtnServiceCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.openMallWeb(getContext(), targetButton.getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

        } else {
            mBtnServiceCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close view triggers the monitor event and the dismiss, while click tracking
        // runs for every view routed here.
        if (v.getId() == R.id.dialog_baiying_service_close) {

            ClubMonitor.getMonitorInstance().eventAction("clickBaiYingDialogClose", EventType.Click,true);
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private int getLayoutId(){
        return R.layout.dialog_baidying_service_layout;
    }
}
