/*
 * Renders a list of page beans in a RecyclerView and picks each row's holder from the bean's
 * mViewType. Non-negative view types always go to AiAdapterHolderFactory. Negative ones are first
 * offered to an optional provider set by the host, and the factory is used when the provider
 * returns null. setDataList replaces the whole list and refreshes every row, and recycled holders
 * get onRecycle so they can drop their listeners.
 */
package com.lenovo.club.app.ai.adapter.custom

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.adapter.holder.factory.AiAdapterHolderFactory

/**
 *
 * AiInputCustomAdapter Adapter
 *
 */
class AiInputCustomAdapter(
    val lifecycleScope: LifecycleCoroutineScope
): RecyclerView.Adapter<AiBaseHolder>() {
    private val mDataList = mutableListOf<AiPageBaseDataBean>()

    /**
     * 由组件当前自己处理的holder type, return null 即代表不拦截
     * 参数1 holder创建 所需要的 View容器
     * 参数2 holder的type
     */
    private var mSelfHolderProvider: ((parent: ViewGroup, holderType: Int) -> AiBaseHolder?)? = null

    fun setSelfHolderProvider(provider: (parent: ViewGroup, holderType: Int) -> AiBaseHolder?) {
        mSelfHolderProvider = provider
    }

    /**
     * A null or empty list clears all rows; otherwise the given beans replace the old ones in the
     * same order.
     */
    fun setDataList(dataList: List<AiPageBaseDataBean>?) {
        mDataList.clear()
        if (!dataList.isNullOrEmpty()) {
            mDataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }


    // ************** 以下为Adapter 的覆盖方法 *****************

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        // Example: viewType 3 goes straight to the factory, while -1 is offered to the provider
        // first.
        return if (isCustomHolderType(viewType)) {
            AiAdapterHolderFactory.generateHolder(parent, viewType, lifecycleScope)
        } else {
            val selfHolder = mSelfHolderProvider?.invoke(parent, viewType)
            selfHolder ?: AiAdapterHolderFactory.generateHolder(parent, viewType, lifecycleScope)
        }
    }

    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        holder.onBind(mDataList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].mViewType
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onViewRecycled(holder: AiBaseHolder) {
        super.onViewRecycled(holder)
        holder.onRecycle()
    }


    // ************* 以下为holder种类区分 **************
    private fun isCustomHolderType(ordinal: Int): Boolean = ordinal >= 0


}
