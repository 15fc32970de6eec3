/*
 * Shows a list of choices fetched from the server and returns the tapped one to the caller.
 * onCreate wires the list and the back button, then posts getRequestParams() to getUrl() through
 * the shared myApplication.hu. On success, processData fills ids and names and the list adapter is
 * set over names. A tap sends getResultIntent with getResultCode and closes the screen, and
 * subclasses override these hooks to reuse the flow for other lookups.
 */
package com.peldavan.steel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.peldavan.steel.R;
import com.peldavan.steel.domain.SuperGname;
import com.peldavan.steel.myApplication;
import com.peldavan.steel.utils.STEConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品名，返回 nameOfSteel 和 prodectID
 */
public class SuperGnameActivity extends Activity {
    /**
     * These are parallel lists: index i of ids belongs to index i of names, because processData
     * appends both in the same step and the click handler reads both at the tapped position.
     */
    protected final List<String> ids = new ArrayList<String>();
    protected final List<String> names = new ArrayList<String>();
    private ListView lv_gname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_gname);
        lv_gname = (ListView) findViewById(R.id.lv_gname);
        lv_gname.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter built on names, so it also indexes ids.
                setResult(getResultCode(), getResultIntent(names.get(position), ids.get(position)));
                finish();
            }
        });
        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The hooks are called here during onCreate, so overrides must not depend on state that a
        // subclass sets later.
        myApplication.hu.send(HttpRequest.HttpMethod.POST, getUrl(), getRequestParams(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // A parse failure is only printed. Rows added before it stay and the adapter
                    // is still set, so the list may be partial or empty.
                    processData(responseInfo.result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lv_gname.setAdapter(new ArrayAdapter<String>(SuperGnameActivity.this, R.layout.item_super_gname, R.id.tv_gname, names));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the list never gets an adapter and stays blank, though back still
                // closes the screen.
                e.printStackTrace();
            }
        });
    }

    protected String getUrl() {
        return STEConstants.URL_SUPERGNAME;
    }

    protected RequestParams getRequestParams() {
        return new RequestParams();
    }

    protected void processData(String result) {
        SuperGname gname = new Gson().fromJson(result, SuperGname.class);
        // Each bean adds one id and one name, which keeps the two lists the same length.
        for (SuperGname.MsgBean bean : gname.getMsg()) {
            ids.add(bean.getProductID());
            names.add(bean.getProductName());
        }
    }

    /**
     * Callers tell this screen's answer apart by this code: 1 here, 3 and 4 in the material and
     * spec screens.
     */
    protected int getResultCode() {
        return 1;
    }

    protected Intent getResultIntent(String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("nameOfSteel", name);
        intent.putExtra("prodectID", id);
        return intent;
    }
}
