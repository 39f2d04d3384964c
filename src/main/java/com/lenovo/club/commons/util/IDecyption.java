package com.lenovo.club.commons.util;

import java.security.InvalidKeyException;

/**
 * Encrypts a request payload with the session's secret and iv.
 */
public interface IDecyption {

    String encrypt(String data, String secretKey, String keyIV) throws InvalidKeyException;
}
