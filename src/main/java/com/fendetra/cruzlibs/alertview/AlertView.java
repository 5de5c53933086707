/*
 * Shows an action sheet built from the title, message and actions gathered before show is called.
 * addAction only appends to the list, and show reads the list each time, so actions added later
 * appear on the next show. The private show inflates the sheet, hides an empty title or message,
 * and adds one button per action in list order, coloured by the action's style. Each button's
 * click handler closes the dialog and then calls the action.
 */
package com.fendetra.cruzlibs.alertview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fendetra.cruzlibs.alertview.enums.AlertActionStyle;
import com.fendetra.cruzlibs.alertview.enums.AlertStyle;
import com.fendetra.cruzlibs.alertview.enums.AlertTheme;
import com.fendetra.cruzlibs.alertview.objects.AlertAction;
import com.fendetra.modacruzv3.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert with a title, a message and a list of actions. In the IOS style it is an action sheet
 * that rises from the bottom; tapping an action closes the sheet and calls the action's handler
 * (its lambda or its listener) with the action.
 */
public class AlertView {

    private final String title;
    private final String message;
    private final AlertStyle style;
    private AlertTheme theme = AlertTheme.LIGHT;
    /**
     * Buttons follow this order; adding the same action twice gives two buttons.
     */
    private final List<AlertAction> actions = new ArrayList<>();

    public AlertView(String title, String message, AlertStyle style) {
        this.title = title;
        this.message = message;
        this.style = style;
    }

    public void addAction(AlertAction action) {
        actions.add(action);
    }

    public AlertTheme getTheme() {
        return theme;
    }

    public void setTheme(AlertTheme theme) {
        this.theme = theme;
    }

    public void show(FragmentActivity activity) {
        // The cast picks the private show(Context); without it the call would resolve to this same
        // method and recurse.
        show((Context) activity);
    }

    public void show(Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        show(fragment.requireContext());
    }

    private void show(Context context) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; the dialog becomes its parent at setContentView.
        View sheet = inflater.inflate(R.layout.alertview_sheet, null, false);
        sheet.setBackgroundColor(ContextCompat.getColor(context, R.color.alertview_background_light));

        TextView titleView = sheet.findViewById(R.id.alertview_title);
        TextView messageView = sheet.findViewById(R.id.alertview_message);
        titleView.setText(title);
        // A null or empty title is set to GONE, so it takes no space in the sheet.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);

        LinearLayout actionsView = sheet.findViewById(R.id.alertview_actions);
        for (final AlertAction action : actions) {
            // Passing the container gives the button the right layout params type, but false keeps
            // it detached until addView below.
            TextView button = (TextView) inflater.inflate(R.layout.alertview_action, actionsView, false);
            button.setText(action.getTitle());
            int color = action.getStyle() == AlertActionStyle.NEGATIVE
                    ? R.color.alertview_negative : R.color.alertview_default;
            button.setTextColor(ContextCompat.getColor(context, color));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes first, so an action with neither handler only closes it.
                    dialog.dismiss();
                    // When both are set, the lambda is used and the listener is not.
                    if (action.getAction() != null) {
                        action.getAction().invoke(action);
                    } else if (action.getActionListener() != null) {
                        action.getActionListener().onActionClick(action);
                    }
                }
            });
            actionsView.addView(button, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        dialog.setContentView(sheet);
        dialog.show();
    }
}
