/*
 * Sets the MVP pairing for the student screen. The view can add a student by account, open search
 * and take a new student list. The presenter handles the title's right button and builds the
 * weekly date lists. It also parses the student-list and add-student responses directly into
 * widgets that the fragment passes in. It moves the week pager for the arrow buttons, sets the
 * arrow images and turns a pager page into a query timestamp.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_student;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;
import com.daldemex.libbase.response.StudentListRes;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.util.List;

public class HomeStudentContract {

    interface View extends BaseView {

        void view_addStudent(String account);

        void view_searchStudent();

        /**
         * The fragment keeps this list as its search source, so passing a new list changes what
         * later searches filter.
         */
        void view_setDataBeanList(List<StudentListRes.DataBean> dataBeanList);
    }

    interface Presenter extends BasePresenter<View> {

        void presenter_btnTitleRight(Context context, TopTipsView mTopTips, StandardTitleView viewTitle);

        List<List<String>> presenter_getStrDateList();

        void presenter_readNetResponse_Student_List(Context context,
                                                    Gson gson,
                                                    RecyclerView rv_list,
                                                    StudentDayDataAdapter dayAdapter,
                                                    List<StudentListRes.DataBean> dataBeanList,
                                                    TextView tv_student_num,
                                                    String json);

        void presenter_readNetResponse_Add_Student(Context context, Gson gson, TopTipsView mTopTips, String json);

        /**
         * The fragment passes "-" for the left arrow and "+" for the right arrow.
         */
        void presenter_btnArrow(String symbol, int vpPosition, ViewPager vp_days);

        void presenter_setBtnArrowImage(int position, ImageView btnArrowLeft, ImageView btnArrowRight);

        /**
         * The fragment's comment marks the result as a timestamp in seconds; it becomes the query
         * value for the student-list request.
         */
        long getDateUnix(List<List<String>> strDateList, int vpPage);
    }


}
