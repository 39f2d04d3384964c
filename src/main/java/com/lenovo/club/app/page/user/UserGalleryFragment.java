/*
 * Shows one user's published camera photos in a grid inside a scroll view. initData creates the
 * adapter and a CameraListActionImpl that requests the camera list for mHisUid, and results come
 * back through showCameraList. Like events from EventBus update the adapter's like status between
 * registration in onCreate and unregistration in onDestroy. Tapping a cell opens
 * ImageDetailActivity over either every group's pictures merged into one list or the adapter's
 * simple list, depending on the total photo count.
 */
package com.lenovo.club.app.page.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.camera.CameraListContract;
import com.lenovo.club.app.core.camera.impl.CameraListActionImpl;
import com.lenovo.club.app.page.tagphoto.ImageDetailActivity;
import com.lenovo.club.app.page.user.adapter.UserGalleryAdapter;
import com.lenovo.club.app.page.user.delegate.ScrollViewDelegate;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.widget.ExpandGridView;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.PicInfos;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.model.LikeEvent;

/**
 * 主动发布的相册
 */
public class UserGalleryFragment extends BaseViewPagerFragment implements
        AdapterView.OnItemClickListener, CameraListContract.CameraListView {

    @InjectView(R.id.gview_friends)
    ExpandGridView mGviewFriends;

    @InjectView(R.id.scrollview)
    ScrollView mScrollview;

    private CameraListContract.CameraListAction mCameraListAction;
    private UserGalleryAdapter mUserGalleryAdapter;

    // 手势处理
    private ScrollViewDelegate mScrollViewDelegate = new ScrollViewDelegate();

    /**
     * Builds the fragment with its pager index and the viewed user's id stored in the arguments
     * bundle.
     */
    public static UserGalleryFragment newInstance(int index, long hisUid) {
        UserGalleryFragment f = new UserGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BaseFragment.BUNDLE_FRAGMENT_INDEX", index);
        bundle.putLong("BUNDLE_KEY_HIS_UID", hisUid);
        f.setArguments(bundle);
        return f;
    }

    public UserGalleryFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startClubMonitor();
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for each LikeEvent. Any exception from the adapter is
     * caught and printed, including a null adapter before initData has run, so a stray event does
     * not crash the page.
     */
    public void onEventMainThread(LikeEvent event) {
        try {
            mUserGalleryAdapter.updateLikeStatus(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        endClubMonitor();
        EventBus.getDefault().unregister(this);
    }

    protected void startClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.BizInfo);
    }

    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.BizInfoEnd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scroll_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are injected before initView so mGviewFriends is non-null when its click listener
        // is set. initData runs on every view creation, so each re-creation builds a fresh adapter
        // and sends a new list request.
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, root);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mGviewFriends.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mUserGalleryAdapter = new UserGalleryAdapter();
        mGviewFriends.setAdapter(mUserGalleryAdapter);
        mCameraListAction = new CameraListActionImpl(getActivity(), this);

        Logger.debug("UidPic", "" + mHisUid);
        mCameraListAction.cameraUserList("" + mHisUid, 0L, 300);
    }

    /**
     * Answers the base class's drag query by delegating to ScrollViewDelegate with this fragment's
     * scroll view.
     */
    @Override
    public boolean isViewBeingDragged(MotionEvent ev) {
        return mScrollViewDelegate.isViewBeingDragged(ev, mScrollview);
    }

    @Override
    public void showCameraList(Cameras cameras) {
        // A null response or a null camera list leaves the adapter's current data unchanged.
        if (cameras != null && cameras.getCameras() != null) {
            mUserGalleryAdapter.setData(cameras.getCameras());
        }
    }

    /**
     * Loading indicators requested by the action are ignored here; only failures surface, through
     * showLoadFailMsg.
     */
    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showLoadFailMsg(String msg, int err) {
        AppContext.showToast(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Above MAX_SPLID_SIZE pictures, the grid position is treated as an index into the groups
        // from getData. The groups are flattened and the position is converted to the flat index
        // of that group's first picture. Otherwise the position indexes the simple list directly.
        if (mUserGalleryAdapter.getAllPicCount() > UserGalleryAdapter.MAX_SPLID_SIZE) {
            previewImage(mergePhotoInfo(mUserGalleryAdapter.getData()), getCurPos(position));
        } else {
            PicInfos pic = new PicInfos();
            pic.setPicList(mUserGalleryAdapter.getSimpleData());
            previewImage(pic, position);
        }
    }

    /**
     * Concatenates each group's picture list in order into a new PicInfos, so indices from
     * getCurPos line up with it.
     */
    private PicInfos mergePhotoInfo(List<PicInfos> infosList) {
        PicInfos picInfos = new PicInfos();
        picInfos.setPicList(new ArrayList<>());
        for (PicInfos p : infosList) {
            picInfos.getPicList().addAll(p.getPicList());
        }
        return picInfos;
    }

    /**
     * Sums the picture counts of every group before position, giving the flat index of the tapped
     * group's first picture. For example, groups of 3 and 2 pictures with position 2 give 5. The
     * position must not exceed the number of groups.
     */
    private int getCurPos(int position) {
        int curPos = 0;
        List<PicInfos> picInfosList = mUserGalleryAdapter.getData();
        for (int i = 0; i < position; i++) {
            curPos += picInfosList.get(i).getPicList().size();
        }
        return curPos;
    }

    private void previewImage(PicInfos picInfos, int curPos) {
        Intent iamgeIntent = ImageDetailActivity.newIntent(getActivity(), FileUtil.getImageCacheDir(), picInfos,
                curPos);
        startActivity(iamgeIntent);
    }
}
