/*
 * Builds a cart row that hosts a vertical nested list of second-level rows. Construction inflates
 * the layout and attaches a ShopCartSecondAdapter. bindData passes the sorted item, top-line flag
 * and map straight to that adapter. bindRecyclerPool gives one pool to both the list and the
 * adapter. bindCallback does nothing here.
 */
package com.lenovo.club.app.page.shopcart.items.firstitems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.adapter.ShopCartSecondAdapter;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.Map;

public class RecyclerViewItem extends FrameLayout implements IFirstItem {

    private static final String TAG = "RecyclerViewItem";

    RecyclerView mRecyclerView;
    private ShopCartSecondAdapter mAdapter;

    public RecyclerViewItem(Context context) {
        super(context);
        init();
    }

    public RecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecyclerViewItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_shopcart_item, this);
        mRecyclerView = findViewById(R.id.rv_content);
        initRecyclerView();
    }

    /**
     * This method is protected so subclasses can change the list setup. It runs from init inside
     * the constructor, so it can rely only on mRecyclerView having been assigned, not on subclass
     * fields.
     */
    protected void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopCartSecondAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void bindData(NewSortedItem sortedItem, boolean isShowTopLine, Map<String, Boolean> map) {
        //二级项数据
        mAdapter.setData(sortedItem, isShowTopLine, map);
    }

    @Override
    public void bindRecyclerPool(RecyclerView.RecycledViewPool recyclerPool) {
        // The same pool goes to this RecyclerView and to the adapter, so any sibling lists given
        // this pool share view holders with it.
        mRecyclerView.setRecycledViewPool(recyclerPool);
        mAdapter.setRecyclerPool(recyclerPool);
    }

    @Override
    public void bindCallback(Fragment fragment) {

    }
}
