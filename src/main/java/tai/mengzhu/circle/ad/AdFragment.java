package tai.mengzhu.circle.ad;

import tai.mengzhu.circle.base.BaseFragment;

/**
 * Stand-in for the ad layer's base page: it shows no ads, so no ad ever closes and nothing calls
 * onAdClosed().
 */
public abstract class AdFragment extends BaseFragment {
    protected void onAdClosed() {
    }
}
