// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

/** Why a request failed: cancelled, no connection, an answer that can't be read, or the server's error. */
class ObsalioError extends Exception {

    static final int TYPE_GENERAL = 0;
    static final int TYPE_CANCEL = 1;
    static final int TYPE_NO_CONNECTION = 2;
    static final int TYPE_INVALID_RESPONSE = 3;
    static final int TYPE_SERVER = 4;

    private final int type;
    private final int statusCode;
    private final byte[] data;

    private ObsalioError(int type, String message, int statusCode, byte[] data) {
        super(message);
        this.type = type;
        this.statusCode = statusCode;
        this.data = data;
    }

    static ObsalioError generalInstance() {
        return new ObsalioError(TYPE_GENERAL, "General error", 0, null);
    }

    static ObsalioError generalInstance(String message) {
        return new ObsalioError(TYPE_GENERAL, message, 0, null);
    }

    static ObsalioError cancelInstance() {
        return new ObsalioError(TYPE_CANCEL, "Request cancelled", 0, null);
    }

    static ObsalioError noConnectionInstance() {
        return new ObsalioError(TYPE_NO_CONNECTION, "No connection", 0, null);
    }

    static ObsalioError invalidResponseInstance() {
        return new ObsalioError(TYPE_INVALID_RESPONSE, "Invalid response", 0, null);
    }

    static ObsalioError serverErrorInstance(String message, int statusCode, byte[] data) {
        return new ObsalioError(TYPE_SERVER, message, statusCode, data);
    }

    int getType() {
        return type;
    }

    int getStatusCode() {
        return statusCode;
    }
}
