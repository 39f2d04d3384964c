/*
 * Shows one tab of settlement coupons as list rows and turns taps into a comma-separated string of
 * chosen coupon ids. setNewData and updateData rebuild a position-keyed check map from the current
 * id string. getView binds each row from that map, styles it by the tab flag and draws the coupon
 * face through the renderer for its template type. A tap on an available row does not change the
 * map: getChoosedCouponIds works out the id string as it would be after the toggle and passes it
 * to the CouponUsableListener, and the checks only change once updateData is called with a new
 * string. A second position-keyed map records which rows have their rules panel expanded.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.settlement.ActivityInfo;
import com.lenovo.club.mall.beans.settlement.CouponInfo;
import com.lenovo.club.mall.beans.settlement.CouponTemplate;
import com.lenovo.club.mall.beans.settlement.CouponTemplateInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CouponListAdapter extends BaseAdapter {

    private static final String TAG = "CouponListAdapter";
    /**
     * Values of CouponTemplate.getTempleteType: 1 draws a fixed amount, 2 draws plain text and 3
     * draws a discount. Any other value leaves the face lines as they were.
     */
    private static final int TEMPLATE_1 = 1;
    private static final int TEMPLATE_2 = 2;
    private static final int TEMPLATE_3 = 3;
    /**
     * Usage-scope codes accepted by isSupportType; nothing else in this adapter reads them.
     */
    private static final int TYPE_USECOPE_1 = 1;
    private static final int TYPE_USECOPE_12 = 12;
    private static final int TYPE_USECOPE_13 = 13;
    private static final int TYPE_USECOPE_14 = 14;

    private List<CouponInfo> mData = new ArrayList<>();
    /**
     * Maps row position to whether its rules panel is expanded. The state is kept here rather than
     * in the view so it survives view recycling.
     */
    private SparseBooleanArray mCheckRulesArray = new SparseBooleanArray();
    /**
     * Maps row position to checked. It is filled for every position only when mCouponIds is
     * non-empty; otherwise it stays empty.
     */
    private SparseBooleanArray mCheckItemArray = new SparseBooleanArray();
    private Context mContext;

    /**
     * Holds CouponAreaFragment.AVAILABLE or UNAVAILABLE. Only available rows get a check mark and
     * a click handler.
     */
    private String mFlag;
    private CouponUsableListener mUsableListener;
    /**
     * Comma-separated ids of the currently chosen coupons, matched against CouponInfo.getId.
     */
    private String mCouponIds;

    /**
     * Receives the full id string that should be selected after a tap. The string is empty when
     * the only checked coupon is unticked.
     */
    interface CouponUsableListener {
        void couponUsable(String couponIds);
    }

    public CouponListAdapter(Context context, String couponIds, String flag, CouponUsableListener listener) {
        mContext = context;
        mFlag = flag;
        mUsableListener = listener;
        this.mCouponIds = couponIds;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CouponInfo getItem(int position) {
        return mData.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final CouponInfo couponInfo = mData.get(position);

        final CouponHolder holder;
        // Holder pattern: views are looked up once per inflated row and reused through the view's
        // tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_coupon_content, null);
            holder = new CouponHolder();
            holder.ctv = (CheckedTextView) convertView.findViewById(R.id.ctv_coupon_check);
            holder.flagRulesIv = (ImageView) convertView.findViewById(R.id.iv_flag_rules);
            holder.checkRulesRl = (RelativeLayout) convertView.findViewById(R.id.rl_check_rules);
            holder.tvActiveRule = convertView.findViewById(R.id.tv_active_rule);
            holder.ruleContentTv = (TextView) convertView.findViewById(R.id.tv_rules_content);
            holder.applyPlatformTv = (TextView) convertView.findViewById(R.id.tv_apply_platform_tip);
            holder.useDateTipTv = (TextView) convertView.findViewById(R.id.tv_use_date_tip);
            holder.firstLineTv = (TextView) convertView.findViewById(R.id.tv_first_line);
            holder.secondLineTv = (TextView) convertView.findViewById(R.id.tv_second_line);
            holder.itemLl = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.rulesContentCv = (CardView) convertView.findViewById(R.id.cv_rules_content);
            holder.thirdLineTv = (TextView) convertView.findViewById(R.id.tv_third_line);
            convertView.setTag(holder);
        } else {
            holder = (CouponHolder) convertView.getTag();
        }

        // Both branches set the background and the check mark, so a recycled row never keeps the
        // other tab's style.
        if (TextUtils.equals(mFlag, CouponAreaFragment.AVAILABLE)) {
            holder.itemLl.setBackgroundResource(R.drawable.iv_coupon_available_bg);
            holder.ctv.setCheckMarkDrawable(mContext.getResources().getDrawable(R.drawable.check_coupon_item_selector));
        } else {
            holder.itemLl.setBackgroundResource(R.drawable.iv_coupon_unavailable_bg);
            holder.ctv.setCheckMarkDrawable(null);
        }

        //优惠券
        if (TextUtils.equals(mFlag, CouponAreaFragment.AVAILABLE)) {
            // The checked state comes from mCheckItemArray, not from the recycled view.
            holder.ctv.setChecked(mCheckItemArray.get(position));
            holder.ctv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the state the box would have after this tap, so getChoosedCouponIds
                    // can build the resulting selection before anything is toggled.
                    String couponIds = getChoosedCouponIds(position, !holder.ctv.isChecked());
                    Logger.debug(TAG, "onclick:" + couponIds);
                    if (mUsableListener != null) {
                        mUsableListener.couponUsable(couponIds);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Rebinding both views from the map keeps a recycled row from showing another position's
        // expanded panel.
        holder.flagRulesIv.setSelected(mCheckRulesArray.get(position));
        holder.rulesContentCv.setVisibility(mCheckRulesArray.get(position) ? View.VISIBLE : View.GONE);
        //规则显示隐藏
        holder.checkRulesRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isVisibility = mCheckRulesArray.get(position);
                isVisibility = !isVisibility;
                holder.flagRulesIv.setSelected(isVisibility);
                holder.rulesContentCv.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
                // Stored by position so the panel stays open when the row scrolls away and back.
                mCheckRulesArray.put(position, isVisibility);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setCouponDataByTemplate(holder, couponInfo);
        couponContentNew(holder, couponInfo);
        return convertView;
    }

    /**
     * Fills the name, validity, platform and rules texts that every template shares.
     */
    private void couponContentNew(CouponHolder holder, CouponInfo couponInfo) {
        CouponTemplate template = couponInfo.getCouponTemplate();
        if (template == null || template.getInfo() == null) {
            return;
        }
        CouponTemplateInfo info = template.getInfo();
        holder.ctv.setText(info.getName());
        // The activity condition tip appears only in the unavailable tab, and only when the coupon
        // carries ActivityInfo; every other case hides it.
        if (TextUtils.equals(mFlag, CouponAreaFragment.UNAVAILABLE)) {
            ActivityInfo activityMsgTip = couponInfo.getActivityInfo();
            if (activityMsgTip != null) {
                holder.tvActiveRule.setVisibility(View.VISIBLE);
                holder.tvActiveRule.setText(mContext.getString(R.string.settlement_coupon_condition, activityMsgTip.getActivityMsg()));
            } else {
                holder.tvActiveRule.setVisibility(View.GONE);
            }
        } else {
            holder.tvActiveRule.setVisibility(View.GONE);
        }
        holder.ruleContentTv.setText(mContext.getString(R.string.settlement_coupon_desc, info.getDescription()));
        holder.applyPlatformTv.setText(info.getTerminal());
        holder.useDateTipTv.setText(info.getValidityTime());
    }

    /**
     * Dispatches on the template type to draw the coupon face. The info null check guards only the
     * renderers, so the third-line rule below still runs when info is missing.
     */
    private void setCouponDataByTemplate(CouponHolder holder, CouponInfo couponInfo) {
        CouponTemplate template = couponInfo.getCouponTemplate();
        if (template == null) {
            return;
        }
        int type = template.getTempleteType();

        CouponTemplateInfo info = template.getInfo();
        if (info != null) {
            switch (type) {
                case TEMPLATE_1:
                    showMoneyCoupon(holder, info);
                    break;
                case TEMPLATE_2:
                    showTextCoupon(holder, info);
                    break;
                case TEMPLATE_3:
                    showDiscount(holder, info);
                    break;
            }
        }
        //限制单品
        if (type == TEMPLATE_3 && template.getSpecialUsageInfo() != null && template.getSpecialUsageInfo().getSpecialUsage() == 1) {
            // Shown only for discount templates whose special usage flag is 1; every other coupon
            // hides the third line.
            holder.thirdLineTv.setVisibility(View.VISIBLE);
            holder.thirdLineTv.setText(R.string.xianzhidanpin);
        } else {
            holder.thirdLineTv.setVisibility(View.GONE);
        }
    }

    //固定金额
    private void showMoneyCoupon(CouponHolder holder, CouponTemplateInfo info) {
        String price = String.format(mContext.getString(R.string.shopcart_personal_price), StringUtils.getDisplayValue(info.getTitle()));//¥48
        SpannableString spanString = new SpannableString(price);
        // The first character gets 20dp and the rest get 38dp. In a three-character result, index
        // 0 is small and indices 1 to 2 are large.
        spanString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(38, true), 1, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.firstLineTv.setText(spanString);
        if (!TextUtils.isEmpty(info.getCondition())) {
            holder.secondLineTv.setVisibility(View.VISIBLE);
            holder.secondLineTv.setText(info.getCondition());
        } else {
            holder.secondLineTv.setVisibility(View.GONE);
        }
    }


    //折扣
    private void showDiscount(CouponHolder holder, CouponTemplateInfo info) {
        String discount = StringUtils.getDisplayValue(info.getTitle());
        String title = String.format(mContext.getString(R.string.tv_activity_discount), discount);
        SpannableString spanString = new SpannableString(title);
        if (TextUtils.isEmpty(discount)) {
            return;
        }
        // Size spans, in dp: characters before the first dot get 40, characters from the dot up to
        // the last character get 25, and the last character gets 20. For a four-character title
        // with the dot at index 1, that is [0,1) at 40, [1,3) at 25 and [3,4) at 20.
        int index = title.indexOf(".");
        if (index > 0) {
            spanString.setSpan(new AbsoluteSizeSpan(40, true), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(25, true), index, spanString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // With no dot, or a dot at index 0, the first discount.length() characters get 40dp.
            // For example, a discount of "8" in a two-character title gives [0,1) at 40dp, and the
            // last character gets 20dp from the span below.
            spanString.setSpan(new AbsoluteSizeSpan(40, true), 0, discount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        //折
        spanString.setSpan(new AbsoluteSizeSpan(20, true), spanString.length() - 1, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.firstLineTv.setText(spanString);
        if (!TextUtils.isEmpty(info.getCondition())) {
            holder.secondLineTv.setVisibility(View.VISIBLE);
            holder.secondLineTv.setText(info.getCondition());
        } else {
            holder.secondLineTv.setVisibility(View.GONE);
        }
    }

    //文字券
    private void showTextCoupon(CouponHolder holder, CouponTemplateInfo info) {
        // This template sizes the whole line at 24dp, while the other two templates size parts of
        // the text through spans.
        holder.firstLineTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        holder.firstLineTv.setText(info.getTitle());
        if (!TextUtils.isEmpty(info.getCondition())) {
            holder.secondLineTv.setVisibility(View.VISIBLE);
            holder.secondLineTv.setText(info.getCondition());
        } else {
            holder.secondLineTv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the id string that results from setting row position to choosed. When the map is
     * empty because no ids were preset, it returns only the tapped coupon's id. Otherwise
     * initCheckItemArray has put every position from 0 in order, so key and index coincide. Each
     * row adds its id if it is the tapped row and choosed is true, or if it is another row that is
     * already checked. Example: with data A, B, C and A and B checked, tapping C gives "A,B,C" and
     * tapping A gives "B".
     */
    private String getChoosedCouponIds(int position, boolean choosed) {
        StringBuilder couponIds = new StringBuilder();
        if (mCheckItemArray.size() == 0) {
            if (mData != null && mData.size() > position) {
                CouponInfo info = mData.get(position);
                if (info != null) {
                    couponIds.append(info.getId());
                }
            }
        } else {
            for (int i = 0; i < mCheckItemArray.size(); i++) {
                int key = mCheckItemArray.keyAt(i);
                CouponInfo info = mData.get(key);
                if (position == i) {//当前的状态
                    if (choosed) {
                        // Commas go only between ids, so the result has no leading or trailing
                        // separator.
                        if (couponIds.length() > 0) {
                            couponIds.append(",");
                        }
                        couponIds.append(info.getId());
                    }
                } else if (mCheckItemArray.get(key)) {//之前选中的
                    if (couponIds.length() > 0) {
                        couponIds.append(",");
                    }
                    couponIds.append(info.getId());
                }
            }
        }
        return couponIds.toString();
    }

    /**
     * Replaces the list and rebuilds the checks from the current mCouponIds, so the new rows match
     * the stored selection before the list redraws.
     */
    public void setNewData(List<CouponInfo> list) {
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(list);
        initCheckItemArray();
        notifyDataSetChanged();
    }

    private void initCheckItemArray() {
        mCheckItemArray.clear();
        // An empty id string leaves the map empty, which makes the next tap select only the tapped
        // coupon.
        if (!TextUtils.isEmpty(mCouponIds)) {
            // Ids are compared as whole strings after splitting on commas, so "12" does not match
            // inside "112".
            List<String> ids = Arrays.asList(mCouponIds.split(","));
            for (int i = 0; i < mData.size(); i++) {
                // A row counts as checked when its id is one of the comma-separated ids in mCouponIds.
                mCheckItemArray.put(i, ids.contains(mData.get(i).getId()));
            }
        }
    }

    /**
     * Takes a new selection string, replaces mCouponIds and redraws every row's check state from
     * it.
     */
    public void updateData(String couponIds) {
        Logger.debug(TAG, "updateData-->" + couponIds);
        mCouponIds = couponIds;
        initCheckItemArray();
        notifyDataSetChanged();
    }

    static class CouponHolder {

        CheckedTextView ctv;
        ImageView flagRulesIv;
        RelativeLayout checkRulesRl;
        TextView tvActiveRule;
        TextView ruleContentTv;
        TextView applyPlatformTv;
        TextView useDateTipTv;
        TextView firstLineTv;
        TextView secondLineTv;
        TextView thirdLineTv;
        LinearLayout itemLl;
        CardView rulesContentCv;


    }

    /**
     * 是否支持该使用范围类型
     */
    public boolean isSupportType(int type) {
        // Only the four scope codes 1, 12, 13 and 14 return true; any other value returns false.
        if (type == TYPE_USECOPE_1
                || type == TYPE_USECOPE_12
                || type == TYPE_USECOPE_13
                || type == TYPE_USECOPE_14) {
            return true;
        }
        return false;
    }
}
