/*
 * Connects MallClassifyItemFragment's two annotated fields to views in its layout by id and type,
 * failing with a message that names the field when one is missing. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.lenovo.club.app.page.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MallClassifyItemFragment_ViewBinding implements Unbinder {
    private MallClassifyItemFragment target;

    public MallClassifyItemFragment_ViewBinding(MallClassifyItemFragment target, View source) {
        this.target = target;
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.classify_item_container, "field 'mContainer'", ClassifyLinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_item_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MallClassifyItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeat call throw.
        this.target = null;

        target.mContainer = null;
        target.recyclerView = null;
    }
}
