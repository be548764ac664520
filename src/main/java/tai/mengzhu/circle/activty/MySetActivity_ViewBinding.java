package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

public class MySetActivity_ViewBinding implements Unbinder {
  public MySetActivity_ViewBinding(MySetActivity target, View source) {
    target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }
}
