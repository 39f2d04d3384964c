/*
 * Shows a list of keyword strings as chips in a RecyclerView and reports taps. Binding sets each
 * chip's text from dataList and a click listener that hands that keyword to onItemClick, then
 * records the click for analytics.
 */
package com.lenovo.club.app.ai.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class KeywordAdapter(
    private val dataList: List<String>,
    val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<KeywordAdapter.ViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With attachToRoot false, RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_camera_keyword_chip, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvKeyword.text = dataList[position]
        holder.itemView.setOnClickListener {
            onItemClick(dataList[position])
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvKeyword: TextView = itemView.findViewById(R.id.tv_keyword)
    }
}
