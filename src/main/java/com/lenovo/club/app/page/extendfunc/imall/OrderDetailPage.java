/*
 * Shows the details of one exchange-mall order. It reads an order id from the host activity's
 * intent, fills the layout with placeholder text, and asks an OrderDetailActionImpl to fetch the
 * details; that action receives this fragment as its OrderDetailView. showOrderDetail then fills
 * the text, image and price fields. It uses the goods' itemattr value to choose which of the
 * address, package-tracking and exchange-code sections are visible. Views are bound with
 * ButterKnife in onViewCreated and unbound in onDestroyView.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.imall.exgoods.OrderDetailAction;
import com.lenovo.club.app.core.imall.exgoods.impl.OrderDetailActionImpl;
import com.lenovo.club.app.core.imall.view.OrderDetailView;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.imall.bean.ExDetailBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class OrderDetailPage extends BaseFragment implements OrderDetailView {

    /**
     * Key read from the Bundle stored under the intent extra "BUNDLE_KEY_ARGS"; whoever opens this
     * page must put the order id there.
     */
    public static final String PARAMS_ORDER_ID = "lenovo_club_app_PARAMS_ORDER_ID";
    @BindView(R.id.iv_order_desc)
    ImageView ivOrderDesc;
    @BindView(R.id.tv_order_msg)
    TweetTextView tvOrderMsg;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_user)
    TextView tvOrderUser;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_stat)
    TextView tvOrderStat;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_deliver_name)
    TextView tvDeliverName;
    @BindView(R.id.tv_deliver_number)
    TextView tvDeliverNumber;
    private Unbinder unbinder;
    private String order_id;
    private OrderDetailAction odAction;
    @BindView(R.id.fl_view)
    View fl_view;
    @BindView(R.id.ll_excangecode)
    View ll_excangecode;
    @BindView(R.id.tv_exchangecode)
    TextView tv_exchangecode;
    @BindView(R.id.ll_package_info)
    View ll_package_info;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private TitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Read in onCreateView, before onViewCreated calls initView, so the id is already set
            // when the request goes out.
            order_id = getActivity().getIntent().getBundleExtra("BUNDLE_KEY_ARGS").getString(PARAMS_ORDER_ID);
        } catch (Exception e){
            // A missing extra or bundle lands here; the empty id is still logged and sent by
            // sendRequest.
            order_id = "";
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which writes to the bound TextViews right away; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The action receives this fragment as its OrderDetailView, the interface whose callbacks
        // (showOrderDetail, showLoadFailMsg and the wait-dialog pair) are implemented below.
        odAction = new OrderDetailActionImpl(getActivity(), this);
        // Placeholder until details arrive: "--" yields "价格:--积分" with the dashes styled like a
        // real price.
        tvOrderPrice.setText(getSpannableString("--"));
        setTvColor();
        // tvOrderStat carries the creation time and tvOrderTime the order number, both here and in
        // showOrderDetail.
        tvOrderStat.setText("时间:-- -- --");
        tvOrderTime.setText("订单号: ***");
        // Started last, once the action exists and the placeholders are in place.
        sendRequest(true);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right-hand text closes the host activity; every click, matched or
        // not, is then passed to the analytics tracker.
        switch (v.getId()) {
            case R.id.tv_titleBar_text_right:
                getActivity().finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Gives the time line and the order-number line two different gray tones; the colors stay when
     * showOrderDetail later replaces the text.
     */
    private void setTvColor() {
        tvOrderStat.setTextColor(getResources().getColor(R.color.main_gray));
        tvOrderTime.setTextColor(getResources().getColor(R.color.text_color_black_40));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView running without a binding; after unbind the bound fields
        // are null and must not be touched.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void sendRequest(boolean isRefresh) {
        Logger.debug("Order_id--->" + order_id);
        // Sends whatever id onCreateView found, including an empty one.
        odAction.getUserExDetail(order_id);
    }

    /**
     * Bridges the view interface's dialog callbacks to the wait dialog provided by BaseFragment.
     */
    @Override
    public void showWaitDailog() {
        showWaitDialog();
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Shows the failure text as a bottom toast with a delete icon; 2000 is passed as the
        // toast's duration argument.
        AppContext.showToast(msg, 2000, R.drawable.club_ic_delete, Gravity.BOTTOM);
    }

    /**
     * 加载订单详情
     */
    @Override
    public void showOrderDetail(ExDetailBean data) {
        // Every value comes from data.getData(). The order part supplies the id, time, price,
        // count, recipient, phone, address, tracking and exchange code. The goods part supplies
        // itemattr, name and picture.
        tvOrderTime.setText("订单号: " + data.getData().getOrder().getOrder_id());
        tvOrderStat.setText("时间: " + data.getData().getOrder().getCreate_time());
        tvOrderPrice.setText(getSpannableString(data.getData().getOrder().getItem_price() + ""));
        // itemattr 1 and any unlisted value show the address and tracking rows, 2 hides the whole
        // fl_view block, and 3 shows it with only the exchange code. Each branch sets the
        // visibility of all four sections, so a repeat call with another type leaves no stale
        // section.
        switch (data.getData().getGoods().getItemattr()) {
            case 1:
                showAddressView(data);
                break;
            case 2:
                fl_view.setVisibility(View.GONE);
                tv_address.setVisibility(View.GONE);
                ll_excangecode.setVisibility(View.GONE);
                ll_package_info.setVisibility(View.GONE);
                break;
            case 3:
                fl_view.setVisibility(View.VISIBLE);
                tv_address.setVisibility(View.GONE);
                ll_excangecode.setVisibility(View.VISIBLE);
                tv_exchangecode.setText(data.getData().getOrder().getCode_passwd());
                ll_package_info.setVisibility(View.GONE);
                break;
            default:
                showAddressView(data);
                break;
        }
        // For a count of 2 this reads "x 2"; count, name, recipient, phone and picture are set
        // after the switch for every itemattr value.
        tvOrderCount.setText("x " + data.getData().getOrder().getItem_count() + "");
        tvOrderMsg.setText(data.getData().getGoods().getItem_name());
        tvOrderUser.setText("收件人: " + data.getData().getOrder().getUser_name());
        tvUserPhone.setText(data.getData().getOrder().getPhone());
        ImageLoaderUtils.displayLocalImage(data.getData().getGoods().getItem_pic(), ivOrderDesc, R.drawable.color_img_default);
    }

    /**
     * Used for itemattr 1 and unlisted values: shows the address and tracking rows and hides the
     * exchange-code row.
     */
    private void showAddressView(ExDetailBean data) {
        fl_view.setVisibility(View.VISIBLE);
        tv_address.setVisibility(View.VISIBLE);
        tv_address.setText(data.getData().getOrder().getAddress());
        ll_excangecode.setVisibility(View.GONE);
        ll_package_info.setVisibility(View.VISIBLE);
        // Only the values sit inside font tags, so the labels keep the view's own color while the
        // values get the fixed color; a null company or number is concatenated as the text "null".
        tvDeliverName.setText(Html.fromHtml("物流公司: <font color='#404040'>" + data.getData().getOrder().getExpress_company() + "</font>"));
        tvDeliverNumber.setText(Html.fromHtml(" 物流单号: <font color='#404040'>" + data.getData().getOrder().getExpress_number() + "</font>"));
    }

    /**
     * 返回带样式的价格
     */
    private SpannableString getSpannableString(String price) {
        // The prefix "价格:" is three characters, so the number starts at index 3. For "120" the
        // text is "价格:120积分" and both spans cover indices 3 to 6. That doubles the digits' size
        // and colors them while the prefix and suffix stay plain.
        String priceText = "价格:" + price + "积分";
        SpannableString ss = new SpannableString(priceText);
        ss.setSpan(new RelativeSizeSpan(2.0f), 3, price.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4ac0e0")), 3, price.length() + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
