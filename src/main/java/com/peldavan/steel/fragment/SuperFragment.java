/*
 * Shows a paged list of marketplace listings fetched by HTTP GET from
 * STEConstants.URL_SUPERMARKET, filtered by search text, product name, factory, material,
 * specification and the sort, payment and logistics flags. Each filter is picked in an activity
 * started for a result; onActivityResult stores the chosen id, updates the label and reloads page
 * 1 through getDataFromServer. The pull layout's refresh reloads page 1 and its load-more appends
 * the next page, and processData decides whether load-more is offered at all. While a request
 * runs, showProgressView shows a loading view and, one second later, posts a SuperGname event that
 * onEventMainThread uses to swap in the empty view. Choosing the second spinner item switches to
 * OrderTogetherFragmemt.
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
import com.peldavan.steel.adapter.SupermarkeAdapter;
import com.peldavan.steel.domain.SuperGname;
import com.peldavan.steel.domain.SupermarkertHome;
import com.peldavan.steel.fragmentManager.FragmentInstanceManager;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.view.pullableview.PullableLayout;
import com.peldavan.steel.view.pullableview.PullableUtil;
import com.peldavan.steel.utils.STEConstants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SuperFragment extends Basefragment {
    private TextView tv_button_search;
    private EditText tv_content_search;

    private RequestParams params;
    private PullableLayout pullableLayout;
    /**
     * Number of the last page requested; getDataFromServer sets it to 1 and each load-more raises
     * it by one before sending.
     */
    private int pageNum;
    private ListView steel_des;
    private ArrayList<SupermarkertHome.MsgBean> dataSource;
    private SupermarkeAdapter adapter;
    /**
     * A single toggle shared by every row: a tap on any row shows that row's detail panel when
     * false and hides it when true, then flips, so taps on different rows alternate between show
     * and hide.
     */
    private boolean flag;
    /**
     * The six flags below come from the selection screen (request code 5) and each pair is
     * either/or; when both of a pair are true, the first one tested in getDataFromServer wins
     * (ascending sort, pt=1, isexp=0).
     */
    private boolean flagutd;
    private boolean flagdtu;
    private boolean flagpaysystem;
    private boolean flagpayseller;
    private boolean flaglgpro;
    private boolean flaglgnot;
    private TextView gname;
    private TextView facname;
    private TextView material;
    private TextView specification;
    private TextView gselect;
    /**
     * Id of the chosen product name, sent as the gname parameter; an empty value is what blocks
     * the material and specification pickers in onClick.
     */
    private String prodectID = "";
    /**
     * Id of the chosen material, sent as the material parameter and required before a
     * specification can be picked.
     */
    private String ProductID = "";
    private String specificationid = "";
    /**
     * Factory shown on the label; the value 全部 is sent as an empty fact parameter.
     */
    private String FactoryName = "";
    private boolean state = false;
    private ImageButton image_price;

    private ImageView home_civ_to_top;
    private Animation animalIn;
    private Animation animalOut;
    /**
     * Search text sent with every request; set from the search box, from myApplication.keyWords in
     * onStart, and cleared when a new product name is chosen.
     */
    private String content = "";
    private InputMethodManager inputmanger;
    private String plate = "";
    /**
     * Built by appending pieces in onActivityResult, so it is reset to an empty string after each
     * product-name result so the next result does not append to the old label.
     */
    private String steelname = "";
    private String newProductName = "";
    private LinearLayout ll_empty;
    private LinearLayout ll_empty2;
    private Spinner spinner;
    /**
     * 自定义spinner的选项内容
     */
    private static String[] spinnerItems = {"快捷超市", "撮合大集"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onEventMainThread to receive the SuperGname event that
        // showProgressView posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread after the one-second delay in showProgressView, hiding the loading
     * view and making ll_empty the list's empty view; the ListView only shows that view while the
     * adapter has no rows, so a filled list stays as it is.
     */
    public void onEventMainThread(SuperGname bean) {
        ll_empty.setVisibility(View.VISIBLE);
        ll_empty2.setVisibility(View.GONE);
        steel_des.setEmptyView(ll_empty);
    }

    private String TAG = "SuperFragment";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every listener set up below sends its clicks to onClick, which tells them apart by view
        // id.
        View view = inflater.inflate(R.layout.fragment_home_super, null);

        tv_button_search = (TextView) view.findViewById(R.id.tv_button_search);
        tv_content_search = (EditText) view.findViewById(R.id.tv_content_search);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        initSpinner();
        pullableLayout = (PullableLayout) view.findViewById(R.id.pull_refresh_layout);
        // Both pull directions stay off until the first response reaches processData, which then
        // turns on refresh only or refresh plus load-more.
        pullableLayout.setRefreshModel(PullableUtil.DIRECTION.DISABLE);
        steel_des = (ListView) view.findViewById(R.id.steel_des);
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        ll_empty2 = (LinearLayout) view.findViewById(R.id.ll_empty2);
        Button btn_refresh = (Button) view.findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(this);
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

        //加载渐变的动画资源
        animalIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_alph_in);
        animalOut = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_alph_out);
        // Fill-after is off because the button's final state is set through setVisibility in
        // onScroll, not by the animation's end frame.
        animalIn.setFillAfter(false);
        animalOut.setFillAfter(false);

        tv_button_search.setOnClickListener(this);
        //输入法管理者
        inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        tv_content_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSuccess = false;
                // Only the keyboard's search action is consumed (returns true); other editor
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//当actionId为搜索的时候
                    inputmanger.hideSoftInputFromWindow(tv_content_search.getWindowToken(), 0);
                    isSuccess = true;
                    content = tv_content_search.getText().toString().trim();
                    Log.d(TAG, "onEditorAction里面的getDataFromServer()方法执行了");
                    getDataFromServer();
                }
                return isSuccess;
            }
        });
        // Builds the adapter and list listeners, and may load the first page, after every view
        // reference above has been assigned.
        initData();
        return view;
    }

    private void initSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner, spinnerItems);
        // The closed spinner uses the app's my_spinner layout, while the open list uses the
        // platform's standard dropdown item.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        //添加Spinner事件监听
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        //设置默认值
        spinner.setSelection(0);
        spinner.setVisibility(View.VISIBLE);
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            System.out.println("aaaa" + position);
            // The second entry replaces this fragment with the shared OrderTogetherFragmemt
            // instance from FragmentInstanceManager; the false argument is passed through
            // unchanged to swichToChildFragment.
            if (position == 1) {
                //跳转到orderTogetherFragmemt
                swichToChildFragment(FragmentInstanceManager.getInstance().getFragment(OrderTogetherFragmemt.class), false);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The keyword is used once and then set to null, so a later onStart does not search again
        // and initData's check below loads the unfiltered list next time the view is built.
        if (myApplication.keyWords != null) {
            content = myApplication.keyWords;
            tv_content_search.setText(content);
            Log.d(TAG, "SuperFragment里面的关键字：" + content);
            myApplication.keyWords = null;
            getDataFromServer();
        }
    }

    private void initData() {
        dataSource = new ArrayList<>();
        // The adapter keeps this same list object, so processData and processMoreData change
        // dataSource in place and then notify the adapter instead of creating a new list.
        adapter = new SupermarkeAdapter(dataSource, mMainActivity);
        steel_des.setAdapter(adapter);
        steel_des.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears as soon as the first row has scrolled off and
                // hides when row 0 is at the top; checking visibility first means the fade
                // animation runs only when the state actually changes, not on every scroll
                // callback.
                if (firstVisibleItem > 0) {
                    if (home_civ_to_top.getVisibility() == View.GONE) {
                        home_civ_to_top.setAnimation(animalIn);
                        home_civ_to_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (home_civ_to_top.getVisibility() == View.VISIBLE) {
                        home_civ_to_top.setAnimation(animalOut);
                        home_civ_to_top.setVisibility(View.GONE);
                    }
                }

            }
        });
        /**
         * 下拉刷新和加载更多
         */
        pullableLayout.setOnRefreshListener(new PullableLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullableLayout pullableLayout) {

                // Pull-down reloads from page 1 with the current filters, replacing the list.
                getDataFromServer();
            }

            @Override
            public void onLoadMore(PullableLayout pullableLayout) {
                getMoreDataFromServer();
            }
        });
        // A company logo's keyword is searched by onStart() alone, so no unfiltered load races it.
        if (myApplication.keyWords == null) {
            getDataFromServer();
        }
    }

    /**
     * A new RequestParams object for each request, so query parameters from the previous call are
     * not carried over.
     */
    private void requsetUtilAndParams() {
        params = new RequestParams();
    }

    /**
     * Shows the loading view and clears the list's empty view, then a background thread waits 1000
     * ms and posts SuperGname; the swap back to ll_empty happens after that delay whether or not
     * the request has finished.
     */
    private void showProgressView() {
        ll_empty.setVisibility(View.GONE);
        ll_empty2.setVisibility(View.VISIBLE);
        steel_des.setEmptyView(null);
        new Thread() {
            @Override
            public void run() {
                SystemClock.sleep(1000);
                EventBus.getDefault().post(new SuperGname());
            }
        }.start();
    }

    /**
     * Loads page 1 with all current filters and replaces the list; every filter change, search,
     * refresh button and pull-down ends up here. The sort, payment and logistics parameters are
     * added only when one of their flags is set, so with all six false the request has no type,
     * st, pt or isexp at all.
     */
    private void getDataFromServer() {
        requsetUtilAndParams();
        pageNum = 1;
        params.addQueryStringParameter("search", content);
        Log.d(TAG, "SuperFragment里面的content=" + content);
        params.addQueryStringParameter("page", String.valueOf(pageNum));
        params.addQueryStringParameter("gname", prodectID);
        // 全部 in the factory name means no factory filter, so an empty fact is sent instead of the
        // label text.
        if (FactoryName.equals("全部")) {
            params.addQueryStringParameter("fact", "");
        } else {
            params.addQueryStringParameter("fact", FactoryName);
        }
        params.addQueryStringParameter("material", ProductID);
        params.addQueryStringParameter("spec", specificationid);
        if (flagdtu) {
            Log.d(TAG, "SuperFragment里面的从低到高排序");
            params.addQueryStringParameter("type", "price");
            params.addQueryStringParameter("st", "asc");
        } else if (flagutd) {
            Log.d(TAG, "SuperFragment里面的从高到低排序");
            params.addQueryStringParameter("type", "price");
            params.addQueryStringParameter("st", "desc");
        }
        if (flagpaysystem) {
            Log.d(TAG, "SuperFragment里面的收款方式pt=1");
            params.addQueryStringParameter("pt", "1");
        } else if (flagpayseller) {
            Log.d(TAG, "SuperFragment里面的收款方式pt=0");
            params.addQueryStringParameter("pt", "0");
        }
        if (flaglgpro) {
            Log.d(TAG, "SuperFragment里面的提供物流");
            params.addQueryStringParameter("isexp", "0");
        } else if (flaglgnot) {
            Log.d(TAG, "SuperFragment里面的不提供物流");
            params.addQueryStringParameter("isexp", "1");
        }
        showProgressView();

        Log.d(TAG, "SuperFragment里面的参数:gname=" + prodectID + ",material=" + ProductID + ",spec=" + specificationid + ",fact=" + FactoryName + ",page=" + pageNum + ",search=" + content);
        myApplication.hu.send(HttpRequest.HttpMethod.GET, STEConstants.URL_SUPERMARKET, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                Log.d(TAG, "SuperFragment里面的请求开始了");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                processData(result);
                //下拉刷新完成后恢复回去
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
     * Requests the next page with the same filter parameters as getDataFromServer; the two lists
     * of parameters must stay the same, or appended pages would come from a different result set
     * than page 1.
     */
    private void getMoreDataFromServer() {
        requsetUtilAndParams();
        params.addQueryStringParameter("search", content);
        Log.d(TAG, "SuperFragment里面的pageNum=" + pageNum + ",content=" + content);
        // pageNum is advanced before sending and stepped back if the request fails, so the next
        // load-more asks for the same page again. getDataFromServer() resets it.
        params.addQueryStringParameter("page", String.valueOf(++pageNum));
        params.addQueryStringParameter("gname", prodectID);


        if (FactoryName.equals("全部")) {
            params.addQueryStringParameter("fact", "");
            System.out.println("工厂名称111111" + FactoryName);

        } else {
            params.addQueryStringParameter("fact", FactoryName);
            System.out.println("工厂名称111111不是全部" + FactoryName);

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
        if (flagpaysystem) {
            params.addQueryStringParameter("pt", "1");
        } else if (flagpayseller) {
            params.addQueryStringParameter("pt", "0");
        }
        if (flaglgpro) {
            params.addQueryStringParameter("isexp", "0");
        } else if (flaglgnot) {
            params.addQueryStringParameter("isexp", "1");
        }

        myApplication.hu.send(HttpRequest.HttpMethod.GET, STEConstants.URL_SUPERMARKET, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                processMoreData(result);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "加载更多失败", Toast.LENGTH_SHORT).show();
                // Steps pageNum back to undo the increment made when the request was built.
                pageNum--;
                //加载更多状态恢复
                pullableLayout.loadmoreFinish(1);
            }
        });
    }

    /**
     * Parses the first-page response and replaces the whole list. More than 14 rows turns on
     * load-more along with refresh (for example, 15 rows gives BOTH, 14 gives HEAD_ONLY), treating
     * a page that is not full as the last one. A null parse result leaves the list and pull mode
     * as they were, and totalPageNum is only logged here.
     */
    private void processData(String result) {
        Gson gson = new Gson();
        try {

            SupermarkertHome supermarkertHome = gson.fromJson(result, SupermarkertHome.class);
            if (supermarkertHome != null) {
                ArrayList<SupermarkertHome.MsgBean> msg = (ArrayList<SupermarkertHome.MsgBean>) supermarkertHome.getMsg();

                int totalPageNum = supermarkertHome.getTotalPageNum();
                Log.d(TAG, "SuperFragment里面的totalPageNum==" + totalPageNum);
                if (msg != null && msg.size() > 14) {
                    pullableLayout.setRefreshModel(PullableUtil.DIRECTION.BOTH);
                } else {
                    pullableLayout.setRefreshModel(PullableUtil.DIRECTION.HEAD_ONLY);
                }
                // The old rows are cleared even when msg is null, so an answer without a list
                // empties the display.
                dataSource.clear();
                if (msg != null) {
                    dataSource.addAll(msg);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends a further page to the list. The layout is finished with 2 when the answer has no
     * list or totalPageNum is below the page just asked for (for example, totalPageNum 3 and
     * pageNum 4), with 0 after rows are appended, and with 1 when the body is null or cannot be
     * parsed.
     */
    private void processMoreData(String result) {
        Gson gson = new Gson();
        try {

            SupermarkertHome supermarkertHome = gson.fromJson(result, SupermarkertHome.class);
            if (supermarkertHome != null) {
                int totalPageNum = supermarkertHome.getTotalPageNum();
                Log.d(TAG, "SuperFragment里面的totalPageNum=more=" + totalPageNum + "," + "pageNum=" + pageNum);
                ArrayList<SupermarkertHome.MsgBean> msg = (ArrayList<SupermarkertHome.MsgBean>) supermarkertHome.getMsg();

                if (msg == null || totalPageNum < pageNum) {
                    pullableLayout.loadmoreFinish(2);
                    return;
                }
                dataSource.addAll(msg);
                adapter.notifyDataSetChanged();
                //状态恢复回去
                pullableLayout.loadmoreFinish(0);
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
            // Resets paging and reloads with the trimmed search text.
            case R.id.tv_button_search://点击搜索按钮
                inputmanger.hideSoftInputFromWindow(tv_content_search.getWindowToken(), 0);
                content = tv_content_search.getText().toString().trim();
                pageNum = 1;
                getDataFromServer();
                break;
            case R.id.gname:
                Log.e(TAG, "onClick: gname");
                Intent intent = new Intent(getActivity(), SuperGnameActivity.class);
                // Request codes 1 to 5 set in this switch are matched one for one in
                // onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.material:
                Log.e(TAG, "onClick: material");
                // Material choices depend on the product name, so the picker opens only once
                // prodectID is set; the id is saved under productidofgname in the preferences
                // before the picker starts.
                if (TextUtils.isEmpty(prodectID)) {
                    Toast.makeText(mMainActivity, "请选择品名", Toast.LENGTH_SHORT).show();
                } else {
                    PrefUtils.putString(mMainActivity, "productidofgname", prodectID);
                    Intent intent1 = new Intent(getActivity(), OrderTogetherMaterialActivity.class);
                    startActivityForResult(intent1, 3);
                }
                break;
            case R.id.specification:
                Log.e(TAG, "onClick: specification");
                // A specification needs both a product name and a material; the material id is
                // saved under prodectofdesc in the preferences before its picker starts.
                if (TextUtils.isEmpty(prodectID)) {
                    Toast.makeText(mMainActivity, "请选择品名", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(ProductID)) {
                        Toast.makeText(mMainActivity, "请选择材质", Toast.LENGTH_SHORT).show();
                    } else {
                        PrefUtils.putString(mMainActivity, "prodectofdesc", ProductID);
                        Intent intent3 = new Intent(getActivity(), OrderTogetherProductDescActivity.class);
                        startActivityForResult(intent3, 4);
                    }
                }
                break;
            case R.id.facname:
                Log.e(TAG, "onClick: facname");
                Intent intent2 = new Intent(getActivity(), OrderTogetherFactoryActivity.class);
                // The factory picker is always started with plate set to "1".
                intent2.putExtra("plate", "1");
                startActivityForResult(intent2, 2);
                break;
            case R.id.gselect:
                Log.e(TAG, "onClick: gselect");
                //精选购
                Intent intent4 = new Intent(getActivity(), SelectActivity.class);
                startActivityForResult(intent4, 5);
                break;
            case R.id.home_civ_to_top:
                // The button is hidden right away instead of waiting for onScroll to hide it when
                // the list reaches row 0.
                home_civ_to_top.setVisibility(View.GONE);
                steel_des.smoothScrollToPosition(0);
                break;
            case R.id.btn_refresh:
                getDataFromServer();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //品名
        if (requestCode == 1) {
            Log.e(TAG, "onActivityResult: " + resultCode);
            if (data != null) {
                material.setText("材质");
                ProductID = "";
                specification.setText("规格");
                specificationid = "";
                String nameOfSteel = data.getStringExtra("nameOfSteel");
                Log.d(TAG, "nameOfSteel===" + nameOfSteel.length());
                // Long names are shortened for the label: when split("") gives more than 5 pieces,
                // the first three pieces are kept and "..." is added; shorter names are shown as
                // they are.
                String[] s = nameOfSteel.split("");
                if (s.length > 5) {
                    //loop的变量i从0开始
                    for (int i = 0; i < 3; i++) {
                        steelname = steelname + s[i];
                    }
                    steelname = steelname + "...";
                } else {
                    steelname = nameOfSteel;
                }
                prodectID = data.getStringExtra("prodectID");
                System.out.println("prodectIDxiaoxie" + prodectID);
                // The 全部 choice shows the 品名 placeholder on the label, but prodectID is still
                // taken from the result just as for any other choice.
                if ("全部".equals(steelname))
                    steelname = "品名";
                gname.setText(steelname);
                content = "";
                tv_content_search.setText("");
                getDataFromServer();
            }
            // Reset outside the data check, so even a cancelled pick leaves the field empty for
            // the next result.
            steelname = "";
        }
        //工厂
        if (requestCode == 2 && data != null) {
            // The factory label shows the name exactly as returned, including 全部, which
            // getDataFromServer then sends as an empty filter.
            FactoryName = data.getStringExtra("FactoryName");
            plate = data.getStringExtra("plate");
            System.out.println("orderTogetherfragment厂名" + FactoryName);
            facname.setText(FactoryName);
            getDataFromServer();
        }
        //材质
        if (requestCode == 3 && data != null) {
            // A new material makes the chosen specification invalid, so its label and id are reset
            // before reloading.
            specification.setText("规格");
            specificationid = "";
            String ProductName = data.getStringExtra("ProductName");
            System.out.println("ProductName快捷超市的" + ProductName);
            if ("全部".equals(ProductName)) {
                ProductName = "材质";
            }
            ProductID = data.getStringExtra("ProductID");
            System.out.println("ProductID" + ProductID);

            material.setText(ProductName);
            getDataFromServer();
        }
        //规格
        if (requestCode == 4) {
            if (data != null) {
                String ProductName = data.getStringExtra("ProductName");
                System.out.println("ProductName" + ProductName);
                specificationid = data.getStringExtra("specificationid");
                System.out.println("specificationid的值为" + specificationid);
                String[] s = ProductName.split("");
                // Same shortening as for product names, with wider limits: more than 9 pieces from
                // split("") keeps the first six and adds "...".
                if (s.length > 9) {
                    //loop的变量i从0开始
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
            // Cleared after every result with this code, because the label is built by appending
            // to this field.
            newProductName = "";
        }
        //精选购
        if (requestCode == 5) {
            if (data != null) {
                //价格下降or上升
                flagutd = data.getBooleanExtra("flagutd", false);
                flagdtu = data.getBooleanExtra("flagdtu", false);
                Log.d(TAG, "价格下降or价格上升?flagutd=" + flagutd + ",flagdtu=" + flagdtu);
                //系统or卖家收款
                flagpaysystem = data.getBooleanExtra("flagpaysystem", false);
                flagpayseller = data.getBooleanExtra("flagpayseller", false);
                Log.d(TAG, "系统收款or卖家收款?flagpaysystem=" + flagpaysystem + ",flagpayseller=" + flagpayseller);
                //提供物流or不提供
                flaglgpro = data.getBooleanExtra("flaglgpro", false);
                flaglgnot = data.getBooleanExtra("flaglgnot", false);
                Log.d(TAG, "提供物流or不提供?flaglgpro=" + flaglgpro + ",flaglgnot=" + flaglgnot);
                // The chosen flags are also written to the preferences; onDestroyView sets all six
                // back to false there.
                PrefUtils.putBoolean(getActivity(), "flagutd", flagutd);
                PrefUtils.putBoolean(getActivity(), "flagdtu", flagdtu);
                PrefUtils.putBoolean(getActivity(), "flagpaysystem", flagpaysystem);
                PrefUtils.putBoolean(getActivity(), "flagpayseller", flagpayseller);
                PrefUtils.putBoolean(getActivity(), "flaglgpro", flaglgpro);
                PrefUtils.putBoolean(getActivity(), "flaglgnot", flaglgnot);
                getDataFromServer();

            }
        }
        // Request code 9 only logs; no call in this fragment starts an activity with it.
        if (requestCode == 9) {
            Log.e(TAG, "onActivityResult: 9");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "进入了superfragment的onResume,prodectID:" + prodectID);
        // This preference is true only between onResume and onPause of this fragment.
        PrefUtils.putBoolean(myApplication.appliction, STEConstants.IS_STAYSUPERORORDER, true);

        if (spinner != null) {
            // Switching to the other fragment leaves the spinner on position 1, so coming back
            // resets it to 0, which the listener ignores.
            spinner.setSelection(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PrefUtils.putBoolean(myApplication.appliction, STEConstants.IS_STAYSUPERORORDER, false);
        Log.e(TAG, "11111111onpause........");
    }

    @Override
    public void onDestroyView() {
        // Writes false to the six preference keys saved in onActivityResult; the flag fields in
        // this object keep their values.
        PrefUtils.putBoolean(getActivity(), "flagutd", false);
        PrefUtils.putBoolean(getActivity(), "flagdtu", false);
        PrefUtils.putBoolean(getActivity(), "flagpaysystem", false);
        PrefUtils.putBoolean(getActivity(), "flagpayseller", false);
        PrefUtils.putBoolean(getActivity(), "flaglgpro", false);
        PrefUtils.putBoolean(getActivity(), "flaglgnot", false);
        super.onDestroyView();
    }
}
