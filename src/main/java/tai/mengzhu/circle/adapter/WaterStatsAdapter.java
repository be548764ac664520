/*
 * Renders WaterModel entries in item_tj1 rows showing name, cishu and shuliang. The numeric fields
 * are concatenated onto an empty string, so setText always receives text rather than a number.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.entity.WaterModel;

public class WaterStatsAdapter extends BaseQuickAdapter<WaterModel, BaseViewHolder> {
    public WaterStatsAdapter() {
        super(R.layout.item_tj1);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterModel item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_cishu, "" + item.cishu);
        helper.setText(R.id.tv_shuliang, "" + item.shuliang);
    }
}
