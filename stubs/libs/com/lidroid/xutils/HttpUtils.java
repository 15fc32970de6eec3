/*
 * Stand-in for xUtils 2's HttpUtils (the library is not served as a jar): sends the request
 * through Apache HttpClient off the main thread and answers the callback on the main thread.
 * The client honours the JVM's https.proxyHost and https.proxyPort settings and its trust store.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.SystemDefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DefaultHttpClient httpClient = new SystemDefaultHttpClient();

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, new RequestParams(), callBack);
    }

    /**
     * Unlike xUtils 2, whose send returns an HttpHandler that can cancel the request and reports
     * progress through onLoading, this send returns nothing and never calls onLoading. Its
     * ResponseInfo is built from the response body alone, read as UTF-8 text.
     */
    public <T> void send(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        String query = URLEncodedUtils.format(params.queryParams, "UTF-8");
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        final HttpRequestBase request;
        if (method == HttpMethod.POST) {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params.bodyParams, java.nio.charset.StandardCharsets.UTF_8));
            request = post;
        } else {
            request = new HttpGet(url);
        }
        callBack.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] body = fetch(httpClient, request);
                    @SuppressWarnings("unchecked")
                    final ResponseInfo<T> info = new ResponseInfo<T>((T) new String(body, "UTF-8"));
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (final HttpException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                } catch (IOException e) {
                    final HttpException error = new HttpException(e.toString(), e);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(error, error.getMessage());
                        }
                    });
                }
            }
        });
    }

    /** Runs the request; an answer outside 2xx is an HttpException. */
    static byte[] fetch(HttpClient client, HttpRequestBase request) throws IOException, HttpException {
        HttpResponse response = client.execute(request);
        byte[] body = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
        int code = response.getStatusLine().getStatusCode();
        if (code < 200 || code >= 300) {
            throw new HttpException(code + " " + response.getStatusLine().getReasonPhrase(), null);
        }
        return body;
    }
}
