/*
 * Step screen that shows three totals over all stored step data and a per-date list under month
 * and year tabs. init sums the newest row of every date into totalSteps and converts that sum to
 * distance and calories with fixed rates. It then creates the adapter and loads the current month.
 * Each tab click restyles both tabs and swaps the adapter's items for the month or year query
 * result. currentYearMonth and currentYear are set once, when the fragment object is built.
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

import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.BuShuAdapter;
import tai.mengzhu.circle.entity.BuShuModel;
import tai.mengzhu.circle.util.DateUtils;

/**
 * Step screen. The totals cover the newest row of each stored date, while the list below is filtered
 * by the current month or year.
 */
public class BuShuFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ljbs_count)
    TextView ljbs_count;
    @BindView(R.id.km_count)
    TextView km_count;
    @BindView(R.id.kc_count)
    TextView kc_count;
    @BindView(R.id.benyue)
    TextView benyue;
    @BindView(R.id.bennian)
    TextView bennian;

    private String currentYearMonth = DateUtils.currentYearMonth();
    private String currentYear = DateUtils.currentYear();
    /**
     * Held as an int after init narrows the long sum.
     */
    private int totalSteps;
    private BuShuAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bushi;
    }


    @Override
    protected void init() {
        super.init();

        // Like the list, this counts only the newest row of each date.
        totalSteps = (int) LitePal.where("id IN (SELECT MAX(id) FROM BuShuModel GROUP BY date)")
                .find(BuShuModel.class).stream().mapToLong(model -> model.totalAllSteps).sum();
        // updateStats reads totalSteps, so it must follow the sum.
        updateStats();
        initRecyclerView();
        // loadMonthData calls the adapter that initRecyclerView creates, so this order is
        // required.
        loadMonthData();
    }

    /**
     * Puts both tabs back to the unselected style before the clicked one is highlighted.
     */
    private void resetTabColors() {
        benyue.setTextColor(Color.WHITE);
        benyue.setBackgroundResource(R.drawable.tvbg1);
        bennian.setTextColor(Color.WHITE);
        bennian.setBackgroundResource(R.drawable.tvbg1);
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BuShuAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * Example: 10000 steps give 10000 × 0.7 / 1000 = 7.0 km, and 7.0 × 50 = 350.0 calories. The
     * "%.1f" formats use the default locale, which may print a comma as the decimal mark.
     */
    private void updateStats() {

        // 更新总步数显示
        ljbs_count.setText("" + totalSteps);

        // 计算里程（假设每步0.7米）
        double distanceKm = totalSteps * 0.7 / 1000;
        km_count.setText(String.format(Locale.getDefault(), "%.1f", distanceKm));

        // 计算卡路里（假设每公里50卡路里）
        double calories = distanceKm * 50;
        kc_count.setText(String.format(Locale.getDefault(), "%.1f", calories));
    }

    private void loadYearData() {
        List<BuShuModel> yearData = queryYearSteps(currentYear);
        adapter.setItems(yearData);
    }

    private void loadMonthData() {
        List<BuShuModel> monthData = queryMonthSteps(currentYearMonth);
        adapter.setItems(monthData);
    }

    /**
     * Clicks on any other id fall through the switch and change nothing.
     */
    @OnClick({R.id.benyue, R.id.bennian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.benyue:
                resetTabColors();
                benyue.setTextColor(Color.parseColor("#835EDD"));
                benyue.setBackgroundResource(R.drawable.tvbg);
                loadMonthData();
                break;

            case R.id.bennian:
                resetTabColors();
                bennian.setBackgroundResource(R.drawable.tvbg);
                bennian.setTextColor(Color.parseColor("#835EDD"));
                loadYearData();
                break;
        }
    }


    /**
     * For each date whose rows carry this year_month, only the row with the highest id is listed,
     * so rows with ids 4, 7 and 9 on one date show as just row 9. No order is requested.
     */
    public List<BuShuModel> queryMonthSteps(String yearMonth) {
        return LitePal.where("id IN ("
                +
                "SELECT MAX(id) FROM BuShuModel "
                +
                "WHERE year_month = ? "
                +
                "GROUP BY date"
                +
                ")", yearMonth).find(BuShuModel.class);
    }

    /**
     * Same newest-row-per-date rule as queryMonthSteps, filtered on the year column instead.
     */
    public List<BuShuModel> queryYearSteps(String year) {
        return LitePal.where("id IN ("
                +
                "SELECT MAX(id) FROM BuShuModel "
                +
                "WHERE year = ? "
                +
                "GROUP BY date"
                +
                ")", year).find(BuShuModel.class);
    }

}
