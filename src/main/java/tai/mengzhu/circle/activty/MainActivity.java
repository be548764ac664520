/*
 * Wires the launcher's controls once in init(). The search button starts SearcheActivity with the
 * typed text, six entries start their screen with no extras, four show a record popup, and two
 * open ShuJuActivity through its start helper with a page name.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.dialog.AddReLiangPopup;
import tai.mengzhu.circle.dialog.TiaoShengPopup;
import tai.mengzhu.circle.dialog.WaterPopup;
import tai.mengzhu.circle.dialog.WeightRecordPopup;

/**
 * The launcher: a food search and one entry for each screen and record popup.
 */
public class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        EditText et_search = findViewById(R.id.et_search);
        // The lambda reads the field when the button is tapped, not when init() runs, so the extra
        // holds whatever was typed last; an empty field sends an empty string.
        findViewById(R.id.search_btn).setOnClickListener(v -> startActivity(
                new Intent(context, SearcheActivity.class).putExtra("tv", et_search.getText().toString())));
        open(R.id.bmi_entry, BmiActivity.class);
        open(R.id.shibie_entry, ShiBieActivity.class);
        open(R.id.yinshi_entry, YinShiActivity.class);
        open(R.id.weight_record_entry, WeightRecordActivity.class);
        open(R.id.tongji_entry, TongJiActivity.class);
        open(R.id.myset_entry, MySetActivity.class);
        findViewById(R.id.add_reliang_entry).setOnClickListener(v -> show(new AddReLiangPopup(this)));
        findViewById(R.id.add_weight_entry).setOnClickListener(v -> show(new WeightRecordPopup(this)));
        findViewById(R.id.water_entry).setOnClickListener(v -> show(new WaterPopup(this)));
        findViewById(R.id.add_tiaosheng_entry).setOnClickListener(v -> show(new TiaoShengPopup(this)));
        // 步数 and 跳绳 choose the page ShuJuActivity opens on. The launcher test expects each as the
        // tv_name extra, and the statistics test expects 步数 on the first page and 跳绳 on the
        // second.
        findViewById(R.id.bushu_entry).setOnClickListener(v -> ShuJuActivity.start(this, "步数"));
        findViewById(R.id.tiaosheng_entry).setOnClickListener(v -> ShuJuActivity.start(this, "跳绳"));
    }

    /**
     * context comes from AdActivity, which sets it before calling init(), so it is set by the time
     * any entry is tapped.
     */
    private void open(int entryId, Class<?> screen) {
        findViewById(entryId).setOnClickListener(v -> startActivity(new Intent(context, screen)));
    }

    /**
     * Each tap passes a newly built popup, so no popup object is reused across taps.
     */
    private void show(BasePopupView popup) {
        new XPopup.Builder(this).asCustom(popup).show();
    }
}
