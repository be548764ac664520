/*
 * Shows the stored water records as a ring chart and two lists. It loads every WaterModel row once
 * and draws one slice per record. The top list shows at most the first two records and can expand
 * to all of them through more_btn; the lower list always shows every record. init styles the
 * chart, then setupPieChart must run before the two list setups, because it is the only place
 * waterList is assigned. Tapping a slice shows a toast with that slice's share of a total that is
 * summed again from the database.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.WaterRecordAdapter;
import tai.mengzhu.circle.adapter.WaterStatsAdapter;
import tai.mengzhu.circle.entity.WaterModel;

public class TongJiActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.ringChart)
    PieChart ringChart;

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.more_btn)
    QMUIAlphaTextView more_btn;

    private WaterStatsAdapter previewAdapter;
    private WaterRecordAdapter summaryAdapter;
    private List<WaterModel> waterList;

    /**
     * True while the preview list shows every record. It starts false to match the two-item
     * preview built in setupPreviewList.
     */
    private boolean expanded = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tongji;
    }

    @Override
    protected void init() {
        topbar.setTitle("喝水统计");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        Description description = new Description();
        description.setEnabled(false);
        ringChart.setDescription(description);
        ringChart.setDrawHoleEnabled(true);
        ringChart.setHoleRadius(60f);
        ringChart.setHoleColor(Color.WHITE);
        ringChart.setDrawRoundedSlices(false);
        ringChart.setRotationEnabled(false);

        // Order matters: setupPieChart fills waterList, and setupPreviewList and setupSummaryList
        // both read it, so calling them first would hit a null list.
        setupPieChart();
        setupPreviewList();
        setupSummaryList();
    }


    @OnClick({R.id.more_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.more_btn) {
            // The flag is flipped first and reset on the early-return path below, so a failed
            // expand leaves the state collapsed.
            expanded = !expanded;
            if (expanded) {
                // With two or fewer records the preview already holds them all. For example, with
                // size 2 the user only gets a toast and nothing changes.
                if (waterList.size() <= 2) {
                    Toast.makeText(activity, "暂无更多记录", Toast.LENGTH_SHORT).show();
                    expanded = false;
                    return;
                }
                previewAdapter.setItems(waterList);
                more_btn.setText("收起更多");
            } else {
                // Collapsing is reachable only after a successful expand, which needed more than
                // two records, so subList(0, 2) stays in range.
                previewAdapter.setItems(waterList.subList(0, 2));
                more_btn.setText("查看更多");
            }

        }
    }


    private void onBackClick(View v) {
        finish();
    }

    private void setupPreviewList() {
        rv1.setLayoutManager(new LinearLayoutManager(context));
        previewAdapter = new WaterStatsAdapter();
        rv1.setAdapter(previewAdapter);
        previewAdapter.setEmptyLayout(R.layout.empty_ui);
        // For example, 5 records give a preview of the first two, while 1 record gives the whole
        // list; the size check keeps subList from going out of range.
        if (waterList.size() > 2) {
            previewAdapter.setItems(waterList.subList(0, 2));
        } else {
            previewAdapter.setItems(waterList);
        }
    }

    private void setupSummaryList() {
        rv2.setLayoutManager(new LinearLayoutManager(context));
        summaryAdapter = new WaterRecordAdapter();
        rv2.setAdapter(summaryAdapter);
        summaryAdapter.setEmptyLayout(R.layout.empty_ui);
        summaryAdapter.setItems(waterList);

    }

    private void setupPieChart() {
        // Loads all rows with no filter or ordering, so slice order and list order follow whatever
        // order the query returns.
        waterList = LitePal.findAll(WaterModel.class);
        List<PieEntry> entries = new ArrayList<>();
        for (WaterModel w :
                waterList) {
            // Each slice's size is the record's shuliang cast to float, and its label is the
            // record's name.
            entries.add(new PieEntry((float) w.shuliang, w.name));
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColor(Color.parseColor("#4773FF"));
        // A text size of 0 hides the value labels on the slices; the legend is switched off as
        // well, so only the toast shows the numbers.
        dataSet.setValueTextSize(0f);
        dataSet.setSliceSpace(2f);
        ringChart.getLegend().setEnabled(false);

        PieData data = new PieData(dataSet);
        ringChart.setData(data);
        ringChart.invalidate(); // 刷新图表
        ringChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry entry = (PieEntry) e;
                // 转换为百分比，保留一位小数
                Double sum = LitePal.sum(WaterModel.class, "shuliang", double.class);
                String result = "";
                // A null or non-positive sum yields the no-data text instead of dividing by zero
                // or by a negative total.
                if (sum == null || sum <= 0) {
                    result = "暂无数据";
                } else {
                    double percentage = entry.getValue() / sum * 100;
                    // The "#.0" pattern always prints exactly one decimal; values below 1 lose the
                    // leading zero, so 0.5 prints as ".5".
                    DecimalFormat df = new DecimalFormat("#.0");
                    String formattedPercentage = df.format(percentage);
                    result = entry.getLabel() + "：" + formattedPercentage + "%";
                }

                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }
}
