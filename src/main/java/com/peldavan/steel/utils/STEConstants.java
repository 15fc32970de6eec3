/*
 * Central table of server endpoint URLs and string keys used across the app. Every endpoint is
 * built by appending a path to URL_SERVER, so changing that base moves all requests at once.
 * Because these are compile-time constants, classes that use them must be recompiled to see a
 * change. The order-list URLs share one path and differ only in query parameters: OrderType is 1
 * for the 超市大厅 lists and 2 for the 超合大厅 lists, and OrderState selects the stage. URL_NEWSDETAIL
 * ends in "id=", so callers append an id to it. URL_SUPERFACTORY and URL_ORDERTOGETHERFACTORY
 * resolve to the same path.
 */
package com.peldavan.steel.utils;

/**
 * 
 * 常用说明的类管理 
 */
public class STEConstants {
	/**
	 * 服务器
	 */
	public static final String URL_SERVER = "https://www.steelmall.example/";
	/**
	 * 获取幻灯片图片
	 */
	public static final String URL_LOGO = URL_SERVER+"Main/app_supres";
	/**
	 * 获取幻灯片详情信息
	 */
	public static final String URL_AUTOPICTURE = URL_SERVER+"Main/app_binner";
	/**
	 * 当前价格列表
	 */
	public static final String URL_NOWANDPAST = URL_SERVER+"Main/quo_msg_today";
	/**
	 * 活动广告
	 */
	public static final String URL_NEWSAD = URL_SERVER+"Main/app_news_list";
	/**
	 * 热卖超合
	 */
	public static final String URL_ORDERTOGETHER = URL_SERVER+"Main/cuohe_data";
	/**
	 * 带品牌的厂家列表
	 */
	public static final String URL_ORDERTOGETHERFACTORY = URL_SERVER+"Goods/getfactory";
	/**
	 * 带品牌的品名列表
	 */
	public static final String URL_ORDERTOGETHERMATERIAL = URL_SERVER+"Goods/app_getmaterial";
	/**
	 *超合大厅登录
	 */
	public static final String URL_ORDERLOGIN = URL_SERVER+"Main/app_order_index";
	/**
	 *超合加入超合购物车
	 */
	public static final String URL_ADD = URL_SERVER+"Main/app_add_cuohe_cart";
	/**
	 *提交购物车
	 */
	public static final String URL_CHECKCAET = URL_SERVER+"app/Apporder/app_cart_url";
	/**
	 *超合提交订单
	 */
	public static final String URL_ORDERENSURE = URL_SERVER+"app/Apporder/app_go_order";
	/**
	 *新闻滚动列表
	 */
	public static final String URL_NEWSLIST = URL_SERVER+"app/AppQuotation/app_quotation_list";
	/**
	 *新闻详情
	 */
	public static final String URL_NEWSDETAIL = URL_SERVER+"app/AppQuotation/app_quotation_detail?id=";
	/**
	 *超市大厅首页
	 */
	public static final String URL_SUPERMARKET = URL_SERVER+"Main/super_data";
	/**
	 *超市大厅商品列表
	 */
	public static final String URL_SUPERGNAME = URL_SERVER+"Goods/getproducts";
	/**
	 *超市大厅厂家列表
	 */
	public static final String URL_SUPERFACTORY = URL_SERVER+"Goods/getfactory";
	/**
	 *加入超市购物车
	 */
	public static final String URL_ADDSUPERCART = URL_SERVER+"Main/app_add_super_cart";
	/**
	 *超市大厅全部订单列表
	 */
	public static final String URL_SUPERALLLIST = URL_SERVER+"app/Apporder/app_order_list";
	/**
	 *超市大厅待确认订单列表
	 */
	public static final String URL_SUPERCONFIRM = URL_SERVER+"app/Apporder/app_order_list?OrderType=1&OrderState=0";
	/**
	 *超市大厅待支付定单列表
	 */
	public static final String URL_WAITTOPAY = URL_SERVER+"app/Apporder/app_order_list?OrderType=1&OrderState=1";
	/**
	 *超市大厅已支付定单列表
	 */
	public static final String URL_ALREADYPAY = URL_SERVER+"app/Apporder/app_order_list?OrderType=1&OrderState=2";
	/**
	 *超市大厅已发货定单列表
	 */
	public static final String URL_ALREADYSEND = URL_SERVER+"app/Apporder/app_order_list?OrderType=1&OrderState=3";
	/**
	 *超市大厅售后订单列表
	 */
	public static final String URL_AFTERSALE = URL_SERVER+"app/Apporder/app_order_list?OrderType=1&OrderState=5";
	
