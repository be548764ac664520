/*
 * Binds ShuJuActivity's topbar, viewPager and both tab views by id. Each tab also gets a debounced
 * click listener that forwards to target.onClick. A lookup throws if the id is absent or the view
 * has another type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.shengcai.jilu.R;

public class ShuJuActivity_ViewBinding implements Unbinder {
  public ShuJuActivity_ViewBinding(final ShuJuActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", QMUIViewPager.class);
    View view;
    // The same view serves as both the field and the click source, so it is found once and then
    // cast. The cast reports the field name if the type is wrong.
    view = Utils.findRequiredView(source, R.id.buxing, "field 'buxing' and method 'onClick'");
    target.buxing = Utils.castView(view, R.id.buxing, "field 'buxing'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaosheng, "field 'tiaosheng' and method 'onClick'");
    target.tiaosheng = Utils.castView(view, R.id.tiaosheng, "field 'tiaosheng'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
