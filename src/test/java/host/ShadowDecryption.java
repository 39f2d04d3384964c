package host;

import android.content.Context;

import com.lenovo.club.app.network.codec.Decryption;
import com.lenovo.club.app.network.codec.EncryptUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.Key;

/**
 * The request codec's native library (libdecryption, loaded by network/codec/Decryption) is a
 * device part that the host lacks. Like Robolectric's shadows of the framework's natives, this
 * stands in for it (Robolectric instruments the class it shadows, where System.loadLibrary is a
 * no-op): its encrypt does the AES/CBC encryption with the key
 * and iv of the request key that EncryptUtil.testEncrypt does and the stand-in server reads.
 */
@Implements(Decryption.class)
public class ShadowDecryption {

    @Implementation
    protected String encrypt(Context context, Key privateKey, String data, String key, String keyIV) {
        return EncryptUtil.getInstance().testEncrypt(data, key, keyIV);
    }
}
