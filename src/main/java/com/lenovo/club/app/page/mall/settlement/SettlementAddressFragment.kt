/*
 * Loads the consignee addresses from AddressRepository and lets the user pick one. The choice is
 * reported either through onAddressItemClick or by broadcasting
 * INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED with the old-bean consignee and then finishing
 * the activity. Item taps only record clickConsignee and route through onBackPressed, which may
 * first ask a check presenter about the address. The presenter answers through
 * showAddressCheckResult or showError, and the tags 1122 and 1123 tell a tapped address from one
 * preselected by showData. A local receiver, which lives only while the view exists, reloads the
 * list when addresses change and closes the page when a selection broadcast arrives.
 */
package com.lenovo.club.app.page.mall.settlement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseRecyclerAdapter
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment
import com.lenovo.club.app.core.mall.MallSettlementAddressCheckContract
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressCheckPresenterImpl
import com.lenovo.club.app.databinding.FragmentSettlementAddressPageBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.mall.adapter.MallSettlementAddressListAdapter
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.SettlementAddress
import com.lenovo.club.app.service.mall.model.convertToOldData
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.mall.beans.SettlementAddressCheckResult

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettlementAddressFragment : LenovoBaseRecyclerFragment<Consignee>(),
    MallSettlementAddressListAdapter.OnEditClickListener, MallSettlementAddressCheckContract.View {

    private var orderCode: String? = null
    /**
     * Only ENTER_TYPE_FROM_SETTLEMENT enables the redirect in onBackPressed that sends an
     * incomplete tapped address to the editor.
     */
    private var enterType = ENTER_TYPE_FROM_SETTLEMENT
    /**
     * Id of the address the caller already holds. showData marks the matching item as selected,
     * and onBackPressed compares each selection against it so that an unchanged choice is not
     * broadcast.
     */
    private var id: String? = null
    /**
     * Sent to getAddressListV3 and to the edit page. When it equals TYPE_CONSIGNEE_SH it picks the
     * title and allows the address check.
     */
    private var type: String? = null
    /**
     * The item the user tapped. It is reset after the edit redirect, after the dialog's left
     * button and in showError, so a later back press does not reuse a stale choice.
     */
    private var clickConsignee: Consignee? = null
    /**
     * The selection broadcast built in onBackPressed, kept so that the asynchronous check
     * callbacks can send it later.
     */
    private var intent: Intent? = null
    private var addressTypeOmo = false
    /**
     * Together with an SH type and a non-empty lecooCode, this routes the selection through the
     * address check before it is broadcast.
     */
    private var isXiaoShiDa = false
    /**
     * Created on the first check with this fragment attached as its view, and detached in
     * onDestroyView.
     */
    private var mAddressCheckPresenter: MallSettlementAddressCheckContract.Presenter? = null
    private var addressCommonDialog: OrderCommonDialog? = null
    /**
     * The last non-empty list response, or null when the list came back empty. showData reads its
     * paging fields.
     */
    var address: SettlementAddress? = null
    private var lecooCode: String? = null
    private var goodsNum: String? = null //商品总数量
    /**
     * The item showData marked as selected: the one matching id, or else the first item after
     * reordering. It is cleared when a reload starts.
     */
    private var lastSelectedConsignee: Consignee? = null
    /**
     * When set, a tapped selection goes to this callback instead of a broadcast and finish. A
     * received selection broadcast is converted and passed here as well.
     */
    var onAddressItemClick: ((Consignee) -> Unit)? = null

    /**
     * Bound in initView and cleared in onDestroyView, so every use goes through a null-safe call.
     */
    var binding: FragmentSettlementAddressPageBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_settlement_address_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // A missing bundle or key leaves the defaults: settlement entry, SH type, empty
            // lecooCode and goodsNum, and both flags false.
            enterType = bundle.getInt("enterType", ENTER_TYPE_FROM_SETTLEMENT)
            type = bundle.getString("key", TYPE_CONSIGNEE_SH)
            id = bundle.getString("id")
            orderCode = bundle.getString("orderCode")
            lecooCode = bundle.getString("lecooCode", "")
            goodsNum = bundle.getString("goodsNum", "")
            isXiaoShiDa = bundle.getBoolean("isXiaoshidaDeliveryType", false)
            addressTypeOmo = bundle.getBoolean("addressTypeOmo", false)
        }
        Logger.debug(TAG, "onCreate, enterType=$enterType, type=$type, id=$id, orderCode=$orderCode, lecooCode=$lecooCode, goodsNum=$goodsNum, isXiaoShiDa=$isXiaoShiDa, addressTypeOmo=$addressTypeOmo")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // This includes the action the fragment broadcasts itself, so its own selection
            // broadcast also reaches mReceiver.
            LocalBroadcastManager.getInstance(it).registerReceiver(mReceiver, IntentFilter().apply {
                addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED")
                addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE")
                addAction("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED")
            })
        }
    }

    override fun getListAdapter(): BaseRecyclerAdapter<Consignee> {
        return MallSettlementAddressListAdapter().apply {
            setOnEditClickListener(this@SettlementAddressFragment)
            // The page type is 1 when the list sits inside a DialogFragment parent and 0
            // otherwise.
            setPageType(if (parentFragment is DialogFragment) 1 else 0)
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching keeps a pending address check from calling back into a destroyed view.
        mAddressCheckPresenter?.detachView()
        addressCommonDialog?.takeIf { it.isShowing }?.dismiss()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
        binding = null
    }

    /**
     * These are left empty because the address check shows its progress through loadingLayout
     * instead.
     */
    override fun showWaitDailog() {
    }

    override fun hideWaitDailog() {
    }

    /**
     * The refresh flag is ignored, and the first page is always reloaded.
     */
    override fun sendRequestData(refresh: Boolean) {
        requestAddressList()
    }

    override fun initView(view: View) {
        super.initView(view)
        binding = FragmentSettlementAddressPageBinding.bind(view)
        (activity as? SimpleBackActivity)?.run {
            titleBar.run {
                setTitleText(if (TextUtils.equals(type, TYPE_CONSIGNEE_SH)) {
                    context.resources.getString(R.string.settlement_page_sh_address_title)
                } else {
                    context.resources.getString(R.string.settlement_page_sp_address_title)
                })
                iv_titleBarLeftImageButton.setOnClickListener {
                    this@SettlementAddressFragment.onBackPressed()
                }
            }
        }
        binding?.let { it ->
            it.swiperefreshlayout.isEnabled = false
            it.settlementAddressAdd.setOnClickListener {
                goAddressListPage()
            }
            it.settlementAddressEmptyTv.setOnClickListener {
                goAddressListPage()
            }
        }
        // A tap just records the item and runs onBackPressed. The item's select flag is not
        // changed here.
        mAdapter.setOnItemClickListener { _, _, item ->
            clickConsignee = item
            onBackPressed()
        }
    }

    override fun initData() {
        super.initData()
        requestData(true)
    }

    /**
     * The rules are checked in order: a pending check, an incomplete address, the callback, a new
     * tapped address, a changed preselected address, and finally a plain finish. For example, with
     * id "A", a tap on "B", type SH, isXiaoShiDa true and lecooCode set, the intent is built with
     * B, the check is sent with tag 1122 and the page stays open until the presenter answers.
     */
    override fun onBackPressed(): Boolean {
        Logger.debug(TAG, "onBackPressed, enterType=$enterType, id=$id, clickConsignee.id=${clickConsignee?.id}, lastSelectedConsignee.id=${lastSelectedConsignee?.id}")
        // While a check is pending the loading layout is visible, so back presses are swallowed
        // and no second check or broadcast can start.
        if (binding?.loadingLayout?.isVisible == true) {
            return true
        }
        if (enterType == ENTER_TYPE_FROM_SETTLEMENT
            && clickConsignee != null && clickConsignee!!.needComplete && addressTypeOmo
        ) { //缺失信息地址需去完善
            onConsigneeEdit(clickConsignee!!)
            // Cleared so that coming back from the editor and pressing back does not open the
            // editor again for the same item.
            clickConsignee = null
            return false
        }
        // With a callback set, only a tapped item is reported. If nothing was tapped, the method
        // returns true without finishing or broadcasting.
        if (onAddressItemClick != null) {
            clickConsignee?.let {
                onAddressItemClick?.invoke(it)
            }
            return true
        }
        // Tapping the address that already matches id skips this branch and falls through to the
        // later checks.
        if (clickConsignee != null && !TextUtils.equals(id, clickConsignee!!.id)) {
            Logger.debug(TAG, "点选新地址, clickConsignee=$clickConsignee")
            intent = Intent("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED").apply {
                if (!TextUtils.isEmpty(orderCode)) {
                    putExtra("orderCode", orderCode)
                }
                // The extra holds the old-bean form; the receiver turns it back with
                // Consignee.convertOld2New.
                putExtra("consignee", clickConsignee?.convertToOldData() as? Serializable)
            }
            if (TextUtils.equals(type, TYPE_CONSIGNEE_SH) && isXiaoShiDa && !TextUtils.isEmpty(lecooCode)) { //发送广播之前先调接口判断对应地址是否有小时达
                if (mAddressCheckPresenter == null) {
                    mAddressCheckPresenter = MallSettlementAddressCheckPresenterImpl().apply {
                        attachViewWithContext(this@SettlementAddressFragment, context)
                    }
                }
                // Tag 1122 marks a tapped address, so a failed check only shows a toast and leaves
                // the page open.
                mAddressCheckPresenter?.getSettlementAddressCheck(lecooCode, clickConsignee?.townshipNo, goodsNum, "change", 1122)
                binding?.loadingLayout?.isVisible = true
            } else {
                // With no check needed, the broadcast is sent and the activity finished right
                // away.
                activity?.let {
                    intent?.let { itIntent ->
                        LocalBroadcastManager.getInstance(it).sendBroadcast(itIntent)
                    }
                    it.finish()
                }
            }
            return true
        }
        // This covers showData having preselected an address on its own, for example the first
        // item when the passed id matched none. That address is reported so the caller matches the
        // list.
        if (clickConsignee == null && lastSelectedConsignee != null && !TextUtils.equals(lastSelectedConsignee?.id, id)) { //用户未重新选中地址但上个页面传入了空地址或者旧地址
                Logger.debug(TAG, "数据恢复选中地址和上级页面传入地址不一致, lastSelectedConsignee=$lastSelectedConsignee")
                intent = Intent("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED").apply {
                    if (!TextUtils.isEmpty(orderCode)) {
                        putExtra("orderCode", orderCode)
                    }
                    putExtra("consignee", lastSelectedConsignee?.convertToOldData() as? Serializable)
                }
                if (TextUtils.equals(type, TYPE_CONSIGNEE_SH) && isXiaoShiDa && !TextUtils.isEmpty(lecooCode)) { //发送广播之前先调接口判断对应地址是否有小时达
                    if (mAddressCheckPresenter == null) {
                        mAddressCheckPresenter = MallSettlementAddressCheckPresenterImpl().apply {
                            attachViewWithContext(this@SettlementAddressFragment, context)
                        }
                    }
                    // With tag 1123, showError still sends this intent and finishes instead of
                    // only showing a toast.
                    mAddressCheckPresenter?.getSettlementAddressCheck(lecooCode, lastSelectedConsignee?.townshipNo, goodsNum, "change", 1123)
                    binding?.loadingLayout?.isVisible = true
                } else {
                    activity?.let {
                        intent?.let { itIntent ->
                            LocalBroadcastManager.getInstance(it).sendBroadcast(itIntent)
                        }
                        it.finish()
                    }
                }
                return true
            }
        // No new choice and nothing to report, so the page simply closes.
        activity?.finish()
        return true
    }

    private fun goAddressListPage() {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(orderCode)) {
            bundle.putString("orderCode", orderCode)
        }
        // Key 0 and no id, unlike onConsigneeEdit, which sends key 1 with the item's id.
        bundle.putInt("key", 0)
        bundle.putString("type", type)
        bundle.putString("lecooCode", lecooCode)
        bundle.putString("goodsNum", goodsNum)
        bundle.putBoolean("isXiaoshidaDeliveryType", isXiaoShiDa)
        UIHelper.showSimpleBack(context, SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE, bundle)
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An add, edit or delete elsewhere triggers a full reload of the first page.
            when (intent.action) {
                "INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED", "INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE" -> {
                    requestAddressList()
                }
                "INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED" -> {
                    // Without a callback the activity closes, which also ends the page after the
                    // fragment's own broadcast. With a callback, the parent dialog is dismissed
                    // instead.
                    if (onAddressItemClick == null) {
                        activity?.finish()
                    } else {
                        (intent.getSerializableExtra("consignee") as? com.lenovo.club.mall.beans.settlement.Consignee)?.run {
                            onAddressItemClick?.invoke(Consignee.convertOld2New(this))
                        }
                        (parentFragment as? DialogFragment)?.dismiss()
                    }
                }
            }
        }
    }

    private fun requestAddressList() {
        // The first block resets the remembered selection and shows loading. The second fetches
        // the list and switches to Main for the UI. The third shows the network error and a toast.
        launch(
            {
                lastSelectedConsignee = null
                binding?.errorLayout?.setErrorType(EmptyLayout.NETWORK_LOADING)
            },
            {
                // Always requests page 1 with PAGE_SIZE items; a null type falls back to SH.
                val address = AddressRepository.getInstance().getAddressListV3("1", type ?: TYPE_CONSIGNEE_SH, 1, PAGE_SIZE)
                withContext(Dispatchers.Main) {
                    binding?.errorLayout?.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    if (address.addressInfo.address.isNotEmpty()) {
                        // Stored before showData runs, because showData reads currentPage and
                        // totalPage from it.
                        this@SettlementAddressFragment.address = address
                        showData(address.addressInfo.address)
                    } else {
                        this@SettlementAddressFragment.address = null
                        showEmptyView()
                    }
                }
            },
            { _, error ->
                binding?.errorLayout?.setErrorType(EmptyLayout.NETWORK_ERROR)
                AppContext.showToast(view, error.errorMessage)
            }
        )
    }

    internal fun showEmptyView() {
        binding?.run {
            settlementAddressRl.visibility = View.GONE
            settlementAddressEmpty.visibility = View.VISIBLE
        }
    }

    internal fun showData(data: List<Consignee>?) {
        binding?.run {
            settlementAddressRl.visibility = View.VISIBLE
            settlementAddressEmpty.visibility = View.GONE
        }
        // Previous items are cleared first, so the list is replaced, not appended.
        executeOnLoadFinish()
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mAdapter?.clear()
        val consigneeList = mutableListOf<Consignee>().apply {
            addAll(data ?: listOf())
        }
        // Missing paging info counts as page 1 of 1.
        val currentPage = address?.addressInfo?.currentPage ?: 1
        val totalPage = address?.addressInfo?.totalPage ?: 1
        // For example, page 1 with 7 items gives 4, page 1 with 20 items of 3 pages gives 1, page
        // 3 of 3 gives 2, and page 1 with no items gives 0.
        val adapterState = if (currentPage == 1 && consigneeList.isEmpty()) {
            0
        } else if (currentPage == 1 && consigneeList.size < PAGE_SIZE) {
            4
        } else if (currentPage == totalPage || currentPage >= totalPage) {
            2
        } else {
            1
        }
        var selectedConsignee: Consignee? = null
        var defaultAddress: Consignee? = null
        consigneeList.forEach {
            // Empty ids never match. If several items have isdefault 1, the last one seen becomes
            // the default.
            if (!id.isNullOrEmpty() && it.id.isNotEmpty() && id == it.id) {
                it.select = true
                selectedConsignee = it
            }
            if (it.isdefault == 1) {
                defaultAddress = it
            }
        }
        // The default address moves to the front: [B, C(default), D] becomes [C, B, D].
        if (defaultAddress != null) {
            consigneeList.remove(defaultAddress)
            consigneeList.add(0, defaultAddress!!)
        }
        lastSelectedConsignee = selectedConsignee
        // When nothing matched id, the first item is preselected and remembered. That is the
        // default address when one exists, so a back press reports it.
        if (selectedConsignee == null && consigneeList.isNotEmpty()) {
            consigneeList[0].select = true
            lastSelectedConsignee = consigneeList[0]
        }
        mAdapter.addData(consigneeList)
        mAdapter.state = adapterState
    }

    override fun needShowEmptyNoData(): Boolean {
        return true
    }

    override fun onConsigneeEdit(consignee: Consignee) {
        val bundle = Bundle()
        bundle.putInt("key", 1)
        bundle.putString("type", consignee.type)
        bundle.putString("id", consignee.id)
        if (!TextUtils.isEmpty(orderCode)) {
            bundle.putString("orderCode", orderCode)
        }
        // isSelected is sent only when both the passed id and a remembered selection exist. It is
        // true when the edited item is the caller's address.
        if (!id.isNullOrEmpty() && !TextUtils.isEmpty(lastSelectedConsignee?.id)) {
            bundle.putBoolean("isSelected", id == consignee.id)
        }
        bundle.putString("lecooCode", lecooCode)
        bundle.putString("goodsNum", goodsNum)
        bundle.putBoolean("isXiaoshidaDeliveryType", isXiaoShiDa)
        UIHelper.showSimpleBack(context, SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE, bundle)
    }

    /**
     * Loading is hidden first so back presses work again. A result with isHasStore sends the
     * stored intent and finishes. A null or negative result asks for confirmation: the left button
     * drops the tap and stays on the page, while the right button broadcasts anyway and finishes.
     */
    override fun showAddressCheckResult(result: SettlementAddressCheckResult?) {
        binding?.loadingLayout?.isVisible = false
        if (null == context) {
            return
        }
        if (result != null && result.isHasStore) {
            if (activity != null && intent != null) {
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent!!)
                requireActivity().finish()
            }
        } else {
            context?.let {
                addressCommonDialog = OrderCommonDialog.Builder(it)
                    .setMsgTextColor(it.resources.getColor(R.color.c252525))
                    .setMsgTextSize(13)
                    .addMsgText("您更换的收货地址不支持小时达速配，将调整为普通快递配送，是否继续更换收货地址？")
                    .create().apply {
                        setMsgMaxLines(3)
                        setCancelable(false)
                        show()
                        setOnLeftClickListener {
                            clickConsignee = null
                            dismiss()
                        }
                        setOnRightClickListener {
                            intent?.let { itIntent ->
                                LocalBroadcastManager.getInstance(context).sendBroadcast(itIntent)
                            }
                            dismiss()
                            activity?.finish()
                        }
                    }
            }
        }
    }

    override fun showError(error: ClubError, tag: Int) {
        // The tap is cleared so the next back press does not retry the same address.
        clickConsignee = null
        binding?.loadingLayout?.isVisible = false
        // The page-wide error layout is used only for errors that do not come from the two
        // address-check tags.
        if (tag != 1123 && tag != 1122) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
        if (activity == null || activity!!.isFinishing) {
            return
        }
        if (tag == 1123) {//自动带出的地址校验出错时，直接回传该地址并关闭页面
            if (activity != null && intent != null) {
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent!!)
                requireActivity().finish()
            }
        } else {
            // For tag 1122 and any other tag, only a toast is shown and the page stays open.
            AppContext.showToast(view, error.errorMessage)
        }
    }

    companion object {
        const val ENTER_TYPE_FROM_SETTLEMENT = 0//结算页入口进入
        const val ENTER_TYPE_FROM_GOODS_DETAIL = 1//商详页入口进入
        const val TYPE_CONSIGNEE_SP = "SP"
        const val TYPE_CONSIGNEE_SH = "SH"
        const val KEY_CHECK_CHANGE = "change"
        /**
         * Used both as the request size and as the threshold that picks adapter state 4 in
         * showData.
         */
        const val PAGE_SIZE = 20
        const val PAGE_NUM = 1
    }

}
