/* Stand-in for xUtils 2's RequestParams: form body and query string parameters. */
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
    public final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    public final List<NameValuePair> queryParams = new ArrayList<NameValuePair>();

    public void addBodyParameter(String name, String value) {
        // In this stub a null value is stored as an empty string, unlike xUtils 2, which adds the
        // pair with the null as given.
        bodyParams.add(new BasicNameValuePair(name, value == null ? "" : value));
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new BasicNameValuePair(name, value == null ? "" : value));
    }
}
