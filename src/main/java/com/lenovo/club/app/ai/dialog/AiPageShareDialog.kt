/*
 * Shows a bottom dialog that decodes a base64 image, displays it scaled to the view's width, and
 * lets the user send it to a WeChat chat or to Moments, copy a link, or save it to the gallery.
 * Callers must call setImageData before show, because show will not open the dialog without image
 * data. initView decodes the image on the IO dispatcher and keeps the raw bytes in mBitmapString.
 * The share and save actions later re-decode from those bytes, so if they run before decoding has
 * stored bytes, sharing falls back to a default logo and saving does nothing. Each button reports
 * its choice to the optional OnShareListener before it acts.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lenovo.club.app.AppConfig
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.vm.AiPageShareDialogViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageShareBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.BitmapHelper
import com.lenovo.club.app.util.ImageUtils
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.ThirdSDKHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiPageShareDialog :
    BaseDialogFragmentKtWrapper<DialogAiPageShareBinding>() {
    /**
     * Optional callback, always invoked with safe calls, so leaving it null is allowed.
     */
    private var mShareListener: OnShareListener? = null
    /**
     * Base64 image text, with or without a data URI prefix; show refuses to open when it is null,
     * and initView dismisses when it is null or empty.
     */
    private var mShareImgData: String? = null
    /**
     * Link used by the copy button; when it is null or empty, a toast is shown instead of copying.
     */
    private var mShareImgUrl: String? = null
    /**
     * Raw image bytes, stored only after Base64.decode succeeds in initView; generateShareBitmap
     * and saveImage return early while this is null.
     */
    var mBitmapString: ByteArray? = null

    /**
     * Scoped to the host activity, so the instance is shared with it rather than owned by this
     * dialog.
     */
    private val mViewModel by activityViewModels<AiPageShareDialogViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageShareBinding {
        return DialogAiPageShareBinding.inflate(inflater, container, false)
    }

    /**
     * Only stores the values; they are read later by show, initView and the copy click, so this
     * must run before show.
     */
    fun setImageData(imageData: String?, imgShareUrl: String?) {
        this.mShareImgData = imageData
        this.mShareImgUrl = imgShareUrl
    }

    /**
     * Makes the window background transparent, sizes it to the screen and pins it to the bottom;
     * for example, a 1080x2340 screen gives a 1080x2340 window.
     */
    private fun setLayoutParam() {
        dialog?.window?.run {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val lp = attributes
            lp.height = TDevice.getScreenHeight(context).toInt()
            lp.width = TDevice.getScreenWidth(context).toInt()
            setGravity(Gravity.BOTTOM)
            attributes = lp
        }
    }

    fun setShareListener(listener: OnShareListener? = null) {
        mShareListener = listener
    }

    /**
     * Only a null value is rejected here; an empty string passes and is dismissed later in
     * initView.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (mShareImgData == null) {
            Logger.error(TAG, "no share image data")
            return
        }
        super.show(manager, tag)
    }

    override fun initView() {
        //view
        setLayoutParam()

        binding.llClose.setOnClickListener {
            mShareListener?.onShareCancel()
            dismiss()
        }

        // Copies the field into a local so the null check smart-casts it for use inside the
        // coroutine below.
        val imageBase64 = mShareImgData
        if (imageBase64.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // Runs in lifecycleScope, so the decode is cancelled if the dialog is destroyed first.
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // Strips a data URI prefix: "data:image/png;base64," is 22 characters, and the
                // jpeg and webp prefixes are 23, so the substring starts just after the comma; any
                // other text is decoded as bare base64.
                val decodeData = when {
                    imageBase64.startsWith("data:image/png;base64,") -> imageBase64.substring(22)
                    imageBase64.startsWith("data:image/jpeg;base64,") -> imageBase64.substring(23)
                    imageBase64.startsWith("data:image/webp;base64,") -> imageBase64.substring(23)
                    else -> imageBase64
                }

                // Bad base64 makes Base64.decode throw IllegalArgumentException, which is logged
                // and yields null, leaving mBitmapString unset. RGB_565 uses two bytes per pixel
                // and drops alpha. If the bytes decode but are not an image, decodeByteArray
                // returns null while mBitmapString is still stored.
                var bitmap = try {
                    val byteArray = Base64.decode(decodeData, Base64.DEFAULT)
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    val bitmap = BitmapFactory.decodeByteArray(
                        byteArray, 0, byteArray.size, options
                    )
                    mBitmapString = byteArray
                    bitmap
                } catch (exc: IllegalArgumentException) {
                    Logger.error(TAG, exc?.message)
                    null
                }

                bitmap
            }

            // Keeps the aspect ratio at the view's current width: a 750x1500 bitmap in a 1000 px
            // wide view gives 1500 / 750 * 1000 = 2000 px of height.
            if (bitmap != null) {
                val width = binding.imgShare.width
                val height = bitmap.height * 1.0f / bitmap.width * width

                val params = binding.imgShare.layoutParams
                params.height = height.toInt()
                binding.imgShare.layoutParams = params
                binding.imgShare.setImageBitmap(bitmap)
            }
        }


        //微信好友
        binding.ivShareWechat.setOnClickListener {
            // The listener hears about the tap before the share runs, whatever the outcome.
            mShareListener?.onShareClick("微信好友")
            lifecycleScope.launch {
                val thumbBitmap = generateShareBitmap()
                shareToWeiChat(thumbBitmap)
            }
        }

        //朋友圈
        binding.ivShareFriendCircle.setOnClickListener {
            mShareListener?.onShareClick("朋友圈")
            lifecycleScope.launch {
                val thumbBitmap = generateShareBitmap()
                shareToWeiChatCircle(thumbBitmap)
            }
        }


        //复制链接
        binding.ivShareCopyLink.setOnClickListener {
            // Reported before the empty check, so a tap with no link is still reported as a click.
            mShareListener?.onShareClick("复制链接")
            val shareImgUrl = mShareImgUrl
            if (shareImgUrl.isNullOrEmpty()) {
                AppContext.showToast(binding.root, "没有可复制的链接", Gravity.CENTER)
                return@setOnClickListener
            }
            TDevice.copyTextToBoard(binding.root, mShareImgUrl, "复制成功", Gravity.CENTER)
        }

        //保存图片
        binding.ivSaveImage.setOnClickListener {
            mShareListener?.onShareClick("保存图片")
            saveImage()
        }
    }

    /**
     * Starts collecting the shared view model's UI state with empty handlers.
     */
    override fun initData() {
        super.initData()
        mViewModel.collectUiState(this, { }) { }
    }

    /**
     * Decodes a new bitmap from the stored bytes on each call, so the share code can recycle its
     * copy without touching the one shown in imgShare.
     */
    suspend fun generateShareBitmap(): Bitmap? {
        val byteArray = mBitmapString ?: return null
        return withContext(Dispatchers.IO) {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
        }
    }

    /**
     * Order of steps: pick a thumbnail (falling back to the logo), check that WeChat is installed,
     * get the app id, build the image object, attach a 200x200 thumbnail, and send to the chat
     * scene.
     */
    suspend fun shareToWeiChat(thumbBitmap: Bitmap?) {

        var thumb = thumbBitmap ?: withContext(Dispatchers.IO) {
            BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.logo_square
            )
        }

        // The fallback logo is decoded before this check, so it is decoded even when the method
        // returns here.
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToastShort(binding.root, R.string.tv_map_path)
            return
        }

        val wx_app_id = ThirdSDKHelper.instance.getWechatAPPID()
        if (TextUtils.isEmpty(wx_app_id)) {
            return
        }
        val api = WXAPIFactory.createWXAPI(context, wx_app_id)
        val imgObj: WXImageObject
        // If either check fails, the image is embedded as a compressed bitmap; otherwise it is
        // passed as a file path from getWxFilePath.
        if (!TDevice.checkVersionValid(api) || !TDevice.checkAndroidNotBelowN()) {
            val bitmap = withContext(Dispatchers.IO) {
                BitmapHelper.compressWXBitmap(thumb)
            }
            imgObj = WXImageObject(bitmap)
        } else {
            //以文件路径方式分享图片
            val path = withContext(Dispatchers.IO) {
                TDevice.getWxFilePath(context, thumb)
            }
            imgObj = WXImageObject()
            imgObj.imagePath = path
        }
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val bmp = withContext(Dispatchers.IO) {
            // createScaledBitmap can return the same instance when the source is already 200x200,
            // so the source is recycled only when a new bitmap was made; both branches above must
            // finish using thumb before this point.
            Bitmap.createScaledBitmap(thumb!!, 200, 200, true)
        }
        if (bmp != thumb) {
            thumb?.recycle()
        }
        msg.thumbData = BitmapHelper.bmpToByteArray(bmp, true)
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = System.currentTimeMillis().toString() + ""
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    /**
     * Follows the same flow as shareToWeiChat but targets WXSceneTimeline, and it scales the
     * thumbnail on the calling thread instead of the IO dispatcher.
     */
    suspend fun shareToWeiChatCircle(thumbBitmap: Bitmap?) {
        var thumb = thumbBitmap
        if (thumbBitmap == null) {
            thumb = withContext(Dispatchers.IO) {
                BitmapFactory.decodeResource(
                    context?.resources,
                    R.drawable.logo_square
                )
            }
        }
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(binding.root, R.string.tv_map_path)
            return
        }

        val sp_wxAPPID = ThirdSDKHelper.instance.getWechatAPPID()
        if (TextUtils.isEmpty(sp_wxAPPID)) {
            return
        }
        val api = WXAPIFactory.createWXAPI(context, sp_wxAPPID)
        val imgObj: WXImageObject
        if (!TDevice.checkVersionValid(api) || !TDevice.checkAndroidNotBelowN()) {
            val compressWXBitmap = withContext(Dispatchers.IO) {
                BitmapHelper.compressWXBitmap(thumb)
            }
            imgObj = WXImageObject(compressWXBitmap)
        } else {
            //以文件路径方式分享图片
            val imagePath = withContext(Dispatchers.IO) {
                TDevice.getWxFilePath(context, thumb)
            }
            imgObj = WXImageObject()
            imgObj.imagePath = imagePath
        }
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val bmp = Bitmap.createScaledBitmap(thumb!!, 200, 200, true)
        if (bmp != thumbBitmap) {
            thumb.recycle()
        }

        msg.thumbData = BitmapHelper.bmpToByteArray(bmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString() + ""
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)
    }


    /**
     * Decodes the full image with default options, unlike the RGB_565 decodes used for display and
     * sharing.
     */
    private fun saveImage() {
        val mBitmapString = mBitmapString ?: return

        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                val decodeByteArray = BitmapFactory.decodeByteArray(mBitmapString, 0, mBitmapString.size)
                decodeByteArray
            }

            // Below Android Q, the PNG is written under AppConfig.DEFAULT_SAVE_IMAGE_PATH with a
            // millisecond file name, and only if the permission check passes; otherwise nothing
            // happens and no toast is shown. On Q and above, ImageUtils.saveImageToGallery2 does
            // the saving.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (PermissionUtils.checkPermission(context, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE)) {
                    try {
                        val imagePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH +
                                System.currentTimeMillis() + ".png"
                        val file = File(imagePath)
                        if (!file.parentFile.exists()) {
                            file.parentFile.mkdirs()
                        }
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        // The use block closes the stream even when compress or flush throws;
                        // Android ignores the quality value of 90 for lossless PNG.
                        FileOutputStream(imagePath).use { fos ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                            fos.flush()
                        }
                        // 通知更新图库
                        AppContext.context().sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://$imagePath")
                            )
                        )
                        AppContext.showToastShort("图片保存成功!")
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        AppContext.showToastShort("图片保存失败!")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        AppContext.showToastShort("图片保存失败!")
                    }
                }
                //兼容Android Q以下版本判断权限。
            } else {
                if (ImageUtils.saveImageToGallery2(context, bitmap)) {
                    AppContext.showToastShort(binding.root,"图片保存成功!")
                } else {
                    AppContext.showToastShort(binding.root,"图片保存失败!")
                }
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Callbacks from this dialog: onShareClick receives the button's label, such as "微信好友" or
     * "保存图片", and onShareCancel fires when the close area is tapped.
     */
    interface OnShareListener {
        /**
         * 分享点击
         *
         * @param platformString String
         */
        fun onShareClick(platformString: String)

        /**
         * 取消分享
         */
        fun onShareCancel()

        /**
         * 分享失败
         */
        fun onShareFailed()
    }
}
