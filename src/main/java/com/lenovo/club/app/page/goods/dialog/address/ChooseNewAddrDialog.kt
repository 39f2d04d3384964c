/*
 * Collects a new delivery address inside the goods-detail flow and submits it for the current
 * lecoo code. An area picked in SelectAddressDialog becomes mNewConsignee. onConfirm checks the
 * form fields, fills in name, phone and detail, and sends the request through AddressRepository.
 * The reply picks one of three paths: an event dispatched to the shared GoodsDetailViewModel, a
 * DeleteAddressDialog, or a toast. Failed DeleteAddrOnXiaoshidaState results come back through the
 * view model's state flow and are handled in handleDeleteAddressOnXiaoshida. Closing and
 * confirming both send ShenCe and ClubMonitor tracking events.
 */
package com.lenovo.club.app.page.goods.dialog.address

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.DialogChooseNewAddrBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.GoodsState
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.XiaoshidaAddAddressData
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The host calls setData before showing the dialog. The instance keeps its fields between shows,
 * so reset clears the form.
 */
class ChooseNewAddrDialog : BaseSimpleCloseDialog<DialogChooseNewAddrBinding>() {

    /**
     * Scoped to the activity, so this dialog uses the same view model instance as the goods page
     * and the other dialogs built on activityViewModels.
     */
    private val mViewModel: GoodsDetailViewModel by activityViewModels()

    /**
     * Set only by setData. If it is still null on confirm, valueOrEmpty sends an empty code, and
     * showAddrDeleteDialog does nothing.
     */
    private var mLecooCode: String? = null
    /**
     * Null until an area is chosen. onConfirm treats a null value, or any blank area code, as a
     * missing area.
     */
    private var mNewConsignee: Consignee? = null
    /**
     * Kept outside the view so initView can write the chosen area text back when the view is
     * rebuilt.
     */
    private var mTempConsigneeText: String? = null

    private var mSelectAddressDialog: SelectAddressDialog? = null
    private var mAddrDeleteDialog: DeleteAddressDialog? = null

    override fun getDialogHeightPercent(): Float = 0.8f

    override fun getContentTopMargin(): Int = resources.getDimensionPixelOffset(R.dimen.space_10)

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChooseNewAddrBinding {
        return DialogChooseNewAddrBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(
            resources.getString(R.string.delivery_address_choose_new),
            titleStartMargin = resources.getDimensionPixelOffset(R.dimen.space_20)
        )
    }

