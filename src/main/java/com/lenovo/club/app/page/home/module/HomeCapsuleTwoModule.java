/*
 * Shows two banner images side by side in one home-page row and handles their taps and exposure
 * reporting. createView stores the Context that getLayoutParams, setRate and the jumps rely on, so
 * it must run before those. initView binds a HomeModule that must hold exactly two banners, then
 * sizes both images from one width/height ratio taken from the first banner. That ratio comes from
 * the image URL's "size" query parameter, or else from a background download whose result is
 * posted back to the main thread. Taps go through ButtonHelper.doJump and then onPoint, which
 * sends a Sensors event and a ClubMonitor event; onRealVisible reports exposure through
 * VisibleMonitor.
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

import play.club.clubtag.utils.ImageLoaderUtils;
import play.club.photopreview.utils.ClubPhotoPickerUtil;

/**
 * 一行两栏
 */

public class HomeCapsuleTwoModule extends AbsHomeModule<HomeModule> implements View.OnClickListener, RvRealVisibleInterface.OnRealVisibleListener {
    /**
     * Width divided by height of the first banner's image, shared by both images; 0 means not yet
     * known, and setRate then leaves the view at its layout size.
     */
    private float rate;
    /**
     * Assigned in createView; getLayoutParams, setRate and the click handlers read it afterwards.
     */
    private Context context;
    private DotImageView img_one, img_two;
    /**
     * Data from the latest initView, read later by the click handlers, onPoint, onRealVisible and
     * setRate's fallback to getRate.
     */
    private HomeModule homeModule;
    /**
     * Set on the main thread from getRate's worker thread result once it arrives, as {width, height}.
     */
    private int[] imgWH;

