/*
 * Gives typed access to five child views of a list cell whose root is a RelativeLayout. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id in declaration order,
 * then either constructs the binding or throws a NullPointerException naming the first id it could
 * not find. Unlike bindings that also expose their root as a field, here the root is cast only
 * when the constructor is called.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ListCellCompareMallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout idHeadView;

    @NonNull
    public final ImageView idIvShadow;

    @NonNull
    public final LinearLayout idMoveLayout;

    @NonNull
    public final RelativeLayout rlMoveLayout;

    @NonNull
    public final TextView tvTitle;

    private ListCellCompareMallBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idHeadView,
            @NonNull ImageView idIvShadow, @NonNull LinearLayout idMoveLayout, @NonNull RelativeLayout rlMoveLayout,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.idHeadView = idHeadView;
        this.idIvShadow = idIvShadow;
        this.idMoveLayout = idMoveLayout;
        this.rlMoveLayout = rlMoveLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCellCompareMallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and the caller must add it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCellCompareMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the view is added at most once, by the branch below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.list_cell_compare_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCellCompareMallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // For example, if id_head_view and id_iv_shadow are found but id_move_layout is not, the
        // break leaves id at R.id.id_move_layout, and rl_move_layout and tv_title are never
        // searched.
        missingId: {
            id = R.id.id_head_view;
            RelativeLayout idHeadView = ViewBindings.findChildViewById(rootView, id);
            if (idHeadView == null) {
                break missingId;
            }

            id = R.id.id_iv_shadow;
            ImageView idIvShadow = ViewBindings.findChildViewById(rootView, id);
            if (idIvShadow == null) {
                break missingId;
            }

            id = R.id.id_move_layout;
            LinearLayout idMoveLayout = ViewBindings.findChildViewById(rootView, id);
            if (idMoveLayout == null) {
                break missingId;
            }

            id = R.id.rl_move_layout;
            RelativeLayout rlMoveLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlMoveLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a missing child is reported
            // before a root of the wrong type could raise ClassCastException.
            return new ListCellCompareMallBinding((RelativeLayout) rootView, idHeadView, idIvShadow, idMoveLayout,
                    rlMoveLayout, tvTitle);
        }
        // Turns the id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
