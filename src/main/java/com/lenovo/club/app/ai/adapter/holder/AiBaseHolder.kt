/*
 * Base row holder whose hooks do nothing by default; subclasses override onBind to show a bean and
 * onRecycle to detach listeners.
 */
package com.lenovo.club.app.ai.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AiBaseHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * 当holder 被回收时的逻辑 比如：
     * 1、输入框的 textWatcher 监听
     */
    open fun onRecycle() {
    }

    /**
     * 兼容绑定pageBaseBean
     */
    open fun onBind(data: Any) {
    }

    /**
     * 兼容绑定其它老模式的data
     */
    open fun bindViewData(data: Any?) {
    }

}
