package com.peldavan.steel.network;

import com.lidroid.xutils.HttpUtils;

/**
 * 全局唯一的 HttpUtils（myApplication.hu），所有页面共用登录后的 cookie
 */
public class MyHttp extends HttpUtils {
}
