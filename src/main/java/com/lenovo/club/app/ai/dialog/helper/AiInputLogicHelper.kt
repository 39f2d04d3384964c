/*
 * Keeps at most one picked image for an AI chat input box, uploads it in the background and
 * switches which tag and bubble rows show around the input. picChoose, processCrop, retry,
 * removePic and clearPic change mQuickListData, start or cancel the upload Job kept per item in
 * mUploadMap, and the add, remove and clear paths then call refreshTagDisplayLogic and
 * refreshBubbleLogic so visibility follows the list. Views and adapters arrive later through
 * setAdapterAndView, setTagLogicView and setQuickBubbleManageCondition, and the nullable fields
 * make updates before that do nothing. Bubble rows also depend on mInputGlobalState and the share
 * flag, which callers set separately.
 */
package com.lenovo.club.app.ai.dialog.helper

import android.net.Uri
import android.view.View
import android.widget.ScrollView

import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.dialog.AiBubbleTooltipPop
import com.lenovo.club.app.ai.widget.AIInputView
import com.lenovo.club.app.ai.widget.AiImagePreviewGridView
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.BitmapHelper
import com.lenovo.club.app.util.ProgressRequestBody
import com.lenovo.club.app.util.launchWithoutLifecycle
import com.lenovo.club.app.util.valueOrEmpty

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

/**
 * cr is handed unchanged to launchWithoutLifecycle for every upload, and rvAiPicChooseList anchors
 * the tooltip shown when the first image is added.
 */
