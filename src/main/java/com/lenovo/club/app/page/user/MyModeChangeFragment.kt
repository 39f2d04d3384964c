/*
 * Lets the user switch between two home display modes, each shown as a selectable layout with a
 * mark. A click on the unselected layout stores the simple-mode flag, passes the matching mode
 * code to the request config and broadcasts a home-page refresh. It then calls initData, which
 * reads the mode back through TDevice and redraws both layouts. A click on the layout that is
 * already selected is only tracked.
 */
package com.lenovo.club.app.page.user

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentModeChangeLayoutBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.config.SDKRequestConfig
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MyModeChangeFragment : BaseFragmentKtWrapper<FragmentModeChangeLayoutBinding>() {

    companion object {
        /**
         * Mode codes passed to SDKRequestConfig.setPropertyM; only these two are used here.
         */
        const val TYPE_NORMAL = "1"
        const val TYPE_SIMPLE = "3"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentModeChangeLayoutBinding {
        return FragmentModeChangeLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.modeNormalLayout.apply {
            setOnClickListener {
                if (!isSelected) {
                    //标准模式
                    AppContext.set("KEY_SIMPLE_MODE", false)
                    SDKRequestConfig.getInstance().setPropertyM(TYPE_NORMAL)
                    // The intent is restricted to the app's package. It tells receivers registered
                    // for this action, through the local broadcast manager, to refresh the home
                    // page.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("intent_action_homepage_refresh").apply {
                        `package` = "com.lenovo.club.app"
                    })
                    // Runs after the flag is stored, so the selection reflects the new state
                    // rather than the one read when the view was created.
                    initData()
                    ClubMonitor.getMonitorInstance().eventAction("clickSettingModeNormal", EventType.Click, true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        binding.modeSimpleLayout.apply {
            setOnClickListener {
                if (!isSelected) {
                    //简洁模式
                    AppContext.set("KEY_SIMPLE_MODE", true)
                    SDKRequestConfig.getInstance().setPropertyM(TYPE_SIMPLE)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("intent_action_homepage_refresh").apply {
                        `package` = "com.lenovo.club.app"
                    })
                    initData()
                    ClubMonitor.getMonitorInstance().eventAction("clickSettingModeSimple", EventType.Click, true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun initData() {
        // When isALLMode is false, neither layout is selected and both marks are gone. Otherwise,
        // isSimpleMode decides which single layout is selected. For example, isALLMode true with
        // isSimpleMode false selects the normal layout, shows its mark and hides the simple mark.
        val isALLMode = TDevice.isALLMode()
        val isSimpleMode = TDevice.isSimpleMode()
        binding.modeNormalLayout.isSelected = !isSimpleMode && isALLMode
        binding.modeSimpleLayout.isSelected = isSimpleMode && isALLMode
        binding.modeNormalMark.setVisibility(if (!isSimpleMode && isALLMode) View.VISIBLE else View.GONE)
        binding.modeSimpleMark.setVisibility(if (!(isSimpleMode && isALLMode)) View.GONE else View.VISIBLE)
    }
}
