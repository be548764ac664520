/*
 * Collects height in centimetres and weight in kilograms, validates them, and computes BMI as
 * weight divided by the square of height in metres, rounded to two decimals. The result picks one
 * of four category labels and swaps the input panel cons2 for the result panel cons3. init sets
 * the title bar and fills the scrollable reference text. onClick runs the calculation and is
 * reached through the listener that the binding class attaches to calculate_btn.
 */
package tai.mengzhu.circle.activty;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

import java.math.BigDecimal;

import tai.mengzhu.circle.ad.AdActivity;

public class BmiActivity extends AdActivity {

    @BindView(R.id.et_hight)
    EditText et_hight;

    @BindView(R.id.et_weight)
    EditText et_weight;

    @BindView(R.id.tv_bmi)
    TextView tv_bmi;

    @BindView(R.id.tv1_2)
    TextView tv1_2;

    @BindView(R.id.tv_bmi_jieshao)
    TextView tv_bmi_jieshao;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @BindView(R.id.cons2)
    ConstraintLayout cons2;

    @BindView(R.id.cons3)
    ConstraintLayout cons3;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmi;
    }

    @Override
    protected void init() {

        topbar.setTitle("BMI计算器");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        tv1_2.setMovementMethod(new ScrollingMovementMethod());

        tv_bmi_jieshao.setMovementMethod(new ScrollingMovementMethod());
        // Html.fromHtml turns the strong and br tags into bold spans and line breaks. The
        // ScrollingMovementMethod set just above lets this long text scroll inside its TextView.
        tv_bmi_jieshao.setText(Html.fromHtml("<strong>中国成年人群（18-64岁）BMI标准</strong><br>正常体重：18.5 ≤ BMI < 24 kg/m²<br>低体重（营养不良）：BMI < 18.5 kg/m²<br>超重：24 ≤ BMI < 28 kg/m²<br>肥胖症：BMI ≥ 28 kg/m²<br>分级：<br>轻度肥胖：28 ≤ BMI < 32.5 kg/m²v<br>中度肥胖：32.5 ≤ BMI < 37.5 kg/m²<br>重度肥胖：37.5 ≤ BMI < 50 kg/m²<br>极重度肥胖：BMI ≥ 50 kg/m² 1468。<strong> 老年人BMI标准</strong><br>65岁以上理想范围为20-26.9 kg/m²<br>80岁以上高龄老人：适宜范围为22.0-26.9 kg/m² 37。", Html.FROM_HTML_MODE_LEGACY));


    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.calculate_btn) {
            String heightStr = et_hight.getText().toString();
            String weightStr = et_weight.getText().toString();

            // Empty fields stop here with a toast. Whitespace-only input passes this check, but
            // after trim the BigDecimal constructor throws NumberFormatException, which is caught
            // below.
            if (TextUtils.isEmpty(heightStr) || TextUtils.isEmpty(weightStr)) {
                Toast.makeText(activity, "数据不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            try {

                BigDecimal height = new BigDecimal(heightStr.trim());
                BigDecimal weight = new BigDecimal(weightStr.trim());
                // Accepted heights run from 50 to 250 inclusive and are treated as centimetres by
                // the divide by 100 below. Accepted weights run from 20 to 150 inclusive.
                if (height.compareTo(new BigDecimal("50")) < 0 || height.compareTo(new BigDecimal("250")) > 0) {
                    Toast.makeText(activity, "身高范围请输入0.5-2.5m", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (weight.compareTo(new BigDecimal("20")) < 0 || weight.compareTo(new BigDecimal("150")) > 0) {
                    Toast.makeText(activity, "体重范围请输入20-150kg", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dividing by 100 always gives an exact result, so no scale or rounding mode is
                // needed here; for example, 170 becomes 1.7.
                BigDecimal heightMeters = height.divide(new BigDecimal("100"));
                // Example: 65 kg at 170 cm gives 65 / 2.89 = 22.4913..., which rounds half-up at
                // scale 2 to 22.49. Height is at least 0.5 m here, so the divisor is at least 0.25
                // and never zero.
                BigDecimal bmi = weight.divide(
                        heightMeters.multiply(heightMeters),
                        2,
                        BigDecimal.ROUND_HALF_UP
                );


                // The bands are tested in ascending order, so each test only needs its upper
                // bound. 18.49 gives 低体重, 18.50 to 23.99 gives 正常, 24.00 to 27.99 gives 超重, and
                // 28.00 and above gives 肥胖症.
                if (bmi.compareTo(new BigDecimal("18.5")) < 0) {
                    tv_tag.setText("低体重");
                } else if (bmi.compareTo(new BigDecimal("24")) < 0) {
                    tv_tag.setText("正常");
                } else if (bmi.compareTo(new BigDecimal("28")) < 0) {
                    tv_tag.setText("超重");
                } else {
                    tv_tag.setText("肥胖症");
                }

                cons2.setVisibility(View.GONE);
                cons3.setVisibility(View.VISIBLE);

                String strBmi = bmi.toString();
                tv_bmi.setText("您的BMI值为：" + strBmi);


            } catch (NumberFormatException | ArithmeticException e) {
                // NumberFormatException covers text that is not a decimal number, such as "abc" or
                // "1.7.0". In that case the input and result panels stay as they were.
                Toast.makeText(activity, "计算异常，请检查输入", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
