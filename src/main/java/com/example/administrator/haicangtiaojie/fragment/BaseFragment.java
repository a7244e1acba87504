/*
 * Base fragment that releases the Butter Knife binding kept in bind when its view is destroyed;
 * subclasses store their Unbinder there.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;

public class BaseFragment extends Fragment {
    protected Unbinder bind;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is cleared after unbinding, so a later onDestroyView does not unbind a second
        // time, which would throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
