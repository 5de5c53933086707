// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.core.exceptions;

/** A url that no app on the device opens. */
public class UrlOpenException extends Exception {
    public UrlOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
