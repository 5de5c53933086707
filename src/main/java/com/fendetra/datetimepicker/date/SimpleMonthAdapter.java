package com.fendetra.datetimepicker.date;

import java.util.Calendar;

/**
 * The month pages of the date picker. CalendarDay is one day of them, given as year, month
 * (0-based, as Calendar) and day of month; a day past the month's length runs on into the next
 * month, as Calendar counts it.
 */
public class SimpleMonthAdapter {

    public static class CalendarDay {
        int year;
        int month;
        int day;

        public CalendarDay(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // Clearing first zeroes hour, minutes, seconds and milliseconds, so the day stands for
            // midnight, not the current time.
            calendar.clear();
            // Out-of-range parts roll over before being stored: (month 0, day 32) becomes (month
            // 1, day 1).
            calendar.set(year, month, day);
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        long getTimeInMillis() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTimeInMillis();
        }
    }
}
