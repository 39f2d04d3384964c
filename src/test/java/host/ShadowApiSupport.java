package host;

import android.content.Context;

import com.lenovo.club.app.network.codec.EncryptUtil;
import com.lenovo.tracking.point.codec.ApiSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.Key;

/**
 * The tracking codec's native library (libsupport, loaded by tracking/point/codec/ApiSupport) is a
 * device part that the host lacks; as host.ShadowDecryption does for the request codec, this
 * stands in for its encrypt with the AES/CBC encryption of EncryptUtil.testEncrypt.
 */
@Implements(ApiSupport.class)
public class ShadowApiSupport {

    @Implementation
    protected String encrypt(Context context, Key privateKey, String msg, String secret, String iv) {
        return EncryptUtil.getInstance().testEncrypt(msg, secret, iv);
    }
}
