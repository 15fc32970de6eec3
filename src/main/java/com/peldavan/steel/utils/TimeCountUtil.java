/*
 * Countdown timer that locks a button while a verification code resend is pending. On each tick it
 * disables the button, shows the remaining seconds in white and sets one background. When time
 * runs out, it makes the button clickable again with resend text, another background and black
 * text. The activity supplies the resources for the drawables.
 */
package com.peldavan.steel.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.peldavan.steel.R;

public class TimeCountUtil extends CountDownTimer {
	private Button btn;
	private Activity mActivity;
	public TimeCountUtil(Activity activity,long millisInFuture, long countDownInterval, Button btn) {
		// 参数依次为总时长,和计时的时间间隔
		super(millisInFuture, countDownInterval);
		this.mActivity = activity;
		this.btn = btn;
	}

	@SuppressLint("NewApi")
	@Override
	public void onTick(long millisUntilFinished) {
		// 计时过程
		btn.setClickable(false);// 防止重复点击
		// Integer division truncates, so 59,500 ms left shows as 59.
		btn.setText(millisUntilFinished / 1000 + "秒后重新发送");
		// 设置倒计时时间
		btn.setBackground(mActivity.getResources().getDrawable(R.drawable.anniuhong));// 倒计时中的按钮背景，这时是不能点击的
		// The span colors the first two characters, which are the digits when ten or more seconds
		// remain.
		Spannable span = new SpannableString(btn.getText().toString());
		// 获取当前需要显示的内容
		span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// 设置前景色为白色

		btn.setText(span);
		btn.setTextColor(Color.WHITE);
	}

	@SuppressLint("NewApi")
	@Override
	public void onFinish() {
		// 计时完毕时触发
		btn.setText("重新获取验证码");
		// The button becomes clickable again only here, after the full countdown.
		btn.setClickable(true);
		btn.setBackground(mActivity.getResources().getDrawable(R.drawable.anniubai));
		btn.setTextColor(Color.BLACK);
	}
}
