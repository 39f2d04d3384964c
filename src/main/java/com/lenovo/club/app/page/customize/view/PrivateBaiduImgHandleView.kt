/*
 * Runs the AI picture step of the private customization page: a one-column list of generated
 * pictures, a preview box that places a picture on the product frame, an agreement checkbox and
 * two action buttons. The host must call initView first, since it stores the view model and
 * fragment manager that later clicks use, then initData to wire the recreate dialog and preview
 * callbacks and to load the frame. Tapping a list item or receiving results through showBaiduPic
 * records preSelect and dispatches CheckAndUpOriPic to the view model, and showOriImage then shows
 * filePath and copies preSelect into the selection. The preview's upload callbacks compress
 * bitmaps and dispatch UploadPic. The source field, the view model's isChecked flag and the mode
 * last passed to showButton decide which labels, tracking names and handlers are active.
 */
package com.lenovo.club.app.page.customize.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.PrivateBaiduaiImgHandleLayoutBinding
import com.lenovo.club.app.page.customize.adapter.BaiDuPicAdapter
import com.lenovo.club.app.page.customize.vm.PrivateBaiAiViewModel
import com.lenovo.club.app.page.customize.vm.PrivateBaiduAiAction
import com.lenovo.club.app.page.shopcart.dialog.PrivateBaiduRecreateDialog
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.customize.model.BaiduAiPicResult
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.FileUtil
import java.io.ByteArrayOutputStream
import java.io.IOException
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.IOUtil

class PrivateBaiduImgHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttrs) {
    /**
     * Passing this as the parent attaches the inflated views to this layout, and the binding is
     * the handle used to reach each of them.
     */
    private val binding = PrivateBaiduaiImgHandleLayoutBinding.inflate(
        LayoutInflater
            .from(getContext()), this
    )
    /**
     * Assigned in initView; showPicLoadUI, showOriImage, setCheckBoxSelected, setFixInfo and
     * setTransferData dereference it with !!, so they need initView to have run.
     */
    var mViewModel: PrivateBaiAiViewModel? = null
    /**
     * Starts at 3 and is overwritten by showPicLoadUI, showBaiduPic, setFixInfo and
     * setTransferData; a value of 4 selects the image-based labels, tracking names and back
     * action, while any other value selects the text-based ones.
     */
    var source = 3
    /**
     * Built on first access, which is the adapter assignment in initView; the click callback
     * receives the tapped item and its index.
     */
    private val picAdapter by lazy {
        BaiDuPicAdapter(ArrayList()) { picInfo, position ->
            // A picked result is downloaded and preselected the same way showBaiduPic does for
            // the first one.
            if (!TextUtils.isEmpty(picInfo.url)) {
                // showOriImage later copies preSelect into the adapter's selectPos and the cache's
                // checkedIndex, so the highlight moves only when that method runs.
                mViewModel?.preSelect = position
                mViewModel?.dispatchEventIn(PrivateBaiduAiAction.CheckAndUpOriPic(context, picInfo.url))
            }
        }
    }
    /**
     * Created in initView and shared by the checkbox tap and the agreement text tap.
     */
    private var mPrivacyAgreementDialog: PrivacyAgreementDialog? = null
    /**
     * Created in initData; showButton's recreate button only shows it, so it does nothing before
     * initData.
     */
    private var mReCreateDialog: PrivateBaiduRecreateDialog? = null
    /**
     * Host callbacks for leaving this step; until setHandleImageAction is called, both recreate
     * paths return without navigating.
     */
    private var action: HandleImageAction? = null
    /**
     * Kept for showButton's recreate click, which shows nothing while this is null.
     */
    private var childFragmentManager: FragmentManager? = null
    /**
     * Wires the agreement dialog, checkbox, agreement link and list, then starts in the disabled
     * button mode; it must run before initData and any click.
     */
    fun initView(
        mViewModel: PrivateBaiAiViewModel,
        activity: Activity,
        childFragmentManager: FragmentManager
    ) {
        this.mViewModel = mViewModel
        this.childFragmentManager = childFragmentManager
        mPrivacyAgreementDialog = PrivacyAgreementDialog()
        // This confirm is the only place that turns isChecked on, so the first acceptance always
        // goes through the dialog.
        mPrivacyAgreementDialog?.setOnConfirmListener(object : PrivacyAgreementDialog.Confirm {
            override fun onConfirm() {
                binding.baiduAiAgreementCb.background =
                    ResourcesCompat.getDrawable(
                        binding.baiduAiAgreementCb.resources,
                        R.drawable.checkbox_private_a_selector,
                        null
                    )
                binding.baiduAiAgreementCb.isSelected = true
                // This is the initView parameter, not the field; once true, later checkbox taps
                // toggle the box directly instead of reopening the dialog.
                mViewModel.isChecked = true
            }
        })
        // A span count of 1 makes the grid a single column.
        binding.baiduAiPicRv.layoutManager =
            GridLayoutManager(binding.baiduAiPicRv.context, 1)
        binding.baiduAiPicRv.adapter = picAdapter
        binding.baiduAiPicRv.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // The tap target is the frame around the checkbox, not the checkbox itself.
        binding.flBaiduAiAgreementCb.setOnClickListener {
            // Resetting the background removes the error drawable that checkArgument may have put
            // on the box.
            binding.baiduAiAgreementCb.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.checkbox_private_a_selector,
                    null
                )
            // Source 4 reports the 图生图 assembly, every other source the 文生图 one, with matching
            // event names.
            if (source == 4) {
                ClubMonitor.getMonitorInstance()
                    .eventAction("clickPrivateImageCheckAgreement", EventType.Click, true)
                val map = HashMap<String, String?>()
                map["page_position"] = "私定"
                map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                map["element_title"] = "同意私定条款"
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            } else {
                ClubMonitor.getMonitorInstance()
                    .eventAction("clickCheckAgreement", EventType.Click, true)
                val map = HashMap<String, String?>()
                map["page_position"] = "私定"
                map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name
                map["element_title"] = "点击勾选协议"
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            }
            // After acceptance the tap only flips isSelected, which is what checkArgument reads;
            // isChecked stays true even when the box is unticked.
            if (mViewModel.isChecked) {
                binding.baiduAiAgreementCb.isSelected = !binding.baiduAiAgreementCb.isSelected
            } else {
                mPrivacyAgreementDialog?.let {
                    // The isAdded guard keeps a fast second tap from showing the same fragment
                    // while it is still attached.
                    if (!it.isAdded) {
                        it.show(childFragmentManager, "baiduaiagreement")
                    }
                }
            }
        }
        // Sets the normal drawable up front so the box looks the same as after a reset.
        binding.baiduAiAgreementCb.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.checkbox_private_a_selector,
                null
            )
        // Unlike the checkbox, the text opens the agreement dialog whether or not it was already
        // accepted.
        binding.baiduAiAgreementText.setOnClickListener {
            if (source == 4) {
                ClubMonitor.getMonitorInstance()
                    .eventAction("clickPrivateImageViewAgreement", EventType.Click, true)
                val map = HashMap<String, String?>()
                map["page_position"] = "私定"
                map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                map["element_title"] = "查看私定条款"
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            } else {
                ClubMonitor.getMonitorInstance()
                    .eventAction("clickViewAgreement", EventType.Click, true)
                val map = HashMap<String, String?>()
                map["page_position"] = "私定"
                map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name
                map["element_title"] = "点击查看协议"
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            }
            mPrivacyAgreementDialog?.let {
                if (!it.isAdded) {
                    it.show(childFragmentManager, "baiduaiagreement")
                }
            }
        }
        // The confirm overlay stays visible until pictures arrive or cached ones are restored.
        showButton(TYPE_ENABLE_FALSE)
    }

    /**
     * Builds the recreate dialog, hooks the preview's upload callbacks and loads the frame and
     * starting picture from the view model; it reads mViewModel null-safely, so initView must come
     * first for it to have any effect.
     */
    fun initData() {
        mReCreateDialog = PrivateBaiduRecreateDialog()
        // A missing privateAParams falls back to entry 0.
        mReCreateDialog?.setEntry(mViewModel?.privateAParams?.entry ?: 0)
        mReCreateDialog?.setOnRecreateListener(object :
            PrivateBaiduRecreateDialog.OnRecreateListener {
            // Recreate tracks the click, closes the dialog and goes back through the host,
            // choosing the image or text path by source.
            override fun onRecreate() {
                ClubMonitor.getMonitorInstance()
                    .eventAction("clickAiRecreateRecreate", EventType.Click, true)
                val map = HashMap<String, String?>()
                map["page_position"] = "私定"
                map["assembly_name"] =
                    PropertyID.VALUE_ASSEMBLY_NAME.私定重新创作弹窗.name
                map["element_title"] = "点击重新创作"
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                mReCreateDialog?.dismiss()
                if (source == 4) {
                    action?.backToImageImage()
                } else {
                    action?.backToTextImage()
                }
            }
        })
        // Only the two upload callbacks act; touch, upload-click and base-picture failure are
        // ignored here.
        binding.baiduAiCropImg.setOnPreviewActionListener(
            object : PrivateAPreviewLayout.OnPreviewActionListener {
                override fun onTouchToAdjust() {
                }

                override fun onClickToUpload() {
                }

                override fun loadBasePicFailed(machineProductType: String) {
                }

                //预览/底图上传调整
                override fun uploadPic(bitmap: Bitmap?) {
                    // A null bitmap sends nothing.
                    bitmap?.let {
                        var os: ByteArrayOutputStream? = null
                        try {
                            os = ByteArrayOutputStream()
                            // Quality 100 with the format held by the view model.
                            bitmap.compress(
                                mViewModel?.format!!,
                                100,
                                os
                            )
                            os.flush()
                            // Closing a ByteArrayOutputStream keeps its buffer, so toByteArray
                            // below still returns the compressed bytes.
                            os.close()
                            // The upload name is "private_crop_" plus FileUtil.getFileName of
                            // filePath, sent with type "cut" and the current source.
                            mViewModel?.dispatchEventIn(
                                PrivateBaiduAiAction.UploadPic(
                                    "private_crop_${
                                        FileUtil.getFileName(
                                            mViewModel?.filePath
                                        )
                                    }", "cut", source, os.toByteArray()
                                )
                            )
                        } catch (e: IOException) {
                            // On an IOException nothing is dispatched and the user gets no
                            // message.
                            e.printStackTrace()
                        } finally {
                            IOUtil.closeStream(os)
                        }
                    }
                }

                //合成预览上传调整
                override fun uploadHeCheng(bitmap: Bitmap?, x: Float, y: Float) {
                    bitmap?.let {
                        // The offsets are stored on the view model before compressing, so they are
                        // kept even if the upload below is skipped by an IOException.
                        mViewModel?.lastX = x
                        mViewModel?.lastY = y
                        var os: ByteArrayOutputStream? = null
                        try {
                            os = ByteArrayOutputStream()
                            bitmap.compress(
                                mViewModel?.format!!,
                                100,
                                os
                            )
                            os!!.flush()
                            os!!.close()
                            // Same upload as uploadPic, but named "private_hecheng_" plus the file
                            // name and typed "composite".
                            mViewModel?.dispatchEventIn(
                                PrivateBaiduAiAction.UploadPic(
                                    "private_hecheng_${
                                        FileUtil.getFileName(
                                            mViewModel?.filePath
                                        )
                                    }", "composite", source, os!!.toByteArray()
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            IOUtil.closeStream(os)
                        }
                    }
                }
            })
        //贴纸框数据加载
        if (mViewModel?.positionList?.machinePics != null
            && (!TextUtils.isEmpty(mViewModel?.positionList?.machinePics?.aPic)
                    || !TextUtils.isEmpty(mViewModel?.positionList?.machinePics?.desktopPrint))
        ) {
            // Reached only when machinePics exists and has aPic or desktopPrint set; otherwise no
            // frame data is loaded at all. Customize 3 or 4 may carry a picture in; any other
            // value gets an empty frame.
            if (mutableListOf(3, 4).contains(mViewModel?.privateAParams?.customize)) {
                //再次进入 1.填充传来的图片，保留上次的缩放和位移 2以entry == 3 判断是不是底图 非底图时要重置
                mViewModel?.filePath = ""
                if (TextUtils.isEmpty(mViewModel?.privateAParams?.imgUrl)) { //没有传过来图片
                    binding.baiduAiCropImg.setBoxData(
                        mViewModel?.positionList, null, isBaidu = true
                    )
                } else {
                    //底图需要显示上次调整后的缩放度和图片在预览中的位置
                    if (mViewModel?.privateAParams?.entry == 3) {
                        // For entry 3 the picture shown and uploaded is oriUrl, not imgUrl.
                        mViewModel?.filePath = mViewModel?.oriUrl
                        //校验是不是底图
                        if (!TextUtils.isEmpty(mViewModel?.oriUrl)) {
                            // The last adjustment is reused only if oriUrl matches the URL saved
                            // under KEY_LAST; for example oriUrl "u" with KEY_LAST "u" takes the
                            // branch with the two extra true arguments, while KEY_LAST "v" takes
                            // the else branch.
                            if (mViewModel?.oriUrl == AppContext.get("KEY_LAST", "")) {
                                //执行现有逻辑
                                binding.baiduAiCropImg.setBoxData(
                                    mViewModel?.positionList,
                                    mViewModel?.oriUrl,
                                    true,
                                    true
                                )
                            } else {
                                // Dropping the saved URL and offsets keeps a different picture
                                // from inheriting the last position, so the next visit starts
                                // fresh.
                                AppContext.remove("KEY_LAST")
                                AppContext.remove("KEY_LAST_X")
                                AppContext.remove("KEY_LAST_Y")
                                //校验不通过时走默认展示逻辑
                                binding.baiduAiCropImg.setBoxData(
                                    mViewModel?.positionList,
                                    mViewModel?.oriUrl,
                                    isBaidu = true
                                )
                            }
                        } else {
                            // An empty oriUrl also gets the default placement.
                            binding.baiduAiCropImg.setBoxData(
                                mViewModel?.positionList,
                                mViewModel?.oriUrl,
                                isBaidu = true
                            )
                        }
                    } else {
                        //非底图重置预览贴纸位置和缩放度
                        mViewModel?.filePath = mViewModel?.privateAParams?.imgUrl
                        // Non-entry-3 pictures always get the default placement, with no check
                        // against the saved keys.
                        binding.baiduAiCropImg.setBoxData(
                            mViewModel?.positionList,
                            mViewModel?.privateAParams?.imgUrl,
                            isBaidu = true
                        )
                    }
                }

            } else {
                // Any customize other than 3 or 4 shows the frame with no picture.
                binding.baiduAiCropImg.setBoxData(
                    mViewModel?.positionList, null, isBaidu = true
                )
            }
        }
        // The adapter and the title both follow the current machine product type; "C" picks the
        // preview title, any other value the desktop one.
        picAdapter.setMachineProductType(mViewModel?.currentMachineProductType)
        binding.baiduAiPicTitle.text =
            if (mViewModel?.currentMachineProductType == "C") resources.getString(R.string.ai_baidu_preview_tv) else resources.getString(
                R.string.ai_baidu_preview_tv_desktop
            )
    }

    /**
     * Reapplies visibility, text, background and click listeners on every call; the listeners
     * capture type, so clicks behave according to the last mode passed in (TYPE_ENABLE_FALSE,
     * TYPE_ENABLE_TRUE or TYPE_FIX).
     */
    fun showButton(type: Int) {
        /**
         * 重新生图按钮
         */
        binding.baiduAiRecreate.let {
            // In fix mode the confirm button takes over recreating, so this one is hidden.
            it.visibility = if (type == TYPE_FIX) View.GONE else View.VISIBLE
            it.text =
                if (source == 4) it.resources.getString(R.string.ai_baidu_back_tv) else it.resources.getString(
                    R.string.ai_baidu_recreate_tv
                )
            // Tracks by source, then opens the recreate dialog, whose onRecreate does the actual
            // navigation.
            it.setOnClickListener {
                if (source == 4) {
                    ClubMonitor.getMonitorInstance()
                        .eventAction("clickPrivateImageBack", EventType.Click, true)
                    val map = HashMap<String, String?>()
                    map["page_position"] = "私定"
                    map["assembly_name"] =
                        PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                    map["element_title"] = "返回"
                    ShenCeHelper.track("app_ItemAssemblyClick", map)
                } else {
                    ClubMonitor.getMonitorInstance()
                        .eventAction("clickAiReCreate", EventType.Click, true)
                    val map = HashMap<String, String?>()
                    map["page_position"] = "私定"
                    map["assembly_name"] =
                        PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name
                    map["element_title"] = "点击重新创作"
                    ShenCeHelper.track("app_ItemAssemblyClick", map)
                }
                // With no fragment manager yet, the tap only tracks.
                mReCreateDialog?.let {
                    if (!it.isAdded) {
                        childFragmentManager?.let { fm ->
                            it.show(fm, "baiduaiagreement")
                        }
                    }
                }
            }
        }
        binding.baiduAiConfirm.let {
            it.text =
                if (type == TYPE_FIX) it.resources.getString(R.string.ai_baidu_recreate_tv) else it.resources.getString(
                    R.string.ai_baidu_confirm_paint
                )
            // A new gradient border drawable is built on every showButton call.
            it.background = GradientBorderBuilder()
                .setBorderColors(
                    intArrayOf(
                        ContextCompat.getColor(it.context, R.color.dcf941),
                        ContextCompat.getColor(it.context, R.color.color_FF5F5F),
                        ContextCompat.getColor(it.context, R.color.ffdca1),
                        ContextCompat.getColor(it.context, R.color.c88ffb4),
                        ContextCompat.getColor(it.context, R.color.c5dedff),
                        ContextCompat.getColor(it.context, R.color.c32b5ff)
                    )
                )
                .setBorderWidth(it.resources.getDimension(R.dimen.space_2))
                .setBgColor(ContextCompat.getColor(it.context, R.color.fbfeff90))
                .setRadius(it.resources.getDimension(R.dimen.space_30))
                .build()
            it.setOnClickListener { _: View ->
                when (type) {
                    // Only in this mode can the confirm button start clipping.
                    TYPE_ENABLE_TRUE -> {
                        // Nothing is tracked or clipped unless the agreement box is ticked.
                        if (checkArgument()) {
                            if (source == 4) {
                                ClubMonitor.getMonitorInstance()
                                    .eventAction(
                                        "clickPrivateImageConfirm",
                                        EventType.Click,
                                        true
                                    )
                                val map = HashMap<String, String?>()
                                map["page_position"] = "私定"
                                map["assembly_name"] =
                                    PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                                map["element_title"] = "确认喷绘"
                                ShenCeHelper.track("app_ItemAssemblyClick", map)
                            } else {
                                // The text-based branch records a collection event carrying
                                // itemCode, and also sends itemCode as element_describe.
                                ClubMonitor.getMonitorInstance()
                                    .eventAction(
                                        "collectAiConfirm",
                                        EventType.COLLECTION,
                                        mViewModel?.privateAParams?.itemCode,
                                        true
                                    ) //采集 确认喷绘
                                val map = HashMap<String, String?>()
                                map["page_position"] = "私定"
                                map["assembly_name"] =
                                    PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name
                                map["element_title"] = "点击确认喷绘"
                                map["element_describe"] =
                                    mViewModel?.privateAParams?.itemCode
                                ShenCeHelper.track("app_ItemAssemblyClick", map)
                            }
                            // clipPic gets the entry from privateAParams; when those params are
                            // null nothing is clipped.
                            mViewModel?.privateAParams?.let { privateAParams ->
                                binding.baiduAiCropImg.clipPic(privateAParams.entry)
                            }
                        }
                    }
                    // Fix mode skips the agreement check and goes straight back through the host,
                    // by source.
                    TYPE_FIX -> {
                        ClubMonitor.getMonitorInstance()
                            .eventAction("clickPrivateImageRecreate", EventType.Click, true)
                        val map = HashMap<String, String?>()
                        map["page_position"] = "私定"
                        map["assembly_name"] =
                            PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                        map["element_title"] = "订单驳回 重新创作"
                        ShenCeHelper.track("app_ItemAssemblyClick", map)
                        if (source == 4) {
                            action?.backToImageImage()
                        } else {
                            action?.backToTextImage()
                        }
                    }
                    else -> {
                        // Reached in the disabled mode and for any unknown type: it only shows the
                        // no-picture tip.
                        AppContext.showToast(
                            it,
                            it.context.resources.getString(R.string.private_baidu_no_img_tips),
                            Gravity.CENTER
                        )
                    }
                }
            }
        }

        // The overlay above the confirm button is shown only in the disabled mode.
        binding.baiduAiConfirmLayer.visibility =
            if (type == TYPE_ENABLE_FALSE) View.VISIBLE else View.GONE
    }

    /**
     * groupDetail and groupFix are switched together so exactly one of them is visible.
     */
    fun showHandleImgUI() {
        binding.groupDetail.visibility = View.VISIBLE
        binding.groupFix.visibility = View.GONE
    }

    fun showFixUI() {
        binding.groupDetail.visibility = View.GONE
        binding.groupFix.visibility = View.VISIBLE
    }

    /**
     * Resets the list, the selection and the preview before a new generation, and syncs source
     * from the view model.
     */
    fun showPicLoadUI() {
        source = mViewModel?.source!!
        picAdapter.selectPos = -1
        if (mViewModel?.source == 4) {
            // The cap is 1 for source 4 and 4 for any other source; setTransferData applies the
            // same rule from customize.
            picAdapter.maxIndex = 1
        } else {
            picAdapter.maxIndex = 4
        }
        picAdapter.clear()
        // Clearing the original image leaves the preview without a picture until showOriImage
        // runs.
        binding.baiduAiCropImg.setOriginalImg(null)
        showButton(TYPE_ENABLE_FALSE)
    }

    /**
     * Shows a new result set and starts loading its first picture, then enables confirming.
     */
    fun showBaiduPic(data: BaiduAiPicResult, source: Int) {
        this.source = source
        picAdapter.selectPos = -1
        picAdapter.setData(data.data)
        // The first result is preselected as if it had been tapped, but only when its url is not
        // empty.
        if (!TextUtils.isEmpty(data.data[0].url)) {
            mViewModel?.preSelect = 0
            mViewModel?.dispatchEventIn(
                PrivateBaiduAiAction.CheckAndUpOriPic(
                    context,
                    data.data[0].url
                )
            )
        }
        showButton(TYPE_ENABLE_TRUE)
    }

    /**
     * Shows the picture at the view model's filePath and commits preSelect as the chosen index in
     * both the adapter and the cached data.
     */
    fun showOriImage() {
        binding.baiduAiCropImg.setOriginalImg(mViewModel?.filePath)
        showButton(TYPE_ENABLE_TRUE)
        picAdapter.selectPos = mViewModel?.preSelect!!
        mViewModel?.cacheData?.checkedIndex = mViewModel?.preSelect!!
        // A full refresh redraws the old and new highlighted rows.
        picAdapter.notifyDataSetChanged()
    }

    fun setCheckBoxSelected() {
        // Copies the view model's flag into the checkbox state that checkArgument reads.
        binding.baiduAiAgreementCb.isSelected = mViewModel?.isChecked!!
    }

    /**
     * 重绘页面
     */
    fun setFixInfo() {
        // Source comes from privateAParams.customize, which must be present.
        source = mViewModel?.privateAParams?.customize!!
        // Shows the cached typeBrief text above the fix mode's recreate button.
        binding.fixPromptTv.text = mViewModel?.privateAParams?.cache?.typeBrief
        showButton(TYPE_FIX)
        // Source 3 uses the type label, any other source the style label.
        binding.baiduAiFrameType.text =
            if (source == 3) resources.getString(
                R.string.ai_baidu_type_tv
            ) else resources.getString(R.string.ai_baidu_style_tv)
    }


    /**
     * 进入底图编辑
     * 底图需要的参数 1.传入的选中图片 data
     */
    fun setTransferData() {
        // Restores a saved result set and writes source back to the view model so both sides
        // agree.
        source = mViewModel?.privateAParams?.customize!!
        mViewModel?.source = source
        if (mViewModel?.privateAParams?.customize!! == 4) {
            picAdapter.maxIndex = 1
        } else {
            picAdapter.maxIndex = 4
        }
        // Restores the earlier checkedIndex before the data is set, so the restored list opens
        // with that row selected.
        picAdapter.selectPos = mViewModel?.privateAParams?.cache?.checkedIndex!!
        picAdapter.setData(mViewModel?.privateAParams?.cache?.data!!)
        showButton(TYPE_ENABLE_TRUE)
    }

    /**
     * Returns whether the agreement box is ticked; when it is not, it shows a toast and marks the
     * box with an error drawable.
     */
    private fun checkArgument(): Boolean {
        if (!binding.baiduAiAgreementCb.isSelected) {
            AppContext.showToast(
                this,
                resources.getString(R.string.private_a_module_agreement_toast),
                Gravity.CENTER
            )
            // The error drawable stays until the next checkbox tap resets the background.
            binding.baiduAiAgreementCb.background =
                ResourcesCompat.getDrawable(
                    binding.baiduAiAgreementCb.resources,
                    R.drawable.private_a_agreement_error,
                    null
                )
            return false
        }
        return true
    }

    /**
     * Must be set before the recreate or fix paths are used, or they navigate nowhere.
     */
    fun setHandleImageAction(action: HandleImageAction) {
        this.action = action
    }

    /**
     * Sets the frame type label only when tag equals source as text, e.g. source 4 with tag "4";
     * it shows the name of the first frame type whose code equals the view model's index for that
     * source.
     */
    fun inject(frameType: List<KeyWordsAndFrameType.Data.FrameType>, tag: String) {
        if (source.toString() == tag) {
            var name = ""
            for (type in frameType) {
                val index =
                    if (source == 4) {
                        mViewModel?.baiduImageFrameTypeIndex
                    } else {
                        mViewModel?.mFrameTypeIndex
                    }
                // A null index matches no frame type.
                if (index != null && type.code == index) {
                    name = type.name
                    break
                }
            }
            binding.fixPromptType.text = name
        }
    }

    /**
     * Implemented by the host; called from the recreate dialog and from the fix-mode confirm
     * button.
     */
    interface HandleImageAction {
        fun backToImageImage()
        fun backToTextImage()
    }

    /**
     * The three button modes that showButton accepts.
     */
    companion object {
        private const val TYPE_ENABLE_FALSE = 0
        private const val TYPE_ENABLE_TRUE = 1
        private const val TYPE_FIX = 2
    }
}
