/*
 * Hosts the app's four-tab bottom bar and swaps the matching fragment into fl_container, starting
 * on the home tab. Tab clicks, the onResume flags from myApplication and the back key all go
 * through switchFragment or changeEffect, which keep the highlighted tab in step with the fragment
 * on screen. On each resume the activity posts an EventBusBean that it also receives itself. While
 * the user is logged in, that event refreshes the cart count label, the new-message tip and the
 * launcher badge from the user-info request. Back needs two presses within two seconds to exit
 * unless the stored IS_STAYSUPERORORDER flag is set.
 */
package com.peldavan.steel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.domain.EventBusBean;
import com.peldavan.steel.domain.UserInformaiton;
import com.peldavan.steel.fragment.CartFragment;
import com.peldavan.steel.fragment.HomeFragment;
import com.peldavan.steel.fragment.NewOrderFragmetn;
import com.peldavan.steel.fragment.SettingFragment;
import com.peldavan.steel.fragmentManager.FragmentInstanceManager;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.network.MyRequestCallBack;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import sample.zhy.com.shortcutbadger.ShortcutBadger;

/**
 * 主页面：包含的fragment
 */

public class MainActivity extends FragmentActivity implements View.OnClickListener{
    private static final String TAG = "MainActivity";
    /**
     * Reloaded from preferences on every key press in onKeyDown, so the stored value, not this
     * field, decides how back is handled.
     */
    private boolean IS_STAYSUPERORORDER = false;//是否处于dingdanSuper界面
    private FragmentManager mFragmentManager;
    /**
     * Tab slots by index: 0 home, 1 order, 2 cart, 3 mine; changeEffect and every switchFragment
     * call use these indexes.
     */
    private final ImageView[] typeImages = new ImageView[4];
    private final TextView[] typeTexts = new TextView[4];
    private TextView tv_cart_count;
    private ImageView iv_tip_new;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy; the post in onResume reaches
        // onEventMainThread below only while registered.
        EventBus.getDefault().register(this);
        mFragmentManager = getSupportFragmentManager();
        findViewById(R.id.rb_fragment_home).setOnClickListener(this);
        findViewById(R.id.rb_fragment_order).setOnClickListener(this);
        findViewById(R.id.rb_fragment_cart).setOnClickListener(this);
        findViewById(R.id.rb_fragment_setting).setOnClickListener(this);

        typeImages[0] = (ImageView) findViewById(R.id.first_imageView);
        typeImages[1] = (ImageView) findViewById(R.id.order_imageView);
        typeImages[2] = (ImageView) findViewById(R.id.cart_imageView);
        typeImages[3] = (ImageView) findViewById(R.id.mine_imageView);

        typeTexts[0] = (TextView) findViewById(R.id.first_textView);
        typeTexts[1] = (TextView) findViewById(R.id.order_textView);
        typeTexts[2] = (TextView) findViewById(R.id.cart_textView);
        typeTexts[3] = (TextView) findViewById(R.id.mine_textView);

