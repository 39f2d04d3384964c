package app.battery

/**
 * The battery as last told by BatteryReceiver: voltage in millivolts, level in percent,
 * temperature in degrees Celsius and a health label. received turns true with the first
 * battery broadcast.
 */
class BatteryState {
    var voltage: Int = 0
    var level: Int = 0
    var temperature: Double = 0.0
    var health: String = ""

    /**
     * The charge in percent, as the upload records call it.
     */
    val power: Int
        get() = level

    companion object {
        @Volatile
        var received: Boolean = false

        val instance: BatteryState = BatteryState()
    }
}
