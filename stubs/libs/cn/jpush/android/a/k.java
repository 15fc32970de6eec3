/*
 * Stand-in for the push SDK's Wi-Fi record that cn.jpush.android.a.j builds: BSSID (a),
 * signal (b) and SSID (c).
 */
package cn.jpush.android.a;

import android.net.wifi.ScanResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class k {
    public final String a;
    public final int b;
    public final String c;

    public k(j owner, String bssid, int signal, String ssid) {
        this.a = bssid;
        this.b = signal;
        this.c = ssid == null ? "" : ssid;
    }

    public k(j owner, ScanResult result) {
        this(owner, result.BSSID, result.level, result.SSID);
    }

    public final JSONObject a() throws JSONException {
        return new JSONObject().put("bssid", a).put("signal", b).put("ssid", c);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && String.valueOf(a).equals(String.valueOf(((k) o).a)) && c.equals(((k) o).c);
    }

    @Override
    public int hashCode() {
        return String.valueOf(a).hashCode();
    }

    @Override
    public String toString() {
        return "k{" + a + ", " + b + ", " + c + "}";
    }
}
