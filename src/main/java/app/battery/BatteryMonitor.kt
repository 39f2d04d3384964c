package app.battery

/**
 * The last battery state heard by BatteryReceiver (ACTION_BATTERY_CHANGED).
 */
class BatteryState {
    var voltage: Int = 0
    var level: Int = 0
    var temperature: Double = 0.0
    var health: String = ""

    /**
     * Charge level in percent.
     */
    val power: Int get() = level

    companion object {
        @Volatile
        var received: Boolean = false
        val instance = BatteryState()
    }
}

/**
 * Battery figures for the upload records; ready once a battery broadcast has arrived.
 */
object BatteryMonitor {
    val ready: Boolean get() = BatteryState.received
    val data: BatteryState get() = BatteryState.instance
}
