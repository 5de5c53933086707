/*
 * Wraps the platform date picker dialog in a DialogFragment. newInstance fills the fields.
 * onCreateDialog restores the day from saved state, looks up a listener when none was given,
 * builds the platform dialog on that day and applies the bounds. So setMinDate and setMaxDate take
 * effect only if called before the dialog is created. The picked day goes to the listener with
 * this fragment as its source.
 */
package com.fendetra.datetimepicker.date;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A date picker shown as a dialog fragment. It opens on the given day, lets the user pick a day
 * between the minimum and the maximum date (when set) and hands the picked day to the listener.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Not kept in the saved state; after recreation it is null until onCreateDialog finds it on
     * the parent fragment or activity.
     */
    private OnDateSetListener callback;
    private int year;
    private int month;
    private int day;
    private SimpleMonthAdapter.CalendarDay minDate;
    private SimpleMonthAdapter.CalendarDay maxDate;

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMinDate(SimpleMonthAdapter.CalendarDay minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(SimpleMonthAdapter.CalendarDay maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("day", day);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The field's current value is the fallback for a missing key.
            year = savedInstanceState.getInt("year", year);
            month = savedInstanceState.getInt("month", month);
            day = savedInstanceState.getInt("day", day);
        }
        if (callback == null) {
            // The parent fragment wins over the activity; with neither being a listener, picked
            // days are dropped.
            if (getParentFragment() instanceof OnDateSetListener) {
                callback = (OnDateSetListener) getParentFragment();
            } else if (getActivity() instanceof OnDateSetListener) {
                callback = (OnDateSetListener) getActivity();
            }
        }
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(),
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (callback != null) {
                            callback.onDateSet(DatePickerDialog.this, year, monthOfYear, dayOfMonth);
                        }
                    }
                }, year, month, day);
        if (minDate != null) {
            // Midnight of that day in the default time zone, as CalendarDay computes it.
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        return dialog;
    }
}
