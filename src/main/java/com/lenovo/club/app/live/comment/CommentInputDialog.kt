/*
 * Bottom-anchored comment input dialog for the live room that shows the soft keyboard, limits text
 * to 200 characters and sends comments through the activity-scoped LiveViewModel. While resumed,
 * it listens for the keyboard showing or hiding and for height changes of its root. It reports the
 * keyboard height plus the input height to the callback set with setOnKeyboardChange, so the host
 * can move its content. Sending stores the text in the view model and dispatches an AddComment
 * event, while text that was not sent is saved to the view model when the dialog pauses. Hiding
 * the keyboard dismisses the dialog.
 */
package com.lenovo.club.app.live.comment

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveCommentInputBinding
import com.lenovo.club.app.live.LiveEvent
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.live.widget.InterceptLoginDialog
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.KeyBoardListener
import com.lenovo.club.app.util.KeyboardHelper
import com.lenovo.club.app.util.isScreenPortrait

/**
 * 直播间评论输入框 Dialog
 */
class CommentInputDialog : BaseDialogFragmentKtWrapper<DialogLiveCommentInputBinding>(), TextView.OnEditorActionListener, View.OnLayoutChangeListener {

    /**
     * Receives the show flag and the height the host must clear; it stays null until
     * setOnKeyboardChange is called, and reports are dropped until then.
     */
    private var mOnKeyboardChange: ((show: Boolean, keyboardHeight: Int) -> Unit)? = null

    /**
     * Last keyboard height from KeyBoardListener, kept so that a later change in input height can
     * report the sum without a new keyboard event.
     */
    private var mKeyBoardHeight = 0

    /**
     * Height of the dialog root, updated in onLayoutChange and added to the keyboard height in
     * every show report.
     */
    private var mEditTextHeight = 0

    private val mViewModel by activityViewModels<LiveViewModel>()

    /**
     * Set once AddComment is dispatched, so onPause does not replace the sent text in inputContent
     * with the cleared field; onPause resets it for the next showing.
     */
    private var mHasRequested = false

    /**
     * 校验编辑框输入长度
     */
    private val mMaxLength = 200
    private val mLengthFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val length = mMaxLength - ((dest?.length ?: 0) - (dend - dstart))

        // The room left is 200 minus the current text length, not counting the range being
        // replaced. If 195 characters are present and 10 are pasted, a tip is shown and only the
        // first 5 are kept. Returning the source unchanged accepts the whole input.
        if (length < (source?.length ?: 0)) {
            Toast.makeText(context, resources.getString(R.string.live_comment_input_max_tip), Toast.LENGTH_SHORT).show()
            // When no room is left, length is 0 and the empty subsequence rejects every new
            // character.
            source?.subSequence(0, length) ?: ""
        } else source
    }

    /**
     * 设置键盘显示/隐藏回调
     */
    fun setOnKeyboardChange(onKeyboardChange: (show: Boolean, keyboardHeight: Int) -> Unit) {
        mOnKeyboardChange = onKeyboardChange
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
            DialogLiveCommentInputBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Margins are applied again on each resume so that they match the current orientation.
        checkScreenOrientation()
        KeyBoardListener.getInstance().registerOnKeyboardChangeListener(
            activity,
            object : KeyBoardListener.OnKeyboardChangeListener {
                override fun onKeyboardShow(keyboardHeight: Int) {
                    mKeyBoardHeight = keyboardHeight
                    // The host gets the keyboard height plus the input area height, so its content
                    // can sit above both.
                    mOnKeyboardChange?.invoke(true, keyboardHeight + mEditTextHeight)
                }
                override fun onKeyboardHidden() {
                    mOnKeyboardChange?.invoke(false, 0)
                    // Closing the keyboard also closes the dialog, after telling the host the
                    // height is 0.
                    dismiss()
                }
            })
        binding.etCommentInput.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // Focus is taken at once, and the keyboard is requested 100 ms later through the
            // field's queue; if the activity is gone, nothing is shown.
            postDelayed({
                val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.showSoftInput(this, 0)
            }, 100)
        }
        // Added on each resume and removed in onPause, so height changes are reported only while
        // the dialog is resumed.
        binding.root.addOnLayoutChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        KeyboardHelper.hideKeyboard(context)
        mOnKeyboardChange?.invoke(false, 0)
        KeyBoardListener.getInstance().unRegisterOnKeyboardChangeListener(activity)
        if (!mHasRequested) {
            // Text that was not sent is kept in the view model whenever the dialog pauses, whether
            // it was dismissed or the app was backgrounded.
            mViewModel.inputContent = binding.etCommentInput.text.toString()
        }
        mHasRequested = false
        binding.root.removeOnLayoutChangeListener(this)
    }

    override fun initView() {
        // Full-width window at the bottom with a transparent background, no dim and its own
        // animation.
        dialog?.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.attributes.also { params ->
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme))
            window.setDimAmount(0f)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setWindowAnimations(R.style.dialog_animation)
        }
        binding.etCommentInput.also { editText ->
            editText.setHorizontallyScrolling(false)
            editText.maxLines = 3       // 最多显示3行
            editText.setOnEditorActionListener(this)
            // Replaces any filters from the layout with only the length filter.
            editText.filters = arrayOf(mLengthFilter)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                // Logged before the content check, so blank sends are counted as well.
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickLiveCommentSend",
                    EventType.COLLECTION,
                    mViewModel.roomId.toString(),
                    true
                )
                val content = binding.etCommentInput.text.toString()
                mViewModel.inputContent = content
                if (content.isNotBlank()) {
                    // Any commentStatus other than 0 blocks the request, and so does a null
                    // liveInfo because null != 0; the dialog still closes.
                    if (mViewModel.liveInfo?.commentStatus != 0) {
                        Logger.debug(TAG, "commentStatus != 0, not request API.")
                    } else if (!InterceptLoginDialog.checkIntercept(requireContext())) {
                        // When checkIntercept returns true, nothing is sent and the text stays in
                        // the field, so onPause saves it.
                        mHasRequested = true
                        mViewModel.dispatchEventIn(LiveEvent.AddComment())
                        binding.etCommentInput.text.clear()
                    }
                    // Reached for any non-blank text, whether it was sent or blocked.
                    dismiss()
                }
                // Blank text leaves the dialog open but still consumes the action.
                return true
            }
        }
        // Actions other than send return false, so the field handles them normally.
        return false
    }

    /**
     * Portrait uses space_6 on both sides and landscape uses space_106; the existing params object
     * is changed in place.
     */
    private fun checkScreenOrientation() {
        (binding.etCommentInput.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.marginStart = if (resources.isScreenPortrait()) {
                resources.getDimensionPixelSize(R.dimen.space_6)
            } else {
                resources.getDimensionPixelSize(R.dimen.space_106)
            }
            params.marginEnd = if (resources.isScreenPortrait()) {
                resources.getDimensionPixelSize(R.dimen.space_6)
            } else {
                resources.getDimensionPixelSize(R.dimen.space_106)
            }
        }
    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val currentHeight = bottom - top
        // Only a change in height is reported: text that wraps from one line to three grows the
        // root, and the host gets the keyboard height plus the new height.
        if (currentHeight != mEditTextHeight) {
            Logger.debug(TAG, "onLayoutChange, currentHeight=$currentHeight")
            mEditTextHeight = currentHeight
            mOnKeyboardChange?.invoke(true, mKeyBoardHeight + mEditTextHeight)
        }
    }
}
