/*
 * Reuses the list screen of SuperGnameActivity for a second level of choice. It posts the id saved
 * under getParentKey() as "pid", parses a Material answer into the shared ids and names lists, and
 * returns the picked pair with result code 3. Subclasses change only the saved key, the result
 * code and the extra name used for the id.
 */
package com.peldavan.steel.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.peldavan.steel.domain.Material;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

/**
 * 选择所选品名（productidofgname）下的材质，返回 ProductName 和 ProductID
 */
public class OrderTogetherMaterialActivity extends SuperGnameActivity {

    @Override
    protected String getUrl() {
        return STEConstants.URL_ORDERTOGETHERMATERIAL;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // When nothing was saved under the key, an empty pid is sent.
        params.addBodyParameter("pid", PrefUtils.getString(this, getParentKey(), ""));
        return params;
    }

    protected String getParentKey() {
        return "productidofgname";
    }

    @Override
    protected void processData(String result) {
        Material material = new Gson().fromJson(result, Material.class);
        // An exception here, such as a null message list, reaches the caller's catch and leaves
        // the lists as filled so far.
        for (Material.MsgBean bean : material.getMsg()) {
            ids.add(bean.getProductID());
            names.add(bean.getProductName());
        }
    }

    @Override
    protected int getResultCode() {
        return 3;
    }

    @Override
    protected Intent getResultIntent(String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("ProductName", name);
        intent.putExtra(getIdKey(), id);
        return intent;
    }

    protected String getIdKey() {
        return "ProductID";
    }
}
