/*
 * Builds home-page rows from a module's banners, one horizontal LinearLayout per banner. For each
 * item it looks up the item's type in a static table of module classes, creates the module by
 * calling that class's (ViewGroup, model) constructor through reflection, initializes it, and adds
 * its view with equal weight. A row that ends up with at least one child is appended to the
 * caller's layout. Its margins depend on whether it holds one item or several. The returned nested
 * list mirrors the banners and holds only the modules that were both created and initialized.
 */
package com.lenovo.club.app.page.home.module;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能模块：
 * 负责生成module的view，以及添加界面
 *
 */
public class MultiModuleContainer {
    /**
     * Type code to module class table, filled once in the static block and only read afterwards; a
     * code with no entry yields no module.
     */
    private static HashMap<Integer,Class<? extends AbsHomeModule>> mModuleClazzs=new HashMap<>();

    //秒杀
    public static final  int SECKILL_TWO=17;
    public static final  int SECKILL_THREE=18;
    //商品列表
    public static final  int GOODS_TWO=19;
    public static final  int AD_TWO=20;
    public static final  int AD_ONE=21;
    public static final int HOT_REC = 9;//热门推荐轮播
    public static final int HOT_THREE=22;//热发榜 三按钮

    public static final int AD_POSTER=25;//广告海报


    private static final  String TAG = "MultiModuleContainer";

    static{
        // Every class registered here needs a constructor whose parameters are exactly ViewGroup
        // and the runtime class of the item model, because createModuleView looks it up with
        // model.getClass().
        mModuleClazzs.put(HOT_REC, RecommendScrollModule.class);
        mModuleClazzs.put(SECKILL_TWO, SeckillChildModuleTwo.class);
        mModuleClazzs.put(SECKILL_THREE, SeckillChildModuleThree.class);
        mModuleClazzs.put(GOODS_TWO, HomeProductTwoModule.class);
        mModuleClazzs.put(AD_TWO, HomePosterTwoModule.class);
        mModuleClazzs.put(HOT_THREE, HotListChildModule.class);
        //广告海报列表
        mModuleClazzs.put(AD_POSTER, AdPosterChildModule.class);

    }

    /**
     * Returns one inner list per banner in banner order; a banner whose items all fail still
     * contributes an empty list. Each row is stamped with the outer model's time and floor.
     */
    public static List<List<AbsHomeModule>> createHeaderView(LinearLayout tableLayout, HomeModule model, int floor, TabConfig config, MultiInfoHelper.TYPE type) {
        Logger.debug(TAG,"createHeaderView-----TableLayout");
        List<List<AbsHomeModule>> lists=new ArrayList<>();
        List<IdxBanner> banners = model.getBanners();
        for (IdxBanner idxBanner:banners){
            lists.add(createHeaderView(tableLayout,idxBanner,model.getTime(),model.getFloor(),floor,config,type));
        }
        return lists;
    }

    private static List<AbsHomeModule>createHeaderView(LinearLayout tableLayout,
                                                       IdxBanner idxBanner,long modeltime,int floor,
                                                       int i, TabConfig config, MultiInfoHelper.TYPE type) {
        List<AbsHomeModule>mAbsHomeModules=new ArrayList<>();
        LinearLayout  absHomeModuleViewGroup=new LinearLayout(tableLayout.getContext());
        List<HomeModule> item = idxBanner.getItem();
        HomeModule model;
        for (int i1 = 0; i1 <item.size() ; i1++) {
            model = item.get(i1);
            // Each item takes over the parent module's time before its module is built, replacing
            // its own value.
            model.setTime(modeltime);
            AbsHomeModule mAbsHomeModule=createModuleView(tableLayout,model.getType(),model);
            if(mAbsHomeModule!=null&&mAbsHomeModule.getModuleView()!=null){
                // The parent floor is copied in only for items whose module and view exist.
                model.setFloor(floor);
                mAbsHomeModule.setType(type);
                try {
                    mAbsHomeModule.initView(model);
                    Logger.debug(TAG,"视图添加成功 type类型"+model.getType());
                }catch (Exception e){
                    Logger.debug(TAG,"视图添加失败 type类型"+model.getType());
                    e.printStackTrace();
                    // An item whose initView throws is dropped: its view is not added and its
                    // module is not returned, so the row just has one fewer child.
                    continue;
                }
                // Width 0 with weight 1 splits the row evenly, so with three items each child gets
                // a third of the width.
                absHomeModuleViewGroup.addView(mAbsHomeModule.getModuleView(),getItemLayoutParams());
                mAbsHomeModules.add(mAbsHomeModule);
            }else {
                Logger.debug(TAG,"module视图为空 type类型"+model.getType());
            }
        }
        int childCount = absHomeModuleViewGroup.getChildCount();
        // A row with no children is never attached to tableLayout.
        if(childCount>0){
            Logger.debug(TAG,"TableRow 视图添加成功 size ---"+childCount);
            // The row has not been added to any parent yet, so this normally returns null and
            // fresh MATCH_PARENT by WRAP_CONTENT params are built.
            LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) absHomeModuleViewGroup.getLayoutParams();
            if(layoutParams==null){
                layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Multi-item rows get space_5 side and space_15 vertical outer margins plus space_4 on
            // each side of every child. A single-item row gets zero side margins and keeps its
            // vertical defaults.
            if(childCount>1){
                layoutParams.leftMargin= tableLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.space_5);
                layoutParams.rightMargin= tableLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.space_5);
                layoutParams.topMargin= tableLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.space_15);
                layoutParams.bottomMargin= tableLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.space_15);
                for (int i1 = 0; i1 < childCount; i1++) {
                    // The cast holds because every child was added with LinearLayout.LayoutParams
                    // from getItemLayoutParams.
                    LinearLayout.LayoutParams layoutParams1 =(LinearLayout.LayoutParams) absHomeModuleViewGroup.getChildAt(i1).getLayoutParams();
                    layoutParams1.leftMargin= tableLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.space_4);
                    layoutParams1.rightMargin= tableLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.space_4);
                }
            }else {
                layoutParams.leftMargin=0;
                layoutParams.rightMargin=0;
            }
            tableLayout.addView(absHomeModuleViewGroup,layoutParams);

        }
        return mAbsHomeModules;
    }


    /**
     * Returns null both for an unregistered type and for any listed reflection failure, including
     * an exception thrown inside the module's constructor, which arrives wrapped as
     * InvocationTargetException. Both cases are logged.
     */
    private static <T> AbsHomeModule createModuleView(ViewGroup container, int type, T model) {
        Logger.debug(TAG,"创建module type类型"+type);
        Class<? extends AbsHomeModule> aClass =
                mModuleClazzs.get(type);
        if(aClass==null){
            Logger.warn(TAG,"未知的module type类型"+type);
            return null;
        }
        try {
            Constructor<? extends AbsHomeModule> constructor = aClass.getDeclaredConstructor(ViewGroup.class, model.getClass());
            return constructor.newInstance(container,model);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        Logger.debug(TAG,"数据配置错误，module type类型"+type);
        return null;
    }

    /**
     * A new params object per call is required because the child margins are later changed per
     * view; a shared instance would tie all children together.
     */
    private static LinearLayout.LayoutParams getItemLayoutParams() {
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight=1;
        return layoutParams;
    }
}
