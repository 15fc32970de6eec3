/*
 * Shows a news detail web page inside a WebView and lets that page either close the screen or log
 * the user out. onCreate sets up the WebView only when a network connection exists; otherwise it
 * reveals the no-network layout. onStart builds the page URL from two stored preferences and loads
 * it each time the activity starts. The page reaches native code through the object registered as
 * "bindJs": b() finishes the activity, and appLogin() posts a logout request that, on a 200
 * status, clears the session, push alias and badge before opening LoginActivity.
 */
package com.peldavan.steel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.domain.EventBusBean;
import com.peldavan.steel.domain.Login;
import com.peldavan.steel.handle.MyCookieStore;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.NetWorkUtils;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import java.util.Set;

import sample.zhy.com.shortcutbadger.ShortcutBadger;

public class NewsDetailActivity extends Activity {
	private WebView news_webview;
	private LinearLayout no_network;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newsdetail);

		news_webview = (WebView) findViewById(R.id.news_webview);
		no_network = (LinearLayout) findViewById(R.id.no_network);

		// When offline, the WebView gets no JavaScript, no bridge and no client, but onStart still
		// calls loadUrl on it.
		if (!NetWorkUtils.isConnected(this)) {

			no_network.setVisibility(View.VISIBLE);

		} else {
			boolean isLogin = PrefUtils.getBoolean(this, STEConstants.IS_LOGIN, false);
			// Cookies are switched on only for a logged-in user. From Lollipop on, third-party
			// cookie acceptance is set per WebView, while older versions use the global accept
			// flag.
			if (isLogin) {
				CookieManager cookieManager = CookieManager.getInstance();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					cookieManager.setAcceptThirdPartyCookies(news_webview, true);
				} else {
					cookieManager.setAcceptCookie(true);
				}
				CookieManager.setAcceptFileSchemeCookies(true);
				Log.d("COOKIE", "已经登录，可以接受Cookie了。");
			}
			news_webview.getSettings().setJavaScriptEnabled(true);
			// LOAD_NO_CACHE makes every load, including the one in each onStart, fetch the page
			// from the network.
			news_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			news_webview.getSettings().setAllowFileAccess(true);
			news_webview.getSettings().setAllowFileAccessFromFileURLs(true);
			news_webview.getSettings().setSupportZoom(true);

			news_webview.setWebViewClient(new WebViewClient());
			// The page calls these methods as bindJs.b() and bindJs.appLogin(); JavaScript can
			// reach only methods marked @JavascriptInterface, so quit() is not callable from the
			// page.
			news_webview.addJavascriptInterface(new JavaScriptInterface(), "bindJs");

		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Both values default to an empty string, so with nothing stored the URL ends in "&type="
		// with no id; with NewsId "15" and NewsType "2" it becomes URL_NEWSDETAIL + "15&type=2".
		String NewsType = PrefUtils.getString(this, "NewsType", "");
		String NewsId = PrefUtils.getString(this, "NewsId", "");
		String mUrl = STEConstants.URL_NEWSDETAIL + NewsId + "&type="
				+ NewsType;
		Log.d("TAG", "NewsDetailActivity里面的mUrl = " + mUrl);
		// Because this runs in onStart rather than onCreate, the page reloads whenever the
		// activity comes back to the foreground.
		news_webview.loadUrl(mUrl);
	}

	final class JavaScriptInterface {
		/**
		 * 网页调用，返回安卓端
		 */
		@JavascriptInterface
		public void b() {
			Log.d("NewsDetailActivity", "公告详情从h5返回到安卓端了");
			finish();
		}

		/**
		 * 网页调用，退出登录
		 */
		@JavascriptInterface
		public void appLogin() {
			quit();
		}

		/**
		 * Sends the logout POST through the shared myApplication.hu client; the parsed reply
		 * decides whether the rest of the logout runs.
		 */
		private void quit() {
			myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_QUIT,
					new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					// The login flag and the stored phone number and password are wiped before the
					// reply is parsed, so they are cleared even when the status is not 200 or the
					// JSON is invalid.
					PrefUtils.putBoolean(myApplication.appliction, STEConstants.IS_LOGIN, false);
					PrefUtils.putString(myApplication.appliction, "telphonenum", "");
					PrefUtils.putString(myApplication.appliction, "passwordd", "");
					String result = responseInfo.result;

					Gson gson = new Gson();
					Login login = null;
					try {
						// Gson returns null for an empty reply, and a malformed reply throws and
						// is caught below; in both cases login stays null and the status branch is
						// skipped.
						login = gson.fromJson(result, Login.class);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						Toast.makeText(NewsDetailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
					}

					if (login != null) {
						final int status = login.getStatus();
						if (status == 200) {
							Log.d("tag", "退出登入成功");

							MyCookieStore.cookieStore = null;

							/**
							 * 签退之后就解绑定
							 */
							JPushInterface.setAlias(NewsDetailActivity.this,
									STEConstants.QUIT_ALIAS, new TagAliasCallback() {
								@Override
								public void gotResult(int responseCode, String alias, Set<String> tags) {
									if (responseCode == 0) {
										Log.d("tag", "设置别名成功了,退出alias==" + alias);
									}
								}
							});

							/**
							 * 角标清除
							 */
							ShortcutBadger.removeCount(myApplication.appliction);

							// An EventBusBean built with its no-argument constructor is posted on
							// the default bus to notify subscribers of the logout.
							EventBus.getDefault().post(new EventBusBean());
							/**
							 * 回到登入页面
							 */
							startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
						}
					}
				}

				@Override
				public void onFailure(HttpException e, String s) {
					e.printStackTrace();
					Toast.makeText(NewsDetailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
