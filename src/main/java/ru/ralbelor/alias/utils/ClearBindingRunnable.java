/*
 * Runnable that nulls the cached binding of the property its ClearOnDestroyLifecycleObserver
 * belongs to, and is posted to the main thread from that observer's onDestroy.
 */
package ru.ralbelor.alias.utils;

import kotlin.jvm.internal.Intrinsics;

public final class ClearBindingRunnable implements Runnable {
    public final FragmentViewBindingProperty.ClearOnDestroyLifecycleObserver observer;

    @Override
    public final void run() {
        FragmentViewBindingProperty.ClearOnDestroyLifecycleObserver observer = this.observer;
        Intrinsics.checkNotNullParameter(observer, "this$0");
        // With the cache cleared, the next getValue builds a new binding.
        observer.property.binding = null;
    }

    public ClearBindingRunnable(FragmentViewBindingProperty.ClearOnDestroyLifecycleObserver observer) {
        this.observer = observer;
    }
}
