/*
 * Lets the user pick one price order, one settlement method and one logistics option, where each
 * group of three holds a no-limit choice plus two specific ones, and hands the choice back to the
 * calling screen. onCreate restores the six specific flags from preferences and derives each
 * group's no-limit flag from them. Every click in onClick changes the flags of one group and then
 * calls setpriceiconshowandhide, which redraws the check icons of all three groups from the flags.
 * Confirm returns the six specific flags only once each group has an option selected.
 */
package com.peldavan.steel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.peldavan.steel.R;
import com.peldavan.steel.utils.PrefUtils;

public class SelectActivity extends Activity implements View.OnClickListener {

	/**
	 * Row layouts receive the clicks; the ImageView beside each row only shows whether that option
	 * is checked.
	 */
	private ImageButton back;
	private RelativeLayout rl_pricenormal;
	private RelativeLayout rl_uptodown;
	private RelativeLayout rl_downtoup;
	private ImageView image_cycle_select_normal;
	private ImageView image_cycle_select_uptodown;
	private ImageView image_cycle_select_downtoup;

	// 结算方式的布局变量
	private RelativeLayout rl_paynormal;
	private RelativeLayout rl_paysystem;
	private RelativeLayout rl_payseller;

	// 结算方式的选项图标
	private ImageView image_cycle_pay_normal;
	private ImageView image_cycle_select_paysystem;
	private ImageView image_cycle_select_seller;

	// 物流方式的布局变量
	private RelativeLayout rl_logisticsnormal;
	private RelativeLayout rl_provide;
	private RelativeLayout rl_notprovide;

	// 物流方式的选项图标
	private ImageView image_logistics_normal;
	private ImageView image_provide;
	private ImageView image_notprovide;

	private Button confirm;

	// 价格排序没有限制，默认为true
	private boolean flagn = true;
	// 价格升序
	private boolean flagutd;
	// 价格逆序
	private boolean flagdtu;
	// 平台代收
	private boolean flagpaysystem;
	// 买家代收
	private boolean flagpayseller;
	// 结算方式有无限制
	private boolean flagpaynormal = true;
	// 物流方式有无限制
	private boolean flaglgnomal = true;
	// 卖家提供物流
	private boolean flaglgpro;
	// 卖家不提供物流
	private boolean flaglgnot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		// 后退按钮
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(this);

		// 价格模块
		rl_pricenormal = (RelativeLayout) findViewById(R.id.rl_pricenormal);
		rl_uptodown = (RelativeLayout) findViewById(R.id.rl_uptodown);
		rl_downtoup = (RelativeLayout) findViewById(R.id.rl_downtoup);

		image_cycle_select_normal = (ImageView) findViewById(R.id.image_cycle_select_normal);
		image_cycle_select_uptodown = (ImageView) findViewById(R.id.image_cycle_select_uptodown);
		image_cycle_select_downtoup = (ImageView) findViewById(R.id.image_cycle_select_downtoup);

		rl_pricenormal.setOnClickListener(this);
		rl_uptodown.setOnClickListener(this);
		rl_downtoup.setOnClickListener(this);

		// 结算方式模块
		rl_paynormal = (RelativeLayout) findViewById(R.id.rl_paynormal);
		rl_paysystem = (RelativeLayout) findViewById(R.id.rl_paysystem);
		// The seller option is looked up under R.id.rl_seller, so onClick must match that id, not
		// one named after the field.
		rl_payseller = (RelativeLayout) findViewById(R.id.rl_seller);

		image_cycle_pay_normal = (ImageView) findViewById(R.id.image_cycle_pay_normal);
		image_cycle_select_paysystem = (ImageView) findViewById(R.id.image_cycle_select_paysystem);
		image_cycle_select_seller = (ImageView) findViewById(R.id.image_cycle_select_seller);

		rl_paynormal.setOnClickListener(this);
		rl_paysystem.setOnClickListener(this);
		rl_payseller.setOnClickListener(this);

		// 物流模块
		rl_logisticsnormal = (RelativeLayout) findViewById(R.id.rl_logisticsnormal);
		rl_provide = (RelativeLayout) findViewById(R.id.rl_provide);
		rl_notprovide = (RelativeLayout) findViewById(R.id.rl_notprovide);
		
		image_logistics_normal = (ImageView) findViewById(R.id.image_logistics_normal);
		image_provide = (ImageView) findViewById(R.id.image_provide);
		image_notprovide = (ImageView) findViewById(R.id.image_notprovide);
		
