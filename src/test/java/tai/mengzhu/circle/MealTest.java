/*
 * Adds a meal through the launcher popup and checks both its validation and the stored total. It
 * then seeds meal rows out of date order and checks that the record screen lists and charts them
 * by date.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lxj.xpopup.core.BasePopupView;
import com.shengcai.jilu.R;

import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.YinShiActivity;
import tai.mengzhu.circle.entity.AddCalorieModel;

/** A meal added from the launcher, and the meal records with their chart. */
public class MealTest extends AppTestBase {

    @Test
    public void mealIsStoredWithItsCaloriesDatedToday() {
        MainActivity main = open(MainActivity.class);
        BasePopupView popup = show(main, R.id.add_reliang_entry);
        type(popup.findViewById(R.id.et_name), "米饭");
        type(popup.findViewById(R.id.et_tanshui), "30");
        type(popup.findViewById(R.id.et_danbaizhi), "5");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("数据不能为空", toast());
        // A lone dot fills the last field but is not a number, so the save is refused with a
        // format error.
        type(popup.findViewById(R.id.et_zhifantg), ".");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("数据格式不正确", toast());
        assertEquals(0, LitePal.findAll(AddCalorieModel.class).size());

        type(popup.findViewById(R.id.et_zhifantg), "2");
        click(popup.findViewById(R.id.save_btn));
        assertNull(popup(main));
        AddCalorieModel meal = LitePal.findAll(AddCalorieModel.class).get(0);
        // The expected total comes from the grams typed: 30 × 4 + 5 × 4 + 2 × 9 = 120 + 20 + 18 =
        // 158.
        assertEquals("米饭 158.0 " + TODAY, meal.name + " " + meal.totolReLiang + " " + meal.date);
    }

    @Test
    public void recordsAreListedAndChartedInDateOrder() {
        LineChart emptyChart = open(YinShiActivity.class).findViewById(R.id.lineChart);
        // With no rows, the chart is left without data.
        assertNull(emptyChart.getData());
        meal("2024年03月05日", 100);
        meal("2024年01月02日", 200);

        YinShiActivity yinShi = open(YinShiActivity.class);
        // The rows were saved later date first, yet the list and the chart run from the earlier
        // date.
        assertEquals(List.of("2024年01月02日", "200.0", "2024年03月05日", "100.0"), rows(yinShi.findViewById(R.id.rv)));
        LineChart chart = yinShi.findViewById(R.id.lineChart);
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        ValueFormatter labels = chart.getXAxis().getValueFormatter();
        // The x-axis shows each entry's date as month/day. An index past the last entry gives an
        // empty label, hence the trailing space.
        assertEquals("01/02 03/05 ", labels.getFormattedValue(0) + " " + labels.getFormattedValue(1) + " " + labels.getFormattedValue(2));
    }

    private static void meal(String date, double total) {
        AddCalorieModel meal = new AddCalorieModel();
        meal.date = date;
        meal.totolReLiang = total;
        meal.save();
    }
}
