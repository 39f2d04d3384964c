/*
 * Drives a screen for choosing an official A-side personalization pattern. It loads price options,
 * then the pictures for the chosen price, then fetches a print preview for the picked picture, and
 * finally submits the choice in one of three ways depending on `entry`. `injectParams` has to run
 * first because it seeds the item codes, the cached parameter list and the current selection.
 * After any change, `mSelectedItem` and `mPersonalizationParamsList.personalizationA` hold the
 * same object, and every confirm path reads its data from them. Results reach the UI only as
 * `PrivateAOfficialState` values passed to `dispatchUiStateOut`.
 */
package com.lenovo.club.app.page.shopcart.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParams
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParamsList
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.mall.CustomUpdateService
import com.lenovo.club.app.service.mall.MallModifyItemService
import com.lenovo.club.app.service.mall.MallPersonalizationPicListService
import com.lenovo.club.app.service.mall.MallPersonalizationPostionService
import com.lenovo.club.app.service.mall.MallPersonalizationPrintService
import com.lenovo.club.app.util.deepCopy
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.mall.beans.NewCartResult
import com.lenovo.club.mall.beans.cart.PersonalizationCateItem
import com.lenovo.club.mall.beans.cart.PersonalizationPicItem
import com.lenovo.club.mall.beans.cart.PersonalizationPicList
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList
import com.lenovo.club.mall.beans.cart.PersonalizationPriceItem
import com.lenovo.club.mall.beans.cart.PersonalizationPrint
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse

class PrivateAOfficialViewModel : BaseViewModel<PrivateAOfficialAction, PrivateAOfficialState>() {

    /**
     * Copied from the injected params. `btnConfirmForOrder` maps it to a request code (3 or 4 →
     * "6", 2 → "2", anything else → ""), and a value of 1 also makes `injectParams` load the
     * existing preview image.
     */
    private var customize:Int = 0

    /**
     * Only read by `btnConfirmForOrder`, which sends an empty string when it is null.
     */
    private var mOrderCode:String? = null

    private var mItemId:String = ""

    private var mItemCode : String = ""
    internal var mMaterialCode : String = ""

    var productPhoto:String = ""

    // 1: 订单, 2: 购物车, 3: 商品
    var entry : Int = 1

    /**
     * The view model never fills this list itself, yet `getPicList` and `pickImage` index into it
     * with `selectedPriceItemIndex`, so it must be populated before those actions run.
     */
    var priceItems = arrayListOf<PersonalizationPriceItem>()
    var cateItems = arrayListOf<PersonalizationCateItem>()

    var selectedPriceItemIndex = 0
    var selectedCateItemIndex = 0

    /**
     * Snapshot taken as a deep copy in `injectParams`, so later edits to `mSelectedItem` leave it
     * untouched; `restoreToInitState` copies from it.
     */
    private var mOriginalSelectItem : PersonalizationParams? = null
    /**
     * Null means no pattern is chosen; `btnConfirmForOrder` and `btnConfirmForGoods` both branch
     * on that.
     */
    internal var mSelectedItem : PersonalizationParams? = null
    //缓存上传数据
    internal var mPersonalizationParamsList : PersonalizationParamsList? = null

    /**
     * Taken from the first A-side entry of the injected list; it stays false when there is no such
     * entry.
     */
    var isInvalid = false

    /**
     * Preview URL that `restoreToInitState` returns to; it is set in `injectParams` when customize
     * is 1, and also by picks that were not made by a click.
     */
    internal var mOriginalPtEffectPicUrl : String = ""
    var ptEffectPicUrl : String = ""

    /**
     * The services are created lazily, on first use, so a screen that never confirms never builds
     * the modify or update service.
     */
    private val mPriceService by lazy {
        MallPersonalizationPostionService()
    }
    private val mPicService by lazy {
        MallPersonalizationPicListService()
    }
    private val mPrintService by lazy {
        MallPersonalizationPrintService()
    }
    private val mModifyService by lazy {
        MallModifyItemService()
    }

    private val mCustomUpdateService by lazy {
        CustomUpdateService()
    }


    override fun handleUiEvent(event: PrivateAOfficialAction) {
        when(event){
            is PrivateAOfficialAction.GetPriceList ->{
                getPriceList()
            }
            is PrivateAOfficialAction.GetPicList ->{
                getPicList(event.needRestore)
            }
            is PrivateAOfficialAction.PickImage ->{
                pickImage(event.selectedPicItem, event.fromClick)
            }
            is PrivateAOfficialAction.BtnConfirm ->{
                dispatchUiStateOut(PrivateAOfficialState.Loading)
                when (entry) {
                    1 -> {
                        btnConfirmForOrder()
                    }
                    2 -> {
                        btnConfirmForCart()
                    }
                    3 -> {
                        btnConfirmForGoods()
                    }
                }
            }
        }
    }

