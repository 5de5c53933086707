// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.core.logging;

/** A logger named after the class that logs. */
public class SdkLogger extends Logger {
    SdkLogger(String tag) {
        super(tag);
    }
}
