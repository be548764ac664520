/*
 * Wires SettingFragment's two goal texts. Each one is looked up in the inflated view, cast to
 * TextView and stored in the target's field, and its click is passed to target.onClick with the
 * tapped view.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shengcai.jilu.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        View view;
        // findRequiredView fails with this description when the id is missing from the layout,
        // naming the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.tv_reliang, "field 'tv_reliang' and method 'onClick'");
        target.tv_reliang = Utils.castView(view, R.id.tv_reliang, "field 'tv_reliang'", TextView.class);
        // The debouncing listener ignores a tap made before the main thread has run the re-enable
        // that the previous tap posted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tv_weight' and method 'onClick'");
        target.tv_weight = Utils.castView(view, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
