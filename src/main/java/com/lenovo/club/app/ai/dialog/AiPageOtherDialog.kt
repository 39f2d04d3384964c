/*
 * Shows a bottom-anchored dialog whose body is text, an image or a web page, chosen by the type
 * field of an AIOtherContentData parsed from the KEY_CONTENT JSON argument. initView sizes the
 * window and the body container, then wires the close button. initData fills the title and the
 * matching content view and records mTitleOrUrl. The close handler later puts mTitleOrUrl into a
 * collection event before dismissing. onDestroyView stops and destroys the web view.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.bean.AIOtherContentData
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.DialogAiPageOtherBinding
import com.lenovo.club.app.page.mallweb.util.WebViewUtil
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import play.club.clubtag.utils.ImageLoaderUtils

class AiPageOtherDialog : BaseDialogFragmentKtWrapper<DialogAiPageOtherBinding>() {
    companion object {
        const val KEY_CONTENT = "KEY_CONTENT"
        const val KEY_WAP_URL = "KEY_WAP_URL"
    }

    private var mCallback: ((deviceTypeTabPosition: String) -> Unit)? = null

    /**
     * Label used in the close event: the content title, or its url when the title is empty. It
     * stays null until initData parses non-empty content, and in that case the event text ends in
     * null.
     */
    private var mTitleOrUrl: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogAiPageOtherBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Runs on every teardown, even for text or image content where the web view was hidden and
        // never loaded.
        binding.wvDialogContent.stopLoading()
        binding.wvDialogContent.destroy()
        super.onDestroyView()
    }

    override fun initView() {
        setLayoutParam()
        binding.ivDialogClose.setOnClickListener {
            // The close handler rereads and reparses the arguments instead of keeping the data
            // from initData, so it still reports url, sessionId and dialogId when initData
            // returned early. Each missing value is written as the text null, because Kotlin
            // string concatenation prints a null as null.
            val url = arguments?.getString(KEY_WAP_URL)
            val content = arguments?.getString(KEY_CONTENT)
            var data: AIOtherContentData? = null
            if (!content.isNullOrEmpty()) {
                data = GsonTools.changeGsonToBean(content, AIOtherContentData::class.java)
            }

            // For url u, sessionId s, dialogId d and title T, the event text is
            // url_u_sessionId_s_dialogId_d_ followed by the close marker and T.
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiOtherDesc", EventType.COLLECTION,
                "url_" + (url ?: "null") + "_sessionId_" + (data?.sessionId ?: "null") + "_dialogId_" + (data?.dialogId ?: "null") + "_" + "关闭_" + mTitleOrUrl,
                true
            )
            dismiss()
        }
    }

    override fun initData() {
        val content = arguments?.getString(KEY_CONTENT)
        // Null and empty content both stop here with a toast. Every content view keeps its layout
        // default and mTitleOrUrl stays null.
        if (content.isNullOrEmpty()) {
            toast("内容为空")
            return
        }
        val data = GsonTools.changeGsonToBean(content, AIOtherContentData::class.java)
        if (data.title.isEmpty()) {
            binding.tvDialogTitle.visibility = View.GONE
            mTitleOrUrl = data.url
        } else {
            binding.tvDialogTitle.visibility = View.VISIBLE
            binding.tvDialogTitle.text = data.title
            mTitleOrUrl = data.title
        }
        // Each known type makes exactly one of the three content views visible: 0 text, 1 image, 2
        // web page. Any other type only shows a toast and changes no visibility.
        when (data.type) {
            0 -> {
                binding.tvDialogContent.visibility = View.VISIBLE
                binding.ivDialogContent.visibility = View.GONE
                binding.wvDialogContent.visibility = View.GONE
                binding.tvDialogContent.text = data.content
            }

            1 -> {
                binding.tvDialogContent.visibility = View.GONE
                binding.ivDialogContent.visibility = View.VISIBLE
                binding.wvDialogContent.visibility = View.GONE
                ImageLoaderUtils.displaySafeImageWithSpecialWH(StringUtils.getImgUrl(data.imgUrl),
                    binding.ivDialogContent,
                    R.drawable.color_img_default,
                    object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            // Scales the image to the full screen width while keeping its aspect
                            // ratio. For example, a 600x400 image on a 1080-pixel-wide screen gets
                            // height 1080*400/600 = 720.
                            val originalWidth = resource.intrinsicWidth
                            val originalHeight = resource.intrinsicHeight
                            val screenWidth = TDevice.getScreenWidth(context)
                            val calculatedHeight = (screenWidth * originalHeight / originalWidth).toInt()
                            // Get the current layout params of the ImageView
                            var layoutParams = binding.ivDialogContent.layoutParams
                            // Builds RelativeLayout params only when the view has none yet.
                            // Otherwise the existing params are edited in place and then
                            // reassigned so the view picks up the new height.
                            if (layoutParams == null) {
                                layoutParams = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, calculatedHeight
                                )
                            } else {
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                layoutParams.height = calculatedHeight
                            }
                            // Update the height of the ImageView
                            binding.ivDialogContent.layoutParams = layoutParams

                            // Set the image drawable
                            binding.ivDialogContent.setImageDrawable(resource)
                        }
                    })
            }

            2 -> {
                binding.tvDialogContent.visibility = View.GONE
                binding.ivDialogContent.visibility = View.GONE
                binding.wvDialogContent.visibility = View.VISIBLE
                // The web view is set up through WebViewUtil with the host activity before the
                // page is requested. requireActivity throws if the fragment is not attached.
                WebViewUtil.initWebView(binding.wvDialogContent, requireActivity(), data.url)
                binding.wvDialogContent.loadUrl(data.url)
            }

            else -> toast("未知类型")
        }
    }

    fun setCallback(callback: (deviceTypeTabPosition: String) -> Unit) {
        mCallback = callback
    }

    /**
     * 设置窗口的样式
     */
    private fun setLayoutParam() {
        // The window styling is skipped when there is no dialog window, but the body container
        // height below is applied either way.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme)
            )
            val layoutParams = window.attributes
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Full screen width, wrapped height and bottom gravity anchor the dialog to the screen
            // bottom. Reassigning window.attributes afterwards is what applies the edited params.
            layoutParams.width = TDevice.getScreenWidth(window.context).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
            window.attributes = layoutParams
        }
        val screenHeight = resources.displayMetrics.heightPixels
        // The body container is fixed at 70 percent of the display height, so its height does not
        // depend on the content type. For example, 2400 pixels gives (2400 * 0.7).toInt() = 1680.
        val desiredHeight = (screenHeight * 0.7).toInt()
        val layoutParamsInner = binding.tvDialogContainer.layoutParams
        layoutParamsInner.height = desiredHeight
        binding.tvDialogContainer.layoutParams = layoutParamsInner
    }

    private fun toast(error: String) {
        // The toast is shown centered over this fragment's view.
        AppContext.showToast(view, error, Gravity.CENTER)
    }

}
