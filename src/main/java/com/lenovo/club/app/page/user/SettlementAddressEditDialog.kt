/*
 * A bottom dialog for picking an address level by level (province, city, county, town). User taps
 * go to AddressAreaDialogViewModel, and the dialog redraws from the states it emits. initView sets
 * the starting level from a Consignee in the arguments, wires each level header to clear the list
 * and request that level, then collects uiState. ShowList states update the header row through
 * reset and fill the adapter. Complete hands the view model's eight code and number fields to the
 * listener and dismisses. The view model's code fields are the shared state that both reset and
 * syncAddress read.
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
import kotlinx.coroutines.launch

class SettlementAddressEditDialogKt :
    BaseDialogFragmentKtWrapper<SettlementAddressEditLayoutBinding>() {

    companion object {
        /**
         * bundleKey, Consignee
         * 创建对象,参数信息
         */
        const val KEY_CONSIGNEE = "KEY_CONSIGNEE"
    }

    /**
     * 创建对象
     * @param consignee 已回显的地址
     * @return SettlementAddressEditDialogKt
     */
    fun newInstance(consignee: Consignee): SettlementAddressEditDialogKt {
        // Puts the consignee under KEY_CONSIGNEE in a new dialog's arguments. initView reads it
        // back to pick the starting level.
        val bundle = Bundle()
        bundle.putSerializable(KEY_CONSIGNEE, consignee)

        val dialog = SettlementAddressEditDialogKt()
        dialog.arguments = bundle
        return dialog
    }

    /**
     * Scoped to this fragment. Its provinceCode, cityCode, countyCode and townShipCode drive both
     * the header texts in reset and the values passed out in syncAddress.
     */
    private val mViewModel by viewModels<AddressAreaDialogViewModel>()

    /**
     * 当前显示的地址级别
     * 1-2-3-4 表示 省-市-区-镇
     */
    var type = 1

    /**
     * 二级目录显示
     */
    private val mAdapter by lazy {
        // Starts empty. Each item tap forwards the adapter's action straight to the view model,
        // which answers with a new uiState that refreshes this list.
        AddressSettingAreaListAdapter(ArrayList()) {
            mViewModel.dispatchEventIn(it)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettlementAddressEditLayoutBinding =
        SettlementAddressEditLayoutBinding.inflate(inflater, container, false)

    /**
     * Dispatching the first action before collecting uiState is fine because the collector below
     * still receives the state that results.
     */
    override fun initView() {
        //获取已经回显的地址消息
        val data = arguments?.getSerializable(KEY_CONSIGNEE)
        // The `is` check also smart-casts data. A missing argument or a value of another type
        // falls through to the province list.
        if (data != null && data is Consignee) {
            //已经回显的地址
            if (data.provinceCode.isNotEmpty()) {
                //表示,已经有省市县镇的回显数据
                mViewModel.dispatchEventIn(AddressAreaDialogAction.Inject(data))
                // Starts with the town tab highlighted. reset still hides any level whose code the
                // view model leaves empty.
                reset(4)
            } else {
                //表示回显数据没有填充省市县数据,
                mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickProvinceTitle)
                reset(1)
            }
        } else {
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickProvinceTitle)
            reset(1)
        }


        //取消按钮,关闭dialog
        binding.settlementAddressEditClose.setOnClickListener {
            closeDialog()
        }

        //点击省份显示对应的省
        binding.settlementAddressEditProvinceLayout.setOnClickListener {
            //显示对应的省份
            reset(1)
            // Clearing first keeps the previous level's items off screen until the ShowList state
            // for the newly requested level refills the adapter.
            mAdapter.clear()
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickProvinceTitle)
        }

        //点击市显示对应的市
        binding.settlementAddressEditCityLayout.setOnClickListener {
            //显示对应的市
            reset(2)
            mAdapter.clear()
            //调用viewModel请求接口,市
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickCityTitle)
        }

        binding.settlementAddressEditCountyLayout.setOnClickListener {
            //显示对应的区县
            reset(3)
            mAdapter.clear()
            //调用viewModel请求接口,区县
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickCountyTitle)
        }

        //点击镇
        binding.settlementAddressEditTownLayout.setOnClickListener {
            //显示对应的镇
            reset(4)
            mAdapter.clear()
            //调用viewModel请求接口,镇
            mViewModel.dispatchEventIn(AddressAreaDialogAction.ClickTownshipTitle)
        }

        //子地址显示
        binding.settlementAddressEditRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and restarts if the lifecycle
            // drops below that and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                //根据viewModel的状态刷新界面
                mViewModel.uiState.collect { state ->
                    when (state) {
                        is AddressAreaDialogState.Loading -> showLoading()
                        is AddressAreaDialogState.Error -> showError(state.message)
                        is AddressAreaDialogState.ShowList -> {
                            // The highlighted tab follows the level carried in the state, not the
                            // header last tapped.
                            reset(state.type)
                            showList(state.type, state.list, state.code)
                        }
                        is AddressAreaDialogState.Complete -> syncAddress()
                    }
                }
            }
        }
    }

    /**
     * Window setup: pinned to the bottom, transparent background, full screen width and 3/5 of
     * screen height. For example, a 2400 px tall screen gives 2400 * 3 / 5 = 1440 px.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(resources.getDrawable(android.R.color.transparent))
            val mParams = attributes
            mParams.height = (TDevice.getScreenHeight(context) * 3 / 5).toInt()
            mParams.width = TDevice.getScreenWidth(context).toInt()
            setWindowAnimations(R.style.dialog_animation)
            // Assigning attributes back is what makes the window apply the changed height and
            // width.
            attributes = mParams
        }
    }

    /**
     * The argument order must match OnAddressChangedListener: each level's code followed by its
     * number. With no listener set, nothing is sent, but the dialog still closes.
     */
    private fun syncAddress() {
        with(mViewModel) {
            listener?.onAddressChanged(
                provinceCode,
                provinceNo,
                cityCode,
                cityNo,
                countyCode,
                countyNo,
                townShipCode,
                townShipNo
            )
        }
        closeDialog()
    }


    /**
     * 布局全部都恢复到初始显示,
     * 点击那个页面就显示哪个页面
     */
    private fun reset(loc: Int) {
        // Each level's text turns settlement_tag_bg_color only when it matches loc and black
        // otherwise. The province text falls back to the dialog title string while provinceCode is
        // empty, so the first tab always has a label.
        binding.settlementAddressEditProvinceText.apply {
            setTextColor(
                resources.getColor(
                    if (loc == 1) R.color.settlement_tag_bg_color else R.color.black
                )
            )
            var code: CharSequence = mViewModel.provinceCode
            if (code.isEmpty()) {
                code = resources.getString(R.string.settlement_address_dialog_title)
            }
            text = code
        }
        binding.settlementAddressEditCityText.apply {
            setTextColor(
                resources.getColor(
                    if (loc == 2) R.color.settlement_tag_bg_color else R.color.black
                )
            )
            text = mViewModel.cityCode
        }
        binding.settlementAddressEditCountyText.apply {
            setTextColor(
                resources.getColor(
                    if (loc == 3) R.color.settlement_tag_bg_color else R.color.black
                )
            )
            text = mViewModel.countyCode
        }
        binding.settlementAddressEditTownText.apply {
            setTextColor(
                resources.getColor(
                    if (loc == 4) R.color.settlement_tag_bg_color else R.color.black
                )
            )
            text = mViewModel.townShipCode
        }
        // Exactly one underline tag is visible, the one for loc. Values outside 1–4 leave every
        // tag hidden.
        binding.settlementAddressEditProvinceTag.visibility =
            if (loc == 1) View.VISIBLE else View.GONE
        binding.settlementAddressEditCityTag.visibility = if (loc == 2) View.VISIBLE else View.GONE
        binding.settlementAddressEditCountyTag.visibility =
            if (loc == 3) View.VISIBLE else View.GONE
        binding.settlementAddressEditTownTag.visibility = if (loc == 4) View.VISIBLE else View.GONE

        //没有数据的层级隐藏
        if (mViewModel.cityCode.isEmpty()) {
            binding.settlementAddressEditCityLayout.visibility = View.GONE
        } else {
            binding.settlementAddressEditCityLayout.visibility = View.VISIBLE
        }

        if (mViewModel.countyCode.isEmpty()) {
            binding.settlementAddressEditCountyLayout.visibility = View.GONE
        } else {
            binding.settlementAddressEditCountyLayout.visibility = View.VISIBLE
        }

        if (mViewModel.townShipCode.isEmpty()) {
            binding.settlementAddressEditTownLayout.visibility = View.GONE
        } else {
            binding.settlementAddressEditTownLayout.visibility = View.VISIBLE
        }
    }


    /**
     * Reports the state's message as a toast. The list and headers keep whatever they last showed.
     */
    private fun showError(error: String) {
        AppContext.showToast(view, error)
    }

    //不显示加载状态
    private fun showLoading() {}

    /**
     * type records which level is on screen. The adapter gets the new items plus the code of the
     * item chosen at that level.
     */
    private fun showList(type: Int, boroughInfo: List<BoroughInfo>, selectItemCode: String) {
        this.type = type
        //显示列表
        mAdapter.setData(boroughInfo, selectItemCode)
    }

    private fun closeDialog() {
        dismiss()
    }


    /**
     * 地址修改监听
     */
    var listener: OnAddressChangedListener? = null

    /**
     * Must be set before the view model reaches Complete. Otherwise syncAddress finds no listener
     * and the choice is dropped when the dialog closes.
     */
    fun setOnAddressChangedListener(listener: OnAddressChangedListener) {
        this.listener = listener
    }

    //地址修改监听
    interface OnAddressChangedListener {
        /**
         * Receives the four levels top-down, each as its code then its number, exactly as
         * syncAddress reads them from the view model.
         */
        fun onAddressChanged(
            province: String,
            provinceNo: String,
            city: String,
            cityNo: String,
            county: String,
            countyNo: String,
            town: String,
            townNo: String,
        )
    }


}
