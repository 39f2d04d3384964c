/*
 * Bottom dialog for editing how many Le beans (whole numbers) or how much time-limited red packet
 * money (decimals, up to two places) an order uses. The mode comes from the "type" argument, the
 * order totals from setData and the result handler from setActionCallBack. The header text and the
 * view-model ids are built from the totals only when the view and data are initialised. Each edit
 * is clamped to the order's maximum and the discount label is refreshed. The bottom button sends
 * the value through the callback into the view model, whose state stream drives loading, toasts
 * and the hand-back of results.
 */
package com.lenovo.club.app.ai.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.vm.AiLeDouEvent
import com.lenovo.club.app.ai.dialog.vm.AiLeDouInputViewModel
import com.lenovo.club.app.ai.dialog.vm.AiLeDouState
import com.lenovo.club.app.ai.dialog.vm.OrderPriceDetailDisplayData
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiOrderInputBinding
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * description 编辑使用乐豆或者限时红包数量dialog
 */
class AiEditCheapInputDialog : BaseDialogFragmentKtWrapper<DialogAiOrderInputBinding>() {

    /**
     * Whole-number entry used in Le bean mode; the text watcher clamps it to maxUserLeBean before
     * it is shown or committed.
     */
    private var mInputNum: Int = 0
    private var mTotalData: OrderPriceDetailDisplayData? = null
    /**
     * Mode flag; initView overwrites it from the "type" argument and falls back to Le bean mode
     * when the argument is missing.
     */
    private var mCurrent: Int = INPUT_TYPE_LE_DOU

    /**
     * Decimal entry used in red packet mode; it is clamped to bestTimeLimitedRedPocket.
     */
    private var mInputNumFloat = 0f

    private val mViewModel: AiLeDouInputViewModel by viewModels()

    companion object{
        // Only the mode goes into the arguments under "type", the key initView reads. Totals and
        // callback must be set through the setters on the returned instance.
        fun newInstance(type: Int): AiEditCheapInputDialog {
            val args = Bundle()
            args.putInt("type", type)
            val dialog = AiEditCheapInputDialog()
            dialog.arguments = args
            return dialog
        }

        const val INPUT_TYPE_LE_DOU = 1
        const val INPUT_TYPE_RED_POCKET = 2
    }

