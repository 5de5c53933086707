// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

/** Lifecycle events that the Unity bridge forwards. */
public final class UnityEvents {

    private UnityEvents() {
    }

    /** The Unity app has started: GetSocial initialises if it has not yet. */
    public static void handleOnStart() {
        CommunitiesAccess.requireInitialized();
    }
}
