/*
 * Builds the home-page row of four image capsules, using the five-slot layout with the fifth slot
 * hidden. initView requires exactly four banners and fills each slot whose banner has an image. It
 * sizes the slots from one width-to-height ratio taken from the first banner. That ratio comes
 * from the image URL's "size" parameter, or else from downloading the image on a worker thread and
 * measuring it. When the download result is posted back to the main thread, it re-sizes all four
 * slots. The rate and imgWH fields are shared between that callback and the main-thread binding.
 * Clicks navigate and send analytics, and onRealVisible reports exposure.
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

public class HomeCapsuleFourModule extends AbsHomeModule<HomeModule> implements RvRealVisibleInterface.OnRealVisibleListener{
    private DotImageView img_one;
    private DotImageView img_two;
    private DotImageView img_three;
    private DotImageView img_four;
    private Context context;
    /**
     * 0 means the ratio is not known yet. setRate sizes slots only when this is non-zero.
     */
    private float rate;
    /**
     * Set on the main thread from getRate's download result once it arrives. It is null until then,
     * or when that download failed.
     */
    private int [] imgWH;
    /**
     * Null until initView runs. onRealVisible checks for that and skips reporting.
     */
    private HomeModule homeModule;


    public HomeCapsuleFourModule(ViewGroup viewGroup, HomeModule module) {
        super(viewGroup, module);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        // Uses the same layout as the five-slot row. The extra slot is hidden in initView.
        return LayoutInflater.from(context).inflate(R.layout.item_home_capsule_five, parent, false);
    }

    @Override
    void initView(final HomeModule homeModule) {
        this.homeModule = homeModule;
        img_one = (DotImageView) getModuleView().findViewById(R.id.img_capusule_one);
        img_two = (DotImageView) getModuleView().findViewById(R.id.img_capusule_two);
        img_three = (DotImageView) getModuleView().findViewById(R.id.img_capusule_three);
        img_four = (DotImageView) getModuleView().findViewById(R.id.img_capusule_four);
        // The fifth slot is looked up only so it can be hidden, which leaves the row to the four
        // bound slots.
        ImageView img_five = (ImageView) getModuleView().findViewById(R.id.img_capusule_five);

        img_five.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) getModuleView().findViewById(R.id.linear_layout);
        // Registered before the checks below, so a hidden row is still tracked.
        RvRealVisibleUtil.getInstance().registerView(linearLayout, this);
        // The module must be non-null and hold exactly four banners. Indexes 0 to 3 below rely on
        // that.
        if (homeModule !=null && homeModule.getBanners().size() == 4 ) {
            linearLayout.setVisibility(View.VISIBLE);

            // Each banner check sets the visibility again, so the result of the index-3 check is
            // the one that remains.
            if (homeModule.getBanners().get(0) != null && !TextUtils.isEmpty(homeModule.getBanners().get(0).getImg())) {
                linearLayout.setVisibility(View.VISIBLE);
                // Reset before getRate so that a ratio from an earlier value cannot size these
                // slots.
                rate = 0;
                // getRate runs only when banner 0 has an image, because it parses that banner's
                // URL.
                getRate(homeModule);
                addData(img_one, homeModule.getBanners().get(0) , 4,0);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
            // Banners 1 to 3 skip getRate. Their setRate calls use the rate already found, or try
            // again while it is still 0.
            if (homeModule.getBanners().get(1) != null && !TextUtils.isEmpty(homeModule.getBanners().get(1).getImg())) {
                linearLayout.setVisibility(View.VISIBLE);
                addData(img_two, homeModule.getBanners().get(1),4, 1);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
            if (homeModule.getBanners().get(2) != null && !TextUtils.isEmpty(homeModule.getBanners().get(2).getImg())) {
                linearLayout.setVisibility(View.VISIBLE);
                addData(img_three, homeModule.getBanners().get(2),4,2);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
            if (homeModule.getBanners().get(3) != null && !TextUtils.isEmpty(homeModule.getBanners().get(3).getImg())) {
                linearLayout.setVisibility(View.VISIBLE);
                addData(img_four, homeModule.getBanners().get(3),4, 3);
            } else {
                linearLayout.setVisibility(View.GONE);
            }

        }else{
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers the "size" query parameter of the first banner's image. Without it, the image is
     * downloaded and measured on a worker thread, and the four slots are sized when it arrives.
     */
    private void getRate(final HomeModule homeModule) {
        // TAG is not declared in this class, so it is inherited.
        Logger.debug(TAG,"getRate");
        List<IdxBanner> banners = homeModule.getBanners();
        int w = 0;
        int h = 0;
        String url = banners.get(0).getImg();
        String size = Uri.parse(url).getQueryParameter("size");
        if (!TextUtils.isEmpty(size)) {
            Logger.debug(TAG,"size:" + size);
            String [] sizes = size.split("x");
            // A value with only one part, such as "300", leaves w and h at 0 and rate unchanged.
            if (sizes.length > 1) {
                try {
                    w = Integer.parseInt(sizes[0]);
                    h = Integer.parseInt(sizes[1]);
                } catch (NumberFormatException e) {
                    Logger.debug(TAG, "invalid size:" + size);
                    w = 0;
                    h = 0;
                }
            }
            if (h > 0 && w > 0) {
                // For example, size=300x150 gives a rate of 2.0.
                rate = (float) w / h;
            }
        } else {
            // no size parameter: download the image to measure it, without making the main thread
            // wait; the result is handed back to the main thread, which sizes the slots
            final AtomicReference<int[]> result = new AtomicReference<>();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The download runs off the main thread, because Android throws
                        // NetworkOnMainThreadException for network I/O on the main thread.
                        result.set(getImgWH(homeModule.getBanners().get(0).getImg()));
                    } catch (Exception e) {
                        // On any failure the result stays null. The post below still runs and
                        // stores that null in imgWH.
                        e.printStackTrace();
                    }
                    // post runs the handoff on the view's UI thread, where layout params may be
                    // changed.
                    getModuleView().post(new Runnable() {
                        @Override
                        public void run() {
                            // All three branches compute width / height. For example, a 400x200
                            // image gives 2.0 and a 200x400 image gives 0.5. If imgWH is null,
                            // rate stays 0 and the slots keep their layout size.
                            imgWH = result.get();
                            if (imgWH != null) {
                                if (imgWH[1] > imgWH[0]) {
                                    rate = (float) imgWH[0]/imgWH[1];
                                } else if (imgWH[1] < imgWH[0] ){
                                    rate = (float) imgWH[0]/imgWH[1];
                                } else {
                                    rate = (float) imgWH[0]/imgWH[1];
                                }
                                // By the time this runs, the addData calls have already finished
                                // with rate 0. That is why all four slots are sized here.
                                setRate(4, img_one);
                                setRate(4, img_two);
                                setRate(4, img_three);
                                setRate(4, img_four);
                            }
                        }
                    });
                }
            });
            thread.start();
        }
    }

    @Override
    public void onRealVisible(int position) {
        // Reports only when there are banners. The position comes from the visibility callback and
        // also selects the mall data.
        if (null != homeModule && null != homeModule.getBanners() && homeModule.getBanners().size() != 0) {
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("" + homeModule.getId())
                    .fullMallData(MallMode.transformData(homeModule,position)).create();
            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType()
                    , String.valueOf(homeModule.getFloor())
                    , String.valueOf(position), String.valueOf(getTabPosition())
                    , null != getTabConfig() ? getTabConfig().getFlags() : ""
                    , new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
            VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
        }
    }

    /**
     * Sizes the slot first, then sets the dot's unread key, then loads the image and attaches the
     * click handler.
     */
    private void addData(final DotImageView iv, final IdxBanner module, final int count, final int position) {
        setRate(count, iv);
        iv.setMsgKey(module.getUnreadKey());
        loadImageView(iv,module,position);
    }

    private void loadImageView(final ImageView imageView, final IdxBanner idxBanner, final int position) {
        // The image and click handler are applied only when this check passes. Otherwise the slot
        // keeps no image and no listener.
        if (null != imageView && null != idxBanner && !StringUtils.isEmail(idxBanner.getImg())) {
            ImageLoaderUtils.displayLocalImage(idxBanner.getImg(), imageView, R.drawable.color_img_default);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (idxBanner == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Navigation runs first, before any of the analytics below.
                    ButtonHelper.doJump(context, imageView, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行四栏, homeModule.isLogin());

                    //神策数据分析
                    if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("assembly_type", String.valueOf(homeModule.getType()));
                        properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.一行四栏.name());
                        //组件位置
                        properties.put("assembly_position", homeModule.getFloor());
                        //组件标题
                        properties.put("assembly_title", homeModule.getTitle());
                        //组件副标题
                        properties.put("assembly_subtitle", homeModule.getSubTitle());
                        //元素标题
                        properties.put("element_title", idxBanner.getTitle());
                        //元素副标题
                        properties.put("element_subtitle", idxBanner.getSubTitle());
                        //元素描述
                        properties.put("element_describe", idxBanner.getDesc());
                        //跳转目的资源地址
                        AbsOperate operate = ButtonHelper.Scheme.ofUri(idxBanner.getUrl());
                        // The operate object is chosen from the banner URL's scheme, and it also
                        // decides page_type below.
                        properties.put("page_url", operate.crop(idxBanner.getUrl()));
                        //页面类型
                        if (operate instanceof ArticleOperate) {
                            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        } else if (operate instanceof ActOperate) {
                            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        } else if (operate instanceof HttpOperate) {
                            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        }
                        //图片地址
                        properties.put("picture_url", idxBanner.getImg());
                        //元素点击位置
                        properties.put("click_position", String.valueOf(position));
                        //tab位置
                        properties.put("tab_position", String.valueOf(getTabPosition()));
                        //tabflags
                        properties.put("tab_flags", null != getTabConfig() ? getTabConfig().getFlags() : "");
                        //elementflags
                        properties.put("element_flags", idxBanner.getFlags());

                        ShenCeHelper.track("ItemAssemblyClick", properties);
                    }

                    // The click event is keyed on the banner URL, while the exposure event is
                    // keyed on the module id.
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getUrl())
                            .fullMallData(MallMode.transformData(homeModule, position)).create();
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType()
                            , String.valueOf(homeModule.getFloor())
                            , String.valueOf(position), String.valueOf(getTabPosition())
                            , null != getTabConfig() ? getTabConfig().getFlags() : ""
                            , new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
    /**
     * When rate is still 0, this recomputes it and retries. Without a size parameter the retry
     * starts another download, which sizes every slot when it arrives.
     */
    private void setRate(int count, ImageView iv) {
        if (rate != 0) {
            // For example, on a 1080 px screen with a 40 px dimension, width is (1080 - 40) / 4 =
            // 260. With a rate of 2.0, height is 130.
            float width = (ClubPhotoPickerUtil.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.space_20)) / count;
            float height = width / rate;
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            iv.setLayoutParams(layoutParams);
        } else {
            getRate(homeModule);
            // The recursive call happens only once rate is non-zero, and that call then takes the
            // sizing branch. If rate is still 0, the method returns without sizing.
            if (rate != 0) {
                setRate(count, iv);
            }
        }
    }

    /**
     * Downloads the whole image just to read its pixel size, and returns {width, height}. A
     * malformed URL or an I/O error is thrown to the caller.
     */
    private static int [] getImgWH(String path) throws Exception{
        URL url = new URL(path);

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        InputStream inputStream = null;
        try {
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            // decodeStream returns null for data it cannot decode. The NullPointerException from
            // getWidth then propagates to the caller's catch, which leaves the result null.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int [] wh = {w,h};
            // Only the two numbers are kept, so the decoded pixels are released straight away.
            bitmap.recycle();

            return wh;
        } finally {
            // The stream is closed and the connection released whether decoding succeeded or
            // threw.
            if (inputStream != null) {
                inputStream.close();
            }
            connection.disconnect();
        }

    }

}
