/*
 * Hosts a text-to-image input panel in a FrameLayout, made of a prompt edit box, a refreshable
 * group of suggested keyword tags, a four-column grid of frame types and a confirm button.
 * initView must run first because it stores the shared view model that the other methods read and
 * write, such as the keyword cursor, the frame selection and the task id. Typing, clearing and
 * picking a tag all pass through one TextWatcher, which sets the clear icon, the box border and
 * whether confirm is enabled. User choices go back to the view model as dispatched actions, and
 * each click also reports an analytics event.
 */
package com.lenovo.club.app.page.shopcart

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.PrivateBaiduaiTextToImgLayoutBinding
import com.lenovo.club.app.page.shopcart.adapter.BaiDuFrameTypeAdapter
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateBaiAiViewModel
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateBaiduAiAction
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.mall.model.FrameType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.TagGroup
import pers.zy.borderlib.drawable.GradientBorderBuilder
import java.util.HashMap

class PrivateBaiduTextToImgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
): FrameLayout(context,attrs,defStyleAttrs) {
    /**
     * Inflated with this view as parent and attachToRoot true, so the layout's widgets are
     * children of this frame as soon as it is constructed.
     */
    internal val binding = PrivateBaiduaiTextToImgLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Null until initView sets it, and most calls below reach it through ?. so initView has to run
     * before the view is used.
     */
    internal var mViewModel: PrivateBaiAiViewModel? = null
    /**
     * The click callback receives a position. It dispatches ShowKeyWord first and then
     * SetFrameItem with the item at that position.
     */
    private val frameTypeAdapter: BaiDuFrameTypeAdapter by lazy {
        BaiDuFrameTypeAdapter {
             mViewModel?.run {
                 dispatchEventIn(
                     PrivateBaiduAiAction.ShowKeyWord(
                     )
                 )
                 // If getItemData returns null, the lambda returns at this point, so ShowKeyWord
                 // has already been sent but no SetFrameItem follows.
                 dispatchEventIn(
                     PrivateBaiduAiAction.SetFrameItem(
                         this@PrivateBaiduTextToImgView.frameTypeAdapter.getItemData(
                             it
                         ) ?: return@BaiDuFrameTypeAdapter
                     )
                 )
             }
        }
    }
    fun initView(mViewModel: PrivateBaiAiViewModel) {
        // Returns without wiring anything if no context is available, which leaves the panel
        // inert.
        val ctx = context ?: return
        this.mViewModel = mViewModel
        binding.run {
            with(baiduAiEt) {
                // Starts with the flat background. The gradient border appears only on focus or
                // once there is text.
                background = ctx.getDrawable(R.drawable.bg_corner_8_solid_dedede_90)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Fires for typed text, for the clear button, for tag picks and for
                    // setEditText. Any non-empty text shows the clear icon and enables confirm,
                    // and empty text hides it and disables confirm.
                    override fun afterTextChanged(s: Editable?) {
                        //有内容时显示清空按钮并可生成
                        changeWordSumLine(if (s.isNullOrEmpty()) mViewModel.TYPE_SUM else mViewModel.TYPE_SUM_CLEAR)
                        showButton(!s.isNullOrEmpty())
                    }
                })
                // On gaining focus the box gets the gradient border. On losing focus it goes back
                // to the flat look only when empty, so a box with text keeps the gradient.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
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
                    } else if (text.isEmpty()) {
                        background = ctx.getDrawable(R.drawable.bg_corner_8_solid_dedede_90)
                    }
                }
            }
            // Reports the click to ClubMonitor and ShenCeHelper, then empties the box.
            baiduAiClear.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction("clickEditClear",EventType.Click,true)
                //神策监控事件
                var map = HashMap<String,String?>()
                map.put("page_position","\u79c1\u5b9a")
                map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name)
                map.put("element_title","\u70b9\u51fb\u6e05\u7a7a\u8f93\u5165\u6846")
                ShenCeHelper.track("app_ItemAssemblyClick",map)
                with(baiduAiEt) {
                    // Setting empty text before clearFocus matters, because the focus listener
                    // then sees empty text and restores the flat background that changeWordSumLine
                    // left as gradient while the box was still focused.
                    setText("")
                    clearFocus()
                }
            }
            // Each refresh spins the icon and shows the next batch of tags, since showKeyWords
            // advances the shared keyword cursor.
            baiduAiRecommendRefresh.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction("clickAiKeyWordRefresh",EventType.Click,true)
                //神策监控事件
                var map = HashMap<String,String?>()
                map.put("page_position","\u79c1\u5b9a")
                map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name)
                map.put("element_title","\u70b9\u51fb\u5237\u65b0\u521b\u610f\u63d0\u793a\u8bed")
                ShenCeHelper.track("app_ItemAssemblyClick",map)
                startRotation()
                showKeyWords()
            }
            // The panel starts with confirm disabled until text arrives through the watcher.
            showButton(false)

            baiduAiFrametypeRv.apply {
                // Frame types are laid out four per row.
                layoutManager = GridLayoutManager(context,4)
                adapter = frameTypeAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Adds the same bottom gap under every cell, including those in the last
                        // row.
                        outRect.bottom = resources.getDimensionPixelSize(R.dimen.space_8)
                    }
                })
            }
        }
    }
    /**
     * Created on first use and reused, so repeated clicks restart the same animator.
     */
    private var anim: ObjectAnimator? = null
    private fun startRotation() {
        if(anim == null){
            // Animates from 0 to 180 degrees over 300 ms each time, so every click starts the spin
            // again from 0 rather than adding to the last angle.
            anim = ObjectAnimator.ofFloat(binding.baiduAiRecommendRefresh, "rotation", 0f, 180f)
            anim?.interpolator = LinearInterpolator()
            anim?.duration = 300
        }
        anim?.start()
    }
    /**
     * Hides the tag area when the view model has no keywords. Otherwise it rebuilds the tags and
     * resets the click listener on each call.
     */
    fun showKeyWords(){
        binding.baiduKeywordsLayout.visibility = if(mViewModel?.keyWords.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(!mViewModel?.keyWords.isNullOrEmpty()){
            binding.baiduKeywordsGroup.run {
                // getTagList moves the view model's keyword cursor forward, so each call shows a
                // different slice.
                setTags(getTagList())
                setOnTagClickListener(object : TagGroup.OnTagClickListener<PrivateBaiDuAiKeyWordsTag>{
                    override fun onTagClick(view: View?, position: Int, bean: PrivateBaiDuAiKeyWordsTag?) {
                        bean?.run {
                            bean.keyWords?.run {
                                ClubMonitor.getMonitorInstance().eventAction("collectAiKeyWord",EventType.COLLECTION,name,true)
                                //神策监控事件
                                var map = HashMap<String,String?>()
                                map.put("page_position","\u79c1\u5b9a")
                                map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name)
                                map.put("element_title","\u70b9\u51fb\u521b\u610f\u63d0\u793a\u8bed")
                                map.put("element_describe",bean.keyWords?.name)
                                ShenCeHelper.track("app_ItemAssemblyClick",map)
                                // setText triggers the TextWatcher, which shows the clear icon and
                                // enables confirm. The selection then places the cursor after the
                                // inserted content.
                                binding.baiduAiEt.run {
                                    setText(content)
                                    setSelection(content.length)
                                }
                            }
                        }
                    }
                })
            }
        }
    }
    /**
     * Takes keywords round-robin starting at mKeyWordsIndex and leaves the cursor just past the
     * last one used. Example: 4 keywords, cursor 3 and tagMax 2 give tags 3, 0 and 1, and the
     * cursor ends at 2.
     */
    private fun getTagList(): List<PrivateBaiDuAiKeyWordsTag> {
        val tags = mutableListOf<PrivateBaiDuAiKeyWordsTag>()
        if (!mViewModel?.keyWords.isNullOrEmpty()) {
            // The range is inclusive, so tagMax + 1 tags are produced. The !! calls are reached
            // only when keywords are non-empty, which requires the view model.
            for (i in 0..mViewModel?.tagMax!!) {
                // Wraps the cursor to the first keyword once it passes the end.
                if (mViewModel?.mKeyWordsIndex!! >= mViewModel?.keyWords!!.size) mViewModel?.mKeyWordsIndex = 0
                tags.add(PrivateBaiDuAiKeyWordsTag(mViewModel?.keyWords!![mViewModel?.mKeyWordsIndex!!]))
                mViewModel?.mKeyWordsIndex = mViewModel?.mKeyWordsIndex!! + 1
            }
        }
        return tags
    }


    /**
     * frameType must have at least one element because its first entry is read. The selection is
     * written back to mFrameTypeIndex and mFrameTypeStr.
     */
    fun showFrameType(frameType: MutableList<FrameType>) {
        // A stored value of -1 picks the first item's code. Any other value keeps the earlier
        // selection.
        val initName = if(mViewModel?.mFrameTypeIndex == -1) {
            frameType[0].code
        }else mViewModel?.mFrameTypeIndex!!
        frameTypeAdapter.setSelectPos(initName)
        frameTypeAdapter.setData(frameType)
        var initTypeName = frameType[0].name
        // Looks up the display name for the stored code and falls back to the first item's name
        // when nothing matches, including the -1 case.
        for (item in frameType) {
            item ?: continue
            if(item.code == mViewModel?.mFrameTypeIndex){
                initTypeName = item.name
                break
            }
        }
        // Stores what the adapter reports as selected, so later calls see a real code instead of
        // -1.
        mViewModel?.mFrameTypeIndex = frameTypeAdapter.getSelectPos()
        mViewModel?.mFrameTypeStr = initTypeName
    }

    /**
     * Redraws the confirm background and replaces its click listener on every call. The listener
     * acts only when it was set with type true.
     */
    internal fun showButton(type: Boolean){
        binding.baiduAiConfirm.run {
            background = GradientBorderBuilder()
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
            setOnClickListener {
                // The keyboard is hidden on every click, even while confirm is disabled.
                TDevice.hideSoftKeyboard(this)
                if(type) {
                    ClubMonitor.getMonitorInstance().eventAction("collectAiCreate",EventType.COLLECTION,mViewModel?.privateAParams?.itemCode,true)
                    //神策监控事件
                    var map = HashMap<String,String?>()
                    map.put("page_position","\u79c1\u5b9a")
                    map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.私定文生图.name)
                    map.put("element_title","\u70b9\u51fb\u7acb\u5373\u751f\u6210")
                    map.put("element_describe",mViewModel?.privateAParams?.itemCode)
                    ShenCeHelper.track("app_ItemAssemblyClick",map)
                    // The task id is cleared before the create action is dispatched, so the new
                    // request does not carry an earlier id.
                    mViewModel?.taskId = ""
                    mViewModel?.dispatchEventIn(PrivateBaiduAiAction.CreateBaiDuPicture(3))
                }
            }
        }
        // The layer is shown when confirm is disabled and hidden when it is enabled.
        binding.baiduAiConfirmLayer.visibility = if(type) View.GONE else View.VISIBLE
    }

    /**
     * TYPE_SUM hides the clear icon and picks the border by current focus. TYPE_SUM_CLEAR shows
     * the icon with the gradient border. Any other value, or a null view model, changes nothing.
     */
    fun changeWordSumLine(type: Int){
        if(type == mViewModel?.TYPE_SUM){
            binding.baiduAiClear.visibility = View.GONE
            binding.baiduAiEt.background = if(binding.baiduAiEt.isFocused) GradientBorderBuilder()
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
                .build() else context.getDrawable(R.drawable.bg_corner_8_solid_dedede_90)
        }else if(type == mViewModel?.TYPE_SUM_CLEAR){
            binding.baiduAiClear.visibility = View.VISIBLE
            // With text present the gradient is used whether or not the box has focus, matching
            // the focus listener, which keeps it when focus leaves a non-empty box.
            binding.baiduAiEt.background =  GradientBorderBuilder()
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
    /**
     * Restores the cached brief into the box. The TextWatcher then updates the clear icon and the
     * confirm state to match.
     */
    fun setEditText(){
        binding.baiduAiEt.setText(mViewModel?.privateAParams?.cache?.typeBrief)
    }
}
