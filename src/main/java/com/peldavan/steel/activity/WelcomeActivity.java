/*
 * Shows the splash image, tries an automatic login with credentials kept in preferences, then
 * opens MainActivity no sooner than about 1.5 seconds after start. A timer counts elapsed time
 * into waitTime while the login runs. Every path ends in gotoMain, whether there are no saved
 * credentials, the request fails, the login is rejected or the reply cannot be parsed. gotoMain
 * stops the timer and posts the switch to the handler with whatever delay remains. A successful
 * login marks the user as logged in and registers the user id as the push alias.
 */
package com.peldavan.steel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.domain.Login;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.network.MyRequestCallBack;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述:欢迎界面
 */
public class WelcomeActivity extends AppCompatActivity
{
    private String TAG = getClass().getName();

    //保存登录时输入的手机号和密码
    private String phone = "";
    private String pwd = "";

    //开屏等待时间
    private int waitTime = 0;
    private Timer timer;

    /**
     * The handler is created as a field while the activity is built on the main thread, so the
     * message and the startActivity it triggers run there; the message contents are ignored.
     */
    private final Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg)
        {
            // 切换界面功能实现，结束之前的界面，跳转到主界面
            Intent intent = new Intent(WelcomeActivity.this,
                    MainActivity.class);// 切换界面
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ImageView iv_welcome = (ImageView) findViewById(R.id.iv_welcome);
        iv_welcome.setImageResource(R.drawable.welcome);

        //等待时间计时器
        timer = new Timer();
        // Ticks every 100 ms starting at once, so waitTime counts a tick at time zero and runs up
        // to 100 ms ahead of real elapsed time; the ticks run on the timer's own thread.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                waitTime = waitTime + 100;
            }
        },0,100);

        //先查看是否登录过，登录过的话就直接登录，用保存的账号密码
        phone = PrefUtils.getString(myApplication.appliction,"telphonenum","");
        pwd = PrefUtils.getString(myApplication.appliction,"passwordd","");
        // Both the phone and the password must be stored; if either one is empty, no request is
        // made.
        if("".equals(phone)||"".equals(pwd))
        {
            //以前从未登录过，直接进入主界面就好
            gotoMain();
        }
        else
        {
            //登录过的话，用保存的账号密码进行自动登录，并且把登录标识变成已登录
            RequestParams params = new RequestParams();
            params.addBodyParameter("telphonenum",phone);
            params.addBodyParameter("passwordd",pwd);
            myApplication
                    .hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_LOGIN, params,
                    new MyRequestCallBack<String>(myApplication.hu)
                    {

                        @Override
                        public void onFailure(HttpException e, String msg)
                        {
                            //自动登录有错，说明以前的账号密码已经不行了，要清空之前的账号密码
                            PrefUtils.putString(myApplication.appliction,"telphonenum","");
                            PrefUtils.putString(myApplication.appliction,"passwordd","");
                            // Clearing the stored pair as well as the flag means the next start
                            // skips the login request.
                            PrefUtils.putBoolean(myApplication.appliction,STEConstants.IS_LOGIN,false);
                            //进入软件
                            gotoMain();
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> info)
                        {

                            Gson gson = new Gson();
                            Login login;

                            try {
                                login = gson.fromJson(info.result,
                                                Login.class);
                                Log.d(TAG,"WelcomeActivity里面的info.result="+info.result);
                                if(login != null)
                                {
                                    // Only status 200 counts as success; any other status, or a
                                    // null parse result, leaves the stored values and the login
                                    // flag as they were.
                                    if(login.getStatus() == 200)
                                    {
                                        // The alias is set without waiting for its callback, which
                                        // only logs when the response code is 0.
                                        JPushInterface.setAlias(WelcomeActivity.this, login.getUserid(), new TagAliasCallback() {
                                            @Override
                                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                                if(responseCode==0){
                                                	Log.d(TAG, "设置别名成功了,alias=="+alias);
                                                }
                                            }
                                        });
                                        //自动登录成功，就要把登录 标识改成已登录，并且保存好账号密码，方便下次登录
                                        PrefUtils.putBoolean(myApplication.appliction,STEConstants.IS_LOGIN,true);
                                        PrefUtils.putString(myApplication.appliction,"telphonenum",phone);
                                        PrefUtils.putString(myApplication.appliction,"passwordd",pwd);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finally
                            {
                                // Runs even when parsing throws, so the splash still leads on to
                                // the main screen.
                                gotoMain();
                            }
                        }

                    });
        }

    }

    private void gotoMain()
    {
        timer.cancel();

        // Keeps the splash up for at least 1500 ms by the tick count. With waitTime at 600 the
        // message is delayed 900 ms; at 1500 or more it is sent at once.
        if(waitTime >= 1500)
        {
            mhandler.sendEmptyMessage(0);
        }
        else
        {
            mhandler.sendEmptyMessageDelayed(0,1500-waitTime);
        }
    }
}
