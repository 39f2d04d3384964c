/*
 * Builds the text-to-image prompt panel: a 150-character prompt box with a live count, a clear
 * button, rotating batches of suggested keyword tags, a 4-column grid of frame types and a
 * "generate" button. initView must run first, because it stores the view model and wires every
 * listener; the other methods read and write that view model's prompt text, keyword cursor and
 * frame-type selection. Typing, tag taps, clearing and cache restore all go through the same text
 * watcher, which updates the counter, the clear icon and whether the generate button responds. A
 * tap on the enabled button resets the task id and sends a picture-creation action to the view
 * model.
 */
package com.lenovo.club.app.page.customize.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import android.animation.ObjectAnimator
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.PrivateBaiduaiTextToImgLayoutBinding
import com.lenovo.club.app.page.customize.adapter.BaiDuFrameTypeAdapter
import com.lenovo.club.app.page.customize.vm.PrivateBaiAiViewModel
import com.lenovo.club.app.page.customize.vm.PrivateBaiduAiAction
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.TagGroup

import pers.zy.borderlib.drawable.GradientBorderBuilder

class PrivateBaiduTextToImgView : ConstraintLayout {

    private var mViewModel: PrivateBaiAiViewModel? = null

    /**
     * Inflated with this view as parent during construction, so every view reference used below
     * already exists when initView is called.
     */
    private val binding =
        PrivateBaiduaiTextToImgLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both shorter constructors chain down to the three-argument one, which passes attrs and style
     * straight to ConstraintLayout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    )

    /**
     * The view model is kept in a field because the adapter callback, getTagList, showFrameType
     * and the button click read it later; until this runs those paths see null and skip their view
     * model updates.
     */
    fun initView(mViewModel: PrivateBaiAiViewModel) {
        if (context == null) return
        this.mViewModel = mViewModel
        // The 150 cap here matches the threshold that turns the counter red in the watcher below,
        // so the red state means the box is full.
        binding.baiduAiEt.filters = arrayOf(
            InputFilter.LengthFilter(150)
        )
        // Starts with the plain rounded background; the focus listener swaps in the gradient
        // border.
        binding.baiduAiEt.background =
            ResourcesCompat.getDrawable(
                resources, R.drawable.bg_corner_8_solid_dedede_90,
                null
            )

        binding.baiduAiEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every change, including programmatic setText calls from the clear button,
            // tag taps and setEditText. Example: typing "abc" shows "3" in the dark colour, shows
            // the clear icon and enables the button; deleting back to "" shows "0" in grey, hides
            // the icon and disables the button.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.toString() ?: ""
                val length1 = length.length
                binding.baiduAiEditNum.text = "$length1"
                binding.baiduAiEditNum.setTextColor(
                    if (length1 >= 150) ContextCompat.getColor(
                        binding.baiduAiEditNum.context,
                        R.color.cff2f2f
                    ) else if (length.isEmpty()) ContextCompat.getColor(
                        binding.baiduAiEditNum.context,
                        R.color.c979797
                    ) else ContextCompat.getColor(binding.baiduAiEditNum.context, R.color.c252525)
                )
                // Uses the initView parameter, not the field, so this write always reaches the
                // view model passed in.
                mViewModel.mEditTextStr = length
                // showButton rebuilds the button background and click listener on every keystroke,
                // so the listener always reflects whether text is present.
                showButton(!TextUtils.isEmpty(length))
                binding.baiduAiClear.visibility =
                    if (TextUtils.isEmpty(length)) View.GONE else View.VISIBLE
            }
        })

        // On focus the box gets the gradient border. On focus loss the plain background returns
        // only if the box is empty, so a box with text keeps the gradient border.
        binding.baiduAiEt.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.baiduAiEt.background =
                        GradientBorderBuilder()
                            .setBorderColors(
                                intArrayOf(
                                    ContextCompat.getColor(
                                        binding.baiduAiEt.context,
                                        R.color.dcf941
                                    ),
                                    ContextCompat.getColor(
                                        binding.baiduAiEt.context,
                                        R.color.ff8d8d
                                    ),
                                    ContextCompat.getColor(
                                        binding.baiduAiEt.context,
                                        R.color.c82d4a0
                                    ),
                                    ContextCompat.getColor(
                                        binding.baiduAiEt.context,
                                        R.color.c53c1cf
                                    ),
                                    ContextCompat.getColor(
                                        binding.baiduAiEt.context,
                                        R.color.c3bd8ff
                                    ),
                                )
                            )
                            .setBorderWidth(binding.baiduAiEt.resources.getDimension(R.dimen.space_1_5))
                            .setBgColor(
                                ContextCompat.getColor(
                                    binding.baiduAiEt.context,
                                    R.color.fbfeff90
                                )
                            )
                            .setRadius(binding.baiduAiEt.resources.getDimension(R.dimen.space_8))
                            .build()
                } else {
                    if (binding.baiduAiEt.text.isEmpty()) {
                        binding.baiduAiEt.background =
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.bg_corner_8_solid_dedede_90,
                                null
                            )
                    }
                }
            }

        binding.baiduAiClear.setOnClickListener {
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "clickEditClear",
                    EventType.Click,
                    true
                )
            /**
             * 神策添加事件
             */
            ShenCeHelper.track(
                "app_ItemAssemblyClick", hashMapOf(
                    "page_position" to "私定",
                    "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name,
                    "element_title" to "点击清空输入框",
                )
            )
            // Clearing fires the watcher first, which hides this icon and disables the button.
            // clearFocus then triggers the focus listener, which sees empty text and restores the
            // plain background.
            binding.baiduAiEt.let {
                it.setText("")
                it.clearFocus()
            }
        }

        // Each tap spins the icon and replaces the tags with the next batch from the view model's
        // keyword cursor.
        binding.baiduAiRecommendRefresh.setOnClickListener {
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "clickAiKeyWordRefresh",
                    EventType.Click,
                    true
                )
            /**
             * 神策添加事件
             */
            ShenCeHelper.track(
                "app_ItemAssemblyClick", hashMapOf(
                    "page_position" to "私定",
                    "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name,
                    "element_title" to "点击刷新创意提示语",
                )
            )
            startRotation()
            showKeyWords()
        }

        // Starts disabled with the overlay showing, since the box is empty before any typing.
        showButton(false)

        // The adapter is lazy, so this first access creates it. Every cell gets space_1 on all
        // four sides, so neighbouring cells end up two space_1 apart.
        binding.baiduAiFrametypeRv.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = frameTypeAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val size = context.resources.getDimension(R.dimen.space_1).toInt()
                    outRect.right = size
                    outRect.left = size
                    outRect.bottom = size
                    outRect.top = size
                }
            })
        }

    }

    /**
     * The selection callback stores the tapped frame type's code and name in the view model, which
     * is where showFrameType reads the current selection back from.
     */
    private val frameTypeAdapter: BaiDuFrameTypeAdapter by lazy {
        BaiDuFrameTypeAdapter(ArrayList()) { frameType ->
            mViewModel?.mFrameTypeIndex = frameType.code
            mViewModel?.mFrameTypeStr = frameType.name
        }
    }

    //创意提示语
    private var anim: ObjectAnimator? = null

    /**
     * 开启旋转动画
     */
    private fun startRotation() {
        // The animator is built once and reused. Each start runs from 0 to 180 degrees in 300 ms,
        // so every tap repeats the same half turn rather than adding to the last one.
        if (anim == null) {
            anim =
                ObjectAnimator.ofFloat(binding.baiduAiRecommendRefresh, "rotation", 0f, 180f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                }
        }
        anim?.start()
    }

    /**
     * Hides the keyword group when the list is null or empty. Because apply is inline, the return
     * inside it leaves showKeyWords itself, so the old tags and listener stay as they were.
     */
    fun showKeyWords() {
        binding.groupBaiduKeywords.visibility =
            if (mViewModel?.keyWords.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.baiduKeywordsGroup.apply {
            if (mViewModel?.keyWords.isNullOrEmpty()) {
                return
            }
            setTags(getTagList())
            setOnTagClickListener(object :
                TagGroup.OnTagClickListener<PrivateBaiDuAiKeyWordsTag> {
                override fun onTagClick(
                    tagView: View, position: Int,
                    data: PrivateBaiDuAiKeyWordsTag?
                ) {
                    // The tag text shown is a keyword's name, but tapping it puts that keyword's
                    // content into the box. That text change goes through the watcher, so the
                    // count, clear icon and button update too.
                    val data = data?.keyWords ?: return
                    ClubMonitor.getMonitorInstance()
                        .eventAction(
                            "collectAiKeyWord",
                            EventType.COLLECTION,
                            data.name,
                            true
                        )
                    /**
                     * 神策添加事件
                     */
                    ShenCeHelper.track(
                        "app_ItemAssemblyClick", hashMapOf(
                            "page_position" to "私定",
                            "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name,
                            "element_title" to "点击创意提示语",
                            "element_describe" to data.name,
                        )
                    )
                    binding.baiduAiEt.setText(data.content)
                    // Moves the caret to the end of the inserted content instead of leaving it at
                    // the start.
                    binding.baiduAiEt.setSelection(data.content.length)
                }

            })
        }
    }

    /**
     * Returns tagMax + 1 tags, since the range is inclusive, taken from keyWords in a circle
     * starting at the view model's persistent cursor. The cursor wraps to 0 once it reaches the
     * list size. Example: 5 keywords, tagMax 2, cursor 4 gives indices 4, 0, 1 and leaves the
     * cursor at 2 for the next refresh. With fewer keywords than tags, the same keyword appears
     * more than once.
     */
    private fun getTagList(): List<PrivateBaiDuAiKeyWordsTag> {
        val list: ArrayList<PrivateBaiDuAiKeyWordsTag> = arrayListOf()
        if (mViewModel?.keyWords.isNullOrEmpty()) {
            return list
        }
        // Expects tagMax and mKeyWordsIndex to be non-null and a view model to be set; the
        // isNullOrEmpty check above only guarantees that keywords exist.
        for (i in 0..mViewModel!!.tagMax!!) {
            if (mViewModel!!.mKeyWordsIndex!! >= mViewModel!!.keyWords.size) {
                mViewModel?.mKeyWordsIndex = 0
            }
            list.add(PrivateBaiDuAiKeyWordsTag(mViewModel!!.keyWords[mViewModel!!.mKeyWordsIndex!!]))
            mViewModel?.mKeyWordsIndex = mViewModel!!.mKeyWordsIndex!! + 1
        }
        return list
    }


    fun showFrameType(frameType: List<KeyWordsAndFrameType.Data.FrameType>) {
        // Expects a non-empty list, since it reads frameType[0]. An index of -1 means nothing is
        // chosen yet, so the first item's code becomes the selection; otherwise the stored code is
        // kept.
        frameTypeAdapter.selectPos = if (mViewModel?.mFrameTypeIndex == -1) frameType[0].code else mViewModel!!.mFrameTypeIndex!!
        frameTypeAdapter.setData(frameType)
        // Defaults to the first name, which is what applies when the index was -1. The loop below
        // compares codes against -1 and so normally finds no match.
        var name = frameType[0].name
        //获取选择的索引等信息
        for (item in frameType) {
            if (item == null) continue
            // Looks for the item whose code equals the stored selection. Example: stored code 7
            // and items coded 3 and 7 give the second item's name. If no code matches, the name
            // stays the first one while selectPos still holds 7.
            if (mViewModel != null && item.code == mViewModel!!.mFrameTypeIndex) {
                name = item.name
                break
            }
        }
        // Writes the resolved code and name back so that the view model and adapter agree before
        // the user taps anything.
        mViewModel?.mFrameTypeIndex = frameTypeAdapter.selectPos
        mViewModel?.mFrameTypeStr = name
    }


    /**
     * The background is the same in both states. When type is false, the overlay below is shown
     * over the button to mark it as unavailable.
     */
    private fun showButton(type: Boolean) {
        binding.baiduAiConfirm.apply {
            background =
                GradientBorderBuilder()
                    .setBorderColors(
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.dcf941),
                            ContextCompat.getColor(context, R.color.color_FF5F5F),
                            ContextCompat.getColor(context, R.color.ffdca1),
                            ContextCompat.getColor(context, R.color.c88ffb4),
                            ContextCompat.getColor(context, R.color.c5dedff),
                            ContextCompat.getColor(context, R.color.c32b5ff),
                        )
                    )
                    .setBorderWidth(resources.getDimension(R.dimen.space_2))
                    .setBgColor(ContextCompat.getColor(context, R.color.fbfeff90))
                    .setRadius(resources.getDimension(R.dimen.space_30))
                    .build()
            // This replaces any earlier listener, so the type value from the latest call decides
            // whether a tap does anything. The keyboard is hidden on every tap, whether or not
            // generation is triggered.
            setOnClickListener {
                TDevice.hideSoftKeyboard(binding.baiduAiConfirm)
                //用户点击【立即生成】按钮
                if (type) {
                    ClubMonitor.getMonitorInstance()
                        .eventAction(
                            "collectAiCreate",
                            EventType.COLLECTION,
                            mViewModel?.privateAParams?.itemCode,
                            true
                        )
                    /**
                     * 神策添加事件
                     */
                    ShenCeHelper.track(
                        "app_ItemAssemblyClick", hashMapOf(
                            "page_position" to "私定",
                            "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name,
                            "element_title" to "点击立即生成",
                            "element_describe" to mViewModel?.privateAParams?.itemCode,
                        )
                    )
                    // The task id is blanked before the create action is dispatched, so the
                    // request does not carry a task id from an earlier run.
                    mViewModel?.taskId = ""
                    mViewModel?.dispatchEventIn(PrivateBaiduAiAction.CreateBaiDuPicture(3))
                }
            }
        }
        binding.baiduAiConfirmLayer.visibility = if (type) View.GONE else View.VISIBLE
    }

    /**
     * The type is matched against constants on the view model. If no view model is set, neither
     * branch matches and nothing changes.
     */
    fun changeWordSumLine(type: Int) {
        // The TYPE_SUM branch hides the clear icon and shows the gradient border only while the
        // box has focus; otherwise it shows the plain background.
        if (type == mViewModel?.TYPE_SUM) {
            binding.baiduAiClear.visibility = View.GONE
            binding.baiduAiEt.apply {

                background = if (binding.baiduAiEt.isFocused)
                    GradientBorderBuilder()
                        .setBorderColors(
                            intArrayOf(
                                ContextCompat.getColor(context, R.color.dcf941),
                                ContextCompat.getColor(context, R.color.ff8d8d),
                                ContextCompat.getColor(context, R.color.c82d4a0),
                                ContextCompat.getColor(context, R.color.c53c1cf),
                                ContextCompat.getColor(context, R.color.c3bd8ff),
                            )
                        )
                        .setBorderWidth(resources.getDimension(R.dimen.space_1_5))
                        .setBgColor(ContextCompat.getColor(context, R.color.fbfeff90))
                        .setRadius(resources.getDimension(R.dimen.space_8))
                        .build()
                else
                    context.getDrawable(R.drawable.bg_corner_8_solid_dedede_90)
            }
        } else if (type == mViewModel?.TYPE_SUM_CLEAR) {
            // The TYPE_SUM_CLEAR branch shows the clear icon and the gradient border whether or
            // not the box has focus.
            binding.baiduAiClear.visibility = View.VISIBLE
            binding.baiduAiEt.apply {
                background = GradientBorderBuilder()
                    .setBorderColors(
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.dcf941),
                            ContextCompat.getColor(context, R.color.ff8d8d),
                            ContextCompat.getColor(context, R.color.c82d4a0),
                            ContextCompat.getColor(context, R.color.c53c1cf),
                            ContextCompat.getColor(context, R.color.c3bd8ff),
                        )
                    )
                    .setBorderWidth(resources.getDimension(R.dimen.space_1_5))
                    .setBgColor(ContextCompat.getColor(context, R.color.fbfeff90))
                    .setRadius(resources.getDimension(R.dimen.space_8))
                    .build()
            }
        }
    }

    /**
     * Loads the cached brief into the box. The watcher then updates the counter, the clear icon,
     * the button and the view model's prompt text, just as it does for typed text.
     */
    fun setEditText() {
        binding.baiduAiEt.setText(mViewModel?.privateAParams?.cache?.typeBrief)
    }
}
