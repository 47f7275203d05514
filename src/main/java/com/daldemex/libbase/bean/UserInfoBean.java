/*
 * A plain mutable record of the signed-in coach that adds sign-in, profile and coach fields to the
 * server's UserInfoRes.DataBean, each with a setter and most with a getter, and has no logic of
 * its own. It is saved as JSON, and AccountTest reads the password hash back under the key
 * "accountPwd", which matches the field name, so renaming a field changes the saved key.
 */
package com.daldemex.libbase.bean;

import com.daldemex.libbase.response.UserInfoRes;

/**
 * The signed-in account as saved under SP "USER_INF0": the encoded account, the password's salted
 * hash, the profile, and the coach record with its token.
 */
public class UserInfoBean extends UserInfoRes.DataBean {

    private String account;
    /**
     * Expected to hold the salted hash. AccountTest checks that neither the plain password nor
     * XORCryptoUtil.encoding of it appears here.
     */
    private String accountPwd;
    private int uid;
    private String mobile;
    /**
     * Whole centimetres. The profile's height wheel shows this value minus 50, so 178 appears as
     * 128.
     */
    private int height;
    /**
     * A double so that tenths survive: a whole-kilogram wheel plus a tenths wheel give, for
     * example, 72.3.
     */
    private double weight;
    private int sex;
    /**
     * The setter stores any int. The 30–800 limit is applied by the profile screen before any
     * request is sent.
     */
    private int ftp;
    private String birth;
    private String reg_time;
    private int coach_id;
    private String token;
    private int stu_nums;
    private int coach_type;
    private boolean is_bind_wechat;
    private String wechat_nick;
    private String thumb;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFtp() {
        return ftp;
    }

    public void setFtp(int ftp) {
        this.ftp = ftp;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public int getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(int coach_id) {
        this.coach_id = coach_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStu_nums() {
        return stu_nums;
    }

    public void setStu_nums(int stu_nums) {
        this.stu_nums = stu_nums;
    }

    public int getCoach_type() {
        return coach_type;
    }

    public void setCoach_type(int coach_type) {
        this.coach_type = coach_type;
    }

    public void setIs_bind_wechat(boolean is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public void setWechat_nick(String wechat_nick) {
        this.wechat_nick = wechat_nick;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
