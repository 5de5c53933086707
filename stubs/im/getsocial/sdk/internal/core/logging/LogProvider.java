// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.core.logging;

/** Makes the logger of a class. */
public final class LogProvider {

    private LogProvider() {
    }

    public static SdkLogger forClass(Class<?> type) {
        return new SdkLogger(type.getSimpleName());
    }
}
