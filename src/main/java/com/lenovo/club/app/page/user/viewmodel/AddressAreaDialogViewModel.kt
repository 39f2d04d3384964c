/*
 * Drives a four-level address picker (province, city, county, township) for a dialog. UI actions
 * arrive through handleUiEvent, update the code/number pair stored for each level, and start a
 * repository fetch for one level. Each fetch emits Loading, then either ShowList (with the level
 * type, the items and the stored code for that level) or ShowError. Choosing an item stores it,
 * resets every deeper level and loads the next level; choosing a township closes the dialog. The
 * eight fields are shared state read by the fetches, so they must be set before a fetch starts.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class AddressAreaDialogViewModel : BaseViewModel<AddressAreaDialogAction, AddressAreaDialogState>() {

    /**
     * Each level keeps a code and a number; the code is also what ShowList receives as the current
     * selection for that level.
     */
    var provinceCode = ""
    var provinceNo = ""
    var cityCode = ""
    var cityNo = ""
    var countyCode = ""
    var countyNo = ""
    var townShipCode = ""
    var townShipNo = ""

    /**
     * Title clicks reload a level's list and keep the current selections; Select actions store a
     * choice and move one level deeper.
     */
    override fun handleUiEvent(event: AddressAreaDialogAction) {
        when (event) {
            AddressAreaDialogAction.ClickCityTitle -> {
                getCity()
            }
            AddressAreaDialogAction.ClickCountyTitle -> {
                getCounty()
            }
            AddressAreaDialogAction.ClickProvinceTitle -> {
                getProvince()
            }
            AddressAreaDialogAction.ClickTownshipTitle -> {
                getTownShip()
            }
            is AddressAreaDialogAction.SelectCity -> {
                getCounty(event.cityCode,event.cityNo)
            }
            is AddressAreaDialogAction.SelectCounty -> {
                getTownShip(event.countyCode,event.countyNo)
            }
            is AddressAreaDialogAction.SelectProvince -> {
                getCity(event.provinceCode,event.provinceNo)
            }
            is AddressAreaDialogAction.SelectTownship -> {
                syncAddress(event.townShipCode,event.townShipNo)
            }
            is AddressAreaDialogAction.Inject -> {
                initConsignee(event.consignee)
            }
        }
    }

    /**
     * Overwrites all eight fields and clears none of them, so the township fetch below uses the
     * pre-filled province, city and county codes.
     */
    private fun initConsignee(consignee: Consignee) {
        with(consignee){
            this@AddressAreaDialogViewModel.provinceCode = this.provinceCode
            this@AddressAreaDialogViewModel.provinceNo = this.provinceNo
            this@AddressAreaDialogViewModel.cityCode = this.cityCode
            this@AddressAreaDialogViewModel.cityNo = this.cityNo
            this@AddressAreaDialogViewModel.countyCode = this.countyCode
            this@AddressAreaDialogViewModel.countyNo = this.countyNo
            this@AddressAreaDialogViewModel.townShipCode =  this.townshipCode
            this@AddressAreaDialogViewModel.townShipNo = this.townshipNo
        }
        //回填最后一级后直接展开最后一级
        getTownShip()
    }

    /**
     * Last step of the chain: no fetch follows, and the chosen township stays in the fields after
     * CloseDialog is emitted.
     */
    private fun syncAddress(townShipCode: String, townShipNo: String) {
        this.townShipCode = townShipCode
        this.townShipNo = townShipNo
        dispatchUiStateOut(AddressAreaDialogState.CloseDialog)
    }

    /**
     * Clears every deeper level so stale city, county or township codes are never sent to later
     * fetches. The city code gets the placeholder string, which becomes the selected value for the
     * city list.
     */
    private fun getCity(provinceCode: String, provinceNo: String) {
        this.provinceCode = provinceCode
        this.provinceNo = provinceNo
        this.cityCode = "请选择"
        this.cityNo = ""
        this.countyCode = ""
        this.countyNo = ""
        this.townShipCode = ""
        this.townShipNo = ""
        getCity()
    }

    /**
     * Provinces need no parent code, only shopId.
     */
    private fun getProvince() {
        launch({
            dispatchUiStateOut(AddressAreaDialogState.Loading)
        }, {
            val list =AddressRepository.getInstance().getProvincesV3(shopId).list
            if (list.isNotEmpty()){
                dispatchUiStateOut(AddressAreaDialogState.ShowList(TYPE_PROVINCE, list, provinceCode ))
            }else{
                // An empty list is reported the same way as a failure with no message: ShowError
                // with an empty string.
                dispatchUiStateOut(AddressAreaDialogState.ShowError(""))
            }
        }, { _: Throwable, clubError: ClubError ->
            dispatchUiStateOut(AddressAreaDialogState.ShowError(clubError.errorMessage?:""))
        })
    }

    /**
     * Reads provinceCode from the field, so getCity(provinceCode, provinceNo) must assign the
     * field before calling this.
     */
    private fun getCity(): Job {
        return launch({
            dispatchUiStateOut(AddressAreaDialogState.Loading)
        }, {
            val list =AddressRepository.getInstance().getCitiesV3(shopId, provinceCode).list
            if (list.isNotEmpty()){
                dispatchUiStateOut(AddressAreaDialogState.ShowList(TYPE_CITY,list, cityCode))
            }else{
                dispatchUiStateOut(AddressAreaDialogState.ShowError(""))
            }
        }, { _: Throwable, clubError: ClubError ->
            dispatchUiStateOut(AddressAreaDialogState.ShowError(clubError.errorMessage?:""))
        })
    }

    /**
     * Same reset pattern one level down: the county gets the placeholder, and the township is
     * cleared.
     */
    private fun getCounty(cityCode: String, cityNo: String) {
        this.cityCode = cityCode
        this.cityNo = cityNo
        this.countyCode = "请选择"
        this.countyNo = ""
        this.townShipCode = ""
        this.townShipNo = ""
        getCounty()
    }

    private fun getCounty(): Job {
        return launch({
            dispatchUiStateOut(AddressAreaDialogState.Loading)
        }, {
            // Needs both the province and city codes, so it depends on both fields being current.
            val list =AddressRepository.getInstance().getCountyListV3(shopId, provinceCode, cityCode).list
            if (list.isNotEmpty()){
                dispatchUiStateOut(AddressAreaDialogState.ShowList(TYPE_COUNTY,list, countyCode))
            }else{
                dispatchUiStateOut(AddressAreaDialogState.ShowError(""))
            }
        }, { _: Throwable, clubError: ClubError ->
            dispatchUiStateOut(AddressAreaDialogState.ShowError(clubError.errorMessage?:""))
        })
    }

    /**
     * Only the township is reset here; the province and city selections are kept.
     */
    private fun getTownShip(countyCode: String, countyNo: String) {
        this.countyCode = countyCode
        this.countyNo = countyNo
        this.townShipCode = "请选择"
        this.townShipNo = ""
        getTownShip()
    }

    private fun getTownShip():Job {
        return launch({
            dispatchUiStateOut(AddressAreaDialogState.Loading)
        }, {
            // Uses all three parent codes. For example, after Inject these come straight from the
            // Consignee.
            val list =AddressRepository.getInstance().getTownListV3(shopId, provinceCode, cityCode,  countyCode).list
            if (list.isNotEmpty()){
                dispatchUiStateOut(AddressAreaDialogState.ShowList(TYPE_TOWNSHIP, list,  townShipCode))
            }else{
                dispatchUiStateOut(AddressAreaDialogState.ShowError(""))
            }
        }, { _: Throwable, clubError: ClubError ->
            dispatchUiStateOut(AddressAreaDialogState.ShowError(clubError.errorMessage?:""))
        })
    }


    /**
     * The TYPE values tag each ShowList with its level, and shopId is the first argument of every
     * repository call.
     */
    companion object {
        const val TYPE_PROVINCE = 1
        const val TYPE_CITY = 2
        const val TYPE_COUNTY = 3
        const val TYPE_TOWNSHIP = 4
        const val shopId = "1"
    }
}
