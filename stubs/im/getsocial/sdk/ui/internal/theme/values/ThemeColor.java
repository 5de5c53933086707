// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.internal.theme.values;

/** A colour of the SDK's theme. */
public class ThemeColor {

    private final int color;

    public ThemeColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
