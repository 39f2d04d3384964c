/*
 * Drives the screen shown after a mall order is paid. It reads the trade result, lottery type,
 * lottery id and order code from the arguments and shows the paid amount. It then starts requests
 * for advert banners, lottery info, recommended products, a service-reservation link and an award
 * list; each presenter calls back into the matching view method, which fills its own part of the
 * layout. The lottery has two modes keyed by the type string: "2" is a nine-cell grid that spins
 * to the won cell, and "3" is a single tap image that opens a prize dialog. Both modes stay
 * disabled until lottery info arrives, then a draw request returns a result that is kept for the
 * prize panel. Views are bound in onCreateView before any request is made, and the presenters are
 * detached in onDestroyView.
 */
package com.lenovo.club.app.page.mall.order;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallLotteryInfoContract;
import com.lenovo.club.app.core.mall.MallLotteryResultContract;
import com.lenovo.club.app.core.mall.MallPaymentCompleteAdvertContract;
import com.lenovo.club.app.core.mall.MallServiceReservationLinkContract;
import com.lenovo.club.app.core.mall.impl.MallLotteryInfoPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallLotteryResultPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallPaymentCompleteAdvertPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallServiceReservationLinkPresenterImpl;
import com.lenovo.club.app.databinding.FragmentPaymentCompleteBinding;
import com.lenovo.club.app.network.base.InnerResponseWrapper;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.mall.order.list.NewRecommendView;
import com.lenovo.club.app.page.mall.settlement.MyScrollView;
import com.lenovo.club.app.page.mall.settlement.dialog.ManualNewDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderServiceNotifyApi;
import com.lenovo.club.app.service.mall.model.AwardResult;
import com.lenovo.club.app.service.mall.repository.AwardRepository;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.MallOrderPageDispatcher;
import com.lenovo.club.app.util.NetworkExtKt;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.PageTrackingClickHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AnyCornerImageView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.lenovo.club.mall.beans.LotteryDrawInfo;
import com.lenovo.club.mall.beans.LotteryDrawResult;
import com.lenovo.club.mall.beans.LotteryDrawResultInfo;
import com.lenovo.club.mall.beans.ServiceReservationLink;
import com.lenovo.club.mall.beans.cashier.TradeQueryResult;
import com.lenovo.club.mall.beans.order.PaymentCompleteAdvert;
import com.lenovo.club.search.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Acts as the view for four presenters: advert, lottery info, lottery result and
 * service-reservation link. It also handles banner clicks and the plain button clicks routed to
 * onClick.
 */
public class PaymentCompleteFragment extends BaseFragment implements OnBannerClickListener, MallPaymentCompleteAdvertContract.View, MallLotteryInfoContract.View, MallLotteryResultContract.View, MallServiceReservationLinkContract.View {

    /**
     * Argument keys read in onCreate; callers put the trade result under the first key and plain
     * strings under the other three.
     */
    public static final String PAYMENT_COMPLETE_ORDER = "payment_complete_order";
    public static final String LOTTERY_TYPE = "LOTTERY_TYPE";
    public static final String LOTTERY_ID = "LOTTERY_ID";
    public static final String ORDER_CODE = "ORDER_CODE";

    @BindView(R.id.payment_complete_go_shop)
    TextView mGoShopTv;
    @BindView(R.id.payment_complete_go_order)
    TextView mGoOrderTv;
    @BindView(R.id.payment_complete_recommend_rv)
    NewRecommendView mRecommendRv;
    @BindView(R.id.payment_complete_total_amount)
    TextView mTotalAmount;
    @BindView(R.id.payment_complete_title_bg)
    ImageView mPaymentTitleBg;
    @BindView(R.id.my_scroll_view)
    MyScrollView myScrollView;
    @BindView(R.id.payment_complete_order_layout)
    RelativeLayout mPaymentOrderLayout;
    @BindView(R.id.payment_complete_title_layout)
    RelativeLayout mPaymentTitleLayout;
    @BindView(R.id.payment_complete_order_info_layout)
    LinearLayout mPaymentOrderInfoLayout;

    @BindView(R.id.payment_complete_go_wx)
    View mGoWXTv;

    @BindView(R.id.payment_complete_card)
    View mLotteryViewLayout;

    @BindView(R.id.payment_complete_card_view)
    PaymentLotteryView mLotteryView;

    @BindView(R.id.payment_complete_title)
    View mTitle;
    @BindView(R.id.payment_complete_title_close)
    View mTitleClose;

    @BindView(R.id.payment_complete_bg)
    View mRuleTv;

    @BindView(R.id.payment_complete_bg_2)
    View mLotteryPrizeLayout;
    @BindView(R.id.payment_complete_prize_center_2)
    TextView mPrizeCenterTv;
    @BindView(R.id.payment_complete_prize_center)
    TextView mPrizeUseTv;
    @BindView(R.id.payment_complete_prize_big)
    ImageView mBigPrizeImg;
    @BindView(R.id.payment_complete_prize_small)
    ImageView mSmallPrizeImg;
    @BindView(R.id.payment_complete_prize_small_bg)
    View mSmallPrizeImgLayout;
    @BindView(R.id.payment_complete_prize_name)
    TextView mPrizeNameTv;
    @BindView(R.id.payment_complete_tp_coupon)
    TextView mTpCouponTv;

    @BindView(R.id.payment_complete_oklottery)
    ImageView mOneKeyLotteryView;

    @BindView(R.id.payment_award_list_ll)
    LinearLayout mAwardListLl;

    @BindView(R.id.payment_complete_title_text)
    TextView mLotteryTitle;

    @BindView(R.id.payment_complete_banner_view)
    BannerView mBannerView;

