/*
 * Shows a lead-capture form in a live room: the user enters a name, phone and company and picks a
 * purchase quantity, and the form is sent through LiveRepository.requestInfo. Typing in the
 * company field runs a debounced company lookup whose results appear in a popup above the field,
 * and the quantity is chosen from a second popup. The phone field is pre-filled with a masked
 * number taken from the stored login account or fetched remotely, while the unmasked number is
 * kept in mMobile for submission. All async work runs in dialogScope on the main thread, and that
 * scope is cancelled in onStop.
 */
package com.lenovo.club.app.live.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.DialogLiveInterceptPurchaseGoodsBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.live.repository.LenovoCompanyRepository
import com.lenovo.club.app.service.live.repository.LiveRepository
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isScreenPortrait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * roomId is used only as the suffix of the close and submit monitoring labels.
 */
class InterceptPurchaseGoodsDialog(context: Context, val roomId: String) : Dialog(context) {

    private lateinit var mBinding: DialogLiveInterceptPurchaseGoodsBinding
    /**
     * Main dispatcher lets coroutines touch views directly, and the SupervisorJob keeps one failed
     * child from cancelling its siblings.
     */
    private val dialogScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the latest company lookup so the next keystroke can cancel it before its 300 ms delay
     * ends.
     */
    private var queryJob: Job? = null

    // 公司下拉面板
    private var mCompanyPopup: ItemPopupView? = null

    /**
     * Created lazily on the first tap and reused afterwards, so its width is fixed from
     * tvPurchaseNum at that moment.
     */
    private var mPurchasePopup: ItemPopupView? = null

    //手机号
    private var mMobile: String = ""

