/*
 * A full-width dialog pinned to the bottom of the screen lets the user pick a gift and a count to
 * send to an article's user, whose nickname fills the title. Gifts come either from the shop, paid
 * in coins, or from the user's own stock, each on its own tab. Lists arrive from the GiftsContract
 * presenter in showGifts; GiftGroup splits each list into pages of eight, each page a four-column
 * GridView with its own GiftAdapter, and RewardPagerAdapter shows the pages in the ViewPager with
 * a row of dots. The tab index mPosition decides which group, retry and limits apply, and
 * selection is kept exclusive across a group's pages so getCostGift finds one gift. The reward
 * button hands gift, count and source to OnRewardListener after dismissing; callers then report
 * the spend through reMeasureData or setRefreshTag, whose flags are acted on in
 * onAttachedToWindow.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.core.gift.GiftsContract;
import com.lenovo.club.app.core.gift.impl.GiftsPresenterImpl;
import com.lenovo.club.app.core.imall.exgoods.CoinsDetailAction;
import com.lenovo.club.app.core.imall.exgoods.impl.CoinsDetailActionImpl;
import com.lenovo.club.app.core.imall.view.CoinsView;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.shimmerview.TagImageSpan;
import com.lenovo.club.article.Article;
import com.lenovo.club.gift.CostGift;
import com.lenovo.club.gift.Gifts;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SelectGiftDialog extends CommonDialog implements View.OnClickListener, AdapterView.OnItemClickListener, GiftsContract.View {
    protected final String TAG = "SelectGiftDialog";
    /**
     * Each fresh showing, tab switch and newly picked gift resets the count to this value; the
     * minus button stops at 1.
     */
    private static final int INIT_GIFT_COUNT = 1;// 初始赠送数量
    /**
     * Gifts per page; with the four columns set in initPageAdapter a full page is two rows.
     */
    private static final int ITEM_PAGE_COUNT = 8;// 每页数量.
    /**
     * Tab indexes; they must follow the order of R.array.array_reward_options, because mPosition
     * takes the raw position from the tab listener.
     */
    private static final int VIEW_SHOP = 0;        // 商城礼物
    private static final int VIEW_MY = 1;          // 我的礼物

    private Context context;
    private Bundle bundle;
    private View contentView;
    private TextView tvRewardToWho;// 打赏对象昵称
    private ImageView ivClose;// 关闭
    private CommonTabLayout tabLayout;// Tab
    private ViewPager vpGift;// ViewPager
    private LinearLayout pagePointLayout;// 页码指示
    private EmptyLayout mErrorLayout;// 错误提示
    private TextView tvMyGold;// 我的微币
    private TextView tvReward;// 打赏

    private GiftsContract.Presenter mPresenter;// 我的Presenter

    private View rlMinus;// -
    private View rlAdd; // +
    private TextView tvNum; // 数量
    /**
     * Number of the selected gift to send, kept at 1 or more by checkShowNum.
     */
    private int mGiftNum = INIT_GIFT_COUNT;// 赠送数量
    /**
     * Coin balance, with -1 meaning it has not been loaded yet. onAttachedToWindow and
     * checkShowNum start a load when they see -1, while the reward button finds -1 too low for any
     * gift with a price of 0 or more.
     */
    private int mCoinNum = -1;// 我的微币

    /**
     * Open tab, VIEW_SHOP or VIEW_MY; it picks the group used by getCostGift, the retry click and
     * the page listener.
     */
    private int mPosition;// 当前选中的tab
    private OnRewardListener listener;

    /**
     * Both groups are built in showGifts and stay null until the first list of that kind arrives,
     * which is what makes onAttachedToWindow and the tab listener request them.
     */
    private GiftGroup shopGiftGroup;// 商城的礼物(已分页处理)
    private GiftGroup myGiftGroup;// 我的礼物(已分页处理)
    /**
     * Set by setRefreshTag(0) or measureMyGift and cleared once onAttachedToWindow has requested
     * the list again.
     */
    private boolean isRefreshMyGift;// 是否需要刷新我的礼物
    /**
     * Set by setRefreshTag(1), by measureCoin when the balance is unknown, or by
     * onAttachedToWindow itself when mCoinNum is -1; cleared once the load is started.
     */
    private boolean isRefreshCoin;// 是否刷新微币数量

    /**
     * Replaced by a new instance on every loadCoinNum call.
     */
    private CoinsDetailAction cdAction;// 微币管理类

    /**
     * Builds the whole view tree once; no list is requested here, only in onAttachedToWindow, so
     * nothing loads until the dialog is shown.
     */
    private SelectGiftDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;

        contentView = getLayoutInflater().inflate(R.layout.dialog_detailed_select_gift, null);
        tvRewardToWho = contentView.findViewById(R.id.tv_reward_to_who);
        ivClose = contentView.findViewById(R.id.iv_close);
        tabLayout = contentView.findViewById(R.id.tab_layout);
        vpGift = contentView.findViewById(R.id.vp_gift);
        pagePointLayout = contentView.findViewById(R.id.frag_point);
        mErrorLayout = contentView.findViewById(R.id.error_layout);
        tvMyGold = contentView.findViewById(R.id.tv_my_gold);
        tvReward = contentView.findViewById(R.id.tv_reward);
        rlMinus = contentView.findViewById(R.id.rl_minus);
        rlAdd = contentView.findViewById(R.id.rl_add);
        tvNum = contentView.findViewById(R.id.tv_num);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();// Tab实体
        String[] strings = getContext().getResources().getStringArray(R.array.array_reward_options);
        for (int i = 0; i < strings.length; i++) {
            tabEntities.add(new TabEntity(strings[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        // Sets the empty-state text and icon before any list can report NODATA.
        setNoDataErrorLayout();// 设置初始显示内容
        setContent(contentView, 0);
        setListener();

        // fix dialog width
        FrameLayout root = (FrameLayout) contentView.findViewById(R.id.dialog_view_container);
        // A plain View with no content is added only to hear configuration changes such as
        // rotation and re-apply the full screen width, since the width set in onCreate is a fixed
        // pixel value.
        root.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration configuration) {
                super.onConfigurationChanged(configuration);
                setDialogParams();
            }
        });
    }

    public SelectGiftDialog(Context context) {
        this(context, R.style.dialog_bottom, null);
    }

    public SelectGiftDialog(Context context, Bundle bundle) {
        this(context, R.style.dialog_bottom, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the bottom and lets a back press or an outside touch close it.
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setDialogParams();
    }

    private void setDialogParams() {
        // fix dialog width
        float width = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) width;
        getWindow().setAttributes(params);
    }

    /**
     * Runs each time the dialog window is attached: it makes a new presenter, loads the shop list
     * on the first showing, acts on the refresh flags left by setRefreshTag or reMeasureData, and
     * resets the count to 1.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter = new GiftsPresenterImpl();
        mPresenter.attachView(this);
        // Only when neither list has ever arrived: mPosition is set to the shop tab and list type
        // 1 is requested, which showGifts handles as the shop group.
        if (shopGiftGroup == null && myGiftGroup == null) {
            mPosition = VIEW_SHOP;
            mPresenter.getGiftList(1);
        }

        // A pending refresh reloads the user's gifts with type 2; otherwise, if that tab is open,
        // its adapters are only redrawn, so changes made to their CostGift objects, such as by
        // measureMyGift, appear.
        if (isRefreshMyGift) {
            mPresenter.getMyGiftList(0L, 2);
            isRefreshMyGift = false;
        } else {
            if (mPosition == VIEW_MY) {
                if (myGiftGroup != null) {
                    GridView[] gridViews = myGiftGroup.getPageView();
                    for (GridView gridView : gridViews) {
                        BaseAdapter adapter = (BaseAdapter) gridView.getAdapter();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }

        // -1 means the balance was never loaded successfully, so it is fetched now; otherwise the
        // cached value, possibly lowered by measureCoin, is shown without a request.
        if (mCoinNum == -1) {
            isRefreshCoin = true;
        }

        if (isRefreshCoin) {
            loadCoinNum();
            isRefreshCoin = false;
        } else {
            tvMyGold.setText(getContext().getString(R.string.tv_gold_count, mCoinNum));
        }

        mGiftNum = INIT_GIFT_COUNT;
        tvNum.setText(String.valueOf(INIT_GIFT_COUNT));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with attachView in onAttachedToWindow; each attach makes a fresh presenter, and
        // each one is detached here.
        mPresenter.detachView();
    }

    /**
     * Looks the id up in the inflated content view, so it only reaches views of
     * R.layout.dialog_detailed_select_gift.
     */
    public void setVisibility(int id, int visible) {
        contentView.findViewById(id).setVisibility(visible);
    }

    private void setListener() {
        ivClose.setOnClickListener(this);
        rlMinus.setOnClickListener(this);
        rlAdd.setOnClickListener(this);
        tvReward.setOnClickListener(this);

        // Tapping the error or empty view retries the list of the open tab, shop type 1 or the
        // user's type 2, showing the loading state meanwhile.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                if (mPosition == VIEW_SHOP) {
                    mPresenter.getGiftList(1);
                } else {
                    mPresenter.getMyGiftList(0L, 2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs resets the count because the limits differ: the coin balance on
                // the shop tab, the gift's stock on the other.
                mPosition = position;
                mGiftNum = INIT_GIFT_COUNT;
                tvNum.setText(String.valueOf(mGiftNum));
                if (position == VIEW_SHOP) {
                    // An already loaded group is reused with isRefresh false, so its pages and any
                    // gift selected there are kept; its dots are re-added and the pager rebound.
                    if (shopGiftGroup != null) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        shopGiftGroup.initPageAdapter(getContext(), SelectGiftDialog.this, false);
                        initFlagPoint(shopGiftGroup.getPointView());
                        vpGift.setAdapter(shopGiftGroup.getRewardPagerAdapter());

                        // An empty group still binds an adapter with zero pages, so the empty view
                        // is shown over it.
                        if (shopGiftGroup.getData().size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        // Not loaded yet, so it is requested; showGifts binds it only if this tab
                        // is still open when it arrives.
                        mPresenter.getGiftList(1);
                    }

                } else if (position == VIEW_MY) {
                    if (myGiftGroup != null) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        myGiftGroup.initPageAdapter(getContext(), SelectGiftDialog.this, false);
                        initFlagPoint(myGiftGroup.getPointView());
                        vpGift.setAdapter(myGiftGroup.getRewardPagerAdapter());

                        if (myGiftGroup.getData().size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        mPresenter.getMyGiftList(0L, 2);
                    }

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpGift.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the dots of the open tab's group so the dot for the new page is the wide
                // one.
                if (mPosition == VIEW_SHOP) {
                    measurePointLayoutParams(shopGiftGroup.getPointView(), position);
                } else {
                    measurePointLayoutParams(myGiftGroup.getPointView(), position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 用户数据
     *
     * @param article
     */
    public void setGiftData(Article article) {
        // Falls back to an empty name when the article has no user.
        User user = article.getUser();
        String name = "";
        if (user != null) {
            name = user.getNickname();
        }
        tvRewardToWho.setText(getContext().getResources().getString(R.string.tv_detailed_dialog_select_gift_title, name));
    }

    /**
     * Makes the dot at index i wide (space_12 by space_4) and selected, and sets every other dot's
     * layout params to a square of space_4 with selection cleared. For 3 pages and i = 1, dot 1 is
     * wide and dots 0 and 2 are square.
     */
    private void measurePointLayoutParams(RadioButton[] radioButtons, int i) {
        // Null when the group has not built its pages yet.
        if (radioButtons == null) return;
        int radioButtonWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_4);
        int radioButtonSelectWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_12);
        int itemCount = radioButtons.length;
        for (int index = 0; index < itemCount; index++) {
            if (index == i) {
                RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) radioButtons[index].getLayoutParams();
                lp.width = radioButtonSelectWidth;
                lp.height = radioButtonWidth;
                radioButtons[index].setLayoutParams(lp);
                radioButtons[index].setSelected(true);
                continue;
            }
            RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) radioButtons[index].getLayoutParams();
            lp.width = radioButtonWidth;
            lp.height = radioButtonWidth;
            radioButtons[index].setSelected(false);
        }
    }

    public void setOnListener(OnRewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every branch, including the early breaks after a warning toast, reaches the tracking
        // call at the end.
        switch (v.getId()) {

            case R.id.iv_close:// 关闭
                dismiss();
                break;
            case R.id.rl_minus:// -
                checkShowNum(false);
                break;
            case R.id.rl_add:// +
                checkShowNum(true);
                break;
            case R.id.tv_reward:// 打赏

                // Null when nothing is selected on the open tab or its list has not loaded.
                CostGift costGift = getCostGift();
                if (costGift == null) {
                    AppContext.showToast(getWindow().getDecorView(), getContext().getResources().getString(R.string.tv_detailed_dialog_reward_select_gift));
                    break;
                }

                if (mPosition == VIEW_SHOP) {// 商城
                    // Price times count is compared with the balance: 3 of a 10-coin gift need 30,
                    // so a balance of 25 is refused. Gifts from the user's own stock skip this
                    // check.
                    if (mCoinNum < costGift.getGift().getCoins() * mGiftNum) {// 微币不足
                        AppContext.showToast(getWindow().getDecorView(), getContext().getResources().getString(R.string.tv_detailed_dialog_reward_coin_little));
                        break;
                    }
                }

                // The dialog closes before the listener runs; the last argument is 1 for the shop
                // tab and 0 for the user's gifts, the same codes reMeasureData takes.
                dismiss();

                if (listener != null) {
                    listener.onRewardClick(v, costGift, mGiftNum, mPosition == VIEW_SHOP ? 1 : 0);
                }

                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 检测礼物数量是否可以增减
     *
     * @param isAdd
     */
    private void checkShowNum(boolean isAdd) {
        // Both buttons need a selected gift; without one a toast asks for it.
        CostGift costGift = getCostGift();
        if (costGift == null) {// 没有选择礼物,提示用户
            AppContext.showToast(getWindow().getDecorView(), getContext().getResources().getString(R.string.tv_detailed_dialog_reward_select_gift));
            return;
        }

        if (isAdd) {
            if (mPosition == VIEW_SHOP) {// 从商城购买
                // With the balance unknown, the tap only starts loading it and the count stays as
                // it is; a later tap can then check it.
                if (mCoinNum == -1) {// 没初始化微币数量
                    loadCoinNum();
                    return;
                }

                // Checks the next count: with a balance of 50 and a 20-coin gift at count 2, the
                // next count needs 60, so the increase is refused.
                if (mCoinNum < (mGiftNum + 1) * costGift.getGift().getCoins()) {// 微币不足
                    AppContext.showToast(getWindow().getDecorView(), getContext().getResources().getString(R.string.tv_detailed_dialog_reward_coin_little));
                    return;
                }
            } else {
                // From the user's stock the next count may not exceed the selected gift's own
                // getGiftNum; with 2 left and count 2, adding is refused.
                if (!(costGift.getGiftNum() >= mGiftNum + 1)) {
                    AppContext.showToast(getWindow().getDecorView(), getContext().getResources().getString(R.string.tv_detailed_dialog_reward_num_little));
                    return;
                }
            }
            mGiftNum += 1;
        } else {
            // Decreasing stops at 1 without a message.
            mGiftNum = mGiftNum > 1 ? mGiftNum - 1 : mGiftNum;
        }

        tvNum.setText(String.valueOf(mGiftNum));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 已选中的条目再次点击不做处理
        if (position != ((GiftAdapter) parent.getAdapter()).getSelectPosition()) {
            // A new choice restarts the count at 1, since the earlier count was checked against
            // another gift's price or stock.
            selectPostionGift(parent, position);
            mGiftNum = INIT_GIFT_COUNT;
            tvNum.setText(String.valueOf(mGiftNum));
        }

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 选择礼物
     *
     * @param parent
     * @param position
     */
    private void selectPostionGift(AdapterView<?> parent, int position) {
        // Every page has its own adapter and selection. Selecting here clears the selection on the
        // other pages of the pager's adapter, so getViewCostGift finds one gift.
        ViewParent viewParent = parent.getParent();
        // RewardPagerAdapter.instantiateItem adds each grid straight into the ViewPager, so the
        // clicked grid's parent is the pager; every page in its adapter is visited, including
        // pages not currently attached.
        if (viewParent instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) viewParent;
            RewardPagerAdapter pagerAdapter = (RewardPagerAdapter) viewPager.getAdapter();
            int childCount = pagerAdapter.getCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = pagerAdapter.getItem(i);
                if (childAt instanceof GridView) {
                    if (childAt == parent) {
                        ((GiftAdapter) ((GridView) childAt).getAdapter()).setSelectPosition(position);
                    } else {
                        ((GiftAdapter) ((GridView) childAt).getAdapter()).setSelectPosition(-1);
                    }
                }
            }
        }
    }

    /**
     * 获取被选中的礼物
     *
     * @return
     */
    private CostGift getCostGift() {
        // Looks only at the open tab's group, so a gift chosen on the other tab is ignored until
        // that tab is open again.
        if (mPosition == VIEW_SHOP) {// 商城
            if (shopGiftGroup == null) return null;
            return getViewCostGift(shopGiftGroup.getPageView());
        } else {// 我的
            if (myGiftGroup == null) return null;
            return getViewCostGift(myGiftGroup.getPageView());
        }
    }

    /**
     * Scans pages in order and returns the first selected gift; selectPostionGift clears the other
     * pages, so at most one page has a selection.
     */
    private CostGift getViewCostGift(GridView[] views) {
        if (views == null) return null;
        for (GridView gridView : views) {
            GiftAdapter adapter = (GiftAdapter) gridView.getAdapter();
            int selectPosition = adapter.getSelectPosition();
            if (selectPosition != -1) {
                return adapter.getItem(selectPosition);
            }
        }
        return null;
    }

    /**
     * 加载我的微币
     */
    private void loadCoinNum() {
        // 加载我的微币
        cdAction = new CoinsDetailActionImpl(getContext(), new CoinsView() {

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showUserCoins(com.lenovo.club.imall.bean.User user) {
                // Stores and shows the balance only when both the user and its data are present;
                // anything else leaves mCoinNum as it was.
                if (user != null) {
                    if (user.getData() != null) {
                        mCoinNum = user.getData().getCoins();
                        tvMyGold.setText(getContext().getString(R.string.tv_gold_count, mCoinNum));
                    }
                }
            }

            @Override
            public void showCoinsList(CoinsDetail coinsDetail) {

            }

            @Override
            public void showLoadFailMsg(ClubError error, int type) {

            }

        });

        // Starts the request; the balance arrives later through showUserCoins.
        cdAction.getUserCoins();
    }

    /**
     * 设置是否需要刷新
     *
     * @param type
     */
    public void setRefreshTag(int type) {
        // Codes: 0 flags the user's gift list, 1 the coin balance, any other value does nothing.
        // The flags take effect on the next onAttachedToWindow.
        if (type == 0) {// 我的礼物需要刷新
            isRefreshMyGift = true;
        } else if (type == 1) {// 微币数量需要刷新
            isRefreshCoin = true;
        }

    }

    /**
     * 打赏点击回调
     */
    public interface OnRewardListener {
        /**
         * giftSource is 1 for a shop gift paid in coins and 0 for a gift from the user's stock.
         */
        public void onRewardClick(View view, CostGift costGift, int giftNum, int giftSource);
    }

    /**
     * 重新计算数量
     */
    public void reMeasureData(CostGift costGift, int giftNum, int tagGiftSource) {
        // Uses the codes of onRewardClick: 0 lowers the stock of the user's gift, 1 lowers the
        // coin balance, so the next showing can reflect the reward without always reloading.
        if (tagGiftSource == 0) {
            measureMyGift(costGift, giftNum);
        } else if (tagGiftSource == 1) {
            measureCoin(costGift, giftNum);
        }
    }

    /**
     * 计算微币数量
     *
     * @param costGift
     * @param giftNum
     */
    private void measureCoin(CostGift costGift, int giftNum) {
        // An unknown balance cannot be reduced, so a reload is flagged for the next attach
        // instead.
        if (mCoinNum == -1) {
            isRefreshCoin = true;
            return;
        }

        // Subtracts price times count: balance 100, a 15-coin gift and count 2 leave 70.
        int coins = costGift.getGift().getCoins();
        mCoinNum = mCoinNum - (coins * giftNum);
    }

    /**
     * 计算我的礼物数量
     *
     * @param costGift
     * @param giftNum
     */
    private void measureMyGift(CostGift costGift, int giftNum) {
        // With no list loaded there is nothing to adjust, so a reload is flagged.
        if (myGiftGroup == null) {
            isRefreshMyGift = true;
            return;
        }

        // Changes the count on the given CostGift itself; when it is the object taken from a
        // GiftAdapter list, the grid shows the lower stock once onAttachedToWindow redraws it.
        // Using the stock up to 0 flags a full reload of the user's gifts.
        costGift.setGiftNum(costGift.getGiftNum() - giftNum);
        if (costGift.getGiftNum() == 0) {
            isRefreshMyGift = true;
        }
    }

    @Override
    public void showGifts(Gifts gifts, int type) {
        // Type 1 is the shop list and type 2 the user's gifts, matching the getGiftList(1) and
        // getMyGiftList(0L, 2) requests; each arrival replaces the group with a freshly paged one.
        switch (type) {
            case 1:
                shopGiftGroup = new GiftGroup();
                shopGiftGroup.addData(gifts.getGifts());
                // GiftGroup and GiftAdapter use 0 for the shop, so prices show in coins; the
                // user's group uses 1 and shows stock counts.
                shopGiftGroup.setTagGiftSource(0);
                shopGiftGroup.initPageAdapter(getContext(), SelectGiftDialog.this, true);

                // If the other tab is open by now, the group is only kept for later, and the pager
                // and empty view are left alone.
                if (mPosition != VIEW_SHOP) return;
                RadioButton[] pointViews = shopGiftGroup.getPointView();
                if (pointViews != null) {
                    initFlagPoint(pointViews);
                }

                vpGift.setAdapter(shopGiftGroup.getRewardPagerAdapter());

                break;
            case 2:
                myGiftGroup = new GiftGroup();
                myGiftGroup.addData(gifts.getGifts());
                myGiftGroup.setTagGiftSource(1);
                myGiftGroup.initPageAdapter(getContext(), SelectGiftDialog.this, true);

                if (mPosition != VIEW_MY) return;
                RadioButton[] pointMyGiftViews = myGiftGroup.getPointView();
                if (pointMyGiftViews != null) {
                    initFlagPoint(pointMyGiftViews);
                }
                vpGift.setAdapter(myGiftGroup.getRewardPagerAdapter());
                break;
        }
        // An empty list gives zero pages, so the empty state is shown instead.
        if (gifts.getGifts().size() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    private void initFlagPoint(RadioButton[] radioButtons) {
        // Clears the old dots first; with one page or none no dots are shown. Each dot is a
        // space_4 square with a space_4 left gap, and the first one is then made wide to match the
        // first page.
        pagePointLayout.removeAllViews();
        final int radioButtonWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_4);
        int itemCount = radioButtons.length;
        if (itemCount <= 1) return;
        for (int index = 0, size = radioButtons.length; index < size; index++) {
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(radioButtonWidth, radioButtonWidth);
            params.leftMargin = radioButtonWidth;
            pagePointLayout.addView(radioButtons[index], params);
        }
        measurePointLayoutParams(radioButtons, 0);
    }

    @Override
    public void showWaitDailog() {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void hideWaitDailog() {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError(ClubError error, int type) {
        // Shows the error view, whose click listener from setListener retries, and toasts the
        // message from the ClubError.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(getWindow().getDecorView(), error.getErrorMessage());
    }

    /**
     * 设置默认显示
     */
    protected void setNoDataErrorLayout() {
        mErrorLayout.setNoDataContent(R.string.error_gift_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_gift);
    }

    /**
     * 礼物Adapter
     */
    class GiftAdapter extends BaseAdapter {
        /**
         * Index of the selected item in this page, -1 for none; selectPostionGift keeps it
         * exclusive across the pages of one pager adapter.
         */
        private int mPosition = -1;
        private List<CostGift> mDatas;
        /**
         * 0 for shop gifts, whose price is shown in coins; any other value for the user's own
         * gifts, whose stock is shown.
         */
        private int tagGiftSource;// 礼物来源标识(商城,我的)

        public GiftAdapter(int giftSource, List<CostGift> list) {
            tagGiftSource = giftSource;
            mDatas = list;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public CostGift getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Redraws the page so the highlight moves to the new cell.
         */
        public void setSelectPosition(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        public int getSelectPosition() {
            return mPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated once and reused through the ViewHolder stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_gift, null);
                holder = new ViewHolder();
                holder.llContent = convertView.findViewById(R.id.ll_content);
                holder.ivGiftImg = (ImageView) convertView.findViewById(R.id.iv_gift_img);
                holder.tvGiftName = (TextView) convertView.findViewById(R.id.tv_gift_name);
                holder.tvGiftPrice = (TextView) convertView.findViewById(R.id.tv_gift_price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Selection is shown through the selected state of the item's content view.
            if (position == mPosition) {// 选中状态
                holder.llContent.setSelected(true);
            } else {// 未选中
                holder.llContent.setSelected(false);
            }

            CostGift costGift = getItem(position);
            if (tagGiftSource == 0) {// 礼物来源为: 商城购买
                holder.tvGiftPrice.setText(parent.getContext().getResources().getString(R.string.tv_detailed_dialog_reward_coins, costGift.getGift().getCoins()));
            } else {// 礼物来源为: 我的礼物
                holder.tvGiftPrice.setText(getGiftString(parent.getContext(), costGift.getGiftNum()));
            }

            holder.tvGiftName.setText(costGift.getGift().getName());
            ImageLoaderUtils.displayLocalImage(costGift.getGift().getImgSrc(), holder.ivGiftImg, R.drawable.color_img_default);
            return convertView;
        }

        /**
         * 获取礼物描述
         */
        private SpannableString getGiftString(Context context, int giftNum) {

            // For a stock of 5 the text is img5; the span covers indexes 0 to 3, so the icon is
            // shown followed by 5.
            int reThumbnailWidth = SelectGiftDialog.this.getContext().getResources().getDimensionPixelOffset(R.dimen.space_14);
            // "img"后接礼物数量, "img"被替换为图标
            SpannableString spanText = new SpannableString("img" + String.valueOf(giftNum));
            spanText.setSpan(new TagImageSpan(context, R.drawable.club_iv_gift_multiple, reThumbnailWidth, 1, 12),
                    0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spanText;
        }

        class ViewHolder {
            private View llContent;
            private ImageView ivGiftImg;
            private TextView tvGiftName;
            private TextView tvGiftPrice;
        }
    }

    /**
     * 礼物分组,每8个礼物一组
     */
    class GiftGroup {
        /**
         * One GridView per page, built in initPageAdapter; the same instances go to
         * RewardPagerAdapter and are scanned by getViewCostGift.
         */
        private GridView[] pageViews; // 每页展示内容
        /**
         * One dot per page, created in initPoint and moved into pagePointLayout by initFlagPoint.
         */
        private RadioButton[] pointViews; // 页码标识
        private RewardPagerAdapter rewardPagerAdapter;// 每页展示内容的Adapter
        /**
         * All gifts of this list; each page's adapter gets a subList view over it.
         */
        private ArrayList<CostGift> mDatas;// 分组数据
        private int tagGiftSource;// 礼物来源标识(商城,我的)
        private int mPosition;// 当前展示内容

        public GiftGroup() {
            mDatas = new ArrayList<CostGift>();
        }

        public RewardPagerAdapter getRewardPagerAdapter() {
            return rewardPagerAdapter;
        }

        public GridView[] getPageView() {
            return pageViews;
        }

        public RadioButton[] getPointView() {
            return pointViews;
        }

        public ArrayList<CostGift> getData() {
            return mDatas;
        }

        public int getTagGiftSource() {
            return tagGiftSource;
        }

        public void setTagGiftSource(int tagGiftSource) {
            this.tagGiftSource = tagGiftSource;
        }

        public int getPosition() {
            return mPosition;
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        public void addData(List<CostGift> list) {
            mDatas.addAll(list);
        }

        public void initPageAdapter(Context context, AdapterView.OnItemClickListener onItemClickListener, boolean isRefresh) {
            // Builds pages on the first call or when isRefresh is true; tab switches pass false so
            // the existing grids and their selections are kept.
            if (pageViews == null || isRefresh) {
                final int count = mDatas.size();
                // 每页展示内容
                int defaultPageCount = count / ITEM_PAGE_COUNT + (count % ITEM_PAGE_COUNT == 0 ? 0 : 1);
                pageViews = new GridView[defaultPageCount];
                pointViews = new RadioButton[defaultPageCount];

                for (int i = 0; i < pageViews.length; i++) {
                    int startPosition = i * ITEM_PAGE_COUNT;
                    int endPosition = startPosition + ITEM_PAGE_COUNT;
                    // The last page is clipped to the list size: for 19 gifts page 2 covers
                    // indexes 16 to 19, three gifts.
                    if (endPosition > count) {
                        endPosition = count;
                    }
                    // subList is a view of mDatas, not a copy, so the adapters read the group's
                    // own list.
                    List<CostGift> subList = mDatas.subList(startPosition, endPosition);

                    GridView gridView = new GridView(context);
                    gridView.setNumColumns(4);
                    gridView.setSelector(android.R.color.transparent);
                    gridView.setVerticalSpacing(0);
                    gridView.setHorizontalSpacing(0);
                    gridView.setCacheColorHint(0);
                    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    gridView.setVerticalScrollBarEnabled(false);
                    gridView.setGravity(Gravity.CENTER);
                    gridView.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    gridView.setAdapter(new GiftAdapter(tagGiftSource, subList));
                    // Clicks on every page go to the dialog's onItemClick.
                    gridView.setOnItemClickListener(onItemClickListener);

                    pageViews[i] = gridView;
                }

                rewardPagerAdapter = new RewardPagerAdapter(pageViews);
                initPoint(context, defaultPageCount);
            }
        }

        /**
         * 初始化分页小点
         */
        private void initPoint(Context context, int defaultPageCount) {
            // Dots only get the selector drawable here; size and margins are set when
            // initFlagPoint adds them.
            for (int i = 0; i < defaultPageCount; i++) {
                RadioButton rb = new RadioButton(context);
                rb.setButtonDrawable(R.drawable.iv_reward_flag_selector);
                pointViews[i] = rb;
            }
        }
    }

    /**
     * Reward的PagerAdapter
     */
    class RewardPagerAdapter extends PagerAdapter {
        /**
         * The prebuilt grids; the adapter never creates views, it only adds and removes these.
         */
        private final GridView[] gridViewList;

        public RewardPagerAdapter(GridView[] gridViewList) {
            this.gridViewList = gridViewList;
        }

        @Override
        public int getCount() {
            return gridViewList.length;
        }

        /**
         * Not a PagerAdapter method; selectPostionGift uses it to reach every page, attached or
         * not.
         */
        public GridView getItem(int position) {
            return gridViewList[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the page's grid itself and returns it as the key, which isViewFromObject matches by
         * identity.
         */
        @Override
        public GridView instantiateItem(ViewGroup container, int position) {
            container.addView(gridViewList[position]);
            return gridViewList[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the grid from the pager; the array keeps it with its adapter and
            // selection, so it can be added again.
            container.removeView((View) object);
        }
    }

}
