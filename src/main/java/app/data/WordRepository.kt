package app.data

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import game.WordPack
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WordRepository {
    /**
     * Sorted word packs published for the UI
     */
    @JvmField
    var words = MutableLiveData<List<WordPack>>()

    /**
     * Word packs to be sorted and published
     */
    @JvmField
    var wordList: List<WordPack> = mutableListOf()

    /**
     * Parse the list of words from the JSON data of the I-O stream
     */
    fun parseWords(stream: InputStream): List<String> {
        val jsonString = stream.reader().readText()
        val json = JSONObject(jsonString)
        // Throws JSONException if the "words" key is missing or not an array.
        val array = json.getJSONArray("words")
        return (0 until array.length()).map(array::getString)
    }

    /**
     * Build the word packs from the raw resources off the main thread, then sort and publish them
     */
    suspend fun createPacks(resources: Resources) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, WordPackCreator(this, resources, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Sort the list of the word packs and put the sorted list
     * to LiveData for the UI
     */
    fun sortAndPublish() {
        // false sorts before true, so packs that are free or bought come first, then new, hit and
        // updated ones, and position breaks ties.
        words.postValue(
            wordList.sortedWith(
                compareBy(
                    { !it.isFree && !it.isBought },
                    { !it.isNew },
                    { !it.isHit },
                    { !it.isUpdated },
                    { it.position })))
    }
}