    public HomeCapsuleTwoModule(ViewGroup parent, HomeModule homeModule) {
        super(parent, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        // attachToRoot is false, so the view is not added to the parent here; the parent only
        // supplies layout parameters for inflation.
        return LayoutInflater.from(context).inflate(R.layout.item_home_capsule_two, parent, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        // Existing LinearLayout params keep their own sizes and only get the space_10 margins on
        // both sides; any other or missing params are replaced by match_parent width and
        // wrap_content height with the same margins.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            ((LinearLayout.LayoutParams) lp).leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
        } else {
            ViewGroup.MarginLayoutParams mLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            mLp.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            lp = mLp;
        }
        return lp;
    }

    @Override
    void initView(HomeModule data) {
        // Stored first because the listeners and setRate read homeModule rather than the data
        // argument.
        homeModule = data;
        img_one = getModuleView().findViewById(R.id.img_capusule_one);
        img_two = getModuleView().findViewById(R.id.img_capusule_two);
        LinearLayout ll = getModuleView().findViewById(R.id.linear_layout);
        // Registered even when the row ends up hidden, so onRealVisible can still be invoked for
        // it.
        RvRealVisibleUtil.getInstance().registerView(ll, this);
        // Any banner count other than two hides the whole row.
        if (null != data && data.getBanners().size() == 2) {
            ll.setVisibility(View.VISIBLE);
            // Each banner check sets the row's visibility again, so the check for the second
            // banner decides the final state when the two checks disagree.
            if (null != data.getBanners().get(0) && !TextUtils.isEmpty(data.getBanners().get(0).getImg())) {
                ll.setVisibility(View.VISIBLE);
                // Resetting to 0 keeps a ratio from previously bound data from being applied to
                // this banner's image.
                rate = 0;
                getRate(data);
                // addData calls setRate; if getRate found no "size" parameter, rate is still 0
                // here, so that call runs getRate once more.
                addData(img_one, data.getBanners().get(0), 2, 0);
            } else {
                ll.setVisibility(View.GONE);
            }
            if (null != data.getBanners().get(1) && !TextUtils.isEmpty(data.getBanners().get(1).getImg())) {
                ll.setVisibility(View.VISIBLE);
                addData(img_two, data.getBanners().get(1), 2, 1);
            } else {
                ll.setVisibility(View.GONE);
            }
        } else {
            ll.setVisibility(View.GONE);
        }
        // These run after addData, so they replace the listener loadImageView set, and taps on
        // both images reach onClick.
        img_one.setOnClickListener(this);
        img_two.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view id picks the banner index: image one is banner 0 and image two is banner 1, and
        // the same index goes to onPoint.
        switch (v.getId()) {
            case R.id.img_capusule_one: {
                ButtonHelper.doJump(context, v, Banner.idx2Banner(homeModule.getBanners().get(0)), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行两栏, homeModule.isLogin());
                onPoint(0);
                break;
            }
            case R.id.img_capusule_two: {
                ButtonHelper.doJump(context, v, Banner.idx2Banner(homeModule.getBanners().get(1)), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行两栏, homeModule.isLogin());
                onPoint(1);
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRealVisible(int position) {
        // Without banners there is nothing to report.
        if (homeModule == null || homeModule.getBanners() == null || homeModule.getBanners().size() == 0)
            return;
        // The extra is keyed by the module id, whereas the click report in onPoint keys it by the
        // banner URL.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(homeModule.getId() + "")
                .fullMallData(MallMode.transformData(homeModule, position))
                .create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(),
                String.valueOf(homeModule.getFloor()),
                String.valueOf(position),
                String.valueOf(getTabPosition()),
                null != getTabConfig() ? getTabConfig().getFlags() : "",
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
        VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multiInfo);
    }

    public void onPoint(int i) {
        if (homeModule == null || homeModule.getBanners() == null || homeModule.getBanners().size() == 0)
            return;
        // Assumes i is 0 or 1, matching the two banners that initView requires.
        final IdxBanner banner = homeModule.getBanners().get(i);
        if (banner == null)
            return;
        //神策统计
        if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("assembly_type", String.valueOf(homeModule.getType()));
            properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.一行两栏.name());
            properties.put("assembly_position", homeModule.getFloor());
            properties.put("assembly_title", homeModule.getTitle());
            properties.put("assembly_subtitle", homeModule.getSubTitle());
            properties.put("element_title", banner.getTitle());
            properties.put("element_subtitle", banner.getSubTitle());
            properties.put("element_describe", banner.getDesc());
            // The scheme parsed from the banner URL both trims the reported page_url and decides
            // page_type; a scheme that is none of the three checked types leaves page_type out.
            AbsOperate scheme = ButtonHelper.Scheme.ofUri(banner.getUrl());
            String url = scheme.crop(banner.getUrl());
            properties.put("page_url", url);
            if (scheme instanceof ArticleOperate) {
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            } else if (scheme instanceof ActOperate) {
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            } else if (scheme instanceof HttpOperate) {
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
            }
            properties.put("picture_url", banner.getImg());
            properties.put("click_position", String.valueOf(i));
            properties.put("tab_position", String.valueOf(getTabPosition()));
            properties.put("tab_flags", null != getTabConfig() ? getTabConfig().getFlags() : "");
            properties.put("element_flags", banner.getFlags());
            ShenCeHelper.track("ItemAssemblyClick", properties);
        }

        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(banner.getUrl())
                .fullMallData(MallMode.transformData(homeModule, i))
                .create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(),
                String.valueOf(homeModule.getFloor()),
                String.valueOf(i),
                String.valueOf(getTabPosition()),
                null != getTabConfig() ? getTabConfig().getFlags() : "",
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
        // Reports the click with the same floor, position and tab fields that onRealVisible uses
        // for exposure.
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

    /**
     * Has two outcomes: a synchronous ratio from the URL, or a background download that fills rate
     * later and resizes both images itself.
     */
    private void getRate(HomeModule data) {
        Logger.debug(TAG, "getRate");
        List<IdxBanner> banners = data.getBanners();
        Uri url = Uri.parse(banners.get(0).getImg());
        // For example, an image URL ending in "?size=750x500" gives w 750 and h 500, so rate
        // becomes 1.5.
        String size = url.getQueryParameter("size");
        if (!TextUtils.isEmpty(size)) {
            Logger.debug(TAG, "size:" + size);
            int w = 0, h = 0;
            String[] split = size.split("x");
            // A value without an "x", such as "750", yields one part and leaves w and h at 0, so
            // rate stays unchanged.
            if (split.length > 1) {
                try {
                    w = Integer.parseInt(split[0]);
                    h = Integer.parseInt(split[1]);
                } catch (NumberFormatException e) {
                    Logger.debug(TAG, "invalid size:" + size);
                    w = 0;
                    h = 0;
                }
            }
            if (h > 0 && w > 0) {
                rate = ((float) w / (float) h);
            }
            // Once a "size" parameter exists, no download is made, even if the value could not be
            // parsed.
            return;
        }
        // The size is unknown, so the image is downloaded off the calling thread to read its
        // dimensions. The caller does not wait: the result is handed back to the main thread,
        // which sizes both images.
        final int[][] result = new int[1][];
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread, because Android does not allow network access on
                    // the main thread.
                    result[0] = getImgWH(data.getBanners().get(0).getImg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posting to the module view runs the block on the main thread, where layout
                // params may be changed; it is posted even after a failed download.
                getModuleView().post(new Runnable() {
                    @Override
                    public void run() {
                        // If the download failed, imgWH is null and the images keep their size.
                        imgWH = result[0];
                        if (imgWH == null)
                            return;
                        // Each branch computes width divided by height; for example, 600x300 gives
                        // 2.0 and 300x600 gives 0.5.
                        if (imgWH[1] > imgWH[0]) {
                            rate = ((float) imgWH[0] / (float) imgWH[1]);
                        } else if (imgWH[1] < imgWH[0]) {
                            rate = ((float) imgWH[0] / (float) imgWH[1]);
                        } else {
                            rate = ((float) imgWH[0] / (float) imgWH[1]);
                        }
                        // Both images take the first image's ratio, each at half of the usable
                        // width.
                        setRate(2, img_one);
                        setRate(2, img_two);
                    }
                });
            }
        });
        t.start();
    }

