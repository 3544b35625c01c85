/*
 * Tells DiffUtil how two lists differ: sizes come from the lists, identity depends on kind, and
 * contents are compared with each item's own equals.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import game.Team;
import game.WordPack;

/**
 * Compares two lists of teams (kind 0) or of word packs (kind 1) for DiffUtil.
 */
public final class TeamDiffCallback extends DiffUtil.Callback {
    public final List<?> oldList;
    public final List<?> newList;
    public final int kind;

    public TeamDiffCallback(List<?> oldList, List<?> newList, int kind) {
        this.oldList = oldList;
        this.newList = newList;
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        // Kind 0 matches teams by id and name, so a renamed team counts as a new item and is
        // removed and inserted rather than updated; any other kind matches packs by name.
        if (kind == 0) {
            Team oldTeam = (Team) oldItem;
            Team newTeam = (Team) newItem;
            return oldTeam.id == newTeam.id && oldTeam.name.equals(newTeam.name);
        }
        return ((WordPack) oldItem).name.equals(((WordPack) newItem).name);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Runs only for pairs already judged the same item; false makes DiffUtil report a change
        // for that row.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
