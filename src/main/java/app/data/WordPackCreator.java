/*
 * Loads the game's built-in word packs as the body of a Kotlin coroutine and stores them in a
 * WordRepository. invokeSuspend fills a fixed 28-slot array. For each pack it reads a title from
 * Resources, and for most packs a description too, and parses the words from a raw resource
 * through RawResources.parseRawResource. It then drops every pack with an empty word list except
 * the one whose billing id is "all_word_packs". It assigns the survivors to the repository's
 * wordList and calls sortAndPublish on that same repository. create and invoke each run the work
 * on a fresh instance that shares only the repository and resources references.
 */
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
	// The repository gets the finished list through its wordList field and sortAndPublish, and it
	// is also handed to every parseRawResource call, so parsing and storing go through the same
	// object.
	public final WordRepository repository;
	// Supplies every title, description and raw word file. All reads happen inside invokeSuspend,
	// so this Resources object must stay usable until that run ends; getString on a missing id
	// throws Resources.NotFoundException before the repository is touched.
	public final Resources resources;

	// Both fields are copied unchanged into every fresh instance that create and invoke make, so all
	// copies build packs from the same repository and resources objects.
	public WordPackCreator(WordRepository wordRepository, Resources resources, Continuation<? super WordPackCreator> continuation) {
		// Arity 2 tells SuspendLambda that this body takes two arguments, matching Function2. The
		// continuation is the completion that is resumed when the body finishes.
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
		// Passing Unit rather than a failed Result means the throwOnFailure check at the start of
		// invokeSuspend lets the run go on.
		creator.invokeSuspend(unit);
		return unit;
	}

	// invokeSuspend contains no suspending calls, so one call runs straight to the end: it builds
	// every pack, filters them, stores them and publishes them. Any exception from getString,
	// parseRawResource or a null check stops it before wordList is assigned, so the repository
	// keeps whatever list it held before.
	@Override
	public final Object invokeSuspend(Object result) {
		// throwOnFailure rethrows the exception held in a failed Result. With the Unit passed by
		// invoke it does nothing.
		ResultKt.throwOnFailure(result);
		WordRepository wordRepository = this.repository;
		// The size 28 must match the highest index used, packs[27]. A new pack needs a larger
		// array, or its store throws ArrayIndexOutOfBoundsException. A slot left unfilled stays
		// null and fails in the loop below when its billingId is read.
		WordPack[] packs = new WordPack[28];
		// Every pack follows the same steps: read the title, parse the word file, read the
		// description if the pack has one, null-check the strings, then build the WordPack into
		// its slot.
		String additionalTitle = this.resources.getString(R.string.additional_bundle_title);
		// The repository is passed into the parser along with the raw resource id. The returned
		// list becomes the pack's words as it is, and if it is empty the filter after the array is
		// complete removes this pack.
		List additionalWords = RawResources.parseRawResource(this.resources, R.raw.addition, "resources.openRawResource(R.raw.addition)", wordRepository);
		// checkNotNullExpressionValue throws NullPointerException with the given text if getString
		// returned null. The check runs after the words are parsed, so a null title still costs
		// the parse first.
		Intrinsics.checkNotNullExpressionValue(additionalTitle, "getString(R.string.additional_bundle_title)");
		// In the shown calls, packs with no description pass null for both the description and the
		// billing id and true for the first two booleans, while every pack with a billing id
		// passes false there. The trailing int follows the argument pattern: the seven
		// null-description packs with true,true,false,false,false all pass 3696, and Tolkien,
		// whose third boolean is also true, passes 3184. A new pack should copy the whole argument
		// pattern of an existing one rather than mix values.
		packs[0] = new WordPack(additionalTitle, 10, additionalWords, R.drawable.word_bundle_additional, null, null, null, true, true, false, false, false, 3696);
		String animalsTitle = this.resources.getString(R.string.animals_bundle_title);
		List animalsWords = RawResources.parseRawResource(this.resources, R.raw.animals, "resources.openRawResource(R.raw.animals)", wordRepository);
		String animalsDescription = this.resources.getString(R.string.animals_bundle_description);
		Intrinsics.checkNotNullExpressionValue(animalsTitle, "getString(R.string.animals_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(animalsDescription, "getString(R.string.animals_bundle_description)");
		// Animals, DC, Fairy Tales and Marvel share the pattern in which only the third boolean is
		// true, and all four pass 3264 as the trailing int.
		packs[1] = new WordPack(animalsTitle, 85, animalsWords, R.drawable.word_bundle_animals, animalsDescription, "animals_wordpack", null, false, false, true, false, false, 3264);
		String christmasTitle = this.resources.getString(R.string.christmas_bundle_title);
		List christmasWords = RawResources.parseRawResource(this.resources, R.raw.christmas, "resources.openRawResource(R.raw.christmas)", wordRepository);
		Intrinsics.checkNotNullExpressionValue(christmasTitle, "getString(R.string.christmas_bundle_title)");
		packs[2] = new WordPack(christmasTitle, 75, christmasWords, R.drawable.word_bundle_christmas, null, null, null, true, true, false, false, false, 3696);
		String cinemaTitle = this.resources.getString(R.string.cinema_bundle_title);
		List cinemaWords = RawResources.parseRawResource(this.resources, R.raw.cinema, "resources.openRawResource(R.raw.cinema)", wordRepository);
		String cinemaDescription = this.resources.getString(R.string.cinema_bundle_description);
		Intrinsics.checkNotNullExpressionValue(cinemaTitle, "getString(R.string.cinema_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(cinemaDescription, "getString(R.string.cinema_bundle_description)");
		// Cinema is one of eight packs loaded from raw files that have a description and a billing
		// id with all five booleans false, and each of them passes 3776.
		packs[3] = new WordPack(cinemaTitle, 90, cinemaWords, R.drawable.word_bundle_cinema, cinemaDescription, "cinema_wordpack", null, false, false, false, false, false, 3776);
		String citiesTitle = this.resources.getString(R.string.cities_bundle_title);
		List citiesWords = RawResources.parseRawResource(this.resources, R.raw.cities, "resources.openRawResource(R.raw.cities)", wordRepository);
		Intrinsics.checkNotNullExpressionValue(citiesTitle, "getString(R.string.cities_bundle_title)");
		packs[4] = new WordPack(citiesTitle, 150, citiesWords, R.drawable.words_bundle_cities, null, null, null, true, true, false, false, false, 3696);
		String dcTitle = this.resources.getString(R.string.dc_bundle_title);
		List dcWords = RawResources.parseRawResource(this.resources, R.raw.dc, "resources.openRawResource(R.raw.dc)", wordRepository);
		String dcDescription = this.resources.getString(R.string.dc_bundle_description);
		Intrinsics.checkNotNullExpressionValue(dcTitle, "getString(R.string.dc_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(dcDescription, "getString(R.string.dc_bundle_description)");
		packs[5] = new WordPack(dcTitle, 56, dcWords, R.drawable.word_bundle_dc, dcDescription, "dc_wordpack", null, false, false, true, false, false, 3264);
		String difficultTitle = this.resources.getString(R.string.difficult_bundle_title);
		List difficultWords = RawResources.parseRawResource(this.resources, R.raw.difficult, "resources.openRawResource(R.raw.difficult)", wordRepository);
		String difficultDescription = this.resources.getString(R.string.difficult_bundle_description);
		Intrinsics.checkNotNullExpressionValue(difficultTitle, "getString(R.string.difficult_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(difficultDescription, "getString(R.string.difficult_bundle_description)");
		// Difficult, Famous Persons and Hype set only the fourth boolean and share the trailing
		// int 2752. Eat and Harry Potter set only the fifth and share 1728.
		packs[6] = new WordPack(difficultTitle, 40, difficultWords, R.drawable.word_bundle_difficult, difficultDescription, "difficult_wordpack", null, false, false, false, true, false, 2752);
		String dotaTitle = this.resources.getString(R.string.dota_bundle_title);
		List dotaWords = RawResources.parseRawResource(this.resources, R.raw.dota2, "resources.openRawResource(R.raw.dota2)", wordRepository);
		String dotaDescription = this.resources.getString(R.string.dota_bundle_description);
		Intrinsics.checkNotNullExpressionValue(dotaTitle, "getString(R.string.dota_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(dotaDescription, "getString(R.string.dota_bundle_description)");
		packs[7] = new WordPack(dotaTitle, 110, dotaWords, R.drawable.word_bundle_dota2, dotaDescription, "dota2_wordpack", null, false, false, false, false, false, 3776);
		String eatTitle = this.resources.getString(R.string.eat_bundle_title);
		List eatWords = RawResources.parseRawResource(this.resources, R.raw.eat, "resources.openRawResource(R.raw.eat)", wordRepository);
		String eatDescription = this.resources.getString(R.string.eat_bundle_description);
		Intrinsics.checkNotNullExpressionValue(eatTitle, "getString(R.string.eat_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(eatDescription, "getString(R.string.eat_bundle_description)");
		packs[8] = new WordPack(eatTitle, 180, eatWords, R.drawable.word_bundle_eat, eatDescription, "eat_wordpack", null, false, false, false, false, true, 1728);
		String fairyTalesTitle = this.resources.getString(R.string.fairy_tales_bundle_title);
		List fairyTalesWords = RawResources.parseRawResource(this.resources, R.raw.fairy_tales, "resources.openRawResource(R.raw.fairy_tales)", wordRepository);
		String fairyTalesDescription = this.resources.getString(R.string.fairy_tales_bundle_description);
		Intrinsics.checkNotNullExpressionValue(fairyTalesTitle, "getString(R.string.fairy_tales_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(fairyTalesDescription, "getString(R.string.fairy_tales_bundle_description)");
		packs[9] = new WordPack(fairyTalesTitle, 92, fairyTalesWords, R.drawable.word_bundle_fairy_tales, fairyTalesDescription, "fairytales_wordpack", null, false, false, true, false, false, 3264);
		String famousPersonsTitle = this.resources.getString(R.string.famous_persons_bundle_title);
		List famousPersonsWords = RawResources.parseRawResource(this.resources, R.raw.famous_persons, "resources.openRawResource(R.raw.famous_persons)", wordRepository);
		String famousPersonsDescription = this.resources.getString(R.string.famous_persons_bundle_description);
		Intrinsics.checkNotNullExpressionValue(famousPersonsTitle, "getString(R.string.famous_persons_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(famousPersonsDescription, "getString(R.string.famou\u2026rsons_bundle_description)");
		packs[10] = new WordPack(famousPersonsTitle, 50, famousPersonsWords, R.drawable.word_bundle_famous_persons, famousPersonsDescription, "famous_people_wordpack", null, false, false, false, true, false, 2752);
		String fasionTitle = this.resources.getString(R.string.fasion_bundle_title);
		List fasionWords = RawResources.parseRawResource(this.resources, R.raw.fasion, "resources.openRawResource(R.raw.fasion)", wordRepository);
		Intrinsics.checkNotNullExpressionValue(fasionTitle, "getString(R.string.fasion_bundle_title)");
		packs[11] = new WordPack(fasionTitle, 170, fasionWords, R.drawable.word_bundle_fasion, null, null, null, true, true, false, false, false, 3696);
		String gameOfThronesTitle = this.resources.getString(R.string.game_of_thrones_bundle_title);
		List gameOfThronesWords = RawResources.parseRawResource(this.resources, R.raw.game_of_trones, "resources.openRawResource(R.raw.game_of_trones)", wordRepository);
		String gameOfThronesDescription = this.resources.getString(R.string.game_of_thrones_bundle_description);
		Intrinsics.checkNotNullExpressionValue(gameOfThronesTitle, "getString(R.string.game_of_thrones_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(gameOfThronesDescription, "getString(R.string.game_\u2026rones_bundle_description)");
		// Game of Thrones and the pack built from R.raw.sex are the only two with both the fourth
		// and fifth booleans true, and both pass 704.
		packs[12] = new WordPack(gameOfThronesTitle, 70, gameOfThronesWords, R.drawable.word_bundle_game_of_thrones, gameOfThronesDescription, "game_of_thrones_wordpack", null, false, false, false, true, true, 704);
		String harryPotterTitle = this.resources.getString(R.string.harry_potter_bundle_title);
		List harryPotterWords = RawResources.parseRawResource(this.resources, R.raw.harry_potter, "resources.openRawResource(R.raw.harry_potter)", wordRepository);
		String harryPotterDescription = this.resources.getString(R.string.harry_potter_bundle_description);
		Intrinsics.checkNotNullExpressionValue(harryPotterTitle, "getString(R.string.harry_potter_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(harryPotterDescription, "getString(R.string.harry\u2026otter_bundle_description)");
		packs[13] = new WordPack(harryPotterTitle, 80, harryPotterWords, R.drawable.word_bundle_harry_potter, harryPotterDescription, "harry_potter_wordpack", null, false, false, false, false, true, 1728);
		String hypeTitle = this.resources.getString(R.string.hype_bundle_title);
		List hypeWords = RawResources.parseRawResource(this.resources, R.raw.hype, "resources.openRawResource(R.raw.hype)", wordRepository);
		String hypeDescription = this.resources.getString(R.string.hype_bundle_description);
		Intrinsics.checkNotNullExpressionValue(hypeTitle, "getString(R.string.hype_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(hypeDescription, "getString(R.string.hype_bundle_description)");
		packs[14] = new WordPack(hypeTitle, 30, hypeWords, R.drawable.word_bundle_hype, hypeDescription, "hype_wordpack", null, false, false, false, true, false, 2752);
		String itTitle = this.resources.getString(R.string.it_bundle_title);
		List itWords = RawResources.parseRawResource(this.resources, R.raw.it, "resources.openRawResource(R.raw.it)", wordRepository);
		String itDescription = this.resources.getString(R.string.it_bundle_description);
		Intrinsics.checkNotNullExpressionValue(itTitle, "getString(R.string.it_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(itDescription, "getString(R.string.it_bundle_description)");
		packs[15] = new WordPack(itTitle, 120, itWords, R.drawable.word_bundle_it, itDescription, "programming_wordpack", null, false, false, false, false, false, 3776);
		String shortTitle = this.resources.getString(R.string.short_bundle_title);
		// The raw resource name for this pack differs from its string keys and billing id, which
		// use short, so renaming one does not rename the others.
		List shortWords = RawResources.parseRawResource(this.resources, R.raw.koroche_ne_pridumaesh, "resources.openRawResourc\u2026aw.koroche_ne_pridumaesh)", wordRepository);
		String shortDescription = this.resources.getString(R.string.short_bundle_description);
		Intrinsics.checkNotNullExpressionValue(shortTitle, "getString(R.string.short_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(shortDescription, "getString(R.string.short_bundle_description)");
		packs[16] = new WordPack(shortTitle, 190, shortWords, R.drawable.word_bundle_short, shortDescription, "short_wordpack", null, false, false, false, false, false, 3776);
		String literatureHeroesTitle = this.resources.getString(R.string.literature_heroes_bundle_title);
		List literatureHeroesWords = RawResources.parseRawResource(this.resources, R.raw.literature_heroes, "resources.openRawResource(R.raw.literature_heroes)", wordRepository);
		Intrinsics.checkNotNullExpressionValue(literatureHeroesTitle, "getString(R.string.literature_heroes_bundle_title)");
		packs[17] = new WordPack(literatureHeroesTitle, 160, literatureHeroesWords, R.drawable.word_bundle_literature_heroes, null, null, null, true, true, false, false, false, 3696);
		String marvelTitle = this.resources.getString(R.string.marvel_bundle_title);
		List marvelWords = RawResources.parseRawResource(this.resources, R.raw.marvel, "resources.openRawResource(R.raw.marvel)", wordRepository);
		String marvelDescription = this.resources.getString(R.string.marvel_bundle_description);
		Intrinsics.checkNotNullExpressionValue(marvelTitle, "getString(R.string.marvel_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(marvelDescription, "getString(R.string.marvel_bundle_description)");
		packs[18] = new WordPack(marvelTitle, 55, marvelWords, R.drawable.word_bundle_marvel, marvelDescription, "marvel_wordpack", null, false, false, true, false, false, 3264);
		String musicTitle = this.resources.getString(R.string.music_bundle_title);
		List musicWords = RawResources.parseRawResource(this.resources, R.raw.music, "resources.openRawResource(R.raw.music)", wordRepository);
		String musicDescription = this.resources.getString(R.string.music_bundle_description);
		Intrinsics.checkNotNullExpressionValue(musicTitle, "getString(R.string.music_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(musicDescription, "getString(R.string.music_bundle_description)");
		packs[19] = new WordPack(musicTitle, 95, musicWords, R.drawable.word_bundle_music, musicDescription, "music_wordpack", null, false, false, false, false, false, 3776);
		String professionsTitle = this.resources.getString(R.string.professions_bundle_title);
		List professionsWords = RawResources.parseRawResource(this.resources, R.raw.professions, "resources.openRawResource(R.raw.professions)", wordRepository);
		String professionsDescription = this.resources.getString(R.string.professions_bundle_description);
		Intrinsics.checkNotNullExpressionValue(professionsTitle, "getString(R.string.professions_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(professionsDescription, "getString(R.string.professions_bundle_description)");
		packs[20] = new WordPack(professionsTitle, 60, professionsWords, R.drawable.word_bundle_professions, professionsDescription, "professions_wordpack", null, false, false, false, false, false, 3776);
		String scienceTitle = this.resources.getString(R.string.science_bundle_title);
		List scienceWords = RawResources.parseRawResource(this.resources, R.raw.science, "resources.openRawResource(R.raw.science)", wordRepository);
		Intrinsics.checkNotNullExpressionValue(scienceTitle, "getString(R.string.science_bundle_title)");
		packs[21] = new WordPack(scienceTitle, 100, scienceWords, R.drawable.word_bundle_science, null, null, null, true, true, false, false, false, 3696);
		String sexTitle = this.resources.getString(R.string.sex_bundle_title);
		List sexWords = RawResources.parseRawResource(this.resources, R.raw.sex, "resources.openRawResource(R.raw.sex)", wordRepository);
		String sexDescription = this.resources.getString(R.string.sex_bundle_description);
		Intrinsics.checkNotNullExpressionValue(sexTitle, "getString(R.string.sex_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(sexDescription, "getString(R.string.sex_bundle_description)");
		packs[22] = new WordPack(sexTitle, 20, sexWords, R.drawable.word_bundle_18, sexDescription, "sex_wordpack", null, false, false, false, true, true, 704);
		String sportTitle = this.resources.getString(R.string.sport_bundle_title);
		List sportWords = RawResources.parseRawResource(this.resources, R.raw.sport, "resources.openRawResource(R.raw.sport)", wordRepository);
		String sportDescription = this.resources.getString(R.string.sport_bundle_description);
		Intrinsics.checkNotNullExpressionValue(sportTitle, "getString(R.string.sport_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(sportDescription, "getString(R.string.sport_bundle_description)");
		packs[23] = new WordPack(sportTitle, 350, sportWords, R.drawable.word_bundle_sport, sportDescription, "sport_wordpack", null, false, false, false, false, false, 3776);
		String standardTitle = this.resources.getString(R.string.standard_bundle_title);
		List standardWords = RawResources.parseRawResource(this.resources, R.raw.standard, "resources.openRawResource(R.raw.standard)", wordRepository);
		Intrinsics.checkNotNullExpressionValue(standardTitle, "getString(R.string.standard_bundle_title)");
		// Standard is the only pack passing 0 as the second argument. The other packs loaded from
		// raw files pass values from 10 up to 350.
		packs[24] = new WordPack(standardTitle, 0, standardWords, R.drawable.word_bundle_standard, null, null, null, true, true, false, false, false, 3696);
		String tolkienTitle = this.resources.getString(R.string.tolkien_bundle_title);
		List tolkienWords = RawResources.parseRawResource(this.resources, R.raw.tolkien, "resources.openRawResource(R.raw.tolkien)", wordRepository);
		Intrinsics.checkNotNullExpressionValue(tolkienTitle, "getString(R.string.tolkien_bundle_title)");
		packs[25] = new WordPack(tolkienTitle, 105, tolkienWords, R.drawable.word_bundle_tolkien, null, null, null, true, true, true, false, false, 3184);
		String travelTitle = this.resources.getString(R.string.travel_bundle_title);
		List travelWords = RawResources.parseRawResource(this.resources, R.raw.travel, "resources.openRawResource(R.raw.travel)", wordRepository);
		String travelDescription = this.resources.getString(R.string.travel_bundle_description);
		Intrinsics.checkNotNullExpressionValue(travelTitle, "getString(R.string.travel_bundle_title)");
		Intrinsics.checkNotNullExpressionValue(travelDescription, "getString(R.string.travel_bundle_description)");
		packs[26] = new WordPack(travelTitle, 140, travelWords, R.drawable.word_bundle_travel, travelDescription, "travel_wordpack", null, false, false, false, false, false, 3776);
		String allTitle = this.resources.getString(R.string.all_bundle_title);
		// A null all-pack title throws here, before the all pack is built and before the
		// repository changes.
		Intrinsics.checkNotNullExpressionValue(allTitle, "resources.getString(R.string.all_bundle_title)");
		// The all pack is the only one not loaded from a raw resource. It gets EmptyList.INSTANCE instead of
		// a loaded list, which is why the filter below makes an exception for its id.
		EmptyList allWords = EmptyList.INSTANCE;
		String allDescription = this.resources.getString(R.string.all_bundle_description);
		Intrinsics.checkNotNullExpressionValue(allDescription, "resources.getString(R.st\u2026g.all_bundle_description)");
		// The all pack has the same boolean pattern as Cinema but passes 4032 rather than 3776. It
		// also passes 999 as its second argument and carries the billing id that the filter below
		// compares against. Changing that string here without changing the comparison would drop
		// this pack, since its word list is empty.
		packs[27] = new WordPack(allTitle, 999, allWords, R.drawable.word_bundle_all, allDescription, "all_word_packs", null, false, false, false, false, false, 4032);
		// asList wraps the array as a list so it can be iterated. The array order, index 0 to 27,
		// is the order in which packs enter the filtered list.
		Iterable packList = ArraysKt.asList(packs);
		ArrayList keptPacks = new ArrayList<>();
		// Intrinsics.areEqual handles null, so packs whose billing id is null reach the isEmpty
		// test instead of throwing. For example, if the hype file parsed to an empty list, 27
		// packs would be kept, with all_word_packs still last.
		for (Object obj : packList) {
			WordPack wordPack = (WordPack) obj;
			// The "all" pack has no words of its own but is always kept; other packs are dropped when empty
			if (Intrinsics.areEqual(wordPack.billingId, "all_word_packs") || !wordPack.words.isEmpty()) {
				// Packs are appended in array order, so the surviving packs keep their relative
				// positions.
				keptPacks.add(obj);
			}
		}
		// wordRepository is the same object as this.repository, so this assignment must come
		// before sortAndPublish for that call to see the new list. The list given is a new
		// ArrayList built in this run.
		wordRepository.wordList = keptPacks;
		// Whatever order sortAndPublish applies starts from the filtered array order, since
		// nothing in this method sorts.
		this.repository.sortAndPublish();
		return Unit.INSTANCE;
	}
}
