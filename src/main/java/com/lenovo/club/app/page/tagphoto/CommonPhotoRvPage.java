/*
 * Shows a pull-to-refresh, load-more list of picture groups fetched through a camera list action,
 * and lets a logged-in user pick up to nine images and pass them to a tagging screen. initData
 * creates the action and asks for the first page. showCameraList or showLoadFailMsg then fill the
 * adapter and turn the swipe gesture back on. mCameras holds the last response and, through
 * max_id, decides whether the next request replaces the list or appends to it. Bus events,
 * registered in onCreate, update like counts and scroll the list to the row that holds a flat
 * picture index.
 */
package com.lenovo.club.app.page.tagphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.camera.CameraListContract;
import com.lenovo.club.app.core.camera.impl.CameraListActionImpl;
import com.lenovo.club.app.page.tagphoto.adapter.OnItemClickListener;
import com.lenovo.club.app.page.tagphoto.adapter.TagPhotoRvAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.behaver.MenuMsg;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.PicInfos;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.camera.PhotoTagActivity;
import play.club.clubtag.model.LikeEvent;
import play.club.gallery.GalleryPicker;
import play.club.gallery.utils.GalleryResultParser;
import play.club.gallery.engine.GlideEngine;
import play.club.photopreview.ClubPhotoPreviewActivity;

public class CommonPhotoRvPage extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnTabReselectListener, CameraListContract.CameraListView, OnItemClickListener<PicInfos> {

