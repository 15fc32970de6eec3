/*
 * Request callback that copies the HTTP client's cookies into the Android WebView cookie manager
 * when a request starts. onStart takes the client from the HttpUtils given at construction. If the
 * client holds any cookies, it records the client's store in the static MyCookieStore holder the
 * first time, then calls syncCookie. onSuccess and onFailure only log.
 */
package com.peldavan.steel.network;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.peldavan.steel.handle.MyCookieStore;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.STEConstants;

import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyRequestCallBack<T> extends RequestCallBack<T> {
	String TAG = getClass().getName();
	private HttpUtils hu;

	private DefaultHttpClient httpClient;

	public MyRequestCallBack(HttpUtils httpUtils) {
		this.hu = httpUtils;
	}

	@Override
	public void onStart() {
		Log.d(TAG, "MyCookieStore.cookieStore000" + "getHttpClient初始化...");
		// The cast fails with a ClassCastException unless HttpUtils returns a DefaultHttpClient,
		// which is the class that offers getCookieStore.
		httpClient = (DefaultHttpClient) hu.getHttpClient();// 获取cookieStore

		CookieStore cookieStore = httpClient.getCookieStore();// 登录后自动获取cookie
		List<Cookie> cookies = cookieStore.getCookies();// 获取所有Cookie
		if (cookies.size() > 0) {

			// Only the first non-empty store is kept, and later starts reuse that object without
			// replacing it.
			if (MyCookieStore.cookieStore == null) {
				Log.d(TAG, "MyCookieStore.cookieStore001第一次进来");
				MyCookieStore.cookieStore = cookieStore;
			}
			Log.d(TAG, "MyCookieStore.cookieStore002="
					+ MyCookieStore.cookieStore.getCookies().size() + ",*****cookieStore="
					+ cookies.size());


			// The sync runs only when the client has at least one cookie, so requests made before
			// any cookie exists leave WebView cookies untouched.
			syncCookie();

		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

		super.onLoading(total, current, isUploading);

	}

	private void syncCookie() {
		if (null != MyCookieStore.cookieStore) {
			List<Cookie> cookies = MyCookieStore.cookieStore.getCookies();
			Log.d(TAG, "MyCookieStore.cookieStore003"
					+ cookies.size());
			// createInstance must run before CookieSyncManager.getInstance is called, and it uses
			// the application context from the static field.
			CookieSyncManager.createInstance(myApplication.appliction);
			CookieManager cookieManager = CookieManager.getInstance();
			CookieSyncManager.getInstance().sync();
			for (Cookie cookie : cookies) {
				// Each cookie goes in as a bare name=value pair under URL_SERVER, so its own
				// domain, path and expiry are not carried over.
				cookieManager.setCookie(STEConstants.URL_SERVER,
						cookie.getName() + "=" + cookie.getValue());// domain是域名
				Log.d(TAG, "MyCookieStore.cookieStore004" + cookie.getName());
			}
			Log.d(TAG, "MyCookieStore.cookieStore005"
					+ cookies.size());
			// This second sync flushes the cookies that the loop just set.
			CookieSyncManager.getInstance().sync();
		}

	}

	@Override
	public void onFailure(HttpException e, String msg) {
		Log.i(TAG, "onFailure");
	}

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
		Log.i(TAG, "onSuccess");

		
	}

}
