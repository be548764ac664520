package tai.mengzhu.circle.entity;

/**
 * One food of the calorie database: its name and its calorie text, e.g. 116大卡/100克.
 */
public class ArticleModel {
    public String name;
    public String calorie;
}
