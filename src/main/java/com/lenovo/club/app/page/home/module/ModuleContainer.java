/*
 * Turns a page's HomeModule list into stacked module views, and styles the header from its
 * background entry. The static registry maps each type code to a module class. createHeaderView
 * walks the modules in order and builds each one through createModuleView, which calls a
 * (ViewGroup, data class) constructor by reflection. It then sets the tab data, calls initView and
 * appends the view to the parent. Background entries are never built as views; visibleHeaderBgView
 * and getBackGroudModule read them separately. An entry whose type is unregistered, whose
 * constructor fails or whose initView throws is logged and left out.
 */
package com.lenovo.club.app.page.home.module;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.HomeModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ModuleContainer {
    private static final String TAG = "ModuleContainer";
    /**
     * Registry from type code to module class, filled once in the static block and read by
     * createModuleView. BACKGROUND and SERVICE_TOP_TOOLBAR have no entry, so a lookup for either
     * yields null.
     */
    private static final HashMap<Integer, Class<? extends AbsHomeModule>> mModuleClazzs = new HashMap<>();
    //胶囊一
    public static final int ONE = 1;
    //胶囊二
    public static final int TWO = 2;
    //胶囊三
    public static final int THREE = 3;
    //胶囊四
    public static final int FOUR = 4;
    //胶囊五
    public static final int FIVE = 26;
    /**
     * Codes are matched against HomeModule.getType() and are not in sequence: FIVE is 26, while 5
     * is NEW_QUICK_LINK.
     */
    public static final int STROKE = 27;
    //banner
    public static final int BANNER = 6;
    public static final int HOT_REC = 9;
    //秒杀
    public static final int SECKILL = 10;
    //每日上新
    public static final int DAILY_PROD = 11;
    //智能推荐
    public static final int INTELI_PROD = 13;
    public static final int HOT_PROD = 12;
    //品牌
    public static final int BRAND_SLOGAN = 8;
    //新人
    public static final int NEW_USER = 14;
    //组合推荐
    public static final int MULTI_MODULE = 15;
    //我要买
    public static final int WANT_TO_BUY = 16;
    //背景
    public static final int BACKGROUND = 7;
    public static final int BOX_MODULE = 28;
    //秒杀
    public static final int SECKILL_NEW = 29;
    //新人专区
    public static final int NEW_USER_MULTI = 30;
    //活动板块-new
    public static final int NEW_QUICK_LINK = 5;
    //组合多列布局
    public static final int MULTI_COLUMN_MODULE = 31;
    //延保商城-我的设备-顶部工具条
    public static final int SERVICE_TOP_TOOLBAR = 35;
    //延保商城-新手入门
    public static final int SERVICE_NEW_STROKE = 36;
    //延保商城-我的设备
    public static final int SERVICE_MY_DEVICE = 37;
    //延保商城-附近门店
    public static final int SERVICE_NEARBY_STORE = 38;
    //延保商城-常见问题库
    public static final int SERVICE_COMMON_QUESTION = 39;
    //延保商城-圈儿俱乐部
    public static final int SERVICE_CIRCLE_CLUB = 40;
    //new banner
    public static final int NEW_BANNER = 41;
    //我的优惠券
    public static final int COLLECT_COUPONS = 51;
    //视频模块
    public static final int VIDEO = 52;
    static {
        // Every registered class needs a declared constructor taking exactly ViewGroup and the
        // runtime class of the data object, because createModuleView looks the constructor up with
        // those exact types.
        mModuleClazzs.put(ONE, com.lenovo.club.app.page.home.module.HomeCapsuleOneModule.class);
        mModuleClazzs.put(TWO, com.lenovo.club.app.page.home.module.HomeCapsuleTwoModule.class);
        mModuleClazzs.put(THREE, com.lenovo.club.app.page.home.module.HomeCapsuleThreeModule.class);
        mModuleClazzs.put(FOUR, com.lenovo.club.app.page.home.module.HomeCapsuleFourModule.class);
        mModuleClazzs.put(FIVE, com.lenovo.club.app.page.home.module.HomeCapsuleFiveModule.class);
        mModuleClazzs.put(STROKE,  com.lenovo.club.app.page.home.module.HomeStrokeModule.class);
        mModuleClazzs.put(BANNER,  com.lenovo.club.app.page.home.module.BannerHomeModule.class);
        mModuleClazzs.put(SECKILL,  com.lenovo.club.app.page.home.module.SeckillHomeModule.class);
        mModuleClazzs.put(HOT_REC,  com.lenovo.club.app.page.home.module.HomeNewsModule.class);
        mModuleClazzs.put(INTELI_PROD,  com.lenovo.club.app.page.home.module.HomeSmartChooseModule.class);
        mModuleClazzs.put(HOT_PROD,  com.lenovo.club.app.page.home.module.HotSellModule.class);
        mModuleClazzs.put(BRAND_SLOGAN,  com.lenovo.club.app.page.home.module.HomeBrandModule.class);
        mModuleClazzs.put(DAILY_PROD,  com.lenovo.club.app.page.home.module.HomeDayGoodsModule.class);
        mModuleClazzs.put(NEW_USER,  com.lenovo.club.app.page.home.module.HomeNewUserModule.class);
        mModuleClazzs.put(MULTI_MODULE,  com.lenovo.club.app.page.home.module.MultiHomeModule.class);
        mModuleClazzs.put(WANT_TO_BUY,  com.lenovo.club.app.page.home.module.HomeBuyModule.class);
        mModuleClazzs.put(BOX_MODULE, com.lenovo.club.app.page.home.module.BoxModule.class);
        mModuleClazzs.put(SECKILL_NEW, com.lenovo.club.app.page.home.module.SeckillNewModule.class);
        mModuleClazzs.put(NEW_USER_MULTI, com.lenovo.club.app.page.home.module.HomeNewUserMultiModule.class);
        mModuleClazzs.put(NEW_QUICK_LINK, com.lenovo.club.app.page.home.module.QuickLinkNewModule.class);
        mModuleClazzs.put(MULTI_COLUMN_MODULE, com.lenovo.club.app.page.home.module.MultiColumnHomeModule.class);
        mModuleClazzs.put(SERVICE_NEW_STROKE, com.lenovo.club.app.page.home.module.ServiceStrokeModule.class);
        mModuleClazzs.put(SERVICE_MY_DEVICE, com.lenovo.club.app.page.home.module.ServiceDeviceModule.class);
        mModuleClazzs.put(SERVICE_NEARBY_STORE, com.lenovo.club.app.page.home.module.ServiceStoreModule.class);
        mModuleClazzs.put(SERVICE_COMMON_QUESTION, com.lenovo.club.app.page.home.module.ServiceLibModule.class);
        mModuleClazzs.put(SERVICE_CIRCLE_CLUB, com.lenovo.club.app.page.home.module.ServiceCircleClubModule.class);
        mModuleClazzs.put(NEW_BANNER, com.lenovo.club.app.page.home.module.NewBannerModule.class);
        mModuleClazzs.put(COLLECT_COUPONS, CollectCouponsModule.class);
        mModuleClazzs.put(VIDEO, HomeVideoModule.class);
    }

    /**
     * Styles the header from the first BACKGROUND module. When that module has a picture, the
     * image view is shown and the picture loaded into it, and the title bar becomes transparent
     * whatever color was set. Without a picture, the image view is cleared and hidden, and the
     * title takes the configured color. Example: an empty pic with color "#FF0000" gives a hidden
     * image and a red title; the same color with a picture gives a transparent title.
     */
    public static void visibleHeaderBgView(View title, ImageView mHeaderBgView, HomeAll all) {
        HomeModule backGroudModule = getBackGroudModule(all);

        if (backGroudModule != null) {
            String backgroundColor = backGroudModule.getBackgroundColor();
            String backgroundPic = backGroudModule.getBackgroundPic();

            if (!StringUtils.isEmpty(backgroundPic)) {
                mHeaderBgView.setVisibility(View.VISIBLE);

                ImageLoaderUtils.displayLocalImage(mHeaderBgView.getContext(), backgroundPic, new ColorDrawable(Color.TRANSPARENT), new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mHeaderBgView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
                // Overrides the configured color, so whenever a picture is present the title
                // background set below is transparent.
                backgroundColor = "#00000000";
            } else {
                // Clears a picture left from an earlier call before hiding the view.
                mHeaderBgView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                mHeaderBgView.setVisibility(View.GONE);
            }

            // An empty value falls back to transparent. A value that Color.parseColor does not
            // accept also falls back to transparent.
            int targetColor;
            try {
                targetColor = Color.parseColor(StringUtils.isEmpty(backgroundColor) ? "#00000000" : backgroundColor);
            } catch (IllegalArgumentException e) {
                targetColor = Color.TRANSPARENT;
            }
            title.setBackground(new ColorDrawable(targetColor));

        } else {
            // With no background module, only the image view is reset; the title background keeps
            // whatever it had before.
            mHeaderBgView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            mHeaderBgView.setVisibility(View.GONE);

        }
    }

    /**
     * Linear scan that returns the first module whose type is BACKGROUND, or null when none is
     * present; later BACKGROUND entries are ignored.
     */
    public static HomeModule getBackGroudModule(HomeAll all) {
        for (HomeModule module : all.getModules()) {
            if (module.getType() == BACKGROUND) {
                return module;
            }
        }

        return null;
    }

    /**
     * Builds and appends one view per non-background module, in list order, and returns the added
     * modules in the same order as the views this call appended. index counts only modules
     * actually added, so it sets each floor and decides top placement. Example: [BACKGROUND,
     * NEW_BANNER, type 99, BANNER, ONE] gives NEW_BANNER floor 0 and top. Type 99 is unregistered,
     * so it gets floor 1 but no view. BANNER takes floor 1 and top as the first BANNER, and ONE
     * gets floor 2.
     */
    public static List<AbsHomeModule> createHeaderView(LinearLayout parent,
                                                       HomeAll body,
                                                       int tabPosition,
                                                       TabConfig config,
                                                       MultiInfoHelper.TYPE type) {
        AbsHomeModule module;
        int index = 0;
        // Stays true until the first BANNER entry. It is cleared even if that banner then fails to
        // build, so no later BANNER becomes top.
        boolean isTopBannerSet = true;
        List<AbsHomeModule> moduleViewList = new ArrayList<>();
        for (HomeModule info : body.getModules()) {
            if (info.getType() == BACKGROUND) continue;
            //判断是否第一个banner
            if (info.getType() == BANNER && isTopBannerSet) {
                info.setTopBanner(true);
                isTopBannerSet = false;
            }
            if (info.getType() == NEW_BANNER) {
                // A NEW_BANNER is top only when no module has been added before it, whatever its
                // position in the raw list.
                info.setTopBanner(index == 0);
            }
            // Floor is set before construction because the constructor receives this same info
            // object.
            info.setFloor(index);
            module = createModuleView(parent, info.getType(), info);
            if (module != null && module.getModuleView() != null) {
                // Tab data is set before initView because initView may read it;
                // MultiColumnHomeModule.initView passes getTabPosition, getTabConfig and getType
                // on to its nested modules.
                module.setType(type);
                module.setTabPosition(tabPosition);
                module.setTabConfig(config);
                try {
                    module.initView(info);
                    Logger.debug(TAG, "视图添加成功 type类型" + info.getType());
                } catch (Exception e) {
                    Logger.debug(TAG, "视图添加失败 type类型" + info.getType());
                    e.printStackTrace();
                    // A module whose initView throws is dropped without being attached and without
                    // advancing index, so the next module takes its floor.
                    continue;
                }

                // A view keeps its own layout params when it has them; otherwise it fills the
                // width and wraps its height.
                ViewGroup.LayoutParams layoutParams = module.getModuleView().getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                parent.addView(module.getModuleView(), layoutParams);

                moduleViewList.add(module);
                index++;
            } else {
                Logger.debug(TAG, "module视图为空 type类型" + info.getType());
            }
        }

        return moduleViewList;
    }

    //NEW_QUICK_LINK 前一个模块不是胶囊一时加上边距
    private static ViewGroup.MarginLayoutParams getModuleViewParams(HomeModule preModule, HomeModule currentModule) {
        int preType = preModule != null ? preModule.getType() : -1;
        if (currentModule.getType() == NEW_QUICK_LINK && preType != ONE) {

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) TDevice.dpToPixel(8);
            return params;
        }

        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks up the class for type and calls its (ViewGroup, runtime class of info) constructor
     * reflectively, passing parent and info. The first parameter is matched as ViewGroup exactly,
     * whatever subclass parent is. Returns null for an unregistered type or any caught reflection
     * failure. An exception thrown inside the constructor arrives wrapped as
     * InvocationTargetException.
     */
    private static <T> AbsHomeModule createModuleView(ViewGroup parent, int type, T info) {
        Logger.debug(TAG, "创建module type类型" + type);
        Class<? extends AbsHomeModule> moduleClass = mModuleClazzs.get(type);
        if (moduleClass == null) {
            Logger.warn(TAG, "未知的module类型 type" + type);
            return null;
        }

        try {
            Constructor<? extends AbsHomeModule> moduleCon = moduleClass.getDeclaredConstructor(ViewGroup.class, info.getClass());
            return moduleCon.newInstance(parent, info);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // Reached only after one of the caught reflection failures.
        Logger.debug(TAG, "数据配置错误，module type类型" + type);
        return null;
    }
}
