/*
 * Scores a finished round for the team whose turn it was and advances the turn. It counts +1 for
 * each word marked true in the fragment's word adapter and, when the awayPoints setting is on, -1
 * for each false one. It adds that count to the team's total with a floor of 0 and moves the
 * game's index on. After the last team in the turn list has played, the list is rebuilt, and a
 * winner is set when only one team is left. invoke runs the body at once and returns Unit.
 */
package app.ui.widgets;

import extensions.AppExtensions;

import app.data.ItemRotator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import game.Team;

import kotlin.ResultKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;

import ru.ralbelor.alias.ui.game.RetroFragment;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ru.ralbelor.alias.ui.game.RetroFragment$setTeamScore$2", f = "RetroFragment.kt", l = {}, m = "invokeSuspend")
public final class TeamScoreUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final RetroFragment fragment;

    public TeamScoreUpdateCoroutine(final RetroFragment fragment, final Continuation<? super TeamScoreUpdateCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
    }
    
    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new TeamScoreUpdateCoroutine(this.fragment, (Continuation)continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // With awayPoints off, false entries count nothing, so the round score never goes below 0.
        final boolean awayPoints = AppExtensions.getContainer(this.fragment.requireActivity()).getGame().settings.awayPoints;
        int score = 0;
        for (final Iterator iterator = MapsKt.toMap(this.fragment.getAdapter().words).entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            if ((Boolean)entry.getValue()) {
                ++score;
                continue;
            }
            if (awayPoints) {
                --score;
            }
        }
        final ItemRotator rotator = AppExtensions.getContainer(this.fragment.requireActivity()).getGame();
        rotator.roundWords.clear();
        final Team currentTeam = rotator.items.get(rotator.index);
        final int total = rotator.scores.getOrDefault(currentTeam, 0);
        // Example: a total of 1 and a round score of -3 gives max(-2, 0) = 0, while a total of 20
        // and a round score of 4 stores 24.
        rotator.scores.put(currentTeam, Math.max(total + score, 0));
        // The list is rebuilt only once every team in it has had a turn.
        if (rotator.index == CollectionsKt.getLastIndex(rotator.items)) {
            rotator.items.clear();
            final Iterator<Integer> scoreIterator = rotator.scores.values().iterator();
            // scores holds at least the entry put just above, so this throw is not reached.
            if (!scoreIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            int maxScore = scoreIterator.next();
            while (scoreIterator.hasNext()) {
                final int next = scoreIterator.next();
                if (maxScore < next) {
                    maxScore = next;
                }
            }
            // Example: with scoreToWin 50 and scores of 52, 52 and 30, only the two teams at 52
            // remain. If the best score is 48, all teams stay.
            if (maxScore >= rotator.settings.scoreToWin) {
                for (final Map.Entry<Team, Integer> entry : rotator.scores.entrySet()) {
                    final Team team = entry.getKey();
                    if (entry.getValue() == maxScore) {
                        rotator.items.add(team);
                    }
                }
            }
            else {
                rotator.items.addAll(rotator.scores.keySet());
            }
            final Collection items = rotator.items;
            // winner is set only when exactly one team remains; otherwise it is null.
            rotator.winner = (Team)(items.size() == 1 ? CollectionsKt.single(items) : null);
            // The rebuilt list starts over from its first team, so in a tie every team still in
            // play gets one turn.
            rotator.index = -1;
        }
        // items cannot be empty here: either the current team was just read from it, or it was
        // rebuilt from a non-empty scores map. So the modulo cannot divide by zero. Index 1 of 4
        // teams becomes 2, and -1 after a rebuild becomes 0.
        rotator.index = (rotator.index + 1) % rotator.items.size();
        return Unit.INSTANCE;
    }
    
    @Override
    public Object invoke(final Object scopeArgument, final Object continuationArgument) {
        final Continuation continuation = (Continuation)continuationArgument;
        final TeamScoreUpdateCoroutine coroutine = new TeamScoreUpdateCoroutine(this.fragment, continuation);
        final Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes inside this call and Unit is returned
        // directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
