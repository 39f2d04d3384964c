/*
 * Common base for the home list's view holders: it defines the item type codes, the mode and
 * business key codes, and the bind entry point. onBindData delegates to each subclass's bindData
 * with the full mode list and the item's index, and getRealPicUrl turns a relative picture path
 * into a full image URL.
 */
package com.lenovo.club.app.page.article.adapter.holder.home;

import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.page.article.adapter.holder.BaseViewHolder;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.article.Mode;

import java.util.List;

public abstract class AbsArticleViewHolder extends BaseViewHolder {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;


    /**
     * Item type codes; subclasses expose one of them as ITEM_TYPE, for example the ad holder uses
     * TYPE_7 and the goods holder uses TYPE_6.
     */
    protected static final int TYPE_1 = 1;
    protected static final int TYPE_2 = 2;
    protected static final int TYPE_3 = 3;
    protected static final int TYPE_4 = 4;
    protected static final int TYPE_5 = 5;
    protected static final int TYPE_6 = 6;
    protected static final int TYPE_7 = 7;
    protected static final int TYPE_8 = 8;
    protected static final int TYPE_9 = 9;
    protected static final int TYPE_10 = 10;
    protected static final int TYPE_11 = 11;
    protected static final int TYPE_12 = 12;
    protected static final int TYPE_13 = 13;
    protected static final int TYPE_14 = 14;


    public static final int BUSINESS_KEY_TYPE_ARTICLE = 0;
    public static final int BUSINESS_KEY_TYPE_AD = 2;
    public static final int BUSINESS_KEY_TYPE_ARTICLE_AD = 4;
    public static final int BUSINESS_KEY_TYPE_GOOSD = 3;
    public static final int BUSINESS_KEY_TYPE_MODE_AD = 5;
    public static final int BUSINESS_KEY_TYPE_MODE_ARTICLE_AD = 6;
    protected static final int TYPE_15 = 15;
    protected static final int TYPE_16 = 16;

    public AbsArticleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * index selects the mode in listMode that this holder shows.
     */
    protected abstract void bindData(List<Mode> listMode, int index);
    public abstract void showShimmerStub(int index);

    /**
     * Subclasses with nothing to bind override this method so that bindData is never reached.
     */
    public void onBindData(List<Mode> listMode, int index) {
        bindData(listMode, index);
    }


    /**
     * A path that already starts with "http" is returned unchanged, and so is a null or empty one;
     * any other path, such as "a/b.jpg", is passed to ImageUtils at the PICTURE0 size.
     */
    protected String getRealPicUrl(String path) {
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            return ImageUtils.getImagePath(0, path, ImageUtils.ImageSize.PICTURE0);
        }
        return path;
    }
}
