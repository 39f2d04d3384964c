/*
 * Shows an error page for a live session, built entirely from liveInfo in the activity-scoped
 * LiveViewModel. initView pushes the avatar below the status bar and starts a blurred background
 * load. initData fills the avatar, title and status text. onResume makes the status bar
 * transparent each time the page comes back to the foreground. Every read goes through liveInfo?,
 * so a null liveInfo leaves the images unloaded and the texts blank or at their defaults.
 */
package com.lenovo.club.app.live.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentLiveErrorBinding
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import play.club.clubtag.utils.ImageLoaderUtils

class LiveErrorFragment : BaseFragmentKtWrapper<FragmentLiveErrorBinding>() {

    /**
     * activityViewModels returns the instance owned by the host activity, so this fragment reads
     * the same liveInfo that the activity's other fragments set.
     */
    private val liveViewModel: LiveViewModel by activityViewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveErrorBinding {
        return FragmentLiveErrorBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val marginLayoutParams = binding.ivAvatar.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is the status bar height plus space_78, so the avatar sits clear of the
        // transparent status bar set in onResume. The cast requires ivAvatar's parent to supply
        // MarginLayoutParams.
        marginLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(requireContext()) + resources.getDimensionPixelOffset(R.dimen.space_78)
        initBgView()
    }

    private fun initBgView() {
        if (!StringUtils.isEmpty(liveViewModel.liveInfo?.flowImgurl)) {
            // Loads the cover image blurred with radius 25 and downsampling 8. This is skipped
            // when the URL is empty or liveInfo is null, which leaves the layout's own background.
            Glide.with(this)
                .load(liveViewModel.liveInfo?.flowImgurl)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 8)))
                .into(binding.backImageView)
        }
    }

    override fun initData() {
        // Without an avatar URL, the image view keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(liveViewModel.liveInfo?.avatar)) {
            ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(liveViewModel.liveInfo?.avatar), binding.ivAvatar, R.drawable.com_lenovo_default_avatar)
        }
        binding.tvTitle.text = liveViewModel.liveInfo?.title

        // session status 1: stream cut off, 3: playback failed
        when (liveViewModel.liveInfo?.sessionStatus) {
            // Any other status, including a null liveInfo, leaves tvStatusValue with its layout
            // text.
            1 -> {
                binding.tvStatusValue.text = getString(R.string.live_status_cutoff)
            }
            3 -> {
                binding.tvStatusValue.text = getString(R.string.play_back_error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so the transparent status bar is applied
        // again after another screen has changed it.
        StatusBarUtil.initWindowStyle(activity, ResourcesCompat.getColor(resources, R.color.transparent, null), true, false)
    }
}