    private void addData(DotImageView view, IdxBanner banner, int size, int i) {
        // Sizes the view before loading, so the placeholder already shows at the final height
        // whenever rate is known.
        setRate(size, view);
        view.setMsgKey(banner.getUnreadKey());
        loadImageView(view, banner, i);
    }

    private void loadImageView(ImageView imgView, final IdxBanner idxBanner, final int i) {
        if (imgView == null || idxBanner == null || StringUtils.isEmail(idxBanner.getImg())) {
            return;
        }
        // Shows color_img_default until the image at the banner's address is displayed.
        ImageLoaderUtils.displayLocalImage(idxBanner.getImg(), imgView, R.drawable.color_img_default);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps as onClick does, but reports only the ClubMonitor event, without the
                // Sensors properties that onPoint adds.
                ButtonHelper.doJump(context, imgView, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行两栏, homeModule.isLogin());
                if (idxBanner == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getUrl())
                        .fullMallData(MallMode.transformData(homeModule, i))
                        .create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(),
                        String.valueOf(homeModule.getFloor()),
                        String.valueOf(i),
                        String.valueOf(getTabPosition()),
                        null != getTabConfig() ? getTabConfig().getFlags() : "",
                        new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setRate(int size, ImageView view) {
        if (rate != 0) {
            // Usable width is the screen width minus space_20, split into size columns; with a
            // 1080 px screen, a 40 px space_20 and size 2, each image is 520 px wide.
            float width = (ClubPhotoPickerUtil.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.space_20)) / size;
            // Continuing the example with rate 1.5, the height is 520 / 1.5, about 346.7, and the
            // int casts below truncate it to 346.
            float height = width / rate;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            view.setLayoutParams(layoutParams);
        } else {
            // This runs a second measurement attempt. The recursion happens only once a ratio
            // exists, so it ends after one nested call; without one, the download that it starts
            // sizes the view when it arrives.
            getRate(homeModule);
            // only retry when a ratio could be determined, otherwise keep the default size
            if (rate != 0) {
                setRate(size, view);
            }
        }
    }

    // 获取图片宽高
    private static int[] getImgWH(String imageS) throws Exception {
        // Downloads and fully decodes the image just to read its pixel width and height, then
        // recycles the bitmap; an undecodable stream gives a null bitmap, so getWidth throws and
        // getRate's catch leaves the result null. The finally block closes the stream and
        // disconnects whether or not decoding succeeds.
        URL url = new URL(imageS);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        InputStream ins = null;
        try {
            con.setDoInput(true);
            con.connect();
            ins = con.getInputStream();
            Bitmap img = BitmapFactory.decodeStream(ins);
            int[] ints = new int[]{img.getWidth(), img.getHeight()};
            img.recycle();
            return ints;
        } finally {
            if (ins != null) ins.close();
            con.disconnect();
        }
    }
}
