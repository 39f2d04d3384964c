/*
 * Shows a sign-in calendar along with the user's coin balance and three goods that can be bought
 * with coins. Each onResume calls sendRequest, which asks the balance, goods-list and calendar
 * actions in turn. Their results come back through showUserCoins, showMallGoodsInfo and
 * showSigninCal. userCoins and mMall are shared between the first two callbacks: showUserCoins
 * redraws the goods row when a goods response is already kept, so whichever arrives last, each
 * button's label reflects the latest balance. Taps on the goods buttons, the help icon, the reload
 * text and calendar cells are handled in onClick and onItemClick.
 */
package com.lenovo.club.app.page.article.signin;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.imall.exgoods.CoinsDetailAction;
import com.lenovo.club.app.core.imall.exgoods.MallGoodsListContract;
import com.lenovo.club.app.core.imall.exgoods.impl.CoinsDetailActionImpl;
import com.lenovo.club.app.core.imall.exgoods.impl.MallGoodsListActiomImpl;
import com.lenovo.club.app.core.imall.view.CoinsView;
import com.lenovo.club.app.core.sign.SignCalAction;
import com.lenovo.club.app.core.sign.impl.SignCalActionImpl;
import com.lenovo.club.app.core.sign.view.SigninCalView;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;
import com.lenovo.club.general.signin.SiginNote;
import com.lenovo.club.general.signin.SigninCal;
import com.lenovo.club.general.signin.SigninDate;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.imall.bean.Mall;
import com.lenovo.club.imall.bean.MallGoods;
import com.lenovo.club.imall.bean.User;

import java.util.ArrayList;

import play.club.clubtag.image.ImageLoader2;

public class SigninCalFragment extends BaseFragment implements AdapterView.OnItemClickListener, MallGoodsListContract.MallGoodsListView, CoinsView, SigninCalView {
    @InjectView(R.id.tv_date_title)
    TextView mTvDateTitle;
    @InjectView(R.id.iv_cal_help)
    ImageView mIvCalHelp;
    @InjectView(R.id.gv_cal)
    MyGridView mGvCal;
    @InjectView(R.id.switch_tb)
    ToggleButton mSwitchTb;
    @InjectView(R.id.iv_price_low_pic)
    ImageView mIvPriceLowPic;
    @InjectView(R.id.tv_price_low)
    TextView mTvPriceLow;
    @InjectView(R.id.tv_getGoods_low)
    TextView mTvGetGoodsLow;
    @InjectView(R.id.iv_price_mid_pic)
    ImageView mIvPriceMidPic;
    @InjectView(R.id.tv_price_mid)
    TextView mTvPriceMid;
    @InjectView(R.id.tv_getGoods_mid)
    TextView mTvGetGoodsMid;
    @InjectView(R.id.iv_price_hight_pic)
    ImageView mIvPriceHightPic;
    @InjectView(R.id.tv_price_hight)
    TextView mTvPriceHight;
    @InjectView(R.id.tv_getGoods_hight)
    TextView mTvGetGoodsHight;
    @InjectView(R.id.tv_user_conside_count)
    TextView mTvUserConsideCount;
    @InjectView(R.id.tv_getConsi_now)
    TextView mTvGetConsiNow;
    @InjectView(R.id.tv_reload)
    TextView mTvReload;


