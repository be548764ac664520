// Stand-in for MPAndroidChart's PieChart, keeping only what the app calls: draws one slice per entry, clockwise from 12 o'clock, and answers a tap on a slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends Chart<PieData> {

    /**
     * The hole starts off here, with radius 0 and colour 0, while MPAndroidChart draws a white
     * hole of 50 percent by default.
     */
    private boolean drawHole;
    private float holeRadius;
    private int holeColor;
    /**
     * Stored only: slices always get straight ends here, and rotationEnabled is ignored too, so a
     * drag never turns the chart as it can in MPAndroidChart.
     */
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
        float total = total(set);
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

    private static float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        return total;
    }

    /** The slices in the data set's colour, with the slice space as a gap at the rim between them, then the hole. */
    @Override
    protected void onDraw(Canvas canvas) {
        PieDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
        float total = set == null ? 0 : total(set);
        if (total <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, set.getSliceSpace(), getResources().getDisplayMetrics());
        float gap = set.getEntryCount() > 1 ? (float) Math.toDegrees(space / radius) : 0f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Every slice gets this one colour, and no entry labels, values, legend or description are
        // drawn, which MPAndroidChart does draw.
        paint.setColor(set.getColor());
        float start = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            if (sweep > gap) {
                canvas.drawArc(oval, start + gap / 2f, sweep - gap, true, paint);
            }
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }
}
