package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.shengcai.jilu.R;

public class ShuJuActivity_ViewBinding implements Unbinder {
  public ShuJuActivity_ViewBinding(final ShuJuActivity target, View source) {
    target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.viewPager = c_2.c(source, R.id.viewPager, "field 'viewPager'", QMUIViewPager.class);
    View view;
    view = c_2.b(source, R.id.buxing, "field 'buxing' and method 'onClick'");
    target.buxing = c_2.a(view, R.id.buxing, "field 'buxing'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.b(source, R.id.tiaosheng, "field 'tiaosheng' and method 'onClick'");
    target.tiaosheng = c_2.a(view, R.id.tiaosheng, "field 'tiaosheng'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
