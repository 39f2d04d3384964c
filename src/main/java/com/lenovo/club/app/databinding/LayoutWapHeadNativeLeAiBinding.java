/*
 * Gives typed references to the views of a header layout whose root is a LinearLayout, so callers
 * avoid repeated id lookups. Both inflate overloads end in bind. bind casts the root, looks up
 * five ImageView children by id in a fixed order, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The private constructor only stores
 * what bind resolved. Because the root also fills headCommonLayout, getRoot and that field return
 * the same object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutWapHeadNativeLeAiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind fills it by casting the root, not by searching for a
     * child.
     */
    @NonNull
    public final LinearLayout headCommonLayout;

    @NonNull
    public final ImageView ivAiCall;

    @NonNull
    public final ImageView ivAiMore;

    @NonNull
    public final ImageView ivAiMute;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNativeLeAiLogo;

    /**
     * Private, so instances come only from bind, and inflate goes through bind too; arguments are
     * positional and must follow the field order.
     */
    private LayoutWapHeadNativeLeAiBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headCommonLayout,
            @NonNull ImageView ivAiCall,
            @NonNull ImageView ivAiMore,
            @NonNull ImageView ivAiMute,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivNativeLeAiLogo) {
        this.rootView = rootView;
        this.headCommonLayout = headCommonLayout;
        this.ivAiCall = ivAiCall;
        this.ivAiMore = ivAiMore;
        this.ivAiMute = ivAiMute;
        this.ivBack = ivBack;
        this.ivNativeLeAiLogo = ivNativeLeAiLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWapHeadNativeLeAiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is left detached,
        // so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWapHeadNativeLeAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but forcing attachToRoot to false lets the inflater use the parent for
        // layout params without adding the view, so the view is added once, only in the branch
        // below.
        View root = inflater.inflate(R.layout.layout_wap_head_native_le_ai, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWapHeadNativeLeAiBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        LinearLayout headCommonLayout = (LinearLayout) rootView;

        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the
        // exception. For example, if iv_ai_call and iv_ai_more are found but iv_ai_mute is not, id
        // is left at R.id.iv_ai_mute and iv_back and iv_native_le_ai_logo are never searched.
        missingId: {
            id = R.id.iv_ai_call;
            ImageView ivAiCall = ViewBindings.findChildViewById(rootView, id);
            if (ivAiCall == null) {
                break missingId;
            }

            id = R.id.iv_ai_more;
            ImageView ivAiMore = ViewBindings.findChildViewById(rootView, id);
            if (ivAiMore == null) {
                break missingId;
            }

            id = R.id.iv_ai_mute;
            ImageView ivAiMute = ViewBindings.findChildViewById(rootView, id);
            if (ivAiMute == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_native_le_ai_logo;
            ImageView ivNativeLeAiLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivNativeLeAiLogo == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new LayoutWapHeadNativeLeAiBinding((LinearLayout) rootView, headCommonLayout, ivAiCall, ivAiMore,
                    ivAiMute, ivBack, ivNativeLeAiLogo);
        }
        // Converts the int id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
