/*
 * Holds the views of the item_user_devices layout: a LinearLayout root and seven required
 * children, exposed as public final fields. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child in turn, returns the holder when all are present and
 * otherwise throws with the name of the first missing id. Fields are set once in the private
 * constructor and never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemUserDevicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivYanbaoStatus;

    @NonNull
    public final RelativeLayout rlDevice;

    @NonNull
    public final TextView tvDeadlineDesc;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvYanbaoDeadline;

    /**
     * Reached only from bind, after each of the seven views has been found non-null.
     */
    private ItemUserDevicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice,
                                   @NonNull ImageView ivYanbaoStatus, @NonNull RelativeLayout rlDevice,
                                   @NonNull TextView tvDeadlineDesc, @NonNull TextView tvDeviceId,
                                   @NonNull TextView tvDeviceName, @NonNull TextView tvYanbaoDeadline) {
        this.rootView = rootView;
        this.ivDevice = ivDevice;
        this.ivYanbaoStatus = ivYanbaoStatus;
        this.rlDevice = rlDevice;
        this.tvDeadlineDesc = tvDeadlineDesc;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceName = tvDeviceName;
        this.tvYanbaoDeadline = tvYanbaoDeadline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, which suits callers that add the root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in the inflater call and is done by hand below. This gives one
        // attach path, but it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDevicesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id first, so a break leaves the id of the view that was
        // not found.
        missingId: {
        id = R.id.iv_device;
        ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
        if (ivDevice == null) {
            break missingId;
        }

        id = R.id.iv_yanbao_status;
        ImageView ivYanbaoStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivYanbaoStatus == null) {
            break missingId;
        }

        id = R.id.rl_device;
        RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
        if (rlDevice == null) {
            break missingId;
        }

        id = R.id.tv_deadline_desc;
        TextView tvDeadlineDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDeadlineDesc == null) {
            break missingId;
        }

        id = R.id.tv_device_id;
        TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceId == null) {
            break missingId;
        }

        id = R.id.tv_device_name;
        TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceName == null) {
            break missingId;
        }

        // This check is reached only if all six earlier lookups succeeded. If only
        // tv_yanbao_deadline is absent, it is the view named in the message.
        id = R.id.tv_yanbao_deadline;
        TextView tvYanbaoDeadline = ViewBindings.findChildViewById(rootView, id);
        if (tvYanbaoDeadline == null) {
            break missingId;
        }

        // The cast needs the layout root to be a LinearLayout. It runs only after every child is
        // found.
        return new ItemUserDevicesBinding((LinearLayout) rootView, ivDevice, ivYanbaoStatus,
                rlDevice, tvDeadlineDesc, tvDeviceId, tvDeviceName, tvYanbaoDeadline);
        }
        // The message uses the resource name, for example "...:id/iv_device", which identifies the
        // view more readably than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
