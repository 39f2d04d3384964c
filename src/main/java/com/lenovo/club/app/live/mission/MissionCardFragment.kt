/*
 * Inflates a fixed mission card layout and otherwise only reports lifecycle and visibility events.
 * onCreate opens a performance node that onResume closes with the same leading ids (1002, -997),
 * so the measured span runs from creation to resume. The other overrides call super first, then
 * pass visibility, pause, resume and view-creation events to the Sensors Analytics fragment
 * tracker.
 */
package com.lenovo.club.app.live.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager
import com.lenovo.club.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class MissionCardFragment : Fragment() {

    companion object{
        /**
         * JvmStatic lets Java callers use MissionCardFragment.newInstance(); no arguments Bundle
         * is set.
         */
        @JvmStatic
        fun newInstance() = MissionCardFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mission_card, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApmNodeManager.recordNodeStart(
            1002, -997, 200, "com/lenovo/club/app/live/mission/MissionCardFragment",
            "onCreate", "(Landroid/os/Bundle;)V", this
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
        // This runs on every onResume, including resumes after a pause, not only the first one
        // after onCreate.
        ApmNodeManager.recordNodeEnd(
            1002, -997, "com/lenovo/club/app/live/mission/MissionCardFragment",
            "onResume", "()V", this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

}
