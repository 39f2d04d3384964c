package com.lenovo.club.app.page;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.ServiceFragmentRv;
import com.lenovo.club.app.page.home.TabHomeFragment;
import com.lenovo.club.app.page.mall.MallClassifyFragment;
import com.lenovo.club.app.page.shopcart.ShopCartFragmentNew;
import com.lenovo.club.app.page.user.MyInformationFragment;

/**
 * The bottom tabs of MainActivity, in display order. idx is the index callers pass to
 * UIHelper.showMainTabByIndex; the text of resName is the tab's tag and title.
 */
public enum MainTab {

    HOME(0, R.string.main_tab_name_home, R.drawable.main_tab_icon_home, TabHomeFragment.class),

    CLASSIFY(1, R.string.main_tab_name_classify, R.drawable.main_tab_icon_classify, MallClassifyFragment.class),

    SMARTLIFE(2, R.string.main_tab_name_new_service, R.drawable.main_tab_icon_service, ServiceFragmentRv.class),

    MALLCART(3, R.string.main_tab_name_cart, R.drawable.main_tab_icon_cart, ShopCartFragmentNew.class),

    ME(4, R.string.main_tab_name_me, R.drawable.main_tab_icon_me, MyInformationFragment.class);

    private final int idx;
    private final int resName;
    private final int resIcon;
    private final Class<?> clz;

    MainTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    public int getResName() {
        return resName;
    }

    public String getDesc() {
        return AppContext.context().getString(resName);
    }

    public Drawable getIconDrawable() {
        return ContextCompat.getDrawable(AppContext.context(), resIcon);
    }

    public Class<?> getClz() {
        return clz;
    }
}
