// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

/** Told when a call that returns nothing has finished; it is the Runnable that such calls take. */
public interface CompletionCallback extends Runnable {
    void onSuccess();

    @Override
    default void run() {
        onSuccess();
    }
}