	/**
	 *超合大厅全部订单列表
	 */
	public static final String URL_ORDERALLLIST = URL_SERVER+"app/Apporder/app_order_list?OrderType=2";
	/**
	 *超合大厅待确认订单列表
	 */
	public static final String URL_ORDERWAITCONFIRM = URL_SERVER+"app/Apporder/app_order_list?OrderType=2&OrderState=0";
	/**
	 *超合大厅待支付定单列表
	 */
	public static final String URL_ORDERWAITTOPAY = URL_SERVER+"app/Apporder/app_order_list?OrderType=2&OrderState=1";
	/**
	 *超合大厅已支付定单列表
	 */
	public static final String URL_ORDERALREADYPAY = URL_SERVER+"app/Apporder/app_order_list?OrderType=2&OrderState=2";
	/**
	 *超合大厅已发货定单列表
	 */
	public static final String URL_ORDERALREADYSEND = URL_SERVER+"app/Apporder/app_order_list?OrderType=2&OrderState=3";
	/**
	 *超合大厅售后订单列表
	 */
	public static final String URL_ORDERAFTERSALE = URL_SERVER+"app/Apporder/app_order_list?OrderType=2&OrderState=5";
	/**
	 *物流功能
	 */
	public static final String URL_WULIUALL = URL_SERVER+"app/Appexpressage/app_exp_list";
	/**
	 *物流功能,未报价
	 */
	public static final String URL_WULIUNOTGETPRICEL = URL_SERVER+"app/Appexpressage/app_exp_list?type=1";
	/**
	 *物流功能,已报价
	 */
	public static final String URL_WULIUALREADYGETPRICE = URL_SERVER+"app/Appexpressage/app_exp_list?type=2";
	/**
	 *物流功能,已成交
	 */
	public static final String URL_WULIUALREADYRESIGN = URL_SERVER+"app/Appexpressage/app_exp_list?type=3";
	
	
	/**
	 *我的超合，列表
	 */
	public static final String URL_PRODUCTALL = URL_SERVER+"app/Apppackage/app_package_list";
	/**
	 *我的超合，待确认
	 */
	public static final String URL_PRODUCTCONFIRM = URL_SERVER+"app/Apppackage/app_package_list?type=1";
	/**
	 *我的超合，已拒绝
	 */
	public static final String URL_PRODUCTREJECT = URL_SERVER+"app/Apppackage/app_package_list?type=2";
	/**
	 *求物发布
	 */
	public static final String URL_HOPEORDER = URL_SERVER+"app/Appseek/app_seek_publish";
	/**
	 *求购列表
	 */
	public static final String URL_MYSUPERFOUR = URL_SERVER+"app/Appseek/app_seek_list";
	/**
	 *售后列表
	 */
	public static final String URL_MYSUPERFIVE = URL_SERVER+"app/Apporder/app_aftersales_list";
	/**
	 *投诉，是否投诉过
	 */
	public static final String URL_MYSUPERSIX = URL_SERVER+"app/AppComplain/istousu";
	/**
	 *建议，是否提过建议
	 */
	public static final String URL_MYSUPEREIGTH = URL_SERVER+"app/AppComplain/isjianyi";
	/**
	 *消息列表
	 */
	public static final String URL_MYSUPERONE = URL_SERVER+"app/Appmessage/app_msg_manage";
	/**
	 *关于我们
	 */
	public static final String URL_MYSUPERNINE = URL_SERVER+"app/AppAbout/app_aboutus";
	/**
	 *自动登录
	 */
	public static final String URL_LOGIN = URL_SERVER+"app/Applogin/app_login_check";
	/**
	 *注册
	 */
	public static final String URL_MYUSERREGISTER = URL_SERVER+"app/Applogin/app_user_register";
	/**
	 *找回密码
	 */
	public static final String URL_PASSWORDLOSS = URL_SERVER+"app/Applogin/app_reset_pass";
	/**
	 *找回密码中的验证码
	 */
	public static final String URL_VERIFICATION = URL_SERVER+"app/Applogin/app_get_code";
	/**
	 *退出
	 */
	public static final String URL_QUIT = URL_SERVER+"app/Applogin/app_log_out";
	/**
	 *修改密码
	 */
	public static final String URL_FINDPWD = URL_SERVER+"app/Applogin/app_chg_pass";
	/**
	 *物流查询
	 */
	public static final String URL_FINDLOGISTICS = URL_SERVER+"app/Appexpressage/app_exp_find";
	/**
	 *基本信息
	 */
	public static final String URL_USERINFO = URL_SERVER+"app/Appuser/get_user_msg";
	/**
	 *更换角色
	 */
	public static final String URL_MYCHANGEROLE = URL_SERVER+"app/Appuser/app_user_group";
	/**
	 *企业认证
	 */
	public static final String URL_QIYERENZHENG = URL_SERVER+"app/Appuser/app_enterprs_authen";
	/**
	 *认证管理
	 */
	public static final String URL_AUTHENTICATION_MANAGEMENT = URL_SERVER + "app/Appuser/app_user_authentication_management";
	/**
	 *修改手机号
	 */
	public static final String URL_APPUPDATEPHONE = URL_SERVER+"app/Appuser/app_user_phone";
	/**
	 * 银行账户
	 */
	public static final String URL_BANK_ACCOUN = URL_SERVER+"app/Appuser/app_user_bank_account";
	/**
	 * 认证管之加入企业
	 */
	public static final String URL_JOIN_ENTERPRISES = URL_SERVER+"app/Appuser/app_user_join_enterprises";

