/*
 * Turns a server endpoint key into a full request URL by putting BASE_URL in front of it. BASE_URL
 * is built once, when the class initializes, from Config.serverURL plus "/JS/". The Key_ constants
 * are the relative paths that callers pass to getUrl, and getUrl tests the key against them one
 * branch after another. It returns the first match joined to BASE_URL, or null when nothing
 * matches. BASE_URL is a public static, non-final field, so assigning it elsewhere changes every
 * URL built afterwards, while later changes to Config.serverURL are not picked up unless BASE_URL
 * is reassigned.
 */
package com.bf.zuqiubifen360;

public class UrlParser {

    public final static String BASE_URL_ONLINE = "";
    /**
     * Ends in /JS/, the same suffix BASE_URL receives, so pointing BASE_URL at this value keeps
     * every getUrl result in the form base plus Key_ path.
     */
    public final static String BASE_URL_TEST = "http://203.0.113.28:8080/JS/"; //测试环境
    /**
     * Has no trailing slash, unlike BASE_URL_TEST and BASE_URL, so any path appended to it has to
     * supply its own leading slash.
     */
    public final static String BASE_URL_PIC = "http://images.example";

    //启用测试环境: a setting that follows the server address Config.serverURL (this machine by default)
    public static String BASE_URL = com.alrevik.k3xiaomi.tools.Config.serverURL + "/JS/";


