package ru.ralbelor.alias.data.database.team;

import android.content.Context;
import android.database.Cursor;

import dao.TeamDao;
import dao.TeamDaoImpl;

import framework.FrameworkSQLiteOpenHelper;

import migration.AutoMigrationSpec;
import migration.Migration;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import schema.TableInfo;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-style database for the Team table at schema version 1. Its open helper checks the table on
 * disk against the expected layout below.
 */
public final class TeamDatabase_Impl extends TeamDatabase {
   /**
    * Volatile so that the unsynchronized read in teamDao() sees a fully constructed instance.
    */
   public volatile TeamDao _teamDao;

   @Override
   public InvalidationTracker c() {
      // No shadow or view tables, so only the Team table is tracked.
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTables, viewTables, "Team");
   }

   @Override
   public SupportSQLiteOpenHelper d(DatabaseConfiguration configuration) {
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public RoomOpenHelper.ValidationResult a(SupportSQLiteDatabase db) {
            // Expected layout: six NOT NULL columns with no defaults, and no foreign keys or
            // indices. The last argument is 1 here and 2 for columns read back from the database.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            columns.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
            columns.put("photoIsWin", new TableInfo.Column("photoIsWin", "TEXT", true, 0, null, 1));
            columns.put("photoIsLose", new TableInfo.Column("photoIsLose", "TEXT", true, 0, null, 1));
            columns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
            // Primary key position 1 makes id the first and only key column.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("Team", columns, foreignKeys, indices);

            // Columns of the table as it exists in the database
            Cursor columnCursor = db.query("PRAGMA table_info(`Team`)");
            HashMap<String, TableInfo.Column> existingColumns = new HashMap<>();
            try {
               // With no result columns the loop is skipped and existingColumns stays empty, so
               // the comparison below fails instead of reading bad indexes.
               if (columnCursor.getColumnCount() > 0) {
                  int nameIndex = columnCursor.getColumnIndex("name");
                  int typeIndex = columnCursor.getColumnIndex("type");
                  int notNullIndex = columnCursor.getColumnIndex("notnull");
                  int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                  int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                  while (columnCursor.moveToNext()) {
                     String name = columnCursor.getString(nameIndex);
                     String type = columnCursor.getString(typeIndex);
                     boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                     // 0 for columns outside the primary key, otherwise the 1-based position
                     // within it.
                     int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
                     String defaultValue = columnCursor.getString(defaultValueIndex);
                     existingColumns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                  }
               }
            } finally {
               columnCursor.close();
            }

            // Foreign keys of the table as it exists in the database
            HashSet<TableInfo.ForeignKey> existingForeignKeys = new HashSet<>();
            Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`Team`)");
            try {
               int idIndex = foreignKeyCursor.getColumnIndex("id");
               int sequenceIndex = foreignKeyCursor.getColumnIndex("seq");
               int tableIndex = foreignKeyCursor.getColumnIndex("table");
               int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
               int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
               // All column mappings are read up front and matched to their key by id below.
               List<TableInfo.ForeignKeyWithSequence> mappings = TableInfo.readForeignKeyFieldMappings(foreignKeyCursor);
               int count = foreignKeyCursor.getCount();
               for (int position = 0; position < count; position++) {
                  foreignKeyCursor.moveToPosition(position);
                  // A key over several columns has one row per column, all sharing one id. Only
                  // the seq 0 row builds the key, so each key is added exactly once.
                  if (foreignKeyCursor.getInt(sequenceIndex) == 0) {
                     int id = foreignKeyCursor.getInt(idIndex);
                     ArrayList<String> columnNames = new ArrayList<>();
                     ArrayList<String> referenceColumnNames = new ArrayList<>();
                     for (TableInfo.ForeignKeyWithSequence mapping : mappings) {
                        if (mapping.e == id) {
                           columnNames.add(mapping.g);
                           referenceColumnNames.add(mapping.h);
                        }
                     }
                     existingForeignKeys.add(new TableInfo.ForeignKey(foreignKeyCursor.getString(tableIndex),
                             foreignKeyCursor.getString(onDeleteIndex), foreignKeyCursor.getString(onUpdateIndex),
                             columnNames, referenceColumnNames));
                  }
               }
            } finally {
               foreignKeyCursor.close();
            }

            // Indices of the table as it exists in the database; null when they cannot be read
            Cursor indexCursor = db.query("PRAGMA index_list(`Team`)");
            // Stays null if a required result column is missing or any index cannot be read. A
            // partial set is never used.
            HashSet<TableInfo.Index> existingIndices = null;
            try {
               int nameIndex = indexCursor.getColumnIndex("name");
               int originIndex = indexCursor.getColumnIndex("origin");
               int uniqueIndex = indexCursor.getColumnIndex("unique");
               if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                  HashSet<TableInfo.Index> readIndices = new HashSet<>();
                  boolean complete = true;
                  while (indexCursor.moveToNext()) {
                     // Only indices created with CREATE INDEX are compared
                     if (!"c".equals(indexCursor.getString(originIndex))) {
                        continue;
                     }
                     TableInfo.Index index = TableInfo.readIndex(db, indexCursor.getString(nameIndex),
                             indexCursor.getInt(uniqueIndex) == 1);
                     if (index == null) {
                        complete = false;
                        break;
                     }
                     readIndices.add(index);
                  }
                  if (complete) {
                     existingIndices = readIndices;
                  }
               }
            } finally {
               indexCursor.close();
            }

            TableInfo existing = new TableInfo("Team", existingColumns, existingForeignKeys, existingIndices);
            // Any difference in columns, foreign keys or indices fails validation, and the message
            // lists both layouts.
            if (!expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(false, "Team(ru.ralbelor.alias.data.models.Team).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "e3ec6b3200d4601b8e523e5d6b2cbb0a", "a698d4668fc2974ddf17ea6aa11f4569");
      Context context = configuration.b;
      String name = configuration.c;
      // A null context stops the helper from being created.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      return new FrameworkSQLiteOpenHelper(context, name, openHelper, false);
   }

   @Override
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No auto-migrations are declared, so the list is empty.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> f() {
      return new HashSet<>();
   }

   @Override
   public Map<Class<?>, List<Class<?>>> g() {
      HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
      // TeamDao is registered with an empty list of type converters.
      typeConverters.put(TeamDao.class, Collections.emptyList());
      return typeConverters;
   }

   @Override
   public TeamDao teamDao() {
      // Double-checked locking. The unlocked read skips synchronization once the DAO exists, and
      // the second check inside the lock stops two threads from each creating one.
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