        tv_cart_count = (TextView) findViewById(R.id.tv_cart_count);
        iv_tip_new = (ImageView) findViewById(R.id.iv_tip_new);
        // The app opens on the home tab: slot 0 is highlighted and the home fragment is added to
        // fl_container.
        changeEffect(0);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_container, FragmentInstanceManager.getInstance().getFragment(HomeFragment.class));
        fragmentTransaction.commit();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls return it instead of the one that first
        // created this activity.
        setIntent(intent);
        Log.d(TAG, "MainAcitivy更新001" + intent.toString());
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Triggers onEventMainThread in this same activity, so the cart count and message
        // indicators refresh each time the screen comes back to the foreground.
        EventBus.getDefault().post(new EventBusBean());
        // Each flag is consumed once and then cleared. Both are checked in turn, so if both are
        // set the order tab (index 1) ends up shown because its switch runs last.
        if (myApplication.isFromLogin) {
            Log.d(TAG, "LoginActivity转到MainActivity又接收到消息了001");
            switchFragment(FragmentInstanceManager.getInstance().getFragment(SettingFragment.class), 3);
            Log.d(TAG, "LoginActivity转到MainActivity又接收到消息了002");
            myApplication.isFromLogin = false;
        }
        if (myApplication.isFromJPush) {
            Log.d(TAG, "JPUSH又接收到消息了002");
            switchFragment(FragmentInstanceManager.getInstance().getFragment(NewOrderFragmetn.class), 1);
            Log.d(TAG, "JPUSH又接收到消息了003");
            myApplication.isFromJPush=false;
        }

    }

    /**
     * 循环四个tab 选中的时候，图片与文字颜色都设置
     * @param index
     */
    private void changeEffect(int index) {
        // Highlights exactly the slot equal to index and dims the other three; an index outside
        // 0..3, such as -1, leaves all four dimmed.
        for (int i = 0; i < typeImages.length; i++) {
            if (i == index) {
                typeImages[i].setSelected(true);
                typeTexts[i].setTextColor(getResources().getColor(R.color.title_background));
            } else {
                typeImages[i].setSelected(false);
                typeTexts[i].setTextColor(getResources().getColor(R.color.text_bottom_color));
            }
        }
    }

    /**
     * 切换显示的fragment
     * @param fragment 要显示的fragment
     * @param effect   tab 效果
     */
    public void switchFragment(Fragment fragment, int effect) {
        // The highlight always changes, but the replace runs only when the fragment is not already
        // attached, so tapping the current tab just re-colours the bar and keeps the fragment as
        // it is.
        changeEffect(effect);
        if(!fragment.isAdded()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.fl_container, fragment);
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers EventBusBean posts here on the main thread, so the views can be touched
     * directly; posts come from onResume and from the logout screens.
     */
    public void onEventMainThread(EventBusBean bean) {
        // Login state comes from the stored IS_LOGIN flag; when logged out, both indicators are
        // hidden without a request and the launcher badge is left as it is.
        if (PrefUtils.getBoolean(MainActivity.this, STEConstants.IS_LOGIN, false)) {//已登录
            myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_USERINFO, new MyRequestCallBack<String>(myApplication.hu) {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    try {
                        UserInformaiton userInfo = gson.fromJson(responseInfo.result, UserInformaiton.class);
                        if (userInfo != null&&userInfo.getUsermsg()!=null) {
                            String cartnum = userInfo.getUsermsg().getCartnum();
                            int msgnum = userInfo.getUsermsg().getMsgnum();
                            // cartnum arrives as a string, so a non-numeric value makes parseInt
                            // throw and falls into the catch, which hides everything. Example:
                            // cartnum "3" with msgnum 0 shows the label "3", hides the tip and
                            // clears the badge.
                            if (cartnum != null && Integer.parseInt(cartnum) > 0) {
                                tv_cart_count.setVisibility(View.VISIBLE);
                                tv_cart_count.setText(cartnum);
                            } else {
                                tv_cart_count.setVisibility(View.GONE);
                            }
                            if (msgnum > 0) {
                                ShortcutBadger.applyCount(myApplication.appliction, msgnum);
                                iv_tip_new.setVisibility(View.VISIBLE);
                            } else {
                                ShortcutBadger.removeCount(myApplication.appliction);
                                iv_tip_new.setVisibility(View.GONE);
                            }
                        } else {
                            tv_cart_count.setVisibility(View.GONE);
                            iv_tip_new.setVisibility(View.GONE);
                            ShortcutBadger.removeCount(myApplication.appliction);
                        }
                    } catch (Exception e) {
                        // Any parse or view failure resets to the logged-out look: both indicators
                        // hidden and the badge cleared.
                        tv_cart_count.setVisibility(View.GONE);
                        iv_tip_new.setVisibility(View.GONE);
                        ShortcutBadger.removeCount(myApplication.appliction);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // A network failure is treated like an answer with no data.
                    tv_cart_count.setVisibility(View.GONE);
                    iv_tip_new.setVisibility(View.GONE);
                    ShortcutBadger.removeCount(myApplication.appliction);
                    e.printStackTrace();


                }
            });
        } else { //未登录
            tv_cart_count.setVisibility(View.GONE);
            iv_tip_new .setVisibility(View.GONE);

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isSupered = false;
        // Read on each key event so that changes made by other screens take effect without any
        // callback into this activity.
        IS_STAYSUPERORORDER=PrefUtils.getBoolean(myApplication.appliction,STEConstants.IS_STAYSUPERORORDER,false);
        Log.d(TAG,"IS_STAYSUPERORORDER1==="+IS_STAYSUPERORORDER);
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Log.d(TAG,"IS_STAYSUPERORORDER2==="+IS_STAYSUPERORORDER);
            // Two-step exit: the first back press sets isExit, shows the toast and posts a message
            // after 2000 ms that makes mHandler clear isExit. A second press before then finishes
            // and ends the process with System.exit(0).
            if(!isExit){
                Log.d(TAG,"IS_STAYSUPERORORDER3==="+IS_STAYSUPERORORDER);
                if (!IS_STAYSUPERORORDER) {
                    Log.d(TAG,"IS_STAYSUPERORORDER4==="+IS_STAYSUPERORORDER);
                    isExit=true;
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessageDelayed(0, 2000);
                }
            }else{
                Log.d(TAG,"IS_STAYSUPERORORDER5==="+IS_STAYSUPERORORDER);
                if (!IS_STAYSUPERORORDER) {
                    Log.d(TAG,"IS_STAYSUPERORORDER6==="+IS_STAYSUPERORORDER);
                    finish();
                    System.exit(0);
                }
            }
        }
        // Only while the flag is set does the key reach the default handling, and its result is
        // returned; otherwise every key, back included, returns false here.
        if (IS_STAYSUPERORORDER) {
            Log.d(TAG, "IS_STAYSUPERORORDER7===" + IS_STAYSUPERORORDER);
            if (super.onKeyDown(keyCode, event)) {
                isSupered = true;
            }
        }else{
            Log.d(TAG, "IS_STAYSUPERORORDER8===" + IS_STAYSUPERORORDER);
        }
        return isSupered;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_fragment_home:
                switchFragment(FragmentInstanceManager.getInstance().getFragment(HomeFragment.class), 0);
                break;
            case R.id.rb_fragment_order:
                switchFragment(FragmentInstanceManager.getInstance().getFragment(NewOrderFragmetn.class), 1);
                break;
            case R.id.rb_fragment_cart:
                // Unlike the other tabs, the cart tab always replaces with a new CartFragment,
                // even when the cart is already shown, so its content is rebuilt on every tap.
                changeEffect(2);
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.replace(R.id.fl_container, new CartFragment());
                transaction.commit();
                break;
            case R.id.rb_fragment_setting:
                switchFragment(FragmentInstanceManager.getInstance().getFragment(SettingFragment.class), 3);
                break;
            default:
                break;
        }
    }

    /**
     * Shared between onKeyDown and mHandler; true means a first back press happened within the
     * last two seconds.
     */
    boolean isExit=false;
    // 两秒后重置退出标记
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
}
