/*
 * Hosts the page where a user enters an L code and a captcha for the goods shown in the goods
 * detail flow. On start it asks the activity-shared L-code view model for a captcha, and it asks
 * again whenever the captcha image is tapped. It collects that view model's states to show the
 * captcha bitmap, handle check results and toast errors. The check button needs a login and two
 * non-empty fields, then opens a confirmation dialog whose confirm button sends a check event
 * carrying the captcha id. On a result code of "00" it passes the goods detail stored by
 * asyncGoodsData and the typed L code to GoodsDetailActivity. Close, use, cancel and each check
 * outcome are reported to two trackers that share one base property map.
 */
package com.lenovo.club.app.page.goods

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentGoodsDetailLcodeBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.goods.dialog.SingleEditTextDialog
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.CaptchaResult
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.model.LCodeResult
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.KeyboardHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.launch

/**
 * 商品详情L码输入
 */
class GoodsLCodeFragment : BaseFragmentKtWrapper<FragmentGoodsDetailLcodeBinding>() {
    /**
     * Scoped to the activity, so the captchaResult read by the confirm handler belongs to the same
     * instance that produced the captcha states.
     */
    private val lCodeViewModel: GoodsLCodeViewModel by activityViewModels()

    /**
     * Within this page it only supplies goodsCode and monitorCode for tracking labels.
     */
    private val detailViewModel: GoodsDetailViewModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGoodsDetailLcodeBinding = FragmentGoodsDetailLcodeBinding.inflate(inflater, container, false)


