/*
 * Shows the settings screen. The activity sets its title and back button, then places a
 * SettingFragment into the R.id.content container.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.fragment.SettingFragment;

public class MySetActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myset;
    }

    @Override
    protected void init() {

        topbar.setTitle("我的");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit() schedules the transaction to run afterwards on the main thread, so the
        // fragment's views do not exist yet when init returns.
        transaction.add(R.id.content, new SettingFragment());
        transaction.commit();

    }

    private void onBackClick(View view) {
        finish();
    }
}
