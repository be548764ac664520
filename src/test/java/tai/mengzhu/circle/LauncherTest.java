/*
 * Resolves the package's launch intent, checks that it names MainActivity, then taps each launcher
 * entry. Screens are checked through the intent Robolectric records, so the launcher stays in
 * front. Popups are checked by the class on top of the content view and are then closed.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.shengcai.jilu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.BmiActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.MySetActivity;
import tai.mengzhu.circle.activty.SearcheActivity;
import tai.mengzhu.circle.activty.ShiBieActivity;
import tai.mengzhu.circle.activty.ShuJuActivity;
import tai.mengzhu.circle.activty.TongJiActivity;
import tai.mengzhu.circle.activty.WeightRecordActivity;
import tai.mengzhu.circle.activty.YinShiActivity;
import tai.mengzhu.circle.dialog.AddReLiangPopup;
import tai.mengzhu.circle.dialog.TiaoShengPopup;
import tai.mengzhu.circle.dialog.WaterPopup;
import tai.mengzhu.circle.dialog.WeightRecordPopup;

/** The app starts from the launcher intent, and every entry of the launcher reaches its target. */
public class LauncherTest extends AppTestBase {

    @Test
    public void everyEntryReachesItsTarget() {
        // getLaunchIntentForPackage returns an intent for the activity the manifest gives the
        // launcher filter; the package name must match the application id.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.shengcai.jilu");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // The field is typed before the tap, because the launcher reads it only when search is
        // tapped.
        type(main.findViewById(R.id.et_search), "米");
        assertEquals("米", started(main, R.id.search_btn, SearcheActivity.class).getStringExtra("tv"));
        started(main, R.id.bmi_entry, BmiActivity.class);
        started(main, R.id.shibie_entry, ShiBieActivity.class);
        started(main, R.id.yinshi_entry, YinShiActivity.class);
        started(main, R.id.weight_record_entry, WeightRecordActivity.class);
        started(main, R.id.tongji_entry, TongJiActivity.class);
        started(main, R.id.myset_entry, MySetActivity.class);
        assertEquals("步数", started(main, R.id.bushu_entry, ShuJuActivity.class).getStringExtra("tv_name"));
        assertEquals("跳绳", started(main, R.id.tiaosheng_entry, ShuJuActivity.class).getStringExtra("tv_name"));

        shows(main, R.id.add_reliang_entry, AddReLiangPopup.class);
        shows(main, R.id.add_weight_entry, WeightRecordPopup.class);
        shows(main, R.id.water_entry, WaterPopup.class);
        shows(main, R.id.add_tiaosheng_entry, TiaoShengPopup.class);
    }

    /**
     * Robolectric records the start instead of running the screen. Taking the recorded intent here
     * keeps it out of the next call's check.
     */
    private static Intent started(Activity main, int entry, Class<?> screen) {
        click(main.findViewById(entry));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void shows(Activity main, int entry, Class<?> popupClass) {
        click(main.findViewById(entry));
        // Closing through quexiao_btn checks that each popup has a cancel button that removes it
        // from the content view. This leaves the screen clear for the next entry.
        assertEquals(popupClass, popup(main).getClass());
        click(popup(main).findViewById(R.id.quexiao_btn));
        assertNull(popup(main));
    }
}
