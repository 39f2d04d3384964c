/*
 * Shows one coin-priced item being redeemed, loads the buyer's saved delivery details for it, lets
 * the user edit those details, and places the order. Loading starts in initEvent. Its exGoods
 * callback fills the summary and seeds the province list of a side drawer. Picking rows in that
 * drawer fetches city and county lists, which come back through showAreaList, and refreshArea
 * writes the chosen names into the area field. Tapping tv_order_ok switches between the read-only
 * summary and the edit form; finishing an edit copies the form into the summary and offers to save
 * it to the account, and submitOrder sends what the summary shows.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.imall.exgoods.AreaListAction;
import com.lenovo.club.app.core.imall.exgoods.SaveUserAddressAction;
import com.lenovo.club.app.core.imall.exgoods.impl.AreaListActionImpl;
import com.lenovo.club.app.core.imall.exgoods.impl.SaveUserAddressActionImpl;
import com.lenovo.club.app.core.imall.view.EditUserInfoView;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.imall.adapter.AddressAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.app.widget.dialog.TipsTextDialog;
import com.lenovo.club.imall.bean.Address;
import com.lenovo.club.imall.bean.Areas;
import com.lenovo.club.imall.bean.City;
import com.lenovo.club.imall.bean.CreateOder;
import com.lenovo.club.imall.bean.GoodsDetail;
import com.lenovo.club.imall.bean.MallGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * @description: 兑换商品订单详情页（可编辑）
 */
