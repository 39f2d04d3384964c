/*
 * Shows a detail list opened from ApmActivity. It takes the integer type extra and then attaches
 * an InfoAdapter to a vertical RecyclerView.
 */
package com.lenovo.app.apm.sdk.page

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.app.apm.sdk.R
import com.lenovo.app.apm.sdk.page.adapter.InfoAdapter

class InfoActivity : AppCompatActivity() {
    companion object {
        const val TYPE_TYPE = "type"
    }

    private val dataAdapter: InfoAdapter = InfoAdapter()
    var type: Int = 0
    private lateinit var recycleView: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A missing extra, or one of another kind such as the String "3", gives type 0.
        type = when (intent.extras?.get(TYPE_TYPE)) {
            is Int -> {
                intent.extras?.get(TYPE_TYPE) as Int
            }
            else -> {
                0
            }
        }
        // The layout must be set before any findViewById call, because every view lookup below
        // depends on it.
        setContentView(R.layout.activity_kardon)

        recycleView = findViewById(R.id.rv_list)
        recycleView.adapter = dataAdapter
        // Without a layout manager the RecyclerView lays out no items.
        recycleView.layoutManager = LinearLayoutManager(this)

        val tvTitle = findViewById<TextView>(R.id.tv_title)
    }
}
