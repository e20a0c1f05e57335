/*
 * A BaseViewModel holding one lazily created String LiveData. The nested TestMan shows the usage:
 * obtain the model from a ViewModelProvider, bind the activity lifecycle, observe the result and
 * trigger a change.
 */
package com.cylavo.geego.mvp.base.compat;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

// 在Acitvity 中获取这个
public class SimpleViewModel extends BaseViewModel {


    MutableLiveData<String> result;

    public SimpleViewModel() {
    }

    @NonNull
    public LiveData<String> getResult() {
        // 为一个LiveData不能为空
        if (result == null) {
            result = new MutableLiveData<>();
        }
        return result;
    }

    public void changeResult(){

        // Called for its side effect of creating result, which the next line dereferences.
        getResult();

        // postValue hands the value to the main thread later, so this may be called from any
        // thread and observers receive it asynchronously.
        result.postValue("123");

    }

    static class TestMan{

        public void test(FragmentActivity activity){

            // The provider returns the same instance for this activity for as long as its
            // ViewModelStore keeps it.
            SimpleViewModel viewModel = new ViewModelProvider(activity).get(SimpleViewModel.class);

            viewModel.bindLifecycle(activity.getLifecycle());

            viewModel.getResult().observe(activity, new Observer<String>() {
                @Override
                public void onChanged(String s) {

                }
            });

            viewModel.changeResult();

        }

    }



}
