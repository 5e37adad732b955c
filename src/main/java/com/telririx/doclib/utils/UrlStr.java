/*
 * Holds fixed page URLs, URL scheme prefixes and query fragments as public constants. wxPayUrl,
 * jsFontUrl, customerUrl and cmsgUrl are also the defaults SharedUtils getters return when nothing
 * is stored.
 */
package com.telririx.doclib.utils;

public class UrlStr {

    public static final String protocolUrl = "http://m.site.example/m/suimi/protocol.html";
    public static final String privacyUrl = "http://m.site.example/m/suimi/v2/privacy.html";
    public static final String shareUrl = "share://";
    public static final String marketUrl = "market://";
    /**
     * Ends in "=", so a URL value is expected to be appended directly after it.
     */
    public static final String wxParams = "?payUrl=";
    public static final String wxPayUrl = "http://m.site.example/m/wxpay.html";
    public static final String WEBCHAT_PAY_SCHEME = "weixin://wap/pay?";
    public static final String WXCUSTOMER = "wxcustomer://";
    public static final String ALIPAYS_SCHEME = "alipays://";
  public static final String useinfoUrl = "http://m.service.example/pages/useinfo/useinfo";
  public static final String qqCustomerUrl = "http://wpa.qq.com";
  public static final String customerUrl = "http://m.service.example/pages/customer/customer";//客户服务中心url
  public static final String cmsgUrl = "http://m.service.example/pages/cmsg/cmsg";//客户消息中心url
    public static final String customerQQUrl = "http://m.service.example/pages/customerQQ/customerQQ";
    public static final String customerWxUrl = "http://m.service.example/pages/customerWx/customerWx";
    public static final String orderStatusUrl = "http://m.pages.example/pages/order/status";

    public static final String vipProtocolUrl = "http://m.site.example/m/vip-protocol.html";
    public static final String childrenPrivacyUrl = "http://m.site.example/m/children-privacy.html";
    public static final String aboutUrl = "http://m.site.example/m/about-app.html";

    //脚本字体下载地址
    public static final String jsFontUrl = "https://code.bdstatic.com/npm/china_vfs_fonts_all@1.0.0/china_vfs_fonts_all.js";

    /**
     * Separate from the BASE_URL default in SharedUtils; nothing here links the two.
     */
    public static final String CONFIG_BASE_URL="https://api.config.example/";//配置的baseUrlurl

    /**
     * Begins with "&", so it can only be appended to a URL whose query string has already started.
     */
    public static final String COMPRIVACY="&a=a2";
    /**
     * Ends in "appid=", so an app id follows. kdocLoginSuffix then continues the query and itself
     * ends in "redirect_uri=", so the pieces join in the order login URL, app id, suffix, redirect
     * URI.
     */
    public static final String kdocLoginUrl="https://openapi.wps.cn/oauthapi/v2/authorize?response_type=code&appid=";

    public static final String kdocLoginSuffix="&autologin=false&scope=user_info,cloud_file,file_selector&state=STATE&login_type=1&redirect_uri=";

    /**
     * Starts with "&", so it is appended after the other query parameters.
     */
    public static final String kdocSwitchAccount="&switch_account=disabled";



}
