/*
 * A three-level drill-down picker of device items, shown as a list with a tab-like breadcrumb row
 * above it. A tap on a list item is routed by the view model's currentLevel: at levels 1 and 2 the
 * item is recorded and the next level's data is requested, and at level 3 the item's node name is
 * handed to the host through the callback. Requests go out through dispatchEventIn and results
 * come back on dispatchStateOut. Results are then pushed into the view model with setDisplayItems
 * and reach the adapter through the displayItems observer, while search typing calls filterItems
 * on the same view model. Each load step sets the level, clears the search text and rebuilds the
 * breadcrumb before it sends its request.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.DeviceItemsAdapter
import com.lenovo.club.app.ai.dialog.vm.AiPageSelectDeviceListViewModel
import com.lenovo.club.app.ai.dialog.vm.AiSelectDeviceEvent
import com.lenovo.club.app.ai.dialog.vm.AiSelectDeviceState
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageSelectDeviceListBinding
import com.lenovo.club.app.service.agent.model.AiDeviceItem
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.launch

class AiSelectDeviceListFragment :
    BaseFragmentKtWrapper<DialogAiPageSelectDeviceListBinding>() {

    companion object {
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
        const val KEY_WAP_URL = "KEY_WAP_URL"

        fun newInstance(): AiSelectDeviceListFragment {
            return AiSelectDeviceListFragment()
        }
    }
    /**
     * Fragment-scoped view model holding the current level and the chosen first- and second-level
     * items; every navigation step reads and writes these fields.
     */
    private val viewModel: AiPageSelectDeviceListViewModel by viewModels()
    private lateinit var itemsAdapter: DeviceItemsAdapter
    /**
     * Stays null until setCallback is called; a level-3 tap with no callback set has no effect.
     */
    private var mCallback: ((SelectDeviceBean) -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageSelectDeviceListBinding {
        return DialogAiPageSelectDeviceListBinding.inflate(inflater, container, false)
    }

    override fun initView() {

        // This fires for programmatic edits too, so the setText("") in each load method also
        // resets the filter to an empty string.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty filter.
                viewModel.filterItems(s?.toString() ?: "")
            }
        })
    }

    override fun initData() {
        // 初始化适配器
        itemsAdapter = DeviceItemsAdapter { item ->
            when (viewModel.currentLevel) {
                1 -> {
                    // 第一级：选择一级面包屑，加载第二级
                    // 记录一级面包屑，然后跳转到第二级
                    viewModel.selectFirstLevel(item)
                    // selectFirstLevel must run first, because loadSecondLevelItems reads
                    // currentFirstLevel and falls back to level 1 when it is null.
                    loadSecondLevelItems()
                }

                2 -> {
                    // 第二级：选择二级面包屑，加载第三级
                    // 记录二级面包屑，然后跳转到第三级
                    viewModel.selectSecondLevel(item)
                    // Same ordering rule as level 1: the selection is stored before
                    // loadThirdLevelItems reads currentSecondLevel.
                    loadThirdLevelItems()
                }

                3 -> {
                    // 第三级：选择三级项，将节点名称回调给页面
                    mCallback?.invoke(
                        SelectDeviceBean(
                            linkedMapOf(
                                "NodeName" to item.nodeName
                            ),
                            2,
                            32
                        )
                    )
                }
            }
        }
        // The adapter is assigned above before observeViewModel registers its observer, since that
        // observer calls itemsAdapter.setData on the lateinit field.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = itemsAdapter
        
        // 观察ViewModel状态
        observeViewModel()
        // Result states are not rendered here directly; they go through setDisplayItems, so the
        // displayItems observer is the single path by which data reaches the adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts here, before the first load below sends its states, and ends when
            // the view is destroyed.
            viewModel.dispatchStateOut.collect {
                when(it) {
                    is AiSelectDeviceState.NormalError -> {
                        // A null error message produces a toast with empty text.
                        toast(it.clubError.errorMessage ?: "")
                    }
                    is AiSelectDeviceState.AIFirstDeviceDataResult -> {
                        viewModel.setDisplayItems(it.result)
                    }
                    is AiSelectDeviceState.AISecondDeviceDataResult -> {
                        viewModel.setDisplayItems(it.result)
                    }
                    is AiSelectDeviceState.AIThirdDeviceDataResult -> {
                        viewModel.setDisplayItems(it.result)
                    }
                    is AiSelectDeviceState.LoadingState -> {
                        // The error flag wins over the loading flags, and the background is only
                        // changed on the non-error path, so an error keeps whatever background was
                        // last set.
                        if(it.isError) {
                            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
                        }else {
                            // A transparent background lets the list show through the loading
                            // layer; white covers it.
                            binding.errorLayout.setBackgroundResource(if(it.isBgTranstant) R.color.transparent else R.color.white)
                            if(it.isLoading) {
                                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
                            }else {
                                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                            }
                        }
                    }
                }
            }
        }

        // 加载初始数据
        loadFirstLevelItems()
    }

    /**
     * Replaces any earlier callback; only level-3 item taps invoke it.
     */
    fun setCallback(callback: (SelectDeviceBean) -> Unit) {
        mCallback = callback
    }
    
    /**
     * 观察ViewModel状态变化
     */
    private fun observeViewModel() {
        // 观察显示项目列表变化
        viewModel.displayItems.observe(viewLifecycleOwner) { items ->
            itemsAdapter.setData(ArrayList(items)) // 转换为Adapter需要的格式
        }
    }
    
    /**
     * 加载第一级项目
     * 应用场景：页面初始化或重置到第一级时调用
     */
    private fun loadFirstLevelItems() {
        // The level is set before the request, so taps made after this point are routed as level-1
        // taps.
        viewModel.currentLevel = 1
        binding.searchEditText.setText("")
        updateBreadcrumb()
        // Requests first-level data with the fixed id 0L.
        viewModel.dispatchEventIn(AiSelectDeviceEvent.GetFirstDeviceData(0L))
    }

    /**
     * 加载第二级项目
     * 应用场景：点击一级项目后调用，或从第三级返回时调用
     */
    private fun loadSecondLevelItems() {
        viewModel.currentLevel = 2
        binding.searchEditText.setText("")
        updateBreadcrumb()
        val firstLevel = viewModel.currentFirstLevel
        // Fallback chain example: with both selections null, loadThirdLevelItems calls this
        // method, which calls loadFirstLevelItems. The result is currentLevel 1, one
        // GetFirstDeviceData event, and the breadcrumb rebuilt three times.
        if (firstLevel != null) {
            viewModel.dispatchEventIn(AiSelectDeviceEvent.GetSecondDeviceData(firstLevel.id))
        } else {
            // 如果没有选中第一级，返回第一级
            loadFirstLevelItems()
        }
    }

    /**
     * 加载第三级项目
     * 应用场景：点击二级项目后调用
     */
    private fun loadThirdLevelItems() {
        viewModel.currentLevel = 3
        binding.searchEditText.setText("")
        updateBreadcrumb()
        val secondLevel = viewModel.currentSecondLevel
        if (secondLevel != null) {
            viewModel.dispatchEventIn(AiSelectDeviceEvent.GetThirdDeviceData(secondLevel.id))
        } else {
            // 如果没有选中第二级，返回第二级
            loadSecondLevelItems()
        }
    }

    /**
     * 按层级导航的面包屑更新逻辑
     * 应用场景：响应面包屑点击事件，更新面包屑显示状态
     */
    private fun updateBreadcrumb() {
        Logger.debug(TAG, "updateBreadcrumb: 更新面包屑显示")
        // The row is rebuilt from scratch on every call. With no first-level item it has one part,
        // with only a first-level item two parts, and with both items three parts.
        binding.breadcrumbContainer.removeAllViews()
        val firstLevel = viewModel.currentFirstLevel
        val secondLevel = viewModel.currentSecondLevel

        // 第一级面包屑：始终可点击，显示当前选中的一级项
        addBreadcrumbPart(
            text = firstLevel?.nodeName ?: "请选择产品",
            isClickable = true,
            isSelected = firstLevel == null, // 当一级为空时高亮显示
            onClick = {
                Logger.debug(TAG, "updateBreadcrumb: 点击一级面包屑, first=$firstLevel")
                // 点击一级面包屑，清空后续选择并加载第一级数据
                viewModel.resetFromFirstLevel()
                loadFirstLevelItems()
            }
        )

        // 如果一级为空，不显示后面的级别
        if (firstLevel == null) {
            return
        }

        // 第二级面包屑：只有当一级选中时才显示
        addBreadcrumbPart(
            text = secondLevel?.nodeName ?: "请选择产品型号",
            isClickable = true,
            isSelected = secondLevel == null, // 当二级为空时高亮显示
            onClick = {
                Logger.debug(TAG, "updateBreadcrumb: 点击二级面包屑, second=$secondLevel")
                if (secondLevel != null) {
                    // 点击已选中的二级面包屑，清空三级选择
                    viewModel.resetFromSecondLevel()
                    // secondLevel is the value captured when this breadcrumb was built, not a
                    // fresh read. Both branches reload level 2; only the selected case resets
                    // first.
                    loadSecondLevelItems()
                } else {
                    // 点击空的二级面包屑，重新加载二级数据
                    loadSecondLevelItems()
                }
            }
        )

        // 如果二级为空，不显示第三级
        if (secondLevel == null) {
            // The highlight always sits on the first unfilled slot. Once both levels are chosen,
            // the fixed third part is the highlighted one.
            return
        }

        // 第三级显示：固定显示为"请选择型号"，仅用于显示当前状态
        // 注意：第三级不需要交互，因为选择后会直接触发回调
        addBreadcrumbPart(
            text = "请选择型号",
            isClickable = true,
            isSelected = true, // 总是高亮显示
            onClick = {
                // 第三级不需要点击交互，仅用于显示固定文本
                // 用户选择三级项后会直接通过mCallback返回结果
                Logger.debug(TAG, "updateBreadcrumb: 点击三级面包屑")
            }
        )
    }

    /**
     * 为面包屑容器添加一个部分，包含文本和可选的底部指示线。
     */
    private fun addBreadcrumbPart(
        text: String,
        isClickable: Boolean,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        // Each part is a vertical column: the label on top, with a fixed-size indicator line below
        // it.
        val partLayout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
        }

        // 部分文本视图
        val textView = TextView(requireContext()).apply {
            this.text = text
            textSize = 14f // 根据设计调整文本大小
            if (isSelected) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.c4d144a))
                typeface = Typeface.DEFAULT_BOLD // 粗体
            } else {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black)) // 未选中时为黑色
            }
            // Every call in updateBreadcrumb passes true, so every part gets a click listener.
            if (isClickable) {
                setOnClickListener {
                    onClick()
                }
            }
        }
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        partLayout.addView(textView, textParams)

        // 面包屑部分的底部指示线（条纹）
        val indicatorLine = View(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.c4d144a)) // 指示线颜色
            // INVISIBLE rather than GONE keeps the line's space, so selected and unselected parts
            // have the same height and their labels stay aligned.
            visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
        // 根据设计调整线的大小
        val lineParams = LinearLayout.LayoutParams(
            requireContext().resources.getDimensionPixelOffset(R.dimen.space_30), // 指示线宽度
            requireContext().resources.getDimensionPixelOffset(R.dimen.space_2)  // 指示线高度
        ).apply {
            topMargin = requireContext().resources.getDimensionPixelOffset(R.dimen.space_4) // 与文本的间距
            gravity = Gravity.CENTER_HORIZONTAL // 居中对齐指示线
        }
        partLayout.addView(indicatorLine, lineParams)

        // 添加右边距，为下一个面包屑部分腾出空间
        val partLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The margin is also applied to the last part, leaving trailing space after it.
            rightMargin = requireContext().resources.getDimensionPixelOffset(R.dimen.space_20) // 根据需要调整间距
        }

        binding.breadcrumbContainer.addView(partLayout, partLayoutParams)

    }

    internal fun toast(error: String) {
        // The message is shown centred and is tied to this fragment's current view.
        AppContext.showToast(this.view, error, Gravity.CENTER)
    }
}
