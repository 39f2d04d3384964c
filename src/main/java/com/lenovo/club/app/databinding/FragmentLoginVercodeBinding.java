/*
 * Gives typed access to the twenty required child views of the fragment_login_vercode layout,
 * whose root must be a ScrollView. inflate creates the tree from that layout and passes its root
 * to bind. bind checks each id in turn and builds the binding through the private constructor only
 * when every view was found. Otherwise bind throws a NullPointerException that carries the
 * resource name of the first id it could not find. A binding holds only final view references and
 * no other state.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentLoginVercodeBinding implements ViewBinding {
    /**
     * Not looked up; the view passed to bind becomes this root after a cast, and getRoot returns
     * it with the narrower ScrollView type so callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbxAgreeDeclaration;

    /**
     * Declared as AppCompatEditText, so the view with id et_username must be that class or a
     * subclass; a plain EditText with this id makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatEditText etUsername;

    /**
     * Same type rule as etUsername: the et_vercode view must be an AppCompatEditText or bind fails
     * with a cast error.
     */
    @NonNull
    public final AppCompatEditText etVercode;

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
    public final LinearLayout llUsername;

    /**
     * Like every field here, this is set once by the constructor and is non-null in any instance,
     * because bind checks it before construction.
     */
    @NonNull
    public final TextView tvGetVerifycode;

    @NonNull
    public final TextView tvLoginMore;

    @NonNull
    public final TextView tvPrivacyProtocol;

    @NonNull
    public final TextView tvUseLegal;

    @NonNull
    public final TextView tvUseTips;

    /**
     * A separate view from etUsername: tv_username and et_username are distinct ids, each checked
     * on its own, so both must exist in the layout.
     */
    @NonNull
    public final TextView tvUsername;

    /**
     * Typed as plain View, so any kind of view carrying the v_line id passes the type check; only
     * its absence makes bind fail.
     */
    @NonNull
    public final View vLine;

    /**
     * Private, so bind is the only caller; it stores the references as given and does no checking
     * of its own.
     */
    private FragmentLoginVercodeBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
            @NonNull CheckBox cbxAgreeDeclaration, @NonNull AppCompatEditText etUsername,
            @NonNull AppCompatEditText etVercode, @NonNull FrameLayout flThird, @NonNull ImageView ivAli,
            @NonNull ImageView ivLogo, @NonNull ImageView ivNationalCer, @NonNull ImageView ivQq,
            @NonNull ImageView ivSina, @NonNull ImageView ivWechat, @NonNull LinearLayout llThird,
            @NonNull LinearLayout llUsername, @NonNull TextView tvGetVerifycode, @NonNull TextView tvLoginMore,
            @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvUseLegal, @NonNull TextView tvUseTips,
            @NonNull TextView tvUsername, @NonNull View vLine) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbxAgreeDeclaration = cbxAgreeDeclaration;
        this.etUsername = etUsername;
        this.etVercode = etVercode;
        this.flThird = flThird;
        this.ivAli = ivAli;
        this.ivLogo = ivLogo;
        this.ivNationalCer = ivNationalCer;
        this.ivQq = ivQq;
        this.ivSina = ivSina;
        this.ivWechat = ivWechat;
        this.llThird = llThird;
        this.llUsername = llUsername;
        this.tvGetVerifycode = tvGetVerifycode;
        this.tvLoginMore = tvLoginMore;
        this.tvPrivacyProtocol = tvPrivacyProtocol;
        this.tvUseLegal = tvUseLegal;
        this.tvUseTips = tvUseTips;
        this.tvUsername = tvUsername;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout_ attributes on the layout's root element are
     * ignored; callers that need them should use the overload taking a parent.
     */
    @NonNull
    public static FragmentLoginVercodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginVercodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false at inflate time so the inflater returns the layout root, which
        // is what bind must receive; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_login_vercode, parent, false);
        // Manual attach; if attachToParent is true but parent is null, addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginVercodeBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up; after a break it identifies the failing view
        // for the message.
        int id;
        // Labeled block: any null lookup breaks to the error code after it, skipping construction;
        // successful completion always ends in the return inside.
        missingId: {
            id = R.id.btn_login;
            // Each lookup assigns into a typed local, which inserts a cast, so a wrong view class
            // with a correct id surfaces as ClassCastException and not as the missing-view error.
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbx_agree_declaration;
            CheckBox cbxAgreeDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (cbxAgreeDeclaration == null) {
                break missingId;
            }

            id = R.id.et_username;
            AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.et_vercode;
            AppCompatEditText etVercode = ViewBindings.findChildViewById(rootView, id);
            if (etVercode == null) {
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

            id = R.id.ll_username;
            LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
            if (llUsername == null) {
                break missingId;
            }

            id = R.id.tv_get_verifycode;
            TextView tvGetVerifycode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVerifycode == null) {
                break missingId;
            }

            id = R.id.tv_login_more;
            TextView tvLoginMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginMore == null) {
                break missingId;
            }

            id = R.id.tv_privacy_protocol;
            TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyProtocol == null) {
                break missingId;
            }

            id = R.id.tv_use_legal;
            TextView tvUseLegal = ViewBindings.findChildViewById(rootView, id);
            if (tvUseLegal == null) {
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

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root cast requires a ScrollView root; any other root type throws
            // ClassCastException here after all twenty lookups have passed.
            return new FragmentLoginVercodeBinding((ScrollView) rootView, btnLogin, cbxAgreeDeclaration, etUsername,
                    etVercode, flThird, ivAli, ivLogo, ivNationalCer, ivQq, ivSina, ivWechat, llThird, llUsername,
                    tvGetVerifycode, tvLoginMore, tvPrivacyProtocol, tvUseLegal, tvUseTips, tvUsername, vLine);
        }
        // Resolves the failing id to its resource name for the message; since checks follow
        // alphabetical id order, e.g. with et_vercode and v_line both missing, et_vercode is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
