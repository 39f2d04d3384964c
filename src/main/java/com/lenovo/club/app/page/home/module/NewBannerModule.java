/*
 * Shows a home-page image carousel built from the model's banner list, sizing it from the first
 * image's dimensions and loading images with a center-crop loader. A click resolves the banner by
 * position modulo the list size and jumps through ButtonHelper when the banner has a URL. It
 * always reports a multicollect event, and also sends a ShenCe event for the home-module type. For
 * top banners, page changes and the first layout pass send the current index to
 * NewTabBgColorListener. Autoplay follows the host's lifecycle: it starts on resume or when shown
 * and stops on pause or when hidden. initView must run before the click, page and lifecycle
 * callbacks, since they read the fields it sets.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.home.NewTabBgColorListener;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class NewBannerModule extends AbsHomeModule<HomeModule> implements
        ViewPager.OnPageChangeListener,
        OnBannerClickListener {

    /**
     * Model from the latest initView, read by the click analytics and onPageSelected.
     */
    private HomeModule mModule;
    private BannerView mBannerView;
    /**
     * Null until the first setIdxBanners call; null means the carousel still needs start,
     * otherwise update is used.
     */
    private List<String> mImageUrls;
    /**
     * Banner data backing the carousel; positions from BannerView are reduced modulo its size
     * before indexing.
     */
    private List<IdxBanner> mIdxBanners;
    private Context mContext;
    /**
     * True only when the model's bgSwitch is off and it is a top banner; gates the colour report
     * on first layout.
     */
    private boolean mBgSwitch;

    public NewBannerModule(ViewGroup container, HomeModule module) {
        super(container, module);
    }

    @Override
    View createView(ViewGroup container) {
        // Kept for setIdxBanners, which needs it for resources and screen width.
        mContext=container.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.layout_module_new_banner,container,false);
    }

    @Override
    void initView(HomeModule model) {
        mModule=model;
        mBannerView = (BannerView)getModuleView().findViewById(R.id.bannerview);
        // With no banners the module is hidden and no listeners, images or colour reporting are
        // set up.
        if(model==null || model.getBanners() == null || model.getBanners().size()==0){
            getModuleView().setVisibility(View.GONE);
            return;
        }
        mBannerView.setOnBannerClickListener(this);
        mBannerView.setOnPageChangeListener(this);
        // bgSwitch on gives false; bgSwitch off gives isTopBanner.
        mBgSwitch=model.isBgSwitch()?false:model.isTopBanner();
        // This runs once, on the first layout pass, to report the colour for the page shown at
        // start when mBgSwitch is on, and then removes itself. It reads mIdxBanners, which
        // setIdxBanners fills below before any layout pass can run.
        mBannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(mBgSwitch && mIdxBanners.size() > 0){
                    ViewPager viewPager=mBannerView.findViewById(R.id.viewpager);
                    int currentItem = viewPager.getCurrentItem();
                    // The modulo keeps the index within the banner count before it is reported.
                    int i = mBannerView.toRealPosition(currentItem) % mIdxBanners.size();
                    notifyBgColor(i);
                }
                mBannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        setIdxBanners(model.getBanners());
    }

    @Override
    public void OnBannerClick(View view, int position) {
        // Example: with 5 banners, position 7 selects banner 2.
        IdxBanner banner = mIdxBanners.get(position%mIdxBanners.size());
        String url = banner.getUrl();
        if (!TextUtils.isEmpty(url)) {
            ButtonHelper.doJump(view.getContext(), view, Banner.idx2Banner(banner),
                    PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.banner, mModule.isLogin());
        }
        // Only the home-module type sends this event; page_type is left out when the URL scheme is
        // none of the three checked kinds.
        if(getType() == MultiInfoHelper.TYPE.HOME_MODULE){
            //首页banner点击事件
            HashMap<String, Object> nowObj=new HashMap<String, Object>();
            nowObj.put("assembly_type",String.valueOf(mModule.getType()));
            nowObj.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.banner.name());
            nowObj.put("assembly_position",mModule.getFloor());
            nowObj.put("assembly_title",mModule.getTitle());//组件标题
            nowObj.put("assembly_subtitle",mModule.getSubTitle());//组件副标题
            nowObj.put("element_title",banner.getTitle());//元素标题
            nowObj.put("element_subtitle",banner.getSubTitle());//元素副标题
            nowObj.put("element_describe",banner.getDesc());//元素描述
            AbsOperate scheme = ButtonHelper.Scheme.ofUri(banner.getUrl());
            String url1 = banner.getUrl();
            nowObj.put("page_url",scheme.crop(url1));
            if (scheme instanceof ArticleOperate) {
                nowObj.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            } else if (scheme instanceof ActOperate) {
                nowObj.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            } else if (scheme instanceof HttpOperate) {
                nowObj.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
            }
            nowObj.put("picture_url",banner.getImg());//图片路径
            // Records the raw position, while the multicollect event below uses position modulo
            // the banner count.
            nowObj.put("click_position",String.valueOf(position));//位置
            nowObj.put("tab_position",String.valueOf(getTabPosition()));//标签位置信息
            nowObj.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");//首页标签标识
            nowObj.put("element_flags",banner.getFlags() );//元素标识
            ShenCeHelper.track("ItemAssemblyClick",nowObj);
        }
        // Runs on every click, whether or not the banner has a URL.
        MultiInfoHelper.Extra build = new MultiInfoHelper.Extra.Builder(url).fullMallData(MallMode.transformData(mModule, position)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(mModule.getFloor()), String.valueOf(position % mIdxBanners.size())
                , String.valueOf(getTabPosition()),
                getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.bannerDesc(url, build));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

   /**
    * A null list is ignored and keeps the previous banners. Height defaults to space_100; when the
    * first image's size parses as two positive values it becomes screen width times height over
    * width. For example, a 1080 px screen and a 750 by 300 image give 432 px. Params are written
    * only when two values come back.
    */
   public void setIdxBanners(List<IdxBanner> idxBanners) {
        if(idxBanners == null) return;
       this.mIdxBanners =idxBanners;
        if(this.mIdxBanners.size()>0){
            IdxBanner idxBanner = this.mIdxBanners.get(0);
            String img = idxBanner.getImg();
            float height=mContext.getResources().getDimension(R.dimen.space_100);
            int[] ints = StringUtils.handleImageSize(img);
            if(ints.length==2){
                if(ints[0]>0&&ints[1]>0){
                    height=(TDevice.getScreenWidth(mContext)*ints[1])/ints[0];
                }
                ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
                layoutParams.height=(int) height;
                layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        // The first call feeds the images and a new loader and starts the carousel; later calls
        // refill the same list and call update.
        if(mImageUrls==null){
            mImageUrls=new ArrayList<>();
            for (IdxBanner idxBanner:mIdxBanners) {
                mImageUrls.add(idxBanner.getImg());
            }
            mBannerView.setImages(mImageUrls).setImageLoader(new MyImageLoader()).start();
        }else {
            mImageUrls.clear();
            for (IdxBanner idxBanner:mIdxBanners) {
                mImageUrls.add(idxBanner.getImg());
            }
            mBannerView.update(mImageUrls);
        }
    }

    /**
     * Creates plain ImageViews and loads each path center-cropped, with color_img_default as the
     * placeholder.
     */
    class MyImageLoader implements ImageLoaderInterface<ImageView> {
        @Override public ImageView createImageView(Context context) {
            return new ImageView(context);
        }

        @Override public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.displayLocalImageCenterCrop(path,imageView,R.drawable.color_img_default);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops autoplay while hidden so the carousel does not keep cycling off screen.
        if (hidden)
            mBannerView.stopAutoPlay();
        else
            mBannerView.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBannerView.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBannerView.stopAutoPlay();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageSelected(int i) {
        // Only top banners report colour, and only while visible. Unlike the first-layout path,
        // mBgSwitch is not checked and no modulo is applied.
        if(mModule.isTopBanner()){
            if(!isVisible(getModuleView())){
                return;
            }
            Logger.debug(TAG,"i---> "+i);
            Logger.debug(TAG,"mBannerView.toRealPosition(i)---> "+mBannerView.toRealPosition(i));
            notifyBgColor(mBannerView.toRealPosition(i));
        }
    }

    /**
     * Counts the view as visible when both the top and the bottom of its global visible rect are
     * non-negative.
     */
    private boolean isVisible(View moduleView) {
        Rect rect = new Rect();
        moduleView.getGlobalVisibleRect(rect);
        Logger.debug(TAG,"------------区域.top--> "+rect.top);
        Logger.debug(TAG,"------------区域.bottom--> "+rect.bottom);
        return rect.top >= 0 && rect.bottom >= 0 ? true : false;
    }

    /**
     * Sends the module view's parent and the banner index to the shared listener instance.
     */
    private void notifyBgColor(int i){
        NewTabBgColorListener.Companion.getInstance().notifyDataSetChanged(getModuleView().getParent(),i);
    }

    @Override public void onPageScrollStateChanged(int i) {

    }
}
