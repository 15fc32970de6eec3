package com.peldavan.steel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.NewsDetailActivity;
import com.peldavan.steel.activity.ZoneActivity;
import com.peldavan.steel.adapter.AutoPhotoAdapter;
import com.peldavan.steel.adapter.NewsListviewAdapter;
import com.peldavan.steel.domain.DetailsOfTheseDays;
import com.peldavan.steel.domain.HomeCompanyLogo;
import com.peldavan.steel.domain.HomeNewsAd;
import com.peldavan.steel.domain.HomePicture;
import com.peldavan.steel.domain.UserInformaiton;
import com.peldavan.steel.fragmentManager.FragmentInstanceManager;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.network.MyRequestCallBack;
import com.peldavan.steel.utils.NetWorkUtils;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.ViewUtil;
import com.peldavan.steel.view.Utility;
import com.peldavan.steel.utils.STEConstants;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import sample.zhy.com.shortcutbadger.ShortcutBadger;

/**
 * 首页内容
 * 
 */
public class HomeFragment extends Basefragment {

	private View view;// 视图引用

	private ViewPager mViewpager;

	private ViewPager mDetailsViewpager;

	private ArrayList<HomePicture.HomeAdress> mPictureList;

	public ArrayList<HomeCompanyLogo.Recommend> logoList;

	static HomeFragment instance = new HomeFragment();

	private EditText home_search;	//搜索框
	private final static String TAG = "HomeFragment";

	private ViewPager home_viewpager;	//轮播图
	private CirclePageIndicator mIndicator;
	private LinearLayout tv_supermarket;	//钢材超市
	private LinearLayout tv_order_together, tv_logistics;	//集体订货独家物流
	private ImageButton ib_click;	//点击进行查看
	private LinearLayout tv_hope_shopping;	//希望求购
	private ListView news_listview;
	private List<List<DetailsOfTheseDays.PtodayBean>> ptoday;
	private ArrayList<String> typedata;
	private boolean isLogin;
	private Handler handler;
	private ImageView main_massage;
	private LinearLayout ll_message_id;


	public static HomeFragment getInstance() {
		return instance;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
							  Bundle savedInstanceState) {
		View mRootView = initView();
		return mRootView;
	}

