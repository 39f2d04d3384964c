/*
 * Renders the shopping-cart coupon list, one CartItemCoupon per row, and onBindViewHolder draws
 * each row in three passes. The first pass draws the face value by template type, the second the
 * horizontal strip of goods, and the third the title, rules and action button by coupon status.
 * Each holder owns its own AvailCouponGoodsAdapter for the goods strip, while every strip shares
 * one RecycledViewPool so goods views can move between rows. The CouponActionCallback from
 * setChooseCallback is read at tap time by the action buttons, but goods adapters receive it only
 * when a row binds. Whether a row's rules panel is open is kept per position in mCheckRulesArray.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.cart.CartItemCoupon;
import com.lenovo.club.mall.beans.cart.CouponGoods;
import com.lenovo.club.mall.beans.settlement.CouponInfo;
import com.lenovo.club.mall.beans.settlement.CouponTemplate;
import com.lenovo.club.mall.beans.settlement.CouponTemplateInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopCartCouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read when an action button is tapped and copied into each goods adapter at bind time; while
     * null, taps only run click tracking.
     */
    private CouponActionCallback mCallback;
    private AvailCouponGoodsAdapter mChildAdapter;
    /**
     * One pool shared by every nested goods list, set on each goods RecyclerView in
     * setGoodsAvailable.
     */
    private RecyclerView.RecycledViewPool mChildPool = new RecyclerView.RecycledViewPool();
    private List<CartItemCoupon> mData = new ArrayList();
    /**
     * Open state of the rules panel keyed by adapter position; a missing key reads as false, so
     * rows start collapsed, and setNewData does not clear it, so a position keeps its state across
     * new data.
     */
    private SparseBooleanArray mCheckRulesArray = new SparseBooleanArray();
    /**
     * Template types dispatched in setCouponDataByTemplate to showMoneyCoupon, showTextCoupon and
     * showDiscount in that order.
     */
    private static final int TEMPLATE_1 = 1;
    private static final int TEMPLATE_2 = 2;
    private static final int TEMPLATE_3 = 3;
    /**
     * Usage scopes for which a coupon with a non-zero status keeps the hang-out or pick-goods
     * button in setCouponExtraData.
     */
    private static final int USESCOPE_13 = 13;
    private static final int USESCOPE_14 = 14;

    /**
     * chooseGoods is not called in this class and only reaches the goods adapters; the other two
     * come from the row's action button with the coupon's sales id, actionToBindCoupon also with
     * the row position.
     */
    public interface CouponActionCallback {
        void chooseGoods(boolean checked, String goodsCode, boolean couponChecked);

        void hangOutOrToOrder(String salesCouponId);

        void actionToBindCoupon(String salesCouponId, int position);
    }

    public void setChooseCallback(CouponActionCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_* attributes, so RecyclerView gives
        // the view default layout params.
        View root = View.inflate(parent.getContext(), R.layout.item_shopcart_coupon, null);
        return new CouponHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CouponHolder cHolder = (CouponHolder) holder;
        final CartItemCoupon coupon = this.mData.get(position);
        // Restores this position's panel state, because a recycled holder may still show another
        // row's state.
        cHolder.useIntroductionTv.setSelected(this.mCheckRulesArray.get(position));
        cHolder.rulesContentRl.setVisibility(this.mCheckRulesArray.get(position) ? View.VISIBLE : View.GONE);
        cHolder.useIntroductionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the stored value rather than from the view, using the position
                // captured at bind time, and writes the result back so a rebind shows the same
                // state.
                boolean checkState = !ShopCartCouponListAdapter.this.mCheckRulesArray.get(position);
                cHolder.useIntroductionTv.setSelected(checkState);
                cHolder.rulesContentRl.setVisibility(checkState ? View.VISIBLE : View.GONE);
                ShopCartCouponListAdapter.this.mCheckRulesArray.put(position, checkState);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // setCouponDataByTemplate calls getCouponTemplate on the CouponInfo directly, so it needs
        // a non-null info, while setCouponExtraData checks for null first.
        setCouponDataByTemplate(cHolder, coupon.getCouponInfo());
        setGoodsAvailable(cHolder, coupon);
        setCouponExtraData(cHolder, coupon, position);
    }

    private void setGoodsAvailable(CouponHolder holder, CartItemCoupon coupon) {
        // Null or empty goods hides only the goods container; the stip description view is updated
        // only in the non-empty branch.
        List<CouponGoods> rvList = coupon.getGoods();
        if (rvList != null && rvList.size() > 0) {
            holder.goodsContainerLl.setVisibility(View.VISIBLE);
            holder.goodsRv.setRecycledViewPool(this.mChildPool);
            // The callback is pushed again on every bind, so one set after the holder was created
            // still reaches its goods adapter.
            holder.mChildAdapter.setChooseCallback(this.mCallback);
            holder.mChildAdapter.setNewData(rvList);
            String stip = coupon.getStip();
            if (TextUtils.isEmpty(stip)) {
                holder.couponDesTv.setVisibility(View.GONE);
                return;
            }
            holder.couponDesTv.setVisibility(View.VISIBLE);
            holder.couponDesTv.setText(stip);
            return;
        }
        holder.goodsContainerLl.setVisibility(View.GONE);
    }

    private void setCouponDataByTemplate(CouponHolder holder, CouponInfo couponInfo) {
        CouponTemplate template = couponInfo.getCouponTemplate();
        // With no template the method returns before touching any of the three line views, so they
        // keep what a previous binding left.
        if (template == null) {
            return;
        }
        int type = template.getTempleteType();
        CouponTemplateInfo templateInfo = template.getInfo();
        // A null info skips the face drawing but the third-line decision below still runs.
        if (templateInfo != null) {
            if (type == TEMPLATE_1) {
                showMoneyCoupon(holder, templateInfo);
            } else if (type == TEMPLATE_2) {
                showTextCoupon(holder, templateInfo);
            } else if (type == TEMPLATE_3) {
                showDiscount(holder, templateInfo);
            }
        }
        // The single-product limit line shows only for template 3 with special usage 1; every
        // other case with a template hides it.
        if (type == TEMPLATE_3 && template.getSpecialUsageInfo() != null && template.getSpecialUsageInfo().getSpecialUsage() == 1) {
            holder.thirdLineTv.setVisibility(View.VISIBLE);
            holder.thirdLineTv.setText(R.string.xianzhidanpin);
            return;
        }
        holder.thirdLineTv.setVisibility(View.GONE);
    }

    private void setCouponExtraData(CouponHolder holder, CartItemCoupon coupon, final int position) {
        final CouponInfo couponInfo = coupon.getCouponInfo();
        if (couponInfo != null) {
            CouponTemplate template = couponInfo.getCouponTemplate();
            // Template and info are used without null checks here, so a coupon with CouponInfo
            // needs both.
            CouponTemplateInfo templateInfo = template.getInfo();
            holder.couponTitleTv.setText(templateInfo.getName());
            holder.ruleContentTv.setText(templateInfo.getDescription());
            holder.applyPlatformTv.setText(templateInfo.getTerminal());
            holder.useDateTipTv.setText(templateInfo.getValidityTime());
            // Status 0 shows the selected bind button and hides the owned badge; any other status
            // shows the badge, and the goods adapter's coupon check flag is true for every status
            // except 0.
            boolean isAvailable = couponInfo.getStatus() == 0;
            holder.mChildAdapter.setCouponCheck(!isAvailable);
            if (isAvailable) {
                holder.mOwnedIv.setVisibility(View.GONE);
                holder.hangOutGetCouponTv.setVisibility(View.VISIBLE);
                holder.hangOutGetCouponTv.setText(AppContext.context().getString(R.string.shopcart_bind_coupon_right_now));
                holder.hangOutGetCouponTv.setSelected(true);
                // The listener is replaced on every bind so it captures this row's coupon and
                // position.
                holder.hangOutGetCouponTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ShopCartCouponListAdapter.this.mCallback != null) {
                            ShopCartCouponListAdapter.this.mCallback.actionToBindCoupon(couponInfo.getSalesCouponId(), position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return;
            }
            holder.mOwnedIv.setVisibility(View.VISIBLE);
            holder.hangOutGetCouponTv.setSelected(false);
            int couponUseScope = couponInfo.getUsescope();
            // Scopes 13 and 14 keep the button: isFull selects the hang-out text, otherwise the
            // pick-goods text, and both lead to hangOutOrToOrder.
            if (couponUseScope == USESCOPE_13 || couponUseScope == USESCOPE_14) {
                holder.hangOutGetCouponTv.setVisibility(View.VISIBLE);
                if (coupon.isFull()) {
                    holder.hangOutGetCouponTv.setText(AppContext.context().getString(R.string.shopcart_go_to_hang_out));
                } else {
                    holder.hangOutGetCouponTv.setText(AppContext.context().getString(R.string.shopcart_go_to_pick_goods));
                }
                holder.hangOutGetCouponTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ShopCartCouponListAdapter.this.mCallback != null) {
                            ShopCartCouponListAdapter.this.mCallback.hangOutOrToOrder(couponInfo.getSalesCouponId());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return;
            }
            // Other scopes hide the button; its last listener stays attached but a gone view
            // receives no taps.
            holder.hangOutGetCouponTv.setVisibility(View.GONE);
        }
    }

    private void showMoneyCoupon(CouponHolder holder, CouponTemplateInfo info) {
        // The title is formatted into the price string; the first character is drawn at 20dip and
        // the rest at 38dip, so a four-character result gets 20dip on index 0 and 38dip on indices
        // 1 to 3.
        String priceStr = String.format(AppContext.context().getString(R.string.shopcart_personal_price), StringUtils.getDisplayValue(info.getTitle()));
        SpannableString spansValue = new SpannableString(priceStr);
        // true makes the size dip.
        spansValue.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spansValue.setSpan(new AbsoluteSizeSpan(38, true), 1, spansValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.firstLineTv.setText(spansValue);
        // The condition line is hidden when empty so a recycled row does not keep an old
        // condition.
        if (!TextUtils.isEmpty(info.getCondition())) {
            holder.secondLineTv.setVisibility(View.VISIBLE);
            holder.secondLineTv.setText(info.getCondition());
            return;
        }
        holder.secondLineTv.setVisibility(View.GONE);
    }

    private void showDiscount(CouponHolder holder, CouponTemplateInfo info) {
        String value = StringUtils.getDisplayValue(info.getTitle());
        String discountStr = String.format(AppContext.context().getString(R.string.tv_activity_discount), value);
        SpannableString spansValue = new SpannableString(discountStr);
        // An empty value returns before setText, leaving the first and second lines as a previous
        // binding left them.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The dot is searched in the whole formatted string: for length 4 with the dot at index 1,
        // [0,1) gets 40dip and [1,3) 25dip, stopping before the last character.
        int index = discountStr.indexOf(".");
        if (index > 0) {
            spansValue.setSpan(new AbsoluteSizeSpan(40, true), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spansValue.setSpan(new AbsoluteSizeSpan(25, true), index, spansValue.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Without a dot past index 0, the first value.length() characters get 40dip.
            spansValue.setSpan(new AbsoluteSizeSpan(40, true), 0, value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // In both branches the final character gets 20dip, for example [3,4) in a four-character
        // string.
        spansValue.setSpan(new AbsoluteSizeSpan(20, true), spansValue.length() - 1, spansValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.firstLineTv.setText(spansValue);
        if (!TextUtils.isEmpty(info.getCondition())) {
            holder.secondLineTv.setVisibility(View.VISIBLE);
            holder.secondLineTv.setText(info.getCondition());
            return;
        }
        holder.secondLineTv.setVisibility(View.GONE);
    }

    private void showTextCoupon(CouponHolder holder, CouponTemplateInfo info) {
        // This size stays on the view when it is rebound to another template; those templates draw
        // with absolute spans instead.
        holder.firstLineTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
        holder.firstLineTv.setText(info.getTitle());
        if (!TextUtils.isEmpty(info.getCondition())) {
            holder.secondLineTv.setVisibility(View.VISIBLE);
            holder.secondLineTv.setText(info.getCondition());
            return;
        }
        holder.secondLineTv.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public void setNewData(List<CartItemCoupon> coupons) {
        // The old count is kept so equal counts notify a range change over every row and any other
        // count does a full refresh: 3 then 3 coupons changes range 0 to 2, 3 then 5 refreshes
        // all. A null list makes addAll throw after the old data was cleared.
        int len = this.mData.size();
        if (this.mData.size() > 0) {
            this.mData.clear();
        }
        this.mData.addAll(coupons);
        if (len == this.mData.size()) {
            notifyItemRangeChanged(0, this.mData.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The same as setNewData: an equal count notifies a range change over the new size, any other
     * count a full refresh.
     */
    public void refreshData(List<CartItemCoupon> coupons) {
        setNewData(coupons);
    }

    /**
     * Caches the row's views and builds a per-row horizontal goods list with its own
     * AvailCouponGoodsAdapter.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        private TextView applyPlatformTv;
        private TextView couponDesTv;
        private TextView couponTitleTv;
        private TextView firstLineTv;
        private LinearLayout goodsContainerLl;
        private RecyclerView goodsRv;
        private TextView hangOutGetCouponTv;
        private LinearLayout itemLl;
        private AvailCouponGoodsAdapter mChildAdapter;
        private ImageView mOwnedIv;
        private TextView ruleContentTv;
        private RelativeLayout rulesContentRl;
        private TextView secondLineTv;
        private TextView thirdLineTv;
        private TextView useDateTipTv;
        private TextView useIntroductionTv;

        public CouponHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            this.useIntroductionTv = (TextView) this.itemView.findViewById(R.id.tv_use_rules);
            this.ruleContentTv = (TextView) this.itemView.findViewById(R.id.tv_rules_content);
            this.applyPlatformTv = (TextView) this.itemView.findViewById(R.id.tv_apply_platform_tip);
            this.useDateTipTv = (TextView) this.itemView.findViewById(R.id.tv_use_date_tip);
            this.firstLineTv = (TextView) this.itemView.findViewById(R.id.tv_first_line);
            this.secondLineTv = (TextView) this.itemView.findViewById(R.id.tv_second_line);
            this.couponTitleTv = (TextView) this.itemView.findViewById(R.id.tv_coupon_title);
            this.itemLl = (LinearLayout) this.itemView.findViewById(R.id.ll_item);
            this.rulesContentRl = (RelativeLayout) this.itemView.findViewById(R.id.rl_rules_content);
            this.couponDesTv = (TextView) this.itemView.findViewById(R.id.tv_coupon_relative_des);
            this.goodsRv = (RecyclerView) this.itemView.findViewById(R.id.rv_goods_list);
            this.goodsContainerLl = (LinearLayout) this.itemView.findViewById(R.id.ll_rvcontainer);
            this.hangOutGetCouponTv = (TextView) this.itemView.findViewById(R.id.tv_hangout_or_getcoupon);
            this.mOwnedIv = (ImageView) this.itemView.findViewById(R.id.iv_coupon_owned);
            this.thirdLineTv = (TextView) this.itemView.findViewById(R.id.tv_third_line);
            LinearLayoutManager manager = new LinearLayoutManager(this.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.goodsRv.setLayoutManager(manager);
            ((DefaultItemAnimator) this.goodsRv.getItemAnimator()).setSupportsChangeAnimations(false);
            this.mChildAdapter = new AvailCouponGoodsAdapter();
            this.goodsRv.setAdapter(this.mChildAdapter);
        }
    }
}
