/*
 * A bottom sheet-like dialog that lists verification steps taken from
 * CommonConfigHelper.mCopyWriteResult. initView sizes the window, fills mDataList from that result
 * and attaches the adapter. The adapter and holder then render each item's title and description.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.helper.CommonConfigHelper
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiEduAuthInfoBinding
import com.lenovo.club.app.databinding.ItemAiEduAuthInfoBinding
import com.lenovo.club.app.service.agent.model.HowVerifyItem
import com.lenovo.club.app.util.TDevice

/**大学生认证说明*/
class AiEduAuthInfoDialog : BaseDialogFragmentKtWrapper<DialogAiEduAuthInfoBinding>() {
    /**
     * The adapter reads from this list by index, so it must only change before the adapter is
     * attached, or be followed by a notify call.
     */
    private val mDataList = arrayListOf<HowVerifyItem>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiEduAuthInfoBinding {
        return DialogAiEduAuthInfoBinding.inflate(inflater, container, false)
    }

    private fun setLayoutParam() {
        dialog?.window?.run {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val lp = attributes
            val screenHeight = TDevice.getScreenHeight(context).toFloat()
            // Leaves one twelfth of the screen free above the dialog. For example, a 2400 px
            // screen gives 2400 - 200 = 2200 px.
            lp.height = (screenHeight - (screenHeight / 12)).toInt()
            lp.width = (TDevice.getScreenWidth(context)).toInt()
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation)
            attributes = lp
        }
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            dismiss()
        }

        // When the config result is null, the title stays unset and no adapter is attached, so the
        // list is blank.
        CommonConfigHelper.mCopyWriteResult?.run {
            binding.tvTitle.text = howVerify?.title ?: ""
            mDataList.clear()
            // A null content list becomes empty, giving zero rows instead of a crash.
            val mList = ArrayList(howVerify?.content ?: emptyList())
            mDataList.addAll(mList)
            binding.rvContent.adapter = Adapter()
        }

    }


    override fun initData() {
        super.initData()
    }


    /**
     * Inner class, so it can read the dialog's mDataList and layoutInflater.
     */
    inner class Adapter : RecyclerView.Adapter<HolderEduInfoItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderEduInfoItem {
            return HolderEduInfoItem(
                ItemAiEduAuthInfoBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: HolderEduInfoItem, position: Int) {
            holder.bindData(mDataList[position])
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

    }

    /**
     * Binds one item's title and desc into its two text views.
     */
    class HolderEduInfoItem(val childItem: ItemAiEduAuthInfoBinding) :
        RecyclerView.ViewHolder(childItem.root) {
        fun bindData(data: HowVerifyItem) {
            childItem.tvTitle.text = data.title
            childItem.tvContent.text = data.desc
        }
    }


    companion object {
        /**
         * Passes an empty arguments bundle, since all content comes from the shared config.
         */
        fun newInstance(): AiEduAuthInfoDialog {
            val args = Bundle()
            return AiEduAuthInfoDialog().apply {
                arguments = args
            }
        }

    }
}
