/*
 * LitePal row pairing a name with an int cal value.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ReLiangModel extends LitePalSupport implements Serializable {
    public long id;
    public String name ;
    public int  cal;
}
