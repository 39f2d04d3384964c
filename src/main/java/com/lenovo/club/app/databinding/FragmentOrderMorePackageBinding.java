/*
 * Holds typed references to the nine views of the more-packages order screen, under a LinearLayout
 * root. Both inflate methods inflate fragment_order_more_package and pass the result to bind,
 * which can also be called directly with an existing view. bind checks each child id in a fixed
 * order and builds the object only when all nine are found, so every public field is non-null for
 * the object's lifetime. The first absent child stops the lookup and raises a NullPointerException
 * naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class FragmentOrderMorePackageBinding implements ViewBinding {
    /**
     * Root view, exposed through getRoot and used as the container the child fields were searched
     * under.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final ImageView imgPackage;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final RelativeLayout orderLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeError;

    @NonNull
    public final RelativeLayout rlNotice;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvMorePackage;

    /**
     * Private, so instances come only from bind after every lookup has passed.
     */
    private FragmentOrderMorePackageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgError, @NonNull ImageView imgPackage,
            @NonNull LoadingBar loadingBar, @NonNull RelativeLayout orderLoading,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeError,
            @NonNull RelativeLayout rlNotice, @NonNull TextView tvError,
            @NonNull TextView tvMorePackage) {
        this.rootView = rootView;
        this.imgError = imgError;
        this.imgPackage = imgPackage;
        this.loadingBar = loadingBar;
        this.orderLoading = orderLoading;
        this.recyclerView = recyclerView;
        this.relativeError = relativeError;
        this.rlNotice = rlNotice;
        this.tvError = tvError;
        this.tvMorePackage = tvMorePackage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderMorePackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached with no parent, leaving the caller to add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderMorePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is inflated detached and, if
        // asked, added below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_more_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderMorePackageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw; because id is
        // reassigned before each search, it always holds the id that failed, e.g. if only
        // tv_more_package is absent, the first eight steps pass and the message names
        // tv_more_package.
        missingId: {
            id = R.id.img_error;
            ImageView imgError = ViewBindings.findChildViewById(rootView, id);
            if (imgError == null) {
                break missingId;
            }

            id = R.id.img_package;
            ImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
            if (imgPackage == null) {
                break missingId;
            }

            // The view with this id must be the app's LoadingBar type, as the assignment needs it.
            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.order_loading;
            RelativeLayout orderLoading = ViewBindings.findChildViewById(rootView, id);
            if (orderLoading == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relative_error;
            RelativeLayout relativeError = ViewBindings.findChildViewById(rootView, id);
            if (relativeError == null) {
                break missingId;
            }

            id = R.id.rl_notice;
            RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
            if (rlNotice == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_more_package;
            TextView tvMorePackage = ViewBindings.findChildViewById(rootView, id);
            if (tvMorePackage == null) {
                break missingId;
            }

            // Only reached when none of the nine lookups returned null; the cast needs the bound
            // view to be a LinearLayout, else a ClassCastException is thrown.
            return new FragmentOrderMorePackageBinding((LinearLayout) rootView, imgError, imgPackage,
                    loadingBar, orderLoading, recyclerView, relativeError, rlNotice, tvError,
                    tvMorePackage);
        }
        // getResourceName turns the int id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
