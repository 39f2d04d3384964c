package com.lenovo.club.app.widget.helper;

/**
 * 拖动中的 ViewHolder 的状态回调
 */
public interface ItemTouchHelperViewHolder {

    /** 开始拖动（被选中） */
    void onItemSelected();

    /** 拖动结束 */
    void onItemClear();
}
