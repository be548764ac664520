package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * TiaoShengFragment sums ts_count and time per date over the rows whose year_month or year matches.
 */
public class TiaoShengModel extends LitePalSupport implements Serializable {

    public long id;
    public String date;

    public String year_month;

    public String year;
    public int time;

    public int ts_count;
}
