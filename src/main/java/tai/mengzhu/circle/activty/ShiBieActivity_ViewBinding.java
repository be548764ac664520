/*
 * Assigns five fields of ShiBieActivity by id from its layout: the top bar, the food image, the
 * result text and the two QMUIAlphaTextView buttons. Each lookup throws if the view is missing or
 * has another type. No click listeners are attached here; shibie_btn and save_btn are bound only
 * as fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

public class ShiBieActivity_ViewBinding implements Unbinder {
  public ShiBieActivity_ViewBinding(ShiBieActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.ivFood, "field 'ivFood'", ImageView.class);
    target.shibie_btn = Utils.findRequiredViewAsType(source, R.id.shibie_btn, "field 'shibie_btn'", QMUIAlphaTextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", QMUIAlphaTextView.class);
  }

  @Override
  public void unbind() {
  }
}