    /**
     * Sizes the window to the full screen width and 11/12 of the screen height, anchored at the
     * bottom. For example, a 2400 px screen gives 2400 - 200 = 2200 px.
     */
    private fun setLayoutParam() {
        val dialog: Dialog = this.getDialog() ?: return
        val window = dialog.window ?: return
        window.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.color.transparent,
                window.context.theme
            )
        )
        val params: ViewGroup.LayoutParams = window.attributes
        val screenHeight = TDevice.getScreenHeight(window.context).toFloat()
        params.height = (screenHeight - screenHeight / 12).toInt()
        params.width = TDevice.getScreenWidth(window.context).toInt()
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_animation)
        // The cast holds because window.attributes is a WindowManager.LayoutParams to begin with.
        window.attributes = params as WindowManager.LayoutParams

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiOrderInputBinding {
        return DialogAiOrderInputBinding.inflate(inflater, container, false)
    }

    /**
     * Input rules for the red packet amount. Each check returns early, and an empty result drops
     * the inserted text.
     */
    private fun getInputFilter(): Array<InputFilter?>? {
        val filters: Array<InputFilter?> = arrayOfNulls(1)
        filters[0] = object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Typing "." into an empty field becomes "0.", so the value never starts with a
                // bare dot.
                if (dest != null && dest.isEmpty() && source == ".") {
                    return "0."
                }
                // Once the field holds 8 characters, further typed text is dropped.
                if (dest?.length == 8) {
                    return ""
                }
                // When the field is exactly "0", only a dot may follow, which prevents entries
                // like "05".
                if (dest?.toString().equals("0") && source != ".") {
                    return ""
                }
                // Multi-character input such as a paste. With a single dot after the first
                // character, anything beyond two decimals is cut off, so "12.345" becomes "12.34".
                // Input with no dot, or an otherwise malformed dot, is kept only if StringTools
                // accepts it as a number.
                if (source != null && source.length > 1) {
                    val temp = source.toString()
                    if (temp.indexOf(".") > 0 && source.split(".").size == 2) {
                        // 最多保留两位小数
                        if (source.split(".")[1].length > 2) {
                            return temp.substring(0, source.indexOf(".") + 3)
                        }
                    } else {
                        return if (StringTools.isNumber(temp)) source else ""
                    }
                }
                // When the field already has two decimals, insertions within the last two
                // characters are refused. For "1.25" with the cursor at 2 or 4, length minus
                // cursor is below 3, but the integer part before the dot can still be edited.
                val limit = dest.toString().split(".")
                if (limit.size > 1) {
                    if (limit[1].length == 2) {
                        if (dest!!.length - dstart < 3) {
                            return ""
                        }
                    }
                }
                return source.toString()
            }

        }
        return filters
    }

    /**
     * The mode must be read before initUI and the watcher setup, since both branch on it.
     */
    override fun initView() {
        arguments?.let {
            mCurrent = it.getInt("type", INPUT_TYPE_LE_DOU)
        }
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // initUI pre-fills the field before the watcher is attached, so the starting value skips
        // the clamp and is copied into the fields by hand.
        initUI()
        refreshInputNum()

        // Le beans accept only digits, while red packets also allow a decimal point.
        binding.evInput.inputType = if (mCurrent == INPUT_TYPE_LE_DOU) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The decimal filter applies only in red packet mode.
        if (mCurrent == INPUT_TYPE_RED_POCKET) {
            binding.evInput.filters = getInputFilter()
        }

        binding.evInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // Both the whole-number and the decimal form are parsed in either mode. An all-digit
            // string too long for Int becomes Int.MAX_VALUE, so it is then clamped to the maximum.
            // Any other unparsable text, including empty text, becomes 0.
            override fun afterTextChanged(s: Editable?) {
                val num = s?.toString() ?: ""
                mInputNum = try{
                    num.toInt()
                } catch (e: NumberFormatException) {
                    if (num.isNotEmpty() && num.all { it.isDigit() }) Int.MAX_VALUE else 0
                }

                mInputNumFloat = try{
                    num.toFloat()
                } catch (e: NumberFormatException) {
                    0f
                }

                // Clamping rewrites the text, which runs this watcher again with the clamped
                // value. For example, typing 5000 with a maximum of 500 sets 500, and the second
                // pass changes nothing. The cursor is then moved to the end.
                if (mCurrent == INPUT_TYPE_LE_DOU) {
                    val maxLe = mTotalData?.maxUserLeBean ?: 0
                    if (mInputNum > maxLe) {
                        mInputNum = maxLe
                        binding.evInput.setText(mInputNum.toString())
                        binding.evInput.setSelection(mInputNum.toString().length)
                    }
                } else {
                    // Without totals the limit is 0, so any positive amount is reset to it.
                    val maxRedPocket = mTotalData?.bestTimeLimitedRedPocket ?: 0f
                    if (mInputNumFloat > maxRedPocket) {
                        mInputNumFloat = maxRedPocket
                        binding.evInput.setText(StringUtils.getDisplayValue(mInputNumFloat.toString()))
                        binding.evInput.setSelection(StringUtils.getDisplayValue(mInputNumFloat.toString()).length)
                    }
                }
                refreshInputNum()
            }
        })

        // The callback's modify result is asserted non-null and wrapped in CommitModify for the
        // view model. Without a callback, the error toast closes the dialog after one second.
        binding.tvBottomBtn.setOnClickListener {
            if (mActionCallback != null) {
                if (mCurrent == INPUT_TYPE_LE_DOU) {
                    mViewModel.dispatchEventIn(
                        AiLeDouEvent.CommitModify(
                            mActionCallback!!.modifyLeDou(
                                mInputNum
                            )!!
                        )
                    )
                } else {
                    mViewModel.dispatchEventIn(
                        AiLeDouEvent.CommitModify(
                            mActionCallback!!.modifyRedPocket(
                                mInputNumFloat
                            )!!
                        )
                    )
                }
            } else {
                showToast("数据配置异常,请稍后重试！", true)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Shows the discount for the current entry. Le beans are divided by leBeanProportion, which
     * falls back to 100 when it is missing or not positive, so 250 beans at ratio 100 gives 2.5
     * before display formatting.
     */
    private fun refreshInputNum() {
        if (mCurrent == INPUT_TYPE_LE_DOU) {
            val ratio = mTotalData?.leBeanProportion?.let { if (it > 0) it else 100 } ?: 100
            val inputValue = StringUtils.getDisplayValue((mInputNum * 1.0f / ratio).toString())
            binding.ivInoutRightInfo.text = getString(R.string.string_cheap_item, inputValue)
        } else {
            val display = StringUtils.getDisplayValue(mInputNumFloat.toString())
            binding.ivInoutRightInfo.text = getString(R.string.string_cheap_item, display)
        }
    }

    /**
     * Without totals this returns at once, leaving the title, hint and field unset.
     */
    private fun initUI() {
        val totalData = mTotalData ?: return
        if (mCurrent == INPUT_TYPE_LE_DOU) {
            val ratio = totalData.leBeanProportion?.let { if (it > 0) it else 100 } ?: 100
            val le2RmbDisplay = StringUtils.getDisplayValue((totalData.maxUserLeBean * 1.0f / ratio).toString())
            // The sentence is built first so that each highlighted part can be located with
            // indexOf. Each span covers the text before the number plus the number, but not the
            // unit after it.
            val beforeString = "共 ${totalData.totalLeBean} 乐豆，此单最高可用 ${totalData.maxUserLeBean} 乐豆，抵 $le2RmbDisplay 元"
            //构造SpannableString
            val spannableText = SpannableString(beforeString)
            // 第一处内容起始位置
            var start = beforeString.indexOf("共 ${totalData.totalLeBean} 乐豆", 0)
            // 第一处字符串结束位置
            var end = start + "共 ".length + totalData.totalLeBean.toString().length
            // 第一处字段红色
            val redSpan = ForegroundColorSpan(binding.root.resources.getColor(R.color.ff2f2f))
            spannableText.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 第二处内容起始位置
            start = beforeString.indexOf("抵 $le2RmbDisplay 元", 0)
            end = start + "抵 ".length + le2RmbDisplay.length
            val redSpan2 = ForegroundColorSpan(binding.root.resources.getColor(R.color.ff2f2f))
            spannableText.setSpan(redSpan2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 第三处内容起始位置
            start = beforeString.indexOf("最高可用 ${totalData.maxUserLeBean}", 0)
            end = start + "最高可用 ".length + totalData.maxUserLeBean.toString().length
            spannableText.setSpan(ForegroundColorSpan(binding.root.resources.getColor(R.color.ff2f2f)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.ivInoutBottomInfo.text = spannableText
            binding.tvTopTitle.text = "乐豆"
            // The field is pre-filled with the amount already in use, and the value is mirrored
            // into mInputNum because the watcher is not attached yet.
            binding.evInput.setText(totalData.usedLeBean.toString())
            mInputNum = totalData.usedLeBean
        } else {
            // Red packet mode highlights two parts, the total and the per-order maximum, using the
            // same indexOf approach.
            val maxRedPocketDisplay = StringUtils.getDisplayValue(totalData.bestTimeLimitedRedPocket.toString())
            val beforeString = "共 ${StringUtils.getDisplayValue(totalData.totalCashCoupon)} 元限时红包，此单最高可用 $maxRedPocketDisplay 元"
            //构造SpannableString
            val spannableText = SpannableString(beforeString)
            // 第一处内容起始位置
            var start = beforeString.indexOf("共 ${StringUtils.getDisplayValue(totalData.totalCashCoupon)} 元", 0)
            // 第一处字符串结束位置
            var end = start + "共 ".length + StringUtils.getDisplayValue(totalData.totalCashCoupon).toString().length
            // 第一处字段红色
            val redSpan = ForegroundColorSpan(binding.root.resources.getColor(R.color.ff2f2f))
            spannableText.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 第二处内容起始位置
            start = beforeString.indexOf("最高可用 $maxRedPocketDisplay 元", 0)
            end = start + "最高可用 ".length + maxRedPocketDisplay.length
            val redSpan2 = ForegroundColorSpan(binding.root.resources.getColor(R.color.ff2f2f))
            spannableText.setSpan(redSpan2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.ivInoutBottomInfo.text = spannableText
            binding.tvTopTitle.text = "限时红包"
            binding.evInput.setText(StringUtils.getDisplayValue(totalData.currentUseCheapRdMoney.toString()))
            // The decimal field is mirrored by hand here for the same reason as in Le bean mode.
            mInputNumFloat = totalData.currentUseCheapRdMoney
        }
    }

    /**
     * The view model is given the dialog id and goods code before collection starts.
     * repeatOnLifecycle restarts collection whenever the lifecycle comes back to CREATED.
     */
    override fun initData() {
        super.initData()
        mTotalData?.let {
            mViewModel.mDialogId = it.mDialog
            mViewModel.mGoodsCode = it.mGoodsCode
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                mViewModel.collectUiState(this@AiEditCheapInputDialog,
                    onCollect = {
                        when(it) {
                            is AiLeDouState.Loading -> {
                                // 2: 加载中, 4: 隐藏
                                if (it.isLoading) {
                                    // The empty layout acts as a loading overlay while a request
                                    // runs, and is hidden afterwards.
                                    binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
                                } else {
                                    binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                                }
                            }
                            is AiLeDouState.ShowToast -> {
                                showToast(it.msg, it.exitL)
                            }
                            is AiLeDouState.ModifyResult -> {
                                // On success the returned data goes back through the callback, and
                                // the toast closes the dialog. On failure the dialog stays open
                                // for another try.
                                if (it.success) {
                                    mActionCallback?.modifyDataReturn(it.data)
                                    showToast(it.msg, true)
                                } else {
                                    showToast(it.msg, false)
                                }
                            }
                            else -> {}
                        }
                    },
                    {

                    }
                )
            }
        }

    }

    /**
     * With an empty message, exit closes the dialog at once. Otherwise the toast is shown and,
     * when exit is set, the dialog closes after 1000 ms in lifecycleScope, so the delay is
     * cancelled if the fragment is destroyed first.
     */
    private fun showToast(msg: String, exit: Boolean = false){
        if (TextUtils.isEmpty(msg)) {
            if (exit) dismiss()
        } else {
            if (exit) {
                lifecycleScope.launch {
                    AppContext.showToast(view, msg, Gravity.CENTER)
                    delay(1000)
                    dismiss()
                }
            } else {
                AppContext.showToast(view, msg, Gravity.CENTER)
            }
        }
    }

    /**
     * Only stores the reference. The header text and view-model ids are built from it when
     * initView and initData run, while the text watcher reads the current value on each edit.
     */
    fun setData(totalData: OrderPriceDetailDisplayData?) {
        this.mTotalData = totalData
    }

    /**
     * Used by the bottom button to build the commit, and on a successful result to return the
     * data.
     */
    internal var mActionCallback : AiPriceDetailDialog.ActionCallback? = null
    fun setActionCallBack(
        function1: AiPriceDetailDialog.ActionCallback
    ) {
        mActionCallback = function1
    }
}
