/*
 * Hands out ViewModels from one process-wide AndroidViewModelFactory, scoped either to a fragment
 * or to an activity.
 */
package com.dortefen.client.module.number.publish.view.viewmodel;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class NumberPublishViewModelHelper {

    /**
     * Built from the Application passed on the first call; later calls reuse it and ignore their
     * argument. The second null check inside the synchronized block stops two threads from both
     * creating it.
     */
    private static ViewModelProvider.Factory sFactory;

    private NumberPublishViewModelHelper() {}

    private static ViewModelProvider.Factory getFactory(Application application) {
        if(sFactory == null) {
            synchronized (NumberPublishViewModelHelper.class) {
                if(sFactory == null) {
                    sFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
                }
            }
        }
        return sFactory;
    }

    /**
     * Scoped to the fragment, so each fragment gets its own instance per class. The fragment must
     * be attached, because getActivity() supplies the Application.
     */
    public static <T extends ViewModel> T getVM(Fragment fragment, Class<T> clazz) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                fragment, NumberPublishViewModelHelper.getFactory(fragment.getActivity().getApplication()));
        return viewModelProvider.get(clazz);
    }

    /**
     * Scoped to the activity, so every fragment that asks with the same activity shares one
     * instance per class.
     */
    public static <T extends ViewModel> T getVM(FragmentActivity fragmentActivity, Class<T> clazz) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                fragmentActivity, NumberPublishViewModelHelper.getFactory(fragmentActivity.getApplication()));
        return viewModelProvider.get(clazz);
    }
}
