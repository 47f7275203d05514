/*
 * Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: only the
 * members this app calls. See CalendarView.
 */
package com.haibin.calendarview;

import java.io.Serializable;

/** One day of the calendar (month 1 to 12) with its optional mark: a text and a colour. */
public final class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public long getTimeInMillis() {
        return toJava().getTimeInMillis();
    }

    java.util.Calendar toJava() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    static Calendar of(java.util.Calendar date) {
        Calendar calendar = new Calendar();
        calendar.year = date.get(java.util.Calendar.YEAR);
        calendar.month = date.get(java.util.Calendar.MONTH) + 1;
        calendar.day = date.get(java.util.Calendar.DAY_OF_MONTH);
        java.util.Calendar today = java.util.Calendar.getInstance();
        calendar.currentDay = calendar.year == today.get(java.util.Calendar.YEAR)
                && calendar.month == today.get(java.util.Calendar.MONTH) + 1
                && calendar.day == today.get(java.util.Calendar.DAY_OF_MONTH);
        return calendar;
    }

    /**
     * This stub does not override equals, so two Calendar objects for the same day are unequal,
     * unlike the library's Calendar, whose equals compares year, month and day.
     */
    boolean sameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    /** The key of the day in a map of marks: yyyyMMdd. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
