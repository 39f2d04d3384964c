/*
 * Shows one tagged photo at full width. A logged-in user can tap it to like it, long-press it to
 * save it to the album, and open its comments. The PicInfo given to newInstance goes through the
 * argument bundle into mPicInfo in onCreate, and the view setup, tag labels, like requests, save
 * path and view count all read it from there. Like taps are counted locally and batched: each tap
 * restarts a 600 ms timer, doLike sends the part not yet sent, and cameraLikeResult subtracts what
 * that request carried. cameraLikeResult then posts a LikeEvent on EventBus, which refreshes the
 * wave progress of every registered fragment showing the same picture id.
 */
package com.lenovo.club.app.page.tagphoto;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.lenovo.club.app.AppConfig;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.camera.CameraLikeContract;
import com.lenovo.club.app.core.camera.impl.CameraLikeActionImpl;
import com.lenovo.club.app.core.camera.impl.CameraViewCountActionImpl;
import com.lenovo.club.app.core.upload.FilesDownLoadConstract;
import com.lenovo.club.app.core.upload.impl.FileDownLoadImpl;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.BubbleView;
import com.lenovo.club.app.widget.WaterWaveView;
import com.lenovo.club.camera.Like;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.Tag;

import de.greenrobot.event.EventBus;

import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import play.club.clubtag.base.dialog.DialogHelper;
import play.club.clubtag.model.LikeEvent;
import play.club.clubtag.model.TagItem;
import play.club.clubtag.weiget.LabelView;
import play.club.photopreview.loader.ImageLoaderHelper;
import play.club.photopreview.util.ScreenUtils;

public class ImageDetailFragment extends Fragment implements View.OnClickListener, CameraLikeContract.CameraLikeView,FilesDownLoadConstract.FilesDownLoadView {

    private static final String BUNDLE_PARAMS_PICINFO = "BUNDLE_PARAMS_PICINFO_ImageDetailFragment";
    private static final String BUNDLE_PARAMS_PICID = "BUNDLE_PARAMS_PICID_ImageDetailFragment";

    private PicInfo mPicInfo;

    @InjectView(R.id.ivImage)
    ImageView mIvImage;

    @InjectView(R.id.rlTagsContnor)
    RelativeLayout mRlTagsContnor;

    @InjectView(R.id.bv_star)
    BubbleView bvStart;

    @InjectView(R.id.waterView)
    WaterWaveView mWaveView;

    @InjectView(R.id.ivComment)
    ImageView mIvComment;

