/*
 * Binds the dialog_reward_share layout to typed, final view references so callers reach its views
 * without repeated lookups. Both inflate overloads inflate the layout unattached, optionally add
 * it to a parent, and hand the root to bind. bind looks up nineteen required children by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. When all are
 * found, it passes the root and every child to the private constructor. The root must be a
 * RelativeLayout, since bind casts it for two fields.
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
import com.lenovo.club.app.util.CustomRoundAngleImageView;
import com.lenovo.club.app.widget.RoundImageView;

/**
 * Holds views and has no other behaviour; every field is assigned once in the constructor and
 * never changes afterwards.
 */
public final class DialogRewardShareBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same cast root here and to the public rootView field, so both
     * refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView imgCode;

    @NonNull
    public final CustomRoundAngleImageView imgShareGoods;

    @NonNull
    public final RoundImageView imgUserPhoto;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout lySave;

    @NonNull
    public final LinearLayout lyShareSinaWeibo;

    @NonNull
    public final LinearLayout lyShareWeichat;

    @NonNull
    public final LinearLayout lyShareWeichatCircle;

    @NonNull
    public final CardView posterContainer;

    @NonNull
    public final RelativeLayout rlGoodsImg;

    @NonNull
    public final RelativeLayout rlPoster;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final RelativeLayout rlShare;

    /**
     * Not found by a child lookup: it is the layout root itself, identical to what getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceRight;

    @NonNull
    public final TextView tvSubPrice;

    /**
     * Private so that bind is the only way to build an instance; bind calls it only after every
     * lookup has returned a non-null view.
     */
    private DialogRewardShareBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView imgCode,
            @NonNull CustomRoundAngleImageView imgShareGoods, @NonNull RoundImageView imgUserPhoto,
            @NonNull ImageView ivClose, @NonNull LinearLayout llBottom, @NonNull LinearLayout lySave,
            @NonNull LinearLayout lyShareSinaWeibo, @NonNull LinearLayout lyShareWeichat,
            @NonNull LinearLayout lyShareWeichatCircle, @NonNull CardView posterContainer,
            @NonNull RelativeLayout rlGoodsImg, @NonNull RelativeLayout rlPoster, @NonNull RelativeLayout rlPrice,
            @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rootView, @NonNull TextView tvGoodsTitle,
            @NonNull TextView tvOne, @NonNull TextView tvPrice, @NonNull TextView tvPriceRight,
            @NonNull TextView tvSubPrice) {
        this.rootView_ = rootView_;
        this.imgCode = imgCode;
        this.imgShareGoods = imgShareGoods;
        this.imgUserPhoto = imgUserPhoto;
        this.ivClose = ivClose;
        this.llBottom = llBottom;
        this.lySave = lySave;
        this.lyShareSinaWeibo = lyShareSinaWeibo;
        this.lyShareWeichat = lyShareWeichat;
        this.lyShareWeichatCircle = lyShareWeichatCircle;
        this.posterContainer = posterContainer;
        this.rlGoodsImg = rlGoodsImg;
        this.rlPoster = rlPoster;
        this.rlPrice = rlPrice;
        this.rlShare = rlShare;
        this.rootView = rootView;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvOne = tvOne;
        this.tvPrice = tvPrice;
        this.tvPriceRight = tvPriceRight;
        this.tvSubPrice = tvSubPrice;
    }

    /**
     * Returns the layout root that was inflated or passed to bind, never one of its children.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogRewardShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs; parent is still passed so its layout params apply. Attaching then
        // happens by hand, and a true flag with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.dialog_reward_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRewardShareBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried, so the
        // return is skipped. For example, if img_code is found but img_share_goods is not, id is
        // R.id.img_share_goods when control reaches the throw below.
        missingId: {
            id = R.id.img_code;
            // findChildViewById returns null when no descendant of rootView carries the id, and a
            // null result is what triggers the break.
            ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
            if (imgCode == null) {
                break missingId;
            }

            id = R.id.img_share_goods;
            CustomRoundAngleImageView imgShareGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgShareGoods == null) {
                break missingId;
            }

            id = R.id.img_user_photo;
            RoundImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgUserPhoto == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ly_save;
            LinearLayout lySave = ViewBindings.findChildViewById(rootView, id);
            if (lySave == null) {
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

            id = R.id.poster_container;
            CardView posterContainer = ViewBindings.findChildViewById(rootView, id);
            if (posterContainer == null) {
                break missingId;
            }

            id = R.id.rl_goods_img;
            RelativeLayout rlGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (rlGoodsImg == null) {
                break missingId;
            }

            id = R.id.rl_poster;
            RelativeLayout rlPoster = ViewBindings.findChildViewById(rootView, id);
            if (rlPoster == null) {
                break missingId;
            }

            id = R.id.rl_price;
            RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlPrice == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            // The cast root fills the rootView field. A root that is not a RelativeLayout throws
            // ClassCastException here, but only if the fourteen lookups above all succeeded;
            // otherwise the missing-view error comes first.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            id = R.id.tv_goods_title;
            TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTitle == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_right;
            TextView tvPriceRight = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceRight == null) {
                break missingId;
            }

            id = R.id.tv_sub_price;
            TextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSubPrice == null) {
                break missingId;
            }

            // Reached only when all nineteen views were found; the root appears twice, once as the
            // value getRoot returns and once as rootView1.
            return new DialogRewardShareBinding((RelativeLayout) rootView, imgCode, imgShareGoods, imgUserPhoto,
                    ivClose, llBottom, lySave, lyShareSinaWeibo, lyShareWeichat, lyShareWeichatCircle, posterContainer,
                    rlGoodsImg, rlPoster, rlPrice, rlShare, rootView1, tvGoodsTitle, tvOne, tvPrice, tvPriceRight,
                    tvSubPrice);
        }
        // id was last set just before the failed lookup, so the message names the first absent
        // view by its full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
