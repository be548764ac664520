package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

public class YinShiActivity_ViewBinding implements Unbinder {
    /**
     * Assigns YinShiActivity's top bar, list and chart fields by their layout ids. Each lookup
     * fails with the quoted field name if the id is missing or the view type differs, and unbind
     * leaves all fields set.
     */
    public YinShiActivity_ViewBinding(YinShiActivity mYinShiActivity, View view) {
        mYinShiActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        mYinShiActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        mYinShiActivity.lineChart = Utils.findRequiredViewAsType(view, R.id.lineChart, "field 'lineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
    }
}
