/*
 * LitePal row holding one totalAllSteps value for a date string, with year_month and year stored
 * separately so BuShuFragment can filter on them.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BuShuModel extends LitePalSupport implements Serializable {

    public long id;
    public String date;

    public String year_month;

    public String year;

    public long totalAllSteps;
}
