/*
 * A settings and account screen fragment that shows one of three panel sets depending on whether
 * the user is logged out, a basic member or a certified member. It decides which set to show by
 * reading a login flag from preferences and then posting a user-info request on every resume. It
 * also fetches a service hotline number once, when the view is built, and copies it into the
 * contact label of each panel. Most taps open ZoneActivity with a "WebViewURL" extra taken from
 * STEConstants, and logout runs through quit(), which clears stored credentials and local state.
 */
package com.peldavan.steel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.MySuperSettingActivity;
import com.peldavan.steel.activity.MySuperSettingBaseActivity;
import com.peldavan.steel.activity.ZoneActivity;
import com.peldavan.steel.domain.EventBusBean;
import com.peldavan.steel.domain.Login;
import com.peldavan.steel.domain.ServiceNum;
import com.peldavan.steel.domain.UserInformaiton;
import com.peldavan.steel.handle.MyCookieStore;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.network.MyRequestCallBack;
import com.peldavan.steel.utils.NetWorkUtils;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Set;

import sample.zhy.com.shortcutbadger.ShortcutBadger;

public class SettingFragment extends Basefragment {

    /**
     * Log tag built from the runtime class name, so a subclass would log under its own name.
     */
    private String TAG = getClass().getName();
    /**
     * Host activity captured in createView; used as the Context for intents, toasts, preferences
     * and image loading, so it must be set before any callback or click runs.
     */
    private FragmentActivity mActivity;
    private TextView tv_new_unread;
    private TextView tv_enterprise_name;
    private TextView tv_enterprise_renzheng;
    //代表不同的角色
    private LinearLayout common_geust;

    /**
     * Panel shown for certified members, with GroupID 2, 3, 6, 8 or 14; initData shows it together
     * with common_common.
     */
    private LinearLayout super_geust;

    /**
     * Panel shown when nobody is logged in, when the network is down, or when the user-info
     * response has no usable user.
     */
    private LinearLayout pre_login;

    /**
     * Panel shared by both logged-in roles; initData sets it visible whenever common_geust or
     * super_geust is shown.
     */
    private LinearLayout common_common;
    private TextView company_confirm;
    private Button qiyerenzhenbase;
    private CircleImageView baselogo;
    private CircleImageView company_tupian;


    //普通用户的信息中心
    private RelativeLayout infocenter;
    private RelativeLayout myorder;
    private RelativeLayout aftersellmanager;
    private RelativeLayout complain;
    private RelativeLayout aboutme;
    private RelativeLayout reback;

    //超级管理员的信息中心
    private RelativeLayout mycompain;
    private RelativeLayout yijianfankui;
    private RelativeLayout guanyuwomen;
    private RelativeLayout guanyuwomen_notlogin;
    private RelativeLayout qiehuanjuese;
    private RelativeLayout change_information;
    private RelativeLayout reg_enterprise;
    private RelativeLayout authentication_management;
    private RelativeLayout join_enterprises;
    private RelativeLayout bank_account;
    private RelativeLayout setting2;
    private ImageView setting;
    private TextView tv_contact_num_before;
    private TextView tv_contact_num_common;
    private TextView tv_contact_num_certification;
    private Button click_to_login;
    private Button click_to_register;
    private boolean isFirst;
    /**
     * Last user record received from the server. initData compares each new record with it to set
     * the "isUserChanged" preference, and it stays null until the first successful user-info
     * response.
     */
    private UserInformaiton.UsermsgBean currentUser;



