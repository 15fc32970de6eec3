/*
 * Wraps one private SharedPreferences file named config, so every key in the app shares a single
 * namespace.
 */
package com.peldavan.steel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的配置（登录状态、账号、筛选条件等）
 */
public class PrefUtils {
    private static final String PREF_NAME = "config";

    private static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key was never written.
     */
    public static String getString(Context ctx, String key, String defValue) {
        return getPreferences(ctx).getString(key, defValue);
    }

    public static void putString(Context ctx, String key, String value) {
        // commit writes to disk before it returns, and its success flag is ignored.
        getPreferences(ctx).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return getPreferences(ctx).getBoolean(key, defValue);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        getPreferences(ctx).edit().putBoolean(key, value).commit();
    }
}
