// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Byte forms of the SDK's values. */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** The bitmap as PNG bytes. */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
