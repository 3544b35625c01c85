/*
 * Room database base class that exposes the data access object for teams.
 */
package ru.ralbelor.alias.data.database.team;

import dao.TeamDao;

import androidx.room.RoomDatabase;

public abstract class TeamDatabase extends RoomDatabase {
    public abstract TeamDao teamDao();
}
