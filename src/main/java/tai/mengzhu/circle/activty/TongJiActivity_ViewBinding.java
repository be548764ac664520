/*
 * Assigns TongJiActivity's view fields by looking up their ids in the inflated layout, and sends
 * clicks on the more button to the activity's onClick.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

public class TongJiActivity_ViewBinding implements Unbinder {
    public TongJiActivity_ViewBinding(TongJiActivity mTongJiActivity, View view) {
        // findRequiredViewAsType fails when the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        mTongJiActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        mTongJiActivity.ringChart = Utils.findRequiredViewAsType(view, R.id.ringChart, "field 'ringChart'", PieChart.class);
        mTongJiActivity.rv1 = Utils.findRequiredViewAsType(view, R.id.rv1, "field 'rv1'", RecyclerView.class);
        mTongJiActivity.rv2 = Utils.findRequiredViewAsType(view, R.id.rv2, "field 'rv2'", RecyclerView.class);
        // The button is looked up once as a plain View, so the same instance can be cast into
        // more_btn and also given the click listener.
        View viewB = Utils.findRequiredView(view, R.id.more_btn, "field 'more_btn' and method 'onClick'");
        mTongJiActivity.more_btn = Utils.castView(viewB, R.id.more_btn, "field 'more_btn'", QMUIAlphaTextView.class);
        // The debouncing listener filters out rapid repeat clicks before it forwards one to
        // onClick.
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mTongJiActivity.onClick(view);
            }
        });
    }

    /**
     * Nothing is released here; the fields and the click listener stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
