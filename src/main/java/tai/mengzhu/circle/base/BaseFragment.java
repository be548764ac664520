/*
 * Inflates the layout without attaching it, since the fragment manager attaches the returned view.
 * It then sets context, binds the ButterKnife fields and calls init(), so init() runs each time
 * the view is created.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Context context;

    protected abstract int getLayoutId();

    protected void init() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        context = getActivity();
        ButterKnife.bind(this, view);
        init();
        return view;
    }
}
