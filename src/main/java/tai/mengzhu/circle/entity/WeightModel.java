/*
 * LitePal row holding a start and an end weight.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class WeightModel extends LitePalSupport implements Serializable {
    public long id;

    public double startWeight;
    public double endWeight ;

    // 起始体重不小于结束体重时返回 true
    public boolean getJIancha(double beforeWeight, double afterWeight){

        // Both arguments overwrite the fields before the comparison, and nothing is saved. For
        // example, 70 then 68.5 gives diff 1.5 and true, while 68 then 70 gives -2 and false.
        this.startWeight  = beforeWeight;
        this.endWeight = afterWeight;

        double diff =  beforeWeight - afterWeight;
        if (diff < 0 ){
            return false ;
        }
        return true;
    }

}
