/*
 * Gathers string keys, int codes and shared static values. Most string constants are final and
 * equal to their own names, so a key can be found by its text. The Add_Plan fields, the two
 * boolean flags, Plan_String and Indoor_Student_List_DTO are not final and act as process-wide
 * shared state that any code may read or overwrite.
 */
package com.daldemex.libbase.param;

public class ConstIntent {

    //Identification
    public final static String Str_Account = "Str_Account";
    public final static String Str_SMSCode = "Str_SMSCode";
    public final static String Personal_Id = "Personal_Id";
    public final static String Student_Info = "Student_Info";
    public final static String Student_Uid = "";
    /**
     * Unlike the constants around it, this field is not final, so its value is whatever code last
     * assigned to it during the current process.
     */
    public static String Indoor_Student_List_DTO = "";
    public final static String Student_Name = "Student_Name";
    public final static int RequestCode_StudentInfo = 1;
    public final static int ResultCode_StudentInfo = 2;


    public final static String Class_Name = "Class_Name";
    public final static String Class_Id = "Class_Id";

    public final static String Bicycle_Course_Title = "Bicycle_Course_Title";

    public final static String Bicycle_Details_Upload_Success = "Bicycle_Details_Upload_Success";


    public final static String Train_Data_Details_Name = "Train_Data_Details_Name";
    public final static String Train_Data_Details_Did_Did_Did = "Train_Data_Details_Did_Did_Did";
    public final static String Is_Train_Data_Detail = "Is_Train_Data_Detail";

    public final static String Workout_Id = "Workout_Id";
    public final static String Workout_Name = "Workout_Name";


    public final static String PMC_Data_List = "PMC_Data_List";


    public final static String CourseListAllData = "CourseListAllData";

    public final static String PMC_Data_Param_Left_Min = "PMC_Data_Param_Left_Min";
    public final static String PMC_Data_Param_Left_Max = "PMC_Data_Param_Left_Max";
    public final static String PMC_Data_Param_Right = "PMC_Data_Param_Right";

    /**
     * These static fields start from fixed defaults each time the process starts; values written
     * at run time are not saved, so they last only until the process ends.
     */
    public static Long Add_Plan_Date = 10010L;
    public static int Add_Plan_Wid = 10010;
    public static int Add_Plan_Uid = 10010;
    public static String Add_Plan_Name = "";
    public static int Add_Plan_Type = 2;
    /**
     * Both flags start false and stay so until some code sets them; nothing in this class resets
     * them.
     */
    public static boolean Add_Plan_FromStu = false;
    public static boolean AddPlan = false;
    public static String Plan_String = "";

    //InstantTrain
    public final static String DaysBeanIsFromTrainOver = "DaysBeanIsFromTrainOver";
    public final static String DaysBeanDidByFromTrainOver = "DaysBeanDidByFromTrainOver";
    public final static String DaysBeanTitleByFromTrainOver = "DaysBeanTitleByFromTrainOver";
    public final static String DaysBeanByFromTrainOver = "DaysBeanByFromTrainOver";
    public final static String DaysBeanIsFtpByFromTrainOver = "DaysBeanIsFtpByFromTrainOver";
    public final static String DaysBeanNewFtpByFromTrainOver = "DaysBeanNewFtpByFromTrainOver";

    //WebView
    public final static String WebActivity_BannerMsg = "WebActivity_BannerMsg";


}
