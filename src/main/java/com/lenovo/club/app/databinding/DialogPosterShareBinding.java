/*
 * Wraps the dialog_poster_share layout: a poster card showing a goods image, tag, QR code, title,
 * description and prices, a row of save and three share actions, and a close icon, all under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind runs seventeen child
 * lookups in a fixed order and builds the instance only when every one succeeds; otherwise it
 * throws a NullPointerException naming the first missing ID. The root RelativeLayout is stored
 * twice: in the public rootView field and in the private root field returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogPosterShareBinding implements ViewBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGoodsImage;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llPoster;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout lySave;

    @NonNull
    public final LinearLayout lyShareSinaWeibo;

    @NonNull
    public final LinearLayout lyShareWeichat;

    @NonNull
    public final LinearLayout lyShareWeichatCircle;

    /**
     * androidx CardView found by the poster_container ID; a view of another type with that ID
     * makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final CardView posterContainer;

    /**
     * Not found by ID: bind passes the root itself, so this is the same instance that getRoot
     * returns, not a child of it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Backs getRoot; same object as the public rootView.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView tvGoodsDesc;

    @NonNull
    public final TextView tvGoodsOriginPrice;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final TextView tvPriceDes;

    /**
     * root is the first parameter and rootView the fourteenth; bind passes the same RelativeLayout
     * to both, so swapping or reordering parameters here would silently mismatch fields.
     */
    private DialogPosterShareBinding(@NonNull RelativeLayout root, @NonNull ImageView ivClose, @NonNull ImageView ivGoodsImage, @NonNull ImageView ivQrcode, @NonNull ImageView ivTag, @NonNull LinearLayout llBottom, @NonNull LinearLayout llPoster, @NonNull LinearLayout llPrice, @NonNull LinearLayout lySave, @NonNull LinearLayout lyShareSinaWeibo, @NonNull LinearLayout lyShareWeichat, @NonNull LinearLayout lyShareWeichatCircle, @NonNull CardView posterContainer, @NonNull RelativeLayout rootView, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsOriginPrice, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle, @NonNull TextView tvPriceDes) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivGoodsImage = ivGoodsImage;
        this.ivQrcode = ivQrcode;
        this.ivTag = ivTag;
        this.llBottom = llBottom;
        this.llPoster = llPoster;
        this.llPrice = llPrice;
        this.lySave = lySave;
        this.lyShareSinaWeibo = lyShareSinaWeibo;
        this.lyShareWeichat = lyShareWeichat;
        this.lyShareWeichatCircle = lyShareWeichatCircle;
        this.posterContainer = posterContainer;
        this.rootView = rootView;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsOriginPrice = tvGoodsOriginPrice;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvPriceDes = tvPriceDes;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the private root, which equals rootView.
        return this.root;
    }

    @NonNull
    public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without parent or attaching, so the root gets no parent layout params and must
        // be placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent, when present, only supplies layout params.
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_poster_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPosterShareBinding bind(@NonNull View rootView) {
        // Lookups run from iv_close through poster_container, then tv_goods_desc to tv_price_des,
        // with id reassigned before each. If ll_price is missing, the first six lookups succeed,
        // id is R.id.ll_price when the nesting falls through, and no later ID such as ly_save is
        // checked or reported.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.iv_goods_image;
            ImageView ivGoodsImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_goods_image);
            if (ivGoodsImage != null) {
                id = R.id.iv_qrcode;
                ImageView ivQrcode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_qrcode);
                if (ivQrcode != null) {
                    id = R.id.iv_tag;
                    ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tag);
                    if (ivTag != null) {
                        id = R.id.ll_bottom;
                        LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
                        if (llBottom != null) {
                            id = R.id.ll_poster;
                            LinearLayout llPoster = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_poster);
                            if (llPoster != null) {
                                id = R.id.ll_price;
                                LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_price);
                                if (llPrice != null) {
                                    id = R.id.ly_save;
                                    LinearLayout lySave = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_save);
                                    if (lySave != null) {
                                        id = R.id.ly_share_sina_weibo;
                                        LinearLayout lyShareSinaWeibo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_share_sina_weibo);
                                        if (lyShareSinaWeibo != null) {
                                            id = R.id.ly_share_weichat;
                                            LinearLayout lyShareWeichat = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_share_weichat);
                                            if (lyShareWeichat != null) {
                                                id = R.id.ly_share_weichat_circle;
                                                LinearLayout lyShareWeichatCircle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_share_weichat_circle);
                                                if (lyShareWeichatCircle != null) {
                                                    id = R.id.poster_container;
                                                    // Last lookup before the root cast; the earlier
                                                    // eleven must all have succeeded to get here.
                                                    CardView posterContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.poster_container);
                                                    if (posterContainer != null) {
                                                        // The root is cast after twelve children are found
                                                        // but before the five text views are checked, so a
                                                        // root that is not a RelativeLayout throws
                                                        // ClassCastException even if a later text view is
                                                        // also missing.
                                                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                        id = R.id.tv_goods_desc;
                                                        TextView tvGoodsDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_goods_desc);
                                                        if (tvGoodsDesc != null) {
                                                            id = R.id.tv_goods_origin_price;
                                                            TextView tvGoodsOriginPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_goods_origin_price);
                                                            if (tvGoodsOriginPrice != null) {
                                                                id = R.id.tv_goods_price;
                                                                TextView tvGoodsPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_goods_price);
                                                                if (tvGoodsPrice != null) {
                                                                    id = R.id.tv_goods_title;
                                                                    TextView tvGoodsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_goods_title);
                                                                    if (tvGoodsTitle != null) {
                                                                        id = R.id.tv_price_des;
                                                                        TextView tvPriceDes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_des);
                                                                        if (tvPriceDes != null) {
                                                                            // relativeLayout is passed in both the root and
                                                                            // rootView positions, which is what keeps getRoot
                                                                            // and the public rootView field pointing at one
                                                                            // view.
                                                                            return new DialogPosterShareBinding(relativeLayout, ivClose, ivGoodsImage, ivQrcode, ivTag, llBottom, llPoster, llPrice, lySave, lyShareSinaWeibo, lyShareWeichat, lyShareWeichatCircle, posterContainer, relativeLayout, tvGoodsDesc, tvGoodsOriginPrice, tvGoodsPrice, tvGoodsTitle, tvPriceDes);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id names the first view not found, resolved
        // through the root's Resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
