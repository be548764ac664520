/*
 * Checks that skipping saved through the launcher popup is stored with today's date, month and
 * year. It also checks that the statistics screen opens on the page its tv_name extra asks for.
 * Further rows are seeded straight through LitePal, and the screen is reopened to read each page's
 * totals and per-date list.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.shengcai.jilu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.litepal.LitePal;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.ShuJuActivity;
import tai.mengzhu.circle.entity.BuShuModel;
import tai.mengzhu.circle.entity.TiaoShengModel;
import tai.mengzhu.circle.fragment.BuShuFragment;
import tai.mengzhu.circle.fragment.TiaoShengFragment;

/** Skipping recorded from the launcher, and the steps and skipping statistics. */
public class ExerciseTest extends AppTestBase {
    /**
     * These use the same patterns as the year_month and year fields, so seeded rows fall in this
     * month or this year.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date());
    private static final String YEAR = new SimpleDateFormat("yyyy年", Locale.CHINA).format(new Date());

    @Test
    public void skippingIsStoredDatedToday() {
        MainActivity main = open(MainActivity.class);
        BasePopupView popup = show(main, R.id.add_tiaosheng_entry);
        type(popup.findViewById(R.id.et_geshu), "100");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("数据不能为空", toast());
        // The time is now filled, but 99999999999 is larger than any int, the type of
        // TiaoShengModel.time. The save is refused with a format error, and no row exists yet.
        type(popup.findViewById(R.id.et_time), "99999999999");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("数据格式不正确", toast());
        assertEquals(0, LitePal.findAll(TiaoShengModel.class).size());
        type(popup.findViewById(R.id.et_time), "5");
        click(popup.findViewById(R.id.save_btn));
        TiaoShengModel skipping = LitePal.findAll(TiaoShengModel.class).get(0);
        assertEquals(TODAY + MONTH + YEAR + " 100 5",
                skipping.date + skipping.year_month + skipping.year + " " + skipping.ts_count + " " + skipping.time);
    }

    /**
     * Finds the attached fragment of the given class and returns its view, or null if that page is
     * not attached.
     */
    private static View page(ShuJuActivity shuJu, Class<? extends Fragment> page) {
        for (Fragment fragment : shuJu.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void statisticsOpenOnTheAskedPage() {
        ShuJuActivity steps = open(ShuJuActivity.class, "tv_name", "步数");
        assertEquals(0, ((QMUIViewPager) steps.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Color.parseColor("#835EDD"), ((TextView) steps.findViewById(R.id.buxing)).getCurrentTextColor());
        ShuJuActivity skipping = open(ShuJuActivity.class, "tv_name", "跳绳");
        assertEquals(1, ((QMUIViewPager) skipping.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) skipping.findViewById(R.id.buxing)).getCurrentTextColor());
        click(skipping.findViewById(R.id.buxing));
        assertEquals(0, ((QMUIViewPager) skipping.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void skippingTotalsAndSummariesOfEachDate() {
        View page = page(open(ShuJuActivity.class, "tv_name", "跳绳"), TiaoShengFragment.class);
        // With no rows, the list holds one placeholder row.
        assertEquals(List.of("暂无数据"), rows(page.findViewById(R.id.rv)));
        skipping(TODAY, MONTH, YEAR, 100, 5);
        skipping(TODAY, MONTH, YEAR, 50, 3);
        skipping("其他日", "其他月", YEAR, 20, 2);
        skipping("其他日", "其他月", "其他年", 10, 1);
        page = page(open(ShuJuActivity.class, "tv_name", "跳绳"), TiaoShengFragment.class);
        // Totals take every row whatever its date: 100+50+20+10 = 180 skips and 5+3+2+1 = 11
        // minutes. The expected 110 calories fit 11 × 10.
        assertEquals("180 11 110", text(page.findViewById(R.id.ljts_count)) + " " + text(page.findViewById(R.id.fz_count)) + " " + text(page.findViewById(R.id.kc_count)));
        // The list starts on this month and merges today's two rows into 150 skips, 8 minutes and
        // 80 calories. The other date lies in another month.
        assertEquals(List.of(TODAY, "150", "8", "80"), rows(page.findViewById(R.id.rv)));
        click(page.findViewById(R.id.bennian));
        // After tapping bennian, the list adds the other date of this year. The row dated in
        // another year stays out.
        assertEquals(List.of(TODAY, "150", "8", "80", "其他日", "20", "2", "20"), rows(page.findViewById(R.id.rv)));
    }

    @Test
    public void stepsCountTheNewestRowOfEachDate() {
        // Unlike skipping, rows of one date are not summed: only today's newest row, 5000, counts.
        // The total is therefore 5000 + 2000 = 7000, not 10000.
        steps(TODAY, MONTH, 3000);
        steps(TODAY, MONTH, 5000);
        steps("其他日", "其他月", 2000);
        View page = page(open(ShuJuActivity.class, "tv_name", "步数"), BuShuFragment.class);
        // The expected numbers fit steps × 0.0007 for kilometres and steps × 0.035 for calories,
        // so 7000 gives 4.9 and 245.0.
        assertEquals("7000 4.9 245.0", text(page.findViewById(R.id.ljbs_count)) + " " + text(page.findViewById(R.id.km_count)) + " " + text(page.findViewById(R.id.kc_count)));
        assertEquals(List.of(TODAY, "5000", "3.5", "175.0"), rows(page.findViewById(R.id.rv)));
        click(page.findViewById(R.id.bennian));
        assertEquals(List.of(TODAY, "5000", "3.5", "175.0", "其他日", "2000", "1.4", "70.0"), rows(page.findViewById(R.id.rv)));
        click(page.findViewById(R.id.benyue));
        // Back on benyue, only today's row is listed, which is four texts.
        assertEquals(4, rows(page.findViewById(R.id.rv)).size());
    }

    /**
     * Saves a row directly, bypassing the popup and its checks, so any date text can be used.
     */
    private static void skipping(String date, String month, String year, int count, int time) {
        TiaoShengModel model = new TiaoShengModel();
        model.date = date;
        model.year_month = month;
        model.year = year;
        model.ts_count = count;
        model.time = time;
        model.save();
    }

    private static void steps(String date, String month, long count) {
        BuShuModel model = new BuShuModel();
        model.date = date;
        model.year_month = month;
        model.year = YEAR;
        model.totalAllSteps = count;
        model.save();
    }
}
