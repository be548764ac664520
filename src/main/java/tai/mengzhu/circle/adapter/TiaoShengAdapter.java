/*
 * Shows one TiaoShengModel per ts_item row: its date, its count, its time, and a figure derived
 * from the time. Every number is turned into text by concatenation.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.entity.TiaoShengModel;

public class TiaoShengAdapter extends BaseQuickAdapter<TiaoShengModel, BaseViewHolder> {
    public TiaoShengAdapter() {
        super(R.layout.ts_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiaoShengModel item) {
        helper.setText(R.id.tv_date, item.date);
        helper.setText(R.id.count_ts, "" + item.ts_count);
        helper.setText(R.id.sc_count, "" + item.time);
        // Multiplication and division bind tighter than +, so time × 600 / 60 is computed before
        // the concatenation. That works out to ten times the time: a time of 5 gives 3000 / 60 =
        // 50.
        helper.setText(R.id.kc_count, "" + item.time * 600 / 60);
    }
}
