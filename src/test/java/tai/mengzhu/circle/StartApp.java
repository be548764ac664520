/*
 * The test turns the launch intent's component into an Activity class, runs that activity through
 * setup with the same intent, and then walks its content view depth first, so texts print in
 * layout order.
 */
package tai.mengzhu.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app in its host (Robolectric) as Android would, from the
 * manifest's launcher intent, and prints what the launcher shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.shengcai.jilu");
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // asSubclass throws ClassCastException if the component is not an Activity, so a broken
        // launcher fails here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty TextView, such as an unfilled input, prints its hint in brackets instead;
            // one with no hint prints [null]. Views that are neither TextView nor ViewGroup print
            // nothing.
            System.out.println("  " + (text.length() > 0 ? text : "[" + ((TextView) view).getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
