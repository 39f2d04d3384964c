/*
 * Shows a product image with a live lettering preview and lets the user either type custom text in
 * a chosen font or pick a preset official signature, then submits the choice. initData reads the
 * serialized launch parameters and, by page name, takes the product code and any earlier lettering
 * from a cart line, an order item or caller-supplied customize params. requestData then loads the
 * personalization positions, and handleData builds the tabs, the signature grid and the font list
 * before tryRestoreData reselects the earlier choice. Typed text goes through a remote check, and
 * the result of the latest request gates submitInfo. submitInfo writes the result back in one of
 * three ways, chosen by page: a cart-modify request, an order-modify request, or a JSON activity
 * result.
 */
package com.lenovo.club.app.page.customize.pagec

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentPrivatecustomPhoneHingeBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.customize.PrivateCParams
import com.lenovo.club.app.page.customize.adapter.PrivateCustomKeZiAdapter
import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil
import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper
import com.lenovo.club.app.page.customize.util.CustomizeResourceManager
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView
import com.lenovo.club.app.page.customize.view.PrivateCustomHingeTipsDialog
import com.lenovo.club.app.page.customize.view.PrivateCustomPadTipsDialog
import com.lenovo.club.app.page.customize.view.PrivateCustomTipsDialog
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.mallweb.bean.CustomizeOrderDetailInfo
import com.lenovo.club.app.page.mallweb.bean.CustomizeParams
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParams
import com.lenovo.club.app.page.shopcart.dialog.PersonalizationParamsList
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ClubParseException
import com.lenovo.club.app.service.ErrorCode
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.mall.MallModifyItemService
import com.lenovo.club.app.service.mall.MallService
import com.lenovo.club.app.service.mall.SMSafetyCheckService
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.ConstantUtils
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import play.club.clubtag.utils.ImageLoaderUtils
import java.io.Serializable

/**
 * Also listens for the soft keyboard so that closing it can show the input's error state; see
 * onSoftKeyboardClosed and isSystemHide.
 */
