/*
 * Small helpers for setting margins and padding and for converting dp to pixels.
 */
package com.peldavan.steel.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 控件的边距和尺寸换算
 */
public class ViewUtil {
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose parent gives plain LayoutParams, or that have no params yet, are left
        // unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 and then truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
