// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.core.errors;

import im.getsocial.sdk.GetSocialError;

/** Turns an exception into the GetSocialError that callers receive. */
public final class ErrorConverter {

    public static final int UNKNOWN = 0;

    private ErrorConverter() {
    }

    public static GetSocialError toGetSocialError(Exception exception) {
        if (exception instanceof GetSocialError) {
            return (GetSocialError) exception;
        }
        if (exception instanceof IllegalArgumentException || exception instanceof org.json.JSONException) {
            return new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, String.valueOf(exception.getMessage()));
        }
        return new GetSocialError(UNKNOWN, String.valueOf(exception.getMessage()));
    }
}
