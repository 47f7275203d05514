package com.daldemex.libbase.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers of the data screens. A week starts on Monday; the periods of a range are listed
 * oldest first, each by its first day.
 */
public class TimeUtil {

    public static Date getDayStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getDayEndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /** The last day of the month (1 to 12) of the year. */
    public static Calendar getEndDayCalendarOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight of the last day.
        calendar.clear();
        // Day 1 is set first, so the maximum belongs to the wanted month: month 2 of a leap year
        // ends on day 29.
        calendar.set(year, month - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /** The time given in milliseconds, as text in the pattern. */
    public static String timeStamp2Date(String millis, String pattern) {
        // millis must be a whole number; anything else throws NumberFormatException.
        return getDateStr(new Date(Long.parseLong(millis)), pattern);
    }

    public static String getDateStr(Date date, String pattern) {
        // A new formatter on each call, so threads never share one. Locale.CHINESE sets the month
        // and weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINESE).format(date);
    }

    /** The end of today. */
    public static Date getDayEnd() {
        return getDayEndTime(new Date());
    }

    public static Date getBeginDayOfWeek() {
        return weekDay(0, 0);
    }

    public static Date getEndDayOfWeek() {
        return getDayEndTime(weekDay(0, 6));
    }

    public static Date getBeginDayOfLastWeek() {
        return weekDay(-1, 0);
    }

    public static Date getEndDayOfLastWeek() {
        return getDayEndTime(weekDay(-1, 6));
    }

    public static Date getBeginDayOfNextWeek() {
        return weekDay(1, 0);
    }

    public static Date getEndDayOfNextWeek() {
        return getDayEndTime(weekDay(1, 6));
    }

    /** The start of a day (0 Monday to 6 Sunday) of the week weeks away from this one. */
    private static Date weekDay(int weeks, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDayStartTime(new Date()));
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, and (x + 5) % 7 gives the days since
        // Monday: Monday 0, Sunday 6. On a Wednesday, weeks -1 and day 6 move back 2, back 7 and
        // forward 6, which lands on last Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7) + weeks * 7 + day);
        return calendar.getTime();
    }

    /** Every day from start to end. */
    public static List<Date> getDatesBetweenTwoDate(Date start, Date end) {
        return getAllDays(start, end);
    }

    /** Every day from start to end. */
    public static List<Date> getAllDays(Date start, Date end) {
        return periods(start, end, Calendar.DAY_OF_MONTH);
    }

    /** The Monday of every week from the week of start to the week of end. */
    public static List<Date> getAllWeekDays(Date start, Date end) throws ParseException {
        Calendar monday = Calendar.getInstance();
        monday.setTime(getDayStartTime(start));
        // The same Monday offset as in weekDay, so the first period starts on the Monday of
        // start's week.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return periods(monday.getTime(), end, Calendar.WEEK_OF_YEAR);
    }

    /** The first day of every month from the month of start to the month of end. */
    public static List<Date> getAllMonthDays(Date start, Date end) {
        Calendar first = Calendar.getInstance();
        first.setTime(getDayStartTime(start));
        // Day 1 is set before months are added, so no day gets clamped. From day 31, adding a
        // month would fall to day 28, 29 or 30 and stay there.
        first.set(Calendar.DAY_OF_MONTH, 1);
        return periods(first.getTime(), end, Calendar.MONTH);
    }

    /** The first of January of every year from the year of start to the year of end. */
    public static List<Date> getAllYearDays(Date start, Date end) {
        Calendar first = Calendar.getInstance();
        first.setTime(getDayStartTime(start));
        // Setting day 1 likewise keeps a leap-day start from drifting to day 28.
        first.set(Calendar.DAY_OF_YEAR, 1);
        return periods(first.getTime(), end, Calendar.YEAR);
    }

    private static List<Date> periods(Date first, Date end, int step) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Taken to the day start again, so getAllDays lists midnights even when start has a time
        // of day.
        calendar.setTime(getDayStartTime(first));
        // end is inclusive: a period whose first day is not after end is listed. If first is after
        // end, the list is empty.
        while (!calendar.getTime().after(end)) {
            dates.add(calendar.getTime());
            calendar.add(step, 1);
        }
        return dates;
    }
}