    /**
     * Created in initView with a null list and filled by showSigninCal. onItemClick reads its
     * items by grid position.
     */
    private SigninCalAdapter adapter;
    private CoinsDetailAction cdAction;
    /**
     * The last goods response that passed the checks in showMallGoodsInfo, kept so showUserCoins
     * can redraw the goods row for a new balance. Null until the first such response.
     */
    private Mall mMall;
    /**
     * The goods shown in the low, middle and high slots after padding, read at indexes 0 to 2 by
     * setTvGetGoodsText and doExchangeGold. Null until showMallGoodsInfo accepts a non-empty list;
     * the goods buttons get their click listener only after that.
     */
    private ArrayList<MallGoods> mGoodsList;
    private MallGoodsListContract.MallGoodsListAction mallAction;
    private SignCalAction calAction;
    private TipsDialog tipsDialog;
    /**
     * Rules text shown from the help icon. The <br/> tags carry the line breaks, and onClick
     * passes the text through HTMLUtil.ToDBC before the dialog shows it.
     */
    private final String DEFAULT_RULE = "1、每位用户每天只能签到1次，签到即可获得5个金币及2天延保奖励；<br/>\n" +
            "2、金币可在金币商城兑换相应奖品，禁止一切违反社区金币原则的获得方式，严禁刷币；<br/>\n" +
            "3、当延保每年获取超过360天时，延保天数不再增加；<br/>\n" +
            "4、最终解释权归示例论坛所有。<br/>";
    /**
     * Sort order passed to the goods-list request in sendRequest.
     */
    private final String GOODS_ORDER = "asc";
    /**
     * Pattern initView uses for today's date in the title, with Chinese year, month and day
     * markers.
     */
    private final String DATE_FORMAT = "yyyy年MM月dd日";
    /**
     * Balance from the latest showUserCoins call. It stays 0 until then, so a goods row drawn
     * earlier labels every item priced above 0 as needing more coins.
     */
    private int userCoins;

    public SigninCalFragment() {
        // touches the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signin_cal;
    }

    /**
     * Order matters here: fields must be injected before initView touches them, and initData
     * creates the actions that sendRequest in onResume later calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Requests are sent again on every resume, so coming back from the earn-coins or exchange
     * pages refreshes the balance, goods and calendar.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendRequest();
    }

    /**
     * Releases the injected views before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    /**
     * The help icon, earn-coins link and reload text share this fragment's onClick. The goods
     * buttons are wired later, in setTvGetGoodsText, once goods exist.
     */
    @Override
    public void initView(View view) {
        mIvCalHelp.setOnClickListener(this);
        mTvGetConsiNow.setOnClickListener(this);
        adapter = new SigninCalAdapter(getActivity(), null);
        mGvCal.setAdapter(adapter);
        mTvDateTitle.setText(DateUtils.getNowDate(DATE_FORMAT));
        mGvCal.setOnItemClickListener(this);
        mTvReload.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initAction();
    }

    /**
     * All three actions report back to this fragment, which implements each of their view
     * interfaces.
     */
    private void initAction() {
        cdAction = new CoinsDetailActionImpl(getActivity(), this);
        mallAction = new MallGoodsListActiomImpl(this);
        calAction = new SignCalActionImpl(getActivity(), this);
    }

    /**
     * Calls the balance, goods-list and calendar actions in turn; each result is drawn by its own
     * callback below. The calendar call passes null for its first two arguments.
     */
    private void sendRequest() {
        cdAction.getUserCoins();
        mallAction.getMallGoodsList(0, GOODS_ORDER, 20, 0);
        calAction.requestSigninCal(null, null, true);
    }

    @Override
    public void showCoinsList(CoinsDetail cd) {
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDialog();
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDialog();
    }

