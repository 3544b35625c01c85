/*
 * Round summary screen: it lists the words of the finished round and offers a next button, while
 * back presses are absorbed with no action. onViewCreated copies the game's roundWords map into
 * the lazily created WordAdapter. The next button gets a RetroNextClickListener bound to this
 * fragment, and setTeamScore is the step that runs the score-update coroutine. Binder builds the
 * view binding on demand through AppExtensions.viewBinding.
 */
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

import kotlin.collections.MapsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentRetroBinding;

import extensions.AppExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import ru.ralbelor.alias.R;

import androidx.viewbinding.ViewBindings;

import widgets.RetroNextClickListener;
import app.ui.widgets.WordAdapter;
import app.ui.widgets.TeamScoreUpdateCoroutine;

import java.util.List;

public final class RetroFragment extends Fragment {
public static final KProperty[] delegatedProperties;
public final ReadOnlyProperty bindingDelegate;
/**
 * One WordAdapter per fragment instance, kept across view recreations.
 */
public final Lazy adapterDelegate;

static {
KProperty[] properties = new KProperty[1];
PropertyReference1Impl bindingProperty = new PropertyReference1Impl(RetroFragment.class, "binding",
        "getBinding()Lru/ralbelor/alias/databinding/FragmentRetroBinding;", 0);
properties[0] = bindingProperty;
delegatedProperties = properties;
}

public RetroFragment() {
super(R.layout.fragment_retro);
this.bindingDelegate = AppExtensions.viewBinding(this, new Binder());
this.adapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
}

public final FragmentRetroBinding getBinding() {
return (FragmentRetroBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
}

public final WordAdapter getAdapter() {
return (WordAdapter) this.adapterDelegate.getValue();
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
WordAdapter adapter = this.getAdapter();
// toList turns the map into key-value pairs in the map's iteration order, so three entries become
// three list items.
List words = MapsKt.toList(AppExtensions.getContainer(this.requireActivity()).getGame().roundWords);
List adapterWords = adapter.words;
// The adapter outlives the view, so without this clear a recreated view would append the same
// words a second time.
adapterWords.clear();
adapterWords.addAll(words);
// The whole list was replaced, so the adapter does a full refresh rather than sending item-level
// notices.
adapter.notifyDataSetChanged();
RecyclerView wordList = this.getBinding().words;
// The list's own size does not depend on its items, so RecyclerView can skip relayout of itself
// when they change.
wordList.setHasFixedSize(true);
wordList.setAdapter(this.getAdapter());
this.getBinding().next.setOnClickListener(new RetroNextClickListener(this));
}

@Override
public void onStart() {
super.onStart();
ComponentActivity activity = this.getActivity();
if (activity != null) {
OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
if (onBackPressedDispatcher != null) {
// Owned by the view, so the callback only acts while this screen is started and goes with the view
OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this.getViewLifecycleOwner(), true, BackPressedCallback.INSTANCE);
}
}

}

/**
 * Adds the round's points to the team that played and passes the turn (RetroNextClickListener
 * reaches it through SetTeamScoreCoroutine).
 */
public final void setTeamScore() {
// Builds the coroutine with no continuation and runs its body directly, passing Unit as the
// resumed value.
new TeamScoreUpdateCoroutine(this, null).invokeSuspend(Unit.INSTANCE);
}

// Consumes back presses without doing anything
public static final class BackPressedCallback extends Lambda implements Function1 {
   /**
    * Stateless, so one shared instance serves every registration.
    */
   public static final BackPressedCallback INSTANCE = new BackPressedCallback();

   public BackPressedCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object callback) {
      // The callback is registered as enabled, so the dispatcher stops here and the activity's
      // default back handling does not run.
      return Unit.INSTANCE;
   }
}

public static final class AdapterFactory extends Lambda implements Function0 {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      // Each call makes a new adapter; the Lazy delegate calls this only once per fragment.
      return new WordAdapter();
   }
}

public static final class Binder extends Lambda implements Function1 {
   @Override
   public Object invoke(Object o) {
      Fragment fragment = (Fragment) o;
      View view = fragment.requireView();
      // id follows the lookup, so the exception names the first missing view; if layer and next
      // exist but title does not, it reports R.id.title.
      int id = R.id.layer;
      Layer layer = (Layer) ViewBindings.findChildViewById(view, R.id.layer);
      if (layer != null) {
         id = R.id.next;
         MaterialButton next = (MaterialButton) ViewBindings.findChildViewById(view, R.id.next);
         if (next != null) {
            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
               id = R.id.words;
               RecyclerView words = (RecyclerView) ViewBindings.findChildViewById(view, R.id.words);
               if (words != null) {
                  // The root must be a ConstraintLayout, or the cast throws.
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
