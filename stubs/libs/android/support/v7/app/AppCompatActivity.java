/* Plain stand-in for appcompat's AppCompatActivity (served only as an AAR): a FragmentActivity. */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
