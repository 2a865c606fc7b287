/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, producing and reading
 * Base64 text. buildKeyPart derives a 16-character key and initialization vector from
 * Statics.SECURE_KEY: one from even character positions, the other from odd. Callers pass those
 * two results as key and initVector. Both cipher methods print and swallow any exception and
 * return null, so callers must check the result.
 */
package com.dalvodex.mdjs.util.helpers;

import android.util.Base64;

import com.dalvodex.mdjs.core.util.Statics;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCipher {

    /**
     * Walks every string in Statics.SECURE_KEY in order and collects the characters at even
     * indexes (even true) or odd indexes (even false) of each one; for example a single item
     * "abcd" gives "ac" or "bd".
     */
    static String buildKeyPart(boolean even) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (String item : Statics.SECURE_KEY) {
            for (int k = 0; k < item.toCharArray().length; k++) {
                if (even) {
                    if ((k % 2) == 0)
                        sb.append(item.toCharArray()[k]);
                } else {
                    if (!((k % 2) == 0))
                        sb.append(item.toCharArray()[k]);
                }
            }
        }
        // AES needs a 16-byte key and IV, so only the first 16 bytes of the collected text are
        // copied; if it encodes to fewer than 16 bytes, the check fails on every pass and no byte
        // is copied.
        byte[] rawString = new byte[16];
        for (int i = 0; i < 16; i++) {
            if (sb.toString().getBytes().length >= 16)
                rawString[i] = sb.toString().getBytes()[i];
        }
        return new String(rawString, "UTF-8");
    }

    public static String encrypt(String key, String initVector, String value) {

        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // value.getBytes() uses the platform default charset, and decrypt builds its String
            // with the same default, so both directions match on one device.
            byte[] encrypted = cipher.doFinal(value.getBytes());

            return Base64.encodeToString(encrypted, Base64.CRLF);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static String decrypt(String key, String initVector, String encrypted) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // Decoding must use the same Base64 flags as encrypt; a wrong key, IV or padding makes
            // doFinal throw, which ends in null.
            byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.CRLF));

            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
