/*
 * Shows a centered dialog where the user rates an AI session from one to five stars and, for
 * ratings of three or below, must pick at least one feedback tag and may add free text before
 * submitting. On creation it fetches feedback categories from AgentRepository on a coroutine,
 * turns each one into a tags row, adds one trailing input row, and hands that list to the nested
 * adapter. The adapter's view holders report tag toggles and text edits back through
 * onFeedbackTagClick and onFeedbackTextChange, which fill mSelectedTagList and mFeedbackText. The
 * confirm button logs a monitor event, validates the selection and posts the rating with those
 * values. setData should run before submit so the session id and URL are filled in, and detaching
 * the window cancels the tag fetch.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiFeedbackAdapter
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageScoreBinding
import com.lenovo.club.app.databinding.ItemAiSatisfactionInputAreaBinding
import com.lenovo.club.app.databinding.ItemAiSatisfactionTagsBinding
import com.lenovo.club.app.network.exception.ExcepFactor
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiFeedbackType
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.launchWithoutLifecycle
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.TagGroup
import com.lenovo.club.app.widget.dialog.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class AiPageSatisfactionDialog(private val mContext: Context) : CommonDialog(mContext, R.style.AwakenDialog) {

    companion object {
        private const val TAG = "AiPageSatisfactionDialog"
        /**
         * Maps a rounded star rating to the label shown under the stars; a value outside 1 to 5
         * falls back to the unknown-rating text in the rating listener.
         */
        private val SCORE_2_TEXT = mapOf(
            5 to "非常满意",
            4 to "满意",
            3 to "一般",
            2 to "不满意",
            1 to "非常不满意"
        )
    }

    private var mWapUrl: String? = null
    /**
     * Inflated as a property initializer because the init block below installs its root as the
     * dialog content before onCreate runs.
     */
    private val mBinding = DialogAiPageScoreBinding.inflate(layoutInflater)
    /**
     * -1 means no rating yet; since -1 is not above 3, submitting without touching the stars takes
     * the branch that requires a tag.
     */
    var mRatingRound: Int = -1
    /**
     * Tag names toggled through onFeedbackTagClick; on submit they are joined with commas, so
     * ["A", "B"] is sent as "A,B".
     */
    var mSelectedTagList = ArrayList<String>()
    var mFeedbackText = ""
    /**
     * Built lazily and given method references, so the view holders write tag selection and typed
     * text straight into this dialog's fields.
     */
    val mAdapter by lazy { AiSatisfactionAdapter(::onFeedbackTagClick, ::onFeedbackTextChange) }
    /**
     * Each pair holds a view type and its payload: a feedback category for VH_TYPE_TAGS, or an
     * empty string for the single trailing VH_TYPE_INPUT_AREA row.
     */
    var mFeedbackDataList = ArrayList<Pair<Int, Any>>()
    var mSessionId: String? = null

    /**
     * Kept so onDetachedFromWindow can cancel the fetch if the dialog goes away before it
     * finishes.
     */
    private var fetchTagsJob: Job? = null

    /**
     * Stores the values used in both monitor event labels and the submit request; a null wapUrl is
     * logged as the text "null".
     */
    fun setData(sessionId: String, wapUrl: String?) {
        mSessionId = sessionId
        mWapUrl = wapUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Width is 90 percent of the screen, so a 1080 px wide screen gives a 972 px dialog.
        window?.attributes?.width = (TDevice.getScreenWidth(context) * 9 / 10).toInt()
        // Posted to the view's queue; it caps the scrolling content at 75 percent of screen
        // height, so a 2400 px screen gives 1800 px, and only when the params are ConstraintLayout
        // params.
        mBinding.nsvContent.post {
            mBinding.nsvContent.layoutParams.let {
                val maxHeight = (TDevice.getScreenHeight(context) * 0.75).toInt()
                if (it is ConstraintLayout.LayoutParams) {
                    it.matchConstraintMaxHeight = maxHeight
                }
            }
        }
        fetchTagsJob = launchWithoutLifecycle(
            onRequest = {
                val result = AgentRepository.getInstance().getFeedbackTypeList()
                withContext(Dispatchers.Main) {
                    // Clearing first keeps a repeated create from duplicating rows; if the result
                    // or its data is null, only the input row is added.
                    mFeedbackDataList.clear()
                    result?.data?.forEach {
                        mFeedbackDataList.add(Pair(AiSatisfactionAdapter.VH_TYPE_TAGS, it))
                    }
                    // The input row always goes last, so the text box appears even when no
                    // categories come back.
                    mFeedbackDataList.add(Pair(AiSatisfactionAdapter.VH_TYPE_INPUT_AREA, ""))
                    mAdapter.refresh(mFeedbackDataList)
                }
            },
            onError = { e, e2 ->
                Logger.error(TAG, "Fetch tags failed: $e, ${e2.errorMessage}")
            }
        )
    }

    init {
        // The binding root becomes the dialog body, which is why mBinding must be initialized
        // before this block.
        setContent(mBinding.root, 0)
        mBinding.ivClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiSatisfaction", EventType.COLLECTION,
                "url_${mWapUrl ?: "null"}_sessionId_${mSessionId}_dialogId_null_关闭", true
            )
            this.dismiss()
        }
        // Rounds the bar value, so 3.5 becomes 4 and hides the feedback list, while 2.6 becomes 3
        // and shows it.
        mBinding.rbRating.setOnRatingChangeListener { rating ->
            mRatingRound = Math.round(rating)
            mBinding.tvRatingText.text = SCORE_2_TEXT[mRatingRound] ?: "未知评分"
            mBinding.tvRatingText.isVisible = true
            // The feedback list is visible only for ratings of 3 or below, the same threshold the
            // submit button uses to require a tag.
            if (mRatingRound <= 3) {
                mBinding.rvFeedbackContent.isVisible = true
            } else {
                mBinding.rvFeedbackContent.isVisible = false
            }
        }
        mBinding.rvFeedbackContent.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
            it.setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        mBinding.btnConfirm.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiSatisfaction", EventType.COLLECTION,
                "url_${mWapUrl ?: "null"}_sessionId_${mSessionId}_dialogId_null_提交", true
            )
            // Only low ratings, including the unset -1, require at least one tag; higher ratings
            // skip validation.
            if (mRatingRound <= 3) {
                if (mSelectedTagList.isEmpty()) {
                    AppContext.showToast(mBinding.root, "请选择必选项", Gravity.CENTER)
                    return@setOnClickListener
                }
            }
            // The same fixed review content is sent in both submit branches.
            val reviewContent = "已解决"
            // Low ratings send the joined tags and the free text; higher ratings send only the
            // session id, rating and review content.
            launchWithoutLifecycle(onRequest = {
                val result = if (mRatingRound <= 3)
                    AgentRepository.getInstance().postSatisfactionSubmit(
                        mSessionId.valueOrEmpty(),
                        mRatingRound, mSelectedTagList.joinToString(
                            separator = ","
                        ), reviewContent, mFeedbackText
                    ) else
                    AgentRepository.getInstance().postSatisfactionSubmit(
                        mSessionId.valueOrEmpty(),
                        mRatingRound, reviewContent = reviewContent
                    )
                withContext(Dispatchers.Main) {
                    // On success the dialog closes and the server message is shown on the resumed
                    // activity; on failure an empty message is replaced by the default error text.
                    if (result.checkSuccess()) {
                        dismiss()
                        AppContext.showToastOnResumedActivity(result.rm, Gravity.CENTER)
                    } else {
                        AppContext.showToast(
                            mBinding.root,
                            result.rm.ifEmpty { ExcepFactor.E_DEFAULT.errorMsgCn } as String,
                            Gravity.CENTER
                        )
                    }
                }
            }, onError = { _, e ->
                AppContext.showToast(mBinding.root, e.errorMessage, Gravity.CENTER)
            })
        }
    }

    /**
     * Renders mFeedbackDataList, choosing the view holder from each pair's first value and
     * forwarding tag clicks and text edits to the two callbacks.
     */
    class AiSatisfactionAdapter(
        private val onTagClick: (String) -> Boolean,
        private val onTextChange: (String) -> Unit
    ) :
        BaseRecyclerViewAdapterKtWrapper<Pair<Int, Any>>() {

        companion object {
            const val VH_TYPE_TAGS = 1
            const val VH_TYPE_INPUT_AREA = 2
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderKtWrapper<*> {
            return when (viewType) {
                VH_TYPE_TAGS -> TagsViewHolder(
                    ItemAiSatisfactionTagsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

                VH_TYPE_INPUT_AREA -> InputAreaViewHolder(
                    ItemAiSatisfactionInputAreaBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

                else -> throw IllegalArgumentException("Unknown view type")
            }
        }

        /**
         * The view type is read straight from the pair, so any first value other than 1 or 2 makes
         * onCreateViewHolder throw.
         */
        override fun getItemViewType(position: Int): Int {
            return data[position].first
        }

        inner class TagsViewHolder(binding: ItemAiSatisfactionTagsBinding) :
            BaseViewHolderKtWrapper<ItemAiSatisfactionTagsBinding>(binding) {

            private var mTypeId: String? = null

            init {
                binding.tgTags.let {
                    it.setExpanded(true)
                    // The tag name comes from a TypeItemTag payload, or is empty for any other
                    // type; the callback's toggle result is written to both the tag view and its
                    // data so they match mSelectedTagList.
                    it.setOnTagClickListener { self, position, tagData ->
                        val tagNameStr =
                            (tagData as? AiFeedbackAdapter.TypeItemTag)?.data?.name.valueOrEmpty()
                        onTagClick(tagNameStr).also {
                            self.isSelected = it
                            if (tagData is TagGroup.BaseTagData) {
                                tagData.isSelected = it
                            }
                        }
                    }
                }
            }

            override fun bind(data: Any, position: Int) {
                // Rows whose payload is not a feedback category are left unbound.
                val tags = (data as? Pair<*, *>)?.second as? AiFeedbackType.Data ?: return
                mTypeId = tags.id
                binding.tvTagTitle.text = tags.name
                // A category without subtypes shows only its title, with the tag group hidden.
                if (tags.userFeedbackSubTypeRespDTOS.isNullOrEmpty()) {
                    binding.tgTags.isVisible = false
                } else {
                    binding.tgTags.isVisible = true
                    binding.tgTags.setTags(tags.userFeedbackSubTypeRespDTOS!!.map {
                        AiFeedbackAdapter.TypeItemTag(
                            it
                        )
                    }.toList())
                }
            }
        }

        inner class InputAreaViewHolder(binding: ItemAiSatisfactionInputAreaBinding) :
            BaseViewHolderKtWrapper<ItemAiSatisfactionInputAreaBinding>(binding) {

            /**
             * Nothing to bind, because the typed text lives in the EditText and reaches the dialog
             * through the watcher below.
             */
            override fun bind(data: Any, position: Int) {
            }

            init {
                binding.etContent.let {
                    it.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Each change replaces mFeedbackText with the full current text, and
                            // null becomes empty.
                            onTextChange(s?.toString().valueOrEmpty())
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    })
                    // Keep the parent from intercepting touches so the input can scroll itself
                    it.setOnTouchListener { v, event ->
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        // Releasing the request on up or cancel lets the parent scroll again after
                        // the gesture ends.
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(
                                false
                            )
                        }
                        // Returning false leaves normal EditText touch handling in place.
                        false
                    }
                }
            }
        }
    }

    /**
     * Toggles a name: an absent name is added and true is returned, a present one is removed and
     * false is returned. Tags with the same name in two categories share one entry, so clicking
     * the second one deselects it.
     */
    fun onFeedbackTagClick(tagName: String): Boolean {
        var select = mSelectedTagList.find { it == tagName }
        return if (select == null) {
            mSelectedTagList.add(tagName)
            true
        } else {
            mSelectedTagList.remove(tagName)
            false
        }
    }

    fun onFeedbackTextChange(text: String) {
        mFeedbackText = text
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the tag fetch is cancelled; the submit coroutine is not tracked here.
        fetchTagsJob?.cancel()
    }

}
