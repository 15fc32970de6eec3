/*
 * Marks the app as opened from a notification, then starts MainActivity.
 */
package com.peldavan.steel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.myApplication;

/**
 * 用户点开推送通知：打开主界面的订单页
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is set before the start so that it is already true when MainActivity runs.
        myApplication.isFromJPush = true;
        Intent main = new Intent(context, MainActivity.class);
        // NEW_TASK is required when starting from a receiver's non-activity context, and CLEAR_TOP
        // finishes any screens above an existing MainActivity.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(main);
    }
}