    /**
     * Attached only to edtCompanyName, and any change to that field, including a programmatic
     * setText, starts a new lookup.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // The trimmed text is queried even when it is empty.
        override fun afterTextChanged(s: Editable?) {
            val companyName = s.toString().trim()
            queryJob?.cancel() // 取消之前的查询
            performCompanyQuery(companyName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent because setContentView installs the root into the dialog
        // window.
        mBinding = DialogLiveInterceptPurchaseGoodsBinding.inflate(
            layoutInflater, null, false
        )
        setContentView(mBinding.root)
        // Must run after setContentView, because updateForDisplay reads the window and initView
        // uses mBinding.
        initView()
    }

    private fun initView() {
        val density = context.resources.displayMetrics.density

        // 为立即采购按钮设置阴影效果
        mBinding.btnSubmit.let { button ->
            button.outlineProvider = ViewOutlineProvider.BACKGROUND
            button.stateListAnimator = null
            // Elevation is 8 dp converted to pixels by the screen density, and the outline from
            // the background shapes the shadow.
            button.elevation = 8 * density

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                button.outlineAmbientShadowColor = Color.parseColor("#2077FF")
                button.outlineSpotShadowColor = Color.parseColor("#2077FF")
            }
        }

        // 为选择服务按钮设置阴影效果
        mBinding.ivBadge.let { button ->
            // 使用自定义的 OutlineProvider 来只为左边设置圆角
            button.outlineProvider = object : ViewOutlineProvider() {
                // The outline spans view.width plus the radius, so its right corners fall outside
                // the view and only the left corners show as rounded.
                override fun getOutline(view: View, outline: Outline) {
                    val radius = 22 * density
                    // 右边超出视图范围，只保留左边的圆角
                    outline.setRoundRect(0, 0, (view.width + radius).toInt(), view.height, radius)
                }
            }
            button.stateListAnimator = null
            button.elevation = 8 * density

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                button.outlineAmbientShadowColor = Color.parseColor("#2077FF")
                button.outlineSpotShadowColor = Color.parseColor("#2077FF")
            }
        }

        // 关闭按钮
        mBinding.ivClose.setOnClickListener {
            // Logged before dismiss so the close is recorded even though the dialog goes away
            // right after.
            ClubMonitor.getMonitorInstance().eventAction("collectLivingProfileDialog", EventType.COLLECTION,
                "留资_关闭_" + roomId, true)
            dismiss()
        }

        // 提交按钮
        mBinding.btnSubmit.setOnClickListener {
            val name = mBinding.edtName.text.toString().trim()
            if (name.isEmpty()) {
                AppContext.showToast(mBinding.root,context.getString(R.string.live_purchase_input_name_empty),Gravity.CENTER)
                return@setOnClickListener
            }

            // 获取手机号：可能是用户新输入的，也可能是回显的MOBILE（需要处理脱敏格式）
            val phoneText = mBinding.edtPhone.text.toString().trim()
            // A field still holding "****" is the untouched masked value, so the real number comes
            // from mMobile; any edit that removes the stars sends the typed text instead.
            val phone = if (phoneText.contains("****")) {
                // 如果是脱敏格式，使用原始的mMobile
                mMobile
            } else {
                // 用户修改过或获取到真实手机号，使用当前输入框的值
                phoneText
            }
            // Validation stops at the first failing field in order name, phone, company, and shows
            // one toast each time.
            if (phone.isEmpty() || !RexUtils.isMobile(phone)) {
                AppContext.showToast(mBinding.root,context.getString(R.string.live_purchase_input_phone_invalid),Gravity.CENTER)
                return@setOnClickListener
            }

            val companyName = mBinding.edtCompanyName.text.toString().trim()
            if (companyName.isEmpty()) {
                AppContext.showToast(mBinding.root,context.getString(R.string.live_purchase_input_company_empty),Gravity.CENTER)
                return@setOnClickListener
            }

            val purchaseNumDisplay = mBinding.tvPurchaseNum.text.toString().trim()
            // 转换为API需要的编号：1=1-9, 2=10-49, 3=50-99, 4=100-499, 5=500+
            val purchaseNum = when (purchaseNumDisplay) {
                // Compares the visible text with the five option strings, so picking the 10–49
                // option sends "2". Text that matches no option sends an empty string.
                context.getString(R.string.live_purchase_num_1_9) -> "1"
                context.getString(R.string.live_purchase_num_10_49) -> "2"
                context.getString(R.string.live_purchase_num_50_99) -> "3"
                context.getString(R.string.live_purchase_num_100_499) -> "4"
                context.getString(R.string.live_purchase_num_500_plus) -> "5"
                else -> ""
            }

            // The dialog is dismissed only on success; on failure it stays open with the form
            // intact so the user can retry.
            dialogScope.launch {
                LiveRepository.getInstance().requestInfo(name, phone, companyName, purchaseNum).fold(
                    onSuccess = { data ->
                        AppContext.showToast(mBinding.root,context.getString(R.string.live_purchase_dialog_subtitle),
                            Gravity.CENTER)
                        dismiss()
                    },
                    onFailure = { error ->
                        AppContext.showToast(mBinding.root,context.getString(R.string.base_client_error_login_failed),
                            Gravity.CENTER)
                    }
                )
            }
            // Runs right after launch returns, so the submit event is logged before, and
            // regardless of, the request result.
            ClubMonitor.getMonitorInstance().eventAction("collectLivingProfileDialog", EventType.COLLECTION,
                "留资_提交_" + roomId, true)
        }
        // 禁止点击外部关闭
        setCanceledOnTouchOutside(false)

        // Sizes and positions the window for the current orientation before the dialog is shown.
        updateForDisplay()

        /**
         * 监听 公司名称
         */
        mBinding.edtCompanyName.addTextChangedListener(mTextWatcher)

        // 采购数量
        mBinding.tvPurchaseNum.setOnClickListener {
            showPurchaseNumPopup()
        }

        // 设置label文字和必填星号
        setRequiredLabel(mBinding.tvLabelName,context.getString(R.string.live_purchase_label_name))
        setRequiredLabel(mBinding.tvLabelPhone,context.getString(R.string.live_purchase_label_phone))
        setRequiredLabel(mBinding.tvLabelCompany,context.getString(R.string.live_purchase_label_company))

