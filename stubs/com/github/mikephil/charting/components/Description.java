// Stand-in for MPAndroidChart's Description, keeping only what the app calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
