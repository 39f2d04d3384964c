/*
 * Hosts the step where a generated or uploaded picture is placed in a crop box, approved under an
 * agreement checkbox, and then confirmed or sent back for re-creation. The host must call initView
 * first, because it stores the view model and fragment manager that nearly every other method
 * reads, then initData, which builds the re-create dialog and decides which image the crop view
 * starts with. After that the host moves the UI between states by calling showPicLoadUI,
 * showBaiduPic, showOriImage, setFixInfo or setTransferData, and each of these ends in showButton.
 * The source field and the view model's isChecked, filePath and preSelect are shared by the click
 * handlers and these state methods. Cropped or composited bitmaps leave this view as compressed
 * bytes sent to the view model as UploadPic events.
 */
package com.lenovo.club.app.page.shopcart

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.PrivateBaiduaiImgHandleLayoutBinding
import com.lenovo.club.app.page.shopcart.adapter.BaiDuPicAdapter
import com.lenovo.club.app.page.shopcart.dialog.PrivateBaiduRecreateDialog
import com.lenovo.club.app.page.shopcart.view.PrivateAModuleImageView
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateBaiAiViewModel
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateBaiduAiAction
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.mall.model.BaiduAiPicResult
import com.lenovo.club.app.service.mall.model.FrameType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.FileUtil
import com.lenovo.club.app.widget.dialog.PrivacyAgreementDialog
import java.io.ByteArrayOutputStream
import java.io.IOException
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.IOUtil

class PrivateBaiduImgHandleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    /**
     * Inflated with this view as parent and attachToParent true, so the layout's children are
     * added to this FrameLayout during construction and every binding reference is valid from then
     * on.
     */
    private val binding: PrivateBaiduaiImgHandleLayoutBinding =
        PrivateBaiduaiImgHandleLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // 协议弹窗
    private var mPrivacyAgreementDialog: PrivacyAgreementDialog? = null

    // 重新创作
    private var mReCreateDialog: PrivateBaiduRecreateDialog? = null

    /**
     * Kept so the re-create button's click handler in showButton can show its dialog; null until
     * initView runs, in which case that click only tracks the event.
     */
    private var childFragmentManager: FragmentManager? = null

    /**
     * Navigation callback set through setHandleImageAction; while null, re-create and fix-mode
     * clicks still send tracking but navigate nowhere.
     */
    private var action: HandleImageAction? = null

    /**
     * 定制来源：4 为图片生图，其余按文字生图处理
     */
    var source = 3

    /**
     * Created lazily on first use; the adapter receives this view.
     */
    private val picAdapter by lazy {
        BaiDuPicAdapter(this)
    }

    /**
     * The three button modes accepted by showButton: 1 enables confirm, 0 shows the blocking layer
     * and a toast on click, 2 is fix mode, which hides the re-create button and turns confirm into
     * re-create.
     */
    private val TYPE_ENABLE_TRUE = 1
    private var TYPE_ENABLE_FALSE = 0
    private val TYPE_FIX = 2

    /**
     * Assigned in initView; showPicLoadUI, showOriImage, setCheckBoxSelected, setFixInfo and
     * setTransferData force-unwrap it or its fields with !!, so calling them before initView
     * throws NullPointerException.
     */
    var mViewModel: PrivateBaiAiViewModel? = null

    /**
     * Stores the view model and fragment manager, creates the agreement dialog, sets up the
     * picture list and both agreement click targets, and ends in the disabled button state.
     */
    fun initView(mViewModel: PrivateBaiAiViewModel, activity: Activity, childFragmentManager: FragmentManager) {
        this.mViewModel = mViewModel
        this.childFragmentManager = childFragmentManager
        mPrivacyAgreementDialog = PrivacyAgreementDialog()
        // Accepting the dialog marks both the checkbox view and the view model flag, so later
        // checkbox taps toggle directly instead of reopening the dialog.
        mPrivacyAgreementDialog?.setOnConfirmListener(object : PrivacyAgreementDialog.Confirm {
            override fun onConfirm() {
                // The selected background is set again here because checkAgrument may have swapped
                // in the error drawable.
                val v = binding.baiduAiAgreementCb
                v.background = v.context.resources.getDrawable(R.drawable.checkbox_private_a_selector)
                v.isSelected = true
                mViewModel.isChecked = true
            }
        })

        binding.baiduAiPicRv.apply {
            // A span count of 1 makes the grid lay out one item per row, like a vertical list.
            layoutManager = GridLayoutManager(this.context, 1)
            adapter = picAdapter
            // This decoration overrides nothing, so it adds no offsets and draws nothing.
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        binding.baiduAiAgreementCb.apply {
            // Each tap restores the normal background, clearing any error look left by a failed
            // checkAgrument.
            this.background = this.context.resources.getDrawable(R.drawable.checkbox_private_a_selector)
            this.setOnClickListener {
                this.background = this.context.resources.getDrawable(R.drawable.checkbox_private_a_selector)
                // Source 4 reports the image-to-image events; every other source reports the
                // text-to-image events.
                if (source == 4) {
                    ClubMonitor.getMonitorInstance().eventAction(
                        "clickPrivateImageCheckAgreement", EventType.Click, true
                    )
                    val eventMap = HashMap<String, String>()
                    eventMap["page_position"] = "私定"
                    eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                    eventMap["element_title"] = "同意私定条款"
                    ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
                } else {
                    ClubMonitor.getMonitorInstance().eventAction("clickCheckAgreement", EventType.Click, true)
                    val eventMap = HashMap<String, String>()
                    eventMap["page_position"] = "私定"
                    eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name
                    eventMap["element_title"] = "点击勾选协议"
                    ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
                }

                // Once the agreement is accepted, a tap only flips isSelected, which checkAgrument
                // reads, so unticking blocks confirm again; before acceptance the tap opens the
                // dialog and leaves the box unticked.
                if (mViewModel.isChecked) {
                    this.isSelected = !(it.isSelected)
                } else {
                    mPrivacyAgreementDialog?.apply {
                        // The isAdded check stops a second show of the same dialog fragment while
                        // it is already attached.
                        if (!this.isAdded) {
                            this.show(childFragmentManager, "baiduaiagreement")
                        }
                    }
                }
            }
        }

        // Tapping the agreement text always opens the dialog, whether or not the box is already
        // ticked.
        binding.baiduAiAgreementText.setOnClickListener {
            if (source == 4) {
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickPrivateImageViewAgreement", EventType.Click, true
                )
                val eventMap = HashMap<String, String>()
                eventMap["page_position"] = "私定"
                eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                eventMap["element_title"] = "查看私定条款"
                ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
            } else {
                ClubMonitor.getMonitorInstance().eventAction("clickViewAgreement", EventType.Click, true)
                val eventMap = HashMap<String, String>()
                eventMap["page_position"] = "私定"
                eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name
                eventMap["element_title"] = "点击查看协议"
                ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
            }

            mPrivacyAgreementDialog?.apply {
                if (!this.isAdded) {
                    this.show(childFragmentManager, "baiduaiagreement")
                }
            }
        }
        // The view starts disabled: the confirm layer is visible and confirm clicks only show the
        // no-image toast.
        showButton(TYPE_ENABLE_FALSE)
    }

    /**
     * Builds the re-create dialog, wires the crop view callbacks, then picks the crop box's
     * initial image from the view model's params; it reads mViewModel, so initView must run first.
     */
    fun initData() {
        mReCreateDialog = PrivateBaiduRecreateDialog().apply {
            // A missing params object or entry gives the dialog an entry of 0.
            setEntry(mViewModel?.privateAParams?.entry ?: 0)

            setOnRecreateListener(object : PrivateBaiduRecreateDialog.OnRecreateListener {
                override fun onRecreate() {
                    ClubMonitor.getMonitorInstance().eventAction("clickAiRecreateRecreate", EventType.Click, true)
                    val eventMap = HashMap<String, String>()
                    eventMap["page_position"] = "私定"
                    eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定重新创作弹窗.name
                    eventMap["element_title"] = "点击重新创作"
                    ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
                    // The dialog is dismissed before navigating back, and the direction follows
                    // source: 4 returns to image-to-image, anything else to text-to-image.
                    mReCreateDialog?.dismiss()
                    if (source == 4) {
                        action?.backToImageImage()
                    } else {
                        action?.backToTextImage()
                    }
                }
            })
        }

        binding.baiduAiCropImg.apply {
            this.setSource(-1)
            this.setOnCustomAImageListener(object : PrivateAModuleImageView.OnCustomAImageListener {
                // Upload, load-failure and touch-adjust events from the crop view are ignored in
                // this screen.
                override fun onClickToUpload() {

                }

                override fun loadASidePicFailed() {

                }

                override fun onTouchToAdjust() {


                }

                // Compresses the cropped bitmap, lowering quality until it fits. For example, at
                // quality 100 with output over MAX_FILE_SIZE, it retries at 95, 90 and so on down
                // to 0, at most 21 compressions, and still uploads whatever the last attempt
                // produced.
                override fun uploadPic(bitmap: Bitmap?) {
                    bitmap ?: return
                    //bitmap转byte
                    val outputStream = ByteArrayOutputStream()
                    try {
                        var option = 100
                        // format and MAX_FILE_SIZE are force-unwrapped, so a null view model
                        // throws here before any upload.
                        bitmap.compress(mViewModel?.format!!, option, outputStream)
                        while (outputStream.size() > mViewModel?.MAX_FILE_SIZE!! && option > 0) {
                            // reset empties the buffer so each retry measures only its own output,
                            // not the accumulated attempts.
                            outputStream.reset()
                            option -= 5
                            bitmap.compress(mViewModel?.format!!, option, outputStream)
                        }
                        outputStream.flush()
                        // Closing a ByteArrayOutputStream has no effect, so toByteArray below
                        // still returns the bytes, and the second close in finally is harmless.
                        outputStream.close()
                        mViewModel?.apply {
                            // The upload name is a crop prefix plus the name taken from filePath,
                            // sent with the "cut" kind and this view's current source.
                            val fileName = "private_crop_" + FileUtil.getFileName(this.filePath)
                            this.dispatchEventIn(
                                PrivateBaiduAiAction.UploadPic(
                                    fileName, "cut", this@PrivateBaiduImgHandleView.source, outputStream.toByteArray()
                                )
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        IOUtil.closeStream(outputStream)
                    }
                }

                // Same compression loop as uploadPic, but first stores the composite position in
                // lastX and lastY and uploads with the "composite" kind and its own file prefix.
                override fun uploadHeCheng(bitmap: Bitmap?, x: Float, y: Float) {
                    bitmap ?: return
                    mViewModel?.apply {
                        // The position is saved before compressing, so it is kept even if
                        // compression throws.
                        this.lastX = x
                        this.lastY = y
                    }
                    val outputStream = ByteArrayOutputStream()
                    //bitmap转byte
                    try {
                        var option = 100
                        bitmap.compress(mViewModel?.format!!, option, outputStream)
                        while (outputStream.size() > mViewModel?.MAX_FILE_SIZE!! && option > 0) {
                            outputStream.reset()
                            option -= 5
                            bitmap.compress(mViewModel?.format!!, option, outputStream)
                        }
                        outputStream.flush()
                        outputStream.close()
                        mViewModel?.apply {
                            val fileName = "private_hecheng_" + FileUtil.getFileName(this.filePath)
                            this.dispatchEventIn(
                                PrivateBaiduAiAction.UploadPic(
                                    fileName, "composite", this@PrivateBaiduImgHandleView.source, outputStream.toByteArray()
                                )
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        IOUtil.closeStream(outputStream)
                    }
                }

            })
        }
        // Without a machine picture set that has a non-empty aPic, the crop box gets no data at
        // all and stays empty.
        if (mViewModel?.positionList == null || mViewModel?.positionList?.machinePics == null || TextUtils.isEmpty(
                mViewModel?.positionList?.machinePics?.aPic
            )
        ) {
            return
        }

        // For any customize value other than 3 or 4, the box shows the frame positions with no
        // user image.
        if (!(mViewModel?.privateAParams?.customize == 3 || mViewModel?.privateAParams?.customize == 4)) {
            binding.baiduAiCropImg.setBoxData(mViewModel?.positionList, null)
            return
        }
        //清空当前文件Path
        mViewModel?.filePath = ""
        val imgUrl = mViewModel?.privateAParams?.imgUrl
        if (TextUtils.isEmpty(imgUrl)) {
            binding.baiduAiCropImg.setBoxData(mViewModel?.positionList, null)
        } else {
            // Entry 3 restores from oriUrl; if it matches the URL stored under "KEY_LAST",
            // setBoxData gets a third argument of true, otherwise the three stored keys are
            // removed so an old position is not applied to a different image.
            if (mViewModel?.privateAParams?.entry == 3) {
                mViewModel?.filePath = mViewModel?.oriUrl
                if (!TextUtils.isEmpty(mViewModel?.oriUrl)) {
                    //判断缓存加载
                    if (mViewModel?.oriUrl == AppContext.get("KEY_LAST", "")) {
                        binding.baiduAiCropImg.setBoxData(mViewModel?.positionList, mViewModel?.oriUrl, true)
                    } else {
                        //清除缓存
                        AppContext.remove("KEY_LAST")
                        AppContext.remove("KEY_LAST_X")
                        AppContext.remove("KEY_LAST_Y")
                        binding.baiduAiCropImg.setBoxData(mViewModel?.positionList, mViewModel?.oriUrl)
                    }
                } else {
                    // With an empty oriUrl, filePath is empty too and the box receives that empty
                    // value as its image.
                    binding.baiduAiCropImg.setBoxData(mViewModel?.positionList, mViewModel?.oriUrl)
                }
            } else {
                // Every other entry uses imgUrl directly, both as the file path for later uploads
                // and as the crop box image.
                mViewModel?.filePath = mViewModel?.privateAParams?.imgUrl
                binding.baiduAiCropImg.setBoxData(mViewModel?.positionList, mViewModel?.privateAParams?.imgUrl)

            }
        }
    }

    /**
     * Resets both buttons' label, visibility, background and listeners on every call; the
     * listeners capture type, so clicks follow the last call. For example, showButton(TYPE_FIX)
     * hides re-create, labels confirm as re-create, and a click navigates back without the dialog.
     */
    fun showButton(type: Int) {
        //如果是修改 更换下按钮的样式
        binding.baiduAiRecreate.apply {
            this.visibility = if (type == TYPE_FIX) View.GONE else View.VISIBLE
            this.text =
                if (source == 4) this.resources.getString(R.string.ai_baidu_back_tv) else this.resources.getString(R.string.ai_baidu_recreate_tv)
            this.setOnClickListener {
                if (source == 4) {
                    ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageBack", EventType.Click, true)
                    val eventMap = HashMap<String, String>()
                    eventMap["page_position"] = "私定"
                    eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                    eventMap["element_title"] = "返回"
                    ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
                } else {
                    ClubMonitor.getMonitorInstance().eventAction("clickAiReCreate", EventType.Click, true)
                    val eventMap = HashMap<String, String>()
                    eventMap["page_position"] = "私定"
                    eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name
                    eventMap["element_title"] = "点击重新创作"
                    ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
                }
                // The dialog shows only if initData created it and a fragment manager was stored,
                // and it uses the same tag as the agreement dialog.
                mReCreateDialog?.apply {
                    if (!this.isAdded) {
                        this@PrivateBaiduImgHandleView.childFragmentManager?.apply { this@PrivateBaiduImgHandleView.mReCreateDialog?.show(this, "baiduaiagreement") }
                    }
                }
            }
        }
        binding.baiduAiConfirm.apply {
            this.text = if (type == TYPE_FIX) this.resources.getString(R.string.ai_baidu_recreate_tv) else this.resources.getString(
                R.string.ai_baidu_confirm_paint
            )
            // The six-colour gradient border and translucent fill are rebuilt on every call, even
            // when only the mode changed.
            this.background = GradientBorderBuilder()
                .setBorderColors(
                    intArrayOf(
                        ContextCompat.getColor(this.context, R.color.dcf941),
                        ContextCompat.getColor(this.context, R.color.color_FF5F5F),
                        ContextCompat.getColor(this.context, R.color.ffdca1),
                        ContextCompat.getColor(this.context, R.color.c88ffb4),
                        ContextCompat.getColor(this.context, R.color.c5dedff),
                        ContextCompat.getColor(this.context, R.color.c32b5ff)
                    )
                )
                .setBorderWidth(this.resources.getDimension(R.dimen.space_2))
                .setBgColor(ContextCompat.getColor(this.context, R.color.fbfeff90))
                .setRadius(this.resources.getDimension(R.dimen.space_30))
                .build()
            this.setOnClickListener {
                // Fix mode sends tracking and navigates back by source directly, skipping the
                // re-create dialog.
                if (type == TYPE_FIX) {
                    ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageRecreate", EventType.Click, true)
                    val eventMap = HashMap<String, String>()
                    eventMap["page_position"] = "私定"
                    eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                    eventMap["element_title"] = "订单驳回 重新创作"
                    ShenCeHelper.track("app_ItemAssemblyClick", eventMap)

                    if (source == 4) {
                        action?.backToImageImage()
                    } else {
                        action?.backToTextImage()
                    }
                } else if (type == TYPE_ENABLE_TRUE) {
                    // In enabled mode the agreement box must be ticked; the click then sends
                    // tracking and asks the crop view to clip with the current entry, which leads
                    // back to uploadPic or uploadHeCheng.
                    if (checkAgrument()) {
                        if (source == 4) {
                            ClubMonitor.getMonitorInstance().eventAction(
                                "clickPrivateImageConfirm", EventType.Click, true
                            )
                            val eventMap = HashMap<String, String>()
                            eventMap["page_position"] = "私定"
                            eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                            eventMap["element_title"] = "确认喷绘"
                            ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
                        } else {
                            // The text-to-image path also reports the item code, both to the
                            // monitor and as element_describe.
                            ClubMonitor.getMonitorInstance().eventAction(
                                "collectAiConfirm",
                                EventType.COLLECTION,
                                mViewModel?.privateAParams?.itemCode,
                                true
                            )
                            val eventMap = HashMap<String, String?>()
                            eventMap["page_position"] = "私定"
                            eventMap["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name
                            eventMap["element_title"] = "点击确认喷绘"
                            eventMap["element_describe"] = mViewModel?.privateAParams?.itemCode
                            ShenCeHelper.track("app_ItemAssemblyClick", eventMap)
                        }
                        // If params or entry is null, nothing is clipped and the click ends after
                        // tracking.
                        mViewModel?.privateAParams?.entry?.let {
                            binding.baiduAiCropImg.clipPic(it)
                        }
                    }
                } else {
                    // Disabled mode only tells the user there is no image yet.
                    AppContext.showToast(
                        this, this.context.resources.getString(R.string.private_baidu_no_img_tips), Gravity.CENTER
                    )
                }
            }
        }

        // The layer covering confirm is shown only in the disabled mode.
        binding.baiduAiConfirmLayer.visibility = if (type == TYPE_ENABLE_FALSE) View.VISIBLE else View.GONE
    }

    /**
     * The handle and fix layouts are mutually exclusive; this method and showFixUI each show one
     * and hide the other.
     */
    fun showHandleImgUI() {
        binding.handleImgDetailLayout.visibility = View.VISIBLE
        binding.fixImgDetailLayout.visibility = View.GONE
    }

    fun showFixUI() {
        binding.handleImgDetailLayout.visibility = View.GONE
        binding.fixImgDetailLayout.visibility = View.VISIBLE
    }

    /**
     * Resets to the loading state: takes source from the view model, clears list selection and
     * data, removes the crop original and disables confirm. Source 4 caps the list at index 1,
     * others at 4.
     */
    fun showPicLoadUI() {
        source = mViewModel?.source!!
        picAdapter.setSelectPos(-1)
        if (mViewModel?.source == 4) {
            picAdapter.setMaxIndex(1)
        } else {
            picAdapter.setMaxIndex(4)
        }
        picAdapter.clear()
        binding.baiduAiCropImg.setOriImg(null)
        showButton(TYPE_ENABLE_FALSE)
    }

    //展示百度AI图片
    fun showBaiduPic(data: BaiduAiPicResult, source: Int) {
        // Shows results unselected; when the first result has a non-empty url, it is pre-selected
        // as index 0 and the view model is asked to check and upload it, and confirm is enabled
        // even if the list is empty.
        this.source = source
        picAdapter.setSelectPos(-1)
        picAdapter.setData(data.data)
        val picInfo = data.data?.getOrNull(0)
        if (picInfo != null && !TextUtils.isEmpty(picInfo.url)) {
            //处理展示
            mViewModel?.preSelect = 0
            mViewModel?.dispatchEventIn(PrivateBaiduAiAction.CheckAndUpOriPic(context, picInfo.url))
        }
        showButton(TYPE_ENABLE_TRUE)
    }

    /**
     * Called once the original file is ready: loads filePath into the crop view, selects preSelect
     * in the list and copies it into cacheData.checkedIndex, then fully refreshes the adapter.
     */
    fun showOriImage() {
        binding.baiduAiCropImg.setOriImg(mViewModel?.filePath)
        showButton(TYPE_ENABLE_TRUE)
        picAdapter.setSelectPos(mViewModel?.preSelect!!)
        mViewModel?.cacheData?.checkedIndex = mViewModel?.preSelect!!
        picAdapter.notifyDataSetChanged()
    }

    fun setCheckBoxSelected() {
        // Copies the view model's accepted flag onto the checkbox, the state checkAgrument relies
        // on.
        binding.baiduAiAgreementCb.isSelected = mViewModel!!.isChecked
    }

    /**
     * Enters fix mode from cached params: source comes from customize, the cached brief is shown,
     * and the frame label uses the type text for 3 and the style text for any other value.
     */
    fun setFixInfo() {
        source = mViewModel?.privateAParams?.customize!!
        binding.fixPromptTv.text = mViewModel?.privateAParams?.cache?.typeBrief
        showButton(TYPE_FIX)
        binding.baiduAiFrameType.text =
            if (source == 3) resources.getString(R.string.ai_baidu_type_tv) else resources.getString(
                R.string.ai_baidu_style_tv
            )
    }

    /**
     * Restores a saved session: sets source on both this view and the view model, the list cap (1
     * for source 4, else 4), the saved selection and data, then enables confirm; cache,
     * checkedIndex and data must be non-null.
     */
    fun setTransferData() {
        source = mViewModel?.privateAParams?.customize!!
        mViewModel?.source = mViewModel?.privateAParams?.customize!!
        if (mViewModel?.privateAParams?.customize == 4) {
            picAdapter.setMaxIndex(1)
        } else {
            picAdapter.setMaxIndex(4)
        }
        picAdapter.setSelectPos(mViewModel?.privateAParams?.cache?.checkedIndex!!)
        picAdapter.setData(mViewModel?.privateAParams?.cache?.data!!)
        showButton(TYPE_ENABLE_TRUE)
    }

    /**
     * Checks the checkbox view's isSelected, not the view model flag; on failure it shows a toast
     * and the error background, which the next checkbox tap replaces.
     */
    private fun checkAgrument(): Boolean {
        return if (binding.baiduAiAgreementCb.isSelected) {
            true
        } else {
            AppContext.showToast(this, resources.getString(R.string.private_a_module_agreement_toast), Gravity.CENTER)
            binding.baiduAiAgreementCb.apply {
                this.background = this.context.resources.getDrawable(R.drawable.private_a_agreement_error)
            }
            false
        }
    }

    /**
     * Navigation back from this step: backToImageImage is used when source is 4, backToTextImage
     * for every other source.
     */
    interface HandleImageAction {
        //文字生图
        fun backToTextImage()

        //图片生图
        fun backToImageImage()
    }

    /**
     * Without this call, action stays null and every back navigation in this view is skipped.
     */
    fun setHandleImageAction(action: HandleImageAction) {
        this.action = action
    }

    /**
     * Updates the frame name only when tag equals source as text, e.g. tag "4" with source 4. The
     * index comes from baiduImageFrameTypeIndex for source 4, else mFrameTypeIndex; the first
     * frame whose code equals it wins, and with no match or a null index the text becomes empty.
     */
    fun inject(frameType: List<FrameType>, tag: String) {
        if (this.source.toString() == tag) {
            var curFrameName = ""
            for (it in frameType) {
                if (it == null) {
                    continue
                }
                // 图片生图与文字生图各自使用不同的选中框型
                val index = if (source == 4) mViewModel?.baiduImageFrameTypeIndex else mViewModel?.mFrameTypeIndex
                if (index != null && it.code == index) {
                    curFrameName = it.name
                    break
                }
            }
            binding.fixPromptType.text = curFrameName
        }
    }
}