	/**
	 *修改企业信息
	 */
	public static final String URL_QIYEXIUGAI = URL_SERVER+"app/Appuser/app_enterprs_edit";
	/**
	 * 修改企业信息之图片
	 */
	public static final String URL_QIYETUPIAN = URL_SERVER+"app/Appuser/app_account_msg";
	/**
	 *联系我们
	 */
	public static final String URL_CONTACT_US = URL_SERVER+"app/AppAbout/phone";
	
	/**
	 *地址管理
	 */
	public static final String URL_APPADDRESS = URL_SERVER+"app/Appaddress/app_address";
	/**
	 *设置默认地址
	 */
	public static final String URL_TARNSFORMADDRESS = URL_SERVER+"app/Appaddress/app_default_address";
	/**
	 *银行管理
	 */
	public static final String URL_APPACARD = URL_SERVER+"app/Appbank/app_bank";
	/**
	 *设置默认账户
	 */
	public static final String URL_PAYACOUNT = URL_SERVER+"app/Appbank/app_default_bank";
	/**
	 * 修改个人信息之照片上传地址
	 */
	public static final String URL_PICTURE = URL_SERVER;
	/**
	 * 修改个人信息之企业信息
	 */
	public static final String URL_CHANGE_INFORMATION = URL_SERVER+"app/Appuser/app_my_enterprises";

	/**
	 * This and the two keys below are plain strings, not built from URL_SERVER. Their text must
	 * stay identical everywhere they are written and read.
	 */
	public static final String IS_LOGIN="isLogin";

	/**
	 * 是否是首页进来
	 */
	public static final String IS_STAYSUPERORORDER="isGoTOSuperOrOrder";
	/**
	 * 退出标志
	 */
	public static final String QUIT_ALIAS="KNjhuwneunhh241584khiw4w1f4f5ewad185S";
}
