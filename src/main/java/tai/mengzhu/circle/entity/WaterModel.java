/*
 * LitePal row for a named water entry; WaterPopup adds each saved amount to shuliang and one to
 * cishu.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class WaterModel extends LitePalSupport implements Serializable {

    public long id;
    public String name;

    public String date;
    public int cishu;

    public int shuliang;
}