    /**
     * Each Key_ value is a path relative to BASE_URL, and because BASE_URL already ends in a
     * slash, a value must not start with one or the URL gets a doubled slash. This one has no .do
     * suffix, and getUrl keeps it that way.
     */
    public final static String Key_test = "Index/sendCode";
    public final static String Key_updateUserInfo = "AppUserInfo/updateUserInfo.do";
    public final static String Key_exchangeMyInt = "AppUserInfo/exchangeMyInt.do";
    public final static String Key_getMyAssociateMembers = "AppUserIntro/getMyAssociateMembers.do";
    public final static String Key_addMyAssociateMember = "AppUserIntro/addMyAssociateMember.do";
    /**
     * Like Key_test, this path has no .do suffix, and getUrl appends the text unchanged, so the
     * built URL ends in getMyAssInfo.
     */
    public final static String Key_getMyAssInfo = "AppUserIntro/getMyAssInfo";
    public final static String Key_userSign = "AppClass/userSign.do";
    public final static String Key_zanUserAction = "AppHome/zanUserAction.do";
    public final static String Key_getSMCode = "AppSMCode/getSMCode.do";
    /**
     * The first segment, here AppAcc, is part of the path string itself, and getUrl never splits
     * or rewrites it, so moving an endpoint to another module means editing only this text.
     */
    public final static String Key_login = "AppAcc/login.do";
    public final static String Key_otherlogin = "AppAcc/otherlogin.do";
    public final static String Key_register = "AppAcc/register.do";
    public final static String Key_getPassword = "AppAcc/getPassword.do";
    public final static String Key_getMyInfo = "AppUserInfo/getMyInfo.do";
    public final static String Key_getClubDetails = "AppClub/getClubDetails.do";
    public final static String Key_getClubInfo = "AppClub/getClubInfo.do";
    public final static String Key_bindingPhone = "AppAcc/bindingPhone.do";
    public final static String Key_getLBList = "AppHome/getLBList.do";
    public final static String Key_getTalentList = "AppHome/getTalentList.do";
    public final static String Key_getBBSList = "AppHome/getBBSList.do";
    public final static String Key_getBBSDetails = "AppHome/getBBSDetails.do";
    public final static String Key_getCommentList = "AppHome/getCommentList.do";
    public final static String Key_zanAction = "AppHome/zanAction.do";
    public final static String Key_focusAction = "AppHome/focusAction.do";
    public final static String Key_commentAction = "AppHome/commentAction.do";
    public final static String Key_putBBSAction = "AppHome/putBBSAction.do";
    public final static String Key_getUserInfo = "AppHome/getUserInfo.do";
    public final static String Key_getUserCraInfo = "AppUserInfo/getUserCraInfo.do";
    /**
     * Shares the getUserInfo.do method name with Key_getUserInfo but sits under AppUserInfo
     * instead of AppHome, so the two keys are different strings and getUrl resolves them to
     * different URLs.
     */
    public static final String Key_AppUserInfo_getUserInfo = "AppUserInfo/getUserInfo.do";
    public static final String Key_getMyInt = "AppUserInfo/getMyInt.do";
    public static final String Key_getMyExchangeIntList = "AppUserInfo/getMyExchangeIntList.do";
    public static final String Key_getMyMembers = "AppUserIntro/getMyMembers.do";
    /**
     * The AppIM, AppStaff, AppFit, AppClass and AppMag keys follow the same Module/method.do form,
     * so getUrl needs no per-module handling.
     */
    public static final String Key_getMyShipList = "AppIM/getMyShipList.do";
    public static final String Key_searchIMList = "AppIM/searchIMList.do";
    public static final String Key_addVisitors = "AppStaff/addVisitors.do";
    public static final String Key_getCardTypeList = "AppStaff/getCardTypeList.do";
    public static final String Key_getJobLogList = "AppStaff/getJobLogList.do";
    public static final String Key_putMyQuestion = "AppUserInfo/putMyQuestion.do";
    public static final String Key_getMyEarningsList = "AppUserIntro/getMyEarningsList.do";
    public static final String Key_getVisitorsList = "AppStaff/getVisitorsList.do";
    public static final String Key_myJobLog = "AppStaff/myJobLog.do";
    public static final String Key_getOrderClassList = "AppClass/getOrderClassList.do";
    public static final String Key_getClubMemsList = "AppStaff/getClubMemsList.do";
    public static final String Key_getMyClassList = "AppClass/getMyClassList.do";
    public static final String Key_classComplete = "AppClass/classComplete.do";
    public static final String Key_classUpdate = "AppClass/classUpdate.do";
    public static final String Key_classPrivateConfirm = "AppClass/classPrivateConfirm.do";
    public static final String Key_orderClassUser = "AppClass/orderClassUser.do";
    public static final String Key_orderClassStaff = "AppClass/orderClassStaff.do";
    public static final String Key_getMotionLibList = "AppFit/getMotionLibList.do";
    public static final String Key_motionComplete = "AppFit/motionComplete.do";
    public static final String Key_getMyReport  = "AppUserInfo/getMyReport.do";
    public static final String Key_getPrivateClassList = "AppStaff/getPrivateClassList.do";
    public static final String Key_buyPrivateClass = "AppStaff/buyPrivateClass.do";
    public static final String Key_getMyAchi = "AppStaff/getMyAchi.do";
    public static final String Key_withdrawalApply = "AppStaff/withdrawalApply.do";
    public static final String Key_getWithdrawalList = "AppStaff/getWithdrawalList.do";
    public static final String Key_getActivityList = "AppStaff/getActivityList.do";
    public static final String Key_getMyTeam = "AppStaff/getMyTeam.do";
    public static final String Key_getMyTeamProfitList = "AppStaff/getMyTeamProfitList.do";
    public static final String Key_getMyTeamList = "AppStaff/getMyTeamList.do";
    public static final String Key_getVersionInfo = "AppMag/getVersionInfo.do";
    public static final String Key_bindingClub = "AppClub/bindingClub.do";
    /**
     * Holds the same text as Key_zanUserAction, so either constant yields the identical URL from
     * getUrl.
     */
    public static final String Key_zanUser = "AppHome/zanUserAction.do";
    /**
     * A new endpoint needs both a constant and its own branch in getUrl, and a constant without a
     * branch makes getUrl return null for it.
     */
    public static final String Key_openTheCard = "AppStaff/openTheCard.do";




