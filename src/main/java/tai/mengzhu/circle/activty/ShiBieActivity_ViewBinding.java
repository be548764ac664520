package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

public class ShiBieActivity_ViewBinding implements Unbinder {
  public ShiBieActivity_ViewBinding(ShiBieActivity target, View source) {
    target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivFood = c_2.c(source, R.id.ivFood, "field 'ivFood'", ImageView.class);
    target.shibie_btn = c_2.c(source, R.id.shibie_btn, "field 'shibie_btn'", QMUIAlphaTextView.class);
    target.tvResult = c_2.c(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.save_btn = c_2.c(source, R.id.save_btn, "field 'save_btn'", QMUIAlphaTextView.class);
  }
}
