/*
 * Wraps a Decryption, built from an Android Context and a Key, behind the IDecyption interface, so
 * encrypt calls go straight to that instance.
 */
package com.lenovo.club.app.service.decyption;

import android.content.Context;

import com.lenovo.club.app.network.codec.Decryption;
import com.lenovo.club.app.network.codec.EncryptUtil;
import com.lenovo.club.commons.util.IDecyption;

import java.security.InvalidKeyException;
import java.security.Key;

public class DecryptionWrapper implements IDecyption {

    private final Decryption decryptionInstance;

    public DecryptionWrapper(Context topActivity,Key paramKey) {
        decryptionInstance = new Decryption(topActivity,paramKey);
        // Registers the same instance with the EncryptUtil singleton, so code going through
        // EncryptUtil uses this wrapper's key; each construction calls init again with its new
        // instance.
        EncryptUtil.getInstance().init(decryptionInstance);
    }

    @Override
    public String encrypt(String paramString, String key, String mobileKey) throws InvalidKeyException {
        return decryptionInstance.encrypt(paramString,key,mobileKey);
    }

}
