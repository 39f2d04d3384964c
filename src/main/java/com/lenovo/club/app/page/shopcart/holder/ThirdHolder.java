/*
 * Creates and binds third-level cart rows: activity dividers, promotion, reservation, flash-sale
 * and pre-sale views, package titles and a countdown blank view. createHolder maps a THIRD_TYPE
 * code to its view. bindData forwards the wrapped item and a last-row flag when the view
 * implements ThirdItem. This holder takes no invalid map, no edit flag and no recycler pool.
 */
package com.lenovo.club.app.page.shopcart.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.page.shopcart.items.ItemType;
import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.app.page.shopcart.items.seconditems.packageitems.PackageTitleView;
import com.lenovo.club.app.page.shopcart.items.thirditems.ActivityBottomDivider;
import com.lenovo.club.app.page.shopcart.items.thirditems.AdditionalItemView;
import com.lenovo.club.app.page.shopcart.items.thirditems.FullReduceView;
import com.lenovo.club.app.page.shopcart.items.thirditems.OnceOrderReduceView;
import com.lenovo.club.app.page.shopcart.items.thirditems.OnlyCountdownView;
import com.lenovo.club.app.page.shopcart.items.thirditems.PreSellView;
import com.lenovo.club.app.page.shopcart.items.thirditems.ReservationPurchaseView;
import com.lenovo.club.app.page.shopcart.items.thirditems.ReservationView;
import com.lenovo.club.app.page.shopcart.items.thirditems.SecKillView;
import com.lenovo.club.app.page.shopcart.items.thirditems.ThirdItem;

public class ThirdHolder extends RecyclerView.ViewHolder {
    public ThirdHolder(View itemView) {
        super(itemView);
    }

    public static ThirdHolder createHolder(Context context, int thirdType) {
        // Default for unmatched codes. A code outside 30–39 gives a bare View, which bindData
        // skips because it is not a ThirdItem.
        View view = new View(context);
        // The cases cover all ten codes from 30 to 39, each with its own break. For example, 36
        // builds a SecKillView and 38 builds a PackageTitleView.
        switch (thirdType) {
            case ItemType.THIRD_TYPE_ACTIVITY_DIVIDER:
                view = new ActivityBottomDivider(context);
                break;
            case ItemType.THIRD_TYPE_ONCE_ORDER_REDUCE:
                view = new OnceOrderReduceView(context);
                break;
            case ItemType.THIRD_TYPE_FULL_REDUCE:
                view = new FullReduceView(context);
                break;
            case ItemType.THIRD_TYPE_RESERVATION:
                view = new ReservationView(context);
                break;
            case ItemType.THIRD_TYPE_RESERVATION_PURCHASE:
                view = new ReservationPurchaseView(context);
                break;
            case ItemType.THIRD_TYPE_SEC_KILL:
                view = new SecKillView(context);
                break;
            case ItemType.THIRD_TYPE_PRE_SELL:
                view = new PreSellView(context);
                break;
            case ItemType.THIRD_TYPE_ADDITION:
                view = new AdditionalItemView(context);
                break;
            // PackageTitleView lives in the seconditems package but is created here under a
            // third-level code, so it is bound through ThirdItem, not SecondItem.
            case ItemType.THIRD_TYPE_PACKAGE_TITLE:
                view = new PackageTitleView(context);
                break;
            case ItemType.THIRD_TYPE_ONLY_COUNTDOWN_BLANK_VIEW:
                view = new OnlyCountdownView(context);
                break;
        }
        return new ThirdHolder(view);
    }

    /**
     * isLast comes from the caller and is passed through unchanged. This holder does not work it
     * out from data.
     */
    public void bindData(NewSortedItemWrap data, boolean isLast) {
        if (itemView instanceof ThirdItem) {
            ((ThirdItem) itemView).setData(data, isLast);
        }
    }
}
