/*
 * Connects BmiActivity to its layout. Each annotated field is looked up by id in the source view
 * and cast to its declared type, and the calculate_btn view gets a listener that forwards clicks
 * to target.onClick. A lookup throws if an id is missing or the view has another type, so the
 * layout must contain all nine field ids plus calculate_btn.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

public class BmiActivity_ViewBinding implements Unbinder {
  public BmiActivity_ViewBinding(final BmiActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_hight = Utils.findRequiredViewAsType(source, R.id.et_hight, "field 'et_hight'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.tv1_2 = Utils.findRequiredViewAsType(source, R.id.tv1_2, "field 'tv1_2'", TextView.class);
    target.tv_bmi_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_bmi_jieshao, "field 'tv_bmi_jieshao'", TextView.class);
    target.tv_bmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tv_bmi'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.cons2 = Utils.findRequiredViewAsType(source, R.id.cons2, "field 'cons2'", ConstraintLayout.class);
    target.cons3 = Utils.findRequiredViewAsType(source, R.id.cons3, "field 'cons3'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.calculate_btn, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat taps. It then passes the clicked view on, so
    // onClick can check its id.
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
