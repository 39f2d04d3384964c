/*
 * Shows a bottom dialog where the user picks an address in four levels (province, city, county,
 * township) from one shared list. Row taps and tab taps become actions sent to
 * AddressAreaDialogViewModel. The dialog collects the view model's state flow and reacts in one of
 * three ways: it refills the list, shows a toast, or, on CloseDialog, hands the eight selected
 * values to the listener and dismisses. The view model holds every selected value, and reset
 * redraws the tab row from those fields.
 */
package com.lenovo.club.app.page.user

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.SettlementAddressEditLayoutBinding
import com.lenovo.club.app.page.user.adapter.AddressSettingAreaListAdapter
import com.lenovo.club.app.page.user.viewmodel.AddressAreaDialogAction
import com.lenovo.club.app.page.user.viewmodel.AddressAreaDialogState
import com.lenovo.club.app.page.user.viewmodel.AddressAreaDialogViewModel
import com.lenovo.club.app.service.mall.model.BoroughInfo
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

class SettlementAddressEditDialogKt : BaseDialogFragmentKtWrapper<SettlementAddressEditLayoutBinding>() {

    var listener: OnAddressChangedListener? = null
    /**
     * Level of the list currently shown, 1 to 4. showList overwrites it from each ShowList state,
     * and the adapter's click handler reads it to choose which Select action to send. Any other
     * value makes a row click do nothing.
     */
    var type: Int = 1
    private val mViewModel: AddressAreaDialogViewModel by viewModels()
    /**
     * A row click sends the selection for the current level, then highlights the next level's tab.
     * For example, with type 2 a click sends SelectCity and calls reset(3). Level 4 only
     * dispatches, so any closing is left to the state flow.
     */
    private val mAdapter: AddressSettingAreaListAdapter by lazy {
        AddressSettingAreaListAdapter(ArrayList<BoroughInfo>().toMutableList()) {
            when (type) {
                1 -> {
                    mViewModel.dispatchEventIn(AddressAreaDialogAction.SelectProvince(it.name,it.code))
                    reset(2)
                }
                2 -> {
                    mViewModel.dispatchEventIn(AddressAreaDialogAction.SelectCity(it.name,it.code))
                    reset(3)
                }
                3 -> {
                    mViewModel.dispatchEventIn(AddressAreaDialogAction.SelectCounty(it.name,it.code))
                    reset(4)
                }
                4 -> {
                    mViewModel.dispatchEventIn(AddressAreaDialogAction.SelectTownship(it.name,it.code))
                }
            }
        }
    }

    companion object {
        const val KEY_CONSIGNEE: String = "KEY_CONSIGNEE"
    }

    /**
     * This is a member rather than a companion function, so calling it needs an existing instance.
     * It builds a new dialog and stores the consignee under KEY_CONSIGNEE for initView to read.
     */
    fun newInstance(consignee: Consignee) = SettlementAddressEditDialogKt().apply {
        val bundle = Bundle()
        bundle.putSerializable(KEY_CONSIGNEE, consignee)
        arguments = bundle
    }

    /**
     * Runs once the dialog window exists. It pins the window to the bottom with a transparent
     * background, sets its height to three fifths of the screen height (a 2000 px screen gives
     * 1200) and makes it the full screen width.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(resources.getDrawable(android.R.color.transparent))
            val lp = it.attributes
            lp.height = (TDevice.getScreenHeight(it.context) * 3 / 5).toInt()
            lp.width = TDevice.getScreenWidth(it.context).toInt()
            it.setWindowAnimations(R.style.dialog_animation)
            it.attributes = lp
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettlementAddressEditLayoutBinding = SettlementAddressEditLayoutBinding.inflate(inflater, container, false)

    override fun initView() {
        // A Consignee with a non-empty provinceCode is injected whole, and the township tab is
        // highlighted. Anything else, including missing arguments or a different serialized type,
        // starts at the province level.
        arguments?.getSerializable(KEY_CONSIGNEE)?.let {
            if (it is Consignee && it.provinceCode.isNotEmpty()) {
                mViewModel.dispatchEventIn(AddressAreaDialogAction.Inject(it))
                reset(4)
            } else {
                mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickProvinceTitle)
                reset(1)
            }
        } ?: run {
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickProvinceTitle)
            reset(1)
        }
        binding.settlementAddressEditClose.setOnClickListener {
            closeDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Each tab tap highlights its level and clears the list, so rows from another level cannot
        // be clicked. It then asks the view model for that level's items.
        binding.settlementAddressEditProvinceLayout.setOnClickListener {
            reset(1)
            mAdapter.clear()
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickProvinceTitle)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.settlementAddressEditCityLayout.setOnClickListener {
            reset(2)
            mAdapter.clear()
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickCityTitle)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.settlementAddressEditCountyLayout.setOnClickListener {
            reset(3)
            mAdapter.clear()
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickCountyTitle)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.settlementAddressEditTownLayout.setOnClickListener {
            reset(4)
            mAdapter.clear()
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickTownshipTitle)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.settlementAddressEditRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        // repeatOnLifecycle restarts collection whenever the fragment returns to at least CREATED,
        // and cancels it when the fragment drops below.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is AddressAreaDialogState.Loading -> showLoading()
                        is AddressAreaDialogState.ShowList -> showList(it.type, it.list, it.code)
                        is AddressAreaDialogState.ShowError -> showError(it.error)
                        is AddressAreaDialogState.CloseDialog -> syncAddress()
                    }
                }
            }
        }
    }

    private fun showLoading() {

    }

    /**
     * Reads all eight values from the view model at the moment CloseDialog arrives. If no listener
     * is set, the result is dropped but the dialog still closes.
     */
    private fun syncAddress() {
        listener?.onAddressChanged(
            province = mViewModel.provinceCode,
            provinceNo = mViewModel.provinceNo,
            city = mViewModel.cityCode,
            cityNo = mViewModel.cityNo,
            county = mViewModel.countyCode,
            countyNo = mViewModel.countyNo,
            town = mViewModel.townShipCode,
            townNo = mViewModel.townShipNo
        )
        closeDialog()
    }

