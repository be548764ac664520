// Stand-in for MPAndroidChart's YAxis, keeping only what the app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
