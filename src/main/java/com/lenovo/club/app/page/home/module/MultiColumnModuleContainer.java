/*
 * Builds the columns of a multi-column module. Each banner of the HomeModule becomes a vertical
 * column, and each item of that banner becomes a nested module, created by reflection from a
 * registry of three column-only types. Columns sit in a horizontal row with equal widths. Every
 * item gets a data title that encodes the enclosing module, the column and its own position. Items
 * that are unregistered, fail to construct or throw in initView are left out, and a column with no
 * surviving item gets no view.
 */
package com.lenovo.club.app.page.home.module;

import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class MultiColumnModuleContainer {
    private static final String TAG = "MultiColumnModuleContainer";
    /**
     * These codes are absent from ModuleContainer's registry, and ModuleContainer's codes are
     * absent here, so a column item resolves only through this container.
     */
    public static final int H_BANNER = 32;
    //多列
    public static final int N_COLUMN = 33;
    //盒子
    public static final int V_BANNER = 34;
    private static HashMap<Integer, Class<? extends AbsHomeModule>> mModuleClazzs = new HashMap<>();

    static {
        mModuleClazzs.put(H_BANNER, com.lenovo.club.app.page.home.module.VHBannerModule.class);
        mModuleClazzs.put(N_COLUMN, com.lenovo.club.app.page.home.module.VNColumnModule.class);
        mModuleClazzs.put(V_BANNER, com.lenovo.club.app.page.home.module.VNBoxModule.class);
    }

    /**
     * Sets parent horizontal and returns one list per banner, in banner order. The data-title
     * prefix is the module's data title, "@" and its floor; with title "Promo" and floor 3 it is
     * "Promo@3".
     */
    public static List<List<AbsHomeModule>> createColumnView(LinearLayout parent,
                                                             HomeModule module,
                                                             int tabPosition,
                                                             TabConfig config,
                                                             MultiInfoHelper.TYPE type) {
        Logger.debug(TAG, "createColumnView-----ColumnLayout");
        parent.setOrientation(LinearLayout.HORIZONTAL);
        List<List<AbsHomeModule>> moduleList = new ArrayList<>();
        String dataTitle;
        for (int columnstIndex = 0; columnstIndex < module.getBanners().size(); columnstIndex++) {
            IdxBanner column = module.getBanners().get(columnstIndex);
            dataTitle = module.getDataTitle()+ "@" + module.getFloor();
            List<AbsHomeModule> firstColumnViews = createColumnView(parent,
                    column,
                    module.getTime(),
                    dataTitle,
                    columnstIndex,
                    module.getFloor(),
                    tabPosition,
                    config,
                    type);
            // Added even when empty, so outer indexes stay aligned with banner indexes.
            moduleList.add(firstColumnViews);
        }

        return moduleList;
    }

    /**
     * Creates one vertical column for a banner and fills it with the banner's items. Item titles
     * extend the prefix. With prefix "Promo@3", column title "Left" at column 0, and an item
     * titled "Phone" at index 1, the item becomes "Promo@3_Left@0_Phone@1".
     */
    private static List<AbsHomeModule> createColumnView(LinearLayout parent,
                                                        IdxBanner module,
                                                        long time,
                                                        String dataTitle,
                                                        int columnIndex,
                                                        int floor,
                                                        int tabPosition,
                                                        TabConfig config,
                                                        MultiInfoHelper.TYPE type) {
        AbsHomeModule moduleView;
        int count;
        List<AbsHomeModule> moduleViewList = new ArrayList<>();

        LinearLayout columnLL = new LinearLayout(parent.getContext());
        columnLL.setOrientation(LinearLayout.VERTICAL);
        dataTitle += "_"+ module.getTitle() + "@"+ columnIndex;

        for (int moduleIndex = 0; moduleIndex < module.getItem().size(); moduleIndex++) {
            final HomeModule info = module.getItem().get(moduleIndex);
            // Items take the enclosing module's time, overwriting their own.
            info.setTime(time);
            info.setDataTitle(dataTitle + "_" + info.getDataTitle() + "@" + moduleIndex);
            // Construction gets the outer row as parent, not the column that will hold the view.
            moduleView = createModuleView(parent, info.getType(), info);

            if (moduleView != null && moduleView.getModuleView() != null) {
                // Every item shares the enclosing module's floor; it is set only for items that
                // were constructed.
                info.setFloor(floor);
                moduleView.setType(type);
                moduleView.setTabPosition(tabPosition);
                moduleView.setTabConfig(config);
                try {
                    moduleView.initView(info);
                    Logger.debug(TAG, "视图添加成功 type类型" + info.getType());
                } catch (Exception e) {
                    Logger.debug(TAG, "视图添加失败 type类型" + info.getType());
                    e.printStackTrace();
                    // An item whose initView throws is skipped and not attached.
                    continue;
                }

                // The item's own layout params are not used; each item fills the column width.
                columnLL.addView(moduleView.getModuleView(), getItemLayoutParams());
                moduleViewList.add(moduleView);
            } else {
                Logger.debug(TAG, "module视图为空 type类型" + info.getType());
            }
        }
        // An empty column is not attached to the row.
        if ((count = columnLL.getChildCount()) > 0) {
            Logger.debug("MultiColumnModuleContainer", "TableColumn 视图添加成功 size ---" + count);
            // columnLL is new and has not been added anywhere, so its params are null and the
            // weighted branch is taken. Width 0 with weight 1 shares the row equally; for example,
            // three columns each get a third.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) columnLL.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1f;
            }
            parent.addView(columnLL, layoutParams);
        }

        return moduleViewList;
    }

    /**
     * Same reflective lookup as ModuleContainer.createModuleView, but against this container's
     * registry. Returns null for unregistered types or caught reflection failures.
     */
    private static <T> AbsHomeModule createModuleView(ViewGroup parent, int type, T info) {
        Logger.debug(TAG, "创建module type类型" + type);
        Class<? extends AbsHomeModule> moduleClass = mModuleClazzs.get(type);
        if (moduleClass == null) {
            Logger.warn(TAG, "未知的module type类型" + type);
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

        Logger.debug(TAG, "数据配置错误，module type类型" + type);
        return null;
    }

    /**
     * A new object per call, so each child holds its own layout params.
     */
    private static LinearLayout.LayoutParams getItemLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
