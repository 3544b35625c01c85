/*
 * Checks the rules screen under Robolectric. A fresh MainActivity lands on it, and its list holds
 * a title row followed by an image row and a text row for each of the five rule parts. Its bottom
 * button leads on to the teams on a first launch, but back to the settings when the screen was
 * opened from there. row forces the list to bind the requested position before its view holder is
 * read.
 */
package ru.ralbelor.alias.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.MainActivity;

/**
 * The rules screen as a new user meets it on the first launch, and as it opens from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesFragmentTest {
    private MainActivity activity;

    private int destination() {
        // One second of looper time lets navigation finish before the destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getNavController().getCurrentDestination().getId();
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The manual layout at 1080 by 1920 binds the scrolled-to row, so its view holder exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void rulesShowTitlePicturesAndTextsAndLeadOnByLaunch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.rulesFragment, destination());
        // One title row plus five image rows and five text rows makes 11.
        assertEquals(11, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("Rules", ((TextView) row(0).itemView.findViewById(R.id.title)).getText().toString());
        int[] parts = {R.string.alias_game_rules_part_1, R.string.alias_game_rules_part_2,
                R.string.alias_game_rules_part_3, R.string.alias_game_rules_part_4, R.string.alias_game_rules_part_5};
        for (int i = 0; i < 5; i++) {
            // Part i has its image at row 2i+1 and its text at row 2i+2, so part 0 uses rows 1 and
            // 2 and part 4 uses rows 9 and 10.
            assertNotNull(((ImageView) row(2 * i + 1).itemView.findViewById(R.id.image)).getDrawable());
            assertEquals(activity.getString(parts[i]),
                    ((TextView) row(2 * i + 2).itemView.findViewById(R.id.text)).getText().toString());
        }

        // First launch: the button leads on to the teams.
        TextView button = activity.findViewById(R.id.next);
        assertEquals("To the teams", button.getText().toString());
        button.performClick();
        assertEquals(R.id.teamChooserFragment, destination());

        // From the settings: the button leads back to them.
        activity.getNavController().navigate(R.id.settingsFragment);
        // Called only to let the navigation settle; the returned id is not checked.
        destination();
        activity.findViewById(R.id.rules).performClick();
        assertEquals(R.id.rulesFragment, destination());
        // The button is read again from the newly shown rules screen.
        button = activity.findViewById(R.id.next);
        assertEquals("Back", button.getText().toString());
        button.performClick();
        assertEquals(R.id.settingsFragment, destination());
    }
}
