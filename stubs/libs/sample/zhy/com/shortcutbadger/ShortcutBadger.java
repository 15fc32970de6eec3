/*
 * Plain stand-in for the launcher badge library (the badge belongs to the device): it sends the
 * launcher's badge-count broadcast.
 */
package sample.zhy.com.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ShortcutBadger {
    public static void applyCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component == null ? "" : component.getClassName());
        context.sendBroadcast(intent);
    }

    public static void removeCount(Context context) {
        applyCount(context, 0);
    }
}