		rl_logisticsnormal.setOnClickListener(this);
		rl_provide.setOnClickListener(this);
		rl_notprovide.setOnClickListener(this);
		
		
		// 确定按钮
		confirm = (Button) findViewById(R.id.confirm);
		confirm.setOnClickListener(this);

		// Saved values are read under the same keys that confirm uses for its extras; a key that
		// was never stored reads as false, which leaves that group on no-limit.
		flagutd = PrefUtils.getBoolean(this, "flagutd", false);
		flagdtu = PrefUtils.getBoolean(this, "flagdtu", false);
		flagpaysystem = PrefUtils.getBoolean(this, "flagpaysystem", false);
		flagpayseller = PrefUtils.getBoolean(this, "flagpayseller", false);
		flaglgpro = PrefUtils.getBoolean(this, "flaglgpro", false);
		flaglgnot = PrefUtils.getBoolean(this, "flaglgnot", false);
		// 恢复了具体选项时，"不限"不再选中
		flagn = !flagutd && !flagdtu;
		// Deriving no-limit from the two specific flags overrides the true initializers, so a
		// restored specific choice is not shown together with no-limit.
		flagpaynormal = !flagpaysystem && !flagpayseller;
		flaglgnomal = !flaglgpro && !flaglgnot;
		
		Log.d("tag", "卖家提供物流flaglgpro="+flaglgpro+",卖家不提供物流flaglgnot="+flaglgnot);
		// This one call refreshes the icons of all three groups, not only the price group.
		setpriceiconshowandhide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.rl_pricenormal:
			// Each option toggles. Tapping an unselected option selects it and clears the other
			// two of its group, while tapping a selected one clears only itself. Example: with
			// flagutd true, tapping no-limit sets flagn and clears flagutd; tapping it again
			// leaves all three price flags false.
			if (!this.flagn) {
				this.flagn = true;
				flagdtu = false;
				flagutd = false;
			} else {
				// Clearing the selected option leaves its group with nothing selected, which
				// confirm later rejects.
				this.flagn = false;
			}

			setpriceiconshowandhide();
			break;
		case R.id.rl_downtoup:
			if (!this.flagdtu) {
				this.flagdtu = true;
				flagutd = false;
				flagn = false;
			} else {
				this.flagdtu = false;
			}

			setpriceiconshowandhide();
			break;
		case R.id.rl_uptodown:
			if (!this.flagutd) {
				this.flagutd = true;
				flagdtu = false;
				flagn = false;

			} else {
				this.flagutd = false;
			}

			setpriceiconshowandhide();
			break;
		case R.id.rl_paynormal:
			System.out.println("hellotester不限方式");
			// The settlement and logistics rows repeat the price rule, and each group is kept
			// separate, so a choice in one group never clears another.
			if (!this.flagpaynormal) {
				this.flagpaynormal = true;
				flagpaysystem = false;
				flagpayseller = false;
			} else {
				this.flagpaynormal = false;
			}
			setpriceiconshowandhide();
			break;
		case R.id.rl_paysystem:
			if (!this.flagpaysystem) {
				System.out.println("hellotester平台代收");
				this.flagpaysystem = true;
				flagpaynormal = false;
				flagpayseller = false;

			} else {
				this.flagpaysystem = false;
			}
			setpriceiconshowandhide();
			break;
		// Matches the view stored in rl_payseller and follows the same toggle rule as the other
		// options.
		case R.id.rl_seller:
			System.out.println("hellotester买家代收");
			if (!this.flagpayseller) {
				this.flagpayseller = true;
				flagpaysystem = false;
				flagpaynormal = false;

			} else {
				this.flagpayseller = false;
			}
			setpriceiconshowandhide();
			break;
			
