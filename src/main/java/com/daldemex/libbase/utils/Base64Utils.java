package com.daldemex.libbase.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Text as Base64 of its UTF-8 bytes, one line, as the feedback request carries it. */
public class Base64Utils {

    public static String strToBase64(String text) {
        // NO_WRAP leaves out the line breaks Base64 otherwise adds every 76 characters. text must
        // not be null.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
