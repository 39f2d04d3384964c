/*
 * Shows a user's camera posts in a three-column grid with pull-to-refresh and load-more paging.
 * Each request goes through a camera presenter with the user id from the arguments, a cursor maxId
 * and a page size of 200. showCameras replaces the adapter data when maxId is 0 and appends
 * otherwise. maxId and mCameras are the shared paging state: refresh clears both, and later pages
 * take the cursor from the last response. Tapping a picture builds a flat list of picture strings
 * and a start index for the preview, and PhotoIndex events update like status in the adapter.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.OnItemClickListeners;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.core.camera.CamerasContract;
import com.lenovo.club.app.core.camera.impl.CamerasPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.PicInfos;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.model.PhotoIndex;

public class UserPicsFragment extends AppBarFragment implements SwipeRefreshLayout.OnRefreshListener, CamerasContract.View {
    /**
     * Maximum number of items asked for per request.
     */
    private final int PAGE_SIZE = 200;
    public static final String PARAMS_USER_ID = "PARAMS_USER_ID";
    private UserAlbumAdapter mAlbumAdapter;
    private CamerasContract.Presenter mPresenter;
    /**
     * 0 asks for the first page. Any other value is the cursor taken from the last received
     * Cameras.
     */
    private long maxId = 0;
    private Cameras mCameras;
    private Long mUid;

    /**
     * putLong unboxes uid, so passing null throws NullPointerException.
     */
    public static UserPicsFragment newInstance(Long uid) {
        UserPicsFragment userPicsFragment = new UserPicsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(PARAMS_USER_ID, uid);
        userPicsFragment.setArguments(bundle);
        return userPicsFragment;
    }

    public UserPicsFragment() {
        maxId = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with endClubMonitor in onDestroy.
        super.startClubMonitor();
    }

    /**
     * Any exception is caught and printed, including one from an event that arrives before
     * mAlbumAdapter is created.
     */
    public void onEventMainThread(PhotoIndex photoIndex) {
        try {
            mAlbumAdapter.updateLikeStatus(photoIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRootView.setBackgroundColor(Color.WHITE);
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.space_2_5);
        mRecyclerView.setPadding(padding, 0, padding, 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data, and pages are added later in showCameras.
        mAlbumAdapter = new UserAlbumAdapter(getActivity(), null, true);
        mAlbumAdapter.setLoadingView(R.layout.load_loading_layout);
        mAlbumAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isRefresh) {
                // Passes true, so with no cached page the refresh spinner is shown. Otherwise the
                // cursor comes from mCameras.
                sendRequestData(true);
            }
        });

        mAlbumAdapter.setOnItemClickListener(new OnItemClickListeners<PicInfos>() {
            @Override
            public void onItemClick(SuperViewHolder holder, PicInfos viewType, int pos) {
                int allPicCount = mAlbumAdapter.getAllPicCount();
                // Above MAX_SPLID_SIZE each row is a group of pictures. The rows are merged into
                // one list, and getCurPos turns the tapped row into an index in that list.
                // Otherwise the simple list is indexed by pos directly.
                if (allPicCount > UserAlbumAdapter.MAX_SPLID_SIZE) {
                    List<PicInfos> data = mAlbumAdapter.getDatas();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    PicInfos picInfos = mergePhotoInfo(data);
                    previewImage(picInfos, getCurPos(pos));
                } else {
                    PicInfos picInfos = new PicInfos();
                    List<String> simpleData = mAlbumAdapter.getSimpleData();
                    picInfos.setPicList(simpleData);
                    previewImage(picInfos, pos);
                }

            }
        });

        mRecyclerView.setAdapter(mAlbumAdapter);
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner starts 20 px above the top and comes to rest at 100 px.
        mSwipeRefreshLayout.setProgressViewOffset(false, -20, 100);
        //设置刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // mUid is set only from the arguments. Without them it stays null and is sent as the
            // text "null".
            mUid = bundle.getLong(PARAMS_USER_ID);
        }
        sendRequestData(false);

    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // With no cached page the request starts from maxId 0. The refresh spinner appears only
        // for refresh or load-more calls.
        if (mCameras == null || mCameras.getCameras() == null ||
                mCameras.getCameras().size() == 0) {
            maxId = 0;
            if (isRefresh) {
                setSwipeRefreshLoadingState();
            }
        } else {
            // The next page continues from the maxId of the last response.
            maxId = mCameras.getMaxId();
        }

        if (mPresenter == null) {
            mPresenter = new CamerasPresenterImpl();
            mPresenter.attachView(this);
        }
        mPresenter.cameraUserTimeline(mUid + "", maxId, PAGE_SIZE);
    }

    @Override
    public void onRefresh() {
        // Clearing the cache makes sendRequestData use maxId 0, so showCameras replaces the data
        // instead of appending.
        mCameras = null;
        maxId = 0;
        mRecyclerView.smoothScrollToPosition(0);
        sendRequestData(true);
    }

    /**
     * 合并图片地址列表
     */
    private PicInfos mergePhotoInfo(List<PicInfos> datas) {
        // A fresh list is used, so merging never adds to any row's own list.
        PicInfos photoInfo = new PicInfos();
        photoInfo.setPicList(new ArrayList<>());
        for (PicInfos picInfos : datas) {
            photoInfo.getPicList().addAll(picInfos.getPicList());
        }
        return photoInfo;
    }

    /**
     * The flat index is the sum of the picture counts in all rows before pos. With rows of 2 and 3
     * pictures, tapping row 2 gives 5.
     */
    private int getCurPos(int pos) {
        List<PicInfos> datas = mAlbumAdapter.getDatas();
        int num = 0;
        for (int i = 0; i < pos; i++) {
            List<String> pic = datas.get(i).getPicList();
            num += pic.size();
        }
        return num;
    }

    @Override
    public void showCameras(Cameras cameras) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null response leaves the current data and cursor unchanged.
        if (cameras == null) {
            //如果返回数据为空了
            return;
        }
        // Error type 4 is set for every page. It is switched to 3 only when the first page comes
        // back empty.
        mErrorLayout.setErrorType(4);
        mCameras = cameras;
        final List<PicInfos> cameraList = cameras.getCameras();
        // maxId still holds the cursor used for this request, so 0 means a first page that
        // replaces the data.
        if (maxId == 0) {

            if (cameraList == null || cameraList.size() == 0) {
                mErrorLayout.setErrorType(3);
            }
            mAlbumAdapter.setNewData(cameraList);
        } else {
            mAlbumAdapter.setLoadMoreData(cameraList);
        }

        // Shows the end footer when the page is empty or the total number is below 100. Otherwise
        // it shows the loading footer, which triggers more loads.
        if (cameraList == null ||
                cameraList.size() == 0 ||
                cameras.getTotalNumber() < 100) {
            mAlbumAdapter.setLoadEndView(R.layout.load_end_layout);
        } else {
            mAlbumAdapter.setLoadingView(R.layout.load_loading_layout);
        }
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {
        // Hiding the wait state also stops the refresh spinner.
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showError(ClubError clubError, int typeRequest) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AppContext.showToast(clubError.getErrorMessage());
        setSwipeRefreshLoadedState();
    }

    @Override
    public void onDestroy() {
        // Matches attachView in sendRequestData, and runs only if a request was ever sent.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        endClubMonitor();

        super.onDestroy();
    }

    /**
     * 错误布局向上偏移该视图屏幕纵坐标的一半
     */
    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] location = new int[2];
        View view = getView();
        if (view != null) {
            view.getLocationOnScreen(location);
        }

        // The integer division happens before the conversion to float. A screen y of 301 gives an
        // offset of -150.
        float offsetY = -location[1] / 2;
        mErrorLayout.offsetExceptionView(0, offsetY, 0, 0);
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // Sets the empty-state text and icon for the camera grid.
        mErrorLayout.setNoDataContent(R.string.error_center_carema_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_camera);
    }

    private void previewImage(PicInfos picInfos, int curPos) {
    }
}
