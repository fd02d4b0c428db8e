/*
 * Builds and hashes the text that signs a verification request. getSign joins the fields in a
 * fixed order, and getMessageDigest turns any bytes into 32 lower-case hex digits.
 */
package com.obnolia.wh41nv.verificationCode;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The text a request's signature is made from.
     */
    public static String getSign(String phone, String randStr, long time, int areaCode) {
        // Keys appear in alphabetical order, and any change to their order, spelling or separators
        // changes every signature.
        return "areaCode=" + areaCode + "&phone=" + phone + "&randStr=" + randStr + "&time=" + time;
    }

    /**
     * Lower-case hex MD5 of the bytes.
     */
    public static String getMessageDigest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // The mask gives a value from 0 to 255, so each byte prints as exactly two digits;
                // for example, 10 gives 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
