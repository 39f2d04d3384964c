/*
 * Shows the end-of-live screen using room details from the LiveViewModel shared with the host
 * activity. initView adapts the status label and the more-live button to the session status,
 * pushes the avatar below the status bar, then loads a blurred cover image as the background.
 * initData fills in the avatar, title, praise and view counts, and wires the button. On tap, the
 * button logs a monitor event and requests a switch config in lifecycleScope. It then opens a mall
 * web page and finishes the activity, whether the request succeeds or fails.
 */
package com.lenovo.club.app.live.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lenovo.club.allswitch.CheckOutSwitch
import com.lenovo.club.app.R
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentLiveFinishBinding
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.allswitch.CheckOutSwitchApiService
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.util.HomeBottomJsonButtonHelper
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

class LiveFinishFragment : BaseFragmentKtWrapper<FragmentLiveFinishBinding>() {

    /**
     * activityViewModels scopes the model to the host activity, so liveInfo and roomId are the
     * values set there; liveInfo may be null, and every read of it here goes through ?.
     */
    private val liveViewModel by activityViewModels<LiveViewModel>()

    /**
     * Created lazily, on the first tap of the more-live button rather than with the fragment.
     */
    private val checkOutSwitchApiService: CheckOutSwitchApiService by lazy { CheckOutSwitchApiService() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveFinishBinding {
        return FragmentLiveFinishBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Only statuses 3 and 2 change the layout; any other value, or a null liveInfo, keeps the
        // layout's default text, padding and button visibility.
        when (liveViewModel.liveInfo?.sessionStatus) {
            // Status 3 hides the button, shows the playback-unprepared text with a small top
            // padding, and puts the playback icon to the left of the text.
            3 -> {
                binding.btnMoreLive.visibility = View.GONE
                binding.tvStatusValue.setText(getString(R.string.live_status_playback_unprepared))
                binding.tvStatusValue.setPadding(
                    0, resources.getDimensionPixelOffset(
                        R.dimen.space_5
                    ), 0, 0
                )

                val drawable = resources.getDrawable(
                    R.drawable.icon_play_back, null
                )
                binding.tvStatusValue.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
                binding.tvStatusValue.compoundDrawablePadding = resources.getDimensionPixelOffset(
                    R.dimen.space_10
                )
            }
            2 -> {
                // Padding is reset to zero here, unlike the top padding the status 3 case adds.
                binding.tvStatusValue.setPadding(0, 0, 0, 0)
                binding.tvStatusValue.setText(getString(R.string.live_status_over))
                binding.btnMoreLive.visibility = View.VISIBLE
            }

        }
        // The cast requires the avatar's parent to supply margin layout params; the top margin is
        // the status bar height plus space_78, because onResume makes the status bar transparent
        // over the content.
        val lp = binding.ivAvatar.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = StatusBarUtil.getStatusBarHeight(requireContext()) + resources.getDimensionPixelOffset(
            R.dimen.space_78
        )
        initBgView()
    }

    private fun initBgView() {
        // A null or empty cover URL skips the load and leaves the layout's own background.
        if (!StringUtils.isEmpty(liveViewModel.liveInfo?.flowImgurl)) {
            Glide.with(this)
                .load(liveViewModel.liveInfo?.flowImgurl)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 8)))
                .into(binding.backImageView)
        }
    }

    internal fun setViews() {
        // A missing liveInfo or count falls back to 0 before formatting.
        binding.tvViews.text = StringUtils.int2WanStr(liveViewModel.liveInfo?.view ?: 0)
    }

    internal fun setPraises() {
        binding.tvPraies.text = StringUtils.int2WanStr(liveViewModel.liveInfo?.praise ?: 0)
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
        ImageLoaderUtils.displayLocalImage(
            StringUtils.getImgUrl(liveViewModel.liveInfo?.avatar),
            binding.ivAvatar,
            R.drawable.com_lenovo_default_avatar
        )
        binding.tvTitle.text = liveViewModel.liveInfo?.title
        setPraises()
        setViews()
        binding.btnMoreLive.setOnClickListener(View.OnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "clickLiveOverLookMoreBtn",
                EventType.COLLECTION,
                liveViewModel.roomId.toString(),
                true
            )
            showWaitDialog()
            // The request runs in the fragment's lifecycleScope, and the wait dialog shown above
            // is hidden in both callbacks.
            checkOutSwitchApiService.executeNetForCoroutine(lifecycleScope,
                object : ActionCallbackListner<CheckOutSwitch> {
                    override fun onSuccess(result: CheckOutSwitch?, requestTag: Int) {
                        hideWaitDialog()
                        // Before navigating, the tabbar file version and link from the result are
                        // passed to the helper's download.
                        HomeBottomJsonButtonHelper.getInstance().download(
                            result?.leAiTabbarFileVersion,
                            result?.leAiTabbarLink
                        )
                        // A missing or empty list URL is replaced in the result with the default
                        // checkout URL.
                        if (StringUtils.isEmpty(result?.live_list_url)) {
                            result?.live_list_url = UrlPath.getLiveCheckoutUrl()
                        }
                        UIHelper.openMallWeb(requireContext(), result?.live_list_url)
                        // Finishing the host activity after opening the page removes this finish
                        // screen from the back stack.
                        requireActivity().finish()
                    }

                    override fun onFailure(error: ClubError?) {
                        hideWaitDialog()
                        // Failure still navigates, using the default checkout URL, so the tap
                        // leads to the list page in both outcomes.
                        UIHelper.openMallWeb(requireContext(), UrlPath.getLiveCheckoutUrl())
                        requireActivity().finish()
                    }
                })
        })
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, giving a transparent status bar whose height initView already
        // added to the avatar margin.
        StatusBarUtil.initWindowStyle(
            activity, ResourcesCompat.getColor(resources, R.color.transparent, null), true, false
        )
    }

}
