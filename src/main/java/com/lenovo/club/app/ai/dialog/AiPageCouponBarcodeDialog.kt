/*
 * Shows one coupon's redemption barcode and terms, then finds the user's location and lists nearby
 * stores where it can be used. initData draws the coupon from the Serializable CouponsRightsInfo
 * in the arguments, then waits until after layout to check the location permission. When the
 * permission is granted, a spinning loader starts and a single location fix is sent to the view
 * model as a GetStoreList event. The view model answers through dispatchStateOut: DisplayStoreList
 * stops the loader and shows the list, or a warning when it is empty; NormalError hides the loader
 * and shows a toast. mRotateAnimator is shared by the permission callback, the list display and
 * onDestroyView, and mExpend keeps the usage-notes panel open or closed.
 */
package com.lenovo.club.app.ai.dialog

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiCouponStoreAdapter
import com.lenovo.club.app.ai.dialog.vm.AiCouponBarcodeEvent
import com.lenovo.club.app.ai.dialog.vm.AiCouponBarcodeState
import com.lenovo.club.app.ai.dialog.vm.AiPageCouponBarcodeViewModel
import com.lenovo.club.app.common.BasePermissionDialogFragment
import com.lenovo.club.app.databinding.DialogAiPageCouponBarcodeBinding
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.service.agent.model.CouponsRightsInfo
import com.lenovo.club.app.service.mall.model.CouponStoreInfo
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.dialog.MapDialog
import com.lenovo.club.app.widget.dialog.PhoneDialog
import kotlinx.coroutines.launch

class AiPageCouponBarcodeDialog : BasePermissionDialogFragment<DialogAiPageCouponBarcodeBinding>() {

    /**
     * Keys for the dialog's arguments. KEY_DATA is read back with getSerializable and a safe cast,
     * so a missing value or one of another type reaches the display code as null.
     */
    companion object {
        /**
         * Intent参数key，数据，类型：CouponsRightsInfo
         */
        const val KEY_DATA = "KEY_DATA"

        /**
         * Intent参数key，网页链接，类型：String
         */
        const val KEY_WAP_URL = "KEY_WAP_URL"

        /**
         * Intent参数key，场景id，类型：String
         */
        const val KEY_SESSION_ID = "KEY_SESSION_ID"

        /**
         * Intent参数key，交互id，类型：String
         */
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
    }

    /**
     * 门店列表展示适配器
     */
    private val mAdapter = AiCouponStoreAdapter()

    /**
     * 加载旋转动画
     */
    private var mRotateAnimator: ObjectAnimator? = null

    /**
     * 是否展开
     */
    private var mExpend = false

    /**
     * Scoped to the host activity, so this dialog shares one view model instance with the activity
     * and with any other fragment of it that uses activityViewModels.
     */
    val aiPageCouponBarcodeViewModel: AiPageCouponBarcodeViewModel by activityViewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageCouponBarcodeBinding {
        return DialogAiPageCouponBarcodeBinding.inflate(inflater, container, false)
    }

