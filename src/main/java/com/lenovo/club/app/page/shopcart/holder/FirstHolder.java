/*
 * Builds and binds the top-level cart area rows. createHolder picks one of four FrameLayout views
 * from a first-level type code and wraps it in a holder. bindData and bindRecyclerPool then pass
 * the cart data, edit flag, invalid-goods map and a shared view pool to that view only when it
 * implements IFirstItem.
 */
package com.lenovo.club.app.page.shopcart.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.page.shopcart.items.ItemType;
import com.lenovo.club.app.page.shopcart.items.firstitems.IFirstItem;
import com.lenovo.club.app.page.shopcart.items.firstitems.InvalidFunctionAreaItem;
import com.lenovo.club.app.page.shopcart.items.firstitems.NoneAreaItem;
import com.lenovo.club.app.page.shopcart.items.firstitems.RecyclerViewItem;
import com.lenovo.club.app.page.shopcart.items.firstitems.UnLoginAreaItem;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.Map;

public class FirstHolder extends RecyclerView.ViewHolder {

    public FirstHolder(View itemView) {
        super(itemView);
    }

    public static FirstHolder createHolder(Context context, int firstType) {
        FrameLayout item;
        // Codes are checked in order, and anything unmatched reaches the final else, including
        // FIRST_TYPE_INVALID_FUNCTION (12) and unknown values such as 0. For example, 12 builds an
        // InvalidFunctionAreaItem.
        if (firstType == ItemType.FIRST_TYPE_RECYCLERVIEW) {
            item = new RecyclerViewItem(context);
        } else if (firstType == ItemType.FIRST_TYPE_UNLOGIN) {
            item = new UnLoginAreaItem(context);
        } else if (firstType == ItemType.FIRST_TYPE_NONE) {
            item = new NoneAreaItem(context);
        } else {
            item = new InvalidFunctionAreaItem(context);
        }
        return new FirstHolder(item);
    }

    public void bindData(NewSortedItem data, boolean showEdit, Map<String,Boolean> invalidGoodsMap) {
        // Because of the instanceof guard, a view that does not implement IFirstItem is left
        // unbound rather than causing a ClassCastException.
        if (itemView instanceof IFirstItem) {
            ((IFirstItem) itemView).bindData(data, showEdit,invalidGoodsMap);
        }
    }

    public void bindCallback() {

    }

    public void bindRecyclerPool(RecyclerView.RecycledViewPool recyclerPool) {
        // Uses the same guard as bindData: the pool reaches the view only through IFirstItem.
        if (itemView instanceof IFirstItem) {
            ((IFirstItem) itemView).bindRecyclerPool(recyclerPool);
        }
    }

}
