// Stand-in for MPAndroidChart's LineChart, keeping only what the app calls: draws its data set as a line with a value above and an x label under each point; axes, grid, legend and description are kept as settings only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    /**
     * Drag, scale and pinch zoom are only stored. In MPAndroidChart they switch touch gestures,
     * which this stub does not handle.
     */
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Each point sits in the middle of its share of the width, by entry x; y runs from the left axis's minimum
     * (or the smallest value) at the bottom to the largest value at the top, leaving room for the texts.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        LineDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float valueSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, set.getValueTextSize(), metrics);
        float labelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, xAxis.getTextSize(), metrics);
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, set.getCircleRadius(), metrics);
        int count = set.getEntryCount();
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            minX = Math.min(minX, set.getEntryForIndex(i).getX());
            maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
            minY = Math.min(minY, set.getEntryForIndex(i).getY());
            maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
        }
        if (axisLeft.getAxisMinimum() != null) {
            minY = axisLeft.getAxisMinimum();
        }
        float top = valueSize * 1.5f + radius;
        float bottom = getHeight() - labelSize * 1.5f - radius;
        float[] xs = new float[count];
        float[] ys = new float[count];
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            // Each entry gets an equal slice of the full width and sits at its centre: with x 0
            // and 1 on a 400 px view the points fall at 100 and 300. MPAndroidChart instead
            // spreads the x range across its content area from edge to edge, inside its offsets.
            xs[i] = getWidth() * (set.getEntryForIndex(i).getX() - minX + 0.5f) / (maxX - minX + 1f);
            ys[i] = maxY > minY ? bottom - (bottom - top) * (set.getEntryForIndex(i).getY() - minY) / (maxY - minY) : (top + bottom) / 2f;
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(set.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, set.getLineWidth(), metrics));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            paint.setColor(set.getColor());
            if (set.isDrawValuesEnabled()) {
                paint.setTextSize(valueSize);
                canvas.drawText(set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()), xs[i], ys[i] - radius - valueSize / 2f, paint);
            }
            paint.setTextSize(labelSize);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getX()), xs[i], getHeight() - labelSize / 2f, paint);
        }
    }
}
