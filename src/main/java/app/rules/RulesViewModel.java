/*
 * Gives the rules screen a view model that holds the app resources and the settings repository.
 * Its Factory builds it from the Application, taking the repository from the app's container.
 */
package app.rules;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.PreferenceRepository;

import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;

public final class RulesViewModel extends ViewModel {
    public final PreferenceRepository preferenceRepository;
    public final Resources resources;

    /**
     * Builds the view model from the Application it stores, so the resources and repository come
     * from that one object when the provider asks for an instance.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final Application application;

        public Factory(Application application) {
            this.application = application;
        }

        @Override // androidx.lifecycle.ViewModelProvider.Factory
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Only RulesViewModel or a supertype of it can be built here; the unchecked cast below
            // holds because of this check.
            if (modelClass.isAssignableFrom(RulesViewModel.class)) {
                Resources resources = this.application.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
                PreferenceRepository preferenceRepository = AppExtensions.getContainer(this.application).getSettings();
                Intrinsics.checkNotNullParameter(preferenceRepository, "preferenceRepository");
                return (T) new RulesViewModel(resources, preferenceRepository);
            }
            // Any other requested class fails here, so this factory must not be handed to a
            // provider asking for a different view model.
            throw new IllegalArgumentException("Unable to construct viewModel");
        }
    }

    /**
     * Only the repository is null-checked; resources is stored as passed.
     */
    public RulesViewModel(Resources resources, PreferenceRepository preferenceRepository) {
        Intrinsics.checkNotNullParameter(preferenceRepository, "preferenceRepository");
        this.resources = resources;
        this.preferenceRepository = preferenceRepository;
    }
}
