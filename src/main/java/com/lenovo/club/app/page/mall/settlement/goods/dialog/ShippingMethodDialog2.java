/*
 * Shows a bottom dialog where the user picks how one settlement item is delivered, then reports
 * the choice to a listener. The caller calls initDeliverGoodsType, which reads the item's delivery
 * types, turns them into tags and picks the first selection. Each tag click, and that first
 * selection, goes through refreshShippingView, which sets currentMethod and switches the detail
 * panels. The confirm button reads currentMethod and the hour-slot selection, builds a
 * DeliverTypeTemp and dismisses. Separately, building the dialog asks a presenter for a notice
 * whose hour text is shown when it arrives, and dismissing detaches that presenter.
 */
package com.lenovo.club.app.page.mall.settlement.goods.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallSettlementNoticeNewContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementNoticeNewPresenterImpl;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverSelectListener;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverTypeTemp;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TagGroup;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.settlement.DeliverGoodsType;
import com.lenovo.club.mall.beans.settlement.HourTimeDataInfo;
import com.lenovo.club.mall.beans.settlement.NoticeContent;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式
 */
public class ShippingMethodDialog2 extends CommonDialog implements MallSettlementNoticeNewContract.View, View.OnClickListener {
    private Context context;
    private Bundle bundle;
    /**
     * "0" matches no branch of refreshShippingView; it only holds until the first
     * refreshShippingView call overwrites it.
     */
    private String currentMethod = "0";
    /**
     * When null, initDeliverGoodsType skips restoring a previous choice, and confirm just
     * dismisses without reporting anything.
     */
    private DeliverSelectListener mCallback;
    private NewItemSettlement mItem;
    /**
     * The value 9 makes both initDeliverGoodsType and confirm read from the first SKU instead of
     * the item itself.
     */
    private int mItemType;
    /**
     * The tags are built in this list's order, so tag child i always stands for mTypes.get(i); the
     * index loops below depend on that.
     */
    List<DeliverGoodsType> mTypes;
    private MallSettlementNoticeNewPresenterImpl mNoticePresentImpl;

    private TextView mTitleDeliverDesc;
    private ImageView mIvDeliverDesc;
    private ImageView mIvClose;

    private View mViewShippingSelf;
    private TextView mTvShippingSelfAddress;
    private TextView mTvShippingSelfTime;
    private TextView mTvShippingTime;
    private TextView mTvHourDesc;
    private TagGroup mTgOption;

    private View mVHourShipping;
    private TextView mTvDayTime;
    private TextView mTvHourTime;
    private TextView mTvConfirm;
    private View contentView;


    /**
     * initView must run before setListener, because setListener attaches handlers to the views
     * initView looks up.
     */
    private ShippingMethodDialog2(Context context, int theme, Bundle b) {
        super(context, theme);
        this.context = context;
        this.bundle = b;
        initView();
        setListener();
    }

    public ShippingMethodDialog2(Context context) {
        this(context, R.style.dialog_phone, null);
    }


