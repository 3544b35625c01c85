/*
 * Pause screen with resume and exit buttons. Binder builds its view binding on demand through
 * AppExtensions.viewBinding. onViewCreated gives both buttons a PauseButtonListener, and the
 * listeners differ only in their code: 0 for resume and 1 for exit.
 */
package ru.ralbelor.alias.ui.game;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.BaselineLayout;

import databinding.FragmentPauseBinding;

import extensions.AppExtensions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import ru.ralbelor.alias.R;

import androidx.viewbinding.ViewBindings;

import app.ui.widgets.PauseButtonListener;

public final class PauseFragment extends Fragment {
/**
 * Index 0 holds the binding property reference that is handed to the delegate's getValue.
 */
public static final KProperty[] delegatedProperties;
public final ReadOnlyProperty bindingDelegate;

static {
KProperty[] properties = new KProperty[1];
PropertyReference1Impl bindingProperty = new PropertyReference1Impl(PauseFragment.class, "binding",
        "getBinding()Lru/ralbelor/alias/databinding/FragmentPauseBinding;", 0);
properties[0] = bindingProperty;
delegatedProperties = properties;
}

public PauseFragment() {
super(R.layout.fragment_pause);
this.bindingDelegate = AppExtensions.viewBinding(this, new Binder());
}

/**
 * Binder calls requireView, so the binding is reachable only once the view exists, which is the
 * case here.
 */
@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
((FragmentPauseBinding) this.bindingDelegate.getValue(this, delegatedProperties[0])).resume.setOnClickListener(new PauseButtonListener(this, 0));
((FragmentPauseBinding) this.bindingDelegate.getValue(this, delegatedProperties[0])).exit.setOnClickListener(new PauseButtonListener(this, 1));
}

public static final class Binder extends Lambda implements Function1 {
   @Override
   public Object invoke(Object o) {
      Fragment fragment = (Fragment) o;
      View view = fragment.requireView();
      // id tracks the view being looked up, so the exception names the first missing one; with
      // baselineLayout and exit present but resume absent, it reports R.id.resume.
      int id = R.id.baselineLayout;
      BaselineLayout baselineLayout = (BaselineLayout) ViewBindings.findChildViewById(view, R.id.baselineLayout);
      if (baselineLayout != null) {
         id = R.id.exit;
         MaterialButton exit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.exit);
         if (exit != null) {
            id = R.id.resume;
            MaterialButton resume = (MaterialButton) ViewBindings.findChildViewById(view, R.id.resume);
            if (resume != null) {
               // The root must be a ConstraintLayout, or the cast throws.
               return new FragmentPauseBinding((ConstraintLayout) view, baselineLayout, exit, resume);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      // getResourceName gives the full resource name, so the error points at the exact layout
      // entry.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public Binder() {
      super(1);
   }
}
}
