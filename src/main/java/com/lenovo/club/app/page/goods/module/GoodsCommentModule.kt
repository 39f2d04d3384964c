/*
 * Builds the product-detail comment block. initView fills a header with the overall title and
 * favourable rate, adds level labels to a LinearLabelContainer, and feeds the individual comments
 * into a horizontal RecyclerView. GoodsCommentAdapter copies the comment list and binds each entry
 * through CommentViewHolder, which shows the user, text and up to three thumbnails. Clicks on the
 * header, a label or a list item open evaluateLink in the mall web page and then call doMonitor,
 * which records the same click in two tracking systems.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.page.goods.module.view.LinearLabelContainer
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.CommentPicInfo
import com.lenovo.club.app.service.goods.model.EvaluateList
import com.lenovo.club.app.service.goods.model.GoodsComment
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.UIHelper

import play.club.clubtag.utils.GlideCircleTransform
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsCommentModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsComment>(viewGroup) {

    /**
     * These view references stay null until initView looks them up in moduleView.
     */
    private var mTvCommentTitle: TextView? = null
    private var mTvCommentPercent: TextView? = null
    private var mLlCommentContainer: LinearLabelContainer? = null
    private var mRvComment: RecyclerView? = null

    /**
     * Because attachToRoot is true, inflate returns viewGroup itself rather than the root of
     * module_goods_comment.
     */
    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.module_goods_comment, viewGroup, true)
    }

    override fun initView(goods: GoodsComment) {
        super.initView(goods)
        val anchor = moduleView.findViewById<View>(R.id.view_comment)
        dispatchEventIn(ModuleEvent.InitOffsetEvent(anchor, 1))
        mTvCommentTitle = moduleView.findViewById(R.id.tv_comment_title)
        mTvCommentPercent = moduleView.findViewById(R.id.tv_comment_percent)
        mLlCommentContainer = moduleView.findViewById(R.id.ll_comment_container)
        mRvComment = moduleView.findViewById(R.id.rv_comment)
        val evaluate = goods.evaluate
        // The module-wide click listener is installed only when both evaluate and total exist, so
        // without them a tap on the block does nothing here.
        evaluate?.total?.let {
            mTvCommentTitle?.text = it.title
            mTvCommentPercent?.text = it.favorableFate
            moduleView.setOnClickListener { _ ->
                UIHelper.openMallWeb(
                    moduleView.context,
                    evaluate.evaluateLink
                )
                doMonitor(goods)
            }
        }
        // With no comment data the labels and the list are hidden, but the header texts set above
        // stay as they are.
        if (goods.isNull()) {
            mLlCommentContainer?.visibility = View.GONE
            mRvComment?.visibility = View.GONE
        } else {
            mLlCommentContainer?.visibility = View.VISIBLE
            mRvComment?.visibility = View.VISIBLE
            mRvComment!!.layoutManager =
                LinearLayoutManager(moduleView.context, LinearLayoutManager.HORIZONTAL, false)
            mRvComment!!.isNestedScrollingEnabled = false
            val adapter = GoodsCommentAdapter()
            // Every item opens the same evaluateLink; the holder, item and position the listener
            // receives are ignored.
            adapter.setOnItemClickListener { _, _, _ ->
                goods.evaluate?.run {

                    UIHelper.openMallWeb(moduleView.context, this.evaluateLink)
                    doMonitor(goods)
                }
            }
            mRvComment!!.adapter = adapter
            // Level labels need total, but evaluateList is handed to the adapter even when total
            // is null.
            evaluate?.run {
                evaluate.total?.run {
                    mLlCommentContainer?.addContent(
                        this.levelList,
                        evaluate.evaluateLink
                    ) {
                        doMonitor(goods)
                    }
                }
                adapter.setData(this.evaluateList)
            }
        }
    }

    /**
     * Sends the click to ClubMonitor and ShenCe. For goodsCode 123, link L, parentType 2, type 5,
     * parentFloor 3 and floor 1, the ClubMonitor label is "123_L_showType(2_5)_position(3_1)". If
     * evaluate is null, the link part becomes the text "null".
     */
    private fun doMonitor(goods: GoodsComment) {
        //商品详情页评价模块点击+1
        ClubMonitor.getMonitorInstance()
            .eventAction(
                "collectGoodsDetailComment",
                EventType.COLLECTION,
                goods.goodsCode.toString() + "_" + goods.evaluate?.evaluateLink + "_showType(" + "${goods.parentType}_${goods.type}" + ")_position(" + "${goods.parentFloor}_${goods.floor}" + ")",
                goods.monitorCode,
                true
            )
        //神策组件点击埋点
        val properties: HashMap<String, Any?> = HashMap()
        properties["page_type"] =
            PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
        properties["goods_id"] = goods.goodsCode
        properties["page_name"] =
            PropertyID.VALUE_PAGE_NAME.商品详情页.name
        properties["monitor_code"] = goods.monitorCode
        properties["assembly_name"] =
            PropertyID.VALUE_GOODS_DETAIL_TYPE.评价.name
        // This uses the same parent_child pattern as the monitor label, for example "2_5" and
        // "3_1".
        properties["assembly_type"] = goods.parentType.toString() + "_" + goods.type
        properties["assembly_position"] = goods.parentFloor.toString() + "_" + goods.floor
        // A missing link is reported as an empty string, never null.
        properties["target_url"] =
            if (goods.evaluate?.evaluateLink != null) goods.evaluate?.evaluateLink else ""
        ShenCeHelper.track(
            "app_ItemAssemblyClick",
            properties
        )
    }

    /**
     * Holds its own copy of the comments, and every item click is forwarded to one shared
     * listener.
     */
    class GoodsCommentAdapter : RecyclerView.Adapter<CommentViewHolder>() {

        private var mItemClickListener: OnItemClickListener<EvaluateList>? = null
        private val mData = ArrayList<EvaluateList>()


        /**
         * Clearing first and then copying means later changes to the caller's list do not reach
         * the adapter. notifyDataSetChanged then rebinds every row.
         */
        fun setData(data: List<EvaluateList>) {

            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * The id is simply the position, so ids shift whenever the data is replaced.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemCount(): Int {

            return mData.size
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            val evaluateList = mData[position]
            // The listener is set again on every bind so the captured item and position match the
            // recycled holder's current row.
            holder.itemView.setOnClickListener {
                mItemClickListener?.onItemClick(holder, evaluateList, position)
            }
            holder.doData(evaluateList)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {

            return CommentViewHolder(parent)
        }

        fun setOnItemClickListener(itemClickListener: OnItemClickListener<EvaluateList>) {
            mItemClickListener = itemClickListener
        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    class CommentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_goods_comment, parent, false)
    ) {

        /**
         * At most this many thumbnails are shown per comment.
         */
        private val mMaxPicItem =3
        private val ivUserPhoto: ImageView = itemView.findViewById(R.id.iv_user_photo)
        private val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)
        private val rbComment: RatingBar = itemView.findViewById(R.id.rb_comment)
        private val tvCommentContent: TextView = itemView.findViewById(R.id.tv_comment_content)

        private val llPicContainer: LinearLayout = itemView.findViewById(R.id.ll_pic_container)


        fun doData(evaluate: EvaluateList) {
            tvUserName.text = evaluate.userName
            // The rating bar is always hidden, whatever the comment holds.
            rbComment.visibility = View.GONE
            tvCommentContent.text = evaluate.edesc
            evaluate.userPhoto?.run {


                ImageLoaderUtils.displayLocalImage(
                    if (this.startsWith("http")) this else "https://" + this,
                    ivUserPhoto,
                    GlideCircleTransform(),
                    R.drawable.color_img_default
                )
            }

            val imageList = evaluate.imageList

            // Clearing the views as well as hiding the container keeps a recycled row from holding
            // a previous comment's pictures.
            if (imageList.isNullOrEmpty()) {
                llPicContainer.visibility = View.GONE
                llPicContainer.removeAllViews()
            } else {
                addCommentPics(imageList)
            }


        }

        /**
         * Rebuilds the thumbnail row from scratch each time, with square image views that are
         * space_81 wide.
         */
        private fun addCommentPics(pics: List<CommentPicInfo>) {
            llPicContainer.visibility = View.VISIBLE
            llPicContainer.removeAllViews()
            val context = itemView.context
            val imageWidth = context.resources.getDimensionPixelSize(R.dimen.space_81)
            val margin = context.resources.getDimensionPixelSize(R.dimen.space_8)

            // Only indexes below mMaxPicItem pass the filter, so five pictures produce three
            // views. Their left margins are 0, space_8 and space_8.
            pics
                .filterIndexed { index, _ -> index < mMaxPicItem }
                .forEachIndexed { index, commentPicInfo ->
                    val imageView = ImageView(context)
                    val layoutParams = LinearLayout.LayoutParams(imageWidth, imageWidth)
                    var commentUrl = commentPicInfo.miniUrl ?: ""
                    if (!commentUrl.startsWith("http")) {
                        commentUrl = "https:$commentUrl"
                    }
                    layoutParams.setMargins(if (index == 0) 0 else margin, 0, 0, 0)
                    imageView.layoutParams = layoutParams
                    // The placeholder is color_img_default, and the same space_8 pixel value used
                    // as the margin is passed as the last argument.
                    ImageLoaderUtils.displayLocalImageWithRound(
                        commentUrl,
                        imageView,
                        R.drawable.color_img_default,
                        margin
                    )
                    llPicContainer.addView(imageView)
                }
        }
    }
}
