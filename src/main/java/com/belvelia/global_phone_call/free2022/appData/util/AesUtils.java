package com.belvelia.global_phone_call.free2022.appData.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request and reply encryption shared with the backend: AES/CBC/PKCS5Padding, with the key
 * and the IV each taken as the UTF-8 bytes of the given text, padded with zero bytes or cut to
 * 16 bytes, and the cipher text as Base64 on one line.
 */
public class AesUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key, iv);
        byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static Cipher getCipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(to16Bytes(key), "AES"), new IvParameterSpec(to16Bytes(iv)));
        return cipher;
    }

    private static byte[] to16Bytes(String text) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), 16);
    }
}
