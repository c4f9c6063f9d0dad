/*
 * Serves pages from a raw list of fragments, one page per element in list order; the list is held
 * by reference, so later changes to it show on the next adapter read.
 */
package com.selrovan.usersdk;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the account center: the activity's fragments, in order.
 */
public class CenterPagerAdapter extends FragmentPagerAdapter {

    private final List fragments;

    public CenterPagerAdapter(YYHAccountCenterActivity activity, FragmentManager fm) {
        this(fm, activity.fragments);
    }

    /**
     * Package-private constructor that MsgPagerAdapter uses to supply its own list.
     */
    CenterPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Each element must be a Fragment, because the raw list is cast on the way out.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
