package ru.ralbelor.alias.ui.game;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import collections.CollectionUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentRetroBinding;

import extensions.AppExtensions;

import functions.Function0;
import functions.Function1;

import internal.Lambda;
import internal.PropertyReference1Impl;

import kotlin.Lazy;
import kotlin.Unit;

import lazy.LazyFactory;

import properties.ReadOnlyProperty;

import reflect.KProperty;

import ru.ralbelor.alias.R;

import v4.ViewLookup;

import widgets.RetroNextClickListener;
import app.ui.widgets.WordAdapter;

import java.util.List;

/**
 * Lists the game's words with a next button. Back presses are swallowed while this screen is
 * shown.
 */
public final class RetroFragment extends Fragment {
public static final KProperty[] $$delegatedProperties;
public final ReadOnlyProperty binding$delegate;
public final Lazy adapter$delegate;

static {
KProperty[] properties = new KProperty[1];
PropertyReference1Impl bindingProperty = new PropertyReference1Impl(RetroFragment.class, "binding",
        "getBinding()Lru/ralbelor/alias/databinding/FragmentRetroBinding;", 0);
properties[0] = bindingProperty;
$$delegatedProperties = properties;
}

public RetroFragment() {
super(R.layout.fragment_retro);
this.binding$delegate = AppExtensions.viewBinding(this, new Binder());
this.adapter$delegate = LazyFactory.create(AdapterFactory.INSTANCE);
}

public final FragmentRetroBinding getBinding() {
return (FragmentRetroBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
}

public final WordAdapter getAdapter() {
return (WordAdapter) this.adapter$delegate.getValue();
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
WordAdapter adapter = this.getAdapter();
List words = CollectionUtils.toList(AppExtensions.getContainer(this.R()).getGame().words);
List adapterWords = adapter.words;
// The adapter's own list is refilled in place rather than replaced. A full refresh follows because
// every item may have changed.
adapterWords.clear();
adapterWords.addAll(words);
adapter.notifyDataSetChanged();
RecyclerView wordList = this.getBinding().words;
wordList.setHasFixedSize(true);
wordList.setAdapter(this.getAdapter());
this.getBinding().next.setOnClickListener(new RetroNextClickListener(this));
}

@Override
public void K() {
super.K();
ComponentActivity activity = this.f();
// The swallowing callback is registered only when an activity and its dispatcher exist.
if (activity != null) {
OnBackPressedDispatcher onBackPressedDispatcher = activity.j;
if (onBackPressedDispatcher != null) {
// Mask 3: the owner and enabled arguments take their default values
OnBackPressedDispatcherKt.addCallback$default(onBackPressedDispatcher, null, false, BackPressedCallback.INSTANCE, 3);
}
}

}

// Consumes back presses without doing anything
public static final class BackPressedCallback extends Lambda implements Function1 {
   public static final BackPressedCallback INSTANCE = new BackPressedCallback();

   public BackPressedCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object callback) {
      return Unit.INSTANCE;
   }
}

/**
 * Creates the word adapter on first access through the lazy delegate.
 */
public static final class AdapterFactory extends Lambda implements Function0 {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new WordAdapter();
   }
}

public static final class Binder extends Lambda implements Function1 {
   @Override
   public Object invoke(Object o) {
      Fragment fragment = (Fragment) o;
      View view = fragment.T();
      // id is advanced before each lookup, so the exception below names the first required view
      // that is missing.
      int id = R.id.layer;
      Layer layer = (Layer) ViewLookup.findChildViewById(view, R.id.layer);
      if (layer != null) {
         id = R.id.next;
         MaterialButton next = (MaterialButton) ViewLookup.findChildViewById(view, R.id.next);
         if (next != null) {
            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.title);
            if (title != null) {
               id = R.id.words;
               RecyclerView words = (RecyclerView) ViewLookup.findChildViewById(view, R.id.words);
               if (words != null) {
                  // The cast assumes the layout root is a ConstraintLayout and throws otherwise.
                  return new FragmentRetroBinding((ConstraintLayout) view, layer, next, title, words);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public Binder() {
      super(1);
   }
}
}
