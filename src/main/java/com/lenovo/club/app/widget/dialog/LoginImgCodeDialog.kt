/*
 * Shows an image captcha dialog: the caller supplies a random key and a Base64 image, the user
 * types the code, and the confirm button returns the code and key through CallBack. setData must
 * run before the refresh link is used, because it creates and attaches the presenter that requests
 * new images. The dismiss listener detaches and drops that presenter again. Refreshes send a fresh
 * random key with tag 10001, and the presenter answers through showSendVercode or showError. The
 * confirm button's look depends on the typed text and on mDownTimeFinish, which the caller drives
 * through asyncUpdateTime and asyncFinish.
 */
package com.lenovo.club.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lenovo.club.app.R
import com.lenovo.club.app.core.user.SendForgetImgCodeContract
import com.lenovo.club.app.core.user.impl.SendForgetImgCodePresenterImpl
import com.lenovo.club.app.databinding.DialogForgetImageCodeBinding
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.util.RandomValueStringGenerator
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.commons.util.Base64
import com.lenovo.club.user.ImgCodeResult
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.security.SecureRandom

class LoginImgCodeDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.AwakenDialog) : Dialog(context, themeResId), View.OnClickListener, SendForgetImgCodeContract.View {

    private val TAG = javaClass.simpleName

    private var mImgInfo: String? = null
    private var mRandomKey: String? = null
    private var mContext: Context? = null
    private var mCallBack: CallBack? = null
    /**
     * False until asyncFinish runs; while false, the confirm button keeps the pale background even
     * when text has been entered.
     */
    private var mDownTimeFinish = false

    /**
     * Created by setData and released by the dismiss listener.
     */
    private var mSendForgetImgCodePresenter: SendForgetImgCodeContract.Presenter? = null

    private lateinit var mIvClose: ImageView
    private lateinit var mDialogEditImgCode: EditText
    private lateinit var mIvClear: ImageView
    private lateinit var mTvErrorInfo: TextView
    private lateinit var mIvImgCode: ImageView
    private lateinit var mTvImgChange: TextView
    private lateinit var mBtnSure: Button


    init {
        init(context)
    }

