/*
 * Binds the dialog_wap_cotent_share layout to typed fields, so callers reach its views without
 * their own findViewById calls. Either inflate overload builds the view tree and hands it to bind,
 * or a caller passes an existing tree straight to bind. bind looks up the 22 child views one by
 * one in a fixed order, and it calls the private constructor only when every one is found. The
 * first absent id ends the lookup and raises an exception naming it. Instances hold only these
 * final references, so the views they point to are shared with whoever owns the tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 */
public final class DialogWapCotentShareBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; it is private because getRoot exposes it
     * with the narrower type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field from here down is assigned once in the constructor from the lookup of the
     * matching id in bind, so none is null on a built instance. The references are final, but the
     * views themselves stay mutable and are shared with the layout.
     */
    @NonNull
    public final FrameLayout dialogViewContainer;

    @NonNull
    public final LinearLayout llViewShare;

    @NonNull
    public final LinearLayout llViewShare2;

    @NonNull
    public final LinearLayout lyCopyLink;

    @NonNull
    public final LinearLayout lyCopyPassword;

    @NonNull
    public final LinearLayout lyEmpty;

    @NonNull
    public final LinearLayout lyEmpty2;

    @NonNull
    public final LinearLayout lySharePoster;

    @NonNull
    public final LinearLayout lyShareQq;

    @NonNull
    public final LinearLayout lyShareSinaWeibo;

    @NonNull
    public final LinearLayout lyShareWeichat;

    @NonNull
    public final LinearLayout lyShareWeichatCircle;

    @NonNull
    public final ImageView shareDialogBg;

    @NonNull
    public final LinearLayout shareDialogC2c;

    @NonNull
    public final TextView shareDialogCash;

    @NonNull
    public final LinearLayout shareDialogCashLayout;

    @NonNull
    public final ImageView shareDialogClose;

    @NonNull
    public final TextView shareDialogDesc;

    @NonNull
    public final TextView shareDialogDescTime;

    @NonNull
    public final TextView shareDialogRightsPoint;

    @NonNull
    public final LinearLayout shareDialogRightsPointLayout;

    @NonNull
    public final TextView shareDialogTitle;

    /**
     * Private, so bind is the only way to get an instance, and every instance holds all 22 views
     * found under the same root.
     */
    private DialogWapCotentShareBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout dialogViewContainer,
            @NonNull LinearLayout llViewShare, @NonNull LinearLayout llViewShare2,
            @NonNull LinearLayout lyCopyLink, @NonNull LinearLayout lyCopyPassword,
            @NonNull LinearLayout lyEmpty, @NonNull LinearLayout lyEmpty2,
            @NonNull LinearLayout lySharePoster, @NonNull LinearLayout lyShareQq,
            @NonNull LinearLayout lyShareSinaWeibo, @NonNull LinearLayout lyShareWeichat,
            @NonNull LinearLayout lyShareWeichatCircle, @NonNull ImageView shareDialogBg,
            @NonNull LinearLayout shareDialogC2c, @NonNull TextView shareDialogCash,
            @NonNull LinearLayout shareDialogCashLayout, @NonNull ImageView shareDialogClose,
            @NonNull TextView shareDialogDesc, @NonNull TextView shareDialogDescTime,
            @NonNull TextView shareDialogRightsPoint, @NonNull LinearLayout shareDialogRightsPointLayout,
            @NonNull TextView shareDialogTitle) {
        this.rootView = rootView;
        this.dialogViewContainer = dialogViewContainer;
        this.llViewShare = llViewShare;
        this.llViewShare2 = llViewShare2;
        this.lyCopyLink = lyCopyLink;
        this.lyCopyPassword = lyCopyPassword;
        this.lyEmpty = lyEmpty;
        this.lyEmpty2 = lyEmpty2;
        this.lySharePoster = lySharePoster;
        this.lyShareQq = lyShareQq;
        this.lyShareSinaWeibo = lyShareSinaWeibo;
        this.lyShareWeichat = lyShareWeichat;
        this.lyShareWeichatCircle = lyShareWeichatCircle;
        this.shareDialogBg = shareDialogBg;
        this.shareDialogC2c = shareDialogC2c;
        this.shareDialogCash = shareDialogCash;
        this.shareDialogCashLayout = shareDialogCashLayout;
        this.shareDialogClose = shareDialogClose;
        this.shareDialogDesc = shareDialogDesc;
        this.shareDialogDescTime = shareDialogDescTime;
        this.shareDialogRightsPoint = shareDialogRightsPoint;
        this.shareDialogRightsPointLayout = shareDialogRightsPointLayout;
        this.shareDialogTitle = shareDialogTitle;
    }

    /**
     * Returns the same root on every call, typed as RelativeLayout rather than View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root get no LayoutParams, and
     * the caller must supply them when adding the view.
     */
    @NonNull
    public static DialogWapCotentShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWapCotentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false. The inflater still builds LayoutParams
        // from the parent, but it returns the inflated root instead of the parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.dialog_wap_cotent_share, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it; the
        // root is added with the LayoutParams built above.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree built from this layout, not only one from inflate. rootView must be a
     * RelativeLayout holding all 22 ids below it.
     */
    @NonNull
    public static DialogWapCotentShareBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the constructor and falling
        // through to the throw. Because lookups run top to bottom, only the first absent id is
        // reported even when several are absent.
        missingId: {
            id = R.id.dialog_view_container;
            // findChildViewById searches the views below rootView. The result is assigned to
            // FrameLayout without a check, so a view of another type carrying this id fails with
            // ClassCastException rather than reaching the break.
            FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogViewContainer == null) {
                break missingId;
            }

            id = R.id.ll_view_share;
            LinearLayout llViewShare = ViewBindings.findChildViewById(rootView, id);
            if (llViewShare == null) {
                break missingId;
            }

            id = R.id.ll_view_share2;
            LinearLayout llViewShare2 = ViewBindings.findChildViewById(rootView, id);
            if (llViewShare2 == null) {
                break missingId;
            }

            id = R.id.ly_copy_link;
            LinearLayout lyCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (lyCopyLink == null) {
                break missingId;
            }

            id = R.id.ly_copy_password;
            LinearLayout lyCopyPassword = ViewBindings.findChildViewById(rootView, id);
            if (lyCopyPassword == null) {
                break missingId;
            }

            id = R.id.ly_empty;
            LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lyEmpty == null) {
                break missingId;
            }

            id = R.id.ly_empty2;
            LinearLayout lyEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (lyEmpty2 == null) {
                break missingId;
            }

            id = R.id.ly_share_poster;
            LinearLayout lySharePoster = ViewBindings.findChildViewById(rootView, id);
            if (lySharePoster == null) {
                break missingId;
            }

            id = R.id.ly_share_qq;
            LinearLayout lyShareQq = ViewBindings.findChildViewById(rootView, id);
            if (lyShareQq == null) {
                break missingId;
            }

            id = R.id.ly_share_sina_weibo;
            LinearLayout lyShareSinaWeibo = ViewBindings.findChildViewById(rootView, id);
            if (lyShareSinaWeibo == null) {
                break missingId;
            }

            id = R.id.ly_share_weichat;
            LinearLayout lyShareWeichat = ViewBindings.findChildViewById(rootView, id);
            if (lyShareWeichat == null) {
                break missingId;
            }

            id = R.id.ly_share_weichat_circle;
            LinearLayout lyShareWeichatCircle = ViewBindings.findChildViewById(rootView, id);
            if (lyShareWeichatCircle == null) {
                break missingId;
            }

            id = R.id.share_dialog_bg;
            ImageView shareDialogBg = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogBg == null) {
                break missingId;
            }

            id = R.id.share_dialog_c2c;
            LinearLayout shareDialogC2c = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogC2c == null) {
                break missingId;
            }

            id = R.id.share_dialog_cash;
            TextView shareDialogCash = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogCash == null) {
                break missingId;
            }

            id = R.id.share_dialog_cash_layout;
            LinearLayout shareDialogCashLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogCashLayout == null) {
                break missingId;
            }

            id = R.id.share_dialog_close;
            ImageView shareDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogClose == null) {
                break missingId;
            }

            id = R.id.share_dialog_desc;
            TextView shareDialogDesc = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogDesc == null) {
                break missingId;
            }

            id = R.id.share_dialog_desc_time;
            TextView shareDialogDescTime = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogDescTime == null) {
                break missingId;
            }

            id = R.id.share_dialog_rights_point;
            TextView shareDialogRightsPoint = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogRightsPoint == null) {
                break missingId;
            }

            id = R.id.share_dialog_rights_point_layout;
            LinearLayout shareDialogRightsPointLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogRightsPointLayout == null) {
                break missingId;
            }

            id = R.id.share_dialog_title;
            TextView shareDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareDialogTitle == null) {
                break missingId;
            }

            // All lookups succeeded; the cast of rootView throws ClassCastException if the tree's
            // root is not a RelativeLayout.
            return new DialogWapCotentShareBinding((RelativeLayout) rootView, dialogViewContainer, llViewShare,
                    llViewShare2, lyCopyLink, lyCopyPassword, lyEmpty, lyEmpty2, lySharePoster, lyShareQq,
                    lyShareSinaWeibo, lyShareWeichat, lyShareWeichatCircle, shareDialogBg, shareDialogC2c,
                    shareDialogCash, shareDialogCashLayout, shareDialogClose, shareDialogDesc, shareDialogDescTime,
                    shareDialogRightsPoint, shareDialogRightsPointLayout, shareDialogTitle);
        }
        // For example, if ll_view_share is absent, the block breaks with id equal to
        // R.id.ll_view_share, and getResourceName yields a package:id/ll_view_share style name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
