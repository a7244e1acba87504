package com.example.administrator.haicangtiaojie.fragment;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;

/**
 * Holds the ButterKnife binding of a fragment's view and clears it with the view.
 */
public class BaseFragment extends Fragment {
    protected Unbinder bind;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
