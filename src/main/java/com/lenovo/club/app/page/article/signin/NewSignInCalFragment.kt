/*
 * Drives a sign-in page that shows the user's point assets, this month's sign-in calendar, daily
 * and student task lists, banners, rules and recommended goods. Each part is filled by its own
 * network request started from sendRequest and drawn when its reply arrives; every drawing step
 * first checks isBindingActive, because replies can land after the view is gone. Signing in goes
 * through a SignAction presenter, which reports back through the SignView callbacks; those
 * callbacks reload assets, calendar and tasks. A browse task takes several steps: a start request,
 * a visit to the task URL, and a time check when the page resumes, linked through shared fields
 * such as isGoBrowse, opt and taskCode. The calendar block opens and closes by animating its
 * height between zero and a height that a posted handler message measures once.
 */
package com.lenovo.club.app.page.article.signin

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil
import com.lenovo.club.app.core.sign.SignAction
import com.lenovo.club.app.core.sign.impl.SignActionImpl
import com.lenovo.club.app.core.sign.view.SignView
import com.lenovo.club.app.core.util.DateUtils
import com.lenovo.club.app.databinding.FragmentNewSigninCalBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.article.adapter.TalentRecommendGoodsAdapter
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.chuda.ExData
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.sign.ApiPostTaskReceiveReward
import com.lenovo.club.app.service.sign.ApiPostUserInviteCode
import com.lenovo.club.app.service.sign.SiginCalV2Engin
import com.lenovo.club.app.service.sign.SigninAssetsApi
import com.lenovo.club.app.service.sign.SigninBannerListApi
import com.lenovo.club.app.service.sign.SigninBrowseTaskApi
import com.lenovo.club.app.service.sign.SigninDialogRuleApi
import com.lenovo.club.app.service.sign.SigninNoticeApi
import com.lenovo.club.app.service.sign.SigninRecommendApi
import com.lenovo.club.app.service.sign.SigninTaskFinishApi
import com.lenovo.club.app.service.sign.ApiPostSignInTaskListForStudent
import com.lenovo.club.app.service.sign.SigninTaskListApi
import com.lenovo.club.app.service.ext.request
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.PageTrackingClickHelper
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.ThirdSDKHelper
import com.lenovo.club.app.util.UniqueKeyUtils
import com.lenovo.club.app.widget.AnyCornerImageView
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface
import com.lenovo.club.general.signin.RecommendData
import com.lenovo.club.general.signin.Signin
import com.lenovo.club.general.signin.SigninAssets
import com.lenovo.club.general.signin.SigninBanner
import com.lenovo.club.general.signin.SigninBrowseTaskStatus
import com.lenovo.club.general.signin.SigninCalV2
import com.lenovo.club.general.signin.SigninNoticeStatus
import com.lenovo.club.general.signin.SigninRule
import com.lenovo.club.general.signin.SigninTaskForStudent
import com.lenovo.club.general.signin.SigninTaskV2
import com.lenovo.club.general.signin.UserInviteCode
import com.lenovo.club.search.Banner
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import it.sephiroth.android.library.widget.AdapterView

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import play.club.clubtag.utils.GlideRoundTransform
import play.club.clubtag.utils.ImageLoaderUtils
import play.club.photopreview.utils.ClubPhotoPickerUtil

/**
 * Serves as the SignView for its SignAction, so the outcome of a sign-in arrives in
 * showSigninSuccess or showSigninError. The presenter, adapters and dialogs that the request
 * callbacks write into are built in initView, and each stays null until then.
 */
