/*
 * Bottom-sliding popup that records one weight reading against a chosen date. currentDate starts
 * as DateUtils.currentDate(). A choice from the wheel date picker replaces it and also updates the
 * clickable time label. Every successful save parses the typed weight and inserts a brand-new row
 * with currentDate, without merging earlier rows for that date. The optional listener is notified
 * before the popup closes.
 */
package tai.mengzhu.circle.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.shengcai.jilu.R;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

import java.math.BigDecimal;

import tai.mengzhu.circle.entity.RecordWeightModel;
import tai.mengzhu.circle.util.DateUtils;

public class WeightRecordPopup extends BasePopupView {

    /**
     * Used for Toasts and, when it is an Activity, as the host that the date picker needs.
     */
    private Context context;
    private OnWeightSaveListener saveListener;

    private QMUIAlphaTextView cancelButton;
    private QMUIAlphaImageButton saveButton;
    private TextView timeText;
    private EditText weightEdit;

    /**
     * Evaluated once when the popup is constructed; until the user picks a date, save uses this
     * value in DateUtils.currentDate()'s own format.
     */
    private String currentDate = DateUtils.currentDate();

    public WeightRecordPopup(Context context) {
        super(context);
        this.context = context;
    }

    // 取消按钮点击事件
    private void onCancelClick(View v) {
        dismiss(); // 关闭弹窗
    }

    // 日期选择按钮点击事件
    private void showDatePicker() {
        // The picker is built with an Activity, so any other context only gets a Toast and
        // currentDate keeps its value.
        if (!(context instanceof Activity)) {
            Toast.makeText(context, "无法显示日期选择器", Toast.LENGTH_SHORT).show();
            return;
        }

        // 显示日期选择器
        DatePicker picker = new DatePicker((Activity) context);
        // Limits the wheels to the span between the two target dates, so nothing outside it can be
        // picked.
        picker.getWheelLayout().setRange(DateEntity.target(2020, 1, 1), DateEntity.target(2030, 12, 31)); // 设置日期范围
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // 格式化选中的日期
                String date = String.format("%d年%02d月%02d日", year, month, day); // %02d 用于确保月份和日期为两位数
                // Month and day are zero-padded, so month 3, day 5 become 03月 and 05日. The field
                // and the label change together, so save uses what is shown.
                currentDate = date;
                timeText.setText(date);
            }
        });
        picker.show();
    }

    // 设置保存监听
    public WeightRecordPopup setOnSaveListener(OnWeightSaveListener listener) {
        this.saveListener = listener;
        return this;
    }

    // 保存数据回调接口
    public interface OnWeightSaveListener {
        void onSaved();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_weight_record;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(getPopupContentView(), 1000, PopupAnimation.TranslateFromBottom);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 获取控件引用
        cancelButton = findViewById(R.id.quexiao_btn);
        saveButton = findViewById(R.id.save_btn);
        // This is a TextView, not an edit field; tapping it opens the picker.
        timeText = findViewById(R.id.et_time);
        weightEdit = findViewById(R.id.et_weight);

        // 初始化时间选择器文本
        timeText.setText(currentDate);


        // 添加取消按钮点击事件
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        // 日期选择事件
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // 添加保存按钮点击事件
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取用户输入的体重
                String weightInput = weightEdit.getText().toString();

                // 验证输入是否为空
                if (TextUtils.isEmpty(weightInput)) {
                    Toast.makeText(context, "体重不能为空", Toast.LENGTH_SHORT).show();
                    // Leaves the popup open so the user can correct the entry.
                    return; // 停止保存操作
                }

                // 创建新的体重记录对象并保存到数据库
                RecordWeightModel record = new RecordWeightModel();
                // The record gets its date before the weight is parsed; if parsing fails, the
                // object is dropped unsaved.
                record.date = currentDate;
                try {
                    // BigDecimal accepts plain and exponent notation, so "65.5" gives 65.5 and
                    // "6.5e1" gives 65.0. "65,5" or other text throws NumberFormatException.
                    record.weight = new BigDecimal(weightInput).doubleValue();
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "体重格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The record is new, so each successful save inserts another row, even for a date
                // that already has one.
                record.save();

                // 通知监听器数据已保存
                if (saveListener != null) {
                    // The listener is notified before dismiss() is called.
                    saveListener.onSaved();
                }

                // 关闭弹窗
                dismiss();
            }
        });
    }
}
