/*
 * A Dialog with the given theme that closes when the user touches outside it.
 */
package com.peldavan.steel.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 订单页“更多”弹出的对话框
 */
public class SelectDialog extends Dialog {
    public SelectDialog(Context context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(true);
    }
}
