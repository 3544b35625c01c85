/*
 * Shows the rules in a vertical list and sets the bottom button to one of two destinations, based
 * on the is_first_launch argument. The button text and the click listener's kind are chosen
 * together: 0 with rules_to_teams when the flag is true, 1 with rules_back otherwise. A back press
 * clicks that same button, so both leave the screen in the same direction. The binding is reached
 * through a delegate keyed by the property reference built in the static block.
 */
package ru.ralbelor.alias.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.rules.RulesAdapter;
import app.rules.RulesClickListener;

import databinding.FragmentRulesBinding;

import extensions.AppExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import ru.ralbelor.alias.R;

/**
 * The rules: a title, five pictures and five texts. Opened with is_first_launch, its button leads
 * on to the teams; otherwise it goes back to the settings.
 */
public final class RulesFragment extends Fragment {
    /**
     * The KProperty passed to the binding delegate's getValue; index 0 is the binding.
     */
    public static final KProperty[] delegatedProperties;
    public final ReadOnlyProperty bindingDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(RulesFragment.class, "binding",
                "getBinding()Ldatabinding/FragmentRulesBinding;", 0);
        delegatedProperties = properties;
    }

    public RulesFragment() {
        super(R.layout.fragment_rules);
        this.bindingDelegate = AppExtensions.viewBinding(this, new Binder());
    }

    public final FragmentRulesBinding getBinding() {
        return (FragmentRulesBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentRulesBinding binding = getBinding();
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rv.setAdapter(new RulesAdapter());
        Bundle arguments = getArguments();
        // False when there are no arguments or the key is missing. For example, a plain open from
        // settings gives false, so the text is rules_back and the kind is 1.
        boolean isFirstLaunch = arguments != null && arguments.getBoolean("is_first_launch", false);
        binding.next.setText(isFirstLaunch ? R.string.rules_to_teams : R.string.rules_back);
        binding.next.setOnClickListener(new RulesClickListener(this, isFirstLaunch ? 0 : 1));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Like the other screens, registers on every start: a back press here leaves as its button does.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, callback -> {
            // The binding is read at press time, and callOnClick runs whatever listener the button
            // has, so button and back press cannot drift apart.
            getBinding().next.callOnClick();
            return Unit.INSTANCE;
        });
    }

    /**
     * Maps the fragment to its binding; requireView throws IllegalStateException before the view
     * exists.
     */
    public static final class Binder extends Lambda implements Function1 {
        public Binder() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            return FragmentRulesBinding.bind(((Fragment) o).requireView());
        }
    }
}
