/*
 * Holds typed references to the views of the fragment_user_name_authentication layout, so callers
 * can use them without looking each one up again. Callers either call one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or call bind directly on a view
 * tree that was inflated elsewhere. bind looks up all 27 child views by ID in a fixed order. It
 * builds an instance only when every one of them is found, and otherwise throws an exception
 * naming the first missing ID. Every field is final and set once by the private constructor, so
 * the references never change afterwards.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentUserNameAuthenticationBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns. It is typed as FrameLayout because bind casts the view
     * it is given to that type before constructing the binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The public view fields below are the children that bind found by ID. Each one was checked
     * for null before construction, so callers can use them without checking again.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final LinearLayout llBankClassic;

    @NonNull
    public final LinearLayout llBankInfo;

    @NonNull
    public final LinearLayout llBankNum;

    @NonNull
    public final LinearLayout llBankPhone;

    @NonNull
    public final LinearLayout llBasicCertificateClassic;

    @NonNull
    public final LinearLayout llBasicCertificateNum;

    @NonNull
    public final LinearLayout llBasicInfo;

    @NonNull
    public final LinearLayout llBasicName;

    @NonNull
    public final LinearLayout llCancelLayoutTipInfo;

    @NonNull
    public final LinearLayout llEnterpriseInfo;

    @NonNull
    public final LinearLayout llEnterpriseName;

    @NonNull
    public final LinearLayout llEnterpriseOwner;

    /**
     * The TextView fields start here. Each one is matched by ID only, so a view in the layout with
     * the right ID but a different class would fail at the assignment in bind.
     */
    @NonNull
    public final TextView tvBankClassic;

    @NonNull
    public final TextView tvBankNum;

    @NonNull
    public final TextView tvBankPhone;

    @NonNull
    public final TextView tvBankTitle;

    @NonNull
    public final TextView tvBasicCertificateClassic;

    @NonNull
    public final TextView tvBasicCertificateNum;

    @NonNull
    public final TextView tvBasicName;

    @NonNull
    public final TextView tvBasicTitle;

    @NonNull
    public final TextView tvCancelRealNameAuthentication;

    @NonNull
    public final TextView tvClearInfo;

    @NonNull
    public final TextView tvClearTitle;

    @NonNull
    public final TextView tvEnterpriseName;

    @NonNull
    public final TextView tvEnterpriseOwner;

    @NonNull
    public final TextView tvEnterpriseTitle;

    private FragmentUserNameAuthenticationBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyLayout errorLayout,  LinearLayout llBankClassic,
             LinearLayout llBankInfo,  LinearLayout llBankNum,
             LinearLayout llBankPhone,  LinearLayout llBasicCertificateClassic,
             LinearLayout llBasicCertificateNum,  LinearLayout llBasicInfo,
             LinearLayout llBasicName,  LinearLayout llCancelLayoutTipInfo,
             LinearLayout llEnterpriseInfo,  LinearLayout llEnterpriseName,
             LinearLayout llEnterpriseOwner,  TextView tvBankClassic,
             TextView tvBankNum,  TextView tvBankPhone,
             TextView tvBankTitle,  TextView tvBasicCertificateClassic,
             TextView tvBasicCertificateNum,  TextView tvBasicName,
             TextView tvBasicTitle,  TextView tvCancelRealNameAuthentication,
             TextView tvClearInfo,  TextView tvClearTitle,
             TextView tvEnterpriseName,  TextView tvEnterpriseOwner,
             TextView tvEnterpriseTitle) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.llBankClassic = llBankClassic;
        this.llBankInfo = llBankInfo;
        this.llBankNum = llBankNum;
        this.llBankPhone = llBankPhone;
        this.llBasicCertificateClassic = llBasicCertificateClassic;
        this.llBasicCertificateNum = llBasicCertificateNum;
        this.llBasicInfo = llBasicInfo;
        this.llBasicName = llBasicName;
        this.llCancelLayoutTipInfo = llCancelLayoutTipInfo;
        this.llEnterpriseInfo = llEnterpriseInfo;
        this.llEnterpriseName = llEnterpriseName;
        this.llEnterpriseOwner = llEnterpriseOwner;
        this.tvBankClassic = tvBankClassic;
        this.tvBankNum = tvBankNum;
        this.tvBankPhone = tvBankPhone;
        this.tvBankTitle = tvBankTitle;
        this.tvBasicCertificateClassic = tvBasicCertificateClassic;
        this.tvBasicCertificateNum = tvBasicCertificateNum;
        this.tvBasicName = tvBasicName;
        this.tvBasicTitle = tvBasicTitle;
        this.tvCancelRealNameAuthentication = tvCancelRealNameAuthentication;
        this.tvClearInfo = tvClearInfo;
        this.tvClearTitle = tvClearTitle;
        this.tvEnterpriseName = tvEnterpriseName;
        this.tvEnterpriseOwner = tvEnterpriseOwner;
        this.tvEnterpriseTitle = tvEnterpriseTitle;
    }

    /**
     * Returns the same FrameLayout that bind received, not a copy and not a new lookup.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and without attaching it, by delegating with null and
     * false. Because there is no parent, the root's own layout parameters from the XML are not
     * applied until the caller adds the view to a container.
     */
    @NonNull
    public static FragmentUserNameAuthenticationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. If attachToParent is true, parent must not be null,
     * because parent.addView is then called directly on it.
     */
    @NonNull
    public static FragmentUserNameAuthenticationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when a parent is given. LayoutInflater then uses
        // parent only to build the root's layout params, and returns the inflated root itself
        // instead of the parent, which is the view that bind needs.
        View root = inflater.inflate(R.layout.fragment_user_name_authentication, parent, false);
        // The view is added to the parent in a separate step so that root still refers to the
        // inflated layout root, whichever way attachToParent is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to a view tree that already exists. rootView must be a FrameLayout, or the cast at
     * construction throws ClassCastException, and all 27 IDs must be found beneath it. The views
     * are looked up from scratch on each call and nothing is cached.
     */
    @NonNull
    public static FragmentUserNameAuthenticationBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, report its ID.
        int id;
        // The labeled block works as an early exit. Any break skips the return and falls through
        // to the throw, so the code that builds the error message runs only when a lookup fails.
        missingId: {
            id = R.id.error_layout;
            // ViewBindings.findChildViewById searches the descendants of rootView but does not
            // test rootView itself. It returns null when nothing matches or when rootView is not a
            // ViewGroup.
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            // Example: if ll_bank_num is missing, the first three lookups succeed, then id is set
            // to R.id.ll_bank_num and that lookup returns null. The break then skips the remaining
            // 24 lookups, and the exception names ll_bank_num. It does so even if other views
            // later in the order are also missing.
            id = R.id.ll_bank_classic;
            LinearLayout llBankClassic = ViewBindings.findChildViewById(rootView, id);
            if (llBankClassic == null) {
                break missingId;
            }

            id = R.id.ll_bank_info;
            LinearLayout llBankInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBankInfo == null) {
                break missingId;
            }

            id = R.id.ll_bank_num;
            LinearLayout llBankNum = ViewBindings.findChildViewById(rootView, id);
            if (llBankNum == null) {
                break missingId;
            }

            id = R.id.ll_bank_phone;
            LinearLayout llBankPhone = ViewBindings.findChildViewById(rootView, id);
            if (llBankPhone == null) {
                break missingId;
            }

            id = R.id.ll_basic_certificate_classic;
            LinearLayout llBasicCertificateClassic = ViewBindings.findChildViewById(rootView, id);
            if (llBasicCertificateClassic == null) {
                break missingId;
            }

            id = R.id.ll_basic_certificate_num;
            LinearLayout llBasicCertificateNum = ViewBindings.findChildViewById(rootView, id);
            if (llBasicCertificateNum == null) {
                break missingId;
            }

            id = R.id.ll_basic_info;
            LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBasicInfo == null) {
                break missingId;
            }

            id = R.id.ll_basic_name;
            LinearLayout llBasicName = ViewBindings.findChildViewById(rootView, id);
            if (llBasicName == null) {
                break missingId;
            }

            id = R.id.ll_cancel_layout_tip_info;
            LinearLayout llCancelLayoutTipInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCancelLayoutTipInfo == null) {
                break missingId;
            }

            id = R.id.ll_enterprise_info;
            LinearLayout llEnterpriseInfo = ViewBindings.findChildViewById(rootView, id);
            if (llEnterpriseInfo == null) {
                break missingId;
            }

            id = R.id.ll_enterprise_name;
            LinearLayout llEnterpriseName = ViewBindings.findChildViewById(rootView, id);
            if (llEnterpriseName == null) {
                break missingId;
            }

            id = R.id.ll_enterprise_owner;
            LinearLayout llEnterpriseOwner = ViewBindings.findChildViewById(rootView, id);
            if (llEnterpriseOwner == null) {
                break missingId;
            }

            id = R.id.tv_bank_classic;
            TextView tvBankClassic = ViewBindings.findChildViewById(rootView, id);
            if (tvBankClassic == null) {
                break missingId;
            }

            id = R.id.tv_bank_num;
            TextView tvBankNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBankNum == null) {
                break missingId;
            }

            id = R.id.tv_bank_phone;
            TextView tvBankPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvBankPhone == null) {
                break missingId;
            }

            id = R.id.tv_bank_title;
            TextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankTitle == null) {
                break missingId;
            }

            id = R.id.tv_basic_certificate_classic;
            TextView tvBasicCertificateClassic = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicCertificateClassic == null) {
                break missingId;
            }

            id = R.id.tv_basic_certificate_num;
            TextView tvBasicCertificateNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicCertificateNum == null) {
                break missingId;
            }

            id = R.id.tv_basic_name;
            TextView tvBasicName = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicName == null) {
                break missingId;
            }

            id = R.id.tv_basic_title;
            TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel_real_name_authentication;
            TextView tvCancelRealNameAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelRealNameAuthentication == null) {
                break missingId;
            }

            id = R.id.tv_clear_info;
            TextView tvClearInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvClearInfo == null) {
                break missingId;
            }

            id = R.id.tv_clear_title;
            TextView tvClearTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClearTitle == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_name;
            TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseName == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_owner;
            TextView tvEnterpriseOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseOwner == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_title;
            TextView tvEnterpriseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseTitle == null) {
                break missingId;
            }

            // This is reached only after all 27 lookups have returned non-null. The cast to
            // FrameLayout happens here, after the lookups, so a wrong root type is reported only
            // once every child has been found.
            return new FragmentUserNameAuthenticationBinding((FrameLayout) rootView, errorLayout,
                    llBankClassic, llBankInfo, llBankNum, llBankPhone, llBasicCertificateClassic,
                    llBasicCertificateNum, llBasicInfo, llBasicName, llCancelLayoutTipInfo,
                    llEnterpriseInfo, llEnterpriseName, llEnterpriseOwner, tvBankClassic, tvBankNum,
                    tvBankPhone, tvBankTitle, tvBasicCertificateClassic, tvBasicCertificateNum,
                    tvBasicName, tvBasicTitle, tvCancelRealNameAuthentication, tvClearInfo,
                    tvClearTitle, tvEnterpriseName, tvEnterpriseOwner, tvEnterpriseTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, for example an
        // entry of tv_bank_num under type id, so the message shows a readable name instead of a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so a caller never receives a
        // binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
