/*
 * Binds the settings screen's inflated view: bind first confirms every required id under the root,
 * then looks each one up again and stores it, with the root cast to LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.ralbelor.alias.R;

/**
 * Binding of fragment_settings: five buttons and the language choice.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton teams;
    public final MaterialButton rules;
    public final MaterialButton rate;
    public final MaterialButton share;
    public final MaterialButton support;
    public final RadioGroup languages;

    public FragmentSettingsBinding(LinearLayout rootView, MaterialButton teams, MaterialButton rules, MaterialButton rate, MaterialButton share, MaterialButton support, RadioGroup languages) {
        this.rootView = rootView;
        this.teams = teams;
        this.rules = rules;
        this.rate = rate;
        this.share = share;
        this.support = support;
        this.languages = languages;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding bind(View view) {
        // en and ru are required too, so bind fails when either is absent even though no field
        // keeps them; the first absent id in this order is the one reported.
        int[] ids = {R.id.teams, R.id.rules, R.id.rate, R.id.share, R.id.support, R.id.languages, R.id.en, R.id.ru};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each view is found again with findViewById; the cast requires the root to be a
        // LinearLayout.
        return new FragmentSettingsBinding((LinearLayout) view, view.findViewById(R.id.teams), view.findViewById(R.id.rules), view.findViewById(R.id.rate), view.findViewById(R.id.share), view.findViewById(R.id.support), view.findViewById(R.id.languages));
    }
}
