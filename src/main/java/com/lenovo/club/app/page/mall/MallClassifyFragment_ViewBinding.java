/*
 * Connects MallClassifyFragment's annotated fields to views in its inflated layout and clears them
 * again later. The constructor looks up each of the five views by id and type, failing with a
 * message that names the field if one is missing or of the wrong type. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.lenovo.club.app.page.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.ClassifyTitlebar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class MallClassifyFragment_ViewBinding implements Unbinder {
    private MallClassifyFragment target;

    @UiThread
    public MallClassifyFragment_ViewBinding(MallClassifyFragment target, View source) {
        this.target = target;

        target.mainListView = Utils.findRequiredViewAsType(source, R.id.classify_mainlist, "field 'mainListView'", ListView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.classify_container, "field 'container'", FrameLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
        target.mHomeSearchTitlebar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeSearchTitlebar'", ClassifyTitlebar.class);
        target.mIvAiEntry = Utils.findRequiredViewAsType(source ,R.id.iv_ai_entry, "field 'mIvAiEntry'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MallClassifyFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes the binding unusable before the fields are cleared.
        this.target = null;

        target.mainListView = null;
        target.container = null;
        target.emptyLayout = null;
        target.mHomeSearchTitlebar = null;
        target.mIvAiEntry = null;
    }
}
