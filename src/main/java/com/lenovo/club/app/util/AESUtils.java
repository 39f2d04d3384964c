/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a 16-character key
 * and an IV taken as UTF-8 bytes, and carries ciphertext as an uppercase hex string. aesEncrypt
 * turns plaintext into cipher bytes and then into hex through bytesToHexString. decrypt reverses
 * this by parsing hex with hexToBytes before the cipher runs. The two differ on failure: decrypt
 * throws, while aesEncrypt returns an empty string.
 */
package com.lenovo.club.app.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
	
    /**
     * Key, IV, plaintext and result all use this charset, so both directions see the same bytes.
     */
    private static final String charset 	= "UTF-8";
    
    /**
     * AES CBC PKCS5Padding128  解密操作，encryptedData 加密秘文，password 加密密钥，ivParameter 向量
     * @param encryptedData
     * @param password
     * @param ivParameter
     * @return
     * @throws Exception
     */

    public static String decrypt(String encryptedData, String password, String ivParameter) throws Exception {
        // Every failure inside, including the key checks below, is rethrown wrapped in a new
        // Exception that keeps the original as its cause.
        try {
			// Null or empty ciphertext yields null rather than an error.
			if(encryptedData == null || encryptedData.length() == 0) return null;	            	
            if(password==null){
		        throw new Exception("decrypt key is null");
            }
            // Length is counted in characters; 16 ASCII characters give the 16-byte key of
            // AES-128.
            if(password.length()!=16){
            	throw new Exception("decrypt key length error");
            }
        	byte[] cryptData = hexToBytes(encryptedData);
        	Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec aesKey = new SecretKeySpec(password.getBytes(charset), "AES");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes(charset));
            cipher.init(Cipher.DECRYPT_MODE, aesKey, iv);
            // doFinal removes the PKCS5 padding before the plain bytes are decoded as UTF-8.
            byte[] result = cipher.doFinal(cryptData);
            return new String(result, charset);
        } catch (Exception e) {
            throw new Exception("decrypt errot",e);
        }
    }

    /**
     * 把16进制字符串转换为字节数据
     * @param hexString
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
            if (hexString == null) {
                    return null;
            }
            char[] hex = hexString.toCharArray();
            //轉rawData長度減半
            int length = hex.length / 2;
            byte[] rawData = new byte[length];
            for (int i=0; i<length; i++) {
                    int high = Character.digit(hex[i*2], 16);
                    int low = Character.digit(hex[i*2+1], 16);
                    //高地位做or操作
                    int value = (high << 4) | low;
                    //大于127时会变负数
                    if (value > 127) {
                            // Example: "FF" gives high 15 and low 15, so value 255 becomes -1, the
                            // same bit pattern as byte 0xFF; "1F" gives 31 and is left unchanged.
                            value -= 256;
                    }
                    //轉byte型別
                    rawData[i] = (byte) value;
            }
            return rawData;
    }
    
    /**
     * AES CBC PKCS5Padding128  加密操作
     * @param content
     * @param password
     * @param ivParameter
     * @return
     */
    public static String aesEncrypt(String content, String password, String ivParameter){
        try{
			// Null or empty content returns null, while any exception below prints its stack trace
			// and returns "", so callers can tell the two cases apart.
			if(content == null || content.length() == 0) return null;
	        if(password == null){
		        throw new Exception("encrypt key is null");
	        }
	        if(password.length() != 16){ //AES 秘钥长度 128位
	        	throw new Exception("encrypt key length error");
	        }
	        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
	        SecretKeySpec skeySpec = new SecretKeySpec(password.getBytes(charset), "AES");
	        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes(charset));
	        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
	        byte[] encrypted = cipher.doFinal(content.getBytes(charset));
	        return bytesToHexString(encrypted); //返回16进制字符串
        }catch (Exception e){
			e.printStackTrace();
			return "";
        }
    }
    
    /**
     * 将字节数组转换成16进制字符串
     */
    public static String bytesToHexString(byte[] b){
        StringBuffer sb = new StringBuffer(b.length);
        String sTemp;
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps a negative byte into 0 to 255. Byte -1 gives "ff", printed as
            // "FF"; byte 10 gives "a", which becomes "0A" because a zero is appended before it.
            sTemp = Integer.toHexString(0xFF & b[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }
}
