/*
 * Resets a forgotten password in three steps: the user enters a phone number, requests an SMS
 * code, then submits the code with a new password. MyTextWather keeps the submit button enabled
 * only while all three fields hold text. The code button checks the number with isMobileNO and
 * then with a second, narrower pattern in getVerficationCode before posting to the verification
 * URL, and a 200 reply starts a countdown on that button. submit() checks connectivity, the number
 * and the password length, posts the reset through the shared myApplication.hu client and finishes
 * on a 200 status.
 */
package com.peldavan.steel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.domain.Register;
import com.peldavan.steel.domain.Vcode;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.network.MyRequestCallBack;
import com.peldavan.steel.utils.NetWorkUtils;
import com.peldavan.steel.utils.TimeCountUtil;
import com.peldavan.steel.utils.UIHelper;
import com.peldavan.steel.utils.STEConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码的页面
 */
public class PasswordLossActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * 验证码的发送
	 */
	private Button btn_getVerificationCode;
	/**
	 * 提交按钮
	 */
	private Button btn_submit;
	/**
	 * 忘记密码时输入的手机号码
	 */
	private EditText et_phone_number;
	/**
	 * 验证码
	 */
	private EditText et_code;
	/**
	 * 新密码
	 */
	private EditText et_new_pwd;
	/**
	 * Filled from the input fields in onClick and submit. getVerficationCode reads phone from this
	 * field, so it must be set before that method runs.
	 */
	private String phone;
	private String code;
	private String pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_loss);

		/**
		 * 手机号码的输入
		 */
		et_phone_number = (EditText) findViewById(R.id.et_phone_number);
		/**
		 * 验证码
		 */
		et_code = (EditText) findViewById(R.id.et_code);
		/**
		 * 新密码
		 */
		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		// One watcher instance serves all three fields, because afterTextChanged rereads every
		// field instead of using the Editable it receives.
		MyTextWather myTextWather = new MyTextWather();
		et_phone_number.addTextChangedListener(myTextWather);
		et_code.addTextChangedListener(myTextWather);
		et_new_pwd.addTextChangedListener(myTextWather);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setTextColor(getResources().getColor(R.color.white));
		btn_getVerificationCode = (Button) findViewById(R.id.btn_getVerificationCode);
		btn_submit.setOnClickListener(this);
		btn_getVerificationCode.setOnClickListener(this);

		findViewById(R.id.register_back).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.register_back:
				finish();
				break;
			case R.id.btn_getVerificationCode:
				// The value is trimmed so surrounding spaces don't fail the checks. An empty value
				// is caught before isMobileNO runs, so only one toast appears.
				phone = et_phone_number.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
				} else if (!isMobileNO(phone)) {
					Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				} else {
					getVerficationCode();
				}
				break;
			case R.id.btn_submit:
				submit();
				break;
			default:
				break;
		}
	}

	private void submit() {

		if (!NetWorkUtils.isConnected(this)) {
			Toast.makeText(this, "网络不通", Toast.LENGTH_SHORT).show();
		} else {
			phone = et_phone_number.getText().toString().trim();
			code = et_code.getText().toString().trim();
			pwd = et_new_pwd.getText().toString().trim();
			// isMobileNO shows its own toast for an empty number, so a phone field holding only
			// spaces produces that toast and then this one.
			if (!isMobileNO(phone)) {
				Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			} else if (!(pwd.length() <= 22 && pwd.length() >= 6)) {
				Toast.makeText(this, "请输入6到22位字符", Toast.LENGTH_SHORT).show();
			} else {
				if (phone != null & code != null & pwd != null) {
					RequestParams params = new RequestParams();
					params.addBodyParameter("phonenum", phone);
					params.addBodyParameter("vcode", code);
					params.addBodyParameter("password", pwd);
					// The loading dialog is shown here and hidden in both onFailure and onSuccess,
					// so every completed request closes it.
					UIHelper.showDialogForLoading(this, "修改中", false);
					myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_PASSWORDLOSS,
							params, new MyRequestCallBack<String>(myApplication.hu) {

						@Override
						public void onFailure(HttpException e, String s) {
							Toast.makeText(PasswordLossActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
							// Clearing the code and password fields makes the watcher disable the
							// submit button until both are typed again.
							et_code.setText("");
							et_new_pwd.setText("");
							UIHelper.hideDialogForLoading();
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							UIHelper.hideDialogForLoading();
							// Submit is made unclickable after any successful reply. Typing in a
							// field runs the watcher, which makes it clickable again once all
							// three fields have text.
							btn_submit.setClickable(false);
							Gson gson = new Gson();
							Log.d("aaaaaaaa", responseInfo.result);
							try {
								Register register = gson.fromJson(responseInfo.result, Register.class);
								if (register != null) {
									Log.d("reset","register.getStatus() ==" + register.getStatus());
									if (register.getStatus() == 200) {
										Toast.makeText(PasswordLossActivity.this, "密码重置成功", Toast.LENGTH_SHORT).show();
										finish();
									} else {
										// For a non-200 status the server's message is shown and
										// only the password is cleared, which keeps the phone and
										// code for a retry and disables submit through the
										// watcher.
										Toast.makeText(PasswordLossActivity.this, register.getMsg(), Toast.LENGTH_SHORT).show();
										et_new_pwd.setText("");
									}
								} else {
									Toast.makeText(PasswordLossActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(PasswordLossActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
			}
		}
	}

	/**
	 * 先验证手机号，然后获取验证码
	 */
	private void getVerficationCode() {

		// This pattern is narrower than isMobileNO: "17112345678" passes [1][34578]\d{9} but fails
		// here, because after "17" only "0" is allowed, and so reaches the else-branch toast;
		// "13812345678" passes both.
		Pattern p = Pattern.compile("^1(3[0-9]|4[57]|5[0-35-9]|8[0-9]|70)\\d{8}$");
		Matcher m = p.matcher(phone);
		if (m.matches()) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("mobile", phone);
			params.addBodyParameter("forget", "forget");
			params.addBodyParameter("mark", "mark");
			myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_VERIFICATION, params,
					new MyRequestCallBack<String>(myApplication.hu) {

				@Override
				public void onFailure(HttpException e, String s) {
					Toast.makeText(PasswordLossActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					Log.e("aaaaaaaa", "验证码" + responseInfo.result);
					Gson gson = new Gson();
					try {
						Vcode vcode = gson.fromJson(responseInfo.result, Vcode.class);
						if (vcode == null) {
							Toast.makeText(PasswordLossActivity.this, "后台json字符串，转化bean失败！",
									Toast.LENGTH_SHORT).show();
						} else {
							Log.i("RegisterActivity", vcode.toString());
							// Only status 200 starts the countdown, built with 120000L and 1000L
							// on the code button. Status 1 shows the server's msg, and any other
							// status shows nothing.
							if (vcode.getStatus() == 200) {
								Toast.makeText(PasswordLossActivity.this, "验证码发送成功，请注意查收", Toast.LENGTH_LONG).show();
								// 启动倒计时
								TimeCountUtil timeCountUtil = new TimeCountUtil(PasswordLossActivity.this, 120000L, 1000L, btn_getVerificationCode);
								timeCountUtil.start();
							} else if (vcode.getStatus() == 1) {
								Toast toast = Toast.makeText(PasswordLossActivity.this, vcode.msg, Toast.LENGTH_SHORT);
								toast.show();
							}
						}
					} catch (Exception e) {
						// A parse error is only printed, leaving the user without a message.
						e.printStackTrace();
					}

				}
			});
		} else {
			Toast toast = Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	//验证手机号码的规则
	private boolean isMobileNO(String paramString) {
		// For an empty string a toast is shown and false returned without running the regex.
		// Otherwise the whole string must be 11 digits, 1 followed by 3, 4, 5, 7 or 8, because
		// String.matches anchors the pattern at both ends.
		boolean isMobileNo = false; //没有手机号就是false
		String telRegex = "[1][34578]\\d{9}"; //手机号的正则表达式
		if (TextUtils.isEmpty(paramString))
			Toast.makeText(this, "您输入的格式不对", Toast.LENGTH_SHORT).show();
		else
			isMobileNo = paramString.matches(telRegex);
		return isMobileNo;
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
			// Enabled and clickable are always set together, so the button's look and its response
			// to taps stay in step.
			if (et_phone_number.getText().length() > 0 && et_code.getText().length() > 0 && et_new_pwd.getText().length() > 0) {
				btn_submit.setEnabled(true);
				btn_submit.setClickable(true);
			} else {
				btn_submit.setEnabled(false);
				btn_submit.setClickable(false);
			}
		}
	}
}
