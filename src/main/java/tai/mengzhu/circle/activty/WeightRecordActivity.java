/*
 * Shows stored weight records, sorted by date, both as a list and as a line chart. init first
 * builds the list, whose loadRecords queries the database, fills the adapter and builds the chart
 * data. setupLineChart then applies the styling and axes. The shared dateLabels list links the two
 * steps: renderChart fills it with one label per point index, and the X-axis formatter set in
 * setupLineChart reads it back to label each index.
 */
package tai.mengzhu.circle.activty;

import android.icu.text.SimpleDateFormat;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.WeightRecordAdapter;
import tai.mengzhu.circle.entity.RecordWeightModel;

public class WeightRecordActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    private WeightRecordAdapter adapter;
    /**
     * Index i holds the label for the chart point at x = i. The list is rebuilt on every non-empty
     * render.
     */
    private List<String> dateLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_record;
    }

    @Override
    protected void init() {
        topbar.setTitle("体重记录");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        setupRecordList();
        setupLineChart();
    }

    private void setupRecordList() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WeightRecordAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.empty_ui);
        loadRecords();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadRecords() {
        // Sorts ascending on the date column; chart x positions follow this order, so the first
        // row returned sits at x = 0.
        List<RecordWeightModel> records = LitePal.order("date asc").find(RecordWeightModel.class);
        adapter.setItems(records);
        renderChart(records);
    }

    private void renderChart(List<RecordWeightModel> data) {
        // A null or empty result removes any chart data instead of building an empty data set.
        if (data == null || data.isEmpty()) {
            lineChart.clear();
        } else {
            // Cleared first so the labels always match the new entries one-to-one by index.
            dateLabels.clear();
            List<Entry> entries = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                RecordWeightModel m = data.get(i);
                String dateLabel = formatDate(m.date);
                float weight = (float) m.weight;

                dateLabels.add(dateLabel);
                // The x value is the list position, not a date. For example, the third record is
                // plotted at x = 2 and labelled with dateLabels.get(2).
                entries.add(new Entry(i, weight));
            }

            LineDataSet dataSet = new LineDataSet(entries, "体重趋势");
            dataSet.setColor(getResources().getColor(R.color.white));
            dataSet.setLineWidth(2f);
            dataSet.setCircleColor(getResources().getColor(R.color.diandian));
            dataSet.setCircleRadius(5f);
            dataSet.setDrawValues(true);
            dataSet.setValueTextSize(10f);
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Point labels append the unit to the raw float, so 62.5 shows as "62.5 kg".
                    return value + " kg";
                }
            });

            LineData lineData = new LineData(dataSet);
            lineChart.setData(lineData);
        }
        lineChart.invalidate();
    }


    /**
     * Converts a year-month-day string written in the Chinese-character pattern into month/day. If
     * parsing fails, the stack trace is printed and the raw string is returned unchanged as the
     * label.
     */
    private String formatDate(String rawDate) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);
            return outputFormat.format(inputFormat.parse(rawDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rawDate;
    }

    private void setupLineChart() {
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);

        lineChart.getLegend().setTextSize(12f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps the axis ticks on whole numbers, so each tick maps to one
        // integer index in dateLabels.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates the axis value; any index outside the label list, such as -1
                // from axis padding, gets an empty label.
                int index = (int) value;
                if (index >= 0 && index < dateLabels.size()) {
                    return dateLabels.get(index);
                } else {
                    return "";
                }
            }
        });

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextSize(10f);
        // The left axis is fixed to the range 0 to 150 whatever the data holds.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(150f);
        yAxis.setDrawGridLines(false);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value + "";
            }
        });

        // Only the left axis draws labels; the right axis is hidden.
        lineChart.getAxisRight().setEnabled(false);
    }

}
