/*
 * Fills the two goal texts from the newest CalorieModel and WeightModel rows when the view is
 * created. The same read is handed to each goal popup as its listener, so a save refreshes the
 * page in place.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.shengcai.jilu.R;

import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.dialog.CustomAnimPopup;
import tai.mengzhu.circle.dialog.MubiaoReLiangPopup;
import tai.mengzhu.circle.entity.CalorieModel;
import tai.mengzhu.circle.entity.WeightModel;

/**
 * The 我的 page: the latest calorie target and weight goal, each changed through its popup.
 */
public class SettingFragment extends AdFragment {
    @BindView(R.id.tv_reliang)
    TextView tv_reliang;
    @BindView(R.id.tv_weight)
    TextView tv_weight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void init() {
        showGoals();
    }

    private void showGoals() {
        // Rows are read newest first by id, and the first is the last one saved. For example,
        // targets of 1500 then 1800 show 1800.0 大卡, and an empty table shows 未设置.
        List<CalorieModel> calories = LitePal.order("id desc").find(CalorieModel.class);
        tv_reliang.setText(calories.isEmpty() ? "未设置" : calories.get(0).reliang + " 大卡");
        List<WeightModel> weights = LitePal.order("id desc").find(WeightModel.class);
        tv_weight.setText(weights.isEmpty() ? "未设置"
                : weights.get(0).startWeight + " kg → " + weights.get(0).endWeight + " kg");
    }

    /**
     * Both goal texts are the tap targets. ButterKnife routes each tap here through the generated
     * binding.
     */
    @OnClick({R.id.tv_reliang, R.id.tv_weight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reliang:
                new XPopup.Builder(context).asCustom(new MubiaoReLiangPopup(context).setListener(this::showGoals)).show();
                break;

            case R.id.tv_weight:
                new XPopup.Builder(context).asCustom(new CustomAnimPopup(context).setListener(this::showGoals)).show();
                break;
        }
    }
}