class NewSignInCalFragment : BaseFragmentKtWrapper<FragmentNewSigninCalBinding>() ,
    SignView {

    private var signAction: SignAction? = null

    /**
     * 签到提醒dialog
     */
    private var signNoticeDialog: SignNoticeDialog? = null

    /**
     * Each animator is built on first use by hideSignCalLayout or showSignCalLayout and then
     * reused. onDestroyView cancels both, so a running animation does not keep writing layout
     * params into a released view.
     */
    private var closeAnimator: ObjectAnimator? = null
    private var openAnimator: ObjectAnimator? = null
    /**
     * Last assets reply, kept so that onConfigurationChanged can redraw the asset rows without a
     * new request.
     */
    private var mData: SigninAssets? = null

    /**
     * Once set, the next onResume re-reads the notification permission and syncs the reminder
     * state with the server.
     */
    private var isNeedResume = false

    /**
     * Rule text joined by querySigninRule. It is null until the first reply, and the rule dialog
     * opens only when the text is non-empty.
     */
    private var ruleStr: StringBuffer? = null
    private var signRuleDialog: SignRuleDialog? = null
    /**
     * Posts the single message that measures the calendar height. onDestroyView clears and nulls
     * it, so a queued message cannot reach a dead binding and the next initView creates a fresh
     * handler.
     */
    private var myHandler: MyHandler? = null

    /**
     * Kept so that onDestroyView can dismiss it if it is still showing.
     */
    private var signinBonusDialog: SigninBonusDialog? = null


   override  fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewSigninCalBinding {
       return FragmentNewSigninCalBinding.inflate(inflater, container, false)
    }

    /**
     * Interpolates only the height between two layout params and writes it into linSignCal's own
     * params object; ObjectAnimator passes that object to setLayoutParams, so the view lays out
     * again on every frame. Example: start 0, end 600, fraction 0.25 gives a height of 150. The
     * width of the start and end params is never read.
     */
    inner class HeightEvaluator: TypeEvaluator<ViewGroup.LayoutParams> {

        override fun evaluate(
            fraction: Float,
            startValue: ViewGroup.LayoutParams,
            endValue: ViewGroup.LayoutParams
        ): ViewGroup.LayoutParams {
            val layoutParams = binding.linSignCal.layoutParams
            layoutParams.height =
                (startValue.height + fraction * (endValue.height - startValue.height)).toInt()
            return layoutParams
        }
    }

    companion object {

        private const val KEY_BACK_NOTICE = "KEY_BACK_NOTICE"

        /** 日常任务 */
        const val TAB_TAG_DAILY = "daily"

        /** 学生任务 */
        const val TAB_TAG_STUDENT = "student"

        /**
         * Builds a measure spec from a popup dimension. WRAP_CONTENT becomes UNSPECIFIED, so the
         * content measures to its own size; any other value is taken as an exact pixel size, so
         * 300 gives EXACTLY 300. It is used to measure a popup before it is shown, so that its
         * width is known for centring.
         */
        private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
            val mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
                View.MeasureSpec.UNSPECIFIED
            } else {
                View.MeasureSpec.EXACTLY
            }
            return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        signAction?.detachView()

        if (signinBonusDialog?.isShowing == true ){
            signinBonusDialog?.dismiss()
        }

        // Pairs with the registerReceiver call in initView, which runs again for every new view;
        // without this call a stale registration would remain after the view is gone.
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mReceiver)

        // Cancelling stops animations that would otherwise keep writing into linSignCal after the
        // binding is released.
        closeAnimator?.cancel()
        openAnimator?.cancel()

        // Removing all messages drops a pending height measurement, and nulling the field lets the
        // next initView build and post a new handler.
        if (myHandler != null) {
            myHandler?.removeCallbacksAndMessages(null)
            myHandler = null
        }
    }




    override fun initView() {

        // The presenter is kept across view recreation, so only the first view creates it.
        if (signAction == null) {
            signAction = SignActionImpl(context, this)
        }
        // Any local broadcast with this action makes the page reload everything through mReceiver.
        // onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(AppContext.context())
            .registerReceiver(mReceiver, IntentFilter("DO_SIGNIN_FOR_REFRESH"))

        // When the host is a SimpleBackActivity its title bar is hidden; this page has its own
        // header, includeSignPageTitle, with back and rule buttons.
        val titleBar = if (activity is SimpleBackActivity) (activity as SimpleBackActivity?)?.titleBar else null
        titleBar?.visibility = View.GONE

        val ctx = context
        // Created once per fragment, not once per view, so it and the task lists handed to it
        // outlive a view recreation.
        if (taskDialog == null && ctx != null) {
            taskDialog = NewSigninTaskDialog(ctx, R.style.dialog_phone, this@NewSignInCalFragment)
        }

        // The message is handled on a later pass of the looper, after this method returns. That
        // gives the calendar a chance to be laid out before MyHandler reads its height and hides
        // it.
        if (myHandler == null) {
            myHandler = MyHandler(this@NewSignInCalFragment)
            myHandler?.sendEmptyMessage(0)
        }

        if (ctx != null) {
            // A new notice dialog is built for each view. Its left button keeps the reminder off;
            // its right button leads to the system notification settings.
            signNoticeDialog = SignNoticeDialog(ctx)
            (signNoticeDialog as SignNoticeDialog).setOnListener( object : SignNoticeDialog.OnListener{
                // Declining unticks the box and sends 1, the value this page uses for "reminder
                // off"; 0 is sent when the reminder is turned on.
                override fun onLeftClick(v: View) {
                    signNoticeDialog?.dismiss()
                    binding.checkNotify.isChecked = false
                    querySigninNotice(1)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "closeSignPushDialog",
                        EventType.Click,
                        true
                    )
                }

                override fun onRightClick(v: View) {
                    // Set before leaving, so that onResume, on return from the settings screen,
                    // reads the permission and sends 0 or 1 to match.
                    isNeedResume = true
                    if (activity != null) NotificationsUtils.openPush(
                        activity,
                        2345
                    )
                    ClubMonitor.getMonitorInstance().eventAction(
                        "openSignPushDialog",
                        EventType.Click,
                        true
                    )
                }
            })
        }

        // Pull-to-refresh runs every page request again. The spinner is stopped by the calendar
        // reply or by showError.
        binding.swipeRefreshLayout.setOnRefreshListener { this@NewSignInCalFragment.sendRequest() }
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.swiperefresh_color1, R.color.swiperefresh_color2,
            R.color.swiperefresh_color3, R.color.swiperefresh_color4
        )

        // 设置 Tab，与 Adapter 对应
        val tlTask = binding.tlTask
        // Registered before any tab is added. TabLayout selects the first tab added, so this
        // listener already runs for the daily tab: it bolds the tab and loads its list, which is
        // still empty at that point.
        tlTask.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(tab, true)
                refreshAdapterForTab(getSelectedTabTag())
                when (getSelectedTabTag()) {
                    TAB_TAG_DAILY ->
                        ClubMonitor.getMonitorInstance()
                            .eventAction(
                                "collectSignTabTitle",
                                EventType.COLLECTION,
                                "日常任务",
                                true
                            )
                    TAB_TAG_STUDENT -> ClubMonitor.getMonitorInstance()
                        .eventAction("collectSignTabTitle", EventType.COLLECTION, "学生任务", true)
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextBold(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tlTask.removeAllTabs()
        // Each tab carries its tag. getSelectedTabTag reads it back to choose which list to show,
        // and setupTabs compares the tags to decide whether the tabs must be rebuilt.
        listOf(
            TAB_TAG_DAILY to "日常任务",
            TAB_TAG_STUDENT to "学生任务"
        ).forEach { (tag, title) ->
            tlTask.addTab(tlTask.newTab().apply {
                setTag(tag)
                customView = TextView(tlTask.context).apply {
                    setTextColor(this.resources.getColor(R.color.c454545))
                    this.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(
                            R.dimen
                                .space_16
                        )
                    );
                    this.translationY = this.resources.getDimension(R.dimen.space_4)
                    setText(title)
                }
            })
        }

        // Vertical scrolling is turned off because the list sits inside the page's
        // NestedScrollView, which scrolls the whole page.
        binding.recycleTask.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        // Clicks are routed by item kind to the daily or the student handler; any other kind is
        // ignored.
        newSignTaskAdapter = NewSignTaskAdapter(true) { item, position, view ->
            when (item) {
                is SignTaskItem.Daily -> {
                    this@NewSignInCalFragment.onSignTaskItemClick(item.data, position, view)
                }
                is SignTaskItem.Student -> {
                    this@NewSignInCalFragment.onStudentTaskItemClick(item.data, position, view)
                }
                else -> {}
            }
        }
        // Five placeholder rows show until the first task list arrives. showError with tag 55
        // turns them off when that request fails.
        newSignTaskAdapter?.setNeedPlaceHolder(true)
        newSignTaskAdapter?.setPlaceHolderCount(5)
        binding.recycleTask.setAdapter(newSignTaskAdapter)


        // Starts with no dates; signInCal fills it through setDateList.
        calAdapterV4 = SigninCalAdapterV4(activity, null)
        binding.signCalendar.setAdapter(calAdapterV4)

        // 设置 BannerView
        binding.bannerview.apply {
            // The banner sides are padded, and the page gap set, with the same space_10 offset,
            // and clipping to padding is off, so content can draw into the padded area.
            val paddingInPx =
                this.resources.getDimensionPixelOffset(R.dimen.space_10)
            setMyClipToPadding(false)
            setMyPadding(paddingInPx, 0, paddingInPx, 0)
            setMyPageMargin(paddingInPx)
            setOnBannerClickListener { view, position ->
                onBannerClick(
                    view,
                    position
                )
            }
        }
        binding.tvMonth.text = DateUtils.getMonthStr()

        // The click listener runs after the box has toggled, so isChecked is already the new
        // state. Turning it on asks for the permission or confirms it; turning it off sends 1 to
        // the server at once.
        binding.checkNotify.setOnClickListener{ v ->
            if (binding.checkNotify.isChecked) {
                showNoticeDialog()
                ClubMonitor.getMonitorInstance().eventAction(
                    "signNoticeCk",
                    EventType.COLLECTION,
                    "开",
                    true
                )
            } else {
                AppContext.showToast("关闭提醒，会错过好礼哦")
                querySigninNotice(1)
                ClubMonitor.getMonitorInstance().eventAction(
                    "signNoticeCk",
                    EventType.COLLECTION,
                    "关",
                    true
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Fades in the small header as the page scrolls. alpha = |scrollY| / (calendar height if
        // visible, else 0, + rlSignHead height − linHead height). Example: calendar 600, head 400,
        // linHead 100 gives 900, so scrollY 450 gives alpha 0.5.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (!this@NewSignInCalFragment.isBindingActive) {
                Logger.debug(TAG, "onScrollChange view Error")
                return@OnScrollChangeListener
            }
            val height = binding.linSignCal.height
            val heightSign = binding.rlSignHead.height
            val heightHead = binding.linHead.height
            val heightSign1 = if (binding.linSignCal.visibility == View.GONE) 0 else height
            val fScrollY =
                Math.abs(scrollY).toFloat() * 1.0f / (heightSign1 + heightSign - heightHead)
            // At the very top the alpha is 0 and the small header is removed from the layout as
            // well.
            binding.linHead.visibility = if (fScrollY == 0f) View.GONE else View.VISIBLE
            binding.linHead.alpha = fScrollY
        })

        val ctx2 = context
        if (ctx2 != null) {
            signRuleDialog = SignRuleDialog(ctx2)
        }
        // These four views are handled by onClick below.
        binding.includeSignPageTitle.tvHeadRule.setOnClickListener(this@NewSignInCalFragment)
        binding.includeSignPageTitle.imgSignBack.setOnClickListener(this@NewSignInCalFragment)
        binding.tvMoreTask.setOnClickListener(this@NewSignInCalFragment)
        binding.tvSignedOpen.setOnClickListener(this@NewSignInCalFragment)
        // Calendar taps can show a gift tip popup for days not yet signed; see
        // onCalendarItemClick.
        binding.signCalendar.setOnItemClickListener { adapterView, view, i, l ->
            onCalendarItemClick(
                adapterView,
                view,
                i,
                l
            )
        }

        // Recommended goods are shown in a two-column grid with spacing from
        // AiRecommendDecoration. Nested scrolling is off, so flings move the outer scroll view.
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this.context, 2)
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            addItemDecoration(
                AiRecommendDecoration(
                    this.resources.getDimensionPixelSize(
                        R.dimen.space_8
                    )
                )
            )
        }
        talentRecommendGoodsAdapter = TalentRecommendGoodsAdapter(binding.recyclerView.context, false)
        binding.recyclerView.setAdapter(talentRecommendGoodsAdapter)
    }

    /**
     * When notifications are already allowed, this ticks the box and sends 0 right away. Otherwise
     * it shows the dialog; its right button sends the user to the settings, and onResume completes
     * the change on return.
     */
    fun showNoticeDialog() {
        if (NotificationsUtils.isNotificationEnabled(AppContext.context())) {
            //已经开启通知
            AppContext.showToast("设置成功")
            if (this@NewSignInCalFragment.isBindingActive) binding.checkNotify.isChecked = true
            querySigninNotice(0)
        } else {
            //没有开启通知
            signNoticeDialog?.show()
        }
    }

    override  fun onResume() {
        super.onResume()
        activity?.apply {
            StatusBarUtil.initWindowStyle(
                this,
                this@NewSignInCalFragment.resources.getColor(R.color.transparent),
                true,
                false
            )
            if (this@NewSignInCalFragment.isBindingActive) StatusBarUtil.fitView(
                this,
                binding.includeSignPageTitle.rlSignHeadBg
            )
            // Only runs after the notice dialog sent the user to the notification settings.
            if (isNeedResume) {
                isNeedResume = false
                // Reads the permission again on return from the settings. If it is enabled, the
                // dialog is closed and 0 is sent; if it is still off, 1 is sent and the box is
                // unticked.
                if (NotificationsUtils.isNotificationEnabled(this)) {
                    if (signNoticeDialog?.isShowing == true) signNoticeDialog?.dismiss()
                    AppContext.showToast("设置成功")
                    if (this@NewSignInCalFragment.isBindingActive) binding.checkNotify.isChecked =
                        true
                    querySigninNotice(0)
                } else {
                    querySigninNotice(1)
                    if (this@NewSignInCalFragment.isBindingActive) binding.checkNotify.isChecked =
                        false
                }
            }
        }
        // Return from a browse task page: opt 3 asks the server to check the time spent browsing,
        // and onSigninBrowseTaskResult then finishes the task or reports that the time was too
        // short.
        if (isGoBrowse) {
            isGoBrowse = false
            opt = 3
            querySigninBrowseTask(taskCode, opt)
        }
    }

    override  fun onClick(v: View) {
        when (v.id) {
            R.id.img_sign_back -> {
                val ctx = activity
                // The activity is finished only when onBackPressed returns false, meaning the
                // fragment did not handle the back step itself.
                if (ctx != null && !ctx.isFinishing && !onBackPressed()) {
                    activity?.finish()
                }
            }
            // ruleStr stays null until querySigninRule answers, so a tap before that does nothing.
            R.id.tv_head_rule -> if (ruleStr != null) {
                if (!StringUtils.isEmpty(ruleStr.toString())) {
                    signRuleDialog?.setData(ruleStr.toString())
                    signRuleDialog?.show()
                    ClubMonitor.getMonitorInstance().eventAction("clickSignRule", EventType.Click, true)
                }
            }
            R.id.tv_more_task -> {
                // The dialog opens on the list of the selected tab; with no tab selected it does
                // not open.
                getSelectedTabTag()?.let {
                    taskDialog?.show(it)
                }
                when (getSelectedTabTag()) {
                    TAB_TAG_DAILY ->
                        ClubMonitor.getMonitorInstance()
                            .eventAction("clickMoreTask", EventType.Click, true)
                    TAB_TAG_STUDENT -> ClubMonitor.getMonitorInstance()
                        .eventAction("clickSignStudentTaskMore", EventType.Click, true)
                }
            }
            R.id.tv_reload -> sendRequest()
            R.id.tv_signed_open -> {
                if (!this@NewSignInCalFragment.isBindingActive) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Expanding hides the open button, animates the height from 0 to linSignCalHeight,
                // and makes the view visible again after MyHandler set it to GONE.
                binding.tvSignedOpen.visibility = View.GONE
                showSignCalLayout()
                binding.linSignCal.visibility = View.VISIBLE
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickShowCal",
                    EventType.Click,
                    true
                )
            }
        }
        // Every click reaches the tracker here, including ids the when ignores; the early-return
        // path above reports its click before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Browse-task state shared by onSignTaskItemClick, setOptService, onResume and
     * onSigninBrowseTaskResult. isGoBrowse marks that a task page was opened. opt is the stage
     * sent to SigninBrowseTaskApi: 1 when a task starts, 3 for the check on return, and 2 after a
     * check finds the time too short.
     */
    private var isGoBrowse = false
    private var taskUrl: String? = null
    private var taskCode: String? = null
    /**
     * Set by setOptService. While it is non-null, toasts are anchored to this view instead of the
     * page root.
     */
    private var diaogTaskView: View? = null
    private var finishReward: String? = null
    private var opt = 0

    /**
     * The "autoSignin" argument picks the start mode: "0" loads the page normally, and "1" signs
     * in first.
     */
    override fun initData() {
        arguments?.apply {
            val from = this.getString("autoSignin")
            if ("0" == from) {
                sendRequest()
            } else if ("1" == from) {
                // With "1" the sign-in runs at once. Assets, calendar and tasks are not requested
                // here, because both SignView callbacks request them when the sign-in returns.
                signAction?.signin(
                    UniqueKeyUtils.getUniqueKey(),
                    AppContext.getInstance().getLoginUid()
                )
                querySignInBannerList()
                querySigninRule()
                querySigninRecommendData()
            }
        } ?: sendRequest()
    }

    /**
     * Kept so that switching tabs rebuilds the list from memory; handleTaskList refills both
     * lists.
     */
    private var taskList: ArrayList<SigninTaskV2.TaskData> = ArrayList()
    private var taskListForStudent: ArrayList<SigninTaskForStudent.Item> = ArrayList()



    /**
     * Stays true until the first assets reply decides whether the calendar starts open (not
     * signed) or collapsed behind an open button (signed). showSigninSuccess sets it to true
     * again, so the next reply collapses the calendar.
     */
    var isFirstOpen = true
    /**
     * Width-to-height ratio computed by setRate; it stays 0 until an image URL yields one.
     */
    private var rate = 0f
    private var newSignTaskAdapter: NewSignTaskAdapter? = null


    /**
     * Null until the first banner reply; setIdxBanners uses that to choose between starting the
     * banner and updating it.
     */
    private var mImageUrls: MutableList<String>? = null
    private var mSigninBanners: List<SigninBanner.BannerData>? = null

    private var calAdapterV4: SigninCalAdapterV4? = null
    private val yyyyMMdd: String = DateUtils.getNowDate("yyyyMMdd")

    private var taskDialog: NewSigninTaskDialog? = null
    private val DATE_FORMAT = "MM"


    /**
     * Fires six independent requests with no order among them. The loading overlay and the refresh
     * spinner are cleared by the calendar reply or by any showError.
     */
    private fun sendRequest() {
        setSwipeRefreshLoadingState()
        if (this@NewSignInCalFragment.isBindingActive) binding.rlLoading.visibility = View.VISIBLE

        querySignInAssets()
        signInCal()
        queryTaskList()
        querySignInBannerList()
        querySigninRule()
        querySigninRecommendData()
    }

    private fun querySignInAssets() {

        val pSigninAssetsEngine = SigninAssetsApi().buildRequestParams(0)

        pSigninAssetsEngine.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object :ActionCallbackListner<SigninAssets>{
                override fun onSuccess(data: SigninAssets?, requestTag: Int) {
                    showSignInAssets(data)
                }

                override fun onFailure(error: ClubError?) {
                    error?.apply {showError(error, -1) }
                }
            }
        )
    }

    /**
     * A null reply still draws the not-signed state with its sign button.
     */
    private fun showSignInAssets(pData: SigninAssets?) {
        if (!this@NewSignInCalFragment.isBindingActive){
            return
        }
        if (pData != null) {
            mData = pData
            showSignStatus(pData.isSign, pData)
            addAssetsData(binding.linBody, pData, true)
            addAssetsData(binding.linHead, pData, false)
            // "0" means the reminder is on. If the server has it on but the system blocks
            // notifications, the permission dialog is shown.
            if ("0" == pData.notifyStatus) {
                binding.checkNotify.isChecked = true
                if (!NotificationsUtils.isNotificationEnabled(AppContext.context())) signNoticeDialog?.show()
            } else {
                binding.checkNotify.isChecked = false
            }
        } else {
            showSignStatus(false, null)
        }
    }

    private fun showSignStatus(pIsSign: Boolean, pData: SigninAssets?) {
        if (!this@NewSignInCalFragment.isBindingActive){
            return
        }
        val ctx = activity
        if (pIsSign) {
            binding.tvDoSign.visibility = View.VISIBLE
            binding.imgDoSign.visibility = View.GONE
            // Example: continueCount 5 shows the streak text with 5; a count of 1, or no data,
            // shows the plain signed label.
            if (pData != null && pData.continueCount > 1) {
                binding.tvDoSign.text = "已连续签到" + pData.continueCount + "天"
            } else {
                binding.tvDoSign.text = "已签到"
            }
            binding.tvDoSign.setBackgroundResource(R.drawable.img_signed)
            // The listener is removed, so the signed badge cannot be tapped.
            binding.tvDoSign.setOnClickListener(null)
            // The calendar is collapsed only on the first reply, so later refreshes leave it as
            // the user set it.
            if (isFirstOpen) {
                isFirstOpen = false
                hideSignCalLayout()
                binding.tvSignedOpen.visibility = View.VISIBLE
            }
        } else {
            binding.tvDoSign.visibility = View.GONE
            if (isFirstOpen) {
                isFirstOpen = false
                showSignCalLayout()
                binding.linSignCal.visibility = View.VISIBLE
                binding.tvSignedOpen.visibility = View.GONE
            }
            ctx?.let {
                // The animated sign button image is loaded with the activity as Glide's lifecycle
                // owner.
                Glide.with(it).load(R.drawable.no_sign_gif).into(binding.imgDoSign)
            }
            binding.imgDoSign.visibility = View.VISIBLE
            // Tapping starts the sign-in; the result comes back through showSigninSuccess or
            // showSigninError.
            binding.imgDoSign.setOnClickListener {view->
                signAction?.signin(
                    UniqueKeyUtils.getUniqueKey(),
                    AppContext.getInstance().getLoginUid()
                )
                PageTrackingClickHelper.getInstance()
                    .push(
                        this@NewSignInCalFragment,
                        10005
                    )
                ClubMonitor.getMonitorInstance().eventAction(
                    "signPageDoSignButton",
                    EventType.Click,
                    true
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }



    /**
     * Fills one row of asset cells. It is called twice per reply: large cells for the page body
     * and small ones for the collapsed header. The old views are removed first, so a repeated
     * reply replaces the row instead of adding to it.
     */
    private fun addAssetsData(
        pLinAssets: LinearLayout, pData: SigninAssets?,
        pBig: Boolean
    ) {
        pLinAssets.removeAllViews()
        pData?.assets?.apply {
            for (i in  indices) {
                var itemView: LinearLayout
                if (pBig) {
                    itemView = LayoutInflater.from(context).inflate(
                        R.layout.item_sign_assets, null
                    ) as LinearLayout
                } else {
                    itemView = LayoutInflater.from(context).inflate(
                        R.layout.item_sign_assets_small, null
                    ) as LinearLayout
                }
                val tvNum = itemView.findViewById<TextView>(R.id.tv_num)
                val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
                val imgMore = itemView.findViewById<ImageView>(R.id.img_more)
                // Large cells use a space_30 number and small cells a space_20 number; the title
                // is space_14 in both.
                if (pBig) {
                    tvNum.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, this@NewSignInCalFragment.resources.getDimensionPixelSize(
                            R.dimen
                                .space_30
                        ).toFloat()
                    )
                    tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, this@NewSignInCalFragment.resources.getDimensionPixelSize(
                            R.dimen
                                .space_14
                        ).toFloat()
                    )
                } else {
                    tvNum.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, this@NewSignInCalFragment.resources.getDimensionPixelSize(
                            R.dimen
                                .space_20
                        ).toFloat()
                    )
                    tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, this@NewSignInCalFragment.resources.getDimensionPixelSize(
                            R.dimen
                                .space_14
                        ).toFloat()
                    )
                }
                val rlAssets = itemView.findViewById<RelativeLayout>(R.id.rl_assets)
                val viewEdge = itemView.findViewById<View>(R.id.view_edge)
                tvNum.text = this[i].total
                tvTitle.text = this[i].name
                // The arrow is shown only when the asset has a link.
                if (!StringUtils.isEmpty(this[i].url)) {
                    imgMore.visibility = View.VISIBLE
                } else {
                    imgMore.visibility = View.GONE
                }
                rlAssets.setOnClickListener {view->
                    val banner = Banner()
                    banner.setUrl(this[i].url)
                    ButtonHelper.doJump(context,view, banner, "")
                    ClubMonitor.getMonitorInstance().eventAction(
                        "signAssetssClick",
                        EventType.COLLECTION,
                        this[i].url,true
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                // The divider is hidden on the last cell only. With 3 assets, dividers follow the
                // first and the second.
                if (i == this.size - 1) {
                    viewEdge.visibility = View.GONE
                } else {
                    viewEdge.visibility = View.VISIBLE
                }
                pLinAssets.addView(itemView)
            }
        }
    }

    /**
     * Full height of the open calendar, set by MyHandler. The open and close animations run
     * between 0 and this value.
     */
    private var linSignCalHeight = 0

    /**
     * Requests the calendar from the first day of the month to DateUtils' default day; a date
     * string that is not a number is passed as null.
     */
    private fun signInCal() {
        val start = DateUtils.getFirstDayOfMonth().toLongOrNull()
        val end = DateUtils.getDefaultDay().toLongOrNull()

        val pEngine = SiginCalV2Engin().buidRequestParams(start, end, -1)
        pEngine.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<SigninCalV2> {
                override fun onSuccess(data: SigninCalV2?, requestTag: Int) {
                    // The spinner is stopped even when the view is gone. The overlay is hidden
                    // only while the binding is live, and an empty reply leaves the old dates in
                    // place.
                    setSwipeRefreshLoadedState()
                    if (!this@NewSignInCalFragment.isBindingActive) {
                        return
                    }
                    //隐藏加载进度框
                    binding.rlLoading.setVisibility(View.GONE)
                    if (data == null) return
                    calAdapterV4?.setDateList(data.signinCalList)
                    showViews(data)
                }

                override fun onFailure(error: ClubError?) {
                    if (error != null) showError(
                        error,
                        -1
                    )
                }
            }
        )
    }

    /**
     * Scrolls so that today sits a few cells in: selection = day of month − 4, never below 0.
     * Example: day 10 selects position 6, and day 3 selects 0.
     */
    private fun showViews(pData: SigninCalV2) {

        val nowDate = DateUtils.getNowDate("dd")

        val selection = if (!TextUtils.isEmpty(nowDate)) Integer.parseInt(nowDate) else 0

        if (this@NewSignInCalFragment.isBindingActive) binding.signCalendar.setSelection(if (selection - 4 > 0) selection - 4 else 0)
    }

    /**
     * Fetches both task lists in parallel and draws them together in one call. If either request
     * throws, coroutineScope cancels the other one and onError runs instead, with tag 55.
     */
    private fun queryTaskList() {
        viewLifecycleOwner.launch(
            onRequest = {
                coroutineScope {
                    Logger.debug(TAG, "queryTaskList in Coroutine")

                    val taskEngine = async { SigninTaskListApi().request<SigninTaskV2>() }
                    val taskForStudentEngine = async { ApiPostSignInTaskListForStudent().request<SigninTaskForStudent>() }

                    val signinTaskV2 = taskEngine.await()
                    val signinTaskForStudent = taskForStudentEngine.await()
                    // The request block runs on the IO dispatcher; the lists are shown on the main thread.
                    withContext(Dispatchers.Main) { handleTaskList(signinTaskV2, signinTaskForStudent) }
                }
            },
            onError = { e, error ->
                Logger.error(TAG, "Error queryTaskList: ${error.errorMessage}", e)
                showError(error, 55)
            }
        )
    }

    /**
     * 同时更新【日常任务】和【学生任务】列表
     */
    internal fun handleTaskList(taskV2: SigninTaskV2?, taskForStudent: SigninTaskForStudent?) {
        if (!this@NewSignInCalFragment.isBindingActive) {
            return
        }

        Logger.debug(TAG, "handleTaskList, " +
                "taskV2.size=${taskV2?.signInTaskResponseList?.size}, " +
                "taskForStudent.size=${taskForStudent?.data?.size}")

        // A null response or a null list empties the stored list instead of keeping the old one.
        taskList.clearAndAddAll(taskV2?.signInTaskResponseList ?: emptyList())
        taskListForStudent.clearAndAddAll(taskForStudent?.data ?: emptyList())
        // The dialog receives the raw daily response but the stored student list.
        taskDialog?.setTaskList(taskV2)
        taskDialog?.setStudentTaskList(taskListForStudent)

        // The tabs are either rebuilt or only refreshed; in both cases the visible list is made
        // again from the lists just stored.
        setupTabs()

        // The cash reward card is shown only when the daily response has one.
        val data = taskV2?.cashReward
        if (data == null) {
            binding.rlCardBanner.visibility = View.GONE
        } else {
            binding.rlCardBanner.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(data.image1)) {
                binding.imgCard1.visibility = View.VISIBLE
                ImageLoaderUtils.displayLocalImage(
                    data.image1,
                    binding.imgCard1, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default
                )
            } else {
                binding.imgCard1.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(data.image2)) {
                binding.imgCard2.visibility = View.VISIBLE
                // The second image's size comes from the first image's URL, so without image1 the
                // second image keeps its layout size.
                if (!StringUtils.isEmpty(data.image1)) setRate(
                    data.image1, binding.imgCard2
                )
                ImageLoaderUtils.displayLocalImage(
                    data.image2,
                    binding.imgCard2, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default
                )
            } else {
                binding.imgCard2.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(data.buttonText)) {
                binding.tvGoReceive.visibility = View.VISIBLE
                binding.tvGoReceive.text = data.buttonText
            } else {
                binding.tvGoReceive.visibility = View.GONE
            }
            // The card takes the click when it has image1 and a link. Otherwise the button jumps
            // only when it has both text and a link.
            if (!StringUtils.isEmpty(data.image1) && !StringUtils.isEmpty(data.buttonUrl)) {
                binding.rlCardBanner.setOnClickListener {view->
                    val banner = Banner()
                    banner.setUrl(data.buttonUrl)
                    ButtonHelper.doJump(context,view, banner, "")
                    ClubMonitor.getMonitorInstance().eventAction(
                        "clickSignRewardTask",
                        EventType.COLLECTION,
                        data.buttonUrl, true
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else if (!StringUtils.isEmpty(data.buttonText) && !StringUtils.isEmpty(data.buttonUrl)) {
                binding.tvGoReceive.setOnClickListener {view->
                    val banner = Banner()
                    banner.setUrl(data.buttonUrl)
                    ButtonHelper.doJump(context, view,banner, "")
                    ClubMonitor.getMonitorInstance().eventAction(
                        "clickSignRewardTask",
                        EventType.COLLECTION,
                        data.buttonUrl, true
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            if (!StringUtils.isEmpty(data.money)) {
                binding.tvRewardNum.visibility = View.VISIBLE
                binding.tvRewardNum.text = data.money
            } else {
                binding.tvRewardNum.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(data.unit)) {
                binding.tvRewardUnit.visibility = View.VISIBLE
                binding.tvRewardUnit.text = data.unit
            } else {
                binding.tvRewardUnit.visibility = View.GONE
            }
            // The title and tips hide themselves when empty, through setTextView.
            setTextView(binding.tvRewardTitle, data.moneyDesc)
            if (!StringUtils.isEmpty(data.text)) {
                binding.tvRewardSubtitle.visibility = View.VISIBLE
                setTextView(binding.tvRewardSubtitle, data.text)
                // fontSize, and fountSize2 below, are read as numbers, "13.5" too; a missing or
                // malformed size keeps the layout's. The single-argument setTextSize treats the
                // value as sp.
                data.fontSize?.toFloatOrNull()?.let { binding.tvRewardSubtitle.setTextSize(it) }
            } else {
                binding.tvRewardSubtitle.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(data.text2)) {
                binding.tvRewardSubtitle2.setText(data.text2)
                data.fountSize2?.toFloatOrNull()?.let { binding.tvRewardSubtitle2.setTextSize(it) }
                binding.tvRewardSubtitle2.visibility = View.VISIBLE
            } else {
                binding.tvRewardSubtitle2.visibility = View.GONE
            }
            setTextView(binding.tvRewardTips, data.smallTip)
        }
    }

    /**
     * Public entry point for claiming a student task reward; taskReceiveReward does the work.
     */
    fun receiveStudentTaskReward(taskCode: String?) {
        taskReceiveReward(taskCode)
    }

    /**
     * A null or empty code sends nothing. On success, ret "0" shows the success toast and any
     * other ret shows the server's message; the task list is reloaded in both cases to show the
     * new state.
     */
    private fun taskReceiveReward(taskCode:String?) {
        val taskCode = taskCode ?: return
        if (taskCode.isEmpty()) return

        val taskReceiveRewardApi = ApiPostTaskReceiveReward().buildRequestParams(taskCode)
        taskReceiveRewardApi.executeNetForCoroutine(this.viewLifecycleOwner.lifecycleScope, object : ActionCallbackListner<SigninTaskForStudent> {
            override fun onSuccess(data: SigninTaskForStudent?, requestTag: Int) {
                AppContext.showToast(binding.root, if ("0" == data?.ret) "领取成功" else data?.msg, Gravity.CENTER)
                queryTaskList()
            }

            override fun onFailure(error: ClubError?) {
                error?.apply { showError(error, -1) }
            }
        })
    }

    /**
     * A null view is ignored, and an empty string hides the view instead of showing blank text.
     */
    private fun setTextView(view: TextView?, str: String?) {
        if (view != null) {
            if (!StringUtils.isEmpty(str)) {
                view.visibility = View.VISIBLE
                view.text = str
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * An empty or missing banner list leaves the current banners as they are.
     */
    private fun querySignInBannerList() {
        val pEngine = SigninBannerListApi()
        pEngine.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<SigninBanner> {
                override fun onSuccess(data: SigninBanner?, requestTag: Int) {
                    data?.apply {
                        if (!this.bannerDataList.isNullOrEmpty())
                            setIdxBanners(this.bannerDataList)
                    }
                }

                override fun onFailure(error: ClubError?) {
                    error?.apply {
                        showError(error, -1)
                    }
                }
            })
    }

    private fun querySigninRule() {
        val pEngine = SigninDialogRuleApi()
        pEngine.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<SigninRule> {
                override fun onSuccess(data: SigninRule?, requestTag: Int) {
                    // Reset before the null check, so a null reply leaves an empty rule, and the
                    // rule button then does nothing.
                    ruleStr = StringBuffer()

                    data ?: return

                    val buffer = data.relus
                    // Example: ["a","b","c"] becomes "a\r\nb\r\nc", with a break between items and
                    // none at the end.
                    for ((i, item) in buffer.withIndex()) {
                        if (i == buffer.size - 1) ruleStr?.append(item)
                        else ruleStr?.append(item)?.append("\r\n")
                    }
                    // The rule text is stored even when the view is gone; only the subtitle needs
                    // the binding.
                    if (!this@NewSignInCalFragment.isBindingActive){
                        return
                    }
                    if (!StringUtils.isEmpty(data.signMarketingDesc)) {
                        binding.tvSignSubtitle.text = data.signMarketingDesc
                    } else {
                        binding.tvSignSubtitle.text = ""
                    }

                }

                override fun onFailure(error: ClubError?) {
                    error?.apply {
                        showError(error, -1)
                    }
                }

            })
    }

    /**
     * pIsOpen follows this page's use: 0 turns the reminder on and 1 turns it off. The success
     * body is empty because the caller has already set the checkbox.
     */
    private fun querySigninNotice( pIsOpen: Int) {
        val pEngine = SigninNoticeApi().buildRequestParams(pIsOpen)
        pEngine.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<SigninNoticeStatus> {
                override fun onSuccess(data: SigninNoticeStatus?, requestTag: Int) {
                }
                override fun onFailure(error: ClubError?) {
                    error?.apply {
                        showError(error, -1)
                    }
                }
            }
        )
    }

    private var talentRecommendGoodsAdapter: TalentRecommendGoodsAdapter? = null

    private fun querySigninRecommendData() {

        val api = SigninRecommendApi()
        api.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<List<RecommendData>> {
                override fun onSuccess(
                    data: List<RecommendData>?,
                    requestTag: Int
                ) {

                    if (!this@NewSignInCalFragment.isBindingActive){
                        return
                    }

                    if (!data.isNullOrEmpty()) {
                        binding.listHead.visibility = View.VISIBLE
                        talentRecommendGoodsAdapter?.setNewData(data, "new")

                        // The footer is added only once; later replies find a footer already
                        // present and skip it.
                        if (talentRecommendGoodsAdapter?.getFootersCount() == 0) {
                            talentRecommendGoodsAdapter?.addFootView(
                                RecyclerUtil.inflate(activity, R.layout.recommend_load_bottom_layout)
                            )
                        }
                    } else {
                        // An empty reply clears the list and hides its heading.
                        binding.listHead.visibility = View.GONE
                        talentRecommendGoodsAdapter?.setNewData(arrayListOf(), "")
                    }

                }

                override fun onFailure(error: ClubError?) {
                    error?.apply {
                        showError(error, -1)
                    }
                }
            }
        )
    }

    /**
     * With needCallback false, as the mini-program task uses it, completion is reported quietly:
     * no toast and no reload.
     */
    private fun querySigninTaskFinish(pCode: String?,needCallback:Boolean = true) {
        val api = SigninTaskFinishApi().buildRequestParams(pCode)
        api.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<SigninBrowseTaskStatus> {
                override fun onSuccess(data: SigninBrowseTaskStatus?, requestTag: Int) {
                    if (needCallback) showSigninFinishResult(data)
                }

                override fun onFailure(error: ClubError?) {
                    error?.apply {
                        showError(error, -1)
                    }
                }
            }
        )
    }


    /**
     * pOpt is sent to the server and also handed to onSigninBrowseTaskResult, which branches on
     * it.
     */
    private fun querySigninBrowseTask(pCode: String?, pOpt: Int) {
        val pEngine = SigninBrowseTaskApi().buildRequestParams(pCode, pOpt)
        pEngine.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<SigninBrowseTaskStatus> {
                override fun onSuccess(data: SigninBrowseTaskStatus?, requestTag: Int) {
                    onSigninBrowseTaskResult(data, pOpt)
                }

                override fun onFailure(error: ClubError?) {
                    error?.apply {
                        showError(error, -1)
                    }
                }
            }
        )
    }


    /**
     * Shows the invite code dialog only when ret is "0" and the code is non-empty; in every other
     * case the server's message is toasted.
     */
    fun showInviteCodeDialog() {
        val api = ApiPostUserInviteCode()
        api.executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<UserInviteCode> {
                override fun onSuccess(data: UserInviteCode?, requestTag: Int) {
                    if (data != null && "0" == data.ret && !data.data?.inviteCode.isNullOrEmpty()) {
                        context?.let { SignInInviteCodeDialog(it, data.data).show() }
                        return
                    }
                    AppContext.showToast(binding.root, data?.msg, Gravity.CENTER)
                }

                override fun onFailure(error: ClubError?) {
                    error?.let {
                        showError(it, -1)
                    }
                }
            }
        )
    }

    /**
     * Stops the refresh spinner in every case. Tag 55, used only by queryTaskList, also hides the
     * reward card and the placeholder rows; with -1 it only clears loading and shows the message.
     * An empty message shows no toast.
     */
    internal fun showError(error: ClubError, tag: Int) {
        setSwipeRefreshLoadedState()
        if (!this@NewSignInCalFragment.isBindingActive) return
        binding.rlLoading.visibility = View.GONE
        if (tag == 55) {
            binding.rlCardBanner.visibility = View.GONE
            newSignTaskAdapter?.setNeedPlaceHolder(false)
        }
        if (!StringUtils.isEmpty(error.errorMessage))
            if (null != diaogTaskView)
                AppContext.showToast(diaogTaskView, error.errorMessage)
            else
                AppContext.showToast(binding.root, error.errorMessage)
    }

    private fun setupTabs() {
        val tlTask = binding.tlTask
        val currentTags = (0 until tlTask.tabCount).mapNotNull { idx ->
            (tlTask.getTabAt(idx)?.tag as? String)
        }
        val targetTags = mutableListOf(TAB_TAG_DAILY, TAB_TAG_STUDENT)
        // When the tags already match the wanted two in order, the tabs and the selection are kept
        // and only the selected tab's list is reloaded. Otherwise the tabs are rebuilt and the
        // first one is selected.
        if (currentTags == targetTags) {
            refreshAdapterForTab(getSelectedTabTag())
            return
        }

        tlTask.removeAllTabs()
        targetTags.forEach { tag ->
            val title = when (tag) {
                TAB_TAG_DAILY -> "日常任务"
                TAB_TAG_STUDENT -> "学生任务"
                else -> return@forEach
            }
            tlTask.addTab(tlTask.newTab().apply {
                setTag(tag)
                customView = TextView(context).apply {
                    setTextColor(this.resources.getColor(R.color.c454545))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.space_16))
                    translationY =  this.resources.getDimension(R.dimen.space_4)
                    setText(title)
                }
            })
        }
        if (tlTask.tabCount > 0) {
            tlTask.getTabAt(0)?.select()
        }
    }

    /**
     * Turns the stored list for the tag into adapter items; an unknown or null tag shows an empty
     * list.
     */
    private fun refreshAdapterForTab(tag: String?) {
        val items = when (tag) {
            TAB_TAG_DAILY -> taskList.toSignTaskItems()
            TAB_TAG_STUDENT -> taskListForStudent.toStudentSignTaskItems()
            else -> emptyList()
        }
        newSignTaskAdapter?.refresh(items)
    }

    private fun onCalendarItemClick(
        adapterView: AdapterView<*>?,
        view: View, position: Int, id: Long
    ) {
        val data = calAdapterV4!!.getItem(position)

        val ctx = context
        // The popup appears only for a day that has tip text and is not yet signed.
        if (!StringUtils.isEmpty(data.toast) && !data.isSignin && ctx != null) {
            val popup = GiftTipsPop(ctx)
            val contentView = popup.contentView
            popup.setMTvCalGiftPop(data.toast)

            // Measured before it is shown, so that its width is known for the offset below.
            contentView.measure(
                makeDropDownMeasureSpec(popup.width),
                makeDropDownMeasureSpec(popup.height)
            )
            if (!this@NewSignInCalFragment.isBindingActive) {
                return
            }
            // Centres the popup under the calendar. Example: a popup 400 wide under a calendar
            // 1000 wide gives offsetX 300.
            val offsetX = Math.abs(popup.contentView.measuredWidth - binding.linSignCal.width) / 2
            val offsetY = this.resources.getDimensionPixelOffset(R.dimen.space__20)

            PopupWindowCompat.showAsDropDown(
                popup,
                binding.linSignCal,
                offsetX,
                offsetY,
                Gravity.START
            )
            ClubMonitor.getMonitorInstance().eventAction(
                "signCalItemClick",
                EventType.COLLECTION,
                data.toast, true
            )


        }
    }

    /**
     * Reads the size from a URL ending in "=<width>x<height>". Width is the text between the "="
     * after the "?" and the next "x", and height runs from that "x" to the next "&" or the end; a
     * size that is not two numbers leaves the view as it is. Example: "a.jpg?s=690x230"
     * gives 690 and 230, so rate is 3. With w = 1008 px, the view becomes 672 px wide (2w/3) and
     * 336 px tall (w / rate).
     */
    private fun setRate(pUrl: String, img: ImageView) {
        if (pUrl.contains("?") && pUrl.contains("=") && pUrl.contains(
                "x"
            )
        ) {
            val size = pUrl.substringAfter("?").substringAfter("=").substringBefore("&")
            val width = size.substringBefore("x").toIntOrNull() ?: return
            val height = size.substringAfter("x", "").toIntOrNull() ?: return
            if (height > width || height <= width) {
                rate = width.toFloat() / height.toFloat()
            } else {
                rate = height.toFloat() / width.toFloat()
            }
            val ctx = context
            if (rate != 0f && ctx != null) {
                val w = (ClubPhotoPickerUtil.getScreenWidth(ctx) - this.resources
                    .getDimensionPixelOffset(R.dimen.space_24)).toFloat()
                val h = w / rate
                val layoutParams = img.layoutParams
                layoutParams.width = ((w * 2) / 3).toInt()
                layoutParams.height = h.toInt()
                img.layoutParams = layoutParams
            }
        }
    }

    /**
     * position indexes mSigninBanners, which has the same order as the images because
     * setIdxBanners builds both from one list.
     */
    private fun onBannerClick(view: View, position: Int) {
        val data = mSigninBanners ?: return
        if (null != data[position] && !StringUtils.isEmpty(data[position].url)) {
            val banner = Banner()
            banner.setUrl(data[position].url)
            ButtonHelper.doJump(
                context,
                view,
                banner,
                "",
                ExData.AreaID.banner
            )
            ClubMonitor.getMonitorInstance().eventAction(
                "clickSignBanner",
                EventType.COLLECTION,
                data[position].url, true
            )
        }
    }

    fun setIdxBanners(pData: List<SigninBanner.BannerData>?) {
        if (null == pData) return
        if (!this@NewSignInCalFragment.isBindingActive) return
        mSigninBanners = pData
        // The first reply builds the URL list, sets the loader and starts the banner. Later
        // replies refill the same list and call update, so the loader is set only once. Example: 3
        // banners, then 2, updates to 2; an empty list hides the banner.
        if (null == mImageUrls) {
            mImageUrls = java.util.ArrayList()
            for (data in pData) {
                mImageUrls!!.add(StringUtils.getImgUrl(data.imageUrl))
            }
            if (mImageUrls!!.size > 0) {
                binding.bannerview.visibility = View.VISIBLE
                binding.bannerview.setImages(mImageUrls)?.setImageLoader(MyImageLoader())?.start()
            } else {
                binding.bannerview.visibility = View.GONE
            }
        } else {
            mImageUrls?.clear()
            for (data in pData) {
                mImageUrls!!.add(StringUtils.getImgUrl(data.imageUrl))
            }
            if (mImageUrls!!.size > 0) {
                binding.bannerview.visibility = View.VISIBLE
                binding.bannerview.update(mImageUrls)
            } else {
                binding.bannerview.visibility = View.GONE
            }
        }
    }

    /**
     * Supplies the banner with rounded-corner image views and loads each image into one through
     * ImageLoaderUtils.
     */
    inner class MyImageLoader : ImageLoaderInterface<ImageView> {
        override fun createImageView(context: Context): ImageView {
            val imageView = AnyCornerImageView(context)
            imageView.apply {
                // 四个角全部圆角
                setCornerVisibility(
                    15,
                    this@NewSignInCalFragment.resources.getDimensionPixelOffset(R.dimen.space_12)
                )
            }
            return imageView
        }

        override fun displayImage(context: Context, path: String, imageView: ImageView) {
            ImageLoaderUtils.displayLocalImageCenterCrop(
                path,
                imageView,
                GlideRoundTransform(resources.getDimensionPixelOffset(R.dimen.space_12)),
                R.drawable.color_img_default,
                object : RequestListener<Drawable> {
                    // Returning false from both callbacks lets Glide carry on with its normal
                    // handling: it sets the image or the error placeholder.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean = false
                },
                DiskCacheStrategy.AUTOMATIC
            )
        }
    }


    /**
     * On success it shows the stored finishReward, then reloads the whole page so that tasks and
     * assets reflect the reward; on failure it shows the server's message. Toasts are anchored to
     * diaogTaskView when it is set.
     */
    internal fun showSigninFinishResult(pData: SigninBrowseTaskStatus?) {
        pData ?: return
        val root = if (this@NewSignInCalFragment.isBindingActive) binding.root else null
        if (pData.isResult()) {
            if (!StringUtils.isEmpty(finishReward)) {
                if (null != diaogTaskView)
                    AppContext.showToast(diaogTaskView, finishReward)
                else root?.let { AppContext.showToast(it, finishReward) }
            }
            sendRequest()
        } else if (!StringUtils.isEmpty(pData.msg)) {
            if (null != diaogTaskView)
                AppContext.showToast(diaogTaskView, pData.msg)
            else root?.let { AppContext.showToast(it, pData.msg) }
        }
    }

    /**
     * Both helpers are guarded, so reply callbacks can call them after the view is gone.
     */
    protected fun setSwipeRefreshLoadingState() {
        if (this@NewSignInCalFragment.isBindingActive) binding.swipeRefreshLayout.setRefreshing(true)
    }

    protected fun setSwipeRefreshLoadedState() {
        if (this@NewSignInCalFragment.isBindingActive) binding.swipeRefreshLayout.setRefreshing(false)
    }

    private fun onSignTaskItemClick(taskData: SigninTaskV2.TaskData, position: Int, view: View) {
        Logger.debug(TAG, "onSignTaskItemClick, taskData=$taskData, position=$position")
        PageTrackingClickHelper.getInstance().push(
            this@NewSignInCalFragment,
            10007
        )
        // taskType "0" does nothing, "1" and "2" open the task URL, "3" launches a WeChat mini
        // program, "4" opens the native sign page, and "5" starts a browse task.
        when (taskData.taskType) {
            "0" -> {}
            "1", "2" -> {
                val banner = Banner()
                banner.setUrl(taskData.url)
                ButtonHelper.doJump(context,view, banner, "")
                ClubMonitor.getMonitorInstance().eventAction(
                    "toDoSignTask",
                    EventType.COLLECTION,
                    taskData.url, true
                )
            }
            "3" ->{

                // Completion is reported quietly before the launch, and even when WeChat turns out
                // to be missing below.
                if (!StringUtils.isEmpty(taskData.code))
                    querySigninTaskFinish(taskData.code,false)

                if (!TDevice.isPackageExist("com.tencent.mm")) {
                    AppContext.showToast(R.string.tv_uninstall_wechat)
                    return
                }
                // Both the mini program's original id and the app id must be set; otherwise
                // nothing launches and no message is shown.
                val ORIGINALAPPID = ThirdSDKHelper.instance.getWechatORIGINALAPPID()
                if (TextUtils.isEmpty(ORIGINALAPPID)) return
                val appId = ThirdSDKHelper.instance.getWechatAPPID()
                if (TextUtils.isEmpty(appId)) return
                val activity = activity ?: return
                try {
                    val wxApi = WXAPIFactory.createWXAPI(activity, appId)
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = ORIGINALAPPID//小程序原始id

                    // The task URL is used as the page path inside the mini program.
                    req.path = taskData.url
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    //正式版:0，测试版:1，体验版:2
                    wxApi.sendReq(req)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppContext.showToast("唤起小程序异常")
                }
                // The event is tracked even when the launch threw.
                ClubMonitor.getMonitorInstance()
                    .eventAction("toDoSignTask", EventType.COLLECTION, taskData.url, true)
            }
            "4" -> {
                val banner = Banner()
                // Opens the native sign page through the app's own deep link.
                banner.setUrl("lenovoclub://com.lenovo.app/dosignin")
                ButtonHelper.doJump(context, view,banner, "签到原生页面")
                ClubMonitor.getMonitorInstance().eventAction(
                    "toDoSignTask",
                    EventType.COLLECTION,
                    banner.url, true
                )
            }
            "5" -> {
                // The overlay stays up until onSigninBrowseTaskResult hides it.
                if (this@NewSignInCalFragment.isBindingActive) binding.rlLoading.visibility =
                    View.VISIBLE
                // The state is recorded here so that onResume can run the time check on return.
                isGoBrowse = true
                taskCode = taskData.code
                taskUrl = taskData.url
                finishReward = taskData.finishReward
                opt = 1
                querySigninBrowseTask(taskData.code, opt)
                ClubMonitor.getMonitorInstance().eventAction(
                    "toDoSignTask",
                    EventType.COLLECTION,
                    taskData.url, true
                )
            }
        }

    }

    private fun onStudentTaskItemClick(task: SigninTaskForStudent.Item, position: Int, view: View) {

        Logger.debug(TAG, "onStudentTaskItemClick, task=$task, position=$position")
        ClubMonitor.getMonitorInstance().eventAction(
            "collectSignStudentTask",
            EventType.COLLECTION, "${task.type}_${task.code}_${task.appButtonPath}", true
        )
        // finished "2" does nothing, "1" claims the reward, and any other value starts the task.
        when {
            "2" == task.finished -> {
            }
            "1" == task.finished -> {
                taskReceiveReward(task.code)
            }
            else -> {
                // Type "11" shows the invite code dialog instead of jumping.
                if ("11" == task.type) {
                    showInviteCodeDialog()
                } else {
                    // The app path is preferred; the wap path is used when the app path is null or
                    // empty.
                    val banner = Banner().apply {
                        this.setUrl(
                            if (task.appButtonPath.isNullOrEmpty())
                                task.wapButtonPath
                            else
                                task.appButtonPath.valueOrEmpty()
                        )
                    }
                    ButtonHelper.doJump(context, view, banner, "")
                }
            }
        }
    }


    /**
     * Handles each stage of a browse task. Stage 3 checks the time spent browsing; stage 1 opens
     * the task URL; for stage 2 only a failure message is shown.
     */
    private fun onSigninBrowseTaskResult(pData: SigninBrowseTaskStatus?, pOpt: Int) {
        pData ?: return
        if (this@NewSignInCalFragment.isBindingActive) binding.rlLoading.visibility = View.GONE
        val root = if (this@NewSignInCalFragment.isBindingActive) binding.root else null
        if (3 == pOpt) {
            if (pData.isResult()) {
                val curTime = pData.currentServerTime
                // Example: viewStartTime 1,000,000 and viewTaskRequireTime 15 give 1,015,000. A
                // server time of 1,010,000 is too early, so the short-time toast is shown and
                // stage 2 is sent; a time of 1,015,000 or later finishes the task.
                val startTime = pData.viewStartTime + pData.viewTaskRequireTime * 1000
                if (curTime >= startTime) {
                    querySigninTaskFinish(taskCode)
                } else {
                    if (null != diaogTaskView)
                        AppContext.showToast(diaogTaskView, "浏览时间不足~")
                    else root?.let { AppContext.showToast(it, "浏览时间不足~") }
                    opt = 2
                    querySigninBrowseTask(taskCode, 2)
                }
            } else if (!StringUtils.isEmpty(pData.msg)) {
                if (null != diaogTaskView)
                    AppContext.showToast(diaogTaskView, pData.msg)
                else root?.let { AppContext.showToast(it, pData.msg) }
            }
        } else {
            if (1 == pOpt) {
                // Stage 1 opens the task page only when the server accepted the start and a URL is
                // stored; the jump has no source view.
                if (pData.isResult() && !StringUtils.isEmpty(taskUrl)) {
                    val banner = Banner()
                    banner.setUrl(taskUrl)
                    ButtonHelper.doJump(context, null,banner, "")
                } else {
                    if (!StringUtils.isEmpty(pData.msg)) {
                        if (null != diaogTaskView)
                            AppContext.showToast(diaogTaskView, pData.msg)
                        else root?.let { AppContext.showToast(it, pData.msg) }
                    }
                }
            }
            // For stage 2 this toast is the only feedback, and it appears only on failure.
            if (!pData.isResult() && !StringUtils.isEmpty(pData.msg)) AppContext.showToast(pData.msg)
        }
    }

    /**
     * Public way to start a browse task from outside this fragment; v becomes the anchor for later
     * toasts. With an empty code only the URL and the reward are stored: no request is sent and
     * isGoBrowse is left unchanged.
     */
    fun setOptService(taskCode: String?, opt: Int, v: View?, taskUrl: String?, finishReward: String?) {
        diaogTaskView = v
        if (StringUtils.isEmpty(taskCode)) {
            this.taskUrl = taskUrl
            this.finishReward = finishReward
        } else {
            isGoBrowse = true
            this.opt = opt
            this.taskUrl = taskUrl
            this.finishReward = finishReward
            this.taskCode = taskCode
            querySigninBrowseTask(taskCode, opt)
        }
    }

    private fun showSignCalLayout() {
        val fromValue: TypeEvaluator<ViewGroup.LayoutParams> = HeightEvaluator()
        val start = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
        val end = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            linSignCalHeight
        )
        // Built once and then reused, so every later call replays the same start and end values,
        // and the open height is the linSignCalHeight read on the first call. Example: with a
        // height of 600 it animates 0 to 600 over 300 ms.
        if (null == openAnimator) {
            openAnimator =
                ObjectAnimator.ofObject(binding.linSignCal, "layoutParams", fromValue, start, end)
            openAnimator!!.duration = 300
            openAnimator!!.interpolator = LinearInterpolator()
        }
        openAnimator!!.start()
    }

    private fun hideSignCalLayout() {
        val fromValue: TypeEvaluator<ViewGroup.LayoutParams> = HeightEvaluator()
        val start = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            linSignCalHeight
        )
        val end = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
        // Built once like the open animator, so it always runs from the first-read
        // linSignCalHeight down to 0.
        if (null == closeAnimator) {
            closeAnimator =
                ObjectAnimator.ofObject(binding.linSignCal, "layoutParams", fromValue, start, end)
            closeAnimator!!.duration = 300
            closeAnimator!!.interpolator = LinearInterpolator()
        }
        closeAnimator!!.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs before the binding check because showSignInAssets does its own check. It rebuilds
        // the asset rows with the new configuration's resources.
        if (null != mData) showSignInAssets(mData)
        if (!this@NewSignInCalFragment.isBindingActive){
            return
        }

        // Assigning the adapter again makes each list lay out its rows again under the new
        // configuration.
        newSignTaskAdapter?.let {
            binding.recycleTask.adapter = it
        }
        talentRecommendGoodsAdapter?.let {
            binding.recyclerView.adapter = it
        }

        // The dialog adjusts to the new configuration; if it is open, it is hidden and shown again
        // on the selected tab's list.
        taskDialog?.onConfigurationChanged()
        if (taskDialog?.isShowing == true) {
            taskDialog?.hide()
            getSelectedTabTag()?.let {
                taskDialog?.show(it)
            }

        }
    }

    /**
     * The sign-in failed: the message is shown, and assets, calendar and tasks are still reloaded,
     * since initData's "1" path did not request them.
     */
    override fun showSigninError(error: ClubError?) {
        AppContext.showToast(error?.errorMessage)
        querySignInAssets()
        signInCal()
        queryTaskList()
    }

    /**
     * No waiting indicator is shown; loading is shown through rlLoading and the swipe layout
     * instead.
     */
    override fun hideWaitDailog() {
    }

    override fun showWaitDailog() {
    }

    override fun showSigninSuccess(pSignin: Signin?) {
        if (null != pSignin && pSignin.isSuccess()) {
            // Setting this to true makes the next assets reply collapse the calendar, as it does
            // on a first open while signed.
            isFirstOpen = true
            signinBonusDialog = SigninBonusDialog(context, R.style.AwakenDialog, pSignin)
            signinBonusDialog!!.setCantJump(true)
            signinBonusDialog!!.show()

            // Tells other local receivers that the sign status changed. This fragment listens for
            // a different action, so it does not receive this one.
            val intent = Intent("DO_SIGN_REFRESH_STATUS")
                .apply {
                    `package` = "com.lenovo.club.app" //(Broadcast)接收器所在包 setPackage
                }
            LocalBroadcastManager.getInstance(
                AppContext.context()
            ).sendBroadcast(intent)
        }
        // Assets, calendar and tasks are reloaded whether or not the sign-in succeeded.
        querySignInAssets()
        signInCal()
        queryTaskList()
    }

    /**
     * Returns null when no tab is selected: selectedTabPosition is then -1, and getTabAt returns
     * null for it.
     */
    private fun getSelectedTabTag(): String? {
        return binding.tlTask.getTabAt(binding.tlTask.selectedTabPosition)?.tag as? String
    }

    /**
     * Uses fake bold on the custom tab TextView's paint, then redraws it so the change shows.
     */
    private fun setTabTextBold(tab: TabLayout.Tab?, isBold: Boolean) {
        val textView = tab?.customView as? TextView ?: return
        textView.paint.isFakeBoldText = isBold
        textView.invalidate()
    }

    /**
     * Bound to the looper of the thread that creates it, which is the thread running initView. It
     * holds the fragment weakly, so a queued message does not keep the fragment alive.
     */
    private class MyHandler (signInCalFragment: NewSignInCalFragment) :
        Handler() {


        private val mWeakReference = WeakReference(signInCalFragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val signInCalFragment: NewSignInCalFragment = mWeakReference.get() ?: return
            if (msg.what == 0) {
                if (!signInCalFragment.isBindingActive) {
                    return
                }
                // The height is tried in order: the laid-out height, then the measured height,
                // then the space_240 dimension if both are 0.
                if (signInCalFragment.binding.linSignCal != null) {
                    signInCalFragment.linSignCalHeight =
                        signInCalFragment.binding.linSignCal.height
                    if (signInCalFragment.linSignCalHeight == 0) {
                        signInCalFragment.linSignCalHeight =
                            signInCalFragment.binding.linSignCal.getMeasuredHeight()
                        if (signInCalFragment.linSignCalHeight == 0) {
                            signInCalFragment.linSignCalHeight =
                                signInCalFragment.resources.getDimensionPixelOffset(
                                    R.dimen.space_240
                                )
                        }
                    }
                    // The calendar is hidden after measuring; showSignStatus or the open button
                    // expands it later.
                    signInCalFragment.binding.linSignCal.visibility = View.GONE
                }
            }
        }

    }

    private val mReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The tracking hook runs first for every broadcast, whatever its action.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action == "DO_SIGNIN_FOR_REFRESH") {
                sendRequest()
            }
        }
    }
}
