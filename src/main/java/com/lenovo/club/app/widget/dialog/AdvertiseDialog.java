/*
 * Shows a window-sized advertisement picture built from an Advertisement's url or id, jump type,
 * picture URL and mall flags, and reports closes and taps to analytics. onCreate sizes the window
 * to a 3:4 box that fits the screen below the status bar, and repeats that sizing on every later
 * layout change. It then binds the views and starts the Glide load. When the picture arrives, its
 * view is resized to the picture's own aspect inside that box. A tap on the picture records a
 * click, opens an article or a URL depending on the type, and logs a multi-collect event, while
 * the cancel icon and Back record a close instead.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lenovo.club.advertisement.Advertisement;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class AdvertiseDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_advertise_content)
    ImageView mAdContentIv;
    @BindView(R.id.iv_advertise_cancel)
    ImageView mCancelIv;

    private Context mContext;
    /**
     * Current window box in pixels, written by setDialogParams; the image listener reads both as
     * the area to fit the picture into.
     */
    private float width;
    private float height;


    // 弹窗url
    private String mUlrOrId;
    // 图片地址
    private String mPicUrl;
    // 弹窗跳转类型
    private int mType;
    // 跳转到商城的 flag、flags 参数
    private String mFlag;
    private String mFlags;

    public static final String ADVERTISE_CACHE_KEY = "ADVERTISE_CACHE_KEY";


    /**
     * Width over height of the window box, 0.75; the float literal keeps the division from
     * becoming integer zero.
     */
    private static final float RATIO = 3 / 4f;

    /**
     * The advertisement must be non-null; its values are copied once here and are not re-read
     * later.
     */
    public AdvertiseDialog(Context context , Advertisement advertisement) {
        super(context , R.style.my_dialog_home);
        mContext = context;
        mUlrOrId = advertisement.getUrl();
        mType = advertisement.getType();
        mPicUrl = advertisement.getPic();
        mFlag = advertisement.getFlag();
        mFlags = advertisement.getFlags();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
        setContentView(R.layout.dialog_advertisement);
        getWindow().setGravity(Gravity.CENTER);
        setDialogParams();
        // The listener fires on every layout pass of the decor view, not only on rotation, so the
        // box always follows the current screen size.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 横竖屏幕切换
                setDialogParams();
            }
        });
        // Binding has to follow setContentView, because the views only exist after that call;
        // initData uses the bound views, so it must come after binding.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Fits a 3:4 box to the screen, leaving out the status bar. For example, a 1080x2340 screen
     * with an 80 px status bar gives 1080x1440, which fits. The same screen in landscape gives
     * 2340 wide and 1000 high, so 3120 is too tall and the box becomes 750x1000.
     */
    private void setDialogParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        float screenWidth = TDevice.getScreenWidth(getContext());
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        float screenHeight = TDevice.getScreenHeight(getContext()) - statusBarHeight;

        width = screenWidth; // 默认宽度为屏幕宽度
        height = width / RATIO; // 按照宽度计算高度

        // 高度超出屏幕时，按屏幕高度计算宽度
        if (height > screenHeight) {
            height = screenHeight;
            width = height * RATIO;
        }

        params.height = (int) height;
        params.width = (int) width;
        getWindow().setAttributes(params);
    }

    private void initData() {
        // Outside taps are ignored, but Back still closes the dialog through onBackPressed, which
        // records a close.
        setCanceledOnTouchOutside(false);
        mCancelIv.setImageResource(R.drawable.icon_advertise_cancle);

        mAdContentIv.setOnClickListener(this);
        mCancelIv.setOnClickListener(this);

        // Placeholder and error are both transparent, so nothing but the cancel icon shows until
        // the picture loads, or at all if the load fails.
        Glide.with(getContext())
                .load(mPicUrl)
                .fitCenter()
                .error(com.lenovo.club.app.R.color.transparent)
                .placeholder(com.lenovo.club.app.R.color.transparent)
                .transition(GenericTransitionOptions.withNoTransition())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Keeps one side of the box and shrinks the other to the picture's ratio.
                        // For example, in a 1080x1440 box a 1000x500 picture (ratio 2 > 0.75) gets
                        // 1080 x 1080*500/1000 = 540. A 300x600 picture (ratio 0.5) gets
                        // 1440*300/600 = 720 x 1440. An exact 3:4 picture keeps the box.
                        double resWidth = resource.getIntrinsicWidth();
                        double resHeight = resource.getIntrinsicHeight();
                        double layoutWidth = width;
                        double layoutHeight = height;
                        double resRatioNow = resWidth / resHeight;

                        // 解决图片填充屏幕的适配问题，保证宽度或者高度填充屏幕
                        if (resRatioNow > RATIO) {
                            layoutHeight = layoutWidth * resHeight / resWidth;
                        } else if (resRatioNow < RATIO) {
                            layoutWidth = layoutHeight * resWidth / resHeight;
                        }
                        mAdContentIv.getLayoutParams().width = (int) layoutWidth;
                        mAdContentIv.getLayoutParams().height = (int) layoutHeight;
                        // Returning false lets Glide go on and put the drawable into the
                        // ImageView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 图片加载失败
                        return false;
                    }
                })
                .into(mAdContentIv);

    }

    @Override
    public void onClick(View v) {
        // The cancel path records a close itself. The content path leaves the click record to
        // jumpTo. Both dismiss, and every click still reaches the auto-track call below.
        switch (v.getId()) {
            case R.id.iv_advertise_cancel:
                shenceEvent(true);
                this.dismiss();
                break;
            case R.id.iv_advertise_content:
                jumpTo();
                this.dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        shenceEvent(true);
    }

    /**
     * Only ARTICLE_ID is tested by jumpTo and shenceEvent; any other type takes the URL path.
     */
    private static final int ONLY_WEB_URL = 1;
    private static final int GOOD_DETAIL_URL = 2;
    private static final int ARTICLE_ID = 3;

    /**
     * Records the click before jumping. For an article, mUlrOrId must hold a decimal id, since
     * Long.parseLong throws otherwise. For other types, an empty url returns before the jump and
     * the monitor event, though the click is already recorded. Both branches report a MAIN_DIALOG
     * event at positions 0,0, labelled ARTICLE or WAP.
     */
    private void jumpTo() {
        shenceEvent(false);
        switch (mType) {
            case ARTICLE_ID:
                Article article = new Article();
                article.setId(Long.parseLong(mUlrOrId));
                article.setSubject("帖子详情");
                UIHelper.showPostDetail(mContext, article);
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(mUlrOrId).fullMallData(MallMode.transformDataArgument(mUlrOrId , mFlag , mFlags , ""))
                        .create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.MAIN_DIALOG, String.valueOf(0), String.valueOf(0), MultiInfoHelper.bannerDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                break;
            default:
                if (StringUtils.isEmpty(mUlrOrId)) return;
                Banner banner = new Banner();
                banner.setUrl(mUlrOrId);
                ButtonHelper.doJump(mContext, null, banner, PropertyID.VALUE_PAGE_NAME.广告弹窗.name(), ExData.AreaID.弹窗);
                extra = new MultiInfoHelper.Extra.Builder(mUlrOrId).fullMallData(MallMode.transformDataArgument(mUlrOrId , mFlag , mFlags , ""))
                        .create();
                multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.MAIN_DIALOG, String.valueOf(0), String.valueOf(0), MultiInfoHelper.bannerDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                break;
        }
    }

    /**
     * Sends a PopClick event: click_name is close or click, jump_type is post for ARTICLE_ID and
     * url otherwise. It also sends the picture URL and the page URL trimmed by the scheme that
     * ButtonHelper detects in it.
     */
    private void shenceEvent(boolean cancle) {
        HashMap<String, Object> propertyMap = new HashMap<>();
        if (cancle) {
            propertyMap.put("click_name", PropertyID.VALUE_CLICK_NAME.关闭.name());
        } else {
            propertyMap.put("click_name", PropertyID.VALUE_CLICK_NAME.点击.name());
        }
        if (mType == ARTICLE_ID) {
            propertyMap.put("jump_type", PropertyID.VALUE_JUMP_TYPE.帖子.name());
        } else {
            propertyMap.put("jump_type", PropertyID.VALUE_JUMP_TYPE.url.name());
        }
        propertyMap.put("picture_url", mPicUrl);
        propertyMap.put("page_url", ButtonHelper.Scheme.ofUri(mUlrOrId).crop(mUlrOrId));
        ShenCeHelper.track("PopClick", propertyMap);
    }
}
