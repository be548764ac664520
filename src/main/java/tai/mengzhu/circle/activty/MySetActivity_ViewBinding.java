/*
 * Assigns the topbar field of MySetActivity from the view with id topbar. The lookup throws if
 * that view is missing or is not a QMUITopBarLayout.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

public class MySetActivity_ViewBinding implements Unbinder {
  public MySetActivity_ViewBinding(MySetActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