    /**
     * Hides the host activity's title bar when it is a SimpleBackActivity, because this layout
     * draws its own back button and title.
     */
    override fun initView() {
        (activity as? SimpleBackActivity)?.titleBar?.visibility = View.GONE

        // Tracks the close on both trackers before finishing the whole activity.
        binding.ivBack.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectLCode",
                EventType.COLLECTION,
                "${detailViewModel.goodsCode.valueOrEmpty()}_关闭",
                detailViewModel.monitorCode.valueOrEmpty(),
                true
            )
            ShenCeHelper.track("app_ItemAssemblyClick", getShenCeTrackMap().apply {
                this["layer_name"] = "L码输入页"
                this["element_title"] = "关闭"
            })
            activity?.finish()
        }

        binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD)

        // Requests a new captcha; the image is replaced later by updateCode when the resulting
        // state is collected.
        binding.ivCaptcha.setOnClickListener {
            lCodeViewModel.dispatchEventIn(GoodsLCodeEvent.CaptchaEvent)
        }

        binding.tvCheck.setOnClickListener {
            // Returns early without tracking when the login check intercepts the tap.
            if (LoginUtils.checkInterceptUnLogin(
                    PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                    PropertyID.VALUE_PAGE_NAME.商品详情页.name
                )
            ) {
                return@setOnClickListener
            }
            ClubMonitor.getMonitorInstance().eventAction(
                "collectLCode",
                EventType.COLLECTION,
                "${detailViewModel.goodsCode.valueOrEmpty()}_使用L码",
                detailViewModel.monitorCode.valueOrEmpty(),
                true
            )
            ShenCeHelper.track("app_ItemAssemblyClick", getShenCeTrackMap().apply {
                this["layer_name"] = "L码输入页"
                this["element_title"] = "使用L码"
            })
            check()
        }

        // The description string resource holds HTML markup, so it is rendered through
        // Html.fromHtml.
        binding.tvDesc.text = Html.fromHtml(
            requireContext().resources
                .getString(R.string.tv_goods_detail_l_code_desc)
        )

        KeyboardHelper.setHintKeyboardView(activity, binding.root)
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection restarts whenever the lifecycle comes back to CREATED and is cancelled
            // below it, so at most one collector runs at a time.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                lCodeViewModel.collectLCodeState(viewLifecycleOwner)
            }
        }
        // Initial captcha request; the confirm button cannot submit a check until a captcha result
        // is held by the view model.
        lCodeViewModel.dispatchEventIn(GoodsLCodeEvent.CaptchaEvent)
    }

    /**
     * Stores the detail in the arguments bundle for checkLCode to use on success; with no
     * arguments set, nothing is stored and a successful check does not navigate.
     */
    fun asyncGoodsData(goodsDetailResult: GoodsDetailResult) {
        arguments?.putSerializable(KEY_GOODS_DETAIL, goodsDetailResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard hidden on entry and pans instead of resizing the window when it
        // opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the status bar stays transparent after returning from other
        // screens.
        StatusBarUtil.initWindowStyle(
            activity, ResourcesCompat.getColor(
                resources,
                R.color.transparent, null
            ), false, false
        )
    }

    /**
     * The L code is validated before the captcha, so the captcha warning appears only once the L
     * code is filled. Both values are captured here, so edits made while the dialog is open are
     * not sent.
     */
    private fun check() {
        TDevice.hideSoftKeyboard(requireActivity().currentFocus)
        val lCode = binding.editLCode.text.toString()
        if (StringUtils.isEmpty(lCode)) {
            AppContext.showToast(
                view,
                resources.getString(R.string.tv_goods_detail_l_code_l_code_warning),
                Gravity.CENTER
            )
            return
        }
        val captcha = binding.editCaptcha.text.toString()
        if (StringUtils.isEmpty(captcha)) {
            AppContext.showToast(
                view,
                resources.getString(R.string.tv_goods_detail_l_code_captcha_warning),
                Gravity.CENTER
            )
            return
        }
        val builder = SingleEditTextDialog.Builder(requireContext())
        builder.setTitle(resources.getString(R.string.tv_goods_detail_l_code_confirm_title))
            .setCloseBtnEntity(false)
            .setCancelBtnEntity(true) { dialog, _, _, _ ->
                ShenCeHelper.track("app_ItemAssemblyClick", getShenCeTrackMap().apply {
                    this["layer_name"] = "使用L码弹窗"
                    this["element_title"] = "取消"
                })
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectLCodeDialog",
                    EventType.COLLECTION,
                    "${detailViewModel.goodsCode.valueOrEmpty()}_取消",
                    detailViewModel.monitorCode.valueOrEmpty(),
                    true
                )
                dialog.dismiss()
            }
            .setConfirmBtnEntity { dialog, _, _, _ ->
                lCodeViewModel.captchaResult?.let {
                    lCodeViewModel.dispatchEventIn(
                        GoodsLCodeEvent.CheckEvent(
                            it.codeid ?: "",
                            captcha,
                            lCode
                        )
                    )
                } ?: run {
                    toast("请重新输入验证码！")
                    lCodeViewModel.dispatchEventIn(GoodsLCodeEvent.CaptchaEvent)
                }
                // The dialog closes in both branches.
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Hands each state of the L-code view model to this page until the collecting coroutine ends
     * (the owner's repeatOnLifecycle cancels it).
     */
    private suspend fun GoodsLCodeViewModel.collectLCodeState(owner: LifecycleOwner) {
        // Dispatches each state to a handler. Errors are always toasted, but only those flagged as
        // coming from a check event are tracked as dialog failures.
        dispatchStateOut.collect { state ->
            when (state) {
                is GoodsLCodeState.GoodsLCodeData -> checkLCode(state.lCodeResult)
                is GoodsLCodeState.GoodsCaptchaData -> updateCode(state.captchaResult)
                is GoodsLCodeState.GoodsNormalError -> {
                    val msg = state.clubError.errorMessage.valueOrEmpty()
                    toast(msg)
                    if (state.checkEvent) trackLCodeDialogError(msg)
                }
            }
        }
    }

    private fun updateCode(captchaResult: CaptchaResult) {
        // A null png leaves the current image untouched.
        captchaResult.png?.let {
            stringToBitmap(it)?.apply {
                binding.ivCaptcha.setImageBitmap(this)
            }
        }
    }

    /**
     * The result is read on two levels. If authCode is false, the captcha was rejected, so a fresh
     * captcha is requested. If authCode is true, resultCode decides between success ("00") and
     * failure. Example: authCode true, any other resultCode and an empty resultMsg show "请重试！"
     * without refreshing the captcha.
     */
    private fun checkLCode(lCodeResult: LCodeResult) {
        if (lCodeResult.authCode) {
            if (lCodeResult.data?.resultCode == "00") {
                ShenCeHelper.track("app_ItemAssemblyClick", getShenCeTrackMap().apply {
                    this["layer_name"] = "使用L码弹窗"
                    this["element_title"] = "确定"
                    this["element_describe"] = "成功"
                })
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectLCodeDialog",
                    EventType.COLLECTION,
                    "${detailViewModel.goodsCode.valueOrEmpty()}_确定_成功",
                    detailViewModel.monitorCode.valueOrEmpty(),
                    true
                )
                (arguments?.getSerializable(KEY_GOODS_DETAIL) as? GoodsDetailResult)?.let {
                    // The L code is re-read from the field at success time, not taken from the
                    // event that was sent.
                    val lCode = binding.editLCode.text.toString()
                    (activity as? GoodsDetailActivity)?.showNativeLCodeGoodsFragment(it, lCode)
                }
            } else {
                val msg = if (lCodeResult.data?.resultMsg.isNullOrEmpty())
                    "请重试！"
                else
                    lCodeResult.data?.resultMsg.valueOrEmpty()
                toast(msg)
                trackLCodeDialogError(msg)
            }
        } else {
            val msg = if (lCodeResult.data?.resultMsg.isNullOrEmpty())
                "验证码错误，请重新输入！"
            else
                lCodeResult.data?.resultMsg.valueOrEmpty()
            toast(msg)
            trackLCodeDialogError(msg)
            // The rejected captcha is replaced so the user can retry with a new image.
            lCodeViewModel.dispatchEventIn(GoodsLCodeEvent.CaptchaEvent)
        }
    }

    private fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    /**
     * An input that is not valid Base64 makes decode throw, and the default drawable is shown
     * instead. Bytes that decode but are not an image make decodeByteArray return null without
     * throwing, so updateCode then leaves the old image.
     */
    private fun stringToBitmap(imgBase64: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bitmapByte = Base64.decode(imgBase64, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.size)
        } catch (e: Exception) {
            bitmap = BitmapFactory.decodeResource(resources, play.club.clubtag.R.drawable.default_img)
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * A new map is built on each call, so the keys added by callers through apply never carry over
     * between events.
     */
    private fun getShenCeTrackMap(): HashMap<String, Any> = hashMapOf(
        "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
        "goods_id" to detailViewModel.goodsCode.valueOrEmpty(),
        "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
        "monitor_code" to detailViewModel.monitorCode.valueOrEmpty()
    )

    /**
     * The failure message is appended to both labels. For example, "请重试！" becomes the
     * element_describe "失败_请重试！" and the event label "<goodsCode>_确定_失败_请重试！".
     */
    private fun trackLCodeDialogError(failMsg: String) {
        ShenCeHelper.track("app_ItemAssemblyClick", getShenCeTrackMap().apply {
            this["layer_name"] = "使用L码弹窗"
            this["element_title"] = "确定"
            this["element_describe"] = "失败_$failMsg"
        })
        ClubMonitor.getMonitorInstance().eventAction(
            "collectLCodeDialog",
            EventType.COLLECTION,
            "${detailViewModel.goodsCode.valueOrEmpty()}_确定_失败_$failMsg",
            detailViewModel.monitorCode.valueOrEmpty(),
            true
        )
    }

    companion object {

        /**
         * Bundle key shared by asyncGoodsData (write) and checkLCode (read).
         */
        const val KEY_GOODS_DETAIL = "goodsDetail"

    }
}
