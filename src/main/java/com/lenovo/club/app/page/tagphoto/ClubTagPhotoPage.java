/*
 * List fragment that shows groups of photos (PicInfos, each holding a list of PicInfo), fetched 20
 * at a time through CameraListActionImpl. Paging is keyed by max_id, where 0 means the first page
 * and the list is replaced rather than extended. Between onCreate and onDestroy it is registered
 * on EventBus. A RefreshEvent reloads the list, a LikeEvent updates like counts on matching
 * photos, and an Integer scrolls to the group holding that flat photo index. Tapping a group
 * converts its position to a flat photo index and opens ImageDetailActivity over all loaded
 * groups. onActivityResult chains gallery picking into tag editing and back again.
 */
package com.lenovo.club.app.page.tagphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.core.camera.CameraListContract;
import com.lenovo.club.app.core.camera.impl.CameraListActionImpl;
import com.lenovo.club.app.page.tagphoto.adapter.TagPhotosAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.PicInfos;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.util.ImageLoader2;
import play.club.clubtag.camera.PhotoTagActivity;
import play.club.clubtag.model.LikeEvent;
import play.club.clubtag.model.RefreshEvent;
import play.club.gallery.GalleryPicker;
import play.club.gallery.utils.GalleryResultParser;
import play.club.gallery.engine.GlideEngine;
import play.club.photopreview.ClubPhotoPreviewActivity;

public class ClubTagPhotoPage extends LenovoBaseListFragment<PicInfos> implements CameraListContract.CameraListView{

	public static final int REQUEST_CODE_CHOOSE = 1;
	public static final int REQUEST_PHOTO_ADD_TAG = 3;

	/**
	 * URIs from the last gallery result, passed on to the tag editing screen.
	 */
	private List<Uri> mSelected;
	private CameraListContract.CameraListAction mCameraListAction;
	/**
	 * Last list response; its max id is the paging cursor for the next request, and null means the
	 * first page is requested.
	 */
	private Cameras mCameras;

	@Override
	protected TagPhotosAdapter getListAdapter() {
		return new TagPhotosAdapter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void startClubMonitor() {
		ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.BizInfo);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ClubMonitor.getMonitorInstance().pushMonitorData();
		ImageLoader2.release();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void endClubMonitor() {
		ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.BizInfoEnd);
	}

	public void onEventMainThread(RefreshEvent refreshEvent) {
		if (refreshEvent.isRefresh()) {
			onRefresh();
		}
	}

	/**
	 * Scans every photo in every loaded group; each photo whose id matches is marked liked, gets
	 * both counts from the event, and triggers a redraw.
	 */
	public void onEventMainThread(LikeEvent likeEvent) {


		for (PicInfos infos : mAdapter.getData()) {
			List<PicInfo> photos = infos.getPicList();
			for (PicInfo photo : photos) {
				if (photo.getId().equals(likeEvent.getPicId())) {
					photo.setLike(true);
					photo.setLikeCount(likeEvent.getLikeCount());
					photo.setUserLikeCount(likeEvent.getUserLikeCount());
					mAdapter.notifyDataSetChanged();
				}
			}
		}


	}

	/**
	 * The Integer is a flat photo index across all groups. With group sizes 3, 2 and 4, event 4
	 * passes the first group (index becomes 1, infosPos 1), then 1 < 2 stops at group 1.
	 */
	public void onEventMainThread(Integer event) {

		int infosPos = 0;
		int picIndex = event;

		List<PicInfos> infoList = mAdapter.getData();

		int size = mAdapter.getCount();
		for (PicInfos infos : infoList) {
			if (picIndex < infos.getPicList().size()) {
				break;
			} else {
				picIndex -= infos.getPicList().size();
				infosPos++;
			}
		}
		// An index beyond all loaded photos leaves infosPos at the list size, so no scroll
		// happens.
		if (infosPos >= size) {
			return;
		}

		int firstV = mListView.getFirstVisiblePosition();
		// Rows from the first visible one through two after it count as on screen; only other
		// groups cause a jump.
		if (infosPos >= firstV && infosPos <= firstV + 2) { // 已在可见范围内时不滑动
			return;
		}

		mListView.setSelection(infosPos);

	}

	@Override
	public void initView(View view) {
		mListView.setDividerHeight(0);

		initTitlebarMenu();

		// sendRequestData uses this action, so it must exist before super.initView runs.
		mCameraListAction = new CameraListActionImpl(getActivity(), this);
		super.initView(view);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PicInfos picInfos = (PicInfos) mAdapter.getItem(position);

		if (picInfos == null) {
			return;
		}

		ClubMonitor.getMonitorInstance().eventAction("openTagPhotoPreview", EventType.Click);

		// 重新整理数据
		Cameras cameras = mergePhotoInfo(mAdapter.getData());

		// Sums the photo counts of the groups before the tapped one: with sizes 3 and 2 before
		// position 2, the preview opens at photo 5, the first photo of the tapped group.
		int curPos = getCurPos(position);

		previewImage(cameras, curPos);
	}

	private Cameras mergePhotoInfo(List<PicInfos> data) {
		// The preview gets its own list object holding the same PicInfos groups as the adapter.
		Cameras cameras = new Cameras();
		cameras.setCameras(new ArrayList<PicInfos>());
		cameras.getCameras().addAll(data);
		return cameras;
	}

	private int getCurPos(int position) {
		int ret = 0;
		List<PicInfos> list = mAdapter.getData();
		for(int i = 0; i < position; i++) {
			PicInfos picInfos = list.get(i);
			ret += picInfos.getPicList().size();
		}

		return ret;
	}

