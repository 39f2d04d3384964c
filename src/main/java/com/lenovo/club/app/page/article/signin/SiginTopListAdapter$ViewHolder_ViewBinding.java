/*
 * Binds the five views of one sign-in rank row to its view holder's fields and clears them again
 * on unbind, which may be called only once.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;

public class SiginTopListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SiginTopListAdapter.ViewHolder target;

    public SiginTopListAdapter$ViewHolder_ViewBinding(SiginTopListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvUserName = Utils.findRequiredViewAsType(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        viewHolder.tvRankIndex = Utils.findRequiredViewAsType(view, R.id.tvRankIndex, "field 'tvRankIndex'", TextView.class);
        // The count field is bound to the tvDesc id, not to an id named after the field, so the
        // row layout must provide tvDesc.
        viewHolder.tvCount = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvCount'", TextView.class);
        viewHolder.ivToken = Utils.findRequiredViewAsType(view, R.id.ivToken, "field 'ivToken'", ImageView.class);
        // The avatar is the app's AvatarView, so the layout's iv_user_face element must be of that
        // type or the required type check fails.
        viewHolder.userFace = Utils.findRequiredViewAsType(view, R.id.iv_user_face, "field 'userFace'", AvatarView.class);
    }

    @Override
    public void unbind() {
        SiginTopListAdapter.ViewHolder viewHolder = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvUserName = null;
        viewHolder.tvRankIndex = null;
        viewHolder.tvCount = null;
        viewHolder.ivToken = null;
        viewHolder.userFace = null;
    }
}
