/*
 * LitePal row with a tag_type, four int counts, four matching int _dk fields and a String field
 * named data.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class JiShuCountModel extends LitePalSupport implements Serializable {
    public long id;

    public int tag_type ;

    public int zaoShuiCouint;

    public int zaoQiCount;

    public int bianBianCount;

    public int yunDongCount;

    public String data;

    public int zaoshui_dk;

    public int zaoqi_dk;

    public int bianbian_dk;

    public int yundong_dk;

}
