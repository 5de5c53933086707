// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.resources;

import android.content.Context;

/** The app's strings, as the SDK's views read them. */
public class AppResources {

    private final Context context;

    public AppResources(Context context) {
        this.context = context;
    }

    public String getString(int resId, Object... args) {
        return context.getString(resId, args);
    }
}