		case R.id.rl_logisticsnormal:
			System.out.println("hellotester物流不限");
			if (!this.flaglgnomal) {
				this.flaglgnomal = true;
				this.flaglgpro = false;
				this.flaglgnot = false;
			} else {
				this.flaglgnomal = false;
			}
			setpriceiconshowandhide();
			break;
		case R.id.rl_provide:
			if (!this.flaglgpro) {
				this.flaglgnomal = false;
				this.flaglgpro = true;
				this.flaglgnot = false;
			} else {
				this.flaglgpro = false;
			}
			setpriceiconshowandhide();
			break;
		case R.id.rl_notprovide:
			if (!this.flaglgnot) {
				this.flaglgnomal = false;
				this.flaglgpro = false;
				this.flaglgnot = true;

			} else {
				this.flaglgnot = false;
			}
			setpriceiconshowandhide();
			break;
		case R.id.confirm:
			// The groups are checked in order: price, settlement, logistics. Only the first empty
			// group gets its prompt, and nothing is returned until all three have a selection.
			if (this.flagn || this.flagdtu || this.flagutd) {
				if(this.flagpaynormal||this.flagpayseller||this.flagpaysystem){
					if(this.flaglgnomal||this.flaglgpro||this.flaglgnot){
						Intent intent = new Intent();
						// The no-limit flags are not sent; a group's no-limit choice travels as
						// both of its flags being false.
						intent.putExtra("flagutd", flagutd);
						intent.putExtra("flagdtu", flagdtu);
						intent.putExtra("flagpaysystem", flagpaysystem);
						intent.putExtra("flagpayseller", flagpayseller);
						intent.putExtra("flaglgpro", flaglgpro);
						intent.putExtra("flaglgnot", flaglgnot);
						
						Log.d("tag", "确定的选择了物流flaglgnomal="+flaglgnomal+",flaglgpro="+flaglgpro+",flaglgnot="+flaglgnot);
						// The caller gets result code 5 with these extras; the back button
						// finishes without setting a result.
						setResult(5, intent);
						finish();
					}else{
						Toast.makeText(this, "请选择物流方式", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(this, "请选择付款方式", Toast.LENGTH_SHORT).show();
				}
				
			} else {
				Toast.makeText(this, "请选择价格排序方式", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Shows at most one check icon per group by testing the flags in a fixed priority: the two
	 * specific options first, then no-limit, then none. If both specific options of a group were
	 * restored as true, the first one tested wins, for example flagdtu over flagutd.
	 */
	private void setpriceiconshowandhide() {
		if (this.flagdtu) {
			image_cycle_select_normal.setVisibility(View.GONE);
			image_cycle_select_downtoup.setVisibility(View.VISIBLE);
			image_cycle_select_uptodown.setVisibility(View.GONE);
		} else if (this.flagutd) {
			image_cycle_select_normal.setVisibility(View.GONE);
			image_cycle_select_downtoup.setVisibility(View.GONE);
			image_cycle_select_uptodown.setVisibility(View.VISIBLE);
		} else if (this.flagn) {
			image_cycle_select_normal.setVisibility(View.VISIBLE);
			image_cycle_select_downtoup.setVisibility(View.GONE);
			image_cycle_select_uptodown.setVisibility(View.GONE);
		} else {
			// Reached when the user has cleared the group's selection, so every icon of the group
			// is hidden.
			image_cycle_select_normal.setVisibility(View.GONE);
			image_cycle_select_downtoup.setVisibility(View.GONE);
			image_cycle_select_uptodown.setVisibility(View.GONE);
		}

		if (this.flagpaysystem) {
			image_cycle_pay_normal.setVisibility(View.GONE);
			image_cycle_select_paysystem.setVisibility(View.VISIBLE);
			image_cycle_select_seller.setVisibility(View.GONE);
		} else if (this.flagpayseller) {
			image_cycle_pay_normal.setVisibility(View.GONE);
			image_cycle_select_paysystem.setVisibility(View.GONE);
			image_cycle_select_seller.setVisibility(View.VISIBLE);
		} else if (this.flagpaynormal) {
			image_cycle_pay_normal.setVisibility(View.VISIBLE);
			image_cycle_select_paysystem.setVisibility(View.GONE);
			image_cycle_select_seller.setVisibility(View.GONE);
		} else {
			image_cycle_pay_normal.setVisibility(View.GONE);
			image_cycle_select_paysystem.setVisibility(View.GONE);
			image_cycle_select_seller.setVisibility(View.GONE);
		}
		
		
		
		Log.d("tag", "选择了物流flaglgnomal="+flaglgnomal+",flaglgpro="+flaglgpro+",flaglgnot="+flaglgnot);
		// Logistics uses the same priority: seller provides first, then seller does not provide,
		// then no-limit.
		if (this.flaglgpro) {
			
			image_logistics_normal.setVisibility(View.GONE);
			image_provide.setVisibility(View.VISIBLE);
			image_notprovide.setVisibility(View.GONE);
		} else if (this.flaglgnot) {
			image_logistics_normal.setVisibility(View.GONE);
			image_provide.setVisibility(View.GONE);
			image_notprovide.setVisibility(View.VISIBLE);
		}else if (this.flaglgnomal) {
			image_logistics_normal.setVisibility(View.VISIBLE);
			image_provide.setVisibility(View.GONE);
			image_notprovide.setVisibility(View.GONE);
		}  else {
			image_logistics_normal.setVisibility(View.GONE);
			image_provide.setVisibility(View.GONE);
			image_notprovide.setVisibility(View.GONE);
		}
	}
}
