// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A flat button of the activity row (like, more, the activity's own button) with a title. */
public class AssetButton extends AppCompatTextView {

    public AssetButton(Context context) {
        this(context, null);
    }

    public AssetButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
