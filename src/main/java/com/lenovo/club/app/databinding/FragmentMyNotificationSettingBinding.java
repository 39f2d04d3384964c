/*
 * Binds fragment_my_notification_setting, whose root is a ConstraintLayout holding a LinearLayout,
 * two TextViews, a RecyclerView and a nested error layout. bind finds each child by ID in order
 * and throws, naming the first one absent. The error layout's view is not stored directly; it is
 * wrapped by LiveMerchandiseListErrorLayoutBinding.bind, so callers reach it through that nested
 * binding object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentMyNotificationSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding object rather than a View. It is built inside bind from the view
     * found under ll_list_error_layout.
     */
    @NonNull
    public final LiveMerchandiseListErrorLayoutBinding llListErrorLayout;

    @NonNull
    public final LinearLayout llTopContainer;

    /**
     * Only the widget is located here; no adapter or other setup is applied to it.
     */
    @NonNull
    public final RecyclerView rlNotificationSettingTypeList;

    @NonNull
    public final TextView tvNotificationTitle;

    @NonNull
    public final TextView tvTipContent;

    private FragmentMyNotificationSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LiveMerchandiseListErrorLayoutBinding llListErrorLayout,
            @NonNull LinearLayout llTopContainer,
            @NonNull RecyclerView rlNotificationSettingTypeList,
            @NonNull TextView tvNotificationTitle, @NonNull TextView tvTipContent) {
        this.rootView = rootView;
        this.llListErrorLayout = llListErrorLayout;
        this.llTopContainer = llTopContainer;
        this.rlNotificationSettingTypeList = rlNotificationSettingTypeList;
        this.tvNotificationTitle = tvNotificationTitle;
        this.tvTipContent = tvTipContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static FragmentMyNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root. Attaching is done
        // separately by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyNotificationSettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId: {
            id = R.id.ll_list_error_layout;
            // Looked up as a plain View, and only its presence is checked here; typing its
            // contents is left to the nested bind call.
            View llListErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (llListErrorLayout == null) {
                break missingId;
            }
            // The nested bind runs before ll_top_container is looked up, so any exception it
            // raises for its own contents surfaces ahead of a missing ID in this layout.
            LiveMerchandiseListErrorLayoutBinding binding_llListErrorLayout = LiveMerchandiseListErrorLayoutBinding.bind(llListErrorLayout);

            id = R.id.ll_top_container;
            LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.rl_notification_setting_type_list;
            RecyclerView rlNotificationSettingTypeList = ViewBindings.findChildViewById(rootView, id);
            if (rlNotificationSettingTypeList == null) {
                break missingId;
            }

            id = R.id.tv_notification_title;
            TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTitle == null) {
                break missingId;
            }

            id = R.id.tv_tip_content;
            TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipContent == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after every lookup, including the nested bind,
            // has succeeded.
            return new FragmentMyNotificationSettingBinding((ConstraintLayout) rootView,
                    binding_llListErrorLayout, llTopContainer, rlNotificationSettingTypeList,
                    tvNotificationTitle, tvTipContent);
        }
        // Converts the numeric ID of the first missing view into its package:type/entry name, e.g.
        // one ending in id/tv_tip_content when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a returned binding always has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
