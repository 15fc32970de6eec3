/*
 * Tracks at most one loading dialog in a static field. Showing a new dialog first dismisses the
 * old one, and hiding clears the reference.
 */
package com.peldavan.steel.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载中的对话框
 */
public class UIHelper {
    private static ProgressDialog mLoadingDialog;

    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        hideDialogForLoading();
        mLoadingDialog = new ProgressDialog(context);
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    public static void hideDialogForLoading() {
        // When no dialog exists or it is no longer showing, nothing is dismissed, but the field is
        // still cleared.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }
}
