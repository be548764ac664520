/*
 * Binds each RecordWeightModel to a wr_item row with its date and weight. The weight goes through
 * string concatenation, so it is shown in the default string form of its numeric type.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.entity.RecordWeightModel;

public class WeightRecordAdapter extends BaseQuickAdapter<RecordWeightModel, BaseViewHolder> {
    public WeightRecordAdapter() {
        super(R.layout.wr_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordWeightModel item) {
        helper.setText(R.id.date, item.date);
        helper.setText(R.id.weight, "" + item.weight);
    }
}
