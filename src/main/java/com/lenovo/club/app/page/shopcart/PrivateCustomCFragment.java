/*
 * Lets the user enter engraving text for print side "C", previews it over a product image, and
 * sends it back to whichever page opened it. setData reads the PrivateCParams argument and takes
 * one of three branches by pageName: 购物车, 订单详情, or any other page that carries CustomizeParams. It
 * then requests the side-C price through a presenter and pre-fills any existing words. Each
 * non-empty edit is trimmed to getMaxLength, where an emoji counts as 1.5 characters, and sent to
 * a remote safety check; the tagged reply updates the preview and the smCheckResult, isChecking
 * and isOtherError flags. submitInfo consults those flags before it updates the cart item, updates
 * the order, or returns JSON through the activity result. Emoji data arrives by a local broadcast,
 * which is routed through a weakly held Handler to setEmojiData.
 */
package com.lenovo.club.app.page.shopcart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.PrivateCParams;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallModifyItemConstract;
import com.lenovo.club.app.core.mall.MallPersonalizationPostionContract;
import com.lenovo.club.app.core.mall.SMSafetyCheckContract;
import com.lenovo.club.app.core.mall.UpdatePersonalCustomContract;
import com.lenovo.club.app.core.mall.impl.MallModifyItemPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallPersonalizationPostionPresenterImpl;
import com.lenovo.club.app.core.mall.impl.SMSafetyCheckPresenterImpl;
import com.lenovo.club.app.core.mall.impl.UpdatePersonalCustomImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo;
import com.lenovo.club.app.page.mallweb.bean.CustomizeParams;
import com.lenovo.club.app.page.mallweb.util.JsonUtil;
import com.lenovo.club.app.page.customize.adapter.EmojiAdapter;
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParams;
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParamsList;
import com.lenovo.club.app.page.shopcart.view.IconFontEditTextView;
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID.VALUE_PAGE_NAME;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.LenovoEmojiHelper;
import com.lenovo.club.app.util.LenovoEmojiManager;
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.emoji.Emoji;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.beans.SMSafetyCheck;
import com.lenovo.club.mall.beans.cart.MachinePics;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;
import com.lenovo.club.mall.beans.cart.PersonalizationPriceItem;
import com.lenovo.club.mall.beans.order.CtoInfo;
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import pers.zy.borderlib.drawable.GradientBorderBuilder;
import pers.zy.borderlib.drawable.GradientBorderDrawable;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 定制(C)打印
 * @noinspection ALL
 */
public class PrivateCustomCFragment extends BaseFragment implements MallPersonalizationPostionContract.View, MallModifyItemConstract.View, UpdatePersonalCustomContract.View, SMSafetyCheckContract.View, LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener {

    /**
     * Width and height used as the image aspect before any background bitmap has loaded; initView
     * passes them to changeSizeAndView so the preview area has a size straight away.
     */
    private final double placeHolderWidth = 998.00;
    private final double placeHolderHeight = 788.00;

