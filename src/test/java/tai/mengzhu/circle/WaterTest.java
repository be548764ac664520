/*
 * Tests the water feature through the UI and the LitePal table together. drink fills and saves the
 * launcher's water popup, water writes WaterModel rows directly as fixtures, and stored renders
 * every row as "name amount times;" so a whole table is compared as one string. Because stored
 * reads all rows, each exact-string assertion needs the table to hold no water rows other than
 * those the test makes.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.lxj.xpopup.core.BasePopupView;
import com.shengcai.jilu.R;

import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.TongJiActivity;
import tai.mengzhu.circle.entity.WaterModel;

/** Water recorded from the launcher, one row per name, and the water statistics. */
public class WaterTest extends AppTestBase {

    /**
     * Both fields are typed before save, so validation sees the name and the amount together.
     */
    private static void drink(MainActivity main, String name, String amount) {
        BasePopupView popup = show(main, R.id.water_entry);
        type(popup.findViewById(R.id.et_name), name);
        type(popup.findViewById(R.id.et_shuliang), amount);
        click(popup.findViewById(R.id.save_btn));
    }

    /**
     * The expected strings also fix the order in which findAll returns the rows.
     */
    private static String stored() {
        StringBuilder rows = new StringBuilder();
        for (WaterModel model : LitePal.findAll(WaterModel.class)) {
            rows.append(model.name).append(' ').append(model.shuliang).append(' ').append(model.cishu).append(';');
        }
        return rows.toString();
    }

    @Test
    public void amountsOfOneNameAreSummedInOneRow() {
        MainActivity main = open(MainActivity.class);
        // The empty amount and the amount too long to parse are each refused with a toast and add
        // nothing, which the final assertion confirms: only the three valid entries are counted.
        drink(main, "早上", "");
        assertEquals("数据不能为空", toast());
        drink(main, "早上", "99999999999");
        assertEquals("数据格式不正确", toast());
        // Two saves under 早上 add up, 200 + 300 = 500 with count 2, while 中午 gets its own row with
        // count 1.
        drink(main, "早上", "200");
        drink(main, "早上", "300");
        drink(main, "中午", "100");
        assertEquals("早上 500 2;中午 100 1;", stored());
    }

    @Test
    public void rowsOfOneNameAreFoldedIntoTheFirst() {
        water("早上", 2, 1);
        water("早上", 3, 1);
        // Fixture rows 2 and 3 plus a new entry of 5 end as one row of 10, and the counts 1 + 1 +
        // 1 give 3.
        drink(open(MainActivity.class), "早上", "5");
        assertEquals("早上 10 3;", stored());
    }

    @Test
    public void statisticsShowTheRingThePreviewAndTheList() {
        water("早上", 200, 1);
        water("中午", 400, 2);
        water("晚上", 200, 1);
        TongJiActivity tongJi = open(TongJiActivity.class);
        TextView more = tongJi.findViewById(R.id.more_btn);
        // rows flattens each list row into its cells (name, count, amount): rv1 starts with the
        // first two records, 6 cells, and rv2 holds all three records, 9 cells.
        assertEquals(List.of("早上", "1", "200", "中午", "2", "400"), rows(tongJi.findViewById(R.id.rv1)));
        assertEquals(9, rows(tongJi.findViewById(R.id.rv2)).size());
        click(more);
        assertEquals("收起更多", text(more));
        assertEquals(9, rows(tongJi.findViewById(R.id.rv1)).size());
        click(more);
        assertEquals("查看更多", text(more));
        assertEquals(6, rows(tongJi.findViewById(R.id.rv1)).size());

        // Slices start at 12 o'clock and go clockwise: 早上 is the first quarter.
        PieChart ring = tongJi.findViewById(R.id.ringChart);
        // The tap sits a fifth of the height right of and above the centre, 45 degrees clockwise
        // from 12 o'clock, inside the first quarter. 早上 holds 200 of 200 + 400 + 200 = 800, so its
        // toast reads 25.0%.
        float x = ring.getWidth() / 2f + ring.getHeight() / 5f;
        float y = ring.getHeight() / 2f - ring.getHeight() / 5f;
        ring.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("早上：25.0%", toast());
    }

    @Test
    public void twoRecordsHaveNoMoreToShow() {
        water("早上", 200, 1);
        water("中午", 400, 2);
        TongJiActivity tongJi = open(TongJiActivity.class);
        click(tongJi.findViewById(R.id.more_btn));
        // With only two records the preview already shows everything, so the button gives a toast
        // and keeps its label.
        assertEquals("暂无更多记录", toast());
        assertEquals("查看更多", text(tongJi.findViewById(R.id.more_btn)));
    }

    /**
     * Saves a row straight through LitePal, skipping the popup's validation and summing.
     */
    private static void water(String name, int amount, int times) {
        WaterModel model = new WaterModel();
        model.name = name;
        model.shuliang = amount;
        model.cishu = times;
        model.save();
    }
}
