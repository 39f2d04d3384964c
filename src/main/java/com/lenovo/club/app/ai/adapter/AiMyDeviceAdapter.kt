/*
 * Lists devices from the base adapter's data, showing picture, name, serial number and optional
 * warranty text in each row. Two click actions, bind and select, report the row's DeviceData
 * through lambdas registered with setCallback. The bind action is offered only when bindState is
 * not 1.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerAdapter
import com.lenovo.club.app.databinding.ItemAiMyDeviceBinding
import com.lenovo.club.app.service.agent.model.DeviceData
import com.lenovo.club.app.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class AiMyDeviceAdapter : BaseRecyclerAdapter<DeviceData>() {
    /**
     * Both callbacks stay null until setCallback runs; clicks before that do nothing but tracking,
     * because each invocation uses a safe call.
     */
    private var mSelectCallback: ((DeviceData) -> Unit)? = null
    private var mBindCallback: ((DeviceData) -> Unit)? = null

    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyDriveViewHolder(ItemAiMyDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewData(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyDriveViewHolder) {
            holder.bindHolder(position)
        }
    }

    fun setCallback(bindCallback: (DeviceData) -> Unit, selectCallback: (DeviceData) -> Unit) {
        this.mBindCallback = bindCallback
        this.mSelectCallback = selectCallback
    }

    inner class MyDriveViewHolder(private val mBinding: ItemAiMyDeviceBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bindHolder(position: Int) {
            val data = mDatas[position]
            ImageLoaderUtils.displayLocalImage(data.productPic, mBinding.ivDevicePic, R.drawable.color_img_default)
            mBinding.tvDeviceTitle.text = data.productName
            mBinding.tvDeviceSn.text = "主机编号：${data.deviceSn}"

            // A missing warrantyInfo or dateText becomes an empty string, which hides the expiry
            // view instead of showing a blank line.
            val expireTime = data.warrantyInfo?.dateText ?: ""
            if (StringUtils.isEmpty(expireTime)) {
                mBinding.tvExpireTime.visibility = View.GONE
            } else {
                mBinding.tvExpireTime.visibility = View.VISIBLE
                mBinding.tvExpireTime.text = expireTime
            }

            // A bindState of 1 hides the bind action. Any other value shows it and attaches a
            // listener that passes this row's data to the bind callback.
            if (data.bindState == 1) {
                mBinding.tvBindDevice.visibility = View.GONE
            } else {
                mBinding.tvBindDevice.visibility = View.VISIBLE
                mBinding.tvBindDevice.setOnClickListener { view ->
                    mBindCallback?.invoke(data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }

            // The select action is wired on every row whatever the bind state, so a device can be
            // chosen whether or not it is bound.
            mBinding.tvSelectDevice.setOnClickListener { view ->
                mSelectCallback?.invoke(data)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
