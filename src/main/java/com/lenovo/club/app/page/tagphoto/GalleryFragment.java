/*
 * Shows the signed-in user's photo albums as a carousel of pictures beside a list of album dates,
 * and starts the flow for adding new tagged photos. onCreateView injects the views, wires the
 * adapters and requests the albums. showUserAlbums flattens the albums into one picture list and
 * one date per album, and the carousel's center-item listener maps a picture back to its album so
 * that the date list follows the scroll. On failure a retry overlay appears, and clicking it
 * reloads. Picking and tagging form a loop of two activity results: the picker's choice opens the
 * tagging page, and that page's result reopens the picker with those photos preselected.
 */
package com.lenovo.club.app.page.tagphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.camera.CameraUserAlbumConstract;
import com.lenovo.club.app.core.camera.impl.CameraUserAlbumsActionImpl;
import com.lenovo.club.app.page.tagphoto.adapter.MineGalleryAdapter;
import com.lenovo.club.app.page.tagphoto.adapter.TimelIneAdapter;
import com.lenovo.club.app.page.tagphoto.layoutmanager.CarouselLayoutManager;
import com.lenovo.club.app.page.tagphoto.layoutmanager.CarouselZoomPostLayoutListener;
import com.lenovo.club.app.page.tagphoto.layoutmanager.CenterScrollListener;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.camera.Album;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.UserAlbums;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.util.ImageLoader2;
import play.club.clubtag.camera.PhotoTagActivity;
import play.club.clubtag.model.LikeEvent;
import play.club.gallery.utils.GalleryResultParser;
import play.club.gallery.engine.GlideEngine;
import play.club.gallery.GalleryPicker;

public class GalleryFragment extends BaseFragment implements CameraUserAlbumConstract.CameraUserAlbumView {
    @InjectView(R.id.lvTime)
    ListView mLvTime;
    @InjectView(R.id.list_vertical)
    RecyclerView mListVertical;
    @InjectView(R.id.ivBg)
    ImageView mIvBg;
    @InjectView(R.id.flBlurBg)
    FrameLayout mFlBlurBg;
    @InjectView(R.id.btn_add_now)
    Button mBtnAddNow;
    @InjectView(R.id.flEmpty)
    FrameLayout mFlEmpty;
    @InjectView(R.id.flNetWorkError)
    FrameLayout flNetWorkError;


    /**
     * Holds the pictures of every album in album order, so index i here is carousel position i.
     */
    private MineGalleryAdapter       mGalleryAdapter;
    private List<PicInfo>            mPicInfos;
    private List<Album>              mAlbums;
    /**
     * Holds one creation date per album, in the same order as mAlbums, so row i of the timeline
     * matches album i.
     */
    private List<String>             mDateList;

    private List<Uri> mSelected;

