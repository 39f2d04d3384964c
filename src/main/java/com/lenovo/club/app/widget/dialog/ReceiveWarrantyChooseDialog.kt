/*
 * Shows a centered dialog where the user picks one warranty service from a list and confirms it
 * with the pop model's first button. The static show builds the dialog and calls setData before
 * show. setData parses the pop's content into items, fills the title and the button text, and
 * hands the items to the adapter. Tapping a row runs onItemClick, which moves the shared
 * _currentPosition, and each Vh draws its radio icon by comparing its position to that value.
 * Confirm maps the selection to the item's code, passes the button type and code to the caller,
 * then dismisses.
 */
package com.lenovo.club.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.DialogReceiveWarrantyChooseBinding
import com.lenovo.club.app.databinding.ItemReceiveWarrantyChooseBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.order.PopModel
import com.lenovo.club.mall.beans.order.WarrantyServiceItem

class ReceiveWarrantyChooseDialog private constructor(context: Context)
    : CommonDialog(context) {
    // -----------------------------------------------------------------------------------------------------------------
    // region private: members
    // -----------------------------------------------------------------------------------------------------------------

    private val _binding =
        DialogReceiveWarrantyChooseBinding.inflate(layoutInflater)

    /**
     * Only creates view holders; all row drawing and click wiring happen in Vh.
     */
    private val _adapter = object : BaseRecyclerViewAdapterKtWrapper<WarrantyServiceItem>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                : BaseViewHolderKtWrapper<*> {
            return Vh(
                ItemReceiveWarrantyChooseBinding.inflate(
                    layoutInflater, parent, false
                )
            )
        }
    }

    /**
     * Parsed items, kept so confirm can turn _currentPosition into a service code; null until
     * setData runs.
     */
    private var _serviceList: List<WarrantyServiceItem>? = null

    /**
     * 按钮
     */
    private var _button: PopModel.PopButton? = null

    /**
     * Caller's callback, invoked at most once per confirm and only after the guard below passes.
     */
    private var _onConfirmBlock: ((buttonType: Int, serviceCode: String) -> Unit)? = null

    /**
     * -1 means nothing is selected, and the setter keeps btnConfirm enabled only while a row is
     * selected. The -1 initializer does not run the setter, so the assignment at the end of init
     * is what disables the button at start.
     */
    private var _currentPosition: Int = -1
        set(value) {
            _binding.btnConfirm.isEnabled = value != -1
            field = value
        }


    // -----------------------------------------------------------------------------------------------------------------
    // endregion private: members
    // -----------------------------------------------------------------------------------------------------------------

    init {
        setContent(_binding.root, 0)

        _binding.ivExit.setOnClickListener {
            dismiss()
        }

        _binding.btnConfirm.setOnClickListener {
            // 选择的服务 code
            val targetServiceCode = _serviceList?.get(_currentPosition)?.code
                .valueOrEmpty()

            Logger.debug(TAG, "onConfirm, _currentPosition=${_currentPosition}, "
                + "targetCode=${targetServiceCode}, _button=${_button}")

            // With no button or an empty code, the dialog stays open and the callback is not
            // invoked.
            if (_button == null || targetServiceCode.isEmpty()) {
                return@setOnClickListener
            }

            _onConfirmBlock?.invoke(_button!!.type, targetServiceCode)

            dismiss()
        }

        // Runs the setter once so the confirm button starts disabled.
        _currentPosition = -1

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back or an outside tap dismisses without invoking the callback.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.setGravity(Gravity.CENTER)
        // A transparent window background leaves only the layout's own background visible.
        window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(context.resources,
                android.R.color.transparent, null)
        )
    }


    // -----------------------------------------------------------------------------------------------------------------
    // region private: func
    // -----------------------------------------------------------------------------------------------------------------

    private fun setData(selectServicePop: PopModel,
                        onConfirm: (buttonType: Int, serviceCode: String) -> Unit) {

        // Content holds a JSON array of service items; the result is force-unwrapped when it
        // reaches the adapter.
        val serviceItemList = GsonTools.changeGsonToList(selectServicePop.content,
            Array<WarrantyServiceItem>::class.java)

        // Only the first button is used, so buttons must hold at least one entry.
        val button = selectServicePop.buttons[0]

        Logger.debug(TAG, "setData, selectServicePop: ${selectServicePop}")

        _serviceList = serviceItemList
        _button = button
        _onConfirmBlock = onConfirm

        _binding.tvTitle.text = selectServicePop.title
        _binding.btnConfirm.text = button.desc


        // Change animations are turned off so redrawing a row's radio icon does not make the row
        // flash.
        _binding.rvServiceList.apply {
            adapter = _adapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        _adapter.refresh(serviceItemList!!)
    }


    private fun onItemClick(position: Int) {
        Logger.debug(TAG, "onItemClick, lastPosition=${_currentPosition}, "
            + "newPosition=${position}")
        val lastPosition = _currentPosition
        // Tapping the selected row clears it, and tapping another row moves the selection. For
        // example, with row 2 selected, tapping 2 gives -1 and tapping 4 gives 4.
        _currentPosition = if (_currentPosition == position) { -1 }
                           else { position }

        // Both the old row and the new row are redrawn, so the old one drops its red icon.
        _adapter.notifyItemChanged(lastPosition)
        _adapter.notifyItemChanged(position)
    }

    // -----------------------------------------------------------------------------------------------------------------
    // endregion private: func
    // -----------------------------------------------------------------------------------------------------------------


    companion object {

        @JvmStatic
        fun show(context: Context,
                 selectServicePop: PopModel,
                 onConfirm: (buttonType: Int, serviceCode: String) -> Unit) {
            // setData must run before show so the list and texts are bound before the dialog
            // appears.
            ReceiveWarrantyChooseDialog(context)
                .apply {
                    setData(selectServicePop, onConfirm)
                }.show()
        }
    }

    /**
     * An inner class, so rows can read _currentPosition and call onItemClick on the owning dialog.
     */
    inner class Vh(

        binding: ItemReceiveWarrantyChooseBinding,

    ) : BaseViewHolderKtWrapper<ItemReceiveWarrantyChooseBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                onItemClick(adapterPosition)
            }
        }

        override fun bind(data: Any, position: Int) {

            // Data of any other type leaves the row as it was.
            val serviceItem = data as? WarrantyServiceItem ?: return

            binding.apply {
                tvDesc.text = serviceItem.description.valueOrEmpty()

                ivRadioButton.setImageResource(
                    if(position == _currentPosition) {
                        R.drawable.ic_selected_round_red
                    } else {
                        R.drawable.ic_unselect_gray
                    }
                )
            }
        }
    }
}
