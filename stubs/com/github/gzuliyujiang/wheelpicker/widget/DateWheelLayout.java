// Stand-in for AndroidPicker's DateWheelLayout, keeping only what the app calls: a plain holder of the range.
package com.github.gzuliyujiang.wheelpicker.widget;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

public class DateWheelLayout {

    private DateEntity startValue;
    private DateEntity endValue;

    public void setRange(DateEntity start, DateEntity end) {
        this.startValue = start;
        this.endValue = end;
    }

    public DateEntity getStartValue() {
        return startValue;
    }

    public DateEntity getEndValue() {
        return endValue;
    }
}