    private fun init(context: Context) {
        this.mContext = context
        // Must come before setContentView, since Android accepts window features only before
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogForgetImageCodeBinding.inflate(LayoutInflater.from(context))
        mIvClose = binding.root.findViewById(R.id.iv_close)
        mDialogEditImgCode = binding.root.findViewById(R.id.dialog_edit_img_code)
        mIvClear = binding.root.findViewById(R.id.iv_clear)
        mTvErrorInfo = binding.root.findViewById(R.id.tv_error_info)
        mIvImgCode = binding.root.findViewById(R.id.iv_img_code)
        mTvImgChange = binding.root.findViewById(R.id.tv_img_change)
        mBtnSure = binding.root.findViewById(R.id.btn_sure)
        mDialogEditImgCode.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Characters up to and including space are trimmed, so input made only of
                // whitespace counts as empty.
                val str = mDialogEditImgCode.text.toString().trim { it <= ' ' }
                // The filled background appears only when there is text and the countdown has
                // finished, e.g. text typed during the asyncUpdateTime countdown keeps the pale
                // one until asyncFinish.
                if (TextUtils.isEmpty(str)) {
                    mBtnSure.setBackgroundResource(R.drawable.bg_gradient_red_corners_26_white)
                } else {
                    if (mDownTimeFinish) {
                        mBtnSure.setBackgroundResource(R.drawable.bg_gradient_red_corners_26)
                    } else {
                        mBtnSure.setBackgroundResource(R.drawable.bg_gradient_red_corners_26_white)
                    }
                }
                // The clear icon changes only when its state should change: visible for non-empty
                // input and gone for empty input.
                if (!StringUtils.isEmpty(str) && mIvClear.visibility == View.GONE) {
                    mIvClear.visibility = View.VISIBLE
                } else if (StringUtils.isEmpty(str) && mIvClear.visibility != View.GONE) {
                    mIvClear.visibility = View.GONE
                }

                // Any edit hides a shown error; INVISIBLE keeps its space so the layout does not
                // shift.
                if (mTvErrorInfo.visibility == View.VISIBLE) {
                    mTvErrorInfo.visibility = View.INVISIBLE
                }
            }
        })
        mIvClose.setOnClickListener(this)
        mIvClear.setOnClickListener(this)
        mTvImgChange.setOnClickListener(this)
        mBtnSure.setOnClickListener(this)
        super.setContentView(binding.root)
        // Detaching here stops presenter results from reaching this view after it closes; a later
        // setData creates a fresh presenter.
        setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                if (mSendForgetImgCodePresenter != null) {
                    mSendForgetImgCodePresenter!!.detachView()
                    mSendForgetImgCodePresenter = null
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Width is the space_290 dimension capped at the screen width, e.g. 870 px on a 720 px
        // screen gives 720.
        val uiWidth = mContext!!.resources.getDimensionPixelOffset(R.dimen.space_290)
        if (window != null) {
            val params = window!!.attributes
            val screenWidth = TDevice.getScreenWidth(context)
            params.width = Math.min(uiWidth.toDouble(), screenWidth.toDouble()).toInt()
            window!!.attributes = params
        }
    }

    /**
     * Shorthand that treats the image as received successfully.
     */
    fun setData(randomKey: String?, imgInfo: String?, callBack: CallBack?) {
        setData(randomKey, imgInfo, callBack, true)
    }

    /**
     * When successs is false, the error picture is shown and imgInfo is not decoded. randomKey
     * stays the key returned on confirm until a refresh replaces it, and each call attaches a new
     * presenter.
     */
    fun setData(randomKey: String?, imgInfo: String?, callBack: CallBack?, successs: Boolean) {

        mRandomKey = randomKey
        mImgInfo = imgInfo
        mCallBack = callBack
        if (successs) {
            // BitmapFactory returns null for bytes it cannot decode, which leaves the ImageView
            // empty.
            val bytes = Base64.decodeBase64(imgInfo)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            mIvImgCode.setImageBitmap(bitmap)
        } else {
            mIvImgCode.setImageResource(R.drawable.iv_img_code_error)
        }
        mSendForgetImgCodePresenter = SendForgetImgCodePresenterImpl()
        mSendForgetImgCodePresenter!!.attachView(this)
    }

    /**
     * Called on each tick of the caller's countdown; it disables confirm and shows the given time
     * as its label.
     */
    fun asyncUpdateTime(time: String) {
        mDownTimeFinish = false
        mBtnSure.isEnabled = false
        mBtnSure.text = time
    }

    /**
     * Restores the normal label and enables confirm; the filled background is applied only if text
     * is present, otherwise the current background stays.
     */
    fun asyncFinish() {
        mDownTimeFinish = true
        mBtnSure.isEnabled = true
        mBtnSure.text = if (mContext != null) mContext!!.resources.getString(R.string.tv_sure) else ""
        val content = mDialogEditImgCode.text.toString().trim { it <= ' ' }
        if (!StringUtils.isEmpty(content)) {
            mBtnSure.setBackgroundResource(R.drawable.bg_gradient_red_corners_26)
        }
    }

    /**
     * The extra dismiss closes the dialog even when it is not cancelable; onClose is not called on
     * this path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the close icon notifies onClose; back presses and outside dismissals do not.
            R.id.iv_close -> {
                dismiss()
                if (mCallBack != null) {
                    mCallBack!!.onClose()
                }
            }
            R.id.iv_clear -> mDialogEditImgCode.setText("")
            R.id.tv_img_change -> {
                // The new key replaces the one from setData, so confirm pairs the code with the
                // key of the image most recently requested.
                mRandomKey = createRandomKey()
                mSendForgetImgCodePresenter!!.forgotImgCode(mRandomKey, 10001)
            }
            R.id.btn_sure -> {
                // The text is passed as typed, without the trim used when styling the button.
                val imgCodeStr = mDialogEditImgCode.text.toString()
                if (StringUtils.isEmpty(imgCodeStr)) {
                    mTvErrorInfo.text = "验证码不能为空"
                    mTvErrorInfo.visibility = TextView.VISIBLE
                    // The early return skips the tracking call at the end of onClick, so the click
                    // is tracked here instead.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (mCallBack != null) {
                    mCallBack!!.onCallback(imgCodeStr, mRandomKey)
                }
                // Dismissed only after the callback has run.
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    interface CallBack {
        fun onCallback(code: String?, randomkey: String?)

        fun onClose()
    }

    private fun createRandomKey(): String {
        // Key length is 8 to 19 characters, because nextInt(12) yields 0 to 11.
        val leng: Int = SecureRandom().nextInt(12) + 8
        val rvsg = RandomValueStringGenerator(leng)
        return rvsg.generate()
    }

    /**
     * A failure on tag 10001 only shows the error picture. For tag 10002, the message is shown and
     * a new image is requested under a new key.
     */
    override fun showError(error: ClubError, tag: Int) {
        when (tag) {
            10001 -> mIvImgCode.setImageResource(R.drawable.iv_img_code_error)
            10002 -> {
                mTvErrorInfo.text = error.errorMessage
                mTvErrorInfo.visibility = View.VISIBLE
                mRandomKey = createRandomKey()
                mSendForgetImgCodePresenter!!.forgotImgCode(mRandomKey, 10001)
            }
        }
    }

    override fun showWaitDailog() {}
    override fun hideWaitDailog() {}

    /**
     * A null result or empty data keeps the current image.
     */
    override fun showSendVercode(result: ImgCodeResult?) {
        if (result != null) {
            if (!StringUtils.isEmpty(result.data)) {
                val bytes = Base64.decodeBase64(result.data)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                mIvImgCode.setImageBitmap(bitmap)
            }
        }
    }
}
