/*
 * Builds sort keys by transliterating Chinese names to plain ASCII pinyin, through one lazily
 * created shared instance.
 */
package com.peldavan.steel.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音，用作排序的索引
 */
public class ContactLocaleUtils {
    /**
     * 中文姓名的风格
     */
    public static final int CHINESE = 3;

    private static ContactLocaleUtils sInstance;
    /**
     * Han-Latin gives pinyin with tone marks and Latin-ASCII then strips them, so 北京 becomes bei
     * jing.
     */
    private final Transliterator mPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized ContactLocaleUtils getIntance() {
        if (sInstance == null) {
            sInstance = new ContactLocaleUtils();
        }
        return sInstance;
    }

    public String getSortKey(String displayName, int nameStyle) {
        // Other name styles and null names come back unchanged.
        if (nameStyle != CHINESE || displayName == null) {
            return displayName;
        }
        return mPinyin.transliterate(displayName).trim();
    }
}