class AiInputLogicHelper(
    val cr: CoroutineScope?,
    val quickView: AiImagePreviewGridView,
    val bottomAdapter: AIInputView.AdapterBottom?,
    val rvAiPicChooseList: RecyclerView
) {

    private var mModel = CONTROL_MODE_FOR_TEXT_INPUT

    /**
     * Set by hideTopListByShare; while true, processStateLogic hides both bubble rows for states 0
     * and 2.
     */
    private var mTopListHideByShare = false

    private val mQuickListData = ArrayList<QuickData>()

    /**
     * Holds the most recent upload Job per item; an entry stays after its job ends and is removed
     * only by processCrop, removePic or clearPic.
     */
    private val mUploadMap = LinkedHashMap<QuickData, Job>()

    private var mAdapter: AIInputView.AdapterQuickPic? = null

    private var mImageRvView: RecyclerView? = null

    private var mRvAiInputTag: RecyclerView? = null

    private var mSlTagCon: ScrollView? = null

    /**
     * Read only by refreshTagDisplayLogic, so callers must call that method after changing it.
     */
    var mHasTag = false

    private var mTopListRv: RecyclerView? = null

    private var mQuickBubbleAdapter: AIInputView.AdapterQuickBubble? = null

    private var mTopBubbleRv: RecyclerView? = null

    /**
     * Starts at -2, so processStateLogic hides both bubble rows until setInputGlobalState supplies
     * another state.
     */
    private var mInputGlobalState = -2


    /**
     * 设置当前快捷用户图片输入列表参数
     */
    fun setAdapterAndView(
        model: Int,
        adapter: AIInputView.AdapterQuickPic,
        rv: RecyclerView
    ) {
        this.mModel = model
        this.mAdapter = adapter
        this.mImageRvView = rv
        // Refreshing with the current list lets a newly bound adapter show an image picked
        // earlier.
        mAdapter?.refresh(mQuickListData)
    }

    ////////////////////////////////////////////////////控制图片输入框状态逻辑//(图片和快捷List)
    /**
     * 添加图片
     */
    fun picChoose(uri: Uri) {
        // Only one image is allowed: a second pick shows a toast and changes nothing.
        if (mQuickListData.isNotEmpty()) {
            AppContext.showToast(mImageRvView, "暂时仅支持上传 1 张图片")
            return
        }
        val item = QuickData()
        item.oriUri = uri
        mQuickListData.add(item)
        // The quick view stays disabled while an image is present and is re-enabled only when
        // removePic or clearPic leaves the list empty.
        quickView.setDisable(true)
        mAdapter?.refresh(mQuickListData)
        if (mQuickListData.isNotEmpty()) {
            mImageRvView?.visibility = View.VISIBLE
        } else {
            mImageRvView?.visibility = View.GONE
        }
        uploadPic(item)
        bottomAdapter?.notifyDataSetChanged()

        refreshTagDisplayLogic()
        refreshBubbleLogic()

        // The early return guarantees the list was empty, so after the add the size is 1 and the
        // tooltip shows on every accepted pick.
        if (mQuickListData.size == 1) {
            AiBubbleTooltipPop.showAboveFirstItem(
                rvAiPicChooseList, rvAiPicChooseList.context
            )
        }
    }

    fun processCrop(quickData: QuickData) {
        // Removes and cancels the running upload for this item before the cropped file is
        // uploaded; uploadPic then stores the new Job under the same key.
        mUploadMap.remove(quickData)?.let {
            if (it.isActive && !it.isCompleted && !it.isCancelled) {
                it.cancel()
            }
        }

        // With isFromCrop the cropped file path is sent as is, instead of rescaling oriUri.
        uploadPic(quickData, isFromCrop = true)
    }

    /**
     * 判断是否没有要发送的内容
     */
    fun checkIsNothingToSend(): Boolean {
        return mQuickListData.isEmpty()
    }

    fun getSendData(): List<String> {
        // Items still uploading or failed are left out, so the result can be shorter than
        // mQuickListData or empty.
        return mQuickListData
            .filter { it.uploadResult }
            .map { value -> value.iconUrl.valueOrEmpty() }
    }

    /**
     * @param item 移除或者清除内容即可
     */
    fun removePic(item: QuickData) {
        // The list view is refreshed only if the item was present, but re-enabling, notifying and
        // job cancellation below run either way.
        if (this.mQuickListData.remove(item)) {
            mAdapter?.refresh(mQuickListData)
            if (mQuickListData.isNotEmpty()) {
                mImageRvView?.visibility = View.VISIBLE
            } else {
                mImageRvView?.visibility = View.GONE
            }
        }
        if (mQuickListData.isEmpty()) {
            quickView.setDisable(false)
        }
        bottomAdapter?.notifyDataSetChanged()

        mUploadMap.remove(item)?.let {
            if (it.isActive && !it.isCompleted && !it.isCancelled) {
                it.cancel()
            }
        }

        refreshTagDisplayLogic()
        refreshBubbleLogic()
    }

    fun clearPic() {
        // Captured before clear(), since afterwards the list is always empty.
        var needRefresh = false
        if (mQuickListData.isNotEmpty()) {
            needRefresh = true
        }
        // Each item's job is cancelled before the list is cleared, while its key is still
        // reachable.
        mQuickListData.forEach {
            mUploadMap.remove(it)?.let { job ->
                if (job.isActive && !job.isCompleted && !job.isCancelled) {
                    job.cancel()
                }
            }
        }
        mQuickListData.clear()
        if (needRefresh) {
            mAdapter?.refresh(mQuickListData)
            if (mQuickListData.isNotEmpty()) {
                mImageRvView?.visibility = View.VISIBLE
            } else {
                mImageRvView?.visibility = View.GONE
            }
        }
        if (mQuickListData.isEmpty()) {
            quickView.setDisable(false)
        }
        bottomAdapter?.notifyDataSetChanged()

        refreshTagDisplayLogic()
        refreshBubbleLogic()
    }

    fun retry(quickData: QuickData) {
        if (mQuickListData.contains(quickData)) {
            // Retries only an item still in the list that has neither succeeded nor is uploading
            // now.
            if (!(quickData.uploadResult || quickData.isUploading)) {
                uploadPic(quickData)
            }
        }
    }

    private fun uploadPic(quickData: QuickData, isFromCrop: Boolean = false) {
        // onRequest switches to Dispatchers.Main for the adapter refresh, so the file work and the
        // network call need not run on the main thread.
        val job = launchWithoutLifecycle(scope = cr, onRequest = {
            val path = if (isFromCrop) {
                quickData.cropImagePath.valueOrEmpty()
            } else {
                // The original uri is first reduced by BitmapHelper and the path of its output is
                // uploaded.
                BitmapHelper.getSmallBitmapPath(quickData.oriUri, 5, 1080, 1920)
            }
            val file = File(path)
            if (file.length() > 5 * 1024 * 1024) {
                AppContext.showToast("上传的图片不能超过5M")
                return@launchWithoutLifecycle
            }
            // 表示正在上传
            quickData.isUploading = true
            quickData.hasBeganUpload = true
            quickData.uploadProgress = 0
            quickData.uploadResult = false
            withContext(Dispatchers.Main) {
                // Notifies only if the item is still listed. The media type comes from the path's
                // extension, so "/x/pic.png" is sent as "image/png".
                notifyDataChange(quickData)
            }
            val type = path.substring(path.lastIndexOf(".") + 1)
            val body = ProgressRequestBody(file, "image/$type".toMediaTypeOrNull()) { current, total ->
                if (total > 0) {
                    // For example 512,000 of 1,024,000 bytes gives 50.
                    val progress = (current * 100 / total).toInt()
                    // Progress is capped at 99 during transfer, so 100 appears only after a
                    // successful response.
                    quickData.uploadProgress = progress.coerceIn(0, 99)
                }
            }
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            val response = AgentRepository.instance.uploadImage(part)!!
            if (response.success) {
                // Only a successful response sets iconUrl, which getSendData then returns.
                quickData.iconUrl = response.imgurl
                quickData.uploadResult = true
                quickData.uploadProgress = 100
            } else {
                // A failed response keeps any earlier iconUrl but uploadResult false keeps it out
                // of getSendData.
                quickData.uploadResult = false
            }
        }, onError = { _, _ ->
            quickData.uploadResult = false
        }, onComplete = {
            // 表示上传结束
            quickData.isUploading = false
            notifyDataChange(quickData)
        })

        // Replaces any earlier job stored for the same item.
        mUploadMap[quickData] = job
    }

    private fun notifyDataChange(quickData: QuickData) {
        // Uses identity (===), so a removed item's late callbacks refresh nothing even if an equal
        // object is in the list.
        if (mQuickListData.any { data -> data === quickData }) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    ////////////////////////////////////////////////////控制图片输入框状态逻辑end


    ////////////////////////////////////////////////////控制标签输入框状态逻辑// 图片列表和标签控制
    /**
     * 设置输入标签逻辑视图
     */
    fun setTagLogicView(rvAiInputTag: RecyclerView, slTagCon: ScrollView) {
        this.mRvAiInputTag = rvAiInputTag
        this.mSlTagCon = slTagCon
    }

    /**
     * Tags with an image show the selected tags row and hide the dropdown; tags without an image
     * show the dropdown only; no tags hides both.
     */
    fun refreshTagDisplayLogic() {
        if (mHasTag) {
            // 有标签，且有上传图片的时候，隐藏下拉标签
            if (mQuickListData.isNotEmpty()) {
                mSlTagCon?.visibility = View.GONE
                // 显示已选标签框
                if (mHasTag) {
                    mRvAiInputTag?.visibility = View.VISIBLE
                } else {
                    mRvAiInputTag?.visibility = View.GONE
                }
            } else {
                // 有标签但未上传图片，隐藏已选标签
                mRvAiInputTag?.visibility = View.GONE
                // 然后显示下拉标签
                if (mHasTag) {
                    mSlTagCon?.visibility = View.VISIBLE
                } else {
                    mSlTagCon?.visibility = View.GONE
                }
            }
        } else {
            // 无标签情况，隐藏已选标签，隐藏下拉标签
            mRvAiInputTag?.visibility = View.GONE
            mSlTagCon?.visibility = View.GONE
        }
    }
    ////////////////////////////////////////////////////控制标签输入框状态逻辑end// 图片列表和标签控制end

    ////////////////////////////////////////////////////控制快捷Bubble输入框状态逻辑
    /**
     * 设置快捷气泡管理条件
     */
    fun setQuickBubbleManageCondition(
        rvInputBottomOptionList: RecyclerView,
        mTopAdapter: AIInputView.AdapterTop?,

        rvInputTopBubblesList: RecyclerView,
        quickPicAdapter: AIInputView.AdapterQuickBubble?) {
        // rvInputBottomOptionList is stored as mTopListRv, the row shown when no image is present.
        mTopListRv = rvInputBottomOptionList
        mTopBubbleRv = rvInputTopBubblesList
        mQuickBubbleAdapter = quickPicAdapter
    }

    private fun refreshBubbleLogic() {
        processStateLogic()
    }

    /**
     * Hiding clears both rows; unhiding applies the same rule as states 0 and 2 in
     * processStateLogic, without checking mInputGlobalState.
     */
    fun hideTopListByShare(hide: Boolean) {
        this.mTopListHideByShare = hide
        if (hide) {
            mTopListRv?.visibility = View.GONE
            mTopBubbleRv?.visibility = View.GONE
        } else {
            // With no adapter or an empty one the bubble row stays hidden and the top list shows,
            // whatever the image state.
            val hasBubble = mQuickBubbleAdapter != null && mQuickBubbleAdapter!!.itemCount > 0
            if (hasBubble) {
                if (mQuickListData.isEmpty()) {
                    // 0表示没有上传图片，展示topList
                    mTopListRv?.visibility = View.VISIBLE
                    mTopBubbleRv?.visibility = View.GONE
                } else {
                    mTopListRv?.visibility = View.GONE
                    mTopBubbleRv?.visibility = View.VISIBLE
                }
            } else {
                mTopListRv?.visibility = View.VISIBLE
                mTopBubbleRv?.visibility = View.GONE
            }
        }
    }

    fun setInputGlobalState(state: Int) {
        this.mInputGlobalState = state
    }

    fun processStateLogic() {
        // States 0 and 2 choose rows by bubbles and image, -2 and -1 hide both, 3 hides only the
        // bubble row and leaves the top list as it is; any other value changes nothing.
        when (mInputGlobalState) {
            0, 2 -> {
                if (mTopListHideByShare) {
                    mTopBubbleRv?.visibility = View.GONE
                    mTopListRv?.visibility = View.GONE
                } else {
                    val hasBubble = mQuickBubbleAdapter != null && mQuickBubbleAdapter!!.itemCount > 0
                    if (hasBubble) {
                        if (mQuickListData.isEmpty()) {
                            // 0表示没有上传图片，展示topList
                            mTopListRv?.visibility = View.VISIBLE
                            mTopBubbleRv?.visibility = View.GONE
                        } else {
                            mTopListRv?.visibility = View.GONE
                            mTopBubbleRv?.visibility = View.VISIBLE
                        }
                    } else {
                        mTopListRv?.visibility = View.VISIBLE
                        mTopBubbleRv?.visibility = View.GONE
                    }
                }
            }

            -2, -1 -> {
                mTopBubbleRv?.visibility = View.GONE
                mTopListRv?.visibility = View.GONE
            }

            3 -> mTopBubbleRv?.visibility = View.GONE
        }
    }
    ////////////////////////////////////////////////////控制快捷Bubble输入框状态逻辑end

    companion object {
        /**
         * CONTROL_MODE_FOR_TEXT_INPUT is the default for mModel until setAdapterAndView stores
         * another mode.
         */
        const val CONTROL_MODE_FOR_TEXT_INPUT = 0
        const val CONTROL_MODE_FOR_VOICE_INPUT = 1
    }
}
