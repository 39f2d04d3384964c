/*
 * Base for one search-header module that owns a single view. The constructor builds that view
 * through createView, gives it full-width wrap-content LinearLayout params and registers the
 * module as its attach-state listener. The constructor does not call initView, so the creator must
 * pass the data through initView afterwards. The lifecycle and attach callbacks only log, except
 * onDestroy, which also unregisters the attach listener. A keyword can be stored for subclasses to
 * read through getKey.
 */
package com.lenovo.club.app.page.search.module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.LifecycleListener;
import com.lenovo.club.app.service.utils.Logger;

public abstract class AbsSearchModule<T> implements LifecycleListener, View.OnAttachStateChangeListener {

    protected final String TAG = getClass().getSimpleName();
    private View mModuleView;
    private String keyword;

    /**
     * t is not used here; the data reaches the subclass only through initView.
     */
    public AbsSearchModule(ViewGroup parent, T t) {
        // createView runs inside this superclass constructor, before the subclass's own field
        // initializers; a subclass field set in createView that also has an initializer would be
        // overwritten afterwards.
        this.mModuleView = createView(parent);
        // getLayoutParams can be overridden, and it also runs during construction, so an override
        // sees subclass fields not yet initialized.
        mModuleView.setLayoutParams(getLayoutParams(mModuleView));
        mModuleView.addOnAttachStateChangeListener(this);
    }

    /**
     * Must return a non-null view, because the constructor dereferences it right away.
     */
    abstract View createView(ViewGroup container);

    /**
     * Called by the creator after construction with data of the same type T.
     */
    abstract void initView(T t);

    public View getModuleView() {
        return mModuleView;
    }

    /**
     * Swaps the stored view without moving the attach listener or layout params; onDestroy then
     * unregisters from whichever view is stored at that time.
     */
    public void setModuleView(View moduleView) {
        this.mModuleView = moduleView;
    }

    protected String getKey() {
        return keyword;
    }

    public void setKey(String keyword) {
        this.keyword = keyword;
    }

    protected ViewGroup.LayoutParams getLayoutParams(View moduleView) {
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected LinearLayout.LayoutParams getDefaultLayoutParams(View moduleView) {
        // Reuses existing LinearLayout params in place, otherwise makes full-width wrap-content
        // ones; in both cases it sets top, left and right margins from the space_8 and space_10
        // dimensions and leaves the bottom margin as it is.
        ViewGroup.LayoutParams layoutParams = moduleView.getLayoutParams();
        LinearLayout.LayoutParams moduleLayoutParams;
        if (layoutParams == null || !(layoutParams instanceof LinearLayout.LayoutParams)) {
            moduleLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            moduleLayoutParams.topMargin = moduleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_8);
            moduleLayoutParams.rightMargin = moduleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_10);
            moduleLayoutParams.leftMargin = moduleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_10);
        } else {
            moduleLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            moduleLayoutParams.topMargin = moduleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_8);
            moduleLayoutParams.rightMargin = moduleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_10);
            moduleLayoutParams.leftMargin = moduleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_10);
        }
        return moduleLayoutParams;
    }

    @Override
    public void onAttach(Context context) {
        Logger.debug(TAG, "attach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreate");
    }

    @Override
    public void onStart() {
        Logger.debug(TAG, "onStart");
    }

    @Override
    public void onResume() {
        Logger.debug(TAG, "onResume");
    }

    @Override
    public void onPause() {
        Logger.debug(TAG, "onPause");
    }

    @Override
    public void onStop() {
        Logger.debug(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        // Undoes the registration made in the constructor, so the view stops calling back into
        // this module.
        this.mModuleView.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.debug(TAG, "onHiddenChanged---" + hidden);
    }

    @Override
    public void onDetach() {
        Logger.debug(TAG, "onDetach");
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Logger.debug(TAG, "onViewAttachedToWindow");
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Logger.debug(TAG, "onViewDetachedFromWindow");
    }

    @Override
    protected void finalize() throws Throwable {
        // Logs only when the module is garbage collected; the JVM does not guarantee that finalize
        // runs at all.
        super.finalize();
        Logger.debug(TAG, "finalize---" + TAG);
    }
}
