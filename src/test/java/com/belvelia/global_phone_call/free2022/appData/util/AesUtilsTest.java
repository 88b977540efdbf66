/*
 * Checks AesUtils against the JDK's own cipher. One test round-trips a JSON string with a
 * non-ASCII character through encrypt and decrypt. The other compares encrypt with reference for
 * keys shorter and longer than 16 bytes. reference builds an AES/CBC/PKCS5Padding cipher from key
 * and IV forced to 16 bytes by sixteen, then Base64-encodes the result.
 */
package com.belvelia.global_phone_call.free2022.appData.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvelia.global_phone_call.free2022.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The wire protocol with the backend: AES/CBC/PKCS5Padding, 16-byte zero-padded or cut key and IV, Base64 on one line. */
@RunWith(RobolectricTestRunner.class)
public class AesUtilsTest extends AppTestSupport {

    /**
     * The ä takes two bytes in UTF-8, so a round trip through a different charset would not match.
     */
    private static final String JSON = "{\"uuid\":\"abc\",\"sip\":\"12345678\",\"password\":\"pässword\",\"platform\":\"android\"}";

    @Test
    public void decryptReadsBackWhatEncryptWrote() throws Exception {
        String cipherText = AesUtils.encrypt(JSON, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
        assertEquals(JSON, AesUtils.decrypt(cipherText, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY"));
    }

    @Test
    public void shortKeysArePaddedWithZerosLongKeysCutAndTheTextIsOneLineOfBase64() throws Exception {
        // 12 bytes (padded) and 19/18 bytes (cut): the lengths the presenters pass.
        assertEquals(reference(JSON, "YOUR_AES_KEY", "YOUR_AES_IV"), AesUtils.encrypt(JSON, "YOUR_AES_KEY", "YOUR_AES_IV"));
        String cut = AesUtils.encrypt(JSON, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        assertEquals(reference(JSON, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"), cut);
        // java.util.Base64's basic encoder never inserts line breaks, so matching output must
        // contain none either.
        assertFalse(cut.contains("\n"));
    }

    private static String reference(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sixteen(key), "AES"), new IvParameterSpec(sixteen(iv)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] sixteen(String s) {
        // A new array starts zeroed, so the bytes after a short string stay 0, and anything past
        // 16 bytes of a long one is dropped.
        byte[] out = new byte[16];
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        // Worked: a 12-byte key copies 12 bytes and leaves 4 zeros; a 19-byte key copies only its
        // first 16.
        System.arraycopy(in, 0, out, 0, Math.min(16, in.length));
        return out;
    }
}
