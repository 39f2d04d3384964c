/*
 * Lists the third-level rows of one cart entry in a vertical RecyclerView backed by a
 * ShopCartThirdTimingAdapter. The SecondItem constructor inflates layout_activity_container and
 * calls initView, so the list and adapter exist before setData or bindRecyclerPool can be called.
 * The entry is bound through the adapter rather than through views held here.
 */
package com.lenovo.club.app.page.shopcart.items.seconditems.commonitems;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.adapter.ShopCartThirdTimingAdapter;
import com.lenovo.club.app.page.shopcart.items.seconditems.SecondItem;

public class ActivityContainerView extends SecondItem {

    private RecyclerView mRecyclerView;
    private ShopCartThirdTimingAdapter mAdapter;

    public ActivityContainerView(@NonNull Context context) {
        super(context);
    }

    public ActivityContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityContainerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActivityContainerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // rv_items must exist in the layout that init inflated just before this call, or the cast
        // and setLayoutManager fail.
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopCartThirdTimingAdapter(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {
        // Hands the adapter the whole entry and the edit flag. The status map kept by setData is
        // not passed on.
        mAdapter.setData(mData, mEdit);
    }

    @Override
    public void bindRecyclerPool(RecyclerView.RecycledViewPool viewPool) {
        // One pool shared across rows lets their nested lists reuse item views.
        mRecyclerView.setRecycledViewPool(viewPool);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_container;
    }
}