    // index: 1 province, 2 city, 3 county, 4 township
    private fun reset(index: Int) {
        // Only the tab whose level equals index gets settlement_tag_bg_color and the others turn
        // black. The province tab shows a title string while no province is set, and the other
        // tabs show the view model's value as it stands, even when empty.
        binding.settlementAddressEditProvinceText.also {
            it.setTextColor(it.resources.getColor(if (index == 1) R.color.settlement_tag_bg_color else R.color.black))
            it.text = mViewModel.provinceCode.ifEmpty { it.resources.getString(R.string.settlement_address_dialog_title) }
        }
        binding.settlementAddressEditCityText.also {
            it.setTextColor(it.resources.getColor(if (index == 2) R.color.settlement_tag_bg_color else R.color.black))
            it.text = mViewModel.cityCode
        }
        binding.settlementAddressEditCountyText.also {
            it.setTextColor(it.resources.getColor(if (index == 3) R.color.settlement_tag_bg_color else R.color.black))
            it.text = mViewModel.countyCode
        }
        binding.settlementAddressEditTownText.also {
            it.setTextColor(it.resources.getColor(if (index == 4) R.color.settlement_tag_bg_color else R.color.black))
            it.text = mViewModel.townShipCode
        }
        // The small tag marker under a tab is visible only on the tab matching index.
        binding.settlementAddressEditProvinceTag.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.settlementAddressEditCityTag.visibility = if (index == 2) View.VISIBLE else View.GONE
        binding.settlementAddressEditCountyTag.visibility = if (index == 3) View.VISIBLE else View.GONE
        binding.settlementAddressEditTownTag.visibility = if (index == 4) View.VISIBLE else View.GONE

        // The city, county and town tabs are shown or hidden only by whether the view model holds
        // a value for that level, regardless of index.
        binding.settlementAddressEditCityLayout.visibility = if (mViewModel.cityCode.isEmpty()) View.GONE else View.VISIBLE
        binding.settlementAddressEditCountyLayout.visibility = if (mViewModel.countyCode.isEmpty()) View.GONE else View.VISIBLE
        binding.settlementAddressEditTownLayout.visibility = if (mViewModel.townShipCode.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showError(error: String) {
        // Error text from a ShowError state is shown as a toast anchored to the fragment's view.
        AppContext.showToast(view, error)
    }

    /**
     * Storing type here keeps the next row click in step with the list on screen. The code from
     * the state goes to the adapter together with the rows.
     */
    private fun showList(type: Int, data: List<BoroughInfo>, code: String) {
        this.type = type
        mAdapter.setData(data, code)
    }

    private fun closeDialog() {
        dismiss()
    }

    /**
     * Receives the finished selection in the order province, city, county, town. Each level comes
     * as the view model's code value followed by its No value.
     */
    interface OnAddressChangedListener {
        fun onAddressChanged(
            province: String,
            provinceNo: String,
            city: String,
            cityNo: String,
            county: String,
            countyNo: String,
            town: String,
            townNo: String
        )
    }

    /**
     * This does the same as assigning listener directly. It must be set before CloseDialog
     * arrives, or the selection is not delivered.
     */
    fun setOnAddressChangedListener(listener: OnAddressChangedListener) {
        this.listener = listener
    }
}