    /**
     * Finds the price whose code, as a string, equals the selected item's `ptcode`. For example,
     * with codes [10, 20] and ptcode "20" the index becomes 1. If nothing matches or there is no
     * selection, the index is left unchanged.
     */
    fun restorePrice(){
        val index = priceItems.indexOfFirst {
            it.code.toString() == mSelectedItem?.ptcode
        }
        if (index != -1) {
            selectedPriceItemIndex = index
        }
    }

    /**
     * Scans every category without stopping, so if several categories contain a matching picture,
     * the last one wins. The result [0, -1] means no picture matched.
     */
    fun restoreCateAndPic() : IntArray {
        // 返回array[0]=cateindex ; array[1] = picindex
        var index = intArrayOf(0, -1)
        mSelectedItem?.let { selected ->
            cateItems.forEachIndexed { cateIndex, cateItem ->
                val picIndex = cateItem.picArr.indexOfFirst { it.code.toString() == selected.ptpicCode }
                if (picIndex != -1) {
                    index[0] = cateIndex
                    index[1] = picIndex
                }
            }
        }
        return index
    }

    fun restoreToInitState() {
        // The snapshot is deep-copied again so that picks made after a reset cannot alter it; the
        // list's A entry is pointed at the copy to keep the two in step.
        mSelectedItem = mOriginalSelectItem.deepCopy()
        mPersonalizationParamsList?.personalizationA = mSelectedItem
        selectedPriceItemIndex = 0
        selectedCateItemIndex = 0
        ptEffectPicUrl = mOriginalPtEffectPicUrl.deepCopy()!!
    }

    /**
     * Must be called before any UI event, because the price, picture and confirm requests all read
     * the codes stored here.
     */
    fun injectParams(params: PrivateAParams) {
        customize = params.customize
        mOrderCode = params.orderCode
        mItemId = params.itemId
        mItemCode = params.itemCode
        mMaterialCode = params.materialCode

        productPhoto = StringUtils.getImgUrl(params.productPhoto).valueOrEmpty()
        if (params.customize == 1) {
            mOriginalPtEffectPicUrl = StringUtils.getImgUrl(params.imgUrl.valueOrEmpty())
            ptEffectPicUrl = StringUtils.getImgUrl(params.imgUrl.valueOrEmpty())
        }
        entry = params.entry
        // The cached list's A entry becomes the current selection, so both fields start out as the
        // same object.
        mPersonalizationParamsList = PersonalizationParamsList(params.perList, mMaterialCode)
        mSelectedItem = mPersonalizationParamsList?.personalizationA
        mOriginalSelectItem = mSelectedItem.deepCopy()
        params.perList.firstOrNull { it.ptside == "A" }?.let { isInvalid = it.isInvalid }
        Log.d(TAG, "injectParams, params=$params")
    }

    /**
     * Emits Loading first, then either LoadPriceSuccess with the raw response or LoadFailure; the
     * response is not stored here.
     */
    private fun getPriceList(){
        dispatchUiStateOut(PrivateAOfficialState.Loading)
        val request = mPriceService.buildRequestParams(mItemCode)
        request.executeNetForCoroutine(viewModelScope, object :
            ActionCallbackListner<PersonalizationPostionList> {
            override fun onSuccess(data: PersonalizationPostionList, requestTag: Int) {
               dispatchUiStateOut(PrivateAOfficialState.LoadPriceSuccess(data))
            }

            override fun onFailure(error: ClubError?) {
               dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            }

        })
    }


    private fun getPicList(needRestore: Boolean){
        // An out-of-range index fails at once without a request, for example an empty `priceItems`
        // list with index 0.
        if (selectedPriceItemIndex < 0 || priceItems.size <= selectedPriceItemIndex){
            dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            return
        }
        val priceCode = priceItems[selectedPriceItemIndex].code.toString()
        dispatchUiStateOut(PrivateAOfficialState.Loading)
        val request = mPicService.buildRequestParams(priceCode)
        request.executeNetForCoroutine(viewModelScope, object :
            ActionCallbackListner<PersonalizationPicList> {
            override fun onSuccess(data: PersonalizationPicList, requestTag: Int) {
                // 返回是否需要执行还原操作
                dispatchUiStateOut(PrivateAOfficialState.LoadPicSuccess(data, needRestore))
            }

            override fun onFailure(error: ClubError?) {
                dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            }

        })
    }


