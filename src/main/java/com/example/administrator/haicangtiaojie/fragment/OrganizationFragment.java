/*
 * Shows organizations either as a list or on a map, as two child fragments sharing one container,
 * switched by a two-button radio group; tapping the search bar opens a search screen. onCreateView
 * binds the views, reuses or creates both children and shows the list first. Each radio change
 * calls ReplaceFragment to show one child and hide the other, passing the list's data to the map
 * whenever the map appears.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.activity.OrganizationSearchActivity;
import com.example.administrator.haicangtiaojie.model.ListBean;

import java.util.List;

public class OrganizationFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.radio_list)
    RadioButton mRadioList;
    @BindView(R.id.radio_map)
    RadioButton mRadioMap;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.contain)
    RelativeLayout mContain;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;


    private List<ListBean> listBeen;
    private ListFragment mListFragment;
    private MapFragment mMapFragment;
    private FragmentTransaction mTransaction;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_organization, container, false);
        bind = ButterKnife.bind(this, inflate);

        // New instances are only a fallback. If the child manager already holds a ListFragment or
        // MapFragment, as after the view is recreated, the loop uses those so they are not added
        // twice.
        mListFragment = new ListFragment();
        mMapFragment = new MapFragment();
        for (Fragment kept : getChildFragmentManager().getFragments()) {
            if (kept instanceof ListFragment) mListFragment = (ListFragment) kept;
            if (kept instanceof MapFragment) mMapFragment = (MapFragment) kept;
        }
        // The list shows first; the listener is attached only afterwards, so this call does not
        // pass through onCheckedChanged.
        ReplaceFragment(mListFragment, mMapFragment);

        mRadioGroup.setOnCheckedChangeListener(this);
        return inflate;
    }




    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The background becomes the icon of the mode not on screen; checking radio_map, for
        // example, sets the list icon. Any other id changes nothing.
        switch (checkedId){
            case R.id.radio_list:
                mRadioGroup.setBackgroundResource(R.drawable.icon_map);
                ReplaceFragment(mListFragment, mMapFragment);
                break;
            case R.id.radio_map:
                mRadioGroup.setBackgroundResource(R.drawable.icon_list);

                ReplaceFragment(mMapFragment, mListFragment);
                break;
        }
    }

    /**
     * Adds toShow to the container only the first time it is shown, then swaps visibility, so each
     * child fragment keeps its state across switches instead of being recreated.
     */
    private void ReplaceFragment(Fragment toShow, Fragment toHide) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!toShow.isAdded()){
            transaction.add(R.id.contain, toShow);
        }
        transaction.hide(toHide).show(toShow);
        transaction.commit();
        // Each time the map comes forward it receives the list fragment's current data, so it
        // matches what the list held at the moment of switching.
        if (toShow.equals(mMapFragment)){
            mMapFragment.setData(mListFragment.getData());
        }
    }




    @OnClick(R.id.linear_search)
    public void onClick() {
        // Opens the search screen on top; this fragment's child state is left as it was.
        startActivity(new Intent(getActivity(), OrganizationSearchActivity.class));
    }
}
