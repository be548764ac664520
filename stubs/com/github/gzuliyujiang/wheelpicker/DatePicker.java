// Stand-in for AndroidPicker's DatePicker, keeping only what the app calls: it hands on to Android's DatePickerDialog.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;

public class DatePicker {

    private final Activity activity;
    private final DateWheelLayout wheelLayout = new DateWheelLayout();
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    /** Opens the dialog at today's date, kept inside the range; the month handed on is 1..12. */
    public void show() {
        DateEntity start = wheelLayout.getStartValue();
        DateEntity end = wheelLayout.getEndValue();
        long now = System.currentTimeMillis();
        if (start != null) {
            now = Math.max(now, start.toTimeInMillis());
        }
        if (end != null) {
            now = Math.min(now, end.toTimeInMillis());
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        // Unlike AndroidPicker, whose DatePicker shows its own wheel dialog, this stub opens the
        // platform DatePickerDialog, which counts months from 0. That is why the listener gets
        // month + 1.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) {
                listener.onDatePicked(year, month + 1, day);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.toTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.toTimeInMillis());
        }
        dialog.show();
    }
}