        //获取登录账号优化中台
        val loginAccount = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
        // The stored account is used only when it passes the mobile check, so an account that is
        // not a phone number falls through to the remote lookup.
        if (!StringUtils.isEmpty(loginAccount) && RexUtils.isMobile(loginAccount)) {
            mMobile = loginAccount
        }
        if (mMobile.isNotEmpty()) {
            // An 11-character number keeps its first three and last four characters, so
            // "12345678901" shows as "123****8901"; other lengths are shown unmasked.
            val maskedPhone = if (mMobile.length == 11) {
                "${mMobile.substring(0, 3)}****${mMobile.substring(7)}"
            } else {
                mMobile
            }
            mBinding.edtPhone.setText(maskedPhone)
        } else {
            // Runs only when no usable login phone exists. A null phone or any exception leaves
            // both mMobile and the field empty.
            dialogScope.launch {
                try {
                    val loginAccount = LiveRepository.getInstance()
                        .associatePhoneInfo()?.obj?.phone
                    mMobile = loginAccount ?: ""

                    val maskedPhone = if (loginAccount != null && mMobile.isNotEmpty()) {
                        if (loginAccount.length == 11) {
                            "${loginAccount.substring(0, 3)}****${loginAccount.substring(7)}"
                        } else {
                            mMobile
                        }
                    } else {
                        ""
                    }
                    mBinding.edtPhone.setText(maskedPhone)

                } catch (e: Exception) {
                    e.printStackTrace()
                    mBinding.edtPhone.setText("")
                }
            }
        }
    }

    /**
     * 查询公司数据
     */
    private fun performCompanyQuery(companyName: String) {
        // Every text change cancels the previous query and launches its own, which waits 300 ms
        // before requesting. Each result that arrives dismisses the previous popup and builds a
        // new one.
        queryJob = dialogScope.launch {
            // 防抖延迟：只有用户停止输入 300ms 后才请求
            delay(300)
            // Only the coroutine that survives the debounce reaches this request, and its result
            // is handled on the main thread.
            LenovoCompanyRepository.getInstance().queryCompanyInfo(companyName).fold(
                onSuccess = { resp ->
                    // 获取到数据后显示面板
                    if (!resp.obj.isNullOrEmpty()) {
                        // Dismisses the previous list before a fresh popup object replaces it in
                        // mCompanyPopup.
                        mCompanyPopup?.dismiss()
                        val dataList = resp.obj
                        // Entries with a null company name appear as empty rows rather than being
                        // dropped.
                        val displayList = dataList.map { it.companyName ?: "" }
                        mCompanyPopup = ItemPopupView(context).apply {
                            // 设置面板宽度为输入框宽度
                            setWindowWidth(mBinding.edtCompanyName.width)
                            setData(displayList)
                            // The watcher is removed around setText so that filling in a picked
                            // name does not start another lookup and reopen the list. The caret is
                            // then moved to the end of the text.
                            setOnActionClickListener { item ->
                                // 点击后填充输入框
                                mBinding.edtCompanyName.removeTextChangedListener(mTextWatcher)
                                mBinding.edtCompanyName.setText(item)
                                mBinding.edtCompanyName.addTextChangedListener(mTextWatcher)
                                mBinding.edtCompanyName.setSelection(item.length)
                                mCompanyPopup?.dismiss()
                            }
                        }
                        // 向上显示
                        // 1. 必须先测量 View，否则 contentView.measuredHeight 为 0
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(mBinding.edtCompanyName.width, View.MeasureSpec.EXACTLY)
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        // Measuring at the field's exact width and an unbounded height gives the
                        // popup's natural height before it is shown.
                        mCompanyPopup!!.contentView.measure(widthSpec, heightSpec)

                        // 2. 获取布局高度
                        val popupHeight = mCompanyPopup!!.contentView.measuredHeight
                        val gap = context.resources.getDimensionPixelOffset(R.dimen.space_6)

                        // 3. 计算偏移量：向上移动 (Popup高度 + 输入框高度 + 一点间距)
                        val yOffset = -(popupHeight + mBinding.edtCompanyName.height + gap)

                        // showAsDropDown places the popup below the anchor, so a negative offset
                        // lifts it above. For example, with a popup height of 300, a field height
                        // of 100 and a gap of 18, the offset is -418, which leaves an 18 px gap
                        // above the field.
                        mCompanyPopup!!.showAsDropDown(mBinding.edtCompanyName, 0, yOffset)
                    } else {
                        mCompanyPopup?.dismiss()
                    }
                },
                onFailure = {
                    mCompanyPopup?.dismiss()
                }
            )
        }
    }

    private fun showPurchaseNumPopup() {
        // The option list is read from string resources once, when the popup is first built.
        if (mPurchasePopup == null) {
            // 采购数量选项列表
            val purchaseNumList = listOf(
                context.getString(R.string.live_purchase_num_1_9),
                context.getString(R.string.live_purchase_num_10_49),
                context.getString(R.string.live_purchase_num_50_99),
                context.getString(R.string.live_purchase_num_100_499),
                context.getString(R.string.live_purchase_num_500_plus)
            )
            mPurchasePopup = ItemPopupView(context).apply {
                // 设置面板宽度为输入框宽度
                setWindowWidth(mBinding.tvPurchaseNum.width)
                setData(purchaseNumList)
                setOnActionClickListener { item ->
                    // 点击后填充输入框
                    mBinding.tvPurchaseNum.text = item
                    this.dismiss()
                }
            }
        }

        // Tapping the quantity field while the list is open closes it instead of reopening it.
        if (mPurchasePopup!!.isShowing) {
            mPurchasePopup!!.dismiss()
        } else {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(mBinding.tvPurchaseNum.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            mPurchasePopup!!.contentView.measure(widthSpec, heightSpec)

            // 2. 获取布局高度
            val popupHeight = mPurchasePopup!!.contentView.measuredHeight
            val gap = context.resources.getDimensionPixelOffset(R.dimen.space_6)

            // 3. 计算偏移量：向上移动 (Popup高度 + 输入框高度 + 一点间距)
            val yOffset = -(popupHeight + mBinding.tvPurchaseNum.height + gap)

            // Uses the same above-the-anchor offset as the company list, measured against
            // tvPurchaseNum.
            mPurchasePopup!!.showAsDropDown(mBinding.tvPurchaseNum, 0, yOffset)
        }

    }

    override fun onStop() {
        super.onStop()
        // After this, coroutines launched on dialogScope no longer start, and any pending lookup
        // or submit is cancelled before its result arrives.
        dialogScope.cancel() // 移除前关闭监听，防止 Context 引用的残留
        mCompanyPopup?.dismiss()
        mPurchasePopup?.dismiss()
    }

    private fun setRequiredLabel(textView: TextView, fullText: String) {
        val spannable = SpannableString(fullText)
        // Only the first '*' gets the colour span. A label without a star is set as plain text.
        val starIndex = fullText.indexOf('*')

        if (starIndex != -1) {
            val color = context.resources.getColor(R.color.ff2f2f)
            spannable.setSpan(
                ForegroundColorSpan(color),
                starIndex,
                starIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannable
    }

    private fun updateForDisplay() {
        window?.let { win ->
            val params = win.attributes
            params?.let {
                val orientation = context.resources
                // Orientation is read from the current resources each time this runs.
                val isPortrait = orientation.isScreenPortrait
                // 竖屏
                if (isPortrait) {
                    win.setGravity(Gravity.BOTTOM)
                    // In portrait the dialog sits at the bottom, spans the full screen width, and
                    // uses a top-rounded background.
                    params.width = TDevice.getScreenWidth(context).toInt()
                    mBinding.root.setBackgroundResource(R.drawable.bg_corners_top_22_solid_white)
                }

                // 横屏
                if (!isPortrait) {
                    win.setGravity(Gravity.BOTTOM or Gravity.END)
                    // In landscape the dialog is pinned to the bottom end. With a screen width of
                    // 1000 px the width becomes 387 px, with a left-rounded background.
                    val screenWidth = TDevice.getScreenWidth(context)
                    // 取屏宽的38.79%
                    params.width = (screenWidth * 0.3879310344827586).toInt()
                    mBinding.root.setBackgroundResource(R.drawable.bg_corners_left_22_solid_white)
                }

                win.attributes = params
                // The window background is made transparent so only the root's rounded drawable is
                // visible.
                win.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(context.resources, android.R.color.transparent, null)
                )
            }
        }
    }
}
