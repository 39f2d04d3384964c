package app.trace

/**
 * One traced method call on the main thread: its name, entry and exit offsets (ms), how often it
 * ran in a row, the nesting depth of repeats, and whether it has been left (isEnter).
 */
class MethodInfo(val name: String) {
    var timeStepIn: Long = 0
    var timeStepOut: Long = 0
    var threadId: Long = 0
    var count: Int = 1
    var depth: Int = 0
    var isEnter: Boolean = false
}
