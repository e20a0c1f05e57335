/*
 * Base fragment that inflates its view from the layout id a subclass returns from getLayoutResId,
 * and exposes its context through a final accessor.
 */
package com.cylavo.geego.mvp.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseCompatFragment extends Fragment {

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        // A layout id of -1 means the fragment has no view; attachToRoot is false because the
        // fragment manager adds the returned view to the container itself.
        return layoutResId == -1 ? null:inflater.inflate(layoutResId,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getArguments();
    }

    public final Context context(){
        return getContext();
    }

}
