/*
 * Keeps the signed-in user's profile as one Gson-serialised UserInfoBean under the SPUtils key
 * "USER_INF0". Each setUserInfo overload reads the stored bean, overwrites only the fields its
 * server response carries, and writes the whole bean back, so fields from earlier calls survive.
 * The getters parse the stored JSON again on every call and return a fixed default when nothing is
 * stored, and loginOut clears the key. At login the account goes through XORCryptoUtil.encoding
 * and the password is replaced by a salted hash.
 */
package com.daldemex.libbase.utils;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.daldemex.libbase.bean.UserInfoBean;
import com.daldemex.libbase.response.LoginRes;
import com.daldemex.libbase.response.SettingUserInfoRes;
import com.daldemex.libbase.response.UserInfoRes;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AccountUtil {
    /**
     * Passes empty account and password, so the stored account becomes the encoding of "" and the
     * stored password becomes a hash of "", replacing any earlier values.
     */
    public static void setUserInfo(LoginRes.DataBean databean){
        setUserInfo(databean,"","");
    }

    /**
     * Copies the user and coach sections of a login response into the stored bean; both
     * getUserinfo and getCoachinfo are dereferenced without a check.
     */
    public static void setUserInfo(LoginRes.DataBean databean , String account, String accountPwd){

        Gson gson = new Gson();
        String userinfoStr = SPUtils.getInstance().getString("USER_INF0");
        UserInfoBean userInfoBean;
        // SPUtils returns "" for a missing key, so the first login starts from an empty bean while
        // later logins merge into the existing one.
        if (userinfoStr.equals("")){
            userInfoBean = new UserInfoBean();
        }else {
            userInfoBean = gson.fromJson(userinfoStr, UserInfoBean.class);
        }

        LoginRes.DataBean.UserinfoBean userinfo = databean.getUserinfo();
        LoginRes.DataBean.CoachinfoBean coachinfo = databean.getCoachinfo();

        userInfoBean.setAccount(XORCryptoUtil.encoding(account));
        // A new random salt is drawn on every call, so logging in twice with the same password
        // still stores two different strings.
        userInfoBean.setAccountPwd(hashPassword(accountPwd));

        userInfoBean.setUid(userinfo.getUid());
        userInfoBean.setMobile(userinfo.getMobile());
        userInfoBean.setNickname(userinfo.getNickname());
        userInfoBean.setHeight(userinfo.getHeight());
        userInfoBean.setWeight(userinfo.getWeight());
        userInfoBean.setSex(userinfo.getSex());
        userInfoBean.setFtp(userinfo.getFtp());
        userInfoBean.setBirth(userinfo.getBirth());
        userInfoBean.setReg_time(userinfo.getReg_time());
        userInfoBean.setCoach_id(coachinfo.getId());
        // Only this overload writes the token and coach type, so getUserInfo_Token and
        // getUserInfo_Type stay empty or 0 until a login has been saved.
        userInfoBean.setToken(coachinfo.getToken());
        userInfoBean.setStu_nums(coachinfo.getStu_nums());
        userInfoBean.setCoach_type(coachinfo.getType());

        String json = gson.toJson(userInfoBean);
        // The whole bean is rewritten, including fields this response did not touch, which keep
        // the values read above.
        SPUtils.getInstance().put("USER_INF0", json);
    }


    /**
     * 保存用户信息到用户信息bean
     */
    public static void setUserInfo(UserInfoRes.DataBeanX userDataBean){
        // Refreshes profile fields from a user-info response, leaving uid, token, coach type,
        // account and password hash as they were stored.
        Gson gson = new Gson();
        String userinfoStr = SPUtils.getInstance().getString("USER_INF0");
        UserInfoBean userInfoBean;
        if (userinfoStr.equals("")){
            userInfoBean = new UserInfoBean();
        }else {
            userInfoBean = gson.fromJson(userinfoStr, UserInfoBean.class);
        }

        userInfoBean.setMobile(userDataBean.getMobile());
        userInfoBean.setNickname(userDataBean.getNick_name());
        userInfoBean.setHeight(userDataBean.getHeight());
        userInfoBean.setWeight(userDataBean.getWeight());
        userInfoBean.setSex(userDataBean.getSex());
        userInfoBean.setFtp(userDataBean.getFtp());
        userInfoBean.setBirth(userDataBean.getBirth());
        // The WeChat fields and thumb are set only by this overload.
        userInfoBean.setIs_bind_wechat(userDataBean.isIs_bind_wechat());
        userInfoBean.setWechat_nick(userDataBean.getWechat_nick());
        userInfoBean.setThumb(userDataBean.getThumb());

        UserInfoRes.DataBeanX.CoachinfoBean coachinfo = userDataBean.getCoachinfo();
        // Without coach info, coach id and student count keep their previous values instead of
        // being cleared.
        if (coachinfo!= null) {
            userInfoBean.setCoach_id(coachinfo.getId());
            userInfoBean.setStu_nums(coachinfo.getStu_nums());
        }

        String json = gson.toJson(userInfoBean);
        SPUtils.getInstance().put("USER_INF0", json);

    }

    /**
     * Applies a settings response; mobile, token, coach fields and WeChat fields are left as
     * stored.
     */
    public static void setUserInfo(SettingUserInfoRes.DataBean.UserinfoBean userinfo){
        Gson gson = new Gson();
        String userinfoStr = SPUtils.getInstance().getString("USER_INF0");
        UserInfoBean userInfoBean;
        if (userinfoStr.equals("")){
            userInfoBean = new UserInfoBean();
        }else {
            userInfoBean = gson.fromJson(userinfoStr, UserInfoBean.class);
        }

        userInfoBean.setUid(userinfo.getUid());
        userInfoBean.setNickname(userinfo.getNickname());
        userInfoBean.setHeight(userinfo.getHeight());
        userInfoBean.setWeight(userinfo.getWeight());
        userInfoBean.setSex(userinfo.getSex());
        userInfoBean.setFtp(userinfo.getFtp());
        userInfoBean.setBirth(userinfo.getBirth());

        String json = gson.toJson(userInfoBean);
        SPUtils.getInstance().put("USER_INF0", json);
    }

    /**
     * Returns a fresh UserInfoBean rather than null when nothing is stored, so callers can read
     * fields directly.
     */
    public static UserInfoBean getUserInfo(){
        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            userInfoBean = new UserInfoBean();
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean;
    }

    public static String getUserInfo_Account(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            return "";
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        // Reverses the XORCryptoUtil.encoding applied at login; an account saved through the
        // one-argument login overload comes back as the decoding of an encoded "".
        return XORCryptoUtil.decoding(userInfoBean.getAccount());
    }

    /**
     * Each single-field getter repeats the full read and parse; reading several fields in a row is
     * cheaper through getUserInfo.
     */
    public static int getUserInfo_Type(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            return 0;
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getCoach_type();
    }

    public static String getUserInfo_Token(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            return "";
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getToken();
    }

    public static int getUserInfo_FTP(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            // Without stored data FTP, student count and uid all fall back to 1, while type,
            // height and weight fall back to 0.
            return 1;
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getFtp();
    }

    public static int getUserInfo_StuNum(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            return 1;
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getStu_nums();
    }

    public static int getUserInfo_Uid(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            return 1;
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getUid();
    }

    public static String getUserInfo_Nickname(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            return "";
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getNickname();
    }

    public static int getUserInfo_Height(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            return 0;
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getHeight();
    }

    public static double getUserInfo_Weight(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            return 0;
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getWeight();
    }
    public static String getUserInfo_Birthday(){

        UserInfoBean userInfoBean;
        String userInfo = SPUtils.getInstance().getString("USER_INF0");
        if (userInfo.equals("")){
            // With nothing stored a fixed birth date string is returned rather than "".
            return "1993-01-01";
        }else {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
        }

        return userInfoBean.getBirth();
    }

    public static void loginOut(){
        // After removal every getter takes its empty-storage default and the next setUserInfo
        // starts from a new bean.
        SPUtils.getInstance().remove("USER_INF0");
    }

    /** The password is kept only as a salted PBKDF2 hash, "salt:hash" in Base64, which can't be turned back into it. */
    private static String hashPassword(String password) {
        // A 16-byte salt becomes 24 Base64 characters.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // 10000 PBKDF2 iterations with a 256-bit key length give a 32-byte hash, 44 Base64
            // characters, so the stored string is 24 + 1 + 44 = 69 characters.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            // NO_WRAP keeps both parts on one line, and since ':' is not a Base64 character,
            // splitting on it recovers salt and hash.
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Missing algorithm support or a rejected key spec surfaces as an unchecked exception,
            // so setUserInfo writes nothing for that call.
            throw new IllegalStateException(e);
        }
    }
}
