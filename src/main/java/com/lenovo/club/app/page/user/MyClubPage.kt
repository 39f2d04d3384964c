/*
 * Shows the signed-in user's club hub: a list fragment placed in a container, four counters filled
 * from the message repository, and shortcut entries that open other pages. initView installs the
 * fragment, stores the login id and wires every entry to the activity's onClick. initData fills
 * the counters from one background request. Each click opens a page and reports the event to both
 * the monitor and the click tracker.
 */
package com.lenovo.club.app.page.user

import android.os.Bundle
import android.view.View
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.databinding.ActivityMyClubPageBinding
import com.lenovo.club.app.page.article.MyClubListFragment
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.messagecenter.v2.model.ClubMsgCount
import com.lenovo.club.app.service.messagecenter.v2.repository.MsgRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.launch
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import okhttp3.internal.toLongOrDefault

class MyClubPage : BaseActivityKtWrapper<ActivityMyClubPageBinding>() {
    /**
     * Created together with the activity and handed to the fragment manager in initView, under the
     * tag given there.
     */
    private val fragment = MyClubListFragment()
    /**
     * Empty until initView copies the login id into it. The follow entry converts it to a number,
     * so an empty or non-numeric id becomes -1.
     */
    private var lenovoId = ""
    /**
     * Null means no counts are known, either because the request has not finished or because it
     * failed. onComplete treats both cases the same way.
     */
    private var clubMsgCount: ClubMsgCount? = null

    override fun getViewBinding(): ActivityMyClubPageBinding {
        return ActivityMyClubPageBinding.inflate(layoutInflater)
    }

    /**
     * A number and its label share one branch, so both views open the same page. Only the follow
     * and gift branches fill the bundle; the other branches pass none. The tracker call after the
     * when runs for every click, including back after finish() and any id with no branch.
     */
    override fun onClick(v: View?) {
        val bundle = Bundle()
        when (v?.id) {
            R.id.back_icon -> finish()
            R.id.my_post_number, R.id.my_post_text -> {
                UIHelper.showSimpleBack(this, SimpleBackPage.MY_ARTICLE)
                ClubMonitor.getMonitorInstance().eventAction("openPostPage", EventType.Click, true)
            }
            R.id.my_say_number, R.id.my_say_text -> {
                UIHelper.showSimpleBack(this, SimpleBackPage.LENOVOSAY_TIMELINE)
                ClubMonitor.getMonitorInstance().eventAction("openMySayList", EventType.Click, true)
            }
            R.id.my_follow_number, R.id.my_follow_text -> {
                bundle.putLong("PARAMS_FOLLOW_USER_ID", lenovoId.toLongOrDefault(-1L))
                UIHelper.showSimpleBack(this, SimpleBackPage.MY_FOLLOW, bundle)
                ClubMonitor.getMonitorInstance().eventAction("openFollowPage", EventType.Click, true)
            }
            R.id.my_integral_number, R.id.my_integral_text -> {
                UIHelper.showSimpleBack(this, SimpleBackPage.IMALL_USER_MONEY_LIST)
                ClubMonitor.getMonitorInstance().eventAction("openIntegralPage", EventType.Click, true)
            }
            R.id.my_yanbao_img, R.id.my_yanbao_txt -> {
                UIHelper.showSimpleBack(this, SimpleBackPage.NEW_EXTENDED_WARRANTY_PAGE)
                ClubMonitor.getMonitorInstance().eventAction("openYanbaoPage", EventType.Click, true)
            }
            R.id.my_gift_img, R.id.my_gift_txt -> {
                bundle.putInt("KEY_TAG_VALUE", 0)
                // Reads the login id again instead of using lenovoId. A value like "12345" becomes
                // 12345L, and anything non-numeric becomes -1.
                bundle.putLong("KEY_USERID_VALUE", AppContext.getInstance().getLoginUid().toLongOrDefault(-1L))
                UIHelper.showSimpleBack(this, SimpleBackPage.USER_GIFT, bundle)
                ClubMonitor.getMonitorInstance().eventAction("openGiftPage", EventType.Click, true)
            }
            R.id.my_grade_img, R.id.my_grade_txt -> {
                UIHelper.showSimpleBack(this, SimpleBackPage.USER_LEVEL)
                ClubMonitor.getMonitorInstance().eventAction("openGradePage", EventType.Click, true)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initView() {
        // Uses replace, so whatever the container already held is removed before this fragment is
        // added.
        supportFragmentManager.beginTransaction().let {
            it.replace(binding.clubHistoryFragment.id, fragment, "MyClubListFragment")
            it.commit()
        }
        lenovoId = AppContext.getInstance().getLoginUid()
        binding.backIcon.setOnClickListener(this)
        binding.myFollowNumber.setOnClickListener(this)
        binding.myFollowText.setOnClickListener(this)
        binding.mySayNumber.setOnClickListener(this)
        binding.mySayText.setOnClickListener(this)
        binding.myIntegralNumber.setOnClickListener(this)
        binding.myIntegralText.setOnClickListener(this)
        binding.myPostNumber.setOnClickListener(this)
        binding.myPostText.setOnClickListener(this)
        binding.myYanbaoImg.setOnClickListener(this)
        binding.myYanbaoTxt.setOnClickListener(this)
        binding.myGiftImg.setOnClickListener(this)
        binding.myGiftTxt.setOnClickListener(this)
        binding.myGradeImg.setOnClickListener(this)
        binding.myGradeTxt.setOnClickListener(this)
    }

    override fun initData() {
        // The request writes its result into clubMsgCount, and the error handler resets it to
        // null. onComplete therefore decides what to show from that field alone.
        launch(onRequest = {
            clubMsgCount = MsgRepository.getInstance().getClubMsgCount()
        }, onError = { e, _ ->
            Logger.error(TAG, "getClubMsgCount error: ${e.message}")
            clubMsgCount = null
        }, onComplete = {
            if (clubMsgCount == null) {
                // With no data, every counter shows 0 rather than keeping its inflated text.
                binding.myPostNumber.text = "0"
                binding.mySayNumber.text = "0"
                binding.myIntegralNumber.text = "0"
                binding.myFollowNumber.text = "0"
            } else {
                binding.myPostNumber.text = clubMsgCount!!.articleNum.toString()
                binding.mySayNumber.text = clubMsgCount!!.lsArticleNum.toString()
                // A negative coin value is shown as a dash: coins -1 gives "—", while coins 0
                // gives "0".
                binding.myIntegralNumber.text =
                    (if (clubMsgCount!!.coins < 0) "—" else clubMsgCount!!.coins.toString())
                binding.myFollowNumber.text = clubMsgCount!!.friendNum.toString()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the window background and the transparent status bar are
        // reapplied after returning from any page opened by onClick.
        window.decorView.rootView.setBackgroundResource(R.color.day_windows_bg)
        StatusBarUtil.initWindowStyle(
            this,
            resources.getColor(R.color.transparent),
            false,
            false
        )
    }
}
