/*
 * Renders one BuShuModel per shuju_itm1 row: the date, the raw step total, and two figures derived
 * from that total. Each derived figure is formatted to one decimal place with the device's default
 * locale.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shengcai.jilu.R;

import java.util.Locale;

import tai.mengzhu.circle.entity.BuShuModel;

public class BuShuAdapter extends BaseQuickAdapter<BuShuModel, BaseViewHolder> {
    public BuShuAdapter() {
        super(R.layout.shuju_itm1);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuShuModel item) {
        helper.setText(R.id.tv_date, item.date);
        helper.setText(R.id.count_bs, "" + item.totalAllSteps);
        // Multiplying by 0.7 makes the arithmetic double, so nothing is truncated. For example,
        // 10000 steps gives 10000 × 0.7 / 1000 = 7.0.
        helper.setText(R.id.km_count, String.format(Locale.getDefault(), "%.1f", item.totalAllSteps * 0.7 / 1000));
        // Takes the same distance figure and multiplies it by 50, so 10000 steps gives 7.0 × 50 =
        // 350.0. Under some default locales the decimal separator prints as a comma.
        helper.setText(R.id.kc_count, String.format(Locale.getDefault(), "%.1f", item.totalAllSteps * 0.7/ 1000  * 50));
    }
}
