/*
 * Gives typed access to the fragment_service_list layout, whose root is a ScrollView holding one
 * required LinearLayout. The inflate overloads build the tree and pass it to bind. bind returns a
 * binding only if that LinearLayout is found beneath the root, and throws otherwise.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentServiceListBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The only child reference kept; bind throws rather than store null here.
     */
    @NonNull
    public final LinearLayout serviceDescribeList;

    private FragmentServiceListBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout serviceDescribeList) {
        this.rootView = rootView;
        this.serviceDescribeList = serviceDescribeList;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // With a single lookup, the error message can only ever name service_describe_list.
        missingId: {
            id = R.id.service_describe_list;
            LinearLayout serviceDescribeList = ViewBindings.findChildViewById(rootView, id);
            if (serviceDescribeList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ScrollView, for example when bind is
            // given a view from another layout.
            return new FragmentServiceListBinding((ScrollView) rootView, serviceDescribeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
