/*
 * Maps the views of an address module, whose root is a ConstraintLayout, to typed fields: several
 * ConstraintLayout blocks, a LinearLayout tag group, and the text and arrow views inside them.
 * bind first casts the root, which fills both rootView and clAddressView. It then looks up 17
 * children in declaration order, stopping at the first one missing and throwing a
 * NullPointerException with that id's resource name. Only bind creates instances, because the
 * constructor is private and takes every view already resolved. Both inflate overloads build the
 * view tree and hand it to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, not a child: bind fills it by casting rootView, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clAddressView;

    @NonNull
    public final ConstraintLayout clNormalAddress;

    @NonNull
    public final ConstraintLayout clOmoAddress;

    @NonNull
    public final ConstraintLayout clOmoName;

    @NonNull
    public final ConstraintLayout clRightAreaContainer;

    @NonNull
    public final LinearLayout llTagGroup;

    /**
     * Declared as an ImageView despite its tv prefix, like tvOmoAddressArrow and tvOmoNameArrow,
     * so callers must use image methods on it, not text ones.
     */
    @NonNull
    public final ImageView tvAddressArrow;

    @NonNull
    public final TextView tvAddressContent;

    @NonNull
    public final TextView tvAddressTime;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final ImageView tvOmoAddressArrow;

    @NonNull
    public final TextView tvOmoAddressContent;

    @NonNull
    public final TextView tvOmoAddressDetail;

    @NonNull
    public final TextView tvOmoAddressDistance;

    @NonNull
    public final TextView tvOmoAddressTime;

    @NonNull
    public final ImageView tvOmoNameArrow;

    @NonNull
    public final TextView tvOmoNameContent;

    @NonNull
    public final TextView tvOmoNameTime;

    /**
     * All parameters are positional and many share a type. Swapping two TextView or
     * ConstraintLayout arguments here or in bind still compiles but wires the wrong views, so the
     * order must match the assignments below and the call in bind.
     */
    private ModuleGoodsAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddressView,
            @NonNull ConstraintLayout clNormalAddress,
            @NonNull ConstraintLayout clOmoAddress,
            @NonNull ConstraintLayout clOmoName,
            @NonNull ConstraintLayout clRightAreaContainer,
            @NonNull LinearLayout llTagGroup,
            @NonNull ImageView tvAddressArrow,
            @NonNull TextView tvAddressContent,
            @NonNull TextView tvAddressTime,
            @NonNull TextView tvAddressTitle,
            @NonNull ImageView tvOmoAddressArrow,
            @NonNull TextView tvOmoAddressContent,
            @NonNull TextView tvOmoAddressDetail,
            @NonNull TextView tvOmoAddressDistance,
            @NonNull TextView tvOmoAddressTime,
            @NonNull ImageView tvOmoNameArrow,
            @NonNull TextView tvOmoNameContent,
            @NonNull TextView tvOmoNameTime) {
        this.rootView = rootView;
        this.clAddressView = clAddressView;
        this.clNormalAddress = clNormalAddress;
        this.clOmoAddress = clOmoAddress;
        this.clOmoName = clOmoName;
        this.clRightAreaContainer = clRightAreaContainer;
        this.llTagGroup = llTagGroup;
        this.tvAddressArrow = tvAddressArrow;
        this.tvAddressContent = tvAddressContent;
        this.tvAddressTime = tvAddressTime;
        this.tvAddressTitle = tvAddressTitle;
        this.tvOmoAddressArrow = tvOmoAddressArrow;
        this.tvOmoAddressContent = tvOmoAddressContent;
        this.tvOmoAddressDetail = tvOmoAddressDetail;
        this.tvOmoAddressDistance = tvOmoAddressDistance;
        this.tvOmoAddressTime = tvOmoAddressTime;
        this.tvOmoNameArrow = tvOmoNameArrow;
        this.tvOmoNameContent = tvOmoNameContent;
        this.tvOmoNameTime = tvOmoNameTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is built without parent layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGoodsAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent while keeping attachToRoot false lets the inflater create matching
        // layout params while the add stays under this method's control.
        View root = inflater.inflate(R.layout.module_goods_address, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGoodsAddressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        ConstraintLayout clAddressView = (ConstraintLayout) rootView;

        // Updated before each search so that, after a break, it identifies the view that was
        // absent. The root cast just above has already run, so a root that is not a
        // ConstraintLayout fails with ClassCastException before any child is checked.
        int id;
        // Each lookup that returns null breaks out of this block, skips the constructor and jumps
        // to the exception below. For example, if everything up to tv_address_title is found but
        // tv_omo_address_arrow is missing, id is left at R.id.tv_omo_address_arrow and the six
        // lookups after it never run.
        missingId: {
            id = R.id.cl_normal_address;
            ConstraintLayout clNormalAddress = ViewBindings.findChildViewById(rootView, id);
            if (clNormalAddress == null) {
                break missingId;
            }

            id = R.id.cl_omo_address;
            ConstraintLayout clOmoAddress = ViewBindings.findChildViewById(rootView, id);
            if (clOmoAddress == null) {
                break missingId;
            }

            id = R.id.cl_omo_name;
            ConstraintLayout clOmoName = ViewBindings.findChildViewById(rootView, id);
            if (clOmoName == null) {
                break missingId;
            }

            id = R.id.cl_right_area_container;
            ConstraintLayout clRightAreaContainer = ViewBindings.findChildViewById(rootView, id);
            if (clRightAreaContainer == null) {
                break missingId;
            }

            id = R.id.ll_tag_group;
            LinearLayout llTagGroup = ViewBindings.findChildViewById(rootView, id);
            if (llTagGroup == null) {
                break missingId;
            }

            // This ImageView is looked up under a tv-prefixed id; the declared type decides what
            // ViewBindings casts it to, so a layout that used a TextView here would fail at
            // runtime.
            id = R.id.tv_address_arrow;
            ImageView tvAddressArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressArrow == null) {
                break missingId;
            }

            id = R.id.tv_address_content;
            TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressContent == null) {
                break missingId;
            }

            id = R.id.tv_address_time;
            TextView tvAddressTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTime == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_omo_address_arrow;
            ImageView tvOmoAddressArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoAddressArrow == null) {
                break missingId;
            }

            id = R.id.tv_omo_address_content;
            TextView tvOmoAddressContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoAddressContent == null) {
                break missingId;
            }

            id = R.id.tv_omo_address_detail;
            TextView tvOmoAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_omo_address_distance;
            TextView tvOmoAddressDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoAddressDistance == null) {
                break missingId;
            }

            id = R.id.tv_omo_address_time;
            TextView tvOmoAddressTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoAddressTime == null) {
                break missingId;
            }

            id = R.id.tv_omo_name_arrow;
            ImageView tvOmoNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoNameArrow == null) {
                break missingId;
            }

            id = R.id.tv_omo_name_content;
            TextView tvOmoNameContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoNameContent == null) {
                break missingId;
            }

            id = R.id.tv_omo_name_time;
            TextView tvOmoNameTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoNameTime == null) {
                break missingId;
            }

            // Reached only after all 17 lookups return views. rootView and clAddressView are
            // passed as the same object.
            return new ModuleGoodsAddressBinding((ConstraintLayout) rootView, clAddressView, clNormalAddress,
                    clOmoAddress, clOmoName, clRightAreaContainer, llTagGroup, tvAddressArrow, tvAddressContent,
                    tvAddressTime, tvAddressTitle, tvOmoAddressArrow, tvOmoAddressContent, tvOmoAddressDetail,
                    tvOmoAddressDistance, tvOmoAddressTime, tvOmoNameArrow, tvOmoNameContent, tvOmoNameTime);
        }
        // Converts the numeric id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
