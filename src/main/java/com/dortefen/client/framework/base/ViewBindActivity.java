package com.dortefen.client.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity whose content is the view binding named by its type argument: onCreate inflates it
 * through the binding's static inflate(LayoutInflater) and sets its root as the content view.
 */
public abstract class ViewBindActivity<VB extends ViewBinding> extends RxActivity {

    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        Class<?> type = getClass();
        while (type != null && type.getSuperclass() != ViewBindActivity.class) {
            type = type.getSuperclass();
        }
        if (type == null) {
            throw new IllegalStateException("no view binding type on " + getClass().getName());
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method inflate = ((Class<?>) argument).getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't inflate " + argument, e);
        }
    }
}
