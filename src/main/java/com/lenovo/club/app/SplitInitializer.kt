/*
 * Called by androidx.startup to choose activity-embedding split rules for the device type and
 * install them into the shared RuleController. That controller is returned as the initialized
 * component.
 */
package com.lenovo.club.app

import android.content.Context
import androidx.startup.Initializer
import androidx.window.embedding.RuleController

class SplitInitializer : Initializer<RuleController> {

    override fun create(context: Context): RuleController {
        // A device reporting a hinge-angle sensor gets main_split_config, and any other gets
        // main_split_config_tablet. setRules replaces whatever rules were set before.
        val rule = if (isFoldableDevice(context)) {
          RuleController
            .getInstance(context)
            .apply {
                setRules(RuleController.parseRules(context, R.xml.main_split_config))
            }
        } else {
           RuleController.getInstance(context).apply {
               setRules(RuleController.parseRules(context, R.xml.main_split_config_tablet))
           }
        }

        return rule
    }

    /**
     * No dependencies, so startup can run this without waiting for other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun isFoldableDevice(context: Context): Boolean =
        context.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")

}
