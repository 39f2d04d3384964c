/*
 * Shows a warning dialog that is built entirely in the constructor. Its text comes from message,
 * or from the pieces of richMessage when that list has entries, and its buttons depend on whether
 * link is empty. Each button click writes click details into the caller's shenCeTrackMap, tracks
 * them with ShenCeHelper and reports a ClubMonitor event labelled goodsCode_message_action. The
 * click then dismisses the dialog, and the confirm button also opens link with
 * UIHelper.openMallWeb when one is given.
 */
package com.lenovo.club.app.page.goods.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogDetailNotEnoughWarningBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.MessageType
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.SpanHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.widget.dialog.CommonDialog

/**
 * @desciption:乐豆不足 弹页
 */
class DetailNotEnoughWarningDialog : CommonDialog {

    /**
     * The binding is lazy but first read in the constructor, so the layout is inflated while the
     * dialog is built.
     */
    private val mBinding by lazy {
        DialogDetailNotEnoughWarningBinding.inflate(layoutInflater)
    }

    constructor(
        context: Context,
        defStyleRes: Int = R.style.AwakenDialog,
        goodsCode: String,
        shenCeTrackMap: HashMap<String, Any>,
        message: String,
        link: String,
        richMessage: List<MessageType>? = null
    ) : super(
        context, defStyleRes
    ) {
        setContent(mBinding.root, 0)
        // A null or empty richMessage falls back to the plain message. Otherwise message is not
        // shown, but it is still used in tracking and in monitor labels.
        if (richMessage.isNullOrEmpty()) {
            mBinding.tvContent.text = message
        } else {
            val messageSpan = SpannableStringBuilder()
            val highlightColor = context.resources.getColor(R.color.ff2f2f)
            for (msg in richMessage) {
                if (msg == null) continue //跳过空类型
                // Pieces with type 1 are drawn in the highlight colour, and any other type is
                // appended as plain text. The list order is the reading order.
                if (msg.type == 1) {
                    messageSpan.append(SpanHelper.getSpannableStringColor(highlightColor, msg.text))
                } else {
                    messageSpan.append(msg.text)
                }
            }
            mBinding.tvContent.text = messageSpan
        }

        // With no link there is nothing to open, so only one confirm button remains, and
        // target_url is recorded as the empty link.
        if (StringUtils.isEmpty(link)) {
            mBinding.tvCancel.visibility = View.GONE
            mBinding.tvYes.text = context.resources.getString(R.string.tv_sure)
            mBinding.tvYes.setOnClickListener {
                // These writes go into the caller's map itself, so the keys stay set after the
                // click and are overwritten by the next click.
                shenCeTrackMap["layer_name"] = "购买接口弹窗"
                shenCeTrackMap["click_position"] = mBinding.tvYes.text
                shenCeTrackMap["element_title"] = message
                shenCeTrackMap["target_url"] = link
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                // monitor_code is read from the same map, and an empty code is sent when it is
                // absent. For example, goodsCode G1 and message m give the label G1_m_确定.
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickLedouNotEnoughDialog",
                    EventType.COLLECTION,
                    "${goodsCode}_${message}_确定",
                    shenCeTrackMap["monitor_code"]?.toString() ?: "",
                    true
                )
                dismiss()
            }
        } else {
            mBinding.tvCancel.setOnClickListener {
                shenCeTrackMap["layer_name"] = "购买接口弹窗"
                shenCeTrackMap["click_position"] = mBinding.tvCancel.text
                shenCeTrackMap["element_title"] = message
                shenCeTrackMap["target_url"] = link
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickLedouNotEnoughDialog",
                    EventType.COLLECTION,
                    "${goodsCode}_${message}_取消",
                    shenCeTrackMap["monitor_code"]?.toString() ?: "",
                    true
                )
                dismiss()
            }
            mBinding.tvYes.setOnClickListener {
                shenCeTrackMap["layer_name"] = "购买接口弹窗"
                shenCeTrackMap["click_position"] = mBinding.tvYes.text
                shenCeTrackMap["element_title"] = message
                shenCeTrackMap["target_url"] = link
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickLedouNotEnoughDialog",
                    EventType.COLLECTION,
                    "${goodsCode}_${message}_立即进入_$link",
                    shenCeTrackMap["monitor_code"]?.toString() ?: "",
                    true
                )
                // Tracking and the monitor event run before the mall page opens. With link L, the
                // label is G1_m_立即进入_L.
                UIHelper.openMallWeb(context, link)
                dismiss()
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // As in the confirm-only dialog, a back press cancels it and outside touches are ignored.
        setCanceledOnTouchOutside(false)

        val dialogWindow = window
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setBackgroundDrawable(context.getDrawable(android.R.color.transparent))
    }


}
