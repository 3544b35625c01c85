/*
 * Shows the word packs in a two-column grid and keeps the grid in step with the activity-scoped
 * view model's pack list. Each emitted list is handed to a coroutine on the view's lifecycle
 * scope, and a newer list cancels the older job. The adapter's callback opens a WordPackBuyDialog
 * for the tapped pack. Back and next share one click listener type, told apart by kind. The
 * binding is read through a delegate keyed by the property reference built in the static block, so
 * it is valid only while the view exists.
 */
package ru.ralbelor.alias.ui.lanletro;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.lanletro.ChooserSetDataLambdaKt;
import app.lanletro.WordPackAdapter;
import app.lanletro.WordPackChooserClickListener;
import app.lanletro.WordPackViewModel;

import databinding.FragmentWordPackChooserBinding;

import extensions.AppExtensions;

import game.WordPack;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.utils.NavAnimations;
import ru.ralbelor.alias.utils.SpacingItemDecoration;

/**
 * The word packs in a grid: a tap selects or unselects a pack, the price opens the buy dialog,
 * "next" hands the selected packs to the game and back returns to the teams.
 */
public final class WordPackChooserFragment extends Fragment {
    /**
     * Holds the KProperty passed to the binding delegate's getValue; index 0 is the binding
     * property.
     */
    public static final KProperty[] delegatedProperties;
    public final ReadOnlyProperty bindingDelegate;
    /**
     * Built on first use, which is in onViewCreated; its callback routes a pack to onBuyPack.
     */
    public final Lazy adapterDelegate;
    public final Lazy viewModelDelegate;
    /**
     * The job handling the latest pack list; null until the first list arrives.
     */
    public Job setDataJob;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(WordPackChooserFragment.class, "binding",
                "getBinding()Ldatabinding/FragmentWordPackChooserBinding;", 0);
        delegatedProperties = properties;
    }

    public WordPackChooserFragment() {
        super(R.layout.fragment_word_pack_chooser);
        // The delegate calls Binder with this fragment, which binds the current view through
        // requireView.
        this.bindingDelegate = AppExtensions.viewBinding(this, new Binder());
        this.adapterDelegate = LazyKt.lazy(() -> new WordPackAdapter(pack -> {
            onBuyPack(pack);
            return Unit.INSTANCE;
        }));
        // Scoped to the activity, so the buy dialog shares this view model.
        this.viewModelDelegate = LazyKt.lazy(() -> new ViewModelProvider(requireActivity(),
                new WordPackViewModel.ViewModelFactory(requireActivity().getApplication())).get(WordPackViewModel.class));
    }

    public final FragmentWordPackChooserBinding getBinding() {
        return (FragmentWordPackChooserBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final WordPackAdapter getAdapter() {
        return (WordPackAdapter) this.adapterDelegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentWordPackChooserBinding binding = getBinding();
        // Two columns; the decoration adds a spacing of 6 between cells.
        binding.rv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.rv.addItemDecoration(new SpacingItemDecoration(6));
        binding.rv.setAdapter(getAdapter());
        binding.back.setOnClickListener(new WordPackChooserClickListener(this, 0));
        binding.next.setOnClickListener(new WordPackChooserClickListener(this, 1));
        WordPackViewModel viewModel = (WordPackViewModel) this.viewModelDelegate.getValue();
        // Tied to the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and is added again on the next view.
        viewModel.packs.observe(getViewLifecycleOwner(), packs -> {
            // A newer list replaces one still being compared, so an older list never lands last.
            if (setDataJob != null) {
                setDataJob.cancel(null);
            }
            // Launched on the view lifecycle scope, so the job is also cancelled when the view is
            // destroyed.
            setDataJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> ChooserSetDataLambdaKt.ChooserSetDataLambda(this, (List<WordPack>) packs, continuation));
        });
        // Called after the observer is registered, so a list posted as a result is still delivered
        // to this view.
        viewModel.fetchPrice();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Like the other screens, registers on every start, so a back press here leaves this screen.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, callback -> {
            onBackClick();
            return Unit.INSTANCE;
        });
    }

    public final void onBackClick() {
        NavHostFragment.findNavController(this).navigate(R.id.teamChooserFragment, null, NavAnimations.slideFromLeft);
    }

    public final void onBuyPack(WordPack pack) {
        WordPackBuyDialog dialog = new WordPackBuyDialog();
        dialog.wordPack = pack;
        // Uses the child fragment manager, so the dialog is owned by this fragment; the tag names
        // it for later lookup.
        dialog.show(getChildFragmentManager(), "WordPackBuyDialog");
    }

    /**
     * Maps the fragment to its binding; requireView throws IllegalStateException if no view exists
     * yet.
     */
    public static final class Binder extends Lambda implements Function1 {
        public Binder() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            return FragmentWordPackChooserBinding.bind(((Fragment) o).requireView());
        }
    }
}
