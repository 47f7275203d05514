/*
 * Builds the descriptors for the server endpoints. Each UrlBean pairs an integer with a path
 * joined onto one root address, which is read from a JVM system property or falls back to a
 * built-in default. Fixed endpoints are static final fields created once when the class loads.
 * Endpoints that need an id, a date or a filter are methods that build a new UrlBean on each call
 * by joining their arguments into the path or query as plain strings. The integers are not unique:
 * 13 comes from three methods, and 18 from a field and a method.
 */
package com.daldemex.libbase.param;

import com.daldemex.libbase.net.UrlBean;

public class ConstUrl {
    /**
     * Trailing slashes are removed so that each path below, which starts with "/", joins with
     * exactly one slash: a root ending in "x//" becomes "x" and yields "x/indoor/v1/app/login".
     * This field must stay above the fields that use it, because Java rejects a forward reference
     * to it in their initializers.
     */
    private static final String URL_ROOT = System.getProperty("dearcoach.api.root", "https://api.coach.example/").replaceAll("/+$", "");


    /**
     * Built once at class load, so changing the system property after that does not affect these
     * fields.
     */
    public static final UrlBean URL_Login = new UrlBean(0, URL_ROOT + "/indoor/v1/app/login");//用户登录
    public static final UrlBean URL_Reset_Pwd_SMS_Code = new UrlBean(1, URL_ROOT + "/indoor/v1/mobile/code/reset");//发送短信验证码 忘记密码用
    public static final UrlBean URL_Reset_Pwd_Email_Code = new UrlBean(2, URL_ROOT + "/indoor/v1/reset/mail/passwd");//发送邮件验证码 忘记密码用
    public static final UrlBean URL_Reset_Pwd_Verify_Code = new UrlBean(3, URL_ROOT + "/indoor/v1/mobile/code/verify");//验证短信验证码
    public static final UrlBean URL_Reset_Pwd_Reset_Pwd = new UrlBean(4, URL_ROOT + "/indoor/v1/mobile/reset/passwd");//用户修改密码

    public static final UrlBean URL_Course_List = new UrlBean(5, URL_ROOT + "/indoor/v2/workout/catalog");//获取课程列表
    public static final UrlBean URL_Activity_List = new UrlBean(6, URL_ROOT + "/indoor/v1/workout/activity");//获取当前课程列表

    /**
     * classId goes in as its decimal text. The resulting address is the same as the one from
     * URL_My_Train_List; only the integer differs (7 against 9).
     */
    public static UrlBean URL_Course_Detail(int classId) {//获取课程内训练列表
        return new UrlBean(7, URL_ROOT + "/indoor/v2/workout/class/" + classId);
    }

    public static UrlBean URL_Train_Detail(int workoutId) {//获取定制训练的详细信息
        return new UrlBean(8, URL_ROOT + "/indoor/v2/workout/" + workoutId);
    }


    public static UrlBean URL_My_Train_List(int classId) {//获取我的定制的课程列表（课程详情）
        return new UrlBean(9, URL_ROOT + "/indoor/v2/workout/class/" + classId);
    }

    public static UrlBean URL_Student_List(long uid) {//获取教练的学员列表
        return new UrlBean(10, URL_ROOT + "/indoor/v1/coach/stu/" + uid);
    }

    public static UrlBean URL_Student_Info(int uid) {//获取教练的学员详情
        return new UrlBean(11, URL_ROOT + "/indoor/v1/coach/stu/detail/" + uid);//uid学员的uid
    }

    public static UrlBean URL_Del_Student(int uid) {//删除学员
        return new UrlBean(12, URL_ROOT + "/indoor/v1/coach/stu/del/" + uid);//uid学员的uid
    }

    public static UrlBean URL_Indoor_Student_List() {//室内骑行- 获取教练的学员列表
        return new UrlBean(13, URL_ROOT + "/indoor/v1/coach/stu/list/riding");
    }

