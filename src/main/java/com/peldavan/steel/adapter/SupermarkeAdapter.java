/*
 * Binds a list of steel listings to the rows of an adapter-backed list, shows each listing's
 * fields, expands one row at a time to reveal extra details, and lets a signed-in user add a
 * chosen quantity to a cart. getView fills each row through a cached ViewHolder and wires two
 * listeners. Tapping the card toggles currentItem and redraws the list. The cart button passes a
 * shared 3-second throttle and a login check, then opens showCartDialog. That dialog keeps the
 * quantity between 1 and the listing's piece count, and submit posts it to the server. A 200
 * status posts an EventBusBean and shows a success dialog that mhandler closes after 2 seconds.
 */
package com.peldavan.steel.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.domain.EventBusBean;
import com.peldavan.steel.domain.Login;
import com.peldavan.steel.domain.SupermarkertHome;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.ViewUtil;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

//介绍每一条item的钢材信息的Adapter
public class SupermarkeAdapter extends BaseAdapter {

    /**
     * Backing data, read directly by getCount, getItem and getView; changes to it appear only
     * after notifyDataSetChanged.
     */
    public ArrayList<SupermarkertHome.MsgBean> msg;
    public Activity mActivity;

    private String TAG = this.getClass().getSimpleName();
    /**
     * Caches the views of one row layout and is stored as the row view's tag, so findViewById runs
     * only when a row is first inflated and not when a recycled row is rebound.
     */
    static class ViewHolder{
        LinearLayout show_area;//点击item里面控件的最外层卡片
        LinearLayout lv_click;//显示钢材具体信息的卡片

        TextView material;//型号
        TextView nameofsteel;//钢材名称
        TextView Specification;//规格
        TextView Tolerance;//公差
        TextView Length;//长度
        TextView FactoryName;//生产厂家
        TextView StorageArea;//存放地区
        TextView PicNub;//钢材件数
        TextView priceperton;//钢材每吨价格
        Button gotocart;//加入购物车

        LinearLayout showandhidem;//隐藏的多余控件

        TextView StadWeitPerPic;//理重
        TextView StoName;//仓库
        TextView ComNm;//公司名称
        TextView NubPerPic;//支/件数
        TextView GoodsID;//商品ID
        TextView UserID; //用户ID
    }

    /**
     * Holder of the row most recently bound in getView; getPicNumber writes through this field, so
     * it must be called after the field is set for the current row.
     */
    ViewHolder holder;
    /**
     * Time in milliseconds of the last accepted cart-button click, shared by every row, so a click
     * on any row counts toward the throttle.
     */
    private long lastClick;
    private long waitTime = 0L;

    public SupermarkeAdapter(ArrayList<SupermarkertHome.MsgBean> msg, Activity mActivity) {
        this.msg = msg;
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        return msg.size();
    }

