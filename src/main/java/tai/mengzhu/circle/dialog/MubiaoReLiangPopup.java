/*
 * A popup that slides up from the bottom with a single field for a calorie target; cancel only
 * dismisses. The save handler rejects empty or unparseable input with a toast and keeps the popup
 * open. Otherwise it stores the parsed value in a new CalorieModel, saves it, dismisses, and
 * notifies the optional listener.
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

import tai.mengzhu.circle.entity.CalorieModel;

public class MubiaoReLiangPopup extends BasePopupView {
    private QMUIAlphaTextView cancelButton;
    private QMUIAlphaImageButton saveButton;
    private EditText reliangEdit;
    private OnSaveListener listener;

    public MubiaoReLiangPopup(Context context) {
        super(context);
    }

    /**
     * Chainable setter; a null listener only skips the callback.
     */
    public MubiaoReLiangPopup setListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_mu_biao_reliang;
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
        reliangEdit = findViewById(R.id.et_reliang);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String reliang = reliangEdit.getText().toString();

                // Text made only of spaces passes this check, but since it is not trimmed
                // BigDecimal rejects it and the format toast appears.
                if (TextUtils.isEmpty(reliang)) {
                    Toast.makeText(getContext(), "热量目标不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                CalorieModel model = new CalorieModel();
                try {
                    // Accepts decimals and exponent notation. Zero and negative values parse as
                    // well, because no range is checked.
                    model.reliang = new BigDecimal(reliang).doubleValue();
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "热量目标格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every successful press creates and saves a fresh CalorieModel; an earlier one is
                // never updated here.
                model.save();
                // Dismisses before the callback, the same order as AddReLiangPopup.
                dismiss();
                if (listener != null) {
                    listener.onSaved();
                }
            }
        });
    }

    /**
     * Fired only after a successful save.
     */
    public interface OnSaveListener {
        void onSaved();
    }
}
