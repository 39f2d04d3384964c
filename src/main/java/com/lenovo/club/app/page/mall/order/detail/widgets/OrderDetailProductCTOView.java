/*
 * Renders one customization line of an order, a custom picture or text on one side of a product,
 * and lets the user change or cancel it. setData stores the order and item, then picks a branch by
 * side code: A, C or Z, or any other non-empty side; each branch fills the title, the thumbnail
 * and an action row whose visibility depends on order status and review result. The rechoose
 * button opens an editor built from the stored item. The cancel button opens a dialog whose left
 * button sends a delete request, and success broadcasts a refresh request. setData must run before
 * the buttons are used, since they read mOrder and mInfo.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.databinding.LayoutOrderDetailProductCtoInfoBinding;
import com.lenovo.club.app.page.customize.PrivateAParams;
import com.lenovo.club.app.page.customize.PrivateCParams;
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity;
import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil;
import com.lenovo.club.app.page.mall.order.detail.OrderUtil;
import com.lenovo.club.app.page.mallweb.bean.AiPicCache;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.CustomDeleteService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.CancelPersonalDialog;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.order.CtoInfo;
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

public class OrderDetailProductCTOView extends FrameLayout implements IProductView<CtoInfo> {

    private static final String TAG = "OrderDetailProductCTOView";
    /**
     * Set by setData and read by the button handlers, which fall back to empty strings or a logged
     * warning when it is null.
     */
    private MallOrder mOrder;
    private CtoInfo mInfo;
    private Context context;
    private LayoutOrderDetailProductCtoInfoBinding mBinding;
    /**
     * Built lazily on the first cancel click and cleared by setData, so the next click after new
     * data rebuilds it with the current item's price.
     */
    private CancelPersonalDialog mDialog;

    public OrderDetailProductCTOView(@NonNull Context context) {
        super(context);

        init(context);
    }

    public OrderDetailProductCTOView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public OrderDetailProductCTOView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public OrderDetailProductCTOView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    /**
     * All four constructors call this, so the binding and both click handlers exist before setData
     * runs; the inflate call attaches the layout as this view's child.
     */
    private void init(Context context) {

        mBinding = LayoutOrderDetailProductCtoInfoBinding.inflate(LayoutInflater.from(context),
                OrderDetailProductCTOView.this,
                true);
        this.context = context;


        // Rechoose opens the matching editor, or only logs a warning if setData has not supplied
        // an item with a parent product.
        mBinding.tvReChoose.setOnClickListener(v -> {
            jumpToPicOrWordChangePage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mBinding.tvCancel.setOnClickListener(v -> {
            // The price in the dialog text is read from mInfo when the dialog is built, with an
            // empty string if no item is set.
            if (mDialog == null) {
                CancelPersonalDialog.Builder builder = new CancelPersonalDialog.Builder(context);
                mDialog = builder.setTitle(context.getString(R.string.cancel_personal_define_service))
                        .setContent(String.format(context.getString(R.string.cancel_pserson_define_tip), mInfo == null ? "" : StringUtils.getDisplayValue1(mInfo.getPrice())))

                        .setLeftText(context.getResources().getString(R.string.tv_sure))
                        .setRightText(context.getString(R.string.think_twice))
                        .setListener(new CancelPersonalDialog.OnListener() {
                            @Override
                            public void onLeftClick(View view) {
                                // The left button sends the delete request with the order code and
                                // the parent product's order item id, each falling back to an
                                // empty string; the result arrives in mCommonListener.
                                ClubMonitor.getMonitorInstance().eventAction("clickCancelSelfDefinePic", EventType.Click, true);
                                CustomDeleteService mService = new CustomDeleteService();
                                mService.buildParams(mOrder == null ? "" : mOrder.getOrderCode(),
                                        mInfo == null || mInfo.getParentProduct() == null ? "" : mInfo.getParentProduct().getOrderItemId());
                                mService.executRequest(mCommonListener);

                            }

                            @Override
                            public void onRightClick(View view) {

                            }
                        }).build();
            }
            // Prevents showing the same dialog again on repeated taps.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * On a successful response it broadcasts the refresh action so listeners reload the order
     * detail, because this view does not update itself. A failed response shows the server
     * message, a null response shows a fixed retry message, and a network error shows its message
     * when one is present.
     */
    private final ActionCallbackListner<CustomizeChangeResponse> mCommonListener = new ActionCallbackListner<CustomizeChangeResponse>() {
        @Override
        public void onSuccess(CustomizeChangeResponse customizeChangeResponse, int pageIndex) {
            Logger.debug(TAG, "OrderDetailProductCTOView cancel,response data = " + customizeChangeResponse);
            if ((customizeChangeResponse != null)) {
                if (customizeChangeResponse.getSuccess()) {

                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("intent_action_refresh_order_detail"));
                } else {
                    AppContext.showToast(OrderDetailProductCTOView.this,customizeChangeResponse.getResultMsg());
                }
            } else {
                AppContext.showToast(OrderDetailProductCTOView.this,"取消失败，请重试！");
            }

        }

        @Override
        public void onFailure(ClubError error) {
            Logger.debug(TAG, "OrderDetailProductCTOView onFailure,error = " + error);
            if (error != null) {
                AppContext.showToast(OrderDetailProductCTOView.this,error.getErrorMessage());
            }
        }

    };

    /**
     * Picks the editor by side code: A or L open the picture activity, C or Z open the text page,
     * and any other code does nothing.
     */
    private void jumpToPicOrWordChangePage() {
        if (mInfo == null || mOrder == null || mInfo.getParentProduct() == null) {
            Logger.warn(TAG, "jumpToPicOrWordChangePage data error");
            return;
        }
        if ("A".equals(mInfo.getPtside()) || "L".equals(mInfo.getPtside())) {
            //A面照片跳转
            ClubMonitor.getMonitorInstance().eventAction("clickModifySelfDefinePic", EventType.Click, true);
            // The picture editor takes a list, so the current item is copied field by field into a
            // single Personalization.
            List<Personalization> personalizations = new ArrayList<>();
            Personalization personalization = new Personalization();
            personalization.setPrice(mInfo.getPrice());
            personalization.setPtmode(mInfo.getPtmode());
            personalization.setPtside(mInfo.getPtside());
            personalization.setPttype(mInfo.getPttype());
            personalization.setPtpicCode(mInfo.getPtpicCode());
            personalization.setPturl(mInfo.getPturl());
            personalization.setPicName(mInfo.getPicName());
            personalization.setPtcode(mInfo.getPtcode());
            personalization.setPtword(mInfo.getPtword());
            personalization.setPriceID(mInfo.getPriceID());
            personalization.setCustomCompositeUrl(mInfo.getCustomCompositeUrl());
            personalization.setCustomCutUrl(mInfo.getCustomCutUrl());
            personalization.setCustomOriginalUrl(mInfo.getCustomOriginalUrl());
            personalizations.add(personalization);
            AiPicCache aiPicCache = new AiPicCache();


            // Only customize modes 3 and 4 fill the AI cache; other modes still pass an empty
            // AiPicCache rather than null.
            if (mInfo.getCustomize() == 3 || mInfo.getCustomize() == 4)// 修改AI 调整程度，套系编码
            {
                aiPicCache.setTypeBrief(mInfo.getTypeBrief());
                // picType stays -1 when the stored string is null or not a number; for example "x"
                // makes parseInt throw, the exception is printed, and -1 is passed on.
                int picType = -1;
                try {
                    picType = Integer.parseInt(mInfo.getPicType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                aiPicCache.setPicType(picType);
                aiPicCache.setChangeDegree(mInfo.getChangeDegree());
                aiPicCache.setNativeUrl(mInfo.getNativeUrl());
            }
            // The boolean after aiPicCache is true only for side A and false for side L.
            PrivateAParams nextParams = new PrivateAParams(mInfo.getCustomize(),
                    mInfo.getParentProduct().getProductPhoto(),
                    mOrder.getOrderCode(),
                    mInfo.getParentProduct().getOrderItemId(),
                    mInfo.getParentProduct().getProductCode(),
                    mInfo.getParentProduct().getLenovoProductCode(),
                    mInfo.getPturl(),
                    personalizations,
                    1,
                    mInfo.getParentProduct().getResetCustomPicChance(),
                    aiPicCache,
                    "A".equals(mInfo.getPtside()),
                    false);
            Intent intent = new Intent(context, PrivateAActivity.class);
            intent.putExtra("private_a_params", nextParams);
            context.startActivity(intent);

        } else if ("C".equals(mInfo.getPtside()) || "Z".equals(mInfo.getPtside())) {
            //C/Z打开 修改侧边文字编辑器
            ClubMonitor.getMonitorInstance().eventAction("clickModifySelfDefineWord", EventType.Click, true);
            // The text editor receives the side code, the order code and the whole CtoInfo, and is
            // opened as a simple-back page with the params under KEY_PRIVATE_CUSTOM_C.
            PrivateCParams params = new PrivateCParams(
                    PropertyID.VALUE_PAGE_NAME.订单详情.name(),
                    mInfo.getPtside(),
                    null,
                    null
                    , mOrder.getOrderCode()
                    , mInfo
                    , null);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_PRIVATE_CUSTOM_C", params);
            UIHelper.showSimpleBack(context, SimpleBackPage.PRIVATE_CUSTOM_PHONE_HINGE, bundle);
        }
    }


    @Override
    public void setData(CtoInfo ctoInfo, MallOrder order, boolean showOldPrice) {
        // Stores the inputs for the button handlers and resets per-item state. The dialog is
        // dropped so it is rebuilt with this item's price. The cancel button is made visible again
        // because the C/Z branch may have hidden it for an earlier item.
        this.mOrder = order;
        this.mInfo = ctoInfo;
        mDialog = null;
        mBinding.tvCancel.setVisibility(View.VISIBLE);

        // -99 matches none of the statuses checked below, so a missing app status hides the action
        // row in each side branch.
        int mStatus = -99;

        if(order.getAppOrderStatus()!=null)
        {
            mStatus = order.getAppOrderStatus().getStatus();
        }

        // A null or empty side code matches no branch, so the title, thumbnail and action row keep
        // whatever an earlier call set; only the quantity and price below are refreshed.
        if ("A".equals(ctoInfo.getPtside())) {
            // Side A uses the parent product's airbrush review status, keeping the default when
            // the item has no parent product.
            int ctoPrintReviewStatus = OrderProduct.CtoReviewStatus.REVIEW_DEFAULT.getStatus();
            OrderProduct product = mInfo.getParentProduct();
            if (product != null) {
                ctoPrintReviewStatus = product.getCtoAirbrushReviewStatus();
            }

            // The thumbnail arrives as a bitmap in this target; when the load is cleared, it shows
            // whatever placeholder Glide hands back.
            CustomTarget customTarget = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mBinding.ivOrderProductThumb.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    mBinding.ivOrderProductThumb.setImageDrawable(placeholder);
                }
            };

            // The action row appears only when the order status is 13 or 14 and the picture review
            // was rejected; for example, status 13 with the default review hides it.
            if ((mStatus == 14 || mStatus == 13)) {
                if (ctoPrintReviewStatus == OrderProduct.CtoReviewStatus.REVIEW_REJECT.getStatus()) {
                    mBinding.llActionLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llActionLayout.setVisibility(View.GONE);
                }
            } else {
                mBinding.llActionLayout.setVisibility(View.GONE);
            }
            // Customize mode 1 labels the item by picture name, and any other mode labels it by
            // its customize pic type.
            String dN = mInfo.getCustomize() == 1 ? ctoInfo.getPicName() : ctoInfo.getCustomizePicType();

            // The title is the side message or a default side label, then a space and that name;
            // message M and pic name P give "M P".
            String name = StringUtils.isEmpty(mInfo.getPtsideMsg()) ? getContext().getString(R.string.order_detail_a_side_cto_desc) : mInfo.getPtsideMsg();
            mBinding.tvProductName.setText(name + " " + dN);


            // The image is loaded as a bitmap with corners rounded by the space_6 dimension and a
            // transparent placeholder, then set through the target above.
            ImageLoaderUtils.displayLocalImageAsBitmap(getContext(),
                    StringUtils.getImgUrl(mInfo.getPturl()),
                    new GlideRoundTransform(context.getResources().getDimensionPixelOffset(R.dimen.space_6)),
                    new ColorDrawable(Color.TRANSPARENT), customTarget);
        } else if ("C".equals(mInfo.getPtside()) || "Z".equals(mInfo.getPtside())) {
            // C and Z use the letter review status instead, with the same default when there is no
            // parent product.
            int ctoTextReviewStatus = OrderProduct.CtoReviewStatus.REVIEW_DEFAULT.getStatus();
            OrderProduct product = mInfo.getParentProduct();
            if (product != null) {
                ctoTextReviewStatus = product.getCtoLetterReviewStatus();
            }
            //区分C面Z面介绍信息
            int ptsideMsgIdResCZ = "C".equals(mInfo.getPtside()) ? R.string.order_detail_c_side_cto_desc : R.string.order_detail_z_side_cto_desc;
            //处理定制显示
            if (!StringUtils.isEmpty(mInfo.getPtword())) {
                SpannableStringBuilder ptWordBuilder = new SpannableStringBuilder();
                // A custom font name replaces the side label only when both a font id and a font
                // file URL are present.
                if (!StringUtils.isEmpty(mInfo.getFontId()) && !StringUtils.isEmpty(mInfo.getTtfUrl())) {
                    ptWordBuilder.append(mInfo.getFontName()).append(" ");
                } else {
                    if (!StringUtils.isEmpty(mInfo.getPtsideMsg())) {
                        ptWordBuilder.append(mInfo.getPtsideMsg()).append(" ");
                    } else {
                        ptWordBuilder.append(context.getString(ptsideMsgIdResCZ)).append(" ");
                    }
                }
                // Spaces become &#160; so that Html.fromHtml keeps runs of spaces. For example, "A
                // B" keeps both spaces instead of collapsing to "A B".
                ptWordBuilder.append(Html.fromHtml(mInfo.getPtword().replace(" ", "&#160;")));
                // The typeface is created from the font id and combined with the built text by the
                // helper, which decides which runs use it.
                Typeface mTypeface = CustomizeKeZiFontUtil.INSTANCE.createTypefaceById(mInfo.getFontId());
                CharSequence mSpannableString = CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(ptWordBuilder, mTypeface);
                mBinding.tvProductName.setText(mSpannableString);
            } else {
                if (!StringUtils.isEmpty(mInfo.getPtsideMsg())) {
                    // Without custom words, the side message is rendered as HTML, while the
                    // default label is set as plain text.
                    mBinding.tvProductName.setText(Html.fromHtml(mInfo.getPtsideMsg()));
                } else {
                    mBinding.tvProductName.setText(context.getString(ptsideMsgIdResCZ));
                }
            }

            // For text sides the row needs status 15 or 13 and a rejected letter review, and
            // cancel is hidden there, so only rechoose remains.
            if ((mStatus == 15 || mStatus == 13)) {
                if (ctoTextReviewStatus == OrderProduct.CtoReviewStatus.REVIEW_REJECT.getStatus()) {
                    mBinding.llActionLayout.setVisibility(View.VISIBLE);
                    mBinding.tvCancel.setVisibility(View.GONE);
                } else {
                    mBinding.llActionLayout.setVisibility(View.GONE);
                }
            } else {
                mBinding.llActionLayout.setVisibility(View.GONE);
            }
            // With no image URL, a built-in drawable is set as the background with FIT_CENTER
            // instead of loading an image.
            if (StringUtils.isEmpty(mInfo.getPturl())) {
                mBinding.ivOrderProductThumb.setBackgroundResource(R.drawable.iv_cto_for_c_default);
                mBinding.ivOrderProductThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(mInfo.getPturl()),
                        mBinding.ivOrderProductThumb, new ColorDrawable(Color.TRANSPARENT));
            }

        } else if (!StringUtils.isEmpty(mInfo.getPtside())) {
            //其他面：显示面说明和定制内容
            int ctoPrintReviewStatus = OrderProduct.CtoReviewStatus.REVIEW_DEFAULT.getStatus();
            // Any other non-empty side follows the side A rules for review status, action row and
            // rounded thumbnail, but builds its title from the side message and the custom
            // content.
            OrderProduct product = mInfo.getParentProduct();
            if (product != null) {
                ctoPrintReviewStatus = product.getCtoAirbrushReviewStatus();
            }

            CustomTarget customTarget = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mBinding.ivOrderProductThumb.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    mBinding.ivOrderProductThumb.setImageDrawable(placeholder);
                }
            };

            if ((mStatus == 14 || mStatus == 13)) {
                if (ctoPrintReviewStatus == OrderProduct.CtoReviewStatus.REVIEW_REJECT.getStatus()) {
                    mBinding.llActionLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llActionLayout.setVisibility(View.GONE);
                }
            } else {
                mBinding.llActionLayout.setVisibility(View.GONE);
            }
            // ptWord uses the custom words first, then the picture name for mode 1, and otherwise
            // the customize pic type.
            String ptWord;
            if (!StringUtils.isEmpty(mInfo.getPtword())) {
                ptWord = mInfo.getPtword();
            } else if (mInfo.getCustomize() == 1) {
                ptWord = mInfo.getPicName();
            } else {
                ptWord = mInfo.getCustomizePicType();
            }
            // Side message and ptWord are joined by one space only when both are non-empty: M and
            // W give "M W", an empty M gives "W", an empty W gives "M", and both empty give an
            // empty title.
            String name = "";
            if (!TextUtils.isEmpty(mInfo.getPtsideMsg())) {
                name = mInfo.getPtsideMsg();
            }
            if (!TextUtils.isEmpty(ptWord)) {
                if (!TextUtils.isEmpty(name)) {
                    name = name + " ";
                }
                name = name + ptWord;
            }
            mBinding.tvProductName.setText(name);

            ImageLoaderUtils.displayLocalImageAsBitmap(getContext(),
                    StringUtils.getImgUrl(mInfo.getPturl()),
                    new GlideRoundTransform(context.getResources().getDimensionPixelOffset(R.dimen.space_6)),
                    new ColorDrawable(Color.TRANSPARENT), customTarget);
        }

        // The quantity line fills the format string with the item count and the customization
        // label.
        String productAppearance
                = String.format(getContext().getString(R.string.order_detail_products_desc), ctoInfo.getNum(), getContext().getString(R.string.order_detail_cto_desc));
        mBinding.tvProductAppearance.setText(productAppearance);
        // The price is formatted for display, then styled by OrderUtil.betterPrice, which is
        // passed the space_10 dimension in pixels.
        SpannableStringBuilder betterPriceBuilder = OrderUtil.betterPrice(StringUtils.getDisplayValue1(mInfo.getPrice()), getResources().getDimensionPixelOffset(R.dimen.space_10));
        mBinding.tvProductPrice.setText(betterPriceBuilder);
    }

    @Override
    public void switchVisible() {
        // Toggles between shown and gone; an INVISIBLE view becomes VISIBLE.
        int visible = getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        setVisibility(visible);
    }
}