    /**
     * Runs the base close handling and then onTouchOutSide, so the close button and a touch
     * outside send the same tracking events.
     */
    override fun onCloseClick() {
        super.onCloseClick()
        onTouchOutSide()
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()
        // Tracking is sent only when the dialog manager exists and returns a map. The goods code
        // falls back through valueOrEmpty.
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = valueOrEmpty(mViewModel.goodsCode)
        )?.let { map ->
            map["layer_name"] = "新建新地址弹层"
            map["element_title"] = "关闭"
            ShenCeHelper.track("app_ItemAssemblyClick", map)
        }
        ClubMonitor.getMonitorInstance().eventAction(
            "createNewAddrDialog",
            EventType.COLLECTION,
            "${valueOrEmpty(mViewModel.goodsCode)}_关闭",
            mViewModel.monitorCode,
            true
        )
    }

    fun setData(lecooCode: String) {
        mLecooCode = lecooCode
    }

    /**
     * Clears the form fields and the selected area but keeps mLecooCode.
     */
    fun reset() {
        mNewConsignee = null
        mTempConsigneeText = null
        mContentBinding.etAddrUsername.setText(null)
        mContentBinding.etAddrPhone.setText(null)
        mContentBinding.tvAddrArea.setText(null)
        mContentBinding.etAddrDetail.setText(null)
    }

    override fun initView() {
        super.initView()
        mContentBinding.btnConfirm.setOnClickListener(this::onConfirm)
        // The area picker is built on first tap and reused after that, so its callback is
        // registered once. Nothing is shown while the fragment has no activity.
        mContentBinding.llThird.setOnClickListener {
            if (null == mSelectAddressDialog) {
                mSelectAddressDialog = SelectAddressDialog().also {
                    it.setData(1) { consignee ->
                        onAddrAreaConfirm(consignee)
                    }
                }
            }
            activity?.supportFragmentManager?.let {
                mSelectAddressDialog!!.show(it, "SelectAddressDialog")
            }
        }

        // Restores the last chosen area text after a view rebuild. With no selection it writes the
        // valueOrEmpty fallback.
        mContentBinding.tvAddrArea.setText(valueOrEmpty(mTempConsigneeText))
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Collection keeps running while the lifecycle is at least CREATED, so results still
            // arrive while the dialog is stopped. It restarts if the lifecycle drops below CREATED
            // and returns.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is GoodsState.DeleteAddrOnXiaoshidaState -> {
                            // This dialog reacts only to delete-address results. All other states
                            // are ignored.
                            handleDeleteAddressOnXiaoshida(it.success, it.resultData)
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun onAddrAreaConfirm(consignee: Consignee) {
        // Stores the value from copy(), so the name, mobile and address set in onConfirm go to
        // that object rather than the one passed in.
        mNewConsignee = consignee.copy()
        // Joins the four codes with no separator, so codes "A", "B", "C" and "D" display as
        // "ABCD".
        mTempConsigneeText =
            consignee.provinceCode + consignee.cityCode + consignee.countyCode + consignee.townshipCode
        mContentBinding.tvAddrArea.setText(mTempConsigneeText)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast: name,
     * phone present, phone format, all four area codes, detail present, detail length.
     */
    private fun onConfirm(v: View) {
        val username = mContentBinding.etAddrUsername.text.toString()
        if (username.isBlank()) {
            AppContext.showToast(
                binding.root,
                resources.getString(R.string.settlement_address_noname_tips),
                Gravity.CENTER
            )
            return
        }

        val phone = mContentBinding.etAddrPhone.text.toString()
        if (phone.isBlank()) {
            AppContext.showToast(
                binding.root,
                resources.getString(R.string.settlement_address_nophone_tips),
                Gravity.CENTER
            )
            return
        }

        if (!RexUtils.isMobile(phone)) {
            AppContext.showToast(
                binding.root,
                resources.getString(R.string.settlement_address_errorphone_tips_2),
                Gravity.CENTER
            )
            return
        }

        val provinceCode = mNewConsignee?.provinceCode
        val cityCode = mNewConsignee?.cityCode
        val countyCode = mNewConsignee?.countyCode
        val townshipCode = mNewConsignee?.townshipCode
        // All four levels down to the township are required, so an area whose township code is
        // blank is rejected.
        if (provinceCode.isNullOrBlank() ||
            cityCode.isNullOrBlank() ||
            countyCode.isNullOrBlank() ||
            townshipCode.isNullOrBlank()
        ) {
            AppContext.showToast(
                binding.root,
                resources.getString(R.string.settlement_address_noarea_tips),
                Gravity.CENTER
            )
            return
        }

        val addrDetail = mContentBinding.etAddrDetail.text.toString()
        if (addrDetail.isBlank()) {
            AppContext.showToast(
                binding.root,
                resources.getString(R.string.settlement_address_nodetailaddress_tips),
                Gravity.CENTER
            )
            return
        }

        // Requires at least five characters. "abcd" is rejected and "abcde" passes.
        if (addrDetail.length < 5) {
            AppContext.showToast(
                binding.root,
                resources.getString(R.string.settlement_address_lessdetailaddress_tips),
                Gravity.CENTER
            )
            return
        }

        Logger.debug(
            TAG,
            "onConfirm, username, phone, consigneeText, addrDetail: $username, $phone, ${mContentBinding.tvAddrArea.text}, $addrDetail"
        )

        // The area check above already needs a non-null mNewConsignee, so these writes reach the
        // object before the request is built.
        mNewConsignee?.name = username
        mNewConsignee?.mobile = phone
        mNewConsignee?.address = addrDetail
        if (null == mNewConsignee) {
            return
        }

        // The repository call runs inside launchRequest's onRequest block. Tracking, dispatching
        // and toasts are switched to Dispatchers.Main because they touch the view model and views.
        launchRequest(onRequest = {
            val result = AddressRepository.getInstance().addAddressOnGoodsDetailXiaoshida(
                null, valueOrEmpty(mLecooCode), mNewConsignee!!
            )
            withContext(Dispatchers.Main) {
                GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                    goodsId = valueOrEmpty(mViewModel.goodsCode)
                )?.let { map ->
                    map["layer_name"] = "新建新地址弹层"
                    // The element title adds the server message, or a fixed fallback when it is
                    // null, so each outcome is recorded separately.
                    map["element_title"] = "确定_${result.resultData?.msg ?: "失败"}"
                    ShenCeHelper.track("app_ItemAssemblyClick", map)
                }
                ClubMonitor.getMonitorInstance().eventAction(
                    "createNewAddrDialog",
                    EventType.COLLECTION,
                    "${valueOrEmpty(mViewModel.goodsCode)}_确定_${result.resultData?.msg ?: "失败"}",
                    mViewModel.monitorCode,
                    true
                )

                // Only status "0" with one of the listed codes ends early. A status "0" reply with
                // any other code, or any other status, falls through to the message toast.
                if ("0" == result.status) {
                    val code: String? = result.resultData?.code
                    when (code) {
                        "1000", "1001" -> {
                            // Codes "1000" and "1001" are passed to the view model as a successful
                            // DeleteAddrOnXiaoshidaEvent with the reply data. They skip the toast.
                            mViewModel.dispatchEventIn(
                                GoodsEvent.DeleteAddrOnXiaoshidaEvent(
                                    true,
                                    result.resultData
                                )
                            )
                            return@withContext
                        }

                        "1005" -> {
                            // Code "1005" opens the delete-address dialog with the server message
                            // and skips the toast below.
                            showAddrDeleteDialog(result.resultData?.msg)
                            return@withContext
                        }

                        else -> {
                        }
                    }
                }

                // The toast appears only when the reply has a non-empty message.
                if (!result.resultData?.msg.isNullOrEmpty()) {
                    AppContext.showToast(
                        binding.root,
                        result.resultData?.msg!!,
                        Gravity.CENTER
                    )
                }
            }
        })
    }

    /**
     * Needs both the lecoo code and a selected consignee. Otherwise it does nothing. One
     * DeleteAddressDialog instance is reused and gets fresh data on every call.
     */
    private fun showAddrDeleteDialog(toastTip: String? = null) {
        if (!mLecooCode.isNullOrEmpty() && mNewConsignee != null) {
            if (mAddrDeleteDialog == null) {
                mAddrDeleteDialog = DeleteAddressDialog()
            }
            mAddrDeleteDialog?.setData(mLecooCode!!, mNewConsignee!!, toastTip)

            activity?.supportFragmentManager?.let {
                // Skips show() when the dialog is already added, so repeated replies do not add it
                // twice.
                if (mAddrDeleteDialog?.isAdded == false) {
                    mAddrDeleteDialog?.show(it, "DeleteAddressDialog")
                }
            }
        }
    }

    /**
     * A successful result is ignored here. A failure closes the delete dialog, if one exists, and
     * shows the message when it is non-empty.
     */
    private fun handleDeleteAddressOnXiaoshida(
        success: Boolean,
        resultData: XiaoshidaAddAddressData?
    ) {
        if (success) {
            return
        }

        mAddrDeleteDialog?.dismiss()
        if (!resultData?.msg.isNullOrEmpty()) {
            AppContext.showToast(
                binding.root,
                resultData?.msg!!,
                Gravity.CENTER
            )
        }
    }
}
