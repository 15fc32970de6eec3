/*
 * Shows one row per MsgBean steel listing and lets the user add a listing to the cart. getView
 * fills the row and wires its cart button. A tap that is not within three seconds of the last
 * accepted tap opens LoginActivity when the IS_LOGIN preference is false, and otherwise opens the
 * quantity dialog from showCartDialog. Confirming that dialog calls submit, which posts the form
 * to URL_ADD and, on status 200, posts an EventBusBean and shows a success dialog that mhandler
 * dismisses two seconds later. The holder, dialog and lastClick fields are shared across rows and
 * calls.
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
import com.peldavan.steel.domain.OrderTogether.MsgBean;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.ViewUtil;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OrderTogetherAdapter extends BaseAdapter {

	/**
	 * Holds the holder of the row being bound. getPicNumber writes through it, so getView must
	 * assign it before that call.
	 */
	ViewHolder holder;

	public ArrayList<MsgBean> msg;
	public Activity mActivity;

	public OrderTogetherAdapter(ArrayList<MsgBean> msg, Activity mActivity) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated and its views looked up once, then cached in the tag; a recycled
		// row reuses that holder.
		if (null == convertView) {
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
			holder.StadWeitPerPic = (TextView) convertView.findViewById(R.id.StadWeitPerPic);
			holder.StoName = (TextView) convertView.findViewById(R.id.StoName);
			holder.ComNm = (TextView) convertView.findViewById(R.id.ComNm);
			holder.NubPerPic = (TextView) convertView.findViewById(R.id.NubPerPic);
			System.out.println("supermarketadapter我又捡到钱了哈哈哈");
			holder.lv_click = (LinearLayout) convertView.findViewById(R.id.lv_click);
			holder.showandhidem = (LinearLayout) convertView.findViewById(R.id.showandhide);
			
			convertView.setTag(holder);
		} else {
			
			holder = (ViewHolder) convertView.getTag();
		}
		// Msg is captured by the cart button's listener below. That listener is set again on every
		// bind, so a recycled row never keeps the listener for its old item.
		MsgBean Msg = msg.get(position);

		holder.nameofsteel.setText(Msg.getGoodsName());
		holder.material.setText(Msg.getMaterial());
		holder.Specification.setText(Msg.getSpecification());
		holder.Tolerance.setText("负差 " + Msg.getTolerance());
		holder.Length.setText(Msg.getLength() + "米");
		holder.FactoryName.setText(Msg.getFactoryName());
		String storageArea = Msg.getStorageArea();
		// Areas longer than 12 characters are cut to their first 12 plus "...", so a 15-character
		// area shows 12 characters and an ellipsis. Null and short values pass through unchanged.
		if (storageArea != null && storageArea.length() > 12) {
			storageArea = storageArea.substring(0, 12) + "...";
		}
		holder.StorageArea.setText(storageArea);
		String picNub = Msg.getPicNub();
		String nubPerPic = Msg.getNubPerPic();
		// The stock label comes from picNub together with nubPerPic; getPicNumber decides between
		// the count and 库存充足.
		getPicNumber(picNub, nubPerPic);
		holder.priceperton.setText(Msg.getRealPrice());
		holder.NubPerPic.setText(Msg.getNubPerPic() + "支/件");
		holder.StadWeitPerPic.setText("理重 " + Msg.getStadWeitPerPic() + "吨");
		holder.StoName.setText("仓库 " + Msg.getStoName());
		holder.ComNm.setText(Msg.getComNm());
		holder.gotocart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// lastClick is one field for the whole adapter, so a tap on any row within 3000 ms
				// of the last accepted tap only logs. Ignored taps leave lastClick unchanged:
				// after a tap accepted at 0 ms, a tap at 2500 ms is dropped and one at 3500 ms
				// goes through.
				if(System.currentTimeMillis()-lastClick<=3000){
					Log.d(TAG, "item里面的按钮被点击了11111");
				}else{
					lastClick=System.currentTimeMillis();
					Log.d(TAG, "item里面的按钮被点击了");
					// A missing preference counts as logged out, so the user goes to LoginActivity
					// instead of the dialog.
					boolean isLogin = PrefUtils.getBoolean(mActivity, STEConstants.IS_LOGIN,false);
					if(!isLogin){
						mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
					}else{
						showCartDialog(Msg);
					}
				}
			}

		});
		

		return convertView;
	}

	private void getPicNumber(String picNubString,String nubPerPicString) {
		// Both strings must be decimal integers, or parseInt throws NumberFormatException and
		// getView fails. With picNubString "25" and nubPerPicString "3" the row shows 库存充足;
		// with nubPerPicString "1" it shows 库存 25件.
		int picNub = Integer.parseInt(picNubString);
		int nubPerPic = Integer.parseInt(nubPerPicString);
		if(nubPerPic!=1){
			if(picNub>=20){
				holder.PicNub.setText("库存充足");
			}else{
				holder.PicNub.setText("库存 " + picNubString + "件");
			}
		}else{
			holder.PicNub.setText("库存 " + picNubString + "件");
		}
	}

	/**
	 * 加入购物车
	 * 
	 * @param msg
	 * @param num
	 */
	private void submit(MsgBean msg, String num) {
		String StoName = msg.getStoName();
		String uid = msg.getUID();
		String goodid = msg.getGoodsID();
		// num is the trimmed text of the quantity field, sent as a string just as it was typed.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sto", StoName);
		params.addBodyParameter("sid", uid);
		params.addBodyParameter("hid", goodid);
		params.addBodyParameter("quantity", num);
		Log.d(TAG, "SupermarkeAdapter里面的提交数据：sto=" + StoName + ",sid=" + uid + ",hid="
				+ goodid + ",quantity=" + num);
		// The request goes through the shared HTTP client on myApplication, and its outcome is
		// reported only through the callback below. submit therefore returns before the item is
		// added.
		myApplication.hu.send(HttpRequest.HttpMethod.POST,
				STEConstants.URL_ADD, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Gson gson = new Gson();
						try {
							// A reply that fails to parse lands in the catch and shows 请求失败. So
							// does a null result, which reaches the else branch and throws on
							// getMsg.
							Login login = gson.fromJson(
									responseInfo.result, Login.class);
							if (null != login && 200 == login.getStatus()) {
								// Subscribers on the default EventBus receive an empty
								// EventBusBean as notice of the successful add.
								EventBus.getDefault().post(new EventBusBean());
								showSuccessDialog();
							} else {
								Toast.makeText(mActivity, login.getMsg(),
										Toast.LENGTH_SHORT).show();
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
	 * Holds the most recent success dialog. Each delayed message carries its own dialog, so every
	 * dialog is dismissed even after another one replaces this field.
	 */
	private Dialog successDialog;
	/**
	 * Dismisses the dialog that the delayed message carries.
	 */
	private final Handler mhandler = new Handler(){
		public void handleMessage(Message msg) {
			((Dialog) msg.obj).dismiss();
		};
	};
	/**
	 * 显示加入成功的Dialog
	 */
	private void showSuccessDialog() {
		View mDialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_success, null);
		successDialog = new Dialog(mActivity, R.style.success_dialog_style);
		// The content size of 200 by 60 dp is converted to pixels for the current screen density.
		int width = ViewUtil.dp2px(mActivity, 200);
		int height = ViewUtil.dp2px(mActivity, 60);
		Log.d(TAG, "successDialog里面的Dialog,width="+width+",height="+height);
		successDialog.setContentView(mDialogView,new LinearLayout.LayoutParams(width,height));
		successDialog.show();
		// 设置显示2秒
		mhandler.sendMessageDelayed(mhandler.obtainMessage(0, successDialog), 2000);
	}
	/**
	 * Assigned by builder.show at the end of showCartDialog. The cancel and confirm listeners
	 * dismiss whatever dialog this field holds when they run.
	 */
	private AlertDialog dialog;
	  /**
	   * Starts at 0, so the first tap always passes the 3000 ms check.
	   */
	  private long lastClick;
	private void showCartDialog(final MsgBean msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		View view = View.inflate(mActivity, R.layout.addtocart_dialog, null);
		builder.setView(view);
		final EditText et_number = (EditText) view.findViewById(R.id.et_number);
		//减少数量
		final Button tv_reduce = (Button) view.findViewById(R.id.tv_reduce);
		tv_reduce.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty field becomes 1. Otherwise the value drops by one with no bound here,
				// and the TextWatcher lifts anything below 1 back to 1 when stock allows.
				if ("".equals(et_number.getText().toString().trim())) {
					et_number.setText(1 + "");
				} else {
					int x = Integer.parseInt(et_number.getText().toString()
							.trim());
					Log.d(TAG, "OrderTogetherAdapter里面的减号=" + x);
					et_number.setText(x - 1 + "");
				}
			}
		});
		//增加数量
		final Button tv_add = (Button) view.findViewById(R.id.tv_add);
		tv_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Plus mirrors minus: an empty field becomes 1, otherwise one is added, and the
				// TextWatcher caps the result at the listing's picNub.
				if ("".equals(et_number.getText().toString().trim())) {
					et_number.setText(1 + "");
				} else {
					int y = Integer.parseInt(et_number.getText().toString()
							.trim());
					Log.d(TAG, "OrderTogetherAdapter里面的加号=" + y);
					et_number.setText(y + 1 + "");
				}
			}
		});
		//取消
		final Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		// The keyboard is hidden with the button's window token before the dialog closes.
		final InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//隐藏输入法
				inputmanger.hideSoftInputFromWindow(btn_cancel.getWindowToken(), 0);
				dialog.dismiss();
			}

		});
		//确定
		final Button btn_ensure = (Button) view.findViewById(R.id.btn_ensure);
		btn_ensure.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
				// An empty quantity keeps the dialog open with a prompt. A non-empty one is sent
				// and the dialog closes at once, without waiting for the request.
				if ("".equals(et_number.getText().toString().trim())) {
					Toast.makeText(mActivity, "请输入数量", Toast.LENGTH_SHORT).show();
				} else {
					//隐藏输入法
					inputmanger.hideSoftInputFromWindow(btn_ensure.getWindowToken(), 0);
					submit(msg, et_number.getText().toString().trim());
					dialog.dismiss();
				}
		}
	});
		et_number.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// setText re-enters afterTextChanged, but the clamped value is then in range,
					// so it runs only once more. With stock 10, typing 15 becomes "10" and
					// disables plus; typing 0 becomes "1" and disables minus. With stock 0 the
					// field stays at "0", as no quantity fits.
					if (!"".equals(s.toString().trim())) {
						int inputNum = Integer.parseInt(s.toString().trim());

						Log.d(TAG, "SupermarkeAdapter里面的inputNum=" + s.toString()
								+ "052=" + Integer.parseInt("052"));

						// Stock is parsed again on every edit, so picNub must be a decimal
						// integer, just as in getPicNumber.
						int num = Integer.parseInt(msg.getPicNub());
						if (inputNum > num) {
							et_number.setText(msg.getPicNub());
							tv_add.setClickable(false);
							tv_reduce.setClickable(true);
							Toast.makeText(mActivity, "已超过库存最大量",
									Toast.LENGTH_SHORT).show();
						} else if (Integer
								.parseInt(s.toString().trim()) < 1 && num >= 1) {
							et_number.setText("1");
							tv_add.setClickable(true);
							tv_reduce.setClickable(false);
						} else {
							tv_add.setClickable(true);
							tv_reduce.setClickable(true);
						}

					}
				}
			});
				// The dialog is stored after all listeners are attached. They read the field only
				// when clicked, and by then it is set.
				dialog = builder.show();
	}

	/**
	 * Caches the row's views. It is stored as the row's tag and reassigned to the holder field on
	 * every bind.
	 */
	static class ViewHolder {

		TextView nameofsteel;
		TextView material;
		TextView Specification;
		TextView Tolerance;
		TextView Length;
		TextView FactoryName;
		TextView StorageArea;
		TextView PicNub;
		TextView priceperton;
		Button gotocart;
		TextView StadWeitPerPic;
		TextView StoName;
		TextView ComNm;
		TextView NubPerPic;
		LinearLayout lv_click;
		LinearLayout showandhidem;

	}

	private static final String TAG = "OrderTogetherAdapter";

}
