/*
 * Shows a web page whose URL comes from the "WebViewURL" intent extra in a WebView, and links that
 * page to the device. When there is no connection, the no_network panel is shown and nothing is
 * loaded. The page calls native code through the "bindJs" object. Those calls either close the
 * screen or send a logout request that wipes the stored login data and opens LoginActivity. A file
 * input in the page stores the page's callback in mUploadMessage or mUploadCallbackAboveL and
 * calls take(), which sets imageUri and starts a chooser. onActivityResult then passes the chosen
 * or photographed image to whichever callback is set and clears it.
 */
package com.peldavan.steel.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sample.zhy.com.shortcutbadger.ShortcutBadger;

public class ZoneActivity extends FragmentActivity {
	private static final String TAG = "ZoneActivity"; 
	private WebView news_webview;
	private LinearLayout no_network;
	/**
	 * Request code that take() passes to startActivityForResult; both result handlers ignore every
	 * other code.
	 */
	private int FILECHOOSER_RESULTCODE = 1;
	private int REQUEST_CODE_PICK_IMAGE = 2;
    /**
     * Callback from the openFileChooser overloads, which take a single Uri; it is nulled once a
     * value is delivered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * File Uri that take() prepares for a camera photo; it is returned when the camera reports
     * success without a data Uri.
     */
    private Uri imageUri;
    /**
     * Callback from onShowFileChooser, which takes a Uri array; it is nulled after each delivery
     * so a stale callback is never answered twice.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newsdetail);

		news_webview = (WebView) findViewById(R.id.news_webview);
		no_network = (LinearLayout) findViewById(R.id.no_network);
		// With no connection the WebView stays unconfigured and no URL is loaded.
		if (!NetWorkUtils.isConnected(this)) {
			no_network.setVisibility(View.VISIBLE);

		} else {
			/**
			 * 已经登录，可以使用coolies，防止重新登录
			 * */
			boolean isLogin = PrefUtils.getBoolean(ZoneActivity.this,
					STEConstants.IS_LOGIN, false);
			// The flag defaults to false when it was never stored, so until a login has been
			// recorded the default cookie settings are kept.
			if (isLogin) {
				CookieManager cookieManager = CookieManager.getInstance();
				// From API 21 third-party cookies are enabled per WebView; older levels only have
				// the global accept switch.
				if (Build.VERSION.SDK_INT >= 21) {
					cookieManager.setAcceptThirdPartyCookies(news_webview, true);
				} else {
					cookieManager.setAcceptCookie(true);

				}
				CookieManager.setAcceptFileSchemeCookies(true);
				Log.d("COOKIE", "已经登录，可以接受Cookie了。");
			}
			// Pages are fetched from the network instead of from the WebView cache.
			news_webview.getSettings().setCacheMode(
					WebSettings.LOAD_NO_CACHE);

			news_webview.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本  
			news_webview.getSettings().setAllowFileAccess(true);// 设置可以访问文件  
			news_webview.getSettings().setAllowFileAccessFromFileURLs(true);
			news_webview.setWebViewClient(new WebViewClient());// 警告返回系统网络用户,需要用WebViewClient 使用自己的WebClient
				// 用来提供对外的接口，定义个类bindJs //JavaScriptInterface 这个是自己JS文件
			news_webview.addJavascriptInterface(  
					new JavaScriptInterface(), "bindJs");

			// Null if the starting intent has no such extra.
			String mUrl = getIntent().getStringExtra("WebViewURL");
			Log.d("WebViewURL", "WebViewURLs=======" + mUrl);

			news_webview.loadUrl(mUrl);
			
			
			
