// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.actions;

/** Handles actions that GetSocial hands to the app. */
public interface ActionListener {
    void handleAction(Action action);
}
