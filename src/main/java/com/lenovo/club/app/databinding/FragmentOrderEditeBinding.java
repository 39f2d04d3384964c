/*
 * Binds the order-edit layout's inflated view tree to typed fields, so callers reach each child
 * without repeated lookups. Instances come only from inflate or bind. inflate builds the tree from
 * R.layout.fragment_order_edite and hands it to bind, which resolves every required child by id
 * and passes them all to the private constructor. The root is a DrawerLayout, and getRoot and the
 * drawerLayout field both return that same object. Fields are final and set once, and a missing
 * child aborts binding with an exception, so no public field is ever null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

@SuppressWarnings("all")
public final class FragmentOrderEditeBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is private and reached through getRoot, as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Holds the R.id.content_frame child; like every public field here, bind has already checked
     * it for null.
     */
    @NonNull
    public final RelativeLayout contentFrame;

    /**
     * Same object as rootView: bind casts the root into this field instead of searching for it by
     * id.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final EditText etUserAddress;

    /**
     * Typed as TextView, not EditText, so unlike etPhoneNum, etUserAddress and etUserName it
     * exposes no EditText-specific API.
     */
    @NonNull
    public final TextView etUserArear;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ListView leftDrawer;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llDeliverInfo;

    @NonNull
    public final LinearLayout llEditDeliver;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvCostGold;

    @NonNull
    public final TextView tvDeliverName;

    @NonNull
    public final TextView tvOrderOk;

    @NonNull
    public final TextView tvOrderUser;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvUserAddress;

    @NonNull
    public final TextView tvUserAddressDetail;

    @NonNull
    public final TextView tvUserArear;

    @NonNull
    public final TextView tvUserPhone;

    /**
     * Private so that only bind creates instances, after it has null-checked every argument; each
     * reference is stored as given.
     */
    private FragmentOrderEditeBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout contentFrame,
            @NonNull DrawerLayout drawerLayout, @NonNull EditText etPhoneNum, @NonNull EditText etUserAddress,
            @NonNull TextView etUserArear, @NonNull EditText etUserName, @NonNull ListView leftDrawer,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llDeliverInfo,
            @NonNull LinearLayout llEditDeliver, @NonNull LinearLayout llResult, @NonNull TextView tvCommit,
            @NonNull TextView tvCostGold, @NonNull TextView tvDeliverName, @NonNull TextView tvOrderOk,
            @NonNull TextView tvOrderUser, @NonNull TextView tvPhoneNum, @NonNull TextView tvUserAddress,
            @NonNull TextView tvUserAddressDetail, @NonNull TextView tvUserArear,
            @NonNull TextView tvUserPhone) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.etPhoneNum = etPhoneNum;
        this.etUserAddress = etUserAddress;
        this.etUserArear = etUserArear;
        this.etUserName = etUserName;
        this.leftDrawer = leftDrawer;
        this.llAddress = llAddress;
        this.llDeliverInfo = llDeliverInfo;
        this.llEditDeliver = llEditDeliver;
        this.llResult = llResult;
        this.tvCommit = tvCommit;
        this.tvCostGold = tvCostGold;
        this.tvDeliverName = tvDeliverName;
        this.tvOrderOk = tvOrderOk;
        this.tvOrderUser = tvOrderUser;
        this.tvPhoneNum = tvPhoneNum;
        this.tvUserAddress = tvUserAddress;
        this.tvUserAddressDetail = tvUserAddressDetail;
        this.tvUserArear = tvUserArear;
        this.tvUserPhone = tvUserPhone;
    }

    /**
     * Returns the DrawerLayout passed to the constructor; the covariant return type spares callers
     * a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and its layout_* attributes have no
     * parent to be resolved against.
     */
    @NonNull
    public static FragmentOrderEditeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static FragmentOrderEditeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed to the inflater so it returns the layout root itself rather than
        // the parent; a given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_order_edite, parent, false);
        // Attaching by hand after inflation keeps the returned root as the bound view; it becomes
        // the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry every required id; the caller keeps the view, and
     * the binding only holds references into it.
     */
    @NonNull
    public static FragmentOrderEditeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and its resource name is reported in the exception below.
        int id;
        // Success returns from inside this labeled block, so the code after it runs only after a
        // break, with id naming the missing child.
        missingId: {
            id = R.id.content_frame;
            RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the id lookup searches only
            // descendants. A root that is not a DrawerLayout fails here with ClassCastException
            // before any later child is checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.et_phone_num;
            EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.et_user_address;
            EditText etUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (etUserAddress == null) {
                break missingId;
            }

            id = R.id.et_user_arear;
            TextView etUserArear = ViewBindings.findChildViewById(rootView, id);
            if (etUserArear == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.left_drawer;
            ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_deliver_info;
            LinearLayout llDeliverInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeliverInfo == null) {
                break missingId;
            }

            id = R.id.ll_edit_deliver;
            LinearLayout llEditDeliver = ViewBindings.findChildViewById(rootView, id);
            if (llEditDeliver == null) {
                break missingId;
            }

            id = R.id.ll_result;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_cost_gold;
            TextView tvCostGold = ViewBindings.findChildViewById(rootView, id);
            if (tvCostGold == null) {
                break missingId;
            }

            id = R.id.tv_deliver_name;
            TextView tvDeliverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliverName == null) {
                break missingId;
            }

            id = R.id.tv_order_ok;
            TextView tvOrderOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderOk == null) {
                break missingId;
            }

            id = R.id.tv_order_user;
            TextView tvOrderUser = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderUser == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_user_address;
            TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddress == null) {
                break missingId;
            }

            id = R.id.tv_user_address_detail;
            TextView tvUserAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_user_arear;
            TextView tvUserArear = ViewBindings.findChildViewById(rootView, id);
            if (tvUserArear == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; rootView is cast again for the root
            // field, so it is the same object as drawerLayout.
            return new FragmentOrderEditeBinding((DrawerLayout) rootView, contentFrame, drawerLayout, etPhoneNum,
                    etUserAddress, etUserArear, etUserName, leftDrawer, llAddress, llDeliverInfo, llEditDeliver,
                    llResult, tvCommit, tvCostGold, tvDeliverName, tvOrderOk, tvOrderUser, tvPhoneNum,
                    tvUserAddress, tvUserAddressDetail, tvUserArear, tvUserPhone);
        }
        // Example: if only tv_commit is absent, the ten lookups before it succeed, id still holds
        // R.id.tv_commit, and getResourceName yields a full name ending in id/tv_commit.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; children later in the sequence are never checked,
        // so another one may surface after the layout is changed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
