/*
 * Inflates the picker layout into a full-width, focusable popup shown below an anchor. Cancel just
 * dismisses it. Confirm turns the picked date into a day range, passes it to the listener and then
 * dismisses.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.norrenia.tms.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker; on confirm it calls back with the picked day's start and end (ms) and its
 * 00:00:00 as "yyyy-MM-dd HH:mm:ss".
 */
public class TmsDateChoosePopupwindow extends PopupWindow {
    private final OnDateChooseListener listener;

    public TmsDateChoosePopupwindow(Context context, OnDateChooseListener listener) {
        // The last argument makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.tms_date_choose_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        DatePicker picker = getContentView().findViewById(R.id.date_picker);
        // Days after today cannot be picked.
        picker.setMaxDate(System.currentTimeMillis());
        getContentView().findViewById(R.id.date_cancel).setOnClickListener(v -> dismiss());
        getContentView().findViewById(R.id.date_confirm).setOnClickListener(v -> {
            Calendar day = Calendar.getInstance();
            // clear zeroes every field, so after set the day starts at 00:00:00.000 in the default
            // time zone.
            day.clear();
            day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            long start = day.getTimeInMillis();
            // end is the next midnight minus 1000 ms, so on a 24-hour day it lies 86,399,000 ms
            // after start.
            day.add(Calendar.DAY_OF_MONTH, 1);
            this.listener.onDateChoose(start, day.getTimeInMillis() - 1000, String.format(Locale.ROOT,
                    "%04d-%02d-%02d 00:00:00", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
            dismiss();
        });
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnDateChooseListener {
        void onDateChoose(long start, long end, String dateTime);
    }
}