    public static ImageDetailFragment newInstance(PicInfo PicInfo) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        // PicInfo is stored as a Serializable, and onCreate reads it back under the same key.
        args.putSerializable(BUNDLE_PARAMS_PICINFO, PicInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle is kept when the system recreates the fragment, so this restores
        // the same picture then too.
        mPicInfo = getArguments() != null ? (PicInfo)getArguments().getSerializable(BUNDLE_PARAMS_PICINFO) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_image_detail, container, false);
        ButterKnife.inject(this, v);
        // The tag container's height is set to the screen width, making it a square as wide as the
        // screen; the cast requires its parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRlTagsContnor.getLayoutParams();
        layoutParams.height = (int) TDevice.getScreenWidth();
        initView();
        // Registration lasts only while the view exists, since onDestroyView unregisters;
        // onEventMainThread relies on the injected wave view.
        EventBus.getDefault().register(this);
        return v;
    }

    /**
     * 看是否有更新的点赞信息
     */
    public void onEventMainThread(LikeEvent event){
        // Events for other pictures are ignored; a matching event replaces both local counts and
        // redraws the wave with the total as max and the user's likes as progress.
        if (mPicInfo.getId().equals(event.getPicId())){
            mPicInfo.setLike(true);
            mPicInfo.setLikeCount(event.getLikeCount());
            mPicInfo.setUserLikeCount(event.getUserLikeCount());
            updateLikeProgress(mPicInfo.getLikeCount(), mPicInfo.getUserLikeCount());
        }
    }

    private void initView() {
        addTags();
        // The bubble animation ends at the horizontal centre of the screen, one action bar height
        // plus 20 dp from the top.
        TypedArray actionbarSizeTypedArray = getActivity().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
        float mActionBarHeight = actionbarSizeTypedArray.getDimension(0, 0) + TDevice.dpToPixel(20);
        bvStart.setEndPosion(TDevice.getScreenWidth()/2,mActionBarHeight);

        bvStart.setDefaultDrawableList();

        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLike();
            }
        });

        mIvImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Confirm dismisses the dialog and starts the download; cancel passes no listener,
                // so it only closes the dialog.
                new DialogHelper(getActivity()).showDialog("提示", "是否保存到系统相册?", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        saveImage();
                    }
                }, "取消", null, true);
                // Returning true consumes the long press, so the click listener does not also fire
                // and add a like.
                return true;
            }
        });

        mIvComment.setOnClickListener(this);

        updateLikeProgress(mPicInfo.getLikeCount(), mPicInfo.getUserLikeCount());
    }

    /**
    * Save Image to Album
    */
    final void saveImage(){
        saveImageAction();
    }

    private void saveImageAction(){
        // The file is named after the picture id, so saving the same picture again writes to the
        // same path; the outcome arrives in showDownLoadResult.
        String saveFileName = AppConfig.DEFAULT_SAVE_IMAGE_PATH+mPicInfo.getId()+".png" ;
        // The full PICTURE0 size is downloaded, while onActivityCreated displays the smaller
        // PICTURE600 size.
        String imageUrl = ImageUtils.getImagePath(0L,mPicInfo.getId(), ImageUtils.ImageSize.PICTURE0);
        new FileDownLoadImpl(this).downLoadFiles(imageUrl,saveFileName);
    }

    private void updateLikeProgress(int max,int progress){
        mWaveView.setMax(max);
        mWaveView.setProgressSync(progress);
    }

    private int tempLikeCount = 0;//已发送、未确认的点赞数
    /**
     * Results are matched to requests first in, first out, so each result removes the amount its
     * request sent.
     */
    private final Queue<Integer> sentLikeCounts = new ConcurrentLinkedQueue<>();//每次请求发送的点赞数
    /**
     * Taps made here that no result has confirmed yet; they count toward the limit together with
     * the server's user count.
     */
    private int incr_like_count = 0;//累加点赞数
    private final int INCR_LKEE_LIMIT = 10;//可累加点赞上限
    final void addLike(){
        if(LoginUtils.isLogined(getActivity())){
            // For example, with 7 confirmed likes and 2 pending taps, 2 + 7 = 9 < 10 allows this
            // tap; the next tap reaches 10 and only shows the toast.
            if (incr_like_count+mPicInfo.getUserLikeCount()<INCR_LKEE_LIMIT){//不超过10次
                scheduleLike();
                bvStart.startAnimation(mIvImage.getWidth(), mIvImage.getHeight());
                incr_like_count++;
                // The display is raised at once by the pending taps, before the server answers;
                // cameraLikeResult later overwrites it with the server's counts.
                updateLikeProgress(mPicInfo.getLikeCount()+incr_like_count, mPicInfo.getUserLikeCount()+incr_like_count);
            }else {
                AppContext.showToastShort("您最多可赞10次 !");
            }
        }else {
            // A user who is not logged in is sent to the login page, and the tap is not counted.
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LOGIN);
        }
    }

    private Timer mLikeTimer;
    private void scheduleLike(){
        // Each tap cancels the pending timer, so taps less than 600 ms apart produce one request,
        // 600 ms after the last tap.
        if (mLikeTimer != null) {
            mLikeTimer.cancel();
        }
        mLikeTimer = new Timer();
        mLikeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer runs this task on its own background thread, not the main thread.
                doLike();
            }
        }, 600);
    }
    final void doLike() {
        // Only taps not sent yet go in this request, even while an earlier one is in flight. For
        // example, 3 are sent and 2 more taps follow: the next request sends 5 - 3 = 2.
        final int count = incr_like_count - tempLikeCount;
        tempLikeCount = incr_like_count;
        sentLikeCounts.add(count);
        new CameraLikeActionImpl(this).cameraLike(mPicInfo.getId(),count,1);
    }

    private void addTags() {
        // Each tag becomes a LabelView at its x, y and direction inside the square container;
        // tapping a label opens the photo list for that tag id.
        for (Tag tag : mPicInfo.getTags()) {
            final TagItem item = TagItem.fromTag(tag);
            final LabelView label = new LabelView(mRlTagsContnor.getContext());
            label.setTagItem(item);
            label.addTo(mRlTagsContnor, item.getX(), item.getY(), item.getDirection());
            label.show();
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoByTagFragment.showCameraListByTag(v.getContext(),item.getTagId());
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The image is requested at screen width and height, with the dark holder drawable shown
        // while it loads and on failure.
        String imageUrl = ImageUtils.getImagePath(0l,mPicInfo.getId(), ImageUtils.ImageSize.PICTURE600);
        ImageLoaderHelper.displayImage(getActivity(), mIvImage, imageUrl, R.drawable.bga_pp_ic_holder_dark,
                R.drawable.bga_pp_ic_holder_dark, ScreenUtils.getScreenWidth(mIvImage.getContext()), ScreenUtils.getScreenHeight(mIvImage.getContext()), null);

        // The view count is reported each time the activity is created for this fragment, with the
        // whole PicInfo sent as JSON.
        viewCountPlus();

    }

    //浏览量+1
    private void viewCountPlus(){
        new CameraViewCountActionImpl().cameraView(new Gson().toJson(mPicInfo));
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are nulled stops a later LikeEvent from reaching a wave
        // view that has been released.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void cameraLikeResult(Like like) {
        // A result that arrives after the fragment is removed changes nothing, neither the counts
        // nor the pending tap counters.
        if (this.isAdded()){
            updateLikeProgress(like.getLikeCount(),like.getUserLikeCount());
            mPicInfo.setLikeCount(like.getLikeCount());
            mPicInfo.setUserLikeCount(like.getUserLikeCount());
            // Only the amount this request sent is removed, which keeps taps made during the
            // request pending.
            final int sent = sentLikeCounts.isEmpty() ? 0 : sentLikeCounts.poll();
            incr_like_count -= sent;
            tempLikeCount -= sent;
            // This fragment is also registered, so onEventMainThread receives its own event, marks
            // the picture liked and applies the same counts again.
            EventBus.getDefault().post(new LikeEvent(like.getLikeCount(), like.getUserLikeCount(), mPicInfo.getId()));
        }
    }

    /**
     * Like and download requests show no dialog or failure message here; the wave progress and the
     * save toasts are the only feedback.
     */
    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showLoadFailMsg(String message, int flag) {
    }

    private void openComment(){
        // The reply screen opens for this picture's id, with the slide animations set in
        // startActivity.
        startActivity(mIvImage, ImageReplyActivity.newIntent(getActivity(),mPicInfo.getId()));
    }

    private void startActivity(View view, Intent intent) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.slide_bottom_in, R.anim.slide_top_out);
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }

    @Override
    public void onClick(View view) {
        // Only the comment icon uses this listener; the image has its own click and long-click
        // listeners.
        switch(view.getId()){
            case R.id.ivComment:{
                openComment();
            }break;
        }
    }

    /**
     * 保存图片后续操作
     *
     * @param path 保存到相册失败 path = null
     *
     * */
    @Override
    public void showDownLoadResult(String path) {
        // A null or empty path means the save failed.
        if (!TextUtils.isEmpty(path)) {
            // getString and getActivity need an attached fragment, so a detached fragment falls
            // back to fixed text and the application context.
            if (this.isAdded() && !this.isDetached()) {
                AppContext.showToastShort(getString(R.string.tip_save_image_suc));
                // The media scanner broadcast makes the saved file show up in the system album.
                getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
            }else{
                AppContext.showToastShort("图片保存成功!");
                AppContext.getInstance().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
            }
        } else {
            if (this.isAdded() && !this.isDetached()) {
                AppContext.showToastShort(getString(R.string.tip_save_image_faile));
            }else{
                AppContext.showToastShort("图片保存失败!");
            }
        }
    }
}
