/*
 * Drives a picture-personalization picker: it loads price positions, then the picture catalog for
 * the chosen price, previews a picked picture and submits the choice. The working selection
 * `mSelectedItem` is mirrored into the A or L slot of `mPersonalizationParamsList` after every
 * pick, unselect or reset. `injectParams` must run before any event, because the codes, the entry
 * and the preselection come from it. `priceItems` must be filled before `GetPicList` or
 * `PickImage` is handled, since both read `priceItems[selectedPriceItemIndex]`. Submission then
 * follows one of three paths chosen by `entry`: an order update, a cart modify request, or a
 * purely local result.
 */
package com.lenovo.club.app.page.customize.vm

import androidx.lifecycle.viewModelScope
import com.lenovo.club.app.page.customize.PrivateAParams
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParams
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParamsList
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.customize.model.PersonalizationPicList
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.model.PersonalizationPrint
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.mall.MallModifyItemService
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.deepCopy
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.mall.beans.NewCartResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every outcome reaches the UI only through `dispatchUiStateOut`; nothing in this class assigns
 * `priceItems` or `cateItems`, so whoever receives the load states has to store them here.
 */
class PrivateAOfficialViewModel : BaseViewModel<PrivateAOfficialAction, PrivateAOfficialState>() {
    // 来源：1 订单，2 购物车，3 商品
    var entry: Int = 1

    // 价格列表选择索引
    var selectedPriceItemIndex: Int = 0

    // 图案列表选择索引
    var selectedCateItemIndex: Int = 0

    // 当前个定模式
    private var customize: Int = 0

    // 订单号
    private var mOrderCode: String? = null

    // 商品ID
    private var mItemId: String = ""

    // 商品编码
    private var mItemCode: String = ""

    // 物料编码
    private var mMaterialCode: String = ""

    // 当前个定面："A" 或 "L"
    var currentPtSide: String = "A"

    // 商品图片url
    var productPhoto: String = ""

    // 效果图url
    var ptEffectPicUrl: String = ""

    // 初始效果图url
    private var mOriginalPtEffectPicUrl: String = ""

    // 源选项数据
    private var mOriginalSelectItem: PersonalizationParams? = null

    // 价格列表
    var priceItems: ArrayList<PersonalizationPositionList.PriceItem> = arrayListOf()

    // 图案分类列表
    var cateItems: ArrayList<PersonalizationPicList.CateItem> = arrayListOf()

    /**
     * Created on first use, which only the cart submission path triggers.
     */
    private val mModifyService: MallModifyItemService by lazy {
        MallModifyItemService()
    }

    /**
     * Holds both sides; only the slot matching `currentPtSide` is rewritten here, and its
     * `jsonStr` is the payload of the cart submission.
     */
    private var mPersonalizationParamsList: PersonalizationParamsList? = null

    /**
     * Null means no picture is chosen; the product entry's toggle-off sets it back to null.
     */
    private var mSelectedItem: PersonalizationParams? = null

    /**
     * Written only by `injectParams`, from the `perList` entry whose `ptside` matches
     * `currentPtSide`; without such an entry it keeps its previous value.
     */
    var isInvalid: Boolean = false // 失效

    override fun handleUiEvent(event: PrivateAOfficialAction) {
        when (event) {
            is PrivateAOfficialAction.GetPriceList -> getPriceList()
            is PrivateAOfficialAction.GetPicList -> getPicList(event.needRestore)
            is PrivateAOfficialAction.PickImage -> pickImage(event.selectedPicItem, event.fromClick)
            is PrivateAOfficialAction.BtnConfirm -> {
                // Loading goes out before the branch, so an `entry` other than 1, 2 or 3 leaves
                // the UI in Loading with no later state.
                dispatchUiStateOut(PrivateAOfficialState.Loading)
                when (entry) {
                    1 -> btnConfirmForOrder()
                    2 -> btnConfirmForCart()
                    3 -> btnConfirmForGoods()
                    else -> {}
                }
            }
        }
    }

    /**
     * 恢复选择的价格
     */
    fun restorePrice() {
        // The price code is compared as a string with `ptcode`, e.g. codes [11, 12] and ptcode
        // "12" give index 1; no match or no selection leaves the index unchanged.
        val saveIndex = priceItems.indexOfFirst { "${it.code}" == mSelectedItem?.ptcode }
        if (saveIndex != -1) {
            selectedPriceItemIndex = saveIndex
        }
    }

    /**
     * 恢复选择的分类索引和选择的图案索引
     */
    fun restoreCateAndPic(): IntArray {
        // The default [0, -1] means first category and no picture highlighted.
        val result = intArrayOf(0, -1)
        mSelectedItem?.let { item ->
            cateItems.forEachIndexed { cIdx, cItem ->
                val picItemIndex =
                    cItem.picArr?.indexOfFirst { it.code.toString() == item.ptpicCode }
                // A category with a null picArr is skipped. The loop
                // does not stop, so the last matching category wins.
                if (picItemIndex != null && picItemIndex != -1) {
                    // e.g. a picture with the saved code at position 2 of category 1 yields [1,
                    // 2].
                    result[0] = cIdx
                    result[1] = picItemIndex ?: 0
                }
            }
        }
        return result
    }

