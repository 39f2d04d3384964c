/*
 * Caches coupons per logged-in user in AppContext storage and decides when to show large and small
 * coupon popups. saveCouponWindowData merges new coupons into the stored JSON list, keeps only
 * cached coupons that have not expired, sorts by expiry and stores at most 20.
 * showSmallCouponWindow later reads that list and shows the earliest-expiring coupon if it expires
 * within 24 hours. The current small window and the isSmallShowing flag live in the companion
 * object, so every caller shares them until dismissCouponWindow clears them. A stored close flag
 * set by closeSmallWindow suppresses small windows until the next non-empty save.
 */
package com.lenovo.club.app.notice

import com.lenovo.club.allswitch.PopupConfig
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.notice.Coupon
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class CouponWindowHelper {
    companion object {
        private const val TAG = "CouponWindowHelper"

        /**
         * These references let showBigCouponWindow check and dismiss whichever small window,
         * in-app or system, is on screen.
         */
        private var couponSmallWindow: PushCouponSmallWindow? = null
        private var systemCouponSmallWindow: SystemPushCouponSmallWindow? = null
        private var isSmallShowing = false

        /**
         * Used only by the sort comparators to turn totime strings into comparable LocalDateTime
         * values.
         */
        val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss")

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CouponWindowHelper() }
    }

    fun saveCouponWindowData(cuponList: List<Coupon>) {
        if (cuponList.isNotEmpty()) {
            // Any non-empty save turns the small window back on after closeSmallWindow switched it
            // off.
            AppContext.set("KEY_COUPON_SMALL_WINDOW_CLOSE", false)
            //缓存小窗口数据
            val couponWindowDataString =
                AppContext.get("KEY_COUPON_WINDOW_DATA" + AppContext.getInstance().loginUid, "")
            val tempCouponList = arrayListOf<Coupon>()
            if (!StringUtils.isEmpty(couponWindowDataString)) {
                val cacheCouponList =
                    GsonTools.changeGsonToList(couponWindowDataString, Array<Coupon>::class.java)
                if (cacheCouponList != null && cacheCouponList.isNotEmpty()) {
                    cacheCouponList.forEach {
                        // getToTime gives the milliseconds left, and 0 or less for expired, empty
                        // or unparseable times, so those coupons are dropped from the cache.
                        val toTime = getToTime(it.totime)
                        if (toTime > 0) {
                            tempCouponList.add(it)
                        }
                    }
                }
            }
            tempCouponList.addAll(cuponList)
            // Orders by expiry, earliest first, with coupons that have no totime placed last; for
            // example, coupons expiring in 2h, none and 1h sort as 1h, 2h, none.
            val sortedList = tempCouponList.sortedWith { coupon1, coupon2 ->
                val date1 = if (coupon1.totime != null) {
                    LocalDateTime.parse(coupon1.totime, formatter)
                } else null
                val date2 = if (coupon2.totime != null) {
                    LocalDateTime.parse(coupon2.totime, formatter)
                } else null
                when {
                    date1 == null && date2 == null -> 0
                    date1 == null -> 1
                    date2 == null -> -1
                    else -> date1.compareTo(date2)
                }
            }
            // sortedWith returns a new list, so the working list is refilled with the sorted
            // order.
            tempCouponList.clear()
            tempCouponList.addAll(sortedList)
            // Keeps the 20 earliest-expiring entries; for example, 18 cached plus 5 new gives 23,
            // and the 3 that expire latest are discarded.
            if (tempCouponList.size > 20) {
                tempCouponList.subList(20, tempCouponList.size).clear()
            }
            AppContext.set(
                "KEY_COUPON_WINDOW_DATA" + AppContext.getInstance().loginUid,
                GsonTools.createGsonString(tempCouponList)
            )
        }
    }

    /**
     * If a small window is showing and the new coupon expires sooner than the one on screen, the
     * small window is replaced by a fresh pick from the cache. For example, a shown coupon with 5h
     * left (18,000,000 ms) and a new one with 2h left (7,200,000 ms) trigger the swap.
     */
    fun showBigCouponWindow(systemWindow: Boolean, coupon: Coupon) {
        val couponStyle = getCouponStyle()
        if (!StringUtils.isEmpty(couponStyle.smallPopupBgImage)) {
            if (isSmallShowing && ((couponSmallWindow != null && couponSmallWindow!!.isShowing) || (systemCouponSmallWindow != null && systemCouponSmallWindow!!.isShowing))) {
                val tiemStr1 =
                    couponSmallWindow?.coupon?.totime ?: systemCouponSmallWindow?.coupon?.totime
                val time1 = getToTime(tiemStr1)
                val time2 = getToTime(coupon.totime)
                if (time1 > time2) {
                    couponSmallWindow?.dismissWindow()
                    systemCouponSmallWindow?.dismissWindow()
                    showSmallCouponWindow()
                }
            }
        }

        // The big popup depends only on the big background image, independently of the
        // small-window branch above.
        if (StringUtils.isEmpty(couponStyle.bigPopupBgImage)) return
        // A system overlay window also registers activity lifecycle callbacks; otherwise an in-app
        // window is shown.
        if (systemWindow) {
            val systemPushCouponWindow = SystemPushCouponWindow(AppContext.context())
            systemPushCouponWindow.showMessage(coupon)
            systemPushCouponWindow.registerActivityLifecycleCallbacks(AppContext.context())
        } else {
            PushCouponWindow(AppContext.context()).showMessage(coupon)
        }
    }

    /**
     * Skips when a small window is already flagged as showing; showNextSmallCouponWindow bypasses
     * this check.
     */
    fun showSmartCouponWindow() {
        if (isSmallShowing) {
            return
        }
        showSmallCouponWindow()
    }

    fun showNextSmallCouponWindow() {
        showSmallCouponWindow()
    }

    /**
     * Resets the shared state without dismissing any window itself, so a later
     * showSmartCouponWindow can show a small window again.
     */
    fun dismissCouponWindow() {
        isSmallShowing = false
        couponSmallWindow = null
        systemCouponSmallWindow = null
    }


    /**
     * Stops early if the user closed small windows or the style has no small background image.
     */
    private fun showSmallCouponWindow() {
        val isCloseWindow = AppContext.get("KEY_COUPON_SMALL_WINDOW_CLOSE", false)
        if (isCloseWindow) {
            return
        }
        Logger.debug(TAG, "showCouponWindow")
        val couponStyle = getCouponStyle()
        if (StringUtils.isEmpty(couponStyle.smallPopupBgImage)) {
            return
        }
        val cacheCouponData = getCacheCouponList()
        Logger.debug(TAG, "cacheCouponList $cacheCouponData")
        if (cacheCouponData.isNotEmpty()) {
            val cacheCouponList = arrayListOf<Coupon>()
            cacheCouponData.forEach {
                // Keeps only coupons with time still remaining before choosing one.
                if (getToTime(it.totime) > 0) {
                    cacheCouponList.add(it)
                }
            }
            val sortedList = cacheCouponList.sortedWith { coupon1, coupon2 ->
                val date1 = if (coupon1.totime != null) {
                    LocalDateTime.parse(coupon1.totime, formatter)
                } else null
                val date2 = if (coupon2.totime != null) {
                    LocalDateTime.parse(coupon2.totime, formatter)
                } else null
                when {
                    date1 == null && date2 == null -> 0
                    date1 == null -> 1
                    date2 == null -> -1
                    else -> date1.compareTo(date2)
                }
            }
            Logger.debug(TAG, "sort cacheCouponList $cacheCouponData")
            // The first entry after sorting is the coupon that expires soonest.
            val firstCoupon = sortedList.firstOrNull()
            Logger.debug(TAG, "firstCoupon $firstCoupon")
            if (firstCoupon != null) {
                Logger.debug(TAG, "isIn24Hour ${isIn24Hour(firstCoupon.totime)}")
                // isSmallShowing is set only when that coupon expires within 24 hours; otherwise
                // nothing is shown.
                if (isIn24Hour(firstCoupon.totime)) {
                    isSmallShowing = true
                    // With overlay permission a system window is used, and otherwise an in-app
                    // window.
                    if (PermissionUtils.isSystemAlertWindowPermissionGranted(AppContext.context())) {
                        systemCouponSmallWindow = SystemPushCouponSmallWindow(AppContext.context())
                        systemCouponSmallWindow!!.showMessage(couponStyle, firstCoupon)
                        systemCouponSmallWindow!!.registerActivityLifecycleCallbacks(AppContext.context())
                    } else {
                        couponSmallWindow = PushCouponSmallWindow(AppContext.context())
                        couponSmallWindow!!.showMessage(couponStyle, firstCoupon)
                    }

                }
            }
        }


    }

    /**
     * Returns the milliseconds from now until the time string. The result is negative once that
     * time has passed, and 0 when the string is empty or fails to parse.
     */
    private fun getToTime(time: String?): Long {

        var countdownTime = 0L
        if (!StringUtils.isEmpty(time)) {
            try {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val startDate = dateFormat.parse(time)
                if (startDate != null) {
                    val currentTime = System.currentTimeMillis()
                    countdownTime = startDate.time - currentTime
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        return countdownTime
    }

    /**
     * True only for 0 < remaining < 86,400,000 ms. For example, 23h left (82,800,000) is true,
     * while 25h left or an already expired time is false.
     */
    private fun isIn24Hour(time: String?): Boolean {
        Logger.debug(TAG, "time $time")
        var countdownTime = 0L
        if (!StringUtils.isEmpty(time)) {
            try {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val startDate = dateFormat.parse(time)
                if (startDate != null) {
                    val currentTime = System.currentTimeMillis()
                    countdownTime = startDate.time - currentTime
                    Logger.debug(TAG, "countdownTime $countdownTime")
                    if (countdownTime <= 0) return false
                    return countdownTime < 24 * 60 * 60 * 1000
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        return false
    }

    /**
     * Uses the first stored PopupConfig, or a default PopupConfig when nothing is stored or the
     * list is empty.
     */
    private fun getCouponStyle(): PopupConfig {
        val stringRes = AppContext.get("KEY_COUPON_WINDOW_STYLE", "")
        if (!StringUtils.isEmpty(stringRes)) {
            val popupConfigList = GsonTools.changeGsonToList(stringRes, Array<PopupConfig>::class.java)
            if (popupConfigList != null && popupConfigList.isNotEmpty()) {
                return popupConfigList[0]
            }
        }
        return PopupConfig()
    }

    /**
     * Reads the same per-user key that saveCouponWindowData writes, and returns an empty list when
     * nothing is stored.
     */
    private fun getCacheCouponList(): List<Coupon> {
        val couponWindowDataString =
            AppContext.get("KEY_COUPON_WINDOW_DATA" + AppContext.getInstance().loginUid, "")
        return if (!StringUtils.isEmpty(couponWindowDataString)) {
            GsonTools.changeGsonToList(couponWindowDataString, Array<Coupon>::class.java)
        } else {
            arrayListOf<Coupon>()
        }
    }

    /**
     * Persists the close flag read by showSmallCouponWindow, until saveCouponWindowData receives a
     * non-empty list.
     */
    fun closeSmallWindow() {
        AppContext.set("KEY_COUPON_SMALL_WINDOW_CLOSE", true)
    }

}
