/*
 * Turns timestamps shaped like yyyy-MM-ddTHH:mm into dd.MM.yyyy display text by splitting on T and
 * on hyphens, and strips HTML from text. The three timestamp methods share one shape. Input
 * without a T yields an empty string. Any exception, such as a missing part or a null input, is
 * printed and also leaves the empty string.
 */
package com.fendetra.modacruzv3.core.utils;

import android.text.Html;

import java.util.regex.Pattern;

public class StringUtilities {
    /**
     * Matches an @ followed by one or more letters, digits, underscores or hyphens, captured as a
     * single group.
     */
    private static Pattern mentionPattern = Pattern.compile("(@[A-Za-z0-9_-]+)");

    public static String getDateDisplayText(String createdAt){
        String dateDisplayText = "";

        try {
            if (createdAt.indexOf("T") != -1) {

                String[] datesAndTimes = createdAt.split("T");

                String createdAtDateTimeText = "";

                String dateText = datesAndTimes[0];
                if (dateText.indexOf("-") != -1) {
                    String[] datePartsText = dateText.split("-");

                    // The parts are reversed, so yyyy-MM-dd becomes dd.MM.yyyy. A date part
                    // without a hyphen leaves the result empty.
                    dateText = datePartsText[2] + "." + datePartsText[1] + "." + datePartsText[0];

                    createdAtDateTimeText = dateText;
                }

                dateDisplayText = createdAtDateTimeText;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            dateDisplayText = "";
        }

        return dateDisplayText;
    }

    public static String getTimeDisplayText(String createdAt){
        String dateDisplayText = "";

        try {
            if (createdAt.indexOf("T") != -1) {

                String[] datesAndTimes = createdAt.split("T");

                // Requires text after the T. substring(0, 5) then keeps HH:mm, and it throws,
                // caught below, if fewer than five characters follow.
                if(datesAndTimes.length > 1) {

                    String createdAtDateTimeText = "";

                    createdAtDateTimeText = datesAndTimes[1].substring(0, 5);

                    String dateText = datesAndTimes[0];
                    if (dateText.indexOf("-") != -1) {
                        String[] datePartsText = dateText.split("-");

                        dateText = datePartsText[2] + "." + datePartsText[1] + "." + datePartsText[0];

                        // A date part without a hyphen yields just the HH:mm time.
                        createdAtDateTimeText = dateText + " " + createdAtDateTimeText;
                    }

                    dateDisplayText = createdAtDateTimeText;
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            dateDisplayText = "";
        }

        return dateDisplayText;
    }

    public static String getTimeDisplayDetailText(String createdAt){
        String dateDisplayText = "";

        try {
            if (createdAt.indexOf("T") != -1) {

                String[] datesAndTimes = createdAt.split("T");

                if(datesAndTimes.length > 1) {

                    String createdAtDateTimeText = "";

                    createdAtDateTimeText = datesAndTimes[1].substring(0, 5);

                    String dateText = datesAndTimes[0];
                    if (dateText.indexOf("-") != -1) {
                        String[] datePartsText = dateText.split("-");

                        dateText = datePartsText[2] + "." + datePartsText[1] + "." + datePartsText[0];

                        // Differs from getTimeDisplayText only by the leading space before the
                        // date.
                        createdAtDateTimeText = " " + dateText + " " + createdAtDateTimeText;
                    }

                    dateDisplayText = createdAtDateTimeText;
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            dateDisplayText = "";
        }

        return dateDisplayText;
    }

    public static String stripHtml(String value){
        String strippedText = "";
        try {
            // Html.fromHtml drops tags and decodes entities, and the replace then removes one
            // literal CSS rule that remains as plain text. Any exception leaves the empty string
            // as the result.
            strippedText = Html.fromHtml(value).toString();
            strippedText = strippedText.replace("body{font-family:'Helvetica'}", "");
        }
        catch(Exception ex){

        }
        return strippedText;
    }
}