    /**
     * 点击重置按钮
     */
    fun restoreToInitState() {
        // Copying again keeps the snapshot apart from the working item, so a second reset still
        // starts from the injected values.
        mSelectedItem = mOriginalSelectItem?.deepCopy()
        when (currentPtSide) {
            "A" -> mPersonalizationParamsList?.personalizationA = mSelectedItem
            "L" -> mPersonalizationParamsList?.personalizationL = mSelectedItem
        }
        // Both indices go back to the first entries rather than to the saved ones; `restorePrice`
        // and `restoreCateAndPic` can re-derive those.
        selectedPriceItemIndex = 0
        selectedCateItemIndex = 0
        // The preview returns to the baseline URL, which `injectParams` set in mode 1 and a
        // non-click pick may later overwrite.
        ptEffectPicUrl = mOriginalPtEffectPicUrl.deepCopy()!!
    }

    /**
     * 注入页面入参
     */
    fun injectParams(params: PrivateAParams) {
        Logger.debug(TAG, "injectParams, params=$params")
        // 个定方式
        customize = params.customize
        // 订单ID
        mOrderCode = params.orderCode
        // 商品ID
        mItemId = params.itemId
        // 商品编码
        mItemCode = params.itemCode
        // 物料编码
        mMaterialCode = params.materialCode
        // 商品图
        productPhoto = StringUtils.getImgUrl(params.productPhoto).valueOrEmpty()
        // 来源
        entry = params.entry
        // 个定面
        currentPtSide = if (params.laptopOrDesktop) "A" else "L"
        // The list is built for every mode, but only mode 1 goes on to load a preview and
        // preselection.
        mPersonalizationParamsList = PersonalizationParamsList(params.perList, mMaterialCode)
        if (params.customize != 1) return

        mOriginalPtEffectPicUrl = StringUtils.getImgUrl(params.imgUrl.valueOrEmpty())
        ptEffectPicUrl = StringUtils.getImgUrl(params.imgUrl.valueOrEmpty())

        // The same flag chose `currentPtSide` above, so the preselection always comes from the
        // side being edited.
        val selectedItem = if (params.laptopOrDesktop) {
            mPersonalizationParamsList?.personalizationA
        } else {
            mPersonalizationParamsList?.personalizationL
        }
        // Only the deep copy is kept as the reset baseline; the live item is shared with the list
        // slot.
        mOriginalSelectItem = selectedItem?.deepCopy()
        mSelectedItem = selectedItem
        // The first matching entry decides the invalid flag.
        params.perList.find { it.ptside == currentPtSide }?.let {
            isInvalid = it.isInvalid
        }
    }

    /**
     * 获取价格列表
     */
    private fun getPriceList() {
        // The result is handed over on the main dispatcher, because the state dispatch follows the
        // request inside the coroutine.
        launch(
            onStart = { dispatchUiStateOut(PrivateAOfficialState.Loading) },
            onRequest = {
                val data = CustomizeRepository.getInstance()
                    .getPersonalizationPosition(mItemCode)
                withContext(Dispatchers.Main) {
                    dispatchUiStateOut(PrivateAOfficialState.LoadPriceSuccess(data))
                }
            },
            onError = { _, _ ->
                dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            })
    }

    /**
     * 获取图案列表
     */
    private fun getPicList(needRestore: Boolean) {
        // An empty `priceItems` or an out-of-range index fails at once, without any request.
        if (selectedPriceItemIndex < 0 || priceItems.size <= selectedPriceItemIndex) {
            dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            return
        }
        // The code is read before launching, so a later index change cannot alter this request.
        val priceCode = "${priceItems[selectedPriceItemIndex].code}"
        launch(
            onStart = { dispatchUiStateOut(PrivateAOfficialState.Loading) },
            onRequest = {
                val data = CustomizeRepository.getInstance()
                    .getPersonalizationPicList(priceCode)
                withContext(Dispatchers.Main) {
                    dispatchUiStateOut(PrivateAOfficialState.LoadPicSuccess(data, needRestore))
                }
            },
            onError = { _, _ ->
                dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            })
    }

