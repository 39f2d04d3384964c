/*
 * Creates and binds second-level cart rows, the goods parts of an entry. createHolder turns a
 * SECOND_TYPE code into the matching view. bindData hands that view a NewSortedItemWrap, which
 * carries the selected sku index and type codes, plus the edit flag and invalid map.
 * bindRecyclerPool shares a view pool with it. Both bind methods act only when the view implements
 * SecondItem.
 */
package com.lenovo.club.app.page.shopcart.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.page.shopcart.items.ItemType;
import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.app.page.shopcart.items.seconditems.SecondItem;
import com.lenovo.club.app.page.shopcart.items.seconditems.commonitems.ActivityContainerView;
import com.lenovo.club.app.page.shopcart.items.seconditems.commonitems.CommonMainSkuView;
import com.lenovo.club.app.page.shopcart.items.seconditems.commonitems.GiftView;
import com.lenovo.club.app.page.shopcart.items.seconditems.commonitems.OptionalView;
import com.lenovo.club.app.page.shopcart.items.seconditems.commonitems.PersonalizationView;
import com.lenovo.club.app.page.shopcart.items.seconditems.commonitems.ServiceView;
import com.lenovo.club.app.page.shopcart.items.seconditems.packageitems.PackagePriceView;
import com.lenovo.club.app.page.shopcart.items.seconditems.packageitems.PackageSkuView;

import java.util.Map;

public class SecondHolder extends RecyclerView.ViewHolder {
    public SecondHolder(View itemView) {
        super(itemView);
    }

    public static SecondHolder createHolder(Context context, int secondType){
        // A plain View is the default. A code outside 20–27 therefore still yields a holder, and
        // because that bare View is not a SecondItem, both bind methods then do nothing.
        View view = new View(context);
        // Each case handles exactly one code from SECOND_TYPE_ACTIVITY_CONTAINER (20) to
        // SECOND_TYPE_PACKAGE_PRICE (27). Every case ends in break, so only one view is built; for
        // example, 23 builds a GiftView.
        switch (secondType){
            case ItemType.SECOND_TYPE_ACTIVITY_CONTAINER:
                view = new ActivityContainerView(context);
                break;
            case ItemType.SECOND_TYPE_MAIN_SKU:
                view = new CommonMainSkuView(context);
                break;
            case ItemType.SECOND_TYPE_PERSONALIZATION:
                view = new PersonalizationView(context);
                break;
            case ItemType.SECOND_TYPE_GIFT:
                view = new GiftView(context);
                break;
            case ItemType.SECOND_TYPE_OPTIONAL:
                view = new OptionalView(context);
                break;
            case ItemType.SECOND_TYPE_SERVICE:
                view = new ServiceView(context);
                break;
            case ItemType.SECOND_TYPE_PACKAGE_SKU:
                view = new PackageSkuView(context);
                break;
            case ItemType.SECOND_TYPE_PACKAGE_PRICE:
                view = new PackagePriceView(context);
                break;
        }
        return new SecondHolder(view);
    }

    public void bindData(NewSortedItemWrap data, boolean showEdit, Map<String, Boolean> invalidMap){
        // The whole wrapper goes to the view, not just its src, so the view can read skuIndex and
        // the type codes.
        if (itemView instanceof SecondItem) {
            ((SecondItem) itemView).setData(data, showEdit, invalidMap);
        }
    }

    public void bindCallback() {

    }

    public void bindRecyclerPool(RecyclerView.RecycledViewPool recyclerPool) {
        // The pool reaches the view only through the SecondItem interface, so a fallback plain
        // View gets no pool.
        if (itemView instanceof SecondItem) {
            ((SecondItem) itemView).bindRecyclerPool(recyclerPool);
        }
    }
}
