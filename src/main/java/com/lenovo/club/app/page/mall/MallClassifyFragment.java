/*
 * Shows the mall category screen: a left menu of top-level category names and, beside it, one
 * child fragment per category with that category's content. initView creates the presenter, and
 * initData asks it for the category tree. The presenter answers through showClassifications or
 * showError, which also set the EmptyLayout state. showClassify registers the named children with
 * ClassifyDataManager and fills the menu, then switchContent swaps the child fragment shown in the
 * container. currentPage is the one index shared by the menu selection, the shown child fragment
 * and the paging callbacks goNextPage and goPrePage.
 */
package com.lenovo.club.app.page.mall;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallClassificationContract;
import com.lenovo.club.app.core.mall.impl.MallClassificationPresenterImpl;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.ClassifyTitlebar;
import com.lenovo.club.app.page.mall.adapter.MallClassifyMenuAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.Advertise;
import com.lenovo.club.mall.beans.Classifications;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MallClassifyFragment extends BaseFragment implements MallClassificationContract.View, MallClassifyItemFragment.OnPageChangeListener {
    @BindView(R.id.classify_mainlist)
    ListView mainListView;
    @BindView(R.id.classify_container)
    FrameLayout container;
    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.toolbar)
    ClassifyTitlebar mHomeSearchTitlebar;
    @BindView(R.id.iv_ai_entry)
    ImageView mIvAiEntry;
    /**
     * Created on each bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private MallClassifyMenuAdapter mMainAdapter;
    private MallClassificationContract.Presenter mPresenter;
    /**
     * Names shown in the menu, rebuilt on each showClassify; it stays null until the first result
     * with children, so paging does nothing before data arrives.
     */
    private List<String> mainList;
    /**
     * Child fragment currently shown in the container; switchContent uses it to choose between
     * replace, add and show.
     */
    private Fragment mContent;
    /**
     * Index shared by the menu selection and the shown child fragment; it is not reset on reload,
     * so a retry or configuration change reopens the same index.
     */
    private int currentPage = 0;

    /**
     * Last tree from the presenter, kept so onConfigurationChanged can rebuild the screen without
     * a new request.
     */
    private Classifications mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must run before initView, which uses the bound views; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Starts the first load as soon as the views exist.
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initView(View view) {
        mHomeSearchTitlebar.setSearchTitleDarkStyle();
        mHomeSearchTitlebar.onNetworkHint();

        mMainAdapter = new MallClassifyMenuAdapter();
        mainListView.setAdapter(mMainAdapter);

        // A new presenter is made per view creation and detached in onDestroyView, so results stop
        // reaching views that were unbound.
        mPresenter = new MallClassificationPresenterImpl();
        mPresenter.attachView(this);

        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mainListView == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // A menu click selects that category with no custom animation, because
                // contentMoveToPosition passes direction 0.
                currentPage = position;
                setMainChecked(position);
                contentMoveToPosition(position);
                //埋点神策 left menu click
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("tab_name", mMainAdapter.getItem(position));
                ShenCeHelper.track("ClassTabClick", maps);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Tapping the error or empty layout retries the load.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Lifts the AI entry image above the host's bottom navigation; if the host is not
        // MainActivity or the params are not RelativeLayout params, the cast throws and the catch
        // leaves the default margin.
        try {
            int navTabOffset = ((MainActivity) getActivity()).getNavTabOffset();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mIvAiEntry.getLayoutParams();
            params.bottomMargin = navTabOffset;
            mIvAiEntry.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The adapter's selection marks the highlighted menu row.
     */
    private void setMainChecked(int position) {
        if (mainListView != null && mMainAdapter != null) {
            mMainAdapter.setSelection(position);
        }
    }

    private void contentMoveToPosition(int position) {
        switchContent(position, 0);
    }

    /**
     * Requests the tree and shows the loading state; the result arrives later through
     * showClassifications or showError.
     */
    @Override
    public void initData() {
        if (mPresenter != null) {
            mPresenter.mallClassification();
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    /**
     * Only children with a non-empty name go into the menu and the content list, so menu index i
     * and page i refer to the same child. With no children the error type
     * is 5 and the current menu and page stay as they were.
     */
    private void showClassify(final Classifications classifications) {
        List<Classifications> children = classifications.getChildren();
        if (children != null && children.size() > 0) {
            mainList = new ArrayList<String>();
            mainList.clear();
            List<Classifications> shownChildren = new ArrayList<Classifications>();
            for (Classifications classifications1 : children) {
                if (classifications1 != null) {
                    String name = classifications1.getName();
                    if (!TextUtils.isEmpty(name)) {
                        mainList.add(name);
                        shownChildren.add(classifications1);
                    }
                }
            }
            if (mainList != null && mainList.size() > 0) {
                // showMainTitleList also restores the selection at currentPage after the list is
                // replaced.
                showMainTitleList(mainList);
            }
            // shownChildren is passed even when empty, for example when every child lacks a name;
            // showContentList then still hides the empty layout.
            showContentList(shownChildren);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    private void showMainTitleList(List<String> list) {
        if (list != null && list.size() > 0) {
            mMainAdapter.updateAdapterList(list);
            setMainChecked(currentPage);
        }
    }

    /**
     * Hides the loading or error layout, registers the children with ClassifyDataManager together
     * with this fragment, then shows the page at currentPage with no custom animation.
     */
    private void showContentList(List<Classifications> children) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ClassifyDataManager.getInstance().setClassifyData(children, MallClassifyFragment.this);
        switchContent(currentPage, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyles the status bar only while this fragment is on screen, since a hidden tab is
        // resumed along with its activity.
        if (isVisible()) {
            StatusBarUtil.initWindowStyle(getActivity(), ThemeUtil.getValueOfColorAttr(getActivity(), com.bun.miitmdid.R.attr.colorPrimaryDark), false, false);
            StatusBarUtil.fitFragmentView(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.debug(TAG, "onHiddenChanged");

        // Hiding and showing a fragment does not call onResume, so the status bar style is applied
        // here as well when the tab comes back.
        if (!hidden) {
            StatusBarUtil.initWindowStyle(getActivity(), ThemeUtil.getValueOfColorAttr(getActivity(), com.bun.miitmdid.R.attr.colorPrimaryDark), false, false);
            StatusBarUtil.fitFragmentView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the next onCreateView.
        if (unbinder != null) {
            unbinder.unbind();

        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }

    /**
     * A null result shows the clickable empty state; any other result is kept in mData and
     * rendered.
     */
    @Override
    public void showClassifications(Classifications data) {
        mData = data;
        if (data != null) {
            showClassify(data);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    /**
     * Shows the network error layout, whose click retries, plus a toast with the error message.
     */
    @Override
    public void showError(ClubError error, int code) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Shows the cached child fragment for index to, and does nothing when the manager returns
     * none. Direction -1 uses the top-enter and bottom-exit animations, 1 uses bottom-enter and
     * top-exit, and any other value such as 0 uses none. Example: goNextPage from page 2 hides
     * page 2, adds page 3 the first time or shows it on later visits, then records page 3 as
     * mContent.
     */
    public void switchContent(int to, int direction) {
        MallClassifyItemFragment cell = ClassifyDataManager.getInstance().getClassifyCell(to);
        if (cell != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (direction == -1) {
                transaction.setCustomAnimations(R.anim.classify_translate_top_enter, R.anim.classify_translate_bottom_exit);
            } else if (direction == 1) {
                transaction.setCustomAnimations(R.anim.classify_translate_bottom_enter, R.anim.classify_translate_top_exit);
            }

            // The old fragment is hidden rather than removed, so each page keeps its state; asking
            // for the page already shown commits nothing.
            if (mContent != null && mContent != cell) {
                if (!cell.isAdded()) {
                    transaction.hide(mContent).add(R.id.classify_container, cell);
                } else {
                    transaction.hide(mContent).show(cell);
                }

                // commitAllowingStateLoss lets the switch run even after the host state was saved,
                // though the change may then be lost on restore.
                transaction.commitAllowingStateLoss();
            } else if (mContent == null) {
                // The first page replaces whatever the container holds.
                transaction.replace(R.id.classify_container, cell);
                transaction.commitAllowingStateLoss();
            }

            // Set even when no transaction was committed, and the AI entry is updated to match the
            // shown category.
            mContent = cell;
            showOrHideAiAssistantEntry(cell.tryGetAiAssistantEntry());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug(TAG, "onRequestPermissionsResult::");
        // Forwards permission results to the title bar only while its view is still bound.
        if (mHomeSearchTitlebar != null) {
            mHomeSearchTitlebar.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Moves one category down; at the last index nothing happens. Example: with 5 names and
     * currentPage 3, currentPage becomes 4 and page 4 is shown with direction 1; at 4 the check 4
     * < 4 fails.
     */
    @Override
    public void goNextPage() {
        if (mainList != null && mainList.size() > 0) {
            if (currentPage < (mainList.size() - 1)) {
                currentPage += 1;
                setMainChecked(currentPage);
                switchContent(currentPage, 1);
            }
        }
    }

    /**
     * Moves one category up with direction -1; at index 0 nothing happens.
     */
    @Override
    public void goPrePage() {
        if (mainList != null && mainList.size() > 0) {
            if (currentPage > 0) {
                currentPage -= 1;
                setMainChecked(currentPage);
                switchContent(currentPage, -1);
            }
        }
    }

    /**
     * show or hide the ai-assistant entry
     *
     * @param advertise entry advertise, may be null
     */
    private void showOrHideAiAssistantEntry(Advertise advertise) {
        Logger.debug(TAG, "showOrHideAiAssistantEntry:" + advertise);
        // A missing advert, or one without an image, hides the entry.
        if (advertise == null || StringUtils.isEmpty(advertise.getImage())) {
            // hide ai-assistant entry
            mIvAiEntry.setVisibility(View.GONE);
            return;
        }
        // The image is loaded sized to the full screen width.
        int width = (int) TDevice.getScreenWidth(getContext());
        ImageLoaderUtils.displayLocalImageWH(advertise.getImage(), mIvAiEntry, R.drawable.color_img_default, (WindowManager.LayoutParams) null, width);
        // Each call replaces the click listener, so a click opens the URL of the advert set most
        // recently.
        mIvAiEntry.setOnClickListener(v -> {
            UIHelper.openMallWeb(getContext(), advertise.getUrl());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the menu and content from the cached tree; currentPage is kept, so the same
        // index stays selected.
        if (mData != null) {
            showClassify(mData);
        }
    }
}
