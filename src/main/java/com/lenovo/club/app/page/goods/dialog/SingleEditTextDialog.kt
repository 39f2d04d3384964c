/*
 * Builds a centered dialog with a title, an optional description, one text field with a clear icon
 * and an optional on/off toggle, up to three buttons and an optional clickable bottom tip. The
 * nested Builder collects these settings, and its defaults show the cancel, confirm and close
 * buttons. The private constructor inflates the binding, and init sets visibility and listeners
 * from those settings. Text edits are mirrored into _etContent, which verifyInput checks with the
 * caller's verifier when the field loses focus and when confirm is pressed. Cancel and close call
 * their listener and then dismiss, while confirm calls its listener only after the input passes
 * and leaves the dialog open.
 */
package com.lenovo.club.app.page.goods.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogSingleEdittextBinding
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.dialog.CommonDialog

class SingleEditTextDialog private constructor(
    context: Context,
    @StyleRes defStyleRes: Int,
    private var _title: String = "",
    private var _desc: String = "",
    private var _editTextAttr: EditTextAttr,
    private var _bottomTip: String = "",
    private var _bottomTipClick: View.OnClickListener? = null,
    private var _cancelBtnEntity: BtnEntity,
    private var _confirmBtnEntity: BtnEntity,
    private var _closeBtnEntity: BtnEntity
) : CommonDialog(context, defStyleRes) {

    private val _binding: DialogSingleEdittextBinding = DialogSingleEdittextBinding.inflate(
        layoutInflater
    )

    /**
     * On focus loss, input is checked only when something was typed, so an empty field shows no
     * empty tip until confirm is pressed.
     */
    private val _focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if(!hasFocus && _etContent.isNotEmpty()) verifyInput()
    }

    /**
     * Shows the clear icon only while there is text, and copies the text into _etContent, which
     * verifyInput and the confirm listener read.
     */
    private val _onTextChangeListener: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit =
        { s, _, _, _ ->
            _binding.ivClearEt.visibility = if(s.isNullOrEmpty()) View.GONE else View.VISIBLE
            _etContent = s.toString()
        }

    /**
     * Starts false and becomes true only when the toggle row is shown, so a hidden toggle always
     * reaches the confirm listener as false.
     */
    private var _toggleStatus = false
    /**
     * Must stay declared above the init block: property initializers run in order, so placing it
     * below would reset it to "" after init's setText had stored the default text.
     */
    private var _etContent = ""

    /**
     * Return codes for the verifier. SUCCESS hides the tip and ERROR shows errorTip. Any other
     * value, EMPTY included, shows emptyTip.
     */
    companion object {
        const val VERIFY_RESULT_ERROR = 1
        const val VERIFY_RESULT_EMPTY = 2
        const val VERIFY_RESULT_SUCCESS = 3
    }

    /**
     * show controls visibility and content sets the button text, though the close icon ignores
     * content. Cancel and close always pass "" and false as text and toggle.
     */
    data class BtnEntity(
            val show: Boolean,
            val content: String,
            val listener: ((dialog: SingleEditTextDialog, contentView: View, et: String, toggle: Boolean) -> Unit)?
    )

    /**
     * When show is false, every other field is ignored because initEditTextAttr returns early. A
     * null verifier lets every input pass.
     */
    data class EditTextAttr(
            val show: Boolean,
            val toggle: Boolean = false,
            val defaultEtContent: String = "",
            val hint: String = "",
            val emptyTip: String = "",
            val errorTip: String = "",
            val verifier: ((String) -> Int)? = null
    )

    init {
        setContent(_binding.root, 0)
        _binding.apply {
            tvTitle.text = _title

            // An empty description hides its view instead of showing a blank line.
            if(_desc.isNotEmpty()) {
                tvDesc.isVisible = true
                tvDesc.text = _desc
            } else {
                tvDesc.isVisible = false
            }

            initEditTextAttr()

            initBtnAttr()

            // The click listener is attached only when the tip text is non-empty.
            if(_bottomTip.isNotEmpty()) {
                tvHint.isVisible = true
                tvHint.text = _bottomTip
                tvHint.setOnClickListener(_bottomTipClick)
            } else {
                tvHint.isVisible = false
            }
        }
    }

    private fun initBtnAttr() {
        _binding.apply {
            // 退出键
            if(_closeBtnEntity.show) {
                ivExit.isVisible = true
                ivExit.setOnClickListener {
                    _closeBtnEntity.listener?.invoke(this@SingleEditTextDialog, root, "", false)
                    dismiss()
                }
            } else {
                ivExit.isVisible = false
            }

            // 取消按钮
            if (_cancelBtnEntity.show) {
                btnCancel.isVisible = true
                btnCancel.text = _cancelBtnEntity.content
                btnCancel.setOnClickListener {
                    _cancelBtnEntity.listener?.invoke(
                        this@SingleEditTextDialog,
                        root,
                        "",
                        false
                    )
                    dismiss()
                }
            } else
                btnCancel.isVisible = false

            // 发送按钮
            if (_confirmBtnEntity.show) {
                btnSure.isVisible = true
                btnSure.text = _confirmBtnEntity.content
                btnSure.setOnClickListener {
                    // A failed check shows the tip and skips the listener. The dialog stays open
                    // either way, so the listener must dismiss it when done.
                    if (verifyInput()) {
                        _confirmBtnEntity.listener?.invoke(
                            this@SingleEditTextDialog,
                            root,
                            _etContent,
                            _toggleStatus
                        )
                    }
                }
            } else
                btnSure.isVisible = false
        }
    }

    /**
     * The watcher and focus listener are attached before the default text is set, which lets
     * setText update the state below.
     */
    private fun initEditTextAttr() {
        if(!_editTextAttr.show) {
            _binding.etInput.isVisible = false
            return
        }
        _binding.apply {
            etInput.apply {
                isVisible = true
                hint = _editTextAttr.hint

                // 输入监听
                addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) { _onTextChangeListener.invoke(s, start, before, count) }
                    override fun afterTextChanged(s: Editable?) {}
                })

                // 焦点监听
                onFocusChangeListener = _focusChangeListener
            }

            // 输入框清空
            ivClearEt.setOnClickListener {
                // Clearing the text fires onTextChanged, which also hides the clear icon.
                etInput.text!!.clear()
                _etContent = ""
            }

            // Because the watcher is already attached, the default text reaches _etContent and
            // shows the clear icon at once. Confirming without edits sends this text.
            etInput.setText(_editTextAttr.defaultEtContent)

            // 消息通知
            if (_editTextAttr.toggle) {
                groupToggle.isVisible = true
                toggleEnableSms.setToggleOn()
                _toggleStatus = true

                tvTipSms.text =
                    context.resources.getString(R.string.tip_enable_sms_notify)

                toggleEnableSms.setOnClickListener {
                    _toggleStatus = !_toggleStatus
                    toggleEnableSms.toggle()

                    tvTipSms.text = if (toggleEnableSms.isToggle()
                    ) context.resources.getString(
                        R.string.tip_enable_sms_notify
                    )
                    else context.resources.getString(
                        R.string.tip_disable_sms_notify
                    )
                }
            }
        }
    }

    /**
     * Maps the verifier's code to tip visibility and text, and returns true only for SUCCESS or
     * when there is no verifier.
     */
    private fun verifyInput(): Boolean {
        val verifyResult = _editTextAttr.verifier?.invoke(_etContent) ?: VERIFY_RESULT_SUCCESS
        return if(verifyResult == VERIFY_RESULT_SUCCESS) {
            _binding.tvTipEt.isVisible = false
            true
        } else {
            _binding.tvTipEt.isVisible = true
            _binding.tvTipEt.text = if (verifyResult == VERIFY_RESULT_ERROR) {
                _editTextAttr.errorTip
            } else {
                _editTextAttr.emptyTip
            }
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the width to three quarters of the screen, so a 1080-pixel-wide screen gives 1080 *
        // 3 / 4 = 810 pixels.
        window?.setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.attributes?.width = (TDevice.getScreenWidth(context) * 3 / 4).toInt()
    }

    /**
     * Only sets the loading overlay's visibility, plus the confirm button's text and alpha when
     * those arguments are non-null. Null arguments leave the current values unchanged.
     */
    fun showOrHideLoading(
        loading: Boolean,
        confirmBtnText: String? = null,
        confirmBtnAlpha: Float? = null
    ) {
        _binding.apply {
            flLoading.isVisible = loading
            confirmBtnText?.let { btnSure.text = it }
            confirmBtnAlpha?.let { btnSure.alpha = it }
        }
    }

    /**
     * Every setter returns the Builder so calls can be chained. Each setter replaces the whole
     * setting, so arguments left out fall back to their defaults, not to earlier values.
     */
    class Builder(
        private val context: Context,
        @StyleRes private val defStyleRes: Int = R.style.AwakenDialog
    ) {
        private var title = ""
        private var desc = ""
        /**
         * By default the text field, and with it the toggle, is hidden.
         */
        private var editTextAttr = EditTextAttr(false)
        private var bottomTip = ""
        private var bottomTipClick: View.OnClickListener? = null

        private var cancelBtnEntity =
            BtnEntity(
                true,
                context.resources.getString(R.string.tv_cancel),
                null
            )
        private var confirmBtnEntity =
            BtnEntity(
                true,
                context.resources.getString(R.string.tv_sure),
                null
            )
        private var closeBtnEntity = BtnEntity(true, "", null)

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setDesc(desc: String): Builder {
            this.desc = desc
            return this
        }

        fun setEditTextAttr(
            show: Boolean,
            toggle: Boolean = false,
            defaultEtContent: String = "",
            hint: String = "",
            emptyTip: String = "",
            errorTip: String = "",
            verifier: ((et: String) -> Int)? = null
        ): Builder {
            // Every field is passed, so this acts like a new EditTextAttr, and each call resets
            // any attribute it leaves out.
            editTextAttr = editTextAttr.copy(
                show = show,
                toggle = toggle,
                defaultEtContent = defaultEtContent,
                hint = hint,
                emptyTip = emptyTip,
                errorTip = errorTip,
                verifier = verifier
            )
            return this
        }

        /**
         * The listener is required, but it is attached only if bottomTip is non-empty.
         */
        fun setBottomTip(bottomTip: String, clickListener: View.OnClickListener): Builder {
            this.bottomTip = bottomTip
            bottomTipClick = clickListener
            return this
        }

        /**
         * Passing show = false hides the cancel button.
         */
        fun setCancelBtnEntity(
                show: Boolean = true,
                content: String = context.resources.getString(R.string.tv_cancel),
                listener: ((dialog: SingleEditTextDialog, contentView: View, et: String, toggle: Boolean) -> Unit)? = null
        ): Builder {
            cancelBtnEntity = BtnEntity(show, content, listener)
            return this
        }

        /**
         * The confirm listener receives the verified text and the toggle state.
         */
        fun setConfirmBtnEntity(
                show: Boolean = true,
                content: String = context.resources.getString(R.string.tv_sure),
                listener: ((dialog: SingleEditTextDialog, contentView: View, et: String, toggle: Boolean) -> Unit)? = null
        ): Builder {
            confirmBtnEntity = BtnEntity(show, content, listener)
            return this
        }

        /**
         * The close icon ignores content and always passes "" and false to its listener.
         */
        fun setCloseBtnEntity(
                show: Boolean = true,
                content: String = "",
                listener: ((dialog: SingleEditTextDialog, contentView: View, et: String, toggle: Boolean) -> Unit)? = null
        ): Builder {
            closeBtnEntity = BtnEntity(show, content, listener)
            return this
        }

        /**
         * Each call creates a new dialog from the current settings, so one Builder can produce
         * several dialogs.
         */
        fun build(): SingleEditTextDialog {
            return SingleEditTextDialog(
                context, defStyleRes, title, desc, editTextAttr, bottomTip, bottomTipClick,
                cancelBtnEntity, confirmBtnEntity, closeBtnEntity
            )
        }
    }
}
