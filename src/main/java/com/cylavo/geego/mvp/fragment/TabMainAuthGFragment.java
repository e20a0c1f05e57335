package com.cylavo.geego.mvp.fragment;

/**
 * The G tab of MainActivityOg: the "start auth G" guide, which opens IntegralIssueActivity.
 */
public class TabMainAuthGFragment extends TabMGhomeGuideFragment {
}
