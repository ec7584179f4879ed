package com.dortefen.client.framework.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * ViewModel获取工具类: the owner's default factory also builds AndroidViewModels.
 */
public final class ViewModelHelper {

    private ViewModelHelper() {}

    public static <T extends ViewModel> T getVM(Fragment fragment, Class<T> cls) {
        return new ViewModelProvider(fragment).get(cls);
    }

    public static <T extends ViewModel> T getVM(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity).get(cls);
    }
}
