/*
 * Starts and stops speech recognition by observing BackgroundScreenListener, as the app moves
 * between foreground and background or the screen turns on and off. Callers use the single
 * instance from getInstance, and callbacks arrive only after registerListener and stop after
 * unregisterListener.
 */
package com.lenovo.club.app.widget.bottom

import android.content.Context

import com.k2fsa.sherpa.onnx.SpeechRecognitionHelper
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.safeenv.BackgroundScreenListener

class SpeechRecognitionBackgroundHelper private constructor() :
    BackgroundScreenListener.Observer {

    fun registerListener() {
        BackgroundScreenListener.getInstance().registerListener(this)
    }

    fun unregisterListener() {
        BackgroundScreenListener.getInstance().unregisterListener(this)
    }

    override fun notifyDataSetChanged(isForeground: Boolean, isScreenOn: Boolean) {
        // Recognition starts only when the app is in front, the screen is on, record-audio
        // permission is granted and KEY_AUDIO_AI_SWITCH is on, which is true when unset; losing
        // foreground or screen always stops it.
        if (isForeground && isScreenOn) {
            if (PermissionUtils.checkPermission(
                    AppContext.context() as Context,PermissionUtils.CODE_RECORD_AUDIO) && AppContext.get(
                    "KEY_AUDIO_AI_SWITCH",true)){
                SpeechRecognitionHelper.getInstance().startRecognition()
            }
        } else {
            SpeechRecognitionHelper.getInstance().stop()
        }
    }

    companion object{
        private val TAG = SpeechRecognitionBackgroundHelper::class.java.simpleName
        @Volatile
        private var instance: SpeechRecognitionBackgroundHelper? =null
        @JvmStatic
        fun getInstance(): SpeechRecognitionBackgroundHelper{
            // Double-checked locking: the volatile field is read without a lock, then rechecked
            // inside synchronized, so concurrent first calls create only one instance.
            return instance?: synchronized(this){
                instance?: SpeechRecognitionBackgroundHelper()
                    .also { instance =it }
            }
        }
    }
}
