/*
 * Shows each team's name, score and photo in a RecyclerView, backed by a LinkedHashMap from team
 * to score. updateTeams dispatches a DiffUtil result computed from the old and new team keys, then
 * replaces currentTeam, nextTeam and the map contents. onBindViewHolder finds a row's team by
 * position in the map's insertion order. While nextTeam is set, rows show a win or lose photo;
 * otherwise the current team is drawn opaque and the rest half transparent.
 */
package app.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemTeamBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textview.MaterialTextView;

import diff.TeamDiffCallback;

import game.Team;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import ru.ralbelor.alias.R;

import androidx.viewbinding.ViewBindings;

public final class TeamScoreAdapter extends RecyclerView.Adapter
{

    public Team currentTeam;
    public Team nextTeam;
    /**
     * The insertion order of this LinkedHashMap is the row order, so a position maps to the same
     * team until the next updateTeams.
     */
    public final Map<Team, Integer> teams;

    public TeamScoreAdapter() {
        this.teams = new LinkedHashMap<>();
    }
    
    @Override
    public int getItemCount() {
        return this.teams.size();
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final TeamViewHolder holder = (TeamViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The map is copied to a list of pairs on every bind so it can be indexed by position,
        // which costs time linear in the number of teams.
        final Pair teamWithScore = (Pair)MapsKt.toList(this.teams).get(position);
        final boolean isCurrent = Intrinsics.areEqual(teamWithScore.getFirst(), this.currentTeam);
        final Team nextTeam = this.nextTeam;
        Intrinsics.checkNotNullParameter(teamWithScore, "teamWithScore");
        holder.binding.name.setText(((Team)teamWithScore.getFirst()).name);
        holder.binding.score.setText(String.valueOf(((Number)teamWithScore.getSecond()).intValue()));
        RequestManager requestManager;
        String photo;
        // Alpha is not set in this branch, so a recycled row keeps whatever alpha its last bind
        // gave it.
        if (nextTeam != null) {
            // The match here compares ids, while isCurrent above uses equals on the team objects.
            if (((Team)teamWithScore.getFirst()).id == nextTeam.id) {
                requestManager = Glide.with(holder.binding.getRoot().getContext());
                photo = ((Team)teamWithScore.getFirst()).photoIsWin;
            }
            else {
                requestManager = Glide.with(holder.binding.getRoot().getContext());
                photo = ((Team)teamWithScore.getFirst()).photoIsLose;
            }
        }
        else {
            ViewGroup group;
            float alpha;
            if (isCurrent) {
                group = holder.binding.getRoot();
                alpha = 1.0f;
            }
            else {
                group = holder.binding.getRoot();
                alpha = 0.5f;
            }
            group.setAlpha(alpha);
            requestManager = Glide.with(holder.binding.getRoot().getContext());
            photo = ((Team)teamWithScore.getFirst()).photo;
        }
        // A failed photo load shows bg_team_photo instead.
        requestManager.load(photo).error(R.drawable.bg_team_photo).centerInside().into(holder.binding.photo);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_team_score, parent, false);
        // id tracks the child being looked up, so the exception names the first of name, photo and
        // score that is missing from row_team_score.
        int id = R.id.name;
        final MaterialTextView name = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.name);
        if (name != null) {
            id = R.id.photo;
            final AppCompatImageView photo = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.photo);
            if (photo != null) {
                id = R.id.score;
                final MaterialTextView score = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.score);
                if (score != null) {
                    final ConstraintLayout root = (ConstraintLayout)view;
                    return new TeamViewHolder(new ItemTeamBinding(root, name, photo, score));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * currentTeam must be non-null, while nextTeam may be null. The map is refilled from the
     * argument, so teams absent from it are removed as the diff says.
     */
    public final void updateTeams(final Map<Team, Integer> teams, final Team currentTeam, final Team nextTeam) {
        Intrinsics.checkNotNullParameter(teams, "teams");
        Intrinsics.checkNotNullParameter(currentTeam, "newCurrentTeam");
        // The diff compares only the old and new key lists and is dispatched before the map
        // changes. The rows are rebound in the layout pass these notifications request, which
        // happens after the map below has been refilled.
        DiffUtil.calculateDiff(new TeamDiffCallback(CollectionsKt.toList(this.teams.keySet()), CollectionsKt.toList(teams.keySet()), 0)).dispatchUpdatesTo(this);
        this.currentTeam = currentTeam;
        this.nextTeam = nextTeam;
        // Clearing and re-putting keeps the same map instance, and the argument's iteration order
        // becomes the new row order.
        this.teams.clear();
        for (final Map.Entry<Team, Integer> entry : teams.entrySet()) {
            final Team team = entry.getKey();
            final int score = entry.getValue();
            this.teams.put(team, score);
        }
    }
    
    /**
     * Holds the row binding so that bind writes straight to its name, score and photo views.
     */
    public static final class TeamViewHolder extends RecyclerView.ViewHolder
    {
        public final ItemTeamBinding binding;
        
        public TeamViewHolder(final ItemTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
