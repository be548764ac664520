// Stand-in for AndroidPicker's DateEntity, keeping only what the app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DateEntity {

    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month is 1..12. */
    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    /** Midnight at the start of this date, local time. */
    public long toTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }
}
