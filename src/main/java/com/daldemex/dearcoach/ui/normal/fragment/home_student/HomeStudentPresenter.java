/*
 * Drives the student home page. It builds the date strings of last, this and next week, keeps the
 * three-page week pager and its arrow images in step, and turns the selected page into a day-end
 * Unix time. It also reads the server's JSON replies for the student list and for adding a
 * student. The pager position 0, 1 or 2 is the shared key: the arrows, the date choice and the
 * week lists all index by it. Results reach the screen either by writing straight into the views
 * and adapter passed in, or through mView callbacks.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_student;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.response.StudentListRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.TimeUtil;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.popup.StudentManagePopWindow;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeStudentPresenter extends BasePresenterImpl<HomeStudentContract.View> implements HomeStudentContract.Presenter {
    /**
     * 获取上周、本周、下周对应的DateTime - Str列表
     * inner的七个String代表一周七天的日期时间文本
     * outer的三个list代表上周、本周、下周
     * */
    @Override
    public List<List<String>> presenter_getStrDateList() {
        // Each Date becomes a "yyyy-MM-dd" string, and getDateUnix parses the strings back with
        // the same pattern, so the two patterns must stay alike.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        List<Date> dates0 = TimeUtil.getDatesBetweenTwoDate(TimeUtil.getBeginDayOfLastWeek(), TimeUtil.getEndDayOfLastWeek());
        List<Date> dates1 = TimeUtil.getDatesBetweenTwoDate(TimeUtil.getBeginDayOfWeek(), TimeUtil.getEndDayOfWeek());
        List<Date> dates2 = TimeUtil.getDatesBetweenTwoDate(TimeUtil.getBeginDayOfNextWeek(), TimeUtil.getEndDayOfNextWeek());

        List<String> strDates0 = new ArrayList<>();
        List<String> strDates1 = new ArrayList<>();
        List<String> strDates2 = new ArrayList<>();
        // Takes exactly the first seven dates of each range, so a range shorter than seven throws
        // IndexOutOfBoundsException. Index 0 of each inner list is the first date TimeUtil returns
        // for that week.
        for(int i = 0; i < 7 ; i++){
            strDates0.add(sdf.format(dates0.get(i)));
            strDates1.add(sdf.format(dates1.get(i)));
            strDates2.add(sdf.format(dates2.get(i)));
        }
        // The outer index matches the pager position: 0 is last week, 1 this week and 2 next week.
        // The anonymous ArrayList subclass is Serializable, hence the serialVersionUID.
        List<List<String>> strDates = new ArrayList<List<String>>(){
            private static final long serialVersionUID = -573276804946100210L;
            {
                add(strDates0);
                add(strDates1);
                add(strDates2);
            }
        };
        return strDates;
    }

    /**设置左右箭头的图片*/
    @Override
    public void presenter_setBtnArrowImage(int vpPosition, ImageView btnArrowLeft, ImageView btnArrowRight) {
        // Only the first and last of the three pages swap one arrow to a different image. Any
        // other position leaves both images as they were.
        switch (vpPosition){
            case 0:
                btnArrowLeft.setImageResource(R.drawable.arrow_2_0);
                btnArrowRight.setImageResource(R.drawable.arrow_1_1);
                break;
            case 1:
                btnArrowLeft.setImageResource(R.drawable.arrow_1_0);
                btnArrowRight.setImageResource(R.drawable.arrow_1_1);
                break;
            case 2:
                btnArrowLeft.setImageResource(R.drawable.arrow_1_0);
                btnArrowRight.setImageResource(R.drawable.arrow_2_1);
                break;
            default:
                break;
        }
    }
    /**日期的左右箭头*/
    @Override
    public void presenter_btnArrow(String tag, int vpPosition, ViewPager vpHomeStudent) {
        // Moves the pager one page back or forward but never past page 0 or page 2. Any tag other
        // than "-" or "+" does nothing.
        if(tag.equals("-")){
            if(vpPosition != 0){
                vpHomeStudent.setCurrentItem(vpPosition - 1);
            }
        }else if(tag.equals("+")){
            if(vpPosition != 2){
                vpHomeStudent.setCurrentItem(vpPosition + 1);
            }
        }
    }

    /**获取当前情况下，页面应选择的日期，并转为UnixTime*/
    @Override
    public long getDateUnix(List<List<String>> strDates, int vpPosition) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

        // For a past or future week the chosen day is that week's seventh date, index 6, taken to
        // its day end. For this week it is the end of today. Dividing milliseconds by 1000 gives
        // seconds, e.g. 1,700,000,000,000 ms becomes 1,700,000,000.
        if(vpPosition == 0){
            try {
                String sDate = strDates.get(0).get(6);
                return TimeUtil.getDayEndTime(sdf.parse(sDate)).getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if(vpPosition == 1){
            return TimeUtil.getDayEnd().getTime() / 1000;
        }else if(vpPosition == 2){
            try {
                String sDate = strDates.get(2).get(6);
                return TimeUtil.getDayEndTime(sdf.parse(sDate)).getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Reached for a position outside 0..2 or when a date string fails to parse, so callers get
        // 0 in both cases.
        return 0;
    }

    @Override
    public void presenter_readNetResponse_Student_List(Context context, Gson gson, RecyclerView rv, StudentDayDataAdapter adapter, List<StudentListRes.DataBean> list_student, TextView tv_student_count, String jsonStr) {
        StudentListRes studentListRes = gson.fromJson(jsonStr, StudentListRes.class);
        // Any code other than 200 returns at once, so the view, count and adapter keep their
        // previous data.
        if(studentListRes.getCode() != 200) {
            return;
        }
        list_student = studentListRes.getData();
        mView.view_setDataBeanList(list_student);
        // An empty or null list leaves the count text untouched rather than showing 0.
        if(!ObjectUtils.isEmpty(list_student)) {
            tv_student_count.setText(String.valueOf(list_student.size()));
        }

        adapter.setNewData(list_student);
    }

    @Override
    public void presenter_btnTitleRight(Context context, TopTipsView topTips, StandardTitleView standardTitleView) {
        // The popup offers two actions and is shown anchored at the bottom of the title view.
        // Adding opens an input dialog, and searching is handed to the view.
        new StudentManagePopWindow(context, new StudentManagePopWindow.OnPopListener() {
            @Override
            public void OnAddStudent() {//添加学员
                Resources resources = context.getResources();
                // The dialog cannot be dismissed by tapping outside it, and the false passed to
                // input disallows submitting empty text.
                new MaterialDialog.Builder(context)
                        .content(resources.getString(R.string.str_17))
                        .contentGravity(GravityEnum.START)
                        .contentColor(resources.getColor(R.color.color_333333))
                        .positiveText("添加")
                        .positiveColor(resources.getColor(R.color.color_007AFF))
                        .negativeText("取消")
                        .negativeColor(resources.getColor(R.color.color_333333))
                        .canceledOnTouchOutside(false)
                        .input(resources.getString(R.string.str_11), null, false, (dialog, inputç) -> {
                            // Several accounts may be entered separated by spaces. Splitting the
                            // trimmed text on single spaces gives empty entries where spaces
                            // repeat, e.g. "a  b" gives ["a", "", "b"].
                            String[] input_arr = inputç.toString().trim().split(" ");
                            List<String> account_list = new ArrayList<>(Arrays.asList(input_arr));
                            for(int i = 0; i < account_list.size(); i++){
                                account_list.set(i, account_list.get(i).replaceAll(" ", ""));
                            }
                            // Removes empty entries walking backwards, so a removal never shifts
                            // an entry still to be visited.
                            for(int i = account_list.size() - 1 ; i > 0 ; i--){
                                if(account_list.get(i).equals("")){
                                    account_list.remove(i);
                                }
                            }

                            // Each account is checked, and a failing one records a message while
                            // the loop goes on, so alertStr ends as the message for the last
                            // failure. Any single failure blocks the whole batch: with "abc
                            // 13800000000" nothing is added and the format tip is shown.
                            String alertStr = "";
                            for(String account : account_list){
                                if(account.equals(AccountUtil.getUserInfo().getMobile()) || account.equals(AccountUtil.getUserInfo().getAccount())){
                                    alertStr = "您不能添加自己为学员";
                                    continue;
                                }
                                // Accepted forms are a mobile number, a string of exactly 8 or 10
                                // digits, or an email address.
                                if(RegexUtils.isMobileSimple(account) || ((account.length() == 8 || account.length() == 10) && RegexUtils.isMatch("^\\d+$", account)) || RegexUtils.isEmail(account)){
                                    //账号格式正确时，啥也不做
                                }else{
                                    alertStr = "请输入正确的手机号或邮箱";
                                    continue;
                                }
                            }
                            if(!alertStr.equals("")){
                                topTips.setText(TopTipsView.TipsIconType.Error, alertStr).showTips();
                            }else{
                                // Only when every account has passed does each one go to the view
                                // to be added, one call per account.
                                for(String account : account_list) {
                                    mView.view_addStudent(account);
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void OnSearchStudent() {//查找学员
                mView.view_searchStudent();
            }
        }).showAtBottom(standardTitleView);
    }

    @Override
    public void presenter_readNetResponse_Add_Student(Context context, Gson gson, TopTipsView topTips, String jsonStr) {
        RootRes rootRes = gson.fromJson(jsonStr, RootRes.class);
        // Each known server code maps to its own tip: 200 is success, 400 means the student
        // already has a coach, 404 means no such student, and 425 means only one add per 60
        // seconds. Anything else shows a generic failure.
        switch (rootRes.getCode()){
            case 200:
                topTips.setText(TopTipsView.TipsIconType.Right, "添加申请已发送").showTips();
                break;
            case 400:
                topTips.setText(TopTipsView.TipsIconType.Error, "此学员已有教练").showTips();
                break;
            case 404:
                topTips.setText(TopTipsView.TipsIconType.Error, "此学员不存在").showTips();
                break;
            case 425:
                topTips.setText(TopTipsView.TipsIconType.Error, "60秒之内只能添加一次").showTips();
                break;
            default:
                topTips.setText(TopTipsView.TipsIconType.Error, "添加失败，请稍后尝试").showTips();
                break;
        }
    }
}
