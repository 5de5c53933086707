// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.internal.theme;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import im.getsocial.sdk.ui.internal.theme.values.ThemeColor;

/**
 * The SDK's UI theme: the accent colours (text, mention background, media placeholder) and sizes
 * in dp.
 */
public final class ThemeHolder {

    private static final ThemeHolder INSTANCE = new ThemeHolder();

    private final Colors colors = new Colors();

    private ThemeHolder() {
    }

    public static ThemeHolder getInstance() {
        return INSTANCE;
    }

    public Colors colors() {
        return colors;
    }

    /** The theme whose accent is the colour (links and tags are drawn in it). */
    public ColorTheme getTheme(ThemeColor accent) {
        return new ColorTheme(accent);
    }

    /** The size in pixels of dp. */
    public int dimension(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    /** A value of the theme. */
    public static final class Value<T> {
        private final T value;

        Value(T value) {
            this.value = value;
        }

        public T value() {
            return value;
        }
    }

    public static final class Colors {
        private final Accent accent = new Accent();

        public Accent accent() {
            return accent;
        }
    }

    public static final class Accent {
        private final Value<ThemeColor> text = new Value<>(new ThemeColor(Color.parseColor("#FF2D7FF9")));
        private final Value<ThemeColor> mention = new Value<>(new ThemeColor(Color.parseColor("#FFE3EEFE")));
        private final Value<ThemeColor> placeholder = new Value<>(new ThemeColor(Color.parseColor("#FFE0E0E0")));

        public Value<ThemeColor> text() {
            return text;
        }

        public Value<ThemeColor> mention() {
            return mention;
        }

        public Value<ThemeColor> placeholder() {
            return placeholder;
        }
    }

    public static final class ColorTheme {
        private final ThemeColor accent;

        ColorTheme(ThemeColor accent) {
            this.accent = accent;
        }

        public ThemeColor accent() {
            return accent;
        }
    }
}
