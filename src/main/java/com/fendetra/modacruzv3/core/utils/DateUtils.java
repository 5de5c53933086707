/*
 * Date helpers: a relative "time ago" label built from localized string resources, plus
 * formatting, parsing and arithmetic methods. getTimeAgo asks getTimeDistanceInMinutes for the
 * whole minutes between the date and now, then picks its wording by minute range. The formatting
 * and parsing methods use a Turkish locale with fixed patterns and build a new SimpleDateFormat on
 * each call.
 */
package com.fendetra.modacruzv3.core.utils;

import android.content.Context;

import com.fendetra.modacruzv3.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils 
{
    public static Date currentDate()
    {
        return Calendar.getInstance().getTime();
    }

    public static String getTimeAgo(Date date, Context context)
    {
        // Null, future and non-positive timestamps give null instead of a label, so callers must
        // handle a null result.
        if(date == null)
            return null;

        long milliSeconds = date.getTime();

        if(milliSeconds > DateUtils.currentDate().getTime() || milliSeconds <= 0)
            return null;

        int minutes = getTimeDistanceInMinutes(milliSeconds);
        String timeAgo;

        // The ranges are inclusive and contiguous: 0, 1, 2–44, 45–89, 90–1439 and so on. For
        // example, 150 minutes falls in 90–1439, and 150/60 truncates to 2, giving the
        // about-2-hours wording plus the suffix.
        if(minutes == 0 || (minutes < 1 && minutes > 0)){
            // less than a minute
            timeAgo = context.getResources().getString(R.string.date_util_prefix_lt);
        }
        else if(minutes == 1){
            // 1 minute
            return "1 " + context.getResources().getString(R.string.date_util_unit_minute);
        }
        else if(minutes >= 2 && minutes <= 44){
            // n minutes
            timeAgo = minutes + " " + context.getResources().getString(R.string.date_util_unit_minutes);
        }
        else if(minutes >= 45 && minutes <= 89){
            // about 1 hour
            timeAgo = context.getResources().getString(R.string.date_util_prefix_about) + " " +
                    context.getResources().getString(R.string.date_util_term_an) + " " +
                    context.getResources().getString(R.string.date_util_unit_hour);
        }
        else if(minutes >= 90 && minutes <= 1439){
            // about n hours
            timeAgo = context.getResources().getString(R.string.date_util_prefix_about) + " " +
                    Math.round(minutes / 60) + " " +
                    context.getResources().getString(R.string.date_util_unit_hours);
        }
        else if(minutes >= 1440 && minutes <= 2519){
            // 1 day
            timeAgo = "1 " + context.getResources().getString(R.string.date_util_unit_day);
        }
        else if(minutes >= 2520 && minutes <= 43199){
            // n days
            timeAgo = Math.round(minutes / 1440) + " " + context.getResources().getString(R.string.date_util_unit_days);
        }
        else if(minutes >= 43200 && minutes <= 86399){
            // about 1 month
            timeAgo = context.getResources().getString(R.string.date_util_prefix_about) + " " +
                    context.getResources().getString(R.string.date_util_term_a) + " " +
                    context.getResources().getString(R.string.date_util_unit_month);
        }
        else if(minutes >= 86400 && minutes <= 525599){
            // n months
            timeAgo =  Math.round(minutes / 43200) + " " + context.getResources().getString(R.string.date_util_unit_months);
        }
        else if(minutes >= 525600 && minutes <= 655199){
            // about 1 year
            timeAgo = context.getResources().getString(R.string.date_util_prefix_about) + " " +
                    context.getResources().getString(R.string.date_util_term_a) + " " +
                    context.getResources().getString(R.string.date_util_unit_year);
        }
        else if(minutes >= 655200 && minutes <= 914399){
            // over 1 year
            timeAgo = context.getResources().getString(R.string.date_util_prefix_over) + " " +
                    context.getResources().getString(R.string.date_util_term_a) + " " +
                    context.getResources().getString(R.string.date_util_unit_year);
        }
        else if(minutes >= 914400 && minutes <= 1051199){
            // almost 2 years
            timeAgo = context.getResources().getString(R.string.date_util_prefix_almost) + " 2 " +
                    context.getResources().getString(R.string.date_util_unit_years);
        }
        else{
            // n years
            timeAgo = context.getResources().getString(R.string.date_util_prefix_about) + " " +
                    Math.round(minutes / 525600) + " " +
                    context.getResources().getString(R.string.date_util_unit_years);
        }

        // Every branch that assigns timeAgo ends here with the localized suffix after a space.
        return timeAgo + " " + context.getResources().getString(R.string.date_util_suffix);
    }

    /**
     * Takes the absolute difference from now, then truncates milliseconds to seconds and seconds
     * to minutes with integer division; for example, 119999 ms gives 119 seconds and so 1 minute.
     */
    private static int getTimeDistanceInMinutes(long time) {
        long timeDistance = DateUtils.currentDate().getTime() - time;
        return Math.round((Math.abs(timeDistance) / 1000) / 60);
    }

    public static String getHour(Date value)
    {
        // Formats the time as 24-hour hours and minutes, such as 14:05. A new formatter is made
        // per call, so no SimpleDateFormat instance is shared between callers.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",new Locale( "tr", "TR"));
        return formatter.format(value);
    }

    public static Date addSeconds(Date value, Integer secondsAmount)
    {
        // A negative amount moves the time back. The input Date is not changed, because the
        // Calendar works on its own copy of the time.
        Calendar c = Calendar.getInstance();
        c.setTime(value);
        c.add(Calendar.SECOND, secondsAmount);

        return c.getTime();
    }

    public static Long secondsBetween(Date value, Date value2)
    {
        // The result is positive when value2 is later. Integer division truncates toward zero, so
        // 1999 ms gives 1 and -1999 ms gives -1.
        long diff = value2.getTime() - value.getTime();
        return diff/1000;
    }

    public static String getFullDate(Date value){
        SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",new Locale( "tr", "TR"));
        return fullDateFormat.format(value);
    }

    /**
     * Text that does not match yyyy-MM-dd HH:mm:ss falls back to the current time after the stack
     * trace is printed, so a parse failure never yields null.
     */
    public static Date getFullDate(String value){
        SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",new Locale( "tr", "TR"));
        Date result = null;
        try {
            result = fullDateFormat.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            result = new Date();
        }
        return result;
    }
}
