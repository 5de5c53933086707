// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.internal.views;

import android.view.View;

/** Sets a view's padding in pixels. */
final class ViewPadding {

    private ViewPadding() {
    }

    static void applyPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