    /**
     * Only error code 1005 changes the screen, swapping the grid for the reload text; other codes
     * and the message are ignored here. The activity check keeps a late callback from touching a
     * finishing screen.
     */
    @Override
    public void showLoadFailMsg(String msg, int errorCode) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            switch (errorCode) {
                case 1005:
                    showSigninCalFailed();
                    break;
            }
        }
    }

    private void showSigninCalFailed() {
        mTvReload.setVisibility(View.VISIBLE);
        mGvCal.setVisibility(View.GONE);
    }

    /**
     * Stores the balance before redrawing, because showMallGoodsInfo and the goods buttons compare
     * prices against userCoins. The redraw runs only if a goods response is already kept in mMall.
     */
    @Override
    public void showUserCoins(User user) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            userCoins = user.getData().getCoins();
            // The balance is wrapped in a red font tag and rendered through Html.fromHtml.
            mTvUserConsideCount.setText(Html.fromHtml("我的金币: <font color='#ef5350'>" + userCoins + "</font>"));
            if (mMall != null) showMallGoodsInfo(mMall);
        }
    }

    /**
     * A null calendar leaves the current grid or reload state unchanged. A non-null one hides the
     * reload text and shows the grid with the new dates.
     */
    @Override
    public void showSigninCal(SigninCal signinCal) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (signinCal == null) return;
            mTvReload.setVisibility(View.GONE);
            mGvCal.setVisibility(View.VISIBLE);
            adapter.setDateList(signinCal.siginCals);
        }
    }

    @Override
    public void showMallGoodsInfo(Mall mall) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Any exception while walking down to the inner goods list is treated like an empty
        // response: the method returns without drawing anything or keeping mall.
        try {
            if (mall.getData().getList().getData() == null) return;
        } catch (Exception e) {
            return;
        }
        int userCoins = this.userCoins;
        // mall is kept only after it passes the check above, so showUserCoins never redraws from a
        // response without goods.
        mMall = mall;
        // getMinAndMaxPriceMall picks goods for the current balance. The list it returns is padded
        // in place to three entries, because the code below reads indexes 0, 1 and 2.
        ArrayList<MallGoods> goodsList = mallAction.getMinAndMaxPriceMall(mall, userCoins).getData().getList().getData();
        // Padding order: two goods [a, b] become [a, b, b]; one good [a] fails this check and
        // becomes [a, a, a] below. Longer lists keep their length, and only the first three are
        // shown.
        if (goodsList.size() == 2) {
            goodsList.add(goodsList.get(1));
        }
        if (goodsList.size() == 1) {
            goodsList.add(goodsList.get(0));
            goodsList.add(goodsList.get(0));
        }

        // An empty list leaves the earlier goods row and mGoodsList as they were.
        if (goodsList.size() == 0) return;
        mGoodsList = goodsList;
        // Only the three buttons are made visible here; the price texts and images keep their
        // layout visibility.
        setViewStatus(View.VISIBLE);

        mTvPriceLow.setText(getSpannableString(goodsList.get(0).getCoins_price() + ""));
        mTvPriceMid.setText(getSpannableString(goodsList.get(1).getCoins_price() + ""));
        mTvPriceHight.setText(getSpannableString(goodsList.get(2).getCoins_price() + ""));

        ImageLoader2.load(goodsList.get(0).getItem_pic(), mIvPriceLowPic, R.drawable.club_ic_error_default_big);
        ImageLoader2.load(goodsList.get(1).getItem_pic(), mIvPriceMidPic, R.drawable.club_ic_error_default_big);
        ImageLoader2.load(goodsList.get(2).getItem_pic(), mIvPriceHightPic, R.drawable.club_ic_error_default_big);

        // These calls come after mGoodsList is assigned, because setTvGetGoodsText reads prices
        // from it.
        setTvGetGoodsText(mTvGetGoodsLow, userCoins, 0);
        setTvGetGoodsText(mTvGetGoodsMid, userCoins, 1);
        setTvGetGoodsText(mTvGetGoodsHight, userCoins, 2);
    }

    private void midGoldStatus(int visibility) {
        mTvPriceMid.setVisibility(visibility);
        mIvPriceMidPic.setVisibility(visibility);
        mTvGetGoodsMid.setVisibility(visibility);
    }

    private void hightGoldStatus(int visibility) {
        mTvPriceHight.setVisibility(visibility);
        mIvPriceHightPic.setVisibility(visibility);
        mTvGetGoodsHight.setVisibility(visibility);
    }

    private void setViewStatus(int visibility) {
        mTvGetGoodsLow.setVisibility(visibility);
        mTvGetGoodsMid.setVisibility(visibility);
        mTvGetGoodsHight.setVisibility(visibility);
    }

    /**
     * Appends the coin unit, then enlarges and colours only the number. For "120" the text is
     * "120金币", and both spans cover characters 0 to 3, leaving the two unit characters plain.
     */
    private SpannableString getSpannableString(String corids) {
        SpannableString ss = new SpannableString(corids + "金币");
        ss.setSpan(new RelativeSizeSpan(1.5f), 0, corids.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ef5350")), 0, corids.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Labels a button from the good at index in mGoodsList. With 80 coins, a price of 50 gives
     * "立即兑换" (exchange now) and a price of 100 gives "赚金币" (earn coins); a price equal to the
     * balance counts as affordable. It also attaches the click listener, so goods buttons respond
     * only once goods are drawn.
     */
    private void setTvGetGoodsText(TextView view, int totalCoins, int index) {
        view.setSelected(true);
        view.setOnClickListener(this);
        if (mGoodsList.get(index).getCoins_price() <= totalCoins) {
            view.setText("立即兑换");
        } else {
            view.setText("赚金币");
        }
    }

    /**
     * The three goods buttons map to slots 0, 1 and 2 of mGoodsList; ids not listed here are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cal_help:
                ClubMonitor.getMonitorInstance().eventAction("siginRuleDialog", EventType.Click);
                new SigninTipsDialog(getActivity(), R.style.AwakenDialog, "活动规则", HTMLUtil.ToDBC(DEFAULT_RULE)).show();
                break;
            case R.id.tv_reload:
                reLoadData();
                break;
            case R.id.tv_getConsi_now:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.EARN_GOLD_PAGE);
                break;
            case R.id.tv_getGoods_low:
                doExchangeGold(0);
                break;
            case R.id.tv_getGoods_mid:
                doExchangeGold(1);
                break;
            case R.id.tv_getGoods_hight:
                doExchangeGold(2);
                break;
        }
    }

    /**
     * Hides the reload text before asking again. showSigninCal shows the grid on success, and
     * error 1005 brings the reload text back.
     */
    private void reLoadData() {
        mTvReload.setVisibility(View.GONE);
        sendRequest();
    }

    /**
     * Decides from the current userCoins rather than the label drawn earlier, so a balance change
     * since drawing still sends the tap down the right path. Affordable goods go to doExchange;
     * others open the earn-coins page. Each path logs its own click event.
     */
    private void doExchangeGold(int index) {
        MallGoods goods = mGoodsList.get(index);
        if (goods.getCoins_price() <= userCoins) {
            ClubMonitor.getMonitorInstance().eventAction("doExchangeGoldBySigin", EventType.Click);
            doExchange(goods);
        } else {
            ClubMonitor.getMonitorInstance().eventAction("doEarnMoneyBySigin", EventType.Click);
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.EARN_GOLD_PAGE);
        }
    }

    /**
     * The checks run in order: a record value of 1 shows the first failure toast, a price above
     * the balance shows the second, and only otherwise does the exchange screen open for goods.
     */
    private void doExchange(MallGoods goods) {
        if (goods.getRecord() == 1) {
            AppContext.showToast(R.string.buy_mall_fail_1, 2000, R.drawable.club_ic_delete, Gravity.BOTTOM);
        } else if (goods.getCoins_price() > userCoins) {
            AppContext.showToast(R.string.buy_mall_fail_2, 2000, R.drawable.club_ic_delete, Gravity.BOTTOM);
        } else {
            UIHelper.exchangeGoods(getActivity(), goods, 2);
        }
    }

    /**
     * Positions below 7 are ignored. For other cells, only a date with at least one note reacts,
     * and only the first note's content is shown.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 7) return;
        SigninDate date = (SigninDate) adapter.getItem(position);
        if (date.siginNotis == null || date.siginNotis.size() <= 0) return;
        ClubMonitor.getMonitorInstance().eventAction("siginLipin", EventType.Click);
        showMsgTips(((SiginNote) date.getSiginNotis().get(0)).getContent());
    }

    /**
     * One dialog is created on first use and then reused. If it is already open, it is dismissed
     * first so show(msg) presents the new text.
     */
    private void showMsgTips(String msg) {
        if (tipsDialog == null) tipsDialog = new TipsDialog(getActivity(), R.style.AwakenDialog);
        if (tipsDialog.isShowing()) tipsDialog.dismiss();
        tipsDialog.show(msg);
    }
}
