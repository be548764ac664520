/*
 * A popup that slides up from the bottom and takes a starting weight and a target weight. It
 * parses both and asks WeightModel.getJIancha whether the pair is acceptable, saving a WeightModel
 * only when it is. The views are local to onCreate and captured by the click handlers, so the
 * listener is the only field. Each failure path shows a toast and leaves the popup open. On
 * success the listener is notified first and the popup is dismissed afterwards.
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

import tai.mengzhu.circle.entity.WeightModel;

public class CustomAnimPopup extends BasePopupView {
    private OnSaveListener listener;

    public CustomAnimPopup(Context context) {
        super(context);
    }

    /**
     * Chainable setter; the listener may stay null, in which case saving just skips the callback.
     */
    public CustomAnimPopup setListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_custom;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Uses the same 1000 ms slide from the bottom as the other popups in this package.
        return new TranslateAnimator(getPopupContentView(), 1000, PopupAnimation.TranslateFromBottom);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        QMUIAlphaTextView cancelButton = findViewById(R.id.quexiao_btn);
        QMUIAlphaImageButton saveButton = findViewById(R.id.save_btn);
        EditText startEdit = findViewById(R.id.et_start);
        EditText endEdit = findViewById(R.id.et_end);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = startEdit.getText().toString();
                String end = endEdit.getText().toString();

                // Only emptiness is checked and the input is not trimmed. So " 60" or "60 " makes
                // BigDecimal throw and ends at the format toast.
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    // The model is created before parsing but only filled and saved after both the
                    // parse and getJIancha pass. Any early exit discards it.
                    WeightModel model = new WeightModel();
                    double start_d;
                    double end_d;
                    try {
                        start_d = new BigDecimal(start).doubleValue();
                        end_d = new BigDecimal(end).doubleValue();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "数据格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // When getJIancha returns false, no field is set and the toast says the target
                    // weight may not exceed the starting weight.
                    if (model.getJIancha(start_d, end_d)) {
                        model.startWeight = start_d;
                        model.endWeight = end_d;
                        model.save();
                        // Here the listener runs before dismiss, unlike in the other popups.
                        if (listener != null) {
                            listener.onSaved();
                        }
                        dismiss();
                    } else {
                        Toast.makeText(getContext(), "目标体重不能大于开始体重", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when either field is empty.
                    Toast.makeText(getContext(), "数据不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called once for each WeightModel that is saved.
     */
    public interface OnSaveListener {
        void onSaved();
    }
}
