/*
 * Binds a home-feed module to a row of three capsule images. Each capsule is sized to a third of
 * the screen width minus margins, using the first image's width-to-height ratio. initView
 * registers the row for real visibility, shows it only when the module has exactly three banners,
 * and loads each banner that has an image URL. The ratio comes from a size=WxH query parameter on
 * the first image URL. Without one, the image is downloaded on a worker thread and the three
 * capsules are resized once the result is posted back. Clicks jump to the banner's target and call
 * onPoint to send analytics and multi-collect click reports; visibility callbacks send a
 * multi-collect exposure.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.home.DotImageView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import play.club.clubtag.utils.ImageLoaderUtils;
import play.club.photopreview.utils.ClubPhotoPickerUtil;

/**
 * 3胶囊
 */
public class HomeCapsuleThreeModule extends AbsHomeModule<HomeModule> implements View.OnClickListener, RvRealVisibleInterface.OnRealVisibleListener {

    private Context context;
    /**
     * Width divided by height of the first image. Zero means unknown, and setRate treats that as a
     * cue to call getRate.
     */
    private float rate;
    /**
     * Last downloaded {width, height} pair, written on the main thread by the posted runnable.
     */
    private int[] imgWH;
    private DotImageView img_one;
    private DotImageView img_two;
    private DotImageView img_three;
    /**
     * Set in initView and read by the click, visibility and ratio code.
     */
    private HomeModule homeModule;

    public HomeCapsuleThreeModule(ViewGroup vg, HomeModule homeModule) {
        super(vg, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_home_capsule_three, parent, false);
    }