    /**
     * These request codes tell the picker's result apart from the tagging page's result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 0x5;
    public static final int REQUEST_PHOTO_ADD_TAG = 0x7;
    private final int MAX_VISIABLE_ITEMS = 6;
    TimelIneAdapter mTimelineAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered here and unregistered in onDestroy, so it receives LikeEvents
        // for its whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
        ImageLoader2.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void startClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.BizInfo);
    }

    @Override
    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.BizInfoEnd);
    }

    /**
     * EventBus delivers this on the main thread because of the method name, so the adapter can be
     * updated directly.
     */
    public void onEventMainThread(LikeEvent event) {
        mGalleryAdapter.updateItemStatus(event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_gallery_og_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(getLayoutId(), container, false);
        // Injection has to come before initView, which uses the injected buttons and lists
        // straight away.
        ButterKnife.inject(this, viewRoot);

        initView(viewRoot);

        // Starts the album request as soon as the view is built; the results arrive later through
        // showUserAlbums or showLoadFailMsg.
        initData();

        return viewRoot;
    }

    @Override
    public void initView(View viewRoot) {
        // Both clicks land in onClick, which tells them apart by view id.
        mBtnAddNow.setOnClickListener(this);
        flNetWorkError.setOnClickListener(this);
        mGalleryAdapter = new MineGalleryAdapter();
        mTimelineAdapter = new TimelIneAdapter();
        mLvTime.setAdapter(mTimelineAdapter);
        final CarouselLayoutManager manager = new CarouselLayoutManager(1, false);
        initRecyclerView(mListVertical, manager, mGalleryAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_add_now:
                // The tag home page is started with the current activity as its context before
                // that activity is finished.
                openClubPhoto(getActivity());
                getActivity().finish();
                break;
            case R.id.flNetWorkError:
                // The overlay is hidden before the retry, so a second failure shows it again
                // through showLoadFailMsg.
                flNetWorkError.setVisibility(View.GONE);
                loadData();
                break;
        }
    }
    private void openClubPhoto(Context context){
        Intent intent = new Intent(context, TagHomeActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    private Bundle getBundle(Context context, int resId) {
        Bundle b = new Bundle();
        b.putString("app.club.lenovo_TITLE_PARAMS", context.getResources().getString(resId));
        return b;
    }

    private void openGallerByUris(List<Uri> mSelected) {
        GlideEngine engine = new GlideEngine();
        GalleryPicker.from(GalleryFragment.this)
                .maxSelectable(9)
                .countable(true)
                .imageEngine(engine)
                .selectedUris(mSelected)
                .forResult(REQUEST_CODE_CHOOSE);

    }
    private void enterImageProcessPage(List<Uri> uLs){
        Intent intent = new Intent(getActivity(), PhotoTagActivity.class);
        // The list is cast to ArrayList for the extra, so it has to be an ArrayList at run time.
        intent.putParcelableArrayListExtra(PhotoTagActivity.imagesUrisKey, (ArrayList<? extends Parcelable>) uLs);
        startActivityForResult(intent, REQUEST_PHOTO_ADD_TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // The URIs are kept in mSelected and also passed on to the tagging page.
            mSelected = GalleryResultParser.parseUris(data);
            enterImageProcessPage(mSelected);
        } else if(requestCode == REQUEST_PHOTO_ADD_TAG && resultCode == Activity.RESULT_OK) {
            // Photos handed back by the tagging page reopen the picker with them preselected, up
            // to nine in all.
            List<Uri> selectedUris = GalleryResultParser.parseUris(data);
            openGallerByUris(selectedUris);
        }
    }
    @Override
    public void initData() {
    loadData();
    }

    private void loadData() {
        // This fragment is passed as the CameraUserAlbumView that receives the outcome.
        new CameraUserAlbumsActionImpl(this).cameraUserAlbums(AppContext.getInstance().getLoginUid(), 0L,200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        ImageLoader2.reset();
    }

    private void initRecyclerView(RecyclerView recyclerView, CarouselLayoutManager layoutManager, MineGalleryAdapter adapter) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // The carousel lays out at most MAX_VISIABLE_ITEMS items, which is six, at a time.
        layoutManager.setMaxVisibleItems(MAX_VISIABLE_ITEMS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new CenterScrollListener());
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override public void onCenterItemChanged(final int pos) {
                // Scroll callbacks can fire while the activity is gone or closing, and in that
                // case the timeline is left alone.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    int index = getAlbumIndexByPostion(pos);
                    // Highlights the album's date and scrolls the date list so that its row is
                    // shown.
                    mTimelineAdapter.setPos(index);
                    int i = index;
                    mLvTime.setSelection(i);
                }
            }
        });
    }

    // Maps a position in the flat picture list to the index of the album that holds it.
    final int getAlbumIndexByPostion(int pos){
        // Walks the albums and subtracts each size until the position falls inside one. With album
        // sizes 3, 2 and 4, position 4 passes the first album (4 - 3 = 1) and lands in the second,
        // giving 1. A position at or past the total, 9 here, returns the album count, 3. A null
        // album list returns 0.
        int index = 0;
        int length;
        int newPos = pos;
        if(mAlbums!=null){
            for (Album list: mAlbums){
                length = list.getAlbums().size();
                if (newPos < length) {
                    return index;
                }
                newPos -= length;
                ++index;
            }
            int a = index;
            return a;
        }
        return index;
    }
    @Override
    public void showUserAlbums(UserAlbums albums) {
        // Results can arrive after the fragment has left its activity or lost its view; then
        // nothing is touched.
        if (getActivity() != null && getView() != null){
           // Replaces any earlier result; the empty overlay is shown only when the user has no
           // albums.
           mAlbums = albums.getAlbums();
          if (mAlbums.size()>0){
              mFlEmpty.setVisibility(View.GONE);
          }else {
              mFlEmpty.setVisibility(View.VISIBLE);

          }
            mDateList = new ArrayList<>();
            mPicInfos = new ArrayList<>();
            // Pictures and dates are built in the same pass, so picture order and date rows stay
            // aligned for getAlbumIndexByPostion.
            for (Album l: mAlbums){
                mPicInfos.addAll(l.getAlbums());
                mDateList.add(l.getCreateAt());
            }
            mGalleryAdapter.setData(mPicInfos);
            mTimelineAdapter.setData(mDateList);
        }
    }

    @Override
    public void showWaitDailog() {
        // Forwards the interface's spelling to the base fragment's dialog methods.
        showWaitDialog();
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showLoadFailMsg(String msg, int errorCode) {
        if (getActivity() != null) {
            // The retry overlay stays up until it is clicked, which hides it and reloads.
            flNetWorkError.setVisibility(View.VISIBLE);
            AppContext.showToast(msg);
        }
    }


}