public class EditOrderInfoPage extends BaseFragment implements  EditUserInfoView, AdapterView.OnItemClickListener {
    /**
     * Argument key for the serialized MallGoods item. onViewCreated reads it with no null check,
     * so the arguments must carry it.
     */
    public static final String MALL_GOODS = "mallGoods";
    /**
     * Intent extra key, read from the hosting activity's intent rather than from the fragment
     * arguments.
     */
    public static final String LENOVO_IMALL_CITY_AREA_ID = "com.lenovo_club_app_LENOVO_IMALL_CITY_AREA_ID";
    public static final int FROM_OTHER_PAGE = 2;  //其他页面跳转过来
    /**
     * Argument key for the caller marker. A missing value reads as 0, and then openGoldMall only
     * closes the page.
     */
    public static final String MALL_INVOKER = "PARM_Mall_INVOKER";
    @BindView(R.id.tv_order_user)
    TextView tvOrderUser;
    @BindView(R.id.tv_order_msg)
    TweetTextView tvOrderMsg;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_stat)
    TextView tvOrderStat;
    @BindView(R.id.tv_order_ok)
    TextView tvOrderOk;
    @BindView(R.id.iv_order_desc)
    ImageView ivOrderDesc;
    @BindView(R.id.tv_user_phe)
    TextView tvUserPhe;
    @BindView(R.id.tv_user_address_detail)
    TextView tvUserAddressDetail;
    @BindView(R.id.tv_cost_gold)
    TextView tv_cost_gold;
    private ImageView isBack;
    private TitleBar titleBar;
    private String areaId;
    /**
     * True while the edit form is showing. Each tap on tv_order_ok flips it, and every
     * goods-detail load resets it to false.
     */
    private boolean isEidt = false;
    private MallGoods mallGoods;
    private AreaListAction areaListAction;
    private SaveUserAddressAction saveAction;
    private AddressAdapter adapter;
    private GoodsDetail goodsDetail;
    private Unbinder unbinder;
    private int mFrom;
    /**
     * Becomes true the first time the edit form opens and is never cleared here. Once set,
     * submitOrder checks the area and detail-address fields instead of the summary address.
     */
    private boolean eidted = false;
    @BindView(R.id.content_frame)
    View contentFrame;
    @BindView(R.id.ll_address)
    View ll_address;
    @BindView(R.id.ll_result)
    View ll_result;//用户信息选项
    @BindView(R.id.ll_deliver_info)
    View ll_deliver_info;//用户信息详情
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phe_num)
    EditText etPheNum;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;
    @BindView(R.id.et_user_arear)
    TextView etUserArear;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_edit_deliver)
    View ll_edit_deliver;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.left_drawer)
    ListView leftDrawer;

    /**
     * The three drawer levels (province 0, city 1, county 2) have separate holders. This lets the
     * back arrow show an earlier list again without refetching, and lets refreshArea read the
     * selected row of each level.
     */
    LevelArea levelProvinceArea = new LevelArea();
    LevelArea levelCityArea = new LevelArea();
    LevelArea levelCountyArea = new LevelArea();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        areaId = getActivity().getIntent().getStringExtra(LENOVO_IMALL_CITY_AREA_ID);
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // getArguments() is used directly, so the fragment must be created with a bundle that
        // holds MALL_GOODS.
        mallGoods = (MallGoods) bundle.getSerializable(MALL_GOODS);
        mFrom = bundle.getInt(MALL_INVOKER, 0);
        saveAction = new SaveUserAddressActionImpl(getActivity());
        // The area action gets this fragment as its view. The area lists it loads therefore come
        // back through showAreaList.
        areaListAction = new AreaListActionImpl(getActivity(), this);
        // initView must run before initEvent, because the request callback started in initEvent
        // writes into the adapter and views that initView sets up.
        initView(view);
        initEvent();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvOrderStat.setVisibility(View.INVISIBLE);
        tvOrderTime.setTextColor(getResources().getColor(R.color.text_color_black_40));
        tvOrderTime.setText(R.string.exchange_mall);
        ImageLoaderUtils.displayLocalImage(mallGoods.getItem_pic(), ivOrderDesc,R.drawable.color_img_default);
        tvOrderMsg.setText(mallGoods.getItem_name());
        // Builds the prefix text, a space, the price padded with spaces (for example " 500 ") in
        // light blue scaled by 2f, then the suffix text. The padding keeps the number apart from
        // the labels.
        tvOrderPrice.setText(getBlueColorString(R.string.tv_activation_sort, " "+mallGoods.getCoins_price()+" ", R.string.tv_gold_price2, Color.parseColor("#3dbdff"), 2f));
        // The quantity is fixed at one, and submitOrder also sends 1.
        tvOrderCount.setText("x" + 1);

        adapter = new AddressAdapter();
        leftDrawer.setAdapter(adapter);
        leftDrawer.setOnItemClickListener(this);
        // The address sections stay hidden until the goods details arrive and showGoodsView
        // reveals them.
        ll_address.setVisibility(View.GONE);
        ll_result.setVisibility(View.GONE);
        // Outside edit mode the drawer cannot be swiped open. onClick unlocks it when editing
        // starts.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        initAddressHeader();
    }

    private void initEvent() {
        // Assumes the host is a SimpleBackActivity; with any other host the cast throws.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setRightTitleText(
                getResources().getString(R.string.lenovo_mall_mony)
                , this);
        etUserArear.setOnClickListener(this);
        tvOrderOk.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        isEmojiCharacter(etUserName);
        isEmojiCharacter(etUserAddress);
        // Requests the goods detail for this item's id. Success fills the page; failure only shows
        // a toast.
        areaListAction.exGoods(new ActionCallbackListner<GoodsDetail>() {
            @Override
            public void onSuccess(GoodsDetail data, int currentPage) {
                showGoodsView(data);

            }

            @Override
            public void onFailure(ClubError error) {
                showError(error);
            }
        }, String.valueOf(mallGoods.getId()));
    }
    /**
     * Returns nothing despite its name. It attaches a watcher that strips an emoji character as
     * soon as it is typed.
     */
    private void isEmojiCharacter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the character just before the cursor, which is usually the one just
                // typed. With the cursor at 0, i is -1 and nothing is checked.
                int i = editText.getSelectionStart() - 1;
                if (i >= 0) {
                    char c = s.charAt(i);
                    boolean isEmoji = StringUtils.isEmojiCharacter(c);
                    if (isEmoji) {
                        // The delete changes the text again, so this watcher runs once more and
                        // checks the new character before the cursor.
                        editText.getText().delete(i, i + 1);
                    }
                }
            }
        });
    }
    private void initAddressHeader() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_address_view, null);
        isBack = (ImageView) headerView.findViewById(R.id.iv_back);
        isBack.setOnClickListener(this);
        // The header is added as not selectable, so taps on it do not reach onItemClick. Its back
        // arrow has its own click listener set just above.
        leftDrawer.addHeaderView(headerView, null, false);
    }

    private void showGoodsView(GoodsDetail data) {
        // The request can finish after the page has closed; in that case the views are not
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Kept so that startFragment can pass the goods on after the order succeeds.
        goodsDetail = data;
        tvOrderUser.setText(data.getBody().getAddr().getUser_name());
        tvUserPhe.setText(data.getBody().getAddr().getPh());
        tvUserAddressDetail.setText(data.getBody().getAddr().getAddress());
        // The cost line uses the overload that colours the number opaque white.
        tv_cost_gold.setText(getBlueColorString(R.string.lenovo_order_gold, mallGoods.getCoins_price()+" ", R.string.tv_gold_price2, 2f));
        // Refills the province holder from the detail response and shows it in the drawer as the
        // top level.
        levelProvinceArea.level = 0;
        levelProvinceArea.data.clear();
        levelProvinceArea.data.addAll(data.getBody().getArea().getList());
        adapter.setAdapterData(levelProvinceArea);

        // Every load puts the page back into summary mode and clears the area text, even if an
        // edit was in progress.
        isEidt = false;
        tvOrderOk.setText(R.string.lenovo_eidt);
        ll_deliver_info.setVisibility(View.VISIBLE);
        ll_address.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.VISIBLE);
        ll_edit_deliver.setVisibility(View.GONE);
        etUserArear.setText("");
    }

    private void showError(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titleBar_text_right:
                openGoldMall();
                break;
            case R.id.tv_commit:
                submitOrder();
                break;
            case R.id.tv_order_ok:
                // Finishing an edit hides the keyboard, shows the summary and locks the drawer
                // before tipsSave copies and checks the form.
                if (isEidt) {
                    KeyboardHelper.hideKeyboard(getActivity());
                    isEidt = false;
                    tvOrderOk.setText(R.string.lenovo_eidt);
                    ll_deliver_info.setVisibility(View.VISIBLE);
                    ll_result.setVisibility(View.VISIBLE);
                    ll_edit_deliver.setVisibility(View.GONE);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    tipsSave();
                } else {
                    // Starting an edit re-enables the inputs, swaps the summary for the form and
                    // unlocks the drawer. It also latches eidted, which changes what submitOrder
                    // checks.
                    isEidt = true;
                    eidted = true;
                    ableInputView();
                    tvOrderOk.setText(R.string.lenovo_finish);
                    ll_deliver_info.setVisibility(View.GONE);
                    ll_result.setVisibility(View.GONE);
                    ll_edit_deliver.setVisibility(View.VISIBLE);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
                break;
            case R.id.et_user_arear:
                // Hides the keyboard before opening the drawer so it does not cover the list. A
                // tap while the drawer is open does nothing.
                if (!drawerLayout.isDrawerOpen(leftDrawer)) {
                    KeyboardHelper.hideKeyboard(getActivity());
                    drawerLayout.openDrawer(leftDrawer);
                }
                break;
            case R.id.iv_back:
                // The back arrow steps the drawer up one level using the stored lists: county list
                // (2) back to cities, city list (1) back to provinces. At province level (0) it
                // does nothing.
                switch (adapter.getLevel()) {
                    case 2:
                        adapter.setAdapterData(levelCityArea);
                        break;
                    case 1:
                        adapter.setAdapterData(levelProvinceArea);
                        break;
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openGoldMall() {
        // With any nonzero caller marker, such as FROM_OTHER_PAGE, the gold mall page opens first.
        // The current activity is finished in every case.
        if (mFrom != 0) {
            Bundle bundle = getBundle(R.string.actionbar_title_gold_mall);
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.GOLD_MALL, bundle);
        }
        getActivity().finish();
    }

    private Bundle getBundle(int resId) {
        Bundle bundle = new Bundle();
        // The bundle holds only the title string, stored under this key.
        bundle.putString("app.club.lenovo_TITLE_PARAMS", getActivity().getResources().getString(resId));
        return bundle;
    }


    /**
     * Checks the name, then the address fields, then the phone. The first empty one shows its
     * toast and stops the submit. Whether the area and detail-address fields or the summary
     * address is checked depends on eidted. The request itself always sends the summary fields,
     * which tipsSave fills from the form.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(getUserName())) {
            AppContext.showToast(R.string.please_edit_user);
            return;
        }
        if (eidted) {
            if (TextUtils.isEmpty(getArea())) {
                AppContext.showToast(com.lenovo.club.app.core.R.string.address_alea_empty);
                return;
            }
            if (TextUtils.isEmpty(getUserAddress())) {
                AppContext.showToast(com.lenovo.club.app.core.R.string.detail_address_empty);
                return;
            }

        } else {
            if (TextUtils.isEmpty(getAddress())) {
                AppContext.showToast(R.string.please_edit_address);
                return;
            }
        }

        if (TextUtils.isEmpty(getPh())) {
            AppContext.showToast(R.string.please_edit_phone);
            return;
        }
        areaListAction.createOder(new ActionCallbackListner<CreateOder>() {
            @Override
            public void onSuccess(CreateOder data, int currentPage) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // 100000 is the only code treated as success. On success a local "MALL_EXGOODS"
                // broadcast goes out, the result page opens and this page closes; any other code
                // shows the server's message.
                if (data.getCode() == 100000) {
                    Intent intent = new Intent("MALL_EXGOODS");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
                    broadcastManager.sendBroadcast(intent);
                    startFragment(data);
                    getActivity().finish();
                } else {
                    AppContext.showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(ClubError error) {
                showError(error);
            }
        }, mallGoods.getId(), 1, getUserName(), getAddress(), getPh());
    }

    private void startFragment(CreateOder data) {
       // The address is rebuilt from the summary views as they stand when the order succeeds, not
       // from the server response.
       Address address = new Address();
       address.setAddress(getAddress());
       address.setPh(getPh());
       address.setUser_name(getUserName());
        // goodsDetail is set only by showGoodsView, so this needs the detail load to have
        // succeeded before the order.
        UIHelper.submitOrder(getActivity(),address,goodsDetail.getBody().getGoods(),data);
    }

    private String getUserName() {
        // All getters return trimmed view text, so text made only of spaces counts as empty in the
        // checks.
        return tvOrderUser.getText().toString().trim();
    }

    private String getPh() {
        return tvUserPhe.getText().toString().trim();
    }

    private String getAddress() {
        return tvUserAddressDetail.getText().toString().trim();
    }

    private String getArea() {
        return etUserArear.getText().toString().trim();
    }

    private String getUserAddress() {
        return etUserAddress.getText().toString().trim();
    }

    /**
     * The summary views are overwritten from the form before any check runs. Invalid values
     * therefore still show, and submitOrder will read them. The address joins the area and the
     * detail with no separator: "P C D" plus "No. 5 Road" gives "P C DNo. 5 Road".
     */
    private void tipsSave() {
        disableInputView();
        final String userName = etUserName.getText().toString().trim();
        final String userPhe = etPheNum.getText().toString().trim();
        final String areaStr = getArea();
        String addressDetail = getUserAddress();
        final String address = areaStr + addressDetail;
        tvOrderUser.setText(userName);
        tvUserPhe.setText(userPhe);
        tvUserAddressDetail.setText(address);

        // Each failed check shows a bottom toast for 2000 ms and returns before the dialog. The
        // phone format is judged by RexUtils.isMobile.
        if (TextUtils.isEmpty(userName)) {
            AppContext.showToast(2131889513,2000, R.drawable.club_ic_ew_ok, Gravity.BOTTOM);
            return;
        }
        if (TextUtils.isEmpty(userPhe)) {
            AppContext.showToast(2131887953,2000, R.drawable.club_ic_ew_ok,Gravity.BOTTOM);
            return;
        }
        if (!RexUtils.isMobile(userPhe)) {
            AppContext.showToast(2131887954,2000, R.drawable.club_ic_ew_ok, Gravity.BOTTOM);
            return;
        }
        if (TextUtils.isEmpty(areaStr)) {
            AppContext.showToast(com.lenovo.club.app.core.R.string.address_alea_empty, 2000, R.drawable.club_ic_ew_ok,Gravity.BOTTOM);
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            AppContext.showToast(com.lenovo.club.app.core.R.string.detail_address_empty, 2000, R.drawable.club_ic_ew_ok, Gravity.BOTTOM);
            return;
        }

        // The user is asked about saving to the account only when every field passes. Cancel just
        // closes the dialog; the summary has already changed either way.
        final TipsTextDialog tipsTextDialog = new TipsTextDialog(getActivity(), R.style.AwakenDialog, R.string.lenovo_user_info_asyc_tips);
        tipsTextDialog.setOnButtonClickListener(new TipsTextDialog.OnDialogClickListener() {
            @Override
            public void onOk() {
                // The save call gets a one-off view that turns a failure message and a completion
                // message into toasts and ignores the other callbacks. The dialog is dismissed
                // right after the call, without waiting for its result.
                saveAction.saveUserAddr(new EditUserInfoView() {
                    @Override
                    public void showLoadFailMsg(String msg, int curPage) {
                       AppContext.showToast(msg,2000, R.drawable.club_ic_delete,Gravity.BOTTOM);
                    }

                    @Override
                    public void showAreaList(Areas areas, int curPage) {

                    }

                    @Override
                    public void hideWaitDailog(int curPage) {

                    }

                    @Override
                    public void hideWaitDailog(String msg, int curPage) {
                        AppContext.showToast(msg,2000, R.drawable.club_ic_ew_ok,Gravity.BOTTOM);

                    }

                    @Override
                    public void showWaitDailog(int curPage) {

                    }
                }, 1, userName, address,userPhe);
                tipsTextDialog.dismiss();
            }

            @Override
            public void onCancel() {
                tipsTextDialog.dismiss();
            }
        });
        tipsTextDialog.show();

    }

    /**
     * The inputs stay disabled while the summary is showing; ableInputView turns them back on when
     * editing starts.
     */
    private void disableInputView() {
        etPheNum.setEnabled(false);
        etUserAddress.setEnabled(false);
        etUserName.setEnabled(false);
    }

    private void ableInputView() {
        etPheNum.setEnabled(true);
        etUserAddress.setEnabled(true);
        etUserName.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if the view is destroyed before onViewCreated has bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One drawer level: its level number, the rows shown, and the index of the chosen row, where
     * -1 means nothing has been picked yet.
     */
    public class LevelArea {
        public int level;
        public List<City> data = new ArrayList<>();
        public int position = -1;
    }

    @Override
    public void showAreaList(Areas areas, int curPage) {
        // curPage is the level the list belongs to. Pages 1 and 2 match the levels that
        // onItemClick requests, and any other value is ignored. The province list comes only from
        // showGoodsView.
        switch (curPage) {
            case 1:
                levelCityArea.level = curPage;
                levelCityArea.data.clear();
                // The selection is reset with the new rows so an index into the old list is not
                // reused.
                levelCityArea.position = -1;
                levelCityArea.data.addAll(areas.getData().getList());
                adapter.setAdapterData(levelCityArea);
                break;
            case 2:
                levelCountyArea.level = curPage;
                levelCountyArea.data.clear();
                levelCountyArea.position = -1;
                levelCountyArea.data.addAll(areas.getData().getList());
                adapter.setAdapterData(levelCountyArea);
                break;
        }
    }

    @Override
    public void hideWaitDailog(int curPage) {

    }

    @Override
    public void hideWaitDailog(String msg, int curPage) {

    }

    @Override
    public void showLoadFailMsg(String msg, int curPage) {

    }
    @Override
    public void showWaitDailog(int curPage) {

    }
    /**
     * Appends the prefix resource, a space, msg in the given colour and size from SpanHelper, then
     * the suffix resource. The builder itself is returned as the Spanned.
     */
    private Spanned getBlueColorString(int prefix, String msg, int next, int color, float size) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getResources().getString(prefix));
        style.append(" ");
        style.append(SpanHelper.getSpannableStringSizeAColorABold(color, msg, size, false));
        style.append(getResources().getString(next));
        return style;
    }

    private Spanned getBlueColorString(int prefix, String msg, int next, float size) {
       return getBlueColorString(prefix,msg,next,0xFFFFFFFF,size);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_edite;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // With a header added, parent.getAdapter() is the ListView's header-aware wrapper, so
       // position already counts the header row.
       City curCity = (City) parent.getAdapter().getItem(position);
       // Stores the chosen row for the current level before the next level is requested;
       // refreshArea reads it right after.
       adapter.setPosition((int)parent.getAdapter().getItemId(position));
       switch (adapter.getLevel()) {
           case 0: //省
               // Asks for the children of the chosen row at level + 1. showAreaList swaps in that
               // list when it arrives.
               areaListAction.getArealist(String.valueOf(curCity.getId()), adapter.getLevel()+1);
               break;
           case 1:  //市
               areaListAction.getArealist(String.valueOf(curCity.getId()), adapter.getLevel()+1);
               break;
           case 2://区
               // Picking a county completes the choice, so the drawer closes.
               if (drawerLayout.isDrawerOpen(leftDrawer)) {
                   drawerLayout.closeDrawer(leftDrawer);
               }
               break;
       }
        // Runs while the adapter is still at the current level, because the next list arrives
        // later. For example, picking a city at level 1 writes "Province City".
        refreshArea(adapter.getLevel());
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
    private void refreshArea(int level) {
        String provinceStr = "";
        String cityStr = "";
        String countyStr = "";
        // each deeper level also fills in the names of the levels above it
        switch (level) {
            case 2:
                countyStr = levelCountyArea.data.get(levelCountyArea.position).getName();
            case 1:
                cityStr = levelCityArea.data.get(levelCityArea.position).getName();
            case 0:
                provinceStr = levelProvinceArea.data.get(levelProvinceArea.position).getName();
                break;
        }
        // At level 0 with province "P" this builds "P" + " " + "" + " " + "", which is "P  " and
        // trims to "P". Every level read must have a valid position in its holder, or get()
        // throws.
        String address = provinceStr + " " + cityStr + " " + countyStr;
        etUserArear.setText(address.trim());
    }
}
