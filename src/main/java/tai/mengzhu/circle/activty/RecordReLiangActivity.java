/*
 * Lists saved ReLiangModel records from the LitePal database in a vertical RecyclerView, with the
 * highest id first. init sets the title bar and builds the list. The query runs only once there,
 * so records saved later appear only when the activity is created again.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ReLiangAdapter;
import tai.mengzhu.circle.entity.ReLiangModel;

public class RecordReLiangActivity extends AdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ReLiangAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_reliang;
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReLiangAdapter();
        rv.setAdapter(adapter);
        // The empty layout is set before the items are loaded, so a query with no rows shows
        // empty_ui instead of a blank list.
        adapter.setEmptyLayout(R.layout.empty_ui);
        loadRecords();
    }

    private void loadRecords() {
        // "id desc" sorts by the auto-assigned id, highest first, which puts the latest inserts at
        // the top.
        List<ReLiangModel> records =
                LitePal.order("id desc")
                        .find(ReLiangModel.class);
        adapter.setItems(records);
    }


    @Override
    protected void init() {
        topbar.setTitle("热量识别记录");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        initRecyclerView();
    }

    private void onBackClick(View view) {
        finish();
    }

}