    @BindView(R.id.payment_complete_order_desc)
    TextView mPaymentCompleteOrderDesc;

    @BindView(R.id.rl_order_notice)
    RelativeLayout mRlOrderNotice;
    @BindView(R.id.img_order_notice_close)
    ImageView mImgOrderNoticeClose;
    @BindView(R.id.tv_order_notice_but)
    TextView mTvOrderNoticeBut;

    /**
     * Picture URLs fed to the banner; null until the first advert list arrives, which is how
     * setIdxBanners tells a first start from an update.
     */
    private List<String> mImageUrls;
    private String mOrderCode;
    private String mLotteryType;
    /**
     * Advert items backing the banner, indexed by click position in OnBannerClick.
     */
    private List<PaymentCompleteAdvert> mIdxBanners;
    private MallPaymentCompleteAdvertContract.Presenter advertPresenter;
    private MallLotteryInfoContract.Presenter mLotteryInfoPresenter;
    private MallLotteryResultContract.Presenter mLotteryResultPresenter;
    private String mLotteryId;
    /**
     * Latest draw result from handleLotteryResult; it is read later when the nine-cell animation
     * ends and by the prize-center links.
     */
    private LotteryDrawResult data;
    private List<AwardResult> awardList;
    /**
     * Image size pair parsed from the one-key image URL and used by setOneKeyParams to scale that
     * view's height.
     */
    private int[] ints;
    private FragmentPaymentCompleteBinding mBinding;
    private Unbinder unbinder;
    private TradeQueryResult result;
    private String totalAmount;
    private String products = "";
    private final String LOTTERY_TYPE_NINE = "2";
    private final String LOTTERY_TYPE_ONE = "3";
    private final String LOTTERY_RESULT_NOTHING = "0";
    private final String LOTTERY_RESULT_OBJECT = "1";
    /**
     * Scroll distance in pixels over which the sticky title fades in, taken from the space_24
     * dimension in initView.
     */
    private float height;
    /**
     * Lottery configuration kept from showLotteryInfo; getLuckIndex, showPrizeImg and the rules
     * link all read it.
     */
    private LotteryDrawInfo lotteryDraw;
    /**
     * Grid cell the nine-cell draw landed on, or -1 when the returned angle matched no cell;
     * showPrizeImg uses it to pick the prize picture.
     */
    private int luckIndex;
    private MallServiceReservationLinkContract.Presenter mMallServiceReservationLinkPresenter;
    /**
     * Built lazily on the first goWx call and reused afterwards, so its listeners are set only
     * once.
     */
    private OrderCommonDialog orderCommonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_complete;
    }

    public PaymentCompleteFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every argument is optional; with no bundle, all four fields stay null and the screen
        // shows no amount and no lottery.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The trade result supplies the total amount and product codes in requestData.
            result = (TradeQueryResult) bundle.getSerializable(PAYMENT_COMPLETE_ORDER);
            mLotteryType = bundle.getString(LOTTERY_TYPE);
            mLotteryId = bundle.getString(LOTTERY_ID);
            mOrderCode = bundle.getString(ORDER_CODE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fields and the generated binding both point at this same root view, so
        // either can reach a child view.
        View fragmentRootView = inflater.inflate(getLayoutId(), container, false);
        // 填充各控件的数据
        unbinder = ButterKnife.bind(this, fragmentRootView);
        // The generated binding is used only for the trade-in button, which has no ButterKnife
        // field.
        mBinding = FragmentPaymentCompleteBinding.bind(fragmentRootView);
        // initView must run before initData, since it sets the lottery views' visibility and
        // listeners that the callbacks started by requestData depend on.
        initView(fragmentRootView);
        initData();
        return fragmentRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Each presenter is created lazily, so each may still be null here; detaching keeps later
        // responses from reaching views that are gone.
        if (advertPresenter != null) {
            advertPresenter.detachView();
        }
        if (mLotteryInfoPresenter != null) {
            mLotteryInfoPresenter.detachView();
        }
        if (mLotteryResultPresenter != null) {
            mLotteryResultPresenter.detachView();
        }
        if (mMallServiceReservationLinkPresenter != null) {
            mMallServiceReservationLinkPresenter.detachView();
        }

    }

    @Override
    public void initView(View view) {
        // Without a host activity, no listeners are set and the buttons stay inert.
        if (getActivity() == null) {
            return;
        }
        ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        // getDimension returns pixels as a float, so the fade ratio below is computed in pixels.
        height = AppContext.context().getResources().getDimension(R.dimen.space_24);
        mBannerView.setMyClipToPadding(false);
        //设置Banner点击事件
        mBannerView.setOnBannerClickListener(this);
        mGoShopTv.setOnClickListener(this);
        mGoOrderTv.setOnClickListener(this);
        mGoWXTv.setOnClickListener(this);
        mTitleClose.setOnClickListener(this);
        mTvOrderNoticeBut.setOnClickListener(this);
        mImgOrderNoticeClose.setOnClickListener(this);
        // No-op placeholder; showServiceReservationLink swaps in the real listener when a trade-in
        // URL arrives.
        mBinding.paymentCompleteOldRecycle.setOnClickListener(v -> {
        });

        // "2" shows the nine-cell grid with its button disabled and sized to the screen; "3" shows
        // the one-key image, disabled. Any other type hides both. showLotteryInfo re-enables the
        // shown control once the prizes are known.
        if ("2".equals(mLotteryType)) {
            mLotteryViewLayout.setVisibility(View.VISIBLE);
            mOneKeyLotteryView.setVisibility(View.GONE);
            mLotteryView.setBtnEnabled(false);
            intParams();
        } else if ("3".equals(mLotteryType)) {
            mLotteryViewLayout.setVisibility(View.GONE);
            mOneKeyLotteryView.setVisibility(View.VISIBLE);
            mOneKeyLotteryView.setEnabled(false);
        } else {
            mLotteryViewLayout.setVisibility(View.GONE);
            mOneKeyLotteryView.setVisibility(View.GONE);
        }

        // A tap only starts the spin; the draw request is sent from luckStateStart, which the grid
        // view reports back through the state listener.
        mLotteryView.setOnLotteryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLotteryView.start();
                ClubMonitor.getMonitorInstance().eventAction("drawLuckNine", EventType.Click, true);
            }
        });
        mLotteryView.setOnLuckStateListener(new PaymentLotteryView.LuckStateListener() {
            @Override
            public void luckStateStart() {
                // Disabled for the whole spin, so a second tap can't send another draw request
                // before the result returns.
                mLotteryView.setBtnEnabled(false);
                lottery();
            }

            @Override
            public void luckStateEnd() {
                dialogSuccess();
            }
        });
        // The title background and title show only once the page is scrolled. The title's alpha is
        // t / height clamped to 1; with height 48px, t = 24 gives 0.5 and t = 60 gives 1.
        myScrollView.setOnCustomScrollChangedListener((l, t, oldl, oldt) -> {
            if (t == 0) {
                mPaymentTitleBg.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
            } else {
                mPaymentTitleBg.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.VISIBLE);
                if (t > height && mTitle.getAlpha() != 1) {
                    mTitle.setAlpha(1);
                } else {
                    mTitle.setAlpha(Math.min((float) t / height, 1.0f));
                }
            }
        });
        mOneKeyLotteryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("drawLuckOneKey", EventType.Click, true);
                // After a successful one-key draw, later taps open the prize center instead of
                // drawing again; before that, each tap disables the image and sends one draw
                // request.
                if (oneKeySuccess) {
                    if (data != null && !TextUtils.isEmpty(data.getPrizeCenterUrl())) {
                        UIHelper.openMallWeb(getContext(), data.getPrizeCenterUrl());
                    }
                } else {
                    mOneKeyLotteryView.setEnabled(false);
                    lottery();
                }
            }
        });
        // Shows the rules dialog only when the lottery info carried non-empty rules text.
        mRuleTv.setOnClickListener(v -> {
            if (lotteryDraw != null && !TextUtils.isEmpty(lotteryDraw.getLotteryRules())) {
                String title = "lottery";
                String content = lotteryDraw.getLotteryRules();
                ManualNewDialog.newInstance(title, content).show(getChildFragmentManager(), "paymentLottery");
            }
        });

        // 屏幕配置变化时重新计算抽奖区域尺寸
        mPaymentTitleLayout.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                if (mLotteryViewLayout != null && mLotteryViewLayout.isShown()) {
                    intParams();
                }
                if (mOneKeyLotteryView != null && mOneKeyLotteryView.isShown()) {
                    setOneKeyParams();
                }
            }
        });
    }

    /**
     * Sizes the nine-cell view to the screen width minus the space_24 margin, with height kept at
     * 181:328. With wx = 656px, wy = 181 * 656 / 328 = 362px. Integer division drops any
     * remainder.
     */
    private void intParams() {
        ViewGroup.LayoutParams layoutParams = mLotteryView.getLayoutParams();
        int wx = (int) TDevice.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.space_24);
        int wy = 181 * wx / 328;
        layoutParams.width = wx;
        layoutParams.height = wy;
    }

    private void lottery() {
        // Records a page-tracking click tagged 10004 before each draw request.
        PageTrackingClickHelper.getInstance().push(this, 10004);
        if (mLotteryResultPresenter == null) {
            mLotteryResultPresenter = new MallLotteryResultPresenterImpl();
            mLotteryResultPresenter.attachViewWithContext(this, getContext());
        }
        // Sends the order code, lottery id and the draw-type string; the reply arrives in
        // handleLotteryResult or showError.
        mLotteryResultPresenter.getLotteryResult(mOrderCode, mLotteryId, getLotteryTypeStr());
    }

    /**
     * Maps the type argument to the draw-type name sent with the request: "2" maps to the
     * nine-cell name, "3" to the one-key name, and anything else to an empty string.
     */
    private String getLotteryTypeStr() {
        String type = "";
        if ("2".equals(mLotteryType)) {
            type = "PSPDrawTypeNine";
        } else if ("3".equals(mLotteryType)) {
            type = "PSPDrawTypeOne";
        }
        return type;
    }

    private void dialogSuccess() {
        mLotteryView.setBtnEnabled(false);
        // The result panel is filled only while the fragment is visible, and only when a draw
        // result has been stored.
        if (isVisible()) {
            if (data != null) {
                showLotteryViewResult(data.getData());
            }
        }
    }

    @Override
    public void initData() {
        requestData();

    }

    private void requestData() {
        // Both values come from the trade status; products keeps its "" default when there is no
        // status, and the recommend request is still sent.
        if (result != null && result.getStatus() != null) {
            totalAmount = result.getStatus().getTotalAmount();
            products = result.getStatus().getProductCode();
        }
        // With no amount, the amount line is hidden rather than showing an empty price.
        if (TextUtils.isEmpty(totalAmount)) {
            mTotalAmount.setVisibility(View.GONE);
        } else {
            mTotalAmount.setText(StringUtils.priceForPaymentComplete(totalAmount));
            mTotalAmount.setVisibility(View.VISIBLE);
        }
        if (advertPresenter == null) {
            advertPresenter = new MallPaymentCompleteAdvertPresenterImpl();
            advertPresenter.attachViewWithContext(this, getContext());
        }
        // Banner request; the reply goes to showPaymentCompleteAdvert.
        advertPresenter.getPaymentCompleteAdvert();

        if (mLotteryInfoPresenter == null) {
            mLotteryInfoPresenter = new MallLotteryInfoPresenterImpl();
            mLotteryInfoPresenter.attachViewWithContext(this, getContext());
        }
        // Lottery info is requested only when both id and type are present; otherwise both lottery
        // controls are hidden, whatever initView set.
        if (!TextUtils.isEmpty(mLotteryId) && !TextUtils.isEmpty(mLotteryType)) {
            mLotteryInfoPresenter.getLotteryInfo(mLotteryId, mLotteryType);
        } else {
            mLotteryViewLayout.setVisibility(View.GONE);
            mOneKeyLotteryView.setVisibility(View.GONE);
        }
        // Recommended products are requested for the "payment_comm_recm" slot, keyed by this
        // order's product codes.
        mRecommendRv.sendRequestFeedData("payment_comm_recm", products);
        if (mMallServiceReservationLinkPresenter == null) {
            mMallServiceReservationLinkPresenter = new MallServiceReservationLinkPresenterImpl();
            mMallServiceReservationLinkPresenter.attachView(this);
        }
        // Asks for the service-reservation link with an empty second argument; the reply goes to
        // showServiceReservationLink.
        mMallServiceReservationLinkPresenter.getServiceReservationLink(mOrderCode, "");

        // The award list travels through the awardList field: one block loads it from the
        // repository by order code, and a later block passes it to showAwardList. The error block
        // and the remaining block do nothing.
        NetworkExtKt.launch(this, continuation -> {
            return null;
        }, continuation -> {
            awardList = AwardRepository.Companion.getInstance().getAwardList(mOrderCode);
            return null;
        }, (e, message, continuation) -> {
            return null;
        }, continuation -> {
            showAwardList(awardList);
            return null;
        }, null);
    }

    private void showAwardList(List<AwardResult> list) {
        // This runs after an asynchronous load, so it stops if the activity has gone or is
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A non-empty list replaces the single "go WX" button with one row per award, followed by
        // a tappable WX row. An empty or null list shows the button again.
        if (list != null && list.size() > 0) {
            mGoWXTv.setVisibility(View.GONE);
            mAwardListLl.setVisibility(View.VISIBLE);
            // Clearing first means a repeated call rebuilds the rows instead of appending
            // duplicates.
            mAwardListLl.removeAllViews();
            for (AwardResult result : list) {
                // Null entries are skipped, so the number of rows can be smaller than the list
                // size.
                if (result == null) continue;
                PaymentAwardView awardView = new PaymentAwardView(getContext());
                awardView.setData(result);
                // Only awards with a link URL are clickable; a click logs the award and jumps to
                // its link.
                if (!TextUtils.isEmpty(result.getLinkUrl())){
                    awardView.setOnClickListener(v -> {
                        ClubMonitor.getMonitorInstance().eventAction("collectPaymentAward", EventType.COLLECTION,result.getAward(),true);
                        ButtonHelper.doJump(getContext(), awardView, result.getLinkUrl(), "");
                    });
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mAwardListLl.addView(awardView, layoutParams);
            }
            // The appended WX row opens the same dialog as the standalone button.
            PaymentWxView wxView = new PaymentWxView(getContext());
            wxView.setOnClickListener(v -> {
                goWx();
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mAwardListLl.addView(wxView, layoutParams);
        } else {
            mGoWXTv.setVisibility(View.VISIBLE);
            mAwardListLl.setVisibility(View.GONE);
        }
    }

    private void showOneKeyLotteryView(String imgUrl) {
        // An empty image URL hides the one-key control; showLotteryInfo still enables it
        // afterwards.
        if (TextUtils.isEmpty(imgUrl)) {
            mOneKeyLotteryView.setVisibility(View.GONE);
        } else {
            mOneKeyLotteryView.setVisibility(View.VISIBLE);
            // The size pair is stored in a field so setOneKeyParams can rescale the view again
            // after a configuration change.
            ints = StringUtils.handleImageSize(imgUrl);
            setOneKeyParams();
            ImageLoaderUtils.displayLocalImage(imgUrl, mOneKeyLotteryView, R.drawable.color_img_default);
        }

    }

    private void setOneKeyParams() {
        // Applies only when the size pair has two positive entries, read as width then height.
        // With a 1000px available width and a pair {750, 300}, the height is 1000 * 300 / 750 =
        // 400px. Only the height is changed.
        if (ints != null && ints.length == 2 && ints[0] > 0 && ints[1] > 0) {
            float width = TDevice.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.space_24);
            float height = width * ints[1] / ints[0];
            mOneKeyLotteryView.getLayoutParams().height = (int) height;
        }
    }

    @Override
    public void onClick(View v) {
        // Shared handler for the buttons registered in initView; unknown ids fall through and do
        // nothing.
        if (v == null) return;
        switch (v.getId()) {
            case R.id.payment_complete_go_shop:
                UIHelper.showMainTabByIndex(getContext(), MainTab.HOME.getIdx());
                ClubMonitor.getMonitorInstance().eventAction("toShop", EventType.Click, true);
                break;
            case R.id.payment_complete_title_close:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.payment_complete_go_order:
                // The dispatcher decides where orders are shown: a true status opens the native
                // order list, and otherwise msg is opened as a mall web URL.
                new MallOrderPageDispatcher().statusListener(new MallOrderPageDispatcher.Callback() {
                    @Override
                    public void onStatus(boolean status, String msg) {
                        if (status) {
                            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_ORDER);
                        } else {
                            UIHelper.openMallWeb(getContext(), msg);
                        }
                    }
                });
                ClubMonitor.getMonitorInstance().eventAction("toOrder", EventType.Click, true);
                break;
            case R.id.payment_complete_go_wx:
                goWx();
                break;
            case R.id.img_order_notice_close:
                mRlOrderNotice.setVisibility(View.GONE);
                ClubMonitor.getMonitorInstance().eventAction("closePushDialog", EventType.COLLECTION,"支付成功页",true);
                break;
            case R.id.tv_order_notice_but:
                // Opens the system notification settings with request code 3456; onResume hides
                // the banner again if notifications are now enabled.
                NotificationsUtils.openPush(getActivity(), 3456);
                ClubMonitor.getMonitorInstance().eventAction("goOpenPush", EventType.COLLECTION,"支付成功页",true);
                break;
        }

    }

    private void goWx() {
        ClubMonitor.getMonitorInstance().eventAction("toGongZong", EventType.Click, true);
        // The dialog and its listeners are created once and then reused on later calls.
        if (orderCommonDialog == null) {
            orderCommonDialog = new OrderCommonDialog.Builder(getContext())
                    .addMsgText(getContext().getResources().getString(R.string.payment_complete_gongzong_tips))
                    .setMsgTextColor(getContext().getResources().getColor(R.color.c252525))
                    .setMsgTextSize(15)
                    .setMsgTypeface(Typeface.BOLD)
                    .addMinorMsgText(getContext().getResources().getString(R.string.payment_complete_gongzong_minor_tips))
                    .setMinorMsgTextColor(getContext().getResources().getColor(R.color.c252525))
                    .setMinorMsgTextSize(15)
                    .setMinorMsgTextTypeface(Typeface.BOLD)
                    .addLeftText(getContext().getResources().getString(R.string.tv_cancel))
                    .setLeftTextSize(15)
                    .addRightText(getContext().getResources().getString(R.string.payment_complete_gongzong_go_wx))
                    .setRightTextSize(15)
                    .create();
            // Not cancelable, so it closes only through its two buttons.
            orderCommonDialog.setCancelable(false);
            orderCommonDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
                @Override
                public void onLeftClick() {
                    orderCommonDialog.dismiss();
                }
            });
            orderCommonDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                @Override
                public void onRightClick() {
                    try {
                        if (getContext() == null) return;
                        // Looks up the launcher intent of the named package and relaunches that
                        // component as a new task. If the package isn't installed, the intent is
                        // null and the dialog stays open.
                        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        if (intent != null) {
                            ComponentName cmp = intent.getComponent();
                            if (cmp != null) {
                                Intent is = new Intent(Intent.ACTION_MAIN);
                                is.addCategory(Intent.CATEGORY_LAUNCHER);
                                is.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                is.setComponent(cmp);
                                startActivity(is);
                                // Dismisses only after startActivity returns without throwing; any
                                // exception is swallowed, so the dialog stays open.
                                orderCommonDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
        // The isShowing check keeps a double tap from showing the same dialog twice.
        if (!orderCommonDialog.isShowing()) {
            orderCommonDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so both layouts are padded for the status bar and the bar
        // stays transparent after returning from another screen.
        StatusBarUtil.fitView(getActivity(), mPaymentTitleLayout);
        StatusBarUtil.fitView(getActivity(), mPaymentOrderInfoLayout);
        StatusBarUtil.initWindowStyle((Activity) getContext(),
                getContext().getResources().getColor(R.color.transparent), true, false);
        // Rechecked on resume, so the prompt hides once the user enables notifications in settings
        // and comes back.
        setNoticeLayout();
    }

    private void setNoticeLayout() {
        boolean isNotificationEnabled = NotificationsUtils.isNotificationEnabled(getContext());
        if (!isNotificationEnabled) {
            mRlOrderNotice.setVisibility(View.VISIBLE);
        } else {
            mRlOrderNotice.setVisibility(View.GONE);
        }
    }

    /**
     * The presenters' wait-dialog callbacks are deliberately empty; this page shows no progress
     * dialog.
     */
    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void OnBannerClick(View view, int position) {
        // The modulo keeps the banner position inside the advert list; with 3 adverts, position 5
        // picks index 2.
        PaymentCompleteAdvert idxBanner = mIdxBanners.get(position % mIdxBanners.size());
        String url = idxBanner.getUrl();
        // Adverts without a URL are not opened, but the click is still tracked below.
        if (!TextUtils.isEmpty(url)) {
            Banner banner = new Banner();
            banner.setUrl(url);
            ButtonHelper.doJump(view.getContext(), view, banner, PropertyID.VALUE_PAGE_NAME.支付完成.name(),
                    ExData.AreaID.banner);
        }

        HashMap<String, Object> paramField = new HashMap<>();
        paramField.put("picture_url", idxBanner.getPic());
        // page_url is the advert URL after the scheme helper crops it; the raw URL goes into the
        // combined click info.
        paramField.put("page_url", ButtonHelper.Scheme.ofUri(idxBanner.getUrl()).crop(idxBanner.getUrl()));
        paramField.put("click_position", String.valueOf(position));
        ShenCeHelper.track("PaySuccessClick", paramField);
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url)
                .fullMallData(MallMode.transformDataArgument(url, idxBanner.getFlag(), idxBanner.getFlags(), "")).create();
        MultiInfoHelper.MultiDesc desc = MultiInfoHelper.bannerDesc(url, extra);
        // Both position arguments are sent as "0" whatever the clicked position.
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.PAY_COMPLETE_BANNER, String.valueOf(0),
                String.valueOf(0), desc);
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }

    public void setIdxBanners(List<PaymentCompleteAdvert> idxBanners) {
        // A null list leaves the current banner unchanged.
        if (idxBanners == null) {
            return;
        }
        this.mIdxBanners = idxBanners;
        // The first call starts the banner with the rounded-corner loader; later calls refill the
        // same URL list in place and only update the banner.
        if (mImageUrls == null) {
            this.mImageUrls = new ArrayList<>();
            for (PaymentCompleteAdvert banner : idxBanners) {
                mImageUrls.add(banner.getPic());
            }
            mBannerView.setImages(mImageUrls).setImageLoader(new BannerLoader()).start();
        } else {
            this.mImageUrls.clear();
            for (PaymentCompleteAdvert banner : idxBanners) {
                mImageUrls.add(banner.getPic());
            }
            mBannerView.update(mImageUrls);
        }
    }

    @Override
    public void showPaymentCompleteAdvert(PaymentCompleteAdvert advert) {
        // With no advert items, the banner is hidden and nothing else changes.
        if (advert == null || advert.getList() == null || advert.getList().size() == 0) {
            mBannerView.setVisibility(View.GONE);
            return;
        }
        mBannerView.setVisibility(View.VISIBLE);
        List<PaymentCompleteAdvert> list = advert.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        // The first advert's picture size sets the banner height for all pages.
        PaymentCompleteAdvert paymentCompleteAdvertData = list.get(0);
        int bannerHeight = 0, bannerWidth = 0;
        if (paymentCompleteAdvertData != null) {
            bannerHeight = paymentCompleteAdvertData.getPicHeight();
            bannerWidth = paymentCompleteAdvertData.getPicWidth();
        }
        setAdvertBannerLayoutParams(bannerWidth, bannerHeight);
        setIdxBanners(list);
    }

    private void setAdvertBannerLayoutParams(int bannerWidth, int bannerHeight) {
        // A zero width or height skips the resize, which also avoids dividing by zero. With a
        // 1000px width and a 750x300 picture, the height is 1000 * 300 / 750 = 400px.
        if (bannerHeight != 0 && bannerWidth != 0) {
            try {
                float width = TDevice.getScreenWidth(getContext()) - getContext().getResources().getDimension(R.dimen.space_24);
                float height = (width * bannerHeight) / bannerWidth;
                mBannerView.getLayoutParams().height = (int) height;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showError(ClubError error, int type) {
        // Error type 131 hides both lottery controls; type 121 resets the active control so the
        // user can draw again. Both show a centered toast, and any other type shows a plain toast.
        if (type == 131) {
            mLotteryViewLayout.setVisibility(View.GONE);
            mOneKeyLotteryView.setVisibility(View.GONE);
            AppContext.showToast(error.getErrorMessage(), Gravity.CENTER);
        } else if (type == 121) {
            AppContext.showToast(error.getErrorMessage(), Gravity.CENTER);
            if ("2".equals(mLotteryType)) {
                mLotteryView.luckReset();
                mLotteryView.setBtnEnabled(true);
            } else if ("3".equals(mLotteryType)) {
                mOneKeyLotteryView.setEnabled(true);
            }
        } else {
            AppContext.showToast(error.getErrorMessage());
        }
    }

    @Override
    public void showLotteryInfo(LotteryDrawInfo lotteryDrawInfo) {
        // Stored before the activity check, so the rules link and cell lookup still have the data
        // even if no view update happens.
        lotteryDraw = lotteryDrawInfo;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if ("2".equals(mLotteryType)) {
            // The grid is filled and enabled only when the prize list is non-empty; otherwise the
            // button stays disabled.
            if (lotteryDrawInfo.getData() != null && lotteryDrawInfo.getData().size() > 0) {
                mLotteryView.changeImage(lotteryDrawInfo);
                mLotteryView.setBtnEnabled(true);
            }
        } else if ("3".equals(mLotteryType)) {
            showOneKeyLotteryView(lotteryDrawInfo.getImgUrl());
            mOneKeyLotteryView.setEnabled(true);
        }
    }

    /**
     * Set by showLotteryDialogResult; once true, a tap on the one-key image opens the prize center
     * instead of drawing again.
     */
    private boolean oneKeySuccess = false;

    @Override
    public void handleLotteryResult(LotteryDrawResult data) {
        // Stored even when null or failed, so dialogSuccess and the prize links see the latest
        // reply.
        this.data = data;
        // A null or failed reply re-enables the active control for another try and shows the
        // reply's message; a null reply shows an empty toast.
        if (data == null || !data.isFlag()) {
            if ("2".equals(mLotteryType)) {
                mLotteryView.luckReset();
                mLotteryView.setBtnEnabled(true);
            } else if ("3".equals(mLotteryType)) {
                mOneKeyLotteryView.setEnabled(true);
            }
            AppContext.showToast(data == null ? "" : data.getMsg(), 0, 0, Gravity.CENTER);
            return;
        }
        if ("2".equals(mLotteryType)) {
            LotteryDrawResultInfo data1 = data.getData();
            if (data1 == null) return;
            String angle = data1.getAngle();
            try {
                // The returned angle picks the grid cell to stop on. With no matching cell, the
                // grid is reset and the result panel is shown at once, without a spin.
                luckIndex = getLuckIndex(angle);
                if (luckIndex == -1) {
                    mLotteryView.luckReset();
                    dialogSuccess();
                } else {
                    // The spin stops on this cell, and luckStateEnd then calls dialogSuccess.
                    mLotteryView.luckyStart(luckIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("3".equals(mLotteryType)) {
            // One-key draws skip the animation and show the prize dialog at once.
            showLotteryDialogResult(data);
        }
    }

    private int getLuckIndex(String angle) {
        // Returns the position of the first configured prize whose number, as a string, equals
        // angle. If the item at position 5 has number 3, angle "3" gives 5. An empty angle or
        // missing config gives -1.
        if (!TextUtils.isEmpty(angle) && lotteryDraw != null) {
            if (lotteryDraw.getData() != null && lotteryDraw.getData().size() > 0) {
                for (int i = 0; i < lotteryDraw.getData().size(); i++) {
                    LotteryDrawInfo info = lotteryDraw.getData().get(i);
                    if (info != null && String.valueOf(info.getNumber()).equals(angle)) {
                        Logger.debug(TAG, "getLuckIndex=" + i);
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    private void showLotteryViewResult(LotteryDrawResultInfo data) {
        if (getContext() == null) return;
        // Prize type "0" only shows a thank-you toast and leaves the grid in place.
        if ("0".equals(data.getPrizetype())) {
            AppContext.showToast("谢谢参与～", 0, 0, Gravity.CENTER);
            return;
        }
        mLotteryTitle.setText("恭喜您获得以下奖品");
        mLotteryTitle.setTextColor(getResources().getColor(R.color.cef1e0b));
        // INVISIBLE rather than GONE keeps the grid's space, so the prize panel takes its place
        // without the layout jumping.
        mLotteryView.setVisibility(View.INVISIBLE);
        mLotteryPrizeLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(data.getName())) {
            mPrizeNameTv.setVisibility(View.GONE);
        } else {
            mPrizeNameTv.setVisibility(View.VISIBLE);
            mPrizeNameTv.setText(data.getName());
        }
        String wapurl = data.getAppurl();
        // Note the two data sources: the prize-center link reads the URL from the stored draw
        // result (the field), while the other fields come from the result info passed in.
        mPrizeCenterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openMallWeb(getContext(), PaymentCompleteFragment.this.data.getPrizeCenterUrl());
                ClubMonitor.getMonitorInstance().eventAction("openDrawPrize", EventType.Click, true);
            }
        });
        mPrizeUseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tpCoupon = data.getTpCoupon();
                if (!TextUtils.isEmpty(tpCoupon)) {
                    // Copies only the text after the last colon. "code:AB12" copies "AB12"; with
                    // no colon, lastIndexOf gives -1, so the start is 0 and the whole string is
                    // copied.
                    TDevice.copyTextToBoard(tpCoupon.substring(Math.min(tpCoupon.lastIndexOf(":") + 1, tpCoupon.length()), tpCoupon.length()), "复制成功请稍候…", Gravity.CENTER);
                }
                // Without an app URL, the use button falls back to the prize center; otherwise it
                // jumps through ButtonHelper.
                if (TextUtils.isEmpty(wapurl)) {
                    UIHelper.openMallWeb(getContext(), PaymentCompleteFragment.this.data.getPrizeCenterUrl());
                } else {
                    Banner banner = new Banner();
                    banner.setUrl(wapurl);
                    ButtonHelper.doJump(getContext(), mPrizeUseTv, banner, "");
                }
                ClubMonitor.getMonitorInstance().eventAction("useDrawPrize", EventType.Click, true);
            }
        });
        // Without a coupon, prize type "1" gets the address label and other types get the use
        // label, with the big picture. With a coupon, the small picture and the coupon text are
        // shown.
        if (TextUtils.isEmpty(data.getTpCoupon())) {
            if ("1".equals(data.getPrizetype())) {
                mPrizeUseTv.setText(getContext().getResources().getString(R.string.payment_complete_lottery_address));
            } else {
                mPrizeUseTv.setText(getContext().getResources().getString(R.string.payment_complete_lottery_use));
            }
            mBigPrizeImg.setVisibility(View.VISIBLE);
            mSmallPrizeImgLayout.setVisibility(View.GONE);
            showPrizeImg(mBigPrizeImg);
        } else {
            mPrizeUseTv.setText(getContext().getResources().getString(R.string.payment_complete_lottery_copy_use));
            mBigPrizeImg.setVisibility(View.GONE);
            mSmallPrizeImgLayout.setVisibility(View.VISIBLE);
            showPrizeImg(mSmallPrizeImg);
            // Coupon entries separated by semicolons are shown one per line.
            String tpCoupon = data.getTpCoupon().replace(";", "\n");
            mTpCouponTv.setText(tpCoupon);
        }
    }

    private void showPrizeImg(ImageView imageView) {
        // The prize picture comes from the grid cell the spin landed on; a -1 index or a short
        // prize list leaves the image unchanged.
        if (luckIndex != -1 && lotteryDraw != null) {
            if (lotteryDraw.getData() != null && lotteryDraw.getData().size() > luckIndex) {
                LotteryDrawInfo info = lotteryDraw.getData().get(luckIndex);
                if (info != null) {
                    String url = StringUtils.getImgUrl(info.getPhoto());
                    ImageLoaderUtils.displayLocalImage(url, imageView, R.drawable.color_img_default);
                }
            }
        }
    }

    private void showLotteryDialogResult(LotteryDrawResult freshData) {
        if (freshData == null) {
            return;
        }
        LotteryDrawResultInfo data = freshData.getData();
        if (data == null) return;
        if (getContext() == null) return;
        // Setting the flag re-enables the image as a link to the prize center instead of a draw
        // button.
        oneKeySuccess = true;
        mOneKeyLotteryView.setEnabled(true);
        PaymentLotteryPrizeDialog prizeDialog = new PaymentLotteryPrizeDialog(getContext());
        prizeDialog.setData(freshData);
        prizeDialog.show();
    }

    /**
     * Loader the banner uses to create and fill each page.
     */
    class BannerLoader implements ImageLoaderInterface<ImageView> {

        @Override
        public ImageView createImageView(Context context) {
            AnyCornerImageView anyCornerImageView = new AnyCornerImageView(context);
            anyCornerImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 15: all four corners rounded
            anyCornerImageView.setCornerVisibility(15, context.getResources().getDimensionPixelOffset(R.dimen.space_12));
            return anyCornerImageView;
        }

        @Override
        public void displayImage(Context context, String path, final ImageView imageView) {
            // Glide delivers the bitmap straight into the page's ImageView; clearing the load does
            // nothing to the view.
            CustomTarget<Bitmap> bitmapCustomTarget = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            };
            ColorDrawable errorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // The application context is used, so the load isn't tied to this fragment's
            // lifecycle. On failure, a transparent drawable is shown.
            ImageLoaderUtils.displayLocalImageAsBitmap(context.getApplicationContext(), path, errorDrawable, bitmapCustomTarget);
        }
    }

    /**
     * Copies the text and swaps each URLSpan for one that keeps the same range, flags and URL but
     * opens it through UIHelper.showMall, then runs onClickExtra. Each link is also colored white.
     */
    private Spannable replaceURLSpan(Context context, Spanned source, Runnable onClickExtra) {
        SpannableStringBuilder oldSpan = new SpannableStringBuilder(source);  // 换成一个可编辑的Spannable
        int length = oldSpan.length();
        // getSpans returns a fixed array, so removing and adding spans in the loop does not
        // disturb the iteration.
        URLSpan[] spans = oldSpan.getSpans(0, length, URLSpan.class);  // 找到所有的URLSpan
        for (URLSpan oldPan : spans) {
            // 找到URLSpan所对应的文本开始索引，结束索引，以及Flag
            int start = oldSpan.getSpanStart(oldPan);
            int end = oldSpan.getSpanEnd(oldPan);
            int flag = oldSpan.getSpanFlags(oldPan);
            oldSpan.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            oldSpan.removeSpan(oldPan);  // 删去原先的URLSpan
            oldSpan.setSpan(new URLSpan(oldPan.getURL()) {
                @Override
                public void onClick(View widget) {
                    UIHelper.showMall(context, getURL());
                    if (onClickExtra != null) onClickExtra.run();
                }
            }, start, end, flag);  // 设置新的URLSpan
        }
        return oldSpan;
    }


    @Override
    public void showServiceReservationLink(ServiceReservationLink serviceReservationLink) {
        String tradeInUrl = serviceReservationLink.getTradeInUrl();
        // The trade-in button is touched only while the fragment is attached, since this reply can
        // arrive after the view is gone. A non-empty trade-in URL shows the button and makes it
        // open that URL.
        if (!isDetached() && !isRemoving() && isAdded()) {
            if (!TextUtils.isEmpty(tradeInUrl)) {
                mBinding.paymentCompleteOldRecycle.setVisibility(View.VISIBLE);
                mBinding.paymentCompleteOldRecycle.setOnClickListener(v -> UIHelper.openMallWeb(getContext(), tradeInUrl));

            } else {
                mBinding.paymentCompleteOldRecycle.setVisibility(View.GONE);
            }
        }

        // With no reservation text, the order description keeps its layout text.
        if (StringUtils.isEmpty(serviceReservationLink.getServiceReservationContent())) {
            return;
        }
        if (StringUtils.isEmpty(serviceReservationLink.getServiceReservationUrl())) {
            String serviceReservationContent = serviceReservationLink.getServiceReservationContent();
            // With no URL, the phrase in quotes is rebuilt in bold. The +12 skips exactly the 12
            // characters of that quoted phrase, so the parts before and after it are kept.
            if (serviceReservationContent.contains("“订单详情 > 去预约”")) {
                String serviceReservationStart = serviceReservationContent.substring(0, serviceReservationContent.indexOf("“订单详情 > 去预约”"));
                String serviceReservationEnd = serviceReservationContent.substring(serviceReservationContent.indexOf("“订单详情 > 去预约”") + 12, serviceReservationContent.length());
                mPaymentCompleteOrderDesc.setText(Html.fromHtml(serviceReservationStart + "<b>“订单详情 > 去预约”</b>" + serviceReservationEnd));
            } else {
                mPaymentCompleteOrderDesc.setText(serviceReservationContent);
            }
        } else {
            // With a URL, a bold link is appended to the text, and the spans are then rewritten so
            // a tap opens the mall page.
            Spanned fromHtml = Html.fromHtml(serviceReservationLink.getServiceReservationContent() +
                    "<b><a href='" + serviceReservationLink.getServiceReservationUrl() + "'>去预约</a> > </b>");
            Spannable textSpannable = replaceURLSpan(getActivity(), fromHtml, () -> {
                // For external type 5 with a known order code, a tap also sends a service-notify
                // request with argument 1 for this order; the reply is only logged.
                if (serviceReservationLink.getExternalServiceReservationType() == 5) {
                    if (!StringUtils.isEmpty(mOrderCode)) {
                        new OrderServiceNotifyApi()
                                .buildRequestParams(1, mOrderCode)
                                .executRequest(new ActionCallbackListner<InnerResponseWrapper<Object>>() {
                                    @Override
                                    public void onSuccess(InnerResponseWrapper<Object> orderServiceNotifyResponseInnerResponseWrapper, int code) {
                                        Logger.debug(TAG, "callServiceNotify onSuccess, data=" + orderServiceNotifyResponseInnerResponseWrapper);
                                    }

                                    @Override
                                    public void onFailure(ClubError error) {
                                        Logger.error(TAG, "callServiceNotify onFailure, error=" + error.getErrorMessage());
                                    }
                                });
                    }
                }
            });//Runnable
            mPaymentCompleteOrderDesc.setText(textSpannable);
            // LinkMovementMethod is needed for the TextView to pass taps to the URL spans; without
            // it, the link shows but can't be clicked.
            mPaymentCompleteOrderDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
