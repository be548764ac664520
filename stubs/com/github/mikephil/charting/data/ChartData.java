// Stand-in for MPAndroidChart's ChartData, keeping only what the app calls.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {

    private final List<T> dataSets;

    public ChartData(T dataSet) {
        this.dataSets = Collections.singletonList(dataSet);
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
