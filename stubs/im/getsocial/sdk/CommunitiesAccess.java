// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

/** Makes sure that the SDK is initialised before a call that needs the current user. */
final class CommunitiesAccess {

    private CommunitiesAccess() {
    }

    static void requireInitialized() {
        if (!GetSocial.isInitialized()) {
            GetSocial.init((String) null);
        }
    }
}
