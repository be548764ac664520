/*
 * Binds each AddCalorieModel to one ys_item row, showing its date and its stored calorie total.
 * The total is turned into text by concatenating it onto an empty string before it reaches
 * setText.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.entity.AddCalorieModel;

public class AddCalorieAdapter extends BaseQuickAdapter<AddCalorieModel, BaseViewHolder> {
    public AddCalorieAdapter() {
        super(R.layout.ys_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCalorieModel item) {
        helper.setText(R.id.date, item.date);
        helper.setText(R.id.weight, "" + item.totolReLiang);
    }
}
