/*
 * Butter Knife view binding for BuShuFragment. The constructor looks up each bound id in source
 * and assigns it to the matching field. It sends clicks on both tabs to the same onClick, which
 * tells them apart by view id.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shengcai.jilu.R;

public class BuShuFragment_ViewBinding implements Unbinder {
    public BuShuFragment_ViewBinding(BuShuFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ljbs_count = Utils.findRequiredViewAsType(source, R.id.ljbs_count, "field 'ljbs_count'", TextView.class);
        target.km_count = Utils.findRequiredViewAsType(source, R.id.km_count, "field 'km_count'", TextView.class);
        target.kc_count = Utils.findRequiredViewAsType(source, R.id.kc_count, "field 'kc_count'", TextView.class);
        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view isn't a
        // TextView, so layout and field types must agree.
        view = Utils.findRequiredView(source, R.id.benyue, "field 'benyue' and method 'onClick'");
        target.benyue = Utils.castView(view, R.id.benyue, "field 'benyue'", TextView.class);
        // DebouncingOnClickListener ignores a second click until its re-enable runs on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bennian, "field 'bennian' and method 'onClick'");
        target.bennian = Utils.castView(view, R.id.bennian, "field 'bennian'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Empty, so calling unbind leaves every field pointing at its view.
     */
    @Override
    public void unbind() {

    }
}
