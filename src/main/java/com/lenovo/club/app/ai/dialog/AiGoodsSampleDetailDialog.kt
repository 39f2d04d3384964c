/*
 * Shows a goods item's picture list in a dialog anchored to the bottom of the screen, loading the
 * data through AiGoodsSampleDetailViewModel. newInstance stores the goods code in the arguments,
 * and initData reads it back before it starts collecting UI state. GoodsPicDetail states replace
 * mDataList, which DetailAdapter reads, and LoadingState states switch the error layout between
 * loading, error and hidden. Each DetailHolder loads one image and sizes its row from the image's
 * own proportions.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.dialog.vm.AiGoodsSampleDetailViewModel
import com.lenovo.club.app.ai.dialog.vm.GSampleEvent
import com.lenovo.club.app.ai.dialog.vm.GSampleState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiGoodsSampleDetailBinding
import com.lenovo.club.app.databinding.ItemAiGoodsSampleBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * 商品详图弹框
 */
class AiGoodsSampleDetailDialog : BaseDialogFragmentKtWrapper<DialogAiGoodsSampleDetailBinding>() {
    companion object{
        /**
         * The goods code travels in the arguments Bundle under "goodsCode", the same key initData
         * reads, so it is kept when the framework recreates the fragment.
         */
        fun newInstance(goodsCode: String): AiGoodsSampleDetailDialog {
            val mSaveData = Bundle()
            mSaveData.putString("goodsCode", goodsCode)
            val dialog = AiGoodsSampleDetailDialog()
            dialog.arguments = mSaveData
            return dialog
        }
    }

    /**
     * Set only by setData and read only when the close click is tracked; unlike the goods code
     * they are plain fields, not arguments.
     */
    private var mWapUrl: String? = null
    private var mSessionId: String? = null
    private var mDialogId: String? = null
    private val mViewModel: AiGoodsSampleDetailViewModel by viewModels()
    /**
     * Shared by the state collector, which replaces its contents, and DetailAdapter, which indexes
     * into it.
     */
    private val mDataList = arrayListOf<ImageItemData>()

    /**
     * Null until initData runs; both fetch paths pass "" in its place when it is null.
     */
    private var mGoodsCode: String? = null

    fun setData(wapUrl: String, sessionId: String, dialogId: String){
        this.mWapUrl = wapUrl
        this.mSessionId = sessionId
        this.mDialogId = dialogId
    }

    /**
     * Does nothing when the dialog or its window is null; called from initView so the sizing is
     * applied before content is shown.
     */
    private fun setLayoutParam() {
        dialog?.let {
            it.window?.let { window ->
                window.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent,
                        window.context.theme
                    )
                )
                val mLayoutParams: WindowManager.LayoutParams = window.attributes
                // Leaves the top twelfth of the screen uncovered, e.g. a 2400 px screen gives 2400
                // - 200 = 2200 px of dialog height.
                mLayoutParams.height = (TDevice.getScreenHeight(window.context) - (TDevice.getScreenHeight(window.context) / 12).toFloat()).toInt()
                mLayoutParams.width = TDevice.getScreenWidth(window.context).toInt()
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialog_animation)
                window.attributes = mLayoutParams
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiGoodsSampleDetailBinding {
        return DialogAiGoodsSampleDetailBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setLayoutParam()

        binding.ivTopClose.setOnClickListener {
            // String templates print "null" for any of the tracking fields that setData never
            // filled.
            ClubMonitor.getMonitorInstance().eventAction(
                "clickAiGoodsSampleDetail",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${mGoodsCode}_关闭",
                true
            )
            dismiss()
        }

        // The adapter is attached once here; later state updates only notify it rather than
        // replacing it.
        binding.rvDetailList.adapter = DetailAdapter()

        // Tapping the error layout repeats the same GetGoodsDetail request as the initial load, so
        // a failed load can be retried.
        binding.errorLayout.setOnLayoutClickListener {
            mViewModel.dispatchEventIn(
                GSampleEvent.GetGoodsDetail(mGoodsCode?:"")
            )
        }
    }

