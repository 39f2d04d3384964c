/*
 * Maps an adapter view type to a holder wrapping a freshly inflated row binding. Unknown types,
 * including 3 and 4, get a placeholder row instead of an error.
 */
package com.lenovo.club.app.ai.adapter.holder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.adapter.holder.AiEmptyHolder
import com.lenovo.club.app.ai.adapter.holder.CustomChooseInputHolder
import com.lenovo.club.app.ai.adapter.holder.CustomKeyValueInputHolder
import com.lenovo.club.app.ai.adapter.holder.CustomKeyVerifyCodeInputHolder
import com.lenovo.club.app.databinding.ItemAiInputKeyValueBinding
import com.lenovo.club.app.databinding.ItemAiInputKeyValueOp0Binding
import com.lenovo.club.app.databinding.ItemAiInputSelectKeyValueBinding
import com.lenovo.club.app.databinding.ItemGoodsEmptyBinding

/**
 * Builds the holders of the shared input rows by view type (AiPageBaseDataBean.mViewType):
 * 1 a text input, 2 a choice from options, 5 a text input with a verification code button.
 * Any other type gets an empty row.
 */
object AiAdapterHolderFactory {
    /**
     * These numbers must match the view types the adapter reports for its items.
     */
    const val TYPE_KEY_VALUE_INPUT = 1
    const val TYPE_CHOOSE_INPUT = 2
    const val TYPE_VERIFY_CODE_INPUT = 5

    /**
     * The inflater uses the parent's context so that rows take its theme. Each binding is inflated
     * with attachToParent false because RecyclerView attaches holder views itself.
     */
    fun generateHolder(parent: ViewGroup, viewType: Int, scope: LifecycleCoroutineScope): AiBaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_KEY_VALUE_INPUT -> CustomKeyValueInputHolder(
                ItemAiInputKeyValueBinding.inflate(inflater, parent, false)
            )
            TYPE_CHOOSE_INPUT -> CustomChooseInputHolder(
                ItemAiInputSelectKeyValueBinding.inflate(inflater, parent, false)
            )
            // Only this holder receives the lifecycle coroutine scope.
            TYPE_VERIFY_CODE_INPUT -> CustomKeyVerifyCodeInputHolder(
                ItemAiInputKeyValueOp0Binding.inflate(inflater, parent, false), scope
            )
            else -> AiEmptyHolder(ItemGoodsEmptyBinding.inflate(inflater, parent, false))
        }
    }
}
