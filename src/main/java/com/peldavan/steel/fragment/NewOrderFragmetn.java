/*
 * Builds an order dashboard whose tiles open order pages and whose badges show the number of
 * orders in each status. createView inflates the layout and routes every tile click to onClick.
 * onResume reads the saved login flag; when logged in it chains two POST requests on the shared
 * client, the first storing the member group in groupID and the second filling the badges.
 * Logged-out users see no badges, and any tile click sends them to LoginActivity. For logged-in
 * users, group "1" turns tile clicks into a throttled toast, any other value opens ZoneActivity
 * with the tile's page, and the "more" button opens a three-item popup list.
 */
package com.peldavan.steel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.ZoneActivity;
import com.peldavan.steel.domain.OrderInfo;
import com.peldavan.steel.domain.UserInformaiton;
import com.peldavan.steel.fragmentManager.FragmentInstanceManager;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.network.MyRequestCallBack;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.ViewUtil;
import com.peldavan.steel.view.SelectDialog;
import com.peldavan.steel.utils.STEConstants;

/**
 * 新的订单页面
 */
public class NewOrderFragmetn extends Basefragment{
    private static final String TAG = "NewOrderFragmetn";
    /**
     * Last-toast timestamps, one slot per tile, 19 slots for the 19 tile cases in onClick. Slots 0
     * to 17 follow the switch order from rl_fastsuper to l14 with wait_confirm0 skipped, and
     * wait_confirm0 uses slot 18. Slots start at 0, so the first blocked click on any tile always
     * shows its toast.
     */
    long[] currentTimeMillis = new long[19];
    /**
     * Root view inflated in initView and returned from createView; every widget field below is
     * found through it.
     */
    private View view;
    /**
     * Host activity captured in createView and used as the context for intents, toasts, the popup
     * dialog and adapter rows, so it is only valid once the view has been created.
     */
    FragmentActivity mActivity;
    /**
     * Count badges, one per status tile, filled by getDataFromServer and hidden by hideIcon. The
     * numbering jumps from hide_icon10 to hide_icon12, so there are twelve badges in all.
     */
    private TextView hide_icon0;
    private TextView hide_icon1;
    private TextView hide_icon2;
    private TextView hide_icon3;
    private TextView hide_icon4;
    private TextView hide_icon5;
    private TextView hide_icon6;
    private TextView hide_icon7;
    private TextView hide_icon8;
    private TextView hide_icon9;
    private TextView hide_icon10;
    private TextView hide_icon12;
    /**
     * First tile group: this header opens URL_SUPERALLLIST, and wait_confirm0 through aftersell4
     * are its per-status tiles with badges hide_icon0 to hide_icon4.
     */
    private RelativeLayout rl_fastsuper;
    private LinearLayout wait_confirm0;
    private LinearLayout wait_pay1;
    private LinearLayout pay_already;
    private LinearLayout send3;
    private LinearLayout aftersell4;
    /**
     * Second tile group: this header opens URL_ORDERALLLIST, and wait_confirm5 and l6 to l9 are
     * its per-status tiles with badges hide_icon5 to hide_icon9.
     */
    private RelativeLayout rl_cuohe;
    private LinearLayout wait_confirm5;
    private LinearLayout l6;
    private LinearLayout l7;
    private LinearLayout l8;
    private LinearLayout l9;
    /**
     * Third tile group: this header opens URL_PRODUCTALL, and its tiles l10 and l11 open the
     * confirm and reject pages.
     */
    private RelativeLayout rl_product;
    private LinearLayout l10;
    private LinearLayout l11;
    /**
     * Fourth tile group: this header opens URL_WULIUALL, and its tiles l12 to l14 open the three
     * logistics status pages.
     */
    private RelativeLayout rl_logistic;
    private LinearLayout l12;
    private LinearLayout l13;
    private LinearLayout l14;
    /**
     * Copy of the login flag, refreshed from preferences on every onResume. onClick and the popup
     * read this copy rather than the preference, so a login made elsewhere only takes effect after
     * the next resume.
     */
    private boolean isLogin;
    private int waitTime;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is stored before initView so that listeners and the adapter have a context
        // when they later run.
        mActivity = getActivity();
        // The inflated root is returned as this fragment's view, with all badges and tiles already
        // bound.
        View mRootView = initView(inflater);
        return mRootView;
    }


    /**
     * Member group taken from the user-info reply. It is null from each onPause until
     * judgeIdentity's request succeeds after the next resume. Only the exact string "1" triggers
     * the level toast in onClick; while it is null, or for any other value, tile clicks open their
     * pages.
     */
    private String groupID;

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the group here makes each resume start without one, so the group in use always
        // comes from the reply fetched after that resume.
        groupID = null;

    }

    /**
     * 已登录就去判断会员类型并获取数据，否则隐藏所有图标
     */
    @Override
    public void onResume() {
        // Runs every time the fragment becomes visible again, so badges are reloaded after
        // returning from LoginActivity or a ZoneActivity page.
        Log.d(TAG, "onresume.......");
        //获取是否登录的标识
        isLogin = PrefUtils.getBoolean(myApplication.appliction, STEConstants.IS_LOGIN, false);
        // The login flag decides the badge path. Logged in starts the user-info then order-count
        // chain, and each badge is later shown or hidden from server counts. Logged out hides
        // every badge at once, without any network call.
        if (isLogin){
            judgeIdentity();
        }else {
            //如果没有登录就让所有的悬浮的图标不可见
            hideIcon();
        }
        super.onResume();
    }



    /**
     * 判断会员类型
     */
    private void judgeIdentity() {
        // POSTs to URL_USERINFO on the shared client with no extra parameters and parses the reply
        // as UserInformaiton. Only a parsed object with a non-null usermsg leads on to
        // getDataFromServer, so the count request never starts before groupID has been set.
        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_USERINFO,new MyRequestCallBack<String>(myApplication.hu){
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The raw response body is the JSON text parsed below.
                String result = responseInfo.result;
                Gson gson = new Gson();
                try {
                    // Malformed JSON throws JsonSyntaxException, which is caught and printed
                    // below. That leaves groupID null and the badges as they were, unlike a null
                    // result or a missing usermsg, which hides all badges.
                    UserInformaiton info = gson.fromJson(result, UserInformaiton.class);
                    //解析成功后，保存会员组并去拿数据
                    if (info!=null&&info.getUsermsg()!=null){
                        UserInformaiton.UsermsgBean usermsg = info.getUsermsg();
                        Log.d(TAG, "NewOrderFragment里面的UserInformaiton="+info);
                        // groupID is stored before the count request is sent, so a click made
                        // while counts are still loading already sees the right group.
                        groupID = usermsg.getGroupID();
                        Log.d(TAG, "NewOrderFragment里面的groupId=="+groupID);
                        getDataFromServer();
                    } else{
                        //没有用户信息，就把所有的悬浮的图标消失
                        hideIcon();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // A failed request does nothing. groupID stays null and the badges keep their previous
            // state, so tile clicks open pages just as they do for a non-"1" group.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 获取各订单状态的数量
     */
    private void getDataFromServer() {
        // POSTs to URL_ORDERLOGIN on the same shared client and maps the counts found in the
        // reply's msg onto the twelve badges.
        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_ORDERLOGIN, new MyRequestCallBack<String>(myApplication.hu){

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                // Starts as null so that a parse failure below leaves it null and skips every
                // badge update.
                OrderInfo orderInfo = null;
                try {
                    Log.d(TAG, "NewOrderFragmetn里面的responseInfo.result="+responseInfo.result);
                    // Any exception during parsing is caught and printed. orderInfo then stays
                    // null, and the badges keep whatever they showed before this request.
                    orderInfo = gson.fromJson(responseInfo.result, OrderInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (orderInfo!=null){
                    OrderInfo.MsgBean msg = orderInfo.getMsg();
                    // A reply without msg also leaves every badge unchanged, rather than hiding
                    // them as hideIcon would.
                    if (msg != null){
                        Log.d(TAG, "2222进来了getSunpay()="+msg.getSunpay()+",isLogin==="+isLogin);
                        Log.d(TAG, "2222进来了getYudingpay()="+msg.getYudingpay());
                        // Every count follows the same rule. Above zero, the badge shows the
                        // number as text and becomes VISIBLE; zero or below makes it INVISIBLE,
                        // which keeps its space in the layout. For example, a count of 3 shows "3"
                        // and a count of 0 hides the badge. Here hide_icon0 takes yudingpay.
                        if (msg.getYudingpay()>0){
                            hide_icon0.setText(msg.getYudingpay()+"");
                            hide_icon0.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon0.setVisibility(View.INVISIBLE);
                        }
                        // hide_icon1 to hide_icon4 take sunpay, spayed, sdelivered and saftersale,
                        // the remaining tiles of the first group.
                        if (msg.getSunpay()>0){
                            hide_icon1.setText(msg.getSunpay()+"");
                            hide_icon1.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon1.setVisibility(View.INVISIBLE);
                        }
                        if (msg.getSpayed()>0){
                            hide_icon2.setText(msg.getSpayed()+"");
                            hide_icon2.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon2.setVisibility(View.INVISIBLE);
                        }
                        if (msg.getSdelivered()>0){
                            hide_icon3.setText(msg.getSdelivered()+"");
                            hide_icon3.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon3.setVisibility(View.INVISIBLE);
                        }
                        if (msg.getSaftersale()>0){
                            hide_icon4.setText(msg.getSaftersale()+"");
                            hide_icon4.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon4.setVisibility(View.INVISIBLE);
                        }
                        // hide_icon5 to hide_icon9 take cunconfirm, cunpay, cpayed, cdelivered and
                        // caftersale for the second tile group.
                        if (msg.getCunconfirm()>0){
                            hide_icon5.setText(msg.getCunconfirm()+"");
                            hide_icon5.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon5.setVisibility(View.INVISIBLE);
                        }
                        if (msg.getCunpay()>0){
                            hide_icon6.setText(msg.getCunpay()+"");
                            hide_icon6.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon6.setVisibility(View.INVISIBLE);
                        }
                        if (msg.getCpayed()>0){
                            hide_icon7.setText(msg.getCpayed()+"");
                            hide_icon7.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon7.setVisibility(View.INVISIBLE);
                        }
                        if (msg.getCdelivered()>0){
                            hide_icon8.setText(msg.getCdelivered()+"");
                            hide_icon8.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon8.setVisibility(View.INVISIBLE);
                        }
                        if (msg.getCaftersale()>0){
                            hide_icon9.setText(msg.getCaftersale()+"");
                            hide_icon9.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon9.setVisibility(View.INVISIBLE);
                        }
                        // hide_icon10 takes punconfirm; it is the only count for the third group.
                        if (msg.getPunconfirm()>0){
                            hide_icon10.setText(msg.getPunconfirm()+"");
                            hide_icon10.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon10.setVisibility(View.INVISIBLE);
                        }
                        // hide_icon12 takes eunsigned, the last count read; there is no
                        // hide_icon11 to update.
                        if (msg.getEunsigned()>0){
                            hide_icon12.setText(msg.getEunsigned()+"");
                            hide_icon12.setVisibility(View.VISIBLE);
                        }else{
                            hide_icon12.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the stack trace is printed and the badges keep their previous state.
                e.printStackTrace();
            }

        });
    }

    /**
     * 让图标消失
     */
    private void hideIcon() {
        // Sets all twelve badges INVISIBLE rather than GONE so the tile layout keeps its shape.
        // Texts from earlier counts stay set but are not shown until getDataFromServer makes a
        // badge visible again.
        hide_icon0.setVisibility(View.INVISIBLE);
        hide_icon1.setVisibility(View.INVISIBLE);
        hide_icon2.setVisibility(View.INVISIBLE);
        hide_icon3.setVisibility(View.INVISIBLE);
        hide_icon4.setVisibility(View.INVISIBLE);
        hide_icon5.setVisibility(View.INVISIBLE);
        hide_icon6.setVisibility(View.INVISIBLE);
        hide_icon7.setVisibility(View.INVISIBLE);
        hide_icon8.setVisibility(View.INVISIBLE);
        hide_icon9.setVisibility(View.INVISIBLE);
        hide_icon10.setVisibility(View.INVISIBLE);
        hide_icon12.setVisibility(View.INVISIBLE);
    }

    private View initView(LayoutInflater inflater) {
        // The root is kept in the view field, and every lookup below searches inside it.
        view = inflater.inflate(R.layout.fragment_newneworder, null);
        //悬浮的数量图标
        hide_icon0 = (TextView) view.findViewById(R.id.hide_icon0);
        hide_icon1 = (TextView) view.findViewById(R.id.hide_icon1);
        hide_icon2 = (TextView) view.findViewById(R.id.hide_icon2);
        hide_icon3 = (TextView) view.findViewById(R.id.hide_icon3);
        hide_icon4 = (TextView) view.findViewById(R.id.hide_icon4);
        hide_icon5 = (TextView) view.findViewById(R.id.hide_icon5);
        hide_icon6 = (TextView) view.findViewById(R.id.hide_icon6);
        hide_icon7 = (TextView) view.findViewById(R.id.hide_icon7);
        hide_icon8 = (TextView) view.findViewById(R.id.hide_icon8);
        hide_icon9 = (TextView) view.findViewById(R.id.hide_icon9);
        hide_icon10 = (TextView) view.findViewById(R.id.hide_icon10);
        hide_icon12 = (TextView) view.findViewById(R.id.hide_icon12);
        //快捷超市的区域
        rl_fastsuper = (RelativeLayout) view.findViewById(R.id.rl_fastsuper);
        wait_confirm0 = (LinearLayout) view.findViewById(R.id.wait_confirm0);
        wait_pay1 = (LinearLayout) view.findViewById(R.id.wait_pay1);
        pay_already = (LinearLayout) view.findViewById(R.id.pay_already);
        send3 = (LinearLayout) view.findViewById(R.id.send3);
        aftersell4 = (LinearLayout)view.findViewById(R.id.aftersell4);
        // Every tile registers this fragment as its listener, so onClick needs one case per id
        // registered here. An id without a case silently does nothing.
        rl_fastsuper.setOnClickListener(this);
        wait_confirm0.setOnClickListener(this);
        wait_pay1.setOnClickListener(this);
        pay_already.setOnClickListener(this);
        send3.setOnClickListener(this);
        aftersell4.setOnClickListener(this);

        //撮合大集的区域
        rl_cuohe = (RelativeLayout) view.findViewById(R.id.rl_cuohe);
        wait_confirm5 = (LinearLayout) view.findViewById(R.id.wait_confirm5);
        l6 = (LinearLayout) view.findViewById(R.id.l6);
        l7 = (LinearLayout) view.findViewById(R.id.l7);
        l8 = (LinearLayout) view.findViewById(R.id.l8);
        l9 = (LinearLayout) view.findViewById(R.id.l9);
        rl_cuohe.setOnClickListener(this);
        wait_confirm5.setOnClickListener(this);
        l6.setOnClickListener(this);
        l7.setOnClickListener(this);
        l8.setOnClickListener(this);
        l9.setOnClickListener(this);

        //原材料包配送的区域
        rl_product = (RelativeLayout) view.findViewById(R.id.rl_product);
        l10 = (LinearLayout) view.findViewById(R.id.l10);
        l11 = (LinearLayout) view.findViewById(R.id.l11);
        rl_product.setOnClickListener(this);
        l10.setOnClickListener(this);
        l11.setOnClickListener(this);
        //物流发货的区域
        rl_logistic = (RelativeLayout) view.findViewById(R.id.rl_logistic);
        l12 = (LinearLayout) view.findViewById(R.id.l12);
        l13 = (LinearLayout) view.findViewById(R.id.l13);
        l14 = (LinearLayout) view.findViewById(R.id.l14);
        rl_logistic.setOnClickListener(this);
        l12.setOnClickListener(this);
        l13.setOnClickListener(this);
        l14.setOnClickListener(this);

        View buttonMore = view.findViewById(R.id.button_more);
        // The "more" button also goes through onClick, where it opens the popup list instead of a
        // page.
        buttonMore.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every tile case follows the same three-way branch. Logged out opens LoginActivity. Group
        // "1" shows a level toast at most once per 5 seconds for that tile. Anything else opens
        // ZoneActivity with the tile's page URL in the "WebViewURL" extra.
        switch (v.getId()) {
            case R.id.button_more:
                // The popup uses this fragment's activity and the dialog style, and it is built
                // anew on each press of the "more" button.
                SelectDialog dialog = new SelectDialog(mActivity, R.style.dialog);
                dialog.show();
                // The content layout, the top-end gravity and the animation are applied to the
                // dialog's window after show(), and the list is then looked up inside that
                // window's content.
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_layout);
                window.setGravity(Gravity.END| Gravity.TOP);
                window.setWindowAnimations(R.style.AnimationDialog2);
                ListView mlistView = (ListView) window.findViewById(R.id.lv_mess_super_together_id);
                // The order of the entries matters, because onItemClick below switches on
                // position: 0 is messages, 1 and 2 switch child fragments.
                String[] dataSource = {"消息","快捷超市","撮合大集"};
                MyMessageAdapter adapter = new MyMessageAdapter(dataSource);
                mlistView.setAdapter(adapter);
                mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 needs a login and opens URL_MYSUPERONE in ZoneActivity.
                        // Positions 1 and 2 switch to fragments fetched from the
                        // FragmentInstanceManager singleton, and do so whether or not the user is
                        // logged in.
                        switch (position){
                            case 0:
                                //消息
                                if (isLogin){
                                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                                    intent1.putExtra("WebViewURL", STEConstants.URL_MYSUPERONE);
                                    startActivity(intent1);
                                }else{
                                    toLogin();
                                }
                                break;
                            case 1:
                                //快捷超市
                                swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(SuperFragment.class),true);
                                break;
                            case 2:
                                //撮合大集
                                 swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(OrderTogetherFragmemt.class),true);
                                break;
                        }
                        // The dialog is dismissed for every position, including when the user is
                        // sent to LoginActivity.
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_fastsuper:
                if (isLogin){
                    //全部的手机在线订单
                    if ("1".equals(groupID)){
                        // A toast fires only when more than 5000 ms have passed since this slot's
                        // last toast. For example, a toast at time t, then a click at t+3000 only
                        // logs, and a click at t+6000 toasts again and moves the slot to t+6000.
                        // Each tile has its own slot, so clicks on different tiles are not
                        // throttled against each other.
                        if (System.currentTimeMillis() - currentTimeMillis[0] > 5000) {
                            currentTimeMillis[0] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else {
                        Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                        // Every page-opening branch uses the same "WebViewURL" key, here and in
                        // the popup, so renaming it means changing all of them.
                        intent1.putExtra("WebViewURL", STEConstants.URL_SUPERALLLIST);
                        startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.wait_confirm0:
                if (isLogin) {
                    //待确定
                    if ("1".equals(groupID)) {
                        // This case uses slot 18, the last slot, even though it is the second case
                        // in the switch; the other tiles keep slots in switch order.
                        if (System.currentTimeMillis() - currentTimeMillis[18] > 5000) {
                            currentTimeMillis[18] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else {
                        Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                        intent1.putExtra("WebViewURL", STEConstants.URL_SUPERCONFIRM);
                        startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.wait_pay1:
                if (isLogin) {
                    //待付款
                    if ("1".equals(groupID)) {
                        // Slots 1 to 4 belong to the first group's remaining tiles, wait_pay1 to
                        // aftersell4, in that order.
                        if (System.currentTimeMillis() - currentTimeMillis[1] > 5000) {
                            currentTimeMillis[1] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                        Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                        intent1.putExtra("WebViewURL", STEConstants.URL_WAITTOPAY);
                        startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.pay_already:
                if (isLogin) {
                    //已付款
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[2] > 5000) {
                            currentTimeMillis[2] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                        Log.d(TAG, "3333isLogin===" + isLogin);
                        Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                        intent1.putExtra("WebViewURL", STEConstants.URL_ALREADYPAY);
                        startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.send3:
                if (isLogin) {
                    //待收货
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[3] > 5000) {
                            currentTimeMillis[3] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                        Log.d(TAG, "3333isLogin===" + isLogin);
                        Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                        intent1.putExtra("WebViewURL", STEConstants.URL_ALREADYSEND);
                        startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.aftersell4:
                if (isLogin) {
                    //售后中
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[4] > 5000) {
                            currentTimeMillis[4] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_AFTERSALE);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;

            case R.id.rl_cuohe:
                if (isLogin) {
                    //所有的撮合大集
                    if ("1".equals(groupID)) {
                        // The second group uses slots 5 to 10: rl_cuohe 5, wait_confirm5 6, then
                        // l6 to l9 as 7 to 10.
                        if (System.currentTimeMillis() - currentTimeMillis[5] > 5000) {
                            currentTimeMillis[5] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_ORDERALLLIST);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.wait_confirm5:
                if (isLogin) {
                    //待确定
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[6] > 5000) {
                            currentTimeMillis[6] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_ORDERWAITCONFIRM);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l6:
                if (isLogin) {
                    //待付款
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[7] > 5000) {
                            currentTimeMillis[7] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_ORDERWAITTOPAY);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l7:
                if (isLogin) {
                    //已付款
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[8] > 5000) {
                            currentTimeMillis[8] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_ORDERALREADYPAY);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l8:
                if (isLogin) {
                    //待收货
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[9] > 5000) {
                            currentTimeMillis[9] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else {
                        Log.d(TAG, "3333isLogin===" + isLogin);
                        Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                        intent1.putExtra("WebViewURL", STEConstants.URL_ORDERALREADYSEND);
                        startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l9:
                if (isLogin) {
                    //售后中
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[10] > 5000) {
                            currentTimeMillis[10] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_ORDERAFTERSALE);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.rl_product:
                if (isLogin) {
                    //全部的原材料包
                    if ("1".equals(groupID)) {
                        // The third group uses slots 11 to 13: rl_product 11, l10 12, l11 13.
                        if (System.currentTimeMillis() - currentTimeMillis[11] > 5000) {
                            currentTimeMillis[11] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_PRODUCTALL);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l10:
                if (isLogin) {
                    //类型1
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[12] > 5000) {
                            currentTimeMillis[12] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_PRODUCTCONFIRM);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l11:
                if (isLogin) {
                    //类型2
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[13] > 5000) {
                            currentTimeMillis[13] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_PRODUCTREJECT);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.rl_logistic:
                if (isLogin) {
                    //全部的物流发货
                    if ("1".equals(groupID)) {
                        // The fourth group uses slots 14 to 17: rl_logistic 14, then l12 to l14 as
                        // 15 to 17.
                        if (System.currentTimeMillis() - currentTimeMillis[14] > 5000) {
                            currentTimeMillis[14] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_WULIUALL);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l12:
                if (isLogin) {
                    //类型1
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[15] > 5000) {
                            currentTimeMillis[15] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_WULIUNOTGETPRICEL);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l13:
                if (isLogin) {
                    //类型2
                    if ("1".equals(groupID)) {
                        if (System.currentTimeMillis() - currentTimeMillis[16] > 5000) {
                            currentTimeMillis[16] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_WULIUALREADYGETPRICE);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;
            case R.id.l14:
                if (isLogin) {
                    //类型3
                    if ("1".equals(groupID)) {
                        // Slot 17 is the last one used in switch order; slot 18 was taken by
                        // wait_confirm0 above, so all 19 slots are in use.
                        if (System.currentTimeMillis() - currentTimeMillis[17] > 5000) {
                            currentTimeMillis[17] = System.currentTimeMillis();
                            Toast.makeText(mActivity, "您的会员等级不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d(TAG, "currentTimeMillis=");
                        }
                    }else{
                    Log.d(TAG, "3333isLogin===" + isLogin);
                    Intent intent1 = new Intent(mActivity, ZoneActivity.class);
                    intent1.putExtra("WebViewURL", STEConstants.URL_WULIUALREADYRESIGN);
                    startActivity(intent1);
                    }
                }else {
                    toLogin();
                }
                break;

        }
    }

    /**
     * Starts LoginActivity on top of the host. When the host comes back, onResume re-reads the
     * login flag and reloads the badges.
     */
    private void toLogin() {
        startActivity(new Intent(mActivity, LoginActivity.class));
    }


    /**
     * 更多弹窗列表的适配器
     */
    private class MyMessageAdapter extends BaseAdapter {

        /**
         * Popup labels, shared by reference with the array built in onClick; rows show them in
         * array order.
         */
        String[] data;
        public MyMessageAdapter(String[] data){
            this.data = data;
        }
        @Override
        public int getCount() {
            // One row per label, three for the array built in onClick.
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the id, since labels are fixed for the life of the
            // adapter.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated for every call; convertView is not reused.
            TextView textView = (TextView)View.inflate(mActivity, R.layout.dialog_item, null);
            // The first row passes 40 as the second padding argument where the other rows pass 20,
            // which sets it apart from the rest of the list. All rows pass 20 as the last
            // argument.
            if (position ==0){
                ViewUtil.setPadding(textView,0,40,0,20);
            }else {
                ViewUtil.setPadding(textView,0,20,0,20);
            }
            textView.setText(data[position]);
            return textView;
        }
    }

}
