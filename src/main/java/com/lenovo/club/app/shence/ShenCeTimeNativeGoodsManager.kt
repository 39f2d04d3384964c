/*
 * Keeps at most one running page timer in companion state. start pushes an unfinished previous
 * timer if its key differs from code, or drops it unpushed if the keys match. In both cases a new
 * timer for code then replaces it. end pushes and clears an unfinished timer, and leaves a
 * finished one stored.
 */
package com.lenovo.club.app.shence

import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils

class ShenCeTimeNativeGoodsManager {
    companion object {
        private var mShenCePageTimeEventObject: ShenCePageTimeEventObject? = null
        private val TAG: String = ShenCeTimeNativeGoodsManager::class.java.simpleName
        fun start(code: String, hashMap: HashMap<String, Any>) {
            mShenCePageTimeEventObject?.run {
                // A timer that was already pushed is skipped here.
                val mShenCePageTimeEventObject = if (isFinish) null else this
                mShenCePageTimeEventObject?.run {
                    Logger.debug(TAG, "mShenCePageTimeEventObject.getKey()---> $key");
                    Logger.debug(TAG, "code---> $code");
                    if (!StringUtils.isEmpty(this.key) && this.key == code) {
                        Companion.mShenCePageTimeEventObject = null;
                    } else {
                        pushEvent()
                    }


                }
            }
            // This runs on every call, so each start restarts the timing.
            mShenCePageTimeEventObject = ShenCePageTimeEventObject(code, hashMap)
        }

        fun end() {
            mShenCePageTimeEventObject?.run {
                val mShenCePageTimeEventObject = if (isFinish) null else this
                mShenCePageTimeEventObject?.run {
                    pushEvent()
                    Companion.mShenCePageTimeEventObject = null
                }
            }
        }

    }
}
