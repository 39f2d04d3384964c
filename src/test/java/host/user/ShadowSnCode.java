package host.user;

import android.content.Context;
import android.os.Build;

import com.lenovo.sncode.SnCode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's SN reader (com.lenovo.sncode.SnCode) is a native library that the host lacks; like
 * Robolectric's shadows of the framework's natives, this answers the device's serial (Build.SERIAL),
 * so the start's key exchange (PreNeedHelper.pre) can send its sn parameter.
 */
@Implements(SnCode.class)
public class ShadowSnCode {

    @Implementation
    protected static String getSn(Context context) {
        return Build.SERIAL;
    }
}
