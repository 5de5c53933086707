/*
 * Decodes URL-safe Base64 text, where '-' and '_' stand in for '+' and '/', into bytes and reads
 * those bytes as a UTF-8 string.
 */
package com.fendetra.modacruzv3.core.utils;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class DecodeUtils {

    private Context mContext;

    public DecodeUtils(Context context)
    {
        mContext = context;
    }

    public String getJson(String value) throws UnsupportedEncodingException {
        byte[] data = Base64.decode(value, Base64.URL_SAFE);
        String decodeString =  new String(data, "UTF-8");
        return decodeString;
    }
}
