/*
 * Shows step and jump-rope statistics as two fragments in a non-swipeable pager, switched by the
 * buxing and tiaosheng text tabs. start launches it with the tab name as the "tv_name" extra, and
 * init builds the pager before reading that extra to pick the opening page. selectTab resets both
 * tabs to the unselected look and moves the pager, and each caller then colours the chosen tab.
 * The reset must come first, or it would overwrite that highlight.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.shengcai.jilu.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.base.BaseFragment;
import tai.mengzhu.circle.fragment.BuShuFragment;
import tai.mengzhu.circle.fragment.TiaoShengFragment;

public class ShuJuActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @BindView(R.id.viewPager)
    QMUIViewPager viewPager;

    @BindView(R.id.buxing)
    TextView buxing;

    @BindView(R.id.tiaosheng)
    TextView tiaosheng;

    /**
     * Index 0 holds BuShuFragment and index 1 holds TiaoShengFragment; the positions passed to
     * selectTab rely on this order.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuju;
    }


    @Override
    protected void init() {
        topbar.setTitle("数据统计");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        initPager();
        String tv_name = getIntent().getStringExtra("tv_name");
        // A switch on a String throws NullPointerException when the extra is absent, so callers
        // must go through start or otherwise set "tv_name". Any value other than the two names
        // leaves the pager on page 0 with neither tab recoloured.
        switch (tv_name) {
            case "步数":
                selectTab(0);
                buxing.setTextColor(Color.parseColor("#835EDD"));
                buxing.setBackgroundResource(R.drawable.tvbg);
                break;
            case "跳绳":
                selectTab(1);
                tiaosheng.setTextColor(Color.parseColor("#835EDD"));
                tiaosheng.setBackgroundResource(R.drawable.tvbg);
                break;

        }

    }

    private void initPager() {
        fragments = new ArrayList<>();

        fragments.add(new BuShuFragment());
        fragments.add(new TiaoShengFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the tabs are the only way to change page, which keeps the tab colours
        // matched to the visible fragment.
        viewPager.setSwipeable(false);
    }

    private void selectTab(int position) {
        buxing.setTextColor(Color.WHITE);
        buxing.setBackgroundResource(R.drawable.tvbg1);
        tiaosheng.setTextColor(Color.WHITE);
        tiaosheng.setBackgroundResource(R.drawable.tvbg1);
        // Passing false skips the page-change animation.
        viewPager.setCurrentItem(position, false);
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * Serves fragments by position from the list built in initPager, and getCount reports that
     * list's size.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    public static void start(Context context, String name) {
        Intent intent = new Intent(context, ShuJuActivity.class);
        intent.putExtra("tv_name", name);
        context.startActivity(intent);
    }

    @OnClick
    public void onClick(View v) {
        // Runs the same selection steps as init, based on which tab view was tapped.
        switch (v.getId()) {
            case R.id.buxing:
                selectTab(0);
                buxing.setTextColor(Color.parseColor("#835EDD"));
                buxing.setBackgroundResource(R.drawable.tvbg);
                break;
            case R.id.tiaosheng:
                selectTab(1);
                tiaosheng.setTextColor(Color.parseColor("#835EDD"));
                tiaosheng.setBackgroundResource(R.drawable.tvbg);
                break;

        }
    }
}
