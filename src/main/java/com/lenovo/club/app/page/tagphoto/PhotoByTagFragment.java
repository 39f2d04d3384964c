/*
 * Shows a paged list of photos for one tag, whose name initData reads from the bundle the hosting
 * activity received. Requests go through the CameraListByTagAction built in initView, and the
 * results come back through showCameraList, showWaitDailog, hideWaitDailog and showLoadFailMsg.
 * The inherited max_id field is the paging cursor: sendRequestData sets it before each request,
 * and the callbacks read it to tell a first page (0) from a later one. LikeEvent messages from
 * EventBus update the matching loaded item in place.
 */
package com.lenovo.club.app.page.tagphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.core.camera.CameraListByTagContract;
import com.lenovo.club.app.core.camera.impl.CameraListByTagActionImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.tagphoto.adapter.PhotoByTagAdapter;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.PicInfos;
import com.lenovo.club.camera.TagPics;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.model.LikeEvent;

public class PhotoByTagFragment extends LenovoBaseListFragment<PicInfo> implements CameraListByTagContract.CameraListByTagView {


    private TagPics mTagPics;
    private CameraListByTagContract.CameraListByTagAction mListByTagAction;
    /**
     * Key under which showCameraListByTag stores the tag name and initData reads it back.
     */
    public static final String PARAMS_TAG_NAME = "PARAMS_TAG_NAME_lenovo_club";

    private String mTagName;

    public PhotoByTagFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Opens this list inside SimpleBackActivity for the CAMERAS_BY_TAG_PAGE page, passing the tag
     * name in a bundle that initData looks for under the BUNDLE_KEY_ARGS intent extra.
     */
    public static void showCameraListByTag(Context context,String tagName){
            Bundle bundle = new Bundle();
            bundle.putString(PARAMS_TAG_NAME, tagName);
            UIHelper.showSimpleBack(context, SimpleBackPage.CAMERAS_BY_TAG_PAGE, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so LikeEvent delivery stops once the fragment
        // is destroyed.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks the first loaded photo with the event's id as liked, copies both counts from the event
     * and redraws; the loop stops at that match, and an id that is not loaded changes nothing.
     */
    public void onEventMainThread(LikeEvent event) {
        List<PicInfo> datas =  mAdapter.getData();
        for (PicInfo picInfo:datas) {
            if(picInfo.getId().equals(event.getId())){
                picInfo.setLike(true);
                picInfo.setLikeCount(event.getLikeCount());
                picInfo.setUserLikeCount(event.getUserLikeCount());
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected PhotoByTagAdapter getListAdapter() {
        return new PhotoByTagAdapter();
    }

    @Override
    public void initView(View view) {
        mListView.setDividerHeight(0);
        // sendRequestData calls this action, so it has to exist before any load starts.
        mListByTagAction = new CameraListByTagActionImpl(this);
        // The cast requires a SimpleBackActivity host; the title is null when no tag name was
        // passed.
        SimpleBackActivity simpleBackActivity = (SimpleBackActivity) getActivity();
        simpleBackActivity.getTitleBar().setTitleText(mTagName);
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getActivity().getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
        if (args != null){
            mTagName = args.getString(PARAMS_TAG_NAME);
        }


    }

    /**
     * Continues from the maxId of the last response when that response held photos, otherwise asks
     * from 0, 20 items at a time; the isrefresh flag is not consulted.
     */
    @Override
    protected void sendRequestData(boolean isrefresh) {
        //有上一页数据时从其 maxId 继续请求
        if (mTagPics != null && mTagPics.getPics() != null && mTagPics.getPics().size() != 0) {
            max_id = mTagPics.getMaxId();
        } else {
            max_id = 0;
        }
        mListByTagAction.cameraListbyTag(mTagName,max_id,20);
    }

    @Override
    public void onRefresh() {
        // Dropping the last response as well as the cursor makes sendRequestData start again from
        // 0.
        max_id = 0;
        mTagPics = null;
        super.onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        PicInfo mPicInfo = (PicInfo) mAdapter.getItem(i);
        if (mPicInfo == null){
            return;
        }


        previewImage(mAdapter.getData(),i);
    }

    private void previewImage(List<PicInfo> photoList,int index){

        PicInfos picInfos = new PicInfos();
        picInfos.setPicList(photoList);
        Intent showPicIntent = ImageDetailActivity.newIntent(getActivity(), FileUtil.getImageCacheDir(),picInfos , index);
        startActivity(showPicIntent);
    }

    /**
     * max_id still holds the cursor this response was requested with, so 0 empties the adapter and
     * the new page replaces the list. The adapter state then follows the sizes: no loaded and no
     * new items gives 0; 20 new items when getPageSize returns 20, or any non-empty page with a
     * non-zero totalNumber, gives 1; 5 new items with totalNumber 0 gives 2.
     */
    @Override
    public void showCameraList(TagPics mTagPics) {
        this.mTagPics = mTagPics;
        if (mTagPics.getPics() != null && mTagPics.getPics().size() == 0 ){
            mAdapter.setState(2);
        }
        List<PicInfo> pics = this.mTagPics.getPics();
        if (pics == null) {
            pics = new ArrayList<PicInfo>();
        }
        for (PicInfo picInfo : pics) {
            // Each photo's tag list is emptied before it reaches the adapter.
            picInfo.getTags().clear();
        }
        mErrorLayout.setErrorType(4);
        if (max_id <= 0) {
            mAdapter.clear();
        }
        int adapterState;
        if (mAdapter.getCount() + pics.size() == 0) {
            adapterState = 0;
        } else if (pics.size() != 0 && (pics.size() >= getPageSize() || this.mTagPics.getTotalNumber() != 0)) {
            adapterState = 1;
        } else {
            mAdapter.notifyDataSetChanged();
            adapterState = 2;
        }
        mAdapter.setState(adapterState);
        mAdapter.addData(pics);
        // With exactly one row after adding, needShowEmptyNoData decides between error type 3 and
        // adapter state 0.
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(3);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
        executeOnLoadFinish();
    }

    @Override
    public void showWaitDailog() {
        // Only a first-page load scrolls to the top and shows the swipe-refresh spinner; later
        // pages leave the list where it is.
        if (this.max_id == 0 ){
            mListView.setSelection(0);
            setSwipeRefreshLoadingState();
            mState = 1;
        }
    }

    @Override
    public void hideWaitDailog() {
        if(this.max_id == 0){
            executeOnLoadFinish();
        }
    }

    @Override
    public void showLoadFailMsg(String msg, int resCode) {
        if (max_id <= 0){
            //在无数据时显示，有数据时不显示
            if (mAdapter.getCount() < 1)
                mErrorLayout.setErrorType(1);
            else
                AppContext.showToast(msg, 2000, R.drawable.club_ic_delete, Gravity.BOTTOM);
        }  else{
            // A failed later page sets mState to 0 and the adapter state to 5 before showing the
            // same toast a first page uses when it already has rows.
            mState = 0;
            mAdapter.setState(5);
            AppContext.showToast(msg,2000,R.drawable.club_ic_delete, Gravity.BOTTOM);
        }
    }
}
