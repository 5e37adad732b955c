/*
 * Keeps process-wide static values: fixed constants plus mutable fields such as the current user,
 * VIP and category lists, and payment callback results. Any code can read or overwrite these
 * fields, and nothing here persists them.
 */
package com.telririx.doclib.utils;

import com.telririx.doclib.bean.AppBean;
import com.telririx.doclib.bean.CategoryBean;
import com.telririx.doclib.bean.UserBean;
import com.telririx.doclib.bean.VipBean;

import java.util.List;

public class UserContants {

    /**
     * SharedUtils.getVersion also returns this value when no version code has been stored.
     */
    public static final int initVerCode = 119;
    // 版本更新码
    public static  int verCode = initVerCode;
    //最新版本名称
    public static String appVer = "1.1.9";
    //项目名称
    public static final String ProjectName = "xlsxtwo";
    /**
     * Null until some code assigns it, like the other object fields below.
     */
    public static UserBean userBean;
    // 默认头像
    public static final String defalutAvatarUrl = "http://img.assets.example/ico_share_logo.png";
    // VIP会员列表
    public static List<VipBean> listVips;
    public static final String WX = "wx";
    public static final String QQ = "qq";
    public static final String orderWay = "recommendTime";

    public static String wxCode;
    public static int wxErrCode;
    public static boolean wxPay;

    // 分类列表
    public static List<CategoryBean> listCates;

    public static AppBean appBean;

}
