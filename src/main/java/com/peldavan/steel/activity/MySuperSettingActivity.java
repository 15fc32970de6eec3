/*
 * Shows the account settings screen, where rows open web pages in ZoneActivity or the password
 * screen and a button logs the user out. Each time the screen becomes visible, onStart fires two
 * POST requests and fills in the default bank account and a shortened default delivery address
 * from their answers. Logout waits for the server's reply. On status 200 it clears local login
 * state, resets the push alias, removes the launcher badge, drops the cookie store and posts an
 * EventBusBean so subscribers such as MainActivity refresh, then this screen closes.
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
import android.widget.TextView;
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
import com.peldavan.steel.domain.PayAccount;
import com.peldavan.steel.domain.TransfferAddress;
import com.peldavan.steel.handle.MyCookieStore;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.network.MyRequestCallBack;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Set;

import sample.zhy.com.shortcutbadger.ShortcutBadger;

/**
 * 我的设置页面
 */

public class MySuperSettingActivity extends Activity implements View.OnClickListener{
    private static final String TAG ="MySuperSettingActivity" ;
    private RelativeLayout gotocard;//银行卡
    private RelativeLayout address;//收货地址
    private RelativeLayout update_pwd;//修改密码
    private RelativeLayout update_phone;//修改手机
    private Button quit;//退出按钮
    private ImageView backtosetting;//返回设置页面按钮
    /**
     * Filled asynchronously in onStart; if no entry is marked default, they keep whatever the
     * layout shows.
     */
    private TextView tv_bank_number,tv_address_transffer; //账户银行,收货地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_mysetting);
        gotocard= (RelativeLayout) findViewById(R.id.gotocard);
        address= (RelativeLayout) findViewById(R.id.address);
        update_pwd= (RelativeLayout) findViewById(R.id.update_pwd);
        update_phone= (RelativeLayout) findViewById(R.id.update_phone);
        quit= (Button) findViewById(R.id.quit);
        backtosetting= (ImageView) findViewById(R.id.backtosetting);

