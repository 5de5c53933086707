// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.core.logging;

import android.util.Log;

/** The SDK's log under a tag, written to logcat. */
public class Logger {

    private final String tag;

    Logger(String tag) {
        this.tag = "GetSocial/" + tag;
    }

    public void debug(Object message) {
        if (message instanceof Throwable) {
            Log.d(tag, "", (Throwable) message);
        } else {
            Log.d(tag, String.valueOf(message));
        }
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void logException(Throwable throwable) {
        Log.w(tag, throwable);
    }
}