    /**
     * 点击选择个性定制图片
     */
    private fun pickImage(newPicItem: PersonalizationPicList.CateItem.PicItem, fromClick: Boolean) {
        // An empty params object gives `transform4PtSide` a receiver when nothing was preselected.
        if (mSelectedItem == null) {
            mSelectedItem = PersonalizationParams()
        }
        // 商品入口下再次点击已选图案则取消选择
        if (fromClick && mSelectedItem?.ptpicCode == "${newPicItem.code}" && entry == 3) {
            ptEffectPicUrl = ""
            mSelectedItem = null
            when (currentPtSide) {
                "A" -> mPersonalizationParamsList?.personalizationA = null
                else -> mPersonalizationParamsList?.personalizationL = null
            }
            dispatchUiStateOut(PrivateAOfficialState.ImageUnselected)
            return
        }

        // The same handler serves success and failure, so a selection always completes once the
        // request ends.
        val onApiRequestBlock: (it: PersonalizationPrint) -> Unit = { data ->
            // 非点击触发时，第一张效果图作为初始效果图
            if (!fromClick) {
                // A programmatic pick, such as restoring a saved choice, sets the baseline that
                // `restoreToInitState` returns to.
                mOriginalPtEffectPicUrl = StringUtils.getImgUrl(data.previews?.getOrNull(0).valueOrEmpty())
            }
            // 商品效果图
            ptEffectPicUrl = StringUtils.getImgUrl(data.previews?.getOrNull(0).valueOrEmpty())
            // 构建个人化参数
            mSelectedItem = mSelectedItem?.transform4PtSide(
                currentPtSide,
                mMaterialCode,
                priceItems[selectedPriceItemIndex],
                newPicItem
            )
            when (currentPtSide) {
                "A" -> mPersonalizationParamsList?.personalizationA = mSelectedItem
                else -> mPersonalizationParamsList?.personalizationL = mSelectedItem
            }
            dispatchUiStateOut(
                PrivateAOfficialState.ImageSelected(
                    newPicItem.code ?: 0L,
                    priceItems[selectedPriceItemIndex].price,
                    priceItems[selectedPriceItemIndex].activityPrice
                )
            )
        }
        // No Loading is dispatched here; the UI only hears back through `ImageSelected`.
        launch(
            onRequest = {
                val data = CustomizeRepository.getInstance()
                    .getPersonalizationPrint(
                        newPicItem.code ?: 0L,
                        mMaterialCode,
                        mItemCode
                    )
                withContext(Dispatchers.Main) { onApiRequestBlock(data) }
            },
            onError = { _, _ ->
                onApiRequestBlock(
                    PersonalizationPrint(
                        "",
                        listOf(newPicItem.path.valueOrEmpty())
                    )
                )
            })
    }

    /**
     * 提交
     */
    private fun btnConfirmForCart() {
        // The whole side list is sent as JSON for this item, not just the edited side.
        val service = mModifyService.buildRequestParams(
            mItemId,
            4,
            mPersonalizationParamsList?.jsonStr
        )
        // Success passes the cart result through unchanged, and any failure becomes a generic
        // `LoadFailure`.
        service.executeNetForCoroutine(viewModelScope, object : ActionCallbackListner<NewCartResult> {
            override fun onSuccess(data: NewCartResult, requestTag: Int) {
                dispatchUiStateOut(PrivateAOfficialState.ImageSubmitted(entry, data))
            }

            override fun onFailure(error: ClubError?) {
                dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            }
        })
    }

    /**
     * 提交
     */
    private fun btnConfirmForOrder() {
        // Without a chosen picture nothing is sent; `ImageSubmitted` with null data tells the UI
        // there is no change.
        if (mSelectedItem?.ptpicCode == null) {
            dispatchUiStateOut(PrivateAOfficialState.ImageSubmitted(entry, null))
            return
        }
        launch(
            onRequest = {
                val data = CustomizeRepository.getInstance()
                    .updatePersonalCustom(
                        orderCode = mOrderCode.valueOrEmpty(),
                        orderItemId = mItemId,
                        operateType = "1",
                        picChangeType = when (customize) {
                            // Mode 2 maps to "2", modes 3 and 4 to "6", and any other mode to an
                            // empty string.
                            2 -> "2"
                            3, 4 -> "6"
                            else -> ""
                        },
                        picName = mSelectedItem?.picName.valueOrEmpty(),
                        PTPicCode = mSelectedItem?.ptpicCode.valueOrEmpty(),
                        PTUrl = mSelectedItem?.pturl.valueOrEmpty(),
                        PTCode = mSelectedItem?.ptcode.valueOrEmpty(),
                        ptType = mSelectedItem?.pttype.valueOrEmpty()
                    )
                withContext(Dispatchers.Main) {
                    dispatchUiStateOut(PrivateAOfficialState.ImageSubmitted(entry, data))
                }
            }, onError = { _, _ ->
                dispatchUiStateOut(PrivateAOfficialState.LoadFailure)
            }
        )
    }

    /**
     * 提交
     */
    private fun btnConfirmForGoods() {
        // The product entry makes no request; the choice is packed locally with mode "1" and
        // `customize` 1.
        val data = if (mSelectedItem != null) {
            CustomizeInfo().also {
                it.price = mSelectedItem?.price
                it.priceID = mSelectedItem?.priceID
                it.ptmode = "1"
                it.ptside = currentPtSide
                it.pttype = "${mSelectedItem?.pttype}"
                it.ptpicCode = mSelectedItem?.ptpicCode
                it.pturl = mSelectedItem?.pturl
                it.picName = mSelectedItem?.picName
                it.ptcode = mSelectedItem?.ptcode
                // The current preview URL travels with the result, so the caller can show it
                // without a new print request.
                it.ptEffectPicUrl = ptEffectPicUrl
                it.customize = 1
            }
        } else {
            null
        }
        // Data is null when the user cleared the selection, which lets the caller tell a removal
        // from a choice.
        dispatchUiStateOut(PrivateAOfficialState.ImageSubmitted(entry, data))
    }
}
