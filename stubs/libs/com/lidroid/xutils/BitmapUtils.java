/*
 * Stand-in for xUtils 2's BitmapUtils (the library is not served as a jar): fetches the image
 * through Apache HttpClient off the main thread and shows it in the view on the main thread.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.SystemDefaultHttpClient;

public class BitmapUtils {
    private static final SystemDefaultHttpClient CLIENT = new SystemDefaultHttpClient();

    public BitmapUtils(Context context) {
    }

    public void display(final ImageView view, final String url) {
        HttpUtils.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] body = HttpUtils.fetch(CLIENT, new HttpGet(url));
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
                    if (bitmap != null) {
                        HttpUtils.MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
