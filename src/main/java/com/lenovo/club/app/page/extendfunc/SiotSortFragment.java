/*
 * Shows device categories in two linked lists: the left pane holds the types and the right pane
 * their groups, and both get the same typeList from one presenter result. Tapping a left item
 * highlights it and scrolls the right list to the same index. Scrolling the right list by hand
 * moves the left selection to the right list's first visible index. The presenter is created and
 * queried in initView and detached in onDestroyView. The title-bar search button passes the last
 * loaded result to the search page.
 */
package com.lenovo.club.app.page.extendfunc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.core.general.SiotSortDeviceContract;
import com.lenovo.club.app.core.general.impl.SiotSortDevicePresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.adapter.MyUtils;
import com.lenovo.club.app.page.extendfunc.adapter.SiotListDevicesAdapter;
import com.lenovo.club.app.page.extendfunc.adapter.SiotTypeDevicesAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.general.SiotSortTypeData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class SiotSortFragment extends BaseFragment implements SiotSortDeviceContract.View {

    /**
     * Released in onDestroyView so the bound RecyclerView fields are nulled when the view goes
     * away.
     */
    private Unbinder unbinder;

    /**
     * Created only when null, so a rebuilt view reuses the same presenter and attaches this view
     * to it once.
     */
    private SiotSortDeviceContract.Presenter presenter;

    @BindView(R.id.rv_sort_left)
    RecyclerView mRvSortLeft;
    @BindView(R.id.rv_sort_right)
    RecyclerView mRvSortRight;

    private SiotTypeDevicesAdapter typeAdapter;
    private SiotListDevicesAdapter listAdapter;
    /**
     * Kept so each list can be scrolled by index from the other list's events.
     */
    private LinearLayoutManager typeLayoutManager, listLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_siot_sort_layout, container, false);
        // Binding must come before initView, which reads mRvSortLeft and mRvSortRight at once.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false,true);
    }

    @Override
    public void initView(View view) {

        // The title bar belongs to the host, which must be a SimpleBackActivity for this cast to
        // hold.
        TitleBar titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setRightImageButtonResource(R.drawable.siot_home_search);
        ImageView ivSearch = titleBar.findViewById(R.id.iv_titleBar_image_right);
        ViewGroup.LayoutParams layoutParams = ivSearch.getLayoutParams ();
        // Resizes the right icon to a square of space_35 on each side.
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.space_35);
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.space_35);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.getIv_titleBarRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Sends the last result stored by querySiotSortDeviceSuccess, which is still null
                // before the first load succeeds.
                bundle.putSerializable("SiotSortTypeData", data);
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.SIOT_SEARCH,bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });/**右测按钮点击事件*/

        typeLayoutManager = new LinearLayoutManager(getContext());
        mRvSortLeft.setLayoutManager(typeLayoutManager);
        ((SimpleItemAnimator) mRvSortLeft.getItemAnimator()).setSupportsChangeAnimations(false);
        typeAdapter = new SiotTypeDevicesAdapter(getContext());
        mRvSortLeft.setAdapter(typeAdapter);

        listLayoutManager = new LinearLayoutManager(getContext());
        mRvSortRight.setLayoutManager(listLayoutManager);
        ((SimpleItemAnimator) mRvSortRight.getItemAnimator()).setSupportsChangeAnimations(false);
        listAdapter = new SiotListDevicesAdapter(getContext());
        mRvSortRight.setAdapter(listAdapter);

        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SiotSortTypeData>() {
            @Override
            public void onItemClick(View view, int pos, SiotSortTypeData data) {
                // The same index is valid in both lists because both adapters hold the same
                // typeList, so tapping type 3 puts group 3 at the top of the right list.
                typeAdapter.setSelect(pos);
                listLayoutManager.scrollToPositionWithOffset(pos,0);
                listLayoutManager.setStackFromEnd(true);
            }
        });

        if (null == presenter) {
            presenter = new SiotSortDevicePresenterImpl();
            presenter.attachView(this);
        }
        // The answer arrives in querySiotSortDeviceSuccess, and errors arrive in showError.
        presenter.queryMemberShipDevice();

        // onScrolled also fires for programmatic scrolls and after layout changes. A tap on the
        // left list scrolls the right list while it is idle, and the sync skips idle scrolls.
        mRvSortRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onScrollRightListScrolled();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        if (null != presenter) presenter.detachView();

    }

    private void onScrollRightListScrolled() {

        // For a drag that leaves group 4 as the first visible row, type 4 is scrolled into view
        // and selected on the left. The index carries over because both lists share one list.
        if (mRvSortRight.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRvSortRight.getLayoutManager();
        int scrollPosition = layoutManager.findFirstVisibleItemPosition();
        MyUtils.moveToMiddle(mRvSortLeft, scrollPosition);

        typeLayoutManager.scrollToPosition(scrollPosition);
        typeLayoutManager.setStackFromEnd(true);
        typeAdapter.setSelect(scrollPosition);

    }

    @Override
    public void querySiotSortDeviceSuccess(SiotSortTypeData data) {
        // A null result is dropped, so the lists and the stored data keep their previous content.
        if (null != data) {
            this.data = data;
            // The cast needs getTypeList to return an ArrayList at runtime, or a
            // ClassCastException is thrown.
            typeAdapter.setData((ArrayList<SiotSortTypeData>) data.getTypeList());
            listAdapter.setData((ArrayList<SiotSortTypeData>) data.getTypeList());
        }
    }

    /**
     * The last non-null result, read only by the search button.
     */
    private SiotSortTypeData data;

    @Override
    public void showError(ClubError error, int type) {
        // Only the message is shown, and the type code is ignored.
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * No loading indicator is shown for this page, and hideWaitDailog is empty too.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }
}