    /**
     * date goes into the path and uid into the query: date 5 and uid 7 give
     * ".../stu/calendar/5?uid=7". URL_Student_Calendar builds the same path without the query.
     */
    public static UrlBean URL_Indoor_Single_Student_Calendar(long date, int uid) {//获取教练的单个学员骑行日志
        return new UrlBean(13, URL_ROOT + "/indoor/v1/coach/stu/calendar/" + date + "?uid=" + uid);//uid学员的uid
    }

    public static UrlBean URL_Student_Calendar(long uid) {//获取教练的单个学员骑行日志
        return new UrlBean(13, URL_ROOT + "/indoor/v1/coach/stu/calendar/" + uid);
    }

    /**
     * type and the other text arguments in these methods are inserted as given, without URL
     * encoding, so they appear in the query exactly as passed.
     */
    public static UrlBean URL_Student_Data(int uid, long date, String type) {//获取室内骑行 教练端 学员端数据 month week
        return new UrlBean(14, URL_ROOT + "/indoor/v1/coach/stu/data/riding/" + uid + "?from=" + date + "&type=" + type);
    }

    public static UrlBean URL_Student_Data_Detail(int uid, String from, String to) {//获取室内骑行 教练端 学员端 day 数据
        return new UrlBean(15, URL_ROOT + "/indoor/v1/coach/stu/data/riding/" + uid + "/detail?from=" + from + "&to=" + to);
    }

    /**
     * A null stu_id is joined as the text "null" instead of throwing.
     */
    public static UrlBean URL_TODAY_SPORT(String today, Long stu_id) {//获取教练的单个学员当日训练详情
        return new UrlBean(16, URL_ROOT + "/indoor/v1/coach/stu/record/" + today + "/" + stu_id);
    }

    public static final UrlBean URL_ADD_PLAN = new UrlBean(17, URL_ROOT + "/indoor/v1/coach/plan");//创建训练计划

    public static final UrlBean URL_ADD_Student = new UrlBean(18, URL_ROOT + "/indoor/v1/coach/stu");//添加学员

    /**
     * Shares the integer 18 with URL_ADD_Student; the path ends with the plan id.
     */
    public static UrlBean Del_Plan(int id) {//删除训练计划
        return new UrlBean(18, URL_ROOT + "/indoor/v1/coach/plan/del/" + id);
    }

    /**
     * Always asks for page 1. URL_Student_Data_Detail_List_Continue builds the same address with
     * page num for later pages.
     */
    public static UrlBean URL_Student_Data_Detail_List(int uid, long startTime, long endTime) {//获取日志
        return new UrlBean(19, URL_ROOT + "/indoor/v1/coach/stu/data/riding/" + uid + "/detail?from=" + startTime + "&to=" + endTime + "&p=1");
    }

    public static UrlBean URL_Student_Data_Detail_List_Continue(int uid, long startTime, long endTime, int num) {//获取日志
        return new UrlBean(20, URL_ROOT + "/indoor/v1/coach/stu/data/riding/" + uid + "/detail?from=" + startTime + "&to=" + endTime + "&p=" + num);
    }

    public static UrlBean URL_Student_Data_Detail_PMC(int uid) {//获取pmc
        return new UrlBean(21, URL_ROOT + "/indoor/v1/coach/stu/pmc/" + uid);
    }

    public static final UrlBean URL_User_Info = new UrlBean(23, URL_ROOT + "/indoor/v1/app/user/info");//获取用户信息

    public static UrlBean URL_Edit_Stu_Info(String stu_id) {//编辑学员信息
        return new UrlBean(37, URL_ROOT + "/indoor/v1/stu/stuinfo/" + stu_id);
    }

    public static final UrlBean URL_User_Info_Setting = new UrlBean(24, URL_ROOT + "/indoor/v1/profile");//编辑用户信息

