/*
 * Room implementation of the team database: it creates, validates and clears a single Team table
 * and hands out one shared TeamDao. Room calls createOpenHelper, whose delegate builds the tables
 * on first creation and checks the on-disk schema against the expected columns. On open, the
 * delegate records the database and starts the invalidation tracker before any user callback runs.
 * The tracker watches only Team, so observers learn of changes made through TeamDao.
 * clearAllTables and teamDao both work through this database instance and its open helper.
 */
package ru.ralbelor.alias.data.database.team;

import android.content.Context;

import dao.TeamDao;
import dao.TeamDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TeamDatabase_Impl extends TeamDatabase {
   /**
    * Cached DAO, volatile so that the unlocked null check in teamDao sees a fully built instance
    * published by another thread.
    */
   public volatile TeamDao _teamDao;

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // Only Team is tracked, and there are no shadow or view tables to map.
      return new InvalidationTracker(this, shadowTables, viewTables, "Team");
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Schema version 1 for this delegate; the identity hash passed after the delegate must match
      // the value that createAllTables stores in room_master_table.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Team` (`name` TEXT NOT NULL, `photo` TEXT NOT NULL, `photoIsWin` TEXT NOT NULL, `photoIsLose` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the schema identity hash that later opens compare against; it must equal the
            // first hash passed to RoomOpenHelper at the end of this call.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3ec6b3200d4601b8e523e5d6b2cbb0a')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            // Drops only Team, then tells each registered callback about the destructive
            // migration, by which time the data is already gone.
            db.execSQL("DROP TABLE IF EXISTS `Team`");
            if (mCallbacks != null) {
               for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                  mCallbacks.get(i).onDestructiveMigration(db);
               }
            }
         }

         @Override
         protected void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
               for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                  mCallbacks.get(i).onCreate(db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and the tracker initialised before callbacks run, so a
            // callback that queries or observes finds a working database.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
               for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                  mCallbacks.get(i).onOpen(db);
               }
            }
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            columns.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
            columns.put("photoIsWin", new TableInfo.Column("photoIsWin", "TEXT", true, 0, null, 1));
            columns.put("photoIsLose", new TableInfo.Column("photoIsLose", "TEXT", true, 0, null, 1));
            columns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
            // id is the only primary-key column (position 1); every other column has position 0,
            // and all six are NOT NULL.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("Team", columns, foreignKeys, indices);

            TableInfo existing = TableInfo.read(db, "Team");
            // Any difference in column name, type, nullability or key position fails validation.
            // The message lists both layouts; for example, a Team table without photoIsLose would
            // show five columns under Found.
            if (!expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(false, "Team(ru.ralbelor.alias.data.models.Team).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "e3ec6b3200d4601b8e523e5d6b2cbb0a", "a698d4668fc2974ddf17ea6aa11f4569");
      Context context = configuration.context;
      String name = configuration.name;
      // This check runs after the delegate is built, so a missing context fails here before the
      // factory opens any file.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      // The helper factory from the configuration does the actual opening, with openHelper as its
      // callback so that the delegate above runs.
      return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
   }

   @Override
   public void clearAllTables() {
      // Throws if called on the main thread, because the delete, checkpoint and vacuum below block
      // on disk.
      super.assertNotMainThread();
      final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         db.execSQL("DELETE FROM `Team`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs even when the delete fails; a full WAL checkpoint first moves pending pages into
         // the main database file.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite cannot run VACUUM inside a transaction, so it is skipped while the caller still
         // holds an outer one.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
      // TeamDao needs no type converters, hence the empty list.
      typeConverters.put(TeamDao.class, Collections.emptyList());
      return typeConverters;
   }

   @Override
   public TeamDao teamDao() {
      // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
      // check inside the lock keeps two threads from each creating one.
      if (_teamDao != null) {
         return _teamDao;
      }
      synchronized (this) {
         if (_teamDao == null) {
            _teamDao = new TeamDaoImpl(this);
         }
         return _teamDao;
      }
   }
}