    @Override
    public Object getItem(int position) {
        return msg.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The quantity dialog shown last by showCartDialog; its cancel and confirm buttons dismiss it
     * through this field.
     */
    private AlertDialog dialog;

    /**
     * Position of the one expanded row, or -1 when none is expanded.
     */
    private int currentItem=-1;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // A row is inflated only when the list offers no recycled view; otherwise the
                // holder is taken back from the view's tag.
                convertView = View.inflate(mActivity, R.layout.item_fragment_super, null);
                holder = new ViewHolder();

                holder.material = (TextView) convertView.findViewById(R.id.material);
                holder.nameofsteel = (TextView) convertView.findViewById(R.id.nameofsteel);
                holder.Specification = (TextView) convertView.findViewById(R.id.Specification);
                holder.Tolerance = (TextView) convertView.findViewById(R.id.Tolerance);
                holder.Length = (TextView) convertView.findViewById(R.id.Length);
                holder.FactoryName = (TextView) convertView.findViewById(R.id.FactoryName);
                holder.StorageArea = (TextView) convertView.findViewById(R.id.StorageArea);
                holder.PicNub = (TextView) convertView.findViewById(R.id.PicNub);
                holder.priceperton = (TextView) convertView.findViewById(R.id.priceperton);
                holder.gotocart = (Button) convertView.findViewById(R.id.gotocart);
                //多余冗余字段
                holder.StadWeitPerPic = (TextView) convertView.findViewById(R.id.StadWeitPerPic);
                holder.StoName = (TextView) convertView.findViewById(R.id.StoName);
                holder.ComNm = (TextView) convertView.findViewById(R.id.ComNm);
                holder.NubPerPic = (TextView) convertView.findViewById(R.id.NubPerPic);
                holder.GoodsID = (TextView) convertView.findViewById(R.id.GoodsID);
                holder.UserID = (TextView) convertView.findViewById(R.id.UserID);

                holder.show_area = (LinearLayout) convertView.findViewById(R.id.show_area);
                System.out.println("supermarketadapter我又捡到钱了哈哈哈");
                holder.lv_click= (LinearLayout)convertView.findViewById(R.id.lv_click);

                holder.showandhidem = (LinearLayout) convertView.findViewById(R.id.showandhide);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //设置数据
            final SupermarkertHome.MsgBean Msg = msg.get(position);
            Log.d(TAG,"goodsId=="+"quantity=="+Msg);
            holder.nameofsteel.setText(Msg.getGoodsName());
            holder.material.setText(Msg.getMaterial());
            holder.Specification.setText(Msg.getSpecification());
            // The tolerance gets a prefix meaning negative deviation, and the length gets the
            // metre unit.
            holder.Tolerance.setText("负差 " + Msg.getTolerance());
            holder.Length.setText(Msg.getLength() + "米");
            holder.FactoryName.setText(Msg.getFactoryName());
            String storageArea = Msg.getStorageArea();
            // Long area names are cut to 12 characters plus an ellipsis, so a 15-character name
            // shows its first 12 characters followed by "...".
            if (storageArea != null && storageArea.length() > 12) {
                storageArea = storageArea.substring(0, 12)+"...";
            }
            holder.StorageArea.setText(storageArea);

            String picNub = Msg.getPicNub();
            String nubPerPic = Msg.getNubPerPic();

                    // Parses both counts as integers, so a non-numeric piece count or
                    // pieces-per-bundle value throws NumberFormatException here.
                    getPicNumber(picNub, nubPerPic);
            holder.priceperton.setText(Msg.getPricePerTon());
            holder.NubPerPic.setText(Msg.getNubPerPic() + "支/件");
            holder.StadWeitPerPic.setText("理重 " + Msg.getStadWeitPerPic() + "吨");
            holder.StoName.setText("仓库 " + Msg.getStoName());
            holder.ComNm.setText(Msg.getComNm());
            holder.GoodsID.setText(Msg.getGoodsID());
            holder.UserID.setText(Msg.getUID());

            //设置tag
            holder.show_area.setTag(position);
            //根据当前点击的item的位置判断，当前用户点击到的是哪一个item或控件

            if(currentItem==position){
                // Both branches are needed because a recycled row may still carry VISIBLE from the
                // position it showed before.
                holder.showandhidem.setVisibility(View.VISIBLE);
            }else {
                holder.showandhidem.setVisibility(View.GONE);
            }

            // The tapped row's position comes from the tag set just above. Tapping the expanded
            // row sets -1 and collapses it; tapping another row moves the expansion there.
            // Example: currentItem -1, tap row 3 → 3; tap row 3 again → -1. The redraw then
            // reapplies visibility to all rows.
            holder.show_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int  tag = (int)(v.getTag());
                    if (tag==currentItem){
                        currentItem=-1;
                    }else {
                        currentItem=tag;
                    }
                    notifyDataSetChanged();
                }
                });

            holder.gotocart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   //两次点击小于指定间隔，则不做改变　
                    long now = System.currentTimeMillis();
                       // Clicks within 3000 ms of the last accepted one are only logged. Example:
                       // accepted at 10000, a click at 12500 gives 2500 and is ignored, while one
                       // at 13001 is accepted and becomes the new lastClick.
                       if (now-lastClick<=3000){
                           Log.d(TAG, "item里面的按钮被点击了11111==");
                       }else {
                           lastClick=System.currentTimeMillis();
                           Log.d(TAG,"lastClick:"+lastClick);
                           Log.d(TAG, "item里面的按钮被点击了");
                           // The login flag defaults to false when never stored, so such a user is
                           // sent to LoginActivity instead of seeing the dialog.
                           boolean isLogin = PrefUtils.getBoolean(mActivity, STEConstants.IS_LOGIN, false);
                           if (!isLogin){
                               mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                           }  else {
                               showCartDialog(Msg);
                           }
                       }

                }
            });

            return convertView;
        }

    /**
     * Sends the listing's warehouse name as sto, its UID as sid, its goods ID as hid and the
     * entered text as quantity. The request is asynchronous, so the caller dismisses the dialog
     * before any reply arrives.
     */
    private void submit(SupermarkertHome.MsgBean msgBean,String num){
        String sto ,sid,hid,quantity;
        sto=msgBean.getStoName();
        sid=msgBean.getUID();
        hid=msgBean.getGoodsID();
        quantity =num;
        RequestParams params = new RequestParams();

        params.addBodyParameter("sto",sto);
        params.addBodyParameter("sid",sid);
        params.addBodyParameter("hid",hid);
        params.addBodyParameter("quantity",quantity);
        Log.d(TAG, "SupermarkeAdapter里面的提交数据：" + "sto=" + sto + ",sid=" + sid + ",hid=" + hid + ",quantity=" + quantity);

        // The reply body is parsed with the Login class, and only its status and message are used.
        myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_ADDSUPERCART, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();

                try {
                    Login login = gson.fromJson(responseInfo.result,Login.class);
                    // On status 200, an EventBusBean is posted so subscribers can reload data,
                    // then the timed success dialog is shown.
                    if(login!=null && login.getStatus()==200) {
                        //刷新数据
                        EventBus.getDefault().post(new EventBusBean());
                        showSuccessDialog();
                    }else {
                        // A reply that parses to null throws here and lands in the catch, which
                        // shows the same failure toast as a network error.
                        Toast.makeText(mActivity,  login.getMsg(), Toast.LENGTH_SHORT).show();
                        Log.i("TAG", login.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                Toast.makeText(mActivity, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 判断数据是大于20件数量还是小于20件
     */
    private void getPicNumber(String picNubString, String nubPerPicString) {
        // The piece count and the pieces-per-bundle value decide the stock text.
        int picNub = Integer.parseInt(picNubString);
        int nubPerPic = Integer.parseInt(nubPerPicString);

            // If pieces-per-bundle is 1, the exact count is always shown. Otherwise 20 or more
            // pieces show a "sufficient stock" label. Example: 25 pieces at 3 per bundle shows the
            // label, while 7 pieces shows "库存 7件".
            if(nubPerPic != 1){
                if (picNub >=  20) {
                    holder.PicNub.setText("库存充足");
                } else{
                    holder.PicNub.setText("库存 " + picNubString + "件");
                }
            }else{
                holder.PicNub.setText("库存 " + picNubString + "件");
            }
    }

    private Dialog successDialog;

    private void showSuccessDialog() {

        /**
         * 显示成功后的Dialog提示框
         */
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_success, null);

        // Uses a custom style, and the content is sized to 200×60 dp converted to pixels for the
        // current screen density.
        successDialog = new Dialog(mActivity, R.style.success_dialog_style);
        int width = ViewUtil.dp2px(mActivity, 200);
        int height = ViewUtil.dp2px(mActivity, 60);
        Log.d(TAG, "successDialog里面的Dialog,width=" + width + ",height=" + height);
        successDialog.setContentView(dialogView, new LinearLayout.LayoutParams(width, height));
        successDialog.show();

        // The dialog travels as the message object, so the handler can dismiss the instance it was
        // given even if successDialog is reassigned by a later success.
        mhandler.sendMessageDelayed(mhandler.obtainMessage(0, successDialog), 2000);
    }

    /**
     * A no-argument Handler is bound to the looper of the thread that creates the adapter, so the
     * dismissal runs on that thread.
     */
    private final Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 延时结束后关闭成功提示框
            ((Dialog) msg.obj).dismiss();
        }
    };

    /**
     * Builds the quantity dialog, wires its minus, plus, cancel and confirm buttons and a text
     * watcher, then shows it and stores it in dialog so the button handlers can dismiss it.
     */
    private void showCartDialog(SupermarkertHome.MsgBean msgBean) {

//1.创建AlertDialog.Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
//2.获取试图view
        View view = View.inflate(mActivity, R.layout.addtocart_dialog, null);
        //3.给builder设置View
        builder.setView(view);

        //拿到数量输入框和减按钮
        final EditText et_number = (EditText) view.findViewById(R.id.et_number);

        // Minus has no lower bound of its own; the text watcher restores the minimum. Example:
        // with stock ≥ 1, "1" becomes "0", and the watcher resets it to "1". An empty field
        // becomes "1".
        final Button tv_reduce = (Button) view.findViewById(R.id.tv_reduce);
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(et_number.getText().toString().trim())) {
                    et_number.setText("1");
                } else {
                    int x = Integer.parseInt(et_number.getText().toString().trim());
                    Log.d(TAG, "SupermarkeAdapter里面的减号=" + x);
                    et_number.setText((x - 1) + "");
                }
            }
        });
        //点击加号
        final Button tv_add = (Button) view.findViewById(R.id.tv_add);
        // Plus also has no upper bound of its own; the watcher caps the value at the listing's
        // piece count.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(et_number.getText().toString().trim())) {
                    et_number.setText("1");
                } else {
                    int y = Integer.parseInt(et_number.getText().toString().trim());
                    Log.d(TAG, "SupermarkeAdapter里面的加号=" + y);
                    et_number.setText((y + 1) + "");
                }

            }
        });
        //获取取消  和添加  按钮
        final Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        //结束键盘
        final InputMethodManager inputmanger = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before closing, since the number field may hold focus.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputmanger.hideSoftInputFromWindow(btn_cancel.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        Button btn_ensure = (Button) view.findViewById(R.id.btn_ensure);
        // An empty field keeps the dialog open with a prompt; any other text is submitted as typed
        // after trimming.
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*对数量判空*/
                if("".equals(et_number.getText().toString().trim())){
                    Toast.makeText(mActivity, "请输入数量", Toast.LENGTH_SHORT).show();
                }else {
                    inputmanger.hideSoftInputFromWindow(btn_cancel.getWindowToken(), 0);
                    submit(msgBean,et_number.getText().toString().trim());
                    dialog.dismiss();
                }

            }
        });
        // Only afterTextChanged acts; it keeps typed or stepped values inside the 1 to stock
        // range.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /*对数量判断，若不为空*/
                if(!"".equals(s.toString().trim())){
                    // Non-numeric text such as a lone "-" makes parseInt throw here.
                    int inputNum = Integer.parseInt(s.toString().trim());
                    Log.d(TAG,"SupermarkeAdapter"+"里面的inputNum="+s.toString()+"052="+Integer.parseInt("052"));

                    //若大于钢材实际件数，则设置为钢材实际件数
                    if(inputNum > Integer.parseInt(msgBean.getPicNub())){
                        // setText re-enters this watcher at once. That nested pass sees a value in
                        // range and enables both buttons; the lines after it run later, so add
                        // ends up disabled. Example: stock 5, typing 8 gives "5", with plus
                        // disabled and a toast.
                        et_number.setText(msgBean.getPicNub());
                        tv_add.setClickable(false);
                        tv_reduce.setClickable(true);
                        Toast.makeText(mActivity,"已超过库存最大量",Toast.LENGTH_SHORT).show();
                    }
                    //若输入数量小于1且有库存，则设置为1
                    else if(Integer.parseInt(s.toString().trim()) < 1 && Integer.parseInt(msgBean.getPicNub()) >= 1){
                        // The same re-entry applies here: the nested pass enables both buttons,
                        // then minus is disabled. With zero stock, values below 1 are left as they
                        // are.
                        et_number.setText("1");
                        tv_add.setClickable(true);
                        tv_reduce.setClickable(false);
                    }
                    //否则可以加减
                    else{
                        // Values inside the range re-enable both buttons that either clamp may
                        // have disabled.
                        tv_add.setClickable(true);
                        tv_reduce.setClickable(true);
                    }
                }
            }
        });
        //4.创建Dialog对象且显示
        dialog = builder.show();

    }

}
