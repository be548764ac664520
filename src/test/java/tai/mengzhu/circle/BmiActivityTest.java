/*
 * Drives the BMI screen the way a user would: it types a height in centimetres and a weight in
 * kilograms, taps calculate and reads the value and category texts. The expected results check
 * two-place rounding, the lower bound of each category, and the refusal of empty or out-of-range
 * input.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.shengcai.jilu.R;

import org.junit.Test;

import tai.mengzhu.circle.activty.BmiActivity;

/** Height and weight give the BMI and its category by the standard the screen shows. */
public class BmiActivityTest extends AppTestBase {
    /**
     * JUnit builds a new test object for each test method, so each test gets a freshly opened
     * screen.
     */
    private final BmiActivity bmi = open(BmiActivity.class);

    private String calculate(String height, String weight) {
        type(bmi.findViewById(R.id.et_hight), height);
        type(bmi.findViewById(R.id.et_weight), weight);
        click(bmi.findViewById(R.id.calculate_btn));
        return ((TextView) bmi.findViewById(R.id.tv_bmi)).getText() + " " + ((TextView) bmi.findViewById(R.id.tv_tag)).getText();
    }

    @Test
    public void heightAndWeightGiveBmiAndCategory() {
        assertEquals(View.GONE, bmi.findViewById(R.id.cons3).getVisibility());
        // 70 / 1.75² = 70 / 3.0625 = 22.857, which is shown as 22.86.
        assertEquals("您的BMI值为：22.86 正常", calculate("175", "70"));
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.cons3).getVisibility());
        assertEquals(View.GONE, bmi.findViewById(R.id.cons2).getVisibility());
    }

    @Test
    public void eachCategoryStartsAtItsBound() {
        // 53.4 / 1.7² = 18.477 is shown as 18.48 and is still under 18.5. 53.47 gives 18.502,
        // which is shown as 18.50 and counts as 正常.
        assertEquals("您的BMI值为：18.48 低体重", calculate("170", "53.4"));
        assertEquals("您的BMI值为：18.50 正常", calculate("170", "53.47"));
        assertEquals("您的BMI值为：24.00 超重", calculate("100", "24"));
        assertEquals("您的BMI值为：28.00 肥胖症", calculate("100", "28"));
    }

    @Test
    public void emptyOrOutOfRangeInputIsRefused() {
        calculate("", "70");
        assertEquals("数据不能为空", toast());
        // Heights are typed in centimetres, so 49 is 0.49 m and 251 is 2.51 m, both outside the
        // range the toast names.
        calculate("49", "70");
        assertEquals("身高范围请输入0.5-2.5m", toast());
        calculate("251", "70");
        assertEquals("身高范围请输入0.5-2.5m", toast());
        calculate("175", "19");
        assertEquals("体重范围请输入20-150kg", toast());
        calculate("175", "151");
        assertEquals("体重范围请输入20-150kg", toast());
        assertEquals(View.GONE, bmi.findViewById(R.id.cons3).getVisibility());
    }
}
