/*
 * Builds a debug settings screen for the monitoring SDK. Each entry in the list opens InfoActivity
 * with a numeric type. The other controls first copy the live state of shared singletons into
 * their widgets, then attach listeners that change that state at once. This screen saves nothing
 * itself.
 */
package com.lenovo.app.apm.sdk.page

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat

import com.lenovo.app.apm.sdk.R
import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager

import apm.AppConfig
import apm.LogUploader
import app.leak.LeakWatchManager.Installer
import app.mitanex.ObjectWatcher
import app.mitanex.WatcherSettings
import logging.BlockMonitor

class ApmActivity : AppCompatActivity() {
    private lateinit var methodExecTimeEditView: EditText
    private lateinit var emptyEditView: EditText

    private lateinit var switchKarDonView: SwitchCompat
    private lateinit var switchMemView: SwitchCompat

    @SuppressLint("NonConstantResourceId")
    private fun initView() {
        // Codes run from 0 to 7 but do not follow layout order. For example, boot time is 3 and
        // page load time is 2.
        configJumpClickEvent(R.id.tv_ka_dun, 0)
        configJumpClickEvent(R.id.tv_method, 1)
        configJumpClickEvent(R.id.tv_boot_time, 3)

        configJumpClickEvent(R.id.tv_page_load_time, 2)
        configJumpClickEvent(R.id.tv_page_mem_leak, 4)
        configJumpClickEvent(R.id.tv_page_web_load, 5)
        configJumpClickEvent(R.id.tv_page_custom_load, 6)
        configJumpClickEvent(R.id.tv_page_crash_info, 7)

        methodExecTimeEditView = findViewById(R.id.ed_method_exec_time)
        emptyEditView = findViewById(R.id.ed_empty)

        // Starts the field from the live queueLimit.
        methodExecTimeEditView.setText(AppConfig.queueLimit.toString())
        findViewById<Button>(R.id.bt_method_exec_time).setOnClickListener {
            // null for empty or non-numeric input
            val limit = methodExecTimeEditView.text?.toString()?.toIntOrNull()
            // Input such as "12a" or blank text gives null, so queueLimit stays unchanged.
            if (limit == null) {
                Toast.makeText(this, "请输入正确的数值", Toast.LENGTH_SHORT).show()
            } else {
                // Moves focus off the input to the empty field before storing the limit.
                emptyEditView.requestFocus()
                AppConfig.queueLimit = limit
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
            }
        }


        switchKarDonView = findViewById(R.id.sw_kar_don)
        // The state is synced before the listener is attached, so it does not call start or stop.
        switchKarDonView.isChecked = BlockMonitor.isStarted

        switchKarDonView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                BlockMonitor.start()
            } else {
                BlockMonitor.stop()
            }
        }


        switchMemView = findViewById(R.id.sw_mem)
        switchMemView.isChecked = WatcherSettings.instance.enabled

        switchMemView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                WatcherSettings.instance.enabled = true
                // Turning the switch on installs a new ObjectWatcher on AppConfig.app. Turning it
                // off clears the flag and uninstalls it.
                Installer.install(AppConfig.app, ObjectWatcher())
            } else {
                WatcherSettings.instance.enabled = false
                Installer.uninstall()
            }
        }


        val sw_annotation = findViewById<SwitchCompat>(R.id.sw_annotation)
        // Same pattern: the state is read first, and the listener then writes isSupport straight
        // back.
        sw_annotation.isChecked = ApmNodeManager.isSupport

        sw_annotation.setOnCheckedChangeListener { buttonView, isChecked ->
            ApmNodeManager.isSupport = isChecked
        }

        findViewById<TextView>(R.id.tv_upload_data).setOnClickListener {
            val format =
                LogUploader.Accessor.getInstance()
            // Tapping does nothing while AppConfig.enabled is false.
            if (AppConfig.enabled) {
                format.uploadLogs(false, "")
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    private fun configJumpClickEvent(id: Int, type: Int) {
        // The extra key "type" must match InfoActivity.TYPE_TYPE.
        findViewById<View>(id).setOnClickListener {
            startActivity(Intent(this, InfoActivity::class.java).putExtra("type", type))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apm_page_main)
        initView()

    }
}
