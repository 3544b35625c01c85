/*
 * Backs a Kotlin read-only delegated property that creates a fragment's ViewBinding on first
 * access and caches it for the lifetime of the fragment's view. getValue builds the binding with
 * viewBinder and, if the view lifecycle is not yet destroyed, registers a
 * ClearOnDestroyLifecycleObserver and stores the binding. When that lifecycle is destroyed, the
 * observer posts a ClearBindingRunnable to the main thread to null the cache, so access after a
 * new view is created builds a fresh binding.
 */
package ru.ralbelor.alias.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadOnlyProperty;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

public final class FragmentViewBindingProperty<F extends Fragment, T extends ViewBinding> implements ReadOnlyProperty<F, T> {

    public final Function1<F, T> viewBinder;
    /**
     * Null before the first access, and again after a view-lifecycle destroy clears it.
     */
    public T binding;

    public FragmentViewBindingProperty(Function1<? super F, ? extends T> viewBinder) {
        this.viewBinder = (Function1<F, T>) (Function1) viewBinder;
    }

    @Override
    public T getValue(F thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        T binding = this.binding;

        if (binding == null) {
            Fragment fragment = thisRef;

            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // Access before the view exists or after it is gone fails here with
            // IllegalStateException.
            if (viewLifecycleOwner == null)
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "thisRef.viewLifecycleOwner.lifecycle");
            // viewBinder runs before the state check, so on a destroyed lifecycle a new binding is
            // returned but neither cached nor observed, and each such call builds another.
            binding = viewBinder.invoke(thisRef);

            // The binding is cached only while the view lifecycle is still alive.
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                lifecycle.addObserver(new ClearOnDestroyLifecycleObserver(this));
                this.binding = binding;
            }
        }
        return binding;
    }

    public static final class ClearOnDestroyLifecycleObserver implements DefaultLifecycleObserver {

        @Deprecated
        public static final Handler mainHandler = new Handler(Looper.getMainLooper());

        public final FragmentViewBindingProperty<?, ?> property;

        public ClearOnDestroyLifecycleObserver(FragmentViewBindingProperty<?, ?> property) {
            this.property = property;
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            // Clear on the main thread later; clear at once if posting fails.
            if (!mainHandler.post(new ClearBindingRunnable(this))) {
                // Handler.post returns false when the main looper is exiting, so the clear would
                // otherwise never run.
                property.binding = null;
            }
        }

        /**
         * The other lifecycle callbacks only check that owner is non-null.
         */
        @Override
        public void onCreate(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
        }
    }
}
