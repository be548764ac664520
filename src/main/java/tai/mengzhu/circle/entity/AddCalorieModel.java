/*
 * LitePal row holding tanshui, danbaizhi and zhifang amounts, a name, a totolReLiang value and a
 * date string.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class AddCalorieModel extends LitePalSupport implements Serializable {
    public long id;
    public double tanshui;
    public double danbaizhi;
    public double zhifang;
    public String name;
    public double totolReLiang ;
    public String date;

    /**
     * Stores the three arguments in the fields and returns tanshui and danbaizhi weighted by 4 and
     * zhifang by 9. For example, 10, 20 and 5 give 40 + 80 + 45 = 165. totolReLiang is not set and
     * nothing is saved.
     */
    public double getTotal(double tanshui, double danbaizhi, double zhifang){
        this.tanshui = tanshui;
        this.danbaizhi = danbaizhi;
        this.zhifang = zhifang;
        double totalCalories = (tanshui * 4) + (danbaizhi * 4) + (zhifang * 9);
        return totalCalories;
    }
}
