/*
 * Binds the item_logistics layout to one object with typed references to its ConstraintLayout root
 * and eight children: a background View, a dot image and six TextViews. inflate creates the tree
 * and delegates to bind. bind looks the children up in a fixed order and throws, naming the first
 * missing id, unless all eight are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemLogisticsBinding implements ViewBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final ImageView imgDot;
    /**
     * Returned by getRoot as ConstraintLayout; bind casts the passed root to this type only after
     * all children are found.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAcceptStation;
    @NonNull
    public final TextView tvAcceptTime;
    @NonNull
    public final TextView tvAnchor;
    @NonNull
    public final TextView tvBottomLine;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopLine;

    private ItemLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull ImageView imgDot, @NonNull TextView tvAcceptStation, @NonNull TextView tvAcceptTime,
            @NonNull TextView tvAnchor, @NonNull TextView tvBottomLine, @NonNull TextView tvTitle,
            @NonNull TextView tvTopLine) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imgDot = imgDot;
        this.tvAcceptStation = tvAcceptStation;
        this.tvAcceptTime = tvAcceptTime;
        this.tvAnchor = tvAnchor;
        this.tvBottomLine = tvBottomLine;
        this.tvTitle = tvTitle;
        this.tvTopLine = tvTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the layout root is returned; the parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.item_logistics, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogisticsBinding bind(@NonNull View rootView) {
        // i tracks the id under lookup, so a failure reports exactly the view that was absent.
        int i = R.id.bg_view;
        View bgView = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView != null) {
            // The ids from here on use camelCase names, unlike bg_view. Lookups must use each name
            // exactly as the layout declares it.
            i = R.id.imgDot;
            ImageView imgDot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDot);
            if (imgDot != null) {
                i = R.id.tvAcceptStation;
                TextView tvAcceptStation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAcceptStation);
                if (tvAcceptStation != null) {
                    i = R.id.tvAcceptTime;
                    TextView tvAcceptTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAcceptTime);
                    if (tvAcceptTime != null) {
                        i = R.id.tvAnchor;
                        TextView tvAnchor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAnchor);
                        if (tvAnchor != null) {
                            i = R.id.tvBottomLine;
                            TextView tvBottomLine = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBottomLine);
                            if (tvBottomLine != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    i = R.id.tvTopLine;
                                    TextView tvTopLine = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTopLine);
                                    if (tvTopLine != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new ItemLogisticsBinding((ConstraintLayout) rootView, bgView,
                                                imgDot, tvAcceptStation, tvAcceptTime, tvAnchor, tvBottomLine,
                                                tvTitle, tvTopLine);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bg_view, imgDot, tvAcceptStation and tvAcceptTime are found but tvAnchor is
        // not, i holds R.id.tvAnchor and the message names it. The remaining three ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(i);
        // Signals a layout that does not match this binding, instead of returning a binding with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
