/*
 * Shows stored calorie-intake records, sorted by date, as a list and as a line chart of each
 * record's total. init builds the list first; loadRecords queries the database, fills the adapter
 * and builds the chart data. setupLineChart then sets up the axes. dateLabels is shared state:
 * renderChart writes one label per point index, and the X-axis formatter reads it to turn each
 * index back into a date label.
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
import tai.mengzhu.circle.adapter.AddCalorieAdapter;
import tai.mengzhu.circle.entity.AddCalorieModel;

public class YinShiActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    private AddCalorieAdapter adapter;
    /**
     * Position i holds the x-axis label for point i; it is cleared and refilled on each non-empty
     * render.
     */
    private List<String> dateLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinshi;
    }

    @Override
    protected void init() {
        topbar.setTitle("饮食记录");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        setupRecordList();
        setupLineChart();
    }

    private void setupRecordList() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddCalorieAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.empty_ui);
        loadRecords();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadRecords() {
        // Ascending order on the date column decides each record's x position, starting at 0.
        List<AddCalorieModel> records = LitePal.order("date asc").find(AddCalorieModel.class);
        adapter.setItems(records);
        renderChart(records);
    }

    private void renderChart(List<AddCalorieModel> data) {
        // With no records, the chart data is removed and only invalidate runs below.
        if (data == null || data.isEmpty()) {
            lineChart.clear();
        } else {
            dateLabels.clear();
            List<Entry> entries = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                AddCalorieModel m = data.get(i);
                String dateLabel = formatDate(m.date);
                // The plotted value is the record's totolReLiang, cast to float.
                float total = (float) m.totolReLiang;

                dateLabels.add(dateLabel);
                // The x value is the loop index, so 4 records sit at x = 0 to 3, matching
                // dateLabels positions 0 to 3.
                entries.add(new Entry(i, total));
            }

            LineDataSet dataSet = new LineDataSet(entries, "热量趋势");
            dataSet.setColor(getResources().getColor(R.color.white));
            dataSet.setLineWidth(2f);
            dataSet.setCircleColor(getResources().getColor(R.color.diandian));
            dataSet.setCircleRadius(5f);
            dataSet.setDrawValues(true);
            dataSet.setValueTextSize(10f);
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Appends the kilocalorie unit to the raw float, so 350.0 is shown as
                    // "350.0千卡".
                    return value + "千卡";
                }
            });

            LineData lineData = new LineData(dataSet);
            lineChart.setData(lineData);
        }
        lineChart.invalidate();
    }


    /**
     * Reformats a year-month-day string in the Chinese-character pattern as month/day. On a parse
     * failure it logs the stack trace and falls back to the original string.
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
        // Whole-number tick steps keep every tick on an integer index into dateLabels.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an index; indexes outside the labels, such as
                // axis padding, render as an empty string.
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
        // Only a minimum of 0 is set; unlike a fixed range, the top of the axis follows the data.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(false);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value + "";
            }
        });

        lineChart.getAxisRight().setEnabled(false);
    }

}