    @BindView(R.id.top_view)
    LinearLayout mTopView;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.bottom_view)
    PrivateCustomBottomView mBottomView;
    @BindView(R.id.edit_content)
    IconFontEditTextView mEditContent;
    @BindView(R.id.privatecustomc_swiperefresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.linbase)
    LinearLayout mLinBaseView;
    @BindView(R.id.tv_gray)
    TextView mTvGray;
    @BindView(R.id.tv_black)
    TextView mTvBlack;
    @BindView(R.id.edit_view)
    LinearLayout mEditView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_error_view)
    TextView mTvErrorView;
    @BindView(R.id.emoji_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.relat_bg)
    RelativeLayout mRelativeBg;

    private Context context;
    private MallModifyItemPresenterImpl modifyItemPresenter;
    private MallPersonalizationPostionPresenterImpl mallPersonalizationPostionPresenter;
    private UpdatePersonalCustomImpl updatePersonalCustomPresenter;
    private SMSafetyCheckPresenterImpl smSafetyCheckPresenter;
    private PersonalizationParamsList personalizationParamsList;
    private PrivateCustomTipsDialog privateCustomTipsDialog;
    private PersonalizationParams selectItem; //商品属性选中Item模型
    private CustomizeInfo customizeInfo; //H5商品属性模型
    private String itemId;
    private String materialCode; //购物车传入参数
    private String pageName;
    private String code; //商品id  获取C的价格
    private String orderCode; //订单详情传入参数
    private CustomizeParams customizeParams; //商品的信息，参数实体类
    private Unbinder unbinder;

    private EmojiAdapter mEmojiAdapter;
    private MyHandler myHandler;

    /**
     * Tag of the newest safety-check request, the decimal string of requestIndex; setSMSafetyCheck
     * drops any reply whose tag differs, so only the latest edit's result is applied.
     */
    private String smRequestTag;

    //记录展示的emoji图片集合
    private final List<Emoji> mEmojiList = new ArrayList<>();

    /**
     * Outcome of the last safety check. It starts true, is set false while a check runs, and
     * submitInfo only sends anything when it is true.
     */
    private boolean smCheckResult = true;
    private String smErrorMsg = null;
    /**
     * True from smSafetyCheck until a matching reply arrives; meanwhile submitInfo shows a
     * "checking" toast instead of submitting.
     */
    private boolean isChecking = false;
    /**
     * Set when a failed check carried a nonzero error tag; submitInfo then re-runs the check
     * instead of showing smErrorMsg.
     */
    private boolean isOtherError = false;
    /**
     * When true, a successful safety-check reply calls submitInfo again; submitInfo sets it before
     * a retry and each text edit clears it.
     */
    private boolean isRequest = false;
    /**
     * Incremented before every check so each request gets a distinct tag.
     */
    private int requestIndex = 0;
    private LenovoSoftKeyboardStateHelper helper;
    /**
     * False only when an emoji tap closed the keyboard, so onSoftKeyboardClosed skips recoloring
     * the limit hint; tapping the field or the top area sets it back to true.
     */
    private boolean isSystemHide = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The soft-input mode is set to pan before super.onCreate, so the keyboard shifts the
        // window rather than resizing it. The handler is created here because the broadcast
        // receiver and the emoji highlight timer post to it.
        SimpleBackActivity activity = (SimpleBackActivity) getActivity();
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setHandler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView binds the views, initData creates mEmojiAdapter in
        // setAdapter, and only then can setListener attach the emoji click listener to that
        // adapter.
        View inflate = inflater.inflate(getLayoutId(), container, false);
        initView(inflate);
        initData();
        setListener();
        return inflate;
    }

    /**
     * Colors the limit hint red when content is longer than getMaxLength and gray otherwise,
     * including for empty text. getMaxLength measures the field's current text rather than
     * content, so the emoji allowance comes from whatever the field holds at the moment of the
     * call.
     */
    private void changeErrorView(String content){
        if (StringUtils.isEmpty(content)){
            showNormalErrorView();
            return;
        }
        if (getMaxLength() < content.length()){
            showHighlightErrorView();
            return;
        }
        showNormalErrorView();
    }

    private void setListener() {

        // Submit runs the full validation in submitInfo; cancel returns result code 1001 with an
        // empty JSON object under CUSTOMIZE_KEY and closes the activity.
        mBottomView.setListener(new PrivateCustomBottomView.OnClickListener() {
            @Override
            public void onClickSubmit() {
                submitInfo();
            }

            @Override
            public void onClickCancel() {
                Intent intent = new Intent();
                intent.putExtra("CUSTOMIZE_KEY", "{}");
                SimpleBackActivity activity = (SimpleBackActivity) getActivity();
                if (activity == null) return;
                activity.setResult(1001, intent);
                activity.finish();
            }
        });

        // One-element array so the anonymous watcher can carry the caret position from before the
        // latest change into afterTextChanged.
        final int[] beforeStart = {0};
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                changeErrorView(s.toString());
                if (StringUtils.isEmpty(s.toString())) return;
                // Recorded only for non-empty text; afterTextChanged uses it as the start of the
                // inserted run when trimming an over-long edit made away from the end.
                beforeStart[0] = mEditContent.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeErrorView(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Clearing the field empties both previews and skips the safety check.
                if (content.length() == 0 && StringUtils.isEmpty(content)){
                    changeErrorView(content);
                    mTvGray.setText("");
                    mTvBlack.setText("");
                    return;
                }
                int selectionStart = mEditContent.getSelectionStart();
                // Deleting from s inside afterTextChanged fires this watcher again with the
                // shortened text, and that nested pass sends its own safety check.
                if (content.length() > getMaxLength()) {
                    // With the caret at the end, the surplus is cut from the tail: a limit of 15
                    // and 17 characters deletes indexes 15 to 17.
                    if (selectionStart == content.length()) {
                        s.delete(getMaxLength(), content.length());
                        showHighlightErrorView();

                    } else {
                        // Otherwise the surplus is removed from where the change began. Example: a
                        // limit of 15, 17 characters, and a caret of 5 before pasting four
                        // characters give startIndex 2 and delete(5, 7), dropping the first two
                        // pasted characters and keeping the other two.
                        int endIndex = beforeStart[0];
                        int startIndex = content.length() - getMaxLength();
                        s.delete(endIndex, startIndex + endIndex);
                        showHighlightErrorView();
                    }
                }
                // A plain edit cancels any pending submit-after-check, then the new text is
                // checked.
                isRequest = false;
                smSafetyCheck();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        mEmojiAdapter.setListener(new EmojiAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(Emoji emoji, EmojiAdapter.MyViewHolder myHolder) {
                // The keyboard close is marked as not user-initiated, so onSoftKeyboardClosed
                // leaves the hint color alone.
                if (helper.isSoftKeyboardOpened()) {
                    isSystemHide = false;
                    TDevice.hideSoftKeyboard(getActivity().getCurrentFocus());
                }
                String oldStr = mEditContent.getText().toString();
                boolean isDiff = true;//表示包含无法识别的字符(中文,英文)

                HashMap<String, Emoji> emojiHashMap = LenovoEmojiManager.getInstance().getEmojiHashMap();
                // isDiff stays true when the emoji map is missing or empty, or when any character
                // of the current text is not an emoji key.
                if (emojiHashMap != null && !emojiHashMap.isEmpty()){
                    isDiff = false;
                    for (int i = 0; i < oldStr.length(); i++) {
                        boolean containsKey = emojiHashMap.containsKey(String.valueOf(oldStr.charAt(i)));
                        if (!containsKey) isDiff = true;
                    }
                }

                // Room needed for one more emoji: 1.5 when the text has any non-emoji character, 1
                // when it is all emoji. Example: 13 plain characters leave 15 − 13 = 2 ≥ 1.5, so
                // the emoji is added and the limit becomes 14 for the new 14 characters. With 14
                // plain characters, 1 < 1.5, so the tap only turns the hint red.
                double maxLength = isDiff ? 1.5d : 1d;
                //当前最大长度超过限制不可添加
                boolean exceedLimit = getMaxLength() - oldStr.length() < maxLength;
                if (exceedLimit) {
                    showHighlightErrorView();
                    return;
                }
                // A tap on an emoji with no code is ignored; otherwise the emoji's cell is briefly
                // outlined.
                if (StringUtils.isEmpty(emoji.getCode())) return;

                changeItemBackGround(emoji);

                String newStr;
                int curStartIndex = mEditContent.getSelectionStart();
                // Html.fromHtml turns the emoji's code markup into its character before it is
                // placed. Appending puts the caret at the end, capped at getMaxLength; inserting
                // mid-text puts it right after the inserted character, with the same cap.
                if (oldStr.length() == 0 || curStartIndex == oldStr.length()) {
                    newStr = oldStr + Html.fromHtml(emoji.getCode());
                    mEditContent.setText(newStr);
                    mEditContent.setSelection(Math.min(getMaxLength(), newStr.length()));
                } else {
                    StringBuilder sb = new StringBuilder(oldStr);
                    sb.insert(curStartIndex, Html.fromHtml(emoji.getCode()));
                    newStr = sb.toString();
                    mEditContent.setText(newStr);
                    mEditContent.setSelection(Math.min(getMaxLength(), curStartIndex + 1));
                }
            }
        });

        // Watches the decor view for soft keyboard changes; the listener is removed in
        // onDestroyView.
        helper = new LenovoSoftKeyboardStateHelper(getActivity().getWindow().getDecorView());
        helper.addLenovoSoftKeyboardStateListener(this);

        mEditContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the field marks a later keyboard close as user-initiated, so the hint
                // color is refreshed then.
                isSystemHide = true;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.isSoftKeyboardOpened()) {
                    // Tapping the top area closes the keyboard, and that close then refreshes the
                    // hint color.
                    isSystemHide = true;
                    TDevice.hideSoftKeyboard(getActivity().getCurrentFocus());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privatecustomc;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Views are bound first because every later step in this method touches them.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        setEditViewBackGround();
        setEditClearDrawable();
        setRefreshView();
        // Sizes the preview from the placeholder aspect. showEmptyLayout then covers the page with
        // the loading state until hideWaitDailog hides it.
        changeSizeAndView(placeHolderWidth, placeHolderHeight);
        showEmptyLayout(R.color.white);

        // Sizes the emoji grid once the base layout has a height. The listener removes itself on
        // the first pass with a nonzero height, so it runs only once.
        mLinBaseView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mLinBaseView == null) return;
                int linBaseHeight = mLinBaseView.getHeight();
                if (linBaseHeight == 0) return;
                mLinBaseView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Space left for the grid: the base height minus the top view and space_120.
                double topHeight = linBaseHeight - mTopView.getHeight() - context.getResources().getDimensionPixelOffset(R.dimen.space_120);
                int margin = context.getResources().getDimensionPixelOffset(R.dimen.space_16);
                // Height wanted for four grid rows of space_30 with three space_16 gaps, matching
                // the top offset the item decoration adds between rows. If those resolve to 30 px
                // and 16 px, that is 4·30 + 3·16 = 168 px.
                double bottomHeight = 4 * context.getResources().getDimensionPixelOffset(R.dimen.space_30) + 3 * margin;
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                int minHeight = context.getResources().getDimensionPixelOffset(R.dimen.space_30);
                // Four full rows are used when at least space_30 remains beside them. Otherwise
                // the grid takes what is left after reserving space_30, never less than space_30.
                // Example: with 168 px wanted and 180 px available, the leftover 12 px is below
                // 30, so the height becomes 180 − 30 = 150 px.
                if (topHeight - bottomHeight >= minHeight) {
                    layoutParams.height = (int) bottomHeight;
                } else {
                    double resultHeight = topHeight - minHeight;
                    if ((int) resultHeight < minHeight) {
                        layoutParams.height = minHeight;
                    } else {
                        layoutParams.height = (int) resultHeight;
                    }
                }
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });
    }

    private void showCustomTipsDialog() {
        // Any previous tips dialog is dismissed and dropped before a new one is shown, so two
        // never stack.
        if (privateCustomTipsDialog != null) {
            if (privateCustomTipsDialog.isShowing()) {
                privateCustomTipsDialog.dismiss();
            }
            privateCustomTipsDialog = null;
        }
        privateCustomTipsDialog = new PrivateCustomTipsDialog(context);
        privateCustomTipsDialog.show();
    }

    private void initTitleBar() {
        SimpleBackActivity activity = (SimpleBackActivity) getActivity();
        if (activity == null) return;
        // The right-hand title text, in a gray color, opens the tips dialog and reports the click.
        activity.getTitleBar().getTv_titleBarRightTitleView().setTextColor(getResources().getColor(R.color.c979797));
        activity.getTitleBar().setRightTitleText(getString(R.string.private_custom_tips),
                view -> {
                    showCustomTipsDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
    }

    private void showEmptyLayout(int drawable) {
        mEmptyLayout.setBackgroundColor(getResources().getColor(drawable));
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    private void hideEmptyLayout() {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    private void setAdapter() {
        // Seven emoji per row; every row after the first gets a space_16 top offset.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int spanCount = gridLayoutManager.getSpanCount();
                if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
                    //第一行不显示间距
                    if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                        outRect.top = 0;
                    } else {
                        outRect.top = getResources().getDimensionPixelOffset(R.dimen.space_16);
                    }
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        mRecyclerView.setLayoutManager(manager);
        mEmojiAdapter = new EmojiAdapter();
        mRecyclerView.setAdapter(mEmojiAdapter);
    }

    private void setEditClearDrawable() {
        // The clear icon is bounded to a space_20 square before being handed to the field.
        Drawable drawable = getResources().getDrawable(R.drawable.search_delete_selector);
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_20),
                getResources().getDimensionPixelOffset(R.dimen.space_20));
        mEditContent.setClearDrawable(drawable);
    }

    private void setEditViewBackGround() {
        // Two-color gradient outline around the input area, space_1 wide with space_4 corners.
        int[] colors = new int[]{Color.parseColor("#28B0FD"), Color.parseColor("#94F2D3")};
        GradientBorderDrawable drawable = new GradientBorderBuilder().setBorderWidth(getResources().getDimensionPixelOffset(R.dimen.space_1)).setRadius(getResources().getDimensionPixelOffset(R.dimen.space_4)).setBorderColors(colors).build();
        mEditView.setBackground(drawable);
    }

    @Override
    public void initData() {
        super.initData();
        // The emoji broadcast receiver is registered before setData starts requests, and
        // setAdapter must run before setEmojiData fills the adapter.
        registerBroadcastReceiver();
        setAdapter();
        setEmojiData();
        setData();
    }

    private void setHandler() {
        // Created once per instance; onDestroyView sets it back to null.
        if (myHandler != null) return;
        myHandler = new MyHandler(this);
    }

    /**
     * Shown when the arguments, or the side-C data they should carry, are missing.
     */
    private void showInvalidParamView() {
        mEmptyLayout.setNodataIconResId(R.drawable.page_icon_empty);
        mEmptyLayout.setNoDataContent(getString(R.string.invalid_param_request));
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    /**
     * Shown when the side-C personalization exists but is marked invalid.
     */
    private void showInvalidPreView() {
        mEmptyLayout.setNodataIconResId(R.drawable.shopcart_personalization_default_img);
        mEmptyLayout.setNoDataContent(getString(R.string.dialog_shopcart_personal_empty_tv));
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    private void setData() {
        // Each branch needs its own argument object, and a missing one shows the invalid-parameter
        // page. Every branch that gets past those checks sets code and calls requestData before
        // pre-filling any existing words.
        PrivateCParams mParams = getPrivateCParams();
        if (mParams == null) {
            showInvalidParamView();
            return;
        }
        pageName = mParams.pageName;
        if (pageName.equals(VALUE_PAGE_NAME.购物车.name())) {
            NewGoods item = mParams.newGoods;
            itemId = mParams.itemId;
            if (item == null) {
                showInvalidParamView();
                return;
            }
            materialCode = item.getMaterialCode();
            List<Personalization> listBeans = item.getPerList();
            Personalization personalization = null;
            // When several entries have ptside "C", the last one is used.
            for (int i = 0; i < listBeans.size(); i++) {
                Personalization curBean = listBeans.get(i);
                if (!StringUtils.isEmpty(curBean.getPtside())) {
                    if ("C".equals(curBean.getPtside())) {
                        personalization = curBean;
                    }
                }
            }
            if (personalization == null) {
                showInvalidParamView();
                return;
            }
            // An invalid side-C entry shows the preview-invalid page and stops before any request.
            if (personalization.isInvalid()){
                showInvalidPreView();
                return;
            }
            // The list keeps all of the item's personalizations, so submitInfo can set side C on
            // it and send the list's JSON.
            personalizationParamsList = new PersonalizationParamsList(listBeans, materialCode);
            selectItem = personalizationParamsList.getPersonalizationC();
            if (selectItem == null) {
                showInvalidParamView();
                return;
            }
            // Here code is the goods id; requestInfo uses it to fetch side-C prices.
            code = item.getId();
            requestData();
            String defaultWords = selectItem.getPtword();
            if (StringUtils.isEmpty(defaultWords)) return;
            setNormalData(defaultWords);
        } else if (pageName.equals(VALUE_PAGE_NAME.订单详情.name())) {
            // The order-detail branch keeps the order code for submitting and takes the order item
            // id and product code from CtoInfo.
            orderCode = mParams.orderCode;
            CtoInfo ctoInfo = mParams.ctoInfo;
            if (ctoInfo == null) {
                showInvalidParamView();
                return;
            }
            itemId = ctoInfo.getOrderItemId();
            code = ctoInfo.getProductCode();
            requestData();
            String defaultWords = ctoInfo.getPtword();
            if (StringUtils.isEmpty(defaultWords)) return;
            setNormalData(defaultWords);
        } else {
            // Any other page name uses CustomizeParams. Without a CustomizeInfo the price request
            // still runs, and showPersonalizationPosition creates one for the H5页面 and 商品详情页 page
            // names.
            customizeParams = mParams.customizeParams;
            if (customizeParams == null) {
                showInvalidParamView();
                return;
            }
            code = customizeParams.getProductCode();
            requestData();
            customizeInfo = customizeParams.getCustomizeInfo();
            if (customizeInfo == null) return;
            String defaultWords = customizeInfo.getPtword();
            if (StringUtils.isEmpty(defaultWords)) return;
            setNormalData(defaultWords);
        }

    }

    private void setRefreshView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    //设置emoji数据
    private void setEmojiData() {
        // A downloaded font file is preferred over the bundled asset. With no typeface or an empty
        // emoji list, the grid stays as it was.
        File file = LenovoEmojiHelper.getInstance().getFile();
        Typeface typeface = null;
        if (file != null && file.exists()) {
            //本地字体下载完成
            typeface = Typeface.createFromFile(file);
        } else {
            //从asset文件夹中取字体文件
            typeface = LenovoEmojiHelper.getInstance().getTypefaceFromAssets();
        }
        if (typeface == null) return;
        List<Emoji> list = LenovoEmojiManager.getInstance().getEmojiList();
        if (list == null || list.isEmpty()) return;
        // The list is copied into mEmojiList because cleanBackGround walks it to reset cell
        // backgrounds.
        mEmojiList.clear();
        mEmojiList.addAll(list);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmojiAdapter.setEmojiList(mEmojiList);
    }

    private void requestData() {
        // Also called by pull-to-refresh.
        requestEmoji();
        requestInfo();
    }

    private void requestEmoji() {
        LenovoEmojiHelper.getInstance().init();
    }

    private void requestInfo() {
        // The presenter is created lazily and attached once; with an empty code, no request is
        // sent.
        if (mallPersonalizationPostionPresenter == null) {
            mallPersonalizationPostionPresenter = new MallPersonalizationPostionPresenterImpl();
            mallPersonalizationPostionPresenter.attachView(this);
        }
        if (StringUtils.isEmpty(this.code)) return;
        mallPersonalizationPostionPresenter.getPersonalizationPostion(this.code);
    }

    /**
     * Returns null for empty text. With isHandler true, every emoji character is removed, giving
     * the plain text that submitInfo validates. With false, each emoji character is replaced by
     * its code, giving the form that is checked and submitted.
     */
    private String getEditTextValue(boolean isHandler) {
        String text = mEditContent.getText().toString();
        if (StringUtils.isEmpty(text)) return null;
        String toastText = text;
        HashMap<String, Emoji> emojiHashMap = LenovoEmojiManager.getInstance().getEmojiHashMap();
        if (emojiHashMap != null) {
            Set<String> strings = emojiHashMap.keySet();
            for (String key : strings) {
                if (text.contains(key)) {
                    toastText = toastText.replace(key, "");
                    Emoji emoji = emojiHashMap.get(key);
                    if (emoji == null) continue;
                    String code = emoji.getCode();
                    if (code == null) continue;
                    text = text.replace(key, code); //字符替换 把emoji字符替换成对应的code
                }
            }
        }
        return isHandler ? toastText : text;
    }

    private void submitInfo() {
        // Checks run in this order: empty text, the two character tests on the emoji-free text, a
        // running safety check, then the last check result. Only when all pass is anything sent.
        String text = getEditTextValue(false);
        if (StringUtils.isEmpty(text)) {
            showToast(getString(R.string.dialog_shopcart_personal_edit_empty_toast_tv));
            return;
        }
        String toastText = getEditTextValue(true);
        // The emoji-free text is rejected when StringUtils.isPersonalizationEmojiText flags it,
        // and below when isPersonalizationText flags any single character of it.
        if (StringUtils.isPersonalizationEmojiText(toastText)) {
            showToast(getString(R.string.dialog_shopcart_personal_edit_error_toast_tv));
            return;
        }
        boolean isInvalid = false;
        for (int i = 0; i < toastText.length(); i++) {
            String item = String.valueOf(toastText.charAt(i));
            if (StringUtils.isPersonalizationText(item)) {
                isInvalid = true;
                break;
            }
        }
        if (isInvalid) {
            showToast(getString(R.string.dialog_shopcart_personal_edit_error_toast_tv));
            return;
        }

        if (isChecking) {
            showToast(getString(R.string.dialog_shopcart_service_check_tv));
            return;
        }

        // After a failed check with isOtherError set, the check is retried under a transparent
        // loading overlay, and isRequest makes a successful reply resubmit. Otherwise the stored
        // message, or a default one, is shown.
        if (!smCheckResult) {
            if (isOtherError) {
                isRequest = true;
                showEmptyLayout(android.R.color.transparent);
                smSafetyCheck();
            } else {
                String finalToastText = smErrorMsg == null ? getString(R.string.dialog_shopcart_personal_edit_error_toast_tv) : smErrorMsg;
                showToast(finalToastText);
            }
            return;
        }

        // Reports the confirm click with the product code.
        ClubMonitor.getMonitorInstance().eventAction("clickConfirmLettering", EventType.COLLECTION, this.code);

        KeyboardHelper.hideKeyboard(context);
        // 购物车 stores the text in the side-C entry and sends the whole list with
        // modifyItemFromCart, whose reply reaches showNewCart. 订单详情 sends updatePersonCustom,
        // whose reply reaches updatePersonCustomData. Both show a transparent overlay while
        // waiting.
        if (pageName.equals(VALUE_PAGE_NAME.购物车.name())) {
            if (selectItem != null) {
                selectItem.setPtword(text);
            }
            if (personalizationParamsList != null) {
                personalizationParamsList.setPersonalizationC(selectItem);
            }
            if (modifyItemPresenter == null) {
                modifyItemPresenter = new MallModifyItemPresenterImpl();
                modifyItemPresenter.attachView(this);
            }
            if (personalizationParamsList == null) return;
            showEmptyLayout(android.R.color.transparent);
            modifyItemPresenter.modifyItemFromCart(itemId, 4,
                    personalizationParamsList.getJsonStr());
        } else if (pageName.equals(VALUE_PAGE_NAME.订单详情.name())) {
            if (updatePersonalCustomPresenter == null) {
                updatePersonalCustomPresenter = new UpdatePersonalCustomImpl();
                updatePersonalCustomPresenter.attachView(this);
            }
            if (StringUtils.isEmpty(orderCode)) return;
            showEmptyLayout(android.R.color.transparent);
            updatePersonalCustomPresenter.updatePersonCustom(orderCode, itemId, "2", text);
        } else {
            // Other pages need customizeInfo, which showPersonalizationPosition fills. Its fields
            // are serialized as JSON and returned under CUSTOMIZE_KEY with result code 1001, the
            // same code cancel uses.
            if (customizeInfo == null) {
                showToast(getString(R.string.defect_data));
                return;
            }
            customizeInfo.setPtword(text);
            HashMap<String, String> map = new HashMap<>();
            map.put("price", customizeInfo.getPrice());
            map.put("priceID", customizeInfo.getPriceID());
            map.put("ptmode", customizeInfo.getPtmode());
            map.put("ptside", customizeInfo.getPtside());
            map.put("pttype", customizeInfo.getPttype());
            map.put("ptword", customizeInfo.getPtword());
            map.put("ptcode", customizeInfo.getPtcode());
            String json = JsonUtil.bean2Json(map);
            Intent intent = new Intent();
            intent.putExtra("CUSTOMIZE_KEY", json);
            SimpleBackActivity activity = (SimpleBackActivity) getActivity();
            if (activity == null) return;
            activity.setResult(1001, intent);
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, the receiver, all four presenters, the handler's queued
        // highlight reset and emoji messages, and the keyboard listener.
        if (unbinder != null) unbinder.unbind();
        unRegisterBroadcastReceiver();
        if (modifyItemPresenter != null) {
            modifyItemPresenter.detachView();
            modifyItemPresenter = null;
        }
        if (mallPersonalizationPostionPresenter != null) {
            mallPersonalizationPostionPresenter.detachView();
            mallPersonalizationPostionPresenter = null;
        }
        if (updatePersonalCustomPresenter != null) {
            updatePersonalCustomPresenter.detachView();
            updatePersonalCustomPresenter = null;
        }

        if (smSafetyCheckPresenter != null) {
            smSafetyCheckPresenter.detachView();
            smSafetyCheckPresenter = null;
        }

        if (myHandler != null) {
            myHandler.removeCallbacks(cancelBackGround);
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }

        if (helper != null) {
            helper.removeLenovoSoftKeyboardStateListener(this);
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; message 0 reloads the
     * emoji grid.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<PrivateCustomCFragment> mWeakReference;

        public MyHandler(PrivateCustomCFragment inst) {
            mWeakReference = new WeakReference<>(inst);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PrivateCustomCFragment mInst = mWeakReference.get();
            if (mInst == null) return;
            if (msg.what == 0) {
                mInst.setEmojiData();
            }
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {
        // Hides the loading overlay and stops any pull-to-refresh spinner.
        hideEmptyLayout();
        stopRefresh();
    }

    @Override
    public void showError(ClubError clubError, int type) {
        // For type 1, a missing message is replaced by a default and the bottom view switches to
        // its error state; for every type, the message is shown as a toast.
        if (type == 1) {
            if (StringUtils.isEmpty(clubError.getErrorMessage())) {
                clubError.setErrorMessage(getString(R.string.please_refresh_again));
            }
            mBottomView.showErrorView();
        }
        showToast(clubError.getErrorMessage());
    }

    private void stopRefresh() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showPersonalizationPosition(PersonalizationPostionList mPositionList) {
        // Only the first side-C price item is used.
        List<PersonalizationPriceItem> items = mPositionList.getpTypeC();
        if (items == null || items.size() == 0) return;
        PersonalizationPriceItem item = items.get(0);
        if (item == null) return;
        // For 购物车, the selected side-C entry is rebuilt from that price item with the material
        // code.
        if (pageName.equals(VALUE_PAGE_NAME.购物车.name())) {
            if (selectItem == null) {
                selectItem = new PersonalizationParams();
            }
            selectItem = selectItem.transform("C", materialCode, item);
        }

        if (pageName.equals(VALUE_PAGE_NAME.H5页面.name()) || pageName.equals(VALUE_PAGE_NAME.商品详情页.name())) {
            if (customizeInfo == null) {
                customizeInfo = new CustomizeInfo();
            }
            // For H5 and the goods page, these values fill the fields returned as JSON on submit. ptmode, ptside and
            // pttype are fixed strings here.
            customizeInfo.setPrice(String.valueOf(item.getPrice()));
            customizeInfo.setPriceID(item.getPriceName());
            customizeInfo.setPtcode(String.valueOf(item.getCode()));
            customizeInfo.setPtmode("2");
            customizeInfo.setPtside("C");
            customizeInfo.setPttype("1");
        }
        setBottomView(item);
    }

    /**
     * Loads the side-C background image, falling back to a fixed image when none is given and
     * showing the placeholder drawable while loading. On success it resizes the preview to the
     * bitmap's aspect before displaying it.
     */
    private void setTopBgView(MachinePics cpic) {
        if (cpic == null) {
            cpic = new MachinePics();
        }
        if (StringUtils.isEmpty(cpic.getcPic())) {
            cpic.setcPic("//cdn.example/fes/cms/2022/09/15/nm1qg67yhl0ytsr1jjt30jke49ctlm531589.png");
        }
        cpic.setcPic(StringUtils.getImgUrl(cpic.getcPic()));
        CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Resizing runs before the null check on mIvBg; changeSizeAndView returns early by
                // itself when its views are unbound.
                changeSizeAndView(resource.getWidth(), resource.getHeight());
                if (mIvBg == null) return;
                mIvBg.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        ImageLoaderUtils.displayLocalImageAsBitmap(context, cpic.getcPic(), getResources().getDrawable(R.drawable.privatecustom_c_plachholder), customTarget);

    }

    private void setNormalData(String content) {
        // Spaces are kept as &#160; for Html.fromHtml here too. Setting the field's text runs the
        // text watcher, which starts a safety check for the pre-filled words.
        content = content.replace(" ", "&#160;");
        Spanned spanned = Html.fromHtml(content);
        mTvBlack.setText(spanned);
        mTvGray.setText(spanned);
        mEditContent.setText(spanned);
        mEditContent.setSelection(spanned.toString().length());
    }

    private void setBottomView(PersonalizationPriceItem item) {
        // Only the H5页面 page shows the cancel button, which returns an empty JSON result.
        if (pageName.equals(VALUE_PAGE_NAME.H5页面.name())) {
            mBottomView.setShowCancel(true);
        }
        String price = String.valueOf(item.getPrice());
        String actPrice = String.valueOf(item.getActivityPrice());

        mBottomView.setPrice(price, actPrice);
    }

    /**
     * Fits the preview box to the screen width less two space_60 margins and scales its height by
     * the image aspect. The gray text goes 15% from the left and 10% from the top, the black text
     * 64% from the top. Example with the 998 × 788 placeholder and 900 px of width: height ≈
     * 710.6, giving a left margin of 135, a gray top of 71, a black top of 454, and right margins
     * of 9.
     */
    private void changeSizeAndView(double imgWidth, double imgHeight) {
        //项目中实际展示的宽度
        int margin = getResources().getDimensionPixelOffset(R.dimen.space_60);
        double screenWidth = TDevice.getScreenWidth(context) - margin * 2;
        //项目中实际展示的高度
        double screenHeight = (screenWidth / imgWidth) * imgHeight;
        //根布局展示的宽高
        if (mRelativeBg == null) return;
        ViewGroup.LayoutParams layoutParams = mRelativeBg.getLayoutParams();
        layoutParams.width = (int) screenWidth;
        layoutParams.height = (int) screenHeight;
        mRelativeBg.setLayoutParams(layoutParams);

        //文本框的展示边距
        if (mTvGray == null) return;
        ViewGroup.MarginLayoutParams tvParams = (ViewGroup.MarginLayoutParams) mTvGray.getLayoutParams();
        int leftMagin = (int) (screenWidth * 0.15);
        tvParams.leftMargin = leftMagin;
        int topMagin = (int) (screenHeight * 0.10);
        tvParams.topMargin = topMagin;
        tvParams.rightMargin = (int) (screenWidth * 0.01);

        if (mTvBlack == null) return;
        ViewGroup.MarginLayoutParams blackParams = (ViewGroup.MarginLayoutParams) mTvBlack.getLayoutParams();
        blackParams.leftMargin = leftMagin;
        blackParams.topMargin = (int) (screenHeight * 0.64);
        blackParams.rightMargin = (int) (screenWidth * 0.01);
    }

    @Override
    public void showNewCart(NewCartResult mResultData) {
        // For the cart reply, the new cart is broadcast locally under SHOPCART_KEY for a listener
        // to sync, then the activity closes.
        Intent intent = new Intent("com.lenovo.club.action.SYNC_SHOPCART");
        intent.putExtra("SHOPCART_KEY", mResultData);
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

        SimpleBackActivity activity = (SimpleBackActivity) getActivity();
        if (activity == null) return;
        activity.finish();
    }

    private void showToast(String message) {
        AppContext.showToast(message, Gravity.CENTER);
    }

    @Override
    public void updatePersonCustomData(CustomizeChangeResponse response) {
        // For the order reply, a failure toasts the server message and keeps the page open;
        // success broadcasts an order-detail refresh and closes.
        if (!response.getSuccess()) {
            showToast(response.getResultMsg());
            return;
        }

        Intent intent = new Intent("intent_action_refresh_order_detail");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        SimpleBackActivity activity = (SimpleBackActivity) getActivity();
        if (activity == null) return;
        activity.finish();
    }

    /**
     * Every change of check state goes through here, so the four fields always change together.
     */
    private void changeSMResult(boolean checkResult, boolean isChecking, boolean isOtherError, String smErrorMsg) {
        this.smCheckResult = checkResult;
        this.isChecking = isChecking;
        this.isOtherError = isOtherError;
        this.smErrorMsg = smErrorMsg;
    }

    @Override
    public void setSMSafetyCheck(SMSafetyCheck mSMSafetyCheck) {
        // Replies without a tag, or with a tag other than the newest request's, are ignored, so a
        // slow reply for older text cannot overwrite the result for newer text.
        if (StringUtils.isEmpty(smRequestTag) || StringUtils.isEmpty(mSMSafetyCheck.getTag())) return;
        if (!smRequestTag.equals(mSMSafetyCheck.getTag())) return;
        if (!mSMSafetyCheck.isSuccess()) {
            if (StringUtils.isEmpty(mSMSafetyCheck.getErrorMsg())) {
                mSMSafetyCheck.setErrorMsg(getString(R.string.dialog_shopcart_personal_edit_error_toast_tv));
            }
            // On failure, a nonzero error tag marks the result as isOtherError, which submitInfo
            // retries instead of only showing the message.
            changeSMResult(false, false, mSMSafetyCheck.getErrorTag() != 0, mSMSafetyCheck.getErrorMsg());
            showToast(mSMSafetyCheck.getErrorMsg());
            return;
        }
        // If the field has been emptied in the meantime, the successful reply is not applied.
        String text = getEditTextValue(false);
        if (StringUtils.isEmpty(text)) return;

        changeSMResult(true, false, false, null);

        // The preview shows the value the check returned, not the typed text.
        String result = mSMSafetyCheck.getValue();
        // Spaces become &#160; because Html.fromHtml collapses ordinary whitespace, which would
        // change the preview.
        Spanned spanned = Html.fromHtml(result.replace(" ", "&#160;"));
        mTvGray.setText(spanned);
        mTvBlack.setText(spanned);
        // Only a check started by submitInfo's retry continues straight into submission.
        if (!isRequest) return;
        submitInfo();
    }

    private void smSafetyCheck() {
        // Empty text sends nothing. The text goes out with emoji replaced by codes, and the flags
        // mark a check in progress until the reply.
        String text = getEditTextValue(false);
        if (StringUtils.isEmpty(text)) return;
        changeSMResult(false, true, false, null);
        if (smSafetyCheckPresenter == null) {
            smSafetyCheckPresenter = new SMSafetyCheckPresenterImpl();
            smSafetyCheckPresenter.attachView(this);
        }
        // Example: after three checks the tag is "3", so a late reply tagged "2" is dropped.
        requestIndex++;
        smRequestTag = String.valueOf(requestIndex);
        smSafetyCheckPresenter.smSafetyCheck("4", text, smRequestTag);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {

    }

    @Override
    public void onSoftKeyboardClosed() {
        // Recomputes the limit-hint color only when the keyboard was closed by the user.
        if (!isSystemHide) return;
        String content = mEditContent.getText().toString();
        changeErrorView(content);
    }

    /**
     * For the emoji action, runs setEmojiData through myHandler; after onDestroyView the handler
     * is null and such broadcasts do nothing.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("com.lenovo.club.action.LENOVO_EMOJI")) {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(0);
                }
            }
        }
    };

    /**
     * Registered in initData and unregistered in onDestroyView, so each created view has one
     * registration.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.LENOVO_EMOJI");
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, filter);
    }

    private void unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
    }

    /**
     * Returns null when there are no arguments; otherwise it converts the customize package's
     * params into this package's type field by field.
     */
    public PrivateCParams getPrivateCParams() {
        if (getArguments() == null) return null;
        java.io.Serializable params = getArguments().getSerializable("KEY_PRIVATE_CUSTOM_C");
        // The goods page (openCustomCPage) passes the same fields as customize.PrivateCParams.
        if (params instanceof com.lenovo.club.app.page.customize.PrivateCParams) {
            com.lenovo.club.app.page.customize.PrivateCParams given = (com.lenovo.club.app.page.customize.PrivateCParams) params;
            return new PrivateCParams(given.getPageName(), given.getNewGoods(), given.getItemId(),
                    given.getOrderCode(), given.getCtoInfo(), given.getCustomizeParams());
        }
        // Any other value, including null, goes through the cast unchanged.
        return (PrivateCParams) params;
    }

    /**
     * Outlines only the tapped emoji's cell. All cells are reset first, the cell is looked up by
     * emoji id in the adapter's holder map, and the timer removes the outline again.
     */
    private void changeItemBackGround(Emoji emoji) {
        if (mEmojiAdapter == null) return;
        SparseArray<RelativeLayout> sparseArray = mEmojiAdapter.getHolderSparseArray();
        if (sparseArray == null || sparseArray.size() <= 0) return;
        cleanBackGround();
        RelativeLayout item = sparseArray.get(emoji.getId());
        if (item == null) return;
        int[] mColors = {Color.parseColor("#D2FFAD"), Color.parseColor("#A1DCFF")};
        GradientBorderBuilder builder = new GradientBorderBuilder()
                .setBorderColors(mColors)
                .setBorderAngle(2)//设置渐变的起始角度
                .setBorderWidth(AppContext.context().getResources().getDimensionPixelOffset(R.dimen.space_1_5))
                .setRadius(AppContext.context().getResources().getDimensionPixelOffset(R.dimen.space_4));
        GradientBorderDrawable drawable = builder.build();
        item.setBackground(drawable);
        startCountDownTimer();
    }

    /**
     * Resets every known emoji cell by walking mEmojiList; ids with no cell in the adapter's map
     * are skipped.
     */
    private void cleanBackGround() {
        if (mEmojiAdapter == null) return;
        SparseArray<RelativeLayout> sparseArray = mEmojiAdapter.getHolderSparseArray();
        if (sparseArray == null || sparseArray.size() <= 0) return;
        for (Emoji emoji : mEmojiList) {
            RelativeLayout item = sparseArray.get(emoji.getId());
            if (item == null) continue;
            item.setBackground(null);
        }
    }

    /**
     * Kept as a field so startCountDownTimer and onDestroyView can remove exactly this pending
     * callback.
     */
    private final Runnable cancelBackGround = new Runnable() {
        @Override
        public void run() {
            cleanBackGround();
        }
    };

    private void startCountDownTimer() {
        if (myHandler == null) return;
        // Removing first restarts the 100 ms window on rapid taps, so the outline clears 100 ms
        // after the last tap.
        myHandler.removeCallbacks(cancelBackGround);
        myHandler.postDelayed(cancelBackGround, 100L);
    }

    /**
     * Gray hint: the text is within the limit.
     */
    private void showNormalErrorView(){
        mTvErrorView.setTextColor(getResources().getColor(R.color.bdbdbd));
    }

    /**
     * Red hint: the limit was exceeded or an emoji does not fit.
     */
    private void showHighlightErrorView(){
        mTvErrorView.setTextColor(getResources().getColor(R.color.ef1e0b));
    }

    /**
     *获取最大长度
     * 一个表情字符长度按1.5个字符计算
     * 目前最大为15个汉字
     * */
    private int getMaxLength(){
        String curText = mEditContent.getText().toString();
        int maxLength = 15;
        HashMap<String ,Emoji> emojiHashMap = LenovoEmojiManager.getInstance().getEmojiHashMap();
        // With no text, or with a missing or empty emoji map, the limit stays at 15.
        if (!StringUtils.isEmpty(curText) && emojiHashMap != null && !emojiHashMap.isEmpty()){
            List<String> list = new ArrayList<>();
            for (int i = 0; i < curText.length(); i++) {
                String score = String.valueOf(curText.charAt(i));
                if (emojiHashMap.containsKey(score)){
                    list.add(score);
                }
            }
            // The character limit drops by ceil(1.5·n) − n for n emoji characters. Example: 3
            // emoji give 15 − ceil(4.5) + 3 = 13 characters, i.e. 3 emoji plus 10 others, which is
            // 4.5 + 10 rounded up to 15.
            maxLength = 15 - (int) Math.ceil(list.size() * 1.5) + list.size();
        }
        return maxLength;
    }

    /**
     * On a configuration change, the tips dialog is closed. For arguments that carry
     * CustomizeParams with a CustomizeInfo, the fragment is replaced by a new instance whose
     * arguments carry the current text as ptword; with other arguments, this instance stays.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (privateCustomTipsDialog != null) {
            if (privateCustomTipsDialog.isShowing()) {
                privateCustomTipsDialog.dismiss();
            }
            privateCustomTipsDialog = null;
        }
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();

        PrivateCParams mParams = getPrivateCParams();
        if (mParams == null) return;
        if (mParams.customizeParams == null) return;
        if (mParams.customizeParams.getCustomizeInfo() == null) return;
        // The text is stored in code form; setData passes it to setNormalData, where Html.fromHtml
        // turns it back into displayable text.
        mParams.customizeParams.getCustomizeInfo().setPtword(getEditTextValue(false));

        Bundle bd = new Bundle();
        bd.putSerializable("KEY_PRIVATE_CUSTOM_C", mParams);
        PrivateCustomCFragment mFragment = new PrivateCustomCFragment();
        mFragment.setArguments(bd);
        ft.replace(R.id.container, mFragment, "FLAG_TAG");
        // commitAllowingStateLoss lets the replacement go through even after the activity state
        // has been saved.
        ft.commitAllowingStateLoss();
    }
}
