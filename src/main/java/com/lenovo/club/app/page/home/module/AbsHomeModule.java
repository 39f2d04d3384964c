/*
 * Base class for home-page modules, each owning one view built from data of type T. The
 * constructor calls the subclass's createView, applies getLayoutParams and registers the module as
 * the view's attach listener; onDestroy removes that listener. The constructor does not call
 * initView, so binding the data is left to the caller or subclass. Type, tab position and tab
 * config are set from outside and read by subclasses for tracking. By default the lifecycle and
 * attach callbacks only log, and the scroll callbacks do nothing.
 */
package com.lenovo.club.app.page.home.module;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.helper.LifeListener;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.service.utils.Logger;

public abstract class AbsHomeModule<T> implements View.OnAttachStateChangeListener, LifeListener {
    private View mModuleView;
    private MultiInfoHelper.TYPE type;
    protected final String TAG = getClass().getSimpleName();
    /**
     * -1 means no tab position has been assigned.
     */
    private int mTabPosition = -1;
    private TabConfig mTabConfig;

    public AbsHomeModule(ViewGroup parent, T data) {
        // createView runs inside the super constructor, before subclass field initialisers. Any
        // subclass field assigned in createView must therefore have no initialiser, or the
        // initialiser will overwrite it.
        mModuleView = createView(parent);
        mModuleView.setLayoutParams(getLayoutParams(mModuleView));
        mModuleView.addOnAttachStateChangeListener(this);
    }

   /**
    * Subclasses must not rely on their own constructor having run yet, because this is called from
    * the base constructor.
    */
   abstract View createView(ViewGroup parent);

    abstract void initView(T data);

    public View getModuleView() {
        return mModuleView;
    }

    public void setModuleView(View moduleView) {
        mModuleView = moduleView;
    }

    public void setType(MultiInfoHelper.TYPE type) {
        this.type = type;
    }

    protected MultiInfoHelper.TYPE getType() {
        return type;
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    public void setTabPosition(int tabPosition) {
        mTabPosition = tabPosition;
    }

    public TabConfig getTabConfig() {
        return mTabConfig;
    }

    public void setTabConfig(TabConfig tabConfig) {
        mTabConfig = tabConfig;
    }

    /**
     * Called once from the constructor, so an override can change the module's default full-width,
     * wrap-content sizing.
     */
    protected ViewGroup.LayoutParams getLayoutParams(View itemView) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Existing LinearLayout params are changed in place rather than copied, and both branches set
     * the same space_8 top margin and space_10 side margins.
     */
    protected LinearLayout.LayoutParams getDefaultLayoutParams(View mModuleView) {
        LinearLayout.LayoutParams params;
        ViewGroup.LayoutParams layoutParams = mModuleView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) layoutParams;
            params.topMargin = mModuleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_8);
            params.rightMargin = mModuleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_10);
            params.leftMargin = mModuleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_10);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = mModuleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_8);
            params.rightMargin = mModuleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_10);
            params.leftMargin = mModuleView.getContext().getResources().getDimensionPixelSize(R.dimen.space_10);
        }
        return params;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Logger.debug(TAG, "onViewAttachedToWindow");
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Logger.debug(TAG, "onViewDetachedFromWindow");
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
        // After this the view stops reporting attach and detach changes to this module.
        mModuleView.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.debug(TAG, "onHiddenChanged---" + hidden);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Logger.debug(TAG, "finalize---" + TAG);
    }

    @Override
    public void onScrollChange() {

    }

    @Override
    public void onScrollChangeFromChild() {

    }
}
