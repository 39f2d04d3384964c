/*
 * Binds the dialog_ai_price_detail layout to typed fields: an EmptyLayout, an ImageView, a
 * RecyclerView and four TextViews, under a ConstraintLayout root. inflate creates the view tree
 * and can attach it to a parent before delegating to bind. bind checks each id in field order and
 * constructs the binding only when all are present. When one is absent, it throws a
 * NullPointerException naming that id. All fields are final and set once, by the private
 * constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiPriceDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is guaranteed non-null, because construction happens only after all
     * seven lookups succeed.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final RecyclerView rvPriceList;

    @NonNull
    public final TextView tvBottomBtn;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceCheap;

    @NonNull
    public final TextView tvTopTitle;

    private DialogAiPriceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout,
                                       @NonNull ImageView ivTopClose, @NonNull RecyclerView rvPriceList, @NonNull TextView tvBottomBtn,
                                       @NonNull TextView tvPrice, @NonNull TextView tvPriceCheap, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.ivTopClose = ivTopClose;
        this.rvPriceList = rvPriceList;
        this.tvBottomBtn = tvBottomBtn;
        this.tvPrice = tvPrice;
        this.tvPriceCheap = tvPriceCheap;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root element's layout_ attributes
        // are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiPriceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating against the parent without attaching lets it create matching layout params;
        // attaching follows only if requested.
        View root = inflater.inflate(R.layout.dialog_ai_price_detail, parent, false);
        // A true flag requires parent to be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiPriceDetailBinding bind(@NonNull View rootView) {
        // Each break leaves the block with the id of the first missing view.
        int id;
        // Lookups run top to bottom. If the first three views are found but tv_bottom_btn is not,
        // the break exits with id equal to R.id.tv_bottom_btn, and the last three ids go
        // unchecked.
        missingId: {
            id = R.id.error_layout;
            // A view with this id that is not an EmptyLayout fails with ClassCastException at this
            // assignment instead of triggering the break.
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.rv_price_list;
            RecyclerView rvPriceList = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceList == null) {
                break missingId;
            }

            id = R.id.tv_bottom_btn;
            TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomBtn == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_cheap;
            TextView tvPriceCheap = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceCheap == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // Only reached with all seven views found; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new DialogAiPriceDetailBinding((ConstraintLayout) rootView, errorLayout, ivTopClose, rvPriceList,
                    tvBottomBtn, tvPrice, tvPriceCheap, tvTopTitle);
        }
        // Converts id into its full resource name so the message identifies exactly which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
