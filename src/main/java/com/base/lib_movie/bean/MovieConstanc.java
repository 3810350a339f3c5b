/*
 * Process-wide static user and app values, null until assigned; MovieMeFrg reads accountid,
 * nickname and headcover.
 */
package com.base.lib_movie.bean;

public class MovieConstanc {
    public static String accountid;//用户ID
    public static String pricy;
    public static String headcover;
    public static String nickname;
    public static String wxAppId;//微信
    public static String wxPId;//微信
}
