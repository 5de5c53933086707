// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.text;

import java.text.DateFormat;
import java.util.Date;

import im.getsocial.sdk.internal.resources.AppResources;
import im.getsocial.sdk.ui.R;

/** Texts of the activity views: how long ago something was posted. */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** "şimdi", minutes, hours or days ago, and the date after a week (the time is in seconds). */
    public static String formatTimestamp(long timestampSeconds, AppResources resources) {
        long seconds = Math.max(0, System.currentTimeMillis() / 1000 - timestampSeconds);
        if (seconds < 60) {
            return resources.getString(R.string.getsocial_time_now);
        }
        if (seconds < 60 * 60) {
            return resources.getString(R.string.getsocial_time_minutes, seconds / 60);
        }
        if (seconds < 24 * 60 * 60) {
            return resources.getString(R.string.getsocial_time_hours, seconds / (60 * 60));
        }
        if (seconds < 7 * 24 * 60 * 60) {
            return resources.getString(R.string.getsocial_time_days, seconds / (24 * 60 * 60));
        }
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(timestampSeconds * 1000));
    }

    /** The text as a screen reader should say it. */
    public static String toAccessibleText(String text) {
        return text == null ? "" : text.replace("dk", "dakika").replace("sa", "saat");
    }
}