    override fun initData() {
        super.initData()

        arguments?.let {
            // Falls back to "" when the key is missing from the arguments.
            mGoodsCode = it.getString("goodsCode", "")
        }
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below CREATED, which for a fragment means
            // it is being destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.collectUiState(
                    this@AiGoodsSampleDetailDialog,
                    { state ->
                        when (state) {
                            is GSampleState.GoodsPicDetail -> {
                                // Clearing before adding makes each GoodsPicDetail state a full
                                // replacement, not an append; notifyDataSetChanged then rebinds
                                // every row.
                                mDataList.clear()
                                mDataList.addAll(state.data)
                                binding.rvDetailList.adapter?.notifyDataSetChanged()
                            }
                            is GSampleState.LoadingState -> {
                                showOrHideLoadingView(state.isLoading, state.isError)
                            }
                            else -> {}
                        }
                    },
                    {
                        // Passed as the last argument to collectUiState, this lambda sends the
                        // request for the current goods code.
                        mViewModel.dispatchEventIn(
                            GSampleEvent.GetGoodsDetail(mGoodsCode?:"")
                        )
                    }
                )
            }
        }
    }

    /**
     * isError takes priority, so an error state shows the network error even when isLoading is
     * also true; only loading without error shows the spinner.
     */
    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean) {
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            if (isNeedLoading) {
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            } else {
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    /**
     * Data that is not an ImageItemData is ignored, leaving the row as it was.
     */
    class DetailHolder(val childItem: ItemAiGoodsSampleBinding):AiBaseHolder(childItem.root){
        override fun bindViewData(data: Any?) {
            if (data is ImageItemData){
                ImageLoaderUtils.displaySafeImageWithSpecialWH(
                    StringUtils.getImgUrl(data.src), childItem.ivContent,
                    R.drawable.color_img_default,
                    object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            //从图片本身获取宽高并按屏幕宽度等比设置高度
                            val width = resource.intrinsicWidth
                            val height = resource.intrinsicHeight
                            // The computed value is used as the row height, scaling the image to
                            // full screen width, e.g. a 1000x500 image on a 1080 px wide screen
                            // gives 500 * 1080 / 1000 = 540.
                            var itemWidth = (height * TDevice.getScreenWidth(
                                childItem.root.context
                            ) / width).toFloat()

                            // Existing params are reused so their type matches the parent; new
                            // RelativeLayout params are created only when none are set.
                            var layoutParams = childItem.ivContent.layoutParams
                            if (layoutParams == null) {
                                layoutParams = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    itemWidth.toInt()
                                )
                            }
                            else {
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                layoutParams.height = itemWidth.toInt()
                            }

                            childItem.ivContent.layoutParams = layoutParams
                            childItem.ivContent.setImageDrawable(resource)
                        }

                        // On failure the row collapses: its height becomes the space_0 dimension,
                        // or 0 when new params are created, and the default drawable is set.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            val defImgHeight = childItem.ivContent.context.resources.getDimensionPixelOffset(
                                R.dimen.space_0
                            )
                            var layoutParams = childItem.ivContent.layoutParams
                            if (layoutParams == null) {
                                layoutParams = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    0
                                )
                            }
                            else {
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                layoutParams.height = defImgHeight
                            }

                            childItem.ivContent.layoutParams = layoutParams
                            childItem.ivContent.setImageResource(R.drawable.color_img_default)
                        }
                    })
            }
        }
    }

    /**
     * Declared inner so it can read the dialog's mDataList; getItemCount and onBindViewHolder both
     * use that list, so positions stay within its size.
     */
    inner class DetailAdapter : RecyclerView.Adapter<AiBaseHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
            val binding = ItemAiGoodsSampleBinding.inflate(LayoutInflater.from(parent.context ), parent, false)
            return DetailHolder(binding)
        }

        override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
            holder.bindViewData(mDataList[position])
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }
    }

    /**
     * src is passed through StringUtils.getImgUrl before loading and defaults to "" when not
     * filled.
     */
    class ImageItemData{
        var src: String = ""
    }



}