    /**
     * Returns LinearLayout params with left and right margins of space_10. Together those margins
     * match the space_20 that setRate subtracts from the screen width.
     */
    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        LinearLayout.LayoutParams params1 = null;
        // Null or non-LinearLayout params are replaced by new MATCH_PARENT x WRAP_CONTENT params.
        // Existing LinearLayout params are changed in place.
        if (params == null || !(params instanceof LinearLayout.LayoutParams)) {
            params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            params1.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
        } else {
            params1 = (LinearLayout.LayoutParams) params;
            params1.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            params1.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
        }
        return params1;
    }

    @Override
    void initView(HomeModule homeModule) {
        this.homeModule = homeModule;
        img_one = (DotImageView) getModuleView().findViewById(R.id.img_capusule_one);
        img_two = (DotImageView) getModuleView().findViewById(R.id.img_capusule_two);
        img_three = (DotImageView) getModuleView().findViewById(R.id.img_capusule_three);

        // The whole row is registered, so one listener covers all three capsules and the callback
        // supplies the position.
        LinearLayout rvRealVisibleView = getModuleView().findViewById(R.id.linear_layout);
        RvRealVisibleUtil.getInstance().registerView(rvRealVisibleView, this);
        // Any banner count other than three hides the row.
        if (homeModule != null && homeModule.getBanners().size() == 3) {
            rvRealVisibleView.setVisibility(View.VISIBLE);
            if (homeModule.getBanners().get(0) != null && !TextUtils.isEmpty(homeModule.getBanners().get(0).getImg())) {
                rvRealVisibleView.setVisibility(View.VISIBLE);
                // Reset so that getRate starts from unknown and rate stays 0 if no ratio is found.
                rate = 0;
                // Runs before addData, so a ratio parsed from the size parameter is ready when
                // addData calls setRate. With a download, rate is still 0 at that point.
                getRate(homeModule);
                // The count 3 divides the row width, and the last argument is the banner index
                // used for reporting.
                addData(img_one, homeModule.getBanners().get(0), 3, 0);
            } else {
                rvRealVisibleView.setVisibility(View.GONE);
            }
            if (homeModule.getBanners().get(1) != null && !TextUtils.isEmpty(homeModule.getBanners().get(1).getImg())) {
                rvRealVisibleView.setVisibility(View.VISIBLE);
                addData(img_two, homeModule.getBanners().get(1), 3, 1);
            } else {
                rvRealVisibleView.setVisibility(View.GONE);
            }
            if (homeModule.getBanners().get(2) != null && !TextUtils.isEmpty(homeModule.getBanners().get(2).getImg())) {
                rvRealVisibleView.setVisibility(View.VISIBLE);
                addData(img_three, homeModule.getBanners().get(2), 3, 2);
            } else {
                rvRealVisibleView.setVisibility(View.GONE);
            }
        } else {
            rvRealVisibleView.setVisibility(View.GONE);
        }
        // Set after addData, so this listener replaces the one loadImageView attached, and clicks
        // are routed to onClick.
        img_one.setOnClickListener(this);
        img_two.setOnClickListener(this);
        img_three.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each capsule id maps to banner index 0, 1 or 2. onPoint is called with the same index
        // after the jump.
        switch (v.getId()) {
            case R.id.img_capusule_one:
                ButtonHelper.doJump(context, v, Banner.idx2Banner(homeModule.getBanners().get(0)), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行三栏, homeModule.isLogin());
                onPoint(0);
                break;
            case R.id.img_capusule_two:
                ButtonHelper.doJump(context, v, Banner.idx2Banner(homeModule.getBanners().get(1)), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行三栏, homeModule.isLogin());
                onPoint(1);
                break;
            case R.id.img_capusule_three:
                ButtonHelper.doJump(context, v, Banner.idx2Banner(homeModule.getBanners().get(2)), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行三栏, homeModule.isLogin());
                onPoint(2);
                break;
        }
        // Runs for every click, whichever capsule was hit.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onRealVisible(int position) {
        // The callback position goes both to MallMode.transformData and to combineInfo as the
        // element position.
        if (null != homeModule && null != homeModule.getBanners() && homeModule.getBanners().size() != 0) {
            // The extra is keyed by the module id as a string.
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(homeModule.getId() + "")
                .fullMallData(MallMode.transformData(homeModule, position)).create();
            MultiInfoHelper.MultiInfo multiInfo =
                MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(position),
                    String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "",
                    new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));

            VisibleMonitor.getMonitorInstance()
                .visibleAction("multicollect",
                    EventType.MULTI_COLL, multiInfo);
        }
    }

    /**
     * Reports a click on the banner at index, which must be within the banner list. A null banner
     * at that index sends nothing.
     */
    public void onPoint(int index) {
        if (null != homeModule && null != homeModule.getBanners() && homeModule.getBanners().size() != 0) {
            IdxBanner banner = homeModule.getBanners().get(index);
            if (banner == null) return;

            // The ItemAssemblyClick event is sent only for HOME_MODULE types; the multi-collect
            // report further down runs for any type.
            if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("assembly_type", String.valueOf(homeModule.getType()));
                properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.一行三栏.name());
                properties.put("assembly_position", homeModule.getFloor());
                properties.put("assembly_title", homeModule.getTitle());
                properties.put("assembly_subtitle", homeModule.getSubTitle());
                properties.put("element_title", banner.getTitle());
                properties.put("element_subtitle", banner.getSubTitle());
                properties.put("element_describe", banner.getDesc());

                // Article and act operates are recorded as native pages and HTTP as H5. Other
                // operates leave page_type unset.
                AbsOperate operate = ButtonHelper.Scheme.ofUri(banner.getUrl());
                properties.put("page_url", operate.crop(banner.getUrl()));
                if (operate instanceof ArticleOperate)
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                else if (operate instanceof ActOperate)
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                else if (operate instanceof HttpOperate)
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());

                properties.put("picture_url", banner.getImg());
                // The capsule index as a string; for example, "2" for the third capsule.
                properties.put("click_position", String.valueOf(index));
                properties.put("tab_position", String.valueOf(getTabPosition()));
                properties.put("tab_flags", null != getTabConfig() ? getTabConfig().getFlags() : "");
                properties.put("element_flags", banner.getFlags());
                ShenCeHelper.track("ItemAssemblyClick", properties);
            }
            /*多品牌数据收集*/
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(banner.getUrl()).fullMallData(MallMode.transformData(homeModule, index)).create();
            MultiInfoHelper.MultiInfo multiInfo =
                MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(index),
                    String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "",
                    new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
            ClubMonitor.getMonitorInstance()
                .eventAction("multicollect",
                    EventType.MULTI_COLL, multiInfo, true);
        }

    }

    /**
     * Prefers a size=WxH query parameter on the first image URL; for example, size=750x300 gives
     * rate 2.5. Fewer than two parts, a non-numeric part or a non-positive side keeps rate as is.
     */
    private void getRate(final HomeModule homeModule) {
        Logger.debug(TAG, "getRate");
        List<IdxBanner> dot = homeModule.getBanners();
        // A null first banner leaves rate unchanged.
        if (dot.get(0) == null) return;
        Uri uri = Uri.parse(dot.get(0).getImg());
        // For example, an image URL ending in ?size=640x480 yields "640x480".
        String size = uri.getQueryParameter("size");
        int width2 = 0;
        int height2 = 0;
        if (!TextUtils.isEmpty(size)) {
            Logger.debug(TAG, "size:" + size);
            // Parts after the second are ignored; "640x480x2" still gives width 640 and height
            // 480.
            String sizes[] = size.split("x");
            if (sizes.length > 1) {
                try {
                    width2 = Integer.parseInt(sizes[0]);
                    height2 = Integer.parseInt(sizes[1]);
                } catch (NumberFormatException e) {
                    Logger.debug(TAG, "invalid size:" + size);
                    width2 = 0;
                    height2 = 0;
                }
            }
            if (height2 > 0 && width2 > 0) {
                // The float cast keeps the fraction: 640x480 gives 1.333 instead of 1 from integer
                // division.
                rate = width2 / (float) height2;
            }
        } else {
            // Without the parameter, the image is downloaded on a worker thread, since Android
            // rejects network access on the main thread. Every exception is caught inside run.
            // The caller does not wait: the result is handed back to the main thread, which sizes
            // the three capsules.
            final AtomicReference<int[]> result = new AtomicReference<>();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // getImgWH returns {width, height}. Any failure leaves result empty.
                        result.set(getImgWH(homeModule.getBanners().get(0).getImg()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Posting to the module view moves the rate and layout changes onto the main
                    // thread. This happens after the download, whether it succeeded or not.
                    getModuleView().post(new Runnable() {
                        @Override
                        public void run() {
                            // After a failed download imgWH is null, so rate stays 0.
                            imgWH = result.get();
                            if (null != imgWH) {
                                // For 300x600 the first branch gives 0.5, and for 900x300 the else
                                // branch gives 3.0, so rate ends as width over height.
                                if (imgWH[1] > imgWH[0]) {
                                    rate = imgWH[0] / (float) imgWH[1];
                                } else if (imgWH[1] > imgWH[0]) {
                                    rate = imgWH[1] / (float) imgWH[0];
                                } else {
                                    rate = imgWH[0] / (float) imgWH[1];
                                }
                                // All three capsules are resized with the first image's ratio.
                                // Because rate is now nonzero, setRate does not call getRate
                                // again.
                                setRate(3, img_one);
                                setRate(3, img_two);
                                setRate(3, img_three);
                            }
                        }
                    });
                }
            });
            thread.start();
        }
    }

    /**
     * Sizes the view, sets the unread key, then loads the image. initView only calls this with
     * non-null banners.
     */
    private void addData(final DotImageView view, final IdxBanner idxBanner, int count, int number) {
        setRate(count, view);
        view.setMsgKey(idxBanner.getUnreadKey());
        loadImageView(view, idxBanner, number);
    }

    private void loadImageView(final ImageView imgView, final IdxBanner idxBanner, final int number) {
        if (imgView == null || idxBanner == null)
            return;
        if (StringUtils.isEmail(idxBanner.getImg()))
            return;

        ImageLoaderUtils.displayLocalImage(idxBanner.getImg(), imgView, R.drawable.color_img_default);
        // The jump plus multi-collect report matches onPoint but sends no ItemAssemblyClick event.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButtonHelper.doJump(context, imgView, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行三栏, homeModule.isLogin());
                if (idxBanner == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // number is the banner index, passed both to transformData and as the element
                // position.
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getUrl()).fullMallData(MallMode.transformData(homeModule, number)).create();
                MultiInfoHelper.MultiInfo multiInfo =
                    MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(number),
                        String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "",
                        new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                ClubMonitor.getMonitorInstance()
                    .eventAction("multicollect",
                        EventType.MULTI_COLL, multiInfo, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * With rate 0 it calls getRate once more, which without a size parameter starts another
     * download that sizes the view when it arrives. Until then the view keeps its layout size.
     */
    private void setRate(int count, ImageView imgView) {
        if (rate != 0) {

            // Screen width minus the row's two space_10 margins; for example, 1080 - 40 = 1040 if
            // space_20 is 40 px.
            int width = ClubPhotoPickerUtil.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.space_20);

            // width / count is integer division before widening. 1040 / 3 gives 346, and with rate
            // 2.5 the height 138.4 is truncated to 138.
            float _width = width / count;
            float heigh = _width / rate;
            // Reuses the params from inflation, so the view must already have them.
            ViewGroup.LayoutParams params = imgView.getLayoutParams();
            params.width = (int) _width;
            params.height = (int) heigh;
            imgView.setLayoutParams(params);
        } else {
            getRate(homeModule);
            // only retry when a ratio could be determined, otherwise this would recurse forever
            if (rate != 0) {
                setRate(count, imgView);
            }
        }
    }

    /**
     * Downloads and decodes the whole image only to read its size, returning {width, height}. It
     * blocks, so it runs off the main thread. It throws on a bad URL or I/O failure. decodeStream
     * returns null for undecodable data, so getWidth then throws, and the caller's catch absorbs
     * it.
     */
    private static int[] getImgWH(String url) throws Exception {
        URL myFileUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
        InputStream is = null;
        try {
            conn.setDoInput(true);
            // 连接
            conn.connect();
            is = conn.getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(is);
            int[] size = new int[]{bmp.getWidth(), bmp.getHeight()};
            // Frees the pixel memory at once, since only the dimensions are needed.
            bmp.recycle();
            return size;
        } finally {
            // Runs on success and on failure, closing the stream if it was opened and always
            // disconnecting.
            if (is != null) is.close();
            conn.disconnect();
        }
    }
}
