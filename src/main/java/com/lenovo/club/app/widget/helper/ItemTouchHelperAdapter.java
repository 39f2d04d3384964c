package com.lenovo.club.app.widget.helper;

/**
 * 拖动排序、滑动删除时由 ItemTouchHelper.Callback 回调给 Adapter
 */
public interface ItemTouchHelperAdapter {

    /**
     * 条目从 fromPosition 拖到 toPosition，返回是否移动了
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 条目被滑出删除
     */
    void onItemDismiss(int position);
}
