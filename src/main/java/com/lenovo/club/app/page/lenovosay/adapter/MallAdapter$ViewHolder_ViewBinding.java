/*
 * Wires MallAdapter.ViewHolder to its layout. The constructor looks up four views in the source
 * view by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MallAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MallAdapter.ViewHolder target;

    public MallAdapter$ViewHolder_ViewBinding(MallAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails here instead of
        // leaving a null field.
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.iv_mall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'iv_mall'", ImageView.class);
        target.tv_mall_price = Utils.findRequiredViewAsType(source, R.id.tv_mall_price, "field 'tv_mall_price'", TextView.class);
        target.tv_mall_title = Utils.findRequiredViewAsType(source, R.id.tv_mall_title, "field 'tv_mall_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MallAdapter.ViewHolder target = this.target;
        // A second unbind throws; target is nulled first so this binding stops referencing the
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_delete = null;
        target.iv_mall = null;
        target.tv_mall_price = null;
        target.tv_mall_title = null;
    }
}
