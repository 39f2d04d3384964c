package com.lenovo.club.app.page.goods

import android.content.DialogInterface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadCommonBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.HeadBean
import com.lenovo.club.app.page.mallweb.bean.NaviTitle
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.HeaderOptionsPopWindow
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.util.StatusBarUtil
import play.club.clubtag.utils.ImageLoaderUtils
import java.lang.ref.WeakReference

class GoodsWapDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>()
    , View.OnClickListener, JavaScriptInterface.HeadInterFace, MyWebViewClient.WebLoadSturt, MyWebChromeClient.getTitleListener
    , DialogInterface.OnDismissListener, GoCashierHelper.CashInfoListener
    , NaviTypeTopTabLayout.onTopTabItemClickListener, MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View,DetailCallback {

    private var mCustomTitle: String? = null
    private var mMoreOptionsPopWindow: HeaderOptionsPopWindow? = null
    private var mNaviTitleFromJS: NaviTitle? = null

    private lateinit var mHeadCommonBinding: LayoutWapHeadCommonBinding
    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding;


    override fun initView() {
        super.initView()
        initHeader()
    }
    private var run: Runnable? = null


    // Clears the activity root's padding and this fragment's top margin, then offsets the given
    // view by the status bar height so it sits below the status bar.
    protected fun resetMarginTop(view: View) {
        activity?.let {
            activityRoot(it)?.getChildAt(0)?.setPadding(0, 0, 0, 0)
        }
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = StatusBarUtil.getStatusBarHeight(AppContext.context())

    }


    override fun headStructureDate(tou: HeadBean) {
        var mList: MutableList<HeadBean.myTou>? = tou.naviRightList
        // Does nothing when the activity is gone or finishing, or when the list is null or empty;
        // the popup then keeps whatever data it had.
        if (activity != null && !(activity?.isFinishing ?: false) && mList != null && mList.size != 0) {
            // 如果是详情页更多选项，要去掉分享选项
            if ("Detail" == tou.naviType) {
                // Removal goes through the iterator, which avoids ConcurrentModificationException.
                // This edits tou.naviRightList in place, so the caller's list loses its Share
                // entries too.
                val tIt = mList.iterator()
                while (tIt.hasNext()) {
                    val it = tIt.next()
                    if (it != null && "Share" == it!!.buttonType) {
                        tIt.remove()
                    }
                }
            }
            mMoreOptionsPopWindow!!.setData(mList)
        }
    }

    override fun headScorllByJs(pos: Int) {
        binding.headGoodsDetail.headDetailTitleLayout.updateItemStatus(pos)
    }


    /**
     * 设置标题显示
     */
    private fun setHeadTitle() {
        // Resets to the no-logo layout (92 back area, centred text) on every call; the JS branch
        // below switches to the logo layout when an image is given.
        mHeadCommonBinding!!.ivHeadCommonLogo.visibility = View.GONE
        (mHeadCommonBinding!!.headCommonBackImagLayout.layoutParams as? LinearLayout.LayoutParams)?.width=resources.getDimensionPixelOffset(com.lenovo.club.app.R.dimen.space_92)
        mHeadCommonBinding!!.headPruductTitleTv.setGravity(Gravity.CENTER)
        mHeadCommonBinding!!.headProductSubtitleTv.setGravity(Gravity.CENTER)
        Logger.debug(TAG, "setHeadTitle, naviTitleFromJS=" + mNaviTitleFromJS
                + ", customTitle=" + mCustomTitle
                + ", url=" + binding.idCommonWebview.url
                + ", urlTitle=" + binding.idCommonWebview.title)
        // Priority: mall home, then the JS title, then the custom title, then the page title. If
        // none applies, the title text stays as it was.
        if (isMallHome(binding.idCommonWebview.url) ) {
            mHeadCommonBinding!!.headPruductTitleTv.setText("商城")
            mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.lenovo.club.app.R.dimen.space_16))
            mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.GONE
        } else if (mNaviTitleFromJS != null && !TextUtils.isEmpty(mNaviTitleFromJS!!.title)) { // 如果JS有设置标题，优先显示JS中的标题
            val title = mNaviTitleFromJS!!.title
            val subTitle = mNaviTitleFromJS!!.subTitle
            mHeadCommonBinding!!.headPruductTitleTv.setText(title)
            // With no subtitle the title uses the 16 size; with one it drops to 15 to fit both
            // lines.
            if (TextUtils.isEmpty(subTitle)) {
                mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.GONE
                mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(com.lenovo.club.app.R.dimen.space_16))
            } else {
                mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.VISIBLE
                mHeadCommonBinding!!.headProductSubtitleTv.text = subTitle
                mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(com.lenovo.club.app.R.dimen.space_15))
            }

            // A logo narrows the back area to 72 and left-aligns both text lines.
            if (!TextUtils.isEmpty(mNaviTitleFromJS!!.imgUrl)) {
                mHeadCommonBinding!!.ivHeadCommonLogo.visibility = View.VISIBLE
                (mHeadCommonBinding!!.headCommonBackImagLayout.layoutParams as? LinearLayout.LayoutParams)?.width=resources.getDimensionPixelOffset(com.lenovo.club.app.R.dimen.space_72)
                mHeadCommonBinding!!.headPruductTitleTv.setGravity(Gravity.START)
                mHeadCommonBinding!!.headProductSubtitleTv.setGravity(Gravity.START)
                val imgUrl = mNaviTitleFromJS!!.imgUrl
                ImageLoaderUtils.displayLocalImage(imgUrl, mHeadCommonBinding!!.ivHeadCommonLogo, com.lenovo.club.app.R.drawable.color_img_default)
            }
        } else if (!TextUtils.isEmpty(mCustomTitle)) { // 如果自定义有设置标题，优先显示自定义的标题
            mHeadCommonBinding!!.headPruductTitleTv.setText(mCustomTitle)
            mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.lenovo.club.app.R.dimen.space_16))
            mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.GONE
        } else if (!TextUtils.isEmpty(binding.idCommonWebview.title)) {
            val title = binding.idCommonWebview.title
            // 标题与地址相同时不显示
            if (title == binding.idCommonWebview.url) {
                mHeadCommonBinding!!.headPruductTitleTv.setText("")
            } else {
                mHeadCommonBinding!!.headPruductTitleTv.setText(title)
            }
            mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.lenovo.club.app.R.dimen.space_16))
            mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.GONE
        }
    }

    /**
     * 是否是商城首页
     */
    private fun isMallHome(curUrl: String?): Boolean {
        var curUrl = curUrl
        return if (!TextUtils.isEmpty(curUrl)) {
            // Matches the home URL exactly, with a trailing slash, or any URL starting with the
            // index URL; null or empty returns false.
            if (curUrl == UrlPath.getMallHomeUrl() || curUrl == UrlPath.getMallHomeSlashUrl() || curUrl!!.startsWith(UrlPath.getMallHomeIndexUrl())) {
                true
            } else {
                false
            }
        } else false
    }


    /**
     * 展示分享文字提示
     */
    private fun showShareTips() {
        // The tip is only shown while the share button itself is visible.
        if (mHeadGoodsDetailBinding.headDetailShareLayout.visibility != View.VISIBLE) return
        // Visibility and alpha are set again here because a fade may have left the view
        // transparent or gone.
        binding.headDetailShareTips.visibility = View.VISIBLE
        binding.headDetailShareTips.alpha = 1f
        // The Runnable is created once and reused, so removeCallbacks below finds and cancels the
        // pending fade before it is posted again.
        if (run == null) {
            run = Runnable {
                ViewCompat.animate(binding.headDetailShareTips)
                        .alpha(0f)
                        .setInterpolator(AccelerateInterpolator())
                        .withLayer()
                        .setListener(ShareTipsAnimationListener(this@GoodsWapDetailFragment))
                        .start()
            }
        } else {
            binding.headDetailShareTips.removeCallbacks(run)
        }
        // Restarts a 4000 ms countdown on every call, so repeated calls keep the tip visible until
        // 4 s after the last one.
        binding.headDetailShareTips.postDelayed(run, 4000)

    }


    companion object {

        fun instance(): GoodsWapDetailFragment {
            return GoodsWapDetailFragment()
        }

        private class ShareTipsAnimationListener(fragment: GoodsWapDetailFragment) : ViewPropertyAnimatorListener {

            /**
             * Held weakly so a running fade does not keep the fragment alive after it is closed.
             */
            private var fragmentTabTitleRef: WeakReference<GoodsWapDetailFragment>? = null

            init {
                fragmentTabTitleRef = WeakReference(fragment)
            }


            override fun onAnimationStart(view: View?) {

            }

            override fun onAnimationEnd(view: View?) {
                // 页面已回收时不再处理
                fragmentTabTitleRef!!.get() ?: return
                // Hides the tip, then restores full alpha so the next show starts opaque.
                view?.visibility = View.GONE;
                view?.alpha = 1f
            }

            override fun onAnimationCancel(view: View?) {

            }
        }
    }
}
