/*
 * Screen shown between rounds: it names the team whose turn comes next and shows that team's photo
 * and a score list. Once the game has a winner, it becomes a results screen with a repeat button
 * instead. All state comes from the game object in the app container and is read afresh in
 * onViewCreated. The view binding is built on demand by Binder through AppExtensions.viewBinding,
 * and AdapterFactory creates the score adapter lazily. A back press, registered in onStart, goes
 * to exitToSettings, which resets the game before it navigates to the settings screen.
 */
package ru.ralbelor.alias.ui.game;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentGamePreparationBinding;

import extensions.AppExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import game.Team;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyKt;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.utils.NavAnimations;

import androidx.viewbinding.ViewBindings;

import widgets.GamePreparationClickListener;
import app.ui.widgets.TeamScoreAdapter;

public final class GamePreparationFragment extends Fragment {
/**
 * Property metadata for the binding delegate; index 0 is the binding property passed to getValue.
 */
public static final KProperty[] delegatedProperties;
public final ReadOnlyProperty bindingDelegate;
/**
 * Lazily yields one TeamScoreAdapter that is tied to the fragment instance, not to its view.
 */
public final Lazy adapterDelegate;

static {
KProperty[] properties = new KProperty[1];
PropertyReference1Impl bindingProperty = new PropertyReference1Impl(GamePreparationFragment.class, "binding",
        "getBinding()Lru/ralbelor/alias/databinding/FragmentGamePreparationBinding;", 0);
properties[0] = bindingProperty;
delegatedProperties = properties;
}

public GamePreparationFragment() {
super(R.layout.fragment_game_preparation);
this.bindingDelegate = AppExtensions.viewBinding(this, new Binder());
this.adapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
}

public final FragmentGamePreparationBinding getBinding() {
// Binder calls requireView, so the binding can only be built while the fragment has a view.
return (FragmentGamePreparationBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
}

public final TeamScoreAdapter getAdapter() {
return (TeamScoreAdapter) this.adapterDelegate.getValue();
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
// The current team sets the default state; if a winner exists, the branch below overwrites the
// title, name, buttons, scores and photo.
Team currentTeam = AppExtensions.getContainer(this.requireActivity()).getGame().getCurrentItem();
this.getBinding().nextTeam.setText("\"" + currentTeam.name + "\"");
// If the photo fails to load, the bg_team_photo drawable is shown instead.
Glide.with(this.requireContext()).load(currentTeam.photo).error(R.drawable.bg_team_photo).centerInside().into(this.getBinding().photo);
RecyclerView teamList = this.getBinding().teamList;
// The list's own size does not depend on its items, so RecyclerView can skip relayout of itself
// when the adapter's items change.
teamList.setHasFixedSize(true);
teamList.setAdapter(this.getAdapter());
// The integer tells the shared GamePreparationClickListener which action to run; the winner branch
// replaces both listeners with codes 2 and 3.
this.getBinding().back.setOnClickListener(new GamePreparationClickListener(this, 0));
this.getBinding().next.setOnClickListener(new GamePreparationClickListener(this, 1));
// A null winner gives the plain standings; the winner branch calls this again and passes the
// winning team.
this.getAdapter().updateTeams(AppExtensions.getContainer(this.requireActivity()).getGame().scores, AppExtensions.getContainer(this.requireActivity()).getGame().getCurrentItem(), null);
Team winner = AppExtensions.getContainer(this.requireActivity()).getGame().winner;
// With a winner, each element set above is replaced, so the same layout turns from the next-turn
// screen into the results screen.
if (winner != null) {
this.getBinding().title.setText(this.getString(R.string.winning_team));
this.getBinding().nextTeam.setText("\"" + winner.name + "\"");
this.getBinding().next.setText(this.getString(R.string.repeat));
this.getBinding().next.setOnClickListener(new GamePreparationClickListener(this, 2));
this.getBinding().back.setOnClickListener(new GamePreparationClickListener(this, 3));
this.getAdapter().updateTeams(AppExtensions.getContainer(this.requireActivity()).getGame().scores, AppExtensions.getContainer(this.requireActivity()).getGame().getCurrentItem(), winner);
// The win photo replaces the team photo loaded earlier, with the same fallback drawable.
Glide.with(this.requireContext()).load(winner.photoIsWin).error(R.drawable.bg_team_photo).centerInside().into(this.getBinding().photo);
}

}

@Override
public void onStart() {
super.onStart();
ComponentActivity activity = this.getActivity();
if (activity != null) {
OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
if (onBackPressedDispatcher != null) {
// Back press leaves the game and returns to the settings screen
final class ExitToSettingsCallback extends Lambda implements Function1 {
public ExitToSettingsCallback() {
super(1);
}

@Override
public Object invoke(Object callback) {
GamePreparationFragment.this.exitToSettings();
return Unit.INSTANCE;
}
}
// Owned by the view, so the callback only acts while this screen is started and goes with the view
OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this.getViewLifecycleOwner(), true, new ExitToSettingsCallback());
}
}

}

public final void exitToSettings() {
// Clears the shared game state first, then navigates to the settings destination with a
// slide-from-left animation.
AppExtensions.getContainer(this.requireActivity()).getGame().reset();
NavHostFragment.findNavController(this).navigate(R.id.gameSettingsFragment, null, NavAnimations.slideFromLeft);
}

/**
 * Supplies the adapter to the lazy delegate, which invokes it only once per fragment.
 */
public static final class AdapterFactory extends Lambda implements Function0 {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new TeamScoreAdapter();
   }
}

public static final class Binder extends Lambda implements Function1 {
   @Override
   public Object invoke(Object o) {
      Fragment fragment = (Fragment) o;
      View view = fragment.requireView();
      // id always holds the view being looked up, so the exception names the first missing one; if
      // back and layer are found but next is not, the message names R.id.next.
      int id = R.id.back;
      AppCompatImageButton back = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.back);
      if (back != null) {
         id = R.id.layer;
         Layer layer = (Layer) ViewBindings.findChildViewById(view, R.id.layer);
         if (layer != null) {
            id = R.id.next;
            MaterialButton next = (MaterialButton) ViewBindings.findChildViewById(view, R.id.next);
            if (next != null) {
               id = R.id.nextTeam;
               MaterialTextView nextTeam = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.nextTeam);
               if (nextTeam != null) {
                  id = R.id.photo;
                  AppCompatImageView photo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.photo);
                  if (photo != null) {
                     id = R.id.teamList;
                     RecyclerView teamList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.teamList);
                     if (teamList != null) {
                        id = R.id.title;
                        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                           // The root view itself must be a ConstraintLayout, or this cast throws.
                           return new FragmentGamePreparationBinding((ConstraintLayout) view, back, layer, next, nextTeam, photo, teamList, title);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName returns the full resource name, so the error points at the exact layout
      // entry.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public Binder() {
      super(1);
   }
}
}
