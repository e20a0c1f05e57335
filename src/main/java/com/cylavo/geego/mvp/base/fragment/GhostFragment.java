package com.cylavo.geego.mvp.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a view, added to an activity only to act for it (e.g. to receive activity
 * results); see FragmentHolder.
 */
public class GhostFragment extends Fragment {
}
