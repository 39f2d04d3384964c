/*
 * Shows the shipping detail of one package as a list: a header with status, carrier and tracking
 * number, followed by the track entries. newInstance serializes an AiLogisticsInfo into the
 * arguments, and initData reads it back before building any view. The header is inflated by hand,
 * filled, and handed to AiLogisticsAdapter as its header view, with packageInfo.track as the data.
 * Copying the tracking number also reports a collection event to ClubMonitor. The event label is
 * built from extra argument keys that newInstance does not set itself.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiLogisticsAdapter
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageOrderLogisticsDetailBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiLogisticsInfo
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice

class AiLogisticsDetailFragment :
    BaseFragmentKtWrapper<DialogAiPageOrderLogisticsDetailBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageOrderLogisticsDetailBinding {
        return DialogAiPageOrderLogisticsDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Assigned only in initData from ARG_PACKAGE_INFO, so the fragment must get that argument, as
     * newInstance provides, before the header is filled.
     */
    private lateinit var packageInfo: AiLogisticsInfo

    override fun initView() {

    }

    override fun initData() {
        arguments?.let {
            packageInfo = it.getSerializable(ARG_PACKAGE_INFO) as AiLogisticsInfo
        }
        // The root is passed as parent only to generate matching layout params. attachToRoot is
        // false, so the adapter attaches the view as its header.
        val headerView = LayoutInflater.from(activity)
            .inflate(R.layout.ai_order_logistics_header, binding.root as ViewGroup, false)
        val mTvLogisticsStatus: TextView =
            headerView.findViewById<View>(R.id.tv_logistics_status) as TextView
        val mTvLogisticsCompany: TextView =
            headerView.findViewById<View>(R.id.tv_logistics_company) as TextView
        val mLlLogisticsNo: LinearLayout =
            headerView.findViewById<View>(R.id.ll_logistics_no) as LinearLayout
        val mTvLogisticsNo: TextView =
            headerView.findViewById<View>(R.id.tv_logistics_no) as TextView
        val mTvLogisticsCopy: TextView =
            headerView.findViewById<View>(R.id.tv_copy) as TextView

        mTvLogisticsStatus.text = packageInfo.logisticsStatusName
        mTvLogisticsCompany.text = "配送方式：${packageInfo.logisticsName}"

        // With no tracking number the whole row, copy button included, is hidden and no click
        // listener is set.
        if (StringUtils.isEmpty(packageInfo.logisticsNo)) {
            mLlLogisticsNo.visibility = View.GONE
        } else {
            mLlLogisticsNo.visibility = View.VISIBLE
            mTvLogisticsNo.text = "物流单号：${packageInfo.logisticsNo}"
            mTvLogisticsCopy.setOnClickListener {
                TDevice.copyTextToBoard(
                    binding.root,
                    packageInfo.logisticsNo,
                    "复制成功",
                    Gravity.CENTER
                )
                // These keys are read at click time. Any absent one appears as the text "null" in
                // the label, e.g. "url_null_sessionId_s1_dialogId_null_复制_物流单号_" followed by the
                // number.
                val wapUrl = arguments?.getString("KEY_WAP_URL")
                val sessionId = arguments?.getString("KEY_SESSION_ID")
                val dialogId = arguments?.getString("KEY_DIALOG_ID")
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiOrderLogistics",
                    EventType.COLLECTION,
                    "url_${wapUrl ?: "null"}_sessionId_${sessionId ?: "null"}_dialogId_${dialogId ?: "null"}_复制_物流单号_${packageInfo.logisticsNo}",
                    true
                )
            }
        }

        val mAdapter = AiLogisticsAdapter()
        // The header is registered before the data, so it shows as the first row above the track
        // entries.
        mAdapter.addHeaderView(headerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mAdapter
        // Replaces the adapter's list with the package's track entries.
        mAdapter.setNewData(packageInfo.track)
    }

    companion object {

        const val ARG_PACKAGE_INFO = "package_info"

        fun newInstance(packageInfo: AiLogisticsInfo): AiLogisticsDetailFragment {
            val fragment = AiLogisticsDetailFragment()
            val args = Bundle()
            // Requires AiLogisticsInfo to be Serializable; initData casts it back with the same
            // key.
            args.putSerializable(ARG_PACKAGE_INFO, packageInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
