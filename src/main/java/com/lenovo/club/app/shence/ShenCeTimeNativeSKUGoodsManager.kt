/*
 * Keeps one running SKU view timer in companion state. start pushes an unfinished previous timer
 * whose key differs from code, then replaces it. When the keys match, start returns, and the
 * existing timer keeps its original start time and map. end pushes and clears only an unfinished
 * timer.
 */
package com.lenovo.club.app.shence

import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils

class ShenCeTimeNativeSKUGoodsManager {
    companion object {
        private var mShenCePageTimeSKUEventObject: ShenCePageSKUTimeEventObject? = null
        private val TAG: String = "ShenCeTimeNativeGoodsManager"
        fun start(code: String, hashMap: HashMap<String, Any>) {
            mShenCePageTimeSKUEventObject?.run {
                val mShenCePageTimeEventObject = if (isFinish) null else this
                mShenCePageTimeEventObject?.run {
                    Logger.debug(TAG, "mShenCePageTimeEventObject.getKey()---> $key");
                    Logger.debug(TAG, "code---> $code");
                    if (!StringUtils.isEmpty(this.key) && this.key == code) {
                        // This leaves start entirely, so the replacement below is skipped.
                        return
                    } else {
                        pushEvent()
                    }


                }
            }
            mShenCePageTimeSKUEventObject = ShenCePageSKUTimeEventObject(code, hashMap)
        }

        fun end() {
            mShenCePageTimeSKUEventObject?.run {
                val mShenCePageTimeEventObject = if (isFinish) null else this
                mShenCePageTimeEventObject?.run {
                    pushEvent()
                    mShenCePageTimeSKUEventObject = null
                }
            }
        }

    }
}
