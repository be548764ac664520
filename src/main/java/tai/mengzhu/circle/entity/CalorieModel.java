/*
 * LitePal row with an id and one double reliang value.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CalorieModel extends LitePalSupport implements Serializable {
    public long id;
    public double reliang ;
}