        gotocard.setOnClickListener(this);//点击银行卡
        address.setOnClickListener(this);//点击收货地址
        update_pwd.setOnClickListener(this);//点击修改密码
        update_phone.setOnClickListener(this);//点击修改手机
        backtosetting.setOnClickListener(this);//点击返回按钮
        quit.setOnClickListener(this);//点击退出按钮
        tv_bank_number= (TextView) findViewById(R.id.tv_bank_number);
        tv_address_transffer= (TextView) findViewById(R.id.tv_address_transffer);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs in onStart rather than onCreate, so coming back from ZoneActivity after editing a
        // card or address reloads both values.
        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_PAYACOUNT, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG,"MySuperSettingActivity.responseInfo received");
                Gson gson=new Gson();
                PayAccount payAccount=null;
                // A malformed body leaves payAccount null and the screen unchanged; only a status
                // of 200 is used.
                try{
                    payAccount = gson.fromJson(responseInfo.result, PayAccount.class);
                }catch(JsonSyntaxException e){
                    e.printStackTrace();
                }
                if(payAccount!=null&&payAccount.getStatus()==200){
                    List<PayAccount.Msg> msgList=payAccount.getMsgList();
                    // The first entry whose isDefault is the string "1" wins and the loop returns.
                    // equals is called on the literal, so a null flag just fails the test.
                    for (int i=0;i<msgList.size();i++) {
                        if ("1".equals(msgList.get(i).getIsDefault())) {
                            tv_bank_number.setText(msgList.get(i).getDepBankAcc());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
            }
        });

        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_TARNSFORMADDRESS, new MyRequestCallBack<String>(myApplication.hu) {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG,"MySuperSettingActivity.responseInfo002=="+responseInfo.result);
                Gson gson=new Gson();
                TransfferAddress transfferAddress=null;
                try{
                    transfferAddress = gson.fromJson(responseInfo.result, TransfferAddress.class);
                }catch(JsonSyntaxException e){
                    e.printStackTrace();
                }
                if(transfferAddress!=null&&transfferAddress.getStatus()==200){
                    List<TransfferAddress.Msgs> msg=transfferAddress.getMsg();
                    for (int i=0;i<msg.size();i++) {
                        if ("1".equals(msg.get(i).getIsDefault())) {
                            String province=msg.get(i).getProvince();
                            String city=msg.get(i).getCity();
                            String area=msg.get(i).getArea();
                            // Province and city are joined with a space unless they are equal, in
                            // which case one copy is kept. Example: province "P", city "C", area
                            // "A" and linkAddr "L" give "P C A L", while province and city both
                            // "P" give "P A L".
                            if(province!=null&&province.equals(city)){
                                city=province;
                            }else{
                                city=province+" "+city;
                            }
                            String linkAddress=msg.get(i).getLinkAddr();
                            String totalAddress=city+" "+area+" "+linkAddress;
                            // Only the first 15 characters are shown; a 20-character address keeps
                            // characters 0 to 14.
                            if(totalAddress!=null&&totalAddress.length()>15){
                                totalAddress=totalAddress.substring(0,15);
                            }
                            tv_address_transffer.setText(totalAddress);
                            return;
                        }

                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backtosetting:
                finish();
                break;
            // The card, address and phone rows all open ZoneActivity and pass the page to load in
            // the "WebViewURL" extra; only the target constant differs.
            case R.id.gotocard:
               Intent intent=new Intent(this, ZoneActivity.class);
                intent.putExtra("WebViewURL",STEConstants.URL_APPACARD);
                startActivity(intent);
                break;
            case R.id.address:   //点击地址按钮
                Intent intent2=new Intent(this, ZoneActivity.class);
                intent2.putExtra("WebViewURL",STEConstants.URL_APPADDRESS);
                startActivity(intent2);
                break;
            // Opening the password screen also finishes this one, so it is no longer on the back
            // stack.
            case R.id.update_pwd:
                Intent intent3=new Intent(this, FindPasswordActivity.class);
                startActivity(intent3);
                finish();
                break;
            case R.id.update_phone:
                Intent intent4=new Intent(this, ZoneActivity.class);
                intent4.putExtra("WebViewURL",STEConstants.URL_APPUPDATEPHONE);
                startActivity(intent4);
                break;
            case R.id.quit:
                quit();

                break;
        }
    }

    private void quit() {
        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_QUIT, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The saved phone number and password are blanked on any successful HTTP reply,
                // before the status is checked, so they are gone even when the server refuses the
                // logout.
                PrefUtils.putString(myApplication.appliction, "telphonenum","");
                PrefUtils.putString(myApplication.appliction, "passwordd","");

                String result = responseInfo.result;
                Gson gson = new Gson();
                Login login = null;
                try {
                    // A body that is not valid JSON shows the failure toast. A parsed reply with
                    // another status does nothing visible, and the screen stays open.
                    login = gson.fromJson(result, Login.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(MySuperSettingActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
                if (login != null && login.getStatus() == 200) {
                    // IS_LOGIN is cleared before the event below is posted, so MainActivity's
                    // onEventMainThread takes its logged-out path and hides the cart and message
                    // indicators.
                    PrefUtils.putBoolean(myApplication.appliction,STEConstants.IS_LOGIN,false);
                    Log.d(TAG, "退出登入成功");
                    // The alias is switched to QUIT_ALIAS; the callback only logs the result, and
                    // a nonzero code is ignored.
                    JPushInterface.setAlias(MySuperSettingActivity.this, STEConstants.QUIT_ALIAS, new TagAliasCallback() {
                        @Override
                        public void gotResult(int responseCode, String alias, Set<String> tags) {
                            if(responseCode==0){
                                Log.d(TAG,"设置别名成功了,退出alias=="+alias);
                            }
                        }
                    });
                    ShortcutBadger.removeCount(myApplication.appliction);
                    // Drops the session cookie store held in a static field.
                    MyCookieStore.cookieStore = null;

                    EventBus.getDefault().post(new EventBusBean());

                    finish();


                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                Toast.makeText(MySuperSettingActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
