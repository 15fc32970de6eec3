/*
 * Lets the user pick a factory from a list supplied by the server and hands the choice back to the
 * calling activity. onCreate wires the list, the letter side bar and the back button in initView,
 * then initData starts a POST carrying the "plate" intent extra. The reply is parsed in
 * processdata, sorted and placed in an ItemBeanAdapter. The adapter field stays null until that
 * reply arrives, so letter touches before then do nothing; tapping a row sets result code 2 and
 * finishes.
 */
package com.peldavan.steel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.adapter.ItemBeanAdapter;
import com.peldavan.steel.domain.SuperFactory;
import com.peldavan.steel.utils.ListSort;
import com.peldavan.steel.view.MyLetterSortView;
import com.peldavan.steel.utils.STEConstants;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderTogetherFactoryActivity extends Activity {
	private ListView lv_factory;
	private MyLetterSortView right_letter;
	private TextView tv_mid_letter;
	/**
	 * Holds the raw list from the reply and is read by the inner mAdapter; the list shown on
	 * screen is the one returned by ListSort(...).init() and sorted in processdata.
	 */
	private List<SuperFactory.MsgBean> msg;
	private ItemBeanAdapter mmAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_super_factory);
		initView();
		initData();

	}

	private void initData() {
		getDataFromServer();

	}

	private void getDataFromServer() {
		// A fresh HttpUtils is created for this request rather than using myApplication.hu.
		HttpUtils hu = new HttpUtils();
		RequestParams params = new RequestParams();
		// The extra is null when the caller did not set it; the request is sent either way.
		String plate = getIntent().getStringExtra("plate");
		Log.d("OrderTogetherFactory", "OrderTogetherFactoryActivity里面的plate=" + plate);
		params.addBodyParameter("plate", plate);
		hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_ORDERTOGETHERFACTORY,
				params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				Log.d("OrderTogetherFactory", "OrderTogetherFactoryActivity里面的responseInfo.result=" + responseInfo.result);
				// A null body is ignored silently, and onFailure below only prints the stack
				// trace, so either case leaves the list empty with no message to the user.
				if (result != null) {
					processdata(result);
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				e.printStackTrace();
			}
		});
	}

	private void processdata(String result) {
		Gson gson = new Gson();
		try {
			SuperFactory superFactory = gson.fromJson(result, SuperFactory.class);
			if (superFactory != null) {
				msg = superFactory.getMsg();
				// The list from ListSort.init() is sorted in ascending compareTo order of each
				// item's sign, e.g. "A" before "B". A null sign throws inside compare and ends in
				// the catch block's toast.
				final List<SuperFactory.MsgBean> sort = new ListSort(msg).init();
				Collections.sort(sort, new Comparator<SuperFactory.MsgBean>() {
					@Override
					public int compare(SuperFactory.MsgBean lhs, SuperFactory.MsgBean rhs) {
						// 从小到大排序
						return lhs.getSign().compareTo(rhs.getSign());
					}
				});
				mmAdapter = new ItemBeanAdapter(this, sort);
				lv_factory.setAdapter(mmAdapter);
				lv_factory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// position indexes the sorted list, which is the same list the adapter
						// displays, so the tapped row and the returned name match.
						String sign = sort.get(position).getFactoryName();

						Intent intent = new Intent();
						// The result intent gets a FactoryName extra taken from the tapped row and
						// a fixed plate value of "2" before finish().
						setResult(2, intent);

						intent.putExtra("FactoryName", sign);
						intent.putExtra("plate", "2");
						finish();

					}
				});

			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void initView() {
		lv_factory = (ListView) findViewById(R.id.lv_factory);
		right_letter = (MyLetterSortView) findViewById(R.id.right_letter);
		tv_mid_letter = (TextView) findViewById(R.id.tv_mid_letter);
		right_letter.setTextView(tv_mid_letter);
		right_letter.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String letter) {

				// The first char of the touched letter is looked up; a result of -1 is treated as
				// no matching section, and the list stays where it is.
				if (mmAdapter != null) { //先判断是否有。
					//根据触摸的首字母找到对应的条目的位置
					int section = mmAdapter.getPositionForSection(letter.charAt(0));
					if (section != -1) {//存在
						lv_factory.setSelection(section);
					}
				}

			}
		});

		findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Simpler adapter over the unsorted msg field that shows only each factory name in
	 * item_super_gname. getView reuses a recycled row by reading the ViewHolder stored in its tag
	 * instead of looking up the TextView again.
	 */
	class mAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// msg is null until a reply is parsed, so the count must not be requested before then.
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(parent.getContext(), R.layout.item_super_gname, null);
				holder.tv = (TextView) convertView.findViewById(R.id.tv_gname);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv.setText(msg.get(position).getFactoryName());
			return convertView;
		}

		class ViewHolder {
			TextView tv;
		}
	}
}
