/*
 * Builds the display resources for one tab. Builder collects text, counts, URLs and color strings;
 * build writes them into a new config's TabResource, computes the text ColorStateList at once,
 * then either reports the AI button path or starts two Glide icon loads. Each load calls back into
 * onFetchSuccess asynchronously; once both drawables have arrived, a StateListDrawable is
 * assembled and the listener receives the finished TabResource. The listener is stored before any
 * load starts, so a fast callback can still reach it.
 */
package com.lenovo.club.app.page;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.util.StringUtils;

import play.club.clubtag.utils.GlideCompressBitmapTransform;

public class TabConfig implements OnFetchDrawableCallback {
    /**
     * Bit values: the selector value is the OR of the other two, 0b10000 | 0b100000 = 0b110000;
     * onFetchSuccess only matches the two single values.
     */
    public static final int TYPE_ICON_UNSELECTED = 0b10000;
    public static final int TYPE_ICON_SELECTED = 0b100000;
    public static final int TYPE_ICON_SELECTOR = 0b110000;

    private TabResource mRes = new TabResource();
    private Drawable mUnselectedDrawable;
    private Drawable mSelectedDrawable;
    private OnConfigResultListener mListener;

    @Override
    public void onFetchSuccess(int type, Drawable result) {
        // Any other type leaves both drawables unchanged but still runs the readiness check.
        if (type == TYPE_ICON_UNSELECTED) {
            mUnselectedDrawable = result;
        } else if (type == TYPE_ICON_SELECTED) {
            mSelectedDrawable = result;
        }
        // The two loads can finish in either order, so the selector is built only when both are
        // present; a later delivery after that builds a new selector and notifies again.
        if (checkUsableSelector()) {
            mRes.setIconSelector(assembleSelector());
            if (mListener != null) {
                mListener.onConfigSuccess(mRes);
            }
        }
    }

    @Override
    public void onShowAIJsonButton() {
        if (mListener != null) {
            mListener.onShowAIJsonButton(mRes);
        }
    }

    private Drawable assembleSelector() {
        StateListDrawable selector = new StateListDrawable();
        // A StateListDrawable uses the first matching entry, so the selected state is listed
        // before the explicit not-selected state.
        selector.addState(new int[]{android.R.attr.state_selected}, mSelectedDrawable);
        selector.addState(new int[]{-android.R.attr.state_selected}, mUnselectedDrawable);
        return selector;
    }

    private boolean checkUsableSelector() {
        return mUnselectedDrawable != null && mSelectedDrawable != null;
    }


    private static int getSelectedColorByDefault() {
        // Resolved through the application context, so the default colors do not depend on any
        // activity.
        return AppContext.context().getResources().getColor(com.lenovo.club.app.R.color.bottom_tab_selected_default_color);
    }

    private static int getUnselectedColorByDefault() {
        return AppContext.context().getResources().getColor(com.lenovo.club.app.R.color.bottom_tab_unselected_default_color);
    }

    /**
     * Unset fields stay null, 0 or false; only aiShow changes what build does beyond copying
     * values.
     */
    static class Builder {
        private String tag;
        private String text;
        private int type;
        private int num;
        private String url;
        private String flag;
        private String flags;
        private long time;
        private boolean aiShow;
        private String unSelectedActUrl;
        private String selectedActUrl;

        private String unselectedColor;
        private String selectedColor;
        private String unselectedUrl;
        private String selectedUrl;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder num(int num) {
            this.num = num;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder time(long time) {
            this.time = time;
            return this;
        }

        public Builder colorSelector(String unselected, String selected) {
            this.unselectedColor = unselected;
            this.selectedColor = selected;
            return this;
        }

        public Builder iconSelector(String unselected, String selected) {
            this.unselectedUrl = unselected;
            this.selectedUrl = selected;
            return this;
        }


        public Builder flag(String flag) {
            this.flag = flag;
            return this;
        }

        public Builder flags(String flags) {
            this.flags = flags;
            return this;
        }
        public Builder aiShow(boolean aiShow) {
            this.aiShow = aiShow;
            return this;
        }

        public Builder actUrl(String unSelectedActUrl, String selectedActUrl) {
            this.unSelectedActUrl = unSelectedActUrl;
            this.selectedActUrl = selectedActUrl;
            return this;
        }
        public TabConfig build(OnConfigResultListener listener) {
            TabConfig config = new TabConfig();
            // The color list is computed synchronously, so it is already in the resource before
            // either icon arrives.
            config.mRes.setColorSelector(assembleColor());
            config.mRes.setTag(tag);
            config.mRes.setText(text);
            config.mRes.setIconType(type);
            config.mRes.setCount(num);
            config.mRes.setUrl(url);
            config.mRes.setTime(time);
            config.mRes.setFlag(flag);
            config.mRes.setFlags(flags);
            config.mRes.setAiShow(aiShow);
            config.mRes.setUnSelectedActUrl(unSelectedActUrl);
            config.mRes.setSelectedActUrl(selectedActUrl);
            config.mListener = listener;
            // aiShow true skips both icon loads entirely.
            if (aiShow) {
                config.onShowAIJsonButton();
            } else {
                // Selected is requested first, but completion order is not guaranteed;
                // onFetchSuccess handles either order.
                fetchDrawable(selectedUrl, TYPE_ICON_SELECTED, config);
                fetchDrawable(unselectedUrl, TYPE_ICON_UNSELECTED, config);
            }
            return config;
        }

        private void initAIJsonButton(int type, OnFetchDrawableCallback callback) {
        }

        private void fetchDrawable(String url, final int type, final OnFetchDrawableCallback callback) {

            // Loads through the application context, so the request is not bound to an activity
            // lifecycle; both source and transformed results are cached on disk.
            Glide.with(AppContext.context()).load(url).transform(new GlideCompressBitmapTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // Animated GIFs are limited to one play.
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(1);
                            }
                            // With a null callback the loaded drawable is dropped.
                            if (callback != null) {
                                callback.onFetchSuccess(type, resource);
                            }
                        }
                    });
        }

        private ColorStateList assembleColor() {
            // A string StringUtils.isColorStr rejects, such as null, falls back to the resource
            // default; for example, an invalid selectedColor gives
            // bottom_tab_selected_default_color.
            final int colorUnselected = StringUtils.isColorStr(unselectedColor) ? Color.parseColor(unselectedColor)
                    : getUnselectedColorByDefault();
            final int colorSelected = StringUtils.isColorStr(selectedColor) ? Color.parseColor(selectedColor)
                    : getSelectedColorByDefault();

            // The empty state set matches every state, so it must come last; a selected tab gets
            // colorSelected and every other state colorUnselected.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected},
                    new int[]{}
            };
            int[] colors = new int[]{colorSelected, colorUnselected};
            return new ColorStateList(states, colors);
        }
    }

}
