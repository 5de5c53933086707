// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.internal.helpers;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import im.getsocial.sdk.ui.internal.theme.ThemeHolder;

/** Makes small buttons easier to hit: their touch area grows to at least 48dp. */
public final class TouchTargets {

    private static final float MIN_TARGET_DP = 48;

    private TouchTargets() {
    }

    public static void expand(final View view) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect area = new Rect();
                view.getHitRect(area);
                int min = ThemeHolder.getInstance().dimension(MIN_TARGET_DP);
                int extraX = Math.max(0, (min - area.width()) / 2);
                int extraY = Math.max(0, (min - area.height()) / 2);
                area.inset(-extraX, -extraY);
                parent.setTouchDelegate(new TouchDelegate(area, view));
            }
        });
    }
}
