/*
 * Builds one equal-width text tab per page of a ViewPager's adapter and keeps the tab highlight in
 * step with the pager. A tap only moves the pager. The pager's page-selected callback then
 * recolours the tabs, so selection flows back through the pager rather than straight from the tap.
 */
package com.example.administrator.haicangtiaojie.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;

/**
 * A row of tabs, one per page title of a ViewPager: a tap selects the page, and the selected tab
 * is marked.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager pager) {
        // Clears earlier tabs so that calling again rebuilds the row instead of appending to it.
        removeAllViews();
        // The pager's adapter must already be set, because the tab count and titles are read from
        // it.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page that is current now, since no page-selected event is sent for it.
        select(pager.getCurrentItem());
    }

    /**
     * Assumes every child is a TextView: the one at position gets the selected state and the
     * primary colour, and all others turn grey.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.text_gray));
        }
    }
}
