package com.daldemex.libbase.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Keeps the saved account out of plain sight: each byte is XORed with a key, and the
 * result is kept as Base64 text. decoding(encoding(s)) gives s back.
 */
public class XORCryptoUtil {

    private static final byte[] KEY = "DearCoach".getBytes(StandardCharsets.UTF_8);

    public static String encoding(String text) {
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decoding(String text) {
        if (text == null) {
            return "";
        }
        return new String(xor(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= KEY[i % KEY.length];
        }
        return bytes;
    }
}
