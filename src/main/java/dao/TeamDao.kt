/*
 * Room data-access interface for the Team table: an observing query, a blocking upsert and a
 * suspending delete.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import game.Team
import kotlinx.coroutines.flow.Flow

@Dao
interface TeamDao {
    /**
     * Emits the saved teams again after every change of the Team table
     */
    @Query("SELECT * FROM Team")
    fun getTeams(): Flow<List<Team>>

    /**
     * A team with id 0 gets a new id; a team with a known id replaces the saved one
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(team: Team)

    /**
     * Matches by id only; an id not in the table deletes nothing.
     */
    @Delete
    suspend fun delete(team: Team)
}
