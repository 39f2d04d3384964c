/*
 * Shows one cart entry's service rows in a vertical RecyclerView using a ShopCartThirdAdapter.
 * Because the SecondItem constructor inflates layout_service and calls initView, mRecyclerView and
 * mAdapter are set before setData or bindRecyclerPool.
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
import com.lenovo.club.app.page.shopcart.adapter.ShopCartThirdAdapter;
import com.lenovo.club.app.page.shopcart.items.seconditems.SecondItem;

public class ServiceView extends SecondItem {

    private RecyclerView mRecyclerView;
    private ShopCartThirdAdapter mAdapter;

    public ServiceView(@NonNull Context context) {
        super(context);
    }

    public ServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ServiceView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // rv_items comes from layout_service, which was inflated into this view just before.
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopCartThirdAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {
        // Sends the entry and the edit flag to the adapter. The status map is not forwarded.
        mAdapter.setData(mData, mEdit);
    }

    @Override
    public void bindRecyclerPool(RecyclerView.RecycledViewPool viewPool) {
        // Uses the caller's shared pool, so service item views can be recycled across rows.
        mRecyclerView.setRecycledViewPool(viewPool);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_service;
    }
}
