/*
 * Shows one cart entry's optional-SKU rows in a vertical RecyclerView using a
 * ShopCartThirdAdapter. The layout is inflated and initView runs from the SecondItem constructor,
 * so the list and adapter exist before setData or bindRecyclerPool. The view also implements a
 * click listener that reports clicks to the SensorsData tracker.
 */
package com.lenovo.club.app.page.shopcart.items.seconditems.commonitems;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.adapter.ShopCartThirdAdapter;
import com.lenovo.club.app.page.shopcart.items.seconditems.SecondItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OptionalView extends SecondItem implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private ShopCartThirdAdapter mAdapter;

    public OptionalView(@NonNull Context context) {
        super(context);
    }

    public OptionalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public OptionalView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OptionalView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // rv_items is found in layout_optional, which the base class inflated immediately before
        // this call.
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopCartThirdAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {
        // The adapter receives the full entry and the edit flag. mStatusMap stays unused here.
        mAdapter.setData(mData, mEdit);
    }

    @Override
    public void bindRecyclerPool(RecyclerView.RecycledViewPool viewPool) {
        // Swapping in a shared pool lets nested lists in different rows recycle each other's item
        // views.
        mRecyclerView.setRecycledViewPool(viewPool);
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // Forwards the clicked view to the SensorsData auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_optional;
    }
}
