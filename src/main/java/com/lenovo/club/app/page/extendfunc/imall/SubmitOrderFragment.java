/*
 * Displays an order built from three Serializable fragment arguments. The address supplies the
 * recipient, phone and address text, and the goods supply the picture, name, coin price and
 * itemattr. The created-order object supplies the order id. onViewCreated binds views, runs
 * initView for placeholder state, then initEvent, which overwrites those placeholders and picks
 * the visible sections from itemattr. initEvent ends by requesting the user's coins through
 * CoinsDetailActionImpl and storing the count in the static field GoldMallFragment.goldNum.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.imall.exgoods.CoinsDetailAction;
import com.lenovo.club.app.core.imall.exgoods.impl.CoinsDetailActionImpl;
import com.lenovo.club.app.core.imall.view.CoinsView;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.imall.bean.Address;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.imall.bean.CreateOder;
import com.lenovo.club.imall.bean.Goods;
import com.lenovo.club.imall.bean.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SubmitOrderFragment extends BaseFragment {

    @BindView(R.id.iv_order_desc)
    ImageView ivOrderDesc;
    @BindView(R.id.tv_order_msg)
    TweetTextView tvOrderMsg;

    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_user)
    TextView tvOrderUser;
    @BindView(R.id.tv_user_phone)
    TextView tv_UserPhone;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_user_address_detail)
    TextView tvUserAddressDetail;
    @BindView(R.id.tv_order_stat)
    TextView tvOrderStat;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    private Unbinder unbinder;
    /**
     * Argument keys; the Address, Goods and CreateOder stored under them must all be present,
     * since initEvent calls methods on each value it reads.
     */
    public static final String DATA_ADDR = "dataAddr";
    public static final String DATA_GOODS = "dataGoods";
    public static final String CREATE_ODER = "CreateOder";
    private CreateOder createOder;
    private Address addr;
    private Goods goods;
    private CoinsDetailAction cdAction;
    @BindView(R.id.fl_order_view)
    View fl_order_view;
    @BindView(R.id.tv_order_exchangecode)
    TextView tv_order_exchangecode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before initEvent: initEvent replaces the exchange_mall text initView
        // sets and turns tvOrderStat from INVISIBLE to GONE.
        initView(view);
        initEvent();
    }

    private void initEvent() {
        addr = (Address) getArguments().getSerializable(DATA_ADDR);
        goods = (Goods) getArguments().getSerializable(DATA_GOODS);
        createOder = (CreateOder) getArguments().getSerializable(CREATE_ODER);

        // Overwrites initView's placeholder with the order id formatted through the
        // lenovo_order_num string.
        tvOrderTime.setText(getResources().getString(R.string.lenovo_order_num, createOder.getData().getOrder_id()));
        // GONE, unlike initView's INVISIBLE, also removes the space the line took.
        tvOrderStat.setVisibility(View.GONE);
        ImageLoaderUtils.displayLocalImage(goods.getItem_pic(), ivOrderDesc, R.drawable.color_img_default);
        tvOrderMsg.setText(goods.getItem_name());
        // The coin price is padded with spaces before styling. For 300, the result is the prefix
        // string, a space, then " 300 " in the given color at twice the size, then the suffix
        // string.
        tvOrderPrice.setText(getBlueColorString(R.string.tv_activation_sort, " " + goods.getCoins_price() + " ", R.string.tv_gold_price2, Color.parseColor("#3dbdff"), 2.0f));
        // The count shown is always one.
        tvOrderCount.setText("x1");
        tvOrderUser.setText(getResources().getString(R.string.lenovo_order_user, addr.getUser_name()));
        tv_UserPhone.setText(addr.getPh());
        // itemattr 1 and unlisted values show the address, 2 hides the whole fl_order_view block,
        // and 3 shows it with the exchange-code view. Each branch sets all three visibilities, and
        // this screen sets no text on the exchange-code view.
        switch (goods.getItemattr()) {
            case 1:
                showAddressView();
                break;
            case 2:
                fl_order_view.setVisibility(View.GONE);
                tvUserAddressDetail.setVisibility(View.GONE);
                tv_order_exchangecode.setVisibility(View.GONE);
                break;
            case 3:
                fl_order_view.setVisibility(View.VISIBLE);
                tvUserAddressDetail.setVisibility(View.GONE);
                tv_order_exchangecode.setVisibility(View.VISIBLE);
                break;
            default:
                showAddressView();
                break;

        }
        // Only showUserCoins acts; failure and wait-dialog callbacks are empty, so a failed
        // balance fetch shows nothing and leaves goldNum as it was.
        cdAction = new CoinsDetailActionImpl(getActivity(), new CoinsView() {

            @Override
            public void showCoinsList(CoinsDetail pageCoinsInfo) {
            }

            @Override
            public void showLoadFailMsg(ClubError error, int requestType) {
            }

            @Override
            public void showWaitDailog() {
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showUserCoins(User payCoins) {
                // A null response or null data is skipped, keeping the previous goldNum.
                if (payCoins != null && payCoins.getData() != null) {
                    int coins = payCoins.getData().getCoins();
                    GoldMallFragment.goldNum = coins;
                }
            }
        });
        // Sent once per view creation, after the order fields are filled.
        cdAction.getUserCoins();
    }

    /**
     * Used for itemattr 1 and unlisted values; the address is formatted through the
     * lenovo_order_address string.
     */
    private void showAddressView() {
        fl_order_view.setVisibility(View.VISIBLE);
        tvUserAddressDetail.setVisibility(View.VISIBLE);
        tvUserAddressDetail.setText(getResources().getString(R.string.lenovo_order_address, addr.getAddress()));
        tv_order_exchangecode.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // No id is matched here, so every click only reaches the analytics tracker.
        switch (v.getId()) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_order;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // INVISIBLE keeps the line's space until initEvent switches it to GONE.
        tvOrderStat.setVisibility(View.INVISIBLE);
        tvOrderTime.setTextColor(getResources().getColor(R.color.text_color_black_40));
        tvOrderTime.setText(R.string.exchange_mall);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Joins the prefix string, a space, the styled middle text and the suffix string into one
     * Spanned. Only the middle part carries the spans SpanHelper builds from color and
     * relativeSize; the plain strings take the view's own style.
     */
    private Spanned getBlueColorString(int prefixId, String blueStr, int relStrId, int color, float relativeSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(prefixId));
        builder.append(" ");
        builder.append(SpanHelper.getSpannableStringSizeAColorABold(color, blueStr, relativeSize, false));
        builder.append(getResources().getString(relStrId));
        return builder;
    }
}
