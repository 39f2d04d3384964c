/*
 * Binds the dialog_seed_goods_list layout: a RelativeLayout root holding a close icon, a
 * RecyclerView and a title TextView. inflate inflates the layout unattached and passes the root to
 * bind. bind looks up the three children by id and throws a NullPointerException naming the first
 * one it cannot find; otherwise it builds the binding. The dialogContainer field is the root
 * itself, not a looked-up child.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSeedGoodsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView and as getRoot's result, since bind assigns the cast root to both.
     */
    @NonNull
    public final RelativeLayout dialogContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvSeedGoods;

    @NonNull
    public final TextView tvSeedGoodsListTitle;

    private DialogSeedGoodsListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialogContainer,
            @NonNull ImageView ivClose, @NonNull RecyclerView rvSeedGoods, @NonNull TextView tvSeedGoodsListTitle) {
        this.rootView = rootView;
        this.dialogContainer = dialogContainer;
        this.ivClose = ivClose;
        this.rvSeedGoods = rvSeedGoods;
        this.tvSeedGoodsListTitle = tvSeedGoodsListTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSeedGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSeedGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so bind gets the layout root; the parent is added to by hand
        // and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_seed_goods_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSeedGoodsListBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException even when all children exist.
            RelativeLayout dialogContainer = (RelativeLayout) rootView;

            // From here each null lookup breaks out with id set to the absent view. For example,
            // if iv_close is found but rv_seed_goods is not, the message names rv_seed_goods.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_seed_goods;
            RecyclerView rvSeedGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvSeedGoods == null) {
                break missingId;
            }

            id = R.id.tv_seed_goods_list_title;
            TextView tvSeedGoodsListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSeedGoodsListTitle == null) {
                break missingId;
            }

            return new DialogSeedGoodsListBinding((RelativeLayout) rootView, dialogContainer, ivClose, rvSeedGoods,
                    tvSeedGoodsListTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
