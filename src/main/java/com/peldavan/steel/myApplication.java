/*
 * Keeps process-wide static state: the shared MyHttp client hu used for requests, navigation flags
 * and the application context. onCreate initialises JPush and then sets hu and appliction, so
 * neither is set before it runs.
 */
package com.peldavan.steel;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.peldavan.steel.network.MyHttp;

public class myApplication extends Application {

    public static MyHttp hu;
    public static boolean isFromLogin =false;
    public static boolean isFromJPush = false;
    public static String keyWords=null;

    @Override
    public void onCreate() {
        JPushInterface.init(this);
        super.onCreate();
        appliction = this;
        hu = new MyHttp();
    }

    public static Context appliction;
}
