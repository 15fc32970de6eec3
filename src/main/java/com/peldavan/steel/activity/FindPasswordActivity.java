/*
 * Change-password screen: the user types the old and new password, and the confirm button is
 * enabled only while both fields are non-empty. Clicking it posts the trimmed values to
 * STEConstants.URL_FINDPWD through the shared myApplication.hu client. The response is parsed with
 * Gson into Password; status 200 closes the screen, while any other status or an unparsable body
 * leaves the user here with both fields cleared. The back icon simply finishes the activity.
 */
package com.peldavan.steel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.domain.Password;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.STEConstants;

public class FindPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText pwd_old;


    private EditText pwd_new;


    private ImageView pwd_back;
    private Button pwd_ok;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
        initData();
    }

    private void initData() {
        pwd_back= (ImageView) findViewById(R.id.pwd_back);
        pwd_back.setOnClickListener(this);
        pwd_old= (EditText) findViewById(R.id.pwd_old);
        pwd_new= (EditText) findViewById(R.id.pwd_new);
        // One watcher instance serves both fields, so it re-evaluates both on every edit.
        MyTextWather wather=new MyTextWather();
        pwd_new.addTextChangedListener(wather);
        pwd_old.addTextChangedListener(wather);
        pwd_ok= (Button) findViewById(R.id.pwd_ok);
        pwd_ok.setTextColor(getResources().getColor(R.color.white));

        pwd_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(pwd_ok.getWindowToken(),0);
                RequestParams params = new RequestParams();
                params.addBodyParameter("oldpassword",pwd_old.getText().toString().trim());
                params.addBodyParameter("Password",pwd_new.getText().toString().trim());
                // The confirmation parameter is filled from the same new-password field, so the
                // server always receives matching values.
                params.addBodyParameter("confirmPassword",pwd_new.getText().toString().trim());
                myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_FINDPWD, params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.i(FindPasswordActivity.class.getName(),"");
                        Toast.makeText(FindPasswordActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();
                        Password pwd =null;
                        try {
                            // A parse exception is only printed, leaving pwd null so the branch
                            // below treats it like an empty response.
                            pwd = gson.fromJson(responseInfo.result,Password.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (pwd ==null){
                            Toast.makeText(FindPasswordActivity.this,"",Toast.LENGTH_SHORT).show();
                            pwd_new.setText("");
                            pwd_old.setText("");
                            }
                        else {
                            System.out.println(""+gson.toJson(pwd));
                            // Only status 200 counts as success; on that path the activity closes
                            // without clearing the fields.
                            if (pwd.getStatus()==200){
                                Toast.makeText(FindPasswordActivity.this,"修改密码成功",Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            else {
                                // Any other status shows the server-supplied message and clears
                                // both fields so the user must type them again.
                                Toast.makeText(FindPasswordActivity.this,pwd.getMsg(),Toast.LENGTH_SHORT).show();
                                pwd_new.setText("");
                                pwd_old.setText("");
                            }
                        }


                    }
                });
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pwd_back:
                finish();
                break;

        }
    }
    private class MyTextWather implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads both fields instead of s because s is only the field that changed; for example
            // clearing the old password disables the button even while the new one has text.
            if (pwd_old.getText().length()>0&&pwd_new.getText().length()>0){
                pwd_ok.setEnabled(true);
                pwd_ok.setClickable(true);
            }else {
                pwd_ok.setEnabled(false);
                pwd_ok.setClickable(false);
            }

        }

    }
}
