/*
 * Shows one product at a time from the order's great value purchase list, with a checkbox and a
 * button that cycles to the next product. Checking or unchecking any product rebuilds a
 * comma-separated list of every checked product code and passes it to refreshOrderInfo under
 * "greatValueCheckCode". The module is shown only while the list is non-empty, the green subsidy
 * status is 0 and the pay type saved under "paytype" is not "3"; otherwise it clears that key and
 * hides. The cached list, currentIndex and goNext persist between refreshChildView calls, and
 * setCallBack must come first.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.dialog.ManualSuperCheapDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.settlement.GreatValuePurchaseVo;
import com.lenovo.club.mall.beans.settlement.GreenSubsidy;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.UsablePayTypes;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

public class SettlementSuperCheapModule extends LinearLayout implements SettlementViewInterface, CompoundButton.OnCheckedChangeListener {

    private Context context;

    private TextView tvGoodsTitle, tvGoodsDesc, tvGoodsPrice, tvDiscount;
    private ImageView ivGoodsSrc, ivDesc;
    private CheckBox cbxSuperCheap;
    private View mChangeView, mChangeIcon;
    private View mProductView;

    private SettlementViewCallBack mCallback;
    private SettlementViewSuperCheapCallBack mSuperCheapCallBack;
    /**
     * Filled from the first refresh that supplies a non-empty list and kept afterwards, so the
     * checked flags set on its items survive later refreshes.
     */
    private List<GreatValuePurchaseVo> mGreatValuePurchaseVoList;
    /**
     * Latest green subsidy info; a null value or a city subsidy status other than 0 hides the
     * module.
     */
    private GreenSubsidy mSubsidy;
    private ManualSuperCheapDialog mManualSuperCheapDialog;

    private static final String TAG = "SettlementSuperCheapMod";

    /**
     * Index of the product shown; only findCurrentIndex changes it.
     */
    private int currentIndex = 0;
    /**
     * Set by the change button and consumed by the next findCurrentIndex, so the index moves once
     * per press even when the move happens on a later refresh.
     */
    private boolean goNext = false;
    /**
     * True while the change icon rotates, so presses during the 500 ms turn start no further
     * rotation.
     */
    private boolean isAnimator = false;

    public SettlementSuperCheapModule(Context context) {
        super(context);
        initView(context);
    }

    public SettlementSuperCheapModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettlementSuperCheapModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.settlement_supercheap_layout, this);
        ivDesc = findViewById(R.id.ivDesc);
        ivGoodsSrc = findViewById(R.id.ivGoodsSrc);
        tvGoodsTitle = findViewById(R.id.tvGoodsTitle);
        tvGoodsDesc = findViewById(R.id.tvGoodsDesc);
        tvGoodsPrice = findViewById(R.id.tvGoodsPrice);
        tvDiscount = findViewById(R.id.tvDiscount);
        cbxSuperCheap = findViewById(R.id.cbxSuperCheap);
        mChangeView = findViewById(R.id.layout_change_view);
        mChangeIcon = findViewById(R.id.change_view_icon);
        mProductView = findViewById(R.id.layout_product_view);

        // When the shown product is checked, the press only unchecks it, which sends new codes
        // through onCheckedChanged. goNext stays set, so the next product appears on the next
        // showProduct. When it is unchecked, showProduct advances at once.
        mChangeView.setOnClickListener(v -> {
            goNext = true;
            if (cbxSuperCheap.isChecked()) {
                cbxSuperCheap.setChecked(!cbxSuperCheap.isChecked());
            } else {
                showProduct();
            }

            if (!isAnimator) {
                // Each press adds 180 degrees to the icon's current rotation.
                ViewCompat.animate(mChangeIcon).setDuration(500)
                        .rotation(mChangeIcon.getRotation() + 180)
                        .setInterpolator(new LinearInterpolator())
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                                isAnimator = true;
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                isAnimator = false;
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }
                        }).start();
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_position", getResources().getString(R.string.settlement_page_title));
            params.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.超值购.name());
            params.put("element_title", "换一换");
            ShenCeHelper.track("app_ItemAssemblyClick", params);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivDesc.setOnClickListener(v -> {
            // The description dialog is created once and reused.
            if (mManualSuperCheapDialog == null) {
                mManualSuperCheapDialog = new ManualSuperCheapDialog();
            }
            // getContext() must be a FragmentActivity for this cast.
            mManualSuperCheapDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "superCheap");
            ClubMonitor.getMonitorInstance().eventAction("clickSuperCheapDescription", EventType.Click, true);
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_position", getResources().getString(R.string.settlement_page_title));
            params.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.超值购.name());
            params.put("element_title", "点击查看超值购说明");
            ShenCeHelper.track("app_ItemAssemblyClick", params);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mProductView.setOnClickListener((view) -> {
            // Toggling the checkbox reaches onCheckedChanged only while this module is registered
            // as its listener.
            cbxSuperCheap.setChecked(!cbxSuperCheap.isChecked());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onError(String key, String msg) {
        switch (key) {
            case "greatValueCheckCode":
                // A failed code update clears a pending move, so the next refresh does not advance
                // the shown product.
                AppContext.showToast(msg);
                goNext = false;
                break;

            default:
                break;
        }
    }

    @Override
    public void refreshChildView(NewSettlementOrder data, int position) {
        // data and its order info are dereferenced without checks, so both must be non-null.
        if (mCallback == null) return;
        NewOrderInfo orderInfo = data.getOrderInfo();
        mSubsidy = orderInfo.getGreenSubsidyRelatedInfo();
        // Only an empty cache is refilled from the order, which keeps the user's checked flags.
        if (mGreatValuePurchaseVoList == null || mGreatValuePurchaseVoList.size() == 0) {
            mGreatValuePurchaseVoList = orderInfo.getGreatValuePurchaseVoList();
        }
        // The visibility callback uses the same list and subsidy checks as showProduct but not the
        // pay type check, so it can report visible while showProduct hides this module.
        if (mGreatValuePurchaseVoList != null
                && mGreatValuePurchaseVoList.size() > 0
                && mSubsidy != null
                && mSubsidy.getCitySubsidyStatus() == 0) {
            if (mSuperCheapCallBack != null) {
                mSuperCheapCallBack.onVisibleSuperCheapGoods();
            }

        } else {
            if (mSuperCheapCallBack != null) {
                mSuperCheapCallBack.onGoneSuperCheapGoods();
            }

        }

        showProduct();
    }

    /**
     * Advances the index if a move is pending, then either hides and clears the selection or
     * renders the current product.
     */
    private void showProduct() {
        findCurrentIndex();
        // mCallback is read without a null check, so setCallBack must have run before showProduct.
        UsablePayTypes payType = mCallback.getParams().getUsablePayTypes("paytype");
        //  没有超值购商品也不显示
        if (TextUtils.equals("3", payType == null ? null : payType.getType()) // 已使用选择的支付方式
                || mGreatValuePurchaseVoList == null
                || mGreatValuePurchaseVoList.size() <= 0
                || mSubsidy == null
                || mSubsidy.getCitySubsidyStatus() != 0) {
            if (mCallback != null) {
                // Saving the empty code through saveOrderInfo drops the selection without calling
                // refreshOrderInfo.
                mCallback.saveOrderInfo("greatValueCheckCode", "");
            }
            // Only the product tagged on the checkbox is unflagged; other products keep their
            // checked flags.
            GreatValuePurchaseVo data = (GreatValuePurchaseVo) cbxSuperCheap.getTag();
            if (data != null) {
                data.setChecked(false);
            }
            // The listener is removed first so unchecking here does not reach onCheckedChanged and
            // send codes to refreshOrderInfo.
            cbxSuperCheap.setOnCheckedChangeListener(null);
            cbxSuperCheap.setChecked(false);
            setVisibility(GONE);
            return;
        } else {

            setVisibility(VISIBLE);
            createSuperCheapGoods(mGreatValuePurchaseVoList);
        }
    }

    /**
     * Wraps to 0 past the end: with 3 products, index 2 becomes 3 and then 0.
     */
    private void findCurrentIndex() {
        if (goNext) {
            currentIndex++;
            if (mGreatValuePurchaseVoList == null || currentIndex >= mGreatValuePurchaseVoList.size()) {
                currentIndex = 0;
            }
            goNext = false;
        }
    }

    private void createSuperCheapGoods(List<GreatValuePurchaseVo> data) {
        // currentIndex stays in range because it resets on overflow and the cached list is not
        // replaced once filled.
        GreatValuePurchaseVo item = data.get(currentIndex);
        // The tag tells onCheckedChanged which product the checkbox stands for.
        cbxSuperCheap.setTag(item);
        String imgUrl = item.getProductImageUrl();
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("//")) {
            imgUrl = "https:" + imgUrl;
        }
        int dp8 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_8);

        ImageLoaderUtils.displayLocalImage(imgUrl, ivGoodsSrc, new GlideRoundTransform(dp8), R.drawable.color_img_default);

        tvGoodsTitle.setText(item.getProductName());
        tvGoodsDesc.setText(item.getProductDesc());
        tvGoodsPrice.setText("￥" + item.getGreatValuePrice());
        if (StringUtils.isEmpty(item.getDiscount())) {
            tvDiscount.setVisibility(GONE);
        } else {
            tvDiscount.setText(item.getDiscount());
            tvDiscount.setVisibility(VISIBLE);
        }
        // The checkbox takes its state from the product's own flag, so returning to a product
        // shows its earlier choice.
        cbxSuperCheap.setChecked(item.isChecked());
        cbxSuperCheap.setOnCheckedChangeListener(this);
        // A single product leaves nothing to cycle through, so the change button is hidden.
        if (data.size() == 1) {
            mChangeView.setVisibility(GONE);
        } else {
            mChangeView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
        // The flag is set on the tagged product, then codes are rebuilt from the whole list, so
        // products checked earlier but not shown stay in the request.
        GreatValuePurchaseVo data = (GreatValuePurchaseVo) compoundButton.getTag();
        data.setChecked(ischecked);
        handleSuperCheapCodeData(mGreatValuePurchaseVoList);
        // Tracking events are sent only for a check, not for an uncheck.
        if (ischecked) {
            ClubMonitor.getMonitorInstance().eventAction("collectSuperCheapItemChecked",
                    EventType.COLLECTION, data.getProductCode(), true);
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_position", getResources().getString(R.string.settlement_page_title));
            params.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.超值购.name());
            params.put("element_title", "勾选超值购商品");
            params.put("element_describe", data.getProductCode());
            ShenCeHelper.track("app_ItemAssemblyClick", params);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * Builds the codes from every checked product: checked products "A" and "C" give "A,C". With
     * none checked, refreshOrderInfo receives an empty string.
     */
    private void handleSuperCheapCodeData(List<GreatValuePurchaseVo> data) {
        StringBuilder builder = new StringBuilder();
        for (GreatValuePurchaseVo item : data) {
            if (item.isChecked()) {
                builder.append(item.getProductCode()).append(",");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        Logger.debug("SettlementSuperCheapModule", "codes----> " + builder.toString());
        if (mCallback != null) {
            Logger.debug(TAG, "SettlementNewPageFragment---handleSuperCheapCodeData--- ");
            mCallback.refreshOrderInfo("greatValueCheckCode", builder.toString());
        }
    }


    @Override
    public void setCallBack(SettlementViewCallBack callback) {
        mCallback = callback;
    }

    /**
     * Optional; refreshChildView tells it whether the super cheap goods should be shown.
     */
    public void setSuperCheapCallBack(SettlementViewSuperCheapCallBack superCheapCallBack) {
        this.mSuperCheapCallBack = superCheapCallBack;
    }
}