	private View initView() {
		// 获取XML中的View
		view = View.inflate(mMainActivity, R.layout.fragment_home, null);

		mViewpager = (ViewPager) view.findViewById(R.id.mViewpager);

		mDetailsViewpager= (ViewPager) view.findViewById(R.id.mDetailsViewpager);
		DisplayMetrics getDisplayMetrics = getResources().getDisplayMetrics();
		Log.d("getDisplayMetrics","getDisplayMetrics="+getDisplayMetrics.toString());
		home_search= (EditText) view.findViewById(R.id.home_search);

		tv_logistics= (LinearLayout) view.findViewById(R.id.tv_logistics);
		tv_logistics.setOnClickListener(this);
		ll_message_id= (LinearLayout) view.findViewById(R.id.ll_message_id);
		main_massage= (ImageView) view.findViewById(R.id.main_massage);
		//是否登录
		isLogin = PrefUtils.getBoolean(myApplication.appliction, STEConstants.IS_LOGIN, false);

		ll_message_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isLogin) {
					Log.i(TAG, "isLogin===1="+isLogin);
					Intent intent = new Intent(mMainActivity, LoginActivity.class);
					startActivity(intent);
				} else {
					Log.i(TAG, "isLogin====2"+isLogin);
					//跳转到信息中心
					Intent intent = new Intent(mMainActivity, ZoneActivity.class);
					intent.putExtra("WebViewURL",STEConstants.URL_MYSUPERONE);
					startActivity(intent);
				}
			}
		});
		home_viewpager= (ViewPager) view.findViewById(R.id.home_viewpager);
		tv_supermarket= (LinearLayout) view.findViewById(R.id.tv_supermarket);
		tv_order_together= (LinearLayout) view.findViewById(R.id.tv_order_together);
		news_listview= (ListView) view.findViewById(R.id.news_listview);
		ib_click= (ImageButton) view.findViewById(R.id.ib_click);
		mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		tv_hope_shopping= (LinearLayout) view.findViewById(R.id.tv_hope_shopping);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		// 判断网络可用
		if (!NetWorkUtils.isConnected(mMainActivity)) {
			// 提示网络不可用
			Toast.makeText(mMainActivity, "网络不通", Toast.LENGTH_LONG).show();
		} else {
			// 从服务器端请求数据
			initData();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// 停止轮播图自动切换，onStart() 重新请求到轮播图后再开始
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	/**
	 * 从服务器端请求数据
	 */
	private void initData() {
		getDataFromServer1();
		getDataFromServer2();
		getDataFromServer3();
		getDataFromServer4();
		tv_supermarket.setOnClickListener(this);
		tv_order_together.setOnClickListener(this);
		ib_click.setOnClickListener(this);
		home_search.setOnClickListener(this);
		tv_hope_shopping.setOnClickListener(this);
	}

	private void getDataFromServer1() {
		myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_AUTOPICTURE, new MyRequestCallBack<String>(myApplication.hu) {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				Log.i("HomeFragment里面的轮番图", responseInfo.result);
				String result = responseInfo.result;
				processData1(result);
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				e.printStackTrace();
				Log.e("HomeFragment", "请求数据失败");
			}
		});
	}

	private void processData1(String result) {
		Gson gson = new Gson();
		try {
			HomePicture mHomePicture = gson.fromJson(result, HomePicture.class);
			if (mHomePicture != null) {
				mPictureList = (ArrayList<HomePicture.HomeAdress>) mHomePicture.mes;
				home_viewpager.setAdapter(new AutoPhotoAdapter(mPictureList,mMainActivity));
				// 根据页码，配置指示符
				mIndicator.setSnap(true);// 支持快照显示
				mIndicator.onPageSelected(0);// 指示点要和PageIndex同步
				mIndicator.setViewPager(home_viewpager);

				mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position,float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {

					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});

				//每4秒自动切换轮播图
				if(handler==null){
					handler=new Handler(){
						@Override
						public void handleMessage(Message msg) {
							int currentItem = home_viewpager.getCurrentItem();
							if (currentItem < mPictureList.size() - 1) {
								currentItem++;
							} else {
								currentItem = 0;
							}

							home_viewpager.setCurrentItem(currentItem);
							handler.sendEmptyMessageDelayed(0, 4000);

						}
					};
					handler.sendEmptyMessageDelayed(0,4000);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 获取钢材当日详情价格
	 */
	private void getDataFromServer2() {
		myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_NOWANDPAST, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.i("HomeFragment的今日详情", responseInfo.result);
				String result = responseInfo.result;
				processData2(result);
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				e.printStackTrace();
				Log.e("HomeFragment的今日详情", "请求失败");
			}
		});
	}

	private void processData2(String result) {
		Gson gson = new Gson();
		try {
			DetailsOfTheseDays details = gson.fromJson(result, DetailsOfTheseDays.class);
			if (details != null) {
				typedata = (ArrayList<String>) details.getTypedata();
				ptoday = details.getPtoday();
				Log.d(TAG, "details,details==" + details);
				if(ptoday!=null){
					mDetailsViewpager.setAdapter(new mDetailsAdapterr());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getDataFromServer4() {
		//app_news_list  APP新闻资讯
		myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_NEWSAD, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.i("HomeFragment的新闻资讯", responseInfo.result);
				String result = responseInfo.result;
				processData4(result);
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				e.printStackTrace();
				Log.e("HomeFragment的新闻资讯", "请求数据失败");
			}
		});
	}

	private void getDataFromServer3() {
		myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_LOGO, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.i("homefragment公司logo", responseInfo.result);
				String result = responseInfo.result;
				processData3(result);
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				e.printStackTrace();
			}
		});
	}

	private void processData3(String result) {
		Gson gson = new Gson();
		try {
			HomeCompanyLogo recommended = gson.fromJson(result, HomeCompanyLogo.class);
			if(recommended!=null){
				logoList = recommended.mes;
				mViewpager.setAdapter(new mPagerAdapter());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void processData4(String result) {
		Gson gson = new Gson();
		try {
			HomeNewsAd homeNewsAd = gson.fromJson(result, HomeNewsAd.class);
			if(homeNewsAd!=null){
				final ArrayList<HomeNewsAd.NewsAd> mNewsAdList = homeNewsAd.mes;
				if(mNewsAdList!=null){
					news_listview.setAdapter(new NewsListviewAdapter(mNewsAdList, mMainActivity));
					Utility.setListViewHeightBasedOnChildren(news_listview);
					news_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							System.out.println("首页咨询公告按钮被点击了");
							String NewsType = mNewsAdList.get(position).getNewsType();
							String NewsId = mNewsAdList.get(position).getNewsId();
							PrefUtils.putString(mMainActivity,"NewsType",NewsType);
							PrefUtils.putString(mMainActivity,"NewsId",NewsId);
							Intent intent = new Intent(mMainActivity,NewsDetailActivity.class);
							startActivity(intent);
						}
					});
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private class mDetailsAdapterr extends PagerAdapter {

		@Override
		public int getCount() {
			return typedata.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * 将指定位置的View返回
		 *
		 * @param container
		 *           父布局
		 * @param position
		 *           需要显示的位置
		 */
		@Override
		public Object instantiateItem(final ViewGroup container, final int position) {

			View newview = View.inflate(mMainActivity, R.layout.viewpagerchangetorecyclerview,null);
			//本地的钢材名称
			TextView steel_name= (TextView) newview.findViewById(R.id.steel_name);
			TextView steel_inch= (TextView) newview.findViewById(R.id.steel_inch);
			TextView steel_factory= (TextView) newview.findViewById(R.id.steel_factory);
			TextView steel_price= (TextView) newview.findViewById(R.id.steel_price);
			TextView differentprice= (TextView) newview.findViewById(R.id.differentprice);
			TextView time= (TextView) newview.findViewById(R.id.time);
			TextView percentage= (TextView) newview.findViewById(R.id.percentage);
			ImageView iv_incress_decress= (ImageView) newview.findViewById(R.id.iv_incress_decress);
			steel_name.setText(typedata.get(position));
			Log.d(TAG, "typedata,typedata==" + String.valueOf(typedata));
			DetailsOfTheseDays.PtodayBean ptodayBean = ptoday.get(position).get(1);
			steel_inch.setText(ptodayBean.getSpecification());
			steel_factory.setText(ptodayBean.getFactory());
			steel_price.setText(ptodayBean.getPrice());
			differentprice.setText(ptodayBean.getChazhi());
			String chazhi = ptodayBean.getChazhi();
			if(chazhi.startsWith("-")){
				steel_price.setTextColor(getResources().getColor(R.color.decress));
				differentprice.setTextColor(getResources().getColor(R.color.decress));
				iv_incress_decress.setImageResource(R.drawable.icon12);
				percentage.setTextColor(getResources().getColor(R.color.decress));
			}else{
				steel_price.setTextColor(getResources().getColor(R.color.title_background));
				differentprice.setTextColor(getResources().getColor(R.color.title_background));
				iv_incress_decress.setImageResource(R.drawable.icon11);
				percentage.setTextColor(getResources().getColor(R.color.title_background));
			}
			time.setText(ptodayBean.getTime());
			percentage.setText(ptodayBean.getBili()+"%");

			container.addView(newview);
			return newview;

		}

		@Override
		public float getPageWidth(int position) {
			return 0.5f;
		}

		/**
		 * 移除条目
		 *
		 * @param container
		 *           父布局
		 * @param position
		 *           位置
		 * @param object
		 *           要销毁的对象
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * ViewPager的适配器
	 *
	 *
	 */
	private class mPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return logoList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * 将指定位置的View返回
		 *
		 * @param container
		 *           父布局
		 * @param position
		 *           需要显示的位置
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(mMainActivity);
			BitmapUtils mBitmapUtils = new BitmapUtils(mMainActivity);
			final HomeCompanyLogo.Recommend logo = logoList.get(position);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			String picURL = STEConstants.URL_SERVER+logo.getAdPic();
			Log.d(TAG, "HomeFragment里面的picURL=" + picURL);
			mBitmapUtils.display(image, picURL);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					myApplication.keyWords=logo.getAdName();
					Log.d(TAG, "HomeFragment里面的关键字是："+logo.getAdName());
					swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(SuperFragment.class), true);

				}
			});
			container.addView(image);
			return image;

		}

		@Override
		public float getPageWidth(int position) {
			return 1f / 3;
		}

		/**
		 * 移除条目
		 *
		 * @param container
		 *           父布局
		 * @param position
		 *           位置
		 * @param object
		 *           要销毁的对象
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_supermarket://钢材超市
			case R.id.home_search://搜索框
				PrefUtils.putString(mMainActivity,"supermarket","remove");
				Log.d("homeSearch","homeSearch is clicked!");
				swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(SuperFragment.class), true);
				break;
			case R.id.tv_order_together://集体订货
				swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(OrderTogetherFragmemt.class), true);
				break;
			case R.id.tv_logistics://物流快递
				if (!isLogin) {
					Log.i(TAG, "isLogin===3="+isLogin);
					Intent intent = new Intent(mMainActivity, LoginActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(mMainActivity, ZoneActivity.class);
					intent.putExtra("WebViewURL",STEConstants.URL_FINDLOGISTICS);
					startActivity(intent);
				}
				break;
			case R.id.tv_hope_shopping://希望求购
				if (!isLogin) {
					Log.i(TAG, "isLogin===4="+isLogin);
					Intent intent = new Intent(mMainActivity, LoginActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(mMainActivity, ZoneActivity.class);
					intent.putExtra("WebViewURL",STEConstants.URL_HOPEORDER);
					startActivity(intent);
				}

				break;
			case R.id.ib_click://点击进行查看
				Intent intent = new Intent(mMainActivity, ZoneActivity.class);
				intent.putExtra("WebViewURL",STEConstants.URL_NEWSLIST);
				startActivity(intent);
				break;
			default:
				break;
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "homeonresume........");
		isLogin = PrefUtils.getBoolean(myApplication.appliction, STEConstants.IS_LOGIN, false);
		Log.d(TAG, "isLogin===222"+isLogin);
		getDataFromServer5();
	}

	/**
	 * 请求数据获取消息数量
	 */
	private void getDataFromServer5() {
		if (isLogin) {
			myApplication.hu.send(HttpRequest.HttpMethod.POST, STEConstants.URL_USERINFO, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {

					Log.i("HomeFragment的新闻资讯", responseInfo.result);
					Gson gson = new Gson();
					try {
						UserInformaiton userInformaiton = gson.fromJson(responseInfo.result, UserInformaiton.class);
						Log.d(TAG, "Homeragment里面的UserInformaiton:"+userInformaiton);

						if(userInformaiton!=null&&userInformaiton.getUsermsg()!=null){
							UserInformaiton.UsermsgBean usermsg = userInformaiton.getUsermsg();
							int msgnum = usermsg.getMsgnum();
							if(msgnum>0){
								ShortcutBadger.applyCount(myApplication.appliction,msgnum);
								main_massage.setImageResource(R.drawable.newinfo);
								Log.d(TAG, "Homeragment里面的applyCount"+msgnum);
								ViewUtil.setMargin(ll_message_id,1,15,15,15);
							}else{
								ShortcutBadger.removeCount(myApplication.appliction);
								main_massage.setImageResource(R.drawable.nomes);
								ViewUtil.setMargin(ll_message_id,1,12,15,20);
							}
						}else {
							ShortcutBadger.removeCount(myApplication.appliction);
							main_massage.setImageResource(R.drawable.nomes);
							ViewUtil.setMargin(ll_message_id,1,12,15,20);
						}
					} catch (Exception e) {
						ShortcutBadger.removeCount(myApplication.appliction);
						main_massage.setImageResource(R.drawable.nomes);
						ViewUtil.setMargin(ll_message_id,1,12,15,20);
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(HttpException e, String msg) {
					ShortcutBadger.removeCount(myApplication.appliction);
					main_massage.setImageResource(R.drawable.nomes);
					ViewUtil.setMargin(ll_message_id,1,12,15,20);
					e.printStackTrace();
					Log.e("HomeFragment的新闻资讯", "请求数据失败");
				}
			});
		}else {
			ShortcutBadger.removeCount(myApplication.appliction);
			main_massage.setImageResource(R.drawable.nomes);
			ViewUtil.setMargin(ll_message_id,1,12,15,20);
		}
	}



}
