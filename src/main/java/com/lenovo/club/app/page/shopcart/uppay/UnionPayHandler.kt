/*
 * Opens the payment library's activity for a single order string and keeps one lazily created
 * shared handler. Callers get the handler from getInstance, then call startPay with the host
 * activity. The outcome returns to that activity's onActivityResult under REQ_CODE.
 */
package com.lenovo.club.app.page.shopcart.uppay

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.chinapay.mobilepayment.activity.MainActivity
import com.lenovo.club.app.service.utils.Logger

class UnionPayHandler {

    fun startPay(activity: Activity?, orderInfo: String) {
        Logger.debug(TAG, "orderInfo---> $orderInfo")
        // An empty order string returns before any intent is built, so nothing is launched.
        if (TextUtils.isEmpty(orderInfo)) {
            return
        }
        // Any exception while building or starting the intent is printed and swallowed, so
        // startPay never throws to its caller.
        try {
            val it = Intent(activity, MainActivity::class.java)
            it.putExtra("orderInfo", orderInfo)
            it.putExtra("mode", "00")
            // With a null activity the safe call skips the launch entirely, without an error.
            activity?.startActivityForResult(it, REQ_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "UnionPayHandler"
        const val REQ_CODE = 100
        @Volatile
        private var instance: UnionPayHandler? = null
        fun getInstance(): UnionPayHandler? {
            if (null == instance) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating a handler.
                synchronized(UnionPayHandler::class.java) {
                    if (null == instance) instance =
                        UnionPayHandler()
                }
            }
            return instance
        }
    }
}