    private fun pickImage(newPicItem: PersonalizationPicItem, fromClick : Boolean){
        // Creates an empty params object so that `transform` below has a receiver on a first pick.
        if (mSelectedItem == null) {
            mSelectedItem = PersonalizationParams()
        }
        // 再次点击已选中的图案时取消选择
        if (fromClick && mSelectedItem?.ptpicCode == newPicItem.code.toString()) {
            // Deselecting applies only to the goods entry (3); for orders and carts, clicking the
            // chosen pattern again falls through and requests its preview again.
            if (3 == entry) {
                ptEffectPicUrl = ""
                mSelectedItem = null
                mPersonalizationParamsList?.personalizationA = null
                dispatchUiStateOut(PrivateAOfficialState.ImageUnselected)
                return
            }
        }
        mPrintService.buildParams(newPicItem.code, mMaterialCode, mItemCode).executeNetForCoroutine(viewModelScope, object :
            ActionCallbackListner<PersonalizationPrint> {
            override fun onSuccess(data: PersonalizationPrint, requestTag: Int) {
                data.apply {
                    // A pick that does not come from a click, such as restoring an earlier
                    // selection, also becomes the baseline preview that `restoreToInitState`
                    // returns to.
                    if (!fromClick) {
                        mOriginalPtEffectPicUrl = StringUtils.getImgUrl(previews.getOrNull(0).valueOrEmpty())
                    }
                    this@PrivateAOfficialViewModel.ptEffectPicUrl = StringUtils.getImgUrl(previews.getOrNull(0).valueOrEmpty())
                    // Builds the A-side params from the material code, the currently selected
                    // price and the new picture, replacing the previous selection.
                    mSelectedItem = mSelectedItem?.transform("A", mMaterialCode,
                            priceItems[selectedPriceItemIndex], newPicItem)
                    //记录选中的最新数据
                    mPersonalizationParamsList?.personalizationA = mSelectedItem
                }
                // The reported prices come from the price item selected at the time the response
                // arrives.
                dispatchUiStateOut(PrivateAOfficialState.ImageSelected(newPicItem.code, priceItems[selectedPriceItemIndex].price, priceItems[selectedPriceItemIndex].activityPrice))
            }

            override fun onFailure(error: ClubError?) {
                // 打印接口失败 用原始结构
                onSuccess(PersonalizationPrint("", listOf(newPicItem.path)), 0)
            }

        })
    }

    private fun btnConfirmForCart(){
        // for change item.发请求
        val request = mModifyService.buildRequestParams(mItemId, 4, mPersonalizationParamsList?.jsonStr)
        request.executeNetForCoroutine(viewModelScope, object : ActionCallbackListner<NewCartResult> {
            override fun onSuccess(data: NewCartResult, requestTag: Int) {
                dispatchUiStateOut(PrivateAOfficialState.ImageSubmitted(entry, data))
            }

            override fun onFailure(error: ClubError?) {
                dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            }

        })
    }

    private fun btnConfirmForOrder(){
        // for change order.发请求
        if (mSelectedItem?.ptpicCode == null) {
            dispatchUiStateOut(PrivateAOfficialState.ImageSubmitted(entry, null))
            return
        }
        // For example, customize 3 sends "6", and customize 1 sends an empty string.
        val customizeStr = when (customize) {
            3, 4 -> "6"
            2 -> "2"
            else -> ""
        }
        // The parameters are set on the service object first, and the same service is then
        // executed, so this step must come before the call below.
        mCustomUpdateService.buildUpdateOfficialPicParam(mOrderCode.valueOrEmpty(), mItemId,
            mSelectedItem?.picName.valueOrEmpty(),
            mSelectedItem?.ptpicCode.valueOrEmpty(),
            mSelectedItem?.pturl.valueOrEmpty(),
            mSelectedItem?.ptcode.valueOrEmpty(),
            customizeStr
        )
        mCustomUpdateService.executeNetForCoroutine(viewModelScope, object :
            ActionCallbackListner<CustomizeChangeResponse> {
            override fun onSuccess(data: CustomizeChangeResponse, requestTag: Int) {
                dispatchUiStateOut(PrivateAOfficialState.ImageSubmitted(entry, data))
            }

            override fun onFailure(error: ClubError?) {
                dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            }

        })
    }

    /**
     * Sends no request; the selection is packed into a `CustomizeInfo` with fixed A-side mode and
     * type values and `customize` set to 1, or null when nothing is selected.
     */
    private fun btnConfirmForGoods(){
        // for return data(mSelectedItem)
        val selectedItem = mSelectedItem
        val data = if (selectedItem != null) {
            CustomizeInfo().apply {
                price = selectedItem.price
                priceID = selectedItem.priceID
                ptmode = "1"
                ptside = "A"
                pttype = "1"
                ptpicCode = selectedItem.ptpicCode
                pturl = selectedItem.pturl
                picName = selectedItem.picName
                ptcode = selectedItem.ptcode
                ptEffectPicUrl = this@PrivateAOfficialViewModel.ptEffectPicUrl
                customize = 1
            }
        } else {
            null
        }
        dispatchUiStateOut(PrivateAOfficialState.ImageSubmitted(entry, data))
    }
}
