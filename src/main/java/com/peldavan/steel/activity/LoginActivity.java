/*
 * Login screen: the user enters a phone number and password, and the login button is enabled only
 * while both are non-empty. Login starts from the button or from the Done action on the password
 * field, and userLogin validates the input, limits repeated attempts and posts the credentials to
 * STEConstants.URL_LOGIN. On status 200 it sets the JPush alias to the returned user id, stores
 * login state and credentials in preferences, flags myApplication.isFromLogin and replaces itself
 * with MainActivity. The forgot-password link opens PasswordLossActivity.
 */
package com.peldavan.steel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.peldavan.steel.utils.NetWorkUtils;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.UIHelper;
import com.peldavan.steel.utils.STEConstants;

import java.util.Set;

//登陆界面，完成网络请求
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText login_phoneNum;

    private EditText login_pwd;

    private ImageView login_back;
    private Button login;
    private TextView login_findpwd;
    /**
     * Counts login requests that passed validation since the last reset; it is never lowered on
     * success or failure, only reset to zero by the delayed task in userLogin.
     */
    private int clickNum;
    private InputMethodManager inputmanger;
    String TAG=this.getClass().getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        login = (Button) findViewById(R.id.login);
        login.setOnClickListener(this);
        login.setTextColor(getResources().getColor(R.color.white));
        login_back= (ImageView) findViewById(R.id.login_back);
        login_back.setOnClickListener(this);
        login_phoneNum= (EditText) findViewById(R.id.login_phoneNum);
        login_pwd= (EditText) findViewById(R.id.login_pwd);
        MyTextWather wather=new MyTextWather();
        login_phoneNum.addTextChangedListener(wather);
        login_pwd.addTextChangedListener(wather);

        inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        login_pwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the Done action triggers login; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    inputmanger.hideSoftInputFromWindow(login_pwd.getWindowToken(),0);
                    userLogin();
                    result = true;
                }
                return result;
            }
        });

        login_findpwd= (TextView) findViewById(R.id.login_findpwd);
        login_findpwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            //登录功能
            case R.id.login:
                userLogin();
                break;
            case R.id.login_findpwd:
                //密码错了，或者忘记密码了，t跳转到重置密码的界面
                Intent intent2 = new Intent(this, PasswordLossActivity.class);
                startActivity(intent2);
                break;

        }
    }


    public void userLogin() {
        // This local instance shadows the field of the same name.
        final InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(login.getWindowToken(),0);
        if (!NetWorkUtils.isConnected(this)){
            Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = login_phoneNum.getText().toString().trim();
        String pwd=login_pwd.getText().toString().trim();
        // Checks only the length: a 10-character entry is rejected, while any 11 characters pass.
        // In both rejection branches the password is cleared but the phone number is kept.
        if (phone.length()!=11){
            Toast.makeText(this,"请输入正确格式的手机号码",Toast.LENGTH_SHORT).show();
            login_pwd.setText("");
        }
        else if (pwd.length()<6){
            Toast.makeText(this,"密码格式不正确",Toast.LENGTH_SHORT).show();
            login_pwd.setText("");
        }
        else if(!NetWorkUtils.isConnected(this)){
            Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
        }
        else {
            // Attempts 1 to 5 send a request; the sixth makes clickNum 6, shows the warning and
            // schedules a reset. Each further blocked attempt schedules another reset.
            clickNum++;
            if (clickNum>5){
                Toast.makeText(this,"点击过于频繁，稍后重试",Toast.LENGTH_SHORT).show();
                // Posting through the button view runs the reset on the main thread after 30000
                // ms, the same thread that increments clickNum.
                login.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickNum = 0;
                    }
                }, 30000);
                return;
            }
            // The loading dialog is hidden in onFailure and after the try/catch in onSuccess, so
            // it closes whatever the response contains.
            UIHelper.showDialogForLoading(this, "", false);
            RequestParams params = new RequestParams();
            params.addBodyParameter("telphonenum",phone);
            params.addBodyParameter("passwordd",pwd);
            myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_LOGIN, params, new MyRequestCallBack<String>(myApplication.hu) {
                @Override
                public void onFailure(HttpException e, String s) {
                    e.printStackTrace();
                    Log.e(TAG,"");
                    login_pwd.setText("");
                    UIHelper.hideDialogForLoading();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i(TAG,"LoginActivity里面的info.result==="+responseInfo.result);
                    Gson gson = new Gson();
                    try{
                        Login login=gson.fromJson(responseInfo.result, Login.class);
                        if (login!=null){
                            if(login.getStatus()==200){
                                Log.d(TAG,"LoginActivity里面的login.getUserid()=="+login.getUserid());
                                // Binds this device to the user id as its JPush alias; the
                                // callback only logs success (code 0) and ignores failures.
                                JPushInterface.setAlias(LoginActivity.this, login.getUserid(), new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                                        if (responseCode==0){
                                            Log.d(TAG,"设置别名成功了,alias=="+alias);
                                        }
                                    }
                                });
                                Log.d(TAG,"");
                                // All preferences are written before MainActivity is started,
                                // using the trimmed phone and password captured when the request
                                // was sent.
                                PrefUtils.putBoolean(myApplication.appliction, STEConstants.IS_LOGIN, true);
                                PrefUtils.putBoolean(myApplication.appliction, "isUserChanged", true);
                                PrefUtils.putString(myApplication.appliction, "telphonenum", phone);
                                PrefUtils.putString(myApplication.appliction, "passwordd", pwd);
                                Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                                // Set before startActivity so the flag is already true when
                                // MainActivity starts.
                                myApplication.isFromLogin = true;
                                LoginActivity.this.startActivity(intent);
                                LoginActivity.this.finish();
                            }else {
                                Toast.makeText(LoginActivity.this,login.msg,Toast.LENGTH_SHORT).show();
                                login_pwd.setText("");
                            }
                        }else {
                            Toast.makeText(LoginActivity.this,"登录失败",Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this,"登录失败",Toast.LENGTH_SHORT).show();
                    }
                    UIHelper.hideDialogForLoading();

                }
            });
        }
    }
    //密码一位，动态监听输入位数
    private class MyTextWather implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read because this one watcher is attached to each; clearing either
            // disables the button.
            if (login_phoneNum.getText().length()>0&&login_pwd.getText().length()>0){
                login.setEnabled(true);
                login.setClickable(true);
            }else {
                login.setEnabled(false);
                login.setClickable(false);
            }
        }
    }
}
