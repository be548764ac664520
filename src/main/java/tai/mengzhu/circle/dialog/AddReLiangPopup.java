/*
 * A popup that slides up from the bottom and collects a name and three nutrient amounts, which it
 * parses and combines through AddCalorieModel.getTotal into a total. It stamps the record with
 * today's date and saves it. onCreate looks up the buttons and fields and wires both click
 * handlers. The save handler stops at the first failed check with a toast and leaves the popup
 * open. Otherwise it saves, dismisses, and then notifies the optional listener.
 */
package tai.mengzhu.circle.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.shengcai.jilu.R;

import java.math.BigDecimal;

import tai.mengzhu.circle.entity.AddCalorieModel;
import tai.mengzhu.circle.util.DateUtils;

public class AddReLiangPopup extends BasePopupView {
    /**
     * Kept so the save handler can show its toasts.
     */
    private Context context;
    private QMUIAlphaTextView cancelButton;
    private QMUIAlphaImageButton saveButton;
    private EditText tanshuiEdit, danbaizhiEdit, zhifangEdit, nameEdit;
    private OnSaveListener listener;

    public AddReLiangPopup(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this so the call can be chained after construction. A null listener is allowed and
     * only skips the callback.
     */
    public AddReLiangPopup setListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_add_reliang;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Slides the content in from the bottom over 1000 ms.
        return new TranslateAnimator(getPopupContentView(), 1000, PopupAnimation.TranslateFromBottom);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.quexiao_btn);
        saveButton = findViewById(R.id.save_btn);
        tanshuiEdit = findViewById(R.id.et_tanshui);
        danbaizhiEdit = findViewById(R.id.et_danbaizhi);
        zhifangEdit = findViewById(R.id.et_zhifantg);
        nameEdit = findViewById(R.id.et_name);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tanshui = tanshuiEdit.getText().toString();
                String danbaizhi = danbaizhiEdit.getText().toString();
                String zhifang = zhifangEdit.getText().toString();
                String name = nameEdit.getText().toString();

                // This checks only for emptiness, so a value made of spaces passes here. After
                // trim it becomes blank, BigDecimal rejects it, and it reaches the format toast
                // below.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tanshui)
                        || TextUtils.isEmpty(danbaizhi) ||
                        TextUtils.isEmpty(zhifang)) {
                    Toast.makeText(context, "数据不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                AddCalorieModel model = new AddCalorieModel();
                // The name is stored untrimmed, so any surrounding spaces are kept in the saved
                // record.
                model.name = name;
                try {
                    // BigDecimal accepts plain and exponent forms such as "12.5" or "1e2". It
                    // throws NumberFormatException for anything else, and any failure among the
                    // three abandons the save.
                    model.tanshui = new BigDecimal(tanshui.trim()).doubleValue();
                    model.danbaizhi = new BigDecimal(danbaizhi.trim()).doubleValue();
                    model.zhifang = new BigDecimal(zhifang.trim()).doubleValue();
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "数据格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The total is derived only after all three values have parsed, so a failed parse
                // leaves nothing saved.
                model.totolReLiang = model.getTotal(model.tanshui, model.danbaizhi, model.zhifang);
                // Stores the day as text in DateUtils.currentDate's pattern, which
                // AddCalorieAdapter shows in the date column.
                model.date = DateUtils.currentDate();
                model.save();
                // The popup is dismissed before the listener runs, so the callback fires only
                // after the record has been saved.
                dismiss();
                if (listener != null) {
                    listener.onSaved();
                }
            }
        });
    }

    /**
     * Fired once per successful save; cancel and failed validation never call it.
     */
    public interface OnSaveListener {
        void onSaved();
    }
}
