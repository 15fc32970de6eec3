/*
 * Shows a reduced settings screen with only password change, back and logout. Logout first blanks
 * the saved phone number and password, then posts to the quit URL and hands the reply body to
 * processedData. On status 200, processedData clears IS_LOGIN, resets the push alias, notifies
 * subscribers, removes the launcher badge, drops the cookie store and closes the screen.
 */
package com.peldavan.steel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.domain.EventBusBean;
import com.peldavan.steel.domain.Login;
import com.peldavan.steel.handle.MyCookieStore;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import java.util.Set;

import sample.zhy.com.shortcutbadger.ShortcutBadger;

/**
 * 我的设置页面
 */

public class MySuperSettingBaseActivity extends Activity implements View.OnClickListener{
    private static final String TAG ="MySuperSettingActivity" ;

    private RelativeLayout update_pwd;//修改密码

    private Button quit;//退出按钮
    private ImageView backtosetting;//返回设置页面按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_mysettingbase);


        update_pwd= (RelativeLayout) findViewById(R.id.update_pwd);
        quit= (Button) findViewById(R.id.quit);
        backtosetting= (ImageView) findViewById(R.id.backtosetting);


        update_pwd.setOnClickListener(this);//点击修改密码
        backtosetting.setOnClickListener(this);//点击返回按钮
        quit.setOnClickListener(this);//点击退出按钮



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backtosetting:
                finish();
                break;
            // As on the full settings screen, the password screen opens and this one finishes.
            case R.id.update_pwd:
                Intent intent3=new Intent(this, FindPasswordActivity.class);
                startActivity(intent3);
                finish();
                break;
            case R.id.quit:
                Log.d(TAG,"退出按钮被点击了。。。");
                quit();
                break;
        }
    }

    private void quit() {
        // Credentials are blanked before the request is sent, so even a failed or refused logout
        // leaves them empty, unlike MySuperSettingActivity, which waits for a successful reply.
        PrefUtils.putString(myApplication.appliction, "telphonenum","");
        PrefUtils.putString(myApplication.appliction, "passwordd","");
        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_QUIT, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG,"Ssss1");
                Log.d(TAG,"请求数据成功。。。。");
                String result = responseInfo.result;
                processedData(result);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.d(TAG,"请求数据失败。。。。");
                e.printStackTrace();
                Toast.makeText(MySuperSettingBaseActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void processedData(String result) {


        Gson gson = new Gson();
        // Parsing and every follow-up step share one try block, so any exception, including one
        // from a malformed body, shows the failure toast. A non-200 status shows nothing, and the
        // screen stays open.
        try {
            Login login = gson.fromJson(result, Login.class);
            if (login != null && login.getStatus() == 200) {
                // Written before the EventBusBean is posted so that subscribers such as
                // MainActivity read the logged-out state and hide their indicators.
                PrefUtils.putBoolean(myApplication.appliction,STEConstants.IS_LOGIN,false);
                Log.d(TAG, "退出登入成功111");
                // Only logs success; a nonzero response code is not reported.
                JPushInterface.setAlias(MySuperSettingBaseActivity.this, STEConstants.QUIT_ALIAS, new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        if(responseCode==0){
                            Log.d(TAG,"设置别名成功了,退出alias=="+alias);
                        }
                    }
                });
                // On this path MainActivity's handler only reads IS_LOGIN, so posting before the
                // badge and cookie store are cleared does not change what it shows.
                EventBus.getDefault().post(new EventBusBean());

                ShortcutBadger.removeCount(myApplication.appliction);
                MyCookieStore.cookieStore = null;

                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(MySuperSettingBaseActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
        }

    }
}