    public ShippingMethodDialog2(Context context, Bundle b) {
        this(context, R.style.dialog_phone, b);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchoring at the bottom and stretching to full width makes the dialog act as a bottom
        // sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    private void setDialogParams() {
        // The width is read again on every call, so calling this after rotation applies the new
        // screen width.
        float screenWidth = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) screenWidth;
        getWindow().setAttributes(layoutParams);
    }

    private void initView() {
        contentView = getLayoutInflater().inflate(R.layout.dialog_shipping_method, null);

        mTitleDeliverDesc = contentView.findViewById(R.id.title_deliver_desc);
        mIvDeliverDesc = contentView.findViewById(R.id.iv_deliver_desc);
        mIvClose = contentView.findViewById(R.id.iv_close);
        mTvHourDesc = contentView.findViewById(R.id.tv_hour_desc);
        mTgOption = (TagGroup) contentView.findViewById(R.id.tg_option);

        mViewShippingSelf = contentView.findViewById(R.id.v_shipping_self);
        mTvShippingSelfAddress = contentView.findViewById(R.id.tv_shipping_self_address);
        mTvShippingSelfTime = contentView.findViewById(R.id.tv_shipping_self_time);

        mTvShippingTime = contentView.findViewById(R.id.tv_shipping_time);

        mVHourShipping = contentView.findViewById(R.id.v_hour_shipping);
        mTvDayTime = contentView.findViewById(R.id.tv_day_time);
        mTvHourTime = contentView.findViewById(R.id.tv_hour_time);
        mTvConfirm = contentView.findViewById(R.id.tv_confirm);

        setContent(contentView, 0);
        FrameLayout dialogView = (FrameLayout) contentView.findViewById(R.id.dialog_view_container);
        // This child view exists only to receive onConfigurationChanged, so the full-width layout
        // is applied again after rotation or resize.
        dialogView.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });

        if (mNoticePresentImpl == null) {
            mNoticePresentImpl = new MallSettlementNoticeNewPresenterImpl();
            mNoticePresentImpl.attachView(this);
        }

        // The notice is requested while the dialog is being built; the result comes back through
        // retrieveNotice or showError.
        mNoticePresentImpl.getSettlementNotice();
    }

    /**
     * Must be called before the user can confirm, because it sets mItem, mTypes and mCallback,
     * which confirm reads.
     */
    public void initDeliverGoodsType(NewItemSettlement payItem, int itemType, DeliverTypeTemp defaultDeliverType, DeliverSelectListener callback) {
        mItem = payItem;
        mItemType = itemType;
        mCallback = callback;

        if (itemType == 9) {
            mTypes = payItem.getSkus().get(0).getCanUseWareHouses();
        } else {
            mTypes = payItem.getCanUseWareHouses();
        }

        // Tag text comes from each type's name; see ShippingKeyTag.
        List<ShippingKeyTag> tags = convertMallKeyTag(mTypes);
        mTgOption.setTags(tags);

        Logger.debug(TAG, "mTypes--> " + mTypes);
        Logger.debug(TAG, "defaultDeliverType--> " + defaultDeliverType);

        // Without a listener, the first tag is selected, then any type with isdefault 1 replaces
        // it. If several are flagged, the last one wins because resetTags clears earlier picks.
        // Example: flags 0,1,1 end with the third tag selected.
        if (mCallback == null) {
            if (mTgOption.getChildCount() > 0) {
                mTgOption.getChildAt(0).setSelected(true);
                refreshShippingView(mTypes.get(0));
            }

            for (int i = 0; i < mTypes.size(); i++) {
                DeliverGoodsType type = mTypes.get(i);
                if (type.getIsdefault() == 1) {
                    mTgOption.resetTags();
                    mTgOption.getChildAt(i).setSelected(true);
                    refreshShippingView(type);
                }
            }
        } else {
            // A previous choice is restored only if its type string matches an entry; the match
            // returns early and skips the default rule below.
            if (defaultDeliverType != null && !StringUtils.isEmpty(defaultDeliverType.getDeliverGoodsType())) {
                for (int i = 0; i < mTypes.size(); i++) {
                    DeliverGoodsType type = mTypes.get(i);
                    if (type.getType().equals(defaultDeliverType.getDeliverGoodsType())) {
                        mTgOption.getChildAt(i).setSelected(true);

                        boolean isHaveTimeData = !StringUtils.isEmpty(defaultDeliverType.getEstimateTime());
                        // A previous choice of type "5" that has an estimate time keeps the hour
                        // label selected, so confirm accepts it without another tap.
                        if (defaultDeliverType.getDeliverGoodsType().equals("5") && isHaveTimeData) {
                            mTvHourTime.setSelected(true);

                            HourTimeDataInfo dataInfo = getHourTimeData(mTypes);
                            if (dataInfo != null) {
                                mTvDayTime.setText(dataInfo.getDateTime());
                                mTvHourTime.setText(dataInfo.getHourTime());
                            }

                        } else {
                            // In every other matched case, the hour labels are reset so that the
                            // day is selected and the hour is not.
                            fullShippingView(mTypes);
                        }

                        // For type "5", this sets the day and hour texts again from the matched
                        // entry itself.
                        refreshShippingView(type);
                        return;
                    }
                }

            } else {
                fullShippingView(mTypes);
            }

            // Reached when no previous choice was given or none matched. The first tag is used,
            // overridden by the last entry with isdefault 1, as in the listener-less path.
            if (mTgOption.getChildCount() > 0) {
                mTgOption.getChildAt(0).setSelected(true);
                refreshShippingView(mTypes.get(0));
            }
            for (int i = 0; i < mTypes.size(); i++) {
                DeliverGoodsType type = mTypes.get(i);
                if (type.getIsdefault() == 1) {
                    mTgOption.resetTags();
                    mTgOption.getChildAt(i).setSelected(true);
                    refreshShippingView(type);
                }
            }

        }

    }


    private void setListener() {
        mTitleDeliverDesc.setOnClickListener(this);
        mIvDeliverDesc.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mTvHourTime.setOnClickListener(this);

        mTvConfirm.setOnClickListener(this);

        mTgOption.setOnTagClickListener(new TagGroup.OnTagClickListener<ShippingKeyTag>() {
            @Override
            public void onTagClick(View view, int position, ShippingKeyTag data) {
                // Tapping the tag that is already selected does nothing, so the panels and
                // currentMethod stay the same.
                if (view.isSelected()) {
                    return;
                } else {
                    mTgOption.resetTags();
                    view.setSelected(true);

                    refreshShippingView(data.getDeliverGoodsType());

                    //选择按小时配送
                    if (data.getDeliverGoodsType() != null && "5".equals(data.getDeliverGoodsType().getType())) {
                        ClubMonitor.getMonitorInstance().eventAction("doHourShippingSelect", EventType.Click, true);
                    }
                }

            }
        });

        // Detaching on dismiss means the presenter no longer holds this dialog after it closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mNoticePresentImpl != null) {
                    mNoticePresentImpl.detachView();
                }
            }
        });

    }

    /**
     * Fills the day and hour labels from the first type "5" entry, if there is one. It marks the
     * day selected and the hour not, so confirming type "5" then needs a tap on the hour label.
     */
    private void fullShippingView(List<DeliverGoodsType> types) {
        HourTimeDataInfo dataInfo = getHourTimeData(types);
        if (dataInfo != null) {
            mTvDayTime.setText(dataInfo.getDateTime());
            mTvHourTime.setText(dataInfo.getHourTime());
        }

        mTvDayTime.setSelected(true);
        mTvHourTime.setSelected(false);
    }

    /**
     * Returns the hour data of the first entry whose type is "5", or null when the list is empty
     * or has no such entry.
     */
    private HourTimeDataInfo getHourTimeData(List<DeliverGoodsType> types) {
        if (types.size() > 0) {
            for (DeliverGoodsType type : types) {
                if (type.getType().equals("5")) {
                    return type.getHourTimeDataInfo();
                }
            }
        }
        return null;
    }


    /**
     * The only place that changes currentMethod. Types "1" and "4" show the arrival time only when
     * it is non-empty, "2" shows pickup address and time, and "5" shows the hour panel. Any other
     * type updates currentMethod but leaves the panels as they were.
     */
    private void refreshShippingView(DeliverGoodsType data) {
        currentMethod = data.getType();

        String arrivalTime = data.getArrivalTime();
        if ("1".equals(currentMethod)) {
            if (StringUtils.isEmpty(arrivalTime)) {
                mTvShippingTime.setVisibility(View.GONE);
            } else {
                mTvShippingTime.setVisibility(View.VISIBLE);
                mTvShippingTime.setText(SpanHelper.getSpannableStringNumberBold(arrivalTime));
            }
            visibleNormal();
        } else if ("2".equals(currentMethod)) {
            mTvShippingSelfAddress.setText(data.getPickAddress());
            mTvShippingSelfTime.setText(data.getPickTime());
            mTvShippingTime.setVisibility(View.GONE);
            visibleSelf();
        } else if ("4".equals(currentMethod)) {
            if (StringUtils.isEmpty(arrivalTime)) {
                mTvShippingTime.setVisibility(View.GONE);
            } else {
                mTvShippingTime.setVisibility(View.VISIBLE);
                mTvShippingTime.setText(SpanHelper.getSpannableStringNumberBold(arrivalTime));
            }
            visibleFast();
        } else if ("5".equals(currentMethod)) {
            // Unlike fullShippingView, this does not touch the hour label's selected state, so a
            // choice made earlier survives switching tags.
            HourTimeDataInfo hourTimeDataInfo = data.getHourTimeDataInfo();

            mTvDayTime.setText(hourTimeDataInfo.getDateTime());
            mTvHourTime.setText(hourTimeDataInfo.getHourTime());
            visibleHour();

        }

    }

    private void visibleSelf() {
        mViewShippingSelf.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hour panel's space in the layout, so the dialog
        // height does not jump between types.
        mVHourShipping.setVisibility(View.INVISIBLE);
    }

    private void visibleFast() {
        mViewShippingSelf.setVisibility(View.GONE);
        mVHourShipping.setVisibility(View.INVISIBLE);
    }

    private void visibleNormal() {
        mViewShippingSelf.setVisibility(View.GONE);
        mVHourShipping.setVisibility(View.INVISIBLE);
    }

    private void visibleHour() {
        // This is the only visibility helper that hides the arrival-time text. The others leave it
        // as refreshShippingView set it.
        mVHourShipping.setVisibility(View.VISIBLE);
        mTvShippingTime.setVisibility(View.GONE);//防止喔两种样式重叠
        mViewShippingSelf.setVisibility(View.GONE);//防止喔两种样式重叠
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.title_deliver_desc:
            case R.id.iv_deliver_desc:
                UIHelper.showSimpleBack(context, SimpleBackPage.DELIVER_DESC);
                break;
            case R.id.tv_hour_time://时间点击
                // Each tap toggles the hour slot's selection. Confirm for type "5" checks this
                // flag.
                mTvHourTime.setSelected(!mTvHourTime.isSelected());
                break;
            case R.id.tv_confirm:
                if (mCallback != null) {
                    String itemId;
                    // Mirrors the source choice in initDeliverGoodsType, so the id comes from the
                    // same object the types were read from.
                    if (mItemType == 9) {
                        itemId = mItem.getSkus().get(0).getItemId();
                    } else {
                        itemId = mItem.getItemId();
                    }

                    if (currentMethod.equals("5")) {//选择时间戳的时候
                        // Without a selected hour slot, the warning is shown and the dialog stays
                        // open. The click is tracked here because return skips the tracking call
                        // at the end.
                        if (!mTvHourTime.isSelected()) {
                            AppContext.showToast(getWindow().getDecorView(), R.string.settlement_shipping_select_time_warning);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else {
                            // The text on the hour label is sent as the time value.
                            mCallback.onSelectDeliver(new DeliverTypeTemp(itemId, currentMethod, mTvHourTime.getText().toString()), false);
                            //确定选择时间配送
                            ClubMonitor.getMonitorInstance().eventAction("doHourShipping", EventType.Click, true);
                        }
                    } else {
                        // Takes the arrival time of the last entry whose type equals
                        // currentMethod. It stays null if none matches, for example while
                        // currentMethod is still "0".
                        String arrivalTime = null;
                        for (DeliverGoodsType type : mTypes) {
                            if (type.getType().equals(currentMethod)) {
                                arrivalTime = type.getArrivalTime();
                            }
                        }
                        mCallback.onSelectDeliver(new DeliverTypeTemp(itemId, currentMethod, arrivalTime), false);
                    }
                }
                // Runs whether or not a listener exists, so without one confirm just closes the
                // dialog.
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * One tag per type, in the same order, which keeps tag positions equal to mTypes indices.
     */
    private List<ShippingKeyTag> convertMallKeyTag(List<DeliverGoodsType> types) {
        List<ShippingKeyTag> tags = new ArrayList<>();

        for (DeliverGoodsType type : types) {
            ShippingKeyTag shippingKeyTag = new ShippingKeyTag(type);
            tags.add(shippingKeyTag);
        }
        return tags;
    }

    @Override
    public void retrieveNotice(NoticesWrapper notice) {
        // The hour description is shown only when non-empty. Otherwise mTvHourDesc keeps the
        // visibility it has in the layout.
        NoticeContent noticeContent = notice.getNoticeContent();

        if (noticeContent != null) {

            String hourTimeDesc = noticeContent.getHourTimeDesc();
            if (!StringUtils.isEmpty(hourTimeDesc)) {
                mTvHourDesc.setText(hourTimeDesc);
                mTvHourDesc.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showError(ClubError error, int errorCode) {
        // Errors from the notice request appear as a toast over this dialog's window.
        AppContext.showToast(getWindow().getDecorView(), error.getErrorMessage());
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }


    /**
     * Tag data that carries its DeliverGoodsType, so a tag click hands refreshShippingView the
     * full type and not just its label.
     */
    static class ShippingKeyTag extends TagGroup.BaseTagData {
        public static final Parcelable.Creator<ShippingKeyTag> CREATOR = new Parcelable.Creator<ShippingKeyTag>() {
            @Override
            public ShippingKeyTag createFromParcel(Parcel source) {
                return new ShippingKeyTag(source);
            }

            @Override
            public ShippingKeyTag[] newArray(int size) {
                return new ShippingKeyTag[size];
            }
        };
        private DeliverGoodsType mDeliverGoodsType;

        public ShippingKeyTag(DeliverGoodsType deliverGoodsType) {
            mDeliverGoodsType = deliverGoodsType;
            text = deliverGoodsType.getName();
        }

        public DeliverGoodsType getDeliverGoodsType() {
            return mDeliverGoodsType;
        }

        /**
         * Reads the base fields first, then the serialized type, the same order writeToParcel
         * writes them. Changing either side alone would misread the parcel.
         */
        public ShippingKeyTag(Parcel in) {
            super(in);
            mDeliverGoodsType = (DeliverGoodsType) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSerializable(mDeliverGoodsType);
        }

    }


}
