/*
 * Shows an engraving editor: a preview image with gray and black preview text, an input view, and
 * a bottom bar with price and submit and cancel actions. initData chooses one of three routes from
 * the page name in the arguments, requestData loads personalization positions through
 * CustomizeRepository, and handleData sets the title, the preview size and the price item. Each
 * finished text edit starts a content check, and its tagged reply updates the shared flags
 * smCheckResult, isChecking, isOtherError and smErrorMsg. submitInfo reads those flags before it
 * writes the text to the cart, to the order, or to the calling activity's result. A configuration
 * change rebuilds the fragment with the current text.
 */
package com.lenovo.club.app.page.customize.pagec

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.mall.MallModifyItemConstract
import com.lenovo.club.app.core.mall.SMSafetyCheckContract
import com.lenovo.club.app.core.mall.impl.MallModifyItemPresenterImpl
import com.lenovo.club.app.core.mall.impl.SMSafetyCheckPresenterImpl
import com.lenovo.club.app.databinding.FragmentPrivatecustomcBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.customize.PrivateCParams
import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper
import com.lenovo.club.app.page.customize.util.CustomizeResourceManager
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView
import com.lenovo.club.app.page.customize.view.PrivateCustomPadTipsDialog
import com.lenovo.club.app.page.customize.view.PrivateCustomTipsDialog
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.mallweb.bean.CustomizeParams
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParams
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParamsList
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.KeyboardHelper
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.mall.beans.NewCartResult
import com.lenovo.club.mall.beans.SMSafetyCheck
import com.lenovo.club.mall.beans.cart.Personalization

import java.io.Serializable
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import play.club.clubtag.utils.ImageLoaderUtils

