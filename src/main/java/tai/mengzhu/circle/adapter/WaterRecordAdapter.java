/*
 * Renders WaterModel entries as single records in item_tj2 rows, showing date, shuliang and name.
 * WaterStatsAdapter takes the same model type but uses another layout, showing cishu in place of
 * the date.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.entity.WaterModel;

public class WaterRecordAdapter extends BaseQuickAdapter<WaterModel, BaseViewHolder> {
    public WaterRecordAdapter() {
        super(R.layout.item_tj2);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterModel item) {
        helper.setText(R.id.tvdate, item.date);
        helper.setText(R.id.tvshuliang, "" + item.shuliang);
        helper.setText(R.id.tvname, item.name);
    }
}
