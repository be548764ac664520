/*
 * Jump-rope screen with three totals over every stored row and a per-date list under month and
 * year tabs. init fills the totals from LitePal sums, then builds the list with an empty-state
 * layout and loads the current month. Each tab click restyles both tabs and replaces the items
 * with a grouped query. In that query each list item is a summed model per date, not a stored row.
 * currentYearMonth and currentYear are fixed when the fragment object is built.
 */
package tai.mengzhu.circle.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shengcai.jilu.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.TiaoShengAdapter;
import tai.mengzhu.circle.entity.TiaoShengModel;
import tai.mengzhu.circle.util.DateUtils;

public class TiaoShengFragment extends AdFragment {
    @BindView(R.id.ljts_count)
    TextView ljts_count;
    @BindView(R.id.fz_count)
    TextView fz_count;
    @BindView(R.id.kc_count)
    TextView kc_count;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.benyue)
    TextView benyue;
    @BindView(R.id.bennian)
    TextView bennian;
    private String currentYearMonth = DateUtils.currentYearMonth();
    private String currentYear = DateUtils.currentYear();
    private TiaoShengAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiaosheng;
    }


    @Override
    protected void init() {
        // updateSummary touches only the text views, so it does not depend on the adapter created
        // next.
        updateSummary();
        initRecyclerView();
    }

    private void resetTabColors() {
        benyue.setTextColor(Color.WHITE);
        bennian.setTextColor(Color.WHITE);
        benyue.setBackgroundResource(R.drawable.tvbg1);
        bennian.setBackgroundResource(R.drawable.tvbg1);
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TiaoShengAdapter();
        rv.setAdapter(adapter);
        // The empty layout is set before the first load, so a month with no rows shows it.
        adapter.setEmptyLayout(R.layout.empty_ui);
        loadMonthData();
    }

    private void updateSummary() {
        // Both sums cover the whole table, not the selected month or year.
        Integer sumts_count = LitePal.sum(TiaoShengModel.class, "ts_count", int.class);
        ljts_count.setText("" + sumts_count);

        Integer sumTime = LitePal.sum(TiaoShengModel.class, "time", int.class);
        fz_count.setText("" + sumTime);

        // 根据总时长计算卡路里消耗
        // This gives 10 per unit of time. For example, a time of 90 gives 90 × 600 / 60 = 900. The
        // multiplication runs first, so the integer division drops no fraction before it.
        int calorie = (sumTime * 600) / 60;
        kc_count.setText("" + calorie);
    }

    private void loadMonthData() {
        List<TiaoShengModel> result = queryMonthRecords(currentYearMonth);
        adapter.setItems(result);
    }

    /**
     * Empty override: this fragment does nothing on this callback.
     */
    @Override
    protected void onAdClosed() {

    }

    /**
     * Ids other than the two tabs fall through and change nothing.
     */
    @OnClick({R.id.benyue, R.id.bennian})
    public void onClick(View view) {
        List<TiaoShengModel> result;
        switch (view.getId()) {
            case R.id.benyue:
                resetTabColors();
                result = queryMonthRecords(currentYearMonth);
                adapter.setItems(result);
                benyue.setBackgroundResource(R.drawable.tvbg);
                benyue.setTextColor(Color.parseColor("#835EDD"));
                break;

            case R.id.bennian:
                resetTabColors();
                result = queryYearRecords(currentYear);
                adapter.setItems(result);
                bennian.setBackgroundResource(R.drawable.tvbg);
                bennian.setTextColor(Color.parseColor("#835EDD"));
                break;
        }
    }

    /**
     * 按月份查询跳绳记录汇总
     *
     * @param yearMonth 年月字符串
     * @return 跳绳模型列表
     */
    public List<TiaoShengModel> queryMonthRecords(String yearMonth) {
        // 汇总次数和时长
        List<TiaoShengModel> result = LitePal
                .select("date, sum(ts_count) as ts_count, sum(time) as time")
                .where("year_month = ? GROUP BY date", yearMonth)
                .find(TiaoShengModel.class);

        // GROUP BY date gives one summed row per date; a month with no rows gives an empty list.
        if (result == null) {
            return new ArrayList<>();
        }

        // 手动填充year_month字段
        for (TiaoShengModel model : result) {
            // The select fills only date and the two sums, so year_month is set from the argument
            // here and year is not filled. Example: rows (ts_count 100, time 5) and (150, 10) on
            // one date come back as one model with 250 and 15.
            model.year_month = yearMonth;
        }
        return result;
    }
    /**
     * 按年份查询跳绳记录汇总
     *
     * @param year 年份字符串
     * @return 跳绳模型列表
     */
    public List<TiaoShengModel> queryYearRecords(String year) {
        // 汇总次数和时长
        List<TiaoShengModel> result = LitePal
                .select("date, sum(ts_count) as ts_count, sum(time) as time")
                .where("year = ? GROUP BY date", year)
                .find(TiaoShengModel.class);

        // Same grouping and summing as the month query, filtered on the year column.
        if (result == null) {
            return new ArrayList<>();
        }

        // 手动填充year_month字段
        for (TiaoShengModel model : result) {
            // Here the year string is written into year_month, so each returned model carries the
            // queried year in that field.
            model.year_month = year;
        }
        return result;
    }
}
