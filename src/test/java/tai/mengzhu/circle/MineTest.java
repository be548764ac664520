/*
 * Checks the 我的 screen against LitePal. With no rows it shows 未设置, and with several it shows the
 * row of the highest id. Its two popups refuse empty, non-numeric and inconsistent input before
 * they save and refresh the page in place.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lxj.xpopup.core.BasePopupView;
import com.shengcai.jilu.R;

import org.junit.Test;
import org.litepal.LitePal;

import tai.mengzhu.circle.activty.MySetActivity;
import tai.mengzhu.circle.dialog.CustomAnimPopup;
import tai.mengzhu.circle.dialog.MubiaoReLiangPopup;
import tai.mengzhu.circle.entity.CalorieModel;
import tai.mengzhu.circle.entity.WeightModel;

/** 我的 shows the latest calorie target and weight goal, and changes them through their popups. */
public class MineTest extends AppTestBase {

    @Test
    public void mineShowsTheLatestGoals() {
        MySetActivity mine = open(MySetActivity.class);
        assertEquals("未设置", text(mine.findViewById(R.id.tv_reliang)));
        CalorieModel target = new CalorieModel();
        target.reliang = 1500;
        target.save();
        // The second target is saved after the first, so its id is higher and it is the one shown.
        target = new CalorieModel();
        target.reliang = 1800;
        target.save();
        WeightModel goal = new WeightModel();
        goal.startWeight = 70;
        goal.endWeight = 65;
        goal.save();

        // The screen is reopened so that it reads the rows saved after it first opened.
        mine = open(MySetActivity.class);
        assertEquals("1800.0 大卡", text(mine.findViewById(R.id.tv_reliang)));
        assertEquals("70.0 kg → 65.0 kg", text(mine.findViewById(R.id.tv_weight)));
    }

    @Test
    public void goalsAreSetThroughTheirPopups() {
        MySetActivity mine = open(MySetActivity.class);
        BasePopupView popup = show(mine, R.id.tv_reliang);
        assertEquals(MubiaoReLiangPopup.class, popup.getClass());
        click(popup.findViewById(R.id.save_btn));
        assertEquals("热量目标不能为空", toast());
        type(popup.findViewById(R.id.et_reliang), ".");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("热量目标格式不正确", toast());
        type(popup.findViewById(R.id.et_reliang), "1800");
        click(popup.findViewById(R.id.save_btn));
        // The page shows the new target without reopening, through the listener it hands the
        // popup.
        assertNull(popup(mine));
        assertEquals("1800.0 大卡", text(mine.findViewById(R.id.tv_reliang)));
        assertEquals(1800.0, LitePal.findAll(CalorieModel.class).get(0).reliang, 0);

        popup = show(mine, R.id.tv_weight);
        assertEquals(CustomAnimPopup.class, popup.getClass());
        type(popup.findViewById(R.id.et_start), "70");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("数据不能为空", toast());
        type(popup.findViewById(R.id.et_end), ".");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("数据格式不正确", toast());
        type(popup.findViewById(R.id.et_end), "72");
        click(popup.findViewById(R.id.save_btn));
        // 72 is above the start weight of 70, so the goal is refused and nothing is stored.
        assertEquals("目标体重不能大于开始体重", toast());
        assertEquals(0, LitePal.findAll(WeightModel.class).size());
        // An end weight equal to the start weight is accepted.
        type(popup.findViewById(R.id.et_end), "70");
        click(popup.findViewById(R.id.save_btn));
        assertEquals("70.0 kg → 70.0 kg", text(mine.findViewById(R.id.tv_weight)));
        popup = show(mine, R.id.tv_weight);
        type(popup.findViewById(R.id.et_start), "70");
        type(popup.findViewById(R.id.et_end), "65");
        click(popup.findViewById(R.id.save_btn));
        assertNull(popup(mine));
        assertEquals("70.0 kg → 65.0 kg", text(mine.findViewById(R.id.tv_weight)));
        // Two goals now exist, and the newest by id holds the second pair.
        WeightModel goal = LitePal.order("id desc").find(WeightModel.class).get(0);
        assertEquals("70.0 65.0", goal.startWeight + " " + goal.endWeight);
    }
}
