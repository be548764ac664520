// Stand-in for MPAndroidChart's ValueFormatter, keeping only what the app calls.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
