/*
 * Wraps the views of the fragment_my_account_and_security layout in one object, so callers reach
 * each view through a typed final field instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root to bind directly. bind looks up the 18 required child views one by one in a fixed
 * order and passes them, with the ScrollView root, to the private constructor. An instance
 * therefore exists only when every view was found, and a missing view stops construction with a
 * NullPointerException that names the first absent ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Holds view references only and keeps no other state, so an instance stays usable for as long as
 * the caller keeps the inflated view tree.
 */
public final class FragmentMyAccountAndSecurityBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root it receives to that type, and getRoot
     * returns it as such.
     */
    private final ScrollView rootView;

    /**
     * Each public field is final and assigned once in the constructor. bind calls that constructor
     * only after the null check for every view passed, so no field is null on a built instance.
     */
    public final TextView accountBinding;

    public final TextView accountLoginedTv;

    public final TextView accountTitleTv;

    public final TextView authenticationTimeHourTv;

    public final LinearLayout authenticationTimeLl;

    public final TextView authenticationTimeTv;

    public final TextView authenticationTv;

    public final TextView cancelAccount;

    public final ConstraintLayout cancelAccountCl;

    public final TextView changePassword;

    public final TextView countryAuthenticationTv;

    public final ImageView ivCountryAuthentication;

    public final ImageView ivMobile;

    public final ImageView ivNameAuthentication;

    public final TextView mobile;

    public final TextView mobileVer;

    public final TextView realNameAuthenticationResult;

    public final TextView realNameAuthenticationTv;

    /**
     * Private, so bind is the only way to obtain an instance. The argument order must match the
     * call in bind, because many neighbouring parameters share the TextView type and a swapped
     * pair would still compile.
     */
    private FragmentMyAccountAndSecurityBinding(ScrollView rootView, TextView accountBinding,
            TextView accountLoginedTv, TextView accountTitleTv, TextView authenticationTimeHourTv,
            LinearLayout authenticationTimeLl, TextView authenticationTimeTv,
            TextView authenticationTv, TextView cancelAccount, ConstraintLayout cancelAccountCl,
            TextView changePassword, TextView countryAuthenticationTv, ImageView ivCountryAuthentication,
            ImageView ivMobile, ImageView ivNameAuthentication, TextView mobile, TextView mobileVer,
            TextView realNameAuthenticationResult, TextView realNameAuthenticationTv) {
        this.rootView = rootView;
        this.accountBinding = accountBinding;
        this.accountLoginedTv = accountLoginedTv;
        this.accountTitleTv = accountTitleTv;
        this.authenticationTimeHourTv = authenticationTimeHourTv;
        this.authenticationTimeLl = authenticationTimeLl;
        this.authenticationTimeTv = authenticationTimeTv;
        this.authenticationTv = authenticationTv;
        this.cancelAccount = cancelAccount;
        this.cancelAccountCl = cancelAccountCl;
        this.changePassword = changePassword;
        this.countryAuthenticationTv = countryAuthenticationTv;
        this.ivCountryAuthentication = ivCountryAuthentication;
        this.ivMobile = ivMobile;
        this.ivNameAuthentication = ivNameAuthentication;
        this.mobile = mobile;
        this.mobileVer = mobileVer;
        this.realNameAuthenticationResult = realNameAuthenticationResult;
        this.realNameAuthenticationTv = realNameAuthenticationTv;
    }

    /**
     * Narrows the interface's View return type to ScrollView, so callers can use scrolling methods
     * without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and nothing is attached. Callers that need those params should use the
     * three-argument form.
     */
    public static FragmentMyAccountAndSecurityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyAccountAndSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is always passed to the inflater, even when attaching, so it returns the layout
        // root itself rather than the parent, which is what bind needs. parent is still passed so
        // that layout params for the root are generated from it.
        View root = inflater.inflate(R.layout.fragment_my_account_and_security, parent, false);
        // Attaching is done by hand after inflation. A true flag with a null parent fails here
        // with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing any required ID fails at inflation
        // time rather than later, when a field is used.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the ScrollView root of this layout. The cast in the return
     * throws ClassCastException otherwise, and a missing child throws NullPointerException.
     */
    public static FragmentMyAccountAndSecurityBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. It is reassigned before each search, so when a
        // check fails, the throw below reports the view that was absent.
        int id;
        // Every lookup is nested inside the previous one's null check. The first null skips all
        // deeper checks and control drops out of this block to the throw, while full success
        // returns from the innermost level.
        missingId: {
            // Example: if the layout lacked mobile_ver, the first 15 lookups succeed and id is set
            // to R.id.mobile_ver. The 16th lookup then yields null, and the exception message ends
            // with the full resource name of mobile_ver.
            id = R.id.account_binding;
            TextView accountBinding = ViewBindings.findChildViewById(rootView, id);
            if (accountBinding != null) {
                id = R.id.account_logined_tv;
                TextView accountLoginedTv = ViewBindings.findChildViewById(rootView, id);
                if (accountLoginedTv != null) {
                    id = R.id.account_title_tv;
                    TextView accountTitleTv = ViewBindings.findChildViewById(rootView, id);
                    if (accountTitleTv != null) {
                        id = R.id.authentication_time_hour_tv;
                        TextView authenticationTimeHourTv = ViewBindings.findChildViewById(rootView, id);
                        if (authenticationTimeHourTv != null) {
                            id = R.id.authentication_time_ll;
                            LinearLayout authenticationTimeLl = ViewBindings.findChildViewById(rootView, id);
                            if (authenticationTimeLl != null) {
                                id = R.id.authentication_time_tv;
                                TextView authenticationTimeTv = ViewBindings.findChildViewById(rootView, id);
                                if (authenticationTimeTv != null) {
                                    id = R.id.authentication_tv;
                                    TextView authenticationTv = ViewBindings.findChildViewById(rootView, id);
                                    if (authenticationTv != null) {
                                        id = R.id.cancel_account;
                                        TextView cancelAccount = ViewBindings.findChildViewById(rootView, id);
                                        if (cancelAccount != null) {
                                            id = R.id.cancel_account_cl;
                                            ConstraintLayout cancelAccountCl = ViewBindings.findChildViewById(rootView, id);
                                            if (cancelAccountCl != null) {
                                                id = R.id.change_password;
                                                TextView changePassword = ViewBindings.findChildViewById(rootView, id);
                                                if (changePassword != null) {
                                                    id = R.id.country_authentication_tv;
                                                    TextView countryAuthenticationTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (countryAuthenticationTv != null) {
                                                        id = R.id.iv_country_authentication;
                                                        ImageView ivCountryAuthentication = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivCountryAuthentication != null) {
                                                            id = R.id.iv_mobile;
                                                            ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivMobile != null) {
                                                                id = R.id.iv_name_authentication;
                                                                ImageView ivNameAuthentication = ViewBindings.findChildViewById(rootView, id);
                                                                if (ivNameAuthentication != null) {
                                                                    id = R.id.mobile;
                                                                    TextView mobile = ViewBindings.findChildViewById(rootView, id);
                                                                    if (mobile != null) {
                                                                        id = R.id.mobile_ver;
                                                                        TextView mobileVer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (mobileVer != null) {
                                                                            id = R.id.real_name_authentication_result;
                                                                            TextView realNameAuthenticationResult = ViewBindings.findChildViewById(rootView, id);
                                                                            if (realNameAuthenticationResult != null) {
                                                                                id = R.id.real_name_authentication_tv;
                                                                                TextView realNameAuthenticationTv = ViewBindings.findChildViewById(rootView, id);
                                                                                if (realNameAuthenticationTv != null) {
                                                                                    // Reached only when all 18 lookups found a view. The
                                                                                    // cast relies on the root of this layout being a
                                                                                    // ScrollView.
                                                                                    return new FragmentMyAccountAndSecurityBinding((ScrollView) rootView, accountBinding, accountLoginedTv, accountTitleTv, authenticationTimeHourTv, authenticationTimeLl, authenticationTimeTv, authenticationTv, cancelAccount, cancelAccountCl, changePassword, countryAuthenticationTv, ivCountryAuthentication, ivMobile, ivNameAuthentication, mobile, mobileVer, realNameAuthenticationResult, realNameAuthenticationTv);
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
            }
        }
        // Shared exit after any failed check. getResourceName turns the numeric id left by the
        // last assignment into a readable name, and concat appends it to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
