/*
 * Builds the header row for the invalid-goods part of the cart, with a count title and a clear
 * button. Tapping clear opens a confirm dialog. On confirm, the row asks its enclosing cart view
 * for the invalid item codes and passes them to the cart delete API. The row finds that enclosing
 * view when it is attached to a window. Until then, confirming only dismisses the dialog.
 */
package com.lenovo.club.app.page.shopcart.items.firstitems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.NewShopCartApi;
import com.lenovo.club.app.page.shopcart.view.ShopCartView;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.dialog.ShoppingCartDialog;
import com.lenovo.club.app.widget.twoRV.CategoryTopView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 失效商品一级功能性布局
 */
public class InvalidFunctionAreaItem extends FrameLayout {

    private static final String TAG = "InvalidFunctionAreaItem";

    //顶端title
    private TextView mInvalidTitleTv;
    //清空失效按钮
    private TextView mInvalidClearTv;

    /**
     * This is the enclosing cart view, found once on attach. It stays null when no CategoryTopView
     * ancestor exists.
     */
    private ShopCartView mParent;

    public InvalidFunctionAreaItem(Context context) {
        super(context);
        init();
    }

    public InvalidFunctionAreaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InvalidFunctionAreaItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InvalidFunctionAreaItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lookup runs only while mParent is null, so a later reattach keeps the first ancestor
        // found.
        if (mParent == null) {
            ViewParent parent = getParent();
            // Climbs the parent chain until it reaches a CategoryTopView or runs out of parents
            // (null).
            while (!(parent instanceof CategoryTopView) && parent != null) {
                parent = parent.getParent();
            }
            if (parent != null) {
                mParent = (ShopCartView) parent;
            }
        }
    }

    private void init() {
        inflate(getContext(), R.layout.layout_invalid_fasten_item, this);
        mInvalidTitleTv = findViewById(R.id.tv_invalid_title);
        mInvalidClearTv = findViewById(R.id.tv_clear_invalid_goods);
        mInvalidClearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final ShoppingCartDialog dialog = new ShoppingCartDialog(getContext());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage(R.string.shopcart_valid_content);
                dialog.setOnListener(new ShoppingCartDialog.OnListener() {
                    @Override
                    public void onLeftClick(View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View v) {
                        dialog.dismiss();
                        // With no cart ancestor, nothing is deleted. The codes are read from the
                        // cart view at confirm time, not when the row was built, and both
                        // remaining arguments are passed as empty strings.
                        if (mParent != null) {
                            Logger.debug(TAG, "clear invalid items:" + mParent.getInvalidCodes());
                            NewShopCartApi api = new NewShopCartApi();
                            api.deleteItemCart(mParent.getInvalidCodes(), "", "");
                        }
                    }
                });
                dialog.show();
                // Reports the tap to the analytics auto-track helper after the dialog is shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Fills the title resource's placeholder with the count; for example, amount 3 puts 3 into the
     * formatted title.
     */
    public void setInvalidAmount(int amount) {
        mInvalidTitleTv.setText(String.format(getContext().getString(R.string.shopcart_invalid_fuction_title), amount));
    }
}
