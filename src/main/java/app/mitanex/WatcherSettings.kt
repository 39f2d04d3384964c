/*
 * Lazily created singleton holding a single enabled flag, false by default.
 */
package app.mitanex

class WatcherSettings private constructor() {

    companion object {
        val instance by lazy { WatcherSettings() }
    }

    var enabled: Boolean = false
}
