/*
 * Declares int event codes in a low range (0 to 5 and 10 to 12) and a high range (10010, 10011,
 * 10086).
 */
package com.daldemex.libbase.param;

/**
 * 事件
 */
public class ConstEventBus {

    public final static int NetworkStatueUtil_Code = 0;
    public final static int CountDownTimerUtils_Running = 1;
    public final static int CountDownTimerUtils_Finish = 2;
    public final static int PMC_Init = 3;
    public final static int StudentToCalendar = 4;
    public final static int StudentToCalendarRefresh = 5;
    public final static int FlutterShowNetLoadingView = 10;
    public final static int FinishScheduleListActivity = 11;
    public final static int Refresh_Home_Home = 12;

    /**
     * All twelve values in this class are distinct; a new code must not reuse one, or two events
     * would share a code.
     */
    public final static int ADD_PLAN_BACK = 10010;
    public final static int ADD_PLAN = 10086;
    public final static int Refresh_Plan = 10011;

}
