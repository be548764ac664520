/*
 * Shows food entries one per note_item row, with the name as the title and the calorie text as the
 * description. Calorie is already a String field, so both values are set without conversion.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.note_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        helper.setText(R.id.title, item.name);
        helper.setText(R.id.des, item.calorie);
    }
}
