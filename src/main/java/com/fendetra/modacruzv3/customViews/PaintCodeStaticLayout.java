package com.fendetra.modacruzv3.customViews;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A StaticLayout kept between draws: it is built again only when the width, alignment, text or
 * paint differs from the last call.
 */
class PaintCodeStaticLayout {
    private StaticLayout layout;
    private int width;
    private Layout.Alignment alignment;
    private CharSequence text;
    private TextPaint paint;

    StaticLayout get(int width, Layout.Alignment alignment, CharSequence text, TextPaint paint) {
        // text and paint must be non-null, as equals is called on them.
        if (layout == null || this.width != width || this.alignment != alignment
                || !text.equals(this.text) || !paint.equals(this.paint)) {
            this.width = width;
            this.alignment = alignment;
            this.text = text;
            this.paint = paint;
            // A negative width is built as 0. The fields above are saved before building, so the
            // next call compares against this layout's inputs.
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 0))
                    .setAlignment(alignment)
                    .build();
        }
        return layout;
    }
}
