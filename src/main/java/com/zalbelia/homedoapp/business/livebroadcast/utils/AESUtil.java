/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the key string's
 * raw bytes as the key and Base64 as the text form of the ciphertext. Both public methods return
 * null on any exception, such as a key of the wrong length, malformed Base64 or a padding failure
 * on decrypt.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String KEY_ALGORITHM = "AES";

    public static String decrypt(String message, String key) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            // key.getBytes() uses the platform default charset, and the result must be 16, 24 or
            // 32 bytes long; any other length makes init throw, so the method returns null. The
            // decrypted bytes are read back as UTF-8.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(),KEY_ALGORITHM));
            return new String(cipher.doFinal(Base64.decode(message, Base64.DEFAULT)),"utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String message, String key) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            byte[] bytes = message.getBytes("utf-8");
            byte[] keybs = key.getBytes();
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keybs, KEY_ALGORITHM));
            // Base64.DEFAULT breaks long output into lines and ends it with a newline; decrypt's
            // Base64.decode accepts that form.
            return Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec getSecretKey(final String password) {
        try {
            KeyGenerator kg = KeyGenerator.getInstance(KEY_ALGORITHM);
            // Generates a 128-bit key from a SecureRandom seeded with the password bytes; whether
            // the same password always gives the same key depends on the SecureRandom provider.
            // Returns null if AES is unavailable.
            kg.init(128, new SecureRandom(password.getBytes()));
            SecretKey secretKey = kg.generateKey();
            return new SecretKeySpec(secretKey.getEncoded(), KEY_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

}
