// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.unity;

import android.graphics.Bitmap;
import android.util.Base64;

/** Reads the bitmaps that the bridge receives as Base64 text. */
public final class BitmapFactory {

    private BitmapFactory() {
    }

    public static Bitmap decodeBase64(String base64) {
        if (base64 == null) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
