/*
 * Binds a layout with a ConstraintLayout root to typed fields: a ConstraintLayout, three
 * app-specific views, an error layout, a loading frame, and two pairs of a plain View and a
 * TextView. Both inflate overloads feed bind, which looks up each child by id, reuses the root as
 * srlRefresh, and passes everything to the private constructor. The first missing child ends bind
 * with a NullPointerException naming its id, so a returned binding has every field set. getRoot
 * and srlRefresh return the same object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.customize.view.PrivateBaiduImgHandleView;
import com.lenovo.club.app.page.customize.view.PrivateBaiduImgToImgView;
import com.lenovo.club.app.page.customize.view.PrivateBaiduTextToImgView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPrivateBaiduaiLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it is given to ConstraintLayout, so the root
     * must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout baiduAiCreateLayout;

    @NonNull
    public final EmptyLayout baiduAiError;

    @NonNull
    public final PrivateBaiduImgHandleView baiduAiHandleLayout;

    @NonNull
    public final PrivateBaiduImgToImgView baiduAiImageImageLayout;

    @NonNull
    public final FrameLayout baiduAiLoading;

    @NonNull
    public final PrivateBaiduTextToImgView baiduAiTextImageLayout;

    /**
     * Despite its name, this is the same object as rootView; bind assigns the cast root to it.
     */
    @NonNull
    public final ConstraintLayout srlRefresh;

    /**
     * Typed as a plain View, so a view of any class under tab_img_img_tag satisfies the lookup.
     */
    @NonNull
    public final View tabImgImgTag;

    @NonNull
    public final TextView tabImgImgTv;

    @NonNull
    public final View tabTextImgTag;

    @NonNull
    public final TextView tabTextImgTv;

    /**
     * Private, so only bind creates instances, passing the root as both rootView and srlRefresh.
     */
    private FragmentPrivateBaiduaiLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout baiduAiCreateLayout, @NonNull EmptyLayout baiduAiError,
            @NonNull PrivateBaiduImgHandleView baiduAiHandleLayout,
            @NonNull PrivateBaiduImgToImgView baiduAiImageImageLayout, @NonNull FrameLayout baiduAiLoading,
            @NonNull PrivateBaiduTextToImgView baiduAiTextImageLayout, @NonNull ConstraintLayout srlRefresh,
            @NonNull View tabImgImgTag, @NonNull TextView tabImgImgTv, @NonNull View tabTextImgTag,
            @NonNull TextView tabTextImgTv) {
        this.rootView = rootView;
        this.baiduAiCreateLayout = baiduAiCreateLayout;
        this.baiduAiError = baiduAiError;
        this.baiduAiHandleLayout = baiduAiHandleLayout;
        this.baiduAiImageImageLayout = baiduAiImageImageLayout;
        this.baiduAiLoading = baiduAiLoading;
        this.baiduAiTextImageLayout = baiduAiTextImageLayout;
        this.srlRefresh = srlRefresh;
        this.tabImgImgTag = tabImgImgTag;
        this.tabImgImgTv = tabImgImgTv;
        this.tabTextImgTag = tabTextImgTag;
        this.tabTextImgTv = tabTextImgTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and gets no container layout params.
     */
    @NonNull
    public static FragmentPrivateBaiduaiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateBaiduaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout's own root is returned and bound. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_private_baiduai_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivateBaiduaiLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A break skips the return and reaches the throw below. Example: a layout lacking only the
        // third child breaks at the third check with id set to that child's id, and the later
        // lookups never run.
        missingId: {
            id = R.id.baidu_ai_create_layout;
            ConstraintLayout baiduAiCreateLayout = ViewBindings.findChildViewById(rootView, id);
            if (baiduAiCreateLayout == null) {
                break missingId;
            }

            id = R.id.baidu_ai_error;
            EmptyLayout baiduAiError = ViewBindings.findChildViewById(rootView, id);
            if (baiduAiError == null) {
                break missingId;
            }

            id = R.id.baidu_ai_handle_layout;
            // findChildViewById is generic, so this assignment casts to the app-specific view
            // type. A view of another class under this id throws ClassCastException rather than
            // breaking out.
            PrivateBaiduImgHandleView baiduAiHandleLayout = ViewBindings.findChildViewById(rootView, id);
            if (baiduAiHandleLayout == null) {
                break missingId;
            }

            id = R.id.baidu_ai_image_image_layout;
            PrivateBaiduImgToImgView baiduAiImageImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (baiduAiImageImageLayout == null) {
                break missingId;
            }

            id = R.id.baidu_ai_loading;
            FrameLayout baiduAiLoading = ViewBindings.findChildViewById(rootView, id);
            if (baiduAiLoading == null) {
                break missingId;
            }

            id = R.id.baidu_ai_text_image_layout;
            PrivateBaiduTextToImgView baiduAiTextImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (baiduAiTextImageLayout == null) {
                break missingId;
            }

            // findChildViewById skips the root, so the root's own role is taken by a cast, which
            // never breaks out. A root of another type fails here with ClassCastException instead.
            ConstraintLayout srlRefresh = (ConstraintLayout) rootView;

            id = R.id.tab_img_img_tag;
            View tabImgImgTag = ViewBindings.findChildViewById(rootView, id);
            if (tabImgImgTag == null) {
                break missingId;
            }

            id = R.id.tab_img_img_tv;
            TextView tabImgImgTv = ViewBindings.findChildViewById(rootView, id);
            if (tabImgImgTv == null) {
                break missingId;
            }

            id = R.id.tab_text_img_tag;
            View tabTextImgTag = ViewBindings.findChildViewById(rootView, id);
            if (tabTextImgTag == null) {
                break missingId;
            }

            id = R.id.tab_text_img_tv;
            TextView tabTextImgTv = ViewBindings.findChildViewById(rootView, id);
            if (tabTextImgTv == null) {
                break missingId;
            }

            // The root appears twice in this call, once as rootView and once as srlRefresh, so
            // both fields share one object.
            return new FragmentPrivateBaiduaiLayoutBinding((ConstraintLayout) rootView, baiduAiCreateLayout,
                    baiduAiError, baiduAiHandleLayout, baiduAiImageImageLayout, baiduAiLoading, baiduAiTextImageLayout,
                    srlRefresh, tabImgImgTag, tabImgImgTv, tabTextImgTag, tabTextImgTv);
        }
        // The id is resolved to its full package:type/entry name only on this failure path, so the
        // message shows the readable name of the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
