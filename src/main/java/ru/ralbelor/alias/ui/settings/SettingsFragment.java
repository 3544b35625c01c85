/*
 * Wires the settings buttons to one SettingsClickListener type told apart by kind, and sets up the
 * language radio group. Kinds 0 to 4 belong to teams, rules, rate, share and support, in that
 * order. The language group starts on the locale the screen is shown in and only then gets its
 * change listener. A back press clicks the teams button, so it goes where that button goes.
 */
package ru.ralbelor.alias.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.rules.RulesViewModel;
import app.rules.SettingsClickListener;
import app.ui.widgets.SettingsRadioListener;

import databinding.FragmentSettingsBinding;

import extensions.AppExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import ru.ralbelor.alias.R;

/**
 * Settings: buttons to the teams, the rules, the store page, sharing the app link and a support
 * mail, and the en/ru language choice.
 */
public final class SettingsFragment extends Fragment {
    /**
     * The KProperty passed to the binding delegate's getValue; index 0 is the binding.
     */
    public static final KProperty[] delegatedProperties;
    public final ReadOnlyProperty bindingDelegate;
    /**
     * Scoped to this fragment, not the activity, so it lasts as long as the fragment does.
     */
    public final Lazy viewModelDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(SettingsFragment.class, "binding",
                "getBinding()Ldatabinding/FragmentSettingsBinding;", 0);
        delegatedProperties = properties;
    }

    public SettingsFragment() {
        super(R.layout.fragment_settings);
        this.bindingDelegate = AppExtensions.viewBinding(this, new Binder());
        this.viewModelDelegate = LazyKt.lazy(() -> new ViewModelProvider(this,
                new RulesViewModel.Factory(requireActivity().getApplication())).get(RulesViewModel.class));
    }

    public final FragmentSettingsBinding getBinding() {
        return (FragmentSettingsBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentSettingsBinding binding = getBinding();
        binding.teams.setOnClickListener(new SettingsClickListener(this, 0));
        binding.rules.setOnClickListener(new SettingsClickListener(this, 1));
        binding.rate.setOnClickListener(new SettingsClickListener(this, 2));
        binding.share.setOnClickListener(new SettingsClickListener(this, 3));
        binding.support.setOnClickListener(new SettingsClickListener(this, 4));
        // The language the screen is shown in is checked before the listener is set, so only the
        // user's choice saves a language and recreates the activity.
        binding.languages.check("ru".equals(getString(R.string.language)) ? R.id.ru : R.id.en);
        binding.languages.setOnCheckedChangeListener(new SettingsRadioListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Like the other screens, registers on every start: a back press here returns to the teams.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, callback -> {
            // Read at press time, so a back press always runs the teams button's current listener.
            getBinding().teams.callOnClick();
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
            return FragmentSettingsBinding.bind(((Fragment) o).requireView());
        }
    }
}