class PrivateCustomPhoneHingeFragment :
    BaseFragmentKtWrapper<FragmentPrivatecustomPhoneHingeBinding>(),
    LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener {

    /**
     * Only used when the page is neither the cart nor the order detail: filled from
     * customizeParams in initData, given price fields in handleData, and serialized to JSON in
     * submitInfo.
     */
    private var customizeInfo: CustomizeInfo? = null
    /**
     * Set only on the branch of initData that is neither the cart nor the order detail; null there
     * means the launch parameters are invalid.
     */
    private var customizeParams: CustomizeParams? = null

    /**
     * 订单号
     */
    var orderCode: String? = null

    /**
     * On the cart page this is the cart line passed to MallModifyItemService; on the order page it
     * is the order item id.
     */
    var itemId: String? = null

    /**
     * The signature chosen in the official-signature grid, or null before any choice. The
     * swipe-refresh listener clears it so that tryRestoreData can select again after a reload,
     * because onSignatureItemClick ignores a click on the item that is already selected.
     */
    public var mSelectedSignatureItem: PersonalizationPositionList.MobileItem? = null

    /**
     * Loaded by handleData; its machineProductType ("Z", "T" or anything else, which is treated
     * like "C") drives layout, title tips and preview visibility.
     */
    var mMachineInfo: PersonalizationPositionList.MachineInfo? = null
    /**
     * Index into mMachineInfo.mobileList, set only by onTabChanged.
     */
    private var mCurrentTabIndex = 0

    /**
     * Recomputed on each read, so it is null while no data is loaded or if the index is past the
     * list end; checkOfficialSignature then returns false and the page acts as custom lettering.
     */
    val mCurrentItem get() = mMachineInfo?.mobileList?.getOrNull(mCurrentTabIndex)

    /**
     * The first entry of pTypeC; supplies price, price name, code and the font list.
     */
    private var mPriceItem: PersonalizationPositionList.PriceItem? = null

    /**
     * Product code sent to getPersonalizationPosition; requestData does nothing while it is empty.
     */
    private var code: String? = null

    /**
     * Cart only: the goods' material code, passed into PersonalizationParamsList and into
     * transform in handleData.
     */
    private var materialCode: String? = null
    /**
     * Cart only: the side's personalization (C or Z, chosen by ptSide) that submitInfo edits and
     * writes back into personalizationParamsList.
     */
    private var selectItem: PersonalizationParams? = null
    /**
     * Cart only: holds every personalization of the cart line; its jsonStr is the body sent to
     * MallModifyItemService.
     */
    private var personalizationParamsList: PersonalizationParamsList? = null

    //进入页面时带入的原始刻字参数，用于恢复选择
    private val mOriginalDataMap = HashMap<String, String?>()

    /**
     * Lazy so the click lambda can call onSignatureItemClick on this fragment; the adapter is
     * refreshed with the official-signature sublist in handleData.
     */
    private val mSignatureAdapter by lazy {
        PrivateCustomKeZiAdapter { onSignatureItemClick(it) }
    }

    /**
     * The font currently marked selected; its fontId picks the typeface in setPreviewText, and
     * submitInfo sends it only for custom lettering.
     */
    internal var mSelectedFontFamilyItem: PersonalizationPositionList.CustomizeFontFamilyItem? =
        null
    /**
     * Stays -1 until a font is picked; passed as the old index to notifyFontListChanged so the
     * previous row can be redrawn.
     */
    private var mSelectedFontFamilyItemIndex = -1

    /**
     * The image sizes are design dimensions; only their width-to-height ratio is used in
     * changeSizeAndView.
     */
    companion object {
        private const val PAD_PHONE_BG_IMG_SIZE = 800.0
        private const val LAPTOP_BG_IMG_WIDTH = 840.0
        private const val LAPTOP_BG_IMG_HEIGHT = 840.0

        /**
         * Keys of mOriginalDataMap, written by saveOriginalData and read by tryRestoreData.
         */
        const val ORIGINAL_DATA_PT_WORD = "ptWord"
        const val ORIGINAL_DATA_PT_MODE = "ptMode"
        const val ORIGINAL_DATA_PT_URL = "ptUrl"
        const val ORIGINAL_DATA_FONT_ID = "fontId"
    }

    /**
     * Compared with PropertyID.VALUE_PAGE_NAME names to choose the data source in initData and the
     * write-back path in submitInfo.
     */
    private var pageName: String? = null
    /**
     * Cart side filter: selects the matching personalization in initData and whether
     * personalizationC or personalizationZ is read and written.
     */
    private var ptSide: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPrivatecustomPhoneHingeBinding.inflate(inflater, container, false)

    /**
     * Pan mode moves the window over the keyboard instead of resizing it, so the measured
     * container height used by onGlobalLayoutListener is not squeezed by the keyboard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    /**
     * Undoes the two registrations made in initView; without this the receiver and the keyboard
     * listener would keep calling into a view binding that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        helper?.removeLenovoSoftKeyboardStateListener(this)
        LocalBroadcastManager.getInstance(AppContext.context())
            .unregisterReceiver(mFontDownloadReceiver)
    }

    override fun initView() {
        // First call with nulls sets only the right-title text color; handleData calls it again
        // with the product type and title once data arrives.
        initTitleBar(null, null)

        // Shows the loading state until requestData's onComplete calls hideWaitDailog.
        showEmptyLayout(R.color.white)

        // Paired with the unregister in onDestroyView; the receiver re-renders the preview when a
        // font broadcast arrives.
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(
            mFontDownloadReceiver,
            IntentFilter("com.lenovo.club.action.LENOVO_FONT")
        )
        binding.run {
            swipeRefreshLayout.setColorSchemeResources(
                R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4
            )
            swipeRefreshLayout.setOnRefreshListener {
                // Cleared before reloading so the early return in onSignatureItemClick does not
                // stop the restored signature from being reselected.
                mSelectedSignatureItem = null
                requestData()
            }
            bottomView.setListener(object : PrivateCustomBottomView.OnClickListener {
                override fun onClickSubmit() {
                    submitInfo()
                }

                // Cancel returns an empty JSON object under the same result code (1001) and key
                // that submitInfo uses for a real result.
                override fun onClickCancel() {
                    (activity as? SimpleBackActivity)?.run {
                        val intent = Intent()
                        intent.putExtra("CUSTOMIZE_KEY", "{}")
                        setResult(1001, intent)
                        activity?.finish()
                    }
                }
            })
            // Tapping the image area hides the keyboard and marks the hide as a system one, so
            // onSoftKeyboardClosed still refreshes the error view.
            topView.setOnClickListener {
                hideKeyboardOnClick(true)
            }
            // Tabs are added unselected in handleData, so this listener first fires when
            // tryRestoreData selects a tab; that selection is what calls onTabChanged.
            tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabTextBold(tab, true)
                    onTabChanged(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabTextBold(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // Waits for the first layout that gives the container a non-zero height, then sizes
            // the font list once.
            clBaseContainer.viewTreeObserver.addOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
            inputView.run {
                // These first two values match setMaxLength(6, true) in the "Z" branch of
                // changeSizeAndView, which later resets them for the loaded product type.
                setData(
                    6,
                    true,
                    R.string.private_custom_c_hinge_input_error,
                    R.dimen.space_10,
                    { _, _ -> hideKeyboardOnClick(false) },
                    {
                        // Marks the next keyboard close as a system one; this undoes the false set
                        // by hideKeyboardOnClick(false) in the previous callback.
                        isSystemHide = true
                    },
                    { hasFocus ->
                        if (hasFocus) {
                            // Focus clears the preview without touching the typed text; losing
                            // focus starts a fresh check, and a passing result writes the checked
                            // value back as the preview.
                            setPreviewText("", false)
                        } else {
                            // A check started by losing focus must not submit on success; only the
                            // retry started from submitInfo sets this flag to true.
                            isRequestSafetyCheck = false
                            smSafetyCheck()
                        }
                    },
                    { position, item -> onFontFamilyItemClick(position, item) }
                )
            }
            // Three signatures per row.
            rvOfficialSignature.run {
                adapter = mSignatureAdapter
                layoutManager = GridLayoutManager(context, 3)
            }
            // The helper watches the decor view for keyboard open and close; it is kept in helper
            // so hideKeyboardOnClick can query it and onDestroyView can remove the listener.
            activity?.let { activity ->
                LenovoSoftKeyboardStateHelper(activity.window.decorView).apply {
                    addLenovoSoftKeyboardStateListener(this@PrivateCustomPhoneHingeFragment)
                }.also {
                    helper = it
                }
            }
        }
    }

    private var helper: LenovoSoftKeyboardStateHelper? = null

    /**
     * Each of the three branches sets code and saves the lettering that came in before calling
     * requestData; any missing required parameter shows the invalid-parameter view and no request
     * is made.
     */
    override fun initData() {
        val privateCParams = getPrivateCParams()
        if (privateCParams == null) {
            showInvalidParamView()
            return
        }
        Logger.debug(TAG, "initData, privateCParams=$privateCParams")

        pageName = privateCParams.pageName
        ptSide = privateCParams.ptSide
        // Cart branch: the edited data comes from the cart line's personalization list.
        if (pageName == PropertyID.VALUE_PAGE_NAME.购物车.name) {
            val newGoods = privateCParams.newGoods
            itemId = privateCParams.itemId
            if (newGoods == null) {
                showInvalidParamView()
                return
            }
            materialCode = newGoods.materialCode
            val perList = newGoods.perList!!
            // The last entry whose ptside equals ptSide wins when several match; a null ptSide can
            // never match because empty ptside values are skipped.
            val personalization = perList.findLast {
                !StringUtils.isEmpty(it.ptside) && it.ptside == ptSide
            }
            if (personalization == null || personalization.isInvalid) {
                showInvalidParamView()
                return
            }
            // The whole list is kept so submitInfo can write back one side and still send every
            // entry to the cart service.
            personalizationParamsList = PersonalizationParamsList(
                perList, materialCode
            )
            // The side for editing is picked with the same ptSide test that submitInfo uses to
            // write it back.
            selectItem = if (ptSide == "C") {
                personalizationParamsList?.personalizationC
            } else {
                personalizationParamsList?.personalizationZ
            }
            if (selectItem == null) {
                showInvalidParamView()
                return
            }
            // On the cart page the goods id serves as the product code for requestData.
            code = newGoods.id //商品信息直接拿的
            // ptmode is an Int here and is turned into a String so it can be compared with the
            // String ptMode of mobile items in tryRestoreData.
            saveOriginalData(
                selectItem?.ptword,
                selectItem?.ptmode?.toString(),
                selectItem?.pturl,
                selectItem?.fontId
            )
            Logger.debug(TAG, "initData, selectItem=$selectItem")

            requestData()
        } else if (pageName == PropertyID.VALUE_PAGE_NAME.订单详情.name) {
            orderCode = privateCParams.orderCode
            val ctoInfo = privateCParams.ctoInfo
            if (ctoInfo == null) {
                showInvalidParamView()
                return
            }
            itemId = ctoInfo.orderItemId
            code = ctoInfo.productCode //直接使用商品Code
            saveOriginalData(
                ctoInfo.ptword,
                ctoInfo.ptmode,
                ctoInfo.pturl,
                ctoInfo.fontId
            )
            Logger.debug(
                TAG,
                "initData, ctoInfo=(itemId=${ctoInfo.orderItemId}, productCode=${ctoInfo.productCode}" +
                            ", ptmode=${ctoInfo.ptmode}, pturl=${ctoInfo.pturl}" +
                            ", ptword=${ctoInfo.ptword}, fontId=${ctoInfo.fontId})"
            )

            requestData()
        } else {
            // Remaining pages: the caller passes CustomizeParams, and submitInfo returns the
            // edited CustomizeInfo as JSON.
            customizeParams = privateCParams.customizeParams
            if (customizeParams == null) {
                showInvalidParamView()
                return
            }
            code = customizeParams?.productCode
            customizeInfo = customizeParams?.customizeInfo
            saveOriginalData(
                customizeInfo?.ptword,
                customizeInfo?.ptmode,
                customizeInfo?.pturl,
                customizeInfo?.fontId
            )
            Logger.debug(TAG, "initData, customizeParams=$customizeParams")

            requestData()
        }
    }

    /**
     * Returns null if the argument is missing or is not a PrivateCParams; initData and
     * onConfigurationChanged both treat null as nothing to do.
     */
    @Suppress("DEPRECATION")
    private fun getPrivateCParams(): PrivateCParams? {
        return arguments?.getSerializable("KEY_PRIVATE_CUSTOM_C") as? PrivateCParams
    }

    /**
     * At most one dialog of each kind is kept; showTipsDialog and onConfigurationChanged dismiss
     * it before dropping the reference.
     */
    private var privateCustomPadTipsDialog: PrivateCustomPadTipsDialog? = null
    private var privateCustomTipsDialog: PrivateCustomTipsDialog? = null
    private var privateCustomHingeTipsDialog: PrivateCustomHingeTipsDialog? = null

    /**
     * The right-hand tips text is shown only for "C", "Z" and "T"; any other type, including null,
     * sets no tips link.
     */
    private fun initTitleBar(type: String?, titleText: String?) {
        val titleTipsStrRes = when (type) {
            "C" -> R.string.private_custom_tips
            "Z" -> R.string.private_custom_hinge_tips
            "T" -> R.string.private_custom_pad_tips
            else -> null
        }
        (activity as? SimpleBackActivity)?.run {
            titleBar.tv_titleBarRightTitleView.setTextColor(
                resources.getColor(R.color.c979797)
            )
            // An empty title leaves the title bar text as it was.
            if (!titleText.isNullOrEmpty()) titleBar.setTitleText(titleText)
            titleTipsStrRes?.let {
                titleBar.setRightTitleText(getString(it)) {
                    showTipsDialog(type)
                }
            }
        }
    }

    /**
     * Any type other than "T" or "C" opens the hinge tips dialog. Each case dismisses the dialog
     * of its own kind before showing a new one, so repeated taps leave only one open.
     */
    private fun showTipsDialog(type: String?) {
        when (type) {
            "T" -> {
                privateCustomPadTipsDialog?.dismiss()
                privateCustomPadTipsDialog = null
                activity?.let {
                    privateCustomPadTipsDialog = PrivateCustomPadTipsDialog(it).apply {
                        show()
                    }
                }
            }

            "C" -> {
                privateCustomTipsDialog?.dismiss()
                privateCustomTipsDialog = null
                activity?.let {
                    privateCustomTipsDialog = PrivateCustomTipsDialog(it).apply {
                        show()
                    }
                }
            }

            else -> {
                privateCustomHingeTipsDialog?.dismiss()
                privateCustomHingeTipsDialog = null
                activity?.let {
                    privateCustomHingeTipsDialog = PrivateCustomHingeTipsDialog(it).apply {
                        show()
                    }
                }
            }
        }
    }

    /**
     * The isBindingActive guard lets this and the other empty-layout helpers run safely after the
     * view is gone, for example from late network callbacks.
     */
    private fun showInvalidParamView() {
        if (!isBindingActive) {
            return
        }
        binding.emptyLayout.run {
            setNodataIconResId(R.drawable.page_icon_empty)
            setNoDataContent(getString(R.string.invalid_param_request))
            setErrorType(EmptyLayout.NODATA)
        }
    }

    /**
     * submitInfo passes a transparent background so the loading overlay sits over the page while a
     * submit or check runs; initView passes white to cover it during the first load.
     */
    private fun showEmptyLayout(backgroundColorResId: Int) {
        if (!isBindingActive) {
            return
        }
        binding.emptyLayout.setBackgroundColor(
            resources.getColor(
                backgroundColorResId
            )
        )
        binding.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    private fun hideEmptyLayout() {
        if (!isBindingActive) {
            return
        }
        binding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

    /**
     * Gives the font list the height it needs, but never more than the space left below the image,
     * the tabs and a fixed bottom margin.
     */
    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val clBaseContainerHeight = binding.clBaseContainer.height
            // A zero height means layout has not happened yet; the listener stays registered until
            // a real height arrives.
            if (clBaseContainerHeight == 0) return
            // Removed before measuring so this runs only once.
            binding.clBaseContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Space left = container height minus the image area, the tab bar and the space_120
            // margin.
            val left = clBaseContainerHeight -
                    binding.topView.height -
                    binding.tablayout.height -
                    resources.getDimensionPixelOffset(R.dimen.space_120)

            // Room for four space_30 rows and three space_16 gaps.
            val need = (resources.getDimensionPixelOffset(R.dimen.space_16) * 3) +
                    (resources.getDimensionPixelOffset(R.dimen.space_30) * 4)

            // For example, if 500 px are left and 400 are needed, the list gets 400; if only 300
            // are left, it gets 300.
            val height = if (left >= need) need else left
            binding.inputView.run {
                // The height is set on the recyclerView binding from the outer fragment binding.
                binding.recyclerView.layoutParams.height = height
            }
        }
    }

    /**
     * Sizes the product image to 70% of the screen width, places the preview text views at fixed
     * fractions of that image for the product type, and sets the input limits for that type.
     */
    private fun changeSizeAndView() {
        // Without a product type nothing is resized and the preview views keep their XML layout.
        if (mMachineInfo?.machineProductType.isNullOrEmpty()) return
        val machineProductType = mMachineInfo?.machineProductType.valueOrEmpty()
        // For example, a 1080 px wide screen gives bitmapWidth 1080 × 0.7 = 756.
        val windowWidth = TDevice.getScreenWidth(context).toFloat()
        // "C" uses the 840 × 840 laptop size; every other type uses 800 × 800.
        val height = if (
            machineProductType == "C"
        ) {
            LAPTOP_BG_IMG_HEIGHT
        } else {
            PAD_PHONE_BG_IMG_SIZE
        }
        val width = if (
            machineProductType == "C"
        ) {
            LAPTOP_BG_IMG_WIDTH
        } else {
            PAD_PHONE_BG_IMG_SIZE
        }
        val bitmapWidth = windowWidth * 0.7

        // Both size pairs are square, so bitmapHeight always equals bitmapWidth; with 756 px the
        // height is also 756.
        val bitmapHeight = (width * bitmapWidth) / height

        val layoutParams = binding.ivBg.layoutParams
        layoutParams.width = bitmapWidth.toInt()
        layoutParams.height = bitmapHeight.toInt()

        // "Z" uses the single tvContentPreview, which is pushed down by 41% of the image height
        // and in from the end by 19% of the width: with 756 px that is 309 px and 143 px.
        if (machineProductType == "Z") {
            checkTvContentPreviewSize(
                binding.tvContentPreview,
                R.dimen.space_1,
                R.dimen.space_10
            )
            // A ConstraintSet cloned from topView keeps the existing constraints, so only the
            // margins set here change when it is applied.
            val lay = ConstraintSet()
            lay.clone(binding.topView)
            // The margin values are cut to whole pixels by toInt, so 309.96 becomes 309.
            lay.setMargin(
                binding.tvContentPreview.id,
                ConstraintSet.TOP,
                (bitmapHeight * 0.41).toInt()
            )
            lay.setMargin(
                binding.tvContentPreview.id,
                ConstraintSet.END,
                (bitmapWidth * 0.19).toInt()
            )
            lay.applyTo(binding.topView)
            // "Z" keeps the 6-character limit and hinge error text also set in initView.
            binding.inputView.run {
                setMaxLength(6, true)
                setErrorTextResId(R.string.private_custom_c_hinge_input_error)
            }
        } else if (machineProductType == "T") {
            // "T" shows only tvGray, right-aligned and vertically centered.
            binding.tvGray.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            checkTvContentPreviewSize(
                binding.tvGray,
                R.dimen.space_1,
                R.dimen.space_10
            )
            val lay = ConstraintSet()
            lay.clone(binding.topView)
            // The TOP constraint is cleared and tvGray is anchored to the image bottom instead;
            // with 756 px it sits 151 px above the bottom (0.2 × 756) and 22 px from the end (0.03
            // × 756).
            lay.clear(binding.tvGray.id, ConstraintSet.TOP)
            lay.connect(
                binding.tvGray.id, ConstraintSet.BOTTOM,
                binding.ivBg.id, ConstraintSet.BOTTOM
            )
            lay.setMargin(
                binding.tvGray.id,
                ConstraintSet.BOTTOM,
                (bitmapHeight * 0.2).toInt()
            )
            lay.setMargin(
                binding.tvGray.id,
                ConstraintSet.END,
                (bitmapWidth * 0.03).toInt()
            )
            lay.applyTo(binding.topView)
            // The second argument is false here, unlike the "Z" branch.
            binding.inputView.run {
                setMaxLength(
                    15,
                    false
                )
                setErrorTextResId(R.string.custom_c_placeholder_tips)
            }
        } else {
            // "C" and any other type show two lines, tvGray and tvBlack, at the same horizontal
            // margins.
            checkTvContentPreviewSize(
                binding.tvBlack,
                R.dimen.space_1,
                R.dimen.space_10
            )
            checkTvContentPreviewSize(
                binding.tvGray,
                R.dimen.space_1,
                R.dimen.space_10
            )
            // Both lines share a 13% start margin and a 1% end margin; tvGray is placed at 20% of
            // the image height and tvBlack at 62%. With 756 px that is 151 px and 468 px down.
            val lay = ConstraintSet()
            lay.clone(binding.topView)
            lay.setMargin(
                binding.tvGray.id,
                ConstraintSet.START,
                (bitmapWidth * 0.13).toInt()
            )
            lay.setMargin(
                binding.tvGray.id,
                ConstraintSet.END,
                (bitmapWidth * 0.01).toInt()
            )
            lay.setMargin(binding.tvGray.id, ConstraintSet.TOP, (bitmapHeight * 0.20).toInt())
            lay.setMargin(binding.tvBlack.id, ConstraintSet.TOP, (bitmapHeight * 0.62).toInt())
            lay.setMargin(
                binding.tvBlack.id,
                ConstraintSet.START,
                (bitmapWidth * 0.13).toInt()
            )
            lay.setMargin(
                binding.tvBlack.id,
                ConstraintSet.END,
                (bitmapWidth * 0.01).toInt()
            )
            lay.applyTo(binding.topView)
            binding.inputView.run {
                setMaxLength(15, false)
                setErrorTextResId(R.string.custom_c_placeholder_tips)
            }
        }
        // Null means visibility follows the product type only; onTabChanged later hides all
        // preview views if the current tab is the official signature.
        checkTvContentPreviewVisibility(null)
    }

    /**
     * Loads the personalization positions for code and hands them to handleData; onComplete hides
     * the loading layout and stops the swipe-refresh spinner whether the load worked or not.
     */
    private fun requestData() {
        // Initialized on every load, including swipe refreshes, before the request is made.
        CustomizeKeZiResourceHelper.getInstance().init()
        // With no product code there is nothing to ask for, so the method returns before
        // launching.
        if (StringUtils.isEmpty(code)) {
            return
        }

        // handleData touches views, so it is switched to the main dispatcher inside onRequest;
        // errors go to showError with code 1, which also shows the bottom error view.
        viewLifecycleOwner.launch(
            onRequest = {
                val data = CustomizeRepository.getInstance()
                    .getPersonalizationPosition(code!!)
                withContext(Dispatchers.Main) {
                    handleData(data)
                }
            },
            onError = { _, error ->
                showError(error, 1)
            },
            onComplete = {
                hideWaitDailog()
            }
        )
    }

    /**
     * Builds the page from loaded data. The order matters: title and layout first, then tabs,
     * signature grid and font list, then tryRestoreData picks the tab, signature and font. Only
     * after that are mCurrentItem and mSelectedFontFamilyItem read to fill the default cart or
     * customize data, and the price bar is set last.
     */
    internal fun handleData(data: PersonalizationPositionList) {
        // An empty or missing pTypeC leaves the page unchanged; the loading layout is still hidden
        // by requestData's onComplete.
        if (data.pTypeC.isNullOrEmpty()) return
        mPriceItem = data.pTypeC?.get(0)
        mMachineInfo = data.machineInfo

        // Now the right-hand tips link can be set, because the product type is known.
        initTitleBar(mMachineInfo?.machineProductType.valueOrEmpty(), mMachineInfo?.machineTitle)
        changeSizeAndView()

        //机身效果中定制类型数据（个性签名，自定义刻字这样的tag）
        val mobileList = mMachineInfo?.mobileList.orEmpty()
        // With zero or one tab the bar is hidden and tryRestoreData calls onTabChanged directly,
        // because there are no tabs to select.
        if (mobileList.size <= 1) {
            binding.tablayout.visibility = View.GONE
        } else {
            binding.tablayout.visibility = View.VISIBLE
            // Cleared first so a swipe refresh does not add duplicate tabs.
            binding.tablayout.removeAllTabs()
            mobileList.forEach {
                val tabTitle = it.tabTitle ?: ""
                // A blank server title falls back to a label chosen by whether the item's ptMode
                // is "3" (official signature).
                val finalTabTitle = tabTitle.ifEmpty {
                    if (checkOfficialSignature(it)) {
                        "官方签名"
                    } else {
                        "自定义刻字"
                    }
                }
                val tab = binding.tablayout.newTab()
                // A custom TextView is used so setTabTextBold can toggle fake bold on it.
                tab.customView = TextView(context).apply {
                    setTextColor(resources.getColor(R.color.black))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.space_14))
                    text = finalTabTitle
                }
                // Added unselected so the selection made in tryRestoreData fires onTabSelected for
                // the right tab.
                binding.tablayout.addTab(tab, false)

            }
        }
        // Only the first official-signature item feeds the grid; if there is none the grid is
        // emptied.
        val signatureItem = mobileList.firstOrNull { checkOfficialSignature(it) }
        mSignatureAdapter.refresh(signatureItem?.subList.orEmpty())

        binding.inputView.setFontList(mPriceItem?.fontList.orEmpty())

        // Must run before the defaults below, which read the tab and font that this call selects.
        tryRestoreData()//先找到系统提供的默认值

        // Font fields are left null in the defaults whenever the restored tab is the official
        // signature.
        val currentPtModeOfficialSignature = checkOfficialSignature(mCurrentItem)

        if (pageName == PropertyID.VALUE_PAGE_NAME.购物车.name) {
            // A missing cart side gets a fresh PersonalizationParams so transform still has
            // something to act on.
            selectItem = selectItem ?: PersonalizationParams()
            // pttype and ptmode fall back to "2" when no current item exists.
            selectItem = selectItem?.transform(
                materialCode,
                Personalization().apply {
                    price = mPriceItem?.price.valueOrEmpty()
                    priceID = mPriceItem?.priceName.valueOrEmpty()
                    ptcode = mPriceItem?.code.valueOrEmpty()
                    ptside = ptSide
                    pttype = mCurrentItem?.ptType ?: "2"
                    ptmode = mCurrentItem?.ptMode ?: "2"
                    fontId = if (!currentPtModeOfficialSignature) mSelectedFontFamilyItem?.fontId else null
                    fontName = if (!currentPtModeOfficialSignature) mSelectedFontFamilyItem?.fontName else null
                    ttfUrl = if (!currentPtModeOfficialSignature) mSelectedFontFamilyItem?.ttfUrl else null
                }
            )
        } else if (pageName == PropertyID.VALUE_PAGE_NAME.H5页面.name ||
            pageName == PropertyID.VALUE_PAGE_NAME.商品详情页.name) {
            // Other page names (the order detail among them) get no defaults here.
            customizeInfo = customizeInfo ?: CustomizeInfo()
            customizeInfo?.run {
                price = mPriceItem?.price.valueOrEmpty()
                priceID = mPriceItem?.priceName.valueOrEmpty() //价格中文名称
                ptcode = mPriceItem?.code.valueOrEmpty()
                ptside = ptSide
                // pttype is fixed to "2" here; ptmode is not set until submitInfo.
                pttype = "2"
                fontId = if (!currentPtModeOfficialSignature) mSelectedFontFamilyItem?.fontId else null
                fontName = if (!currentPtModeOfficialSignature) mSelectedFontFamilyItem?.fontName else null
                ttfUrl = if (!currentPtModeOfficialSignature) mSelectedFontFamilyItem?.ttfUrl else null
            }
        }
        // The cancel button is shown only for the H5 and product-detail pages.
        setBottomView()
    }

    /**
     * Validates the choice, then writes it back the way initData read it: a cart-modify request,
     * an order-modify request, or a JSON activity result. For custom text it checks, in order:
     * empty input, emoji, screened characters, a check still running, then the check result.
     */
    private fun submitInfo() {
        //获取刻字数据
        val textInput = getEditTextValue(false)
        // For the official signature the text is the selected signature's ptWord, so the emoji and
        // safety checks below are skipped.
        val currentPtModeOfficialSignature = checkOfficialSignature(mCurrentItem)

        Logger.debug(
            TAG,
            "submitInfo, mCurrentItem=$mCurrentItem, editTextValue=$textInput" +
                ", mSelectedSignatureItem=$mSelectedSignatureItem"
        )
        // An empty signature selection or an empty edit field stops here with a toast.
        if (StringUtils.isEmpty(textInput)) {
            showToast(getString(R.string.dialog_shopcart_personal_edit_empty_toast_tv))
            return
        }
        if (!currentPtModeOfficialSignature) {
            //判断编辑框是否包含emoji表情
            val strEditContent = getEditTextValue(true)
            // This runs on the text with emoji keys removed (getEditTextValue(true)), so the
            // replacement codes are not checked.
            if (StringUtils.isPersonalizationEmojiText(strEditContent)) {
                showToast(getString(R.string.dialog_shopcart_personal_edit_error_toast_tv))
                return
            }
            // Each character is tested on its own; the first match stops the loop and rejects the
            // text.
            var hasScreened = false
            for (i in 0 until (strEditContent?.length ?: 0)) {
                val letterStart = strEditContent?.get(i)?.toString()
                if (StringUtils.isPersonalizationText(letterStart)) {
                    hasScreened = true
                    break
                }
            }
            if (hasScreened) {
                showToast(getString(R.string.dialog_shopcart_personal_edit_error_toast_tv))
                return
            }

            //判断服务号校验的结果
            if (isChecking) {
                showToast(getString(R.string.dialog_shopcart_service_check_tv))
                return
            }
            // smCheckResult starts true, so typing and tapping confirm before any check has run
            // passes this gate.
            if (!smCheckResult) {
                // A network or service-side error starts a new check with isRequestSafetyCheck
                // set, so a passing result calls submitInfo again from setSMSafetyCheck.
                if (isOtherError) {
                    isRequestSafetyCheck = true
                    showEmptyLayout(android.R.color.transparent)
                    smSafetyCheck()
                    return
                }
                //服务号校验失败
                showToast(smErrorMsg ?: getString(R.string.dialog_shopcart_personal_edit_error_toast_tv))
                return
            }
        }
        // Logged only after all validation has passed.
        ClubMonitor.getMonitorInstance().eventAction(
            "clickConfirmLettering", EventType.COLLECTION, code
        )

        KeyboardHelper.hideKeyboard(context)
        // Cart path: numbers come from the mobile items' String fields via toIntOrNull, falling
        // back to 3/2 for the signature and 2/2 for custom text.
        if (pageName == PropertyID.VALUE_PAGE_NAME.购物车.name) {
            //刻字内容
            selectItem?.apply {
                ptword = textInput
                //存储选择数据
                if (currentPtModeOfficialSignature) {
                    // A non-numeric ptMode on the selected signature also falls back to 3.
                    ptmode = mSelectedSignatureItem?.ptMode?.toIntOrNull() ?: 3
                    pttype = mSelectedSignatureItem?.ptType?.toIntOrNull() ?: 2
                    pturl = mSelectedSignatureItem?.ptUrl
                    ptpicCode = mSelectedSignatureItem?.ptPicCode
                    spurl = mSelectedSignatureItem?.ptEffectUrl
                    fontId = null
                    fontName = null
                    ttfUrl = null
                } else {
                    // Custom lettering takes its fields from the current tab and the selected
                    // font, so switching tabs before confirming changes what is saved.
                    ptmode = mCurrentItem?.ptMode?.toIntOrNull() ?: 2
                    pttype = mCurrentItem?.ptType?.toIntOrNull() ?: 2
                    // Falls back to the machine-level ptUrl when the tab item has none.
                    pturl = mCurrentItem?.ptUrl ?: mMachineInfo?.ptUrl
                    ptpicCode = mCurrentItem?.ptPicCode
                    spurl = mCurrentItem?.ptEffectUrl
                    fontId = mSelectedFontFamilyItem?.fontId //字体ID
                    fontName = mSelectedFontFamilyItem?.fontName
                    ttfUrl = mSelectedFontFamilyItem?.ttfUrl
                }
            }
            // Only reachable with a missing list on this page; selectItem has already been
            // updated, but nothing is sent.
            if (personalizationParamsList == null) {
                return
            }
            // The side written back is chosen by ptSide, the same way as the side read in
            // initData.
            if (ptSide == "C") {
                personalizationParamsList?.personalizationC = selectItem
            } else {
                personalizationParamsList?.personalizationZ = selectItem
            }
            // The transparent overlay stays up until hideWaitDailog runs in either callback.
            showEmptyLayout(android.R.color.transparent)
            // The whole list is sent as JSON, so the side that was not edited goes out unchanged.
            MallModifyItemService().buildRequestParams(
                itemId, 4, personalizationParamsList?.jsonStr
            )
                .executeNetForCoroutine(
                    viewLifecycleOwner.lifecycleScope,
                    object : ActionCallbackListner<NewCartResult> {
                        // A reply that is not successful is passed to onFailure with a ClubError
                        // built from the result code and message, so both failures take one path.
                        override fun onSuccess(data: NewCartResult?, requestTag: Int) {
                            hideWaitDailog()
                            if (!(data?.isSuccess == true)) {
                                onFailure(
                                    ClubError.buildClubError(
                                        data?.resultCode.toString(),
                                        data?.resultMsg
                                    )
                                )
                            } else {
                                // Other screens listening for this action get the new cart result
                                // before this activity finishes.
                                LocalBroadcastManager.getInstance(AppContext.context())
                                    .sendBroadcast(
                                        Intent("com.lenovo.club.action.SYNC_SHOPCART").putExtra(
                                            "SHOPCART_KEY", data as Serializable
                                        )
                                    )
                                (activity as? SimpleBackActivity)?.finish()
                            }
                        }

                        // A null error only hides the overlay, with no toast.
                        override fun onFailure(error: ClubError?) {
                            hideWaitDailog()
                            error?.let {
                                showError(error, -1)
                            }
                        }
                    }
                )
        } else if (pageName == PropertyID.VALUE_PAGE_NAME.订单详情.name) {
            // Without an order code the submit returns silently, before the overlay is shown.
            if (StringUtils.isEmpty(orderCode)) {
                return
            }
            showEmptyLayout(android.R.color.transparent)
            // Each argument uses the same signature-or-custom choice as the cart path, but with
            // empty-string fallbacks for the URLs and codes, and null font fields for a signature.
            viewLifecycleOwner.launch(
                onRequest = {
                    val mallZListBean = MallService().postMallZModifyOrderInfoPersonalized(
                        orderCode,
                        itemId,
                        textInput,
                        if (currentPtModeOfficialSignature)
                            mSelectedSignatureItem?.ptMode?.toIntOrNull() ?: 3
                        else mCurrentItem?.ptMode?.toIntOrNull() ?: 2,
                        if (currentPtModeOfficialSignature)
                            mSelectedSignatureItem?.ptType?.toIntOrNull() ?: 2
                        else mCurrentItem?.ptType?.toIntOrNull() ?: 2,
                        if (currentPtModeOfficialSignature)
                            mSelectedSignatureItem?.ptUrl ?: ""
                        else mCurrentItem?.ptUrl ?: mMachineInfo?.ptUrl ?: "",
                        if (currentPtModeOfficialSignature)
                            mSelectedSignatureItem?.ptPicCode ?: ""
                        else mCurrentItem?.ptPicCode ?: "",
                        if (currentPtModeOfficialSignature)
                            mSelectedSignatureItem?.ptEffectUrl ?: ""
                        else mCurrentItem?.ptEffectUrl ?: "",
                        if (currentPtModeOfficialSignature)
                            null
                        else mSelectedFontFamilyItem?.fontId.valueOrEmpty(),
                        if (currentPtModeOfficialSignature)
                            null
                        else mSelectedFontFamilyItem?.fontName.valueOrEmpty(),
                        if (currentPtModeOfficialSignature)
                            null
                        else mSelectedFontFamilyItem?.ttfUrl.valueOrEmpty(),
                        mCurrentItem?.ptNoce.valueOrEmpty(),
                        mMachineInfo?.machineProductType.valueOrEmpty(),
                        mPriceItem?.activityPrice,
                        mPriceItem?.priceName,
                        "",
                        mCurrentItem?.ptType.valueOrEmpty()
                    )
                    if (mallZListBean == null || mallZListBean.code != ErrorCode.ERROR_CODE_OK) {
                        // A missing reply or a non-OK code is thrown so onError shows it;
                        // onComplete hides the overlay either way.
                        throw ClubParseException(
                            mallZListBean?.code?.toString(),
                            mallZListBean?.message
                        )
                    }
                    withContext(Dispatchers.Main) {
                        (activity as? SimpleBackActivity)?.let {
                            // Sends an intent with isNeedRefresh set, then finishes this screen.
                            it.startActivity(
                                Intent().apply {
                                    action = ConstantUtils.CUSTOMIZE_ACTION
                                    addCategory(ConstantUtils.CUSTOMIZE_CATEGORY)
                                    val customizeOrderDetailInfo =
                                        CustomizeOrderDetailInfo().apply {
                                            isNeedRefresh = true
                                        }
                                    putExtra(
                                        ConstantUtils.CUSTOMIZE_ORDER_INFO,
                                        customizeOrderDetailInfo
                                    )
                                }
                            )
                            // Finishes only if the host is a SimpleBackActivity.
                            it.finish()
                        }
                    }
                },
                onError = { _, error ->
                    showError(error, -1)
                },
                onComplete = {
                    hideEmptyLayout()
                }
            )
        } else {
            // Guards the caller-supplied path: without a CustomizeInfo there is nothing to return.
            if (customizeInfo == null) {
                showToast(getString(R.string.defect_data))
                return
            }
            //刻字内容
            customizeInfo?.apply {
                ptword = textInput
                //存入最新的选择数据
                if (currentPtModeOfficialSignature) {
                    // Here the fields stay Strings, so no numeric conversion is needed; the
                    // fallbacks are "3"/"2" for a signature and "2"/"2" for custom text.
                    ptmode = mSelectedSignatureItem?.ptMode ?: "3"
                    pttype = mSelectedSignatureItem?.ptType ?: "2"
                    pturl = mSelectedSignatureItem?.ptUrl
                    ptpicCode = mSelectedSignatureItem?.ptPicCode
                    spurl = mSelectedSignatureItem?.ptEffectUrl
                    fontId = null
                    fontName = null
                    ttfUrl = null
                } else {
                    // Custom lettering uses the same sources as the cart path.
                    ptmode = mCurrentItem?.ptMode ?: "2"
                    pttype = mCurrentItem?.ptType ?: "2"
                    pturl =
                        mCurrentItem?.ptUrl ?: mMachineInfo?.ptUrl
                    ptpicCode = mCurrentItem?.ptPicCode
                    spurl = mCurrentItem?.ptEffectUrl
                    fontId = mSelectedFontFamilyItem?.fontId
                    fontName = mSelectedFontFamilyItem?.fontName
                    ttfUrl = mSelectedFontFamilyItem?.ttfUrl
                }
            }
            // The caller receives this JSON under CUSTOMIZE_KEY with result code 1001, the same
            // key and code as cancel's "{}".
            val json = JsonUtil.bean2Json(customizeInfo)
            Logger.debug(TAG, "submitInfo, customizeInfo=$customizeInfo, json=$json")

            (activity as? SimpleBackActivity)?.let {
                it.setResult(
                    1001,
                    Intent().apply {
                        putExtra("CUSTOMIZE_KEY", json)
                    }
                )
                it.finish()
            }
        }
    }

    /**
     * Shows the list price and activity price from the first price item; both become empty strings
     * when absent.
     */
    private fun setBottomView() {
        if (pageName == PropertyID.VALUE_PAGE_NAME.H5页面.name
            || pageName == PropertyID.VALUE_PAGE_NAME.商品详情页.name) {
            binding.bottomView.setShowCancel(true)
        }
        // Called only after data loads; before that the bottom view keeps its initial state.
        binding.bottomView.setPrice(
            mPriceItem?.price.valueOrEmpty(),
            mPriceItem?.activityPrice.valueOrEmpty()
        )
    }

    /**
     * 储存下系统给的默认值
     * @param ptWord String?
     * @param ptMode String?
     * @param ptUrl String?
     * @param fontId String?
     */
    private fun saveOriginalData(
        ptWord: String?,
        ptMode: String?,
        ptUrl: String?,
        fontId: String?
    ) {
        // Nothing is stored when there was no earlier text, so tryRestoreData falls back to the
        // first tab, the first signature and the first font.
        if (ptWord.isNullOrEmpty()) return
        // ptMode, ptUrl and fontId are stored even if null, because they are only meaningful
        // together with the text.
        mOriginalDataMap[ORIGINAL_DATA_PT_WORD] = ptWord
        mOriginalDataMap[ORIGINAL_DATA_PT_MODE] = ptMode
        mOriginalDataMap[ORIGINAL_DATA_PT_URL] = ptUrl
        mOriginalDataMap[ORIGINAL_DATA_FONT_ID] = fontId
    }

    /**
     * 当用户没有手动选择就使用系统的
     */
    private fun tryRestoreData() {
        // Selects the tab whose ptMode equals the saved one (or tab 0), the signature with the
        // saved URL (or the first), and the font with the saved id (or the first). Saved text is
        // shown only for ptMode "2".
        Logger.debug(TAG, "tryRestoreData, mOriginalDataMap=$mOriginalDataMap")
        val ptMode = mOriginalDataMap[ORIGINAL_DATA_PT_MODE]
        val ptUrl = mOriginalDataMap[ORIGINAL_DATA_PT_URL]
        val ptWord = mOriginalDataMap[ORIGINAL_DATA_PT_WORD]
        val fontId = mOriginalDataMap[ORIGINAL_DATA_FONT_ID]
        // For example, with tabs of ptMode "2" and "3" and a saved ptMode "3", tabIndex is 1; with
        // no saved data it is 0.
        val mobileList = mMachineInfo?.mobileList.orEmpty()
        var tabIndex = mobileList.indexOfFirst { it.ptMode == ptMode }.takeIf {
            it != -1
        } ?: 0
        // Selecting a tab calls onTabChanged through the listener, so both paths set
        // mCurrentTabIndex before the signature step reads mCurrentItem.
        if (mobileList.size <= 1) onTabChanged(tabIndex)
        else binding.tablayout.getTabAt(tabIndex)?.let {
            binding.tablayout.selectTab(it)
        }

        // Runs even when the current tab is custom text, so a signature is preselected in case the
        // user switches tabs.
        val mobileItem = mobileList.firstOrNull { checkOfficialSignature(it) }
        if (mobileItem != null) {
            // The signature is matched by its original image URL, or the first one is used. The
            // background is switched only when the selected tab is the official-signature tab.
            val signatureItem =
                mobileItem.subList?.firstOrNull { it.ptUrl == ptUrl }
                    ?: mobileItem.subList?.getOrNull(0)
            // needChangePic is false on the custom-text tab, so the image of that tab is not
            // replaced by the signature image.
            if (signatureItem != null) onSignatureItemClick(
                signatureItem,
                checkOfficialSignature(mCurrentItem)
            )
        }

        // A null saved fontId only matches a font with a null id; otherwise the first font is
        // used.
        val fontFamilyItem = mPriceItem?.fontList?.find { it.fontId == fontId }
            ?: mPriceItem?.fontList?.getOrNull(0)

        // indexOf gives the position in the price item's list, which is the same list passed to
        // inputView.setFontList.
        fontFamilyItem?.let {
            val index = mPriceItem?.fontList?.indexOf(it) ?: -1
            onFontFamilyItemClick(index, it)
        }

        // Only saved custom text ("2") is put back into the input and preview; a saved signature
        // text is restored by selecting the signature.
        if (ptMode == "2" && !ptWord.isNullOrEmpty()) {
            // Spaces become non-breaking entities so Html.fromHtml does not collapse them.
            val spanned: Spanned =
                Html.fromHtml(ptWord.replace(" ", "&#160;"))
            setPreviewText(spanned, true)
        }
    }

    /**
     * Switches the page between the official-signature grid and the text input, and shows the
     * matching background image.
     */
    private fun onTabChanged(position: Int) {
        mCurrentTabIndex = position
        val currentPtModeOfficialSignature = checkOfficialSignature(mCurrentItem)

        Logger.debug(TAG, "onTabChanged position=$position, currentItem=$mCurrentItem")

        // The signature tab shows the selected signature's image, falling back to the machine
        // image when nothing is selected.
        val ptUrl = if (currentPtModeOfficialSignature) {
            mSelectedSignatureItem?.ptUrl ?: mMachineInfo?.url.valueOrEmpty()
        } else {
            mMachineInfo?.url.valueOrEmpty()
        }

        ImageLoaderUtils.displayLocalImage(
            StringUtils.getImgUrl(ptUrl), binding.ivBg, R.color.transparent
        )

        // For the signature tab all preview text views are hidden; otherwise visibility follows
        // the product type.
        if (currentPtModeOfficialSignature) {
            checkTvContentPreviewVisibility(true)
            binding.inputView.visibility = View.GONE
            binding.rvOfficialSignature.visibility = View.VISIBLE
        } else {
            checkTvContentPreviewVisibility(null)
            binding.inputView.visibility = View.VISIBLE
            binding.rvOfficialSignature.visibility = View.GONE
        }
    }

    /**
     * ptMode "3" marks the official-signature item; null items and any other mode count as custom
     * lettering.
     */
    private fun checkOfficialSignature(item: PersonalizationPositionList.MobileItem?): Boolean {
        return item?.ptMode == "3"
    }

    /**
     * Moves the selected flag from the old item to the new one and redraws the whole grid.
     * needChangePic lets tryRestoreData select a signature without changing the image when the
     * custom tab is showing.
     */
    internal fun onSignatureItemClick(
        item: PersonalizationPositionList.MobileItem,
        needChangePic: Boolean = true
    ) {
        // Compared with equals, so a second click on the same item does nothing.
        if (mSelectedSignatureItem == item) return
        mSelectedSignatureItem?.selected = false
        item.selected = true
        mSelectedSignatureItem = item
        mSignatureAdapter.notifyDataSetChanged()
        // Uses the item's ptUrl, or the machine image if that is null.
        if (needChangePic) {
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(
                    item.ptUrl ?: mMachineInfo?.url.valueOrEmpty()
                ), binding.ivBg, R.color.transparent
            )
        }
    }

    /**
     * Called from the input's font list and from tryRestoreData; moves the selected flag and
     * re-renders any existing preview in the new typeface.
     */
    fun onFontFamilyItemClick(
        position: Int,
        item: PersonalizationPositionList.CustomizeFontFamilyItem
    ) {
        // No previous font on first use, so only the new item gets a flag.
        mSelectedFontFamilyItem?.selected = false
        // The old index is kept so notifyFontListChanged can redraw both the unselected and the
        // newly selected rows.
        val oldSelectedFontFamilyItemIndex = mSelectedFontFamilyItemIndex
        item.selected = true
        mSelectedFontFamilyItem = item
        mSelectedFontFamilyItemIndex = position
        binding.inputView.notifyFontListChanged(
            oldSelectedFontFamilyItemIndex,
            mSelectedFontFamilyItemIndex
        )

        // tvContentPreview gets the same text as tvBlack and tvGray in setPreviewText, so reading
        // it covers every product type.
        val previewText = binding.tvContentPreview.text
        if (!previewText.isNullOrEmpty()) {
            setPreviewText(previewText, false)
        }
    }

    /**
     * True hides all three preview views; null or false shows them by product type: "Z" shows only
     * tvContentPreview, "C" shows tvBlack and tvGray, "T" shows only tvGray. Any other type leaves
     * visibility as it is.
     */
    private fun checkTvContentPreviewVisibility(currentPtModeOfficialSignature: Boolean?) {
        if (currentPtModeOfficialSignature == true) {
            binding.tvContentPreview.visibility = View.GONE
            binding.tvBlack.visibility = View.GONE
            binding.tvGray.visibility = View.GONE
            return
        }
        when (mMachineInfo?.machineProductType.valueOrEmpty()) {
            "Z" -> {
                binding.tvContentPreview.visibility = View.VISIBLE
                binding.tvBlack.visibility = View.GONE
                binding.tvGray.visibility = View.GONE
            }

            "C" -> {
                binding.tvContentPreview.visibility = View.GONE
                binding.tvBlack.visibility = View.VISIBLE
                binding.tvGray.visibility = View.VISIBLE
            }

            "T" -> {
                binding.tvContentPreview.visibility = View.GONE
                binding.tvBlack.visibility = View.GONE
                binding.tvGray.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns on uniform auto-size between the two dimension values, in whole pixels with a step of
     * 1 px; if that throws, the text is set to the fixed maximum size instead.
     */
    private fun checkTvContentPreviewSize(
        targetTextView: TextView,
        minSizeSpResId: Int,
        maxSizeSpResId: Int
    ) {
        try {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                targetTextView,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                targetTextView,
                resources.getDimensionPixelSize(minSizeSpResId),
                resources.getDimensionPixelSize(maxSizeSpResId),
                1, TypedValue.COMPLEX_UNIT_PX
            )
        } catch (e: Exception) {
            targetTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(maxSizeSpResId).toFloat()
            )
        }
    }

    /**
     * Only works on tabs whose custom view is a TextView; other tabs are ignored.
     */
    private fun setTabTextBold(tab: TabLayout.Tab, isBold: Boolean) {
        val textView = tab.customView as? TextView ?: return

        // Fake bold changes the paint, so invalidate is needed to redraw.
        textView.paint.isFakeBoldText = isBold
        textView.invalidate()
    }

    fun showToast(msg: String?) {
        AppContext.showToast(msg, Gravity.CENTER)

    }

    /**
     * Only turns the spinner off if it is running, so calling this after the first load is
     * harmless.
     */
    private fun stopRefresh() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    ///////////服务号校验start///////////
    private var smCheckResult = true
    /**
     * True from the start of a check until a matching reply or a failure; submitInfo refuses to
     * submit while it is set.
     */
    private var isChecking = false
    /**
     * Set for network failures and for service replies with a non-zero errorTag; submitInfo treats
     * it as a reason to check again instead of rejecting.
     */
    private var isOtherError = false
    /**
     * The service's message for a rejected text, shown by submitInfo.
     */
    private var smErrorMsg: String? = null
    /**
     * Tag of the latest check; setSMSafetyCheck drops any reply whose tag differs, so an older
     * reply cannot overwrite a newer result.
     */
    private var smRequestTag: String? = null
    /**
     * Counter behind smRequestTag; each check gets the next number as its tag.
     */
    private var requestIndex = 0

    // 点击确认的时候，校验失败就重新请求一次
    private var isRequestSafetyCheck = false

    // 是否是系统弹出输入框， true系统弹出，false点击确认
    private var isSystemHide = true

    /**
     * Sends the current text for checking. Before sending, the state is marked as "checking, not
     * passed", so submitInfo blocks until the reply arrives. The reply is handled in
     * setSMSafetyCheck, or in onFailure for network errors.
     */
    private fun smSafetyCheck() {
        // An empty input skips the check and leaves the previous result in place.
        val textInput = getEditTextValue(false)
        if (StringUtils.isEmpty(textInput)) {
            return
        }
        //预先标记为校验中且未通过
        changeSMResult(
            smCheckResult = false, isChecking = true, isOtherError = false, smErrorMsg = null
        )
        // For example, the third check gets tag "3"; a late reply tagged "2" is then ignored.
        requestIndex++
        smRequestTag = requestIndex.toString()
        // The text sent is the version with emoji keys replaced by their codes.
        SMSafetyCheckService().buildRequestParams("4", textInput, smRequestTag)
            .executeNetForCoroutine(
                viewLifecycleOwner.lifecycleScope,
                object : ActionCallbackListner<SMSafetyCheck> {
                    override fun onSuccess(data: SMSafetyCheck?, requestTag: Int) {
                        hideWaitDailog()
                        // Tag matching and result handling happen in setSMSafetyCheck.
                        data?.also { setSMSafetyCheck(it) }
                    }

                    override fun onFailure(error: ClubError?) {
                        hideWaitDailog()
                        // A network failure is recorded as another error, so the next confirm tap
                        // sends a new check instead of rejecting the text.
                        changeSMResult(
                            smCheckResult = false, isChecking = false, isOtherError = true, smErrorMsg = null
                        )
                        error?.let { showError(error, -1) }
                    }
                }
            )
    }

    /**
     * 记录下结果
     */
    private fun changeSMResult(
        smCheckResult: Boolean,
        isChecking: Boolean,
        isOtherError: Boolean,
        smErrorMsg: String?
    ) {
        // The four flags are always set together so no half-updated state is left between checks.
        this.smCheckResult = smCheckResult
        this.isChecking = isChecking
        this.isOtherError = isOtherError
        this.smErrorMsg = smErrorMsg
    }

    /**
     * 设置服务号校验的返回
     */
    private fun setSMSafetyCheck(check: SMSafetyCheck) {
        // A reply with no tag, or checked while no request tag exists, is ignored.
        if (StringUtils.isEmpty(smRequestTag) || StringUtils.isEmpty(check.tag)) return
        if (smRequestTag != check.tag) return
        // A rejection with no message gets the generic edit error text, which is stored and shown;
        // a non-zero errorTag marks it as a kind that confirm should check again.
        if (!check.isSuccess) {
            if (StringUtils.isEmpty(check.errorMsg)) {
                check.errorMsg = getString(R.string.dialog_shopcart_personal_edit_error_toast_tv)
            }
            changeSMResult(
                smCheckResult = false,
                isChecking = false,
                isOtherError = check.errorTag != 0,
                smErrorMsg = check.errorMsg
            )
            showToast(check.errorMsg)
        } else {
            // If the user cleared the input while the check was running, the pass is ignored and
            // the state stays "checking".
            if (StringUtils.isEmpty(getEditTextValue(false))) {
                return
            }
            changeSMResult(
                smCheckResult = true, isChecking = false, isOtherError = false, smErrorMsg = null
            )

            // The preview shows the service's returned value, not the raw input, with spaces kept
            // as non-breaking entities.
            val spanned = Html.fromHtml(check.value.replace(" ", "&#160;"))
            setPreviewText(spanned, false)
            // Only a check started by confirming in submitInfo goes on to submit; checks started
            // by focus loss stop here.
            if (!isRequestSafetyCheck) return
            submitInfo()
        }
    }

    /**
     * 设置预览效果
     * @param text String
     */
    private fun setPreviewText(text: CharSequence, needChangeEditText: Boolean) {
        // Each character gets the typeface of the selected font id; an empty id is passed when no
        // font is selected.
        val spannableStr =
            CustomizeKeZiFontUtil.buildMixedTypefaceText(
                text, CustomizeKeZiFontUtil.createTypefaceById(
                    mSelectedFontFamilyItem?.fontId.valueOrEmpty()
                )
            )
        binding.tvContentPreview.text = spannableStr

        // All three views get the same text; checkTvContentPreviewVisibility decides which one is
        // seen.
        binding.tvBlack.text = spannableStr
        binding.tvGray.text = spannableStr
        // Only restoring saved text writes back into the input field; font changes and check
        // results leave the typed text unchanged.
        if (needChangeEditText) {
            binding.inputView.setEtContent(text)
        }
    }

    ///////////服务号校验end///////////

    /**
     * 数据返回之后，隐藏加载框并停止刷新
     */
    private fun hideWaitDailog() {
        // Shared by every request path, so any reply removes the overlay and any pull-to-refresh
        // spinner.
        hideEmptyLayout()
        stopRefresh()
    }

    /**
     * resultCode 1 means the position data failed to load: the bottom view shows its error state,
     * and a missing message becomes the refresh-again text. Other codes only show a toast with the
     * error message.
     */
    private fun showError(error: ClubError?, resultCode: Int) {
        hideEmptyLayout()
        // 1：获取定制位置数据失败
        if (resultCode == 1) {
            // The default is written into the error object itself, so the toast below uses it.
            if (StringUtils.isEmpty(error?.errorMessage) && error != null) {
                error.errorMessage = getString(R.string.please_refresh_again)
            }
            if (isBindingActive) {
                binding.bottomView.showErrorView()
            }
        }
        showToast(error?.errorMessage)
    }

    /**
     * Registered in initView and unregistered in onDestroyView.
     */
    private val mFontDownloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.lenovo.club.action.LENOVO_FONT" -> {
                    // With no preview text there is nothing to re-render.
                    val previewText = binding.tvContentPreview.text.takeIf {
                        it.isNullOrEmpty().not()
                    } ?: return
                    // Building the text again calls createTypefaceById for the selected font once
                    // more.
                    setPreviewText(previewText, false)
                    // -1 as the old index means no previous row needs redrawing, only the selected
                    // one.
                    binding.inputView.notifyFontListChanged(
                        -1,
                        mSelectedFontFamilyItemIndex
                    )
                }
            }
        }
    }

    /**
     * Dialogs are dismissed on every configuration change. Only the caller-supplied
     * CustomizeParams path then replaces this fragment with a fresh one; cart and order pages stay
     * as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        privateCustomHingeTipsDialog?.dismiss()
        privateCustomHingeTipsDialog = null

        privateCustomTipsDialog?.dismiss()
        privateCustomTipsDialog = null

        privateCustomPadTipsDialog?.dismiss()
        privateCustomPadTipsDialog = null

        // Without valid arguments nothing is rebuilt.
        val privateCParams = getPrivateCParams() ?: return

        if (privateCParams.customizeParams == null || privateCParams.customizeParams?.customizeInfo == null) {
            return
        }

        // The current text is stored as ptword so the new fragment's saveOriginalData picks it up
        // and tryRestoreData puts it back.
        privateCParams.customizeParams?.customizeInfo?.ptword = getEditTextValue(false)

        // The new fragment gets the same arguments key that getPrivateCParams reads.
        val fragment = PrivateCustomPhoneHingeFragment().apply {
            arguments = Bundle().apply {
                putSerializable("KEY_PRIVATE_CUSTOM_C", privateCParams)
            }
        }
        // commitAllowingStateLoss lets the replacement go through even if the activity state has
        // already been saved.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "FLAG_TAG")
            .commitAllowingStateLoss()
    }

    /**
     * Returns the selected signature's ptWord on the official-signature tab; otherwise the typed
     * text, or null when empty. Emoji keys from emojiHashMap are handled two ways: isCheck true
     * removes them for validation, false replaces each with its code for submitting.
     */
    private fun getEditTextValue(isCheck: Boolean): String? {
        val currentPtModeOfficialSignature = checkOfficialSignature(mCurrentItem)
        if (currentPtModeOfficialSignature) {
            return mSelectedSignatureItem?.ptWord
        }
        // Reads the edit field inside the input view directly.
        var textInput = binding.inputView.binding.editContent.text.toString()
        if (StringUtils.isEmpty(textInput)) {
            return null
        }
        //替换“:emojikey:%5B”为原字符
        var strSubmit = textInput
        // A null map leaves the text unchanged in both versions.
        val emojiKeyArray = CustomizeResourceManager.getInstance().emojiHashMap
        if (emojiKeyArray != null) {
            for ((_key, _value) in emojiKeyArray) {
                run {
                    // The match is tested on textInput, which earlier keys may already have
                    // changed.
                    if (textInput.contains(_key)) {
                        // The check version drops the key completely, so emoji never reach the
                        // character screening in submitInfo.
                        strSubmit = strSubmit.replace(_key, "")
                        // A key whose value has no code stays in the submit version.
                        _value?.code?.let {
                            textInput = textInput.replace(_key, it)
                        }
                    }
                }
            }
        }

        // For example, with a key mapped to code X, "A" + key gives "A" for checking and "AX" for
        // submitting.
        return if (isCheck) strSubmit else textInput
    }

    /**
     * Does nothing unless the helper reports the keyboard open, so isSystemHide is only changed
     * when a close will actually follow.
     */
    private fun hideKeyboardOnClick(systemHide: Boolean) {
        if (helper?.isSoftKeyboardOpened == true) {
            isSystemHide = systemHide
            activity?.let { TDevice.hideSoftKeyboard(it.currentFocus) }
        }
    }

    /**
     * Opening needs no action; only closing is handled.
     */
    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

    }

    /**
     * Refreshes the input's error view with the current text after a system hide; when the hide
     * came from hideKeyboardOnClick(false) it does nothing.
     */
    override fun onSoftKeyboardClosed() {
        if (!isSystemHide) return
        binding.inputView.changeErrorView(binding.inputView.binding.editContent.text.toString())
    }
}
