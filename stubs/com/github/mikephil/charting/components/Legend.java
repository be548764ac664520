// Stand-in for MPAndroidChart's Legend, keeping only what the app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