			// The openFileChooser overloads match methods that older WebView versions call by
			// signature, so they carry no @Override; onShowFileChooser is the platform method used
			// from API 21.
			news_webview.setWebChromeClient(new WebChromeClient() {
				// File input in the page: let the user pick or shoot an image
				public boolean onShowFileChooser(
						WebView webView, ValueCallback<Uri[]> filePathCallback,
						FileChooserParams fileChooserParams) {
					Log.i(TAG, "A1");
					mUploadCallbackAboveL = filePathCallback;
					Log.i(TAG, "A1.1");
					take();
					// Returning true means the app now owns filePathCallback and must call
					// onReceiveValue on it, which onActivityResultAboveL does.
					return true;
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg) {
					Log.i(TAG, "A2");
					mUploadMessage = uploadMsg;
					take();

				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
					Log.i(TAG, "A3");
					mUploadMessage = uploadMsg;
					take();
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
						String capture) {
					Log.i(TAG, "A4");
					mUploadMessage = uploadMsg;
					take();

				}

			});

		}
		
	}

	private class JavaScriptInterface {  
		  
        // Called by name from the page script
        @JavascriptInterface  
        public void b(){  
       	finish();
        }  

        @JavascriptInterface  
        public void msgToAndroid(){  
       	finish();
        }  
        @JavascriptInterface  
        public void goBackSetting(){  
       	finish();
        }  
        @JavascriptInterface  
        public void appLogin(){  
       // This does not close the screen; LoginActivity opens only after a successful logout
       // response.
       quit();
        }  
        private void quit(){
	    	// Sends a POST to the logout URL; the outcome arrives in onSuccess or onFailure below.
	    	myApplication.hu.send(HttpRequest.HttpMethod.POST,
					STEConstants.URL_QUIT,
					new RequestCallBack<String>() {

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							// Login flag and saved credentials are cleared before the body is
							// parsed, so they are gone even when the server status is not 200 or
							// the body is not valid JSON.
							PrefUtils.putBoolean(myApplication.appliction, STEConstants.IS_LOGIN, false);
			            	PrefUtils.putString(myApplication.appliction, "telphonenum", "");
			                PrefUtils.putString(myApplication.appliction, "passwordd", "");
			                String result = responseInfo.result;
			                Gson gson=new Gson();
			                Login login = null;
			                try {
			                	// A malformed body falls into the catch and shows a toast; login
			                	// stays null and the reset below is skipped.
			                	login = gson.fromJson(result, Login.class);
			                } catch (JsonSyntaxException e) {
			                	e.printStackTrace();
			                	Toast.makeText(ZoneActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
			                }
			                // Only status 200 counts as a completed logout; only then are the
			                // cookie store, push alias, badge and event bus reset and
			                // LoginActivity started.
			                if(login!=null&&login.getStatus()==200){
			                	Log.d("tag", "退出登入成功");
								MyCookieStore.cookieStore=null;
								// Switches the push alias to QUIT_ALIAS; the callback just logs,
								// and a non-zero code is ignored.
								JPushInterface.setAlias(ZoneActivity.this,STEConstants.QUIT_ALIAS, new TagAliasCallback() {
									
									@Override
									public void gotResult(int responseCode, String alias, Set<String> tags) {
										if(responseCode==0){
											Log.d("ZoneActivity", "设置别名成功了,退出alias=="+alias);
										}
									}
								});
				            	ShortcutBadger.removeCount(myApplication.appliction);
								// Any subscriber registered for EventBusBean on the default bus
								// receives this empty event.
								EventBus.getDefault().post(new EventBusBean());
								startActivity(new Intent(ZoneActivity.this,LoginActivity.class));
			                }
			                
						}

						@Override
						public void onFailure(HttpException e, String msg) {
							e.printStackTrace();
							Toast.makeText(ZoneActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
						}
					});
	    }
    }  
	/**
	 * Prepares a target file Pictures/steel/IMG_<millis>.jpg and stores its Uri in imageUri. It
	 * then adds one explicit capture intent per camera app, each writing to that Uri, alongside an
	 * image picker in a single chooser.
	 */
	private void take() {
        Log.i(TAG, "B1");
        File imageStorageDir =  new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "steel");

        Log.i(TAG, "B2");
        // Creates the folder and any missing parents on first use.
        if (!imageStorageDir.exists()) {
            Log.i(TAG, "B3");
            imageStorageDir.mkdirs();
        }
        // The millisecond timestamp gives each call a new name; the file only appears if a camera
        // app writes to it.
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis())
                + ".jpg");
        Log.i(TAG, "B4");
        imageUri = Uri.fromFile(file);
        Log.i(TAG, "B5");
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

        // Each camera activity gets its own intent pinned to its component, so the chooser lists
        // each one as a separate entry; with no camera apps only the picker is offered.
        for (ResolveInfo res : listCam) {
            Log.i(TAG, "B6");
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            // EXTRA_OUTPUT makes the camera write the full image to imageUri, which is why both
            // result handlers fall back to imageUri when no data Uri returns.
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);
        }
          Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
          contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
          contentSelectionIntent.setType("image/*");
          Log.i(TAG, "B7");
		final Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "Image Chooser");
        Log.i(TAG, "B8");
        // The camera intents are added as extra entries shown beside the picker, which is the
        // chooser's main intent.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        Log.i(TAG, "B9");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        Log.i(TAG, "B10");
    }

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "D1");
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            Log.i(TAG, "D2");
            if (data == null) {
                results = new Uri[]{imageUri};
                Log.i(TAG, "D3");
            }else{
                Log.i(TAG, "D4");
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    Log.i(TAG, "D5");
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Log.i(TAG, "D6~"+i);
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A data string replaces any ClipData array built above, so a result carrying both
                // yields one Uri.
                if (dataString != null) {
                    Log.i(TAG, "D7"+dataString);
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        if (results != null) {
        	Log.i(TAG, "D8");
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
        	Log.i(TAG, "D9");
        	// Reached with RESULT_OK only when data had neither ClipData nor a data string, so the
        	// camera file is sent; on cancel null is sent, which still completes the callback the
        	// WebView waits on.
        	Uri[] results2 = resultCode == Activity.RESULT_OK ? new Uri[]{imageUri} : null;
            mUploadCallbackAboveL.onReceiveValue(results2);
            mUploadCallbackAboveL = null;
        }

        return;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult##C11");
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult##C12");
        if (requestCode != FILECHOOSER_RESULTCODE)
            return;

        Log.i(TAG, "onActivityResult##C13");
        if (mUploadMessage == null && mUploadCallbackAboveL == null) {
            return;
        }

        // Null when data is missing or the result is not OK; used only on the single-Uri path.
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

        if (mUploadCallbackAboveL != null) {
            Log.i(TAG, "onActivityResult##C14");
            onActivityResultAboveL(requestCode, resultCode, data);
        } else if (mUploadMessage != null) {
            Log.i(TAG, "onActivityResult##C15");
            Log.e("result", result + "");
            if (result == null) {
            	 Log.i(TAG, "onActivityResult##C16");
                // On OK with no data Uri the camera wrote to imageUri; on cancel null tells the
                // page no file was chosen.
                mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? imageUri : null);
                mUploadMessage = null;
                Log.e("imageUri", imageUri + "");
            } else {
            	Log.i(TAG, "onActivityResult##C17");
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through WebView history; only on the first page does the default
		// handling close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && news_webview.canGoBack()) {
			// 如果按下的是回退键且历史记录里确实还有页面
			news_webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}



}
