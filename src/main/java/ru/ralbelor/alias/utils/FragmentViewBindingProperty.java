package ru.ralbelor.alias.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import binding.Binding;

import checks.Preconditions;

import delegate.PropertyDelegate;

import function.UnaryFunction;

import property.Property;

/**
 * Lazily builds a binding for a fragment's view and caches it in one field until that view's
 * lifecycle is destroyed.
 */
public final class FragmentViewBindingProperty<F extends Fragment, T extends Binding> implements PropertyDelegate {

    public final UnaryFunction<F, T> viewBinder;
    public T binding;

    public FragmentViewBindingProperty(UnaryFunction<? super F, ? extends T> viewBinder) {
        this.viewBinder = (UnaryFunction<F, T>) (UnaryFunction) viewBinder;
    }

    @Override
    public Object getValue(Object thisRef, Property property) {
        F thisRef1 = (F) thisRef;

        Preconditions.checkParameterNotNull(thisRef1, "thisRef");
        Preconditions.checkParameterNotNull(property, "property");
        T binding = this.binding;

        // A cached binding is returned at once, without touching any lifecycle.
        if (binding == null) {
            Fragment fragment = thisRef1;

            FragmentViewLifecycleOwner viewLifecycleOwner = ru.ralbelor.alias.R;
            // With no view lifecycle owner there is no view to bind, so this fails instead of
            // returning null.
            if (viewLifecycleOwner == null)
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            viewLifecycleOwner.e();
            LifecycleRegistry lifecycle = viewLifecycleOwner.f;
            Preconditions.checkValueNotNull(lifecycle, "thisRef.viewLifecycleOwner.lifecycle");
            // The binder receives the fragment itself.
            binding = (T) ((UnaryFunction) viewBinder).invoke(thisRef1);

            // The binding is cached only while the view lifecycle is still alive.
            if (lifecycle.c != Lifecycle.State.DESTROYED) {
                // One observer is added each time the cache is filled, so each clear matches
                // exactly one cached binding.
                lifecycle.a(new ClearOnDestroyLifecycleObserver(this));
                this.binding = binding;
            }
        }
        // If the lifecycle was already DESTROYED, the new binding is returned uncached, so every
        // later call builds another one.
        return binding;
    }

    /**
     * Clears its delegate's cached binding from b; the other callbacks only check their argument.
     */
    public static final class ClearOnDestroyLifecycleObserver implements DefaultLifecycleObserver {

        @Deprecated
        public static final Handler mainHandler = new Handler(Looper.getMainLooper());

        public final FragmentViewBindingProperty<?, ?> property;

        public ClearOnDestroyLifecycleObserver(FragmentViewBindingProperty<?, ?> property) {
            this.property = property;
        }

        @Override
        public void b(LifecycleOwner owner) {
            Preconditions.checkParameterNotNull(owner, "owner");
            // Clear on the main thread later; clear at once if posting fails.
            if (!mainHandler.post(new ClearBindingRunnable(this))) {
                // Handler.post returns false when the looper is exiting, so nothing would run the
                // runnable and the field is cleared directly.
                property.binding = null;
            }
        }

        @Override
        public void a(LifecycleOwner owner) {
            Preconditions.checkParameterNotNull(owner, "owner");
        }

        @Override
        public void c(LifecycleOwner owner) {
            Preconditions.checkParameterNotNull(owner, "owner");
        }

        @Override
        public void e(LifecycleOwner owner) {
            Preconditions.checkParameterNotNull(owner, "owner");
        }

        @Override
        public void f(LifecycleOwner owner) {
            Preconditions.checkParameterNotNull(owner, "owner");
        }

        @Override
        public void g(LifecycleOwner owner) {
            Preconditions.checkParameterNotNull(owner, "owner");
        }
    }
}
