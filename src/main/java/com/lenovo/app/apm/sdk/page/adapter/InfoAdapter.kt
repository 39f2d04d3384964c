/*
 * Shows a list of InfoData records in a RecyclerView, with one row layout per record kind.
 * getItemViewType returns each record's viewType code, onCreateViewHolder maps that code to a
 * holder subclass, and onBindViewHolder calls that holder's bindView to fill in its views. Records
 * live in an internal list that setData replaces as a whole before every row is redrawn. Holders
 * format their timestamps with the shared simpleDateFormat.
 */
package com.lenovo.app.apm.sdk.page.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lenovo.app.apm.sdk.R
import com.lenovo.app.apm.sdk.databinding.ItemCrashInfoBinding
import com.lenovo.app.apm.sdk.databinding.ItemCustomNodeInfBinding

class InfoAdapter : RecyclerView.Adapter<InfoAdapter.BaseHolder>() {

    /**
     * The adapter's own list. setData copies the caller's elements into it, so later changes to
     * the caller's list object are not shown until setData runs again.
     */
    private var dataList: MutableList<InfoData> = mutableListOf()

    /**
     * viewType is the code returned by getItemViewType. CustomHolder and CrashHolder are built
     * from generated binding classes; the other holders inflate their layoutId and look up views
     * by id. attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            InfoData.KARDON_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(KarDunHolder.layoutId, parent, false)
                KarDunHolder(view)
            }

            InfoData.MEM_LEAK_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(MemHolder.layoutId, parent, false)
                MemHolder(view)
            }

            InfoData.CUSTOM_LOAD_TYPE -> {
                CustomHolder(
                    ItemCustomNodeInfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            InfoData.CRASH_INFO_TYPE -> {
                CrashHolder(
                    ItemCrashInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            InfoData.METHOD_OVER_COST_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(MethodOverCostHolder.layoutId, parent, false)
                MethodOverCostHolder(view)
            }

            // Page, app launch and web load records share one layout and BootHolder.
            InfoData.PAGE_VIEW_TYPE,
            InfoData.APP_LAUNCH_VIEW_TYPE,
            InfoData.WEB_LOAD_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(BootHolder.layoutId, parent, false)
                BootHolder(view)
            }

            else -> {
                // Any other code inflates the kardon layout, but the plain BaseHolder binds
                // nothing, so the row keeps the layout's default text.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_kar_dom, parent, false)
                BaseHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The stored code picks the holder. For example, a record with viewType 4 (MEM_LEAK_TYPE) gets
     * a MemHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].viewType
    }

    /**
     * The holder's class matches the record because both come from the viewType at the same
     * position.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindView(dataList[position])
    }

    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Does nothing by default; subclasses override it to copy their own fields into their
         * views.
         */
        open fun bindView(karDonBean: InfoData) {}
    }

    class KarDunHolder(view: View) : BaseHolder(view) {
        private val textTimeContent: TextView = view.findViewById(R.id.tv_time_content)
        private val textPeriodContent: TextView = view.findViewById(R.id.tv_period_content)
        private val textStackContent: TextView = view.findViewById(R.id.tv_stack_content)

        /**
         * The time > 0 check leaves the field blank for the default -1 rather than formatting it.
         * period is printed raw, so an unset period shows "-1".
         */
        override fun bindView(karDonBean: InfoData) {
            textStackContent.text = karDonBean.stackString
            textPeriodContent.text = karDonBean.period.toString()
            textTimeContent.text =
                if (karDonBean.time > 0L) simpleDateFormat.format(karDonBean.time) else ""
        }

        companion object {
            val layoutId = R.layout.item_kar_dom
        }
    }

    class MethodOverCostHolder(view: View) : BaseHolder(view) {
        private val textTimeContent: TextView = view.findViewById(R.id.tv_time_content)
        private val textPeriodContent: TextView = view.findViewById(R.id.tv_period_content)
        private val textMethodContent: TextView = view.findViewById(R.id.tv_method_content)

        /**
         * Same pattern as KarDunHolder, with methodInfo in place of the stack text.
         */
        override fun bindView(methodCost: InfoData) {
            textMethodContent.text = methodCost.methodInfo
            textPeriodContent.text = methodCost.period.toString()
            textTimeContent.text =
                if (methodCost.time > 0L) simpleDateFormat.format(methodCost.time) else ""
        }

        companion object {
            val layoutId = R.layout.item_method_cost
        }
    }

    class BootHolder(view: View) : BaseHolder(view) {
        private val textTimeContent: TextView = view.findViewById(R.id.tv_time_content)
        private val textPeriodContent: TextView = view.findViewById(R.id.tv_period_content)
        private val textBootInfContent: TextView = view.findViewById(R.id.tv_boot_info)

        /**
         * startTime and endTime are formatted without the > 0 check, so an unset -1 still becomes
         * a date string. The labels and the two times go on the first line and bootInfo on the
         * second.
         */
        override fun bindView(infoData: InfoData) {
            textBootInfContent.text = buildString {
                append("启动时间").append(":")
                append(simpleDateFormat.format(infoData.startTime))
                append(" 到 ")
                append(simpleDateFormat.format(infoData.endTime))
                append(" \n")
                append("启动信息").append(":")
                append(infoData.bootInfo)
            }
            textPeriodContent.text = infoData.period.toString()
            // The period text is red when isExpire is true and uses the normal color otherwise.
            textPeriodContent.setTextColor(
                if (infoData.isExpire)
                    itemView.context.resources.getColor(R.color.apm_color_red)
                else
                    itemView.context.resources.getColor(R.color.apm_color_normal)
            )
            textTimeContent.text =
                if (infoData.time > 0L) simpleDateFormat.format(infoData.time) else ""
        }

        companion object {
            val layoutId = R.layout.item_boot_inf
        }
    }

    class MemHolder(view: View) : BaseHolder(view) {
        private val textTimeContent: TextView = view.findViewById(R.id.tv_time_content)
        private val textLeakInfContent: TextView = view.findViewById(R.id.tv_leak_info)

        /**
         * Shows leakInfo and the formatted time; this layout has no period field.
         */
        override fun bindView(infoData: InfoData) {
            textLeakInfContent.text = infoData.leakInfo
            textTimeContent.text =
                if (infoData.time > 0L) simpleDateFormat.format(infoData.time) else ""
        }

        companion object {
            val layoutId = R.layout.item_mem_inf
        }
    }

    class CustomHolder(private val binding: ItemCustomNodeInfBinding) : BaseHolder(binding.root) {
        /**
         * nodeType and nodeId are shown as plain numbers, so unset values appear as "-1".
         */
        override fun bindView(infoData: InfoData) {
            binding.tvTimeContent.text =
                if (infoData.time > 0L) simpleDateFormat.format(infoData.time) else ""

            binding.tvTypeContent.text = infoData.nodeType.toString()

            binding.tvIdInfo.text = infoData.nodeId.toString()

            binding.tvCodeStartContent.text = infoData.codeStartPoint

            binding.tvCodeEndContent.text = infoData.codeEndPoint

            binding.tvTimePeriodContent.text = infoData.period.toString()
        }
    }

    class CrashHolder(private val binding: ItemCrashInfoBinding) : BaseHolder(binding.root) {
        /**
         * Reads stackString, the same field that kardon rows use.
         */
        override fun bindView(info: InfoData) {
            binding.tvTimeContent.text =
                if (info.time > 0L) simpleDateFormat.format(info.time) else ""

            binding.tvCrashStackContent.text = info.stackString
        }
    }

    /**
     * The list is cleared and refilled, then every row is rebound with no diffing. An empty list
     * leaves zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<InfoData>) {
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

}
