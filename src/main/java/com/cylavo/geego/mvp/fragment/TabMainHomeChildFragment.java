package com.cylavo.geego.mvp.fragment;

/**
 * The child page TabMainHomeFragment shows for a space that has issued its points: the space page
 * of TabMainSpaceChildFragment.
 */
public class TabMainHomeChildFragment extends TabMainSpaceChildFragment {

    /** The selected tab of the page; TabMainHomeFragment resets it when it loads a space. */
    public static int tabIndexSel;
}
