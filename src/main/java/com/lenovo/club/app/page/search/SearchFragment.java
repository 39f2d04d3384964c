package com.lenovo.club.app.page.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.databinding.FragmentSearchBinding;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.search.bean.KeyCacheArticle;
import com.lenovo.club.app.page.search.bean.KeyCacheUser;
import com.lenovo.club.app.page.search.bean.KeyClearArticle;
import com.lenovo.club.app.page.search.bean.KeyClearUser;
import com.lenovo.club.app.page.search.bean.KeyInput;
import com.lenovo.club.app.page.search.bean.KeySearchArticle;
import com.lenovo.club.app.page.search.bean.KeySearchUser;
import com.lenovo.club.app.util.KeyboardHelper;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 搜索: the search box over two tabs, posts and users. A search runs on the tab shown; the other
 * tab keeps the keyword and searches it when it is shown. Clearing the box clears both tabs.
 * The argument "keyword", if given, is searched at once.
 */
public class SearchFragment extends BaseFragment {

    private static final int TAB_ARTICLE = 0;

    private FragmentSearchBinding mBinding;
    private EditText mEtSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentSearchBinding.inflate(inflater, container, false);
        initView(mBinding.getRoot());
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initView(View view) {
        if (getActivity() instanceof SimpleBackActivity) {
            // The page has its own search title bar.
            ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        }
        mEtSearch = mBinding.tbTitleBar.setTitleBarWithSearchAction(getActivity());
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setSingleLine(true);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(mEtSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    KeyClearArticle clearArticle = new KeyClearArticle();
                    clearArticle.setClear(true);
                    EventBus.getDefault().post(clearArticle);
                    KeyClearUser clearUser = new KeyClearUser();
                    clearUser.setClear(true);
                    EventBus.getDefault().post(clearUser);
                }
            }
        });

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SearchArticleFragment());
        fragments.add(new SearchUserFragment());
        String[] titles = {getString(R.string.actionbar_title_search_article), getString(R.string.actionbar_title_search_user)};
        mBinding.tabLayout.setViewPager(mBinding.pager, titles, getActivity(), fragments);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        String keyword = args == null ? null : args.getString("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            mEtSearch.setText(keyword);
            mEtSearch.setSelection(keyword.length());
            // The tabs subscribe when their views are created: search once they are there.
            mBinding.pager.post(new Runnable() {
                @Override
                public void run() {
                    search(mEtSearch.getText().toString().trim());
                }
            });
        }
    }

    /** A keyword picked from the hot/history list. */
    public void onEventMainThread(KeyInput input) {
        String key = input.getKey() == null ? "" : input.getKey();
        mEtSearch.setText(key);
        mEtSearch.setSelection(key.length());
        search(key);
    }

    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        KeyboardHelper.hideKeyboard(getContext());
        if (mBinding.pager.getCurrentItem() == TAB_ARTICLE) {
            KeySearchArticle search = new KeySearchArticle();
            search.setKey(key);
            EventBus.getDefault().post(search);
            KeyCacheArticle cache = new KeyCacheArticle();
            cache.setKey(key);
            EventBus.getDefault().post(cache);
        } else {
            KeySearchUser search = new KeySearchUser();
            search.setKey(key);
            EventBus.getDefault().post(search);
            KeyCacheUser cache = new KeyCacheUser();
            cache.setKey(key);
            EventBus.getDefault().post(cache);
        }
    }
}