    /**
     * Looks up every view the fragment touches and registers this fragment as the click listener
     * for the tappable rows and buttons. It also fires the one-time hotline request, whose
     * callback writes into the three contact TextViews, so those lookups have to finish before the
     * request's callback can run.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        isFirst = true;
        View view = inflater.inflate(R.layout.fragment_setting, null);
        tv_new_unread = (TextView) view.findViewById(R.id.tv_new_unread);
        pre_login = (LinearLayout) view.findViewById(R.id.pre_login);
        guanyuwomen_notlogin = (RelativeLayout) view.findViewById(R.id.guanyuwomen_notlogin);
        guanyuwomen_notlogin.setOnClickListener(this);
        company_confirm = (TextView) view.findViewById(R.id.company_confirm);
        company_tupian = (CircleImageView) view.findViewById(R.id.company_tupian);
        view.findViewById(R.id.rl_enterprise_info).setOnClickListener(this);
        tv_enterprise_name = (TextView) view.findViewById(R.id.tv_enterprise_name);
        tv_enterprise_renzheng = (TextView) view.findViewById(R.id.tv_enterprise_renzheng);
        common_geust = (LinearLayout) view.findViewById(R.id.common_geust);
        super_geust = (LinearLayout) view.findViewById(R.id.super_geust);
        common_common = (LinearLayout) view.findViewById(R.id.common_common);
        //普通游客关于我们
        complain = (RelativeLayout) view.findViewById(R.id.complain);
        aboutme = (RelativeLayout) view.findViewById(R.id.aboutme);
        reback = (RelativeLayout) view.findViewById(R.id.reback);
        complain.setOnClickListener(this);
        aboutme.setOnClickListener(this);
        reback.setOnClickListener(this);
        //信息中心
        infocenter = (RelativeLayout) view.findViewById(R.id.infocenter);
        myorder = (RelativeLayout) view.findViewById(R.id.myorder);
        aftersellmanager = (RelativeLayout) view.findViewById(R.id.aftersellmanager);
        //超级管理员设置
        mycompain = (RelativeLayout) view.findViewById(R.id.mycompain);
        yijianfankui = (RelativeLayout) view.findViewById(R.id.yijianfankui);
        guanyuwomen = (RelativeLayout) view.findViewById(R.id.guanyuwomen);
        qiehuanjuese = (RelativeLayout) view.findViewById(R.id.qiehuanjuese);
        change_information = (RelativeLayout) view.findViewById(R.id.change_information);
        reg_enterprise = (RelativeLayout) view.findViewById(R.id.reg_enterprise);
        authentication_management = (RelativeLayout) view.findViewById(R.id.authentication_management);
        join_enterprises = (RelativeLayout) view.findViewById(R.id.join_enterprises);
        bank_account = (RelativeLayout) view.findViewById(R.id.bank_account);
        setting2 = (RelativeLayout) view.findViewById(R.id.setting2);
        setting = (ImageView) view.findViewById(R.id.setting);
        //认证会员设置
        baselogo = (CircleImageView) view.findViewById(R.id.baselogo);
        qiyerenzhenbase = (Button) view.findViewById(R.id.qiyerenzhenbase);
        qiyerenzhenbase.setOnClickListener(this);
        baselogo.setOnClickListener(this);
        //设置监听器
        infocenter.setOnClickListener(this);
        myorder.setOnClickListener(this);
        aftersellmanager.setOnClickListener(this);
        mycompain.setOnClickListener(this);
        yijianfankui.setOnClickListener(this);
        guanyuwomen.setOnClickListener(this);
        qiehuanjuese.setOnClickListener(this);
        change_information.setOnClickListener(this);
        reg_enterprise.setOnClickListener(this);
        authentication_management.setOnClickListener(this);
        join_enterprises.setOnClickListener(this);
        bank_account.setOnClickListener(this);

        setting2.setOnClickListener(this);
        setting.setOnClickListener(this);
        click_to_login = (Button) view.findViewById(R.id.click_to_login);
        click_to_login.setOnClickListener(this);
        click_to_register = (Button) view.findViewById(R.id.click_to_register);
        click_to_register.setOnClickListener(this);
        Log.d(TAG, "createview......");
        tv_contact_num_before = (TextView) view.findViewById(R.id.tv_contact_num_before);
        tv_contact_num_common = (TextView) view.findViewById(R.id.tv_contact_num_common);
        tv_contact_num_certification = (TextView) view.findViewById(R.id.tv_contact_num_certification);
        // Runs only when the view is created, not on each resume, so the hotline text is fetched
        // once per view.
        getContactUsNumber();
        return view;
    }

    /**
     * onStart runs before onResume, so any panel state set here is overridden by initData once its
     * request answers.
     */
    @Override
    public void onStart() {
        super.onStart();
        // When offline it shows only the logged-out panel and stops. onResume still calls initData
        // afterwards, and that request may then fail and leave this state in place.
        if (!NetWorkUtils.isConnected(mActivity)) {
            pre_login.setVisibility(View.VISIBLE);
            Toast.makeText(mActivity, "网络不通", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the last user-info response showed a different user, all four panels are hidden.
        // This keeps the previous user's panel off screen until initData's new response decides
        // which one to show.
        if (PrefUtils.getBoolean(mActivity, "isUserChanged", false)) {
            common_geust.setVisibility(View.GONE);
            pre_login.setVisibility(View.GONE);
            super_geust.setVisibility(View.GONE);
            common_common.setVisibility(View.GONE);
        }
    }

    /**
     * initData is called before super.onResume, so the user-info request goes out on every return
     * to this screen, including after returning from login or settings.
     */
    @Override
    public void onResume() {
        initData();
        super.onResume();
    }

    /**
     * Sets the panels from the server's view of the current user. A false login flag shortcuts to
     * the logged-out panel with no request. Otherwise the UI is updated only inside the async
     * callback.
     */
    public void initData() {
        Boolean IS_LOGIN = PrefUtils.getBoolean(myApplication.appliction, STEConstants.IS_LOGIN, false);
        if (!IS_LOGIN) {
            common_geust.setVisibility(View.GONE);
            pre_login.setVisibility(View.VISIBLE);
            super_geust.setVisibility(View.GONE);
            common_common.setVisibility(View.GONE);
            Log.d(TAG, "没登录了哦！");
            return;
        }
        // Posted through the shared application HTTP client with no parameters, so the server has
        // to identify the user from the session. MyRequestCallBack receives that same client.
        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_USERINFO, new MyRequestCallBack<String>(myApplication.hu) {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                UserInformaiton info = null;
                try {
                    // A parse failure is only logged and leaves info null, which sends the flow to
                    // the "expired" branch below.
                    info = gson.fromJson(responseInfo.result, UserInformaiton.class);
                    Log.d(TAG, "UserInformaiton,result=" + responseInfo.result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (info != null && info.getUsermsg() != null) {
                    UserInformaiton.UsermsgBean usermsg = info.getUsermsg();
                    String GroupID = usermsg.getGroupID();
                    String ComLogo = usermsg.getComLogo();
                    String ComNm = usermsg.getComNm();
                    String comMk = usermsg.getComMk();
                    String status = usermsg.getApplStatus();
                    int msgnum = usermsg.getMsgnum();
                    //比较实体类是否一致，判断用户是否切换
                    if (usermsg.equals(currentUser)) {
                        PrefUtils.putBoolean(mActivity, "isUserChanged", false);
                    } else {
                        PrefUtils.putBoolean(mActivity, "isUserChanged", true);
                        currentUser = usermsg;
                    }
                    Log.d(TAG, "GroupID====222" + GroupID);
                    // GroupID is compared as a string. "1" is the basic member, who sees the
                    // common guest panel and the enterprise name.
                    if ("1".equals(GroupID)) {
                        common_geust.setVisibility(View.VISIBLE);
                        common_common.setVisibility(View.VISIBLE);
                        pre_login.setVisibility(View.GONE);
                        super_geust.setVisibility(View.GONE);
                        tv_enterprise_name.setText(ComNm);
                        // ApplStatus "1" turns the registration button into a non-clickable
                        // pending label. Any other status, including null, restores the clickable
                        // "register enterprise" button in white.
                        if ("1".equals(status)) {
                            qiyerenzhenbase.setText("审核中...");
                            qiyerenzhenbase.setTextColor(mMainActivity.getResources().getColor(R.color.fragments_color));
                            qiyerenzhenbase.setClickable(false);
                        } else {
                            qiyerenzhenbase.setText("注册企业");
                            qiyerenzhenbase.setTextColor(mMainActivity.getResources().getColor(R.color.white));
                            qiyerenzhenbase.setClickable(true);
                        }

                        Log.d(TAG, "基础会员登录了哦！");

                    } else if ("14".equals(GroupID) || "2".equals(GroupID) || "3".equals(GroupID) || "6".equals(GroupID) || "8".equals(GroupID)) {
                        common_geust.setVisibility(View.GONE);
                        pre_login.setVisibility(View.GONE);
                        super_geust.setVisibility(View.VISIBLE);
                        common_common.setVisibility(View.VISIBLE);
                        tv_enterprise_renzheng.setText(comMk);
                        // The launcher badge gets the exact count while the label is capped. For
                        // example, msgnum 150 puts 150 on the badge and "99+" in the label, and
                        // msgnum 7 shows "7" in both. Zero or a negative count clears both.
                        if (msgnum > 0) {

                            ShortcutBadger.applyCount(myApplication.appliction, msgnum);
                            tv_new_unread.setVisibility(View.VISIBLE);
                            if (msgnum > 99) {
                                tv_new_unread.setText("99+");
                            } else {
                                tv_new_unread.setText("" + msgnum);
                            }

                        } else {
                            ShortcutBadger.removeCount(myApplication.appliction);
                            tv_new_unread.setVisibility(View.GONE);
                        }
                        // Chooses the certification label from the same GroupID set: 2 has its own
                        // text, 3 and 8 share one, and 14 and 6 share another.
                        if ("2".equals(GroupID)) {
                            company_confirm.setText("企业卖家");
                        } else if ("3".equals(GroupID) || "8".equals(GroupID)) {
                            company_confirm.setText("超市认证");
                        } else if ("14".equals(GroupID) || "6".equals(GroupID)) {
                            company_confirm.setText("企业认证");

                        }
                        Log.d(TAG, "认证会员登录了哦！");
                    }
                    // TextUtils.isEmpty is also true for null, so an absent or empty logo gets the
                    // default icon on both image views. Otherwise the relative path is appended to
                    // URL_SERVER and loaded into both.
                    if (ComLogo == null || TextUtils.isEmpty(ComLogo)) {
                        baselogo.setImageResource(R.drawable.defaulticon);
                        company_tupian.setImageResource(R.drawable.defaulticon);
                    } else {
                        // A new BitmapUtils is built on each response, so its cache setup follows
                        // that object's defaults rather than being shared across resumes.
                        BitmapUtils bitmapUtils = new BitmapUtils(mActivity);
                        bitmapUtils.display(baselogo, STEConstants.URL_SERVER + ComLogo);
                        Log.i("wohehaha", ComLogo);
                        bitmapUtils.display(company_tupian, STEConstants.URL_SERVER + ComLogo);
                    }
                } else {
                    common_geust.setVisibility(View.GONE);
                    pre_login.setVisibility(View.VISIBLE);
                    super_geust.setVisibility(View.GONE);
                    common_common.setVisibility(View.GONE);
                    ShortcutBadger.removeCount(myApplication.appliction);
                    Log.d(TAG, "登录信息已过期！");
                }


            }

            // On a network or HTTP failure no panel is changed. If onStart had hidden all panels,
            // they stay hidden until the next resume.
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                Log.e(TAG, "个人中心页面请求数据失败");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.infocenter:
                Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                intent1.putExtra("WebViewURL", STEConstants.URL_MYSUPERONE);
                startActivity(intent1);
                break;
            case R.id.myorder:
                Intent intent9 = new Intent(mActivity, ZoneActivity.class);
                intent9.putExtra("WebViewURL", STEConstants.URL_MYSUPERFOUR);
                startActivity(intent9);
                break;
            case R.id.aftersellmanager:
                Intent intent10 = new Intent(mActivity, ZoneActivity.class);
                intent10.putExtra("WebViewURL", STEConstants.URL_MYSUPERFIVE);
                startActivity(intent10);
                break;
            case R.id.mycompain:

                Intent intent11 = new Intent(mActivity, ZoneActivity.class);
                intent11.putExtra("WebViewURL", STEConstants.URL_MYSUPERSIX);
                startActivity(intent11);
                break;
            case R.id.yijianfankui:
                Intent intent12 = new Intent(mActivity, ZoneActivity.class);
                intent12.putExtra("WebViewURL", STEConstants.URL_MYSUPEREIGTH);
                startActivity(intent12);
                break;
            case R.id.qiehuanjuese:
                Intent intent50 = new Intent(mActivity, ZoneActivity.class);
                intent50.putExtra("WebViewURL", STEConstants.URL_MYCHANGEROLE);
                startActivity(intent50);
                break;
            case R.id.guanyuwomen:
                Intent intent13 = new Intent(mActivity, ZoneActivity.class);
                intent13.putExtra("WebViewURL", STEConstants.URL_MYSUPERNINE);
                startActivity(intent13);
                break;
            case R.id.reg_enterprise:
                Intent intent31 = new Intent(mActivity, ZoneActivity.class);
                intent31.putExtra("WebViewURL", STEConstants.URL_QIYERENZHENG);
                startActivity(intent31);
                break;
            case R.id.change_information:
                Intent intent51 = new Intent(mActivity, ZoneActivity.class);
                intent51.putExtra("WebViewURL", STEConstants.URL_CHANGE_INFORMATION);
                startActivity(intent51);
                break;
            case R.id.authentication_management:
                Intent intent52 = new Intent(mActivity, ZoneActivity.class);
                intent52.putExtra("WebViewURL", STEConstants.URL_AUTHENTICATION_MANAGEMENT);
                startActivity(intent52);
                break;
            case R.id.join_enterprises:
                Intent intent53 = new Intent(mActivity, ZoneActivity.class);
                intent53.putExtra("WebViewURL", STEConstants.URL_JOIN_ENTERPRISES);
                startActivity(intent53);
                break;
            case R.id.bank_account:
                Intent intent54 = new Intent(mActivity, ZoneActivity.class);
                intent54.putExtra("WebViewURL", STEConstants.URL_BANK_ACCOUN);
                startActivity(intent54);
                break;

            // These two settings entries open separate activities. setting2 leads to the
            // certified-member settings screen and the setting icon to the basic one, and neither
            // passes extras.
            case R.id.setting2:
                Intent intent14 = new Intent(mActivity, MySuperSettingActivity.class);
                startActivity(intent14);
                break;
            case R.id.setting:
                Intent intent28 = new Intent(mActivity, MySuperSettingBaseActivity.class);
                startActivity(intent28);
                break;
            // Delegates logout to quit(), which does the network call and all local cleanup.
            case R.id.quit:
                quit();
                break;
            case R.id.qiyerenzhenbase:
                Intent intent29 = new Intent(mActivity, ZoneActivity.class);
                intent29.putExtra("WebViewURL", STEConstants.URL_QIYERENZHENG);
                startActivity(intent29);
                break;
            case R.id.baselogo:
                Log.d(TAG, "点击进去了企业图片");
                Intent intent30 = new Intent(mActivity, ZoneActivity.class);
                intent30.putExtra("WebViewURL", STEConstants.URL_QIYETUPIAN);
                startActivity(intent30);
                break;
            case R.id.rl_enterprise_info:
                Log.d(TAG, "点击进去了企业图片");
                Intent intent26 = new Intent(mActivity, ZoneActivity.class);
                intent26.putExtra("WebViewURL", STEConstants.URL_QIYETUPIAN);
                startActivity(intent26);
                break;
            case R.id.complain:
                Intent intent3 = new Intent(mActivity, ZoneActivity.class);
                intent3.putExtra("WebViewURL", STEConstants.URL_MYSUPERSIX);
                startActivity(intent3);
                break;
            case R.id.reback:
                Intent intent4 = new Intent(mActivity, ZoneActivity.class);
                intent4.putExtra("WebViewURL", STEConstants.URL_MYSUPEREIGTH);
                startActivity(intent4);

                break;
            case R.id.aboutme:
                Intent intent5 = new Intent(mActivity, ZoneActivity.class);
                intent5.putExtra("WebViewURL", STEConstants.URL_MYSUPERNINE);
                startActivity(intent5);
                break;
            case R.id.contact:
                Intent intent2 = new Intent(mActivity, ZoneActivity.class);

                intent2.putExtra("WebViewURL", STEConstants.URL_ORDERAFTERSALE);
                startActivity(intent2);

                break;
            // Login starts for a result with request code 100. Whatever the login screen does, the
            // next onResume re-reads the login flag and refreshes the panels.
            case R.id.click_to_login:

                Intent intent20 = new Intent(mActivity, LoginActivity.class);
                startActivityForResult(intent20,100);
                break;

            //注册
            case R.id.click_to_register:
                Intent intent71 = new Intent(mActivity, ZoneActivity.class);
                intent71.putExtra("WebViewURL", STEConstants.URL_MYUSERREGISTER);
                startActivity(intent71);
                break;
            //关于我们
            case R.id.guanyuwomen_notlogin:
                Intent intent25 = new Intent(mActivity, ZoneActivity.class);
                intent25.putExtra("WebViewURL", STEConstants.URL_MYSUPERNINE);
                startActivity(intent25);
                break;
        }
    }

    /**
     * Sends the logout request and, on any HTTP success, drops the stored login state. Session
     * cleanup and navigation happen only when the body parses with status 200.
     */
    private void quit() {
        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_QUIT, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                //quit登陆之后,需要将是否登陆标记为false
                PrefUtils.putBoolean(myApplication.appliction, STEConstants.IS_LOGIN, false);
                PrefUtils.putString(myApplication.appliction, "telphonenum", "");
                PrefUtils.putString(myApplication.appliction, "passwordd", "");
                String result = responseInfo.result;
                Gson gson = new Gson();
                Login login = null;
                try {
                    // A JSON syntax error shows a failure toast and leaves login null, so none of
                    // the cleanup below runs.
                    login = gson.fromJson(result, Login.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "请求失败", Toast.LENGTH_SHORT).show();
                }
                if (login != null && login.getStatus() == 200) {
                    Log.d(TAG, "退出登入成功");
                    // Dropping the shared cookie store discards the session, so later requests go
                    // out without the old session cookies.
                    MyCookieStore.cookieStore = null;
                    //解绑极光推送的别名机制
                    JPushInterface.setAlias(myApplication.appliction, STEConstants.QUIT_ALIAS,
                            new TagAliasCallback() {

                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> tags) {
                                    if (responseCode == 0)
                                        Log.d("tag", "设置别名成功了,退出alias==" + alias);
                                }
                            });
                    //小红点也从此消失了
                    ShortcutBadger.removeCount(myApplication.appliction);
                    // Posts an empty event on the default bus so subscribers elsewhere can react
                    // to the logout. It is posted before the login screen is started.
                    EventBus.getDefault().post(new EventBusBean());
                    // Launched from the host activity with no flags, so the host stays on the back
                    // stack underneath the login screen.
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                Toast.makeText(mActivity, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取服务热线的号码
    private void getContactUsNumber() {
        // A GET with no parameters. The same message text is written into three labels because
        // each panel has its own contact field and only one panel is visible at a time.
        myApplication.hu.send(HttpRequest.HttpMethod.GET, STEConstants.URL_CONTACT_US, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                Log.d(TAG, "SettingFragment里面的服务热线：" + responseInfo.result);
                // Gson returns null for an empty body, and the null check then skips the update so
                // the labels keep their layout text.
                ServiceNum serviceNum = gson.fromJson(responseInfo.result, ServiceNum.class);
                if (serviceNum != null) {
                    tv_contact_num_before.setText(serviceNum.getMes());
                    tv_contact_num_common.setText(serviceNum.getMes());
                    tv_contact_num_certification.setText(serviceNum.getMes());
                    Log.d(TAG, "SettingFragment里面的服务热线设置：" + serviceNum.getMes());
                }
            }

            // On failure the three hotline labels simply keep whatever text the layout gives them,
            // and no retry is made while this view exists.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

    }

}
