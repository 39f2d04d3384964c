/*
 * Shows a bottom-anchored dialog where the user picks a consignee address from a list, and can add
 * or edit addresses through a child AiEditAddressDialog. newInstance stores the original address
 * id and the edit flag as arguments. initData collects the view model's UI state and requests the
 * list, and each DisplayAddressList state replaces mDataList, takes the first selected entry as
 * the current choice and redraws the RecyclerView. Row clicks clear every other isSelected flag
 * and update mChoseAddress. The confirm button hands that choice to the listener, then dismisses.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.dialog.vm.AiAddressEvent
import com.lenovo.club.app.ai.dialog.vm.AiAddressState
import com.lenovo.club.app.ai.dialog.vm.AiPageAddressViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiChooseAddressBinding
import com.lenovo.club.app.databinding.ItemAiAddressItemBinding
import com.lenovo.club.app.databinding.ItemAiAddressOnlyChooseItemBinding
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

class AiChooseAddressDialog : BaseDialogFragmentKtWrapper<DialogAiChooseAddressBinding>() {

    /**
     * Original address id from the arguments, sent with mEditAddress in every GetAddressList
     * event.
     */
    private var mOriAddressId: String? = null
    /**
     * Defaults to true; when false the adapter builds choose-only rows that have no edit action.
     */
    private var mEditAddress: Boolean = true
    private val mViewModel: AiPageAddressViewModel by viewModels()
    /**
     * Backing list for AddressAdapter. It is replaced wholesale on each list state and mutated in
     * place by row clicks.
     */
    private val mDataList = mutableListOf<AddressData>()
    /**
     * Invoked once with mChoseAddress when the confirm button is tapped; it receives null if no
     * entry is selected.
     */
    private var mListener: ((AddressData?) -> Unit)? = null
    /**
     * Current choice, reset from the first isSelected entry on every list load and set again by
     * row clicks.
     */
    private var mChoseAddress: AddressData? = null

    fun setAddressChooseListener(listener: (AddressData?) -> Unit) {
        mListener = listener
    }

    /**
     * Needs the dialog window to exist, so it runs from initView rather than at construction.
     */
    private fun setLayoutParam() {
        val window = dialog?.window
        if (null != window) {
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    window.context.theme
                )
            )
            val attributes = window.attributes
            val screenH = TDevice.getScreenHeight(window.context).toFloat()
            // Height is eleven twelfths of the screen, e.g. 2400 px gives 2400 - 200 = 2200 px,
            // leaving a strip of the host visible above the sheet.
            attributes.height = (screenH - screenH / 12).toInt()
            attributes.width = TDevice.getScreenWidth(window.context).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
            window.attributes = attributes
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiChooseAddressBinding = DialogAiChooseAddressBinding.inflate(inflater, container, false)

    /**
     * Arguments are read here as well as in initData, so mEditAddress is set before the adapter
     * creates any holder.
     */
    override fun initView() {
        arguments?.let {
            mOriAddressId = it.getString(ARGS_KEY_ADDRESS_ID, "")
            mEditAddress = it.getBoolean(ARGS_KEY_NEED_EDIT_ADDRESS, true)
        }
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.rvAddressList.adapter = AddressAdapter()
        binding.tvBottomSure.setOnClickListener {
            // The listener runs before dismiss, while the fragment and its selection are still
            // intact.
            mListener?.invoke(mChoseAddress)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvBottomAdd.setOnClickListener {
            // page type 1: add a new address
            AiEditAddressDialog.newInstance(1)
                .apply {
                    // The child dialog reports whether anything changed, and the list is reloaded
                    // only when it did.
                    setStateCallback { needUpdate ->
                        if (needUpdate) {
                            requestAddressList()
                        }
                    }
                }
                .show(childFragmentManager, AiEditAddressDialog::class.simpleName)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Sends the same request as the initial subscription and is used after an add or edit reports
     * a change.
     */
    private fun requestAddressList() {
        mViewModel.dispatchEventIn(
            AiAddressEvent.GetAddressList(
                mOriAddressId,
                mEditAddress
            )
        )
    }

    /**
     * Bundle.getString with a default returns "" both when the key is missing and when null was
     * stored, so a null id from newInstance becomes "".
     */
    override fun initData() {
        super.initData()
        arguments?.let {
            mOriAddressId = it.getString(ARGS_KEY_ADDRESS_ID, "")
            mEditAddress = it.getBoolean(ARGS_KEY_NEED_EDIT_ADDRESS, true)
        }
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle re-enters CREATED and is cancelled below
            // it. Every state other than DisplayAddressList is ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.collectUiState(this@AiChooseAddressDialog, onCollect = { state ->
                    when (state) {
                        is AiAddressState.DisplayAddressList -> {
                            processAddressListDisplay(state.addressList)
                        }

                        else -> Unit
                    }
                }, onSubscribe = {
                    mViewModel.dispatchEventIn(
                        AiAddressEvent.GetAddressList(
                            mOriAddressId,
                            mEditAddress
                        )
                    )
                })
            }
        }
    }

    /**
     * Copies the items into mDataList instead of keeping the caller's list. If no entry is
     * flagged, the current choice becomes null.
     */
    private fun processAddressListDisplay(addressList: MutableList<AddressData>) {
        mDataList.clear()
        mDataList.addAll(addressList)
        addressChoose(mDataList.firstOrNull { it.isSelected })
        // A full refresh is used because the whole list may have changed size and order.
        binding.rvAddressList.adapter?.notifyDataSetChanged()
    }


    private fun addressChoose(data: AddressData?) {
        mChoseAddress = data
    }

    /**
     * bgAlpha picks a transparent instead of a white backdrop, and isError wins over isNeedLoading
     * when both are true.
     */
    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean, bgAlpha: Boolean = false) {
        binding.errorLayout.apply {
            setBackgroundColor(
                this@AiChooseAddressDialog.resources.getColor(
                    if (bgAlpha) {
                        R.color.transparent
                    } else {
                        R.color.white
                    }
                )
            )
        }
        // error type: 1 on error, 2 while loading, 4 hides the layout
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else if (isNeedLoading) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        } else {
            binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }


    inner class AddressAdapter : RecyclerView.Adapter<AiBaseHolder>() {
        /**
         * viewType is ignored. Every row uses the layout chosen by mEditAddress at the time
         * holders are created.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder = if (!mEditAddress) {
            val binding = ItemAiAddressOnlyChooseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddressOnlyChooseHolder(binding)
        } else {
            val binding = ItemAiAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddressHolder(binding)
        }

        override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
            holder.bindViewData(mDataList[position])
        }

        override fun getItemCount(): Int = mDataList.size
    }

    /**
     * Display model for one row. oriData keeps the source Consignee, and chooseAddressContent,
     * personName and personMobile are the texts both row layouts show.
     */
    class AddressData {
        var isEditData: Boolean = true
        var isDefault: Boolean = false
        var addressContent: String = ""
        var addressDesc: String = ""
        var id: String = ""
        var isSelected: Boolean = false
        var oriData: Consignee? = null
        var chooseAddressContent: String = ""

        var personName: String = ""
        var personMobile: String = ""

        override fun toString(): String {
            return "AddressData(isEditData=$isEditData, isDefault=$isDefault, addressContent='$addressContent', " +
                    "addressDesc='$addressDesc', id='$id', isSelected=$isSelected, oriData=$oriData, " +
                    "chooseAddressContent='$chooseAddressContent', personName='$personName', " +
                    "personMobile='$personMobile')"
        }
    }

    /**
     * Row for choose-only mode: check mark, address text, name and phone.
     */
    inner class AddressOnlyChooseHolder(val chooseOnlyItem: ItemAiAddressOnlyChooseItemBinding) : AiBaseHolder(chooseOnlyItem.root) {
        override fun bindViewData(data: Any?) {
            (data as? AddressData)?.let { v ->
                chooseOnlyItem.ivCheck.isVisible = v.isSelected
                chooseOnlyItem.tvAddressContent.text = v.chooseAddressContent
                chooseOnlyItem.tvPhone.text = v.personMobile
                chooseOnlyItem.tvName.text = v.personName
                // A tap on the already selected row only records the click and changes no state.
                chooseOnlyItem.root.setOnClickListener { view ->
                    if (v.isSelected) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    // Clears any earlier selection and notifies those rows so their check marks
                    // hide. This row's mark is set directly, without a notify.
                    mDataList.forEachIndexed { index, data ->
                        if (data.isSelected) {
                            data.isSelected = false
                            binding.rvAddressList.adapter?.notifyItemChanged(index)
                        }
                    }
                    v.isSelected = true
                    chooseOnlyItem.ivCheck.isVisible = true
                    addressChoose(v)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }

    /**
     * Row for edit mode; it adds a default tag and an edit button and reuses the same
     * single-selection rule.
     */
    inner class AddressHolder(val childItem: ItemAiAddressItemBinding) : AiBaseHolder(childItem.root) {
        override fun bindViewData(data: Any?) {
            (data as? AddressData)?.let { v ->
                childItem.root.setOnClickListener { view ->
                    if (v.isSelected) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    mDataList.forEachIndexed { index, data ->
                        if (data.isSelected) {
                            data.isSelected = false
                            binding.rvAddressList.adapter?.notifyItemChanged(index)
                        }
                    }
                    v.isSelected = true
                    // Always true here, since v.isSelected was just set; the mark shows without
                    // rebinding.
                    childItem.ivAddressItem.isVisible = v.isSelected
                    addressChoose(v)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                // Opens the edit dialog for this row's data. A reported change reloads the whole
                // list, which rebuilds the selection from the view model.
                with(childItem.ivAddressEdit) {
                    setOnClickListener { view ->
                        // page type 2: edit an existing address
                        AiEditAddressDialog.newInstance(2)
                            .apply {
                                setEditAddressId(v)
                                setStateCallback { needUpdate ->
                                    if (needUpdate) {
                                        requestAddressList()
                                    }
                                }
                            }
                            .show(childFragmentManager, AiEditAddressDialog::class.simpleName)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
                childItem.tvDefaultTag.isVisible = v.isDefault
                childItem.tvAddressDesc.text = v.chooseAddressContent
                childItem.tvPersonName.text = v.personName
                childItem.tvPersonPhone.text = v.personMobile
                // Set on every bind because holders are recycled and may carry an earlier row's
                // state.
                childItem.ivAddressItem.isVisible = v.isSelected
            }
        }
    }

    /**
     * Draws its text span as white text on a rounded gradient pill. getSize widens the measured
     * text by 12 dp. The gradient is built once, on the first measure, at that width and reused
     * afterwards, e.g. 40 px of text at density 3 gives 40 + 36 = 76 px.
     */
    inner class AddressDefaultTagSpan : ReplacementSpan() {
        private var mGradient: LinearGradient? = null
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val textW = paint.measureText(text, start, end) + TDevice.dpToPixel(12f)
            if (null == mGradient) {
                mGradient = LinearGradient(
                    0f,
                    0f,
                    textW,
                    0f,
                    intArrayOf(Color.parseColor("#4D144A"), Color.parseColor("#B8252E")),
                    null,
                    Shader.TileMode.CLAMP
                )
            }
            return textW.toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // Saves the paint's shader and color so the shared TextPaint is restored for the rest
            // of the line.
            val shader = paint.shader
            val curTextColor = paint.color
            paint.shader = mGradient
            // The pill spans text width plus 11 dp, inset 2 dp from the top and 1 dp from the
            // bottom of the line box.
            val rect = RectF(
                x,
                (top + TDevice.dpToPixel(2f)),
                (x + paint.measureText(
                    text,
                    start,
                    end
                ) + TDevice.dpToPixel(11f)),
                (bottom - TDevice.dpToPixel(1f))
            )
            // Corner radius is 7 dp on both axes.
            canvas.drawRoundRect(
                rect,
                TDevice.dpToPixel(7f),
                TDevice.dpToPixel(7f),
                paint
            )
            // The shader is restored before drawing the text so the glyphs are plain white rather
            // than gradient.
            paint.shader = shader
            paint.color = Color.WHITE
            canvas.drawText(
                text ?: "",
                start,
                end,
                x + (TDevice.dpToPixel(6f)),
                y - TDevice.dpToPixel(1f),
                paint
            )
            paint.color = curTextColor
        }
    }

    companion object {
        /**
         * id may be null. needEdit defaults to true, which selects the editable row layout.
         */
        fun newInstance(id: String?, needEdit: Boolean = true): AiChooseAddressDialog {
            val bundle = Bundle()
            bundle.putString(ARGS_KEY_ADDRESS_ID, id)
            bundle.putBoolean(ARGS_KEY_NEED_EDIT_ADDRESS, needEdit)
            val dialog = AiChooseAddressDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}

/**
 * Keys shared by newInstance and both argument reads; they must stay in step.
 */
private const val ARGS_KEY_ADDRESS_ID = "address_id"
private const val ARGS_KEY_NEED_EDIT_ADDRESS = "need_edit"
