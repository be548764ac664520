/*
 * Searches through the screen's tv extra and reads its rows, which alternate a food name and its
 * calorie text.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.shengcai.jilu.R;

import java.util.List;

import org.junit.Test;

import tai.mengzhu.circle.activty.SearcheActivity;

/** A keyword lists the foods of assets/data.db whose name holds it, with their calories. */
public class SearcheActivityTest extends AppTestBase {

    private static List<String> search(String keyword) {
        return rows(open(SearcheActivity.class, "tv", keyword).findViewById(R.id.rv));
    }

    @Test
    public void keywordListsMatchingFoods() {
        List<String> rice = search("米");
        assertTrue(rice.toString(), rice.containsAll(List.of("米饭", "116大卡/100克", "玉米")));
        // Even indices are names, because each food adds a name text and then a calorie text.
        // Every name must contain the keyword.
        for (int i = 0; i < rice.size(); i += 2) {
            assertTrue(rice.get(i), rice.get(i).contains("米"));
        }
        List<String> chicken = search("鸡");
        assertTrue(chicken.toString(), chicken.contains("鸡蛋") && !chicken.contains("米饭"));
        assertEquals(List.of("暂无数据"), search("披萨"));
    }
}
