/*
 * Stores app settings, user and session values, server-supplied URLs and image thumbnail suffixes
 * as key/value pairs in one private SharedPreferences file named by PROJECT. Access goes through
 * static setter/getter pairs keyed by string literals. Each setter opens the file, puts one key
 * and commits synchronously; each getter reads the same key with a default. Several string getters
 * also replace a stored empty value with a built-in constant, so remote config can override a
 * default and clearing it restores the default. All methods reassign the shared static
 * sharedPreferences field, and a setter and its getter only meet if they use the identical key
 * literal.
 */
package com.telririx.doclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.longtu.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;

public class SharedUtils {
    /**
     * Handle shared by every method; all accessors reassign it before use. Android returns one
     * instance per file name within a process, so each reassignment points at the same object and
     * values written by any setter are visible to every getter.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Returned by getBaseUrl both when the "baseUrl" key was never written and when the stored
     * value is empty.
     */
    private static final String BASE_URL = "https://api.docs.example/";

    /**
     * Fallback for getRedisBaseUrl under the same two conditions as BASE_URL.
     */
    private static final String REDIS_BASE_URL = "https://api.cache.example/";


    /**
     * Fallback for getWpsRedirectUrl when "wpsRedirectUrl" is missing or empty.
     */
    private static final String WPS_REDIRECT_URL = "https://m.pages.example/pages/kauthorize/kauthorize";

    /**
     * Fallback for getWpsIsLoginUrl when "wps_islogin_url" is missing or empty.
     */
    private static final String WPS_ISLOGIN_URL = "https://account.kdocs.cn/api/v3/islogin";


    /**
     * Public, unlike the other suffixes, and has no preference key or getter, so callers read this
     * fixed value directly and remote config cannot change it.
     */
    public static final String PPTX_VIDEO_SUFFIX = "?imageMogr2/thumbnail/800x/crop/x450";
    /**
     * These list and detail suffixes are query strings appended to image URLs; each is the default
     * its getter returns when no non-empty value has been stored.
     */
    private static final String DOCX_LISTS_SUFFIX = "?imageMogr2/thumbnail/450x/crop/x675";
    private static final String PPTX_LISTS_SUFFIX = "?imageMogr2/thumbnail/450x/crop/x900";
    private static final String PPTX_DETAILS_SUFFIX = "?imageMogr2/thumbnail/750x";
    private static final String XLSX_LISTS_SUFFIX = "?imageView2/2/w/450";


    /**
     * Name of the preferences file every method opens; changing it would leave all values saved
     * under the old name unreadable here.
     */
    private static final String PROJECT = "XLSX";


