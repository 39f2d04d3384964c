/*
 * Shows a product detail as a fragment laid over the activity content. The companion show() adds
 * it with a goods code and price as arguments, and hide() removes it again by tag. initView wires
 * the exit and purchase buttons and sets up the image banner and the detail image list. initData
 * reads the arguments and loads the detail from MallDetailRepository in a coroutine, showing a
 * wait dialog meanwhile. It passes the result to handleData, which fills the price, text, banner
 * and detail images.
 */
package com.lenovo.club.app.page.mallweb

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.common.BaseActivity
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentBrowseModeDetailBinding
import com.lenovo.club.app.page.mallweb.adapter.BrowseModeDetailImgAdapter
import com.lenovo.club.app.service.mall.model.BrowseModeProductDetail
import com.lenovo.club.app.service.mall.repository.MallDetailRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import play.club.clubtag.R
import play.club.clubtag.utils.ImageLoaderUtils
import java.util.regex.Pattern

class BrowseModeDetailFragment :
    BaseFragmentKtWrapper<FragmentBrowseModeDetailBinding>() {

    // fields
    // ------------------------------------------------------------------------

    private val mImgUrlPattern: Pattern = Pattern.compile("src=\\\"[\\s\\S]+?\\\"")

    /**
     * Starts empty and is filled only by handleData with the image URLs parsed from the detail
     * markup.
     */
    private val mImgAdapter: BrowseModeDetailImgAdapter = BrowseModeDetailImgAdapter(arrayListOf())

    /**
     * Banner loader that gives each picture path to ImageLoaderUtils.displayLocalImage with
     * default_img as the placeholder, and creates a plain ImageView per page.
     */
    private val mImageLoader = object : ImageLoaderInterface<ImageView> {
        override fun displayImage(context: Context?, path: String?, imageView: ImageView?) {
            ImageLoaderUtils.displayLocalImage(path, imageView, R.drawable.default_img)
        }

        override fun createImageView(context: Context?): ImageView = ImageView(context)
    }

    // init
    // ------------------------------------------------------------------------

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentBrowseModeDetailBinding = FragmentBrowseModeDetailBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.ivExit.setOnClickListener {
            activity?.finish()
        }
        // Both purchase buttons make the same TDevice.showBrowseExitView call with the host
        // activity, which is null once the fragment is detached.
        binding.btnAddToCart.setOnClickListener {
            TDevice.showBrowseExitView(activity as Activity?)
        }
        binding.btnBuyNow.setOnClickListener {
            TDevice.showBrowseExitView(activity as Activity?)
        }
        binding.rvDetailImg.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mImgAdapter
        }
        binding.banner.apply {
            // the number indicator is not exposed by the banner, so it is restyled through reflection
            javaClass.getDeclaredField("numIndicator").apply {
                isAccessible = true
            }.get(this).also { numIndicator ->
                (numIndicator as TextView).apply {
                    layoutParams.height =
                        binding.banner.resources.getDimensionPixelSize(com.lenovo.club.app.R.dimen.space_20)
                    background = ResourcesCompat.getDrawable(
                        binding.banner.context.resources,
                        com.lenovo.club.app.R.drawable.bg_round_rect_11_black30,
                        null
                    )
                }
            }
            setBannerStyle(2)
            setImageLoader(mImageLoader)
        }
    }

    override fun initData() {
        // Both values stay empty strings when no arguments bundle was set, as happens when the
        // fragment is created without show().
        var code = ""
        var price = ""
        arguments?.also { bundle ->
            code = bundle.getString(TAG_GOODS_CODE, "")
            price = bundle.getString(TAG_GOODS_PRICE, "")
        }

        launch({
            (activity as? BaseActivity)?.showWaitDialog()
        }, {
            // toLong() throws NumberFormatException when the code is empty or not numeric.
            val data = MallDetailRepository.getInstance().getBrowseModeProductDetail(code.toLong())
            // Views are only touched on the main dispatcher.
            withContext(Dispatchers.Main) {
                // An empty price argument keeps the basePrice from the repository; any other value
                // replaces it, so an argument of "99.00" is shown whatever the server returned.
                handleData(data.copy(basePrice = if (price.isEmpty()) data.basePrice else price))
            }
        }, { _, e ->
            AppContext.showToast(activity?.activityRoot(), e.errorMessage)
        }, {
            (activity as? BaseActivity)?.hideWaitDialog()
        })
    }

    // data manage
    // ------------------------------------------------------------------------

    fun handleData(data: BrowseModeProductDetail) {
        Logger.debug(TAG, "handleData, data=$data")
        binding.tvDetailPrice.text = getPriceText(data.basePrice)
        binding.tvDetailTitle.text = data.subject
        binding.tvDetailDesc.text = data.description
        binding.banner.setImages(data.windowsPics).start()
        mImgAdapter.setData(getDetailImgUrls(data.detail))
    }

    /**
     * Builds the currency sign plus the display value, colours the whole text, and sizes the sign
     * at space_14 and the digits at space_27. If there is a dot, it then sets a space_20 span from
     * the dot to the end. For "1299.00" the text is "￥1299.00" and the dot is at index 5, so ".00"
     * is drawn smaller than "1299".
     */
    private fun getPriceText(price: String): SpannableString {
        val value = StringUtils.getDisplayValue1(price)
        val priceText = SpannableString("\uffe5" + value)
        priceText.setSpan(ForegroundColorSpan(resources.getColor(com.lenovo.club.app.R.color.cf4364c)), 0, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceText.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(com.lenovo.club.app.R.dimen.space_14)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceText.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(com.lenovo.club.app.R.dimen.space_27)), 1, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val index = priceText.indexOf('.')
        if (index != -1) {
            priceText.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(com.lenovo.club.app.R.dimen.space_20)), index, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return priceText
    }

    private fun getDetailImgUrls(detail: String): List<String> {
        val matcher = mImgUrlPattern.matcher(detail)
        val list = mutableListOf<String>()
        while (matcher.find()) {
            val str = matcher.group()
            list.add("https://" + str.replace("src=\"//", "").replace("\"", ""))
        }
        Logger.debug(TAG, "getDetailImgUrls, result=$list")
        return list
    }

    // companion
    // ------------------------------------------------------------------------

    companion object {

        /**
         * Argument keys written by show() and read back in initData.
         */
        const val TAG_GOODS_CODE = "TAG_GOODS_CODE"
        const val TAG_GOODS_PRICE = "TAG_GOODS_PRICE"
        /**
         * Tag shared by show() and hide(), so hide() can find the fragment that show() added.
         */
        const val FRAGMENT_TAG = "BrowseModeDetailFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, code: String, price: String) {
            Logger.debug(FRAGMENT_TAG, "show, code=$code, price=$price")
            fragmentManager.beginTransaction().apply {
                add(android.R.id.content, BrowseModeDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString(TAG_GOODS_CODE, code)
                        putString(TAG_GOODS_PRICE, price)
                    }
                }, FRAGMENT_TAG)
            }.commitAllowingStateLoss()
        }

        @JvmStatic
        fun hide(fragmentManager: FragmentManager) {
            Logger.debug(FRAGMENT_TAG, "hide.")
            fragmentManager.findFragmentByTag(FRAGMENT_TAG)?.also {
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }
}
