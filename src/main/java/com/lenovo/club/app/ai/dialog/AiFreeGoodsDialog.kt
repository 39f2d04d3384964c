/*
 * Shows a bottom-anchored dialog that lists the gift items attached to a product, with each row
 * giving a name, quantity and thumbnail and opening that product's page when tapped. A caller
 * passes a page URL and a gift payload to setData. setData stores the identifiers used in tracking
 * labels and rebuilds mDataList, which FreeAdapter reads directly. initView sizes the window,
 * wires the close button and attaches the adapter, so a list filled before that point is shown as
 * soon as the adapter is attached. The close button and every row each report a collection event
 * whose label joins the URL, session, dialog id and goods code.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.bean.AiGiftGoodsData
import com.lenovo.club.app.ai.bean.GiftGoodsDialogJsData
import com.lenovo.club.app.ai.dialog.vm.AiGoodsSampleDetailViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiGoodsSampleDetailBinding
import com.lenovo.club.app.databinding.ItemAiGoodsFreeTBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

class AiFreeGoodsDialog :
    BaseDialogFragmentKtWrapper<DialogAiGoodsSampleDetailBinding>() {

    private val mViewModel by viewModels<AiGoodsSampleDetailViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiGoodsSampleDetailBinding {
        return DialogAiGoodsSampleDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Does nothing if the dialog or its window does not exist yet. For a screen 2400 px high, the
     * height becomes 2400 - 200 = 2200 px.
     */
    private fun setLayoutParam() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val drawable: Drawable? = ResourcesCompat.getDrawable(
                    resources,
                    com.lenovo.club.app.R.color.transparent,
                    window.context.theme
                )
                window.setBackgroundDrawable(drawable)
                val layoutParams: WindowManager.LayoutParams = window.attributes
                val screenHeight = TDevice.getScreenHeight(window.context).toFloat()
                // Leave a twelfth of the screen uncovered above the dialog
                layoutParams.height = (screenHeight - screenHeight / 12).toInt()
                // The width is set to the full screen width, so only the height leaves a margin.
                layoutParams.width = TDevice.getScreenWidth(window.context).toInt()
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(com.lenovo.club.app.R.style.dialog_animation)
                // Assigning the attributes back to the window is the step that applies the changed
                // height and width.
                window.attributes = layoutParams
            }
        }
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "clickAiFreeGoodsDetail",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${mGoodsCode}_关闭",
                true
            )
            dismiss()
        }
        binding.rvDetailList.adapter = FreeAdapter()
        binding.tvTopTitle.text = "赠品详情"
    }


    override fun initData() {
        super.initData()
        // repeatOnLifecycle starts the collection whenever the lifecycle reaches CREATED and
        // cancels it when the lifecycle drops below that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.collectUiState(this@AiFreeGoodsDialog, onCompletion = {

                }, onCollect = {

                })
            }
        }
    }

    private var mData: GiftGoodsDialogJsData? = null

    private var mWapUrl: String? = null
    private var mSessionId: String? = null
    private var mDialogId: String? = null
    private var mGoodsCode: String? = null

    /**
     * This is the backing list that FreeAdapter reads for both the item count and binding, so
     * changes made here change what the adapter shows.
     */
    private val mDataList = arrayListOf<FreeAdapterData>()

    /**
     * Clears the list and refills it with one wrapper per gift, so three gifts give three rows. A
     * null payload or a null gift list leaves the list empty.
     */
    fun setData(wapUrl: String?, data: GiftGoodsDialogJsData?) {
        mDataList.clear()

        this.mWapUrl = wapUrl
        mDialogId = data?.dialogId
        mSessionId = data?.sessionId
        mGoodsCode = data?.goodsCode

        mData = data
        data?.gifts?.forEach { gift ->
            mDataList.add(FreeAdapterData().apply {
                this.ori = gift
            })
        }
        // The refresh is requested only while the fragment is added and resumed, because the
        // binding may not exist before that.
        if (isAdded && isResumed) {
            binding.rvDetailList.adapter?.notifyDataSetChanged()
        }
    }

    inner class FreeAdapter : RecyclerView.Adapter<AiBaseHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
            return FreeHolder(
                ItemAiGoodsFreeTBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false,
                )
            )
        }

        override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
            // The position stays within 0 until mDataList.size, because getItemCount returns that
            // size.
            holder.bindViewData(mDataList[position])
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }
    }

    inner class FreeHolder(val childItem: ItemAiGoodsFreeTBinding) :
        AiBaseHolder(
            childItem.root
        ) {
        override fun bindViewData(data: Any?) {
            // A wrapper with no gift still counts as a row but is hidden with GONE.
            if (data is FreeAdapterData && data.ori != null) {
                childItem.root.visibility = View.VISIBLE
                childItem.tvGoodsName.text = data.ori!!.name
                // A quantity of 2 is shown as "x2".
                childItem.tvGoodsNum.text = "x${data.ori!!.quantity}"
                ImageLoaderUtils.displayLocalImage(
                    StringUtils.getImgUrl(data.ori!!.thumbnail),
                    childItem.ivGoods,
                    com.lenovo.club.app.R.drawable.color_img_default
                )

                // The listener is set again on every bind, so a recycled holder tracks and opens
                // the gift it currently shows.
                childItem.root.setOnClickListener {
                    ClubMonitor.getMonitorInstance().eventAction(
                        "clickAiFreeGoodsDetail",
                        EventType.COLLECTION,
                        "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${mGoodsCode}_${data.ori!!.url}",
                        true
                    )
                    UIHelper.openGoodsDetailByUrl(childItem.root.context, data.ori!!.url)

                }
            } else {
                childItem.root.visibility = View.GONE
            }
        }
    }

    /**
     * This wrapper holds one gift for the adapter. A null ori makes FreeHolder hide its row.
     */
    class FreeAdapterData {
        var ori: AiGiftGoodsData? = null
    }
}
