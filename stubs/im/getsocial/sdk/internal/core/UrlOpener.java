// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.getsocial.sdk.internal.core.exceptions.UrlOpenException;

/** Opens a url in the app that handles it. */
public class UrlOpener {

    private final Context context;

    public UrlOpener(Context context) {
        this.context = context;
    }

    public void openUrl(String url) throws UrlOpenException {
        if (context == null) {
            throw new UrlOpenException("GetSocial has no context to open " + url, null);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new UrlOpenException("No app opens " + url, e);
        }
    }
}