    /**
     * Sizes the window first, then wires the close button and the store list; the list gets its
     * data later, in processStoreListDisplay.
     */
    override fun initView() {
        //设置dialog长宽尺寸
        setLayoutParam()

        binding.ivTopClose.setOnClickListener {
            //关闭弹窗
            arguments?.getString(KEY_WAP_URL)
            arguments?.getString(KEY_SESSION_ID)
            arguments?.getString(KEY_DIALOG_ID)
            // Closing only dismisses the dialog; the argument reads above have no effect on it.
            dismiss()
        }

        // Adds the space_8 gap under every row, including the last one.
        binding.rvStoreList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.space_8)
            }
        })
        // Vertical scrolling is turned off, so drags on the store list do not scroll the list
        // itself.
        binding.rvStoreList.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvStoreList.adapter = mAdapter
    }

    /**
     * Cancels the endless rotation before the view goes away, so the animator no longer holds the
     * loading image.
     */
    override fun onDestroyView() {
        mRotateAnimator?.cancel()
        mRotateAnimator = null
        super.onDestroyView()
    }

    /**
     * Starts collecting view-model states, renders the coupon, and posts the permission check so
     * that it runs after the view is laid out.
     */
    override fun initData() {
        //检测当前渲染页面触发的事件
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and restarts if it comes back
            // to that state. Each branch writes to binding, so states arrive through the view.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                aiPageCouponBarcodeViewModel.dispatchStateOut.collect {
                    when (it) {
                        is AiCouponBarcodeState.DisplayStoreList -> {//展示门店列表
                            processStoreListDisplay(it.storeList)
                        }

                        is AiCouponBarcodeState.NormalError -> {//执行弹窗提示
                            binding.ivStoreLoading.visibility = View.GONE
                            binding.llStoreLoading.visibility = View.GONE
                            // A null error message shows an empty toast instead of being skipped.
                            toast(it.clubError.errorMessage ?: "")
                        }

                        else -> {}
                    }
                }
            }
        }

        //展示礼券信息
        val data = arguments?.getSerializable(KEY_DATA) as? CouponsRightsInfo
        // A null or wrongly typed argument only produces the "数据异常" toast, and the store lookup
        // below still goes ahead.
        processCouponBarcodeDisplay(data)

        //检测定位权限状态，3为定位权限类型
        binding.root.post {
            // When the util reports true, no request is made and the same no-location warning as a
            // denial is shown.
            if (PermissionUtils.shouldShowRequestPermissionRationale(requireActivity(), PermissionUtils.CODE_ACCESS_FINE_LOCATION)) {//当前尚未获取定位权限
                binding.ivStoreLoading.visibility = View.GONE
                binding.llStoreLoading.visibility = View.GONE
                binding.rvStoreList.visibility = View.GONE
                binding.ivWarningIcon.setImageResource(R.drawable.iv_ai_store_none_location)
                binding.tvWarningInfo.text = resources.getString(R.string.ai_store_none_location)
                binding.ivWarningIcon.visibility = View.VISIBLE
                binding.tvWarningInfo.visibility = View.VISIBLE
            } else {//申请定位权限
                // The result comes back through onSinglePermissionRequestResult.
                requestPermission(PermissionUtils.CODE_ACCESS_FINE_LOCATION, false, false)
            }
        }
    }

    /**
     * 权限申请结果回调
     *
     * @param requestCode  请求码
     * @param isGranted 是否获得所有权限，true==所有权限全部赋予，false==存在未被赋权的权限
     */
    override fun onSinglePermissionRequestResult(requestCode: Int, isGranted: Boolean) {
        super.onSinglePermissionRequestResult(requestCode, isGranted)
        Logger.debug(TAG, "位置信息权限是否已授权：$isGranted")
        // Each grant builds a new animator and replaces the reference, so only the latest one is
        // cancelled later.
        if (isGranted) {
            //开启动画
            binding.llStoreLoading.visibility = View.VISIBLE
            binding.ivStoreLoading.visibility = View.VISIBLE
            // One full turn every 2000 ms, repeating forever. The linear interpolator keeps the
            // speed even, with no easing at each wrap. It is cancelled in
            // processStoreListDisplay and onDestroyView.
            mRotateAnimator = ObjectAnimator.ofFloat(binding.ivStoreLoading, View.ROTATION, 0f, 360f).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()
                start()
            }

            //定位并请求附近门店
            val data = arguments?.getSerializable(KEY_DATA) as? CouponsRightsInfo
            // The coupon is read from the arguments again because only its typeCode is needed for
            // the store request.
            initLocation(data)
        } else {
            binding.ivStoreLoading.visibility = View.GONE
            binding.llStoreLoading.visibility = View.GONE
            binding.rvStoreList.visibility = View.GONE
            binding.ivWarningIcon.setImageResource(R.drawable.iv_ai_store_none_location)
            binding.tvWarningInfo.text = resources.getString(R.string.ai_store_none_location)
            binding.ivWarningIcon.visibility = View.VISIBLE
            binding.tvWarningInfo.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化当前定位
     */
    private fun initLocation(data: CouponsRightsInfo?) {
        // The callback stops location updates on its first call, so at most one fix is used per
        // request.
        AMapLocationUtil.getInstance().initLocation(activity, true) { location ->
            //获取定位信息可以停止定位
            AMapLocationUtil.getInstance().stopLocation()
            // A null fix is handled the same way as a denied permission: the loader is hidden and
            // the no-location warning is shown.
            if (null == location) {
                binding.ivStoreLoading.visibility = View.GONE
                binding.llStoreLoading.visibility = View.GONE
                binding.rvStoreList.visibility = View.GONE
                binding.ivWarningIcon.setImageResource(R.drawable.iv_ai_store_none_location)
                binding.tvWarningInfo.text = resources.getString(R.string.ai_store_none_location)
                binding.ivWarningIcon.visibility = View.VISIBLE
                binding.tvWarningInfo.visibility = View.VISIBLE
            } else {
                // A missing session id or typeCode is sent as an empty string, so the event is
                // always built. Longitude comes before latitude in the event's arguments.
                val sessionId = arguments?.getString(KEY_SESSION_ID).orEmpty()
                val typeCode = data?.typeCode.orEmpty()
                val lon = location.longitude
                val lat = location.latitude
                //请求服务器附近门店信息
                aiPageCouponBarcodeViewModel.dispatchEventIn(AiCouponBarcodeEvent.GetStoreList(sessionId, typeCode, lon, lat, "agree"))
            }
        }
    }

    /**
     * 设置展示礼券信息
     */
    private fun processCouponBarcodeDisplay(data: CouponsRightsInfo?) {
        // Returns before touching any view, so all coupon texts and the barcode keep their layout
        // defaults.
        if (null == data) {
            toast("数据异常")
            return
        }
        binding.tvCouponBarcodeDescTitle.text = data.typeName
        // The header shows only the end time followed by "过期", while tvCouponTime below shows the
        // full start-end range.
        binding.tvCouponBarcodeDescTime.text = "${data.showTimeEndTime}过期"
        // A null giftCode becomes an empty string and is encoded and labelled that way.
        val barcode = data.giftCode.orEmpty()
        val bitmap = generateBarcode(barcode)
        binding.ivCouponBarcode.setImageBitmap(bitmap)
        binding.tvCouponBarcode.text = "兑换码：$barcode"
        binding.tvCouponDetailDesc.text = data.typeName

        val showTimeSpan = SpannableStringBuilder()
        val hintTime = SpannableString("有效期至：")
        // The bold span covers only the prefix, indexes 0 to 5 for "有效期至：". EXCLUSIVE_EXCLUSIVE
        // keeps the appended date range from taking on the bold style.
        hintTime.setSpan(StyleSpan(Typeface.BOLD), 0, hintTime.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        showTimeSpan.append(hintTime)
        showTimeSpan.append("${data.showTimeStartTime}-${data.showTimeEndTime}")
        binding.tvCouponTime.text = showTimeSpan

        val applySpan = SpannableStringBuilder()
        val hintApply = SpannableString("使用说明：")
        hintApply.setSpan(StyleSpan(Typeface.BOLD), 0, hintApply.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        applySpan.append(hintApply)
        // The usage notes follow the bold "使用说明：" label in a single text view, and that view's
        // visibility is set by the expand state.
        applySpan.append(data.giftSpec)
        binding.tvCouponDesc.text = applySpan
        //检测展开状态
        if (mExpend) {
            // The view is first matched to the stored mExpend, so a recreated view opens in the
            // state the user last chose.
            binding.tvCouponDesc.visibility = View.VISIBLE
            binding.tvExpend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_ai_coupon_collapse, 0)
            binding.tvExpend.text = resources.getString(R.string.ai_coupon_collapse)
        } else {
            binding.tvCouponDesc.visibility = View.GONE
            binding.tvExpend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_ai_coupon_expend, 0)
            binding.tvExpend.text = resources.getString(R.string.ai_coupon_expend)
        }
        //检测点击展开关闭状态
        binding.tvExpend.setOnClickListener {
            // Each click flips mExpend and updates the notes' visibility, the end icon and the
            // label together, so all three always agree.
            if (mExpend) { // 折叠
                mExpend = false
                binding.tvCouponDesc.visibility = View.GONE
                binding.tvExpend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_ai_coupon_expend, 0)
                binding.tvExpend.text = resources.getString(R.string.ai_coupon_expend)
            } else {// 展开
                mExpend = true
                binding.tvCouponDesc.visibility = View.VISIBLE
                binding.tvExpend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_ai_coupon_collapse, 0)
                binding.tvExpend.text = resources.getString(R.string.ai_coupon_collapse)
            }
        }
    }


    /**
     * 生成条码图片
     */
    private fun generateBarcode(data: String): Bitmap {
        // The bitmap and the bit matrix share one size taken from dimension resources. For
        // example, a 630×123 px size gives 77,490 pixels.
        val width = resources.getDimensionPixelOffset(R.dimen.space_210)
        val height = resources.getDimensionPixelOffset(R.dimen.space_41)

        val writer = MultiFormatWriter()
        return try {
            // Encodes as CODE_128. Any exception from the writer, not only WriterException, falls
            // to the catch block below.
            val bitMatrix = writer.encode(data, BarcodeFormat.CODE_128, width, height)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The pixel array is row-major. With width 630, pixel (x=5, y=2) lands at index
            // 2·630+5 = 1265.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // The bit matrix is indexed [x, y], column first, while the array index puts
                    // the row first.
                    pixels[y * width + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            // The stride equals the width, so each row of the array maps to one bitmap row with no
            // padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // On an encoding failure the result is a solid red bitmap of the same size, so the image
            // view keeps its dimensions.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.RED)
            bitmap
        }
    }

    /**
     * 展示门店列表
     */
    private fun processStoreListDisplay(storeInfos: List<CouponStoreInfo>) {
        //关闭动画
        mRotateAnimator?.cancel()
        //展示状态数据
        binding.ivStoreLoading.visibility = View.GONE
        // The loader is hidden on both paths. The animator is cancelled above but the reference is
        // kept until onDestroyView.
        binding.llStoreLoading.visibility = View.GONE
        // An empty result shows the no-store warning, which differs from the no-location warning
        // in its icon and text.
        if (storeInfos.isEmpty()) {//当前没有附近门店
            binding.rvStoreList.visibility = View.GONE
            binding.ivWarningIcon.setImageResource(R.drawable.iv_ai_store_none)
            binding.tvWarningInfo.text = resources.getString(R.string.ai_store_none)
            binding.ivWarningIcon.visibility = View.VISIBLE
            binding.tvWarningInfo.visibility = View.VISIBLE
        } else {
            // A non-empty list hides any earlier warning, such as one left by a previous state.
            binding.rvStoreList.visibility = View.VISIBLE
            binding.ivWarningIcon.visibility = View.GONE
            binding.tvWarningInfo.visibility = View.GONE
            //设置数据
            mAdapter.setData(storeInfos, {
                //拨打门店电话
                val bundle = Bundle()
                // The phone dialog gets a one-element array under "DATA_KEY" holding the tapped
                // store's number.
                bundle.putStringArray("DATA_KEY", arrayOf(it.phoneNumber))
                val phoneDialog = PhoneDialog(requireContext(), bundle)
                phoneDialog.setCanceledOnTouchOutside(true)
                phoneDialog.show()
            }, {
                //对接地图
                val args = Bundle()
                // The destination coordinates and name are passed as strings through valueOrEmpty,
                // under the keys the map dialog reads.
                args.putString("DATA_TO_LAT_KEY", valueOrEmpty(it.latitude))
                args.putString("DATA_TO_LON_KEY", valueOrEmpty(it.longitude))
                args.putString("DATA_TO_NAME_KEY", valueOrEmpty(it.name))
                val mapDialog = MapDialog(requireContext(), args)
                mapDialog.setCanceledOnTouchOutside(true)
                mapDialog.show()
            })
        }
    }

    /**
     * 提示Toast
     */
    private fun toast(error: String) {
        // Shown centred on the dialog's own view, so it depends on the view still existing when a
        // state arrives.
        AppContext.showToast(view, error, Gravity.CENTER)
    }


    /**
     * 设置窗口尺寸
     */
    private fun setLayoutParam() {
        // Does nothing when the dialog or its window is not yet available.
        dialog?.window?.let {
            //设置背景透明
            it.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme))
            //宽高设置
            val params = it.attributes
            val screenSize = TDevice.getScreenHeight(it.context)
            // The window is one-twelfth shorter than the screen. For example, a 2400 px screen
            // gives 2400 − 200 = 2200 px.
            params.height = (screenSize - screenSize / 12).toInt()
            params.width = TDevice.getScreenWidth(it.context).toInt()
            // Anchored to the bottom at full screen width, so the uncovered twelfth of the screen
            // is left at the top.
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialog_animation)
            it.attributes = params
        }
    }
}
