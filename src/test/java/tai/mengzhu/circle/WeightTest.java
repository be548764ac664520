/*
 * Tests the weight popup on the launcher and the history screen against the RecordWeightModel
 * table. records lists every row in id order as "date weight". The first test enters weights
 * through the popup and the date dialog. The second seeds rows directly and reads the list and the
 * line chart. Weights read back as doubles, so an entry of 66 shows as 66.0.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lxj.xpopup.core.BasePopupView;
import com.shengcai.jilu.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.WeightRecordActivity;
import tai.mengzhu.circle.entity.RecordWeightModel;

/** A weight recorded from the launcher, today or on a picked date, and the weight history. */
public class WeightTest extends AppTestBase {

    private static List<String> records() {
        List<String> records = new ArrayList<>();
        for (RecordWeightModel model : LitePal.order("id").find(RecordWeightModel.class)) {
            records.add(model.date + " " + model.weight);
        }
        return records;
    }

    @Test
    public void weightIsStoredForTodayOrThePickedDate() {
        MainActivity main = open(MainActivity.class);
        BasePopupView popup = show(main, R.id.add_weight_entry);
        click(popup.findViewById(R.id.save_btn));
        assertEquals("体重不能为空", toast());
        type(popup.findViewById(R.id.et_weight), ".");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("体重格式不正确", toast());
        type(popup.findViewById(R.id.et_weight), "65.5");
        click(popup.findViewById(R.id.save_btn));
        // A valid weight is expected to close the popup. This entry never touched the date field,
        // so it is stored under TODAY.
        assertNull(popup(main));

        popup = show(main, R.id.add_weight_entry);
        click(popup.findViewById(R.id.et_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 2 is March, and the popup stores the date as
        // 2024年03月05日.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(popup.findViewById(R.id.et_weight), "66");
        click(popup.findViewById(R.id.save_btn));
        // Ordering by id keeps save order whatever the dates, so today's record is first.
        assertEquals(List.of(TODAY + " 65.5", "2024年03月05日 66.0"), records());
    }

    @Test
    public void historyIsListedAndChartedInDateOrder() {
        weight("2024年03月05日", 66);
        weight("2024年01月02日", 68.5);
        WeightRecordActivity history = open(WeightRecordActivity.class);
        // March was saved before January, yet January is listed first, so the history sorts by
        // date and not by save order.
        assertEquals(List.of("2024年01月02日", "68.5", "2024年03月05日", "66.0"), rows(history.findViewById(R.id.rv)));
        LineChart chart = history.findViewById(R.id.lineChart);
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        ValueFormatter labels = chart.getXAxis().getValueFormatter();
        // The x axis labels points by index: 0 and 1 map to the sorted dates, shown as MM/dd.
        assertEquals("01/02 03/05", labels.getFormattedValue(0) + " " + labels.getFormattedValue(1));
    }

    private static void weight(String date, double kg) {
        RecordWeightModel record = new RecordWeightModel();
        record.date = date;
        record.weight = kg;
        record.save();
    }
}
