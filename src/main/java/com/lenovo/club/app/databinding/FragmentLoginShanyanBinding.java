/*
 * Gives typed access to the views of the fragment_login_shanyan layout, whose root must be a
 * ScrollView. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * thirteen required child views by id in a fixed order and passes them, with the root, to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a binding that is returned never holds a null
 * field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentLoginShanyanBinding implements ViewBinding {
    /**
     * The layout root itself; bind casts the view it is given to this type instead of looking it
     * up, so it is never one of the checked children.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public field is set once from a lookup that bind has already checked for null, so
     * callers can use it without null checks for as long as they hold this binding.
     */
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbxAgreeDeclaration;

    @NonNull
    public final FrameLayout flThird;

    @NonNull
    public final ImageView ivAli;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivNationalCer;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivSina;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final LinearLayout llThird;

    @NonNull
    public final TextView tvLoginMore;

    @NonNull
    public final TextView tvUseTips;

    @NonNull
    public final TextView tvUsername;

    /**
     * Private, so bind is the only way to get an instance; it only stores the references and does
     * no checking of its own.
     */
    private FragmentLoginShanyanBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
            @NonNull CheckBox cbxAgreeDeclaration, @NonNull FrameLayout flThird, @NonNull ImageView ivAli,
            @NonNull ImageView ivLogo, @NonNull ImageView ivNationalCer, @NonNull ImageView ivQq,
            @NonNull ImageView ivSina, @NonNull ImageView ivWechat, @NonNull LinearLayout llThird,
            @NonNull TextView tvLoginMore, @NonNull TextView tvUseTips, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbxAgreeDeclaration = cbxAgreeDeclaration;
        this.flThird = flThird;
        this.ivAli = ivAli;
        this.ivLogo = ivLogo;
        this.ivNationalCer = ivNationalCer;
        this.ivQq = ivQq;
        this.ivSina = ivSina;
        this.ivWechat = ivWechat;
        this.llThird = llThird;
        this.tvLoginMore = tvLoginMore;
        this.tvUseTips = tvUseTips;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot create layout params for the root, so layout_width,
     * layout_height and other layout_ attributes on the root element are dropped; use the
     * three-argument form when the target container is known.
     */
    @NonNull
    public static FragmentLoginShanyanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginShanyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here makes the inflater return the layout root rather than the parent,
        // while a non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.fragment_login_shanyan, parent, false);
        // Attaching is done by hand; with attachToParent true and a null parent this line throws a
        // NullPointerException, so that combination needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginShanyanBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when a break leaves the block it still holds the id
        // that failed, which the error message below then names.
        int id;
        // Any failed lookup breaks straight to the error code after this block; the block can only
        // be left that way or through its closing return.
        missingId: {
            id = R.id.btn_login;
            // The result is cast to the type of the local it is assigned to, so a view with this
            // id but of another class throws ClassCastException rather than breaking out.
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbx_agree_declaration;
            CheckBox cbxAgreeDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (cbxAgreeDeclaration == null) {
                break missingId;
            }

            id = R.id.fl_third;
            FrameLayout flThird = ViewBindings.findChildViewById(rootView, id);
            if (flThird == null) {
                break missingId;
            }

            id = R.id.iv_ali;
            ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
            if (ivAli == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_national_cer;
            ImageView ivNationalCer = ViewBindings.findChildViewById(rootView, id);
            if (ivNationalCer == null) {
                break missingId;
            }

            id = R.id.iv_qq;
            ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_sina;
            ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
            if (ivSina == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.ll_third;
            LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
            if (llThird == null) {
                break missingId;
            }

            id = R.id.tv_login_more;
            TextView tvLoginMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginMore == null) {
                break missingId;
            }

            id = R.id.tv_use_tips;
            TextView tvUseTips = ViewBindings.findChildViewById(rootView, id);
            if (tvUseTips == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // If bind is called on a view that is not a ScrollView, this cast throws
            // ClassCastException even when all thirteen children are present.
            return new FragmentLoginShanyanBinding((ScrollView) rootView, btnLogin, cbxAgreeDeclaration, flThird,
                    ivAli, ivLogo, ivNationalCer, ivQq, ivSina, ivWechat, llThird, tvLoginMore, tvUseTips,
                    tvUsername);
        }
        // Only the first missing view is reported, and checks run in alphabetical order of id
        // name; e.g. with both btn_login and iv_qq absent, the message names btn_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
