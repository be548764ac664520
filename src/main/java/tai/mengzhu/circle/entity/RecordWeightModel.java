/*
 * LitePal row for one weight reading, inserted by WeightRecordPopup with its chosen date string.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RecordWeightModel extends LitePalSupport implements Serializable {
    public long id;
    public String date;
    public double weight;
}
