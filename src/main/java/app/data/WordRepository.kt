package app.data

import androidx.lifecycle.MutableLiveData
import game.WordPack
import java.io.InputStream
import org.json.JSONObject

class WordRepository {
    /**
     * Sorted word packs published for the UI
     */
    var words = MutableLiveData<List<WordPack>>()

    /**
     * Word packs to be sorted and published
     */
    var wordList = mutableListOf<WordPack>()

    /**
     * Parse the list of words from the JSON data of the I-O stream
     */
    private fun parseWords(stream: InputStream): List<String> {
        val jsonString = stream.reader().readText()
        val json = JSONObject(jsonString)
        // Throws JSONException if the "words" key is missing or not an array.
        val array = json.getJSONArray("words")
        return (0 until array.length()).map(array::getString)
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
