/*
 * Builds a search screen from a title bar with an editable search field, a hot-key and history
 * panel, and a quick-suggestion list. A host must call attachFragment first. It stores the
 * Callback, then sets up the title bar (which needs the callback's activity), the search field and
 * the suggestion presenter, and finally focuses the field and opens the keyboard. Each text change
 * either hides the suggestions (empty text) or schedules a suggestion request one second later.
 * The presenter answers through showResult, which fills the list and switches between suggestions
 * and the hot-key panel. Typed searches, keyboard searches and picked suggestions all end in
 * Callback.onSearch.
 */
package com.lenovo.club.app.page.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.SearchFastSuggestContract;
import com.lenovo.club.app.core.mall.impl.SearchFastSuggestPresenterImpl;
import com.lenovo.club.app.page.search.adapter.SearchFastListViewAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.search.FastSuggest;
import com.lenovo.club.search.MallHotKey;
import com.lenovo.club.search.Suggest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MallSearchHistoryLayout extends FrameLayout implements AdapterView.OnItemClickListener, SearchFastSuggestContract.View {
    /**
     * Host set in attachFragment and cleared in detachFragment; initTitleBar and the click
     * handlers call it without a null check, so they depend on attachFragment having run.
     */
    private Callback mCallback;
    /**
     * Comes from titleBar.setTitleBarWithSearchAction in initTitleBar, not from the inflated
     * layout, so it stays null until attachFragment runs.
     */
    private ClearEditText clearEditText;
    private TitleBar titleBar;
    private MallHotKeysLayout mMallHotKeysLayout;
    private ListView mFastListView;
    private TextWatcher mTextWatcher;
    /**
     * True while the hint is the built-in resource hint set in initClearEditText; setHint clears
     * it, and then an empty field searches with the supplied hint instead of asking for input.
     */
    private boolean mDefaultHint;
    private SearchFastListViewAdapter mFastListViewAdapter;
    private SearchFastSuggestContract.Presenter mFastSuggestPresenter;

    public MallSearchHistoryLayout(@NonNull Context context) {
        this(context, null);
    }

    public MallSearchHistoryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here; the watcher is created now but only added to the search
     * field in initClearEditText, so edits before attachFragment are not seen.
     */
    public MallSearchHistoryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts: empty text hides the suggestion list and restores
                // the hot-key panel, and any other text schedules a delayed suggestion lookup.
                String word = s.toString();
                if (StringUtils.isEmpty(word)) {
                    handleUiStatus(false);
                    return;
                }
                fastSuggest(word);
            }
        };
        initView(context);

    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this frame and can be
        // found on this view.
        LayoutInflater.from(context).inflate(R.layout.view_search_history_layout, this, true);
        titleBar = this.findViewById(R.id.layout_tb_titleBar);
        mMallHotKeysLayout = this.findViewById(R.id.layout_hot_history);
        mFastListView = this.findViewById(R.id.fast_suggest);
    }

    /**
     * Order matters: mCallback must be set before initData because initTitleBar calls
     * mCallback.getActivity(), and initData must run before initListener because it assigns
     * clearEditText. The hot-key listener uses the captured parameter, so it keeps reaching the
     * host even after detachFragment, always passing isFastSuggest as false.
     */
    public void attachFragment(Callback callback) {
        mCallback = callback;
        mMallHotKeysLayout.setCallback(new MallHotKeysLayout.Callback() {
            @Override
            public void onClickKey(HistoryKey key, boolean clicking) {
                TDevice.hideSoftKeyboard(clearEditText);
                callback.onClickKey(key, clicking, false);
            }
        });
        initData();
        initListener();
    }

    public void detachFragment() {
        mCallback = null;
    }

    /**
     * Returns true when the suggestion list was showing and has now been hidden, and false with
     * nothing changed otherwise, so a caller can tell whether a back press was used.
     */
    public boolean tryHideFastSuggest() {
        if (mFastListView.getVisibility() == View.VISIBLE) {
            handleUiStatus(false);
            return true;
        }
        return false;
    }

    private void initData() {
        initTitleBar();
        initClearEditText();
        initFastSuggest();
    }

    private void initListener() {
        clearEditText.requestFocus();
        TDevice.showSoftKeyboard(clearEditText);
    }

    /**
     * The list starts hidden; the presenter gets this view here and drops it again in
     * onDetachedFromWindow.
     */
    private void initFastSuggest() {
        mFastListView.setVisibility(GONE);
        mFastListViewAdapter = new SearchFastListViewAdapter();
        mFastListView.setAdapter(mFastListViewAdapter);
        mFastListView.setOnItemClickListener(this);
        mFastSuggestPresenter = new SearchFastSuggestPresenterImpl();
        mFastSuggestPresenter.attachView(this);
    }

    private void initTitleBar() {
        // The returned edit field is what the rest of the class uses as clearEditText.
        clearEditText = titleBar.setTitleBarWithSearchAction(mCallback.getActivity());
        titleBar.getIv_titleBar_search_left().setImageResource(R.drawable.iv_search_back);
        titleBar.getIv_titleBar_search_left().setVisibility(VISIBLE);
        // The params object is changed in place and set back on the view further down, after the
        // click listener is installed.
        ViewGroup.LayoutParams layoutParams = titleBar.getIv_titleBar_search_left().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        titleBar.getIv_titleBar_search_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.hideSoftKeyboard(clearEditText);
                mCallback.getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleBar.getIv_titleBar_search_left().setLayoutParams(layoutParams);
        titleBar.getBottomLine().setVisibility(GONE);
        // The title bar's close text is reused as the search button, labelled with the search
        // string.
        titleBar.getTv_title_search_close().setText(getResources().getString(R.string.lenovo_search_str));
        titleBar.getTv_title_search_close().setTextColor(getResources().getColor(R.color.c454545));
        titleBar.getTv_title_search_close().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleBar.getTv_title_search_close().setVisibility(VISIBLE);
        titleBar.getTv_title_search_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text with an empty hint shows a toast and stops. Empty text with the
                // default hint also shows a toast and stops. Empty text with a hint from setHint
                // falls through and searches with "" plus that hint. Typed text over 80 characters
                // is rejected, so 81 characters fails and exactly 80 passes.
                String etString = clearEditText.getText().toString().trim();
                String hintString = clearEditText.getHint().toString().trim();
                if (TextUtils.isEmpty(etString)) {
                    if (StringUtils.isEmpty(hintString)) {
                        AppContext.showToast("搜索关键词不能为空", Gravity.CENTER);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else if (mDefaultHint) {
                        AppContext.showToast("请输入搜索内容", Gravity.CENTER);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                } else {
                    // 判断关键词长度
                    if (etString.length() > 80) {
                        AppContext.showToast("搜索关键词长度最多80", Gravity.CENTER);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                // callback动作
                mCallback.onSearch(false, etString, hintString, null);
                // The keyboard is hidden only after a search that passed validation.
                TDevice.hideSoftKeyboard(clearEditText);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initClearEditText() {
        // The drawables need explicit bounds because setCompoundDrawables draws them at the bounds
        // given: 20-dimension for the search icon and 16-dimension for the clear button.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_flag);
        drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_20), getContext().getResources().getDimensionPixelOffset(R.dimen.space_20));
        Drawable deleteDraw = getResources().getDrawable(R.drawable.search_delete_selector);
        deleteDraw.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_16), getContext().getResources().getDimensionPixelOffset(R.dimen.space_16));
        clearEditText.setClearDrawable(deleteDraw);
        int padding = (int) TDevice.dpToPixel(4);
        int specialPadding = (int) TDevice.dpToPixel(10);
        clearEditText.setPadding(specialPadding, padding, specialPadding, padding);
        int drawablePadding = (int) TDevice.dpToPixel(4);
        clearEditText.setCompoundDrawablePadding(drawablePadding);
        clearEditText.setCompoundDrawables(drawable, null, null, null);
        clearEditText.setBackgroundResource(R.drawable.bg_white_corners_20);
        // Setting the resource hint marks it as the default; any later setHint call turns
        // mDefaultHint off.
        clearEditText.setHint(R.string.tv_hint_search_mall);
        mDefaultHint = true;
        clearEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled, and it always returns true so the
                // editor does not act further; other actions return false. The checks match the
                // title bar button, and the keyboard is closed only when a search is sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String etString = clearEditText.getText().toString().trim();
                    String hintString = clearEditText.getHint().toString().trim();
                    if (TextUtils.isEmpty(etString)) {
                        if (StringUtils.isEmpty(hintString)) {
                            AppContext.showToast("搜索关键词不能为空", Gravity.CENTER);
                            return true;
                        } else if (mDefaultHint) {
                            AppContext.showToast("请输入搜索内容", Gravity.CENTER);
                            return true;
                        }
                    } else {
                        // 判断关键词长度
                        if (etString.length() > 80) {
                            AppContext.showToast("搜索关键词长度最多80", Gravity.CENTER);
                            return true;
                        }
                    }
                    // callback动作
                    mCallback.onSearch(false, etString, hintString, null);
                    TDevice.hideSoftKeyboard(clearEditText);
                    return true;
                }
                return false;
            }
        });
        clearEditText.addTextChangedListener(mTextWatcher);
    }

    public void changeIvBackVisibility(boolean isVisible) {
        titleBar.getIv_titleBar_search_left().setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * A caller-supplied hint turns off the default-hint prompt, so an empty field then searches
     * with this hint; it needs clearEditText, so attachFragment must come first.
     */
    public void setHint(String hint) {
        clearEditText.setHint(hint);
        mDefaultHint = false;
    }

    public void editKeyword(List<String> keyId) {
        // Joins the pieces with no separator, so ["lap", "top"] gives "laptop"; setText fires the
        // watcher, which schedules suggestions, and the cursor is then moved to the end.
        String join = String.join("", keyId);
        clearEditText.setText(join);
        clearEditText.requestFocus();
        TDevice.showSoftKeyboard(clearEditText);
        clearEditText.setSelection(join.length());
    }

    public void resetKeyword() {
        // Empty text fires the watcher, which hides suggestions and shows the hot-key panel again.
        clearEditText.setText("");
        clearEditText.requestFocus();
    }

    public void startRequestData() {
        mMallHotKeysLayout.startRequesthotKey();
        mMallHotKeysLayout.startRequesthotSearch();
    }

    public void resetHistory(MallHotKey key) {
        mMallHotKeysLayout.resetHistory(key);
    }

    private void fastSuggest(String key) {
        // Suggestions are fetched only in ALL mode; otherwise the call does nothing. The presenter
        // is called 1000 ms later with the key and 2, and handleUiStatus(false) cancels pending
        // work through cancle.
        if (!TDevice.isALLMode()) {
            return;
        }
        ScheduledExecutor.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                mFastSuggestPresenter.fastSuggest(key, 2);
            }
        }, 1000);
    }

    private void handleUiStatus(boolean showFastSuggest) {
        // True shows the list, hides the hot keys and darkens the search button text. False hides
        // the list, cancels any scheduled lookup, shows the hot keys only in ALL mode, and
        // restores the button's visibility and colour.
        if (showFastSuggest) {
            titleBar.getTv_title_search_close().setTextColor(getResources().getColor(R.color.c252525));
            mFastListView.setVisibility(VISIBLE);
            mMallHotKeysLayout.setVisibility(GONE);
        } else {
            mFastListView.setVisibility(GONE);
            ScheduledExecutor.getInstance().cancle();
            if (TDevice.isALLMode()){
                mMallHotKeysLayout.setVisibility(VISIBLE);
            }
            titleBar.getTv_title_search_close().setVisibility(VISIBLE);
            titleBar.getTv_title_search_close().setTextColor(getResources().getColor(R.color.c454545));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TDevice.hideSoftKeyboard(clearEditText);
        // A suggestion with an empty word is ignored apart from tracking; otherwise it is passed
        // as the fourth argument, with key and hint null.
        Suggest suggest = (Suggest) parent.getAdapter().getItem(position);
        if (!StringUtils.isEmpty(suggest.getWord())) {
            mCallback.onSearch(true, null, null, suggest);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void showResult(FastSuggest suggest) {
        // Detail suggestions come before fast ones, so 2 detail plus 3 fast gives 5 rows with the
        // detail rows on top. An empty combined list hides the list and shows the hot keys again.
        List<Suggest> suggestList = new ArrayList<>();
        suggestList.addAll(suggest.getDetailSuggest());
        suggestList.addAll(suggest.getFastSuggest());
        mFastListViewAdapter.updateAdapterList(suggestList);
        handleUiStatus(!suggestList.isEmpty());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFastSuggestPresenter.detachView();
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int resId) {
        // Shows the error's message in a centred toast; the loading dialog methods above do
        // nothing.
        AppContext.showToast(error.getErrorMessage(), Gravity.CENTER);
    }


    /**
     * Host contract: onClickKey for hot or history keys, onSearch for typed, hint or suggestion
     * searches, and getActivity for building the title bar and for finishing the screen.
     */
    public interface Callback {
        void onClickKey(HistoryKey key, boolean clicking, boolean isFastSuggest);

        void onSearch(boolean isSugguest, String key, String hint, @Nullable Suggest suggest);

        Activity getActivity();
    }
}
