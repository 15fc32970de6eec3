/*
 * Shows the shopping cart as a server web page inside a WebView and lets that page call back into
 * the app. createView checks connectivity; when offline it only shows the no-network layout,
 * otherwise initWebView sets cookie rules from the saved login flag, disables caching, and
 * installs the progress client and the "bindJs" bridge. Each onStart asks the server for the cart
 * address through the shared HTTP client, and processdata loads it under the server base URL,
 * while onPause blanks the page. The bridge can switch child fragments, open order confirmation,
 * reload after cart edits, open login, or log out.
 */
package com.peldavan.steel.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.ZoneActivity_temp;
import com.peldavan.steel.domain.CheckCartInfo;
import com.peldavan.steel.domain.EventBusBean;
import com.peldavan.steel.domain.Login;
import com.peldavan.steel.fragmentManager.FragmentInstanceManager;
import com.peldavan.steel.handle.MyCookieStore;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.network.MyRequestCallBack;
import com.peldavan.steel.utils.NetWorkUtils;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import java.util.Set;

import sample.zhy.com.shortcutbadger.ShortcutBadger;

/**
 * 作用：我的购物车
 */
public class CartFragment extends Basefragment {
    /**
     * Holds the runtime class name, so log lines are tagged with the concrete class.
     */
    String TAG = getClass().getName();
    private WebView webview;
    private FragmentActivity mActivity;
    private LinearLayout no_network;
    private ProgressBar webProgressBar;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_cart,null);
        no_network= (LinearLayout) view.findViewById(R.id.no_network);
        webview= (WebView) view.findViewById(R.id.mWebview);
        webProgressBar= (ProgressBar) view.findViewById(R.id.web_progressBar);
        //有网络时初始化WebView
        boolean connected = NetWorkUtils.isConnected(mActivity);
        // Offline, initWebView is skipped, but onStart still requests the cart address, so a later
        // successful load can reach a WebView that has none of these settings.
        if(!connected) {
            no_network.setVisibility(View.VISIBLE);
        }else{
            Log.d(TAG,"CartFragment:网络正常，可以执行！");
            initWebView(webview);
        }
        return view;
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment starts, so the cart address is fetched again on each
        // return; a failure only prints the stack trace and leaves whatever the WebView shows.
        myApplication.hu.send(HttpRequest.HttpMethod.GET,STEConstants.URL_CHECKCAET, new MyRequestCallBack<String>(myApplication.hu) {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                processdata(result);
            }
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Replacing the page with empty HTML clears the old cart, so on return the user sees only
        // the page that onStart loads again.
        webview.loadDataWithBaseURL(null,"","text/html","utf-8",null);
    }

    /**
     * The response's msg field is a path under the server; for example, a msg of "/cart" loads
     * URL_SERVER followed by "/cart". Malformed JSON throws inside the try and is only printed,
     * and an empty or null body gives no object, so nothing loads.
     */
    private void processdata(String result) {
        Gson gson=new Gson();
        try {
            CheckCartInfo cartInfo = gson.fromJson(result, CheckCartInfo.class);
            if(cartInfo!=null) {
                String adress = cartInfo.getMsg();
                // Without an address nothing is loaded and the previous or blank page stays.
                if(webview!=null&&adress!=null) {
                    Log.d(TAG, "2address===" + adress + ",8899,time:" + System.currentTimeMillis());
                    Log.d(TAG, "MyRequestCallBack:CartFragment里面的cookie"+ (MyCookieStore.cookieStore != null));
                    webview.loadUrl(STEConstants.URL_SERVER + adress);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 配置WebView的实例
     */

    private void initWebView(WebView webview) {
        // The flag defaults to false, so a missing preference is treated as logged out.
        boolean isLogin = PrefUtils.getBoolean(mActivity, STEConstants.IS_LOGIN, false);
        Log.d("COOKIE","CartFragment已经登录，可以接受Cookie了？"+isLogin);
        if(isLogin){
            CookieManager cookieManager = CookieManager.getInstance();
            // setAcceptThirdPartyCookies is only available from Lollipop; older systems fall back
            // to the app-wide setAcceptCookie switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webview, true);
            } else {
                cookieManager.setAcceptCookie(true);
            }
            CookieManager.setAcceptFileSchemeCookies(true);
        }else{
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webview, false);
            } else {
                cookieManager.setAcceptCookie(false);
            }
            // The logged-out branch also deletes every stored cookie, so the cart page cannot
            // reuse an earlier session.
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            CookieManager.setAcceptFileSchemeCookies(false);
            Log.d("COOKIE","没有登录，不可以接受Cookie。");
        }
        // With no cache, each load and reload goes to the server for the current cart.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);                //不使用缓存
        webview.getSettings().setJavaScriptEnabled(true);                              //支持JavaScript
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(true);                    //支持跨越访问
        webview.setWebViewClient(new WebViewClient());                                // 设置具体的WebViewClient
        // The page calls the annotated methods below as bindJs.name(); these calls arrive on a
        // WebView background thread, not the UI thread.
        webview.addJavascriptInterface(new JavaScriptInterface(), "bindJs");  // 绑定js交互接口类

        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 makes the bar visible again, so each new load or reload
                // brings back the bar until it completes.
                if (newProgress == 100) {
                    webProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (webProgressBar.getVisibility() == View.GONE)
                        webProgressBar.setVisibility(View.VISIBLE);
                    webProgressBar.setProgress(newProgress);//开始加载网页时显示进度条
                }
            }

        });
    }
    /**
     * 定义js交互的内部类
     *
     */
    final class JavaScriptInterface {
        @JavascriptInterface
        public void goToSuper() {
            Log.d(TAG,"进超市了");
            // The target fragment comes from FragmentInstanceManager, so the existing instance for
            // that class is reused rather than built here.
            swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(SuperFragment.class), false);
        }
        @JavascriptInterface
        public void goToOrder() {
            Log.d(TAG, "进撮合大集");
            swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(OrderTogetherFragmemt.class), false);
        }

        @JavascriptInterface
        public void order() {
            // Opens ZoneActivity_temp and hands it the order-confirmation URL under the
            // "WebViewURL" extra.
            Intent intent=new Intent(mActivity, ZoneActivity_temp.class);
            Log.d(TAG,"CartFragment里面的web调用Android的方法了。");
            intent.putExtra("WebViewURL",STEConstants.URL_ORDERENSURE);
            startActivity(intent);
        }
        @JavascriptInterface
        public void notifyCartChanged() {
            // The empty EventBusBean tells other subscribers that the cart changed, so they can
            // refresh their own views.
            EventBus.getDefault().post(new EventBusBean());
            // the page calls this on the bridge's thread; the WebView is touched on its own
            webview.post(new Runnable() {
                @Override
                public void run() {
                    // Reloads the current URL, which with caching off fetches the cart from the
                    // server again.
                    webview.reload();
                }
            });
        }

        @JavascriptInterface
        public void login() {
                //还没有登录，就去登录页面
                startActivity(new Intent(mActivity, LoginActivity.class));

        }

        @JavascriptInterface
        public void appLogin() {
            // Despite the name, this only runs quit, which ends the session on the server.
            quit();
        }
        private void quit() {
            // Uses a plain RequestCallBack, not the MyRequestCallBack used in onStart.
            myApplication.hu.send(HttpRequest.HttpMethod.POST,STEConstants.URL_QUIT, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    //清除本地保存的登录状态和账号
                    PrefUtils.putBoolean(myApplication.appliction, STEConstants.IS_LOGIN, false);
                    // The login flag, phone and password are cleared as soon as any response
                    // arrives, before the status is checked, so a non-200 reply still logs the
                    // user out locally.
                    PrefUtils.putString(myApplication.appliction, "telphonenum", "");
                    PrefUtils.putString(myApplication.appliction, "passwordd", "");
                    String result = responseInfo.result;
                    Gson gson=new Gson();
                    Login login = null;
                    // If parsing fails, a toast is shown and login stays null, so none of the
                    // logout steps below run.
                    try {
                        login = gson.fromJson(result, Login.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                    if(login!=null){
                        // Only a status of 200 clears the cookie store, resets the push alias and
                        // badge, notifies subscribers and opens the login screen.
                        if(login.getStatus()==200){
                            //退出登入成功
                            Log.d(TAG,"退出登入成功");
                            // Dropping the shared cookie store means later client requests carry
                            // no session cookie.
                            MyCookieStore.cookieStore=null;
                            //退出后设置别名
                            JPushInterface.setAlias(myApplication.appliction,STEConstants.QUIT_ALIAS, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> tags) {
                                    // A JPush response code of 0 means the alias was set; other
                                    // codes are ignored without a retry.
                                    if(responseCode==0){
                                        Log.d("tag","设置别名成功了,退出alias=="+alias);
                                    }
                                }
                            });

                            // Removes the unread count from the launcher icon.
                            ShortcutBadger.removeCount(myApplication.appliction);
                            EventBus.getDefault().post(new EventBusBean());
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        }
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    e.printStackTrace();
                    // On a network failure the local login data is untouched, because it is only
                    // cleared in onSuccess.
                    Toast.makeText(mActivity, "请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
