/*
 * Shows a dialog holding a five-page ViewPager of mission cards and a close button. initView sizes
 * both the pager and the dialog window by screen orientation. It then attaches a
 * LiveMissionPageTransformer, whose mode comes from the same orientation check, and a
 * MissionAdapter backed by the child fragment manager. The transformer restyles each page from its
 * scroll offset, and the adapter builds every page as a new MissionCardFragment.
 */
package com.lenovo.club.app.live.mission

import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveMissionVerBinding
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.dp2px
import com.lenovo.club.app.util.isScreenPortrait
import kotlin.math.abs

class LiveMissionDialog : BaseDialogFragmentKtWrapper<DialogLiveMissionVerBinding>(){
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLiveMissionVerBinding =
        DialogLiveMissionVerBinding.inflate(inflater, container, false)

    /**
     * All setup runs inside the window let block, so if the dialog or its window is null, nothing
     * is sized, no adapter is attached and the close button gets no listener.
     */
    override fun initView() {
               dialog?.window?.let {
                   it.setBackgroundDrawable(
                       ResourcesCompat.getDrawable(resources,
                           R.color.transparent,it.context.theme))
                   // The window attributes are edited here and written back only at the end; the
                   // width and height changes take effect through that final assignment.
                   val windowLP = it.attributes
                   val layoutParams = binding.missionContainerVer.layoutParams
                   // In portrait the pager is 370dp tall and fills the window, which spans the
                   // full screen width. In landscape the pager is a fixed 280x266dp card inside a
                   // centred window that wraps it.
                   if (resources.isScreenPortrait()) {
                       it.setGravity(Gravity.CENTER_VERTICAL)
                       layoutParams.height = 370f.dp2px()
                       layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                       windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
                       windowLP.width = TDevice.getScreenWidth(it.context).toInt()
                   } else {
                       it.setGravity(Gravity.CENTER)
                       layoutParams.height = 266f.dp2px()
                       layoutParams.width = 280f.dp2px()
                       windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
                       windowLP.width = ViewGroup.LayoutParams.WRAP_CONTENT
                   }
                   binding.missionContainerVer.layoutParams = layoutParams
                   // Only isVertical is passed, so limitOfScreenItem keeps its default of 1.
                   binding.missionContainerVer.setPageTransformer(
                       false, LiveMissionPageTransformer(binding.missionContainerVer.resources.isScreenPortrait())
                   )
                   binding.missionContainerVer.adapter = MissionAdapter(childFragmentManager)
                   // With a limit of 5 and a count of 5, every page stays created once the pager
                   // is laid out.
                   binding.missionContainerVer.offscreenPageLimit = 5
                   binding.ivClose.setOnClickListener {
                       dismiss()
                   }
                   it.setWindowAnimations(R.style.dialog_animation)
                   it.attributes = windowLP
               }
    }

    /**
     * Restyles each page by its offset from the current page: 0 is the selected page, -1 the one
     * to its left and +1 the one to its right. In horizontal mode neighbours shrink, fade and
     * slide inward. In vertical mode they keep full size and opacity and only shift along X.
     */
    class LiveMissionPageTransformer(isVertical: Boolean = false, limitOfScreenItem: Int = 1) :
        ViewPager.PageTransformer {
        companion object {
            const val HOR_OFFSET = 0.12f
            const val HOR_SCALE = 0.9f
            const val HOR_ALPHA = 0.6f

            const val VER_SCALE = 0.7f
        }

        // the other side screen length
        private var limitOfScreenItem = 1

        // true: vertical, false: hor
        private var mode = false

        init {
            this.limitOfScreenItem = limitOfScreenItem
            this.mode = isVertical
        }

        override fun transformPage(page: View, position: Float) {
            // Pages nearer the centre get a higher Z, so the selected page (Z 0) is drawn above
            // its neighbours where they overlap.
            page.translationZ = -abs(position)
            when {
                // Beyond the limit (with the default of 1, any position outside -1 to 1),
                // horizontal pages become fully transparent. Vertical pages are reset to full size
                // and opacity, and their translation is left as it was.
                position < -this.limitOfScreenItem
                        || position > this.limitOfScreenItem -> {
                    // hide
                    if (!this.mode) {
                        page.alpha = 0f
                    } else {
                        page.alpha = 1f
                        page.scaleX = 1f
                        page.scaleY = 1f
                    }
                }
                position < 0 -> { // [-limit, 0)
                    if (!this.mode) {
                        // value : scale from 90% to 100%
                        val scaleFactor: Float = (1 - HOR_SCALE) * position + 1

                        // value: translationX towards the center, leaving HOR_OFFSET of the page width
                        val transXFactor: Float =
                            -page.width * position - page.width * (-position) * HOR_OFFSET
                        // value: alpha from 60% to 100%
                        val alphaFactor: Float = (1 - HOR_ALPHA) * position + 1

                        // Worked example at position -0.5, with w the page width: scale 0.1*-0.5+1
                        // = 0.95, alpha 0.4*-0.5+1 = 0.8, and translationX 0.5w - 0.06w = 0.44w
                        // toward the centre.
                        page.alpha = alphaFactor
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                        page.translationX = transXFactor
                    } else {
                        // cover
                        val transYFactor: Float =
                            -page.width * position - page.width * (-position) * VER_SCALE
                        page.alpha = 1f
                        // This value is applied to X. At position -0.5 it is 0.5w - 0.35w = 0.15w.
                        page.translationX = transYFactor
                        page.scaleX = 1f
                        page.scaleY = 1f
                    }
                }
                // Mirrors the branch above for pages to the right. At position 1 in horizontal
                // mode: scale 0.9, alpha 0.6 and translationX -w + 0.12w = -0.88w. In vertical
                // mode the shift is -w + 0.7w = -0.3w.
                position > 0 && position <= this.limitOfScreenItem -> { // (0, limit]
                    if (!this.mode) {
                        // value : scale from 100% to 90%
                        val scaleFactor: Float = 1 - (1 - HOR_SCALE) * position

                        // value: translationX towards the center, leaving HOR_OFFSET of the page width
                        val transXFactor: Float =
                            -page.width * position + page.width * position * HOR_OFFSET
                        // value: alpha from 100% to 60%
                        val alphaFactor: Float = 1 - (1 - HOR_ALPHA) * position
                        page.alpha = alphaFactor
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                        page.translationX = transXFactor
                    } else {
                        // cover
                        val transYFactor: Float =
                            -page.width * position + page.width * position * VER_SCALE
                        page.alpha = 1f
                        page.translationX = transYFactor
                        page.scaleX = 1f
                        page.scaleY = 1f
                    }
                }
                else -> {
                    // Reached only at position exactly 0; both modes reset the page to full size,
                    // full opacity and no shift.
                    if (!this.mode) {
                        // show
                        page.alpha = 1f
                        page.scaleX = 1f
                        page.scaleY = 1f
                        page.translationX = 0f
                    } else {
                        // cover
                        page.alpha = 1f
                        page.scaleX = 1f
                        page.scaleY = 1f
                        page.translationX = 0f
                    }
                }
            }
        }
    }

    /**
     * Every page gets a fresh MissionCardFragment with no position-specific data, so all five
     * pages are built alike.
     */
    class MissionAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = MissionCardFragment.newInstance()
        override fun getCount(): Int = 5
        /**
         * Page fragment state is saved with the pager, so after recreation the restored pages are
         * reused instead of being rebuilt through getItem.
         */
        override fun saveState(): Parcelable? = super.saveState()
    }
}
