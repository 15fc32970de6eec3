/*
 * Reads Wi-Fi state through the WifiManager fetched in the constructor and turns it into a JSON
 * array of access points. c() is the entry point: it creates the array, lets collectWifis put up
 * to two tagged entries into it (the connected network and the strongest other scanned network),
 * then appends one entry for each scanned network kept in the returned list. Collection only
 * happens when a() reports Wi-Fi as enabled. Service name, permission, JSON keys, tag values and
 * log prefixes all come from the static table z, which is filled once when the class loads.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import cn.jpush.android.util.ac;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wifi相关
 * 
 * 1. wifi是否打开 2. 获取当前wifi 3. 扫描wifi
 */

public final class j {
    private WifiManager wifiManager;
    private Context context = null;

    public j(Context context) {
        // The service name is entry 8 of z; the static initializer has already run by the time any
        // constructor executes, so the table is filled here.
        this.wifiManager = (WifiManager) context
                .getSystemService(z[8]);
        this.context = context;
    }

    /**
     * Nine entries, indices 0 to 8, each read somewhere in this class; the array is published only
     * when the static block finishes writing all of them.
     */
    private static final String[] z;
    static {
        // Each pass of the outer loop takes the encoded text in d, XORs every character with a
        // position-dependent key, interns the result and stores it at s[index], then moves on to
        // the next slot as chosen by step.
        String[] s = new String[9];
        int index = 0;
        String d = "";
        int step = -1;
        decode:
        while (true) {
            char[] chars = d.toCharArray();
            int length = chars.length;
            int position = 0;
            int decoded;
            if (length <= 1) {
                decoded = 0;
            } else {
                decoded = 1;
            }
            // The middle loop alternates between the XOR step (decoded == 0), which handles one
            // character, and the end check (decoded == 1), which stores the string once position
            // has reached length.
            while (true) {
                if (decoded == 0) {
                    int keyIndex = position;
                    char[] buffer = chars;
                    while (true) {
                        char c = buffer[position];
                        int key;
                        // The key repeats every five characters, so characters at positions 0 and
                        // 5 share one key, 1 and 6 the next, and so on.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 122;
                                break;
                            case 1:
                                key = 74;
                                break;
                            case 2:
                                key = 58;
                                break;
                            case 3:
                                key = 125;
                                break;
                            default:
                                key = 3;
                                break;
                        }
                        // XOR is its own inverse, so the same key that produced each stored
                        // character restores it.
                        buffer[position] = (char) (key ^ c);
                        position = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = position;
                        position = length;
                    }
                    decoded = 1;
                    continue;
                }
                if (length <= position) {
                    // Interning makes equal decoded strings share one instance.
                    String value = new String(chars).intern();
                    // The step chain fills the slots in order: step -1 falls to default and writes
                    // s[0], then steps 0 through 6 write s[1] to s[7], and step 7 writes s[8] and
                    // leaves the loop.
                    switch (step) {
                        case 0:
                            s[index] = value;
                            index = 2;
                            d = "";
                            step = 1;
                            continue decode;
                        case 1:
                            s[index] = value;
                            index = 3;
                            d = "";
                            step = 2;
                            continue decode;
                        case 2:
                            s[index] = value;
                            index = 4;
                            d = "";
                            step = 3;
                            continue decode;
                        case 3:
                            s[index] = value;
                            index = 5;
                            d = "";
                            step = 4;
                            continue decode;
                        case 4:
                            s[index] = value;
                            index = 6;
                            d = "";
                            step = 5;
                            continue decode;
                        case 5:
                            s[index] = value;
                            index = 7;
                            d = "";
                            step = 6;
                            continue decode;
                        case 6:
                            s[index] = value;
                            index = 8;
                            d = "";
                            step = 7;
                            continue decode;
                        case 7:
                            s[index] = value;
                            // z is assigned only here, after the last slot, so no reader sees a
                            // partly filled table.
                            z = s;
                            break decode;
                        default:
                            s[index] = value;
                            index = 1;
                            d = "";
                            step = 0;
                            continue decode;
                    }
                }
                decoded = 0;
            }
        }
    }

    // wifi是否打开
    public final boolean a() {
        boolean flag;
        try {
            flag = wifiManager.isWifiEnabled();
        } catch (Exception exception) {
            ac.i();
            flag = false;
        }
        return flag;
    }

    /**
     * Returns null when a() is false; otherwise returns a list, possibly empty, of scanned
     * networks other than the connected one, and as a side effect puts the tagged connected and
     * strongest entries into jsonArray.
     */
    private List<k> collectWifis(JSONArray jsonArray) throws JSONException {
        ArrayList<k> wifis = null;
        List<ScanResult> scanWifis = null;
        ac.a();
        if (a()) {
            k connectedWifi = null;
            WifiInfo info = wifiManager.getConnectionInfo(); // 连接点wifi

            // getConnectionInfo can return null, in which case no connected entry is written and
            // no scan result is excluded as a duplicate.
            if (info != null) {
                String mac = info.getBSSID();
                int strength = info.getRssi();
                String ssid = info.getSSID();

                connectedWifi = new k(this, mac, strength, ssid);
                new StringBuilder(j.z[4]).append(connectedWifi.toString());
                ac.a();
            }

            wifis = new ArrayList<k>();

            if (connectedWifi != null) {
                JSONObject wifiJsonObj = connectedWifi.a();
                // Key z[3] marks the role of an entry: z[0] for the connected network here, z[5]
                // for the strongest other network further down.
                wifiJsonObj.put(j.z[3], j.z[0]);

                jsonArray.put(wifiJsonObj);
            }

            // Below API 23 the scan results are read directly; from API 23 they are read only when
            // cn.jpush.android.util.b.c accepts z[2], otherwise scanWifis stays null and only the
            // connected entry is reported.
            if (Build.VERSION.SDK_INT < 23) {
                scanWifis = wifiManager.getScanResults();
            } else {
                if (context != null
                        && cn.jpush.android.util.b.c(context,
                                j.z[2])) {
                    scanWifis = wifiManager.getScanResults();
                }
            }

            if (scanWifis != null && scanWifis.size() > 0) {
                // Starts below typical RSSI readings in dBm so the first eligible result always
                // becomes the current best.
                int maxSignal = -200;
                k nearWifi = null;
                for (ScanResult sr : scanWifis) {

                    k scanWifi = new k(this, sr);

                    new StringBuilder(z[1]).append(scanWifi.toString());
                    ac.a();
                    // A scan result equal to the connected one is skipped entirely: it is neither
                    // added to the list nor considered as the strongest.
                    if (connectedWifi != null && connectedWifi.equals(scanWifi)) {
                        ac.a();
                        continue;
                    }
                    wifis.add(scanWifi);
                    // Only results whose field c differs from the connected one's compete; for
                    // example with field b values -70, -55 and -80 among those, the -55 result
                    // ends up as nearWifi.
                    if (connectedWifi == null || !scanWifi.c.equals(connectedWifi.c)) {
                        if (scanWifi.b > maxSignal) {
                            maxSignal = scanWifi.b;
                            nearWifi = scanWifi;
                        }
                    }

                }

                // nearWifi was also added to wifis, so c() appends another entry for it after this
                // tagged one.
                if (nearWifi != null) {
                    JSONObject wifiJsonObj = nearWifi.a();
                    wifiJsonObj.put(z[3], z[5]);

                    jsonArray.put(wifiJsonObj);
                }
            }


        }

        return wifis;
    }

    public final WifiManager b() {
        return wifiManager;
    }

    /**
     * The final order in the array is the connected entry, then the strongest other entry, then
     * one entry per listed scan result. Any failure is logged and the array is returned as built
     * so far.
     */
    public final JSONArray c() {
        JSONArray jsonArray = new JSONArray();
        try {
            try {
                List<k> wifis = collectWifis(jsonArray);

                int length = (wifis == null) ? 0 : wifis.size();

                new StringBuilder(z[7]).append(length);
                ac.a();

                for (k wifi : wifis) {
                    jsonArray.put(wifi.a());
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
                new StringBuilder(j.z[6])
                        .append(throwable.getMessage());
                ac.e();
            }
        } catch (Exception e) {
            ac.i();
        }

        return jsonArray;
    }
}