    public static final UrlBean URL_Feedback = new UrlBean(30, URL_ROOT + "/indoor/v1/coach/feedback");//意见反馈

    public static UrlBean Url_Get_Train_File(String fileName) {//获取fit文件
        return new UrlBean(22, URL_ROOT + "/indoor/v1/coach/record/riding/" + fileName);
    }

    /**
     * A plain String that ends with a slash, not a UrlBean, so callers append the last segment
     * themselves.
     */
    public static final String Url_Share_Fit = URL_ROOT + "/indoor/v1/coach/data/riding/share/";//获取Fit文件分享

    /**
     * The atl, ctl and date strings go into the query exactly as passed.
     */
    public static UrlBean URL_Student_Data_Detail_PMC_Init(int uid, String atl, String ctl, String date) {//获取pmc计算 初始化数据
        return new UrlBean(25, URL_ROOT + "/indoor/v1/coach/stu/init/" + uid + "?atl=" + atl + "&ctl=" + ctl + "&date=" + date);
    }

    public static UrlBean URL_Student_Data_Detail_PMC_TSS_List(int uid) {//获取tss列表
        return new UrlBean(26, URL_ROOT + "/indoor/v1/coach/stu/listtss/" + uid);
    }

    public static UrlBean URL_Student_Data_Detail_PMC_Add_Tss(int uid, String tss, String date) {//添加tss
        return new UrlBean(27, URL_ROOT + "/indoor/v1/coach/stu/tss/" + uid + "?tss=" + tss + "&date=" + date);
    }

    public static UrlBean URL_Student_Data_Detail_PMC_Tss_Del(int uid, String tss, String date) {//删除tss
        return new UrlBean(28, URL_ROOT + "/indoor/v1/coach/stu/deletetss/" + uid + "?tss=" + tss + "&date=" + date);
    }

    public static UrlBean Url_Student_Fit(String uid) {//获取学员FIT
        return new UrlBean(29, URL_ROOT + "/indoor/v1/coach/data/riding/fit/" + uid);
    }

    public static UrlBean URL_Spinning_Student_Calendar(long uid) {//获取教练的单个学员骑行日志
        return new UrlBean(31, URL_ROOT + "/indoor/v1/coach/stu/calendar/spinning/" + uid);
    }

    public static UrlBean URL_Spinning_Student_Calendar_Record(String ym, Long uid) {//获取教练的单个学员骑行日志
        return new UrlBean(32, URL_ROOT + "/indoor/v1/coach/stu/record/spinning/" + ym + "/" + uid);//uid学员的uid
    }


    public static UrlBean URL_Spinning_Student_Data(int uid, long date, String type) {//获取室内骑行 教练端 学员端数据 month week
        return new UrlBean(33, URL_ROOT + "/indoor/v1/coach/stu/data/spinning/" + uid + "?from=" + date + "&type=" + type);
    }

    /**
     * Has the same shape as the riding log pair above, with "spinning" in the path: page 1 here,
     * page num in the Continue variant.
     */
    public static UrlBean URL_Spinning_Student_Data_Detail_List(int uid, long startTime, long endTime) {//获取器械日志
        return new UrlBean(34, URL_ROOT + "/indoor/v1/coach/stu/data/spinning/" + uid + "/detail?from=" + startTime + "&to=" + endTime + "&p=1");
    }

    public static UrlBean URL_Spinning_Student_Data_Detail_List_Continue(int uid, long startTime, long endTime, int num) {//获取器械日志
        return new UrlBean(35, URL_ROOT + "/indoor/v1/coach/stu/data/spinning/" + uid + "/detail?from=" + startTime + "&to=" + endTime + "&p=" + num);
    }

    public static UrlBean URL_Spinning_Get_Fit(String fileName) {//获取fit文件
        return new UrlBean(36, URL_ROOT + "/indoor/v1/coach/record/spinning/" + fileName);
    }

}
