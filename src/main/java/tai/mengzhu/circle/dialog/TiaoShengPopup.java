/*
 * A popup that slides up from the bottom and records a TiaoShengModel from two whole-number
 * fields, geshu and time. It first checks that both are filled and parse as int. It then stamps
 * the record with three DateUtils strings for day, year-month and year, saves it, dismisses, and
 * notifies the optional listener. The saved time is the value TiaoShengAdapter turns into its
 * derived column.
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

import tai.mengzhu.circle.entity.TiaoShengModel;
import tai.mengzhu.circle.util.DateUtils;

public class TiaoShengPopup extends BasePopupView {
    /**
     * Held for the toasts in the save handler.
     */
    private Context context;
    private QMUIAlphaTextView cancelButton;
    private QMUIAlphaImageButton saveButton;
    private EditText geshuEdit, timeEdit;
    private OnSaveListener listener;

    public TiaoShengPopup(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Chainable setter; the listener may be null.
     */
    public TiaoShengPopup setListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_tiaosheng;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(getPopupContentView(), 1000, PopupAnimation.TranslateFromBottom);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.quexiao_btn);
        saveButton = findViewById(R.id.save_btn);
        geshuEdit = findViewById(R.id.et_geshu);
        timeEdit = findViewById(R.id.et_time);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String geshu = geshuEdit.getText().toString();
                String time = timeEdit.getText().toString();
                if (TextUtils.isEmpty(geshu) || TextUtils.isEmpty(time)) {
                    Toast.makeText(context, "数据不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                TiaoShengModel model = new TiaoShengModel();
                try {
                    // Integer.parseInt accepts only an optional sign and digits, so "12" works.
                    // "12.5", " 12" and anything above 2147483647 throw and end at the format
                    // toast.
                    model.ts_count = Integer.parseInt(geshu);
                    model.time = Integer.parseInt(time);
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "数据格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Day, year-month and year are stored as separate text fields, each in its own
                // DateUtils pattern ending in a Chinese date marker.
                model.date = DateUtils.currentDate();
                model.year_month = DateUtils.currentYearMonth();
                model.year = DateUtils.currentYear();
                model.save();
                // Dismisses first, then notifies, so the callback fires only after the save.
                dismiss();
                if (listener != null) {
                    listener.onSaved();
                }
            }
        });
    }

    /**
     * Called once per saved record; cancel never triggers it.
     */
    public interface OnSaveListener {
        void onSaved();
    }
}
