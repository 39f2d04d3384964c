/*
 * Provides a vertical input panel with a text field, a seven-column emoji grid and a four-column
 * font grid for typing short custom text. Tapping an emoji first checks the remaining room against
 * getMaxLength(). If there is room, it inserts the emoji's decoded text at the cursor through
 * setEtContent and briefly outlines the tapped cell; the main-thread handler clears the outline
 * after 100 ms. Every text change goes through the TextWatcher, which recolours the hint line via
 * changeErrorView and notifies the host. Emoji and fonts come from shared resource singletons and
 * are reloaded on attach and on local broadcasts, which are received only while attached.
 */
package com.lenovo.club.app.page.customize.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewCustomizeCInputBinding
import com.lenovo.club.app.page.customize.adapter.CustomizeFontFamilyAdapter
import com.lenovo.club.app.page.customize.adapter.EmojiAdapter
import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil
import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper
import com.lenovo.club.app.page.customize.util.CustomizeResourceManager
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList.CustomizeFontFamilyItem
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.emoji.Emoji
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.math.ceil
import kotlin.math.min

import pers.zy.borderlib.drawable.GradientBorderBuilder

class CustomizeCInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    internal val _binding =
        ViewCustomizeCInputBinding.inflate(LayoutInflater.from(context), this)

    private val _emojiList: ArrayList<Emoji> = ArrayList()
    /**
     * Base character budget; getMaxLength() lowers it when the text holds emoji.
     */
    private var _maxLength = 15
    /**
     * When true, every character, emoji or not, counts as one toward _maxLength.
     */
    private var _maxLengthEqualEmojiCount = false

    // 注册和注销广播接收者
    private val _receiver = object : BroadcastReceiver() {
        // The emoji action reloads the grid from the resource manager. The font action filters the
        // stored _fontList again against the fonts available locally.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.lenovo.club.action.LENOVO_EMOJI" -> setEmojiData()
                "com.lenovo.club.action.LENOVO_FONT" -> setFontList(_fontList)
            }
        }
    }

    // 处理背影的Handler
    internal val _handler: Handler = object : Handler(Looper.getMainLooper()) {}
    /**
     * Removes the temporary outline that changeItemBackground draws on a tapped emoji cell.
     */
    private val _cancelRunnable = Runnable { cleanBackground() }

    private var _fontFamilyAdapter: CustomizeFontFamilyAdapter? = null
    private var _emojiAdapter: EmojiAdapter? = null

    private var _onEmojiItemClickListener: EmojiAdapter.OnItemClickListener? = null
    private var _onEditContentClickListener: OnClickListener? = null
    /**
     * Called with false after every text change, once the hint colour has been updated.
     */
    internal var _afterTextChanged: ((Boolean) -> Unit)? = null
    internal var _onFontFamilyItemClick: ((oldPosition: Int, item: CustomizeFontFamilyItem) -> Unit)? =
        null
    /**
     * The last list passed to setFontList, kept so a font broadcast can re-apply it and
     * notifyFontListChanged can find the selected item.
     */
    internal var _fontList: List<CustomizeFontFamilyItem>? = null
    private var _currentFontItemId: String? = null
    /**
     * Start offset of the most recent edit, as reported by beforeTextChanged.
     */
    internal var _beforeTextStartIndex = 0

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(0, resources.getDimensionPixelSize(R.dimen.space_30), 0, 0)

        val rvFontList = _binding.rvFontList
        rvFontList.layoutManager =
            GridLayoutManager(rvFontList.context, 4, RecyclerView.VERTICAL, false)
        // Font taps are forwarded to the host callback set in setData; until then they do nothing.
        _fontFamilyAdapter =
            CustomizeFontFamilyAdapter().also {
                it.setOnItemClickListener({ position, item ->
                    _onFontFamilyItemClick?.invoke(position, item)
                })
                rvFontList.adapter = it
            }

        _binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.space_4)
            }
        })
        _binding.recyclerView.layoutManager = GridLayoutManager(getContext(), 7)
        // On tap, notify the host, then refuse the insert when too little room is left, otherwise
        // insert the emoji at the cursor.
        _emojiAdapter = EmojiAdapter().also {
            it.setListener { emoji, holder ->
                _onEmojiItemClickListener?.onClickItem(emoji, holder)

                val text = _binding.editContent.text.toString()
                val emojiHashMap = CustomizeResourceManager.getInstance().emojiHashMap
                // true when there is no emoji map or the text holds a character that is not an emoji
                var isNeedMaxLength = emojiHashMap.isNullOrEmpty()
                if (!isNeedMaxLength) {
                    for (element in text) {
                        val str = element.toString()
                        if (!emojiHashMap.containsKey(str)) {
                            isNeedMaxLength = true
                        }
                    }
                }
                // An emoji needs 1.5 free slots while the text has non-emoji characters and the
                // count is not one-per-character, else 1. Example: max 15 and "abc" with no emoji
                // gives 15 - 3 = 12, so the insert goes ahead; 14 plain characters leave 1 < 1.5
                // and are refused.
                var tempMaxLength = getMaxLength() - text.length < if (isNeedMaxLength && !_maxLengthEqualEmojiCount) {
                    1.5
                } else {
                    1.0
                }
                if (tempMaxLength) {
                    showHighlightErrorView()
                    return@setListener
                }

                // Blank codes are skipped after the room check, so a full field still highlights
                // the hint even for them.
                if (StringUtils.isEmpty(emoji.code)) return@setListener

                changeItemBackground(emoji)
                val selection = _binding.editContent.selectionStart
                // getMaxLength() in both branches still reads the text before insertion, because
                // arguments are evaluated before setEtContent replaces it. The cursor lands after
                // the new emoji, capped at that limit.
                if (text.isEmpty() || selection == text.length) {
                    val target = text + Html.fromHtml(emoji.code)
                    setEtContent(target, min(getMaxLength(), target.length))
                } else {
                    val stringBuilder = StringBuilder(text)
                    stringBuilder.insert(selection, Html.fromHtml(emoji.code))
                    setEtContent(
                        stringBuilder.toString(),
                        min(getMaxLength(), selection + 1)
                    )
                }
            }

            _binding.recyclerView.adapter = it
        }

        _binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                _beforeTextStartIndex = start
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This runs for programmatic setText calls too, so every setEtContent also
                // recolours the hint and notifies the host.
                changeErrorView(s?.toString().orEmpty())
                _afterTextChanged?.invoke(false)
            }
        })
        _binding.editContent.setOnClickListener(OnClickListener { v ->
            _onEditContentClickListener?.onClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })

        // 背景
        val colors = intArrayOf(Color.parseColor("#28B0FD"), Color.parseColor("#94F2D3"))
        // Gives the edit area a two-colour gradient border with rounded corners.
        GradientBorderBuilder().setBorderWidth(
            resources.getDimensionPixelOffset(R.dimen.space_1).toFloat()
        ).setRadius(
            resources.getDimensionPixelOffset(R.dimen.space_4).toFloat()
        ).setBorderColors(
            colors
        ).build().apply {
            _binding.editView.background = this
        }

        val drawable = resources.getDrawable(R.drawable.search_delete_selector).apply {
            setBounds(
                0,
                0,
                resources.getDimensionPixelOffset(R.dimen.space_20),
                resources.getDimensionPixelOffset(R.dimen.space_20)
            )
        }
        // The clear icon is bounded to a 20dp square because the drawable's own size is not used.
        _binding.editContent.setClearDrawable(drawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loads emoji on every attach, because data that arrived while the view was detached
        // produced no broadcast it could receive.
        setEmojiData()
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(
            _receiver, IntentFilter().apply {
                addAction("com.lenovo.club.action.LENOVO_EMOJI")
                addAction("com.lenovo.club.action.LENOVO_FONT")
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(AppContext.context())
            .unregisterReceiver(_receiver)

        _handler.removeCallbacks(_cancelRunnable)
        // Drops every pending callback, so a highlight scheduled just before detach is never
        // cleared on a detached view.
        _handler.removeCallbacksAndMessages(null)
    }

    private fun startCountDown() {
        // Removing first restarts the 100 ms timer on rapid taps, so only the latest highlight
        // schedules a clear.
        _handler.removeCallbacks(_cancelRunnable)
        _handler.postDelayed(_cancelRunnable, 100)
    }

    internal fun setEmojiData() {
        // Without the emoji typeface the grid stays as it was; a later LENOVO_EMOJI broadcast or
        // re-attach retries.
        if (CustomizeKeZiResourceHelper.getInstance().getEmojiTypeface() == null) return
        val emojiList = CustomizeResourceManager.getInstance()
            .emojiList
            ?.takeIf { it.isNotEmpty() }
        if (emojiList != null) {
            // The list is copied into the view's own list, which cleanBackground walks to find
            // cells to reset.
            _emojiList.clearAndAddAll(emojiList)
            _emojiAdapter?.emojiList = _emojiList
            _binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun cleanBackground() {
        // Clears the background of each cell stored under an emoji id in the adapter's holder
        // array; ids with no stored holder are skipped.
        if (_emojiAdapter?.holderSparseArray != null && !(_emojiAdapter?.holderSparseArray?.size() == 0)) {
            _emojiList.forEach {
                val holderSparseArray = _emojiAdapter?.holderSparseArray
                holderSparseArray?.get(it.id)?.background = null
            }
        }
    }

    private fun changeItemBackground(emoji: Emoji) {
        if (_emojiAdapter == null) return

        // Returns when the adapter has no stored cells, so no highlight or clear timer is
        // scheduled.
        if(!(_emojiAdapter?.holderSparseArray != null && !(_emojiAdapter?.holderSparseArray?.size() == 0))){
            return
        }

        // Only one cell is outlined at a time: all earlier outlines are removed before the new one
        // is drawn.
        cleanBackground()

        val build = GradientBorderBuilder().setBorderColors(
            intArrayOf(Color.parseColor("#D2FFAD"), Color.parseColor("#A1DCFF"))
        ).setBorderAngle(2)
            .setBorderWidth(AppContext.context().resources.getDimensionPixelOffset(R.dimen.space_1_5).toFloat())
            .setRadius(AppContext.context().resources.getDimensionPixelOffset(R.dimen.space_4).toFloat())
            .build()

        val holderSparseArray = _emojiAdapter?.holderSparseArray
        val relativeLayout = holderSparseArray?.get(emoji.id)
        relativeLayout?.background = build
        startCountDown()
    }

    /**
     * Highlights the hint only when the text is longer than the emoji-adjusted limit. Example: max
     * 15 and 14 characters, three of them emoji, give a limit of 13, so it turns red.
     */
    fun changeErrorView(value: String) {
        if (StringUtils.isEmpty(value)) {
            showNormalErrorView()
        } else if (getMaxLength() < value.length) {
            showHighlightErrorView()
        } else {
            showNormalErrorView()
        }
    }

    /**
     * Each emoji character costs 1.5 slots, rounded up over the total. Example: max 15 with 3
     * emoji gives ceil(4.5) = 5, so 15 - 5 + 3 = 13. The plain _maxLength applies for empty text,
     * a missing emoji map or one-per-character counting.
     */
    internal fun getMaxLength(): Int {
        val value = _binding.editContent.text.toString()

        val currentEditTextData = if (StringUtils.isEmpty(value)) {
            null
        } else {
            value
        }
        val isNeedMaxLength =
            !CustomizeResourceManager.getInstance().emojiHashMap.isNullOrEmpty()
        if (currentEditTextData.isNullOrEmpty() || isNeedMaxLength.not() || _maxLengthEqualEmojiCount) {
            return _maxLength
        }

        val emojiArray = arrayListOf<String>()
        // Counts each Char whose one-character string is a key of the emoji map.
        for (element in value) {
            val str = element.toString()
            val isSystemEmoji = CustomizeResourceManager.getInstance().emojiHashMap?.containsKey(str) == true
            if (isSystemEmoji) {
                emojiArray.add(str)
            }
        }

        val newLength = ceil(emojiArray.size * 1.5).toInt()
        return _maxLength - newLength + emojiArray.size
    }

    /**
     * 普通提示
     */
    private fun showNormalErrorView() {
        _binding.tvErrorView.setTextColor(
            resources.getColor(
                R.color.bdbdbd
            )
        )
    }

    /**
     * 高亮显示
     */
    internal fun showHighlightErrorView() {
        _binding.tvErrorView.setTextColor(
            resources.getColor(
                R.color.ef1e0b
            )
        )
    }

    val binding: ViewCustomizeCInputBinding
        get() = _binding

    /**
     * Sets the limits, hint text, top padding and every callback in one call; the listeners stay
     * null and taps do nothing until this runs.
     */
    fun setData(
        maxLength: Int = 15,
        maxLengthEqualEmojiCount: Boolean = false,
        errorTextResId: Int = R.string.custom_c_placeholder_tips,
        paddingTopId: Int = R.dimen.space_30,
        onEmojiItemClickListener: EmojiAdapter.OnItemClickListener,
        onEditContentClickListener: OnClickListener,
        afterTextChanged: (isFromEmojiPage: Boolean) -> Unit,
        onFontFamilyItemClick: (oldPosition: Int, item: CustomizeFontFamilyItem) -> Unit
    ) {
        _maxLength = maxLength
        _maxLengthEqualEmojiCount = maxLengthEqualEmojiCount
        _binding.tvErrorView.text = resources.getString(errorTextResId)
        setPadding(0, resources.getDimensionPixelSize(paddingTopId), 0, 0)
        _onEmojiItemClickListener = onEmojiItemClickListener
        _onEditContentClickListener = onEditContentClickListener
        _afterTextChanged = afterTextChanged
        _onFontFamilyItemClick = onFontFamilyItemClick
    }

    fun setMaxLength(maxLength: Int, maxLengthEqualEmojiCount: Boolean) {
        _maxLength = maxLength
        _maxLengthEqualEmojiCount = maxLengthEqualEmojiCount
    }

    fun setErrorTextResId(errorTextResId: Int) {
        _binding.tvErrorView.text = resources.getString(errorTextResId)
    }

    /**
     * A null or empty list hides the font title and grid. Otherwise only fonts already present
     * locally, matched by fontId, are shown, and the rest are handed to the helper to download.
     */
    fun setFontList(fontList: List<CustomizeFontFamilyItem>? = null) {
        _fontList = fontList

        if (fontList.isNullOrEmpty()) {
            _binding.tvFontTitle.isVisible = false
            _binding.rvFontList.isVisible = false
        } else {
            _binding.tvFontTitle.isVisible = true
            _binding.rvFontList.isVisible = true
            val localFontList =
                CustomizeResourceManager.getInstance().fontList.orEmpty()
            _fontFamilyAdapter?.refresh(
                fontList.filter { localFontList.any { local -> local.fontId == it.fontId } }
            )

            // Without downloads pending, no helper call is made.
            fontList.filter { newFont ->
                localFontList.none { local -> local.fontId == newFont.fontId }
            }.takeIf { it.isNotEmpty() }?.let {
                CustomizeKeZiResourceHelper.getInstance().downloadMissingFontsAndNotify(it)
            }
        }
    }

    /**
     * An index of -1 means no such row, so it is skipped when refreshing rows.
     */
    fun notifyFontListChanged(oldPosition: Int, newPosition: Int) {
        if (oldPosition != -1) {
            _fontFamilyAdapter?.notifyItemChanged(oldPosition)
        }
        if (newPosition != -1) {
            _fontFamilyAdapter?.notifyItemChanged(newPosition)
        }

        // Positions come from the shown (filtered) list or the full one, so the font is taken from
        // the selected item. A position of -1 clears the font id, back to the default typeface.
        _currentFontItemId = if (newPosition == -1) null else _fontList?.firstOrNull { it.selected }?.fontId
        // The hint is rebuilt with the new typeface as well, so the placeholder previews the
        // chosen font.
        _binding.editContent.hint = CustomizeKeZiFontUtil.buildMixedTypefaceText(
            _binding.editContent.hint,
            CustomizeKeZiFontUtil.createTypefaceById(_currentFontItemId),
        )
        // Re-sets the current text in the new typeface and keeps the cursor where it was.
        setEtContent(
            rawContent = _binding.editContent.text ?: "",
            selectionInt = _binding.editContent.selectionStart,
        )
    }

    /**
     * Every content change made in code goes through here, so the text always carries the font
     * chosen in notifyFontListChanged.
     */
    fun setEtContent(rawContent: CharSequence, selectionInt: Int? = null) {
        val typeface = CustomizeKeZiFontUtil.createTypefaceById(_currentFontItemId)
        val spannable = CustomizeKeZiFontUtil.buildMixedTypefaceText(
            rawContent,
            typeface,
        )
        _binding.editContent.let {
            it.setText(spannable)
            // 默认光标处于末尾
            val selection = (selectionInt ?: spannable.length).coerceIn(0, spannable.length)
            it.setSelection(selection)
        }
    }
}