	/**
	 * 预览图片
	 */
	private void previewImage(Cameras cameras, int pos) {

		previewImageOld(cameras, pos);

	}

	private void previewImageOld(Cameras cameras, int pos) {
		Intent intent = ImageDetailActivity.newIntent(getActivity(), FileUtil.getImageCacheDir(),cameras, pos,true);
		ActivityOptionsCompat opts = ActivityOptionsCompat.makeCustomAnimation(getActivity(),R.anim.slide_bottom_in,R.anim.slide_top_out);
		ActivityCompat.startActivity(getActivity(), intent, opts.toBundle());
	}

	/**
	 * Builds a PICTURE600 URL for each photo in one group, in order, and opens the photo preview
	 * at pos within that list.
	 */
	private void previewOnlyImage(PicInfos infos, int pos) {
		List<PicInfo> infoList = infos.getPicList();
		ArrayList<String> list = new ArrayList<>();
		for(PicInfo  picInfo : infoList) {
			String imageUrl = ImageUtils.getImagePath(0L, picInfo.getId(), ImageUtils.ImageSize.PICTURE600);
			list.add(imageUrl);
		}
		startActivity(ClubPhotoPreviewActivity.createIntent(getActivity(), null, list, pos));
	}

	/**
	 * 初始化Titlebar菜单
	 */
	private void initTitlebarMenu() {
	}

	// 打开多图选择框
	public void openGallerByUris(List<Uri> uris) {
		GlideEngine engine = new GlideEngine();

		// Allows up to 9 photos with multi-select, and preselects the given URIs.
		GalleryPicker.from(this).maxCount(9)
				.multiSelect(true).engine(engine).selected(uris)
				.forResult(REQUEST_CODE_CHOOSE);
	}

	// 显示选图后的编辑界面
	private void enterImageProcessPage(List<Uri> uris){
		Intent intent = new Intent(getActivity(), PhotoTagActivity.class);
		// The list must really be an ArrayList, or this cast throws ClassCastException.
		intent.putParcelableArrayListExtra(PhotoTagActivity.imagesUrisKey, (ArrayList<Uri>) uris);
		startActivityForResult(intent, REQUEST_PHOTO_ADD_TAG);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A gallery pick opens tag editing. URIs returned from editing reopen the gallery with
		// them preselected. Other codes and cancelled results are ignored.
		if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
			mSelected = GalleryResultParser.obtainResult(data);

			enterImageProcessPage(mSelected); // 图片编辑

		} else if (requestCode == REQUEST_PHOTO_ADD_TAG && resultCode == Activity.RESULT_OK) {

			List<Uri> uris = GalleryResultParser.obtainResult(data);
			openGallerByUris(uris);
		}
	}

	@Override
	protected void sendRequestData(boolean isRefresh) {
		// No response yet, or an empty one, requests the first page; otherwise paging continues
		// from the last response's max id.
		if (mCameras == null || mCameras.getCameras() == null || mCameras.getCameras().size() == 0) {
			max_id = 0l;
		} else {
			max_id = mCameras.getMaxId();
		}
		mCameraListAction.cameraList(max_id, 20,isRefresh);
	}

	@Override
	public void onRefresh() {
		// Clearing both the cursor and the cached response makes sendRequestData ask for the first
		// page.
		max_id = 0l;
		mCameras = null;
		super.onRefresh();
	}

	@Override
	public void showCameraList(Cameras result) {
		mCameras = result;
		if(mCameras.getCameras() == null || mCameras.getCameras().size()==0){
			mAdapter.setState(2);
		}
		List<PicInfos> cameras = mCameras.getCameras();
		mErrorLayout.setErrorType(4);
		// A first-page response replaces the adapter contents instead of appending to them.
		if (max_id <= 0l)
			mAdapter.clear();
		if (cameras == null) {
			cameras = new ArrayList<PicInfos>();
		}
		// 判断是否有下一页
		int state = (mAdapter.getCount() + cameras.size()) == 0 ? 0 : ((cameras.size() == 0 || (cameras.size() < getPageSize() && mCameras.getTotalNumber() == 0)) ? 2 : 1);
		if(state == 2){
			mAdapter.notifyDataSetChanged();
		}
		mAdapter.setState(state);
		mAdapter.addData(cameras);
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
		// Only a first-page load scrolls to the top and shows the swipe-refresh indicator.
		if (max_id == 0l) {
			mListView.setSelection(0);
			setSwipeRefreshLoadingState();
			this.mState = 1;
		}
	}

	@Override
	public void hideWaitDailog() {
		if (max_id == 0l) {
			executeOnLoadFinish();
		}
	}

	@Override
	public void showLoadFailMsg(String msg, int code) {
		// A first-page failure shows the error layout when nothing is listed and only a toast
		// otherwise. A later-page failure sets adapter state 5 and mState 0 and shows a toast.
		if (max_id <= 0l) {
			if (mAdapter.getCount() < 1) {
				mErrorLayout.setErrorType(1);
			} else {
				// 已有数据时只提示失败，不更改状态
				AppContext.showToast(msg, 2000, R.drawable.club_ic_delete, Gravity.BOTTOM);
			}
		} else {
			this.mState = 0;
			mAdapter.setState(5);
			AppContext.showToast(msg, 2000, R.drawable.club_ic_delete, Gravity.BOTTOM);
		}
	}
}
