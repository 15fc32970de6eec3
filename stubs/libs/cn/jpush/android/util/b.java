/* Stand-in for the push SDK's helper that cn.jpush.android.a.j calls: whether a permission is granted. */
package cn.jpush.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class b {
    public static boolean c(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
