// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

/** Why a call failed: an error code and a message. */
public class GetSocialError extends Exception {

    public static final int ILLEGAL_ARGUMENT = 204;
    public static final int NOT_FOUND = 404;
    public static final int ILLEGAL_STATE = 205;
    public static final int USERS_CONFLICT = 409;

    private final int errorCode;

    public GetSocialError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
