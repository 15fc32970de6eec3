/* Stand-in for the push SDK's log helper that cn.jpush.android.a.j calls: it logs nothing. */
package cn.jpush.android.util;

public final class ac {
    public static void a() {
    }

    public static void e() {
    }

    public static void i() {
    }
}
