/*
 * Tracks one game's state: the teams in turn order with a score per team, a shuffled word pool
 * drawn from the chosen packs, per-word round results and a round countdown. setItems and
 * setSections replace the teams and packs. reset rebuilds both from their own current contents,
 * which zeroes every score and reshuffles the pool, and then clears the round state.
 */
package app.data;

import game.Settings;
import game.Team;
import game.WordPack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ru.ralbelor.alias.utils.CountdownController;

public final class ItemRotator {
    public Team winner;
    public int index;
    public int wordIndex;
    /**
     * LinkedHashMap keeps teams in the order setItems received them, so iterating scores follows
     * turn order.
     */
    public Map<Team, Integer> scores = new LinkedHashMap<>();
    public List<Team> items = new ArrayList<>();
    public Settings settings = new Settings(0, 0L, false, 7);
    public List<WordPack> sections = new ArrayList<>();
    public Map<String, Boolean> roundWords = new LinkedHashMap<>();
    /**
     * Built once from the initial settings' duration. Both handlers are shared singletons that do
     * nothing beyond returning Unit.
     */
    public CountdownController countdown = new CountdownController(settings.roundDuration, TickHandler.INSTANCE, FinishHandler.INSTANCE);
    /**
     * reset reloads this from whatever settings holds at that time, so replacing settings only
     * affects remainingTime after the next reset.
     */
    public long remainingTime = settings.roundDuration;
    public List<String> shuffledWords = new ArrayList<>();

    public final void setItems(List<Team> newItems){
        this.scores.clear();
        // The list is sized to the number of incoming teams, since exactly one pair is added per
        // team.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newItems, 10));
        for(Team item : newItems){
            pairs.add(new Pair(item, 0));
        }
        // A team that appears twice in newItems becomes one score key, while items below still
        // lists it twice.
        MapsKt.putAll(this.scores, pairs);
        index = 0;
        this.items.clear();
        this.items.addAll(newItems);
    }

    public final void setSections(List<WordPack> newSections){
        this.sections.clear();
        this.sections.addAll(newSections);

        shuffledWords.clear();
        for(WordPack section : newSections){
            shuffledWords.addAll(section.words);
        }
        // Every call reshuffles the whole pool, so a reset gives a new word order.
        Collections.shuffle(shuffledWords);
    }

    public final void reset(){
        // setItems clears scores before reading its argument, so the key list must not be a
        // live view of that map. Duplicates are dropped here.
        setItems(CollectionsKt.toList(this.scores.keySet()));
        winner = null;
        index = 0;
        wordIndex = 0;
        this.roundWords.clear();
        countdown.reset();
        // setSections clears sections before it reads its argument, so a copy is passed here as
        // well.
        setSections(CollectionsKt.toList(this.sections));
        remainingTime = settings.roundDuration;
    }

    public final Team getCurrentItem(){
        // Throws IndexOutOfBoundsException when items is empty or index has run past the last
        // team.
        return items.get(index);
    }

    public static final class TickHandler extends Lambda implements Function1 {
        public static final TickHandler INSTANCE = new TickHandler();

        public TickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            ((Number) value).longValue();
            return Unit.INSTANCE;
        }
    }

    public static final class FinishHandler extends Lambda implements Function0 {
        public static final FinishHandler INSTANCE = new FinishHandler();

        public FinishHandler() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
