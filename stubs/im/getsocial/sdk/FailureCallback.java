// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

/** Receives the error of a failed call. */
public interface FailureCallback {
    void onFailure(GetSocialError error);
}
