/*
 * Shows foods that match a keyword passed in the "tv" intent extra. init reads the keyword and
 * hands it to loadSearchResults. That method builds the list and fills it from the FoodDatabase
 * singleton's searchFoods in one synchronous call.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ArticleAdapter;
import tai.mengzhu.circle.util.FoodDatabase;

public class SearcheActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.rv)
    RecyclerView rv;

    private ArticleAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_searche;
    }

    @Override
    protected void init() {
        topbar.setTitle("搜索结果");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The extra is null when the caller did not set "tv", and that null is passed straight to
        // searchFoods.
        String keyword = getIntent().getStringExtra("tv");

        loadSearchResults(keyword);

    }

    private void loadSearchResults(String keyword) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        // An empty search result shows empty_ui in place of rows.
        adapter.setEmptyLayout(R.layout.empty_ui);
        adapter.setItems(FoodDatabase.getInstance().searchFoods(keyword));
    }

    private void onBackClick(View view) {
        finish();
    }

}
