/*
 * Assigns WeightRecordActivity's top bar, record list and line chart fields by looking up their
 * layout ids; no click listeners are attached.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

public class WeightRecordActivity_ViewBinding implements Unbinder {
    public WeightRecordActivity_ViewBinding(WeightRecordActivity mWeightRecordActivity, View view) {
        // Each lookup fails with the quoted field name when the id is missing or has the wrong
        // view type.
        mWeightRecordActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        mWeightRecordActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        mWeightRecordActivity.lineChart = Utils.findRequiredViewAsType(view, R.id.lineChart, "field 'lineChart'", LineChart.class);
    }

    /**
     * Empty: the bound fields are not cleared.
     */
    @Override
    public void unbind() {
    }
}
