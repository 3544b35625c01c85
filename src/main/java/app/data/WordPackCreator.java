package app.data;

import android.content.res.Resources;

import game.WordPack;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ru.ralbelor.alias.R;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the built-in word packs from raw resources and hands them to the repository.
 */
@DebugMetadata(c = "ru.ralbelor.alias.data.repositories.WordPackRepository$create$2", f = "WordPackRepository.kt", l = {}, m = "invokeSuspend")
public final class WordPackCreator extends SuspendLambda implements Function2<Object, Object, Object> {
	public final WordRepository repository;
	public final Resources resources;

	// Both fields are copied unchanged into every fresh instance that create and invoke make, so all
	// copies build packs from the same repository and resources objects.
	public WordPackCreator(WordRepository wordRepository, Resources resources, Continuation<? super WordPackCreator> continuation) {
		super(2, (Continuation) continuation);
		this.repository = wordRepository;
		this.resources = resources;
	}

	// create ignores its value argument and returns a new instance instead of reusing this one; the new
	// instance carries only the repository and the resources.
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new WordPackCreator(this.repository, this.resources, (Continuation) continuation);
	}

	// invoke also works on a new instance, runs invokeSuspend on it with Unit and then returns Unit. The
	// value invokeSuspend returns is dropped, which loses nothing because it only ever returns Unit.
	@Override
	public Object invoke(Object scope, Object continuation) {
		WordPackCreator creator = new WordPackCreator(this.repository, this.resources, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		creator.invokeSuspend(unit);
		return unit;
	}

	// The 28 packs are built strictly one after another. Resources.getString throws
	// Resources.NotFoundException for an id it cannot find, and any throw here ends the method
	// before wordList is assigned, so this method never writes a partly built list into the
	// repository.
	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		WordRepository wordRepository = this.repository;
		// The size must equal the number of slots filled below, 0 through 27. Adding a pack
		// without growing the array throws ArrayIndexOutOfBoundsException, and growing it without
		// filling the new slot leaves a null in the array.
		WordPack[] wordPackArr = new WordPack[28];
		String string = this.resources.getString(R.string.additional_bundle_title);
		List words = RawResources.parseRawResource(this.resources, R.raw.addition, "resources.openRawResource(R.raw.addition)", wordRepository);
		Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.additional_bundle_title)");
		// Packs without a description pass null for both description and id, and true for the
		// first two flags. A null id can never equal "all_word_packs", so these packs survive the
		// filter only when their loaded list has words.
		wordPackArr[0] = new WordPack(string, 10, words, R.drawable.word_bundle_additional, null, null, null, true, true, false, false, false, 3696);
		WordRepository wordRepository2 = this.repository;
		String string2 = this.resources.getString(R.string.animals_bundle_title);
		List words2 = RawResources.parseRawResource(this.resources, R.raw.animals, "resources.openRawResource(R.raw.animals)", wordRepository2);
		String string3 = this.resources.getString(R.string.animals_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.animals_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.animals_bundle_description)");
		// Packs with a description also carry a string id, and all ids below are distinct. Any
		// pack given the id "all_word_packs" would skip the empty-list check, so that id belongs
		// only to the last slot.
		wordPackArr[1] = new WordPack(string2, 85, words2, R.drawable.word_bundle_animals, string3, "animals_wordpack", null, false, false, true, false, false, 3264);
		WordRepository wordRepository3 = this.repository;
		String string4 = this.resources.getString(R.string.christmas_bundle_title);
		List words3 = RawResources.parseRawResource(this.resources, R.raw.christmas, "resources.openRawResource(R.raw.christmas)", wordRepository3);
		Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.christmas_bundle_title)");
		wordPackArr[2] = new WordPack(string4, 75, words3, R.drawable.word_bundle_christmas, null, null, null, true, true, false, false, false, 3696);
		WordRepository wordRepository4 = this.repository;
		String string5 = this.resources.getString(R.string.cinema_bundle_title);
		List words4 = RawResources.parseRawResource(this.resources, R.raw.cinema, "resources.openRawResource(R.raw.cinema)", wordRepository4);
		String string6 = this.resources.getString(R.string.cinema_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.cinema_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.cinema_bundle_description)");
		wordPackArr[3] = new WordPack(string5, 90, words4, R.drawable.word_bundle_cinema, string6, "cinema_wordpack", null, false, false, false, false, false, 3776);
		WordRepository wordRepository5 = this.repository;
		String string7 = this.resources.getString(R.string.cities_bundle_title);
		List words5 = RawResources.parseRawResource(this.resources, R.raw.cities, "resources.openRawResource(R.raw.cities)", wordRepository5);
		Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.cities_bundle_title)");
		wordPackArr[4] = new WordPack(string7, 150, words5, R.drawable.words_bundle_cities, null, null, null, true, true, false, false, false, 3696);
		WordRepository wordRepository6 = this.repository;
		String string8 = this.resources.getString(R.string.dc_bundle_title);
		List words6 = RawResources.parseRawResource(this.resources, R.raw.dc, "resources.openRawResource(R.raw.dc)", wordRepository6);
		String string9 = this.resources.getString(R.string.dc_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.dc_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.dc_bundle_description)");
		wordPackArr[5] = new WordPack(string8, 56, words6, R.drawable.word_bundle_dc, string9, "dc_wordpack", null, false, false, true, false, false, 3264);
		WordRepository wordRepository7 = this.repository;
		String string10 = this.resources.getString(R.string.difficult_bundle_title);
		List words7 = RawResources.parseRawResource(this.resources, R.raw.difficult, "resources.openRawResource(R.raw.difficult)", wordRepository7);
		String string11 = this.resources.getString(R.string.difficult_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.difficult_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.difficult_bundle_description)");
		wordPackArr[6] = new WordPack(string10, 40, words7, R.drawable.word_bundle_difficult, string11, "difficult_wordpack", null, false, false, false, true, false, 2752);
		WordRepository wordRepository8 = this.repository;
		String string12 = this.resources.getString(R.string.dota_bundle_title);
		// Raw resource names, string resource names and ids are not derived from one another. For
		// example, R.raw.dota2 goes with dota_bundle_title, R.raw.game_of_trones with
		// game_of_thrones_bundle_title, and R.raw.it with "programming_wordpack". Each of the
		// three has to be checked on its own when a pack is renamed.
		List words8 = RawResources.parseRawResource(this.resources, R.raw.dota2, "resources.openRawResource(R.raw.dota2)", wordRepository8);
		String string13 = this.resources.getString(R.string.dota_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.dota_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.dota_bundle_description)");
		wordPackArr[7] = new WordPack(string12, 110, words8, R.drawable.word_bundle_dota2, string13, "dota2_wordpack", null, false, false, false, false, false, 3776);
		WordRepository wordRepository9 = this.repository;
		String string14 = this.resources.getString(R.string.eat_bundle_title);
		List words9 = RawResources.parseRawResource(this.resources, R.raw.eat, "resources.openRawResource(R.raw.eat)", wordRepository9);
		String string15 = this.resources.getString(R.string.eat_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string14, "getString(R.string.eat_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string15, "getString(R.string.eat_bundle_description)");
		wordPackArr[8] = new WordPack(string14, 180, words9, R.drawable.word_bundle_eat, string15, "eat_wordpack", null, false, false, false, false, true, 1728);
		WordRepository wordRepository10 = this.repository;
		String string16 = this.resources.getString(R.string.fairy_tales_bundle_title);
		List words10 = RawResources.parseRawResource(this.resources, R.raw.fairy_tales, "resources.openRawResource(R.raw.fairy_tales)", wordRepository10);
		String string17 = this.resources.getString(R.string.fairy_tales_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string16, "getString(R.string.fairy_tales_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string17, "getString(R.string.fairy_tales_bundle_description)");
		wordPackArr[9] = new WordPack(string16, 92, words10, R.drawable.word_bundle_fairy_tales, string17, "fairytales_wordpack", null, false, false, true, false, false, 3264);
		WordRepository wordRepository11 = this.repository;
		String string18 = this.resources.getString(R.string.famous_persons_bundle_title);
		List words11 = RawResources.parseRawResource(this.resources, R.raw.famous_persons, "resources.openRawResource(R.raw.famous_persons)", wordRepository11);
		String string19 = this.resources.getString(R.string.famous_persons_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string18, "getString(R.string.famous_persons_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string19, "getString(R.string.famou\u2026rsons_bundle_description)");
		wordPackArr[10] = new WordPack(string18, 50, words11, R.drawable.word_bundle_famous_persons, string19, "famous_people_wordpack", null, false, false, false, true, false, 2752);
		WordRepository wordRepository12 = this.repository;
		String string20 = this.resources.getString(R.string.fasion_bundle_title);
		List words12 = RawResources.parseRawResource(this.resources, R.raw.fasion, "resources.openRawResource(R.raw.fasion)", wordRepository12);
		Intrinsics.checkNotNullExpressionValue(string20, "getString(R.string.fasion_bundle_title)");
		wordPackArr[11] = new WordPack(string20, 170, words12, R.drawable.word_bundle_fasion, null, null, null, true, true, false, false, false, 3696);
		WordRepository wordRepository13 = this.repository;
		String string21 = this.resources.getString(R.string.game_of_thrones_bundle_title);
		List words13 = RawResources.parseRawResource(this.resources, R.raw.game_of_trones, "resources.openRawResource(R.raw.game_of_trones)", wordRepository13);
		String string22 = this.resources.getString(R.string.game_of_thrones_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string21, "getString(R.string.game_of_thrones_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string22, "getString(R.string.game_\u2026rones_bundle_description)");
		wordPackArr[12] = new WordPack(string21, 70, words13, R.drawable.word_bundle_game_of_thrones, string22, "game_of_thrones_wordpack", null, false, false, false, true, true, 704);
		WordRepository wordRepository14 = this.repository;
		String string23 = this.resources.getString(R.string.harry_potter_bundle_title);
		List words14 = RawResources.parseRawResource(this.resources, R.raw.harry_potter, "resources.openRawResource(R.raw.harry_potter)", wordRepository14);
		String string24 = this.resources.getString(R.string.harry_potter_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string23, "getString(R.string.harry_potter_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string24, "getString(R.string.harry\u2026otter_bundle_description)");
		wordPackArr[13] = new WordPack(string23, 80, words14, R.drawable.word_bundle_harry_potter, string24, "harry_potter_wordpack", null, false, false, false, false, true, 1728);
		WordRepository wordRepository15 = this.repository;
		String string25 = this.resources.getString(R.string.hype_bundle_title);
		List words15 = RawResources.parseRawResource(this.resources, R.raw.hype, "resources.openRawResource(R.raw.hype)", wordRepository15);
		String string26 = this.resources.getString(R.string.hype_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string25, "getString(R.string.hype_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string26, "getString(R.string.hype_bundle_description)");
		wordPackArr[14] = new WordPack(string25, 30, words15, R.drawable.word_bundle_hype, string26, "hype_wordpack", null, false, false, false, true, false, 2752);
		WordRepository wordRepository16 = this.repository;
		String string27 = this.resources.getString(R.string.it_bundle_title);
		List words16 = RawResources.parseRawResource(this.resources, R.raw.it, "resources.openRawResource(R.raw.it)", wordRepository16);
		String string28 = this.resources.getString(R.string.it_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string27, "getString(R.string.it_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string28, "getString(R.string.it_bundle_description)");
		wordPackArr[15] = new WordPack(string27, 120, words16, R.drawable.word_bundle_it, string28, "programming_wordpack", null, false, false, false, false, false, 3776);
		WordRepository wordRepository17 = this.repository;
		String string29 = this.resources.getString(R.string.short_bundle_title);
		// The raw resource name and the string names here do not match either, so a search by
		// either name alone misses the other.
		List words17 = RawResources.parseRawResource(this.resources, R.raw.koroche_ne_pridumaesh, "resources.openRawResourc\u2026aw.koroche_ne_pridumaesh)", wordRepository17);
		String string30 = this.resources.getString(R.string.short_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string29, "getString(R.string.short_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string30, "getString(R.string.short_bundle_description)");
		wordPackArr[16] = new WordPack(string29, 190, words17, R.drawable.word_bundle_short, string30, "short_wordpack", null, false, false, false, false, false, 3776);
		WordRepository wordRepository18 = this.repository;
		String string31 = this.resources.getString(R.string.literature_heroes_bundle_title);
		List words18 = RawResources.parseRawResource(this.resources, R.raw.literature_heroes, "resources.openRawResource(R.raw.literature_heroes)", wordRepository18);
		Intrinsics.checkNotNullExpressionValue(string31, "getString(R.string.literature_heroes_bundle_title)");
		wordPackArr[17] = new WordPack(string31, 160, words18, R.drawable.word_bundle_literature_heroes, null, null, null, true, true, false, false, false, 3696);
		WordRepository wordRepository19 = this.repository;
		String string32 = this.resources.getString(R.string.marvel_bundle_title);
		List words19 = RawResources.parseRawResource(this.resources, R.raw.marvel, "resources.openRawResource(R.raw.marvel)", wordRepository19);
		String string33 = this.resources.getString(R.string.marvel_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string32, "getString(R.string.marvel_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string33, "getString(R.string.marvel_bundle_description)");
		wordPackArr[18] = new WordPack(string32, 55, words19, R.drawable.word_bundle_marvel, string33, "marvel_wordpack", null, false, false, true, false, false, 3264);
		WordRepository wordRepository20 = this.repository;
		String string34 = this.resources.getString(R.string.music_bundle_title);
		List words20 = RawResources.parseRawResource(this.resources, R.raw.music, "resources.openRawResource(R.raw.music)", wordRepository20);
		String string35 = this.resources.getString(R.string.music_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string34, "getString(R.string.music_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string35, "getString(R.string.music_bundle_description)");
		wordPackArr[19] = new WordPack(string34, 95, words20, R.drawable.word_bundle_music, string35, "music_wordpack", null, false, false, false, false, false, 3776);
		WordRepository wordRepository21 = this.repository;
		String string36 = this.resources.getString(R.string.professions_bundle_title);
		List words21 = RawResources.parseRawResource(this.resources, R.raw.professions, "resources.openRawResource(R.raw.professions)", wordRepository21);
		String string37 = this.resources.getString(R.string.professions_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string36, "getString(R.string.professions_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string37, "getString(R.string.professions_bundle_description)");
		wordPackArr[20] = new WordPack(string36, 60, words21, R.drawable.word_bundle_professions, string37, "professions_wordpack", null, false, false, false, false, false, 3776);
		WordRepository wordRepository22 = this.repository;
		String string38 = this.resources.getString(R.string.science_bundle_title);
		List words22 = RawResources.parseRawResource(this.resources, R.raw.science, "resources.openRawResource(R.raw.science)", wordRepository22);
		Intrinsics.checkNotNullExpressionValue(string38, "getString(R.string.science_bundle_title)");
		wordPackArr[21] = new WordPack(string38, 100, words22, R.drawable.word_bundle_science, null, null, null, true, true, false, false, false, 3696);
		WordRepository wordRepository23 = this.repository;
		String string39 = this.resources.getString(R.string.sex_bundle_title);
		List words23 = RawResources.parseRawResource(this.resources, R.raw.sex, "resources.openRawResource(R.raw.sex)", wordRepository23);
		String string40 = this.resources.getString(R.string.sex_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string39, "getString(R.string.sex_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string40, "getString(R.string.sex_bundle_description)");
		wordPackArr[22] = new WordPack(string39, 20, words23, R.drawable.word_bundle_18, string40, "sex_wordpack", null, false, false, false, true, true, 704);
		WordRepository wordRepository24 = this.repository;
		String string41 = this.resources.getString(R.string.sport_bundle_title);
		List words24 = RawResources.parseRawResource(this.resources, R.raw.sport, "resources.openRawResource(R.raw.sport)", wordRepository24);
		String string42 = this.resources.getString(R.string.sport_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string41, "getString(R.string.sport_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string42, "getString(R.string.sport_bundle_description)");
		wordPackArr[23] = new WordPack(string41, 350, words24, R.drawable.word_bundle_sport, string42, "sport_wordpack", null, false, false, false, false, false, 3776);
		WordRepository wordRepository25 = this.repository;
		String string43 = this.resources.getString(R.string.standard_bundle_title);
		List words25 = RawResources.parseRawResource(this.resources, R.raw.standard, "resources.openRawResource(R.raw.standard)", wordRepository25);
		Intrinsics.checkNotNullExpressionValue(string43, "getString(R.string.standard_bundle_title)");
		wordPackArr[24] = new WordPack(string43, 0, words25, R.drawable.word_bundle_standard, null, null, null, true, true, false, false, false, 3696);
		WordRepository wordRepository26 = this.repository;
		String string44 = this.resources.getString(R.string.tolkien_bundle_title);
		List words26 = RawResources.parseRawResource(this.resources, R.raw.tolkien, "resources.openRawResource(R.raw.tolkien)", wordRepository26);
		Intrinsics.checkNotNullExpressionValue(string44, "getString(R.string.tolkien_bundle_title)");
		wordPackArr[25] = new WordPack(string44, 105, words26, R.drawable.word_bundle_tolkien, null, null, null, true, true, true, false, false, 3184);
		WordRepository wordRepository27 = this.repository;
		String string45 = this.resources.getString(R.string.travel_bundle_title);
		List words27 = RawResources.parseRawResource(this.resources, R.raw.travel, "resources.openRawResource(R.raw.travel)", wordRepository27);
		String string46 = this.resources.getString(R.string.travel_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string45, "getString(R.string.travel_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(string46, "getString(R.string.travel_bundle_description)");
		wordPackArr[26] = new WordPack(string45, 140, words27, R.drawable.word_bundle_travel, string46, "travel_wordpack", null, false, false, false, false, false, 3776);
		String string47 = this.resources.getString(R.string.all_bundle_title);
		Intrinsics.checkNotNullExpressionValue(string47, "resources.getString(R.string.all_bundle_title)");
		// The all pack is the only one not loaded from a raw resource. It gets EmptyList.INSTANCE instead of
		// a loaded list, which is why the filter below makes an exception for its id.
		EmptyList emptyWords = EmptyList.INSTANCE;
		String string48 = this.resources.getString(R.string.all_bundle_description);
		Intrinsics.checkNotNullExpressionValue(string48, "resources.getString(R.st\u2026g.all_bundle_description)");
		// This id must stay spelled exactly as in the filter check below. If the two drift apart,
		// this pack falls under the empty-list rule like every other pack.
		wordPackArr[27] = new WordPack(string47, 999, emptyWords, R.drawable.word_bundle_all, string48, "all_word_packs", null, false, false, false, false, false, 4032);
		Iterable allPacks = ArraysKt.asList(wordPackArr);
		ArrayList arrayList = new ArrayList<>();
		// The cast assumes every element is a WordPack, which holds as long as every slot of the
		// array is filled.
		for (Object obj : allPacks) {
			WordPack wordPack = (WordPack) obj;
			// The "all" pack has no words of its own but is always kept; other packs are dropped when empty
			if (Intrinsics.areEqual(wordPack.billingId, "all_word_packs") || !wordPack.words.isEmpty()) {
				arrayList.add(obj);
			}
		}
		// wordList is replaced as a whole rather than merged, so packs it held before this run are
		// no longer reachable through it. The assignment comes before sortAndPublish so that the
		// call runs with the filtered list already in place.
		wordRepository.wordList = arrayList;
		this.repository.sortAndPublish();
		return Unit.INSTANCE;
	}
}
