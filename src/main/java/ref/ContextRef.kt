package ref

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.apm.node.BaseNode

/**
 * True when nothing is bound, the bound object is [classObj] itself, or it is a view or
 * fragment that belongs to the activity [classObj].
 */
internal fun BaseNode.isBoundTo(classObj: Any) = if(objRef.get() != null && objRef.get() != classObj) {
    // Only an Activity can own other objects; any other mismatched classObj yields false.
    when (classObj) {
        is Activity -> {
            objRef.get().run {
                when (this) {
                    is View -> {
                        // A view matches only when its context is the activity itself, not a
                        // wrapping context.
                        context == classObj
                    }
                    is Fragment -> {
                        activity == classObj
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        else -> {
            false
        }
    }
} else {
    true
}
