/*
 * Bottom-sliding popup that logs water by name and whole-number amount, keeping one stored row per
 * name. onCreate binds the views and wires both buttons. Cancel only dismisses. Save checks that
 * both inputs are filled, looks up stored rows with that exact name and parses the amount. It then
 * either folds the amount into the first matching row or inserts a new one. After a successful
 * write the popup dismisses and then calls the optional listener, which is how the caller learns
 * that data changed.
 */
package tai.mengzhu.circle.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.shengcai.jilu.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.entity.WaterModel;
import tai.mengzhu.circle.util.DateUtils;

public class WaterPopup extends BasePopupView {

    /**
     * Stays null unless setOnSaveListener was called; save checks for null before notifying.
     */
    private OnWaterSaveListener saveListener;
    private QMUIAlphaTextView cancelButton;
    private QMUIAlphaImageButton saveButton;
    private EditText nameEdit;
    private EditText countEdit;
    /**
     * Kept for the Toast messages shown from the click handlers.
     */
    private Context context;

    public WaterPopup(Context context) {
        super(context);
        this.context = context;
    }

    // 设置保存监听
    public WaterPopup setOnSaveListener(OnWaterSaveListener listener) {
        // Returns this so the listener can be chained onto the constructor call.
        this.saveListener = listener;
        return this;
    }

    // 保存数据回调接口
    public interface OnWaterSaveListener {
        void onSaved();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_water;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // 1000 is the duration handed to XPopup's TranslateAnimator, so the panel slides in from
        // the bottom over one second.
        return new TranslateAnimator(getPopupContentView(), 1000, PopupAnimation.TranslateFromBottom);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 获取控件引用
        cancelButton = findViewById(R.id.quexiao_btn);
        saveButton = findViewById(R.id.save_btn);
        nameEdit = findViewById(R.id.et_name);
        countEdit = findViewById(R.id.et_shuliang);

        // 取消按钮点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 保存按钮点击事件
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取用户输入
                String name = nameEdit.getText().toString();
                // Neither input is trimmed, so a name of only spaces passes the emptiness check,
                // and "tea" and " tea" count as different names.
                String shuliangStr = countEdit.getText().toString();

                // 验证输入是否非空
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(shuliangStr)) {
                    Toast.makeText(context, "数据不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // 使用LitePal查询具有相同名称的条目
                    List<WaterModel> existingEntries = LitePal.where("name =?", name).find(WaterModel.class);
                    int shuliang;
                    try {
                        // parseInt takes whole numbers with an optional sign, so "250" gives 250
                        // and "-50" gives -50. "2.5", or a value past int range, throws and lands
                        // in the catch.
                        shuliang = Integer.parseInt(shuliangStr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "数据格式不正确", Toast.LENGTH_SHORT).show();
                        // Returning here leaves the popup open and writes nothing; the name query
                        // has already run but changes no data.
                        return;
                    }

                    // existingEntries holds every row whose name equals the input exactly, matched
                    // through a bound ? parameter. The query names no order, so the database
                    // decides which row comes first.
                    if (existingEntries != null && existingEntries.size() > 0) {
                        // 如果存在具有相同名称的条目
                        WaterModel existingWaterRecord = existingEntries.get(0);
                        // With several rows under one name, the first is kept and each later row
                        // is folded into it and deleted. Example: rows (shuliang 200, cishu 1) and
                        // (300, 2) plus an input of 250 leave one row with 750 and 4.
                        if (existingEntries.size() > 1) {
                            // 如果存在多个重复名称的记录
                            for (int i = 1; i < existingEntries.size(); i++) {
                                WaterModel duplicateRecord = existingEntries.get(i);
                                // 累加数值
                                existingWaterRecord.shuliang += duplicateRecord.shuliang;
                                // Each duplicate is removed right after its totals are copied,
                                // before the kept row is saved below.
                                existingWaterRecord.cishu += duplicateRecord.cishu;
                                // 删除重复条目
                                duplicateRecord.delete();
                            }
                        }
                        // 更新现有条目
                        existingWaterRecord.shuliang += shuliang;
                        // Each save counts as one more time for this name. The kept row's date is
                        // not touched, so it keeps whatever it already held.
                        existingWaterRecord.cishu += 1;
                        // The kept row already has an id, so LitePal updates it instead of
                        // inserting.
                        existingWaterRecord.save();
                    } else {
                        // 创建新条目
                        WaterModel waterModel = new WaterModel();
                        waterModel.name = name;
                        waterModel.cishu = 1;
                        waterModel.shuliang = shuliang;
                        // The date is stamped only when the name's row is first created.
                        waterModel.date = DateUtils.currentDateTime();
                        waterModel.save();
                    }
                    // 关闭弹窗
                    dismiss();
                    // 通知保存成功
                    if (saveListener != null) {
                        // The listener runs after dismiss() here. WeightRecordPopup uses the reverse
                        // order.
                        saveListener.onSaved();
                    }
                }
            }
        });
    }
}
