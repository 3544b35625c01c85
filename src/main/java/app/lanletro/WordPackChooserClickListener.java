package app.lanletro;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import checks.Preconditions;

import collections.CollectionUtils;

import java.util.List;

import properties.Property;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.lanletro.WordPackChooserFragment;
import ru.ralbelor.alias.utils.NavAnimations;

import util.AppUtils;

public final class WordPackChooserClickListener implements View.OnClickListener {
    public final int kind;
    public final WordPackChooserFragment chooser;

    public WordPackChooserClickListener(WordPackChooserFragment chooser, int kind) {
        this.kind = kind;
        this.chooser = chooser;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes back. Any other value confirms the current pack selection.
        switch (this.kind) {
            case 0:
                WordPackChooserFragment this$0 = this.chooser;
                Property[] kPropertyArr = WordPackChooserFragment.$$delegatedProperties;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                this$0.onBackClick();
                return;
            default:
                WordPackChooserFragment self = this.chooser;
                Property[] $properties = WordPackChooserFragment.$$delegatedProperties;
                Preconditions.checkNotNullParameter(self, "this$0");
                List list = CollectionUtils.toList(self.getAdapter().selectedPacks);
                // An empty selection never reaches game settings or navigation. The user gets a
                // long toast instead.
                if (!list.isEmpty()) {
                    // The packs are written to game settings before navigating, so they are
                    // already stored when the settings screen opens.
                    AppUtils.getContainer(ru.ralbelor.alias.R()).getGameSettings().setLanleTro(list);
                    NavHostFragment.a0(self).d(R.id.gameSettingsFragment, null, NavAnimations.slideFromRight);
                    return;
                } else {
                    Toast.makeText(self.S(), self.q().getString(R.string.toast_select_pack), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
