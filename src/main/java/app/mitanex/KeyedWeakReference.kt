/*
 * Weak reference that keeps its map key and counts how many leak checks it has survived.
 */
package app.mitanex

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class KeyedWeakReference(
    val key: String,
    referent: Any,
    refQueue: ReferenceQueue<Any>
) : WeakReference<Any>(referent, refQueue) {

    var checkCount: Int = 0
}
