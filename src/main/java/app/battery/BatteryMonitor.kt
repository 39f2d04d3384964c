package app.battery

/**
 * Read side of the battery state for the APM uploads: ready once BatteryReceiver has had a
 * battery broadcast, data the state it recorded.
 */
object BatteryMonitor {
    val ready: Boolean
        get() = BatteryState.received

    val data: BatteryState
        get() = BatteryState.instance
}
