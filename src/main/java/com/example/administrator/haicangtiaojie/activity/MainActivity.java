/*
 * Tab ids and fragments are matched by index. A checked change picks the fragment at the same
 * position, and showFragment swaps it with mShown in one transaction.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.fragment.HomeFragment;
import com.example.administrator.haicangtiaojie.fragment.MineFragment;
import com.example.administrator.haicangtiaojie.fragment.OnlineFragment;
import com.example.administrator.haicangtiaojie.fragment.OrganizationFragment;

/**
 * The four tabs under a bottom bar; each fragment is added the first time it is chosen, then
 * shown and hidden.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The order must match mFragments: position 0 is home, 3 is mine.
     */
    private final int[] mTabIds = {R.id.rb_home, R.id.rb_online, R.id.rb_organization, R.id.rb_mine};
    private final Fragment[] mFragments = {new HomeFragment(), new OnlineFragment(), new OrganizationFragment(), new MineFragment()};
    /**
     * The fragment currently visible; null until the first tab is shown.
     */
    private Fragment mShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After the activity is recreated, the fragment manager already holds the old fragments.
        // Putting them into the array by class keeps showFragment from adding a second copy of a
        // tab.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            for (int i = 0; i < mFragments.length; i++) {
                if (restored.getClass() == mFragments[i].getClass()) mFragments[i] = restored;
            }
        }
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // Checking home triggers onCheckedChanged, which shows the first fragment.
        tabs.check(R.id.rb_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < mTabIds.length; i++) {
            if (mTabIds[i] == checkedId) showFragment(mFragments[i]);
        }
    }

    private void showFragment(Fragment fragment) {
        // RadioGroup.check reports the same choice twice.
        if (fragment == mShown) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // isAdded stays true for restored and earlier shown fragments, so each is added only once.
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_contain, fragment);
        }
        if (mShown != null) {
            transaction.hide(mShown);
        }
        transaction.show(fragment).commit();
        mShown = fragment;
    }
}