    /**
     * Matching uses String.equals, so a key built at runtime with the same text works as well as
     * the constant itself. The test is exact and case-sensitive, so extra whitespace, a leading
     * slash or an already full URL falls through to null.
     */
    public static String getUrl(String key) {
        // Every branch repeats the null check so that key.equals is never invoked on null, and a
        // null key fails each test in turn and ends at the final return null.
        if (key != null && key.equals(Key_test)) {
            // Example: with BASE_URL equal to S + "/JS/", a key of "Index/sendCode" yields S +
            // "/JS/Index/sendCode". A URL returned before a reassignment of BASE_URL keeps the old
            // base, since BASE_URL is read only at the moment of the call.
            return BASE_URL + Key_test;
        } else if (key != null && key.equals(Key_updateUserInfo)) {
            return BASE_URL + Key_updateUserInfo;
        } else if (key != null && key.equals(Key_exchangeMyInt)) {
            return BASE_URL + Key_exchangeMyInt;
        } else if (key != null && key.equals(Key_getMyAssociateMembers)) {
            return BASE_URL + Key_getMyAssociateMembers;
        } else if (key != null && key.equals(Key_addMyAssociateMember)) {
            return BASE_URL + Key_addMyAssociateMember;
        } else if (key != null && key.equals(Key_getMyAssInfo)) {
            return BASE_URL + Key_getMyAssInfo;
        } else if (key != null && key.equals(Key_userSign)) {
            return BASE_URL + Key_userSign;
        } else if (key != null && key.equals(Key_zanUserAction)) {
            // Key_zanUser has the same text, so getUrl(Key_zanUser) is answered here, before the
            // chain reaches its own branch near the end.
            return BASE_URL + Key_zanUserAction;
        } else if (key != null && key.equals(Key_getSMCode)) {
            return BASE_URL + Key_getSMCode;
        } else if (key != null && key.equals(Key_login)) {
            return BASE_URL + Key_login;
        } else if (key != null && key.equals(Key_otherlogin)) {
            return BASE_URL + Key_otherlogin;
        } else if (key != null && key.equals(Key_register)) {
            return BASE_URL + Key_register;
        } else if (key != null && key.equals(Key_getPassword)) {
            return BASE_URL + Key_getPassword;
        } else if (key != null && key.equals(Key_getMyInfo)) {
            return BASE_URL + Key_getMyInfo;
        } else if (key != null && key.equals(Key_getClubDetails)) {
            return BASE_URL + Key_getClubDetails;
        } else if (key != null && key.equals(Key_getClubInfo)) {
            return BASE_URL + Key_getClubInfo;
        } else if (key != null && key.equals(Key_bindingPhone)) {
            return BASE_URL + Key_bindingPhone;
        } else if (key != null && key.equals(Key_getLBList)) {
            return BASE_URL + Key_getLBList;
        } else if (key != null && key.equals(Key_getTalentList)) {
            return BASE_URL + Key_getTalentList;
        } else if (key != null && key.equals(Key_getBBSList)) {
            return BASE_URL + Key_getBBSList;
        } else if (key != null && key.equals(Key_getBBSDetails)) {
            return BASE_URL + Key_getBBSDetails;
        } else if (key != null && key.equals(Key_getCommentList)) {
            return BASE_URL + Key_getCommentList;
        } else if (key != null && key.equals(Key_zanAction)) {
            return BASE_URL + Key_zanAction;
        } else if (key != null && key.equals(Key_focusAction)) {
            return BASE_URL + Key_focusAction;
        } else if (key != null && key.equals(Key_commentAction)) {
            return BASE_URL + Key_commentAction;
        } else if (key != null && key.equals(Key_putBBSAction)) {
            return BASE_URL + Key_putBBSAction;
        } else if (key != null && key.equals(Key_getUserInfo)) {
            // Tests the AppHome variant, while Key_AppUserInfo_getUserInfo differs only in its
            // first segment and is caught by the next branch.
            return BASE_URL + Key_getUserInfo;
        } else if (key != null && key.equals(Key_AppUserInfo_getUserInfo)) {
            return BASE_URL + Key_AppUserInfo_getUserInfo;
        } else if (key != null && key.equals(Key_getUserCraInfo)) {
            return BASE_URL + Key_getUserCraInfo;
        } else if (key != null && key.equals(Key_getMyInt)) {
            return BASE_URL + Key_getMyInt;
        } else if (key != null && key.equals(Key_getMyExchangeIntList)) {
            return BASE_URL + Key_getMyExchangeIntList;
        } else if (key != null && key.equals(Key_getMyAssociateMembers)) {
            return BASE_URL + Key_getMyAssociateMembers;
        } else if (key != null && key.equals(Key_getMyMembers)) {
            return BASE_URL + Key_getMyMembers;
        } else if (key != null && key.equals(Key_userSign)) {
            return BASE_URL + Key_userSign;
        } else if (key != null && key.equals(Key_getMyShipList)) {
            return BASE_URL + Key_getMyShipList;
        } else if (key != null && key.equals(Key_searchIMList)) {
            return BASE_URL + Key_searchIMList;
        } else if (key != null && key.equals(Key_putMyQuestion)) {
            return BASE_URL + Key_putMyQuestion;
        } else if (key != null && key.equals(Key_getMyEarningsList)) {
            return BASE_URL + Key_getMyEarningsList;
        } else if (key != null && key.equals(Key_getMyAssInfo)) {
            return BASE_URL + Key_getMyAssInfo;
        } else if (key != null && key.equals(Key_getVisitorsList)) {
            return BASE_URL + Key_getVisitorsList;
        } else if (key != null && key.equals(Key_addVisitors)) {
            return BASE_URL + Key_addVisitors;
        } else if (key != null && key.equals(Key_getCardTypeList)) {
            return BASE_URL + Key_getCardTypeList;
        } else if (key != null && key.equals(Key_getJobLogList)) {
            return BASE_URL + Key_getJobLogList;
        } else if (key != null && key.equals(Key_myJobLog)) {
            return BASE_URL + Key_myJobLog;
        } else if (key != null && key.equals(Key_getClubMemsList)) {
            return BASE_URL + Key_getClubMemsList;
        } else if (key != null && key.equals(Key_getMyClassList)) {
            return BASE_URL + Key_getMyClassList;
        } else if (key != null && key.equals(Key_getOrderClassList)) {
            return BASE_URL + Key_getOrderClassList;
        } else if (key != null && key.equals(Key_classComplete)) {
            return BASE_URL + Key_classComplete;
        } else if (key != null && key.equals(Key_classUpdate)) {
            return BASE_URL + Key_classUpdate;
        } else if (key != null && key.equals(Key_classPrivateConfirm)) {
            return BASE_URL + Key_classPrivateConfirm;
        } else if (key != null && key.equals(Key_orderClassUser)) {
            return BASE_URL + Key_orderClassUser;
        } else if (key != null && key.equals(Key_orderClassStaff)) {
            return BASE_URL + Key_orderClassStaff;
        } else if (key != null && key.equals(Key_getMotionLibList)) {
            return BASE_URL + Key_getMotionLibList;
        } else if (key != null && key.equals(Key_motionComplete)) {
            return BASE_URL + Key_motionComplete;
        } else if (key != null && key.equals(Key_getMyReport)) {
            return BASE_URL + Key_getMyReport;
        } else if (key != null && key.equals(Key_getPrivateClassList)) {
            return BASE_URL + Key_getPrivateClassList;
        } else if (key != null && key.equals(Key_buyPrivateClass)) {
            return BASE_URL + Key_buyPrivateClass;
        } else if (key != null && key.equals(Key_getMyAchi)) {
            return BASE_URL + Key_getMyAchi;
        } else if (key != null && key.equals(Key_withdrawalApply)) {
            return BASE_URL + Key_withdrawalApply;
        } else if (key != null && key.equals(Key_getWithdrawalList)) {
            return BASE_URL + Key_getWithdrawalList;
        } else if (key != null && key.equals(Key_getActivityList)) {
            return BASE_URL + Key_getActivityList;
        } else if (key != null && key.equals(Key_getMyTeam)) {
            return BASE_URL + Key_getMyTeam;
        } else if (key != null && key.equals(Key_getMyTeamProfitList)) {
            return BASE_URL + Key_getMyTeamProfitList;
        } else if (key != null && key.equals(Key_getMyTeamList)) {
            return BASE_URL + Key_getMyTeamList;
        } else if (key != null && key.equals(Key_getVersionInfo)) {
            // getVersionInfo is resolved like every other key, so its URL changes with BASE_URL
            // and version checks follow whichever server BASE_URL points at.
            return BASE_URL + Key_getVersionInfo;
        } else if (key != null && key.equals(Key_bindingClub)) {
            return BASE_URL + Key_bindingClub;
        } else if (key != null && key.equals(Key_zanUser)) {
            return BASE_URL + Key_zanUser;
        } else if (key != null && key.equals(Key_openTheCard)) {
            return BASE_URL + Key_openTheCard;
        }
        // Reached for a null or empty key and for any text that equals none of the constants. No
        // exception is thrown, so the caller has to handle a null result.
        return null;
    }
}
