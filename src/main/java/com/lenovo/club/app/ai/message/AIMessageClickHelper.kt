/*
 * Keeps one shared helper that sends an AI-session click report to the server through an
 * activity-bound coroutine. Callers get the helper from getInstance and pass the current activity
 * to executeClickTask. The task does nothing unless the activity is present. Only the request
 * lambda has a body, so success and failure are not acted on.
 */
package com.lenovo.club.app.ai.message

import androidx.fragment.app.FragmentActivity
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.perception.repository.AIPerceptionRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch1

class AIMessageClickHelper {
    companion object {
        private const val TAG = "AIPerceptionHelper"
        @Volatile
        private var instance: AIMessageClickHelper? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the helper exists, and the
         * second check inside the lock stops two racing threads from each creating one.
         */
        fun getInstance(): AIMessageClickHelper? {
            if (instance == null) {
                synchronized(AIMessageClickHelper::class.java) {
                    if (instance == null) {
                        instance = AIMessageClickHelper()
                    }
                }
            }
            return instance
        }
    }
    fun executeClickTask(activity: FragmentActivity?) {
        if (activity == null) {
            Logger.error(TAG, "executeClickTask: activity is null")
            return
        }

        // The second lambda makes the aiSessionClick call; the start, response, error and finish
        // lambdas are empty.
        activity.launch1(
            {
            },
            {
                AIPerceptionRepository.getInstance().aiSessionClick()
            },
            { response: BaseResponse<String> ->
            },
            { throwable: Throwable, error: ClubError ->
            },
            {
            }
        )
    }
}
