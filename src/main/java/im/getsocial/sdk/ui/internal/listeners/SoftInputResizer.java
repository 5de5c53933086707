package im.getsocial.sdk.ui.internal.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Keeps the height of a window's content view in sync with the visible display frame,
 * so the content is resized when part of the window gets covered, e.g. by a soft input.
 */
public final class SoftInputResizer {

    private final View content;
    private final FrameLayout.LayoutParams contentParams;
    private int previousHeight;

    private SoftInputResizer(final View content) {
        // The resizer tracks the first child of the content frame, not the frame itself, so the
        // content view must be a ViewGroup with at least one child whose layout params are
        // FrameLayout.LayoutParams.
        this.content = ((ViewGroup) content).getChildAt(0);

        ViewTreeObserver viewTreeObserver = this.content.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                SoftInputResizer.this.content.getWindowVisibleDisplayFrame(r);
                int availableHeight = r.bottom - r.top;
                // Changing the height triggers another layout pass, so resizing only on a real
                // change keeps the listener from looping on its own layout.
                if (availableHeight != previousHeight) {
                    contentParams.height = availableHeight;
                    SoftInputResizer.this.content.requestLayout();
                    previousHeight = availableHeight;
                }
            }
        });

        // Read after the listener is registered; the listener only runs on a later layout pass, by
        // which time this field is set.
        contentParams = (FrameLayout.LayoutParams) this.content.getLayoutParams();
    }

    /**
     * Attaches the resizer to the given window.
     *
     * @param window the window to attach the resizer to.
     */
    public static void attach(Window window) {
        // The instance is not stored; it stays alive through the listener registered on the view
        // tree.
        new SoftInputResizer(window.getDecorView().findViewById(android.R.id.content));
    }
}
