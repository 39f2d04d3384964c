/*
 * Shows the user's saved addresses in a bottom dialog so that one can be picked for deletion
 * before a new consignee is stored. initData loads the list from GoodsDetailRepository into
 * AddrAdapter. Tapping a row records mSelectedIndex and mSelectedConsignee, and checkBtnStatus
 * then enables the confirm button. Confirming sends the selected id, mLecooCode and mNewConsignee
 * to AddressRepository. The outcome goes to tracking and to the shared GoodsDetailViewModel as a
 * DeleteAddrOnXiaoshidaEvent. setData has to run before the dialog is used, because confirming
 * does nothing while mNewConsignee is null.
 */
package com.lenovo.club.app.page.goods.dialog.address

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.DialogDeleteAddrBinding
import com.lenovo.club.app.databinding.ItemDeleteAddrBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAddressDialog : BaseSimpleCloseDialog<DialogDeleteAddrBinding>() {
    var mLecooCode: String? = null
    var mNewConsignee: Consignee? = null
    private var mToastTip: String? = null
    /**
     * A value of -1 means no row is chosen, which keeps the confirm button disabled. Otherwise it
     * holds the adapter position of the checked row.
     */
    private var mSelectedIndex = -1
    private var mSelectedConsignee: Consignee? = null
    /**
     * activityViewModels returns the hosting activity's instance, so the event dispatched on
     * confirm reaches whatever else observes that activity's GoodsDetailViewModel.
     */
    internal val mViewModel: GoodsDetailViewModel by activityViewModels()
    private val mAddrAdapter by lazy {
        AddrAdapter()
    }

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDeleteAddrBinding {
        // Passing true attaches the inflated layout straight into container.
        return DialogDeleteAddrBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(
            resources.getString(R.string.settlement_address_list_delete_title)
        )
    }

    override fun getContentTopMargin() : Int{
        return resources.getDimensionPixelOffset(R.dimen.space_10)
    }

    override fun onCloseClick() {
        super.onCloseClick()
        // The close button goes through onTouchOutSide, so closing by button and closing by an
        // outside tap record the same "关闭" tracking event.
        onTouchOutSide()
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()

        // If the dialog manager or its track map is null, the ShenCe event is skipped, but the
        // ClubMonitor event below is still sent.
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(goodsId = mViewModel.goodsCode.valueOrEmpty())
                ?.apply {
                    put("layer_name", "删除地址弹层")
                    put("element_title", "关闭")
                    ShenCeHelper.track("app_ItemAssemblyClick", this)
                }

        ClubMonitor.getMonitorInstance().eventAction(
            "deleteDeliveryAddressDialog",
            EventType.COLLECTION,
            mViewModel.goodsCode.valueOrEmpty() + "_" + "关闭",
            mViewModel.monitorCode,
            true
        )
    }

    /**
     * The selection is cleared here so that a reused dialog instance does not keep a pick from an
     * earlier address list.
     */
    fun setData(lecooCode: String, newConsignee: Consignee, toastTip: String? = null) {
        mLecooCode = lecooCode
        mNewConsignee = newConsignee
        mToastTip = toastTip
        mSelectedIndex = -1
        mSelectedConsignee = null
        Logger.debug(TAG, "setData, lecooCode: $mLecooCode, newConsignee: $mNewConsignee")
    }

    override fun initView() {
        super.initView()
        mToastTip?.let {
            // Posting to the root waits until the view is attached before the toast is anchored to
            // it.
            binding.root.post {
                AppContext.showToast(
                    binding.root,
                    it,
                    Gravity.CENTER
                )
            }
        }
        with(mContentBinding.rlContainer.rvAddressList) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAddrAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // After setData the selection is -1, so the button starts disabled and half transparent.
        checkBtnStatus()
        mContentBinding.rlContainer.dailogDeleteTv.setOnClickListener {
            onConfirmDelete()
        }
    }

    override fun initData() {
        super.initData()
        // Only status "0" with a non-null result counts as loaded. A null address list becomes an
        // empty list, and the adapter is refreshed on the main thread.
        launchRequest(onRequest = {
            val result = GoodsDetailRepository.getInstance().getUserAddressListAbove100126()
            if (result.status == "0" && result.result != null) {
                withContext(Dispatchers.Main) {
                    mAddrAdapter.refresh(result.result?.addressList?.list.orEmpty())
                }
            } else {
                showOrHideError(true, result.message)
            }
        })
    }

    private fun checkBtnStatus() {
        if (mSelectedIndex == -1) {
            mContentBinding.rlContainer.dailogDeleteTv.isEnabled = false
            mContentBinding.rlContainer.dailogDeleteTv.alpha = 0.5f
        } else {
            mContentBinding.rlContainer.dailogDeleteTv.isEnabled = true
            mContentBinding.rlContainer.dailogDeleteTv.alpha = 1f
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which unchecks the row picked before. Change
     * animations are turned off in initView, so this rebind does not cross-fade.
     */
    private fun onItemSelected(consignee: Consignee, position: Int) {
        mSelectedIndex = position
        mSelectedConsignee = consignee
        checkBtnStatus()
        mAddrAdapter.notifyDataSetChanged()
    }

    private fun onConfirmDelete() {
        // Nothing is sent unless a new consignee was supplied and the selected consignee has a
        // non-null id.
        mNewConsignee ?: return
        mSelectedConsignee?.id?.let { id ->
            launch(onRequest = {
                val data = AddressRepository.getInstance()
                    .addAddressOnGoodsDetailXiaoshida(id, mLecooCode.valueOrEmpty(), mNewConsignee!!)
                withContext(Dispatchers.Main) {
                    // If the response has no message, "失败" is used, so tracking labels read for
                    // example "确定删除_失败".
                    val msg = data.resultData?.msg ?: "失败"
                    GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(goodsId = mViewModel.goodsCode.valueOrEmpty())
                            ?.apply {
                                put("layer_name", "删除地址弹层")
                                put("element_title", "确定删除_$msg")
                                ShenCeHelper.track("app_ItemAssemblyClick", this)
                            }

                    ClubMonitor.getMonitorInstance().eventAction(
                        "deleteDeliveryAddressDialog",
                        EventType.COLLECTION,
                        mViewModel.goodsCode.valueOrEmpty() + "_" + "确定删除_$msg",
                        mViewModel.monitorCode,
                        true
                    )

                    // Success needs status "0" and a result code of "1000" or "1001". For example,
                    // status "0" with code "1002" gives false. resultData is passed on in both
                    // cases.
                    val isDeleteSuccess = data.status == "0" && data.resultData?.code in listOf("1000", "1001")
                    mViewModel.dispatchEventIn(GoodsEvent.DeleteAddrOnXiaoshidaEvent(isDeleteSuccess, data.resultData))
                }
            })
        }
    }

    inner class AddrAdapter : BaseRecyclerViewAdapterKtWrapper<Consignee>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            return AddrVh(
                ItemDeleteAddrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    inner class AddrVh constructor(binding: ItemDeleteAddrBinding) :
        BaseViewHolderKtWrapper<ItemDeleteAddrBinding>(binding) {
        override fun bind(data: Any, position: Int) {
            // Items that are not Consignee are left unbound.
            val consingee = data as? Consignee ?: return
            binding.run {
                settlementAddressName.text = consingee.name
                val proguardPhone = consingee.mobile
                // The number is masked only when RexUtils.isMobile accepts it. Any other value is
                // shown as it is.
                settlementAddressPhone.text = if (RexUtils.isMobile(proguardPhone)) {
                    LoginUtils.getInstance().proguardMobile(proguardPhone)
                } else {
                    proguardPhone
                }
                // The parts are joined with no separator, in the order province, city, county,
                // township, then the street address.
                val addrStr = StringBuilder().apply {
                    append(consingee.provinceCode)
                    append(consingee.cityCode)
                    append(consingee.countyCode)
                    append(consingee.townshipCode)
                    append(consingee.address)
                }.toString()
                settlementAddressDetail.text = addrStr
                // Checked only when this row's bound position matches mSelectedIndex, so at most
                // one row shows as checked.
                settlementAddressItemTag.isChecked = position == mSelectedIndex
                root.setOnClickListener {
                    // adapterPosition is read when the click happens, so it gives the row's
                    // current position rather than the one captured at bind time.
                    onItemSelected(consingee, adapterPosition)
                }
            }
        }

    }

    override fun getDialogHeightPercent(): Float {
        // Asks the base dialog to use 0.8 as its height fraction.
        return 0.8f
    }
}