    @InjectView(R.id.irc)
    RecyclerView mIrc;
    /**
     * floatAction Button
     */
    @InjectView(R.id.fab)
    FloatingActionButton mFab;
    /**
     * 刷新控件
     */
    @InjectView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Each row is a PicInfos group holding several pictures, so adapter positions and flat picture
     * indexes differ. getCurPos and the Integer event handler convert between them.
     */
    protected TagPhotoRvAdapter mPhotoAdapter;
    protected long since_id;
    /**
     * Zero means a first-page request; any positive value makes showCameraList append rather than
     * replace.
     */
    protected long max_id;
    /**
     * Last response received; when it is null or empty, the next request starts again from the
     * first page.
     */
    protected Cameras mCameras;
    protected CameraListContract.CameraListAction mCameraListAction;
    private List<Uri> mSelected;
    public static final int REQUEST_CODE_CHOOSE = 1;
    public static final int REQUEST_PHOTO_ADD_TAG = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, not just the view's, so handlers can still run
        // after onDestroyView has cleared the injected views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_photo_rv_no_paralx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views must be injected before initView uses them, and initData runs last so the adapter
        // exists before any result arrives.
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        mFab.setOnClickListener(this);
        mIrc.setLayoutManager(getIrcLayoutManager());
        mPhotoAdapter = new TagPhotoRvAdapter(getActivity(), null, true);
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.load_empty_layout,(ViewGroup) mIrc.getParent(), false);
        mPhotoAdapter.setEmptyView(empty);
        mPhotoAdapter.setLoadingView(R.layout.load_loading_layout);
        mPhotoAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean loadMore) {
                if (mSwipeLayout != null) {
                    // The refresh gesture is off while a page loads, so a refresh cannot start on
                    // top of it. showCameraList and showLoadFailMsg turn it back on.
                    mSwipeLayout.setEnabled(false);
                }
                sendRequestData(true);
            }
        });
        mIrc.setAdapter(mPhotoAdapter);
        mIrc.setItemAnimator(new DefaultItemAnimator());
        mPhotoAdapter.setOnItemClickListener(this);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner starts 20px above its resting place and is drawn down to an offset of 100px.
        mSwipeLayout.setProgressViewOffset(false, -20, 100);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
    }

    /**
     * Subclasses can override this; the Integer event handler scrolls only when it returns a
     * LinearLayoutManager.
     */
    protected RecyclerView.LayoutManager getIrcLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                openCamera(v.getContext());
                break;
        }
    }

    private void openCamera(final Context context) {
        ClubMonitor.getMonitorInstance().eventAction("openTagPhoto", EventType.Click);
        // Guests are sent to the login page, while logged-in users open the picker with nothing
        // preselected.
        if (!LoginUtils.isLogined(context)) {
            UIHelper.showSimpleBack(context, SimpleBackPage.LOGIN);
        } else {
            openGallerByUris(null);
        }

    }

    @Override
    public void initData() {
        mCameraListAction = new CameraListActionImpl(getActivity(), this);
        sendRequestData(true);
    }

    final void sendRequestData(boolean isDown) {
        // With no previous data this is a first page: max_id is zero, the spinner shows and the
        // gesture is blocked. Otherwise paging continues from the max id of the last response.
        if (mCameras == null || mCameras.getCameras() == null || mCameras.getCameras().size() == 0) {
            this.max_id = 0;
            setSwipeRefreshLoadingState();
        } else {
            this.max_id = mCameras.getMaxId();
        }
        // Asks for 20 items of the list type given by getCameraListType.
        mCameraListAction.cameraList(getCameraListType(), max_id, 20, isDown);
    }

    /**
     * Type 0 here; a subclass can override this to request another list.
     */
    protected int getCameraListType() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(int position, PicInfos item, View view) {
        if (item != null) {
            //预览图片
            previewImage(mergePhotoInfo(mPhotoAdapter.getDatas()), getCurPos(position));
        }
    }

    private void previewOnlyImage(List<PicInfos> datas) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (PicInfos picInfos : datas) {
            List<PicInfo> picLists = picInfos.getPicList();

            for (PicInfo picInfo : picLists) {
                imageUrls.add(ImageUtils.getImagePath(0L, picInfo.getId(), ImageUtils.ImageSize.PICTURE600));

            }
        }
        startActivity(ClubPhotoPreviewActivity.createIntent(getActivity(), null, imageUrls, 0));
    }


    private Cameras mergePhotoInfo(List<PicInfos> datas) {
        Cameras cameras = new Cameras();
        cameras.setCameras(new ArrayList<PicInfos>());
        cameras.getCameras().addAll(datas);
        return cameras;
    }

    private int getCurPos(int position) {
        List<PicInfos> datas = mPhotoAdapter.getDatas();
        int pos = 0;
        // Sums the picture counts of all rows above the tapped one; with rows of 3 and 2 pictures,
        // tapping row 2 gives index 5.
        for (int i = 0; i < position; i++) {
            pos += datas.get(i).getPicList().size();
        }
        return pos;
    }

    private void previewImage(Cameras cameras, int arg) {
        Intent intent = ImageDetailActivity.newIntent(getActivity(), FileUtil.getImageCacheDir(), cameras, arg, true);
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.slide_bottom_in, R.anim.slide_top_out);
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }


    @Override
    public void onRefresh() {
        // Clearing mCameras sends sendRequestData down the first-page path, so showCameraList
        // replaces the list instead of appending.
        max_id = 0;
        mCameras = null;
        sendRequestData(true);
    }

    @Override
    public void showCameraList(Cameras cameras) {
        // A result can come back after the user has left; the activity check skips all UI work
        // then.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mCameras = cameras;
            List<PicInfos> datas = cameras.getCameras();
            if (max_id > 0) {
                mPhotoAdapter.setLoadMoreData(datas);
            } else {
                mPhotoAdapter.setNewData(datas);
            }
            // An empty page shows the end footer, so no further page is loaded; otherwise the
            // loading footer stays in place for the next page.
            if (datas == null || datas.size() == 0) {
                mPhotoAdapter.setLoadEndView(R.layout.load_end_layout);
            } else {
                mPhotoAdapter.setLoadingView(R.layout.load_loading_layout);
            }
            //刷新完成，启动分页
            setSwipeRefreshLoadedState();
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showLoadFailMsg(String message, int errorCode) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AppContext.showToast(message);
            // The failed footer replaces the loading one, and the swipe gesture is re-enabled so
            // the user can retry by refreshing.
            mPhotoAdapter.setLoadFailedView(R.layout.load_failed_layout);
            //刷新完成，启动分页
            setSwipeRefreshLoadedState();
        }
    }

    protected void setSwipeRefreshLoadingState() {
        if (mSwipeLayout != null) {
            // Signal SwipeRefreshLayout to start the progress indicator
            mSwipeLayout.setRefreshing(true);
            // Disable the gesture
            mSwipeLayout.setEnabled(false);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeLayout != null) {
            // Signal SwipeRefreshLayout to stop the progress indicator
            mSwipeLayout.setRefreshing(false);
            // Enable the gesture
            mSwipeLayout.setEnabled(true);
        }
    }


    public void openGallerByUris(List<Uri> uris) {
        GlideEngine glideEngine = new GlideEngine();
        // Up to nine images, shown with selection numbers. The uris passed in appear already
        // selected, which lets the picker reopen with the set returned from tagging.
        GalleryPicker.from(this)
                .maxSelectable(9)
                .countable(true)
                .imageEngine(glideEngine)
                .selectedUris(uris)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void enterImageProcessPage(List<Uri> uris) {
        Intent intent = new Intent(getActivity(), PhotoTagActivity.class);
        intent.putParcelableArrayListExtra(PhotoTagActivity.imagesUrisKey, (ArrayList<? extends Parcelable>) uris);
        startActivityForResult(intent, REQUEST_PHOTO_ADD_TAG);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and tagging screen form a loop: chosen images go to tagging, and images returned
        // from tagging reopen the picker with them preselected. Any result other than OK does
        // nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            mSelected = GalleryResultParser.obtainUris(data);
            enterImageProcessPage(mSelected);
        } else if (requestCode == REQUEST_PHOTO_ADD_TAG && resultCode == Activity.RESULT_OK) {
            List<Uri> editUris = GalleryResultParser.obtainUris(data);
            openGallerByUris(editUris);
        }

    }


    public void onEventMainThread(LikeEvent like) {
        List<PicInfos> data = mPhotoAdapter.getDatas();
        int i = 0;
        // i counts rows, not pictures, so each matching picture refreshes the row that holds it.
        for (PicInfos p : data) {
            List<PicInfo> list = p.getPicList();
            for (PicInfo pi : list) {
                if (pi.getId().equals(like.getPicId())) {
                    pi.setLike(true);
                    pi.setLikeCount(like.getLikeCount());
                    pi.setUserLikeCount(like.getUserLikeCount());
                    mPhotoAdapter.notifyItemChanged(i);
                }
            }
            i++;
        }
    }

    public void onEventMainThread(Integer postion) {
        // The view may already be gone while the fragment still receives events.
        if (mIrc == null) {
            return;
        }
        int i = 0;
        int left = postion.intValue();
        // Turns a flat picture index into a row. With rows of 3, 2 and 4 pictures, index 6 leaves
        // 3 after row 0 and 1 after row 1, then stops at row 2.
        for (PicInfos infos : mPhotoAdapter.getDatas()) {
            if (left < infos.getPicList().size()) {
                break;
            } else {
                left -= infos.getPicList().size();
                i++;
            }
        }
        // An index past the last picture leaves i equal to the row count, and nothing scrolls.
        if (i < mPhotoAdapter.getDatas().size()) {
            RecyclerView.LayoutManager layoutManager = mIrc.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Scrolls only when the row is above the first visible one or more than two rows
                // below it.
                if (i < first || i > first + 2) {
                    mIrc.smoothScrollToPosition(i);
                }
            }
        }
    }


    @Override
    public void onTabReselect() {
        if (mFab != null && mFab.getVisibility() != View.VISIBLE) {
            mFab.show();
        }
        // Re-selecting the tab brings the floating button back and posts a MenuMsg carrying true
        // to any subscriber on the bus.
        EventBus.getDefault().post(new MenuMsg(true));
    }
}
