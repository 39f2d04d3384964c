/*
 * Listens to the microphone for spoken keywords and reports the first one heard through a
 * callback, as a process-wide singleton. init must run first: it stores the asset manager, the
 * callback and a sound pool, and startRecognition does nothing useful until then. Each
 * startRecognition call first clears earlier sessions through stop, then opens an AudioRecord and
 * starts a background thread. That thread builds its own KeywordSpotter and stream, feeds them
 * audio, and releases everything when its loop ends. The only link between callers and a running
 * thread is the AtomicBoolean stored in threadMap.
 */
package com.k2fsa.sherpa.onnx

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.SoundPool
import com.k2fsa.sherpa.onnx.utils.Logger
import com.lenovo.club.app.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

class SpeechRecognitionHelper private constructor() {

    private var isInit = false
    private lateinit var assets: AssetManager

    // 存储所有活跃的录音线程
    private val threadMap = ConcurrentHashMap<String, ThreadInfo>() // key: threadId

    /**
     * Pairs a recording thread with its run flag. The default id is built when the object is
     * created on the thread calling startRecognition: creation time in milliseconds plus that
     * calling thread's id, not the recording thread's id.
     */
    data class ThreadInfo(
            val thread: Thread,
            val isRecording: AtomicBoolean,
            val threadId: String = System.currentTimeMillis().toString() + "-" +
                    Thread.currentThread().id
    )

    // Audio recording configuration
    private val audioSource = MediaRecorder.AudioSource.MIC
    private val sampleRateInHz = 16000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT

    private var mSpeechRecognitionCallback: SpeechRecognitionCallback? = null

    companion object {
        private const val TAG = "SpeechRecognitionHelper"

        /**
         * Volatile so the unlocked first check in getInstance sees a fully built instance. The
         * synchronized block's second check keeps two racing callers from creating two helpers.
         */
        @Volatile private var instance: SpeechRecognitionHelper? = null

        @JvmStatic
        fun getInstance(): SpeechRecognitionHelper {
            return instance
                    ?: synchronized(this) {
                        instance
                                ?: SpeechRecognitionHelper().also { instance = it }
                    }
        }
    }

    /**
     * Calling this again replaces the stored assets, callback and sound pool.
     */
    fun init(context: Context, speechRecognitionCallback: SpeechRecognitionCallback) {
        isInit = true
        assets = context.assets
        mSpeechRecognitionCallback = speechRecognitionCallback
        mSoundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        soundID = mSoundPool!!.load(context, R.raw.hello, 1)
    }

    fun startRecognition() {
        // Runs before the isInit check, so even an uninitialized call ends any running sessions.
        stop()
        if (!isInit) return
        val numBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
        if (numBytes == AudioRecord.ERROR_BAD_VALUE || numBytes == AudioRecord.ERROR) {
            Logger.error(
                    TAG,
                    "Invalid AudioRecord parameters or hardware not supported."
            )
            return
        }
        Logger.debug(TAG, "buffer size in milliseconds: ${numBytes * 1000.0f / sampleRateInHz}")
        val audioRecord =
                AudioRecord(
                        audioSource,
                        sampleRateInHz,
                        channelConfig,
                        audioFormat,
                        numBytes * 2
                )

        Logger.debug(TAG, "state: ${audioRecord.state}")
        // Check if the AudioRecord initialized successfully
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            Logger.error(TAG, "AudioRecord failed to initialize.")
            audioRecord.release()
            return
        }

        try {
            audioRecord.startRecording()
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to start recording: ${e.message}")
            audioRecord.release()
            return
        }

