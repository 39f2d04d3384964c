/*
 * Builds the search-header modules for a mall activity card from a fixed registry that maps type
 * codes to module classes. createHeaderView first tries a type 1 banner module built from the
 * card's banner image and link. It then tries a type 30 module for the submodule list when that
 * list is non-empty. Each module is created by reflection, initialized through initView, added to
 * the container and collected; failures are logged. visibleBgView separately loads the card
 * background into an image view.
 */
package com.lenovo.club.app.page.search.module;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.search.MallActivityCard;
import com.lenovo.club.mall.beans.search.MallActivitySubModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SearchModuleContainer {
    private static final String TAG = "SearchModuleContainer";

    /**
     * Maps a module type code to its class; each class needs a constructor whose second parameter
     * type exactly matches the runtime class of the data passed for that code.
     */
    private static final HashMap<Integer, Class<? extends AbsSearchModule>> mModuleClazzs = new HashMap<>();

    public static final int ONE = 1;
    public static final int NEW_USER_MULTI = 30;

    static {
        mModuleClazzs.put(ONE, SearchImageModule.class);
        mModuleClazzs.put(NEW_USER_MULTI, SearchNActivityModule.class);
    }

    public static void visibleBgView(final ImageView imgBg, MallActivityCard cardData) {
        String url = cardData.getAppCardBackground();

        // A protocol-relative URL such as "//host/bg.png" gets the https scheme prepended.
        if (!TextUtils.isEmpty(url) && url.startsWith("//")) {
            url = "https:" + url;
        }
        if (!StringUtils.isEmpty(url)) {
            // Loads into a custom target with a transparent placeholder and sets the drawable on
            // the view only once it is ready; onLoadCleared leaves the view unchanged.
            ImageLoaderUtils.displayLocalImage(imgBg.getContext(), url, new ColorDrawable(Color.TRANSPARENT), new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    imgBg.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            // With no usable URL the view shows the default header background.
            imgBg.setImageResource(R.drawable.bg_search_head);
        }
    }

    public static List<AbsSearchModule> createHeaderView(final LinearLayout container, MallActivityCard cardData, String keyword) {
        List<AbsSearchModule> modules = new ArrayList<>();

        String bannerBackground = cardData.getBannerBackground();
        String bannerRedirectUrl = cardData.getBannerRedirectUrl();

        // The banner is created even when both banner fields are null; SearchImageModule then
        // simply skips loading the image.
        BannerModule bannerModule = new BannerModule();
        bannerModule.setImage(bannerBackground);
        bannerModule.setRedirectUrl(bannerRedirectUrl);
        createView(container, ONE, bannerModule, modules, keyword);

        List<MallActivitySubModule> submoduleList = cardData.getSubmoduleList();
        if (submoduleList != null && !submoduleList.isEmpty()) {
            // Passes the list itself as data, so the constructor lookup uses the list's runtime
            // class.
            createView(container, NEW_USER_MULTI, submoduleList, modules, keyword);
        }
        return modules;
    }

    private static <T> void createView(LinearLayout container, int moduleType, T data, List<AbsSearchModule> modules, String keyword) {
        AbsSearchModule module = createModuleView(container, moduleType, data);
        // Modules that could not be created or have no view are only logged and are not added.
        if (module != null && module.getModuleView() != null) {
            module.setKey(keyword);
            try {
                // If initView throws, the error is logged but the module is still added and
                // returned with a partly set-up view.
                module.initView(data);
                Logger.debug(TAG, "视图添加成功 type类型" + moduleType);
            } catch (Exception e) {
                Logger.debug(TAG, "视图添加失败 type类型" + moduleType);
                e.printStackTrace();
            }
            ViewGroup.LayoutParams layoutParams = module.getModuleView().getLayoutParams();
            // The AbsSearchModule constructor already set LinearLayout params, so this fallback
            // applies only when an override of getLayoutParams returned null.
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            container.addView(module.getModuleView(), layoutParams);
            modules.add(module);
        } else {
            Logger.debug(TAG, "module视图为空 type类型" + moduleType);
        }
    }

    private static <T> AbsSearchModule createModuleView(ViewGroup container, int moduleType, T data) {
        Logger.debug(TAG, "创建module type类型" + moduleType);
        Class<? extends AbsSearchModule> absSearchModule = mModuleClazzs.get(moduleType);
        if (absSearchModule != null) {
            try {
                // getDeclaredConstructor matches parameter types exactly, not by assignability:
                // data whose runtime class is ArrayList finds only a constructor declared with
                // ArrayList, not one declared with List.
                Constructor<? extends AbsSearchModule> declaredConstructor = absSearchModule.getDeclaredConstructor(ViewGroup.class, data.getClass());
                // A failing constructor surfaces as InvocationTargetException; each of the four
                // caught failures falls through to the log below and yields null.
                return declaredConstructor.newInstance(container, data);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        } else {
            Logger.warn(TAG, "未知的module类型 type" + moduleType);
            return null;
        }
        Logger.debug(TAG, "数据配置错误，module type类型" + moduleType);
        return null;
    }
}
