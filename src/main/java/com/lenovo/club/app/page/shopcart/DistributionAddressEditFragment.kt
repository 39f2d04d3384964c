/*
 * Lets the user pick a delivery address one tier at a time (province, city, county, township)
 * using a row of tabs above a list. requestData fetches each tier's list, either through the
 * presenter or, once enableNewApiVersion has been called, through AddressRepository in a
 * coroutine. Both paths end in the get*Success callbacks that fill the adapter. Tapping a list
 * item stores that tier's name and code, clears every deeper tier, reports the step and moves
 * level down one tier. Tapping a tab moves level back up to that tier.
 */
package com.lenovo.club.app.page.shopcart

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.mall.MallSettlementAddressSettingApiContract
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressSettingApiPresenterImpl
import com.lenovo.club.app.databinding.WarehouseAddressEditLayoutBinding
import com.lenovo.club.app.page.shopcart.adapter.WareHouseAdressEditListAdapter
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.settlement.BoroughInfo
import com.lenovo.club.mall.beans.settlement.SettlementBorough
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for the four tab layouts, the item listener for the adapter and the
 * presenter's view, so the presenter path delivers its results straight into the get*Success
 * methods below.
 */
class DistributionAddressEditFragment : BaseFragmentKtWrapper<WarehouseAddressEditLayoutBinding>(),
    WareHouseAdressEditListAdapter.OnItemClickListener, MallSettlementAddressSettingApiContract.View {

    /**
     * Tier currently being picked, one of the LEVEL_ constants, and 0 until initData runs.
     * onItemClick adds one to it, so after the township it becomes LEVEL_UP.
     */
    private var level = 0

    private var settlementAddressEditListAdapter: WareHouseAdressEditListAdapter? = null

    /**
     * Kept across view recreation so initView creates it only once. requestData calls it only
     * while enableNewApiVersion is false.
     */
    private var presenter: MallSettlementAddressSettingApiPresenterImpl?=null

    /**
     * Receives each step through onAddressStepSelect and the finished address through
     * onDispatchAddressSelect. While it is null, selections only change the tabs.
     */
    private var listener: OnDispatchAddressSelectListener? = null

    /**
     * After a selection, the next deeper name holds the placeholder title string rather than null.
     * So a non-empty name makes that tier's tab visible even before anything in it is chosen.
     */
    private var provinceName: String? = null

    private var cityName: String? = null

    private var countyName: String? = null

    private var townshipName: String? = null

    /**
     * Codes paired with the names above, taken from the tapped BoroughInfo and nulled together
     * with the deeper names.
     */
    private var provinceCode: String? = null

    private var cityNo: String? = null

    private var countyNo: String? = null

    private var townshipNo: String? = null

    /**
     * Only enableNewApiVersion sets this, so that call must come before initData for the first
     * province request to use AddressRepository.
     */
    private var enableNewApiVersion: Boolean = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): WarehouseAddressEditLayoutBinding {
        return WarehouseAddressEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        settlementAddressEditListAdapter = WareHouseAdressEditListAdapter(context)
        settlementAddressEditListAdapter?.setOnItemClickListener(this)
        binding.warehouseAddressEditRv.layoutManager = LinearLayoutManager(context)
        binding.warehouseAddressEditRv.adapter = settlementAddressEditListAdapter
        // All four tab layouts route their taps to onClick below.
        binding.warehouseAddressEditProvinceLayout.setOnClickListener(this)
        binding.warehouseAddressEditCityLayout.setOnClickListener(this)
        binding.warehouseAddressEditCountyLayout.setOnClickListener(this)
        binding.warehouseAddressEditTownLayout.setOnClickListener(this)

        // The presenter is created once per fragment instance and attached each time the view is
        // created. It is detached in onDestroyView.
        if (presenter == null) {
            presenter = MallSettlementAddressSettingApiPresenterImpl()
        }
        presenter?.attachView(this)
    }

    override fun initData() {
        // A null provinceName means nothing has been chosen yet, so only the province tab is
        // prepared, highlighted and loaded. reset is not called on this path, so the deeper tab
        // layouts keep whatever visibility the layout gives them.
        if (provinceName == null) {
            level = LEVEL_PROVINCE
            binding.warehouseAddressEditProvinceText.setText(R.string.settlement_address_dialog_title)
            binding.warehouseAddressEditProvinceText.setTextColor(resources.getColor(R.color.settlement_tag_bg_color))
            binding.warehouseAddressEditProvinceTag.visibility = View.VISIBLE
            requestData(LEVEL_PROVINCE)
        } else {
            // Each later check overwrites level, so it ends on the deepest tier whose name is
            // non-empty. For example, province and city set with county and township null gives
            // LEVEL_CITY.
            run {
                if (!TextUtils.isEmpty(provinceName)) {
                    level = LEVEL_PROVINCE
                    binding.warehouseAddressEditProvinceText.text = provinceName
                }
                if (!TextUtils.isEmpty(cityName)) {
                    level = LEVEL_CITY
                    binding.warehouseAddressEditCityText.text = cityName
                }
                if (!TextUtils.isEmpty(countyName)) {
                    level = LEVEL_COUNTY
                    binding.warehouseAddressEditCountyText.text = countyName
                }
                if (!TextUtils.isEmpty(townshipName)) {
                    level = LEVEL_TOWN
                    binding.warehouseAddressEditTownText.text = townshipName
                }
            }

            showViewAndData(false)
        }
    }

    /**
     * Redraws the tabs from the stored fields, highlights the tab for level and loads that tier's
     * list. With isReset true, the tabs below level are also hidden, as after onItemClick. With
     * false, as after a tab tap, deeper tabs that still have names stay visible.
     */
    private fun showViewAndData(isReset: Boolean) {
        // This must run first because it turns every tab black and hides every tag, so only the
        // case below ends up highlighted.
        reset()
        when (level) {
            LEVEL_PROVINCE -> {
                binding.warehouseAddressEditProvinceText.setTextColor(resources.getColor(R.color.settlement_tag_bg_color))
                binding.warehouseAddressEditProvinceTag.visibility = View.VISIBLE
                if (isReset) {
                    binding.warehouseAddressEditCityLayout.visibility = View.GONE
                    binding.warehouseAddressEditCountyLayout.visibility = View.GONE
                    binding.warehouseAddressEditTownLayout.visibility = View.GONE
                }
                // The adapter is cleared just after the request is started, and its new items
                // arrive later through the matching get*Success callback.
                requestData(LEVEL_PROVINCE)
                settlementAddressEditListAdapter?.clear()
            }
            LEVEL_CITY -> {
                binding.warehouseAddressEditCityText.setTextColor(resources.getColor(R.color.settlement_tag_bg_color))
                binding.warehouseAddressEditCityTag.visibility = View.VISIBLE
                if (isReset) {
                    binding.warehouseAddressEditCountyLayout.visibility = View.GONE
                    binding.warehouseAddressEditTownLayout.visibility = View.GONE
                }
                requestData(LEVEL_CITY, provinceName)
                settlementAddressEditListAdapter?.clear()
            }
            LEVEL_COUNTY -> {
                binding.warehouseAddressEditCountyText.setTextColor(resources.getColor(R.color.settlement_tag_bg_color))
                binding.warehouseAddressEditCountyTag.visibility = View.VISIBLE
                if (isReset) {
                    binding.warehouseAddressEditTownLayout.visibility = View.GONE
                }
                requestData(LEVEL_COUNTY, provinceName, cityName)
                settlementAddressEditListAdapter?.clear()
            }
            LEVEL_TOWN -> {
                binding.warehouseAddressEditTownText.setTextColor(resources.getColor(R.color.settlement_tag_bg_color))
                binding.warehouseAddressEditTownTag.visibility = View.VISIBLE
                requestData(LEVEL_TOWN, provinceName, cityName, countyName)
                settlementAddressEditListAdapter?.clear()
            }
            // Reached from onItemClick once the township is picked (4 + 1 = 5). reset has already
            // redrawn the tabs with none highlighted, no list is requested, and the whole address
            // goes to the listener with null as its first argument.
            LEVEL_UP -> listener?.onDispatchAddressSelect(
                null,
                townshipName,
                townshipNo,
                countyName,
                countyNo,
                cityName,
                cityNo,
                provinceName,
                provinceCode
            )
            else -> {

            }
        }
    }

    /**
     * A tab layout is shown only when its name is non-empty. The province tab is always shown,
     * with the placeholder title while provinceName is empty.
     */
    private fun reset() {
        binding.warehouseAddressEditProvinceText.setTextColor(Color.BLACK)
        binding.warehouseAddressEditCityText.setTextColor(Color.BLACK)
        binding.warehouseAddressEditCountyText.setTextColor(Color.BLACK)
        binding.warehouseAddressEditTownText.setTextColor(Color.BLACK)
        binding.warehouseAddressEditProvinceTag.visibility = View.GONE
        binding.warehouseAddressEditCityTag.visibility = View.GONE
        binding.warehouseAddressEditCountyTag.visibility = View.GONE
        binding.warehouseAddressEditTownTag.visibility = View.GONE
        if (!TextUtils.isEmpty(provinceName)) {
            binding.warehouseAddressEditProvinceText.text = provinceName
        } else {
            binding.warehouseAddressEditProvinceText.setText(R.string.settlement_address_dialog_title)
        }
        if (!TextUtils.isEmpty(cityName)) {
            binding.warehouseAddressEditCityLayout.visibility = View.VISIBLE
            binding.warehouseAddressEditCityText.text = cityName
        } else {
            binding.warehouseAddressEditCityLayout.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(countyName)) {
            binding.warehouseAddressEditCountyLayout.visibility = View.VISIBLE
            binding.warehouseAddressEditCountyText.text = countyName
        } else {
            binding.warehouseAddressEditCountyLayout.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(townshipName)) {
            binding.warehouseAddressEditTownLayout.visibility = View.VISIBLE
            binding.warehouseAddressEditTownText.text = townshipName
        } else {
            binding.warehouseAddressEditTownLayout.visibility = View.GONE
        }
    }

    /**
     * A tab tap moves level back to that tier without clearing any stored names, so the user can
     * pick again from there.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.warehouse_address_edit_province_layout -> {
                level = LEVEL_PROVINCE
                showViewAndData(false)
            }
            R.id.warehouse_address_edit_city_layout -> {
                level = LEVEL_CITY
                showViewAndData(false)
            }
            R.id.warehouse_address_edit_county_layout -> {
                level = LEVEL_COUNTY
                showViewAndData(false)
            }
            R.id.warehouse_address_edit_town_layout -> {
                level = LEVEL_TOWN
                showViewAndData(false)
            }
            else -> {}
        }
        // Analytics click tracking runs on every call, including ids that no case above matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Example: at LEVEL_PROVINCE, tapping an item named A with code 11 sets provinceName to A and
     * provinceCode to 11, sets cityName to the placeholder title and nulls every deeper field. The
     * listener is then told about step 1, level becomes LEVEL_CITY, and showViewAndData(true)
     * shows the city tab with the placeholder, hides county and township and loads cities. A null
     * info stores a null name and code.
     */
    override fun onItemClick(info: BoroughInfo?, index: Int) {
        if (level == LEVEL_PROVINCE) {
            provinceName = info?.name
            provinceCode = info?.code
            cityName = resources.getString(R.string.settlement_address_dialog_title)
            cityNo = null
            countyName = null
            countyNo = null
            townshipName = null
            townshipNo = null
        } else if (level == LEVEL_CITY) {
            cityName = info?.name
            cityNo = info?.code
            countyName = resources.getString(R.string.settlement_address_dialog_title)
            countyNo = null
            townshipName = null
            townshipNo = null
        } else if (level == LEVEL_COUNTY) {
            countyName = info?.name
            countyNo = info?.code
            townshipName = resources.getString(R.string.settlement_address_dialog_title)
            townshipNo = null
        } else if (level == LEVEL_TOWN) {
            townshipName = info?.name
            townshipNo = info?.code
        }
        // The step is reported before level advances, so the listener gets the tier just chosen
        // together with the placeholder name of the next tier.
        listener?.onAddressStepSelect(
            level,
            townshipName,
            townshipNo,
            countyName,
            countyNo,
            cityName,
            cityNo,
            provinceName,
            provinceCode
        )
        // This relies on the LEVEL_ constants being consecutive numbers.
        level += 1
        showViewAndData(true)
    }

    override fun hideWaitDailog() {
    }

    override fun showWaitDailog() {
    }

    /**
     * A failed request from either path ends here as a toast of the error message.
     */
    override fun showError(error: ClubError?, tag: Int) {
        AppContext.showToast(error?.errorMessage)
    }

    /**
     * A null result leaves the list as showViewAndData cleared it. Otherwise the stored name for
     * this tier is passed to the adapter along with the new items.
     */
    override fun getProvinceSuccess(pCartResult: SettlementBorough?) {
        pCartResult?.let {
            val list = it.list
            settlementAddressEditListAdapter?.setData(list, provinceName)
        }
    }

    /**
     * Same as the province callback, but for cities, with cityName passed alongside the list.
     */
    override fun getCitySuccess(pCartResult: SettlementBorough?) {
        pCartResult?.let {
            val list = it.list
            settlementAddressEditListAdapter?.setData(list, cityName)
        }
    }

    /**
     * Same as the province callback, but for counties, with countyName passed alongside the list.
     */
    override fun getCountySuccess(pCartResult: SettlementBorough?) {
        pCartResult?.let {
            val list = it.list
            settlementAddressEditListAdapter?.setData(list, countyName)
        }
    }

    /**
     * Same as the province callback, but for townships, with townshipName passed alongside the
     * list.
     */
    override fun getTownSuccess(pCartResult: SettlementBorough?) {
        pCartResult?.let {
            val list = it.list
            settlementAddressEditListAdapter?.setData(list, townshipName)
        }
    }

    /**
     * Optional; without a listener the picker still works but reports nothing.
     */
    fun setOnDispatchAddressSelectListener(listener: OnDispatchAddressSelectListener?) {
        this.listener = listener
    }

    fun enableNewApiVersion() {
        this.enableNewApiVersion = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter so its callbacks stop reaching this view. Requests started
        // through launch do not go through the presenter.
        presenter?.detachView()
    }

    /* 按层级请求省、市、区县、乡镇数据 */
    private fun requestData(
        level: Int,
        provinceCode: String? = null,
        cityCode: String? = null,
        countyCode: String? = null
    ) {
        when (level) {
            // On the new path, the repository call runs inside launch's onRequest. Its result is
            // converted with dataTranslate and handed to the same success callback on the main
            // dispatcher, so both paths update the adapter the same way. Failures go to showError
            // tagged with the level.
            LEVEL_PROVINCE -> if (enableNewApiVersion) {
                launch(
                    onError = { _, error ->
                        showError(error, LEVEL_PROVINCE)
                    }, onRequest = {
                        val borough = AddressRepository.getInstance().getProvincesV3("1")
                        withContext(Dispatchers.Main) {
                            getProvinceSuccess(borough.dataTranslate())
                        }
                    }
                )
            } else {
                presenter?.getProvince("1")
            }
            LEVEL_CITY -> if (enableNewApiVersion) {
                launch(
                    onError = { _, error ->
                        showError(error, LEVEL_CITY)
                    }, onRequest = {
                        val borough = AddressRepository.getInstance().getCitiesV3("1", provinceCode.valueOrEmpty())
                        withContext(Dispatchers.Main) {
                            getCitySuccess(borough.dataTranslate())
                        }
                    }
                )
            } else {
                presenter?.getCity("1", provinceCode.valueOrEmpty())
            }
            LEVEL_COUNTY -> if (enableNewApiVersion) {
                launch(
                    onError = { _, error ->
                        showError(error, LEVEL_COUNTY)
                    }, onRequest = {
                        val borough = AddressRepository.getInstance().getCountyListV3(
                            "1", provinceCode.valueOrEmpty(),
                            cityCode.valueOrEmpty()
                        )
                        withContext(Dispatchers.Main) {
                            getCountySuccess(borough.dataTranslate())
                        }
                    }
                )
            } else {
                presenter?.getCounty("1", provinceCode.valueOrEmpty(), cityCode.valueOrEmpty())
            }
            LEVEL_TOWN -> if (enableNewApiVersion) {
                launch(
                    onError = { _, error ->
                        showError(error, LEVEL_TOWN)
                    }, onRequest = {
                        val borough = AddressRepository.getInstance().getTownListV3(
                            "1", provinceCode.valueOrEmpty(),
                            cityCode.valueOrEmpty(), countyCode.valueOrEmpty()
                        )
                        withContext(Dispatchers.Main) {
                            getTownSuccess(borough.dataTranslate())
                        }
                    }
                )
            } else {
                presenter?.getTown(
                    "1",
                    provinceCode.valueOrEmpty(),
                    cityCode.valueOrEmpty(),
                    countyCode.valueOrEmpty()
                )
            }
        }
    }

    /**
     * Converts the repository's SettlementBorough model into the mall bean that the success
     * callbacks take. It copies the success flag, result code and message, and rebuilds each item
     * as a BoroughInfo that carries only code and name.
     */
    private fun com.lenovo.club.app.service.mall.model.SettlementBorough.dataTranslate(): SettlementBorough {
        val res = SettlementBorough()
        res.isSuccess = this.success
        res.resultCode = this.resultCode
        res.resultMsg = this.resultMsg
        res.list = this.list.map {
            BoroughInfo().apply {
                this.code = it.code
                this.name = it.name
            }
        } as ArrayList<BoroughInfo>
        return res
    }

    companion object {
        /**
         * Tier numbers run from 1 to 4, and LEVEL_UP, one past the township, means the address is
         * complete.
         */
        private const val LEVEL_PROVINCE = 1

        /**
         * Unlike the other levels, this one is not private.
         */
        const val LEVEL_CITY = 2

        private const val LEVEL_COUNTY = 3

        private const val LEVEL_TOWN = 4

        private const val LEVEL_UP = 5
    }
}
