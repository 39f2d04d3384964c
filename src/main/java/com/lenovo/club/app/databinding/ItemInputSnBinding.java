/*
 * Binds a selectable row: a LinearLayout root with a CheckBox and two TextViews. bind looks the
 * three children up by id in order, checkbox first, then the two text views. The first one that is
 * absent is reported in a NullPointerException carrying its resource name. The root is cast only
 * when the binding is built, after all three lookups succeed. Unlike the other row layouts, the
 * root is not also exposed under a second field name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemInputSnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSnChecked;

    @NonNull
    public final TextView tvSnImei;

    @NonNull
    public final TextView tvSnImeiTxt;

    private ItemInputSnBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSnChecked, @NonNull TextView tvSnImei,
            @NonNull TextView tvSnImeiTxt) {
        this.rootView = rootView;
        this.cbSnChecked = cbSnChecked;
        this.tvSnImei = tvSnImei;
        this.tvSnImeiTxt = tvSnImeiTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInputSnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInputSnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets matching layout params, but attachToRoot is false.
        // Attaching happens only through the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_input_sn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInputSnBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the shared code after this block, with id still holding
        // the id that was not found.
        missingId: {
            // Order matters for error reporting: if the checkbox and a text view are both missing,
            // only the checkbox id is named.
            id = R.id.cb_sn_checked;
            CheckBox cbSnChecked = ViewBindings.findChildViewById(rootView, id);
            if (cbSnChecked == null) {
                break missingId;
            }
            id = R.id.tv_sn_imei;
            TextView tvSnImei = ViewBindings.findChildViewById(rootView, id);
            if (tvSnImei == null) {
                break missingId;
            }
            id = R.id.tv_sn_imei_txt;
            TextView tvSnImeiTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvSnImeiTxt == null) {
                break missingId;
            }
            // The cast to LinearLayout happens here, after all lookups succeed. A root of another
            // type fails only when every child is present.
            return new ItemInputSnBinding((LinearLayout) rootView, cbSnChecked,
                    tvSnImei, tvSnImeiTxt);
        }
        // getResourceName converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