@Deprecated("使用 PrivateCustomPhoneHingeFragment.kt 承载所有私人定制刻字页逻辑（笔记本C面刻字|折叠屏手机转轴刻字|平板背面刻字）")
class PrivateCustomCFragment : BaseFragmentKtWrapper<FragmentPrivatecustomcBinding>(),
    MallModifyItemConstract.View, SMSafetyCheckContract.View, LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener {

    companion object {
        /**
         * Together with PLACEHOLDER_HEIGHT this sets the aspect ratio of the preview before any
         * image has loaded, and for every non-"T" machine type; changeSizeAndView divides by it,
         * so it must stay non-zero.
         */
        private const val PLACEHOLDER_WIDTH = 998.0
        private const val PLACEHOLDER_HEIGHT = 788.0
    }

    /**
     * Set in onAttach and never cleared here; showTipsDialog checks it for null before it builds a
     * dialog, and it is the context used for image loading, screen width and hiding the keyboard.
     */
    private var attachedContext: Context? = null
    private var customizeParams: CustomizeParams? = null
    private var customizeInfo: CustomizeInfo? = null
    private var helper: LenovoSoftKeyboardStateHelper? = null
    /**
     * Result of the latest content check. It starts true and is set false as soon as a new check
     * begins (see smSafetyCheck), so submitInfo blocks until a matching reply sets it back to
     * true.
     */
    private var smCheckResult = true
    private var isChecking = false
    /**
     * True when the failed check reported a non-zero errorTag; submitInfo then runs the check
     * again instead of only showing smErrorMsg.
     */
    private var isOtherError = false
    private var smErrorMsg: String? = null
    /**
     * Tag of the newest check request; setSMSafetyCheck ignores replies that carry any other tag,
     * so a slow reply to older text cannot overwrite the result for newer text.
     */
    private var smRequestTag: String? = null
    /**
     * When true, a successful check reply calls submitInfo again, so a submit that had to re-run
     * the check goes on by itself. An edit resets it to false so that checks started by typing do
     * not submit.
     */
    private var isRequest = false
    /**
     * Counts up once per check; its string form becomes smRequestTag, so every request gets a new
     * tag.
     */
    private var requestIndex = 0
    private var code: String? = null
    private var materialCode: String? = null
    private var personalizationParamsList: PersonalizationParamsList? = null
    private var selectItem: PersonalizationParams? = null
    private var modifyItemPresenter: MallModifyItemPresenterImpl? = null
    private var itemId: String? = null
    private var orderCode: String? = null
    private var smSafetyCheckPresenter: SMSafetyCheckPresenterImpl? = null
    private var pageName: String? = null
    /**
     * False only between the emoji-panel callback hiding the keyboard and the next callback
     * setting it back to true; while false, onSoftKeyboardClosed skips refreshing the input's
     * error view.
     */
    private var isSystemHide = true
    private var privateCustomTipsDialog: PrivateCustomTipsDialog? = null
    private var privateCustomPadTipsDialog: PrivateCustomPadTipsDialog? = null
    /**
     * Sizes the input's recycler view once linBaseView has a real height. The space left is
     * linBaseView's height minus topView's height minus space_120. If that leaves at least
     * space_30 beyond four space_30 rows plus three space_16 gaps, the list gets exactly that
     * height; otherwise it gets the remaining space minus space_30, with space_30 as the floor.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val measuredHeight = binding.linBaseView.height
            // The first layout passes can report zero height; returning without removing the
            // listener waits for a pass with a real size.
            if (measuredHeight == 0) return
            // Removed before the resize so the new layout params do not run this listener again.
            binding.linBaseView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val marginHeight =resources.getDimensionPixelOffset(R.dimen.space_120)
            val targetHeight =
                measuredHeight - binding.topView.height - marginHeight
            val space_16 = resources.getDimensionPixelOffset(R.dimen.space_16)
            val target4Height =
                space_16 * 3 +
                        resources.getDimensionPixelOffset(R.dimen.space_30) * 4
            val space_30 = resources.getDimensionPixelOffset(R.dimen.space_30)
            val lp = binding.inputView.binding.recyclerView.layoutParams
            // Example with space_16 = 16, space_30 = 30: target4Height = 48 + 120 = 168. For a
            // targetHeight of 400, 400 - 168 = 232 ≥ 30, so the height is 168. For 150, 150 - 168
            // < 30 and temp = 120, so the height is 120. For 50, temp = 20 < 30, so the height is
            // 30.
            if (targetHeight - target4Height >= space_30) {
                lp.height = target4Height
            } else {
                val temp = targetHeight - space_30
                if (temp < space_30) {
                    lp.height = space_30
                } else {
                    lp.height = temp
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrivatecustomcBinding {
        return FragmentPrivatecustomcBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With ADJUST_PAN the window slides up to keep the focused field visible instead of
        // resizing, which would change the heights the layout listener measured.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Sets the default preview size and a white loading overlay before any data arrives;
     * hideWaitDailog removes the overlay when the request completes, and showInvalidParamView
     * replaces it with the no-data view.
     */
    override fun initView() {
        initTitleBar()
        changeSizeAndView(PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT, false)
        showEmptyLayout(R.color.white)
        // The first callback hides the keyboard when the emoji panel opens and marks that hide as
        // not system-driven. The second restores the flag. The third clears both previews while
        // the text is changing and starts a new content check once editing ends.
        binding.inputView.setData(0, false, 0, 0, { emoji, keyboardEditText ->
            if (helper?.isSoftKeyboardOpened == true) {
                isSystemHide = false
                TDevice.hideSoftKeyboard(activity?.currentFocus)
            }
        }, {
            isSystemHide = true
        }, { isChange ->
            if (isChange) {
                binding.tvGray.text = ""
                binding.tvBlack.text = ""
            } else {
                isRequest = false
                smSafetyCheck()
            }
        }, { _, _ ->
        })
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
            R.color.swiperefresh_color4
        )
        // Pull-to-refresh reloads the positions; stopRefresh in hideWaitDailog ends the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener { requestData() }
        // Detached again by the listener itself after the first non-zero measurement.
        binding.linBaseView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.bottomView.setListener(object : PrivateCustomBottomView.OnClickListener {
            override fun onClickSubmit() {
                submitInfo()
            }

            // Cancel returns an empty JSON object under CUSTOMIZE_KEY with result code 1001, the
            // same key and code as a successful submit on the default route.
            override fun onClickCancel() {
                val backIntent = Intent()
                backIntent.putExtra("CUSTOMIZE_KEY", "{}")
                if (activity is SimpleBackActivity) {
                    val activity = activity as SimpleBackActivity
                    activity.setResult(1001, backIntent)
                    activity.finish()
                }
            }
        })
        // Tapping the area above the input closes the keyboard; isSystemHide stays true, so
        // onSoftKeyboardClosed refreshes the error view.
        binding.topView.setOnClickListener(OnClickListener {
            if (helper?.isSoftKeyboardOpened == true) {
                isSystemHide = true
                TDevice.hideSoftKeyboard(activity?.currentFocus)
            }
        })
        activity?.let {
            // The helper watches the decor view for the keyboard opening and closing;
            // onDestroyView removes this listener.
            helper = LenovoSoftKeyboardStateHelper(it.window.decorView)
            helper?.addLenovoSoftKeyboardStateListener(this)
        }
    }

    /**
     * Routes by pageName: 购物车 reads the cart good and its last non-invalid "C" side
     * personalization, 订单详情 reads the order item, and any other name reads customizeParams. Each
     * route sets code before requestData, and then pre-fills the editor with an existing ptword if
     * one is present.
     */
    override fun initData() {
        val pageParams = getPrivateCParams()
        if (pageParams == null) {
            showInvalidParamView()
            return
        }
        pageName = pageParams.pageName
        if (pageName == PropertyID.VALUE_PAGE_NAME.购物车.name) {
            val cartGood = pageParams.newGoods
            this.itemId = pageParams.itemId
            if (cartGood == null) {
                showInvalidParamView()
                return
            }
            this.materialCode = cartGood.materialCode
            val personalizationList = cartGood.perList
            // Picks the last entry whose ptside is "C"; if there is none, or it is invalid, the
            // page shows the invalid-parameter view and no request is made.
            val personalization = personalizationList!!.lastOrNull { !StringUtils.isEmpty(it.ptside) && "C" == it.ptside }
            if (personalization == null || personalization.isInvalid) {
                showInvalidParamView()
                return
            }
            // The list wraps all of the good's personalizations, so only the C entry is edited and
            // the other sides go back to the cart unchanged.
            personalizationParamsList = PersonalizationParamsList(personalizationList, materialCode)
            selectItem = personalizationParamsList?.personalizationC
            if (selectItem == null) {
                showInvalidParamView()
                return
            }
            code = cartGood.id
            // Started before the text is filled in, so the request runs while setNormalData
            // updates the previews.
            requestData()
            val ptword = selectItem?.ptword
            if (StringUtils.isEmpty(ptword)) {
                return
            }
            setNormalData(ptword!!)
        } else if (pageName == PropertyID.VALUE_PAGE_NAME.订单详情.name) {
            this.orderCode = pageParams.orderCode
            val orderItem = pageParams.ctoInfo
            if (orderItem == null) {
                showInvalidParamView()
                return
            }
            this.itemId = orderItem.orderItemId
            code = orderItem.productCode
            requestData()
            val ptword = orderItem.ptword
            if (StringUtils.isEmpty(ptword)) {
                return
            }
            setNormalData(ptword!!)
        } else {
            customizeParams = pageParams.customizeParams
            if (customizeParams == null) {
                showInvalidParamView()
                return
            }
            code = customizeParams?.productCode
            requestData()
            // A missing customizeInfo is allowed here; handleData creates one for the H5页面 and
            // 商品详情页 routes once prices arrive.
            customizeInfo = customizeParams!!.customizeInfo
            if (customizeInfo == null) {
                return
            }
            val ptword = customizeInfo?.ptword
            if (StringUtils.isEmpty(ptword)) {
                return
            }
            setNormalData(ptword!!)
        }
    }

    /**
     * With type "T" the right-hand title action opens the pad tips dialog, otherwise the normal
     * one; a null or empty titleText keeps the current title. Before data loads it is called with
     * no arguments.
     */
    private fun initTitleBar(type: String? = null, titleText: String? = null) {
        val tipsText = if (type == "T") getString(R.string.private_custom_pad_tips) else getString(R.string.private_custom_tips)
        val activity = activity as? SimpleBackActivity
        activity?.apply {
            titleBar.tv_titleBarRightTitleView.setTextColor(resources.getColor(R.color.c979797))
            val titleText = if (titleText.isNullOrEmpty()) null else titleText
            if (titleText != null) {
                titleBar.setTitleText(titleText)
            }
            titleBar.setRightTitleText(tipsText) {
                showTipsDialog(type)
            }
        }
    }

    /**
     * Dismisses and drops any dialog of the same kind first, so at most one of each is showing. It
     * returns without a dialog once attachedContext is null.
     */
    private fun showTipsDialog(type: String? = null) {
        if (type == "T") {
            privateCustomPadTipsDialog?.dismiss()
            privateCustomPadTipsDialog = null
            if (attachedContext == null) return
            privateCustomPadTipsDialog = PrivateCustomPadTipsDialog(requireContext())
            privateCustomPadTipsDialog?.show()
        } else {
            privateCustomTipsDialog?.dismiss()
            privateCustomTipsDialog = null
            if (attachedContext == null) return
            privateCustomTipsDialog = PrivateCustomTipsDialog(requireContext())
            privateCustomTipsDialog?.show()
        }
    }

    private fun showInvalidParamView() {
        binding.emptyLayout.setNodataIconResId(R.drawable.page_icon_empty)
        binding.emptyLayout.setNoDataContent(getString(R.string.invalid_param_request))
        binding.emptyLayout.setErrorType(EmptyLayout.NODATA)
    }

    private fun showEmptyLayout(color: Int) {
        binding.emptyLayout.setBackgroundColor(resources.getColor(color))
        binding.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    private fun hideEmptyLayout() {
        binding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

    /**
     * The keyword resource helper is initialised on every call, even when the request itself is
     * skipped for an empty code. Errors go to showError with tag 1, and completion hides the
     * loading overlay.
     */
    private fun requestData() {
        CustomizeKeZiResourceHelper.getInstance().init()
        if (StringUtils.isEmpty(code)) return
        launch(onRequest = {
            val personalizationList =
                CustomizeRepository.instance.getPersonalizationPosition(code!!)
            withContext(Dispatchers.Main) {
                // Switches to the main thread because handleData touches views.
                handleData(personalizationList)
            }
        }, onError = { _, error ->
            showError(error, 1)
        }, onComplete = {
            hideWaitDailog()
        })
    }

    /**
     * Does nothing when pTypeC is null or empty, so the title, size and price stay at their
     * defaults. Only the first price item is used. Machine type "T" loads the machine image, and
     * the bitmap's own width and height then replace the placeholder ratio in the pad layout.
     */
    fun handleData(personalizationList: PersonalizationPositionList) {
        val personalizationPriceItemList = personalizationList.pTypeC
        if (personalizationPriceItemList == null || personalizationPriceItemList.isEmpty()) return
        val personalizationMachineInfo = personalizationList.machineInfo
        initTitleBar(
            type = personalizationMachineInfo?.machineProductType,
            titleText = personalizationMachineInfo?.machineTitle
        )
        // Resets to the placeholder ratio first, so a non-"T" result or a failed image load keeps
        // a consistent non-pad layout.
        changeSizeAndView(PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT, false)
        if (personalizationMachineInfo?.machineProductType == "T") {
            ImageLoaderUtils.displayLocalImageAsBitmap(
                attachedContext, StringUtils.getImgUrl(personalizationMachineInfo.url),
                ResourcesCompat.getDrawable(resources, R.drawable.privatecustom_c_plachholder, null),
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        changeSizeAndView(resource.width.toDouble(), resource.height.toDouble(), true)
                        binding.ivBg.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        val personalizationPriceItem = personalizationPriceItemList[0]
        // On the cart route the selected C item is rebuilt with the loaded price, price name and
        // code. A blank item is created if needed, so the later submit carries the current price.
        if (pageName == PropertyID.VALUE_PAGE_NAME.购物车.name) {
            if (selectItem == null) {
                selectItem = PersonalizationParams()
            }
            selectItem = selectItem?.transform(materialCode, Personalization().apply {
                price = "${personalizationPriceItem?.price}"
                priceID = "${personalizationPriceItem?.priceName}"
                ptcode = "${personalizationPriceItem?.code}"
                ptside = "C"
            })
        }
        // On these two routes customizeInfo takes the price fields that submitInfo later copies
        // into the result map; ptmode "2" and pttype "1" are fixed here.
        if (pageName == PropertyID.VALUE_PAGE_NAME.H5页面.name || pageName == PropertyID.VALUE_PAGE_NAME.商品详情页.name) {
            if (customizeInfo == null) {
                customizeInfo = CustomizeInfo()
            }
            customizeInfo?.apply {
                price = "${personalizationPriceItem?.price}"
                priceID = personalizationPriceItem?.priceName
                ptcode = "${personalizationPriceItem?.code}"
                ptmode = "2"
                ptside = "C"
                pttype = "1"
            }
        }
        setBottomView(personalizationPriceItem)
    }

    /**
     * Returns null for empty input. Otherwise, for each emoji key found in the text, the submit
     * form replaces the key with the emoji's code and the check form deletes it. Example: text
     * "Hi☺" with key "☺" mapped to code "e1" gives "Hie1" for submit and "Hi" for checking.
     */
    private fun getEditTextValue(isCheck: Boolean): String? {
        val editContent = binding.inputView.binding.editContent.text.toString()
        if (StringUtils.isEmpty(editContent)) return null
        var result = editContent
        var resultCheck = editContent
        val emojiHashMap = CustomizeResourceManager.getInstance().emojiHashMap
        emojiHashMap?.keys?.forEach {
            if (result.contains(it)) {
                resultCheck = resultCheck.replace(it, "")
                val emoji = emojiHashMap[it]
                if (emoji?.code != null) {
                    result = result.replace(it, emoji.code)
                }
            }
        }
        return if (isCheck) resultCheck else result
    }

    /**
     * Checks run in order: empty text, the emoji-text rule on the check form, a
     * character-by-character isPersonalizationText scan, a check still running, then the last
     * check result. Only after all of these pass does it record the click and write the text back
     * by route.
     */
    private fun submitInfo() {
        val personalizationValue = getEditTextValue(false)
        if (StringUtils.isEmpty(personalizationValue)) {
            showToast(getString(R.string.dialog_shopcart_personal_edit_empty_toast_tv))
            return
        }
        val personalizationCheckValue = getEditTextValue(true)
        if (StringUtils.isPersonalizationEmojiText(personalizationCheckValue)) {
            showToast(getString(R.string.dialog_shopcart_personal_edit_error_toast_tv))
            return
        }
        var hasName = false
        val length = personalizationCheckValue?.length ?: 0
        // Stops at the first character that isPersonalizationText accepts; any single match
        // rejects the whole text.
        for (i in 0 until length) {
            val c = personalizationCheckValue?.get(i)
            if (StringUtils.isPersonalizationText("$c")) {
                hasName = true
                break
            }
        }
        if (hasName) {
            showToast(getString(R.string.dialog_shopcart_personal_edit_error_toast_tv))
            return
        }
        if (isChecking) {
            showToast(getString(R.string.dialog_shopcart_service_check_tv))
            return
        }
        // A failed check with isOtherError set is retried with isRequest true, so a successful
        // reply calls submitInfo again. Other failures only show the stored message.
        if (!smCheckResult) {
            if (isOtherError) {
                isRequest = true
                showEmptyLayout(android.R.color.transparent)
                smSafetyCheck()
            } else {
                showToast(smErrorMsg ?: getString(R.string.dialog_shopcart_personal_edit_error_toast_tv))
            }
            return
        }
        ClubMonitor.getMonitorInstance().eventAction("clickConfirmLettering",
            EventType.COLLECTION,
            code)

        // The keyboard is hidden before the transparent overlay blocks input during the request.
        KeyboardHelper.hideKeyboard(attachedContext)
        if (pageName == PropertyID.VALUE_PAGE_NAME.购物车.name) {
            selectItem?.ptword = personalizationValue
            personalizationParamsList?.personalizationC = selectItem
            if (modifyItemPresenter == null) {
                modifyItemPresenter = MallModifyItemPresenterImpl()
                modifyItemPresenter?.attachView(this)
            }
            if (personalizationParamsList == null) return
            showEmptyLayout(android.R.color.transparent)
            // The whole personalization list is sent as JSON; showNewCart receives the result and
            // closes the page.
            modifyItemPresenter?.modifyItemFromCart(itemId, 4, personalizationParamsList?.getJsonStr())
        } else if (pageName == PropertyID.VALUE_PAGE_NAME.订单详情.name) {
            if (StringUtils.isEmpty(orderCode)) return
            showEmptyLayout(android.R.color.transparent)
            // The order route sends the submit form of the text. On success it broadcasts a
            // refresh to the order detail page and finishes; on failure it shows resultMsg and
            // stays open.
            launch(onRequest = {
                val response =
                    CustomizeRepository.instance.updatePersonalCustom(
                        valueOrEmpty(orderCode), valueOrEmpty(itemId), "2",
                        personalizationValue
                    )
                withContext(Dispatchers.Main) {
                    if (!response.success) {
                        showToast(response.resultMsg!!)
                    } else {
                        val intent = Intent("intent_action_refresh_order_detail")
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                        if (activity is SimpleBackActivity) {
                            val activity = activity as SimpleBackActivity
                            activity.finish()
                        }
                    }
                }
            }, onError = { _, error ->
                showError(error, -1)
            }, onComplete = {
                hideWaitDailog()
            })
        } else {
            // The default route returns the fields as a JSON map under CUSTOMIZE_KEY with result
            // code 1001, and the caller reads it from the activity result.
            if (customizeInfo == null) {
                showToast(getString(R.string.defect_data))
                return
            }
            customizeInfo?.ptword = personalizationValue
            val backInfoMap: MutableMap<String, String> = HashMap()
            backInfoMap["price"] = customizeInfo!!.price
            backInfoMap["priceID"] = customizeInfo!!.priceID
            backInfoMap["ptmode"] = customizeInfo!!.ptmode
            backInfoMap["ptside"] = customizeInfo!!.ptside
            backInfoMap["pttype"] = customizeInfo!!.pttype
            backInfoMap["ptword"] = customizeInfo!!.ptword
            backInfoMap["ptcode"] = customizeInfo!!.ptcode

            val backInfo: String = JsonUtil.bean2Json(backInfoMap)
            val backIntent = Intent()
            backIntent.putExtra("CUSTOMIZE_KEY", backInfo)
            if (activity is SimpleBackActivity) {
                val activity = activity as SimpleBackActivity
                activity.setResult(1001, backIntent)
                activity.finish()
            }
        }
    }

    /**
     * Presenters are detached so late replies do not reach a fragment without views; the keyboard
     * listener is removed from the helper, which was built on the activity's decor view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        modifyItemPresenter?.detachView()
        modifyItemPresenter = null
        smSafetyCheckPresenter?.detachView()
        smSafetyCheckPresenter = null
        helper?.removeLenovoSoftKeyboardStateListener(this)
    }

    /**
     * Left empty because the empty layout acts as the loading indicator: showEmptyLayout shows it
     * and this class's hideWaitDailog hides it.
     */
    override fun showWaitDailog() {}

    override fun hideWaitDailog() {
        hideEmptyLayout()
        stopRefresh()
    }

    private fun stopRefresh() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Tag 1 comes from the positions request: a blank message is replaced with a retry prompt and
     * the bottom bar switches to its error view. Any other tag only shows the message.
     */
    override fun showError(error: ClubError?, tag: Int) {
        if (tag == 1) {
            if (StringUtils.isEmpty(error?.errorMessage) && error != null) {
                error.errorMessage = getString(R.string.please_refresh_again)
            }
            binding.bottomView.showErrorView()
        }
        showToast(error?.errorMessage)
    }

    /**
     * HTML collapses runs of spaces, so each space becomes &#160; to keep the spacing. The cursor
     * is placed at the end of the restored text.
     */
    private fun setNormalData(ptword: String) {
        // Example: "A  B" becomes "A&#160;&#160;B" and keeps both spaces when rendered.
        val text = ptword.replace(" ", "&#160;")
        val spanned = Html.fromHtml(text)
        binding.tvBlack.text = spanned
        binding.tvGray.text = spanned
        val editText = binding.inputView.binding.editContent
        editText.setText(spanned)
        editText.setSelection(spanned.toString().length)
    }

    /**
     * Cancel is shown only for the H5页面 and 商品详情页 routes; price and activityPrice are passed as
     * the market and sale prices.
     */
    private fun setBottomView(personalizationPriceItem: PersonalizationPositionList.PriceItem?) {
        if (pageName == PropertyID.VALUE_PAGE_NAME.H5页面.name || pageName == PropertyID.VALUE_PAGE_NAME.商品详情页.name) {
            binding.bottomView.setShowCancel(true)
        }
        val marketPrice = "${personalizationPriceItem?.price}"
        val salePrice = "${personalizationPriceItem?.activityPrice}"
        binding.bottomView.setPrice(marketPrice, salePrice)
    }

    /**
     * The preview width is the screen width minus two space_60 margins, and the height keeps the
     * source ratio. Example: with 1080 px of screen and 120 px of margins the width is 960, and
     * with the placeholder ratio the height is 960 / 998 × 788 ≈ 757.97, stored as 757.
     */
    private fun changeSizeAndView(original_width: Double, original_height: Double, isPad: Boolean) {
        val deviceWidth = TDevice.getScreenWidth(attachedContext) - resources.getDimensionPixelOffset(R.dimen.space_60) * 2
        val width = deviceWidth
        val height = width / original_width * original_height
        val bgParams = binding.relativeBg.layoutParams
        bgParams.width = width.toInt()
        bgParams.height = height.toInt()
        binding.relativeBg.layoutParams = bgParams
        // The pad layout puts only the gray text at the bottom right, 2% of the width from the
        // right edge and 26% of the height from the bottom, and hides the black text. The other
        // layout places both texts 15% from the left, at 10% and 64% of the height.
        if (isPad) {
            binding.tvGray.gravity = Gravity.END
            try {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.tvGray, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                // Text shrinks from space_8 down to space_1 in 1 px steps to fit; if autosizing
                // throws, a fixed space_8 size is used instead.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.tvGray,
                    resources.getDimensionPixelSize(R.dimen.space_1),
                    resources.getDimensionPixelSize(R.dimen.space_8),
                    1,
                    0
                )
            } catch (e: Exception) {
                binding.tvGray.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.space_8).toFloat())
            }
            val tvGrayParams: RelativeLayout.LayoutParams? =
                binding.tvGray.layoutParams as? RelativeLayout.LayoutParams
            tvGrayParams?.apply {
                addRule(RelativeLayout.ALIGN_BOTTOM, binding.ivBg.id)
                rightMargin = (width * 0.02).toInt()
                bottomMargin = (height * 0.26).toInt()
            }
            binding.tvBlack.visibility = View.GONE
        } else {
            val tvGrayGravityParams: RelativeLayout.LayoutParams? =
                binding.tvGray.layoutParams as? RelativeLayout.LayoutParams
            tvGrayGravityParams?.apply {
                leftMargin = (width * 0.15).toInt()
                topMargin = (height * 0.1).toInt()
                rightMargin = (width * 0.01).toInt()
            }
            val tvBlackParams: RelativeLayout.LayoutParams? = binding.tvBlack.layoutParams as? RelativeLayout.LayoutParams
            tvBlackParams?.apply {
                leftMargin = (width * 0.15).toInt()
                topMargin = (height * 0.64).toInt()
                rightMargin = (width * 0.01).toInt()
            }
        }
    }

    /**
     * Replies with an empty tag or a tag that is not the latest are dropped. A failure stores its
     * message, marks isOtherError when errorTag is non-zero, and shows a toast. A success clears
     * the flags and shows the checked value in both previews, and resumes a pending submit when
     * isRequest is set.
     */
    override fun setSMSafetyCheck(smSafetyCheck: SMSafetyCheck) {
        if (StringUtils.isEmpty(smRequestTag) || StringUtils.isEmpty(smSafetyCheck.tag)) return
        if (smRequestTag != smSafetyCheck.tag) return
        if (!smSafetyCheck.isSuccess) {
            if (StringUtils.isEmpty(smSafetyCheck.errorMsg)) {
                smSafetyCheck.errorMsg = getString(R.string.dialog_shopcart_personal_edit_error_toast_tv)
            }
            changeSMResult(false, isChecking = false, smSafetyCheck.errorTag != 0, smErrorMsg = smSafetyCheck.errorMsg)
            showToast(smSafetyCheck.errorMsg)
            return
        }
        val personalizationValue = getEditTextValue(false)
        // If the field was emptied while the check ran, the success is ignored and the flags keep
        // the state smSafetyCheck set.
        if (StringUtils.isEmpty(personalizationValue)) return
        changeSMResult(true, isChecking = false, isOtherError = false, smErrorMsg = null)
        // The previews show the value returned by the check, not the edit text. Spaces become
        // &#160; for the same reason as in setNormalData.
        val text = smSafetyCheck.value.replace(" ", "&#160;")
        val spanned = Html.fromHtml(text)
        binding.tvGray.text = spanned
        binding.tvBlack.text = spanned
        if (isRequest) {
            submitInfo()
        }
    }

    /**
     * Reply to modifyItemFromCart: the new cart result is broadcast so the cart screen can update,
     * then the page closes.
     */
    override fun showNewCart(data: NewCartResult?) {
        val intent = Intent("com.lenovo.club.action.SYNC_SHOPCART")
        intent.putExtra("SHOPCART_KEY", data as Serializable?)
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
        if (activity is SimpleBackActivity) {
            val activity = activity as SimpleBackActivity
            activity.finish()
        }
    }

    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

    }

    /**
     * Shows the input's error state for the current text after the keyboard closes, except when
     * the emoji panel hid it.
     */
    override fun onSoftKeyboardClosed() {
        if (!isSystemHide) return
        binding.inputView.changeErrorView(binding.inputView.binding.editContent.text.toString())
    }

    fun showToast(msg: String?) {
        AppContext.showToast(msg, Gravity.CENTER)
    }

    /**
     * The four flags are always written together, so a new state never mixes with values left over
     * from an older check.
     */
    private fun changeSMResult(smCheckResult: Boolean, isChecking: Boolean, isOtherError: Boolean, smErrorMsg: String?) {
        this.smCheckResult = smCheckResult
        this.isChecking = isChecking
        this.isOtherError = isOtherError
        this.smErrorMsg = smErrorMsg
    }

    /**
     * Does nothing for empty input. Marks the check as running and not passed, so submitInfo
     * waits, then sends the submit form of the text with a new tag. The presenter is created and
     * attached on first use.
     */
    private fun smSafetyCheck() {
        val personalizationValue = getEditTextValue(false)
        if (StringUtils.isEmpty(personalizationValue)) return
        changeSMResult(false, isChecking = true, isOtherError = false, smErrorMsg = null)
        if (smSafetyCheckPresenter == null) {
            smSafetyCheckPresenter = SMSafetyCheckPresenterImpl()
            smSafetyCheckPresenter?.attachView(this)
        }
        requestIndex++
        smRequestTag = requestIndex.toString()
        smSafetyCheckPresenter?.smSafetyCheck("4", personalizationValue, smRequestTag)
    }

    /**
     * Returns null when there are no arguments or the stored value is not a PrivateCParams;
     * initData treats both cases as invalid parameters.
     */
    private fun getPrivateCParams(): PrivateCParams? {
        if (arguments == null) return null
        return requireArguments().getSerializable("KEY_PRIVATE_CUSTOM_C").let { result ->
            if (result is PrivateCParams) {
                result
            } else {
                null
            }
        }
    }

    /**
     * Open tips dialogs are dismissed first. Only arguments with customizeParams and customizeInfo
     * are rebuilt: the current submit-form text is saved as ptword, and a new instance replaces
     * the one in R.id.container, so the text comes back through setNormalData.
     * commitAllowingStateLoss lets the replace proceed even after state has been saved.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        privateCustomTipsDialog?.dismiss()
        privateCustomTipsDialog = null
        privateCustomPadTipsDialog?.dismiss()
        privateCustomPadTipsDialog = null

        val privateCParams = getPrivateCParams() ?: return
        if (privateCParams.customizeParams != null && privateCParams.customizeParams?.customizeInfo != null) {
            privateCParams.customizeParams?.customizeInfo?.ptword = getEditTextValue(false)

            val customizeFragment = PrivateCustomCFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_PRIVATE_CUSTOM_C", privateCParams)
            customizeFragment.arguments = bundle
            val supportFragmentManager = requireActivity().supportFragmentManager
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.replace(R.id.container, customizeFragment, "FLAG_TAG")
            beginTransaction.commitAllowingStateLoss()
        }
    }
}