        // The same flag object goes to both the map entry and the thread, so stop can end this
        // loop from another thread.
        var isRunning = AtomicBoolean(true)
        Logger.debug(TAG, "Created stream. Running ...")
        val recordingThread = thread(true) {
            Logger.debug(TAG, "Select model type 0")
            // The model, keyword file and spotter are built inside the thread on every start,
            // which keeps that loading work off the caller's thread.
            val featConfig = getFeatureConfig(sampleRate = 16000, featureDim = 80)
            val modelConfig=  getKwsModelConfig(type = 0)!!
            val hotwordsFileConfig=  getKeywordsFile(type = 0)
            val keywordSpotterConfig =KeywordSpotterConfig(
                featConfig = featConfig,
                modelConfig = modelConfig,
                keywordsFile = hotwordsFileConfig,
                )
            val keywordSpotter = KeywordSpotter(
                assetManager = assets,
                config = keywordSpotterConfig,
            )
            val stream = keywordSpotter.createStream("")
            // If no usable native stream is created, the thread frees what it owns and exits. Its
            // map entry stays until the next stop.
            if (stream == null || stream.ptr == 0L) {
                keywordSpotter.release()
                audioRecord.stop()
                audioRecord.release()
                return@thread
            }
            processSamples(isRunning, audioRecord, stream, keywordSpotter)
        }
        val threadInfo = ThreadInfo(recordingThread, isRunning)

        threadMap[threadInfo.threadId] = threadInfo

        Logger.debug(TAG, "Started recording")
    }

    fun stop() {
        // Only clears flags and does not wait. Each thread notices at its next loop check, after
        // finishing its current read and 80 ms sleep, and then releases its own resources.
        threadMap.values.forEach{
            it.isRecording.set(false)
            Logger.debug(TAG, "Stopped thread ${it.threadId}")
        }

        threadMap.clear()
        Logger.debug(TAG, "Stopped all recording")
    }

    private var mSoundPool: SoundPool? = null
    private var soundID: Int = -1

    /**
     * Does nothing before init or after release. The arguments are full left and right volume,
     * priority 0, no loop and normal speed.
     */
    fun playSound() {
        mSoundPool?.let {
            it.play(
                    soundID,
                    1f,
                    1f,
                    0,
                    0,
                    1.0f,
            )
        }
    }

    private fun processSamples(
            isRecording: AtomicBoolean,
            audioRecord: AudioRecord,
            stream: OnlineStream,
            kws: KeywordSpotter,
    ) {

        Logger.debug(TAG, "processing samples")

        val interval = 0.1 // i.e., 100 ms
        // 0.1 × 16000 = 1600 samples per read.
        val bufferSize = (interval * sampleRateInHz).toInt() // in samples
        val buffer = ShortArray(bufferSize)

        while (isRecording.get()) {
            val ret = audioRecord.read(buffer, 0, buffer.size)
            // A read result of zero or below, such as an error code, skips decoding and only
            // sleeps.
            if (ret > 0) {
                // Dividing by 32768 maps the 16-bit range −32768..32767 onto −1.0 to just under
                // 1.0.
                val samples = FloatArray(ret) { buffer[it] / 32768.0f }
                stream.acceptWaveform(samples, sampleRate = sampleRateInHz)

                var textToDisplay = false
                var text: String? = null
                // Decodes every frame that is ready and stops at the first non-blank keyword.
                while (kws.isReady(stream)) {
                    kws.decode(stream)
                    text = kws.getResult(stream).keyword
                    if (text!= null && !text.isBlank()) {
                        textToDisplay = true
                        break
                    }
                }
                if (textToDisplay){
                    kws.reset(stream)
                    // Runs on the recording thread, not the main thread. The following break ends
                    // the session after a single keyword.
                    mSpeechRecognitionCallback?.onResult(text = text!!)
                    Logger.debug(TAG, "textToDisplay:${text}")
                    break
                }
            }
            try {
                Thread.sleep(80) // ms
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        // The stream is released before the spotter that created it, then the recorder is stopped
        // and freed.
        stream.release()
        kws.release()

        Logger.debug(TAG, "Released stream. Stopped")

        audioRecord.stop()
        audioRecord.release()
    }

    interface SpeechRecognitionCallback {
        fun onResult(text: String)
    }

    fun release() {
        stop()
        try {
            mSoundPool?.let { it.release() }
            mSoundPool = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Resetting isInit makes later startRecognition calls return right after their stop.
        isInit = false
    }
}
