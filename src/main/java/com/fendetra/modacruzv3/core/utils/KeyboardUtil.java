/*
 * Shows or hides the soft keyboard for an activity through the InputMethodManager, using either
 * the focused view's window token or a view the caller passes. Every method catches any exception
 * and returns silently, so after a failure the keyboard stays as it was and the caller gets no
 * signal.
 */
package com.fendetra.modacruzv3.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil
{

    public static void hideKeyboard(Activity activity)
    {
        try
        {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            View currentFocus = activity.getCurrentFocus();

                IBinder token = currentFocus.getWindowToken();

            // The hide request needs a window token; without one, the manager is not called.
            if(token != null) {
                imm.hideSoftInputFromWindow(token,0);
            }
        }
        catch(Exception e){

        }
    }

    public static void showKeyboard(Activity activity)
    {
        try
        {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();

            IBinder token = currentFocus.getWindowToken();

            if(token != null) {
                // toggleSoftInputFromWindow flips the keyboard's current state using SHOW_FORCED,
                // so calling it while the keyboard is already shown can hide it.
                imm.toggleSoftInputFromWindow(token, InputMethodManager.SHOW_FORCED, 0);
            }
        }
        catch(Exception e){

        }
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            // The given view's application window token is used here, so no focused view needs to
            // be looked up.
            imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
        }


    }


    public static void hideSoftKeyboard(Activity activity, View view){
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
