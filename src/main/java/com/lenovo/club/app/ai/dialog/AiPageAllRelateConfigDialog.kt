/*
 * Shows a bottom-anchored dialog listing related goods configurations and lets the user pick some
 * to compare. The caller fills the data through setBasicData and registers a listener. initView
 * then reads that data to build the list, title, header and bottom button, so the data must be set
 * before the view is initialised. The bottom button moves from a default state to a compare state
 * on the first tap. A later tap with goods checked joins their codes, passes them to the listener,
 * logs the event and dismisses. Check changes reported by the adapter keep the checked count on
 * the button current.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiAllConfigGoodsAdapter
import com.lenovo.club.app.ai.adapter.AiAllConfigGoodsAdapter.GoodsConfigData
import com.lenovo.club.app.ai.adapter.AiItemDecoration
import com.lenovo.club.app.ai.bean.GoodsConfigInfo
import com.lenovo.club.app.ai.dialog.vm.AiAllConfigViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageAllConfigBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.TDevice
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class AiPageAllRelateConfigDialog() :
    BaseDialogFragmentKtWrapper<DialogAiPageAllConfigBinding>() {

    private val mViewModel by viewModels<AiAllConfigViewModel>()

    private var mWapUrl: String? = null
    private var mSessionId: String? = null
    private var mDialogId: String? = null

    private var mListener: GoodsConfigDialogListener? = null
    private var mTopItemData: GoodsConfigInfo? = null
    /**
     * Cached number of checked entries, recomputed from the adapter after each button tap and each
     * check change; only the compare-state label reads it.
     */
    private var mCheckedGoodsNum: Int = 0

    /**
     * Entries wrapped by setBasicData; it is cleared on each call, so a later call replaces the
     * list rather than appending to it.
     */
    private val mDataList = mutableListOf<GoodsConfigData>()

    private val mAdapter by lazy {
        AiAllConfigGoodsAdapter()
    }

    /**
     * Starts at DEFAULT; in this code it only ever moves to COMPARE, never back.
     */
    private var mBottomBtnState: Int = BOTTOM_BTN_STATE_DEFAULT

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageAllConfigBinding {
        return DialogAiPageAllConfigBinding.inflate(inflater, container, false)
    }

    /**
     * Example: with five goods, index 0 becomes the header, indices 3 and 4 become the two list
     * entries, and indices 1 and 2 are shown nowhere. With an empty input, mTopItemData keeps
     * whatever an earlier call set.
     */
    fun setBasicData(wapUrl: String?, sessionId: String?, dialogId: String?, goodsInfos: List<GoodsConfigInfo>) {
        mWapUrl = wapUrl
        mSessionId = sessionId
        mDialogId = dialogId
        mDataList.clear()
        val tempList = mutableListOf<GoodsConfigInfo>()
        // The first item is shown at the top; only items from the fourth on go into the list
        goodsInfos.forEachIndexed { index, configInfo ->
            if (index == 0) {
                mTopItemData = configInfo
            }
            if (index > 2) {
                tempList.add(configInfo)
            }
        }
        mDataList.addAll(tempList.map {
            GoodsConfigData(originalData = it)
        })
    }

    fun setListener(listener: GoodsConfigDialogListener) {
        this.mListener = listener
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiGoodsConfig", EventType.COLLECTION, "url_$mWapUrl"
                        + "_sessionId_$mSessionId"
                        + "_dialogId_$mDialogId"
                        + "_关闭",
                true
            )
            dismiss()
        }
        // Adds the spacing decoration only once, so a repeated initView on the same RecyclerView
        // does not stack extra spacing.
        if (binding.rvGoodsList.itemDecorationCount <= 0) {
            binding.rvGoodsList.addItemDecoration(
                AiItemDecoration(
                    binding.root.resources.getDimensionPixelSize(R.dimen.space_10)
                )
            )
        }
        binding.rvGoodsList.adapter = mAdapter
        mAdapter.setState(0, false)
        mAdapter.setData(mDataList)
        binding.tvBottomBtn.setOnClickListener {
            // First tap enters compare mode; a later tap with nothing checked only shows a toast
            // and stays in compare mode. With goods checked, codes are joined in adapter order,
            // for example "A,B".
            when (mBottomBtnState) {
                BOTTOM_BTN_STATE_DEFAULT -> {
                    mBottomBtnState = BOTTOM_BTN_STATE_COMPARE
                    mAdapter.setState(1)
                }
                BOTTOM_BTN_STATE_COMPARE -> {
                    val checkedValueList = mAdapter.getCheckedData()
                    if (checkedValueList.isNullOrEmpty()) {
                        AppContext.showToast(binding.root, getString(R.string.string_ai_select_at_least_one_goods))
                    } else {
                        val codeStr = checkedValueList.joinToString(",") {
                            it.originalData.code
                        }
                        mListener?.beginGoodsConfigCompare(
                            codeStr
                        )
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectAiGoodsConfig", EventType.COLLECTION, "url_$mWapUrl"
                                    + "_sessionId_$mSessionId"
                                    + "_dialogId_$mDialogId"
                                    + "_对比商品_" + codeStr,
                            true
                        )
                        dismiss()
                    }
                }
            }
            // Runs after every tap, even one that dismissed the dialog. After the first tap with
            // nothing checked, the label shows the compare text with 0.
            mCheckedGoodsNum = mAdapter.getCheckedData().size
            processBottomBtnUiState()
        }
        // The count covers list entries only, so it excludes the header item and the second and
        // third input items.
        binding.tvTopTitle.text = resources.getString(R.string.string_ai_all_relate_config, mDataList.size)
        val checkedData = mDataList.filter {
            it.checkState
        }
        // If any entry arrives already checked, the adapter is given state 1 and the label shows
        // that count at once, while mBottomBtnState stays DEFAULT.
        binding.tvBottomBtn.text = if (checkedData.isNullOrEmpty()) {
            getString(R.string.string_ai_goods_list_goods_compare_before)
        } else {
            mAdapter.setState(1)
            getString(R.string.string_ai_goods_list_goods_compare, checkedData.size)
        }
        initTopInfo()
    }

    private fun initTopInfo() {
        // With no header item, the header text is cleared and both header views are hidden.
        if (mTopItemData == null) {
            binding.ivGoodsTopInfo.text = ""
            binding.ivGoodsTopInfo.visibility = View.GONE
            binding.ivGoodsTopImg.visibility = View.GONE
            return
        }
        mTopItemData?.let {
            binding.ivGoodsTopInfo.text = it.name
            binding.ivGoodsTopInfo.visibility = View.VISIBLE
            binding.ivGoodsTopImg.visibility = View.VISIBLE
            ImageLoaderUtils.displayLocalImage(
                it.imgUrl, binding.ivGoodsTopImg, GlideResizeTransform(), R.drawable.color_img_default
            )
        }
    }

    override fun initData() {
        super.initData()
        // Subscribes to the view model's UI state with empty handlers for both callbacks.
        mViewModel.collectUiState(this, { uiState ->
        }, {  })
        // Every check change re-reads the checked entries from the adapter so the button count
        // matches the list.
        mAdapter.setOnCheckListener { data, isSelected ->
            mCheckedGoodsNum = mAdapter.getCheckedData().size
            processBottomBtnUiState()
        }
    }

    /**
     * Maps the button state to its label and enabled flag. The else branch is reached only if the
     * state holds a value other than the two constants; it then blanks and disables the button.
     */
    private fun processBottomBtnUiState() {
        when (mBottomBtnState) {
            BOTTOM_BTN_STATE_DEFAULT -> {
                binding.tvBottomBtn.text = getString(R.string.string_ai_goods_list_goods_compare_before)
                binding.tvBottomBtn.isEnabled = true
            }
            BOTTOM_BTN_STATE_COMPARE -> {
                binding.tvBottomBtn.text = getString(R.string.string_ai_goods_list_goods_compare, mCheckedGoodsNum)
                binding.tvBottomBtn.isEnabled = true
            }
            else -> {
                binding.tvBottomBtn.text = ""
                binding.tvBottomBtn.isEnabled = false
            }
        }
    }

    private fun setLayoutParam() {
        dialog?.window?.run {
            // A transparent window background leaves only the dialog's own layout visible around
            // its content.
            this.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val layoutParam = this.attributes
            val screenHeight = TDevice.getScreenHeight(context).toInt()
            // Example: a 2400 px screen gives 2400 - 200 = 2200 px, so the dialog leaves a twelfth
            // of the screen free at the top.
            layoutParam.height = screenHeight - screenHeight / 12
            layoutParam.width = TDevice.getScreenWidth(context).toInt()
            this.setGravity(Gravity.BOTTOM)
            this.setWindowAnimations(R.style.dialog_animation)
            this.attributes = layoutParam
        }
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    companion object {
        /**
         * The two button-state values match the numbers this dialog passes to the adapter's
         * setState.
         */
        const val BOTTOM_BTN_STATE_DEFAULT = 0
        const val BOTTOM_BTN_STATE_COMPARE = 1
    }

    /**
     * The caller receives the comma-joined codes of the checked goods just before the dialog
     * dismisses itself.
     */
    interface GoodsConfigDialogListener {

        fun beginGoodsConfigCompare(codes: String)

    }

    data class RelateRootData(
        val id: String,
        val name: String,
        val icon: String,
        val relateGoodsList: List<RelateGoodsData>
    )

    data class RelateGoodsData(
        val id: String,
        val name: String,
        val icon: String,
        val price: String,
        val isChecked: Boolean = false
    )

}
