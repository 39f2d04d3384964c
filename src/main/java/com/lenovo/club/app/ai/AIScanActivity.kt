/*
 * Hosts a screen whose single container shows either a photo-capture fragment or an SN-scan
 * fragment, chosen first by the KEY_POSITION intent extra and then by a two-tab bar. Every
 * fragment gets the launching intent's extras as its arguments. Each tab selection builds a new
 * fragment and overwrites the field, so permission and activity results reach only the latest
 * instance of each kind. Fragments can hide the tab bar, either keeping its space or collapsing
 * it, and show it again.
 */
package com.lenovo.club.app.ai

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.lenovo.club.app.R
import com.lenovo.club.app.ai.fragment.AICaptureFragment
import com.lenovo.club.app.ai.fragment.AISNScanFragment
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.databinding.ActivityAiPhotoBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.widget.CenteredTabLayout

class AIScanActivity : BaseActivityKtWrapper<ActivityAiPhotoBinding>() {

    /**
     * Intent extra keys and entry-type values; KEY_POSITION picks the starting tab, 0 for capture
     * and 1 for SN scan.
     */
    companion object {
        const val KEY_POSITION = "KEY_POSITION"
        const val KEY_ENTRY_TYPE = "KEY_ENTRY_TYPE"
        const val VALUE_ENTRY_TYPE_LE_AI = 0 //乐享首页AI识别
        const val VALUE_ENTRY_TYPE_AI_SEARCH = 1 //AI搜索
        const val KEY_WAP_URL = "KEY_WAP_URL"
    }

    /**
     * Each field holds the most recently created fragment of its kind, or null if that tab was
     * never shown.
     */
    private var mAICaptureFragment: AICaptureFragment? = null
    private var mAISNScanFragment: AISNScanFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setNavigationBarColor(resources.getColor(R.color.black))

    }

    override fun initWIndowStyle() {
        StatusBarUtil.initWindowStyle(this,
            ResourcesCompat.getColor(resources, R.color.black, null), true, true)

    }

    override fun getViewBinding(): ActivityAiPhotoBinding {
        return ActivityAiPhotoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A null intent or a missing extra yields 0, so capture is the default tab. Any value
        // other than 0 or 1 leaves the container empty but is still passed to setTabs.
        var position = intent?.getIntExtra(KEY_POSITION, 0) ?: 0
        Logger.debug(TAG, "position: $position")
        when (position) {
            0 -> {
                mAICaptureFragment = AICaptureFragment.newInstance(null)
                // Arguments are assigned after newInstance(null), so the fragment receives every
                // extra of the launching intent.
                mAICaptureFragment?.arguments = intent?.extras ?: null
                supportFragmentManager.beginTransaction().replace(binding.container.id, mAICaptureFragment!!)
                    .commit()
            }
            1 -> {
                mAISNScanFragment = AISNScanFragment.newInstance(null)
                mAISNScanFragment?.arguments = intent?.extras ?: null
                supportFragmentManager.beginTransaction().replace(binding.container.id, mAISNScanFragment!!)
                    .commit()
            }
        }
        val tabs = mutableListOf<String>()
        tabs.add("拍照")
        tabs.add("SN号识别")
        // Tab index matches the position values: index 0 is the first label and index 1 the
        // second, and position marks the preselected tab.
        binding.tabLayout.setTabs(tabs, position)
        binding.tabLayout.setOnTabSelectedListener(object : CenteredTabLayout.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                if (position == 0) {
                    // A new instance is made on every selection. For example, switching capture,
                    // then SN, then capture replaces the field with a second capture fragment, and
                    // the first one no longer receives forwarded results.
                    mAICaptureFragment = AICaptureFragment.newInstance(intent?.extras ?: null)
                    supportFragmentManager.beginTransaction().replace(binding.container.id, mAICaptureFragment!!)
                        .commit()
                } else {
                    mAISNScanFragment = AISNScanFragment.newInstance(intent?.extras ?: null)
                    supportFragmentManager.beginTransaction().replace(binding.container.id, mAISNScanFragment!!)
                        .commit()
                }
            }
        })
    }

    override fun initData() {
    }

    /**
     * INVISIBLE hides the bar but keeps its layout space. The default, GONE, also removes that
     * space, so the content below can shift.
     */
    fun hideTabLayout(isInvisable: Boolean = false) {
        if(isInvisable) {
            binding.tabLayout.visibility = View.INVISIBLE
        }else {
            binding.tabLayout.visibility = View.GONE
        }
    }

    fun showTabLayout() {
        binding.tabLayout.isVisible = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Both held fragments get every result, including one not currently in the container, so each
     * must tell results apart by requestCode.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mAICaptureFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mAISNScanFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mAICaptureFragment?.onActivityResult(requestCode, resultCode, data)
        mAISNScanFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(TAG, "onConfigurationChanged: ${newConfig.orientation}")
    }

    /**
     * Pairs a text value with an integer type tag and an optional extra text, which is null by
     * default.
     */
    data class AIInputBean(
        val text: String,
        val type: Int,
        val extraText: String? = null,
    )
}
