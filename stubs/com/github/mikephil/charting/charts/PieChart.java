// Stand-in for MPAndroidChart's PieChart, keeping only what the app calls: keeps its data and settings and answers a tap on a slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends Chart<PieData> {

    private boolean drawHole;
    private float holeRadius;
    private int holeColor;
    private boolean drawRoundedSlices;
    private boolean rotationEnabled;
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        this.drawRoundedSlices = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0) {
                listener.onNothingSelected();
            } else {
                PieEntry entry = getData().getDataSetByIndex(0).getEntryForIndex(index);
                listener.onValueSelected(entry, new Highlight(index, entry.getValue(), 0));
            }
        }
        return true;
    }

    /** The entry index under the point, or -1 outside the circle or with no data. */
    private int sliceAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        PieDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0
                || Math.hypot(dx, dy) > Math.min(getWidth(), getHeight()) / 2f) {
            return -1;
        }
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total <= 0) {
            return -1;
        }
        // Slices start at 12 o'clock and go clockwise in entry order; the angle is clockwise from straight up.
        double angle = (Math.toDegrees(Math.atan2(dx, -dy)) + 360) % 360;
        float end = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += set.getEntryForIndex(i).getValue() / total * 360f;
            if (angle < end) {
                return i;
            }
        }
        return set.getEntryCount() - 1;
    }
}
