/*
 * Lists calorie entries in rcedrl_item rows, each value prefixed with a fixed label for name or
 * calories. Because the value is appended by string concatenation, a null name shows as the text
 * "null" after its label.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.entity.ReLiangModel;

public class ReLiangAdapter extends BaseQuickAdapter<ReLiangModel, BaseViewHolder> {
    public ReLiangAdapter() {
        super(R.layout.rcedrl_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReLiangModel item) {
        helper.setText(R.id.name, "名称：" + item.name);
        helper.setText(R.id.reliang, "热量：" + item.cal);
    }
}