    /**
     * Opens the file only when the static field is still null and then reuses it. Only the
     * soft-height pair goes through this helper; the other methods call
     * Context.getSharedPreferences directly, which yields the same instance for this name.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Stores the int under "isCould"; getCould returns 1 for a key that was never written.
     */
    public static void setCould(Context context, int isFile) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("isCould", isFile);
        // commit() blocks until the value is written and returns a success flag that is ignored
        // here and in every other setter, so callers cannot tell whether the write succeeded.
        editor.commit();
    }

    public static int getCould(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getInt("isCould", 1);
    }

    public static void setVersion(Context context, int verCode) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("verCode", verCode);
        editor.commit();
    }

    public static int getVersion(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Before any setVersion call this returns UserContants.initVerCode, which is 119, the same
        // value UserContants.verCode starts with.
        return sharedPreferences.getInt("verCode", UserContants.initVerCode);
    }

    public static void setSoftHeight(Context context, int height) {
        // Goes through the lazy helper rather than opening the file directly; either way the same
        // "XLSX" file is written.
        sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("softHeight", height);
        editor.commit();
    }

    // 获取软件盘高度
    public static Integer getSoftHeight(Context context) {
        // Returns 600 until setSoftHeight has stored a height; the int is boxed to Integer for the
        // return type.
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt("softHeight", 600);
    }

    // 存储用户信息
    public static void setUserInfo(Context context, String info) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userInfo", info);
        editor.commit();
    }

    //  获取用户信息
    public static String getUserInfo(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Returns null, not an empty string, when no user info has been saved, so callers must
        // check for null before parsing it.
        return sharedPreferences.getString("userInfo", null);
    }


    //  baseUrl
    public static void setBaseUrl(Context context, String baseUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // On Android, putString with a null value removes the key, so setBaseUrl(ctx, null) makes
        // getBaseUrl fall back to BASE_URL.
        editor.putString("baseUrl", baseUrl);
        editor.commit();
    }

    /****
     *
     * 获取BASE_URL
     */
    public static String getBaseUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Two separate fallbacks are involved: the getString default covers a missing key, and the
        // isEmpty check covers a stored value. For example, after setBaseUrl(ctx, "") the stored
        // "" fails the check and BASE_URL is returned.
        String baseUrl = sharedPreferences.getString("baseUrl", BASE_URL);
        if (!StringUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        return BASE_URL;
    }

    //  xlsxListsSuffix
    public static void setXlsxListsSuffix(Context context, String xlsxListsSuffix) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("xlsxListsSuffix", xlsxListsSuffix);
        editor.commit();
    }


    /****
     *
     * 获取Excel列表缩略图后缀
     */
    public static String getXlsxListsSuffix(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Reads the same "xlsxListsSuffix" key that setXlsxListsSuffix writes, with
        // XLSX_LISTS_SUFFIX covering both a missing key and an empty value.
        String xlsxListsSuffix = sharedPreferences.getString("xlsxListsSuffix", XLSX_LISTS_SUFFIX);
        if (!StringUtils.isEmpty(xlsxListsSuffix)) {
            return xlsxListsSuffix;
        }
        return XLSX_LISTS_SUFFIX;
    }

    //  pptxListsSuffix
    public static void setPptxListsSuffix(Context context, String pptxListsSuffix) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pptxListsSuffix", pptxListsSuffix);
        editor.commit();
    }

    /****
     *
     * 获取docx列表缩略图后缀
     */
    public static String getDocxListsSuffix(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Reads "docxListsSuffix", which is the key setDocxDetailsSuffix writes; no method in this
        // class writes a separate docx details key.
        String docxListsSuffix = sharedPreferences.getString("docxListsSuffix", DOCX_LISTS_SUFFIX);
        if (!StringUtils.isEmpty(docxListsSuffix)) {
            return docxListsSuffix;
        }
        return DOCX_LISTS_SUFFIX;
    }

    //  docxListsSuffix
    public static void setDocxDetailsSuffix(Context context, String docxListsSuffix) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes under "docxListsSuffix", so the value passed here becomes what getDocxListsSuffix
        // returns.
        editor.putString("docxListsSuffix", docxListsSuffix);
        editor.commit();
    }

    /****
     *
     * 获取pptx列表缩略图后缀
     */

    public static String getPptxListsSuffix(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // A missing key or stored empty value gives PPTX_LISTS_SUFFIX.
        String pptxListsSuffix = sharedPreferences.getString("pptxListsSuffix", PPTX_LISTS_SUFFIX);
        if (!StringUtils.isEmpty(pptxListsSuffix)) {
            return pptxListsSuffix;
        }
        return PPTX_LISTS_SUFFIX;
    }

    //  pptxDetailsSuffix
    public static void setPptxDetailsSuffix(Context context, String pptxDetailsSuffix) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pptxDetailsSuffix", pptxDetailsSuffix);
        editor.commit();
    }

    /****
     *
     * 获取pptx详情缩略图后缀
     */

    public static String getPptxDetailsSuffix(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Same missing-or-empty fallback, here to PPTX_DETAILS_SUFFIX; the key matches the one
        // setPptxDetailsSuffix writes.
        String pptxDetailsSuffix = sharedPreferences.getString("pptxDetailsSuffix", PPTX_DETAILS_SUFFIX);
        if (!StringUtils.isEmpty(pptxDetailsSuffix)) {
            return pptxDetailsSuffix;
        }
        return PPTX_DETAILS_SUFFIX;
    }

    //  setPeriodStamp
    public static void setPeriodStamp(Context context, long periodStamp) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("periodStamp", periodStamp);
        editor.commit();
    }

    public static long getPeriodStamp(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Returns 0 both when no stamp has been stored and when 0 was stored, so callers cannot
        // tell those two cases apart.
        return sharedPreferences.getLong("periodStamp", 0);
    }

    //    setPayWay
    public static void setPayWay(Context context, int payWay) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only payWay == 1 becomes true; any other value, such as 0, 2 or -1, is stored as false,
        // so the original int cannot be recovered from getPayWay.
        boolean isVip = (payWay == 1) ? true : false;
        editor.putBoolean("payWay", isVip);
        editor.commit();
    }

    public static Boolean getPayWay(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Defaults to false when unset; the primitive is boxed into the Boolean return type.
        return sharedPreferences.getBoolean("payWay", false);
    }

    // setRootID
    public static void setRootID(Context context, long rootID) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("rootId", rootID);
        editor.commit();
    }

    public static long getRootID(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Like the period stamp, 0 is returned for an unset root id and cannot be told apart from
        // a stored 0.
        return sharedPreferences.getLong("rootId", 0);
    }




    //  REDIS
    public static void setRedisBaseUrl(Context context, String baseUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("redisBaseUrl", baseUrl);
        editor.commit();
    }

    /****
     *
     * 获取REDIS_BASE_URL
     */
    public static String getRedisBaseUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Falls back to REDIS_BASE_URL for a missing key or an empty stored value, mirroring
        // getBaseUrl.
        String baseUrl = sharedPreferences.getString("redisBaseUrl", REDIS_BASE_URL);
        if (!StringUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        return REDIS_BASE_URL;
    }

    //   微信支付参数URL
    public static void setWxPayUrl(Context context, String wxPayUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wxPayUrl", wxPayUrl);
        editor.commit();
    }

    /****
     *
     * 微信支付参数URL
     */
    public static String getWxPayUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // The default comes from UrlStr.wxPayUrl, so changing that constant changes what is
        // returned until a non-empty value is stored.
        String wxPayUrl = sharedPreferences.getString("wxPayUrl", UrlStr.wxPayUrl);
        if (!StringUtils.isEmpty(wxPayUrl)) {
            return wxPayUrl;
        }
        return UrlStr.wxPayUrl;
    }

    //    字体文件地址
    public static void setJsFontUrl(Context context, String jsFontUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("jsFontUrl", jsFontUrl);
        editor.commit();
    }

    /****
     *
     * 获取字体文件地址
     */
    public static String getJsFontUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Same pattern, with UrlStr.jsFontUrl as the fallback for a missing or empty value.
        String jsFontUrl = sharedPreferences.getString("jsFontUrl", UrlStr.jsFontUrl);
        if (!StringUtils.isEmpty(jsFontUrl)) {
            return jsFontUrl;
        }
        return UrlStr.jsFontUrl;
    }


    //----------------wps----------------
    // Excel文件名
    public static void setWpsXlsxName(Context context, String xlsxName) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wps_xlsx_name", xlsxName);
        editor.commit();
    }

    /****
     *
     * 获取Excel文件名
     */

    public static String getWpsXlsxName(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // The file name getters have no fallback and return null until the matching setter has
        // run.
        return sharedPreferences.getString("wps_xlsx_name", null);
    }

    //    Word文件名
    public static void setWpsDocxName(Context context, String docxName) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wps_docx_name", docxName);
        editor.commit();
    }

    /****
     *
     * 获取Word文件名
     */

    public static String getWpsDocxName(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getString("wps_docx_name", null);
    }

    //    PPT文件名
    public static void setWpsPptxName(Context context, String pptxName) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wps_pptx_name", pptxName);
        editor.commit();
    }

    public static String getWpsPptxName(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getString("wps_pptx_name", null);
    }

    // Wps Sid
    public static void setWpsSid(Context context, String sid) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wps_sid", sid);
        editor.commit();
    }

    /****
     *
     * 获取wps的Sid
     */
    public static String getWpsSid(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Returns null when no sid has been saved; the refresh and access token getters below
        // behave the same way.
        return sharedPreferences.getString("wps_sid", null);
    }

    // Wps isLogin
    public static void setWpsIsLoginUrl(Context context, String isLoginUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wps_islogin_url", isLoginUrl);
        editor.commit();
    }

    /****
     *
     *获取wps的islogin
     */
    public static String getWpsIsLoginUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Missing or empty values give WPS_ISLOGIN_URL, so storing "" resets this to the built-in
        // address.
        String isLoginUrl = sharedPreferences.getString("wps_islogin_url", WPS_ISLOGIN_URL);
        if (!StringUtils.isEmpty(isLoginUrl)) {
            return isLoginUrl;
        }
        return WPS_ISLOGIN_URL;
    }


    // Wps freshToken
    public static void setWpsRefreshToken(Context context, String token) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wps_refresh_token", token);
        editor.commit();
    }

    /****
     *
     *  获取wps的refreshToken
     */
    public static String getWpsRefreshToken(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getString("wps_refresh_token", null);
    }

    // Wps Access
    public static void setWpsAccessToken(Context context, String token) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wps_access_token", token);
        editor.commit();
    }

    /****
     *
     * 获取wps的accessToken
     */
    public static String getWpsAccessToken(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getString("wps_access_token", null);
    }


    // Wps appId
    public static void setWpsAppId(Context context, String appId) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wps_appid", appId);
        editor.commit();
    }

    /****
     *
     * 获取wps的appId
     */
    public static String getWpsAppId(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // The same literal serves as the getString default and the empty-value fallback, so a
        // missing key and a stored "" give the same result.
        String appId = sharedPreferences.getString("wps_appid", "YOUR_WPS_APP_ID");
        if (!StringUtils.isEmpty(appId)) {
            return appId;
        }
        return "YOUR_WPS_APP_ID";
    }

    // setWpsRedirectUrl
    public static void setWpsRedirectUrl(Context context, String redirectUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wpsRedirectUrl", redirectUrl);
        editor.commit();
    }


    // getWpsRedirectUrl
    public static String getWpsRedirectUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Missing or empty values give WPS_REDIRECT_URL.
        String redirectUrl = sharedPreferences.getString("wpsRedirectUrl", WPS_REDIRECT_URL);
        if (!StringUtils.isEmpty(redirectUrl)) {
            return redirectUrl;
        }
        return WPS_REDIRECT_URL;
    }

    // mpId
    public static void setMpID(Context context, String mpID) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mpId", mpID);
        editor.commit();
    }

    public static String getMpID(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // There is no empty check here, so a stored "" is returned as is; only a missing key
        // yields the default literal.
        return sharedPreferences.getString("mpId", "YOUR_MP_ID");
    }


    // 同意协议状态
    public static void setAgreement(Context context, boolean agreement) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("agreement", agreement);
        editor.commit();
    }

    public static boolean getAgreement(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Defaults to false, so a fresh install reads as not agreed until setAgreement(ctx, true)
        // runs.
        return sharedPreferences.getBoolean("agreement", false);
    }

    //    存储手机权限保存状态
    public static void setPermission(Context context, String key, boolean isOk) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The caller's key is prefixed, so key "camera" is stored as "permission_camera";
        // getPermission must be given the same key. A null key becomes "permission_null" through
        // string concatenation.
        editor.putBoolean("permission_" + key, isOk);
        editor.commit();
    }

    public static boolean getPermission(Context context, String key) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Any key that has never been saved reads as false.
        return sharedPreferences.getBoolean("permission_" + key, false);
    }

    //    VIP 提示状态存储
    public static void setVipTips(Context context, boolean isFirst) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("vipTips", isFirst);
        editor.commit();
    }

    public static boolean getVipTips(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // The VIP tips, account-switch, agree-use and words-count flags below all default to false
        // when unset.
        return sharedPreferences.getBoolean("vipTips", false);
    }

    //    对接第三方授权KDOC-WPS切换账号选择状态
    public static void setWpsSwitchAccount(Context context, boolean wps_switch_account) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("wps_switch_account", wps_switch_account);
        editor.commit();
    }

    public static boolean getWpsSwitchAccount(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getBoolean("wps_switch_account", false);
    }

    //    同意使用协议
    public static void setAgreeUse(Context context, boolean isAgree) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("agreeUse", isAgree);
        editor.commit();
    }

    public static boolean getAgreeUse(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getBoolean("agreeUse", false);
    }

    //    是否使用字数统计功能
    public static void setIsWordsNum(Context context, boolean isWordsNum) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isWordsNum", isWordsNum);
        editor.commit();
    }

    public static boolean getIsWordsNum(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getBoolean("isWordsNum", false);
    }

    //    logo url 存储
    public static void setLogoUrl(Context context, String logoUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("logoUrl", logoUrl);
        editor.commit();
    }

    public static String getLogoUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Unlike getCustomerLogoUrl, this adds no thumbnail suffix and does not replace a stored
        // empty string.
        return sharedPreferences.getString("logoUrl", "https://img.zcool.cn/community/01thhq7p4two7cud5nagof3635.png");
    }

    //    设置客户服务商可用时间段
    public static void setCustomerStamp(Context context, List<Long> stamps) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Gson serialises the list as a JSON array, so [5400, 32400] is stored as the text
        // "[5400,32400]".
        String customStamp = new Gson().toJson(stamps);
        editor.putString("customerStamp", customStamp);
        editor.commit();
    }

    public static List<Long> getCustomeStamp(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // An empty string as default marks that no list has been saved yet.
        String customerStamp = sharedPreferences.getString("customerStamp", "");
        // The default list is built fresh on every call, so a caller can modify the returned list
        // without affecting later calls. It is only returned when no JSON text is stored.
        List<Long> defaultList = new ArrayList<>();
        defaultList.add(5400L); // 1点半
        defaultList.add(32400L); // 9点
        // A saved empty list is stored as "[]", which is a non-empty string, so it reads back as
        // an empty list rather than as the two defaults.
        if (!StringUtils.isEmpty(customerStamp)) {
            // The anonymous TypeToken subclass keeps List<Long> at runtime, so Gson produces Long
            // elements instead of its default Double for untyped numbers.
            return new Gson().fromJson(customerStamp, new TypeToken<List<Long>>() {
            }.getType());
        }
        return defaultList;
    }

    //   设置customerUrl
    public static void setCustomerUrl(Context context, String customerUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("customerUrl", customerUrl);
        editor.commit();
    }

    public static String getCustomerUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // No empty check; a stored "" is returned as is, and only a missing key gives
        // UrlStr.customerUrl. getCmsgUrl below works the same way.
        return sharedPreferences.getString("customerUrl", UrlStr.customerUrl);
    }

    // 微信客服总开关设置
    public static void setWxCustomer(Context context, boolean isWxCustomer) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isWxCustomer", isWxCustomer);
        editor.commit();
    }

    public static boolean getWxCustomer(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Unlike the other flags, this defaults to true, so the switch counts as on until it is
        // explicitly set to false.
        return sharedPreferences.getBoolean("isWxCustomer", true);
    }

    //   设置cmsgUrl
    public static void setCmsgUrl(Context context, String cmsgUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("cmsgUrl", cmsgUrl);
        editor.commit();
    }

    public static String getCmsgUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        return sharedPreferences.getString("cmsgUrl", UrlStr.cmsgUrl);
    }

    //   设置未读消息数
    public static void setUnreadMsgNum(Context context, int unreadMsgNum) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("unreadMsgNum", unreadMsgNum);
        editor.commit();
    }

    public static int getUnreadMsgNum(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Reads as 0 until a count is stored.
        return sharedPreferences.getInt("unreadMsgNum", 0);
    }


    //   设置未读消息
    public static void setUnreadMsg(Context context, String unreadMsg) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("unreadMsg", unreadMsg);
        editor.commit();
    }

    public static String getUnreadMsg(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // Defaults to an empty string rather than null, so callers can use the result without a
        // null check.
        return sharedPreferences.getString("unreadMsg", "");
    }

    //    设置客户服务商logourl
    public static void setCustomerLogoUrl(Context context, String logoUrl) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("customerlogoUrl", logoUrl);
        editor.commit();
    }

    public static String getCustomerLogoUrl(Context context) {
        sharedPreferences = context.getSharedPreferences(PROJECT, MODE_PRIVATE);
        // The thumbnail suffix is appended to the returned string on each read and is never
        // written back, so repeated calls do not stack suffixes.
        String logoUrl = sharedPreferences.getString("customerlogoUrl", "https://img.zcool.cn/community/01eb8261d7b46311013f01cd628716.jpg");
        // indexOf > 0 requires the marker to appear after the first character. A URL matching the
        // first marker gets the imageMogr2 query suffix, one matching the second gets "@150w", and
        // anything else is returned unchanged. The built-in default matches the second marker, so
        // it comes back with "@150w" appended.
        if (logoUrl.indexOf(".meipian.") > 0) {// 美篇图片缩略图后缀
            logoUrl += "?imageMogr2/thumbnail/150x";
        } else if (logoUrl.indexOf(".zcool.") > 0) {// 站酷图片缩略图后缀
            logoUrl += "@150w";
        }
        return logoUrl;
    }
}
