/*
 * Shared manager checks: an activity ID counts as illegal when null or empty, and throwException
 * reports a message through the callback.
 */
package tv.ixtavik.commentlib;

import android.text.TextUtils;

import tv.ixtavik.commentlib.listener.MDCallback;

public abstract class MDBaseManager {

    public boolean isActIdIllegal(String actId) {
        if (TextUtils.isEmpty(actId)) {
            return true;
        }
        return false;
    }

    public void throwException(MDCallback l, String errorMsg) {
        l.onError(new Exception(errorMsg));
    }
}
