/*
 * Shows a filterable, paged list of OrderTogether.MsgBean rows fetched with GET requests to
 * STEConstants.URL_ORDERTOGETHER and parsed with Gson. Filter state is kept in fields: search
 * text, product name id, material id, specification id, factory name, and the sort, payment and
 * logistics flags. Clicking a filter label starts a picker activity with a request code, and
 * onActivityResult stores the returned value and reloads from page 1. getDataFromServer with
 * processData replaces the list, while getMoreDataFromServer with processMoreData appends the next
 * page. A one-second background timer posts a SuperGname event on EventBus to restore the empty
 * view, so the fragment stays registered on the bus from onCreate to onDestroy.
 */
package com.peldavan.steel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.activity.OrderTogetherFactoryActivity;
import com.peldavan.steel.activity.OrderTogetherMaterialActivity;
import com.peldavan.steel.activity.OrderTogetherProductDescActivity;
import com.peldavan.steel.activity.SelectActivity;
import com.peldavan.steel.activity.SuperGnameActivity;
import com.peldavan.steel.adapter.OrderTogetherAdapter;
import com.peldavan.steel.domain.OrderTogether;
import com.peldavan.steel.domain.SuperGname;
import com.peldavan.steel.fragmentManager.FragmentInstanceManager;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.view.pullableview.PullableLayout;
import com.peldavan.steel.view.pullableview.PullableUtil;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OrderTogetherFragmemt extends Basefragment {
	private static final String TAG ="OrderTogetherFragmemt";
	private Animation animalIn;
	private Animation animalOut;
	/**
	 * Rows shown by the list; created once in initData and afterwards only cleared or appended to
	 * in place, never reassigned.
	 */
	private ArrayList<OrderTogether.MsgBean> dataSource;
	private OrderTogetherAdapter adapterData;
	private TextView tv_button_search;
	private ListView steel_des;
	private EditText tv_content_search;
	private LinearLayout ll_empty2;
	private LinearLayout ll_empty;
	/**
	 * Rebuilt by requsetUtilAndParams before every request, so parameters never carry over from
	 * one request to the next.
	 */
	private RequestParams params;
	/**
	 * Page last requested: set to 1 by each full reload and raised by load-more.
	 */
	private int pageNum;
	/**
	 * Product name id returned by request code 1 and sent as gname; it must be non-empty before
	 * the material or specification picker may open.
	 */
	private String prodectID = "";
	/**
	 * Sent as fact, except that the value 全部 is sent as an empty string.
	 */
	private String FactoryName = "";
	/**
	 * Material id returned by request code 3 and sent as material; required along with prodectID
	 * before the specification picker opens.
	 */
	private String ProductID = "";
	/**
	 * Sent as spec; cleared whenever the product name or the material changes.
	 */
	private String specificationid = "";
	/**
	 * Scratch buffer for building the shortened product-name label; onActivityResult empties it
	 * after each use because the truncation loop appends to it.
	 */
	private String steelname = "";
	/**
	 * Scratch buffer for the shortened specification label, emptied after each request-code-4
	 * result for the same reason as steelname.
	 */
	private String newProductName = "";
	private TextView gname;
	private TextView material;
	private TextView specification;
	private ImageView home_civ_to_top;
	private TextView facname;
	private InputMethodManager inputmanger;
	private ImageButton image_price;
	private TextView gselect;
	/**
	 * One expand/collapse toggle shared by every row of the list, flipped on each item click.
	 */
	private boolean flag;
	/**
	 * Sort flags from request code 5: flagdtu adds type=price with st=asc, flagutd the same with
	 * st=desc; flagdtu is checked first, so if both are true the query asks ascending.
	 */
	private boolean flagdtu;
	private boolean flagutd;
	/**
	 * Payment flags from request code 5: flagpaysystem sends pt=1 and is checked before
	 * flagpayseller (pt=0); when neither is set no pt parameter is sent.
	 */
	private boolean flagpayseller;
	private boolean flagpaysystem;
	/**
	 * Logistics flags from request code 5: flaglgpro sends isexp=0 and is checked before flaglgnot
	 * (isexp=1); when neither is set no isexp is sent.
	 */
	private boolean flaglgpro;
	private boolean flaglgnot;
	private PullableLayout pullableLayout;
	/**
	 * Search text sent as the search parameter; set from the text box by the search key or button,
	 * and cleared when a new product name is chosen.
	 */
	private String content;
	private Spinner spinner;
	/**
	 * Position 0 makes the spinner listener switch to SuperFragment; position 1 is the entry for
	 * this fragment.
	 */
	private static String[] spinnerItems = new String[]{"快捷超市","撮合大集"};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy, so the SuperGname posted by showProgressView's
		// timer thread reaches onEventMainThread for as long as the fragment exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread for any SuperGname posted on the default bus, about one second after
	 * showProgressView; it swaps the progress layout ll_empty2 back to ll_empty and makes ll_empty
	 * the list's empty view again, so an empty result shows it.
	 */
	public void onEventMainThread(SuperGname bean){
		ll_empty.setVisibility(View.VISIBLE);
		ll_empty2.setVisibility(View.GONE);
		steel_des.setEmptyView(ll_empty);

	}
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_ordertogether, null);
		pullableLayout = (PullableLayout) view.findViewById(R.id.pull_refresh_layout);
		// Pulling stays off until the first response; processData then enables head-only or both
		// directions depending on the row count.
		pullableLayout.setRefreshModel(PullableUtil.DIRECTION.DISABLE);
		steel_des = (ListView) view.findViewById( R.id.steel_des);
		ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
		ll_empty2 = (LinearLayout) view.findViewById(R.id.ll_empty2);

		Button btn_refresh = (Button) view.findViewById(R.id.btn_refresh);
		// Every view given this as its listener is dispatched by view id in the switch in onClick.
		btn_refresh.setOnClickListener(this);
		tv_button_search = (TextView) view.findViewById(R.id.tv_button_search);
		tv_content_search = (EditText)view.findViewById(R.id.tv_content_search);
		// 输入法的管理者
		inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		//spinner代码开始
		spinner = (Spinner) view.findViewById(R.id.spinner);
		initSpinner();
        //spinner代码结束

		gname = (TextView) view.findViewById(R.id.gname);
		facname = (TextView) view.findViewById(R.id.facname);
		material = (TextView) view.findViewById(R.id.material);
		specification = (TextView) view.findViewById(R.id.specification);
		gselect = (TextView) view.findViewById(R.id.gselect);
		gname.setOnClickListener(this);
		material.setOnClickListener(this);
		specification.setOnClickListener(this);
		facname.setOnClickListener(this);
		gselect.setOnClickListener(this);
		home_civ_to_top = (ImageView) view.findViewById(R.id.home_civ_to_top);
		home_civ_to_top.setOnClickListener(this);
		animalIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_alph_in);
		animalOut = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_alph_out);
		animalIn.setFillAfter(false);
		animalOut.setFillAfter(false);



		tv_button_search.setOnClickListener(this);
		tv_content_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the keyboard's search action is handled; returning true consumes it, while
				// other actions return false and are left to the system.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 关闭软键盘
					inputmanger.hideSoftInputFromWindow( tv_content_search.getWindowToken(), 0);
					//刷新界面
					content = tv_content_search.getText().toString().trim();
					Log.d(TAG,"onEditorAction里面的getDataFromServer()方法执行了");
					// Reloads from page 1 with the new text, the same path the search button
					// takes.
					getDataFromServer();
					handled = true;
				}
				return handled;
			}
		});

		// Must run after steel_des and pullableLayout are found above; it also issues the first
		// request.
		initData();
		return view;

	}

	private void initSpinner() {
		// 将可选内容与ArrayAdapter连接起来
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.my_spinner, spinnerItems);
		// 设置下拉列表的风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter添加到spinner中
		spinner.setAdapter(adapter);
		// 添加事件Spinner事件监听
		spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
		spinner.setVisibility(View.VISIBLE);
	}
	/**
	 * Only position 0 acts, switching the host to the SuperFragment instance; any other position
	 * does nothing.
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener{
        
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			System.out.println("aaaa"+position);
			if (position == 0){
				swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(SuperFragment.class), false);
			}
        }
        public void onNothingSelected(AdapterView<?> parent) {
        }
 
    }

	/**
	 * Binds the adapter to dataSource and installs the row, scroll and pull listeners, then sends
	 * the first page-1 request.
	 */
	private void initData() {
		dataSource = new ArrayList<OrderTogether.MsgBean>();
		adapterData = new OrderTogetherAdapter(dataSource,mMainActivity);
		steel_des.setAdapter(adapterData);


		steel_des.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Expands or collapses the tapped row's showandhide section; because flag is
				// shared, the choice depends on the previous tap on any row, not on this row's
				// current state.
				LinearLayout showandhide = (LinearLayout) view.findViewById(R.id.showandhide);
				if (!flag) {
					showandhide.setVisibility(View.VISIBLE);
				} else {
					showandhide.setVisibility(View.GONE);
				}
				flag = !flag;

			}
		});

		steel_des.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Shows the back-to-top button once the first visible row is past position 0 and
				// hides it at the top; the visibility checks keep the fade animations from
				// restarting on every scroll callback.
				if(firstVisibleItem > 0 ){
					if ( home_civ_to_top.getVisibility() == View.GONE){
						home_civ_to_top.setAnimation(animalIn);
						home_civ_to_top.setVisibility(View.VISIBLE);
					}
				}else {
					if (home_civ_to_top.getVisibility()==View.VISIBLE){
						home_civ_to_top.setAnimation( animalOut);
						home_civ_to_top.setVisibility(View.GONE);
					}
				}
			}
		});
		
		pullableLayout.setOnRefreshListener(new PullableLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullableLayout pullableLayout) {
				// Pull-to-refresh reloads page 1, while load-more asks for pageNum + 1.
				getDataFromServer();
			}

			@Override
			public void onLoadMore(PullableLayout pullableLayout) {
				getMoreDataFromServer();
			}
		});
		getDataFromServer();

	}

	private void requsetUtilAndParams() {
		params = new RequestParams();
	}
	/**
	 * Shows ll_empty2 and detaches the empty view so ll_empty cannot appear while the request
	 * runs; a background thread sleeps one second and posts SuperGname, whose handler restores
	 * ll_empty whether or not the response has arrived.
	 */
	private void showProgressView() {
		ll_empty.setVisibility(View.GONE);
		ll_empty2.setVisibility(View.VISIBLE);
		steel_des.setEmptyView(null);
		// 一秒后通知主线程恢复空视图
		new Thread() {
			public void run() {
				SystemClock.sleep(1000);
				EventBus.getDefault().post(new SuperGname());
			}
		}.start();
	}
	/**
	 * Every filter change, search and the refresh button lead here; on success the rows are
	 * replaced through processData, and refreshFinish gets 0 on success and 1 on failure.
	 */
	private void getDataFromServer() {
		requsetUtilAndParams();
		pageNum = 1;
		params.addQueryStringParameter("search", content);
		Log.d(TAG,"OrderTogetherFragmemt里面的content="+content);
		params.addQueryStringParameter("page", String.valueOf(pageNum));
		params.addQueryStringParameter("gname", prodectID);
		// For example, FactoryName 全部 is sent as fact with an empty value, and any other name is
		// sent unchanged.
		if (FactoryName.equals("全部")){
			params.addQueryStringParameter("fact", "");
		}else {
			params.addQueryStringParameter("fact", FactoryName);
		}

		params.addQueryStringParameter("material", ProductID);
		params.addQueryStringParameter("spec", specificationid);
		// When neither sort flag is set, no type or st parameter is added and no sort is
		// requested.
		if (flagdtu) {
			Log.d(TAG,"OrderTogetherFragmemt里面的从低到高排序");
			params.addQueryStringParameter("type", "price");
			params.addQueryStringParameter("st", "asc");
		} else if (flagutd) {
			Log.d(TAG,"OrderTogetherFragmemt里面的从高到低排序");
			params.addQueryStringParameter("type", "price");
			params.addQueryStringParameter("st", "desc");
		}
		if(flagpaysystem){
			
			Log.d(TAG,"OrderTogetherFragmemt里面的收款方式pt=1");
			params.addQueryStringParameter("pt", "1");
		}else if(flagpayseller){
			Log.d(TAG,"OrderTogetherFragmemt里面的收款方式pt=0");
			params.addQueryStringParameter("pt", "0");
		}
		
		if(flaglgpro){
			Log.d(TAG,"OrderTogetherFragmemt里面的提供物流");
			params.addQueryStringParameter("isexp", "0");
		}else if(flaglgnot){
			Log.d(TAG,"OrderTogetherFragmemt里面的不提供物流");
			params.addQueryStringParameter("isexp", "1");
		}
		// Runs after the parameters are built and before sending, so the progress layout is
		// visible while the GET is in flight.
		showProgressView();


		Log.d(TAG,"OrderTogetherFragmemt里面的参数:gname=" +prodectID+
				",material="+ProductID+
				",spec="+ specificationid+
				",fact=" + FactoryName+ 
				",page=" + pageNum+
				",search=" + content);
		
		Log.d(TAG,"请求地址：http://www.steelmarket.example/Main/cuohe_data");
		myApplication.hu.send(HttpRequest.HttpMethod.GET, STEConstants.URL_ORDERTOGETHER, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				Log.d(TAG,"OrderTogetherFragmemt里面的请求开始了");
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				processData(result);
				pullableLayout.refreshFinish(0);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				e.printStackTrace();
				pullableLayout.refreshFinish(1);
			}
		});
	}

	/**
	 * Builds the same filter query as getDataFromServer apart from the page and sends it;
	 * processMoreData ends the load-more state on success, and onFailure ends it with 1.
	 */
	private void getMoreDataFromServer() {
		requsetUtilAndParams();
		params.addQueryStringParameter("search", content);
		// pageNum is incremented before the request is sent, so this asks for the next page; a
		// failed request steps it back. getDataFromServer resets it to 1.
		params.addQueryStringParameter("page", String.valueOf(++pageNum));
		params.addQueryStringParameter("gname", prodectID);
		if (FactoryName.equals("全部")){
			params.addQueryStringParameter("fact", "");
			System.out.println("工厂名称111111"+FactoryName);
		}else {
			params.addQueryStringParameter("fact", FactoryName);
			System.out.println("工厂名称111111不是全部"+FactoryName);
		}
		params.addQueryStringParameter("material", ProductID);
		params.addQueryStringParameter("spec", specificationid);
		if (flagdtu) {
			params.addQueryStringParameter("type", "price");
			params.addQueryStringParameter("st", "asc");
		} else if (flagutd) {
			params.addQueryStringParameter("type", "price");
			params.addQueryStringParameter("st", "desc");
		}
		if(flagpaysystem){
			params.addQueryStringParameter("pt", "1");
		}else if(flagpayseller){
			params.addQueryStringParameter("pt", "0");
		}
		
		if(flaglgpro){
			params.addQueryStringParameter("isexp", "0");
		}else if(flaglgnot){
			params.addQueryStringParameter("isexp", "1");
		}
		
	
		myApplication.hu.send(HttpRequest.HttpMethod.GET, STEConstants.URL_ORDERTOGETHER, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				String result = responseInfo.result;
				processMoreData(result);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "加载更多失败", Toast.LENGTH_SHORT).show();
				pageNum--;
				pullableLayout.loadmoreFinish(1);
			}
		});
	}

	/**
	 * Replaces all rows with the parsed msg list; a null msg leaves the list empty. A Gson parse
	 * failure is printed and leaves the rows unchanged, and onSuccess still calls refreshFinish(0)
	 * afterwards.
	 */
	private void processData(String result) {
		Gson gson = new Gson();
		try {
			OrderTogether order = gson.fromJson(result, OrderTogether.class);
			if (order != null) {
				
				ArrayList<OrderTogether.MsgBean> msg = (ArrayList<OrderTogether.MsgBean>) order.getMsg();
				int totalPageNum = order.getTotalPageNum() ;
				Log.d(TAG,"OrderTogetherFragmemt里面的totalPageNum==" + totalPageNum);
				
				// A page of 15 or more rows turns on load-more (BOTH); 14 or fewer leave only
				// pull-to-refresh, e.g. a first page of 10 rows disables load-more.
				if (null != msg && msg.size() > 14) {
					pullableLayout.setRefreshModel(PullableUtil.DIRECTION.BOTH);
				} else {
					pullableLayout.setRefreshModel(PullableUtil.DIRECTION.HEAD_ONLY);
					
				}
				dataSource.clear();
				if (null != msg) {
					dataSource.addAll(msg);
				}
				adapterData.notifyDataSetChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends only when msg is non-null and totalPageNum is at least pageNum; e.g. totalPageNum 3
	 * with pageNum 4 appends nothing and finishes with 2. A null parse result or an exception
	 * finishes with 1, and pageNum is not stepped back in these cases.
	 */
	private void processMoreData(String result) {
		Gson gson = new Gson();
		try {
			OrderTogether order = gson.fromJson(result, OrderTogether.class);
			if (order != null) {
				ArrayList<OrderTogether.MsgBean> msg = (ArrayList<OrderTogether.MsgBean>) order.getMsg();
				int totalPageNum = order.getTotalPageNum() ;
				Log.d(TAG,"OrderTogetherFragmemt里面的totalPageNum=more="+ totalPageNum+",pageNum="+pageNum);
				
				if (null != msg&&(totalPageNum>=pageNum)) {
					dataSource.addAll(msg);
					adapterData.notifyDataSetChanged();
					pullableLayout.loadmoreFinish(0);
				}else {
					pullableLayout.loadmoreFinish(2);
				}

			} else {
				pullableLayout.loadmoreFinish(1);
			}

		} catch (Exception e) {
			e.printStackTrace();
			pullableLayout.loadmoreFinish(1);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Same steps as the keyboard search action: hide the keyboard, take the trimmed text and
		// reload page 1.
		case R.id.tv_button_search:
			// 关闭软键盘
			inputmanger.hideSoftInputFromWindow( tv_content_search.getWindowToken(), 0);
			//刷新界面
			content = tv_content_search.getText().toString().trim();
			System.out.println("内容的值为"+content);
			pageNum=1;
			getDataFromServer();
			break;
		// Request codes 1 to 5 started in this switch are matched one-to-one in onActivityResult.
		case R.id.gname:

			Intent intent = new Intent(getActivity(), SuperGnameActivity.class);
			startActivityForResult(intent, 1);
			break;

		case R.id.material:
			// The material picker needs a product name first; the product id is saved under
			// productidofgname in PrefUtils before launching it.
			if (TextUtils.isEmpty(prodectID)) {
				Toast.makeText(mMainActivity, "请选择品名", Toast.LENGTH_SHORT).show();
			}else {
				PrefUtils.putString(mMainActivity, "productidofgname", prodectID);
				Intent intent3 = new Intent(getActivity(),OrderTogetherMaterialActivity.class);
				startActivityForResult(intent3, 3);
			}

			break;
		case R.id.specification:
			// The specification picker needs both product name and material; the material id is
			// saved under prodectofdesc before launching it.
			if (TextUtils.isEmpty(prodectID)) {
				Toast.makeText(mMainActivity, "请选择品名", Toast.LENGTH_SHORT).show();
			}else if (TextUtils.isEmpty(ProductID)){
				Toast.makeText(mMainActivity, "请选择材质", Toast.LENGTH_SHORT).show();
			}else{
				PrefUtils.putString(mMainActivity, "prodectofdesc",ProductID);
				Intent intent4 = new Intent(getActivity(),OrderTogetherProductDescActivity.class);
				startActivityForResult(intent4, 4);
			}
			break;
		case R.id.facname:
			Intent intent2 = new Intent(getActivity(), OrderTogetherFactoryActivity.class);
			intent2.putExtra("plate", "2");
			startActivityForResult(intent2, 2);
			break;

		case R.id.gselect:
			Intent intent5 = new Intent(getActivity(), SelectActivity.class);
			
			startActivityForResult(intent5, 5);
			break;
		case R.id.home_civ_to_top:
			// Hidden at once rather than waiting for onScroll to see the list reach the top.
			home_civ_to_top.setVisibility(View.GONE);
			steel_des.smoothScrollToPosition(0);
			break;
		case R.id.btn_refresh:
			getDataFromServer();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A new product name invalidates material and specification, so both ids and labels are
		// reset and the search text is cleared before reloading; a result without data changes
		// nothing.
		if (requestCode == 1) {

			if (data != null) {
				ProductID = "";
				material.setText("材质");
				specification.setText("规格");
				specificationid = "";
				String nameOfSteel = data.getStringExtra("nameOfSteel");
				String[] s = nameOfSteel.split("");
				// A name that splits into more than five pieces is shortened to its first three
				// pieces plus "..."; a shorter one is shown whole, and 全部 shows the placeholder
				// label instead.
				if (s.length > 5) {

					for (int i = 0; i < 3; i++) {
						steelname = steelname + s[i];
					}
					steelname = steelname + "...";
				} else {
					steelname = nameOfSteel;
				}
				prodectID = data.getStringExtra("prodectID");
				System.out.println("prodectIDxiaoxie"+prodectID);
				if ("全部".equals(steelname)) {
					steelname = "品名";
				}
				gname.setText(steelname);
				content = "";
				tv_content_search.setText(content);
				getDataFromServer();
			}

			// Reset so the next result starts from an empty buffer; the loop above appends to
			// steelname.
			steelname = "";
		}

		// The factory label shows the returned name as is; 全部 is mapped to an empty value only
		// when the query is built.
		if (requestCode == 2 ) {


			if (data != null) {

				FactoryName = data.getStringExtra("FactoryName");
				System.out.println("orderTogetherfragment厂名"+FactoryName);
				facname.setText(FactoryName);
				getDataFromServer();

			}
		}

		// A new material clears the specification id and label; 全部 shows the placeholder label
		// while the returned ProductID is still sent.
		if (requestCode == 3 ) {

			if (data != null) {
				specificationid="";
				specification.setText("规格");
				String ProductName = data.getStringExtra("ProductName");
				System.out.println("ProductName"+ProductName);
				ProductID = data.getStringExtra("ProductID");

				System.out.println("ProductID"+ProductID);
				if ("全部".equals(ProductName)) {
					ProductName = "材质";
				}
				material.setText(ProductName);



				getDataFromServer();
			}
		}
		if (requestCode == 4) {
			if (data != null) {
				String ProductName = data.getStringExtra("ProductName");
				System.out.println("ProductName"+ProductName);
				specificationid = data.getStringExtra("specificationid");
				System.out.println("specificationid的值为"+specificationid);
				String[] s = ProductName.split("");
				// A name that splits into more than nine pieces is shortened to its first six
				// pieces plus "..."; 全部 shows the placeholder label.
				if (s.length > 9) {

					for (int i = 0; i < 6; i++) {
						newProductName = newProductName + s[i];
					}
					newProductName = newProductName + "...";
				} else {
					newProductName = ProductName;
				}
				if ("全部".equals(newProductName)) {
					newProductName = "规格";
				}
				specification.setText(newProductName);
				getDataFromServer();
			}

			// Reset so the next request-code-4 result starts from an empty buffer.
			newProductName = "";
		}
		
		// Reads the six filter flags, with a missing extra defaulting to false, saves each in
		// PrefUtils under its own name, then reloads page 1 with them.
		if (requestCode == 5 ) {
			
			if (data != null) {
				
				flagutd = data.getBooleanExtra("flagutd", false);
				flagdtu = data.getBooleanExtra("flagdtu", false);
				data.getBooleanExtra("flagn", false);
				Log.d(TAG,"价格下降or价格上升?flagutd="+flagutd+",flagdtu="+flagdtu);
				flagpaysystem = data.getBooleanExtra("flagpaysystem", false);
				flagpayseller = data.getBooleanExtra("flagpayseller", false);
				data.getBooleanExtra("flagpaynormal", false);
				Log.d(TAG,"系统收款or卖家收款?flagpaysystem="+flagpaysystem+",flagpayseller="+flagpayseller);
				flaglgpro = data.getBooleanExtra("flaglgpro", false);
				flaglgnot = data.getBooleanExtra("flaglgnot", false);
				Log.d(TAG,"提供物流or不提供?flaglgpro="+flaglgpro+",flaglgnot="+flaglgnot);

				PrefUtils.putBoolean(getActivity(), "flagutd", flagutd);
				PrefUtils.putBoolean(getActivity(), "flagdtu", flagdtu);
				PrefUtils.putBoolean(getActivity(), "flagpaysystem", flagpaysystem);
				PrefUtils.putBoolean(getActivity(), "flagpayseller", flagpayseller);
				PrefUtils.putBoolean(getActivity(), "flaglgpro", flaglgpro);
				PrefUtils.putBoolean(getActivity(), "flaglgnot", flaglgnot);
				getDataFromServer();
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is true only between onResume and onPause of this fragment.
		PrefUtils.putBoolean( myApplication.appliction,STEConstants.IS_STAYSUPERORORDER,true);
		Log.d(TAG,"111111onresume........");
		
		if (spinner!=null){
			// Keeps the spinner on this fragment's entry, since position 0 would make the listener
			// switch to SuperFragment.
			spinner.setSelection(1);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PrefUtils.putBoolean( myApplication.appliction,STEConstants.IS_STAYSUPERORORDER,false);
	}

	@Override
	public void onDestroyView() {

		// Writes false to the six filter flags saved by request code 5, so the stored values do
		// not outlive this view.
		PrefUtils.putBoolean( getActivity(),"flagutd",false);
		PrefUtils.putBoolean(getActivity(), "flagdtu", false);
		PrefUtils.putBoolean(getActivity(), "flagpaysystem", false);
		PrefUtils.putBoolean(getActivity(), "flagpayseller", false);
		PrefUtils.putBoolean(getActivity(), "flaglgpro", false);
		PrefUtils.putBoolean(getActivity(), "flaglgnot", false);
		super.onDestroyView();
	}
}
