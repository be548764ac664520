/*
 * Butter Knife view binding for TiaoShengFragment. It assigns the four display views and both tab
 * views to their fields and routes each tab's clicks to onClick.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shengcai.jilu.R;

public class TiaoShengFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup throws IllegalStateException if its id is missing or the view has the wrong
     * type, so binding fails at once on a mismatched layout.
     */
    public TiaoShengFragment_ViewBinding(TiaoShengFragment target, View source) {
        target.ljts_count = Utils.findRequiredViewAsType(source, R.id.ljts_count, "field 'ljts_count'", TextView.class);
        target.fz_count = Utils.findRequiredViewAsType(source, R.id.fz_count, "field 'fz_count'", TextView.class);
        target.kc_count = Utils.findRequiredViewAsType(source, R.id.kc_count, "field 'kc_count'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        // The single view variable is reused for both tabs. Each listener is attached before view
        // is reassigned, so each tab keeps its own listener.
        view = Utils.findRequiredView(source, R.id.benyue, "field 'benyue' and method 'onClick'");
        target.benyue = Utils.castView(view, R.id.benyue, "field 'benyue'", TextView.class);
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
     * No fields are cleared here, so views stay referenced after unbind.
     */
    @Override
    public void unbind() {

    }
}
