// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

/** Receives the result of a call. */
public interface Callback<T> {
    void onSuccess(T result);
}
