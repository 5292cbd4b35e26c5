/*
 * Supplies the concrete open logic for the ringtones database. On creation it builds six entity
 * tables plus room_master_table. Its validator compares each table on disk with the entity
 * definitions. On each open it attaches the invalidation tracker to the connection, so queries
 * over those six tables learn about writes. Clearing, type-converter lookup and the empty
 * auto-migration hooks all refer to the same six tables or the one DAO, and getCategoryDao creates
 * that DAO lazily and shares one instance per database object.
 */
package com.landetor.core.database.ringtones;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RingtonesDatabase_Impl extends RingtonesDatabase {
  // Volatile so the double-checked lazy init in getCategoryDao() publishes a fully built DAO.
  private volatile CategoryDAO _categoryDAO;

  // Room uses this delegate when it opens the file: the methods below create, drop, attach and
  // validate the schema. A change to any entity must therefore be matched in the CREATE
  // statements, in the validator and in the version number.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash is the identity_hash written into room_master_table below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "c429ec449be4304a4f4cc096406b4882", "5291d244ef0f1afd432c978b962c883c") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is NOT NULL because each Category property is a non-null Kotlin type. id is
        // the only key, so a second insert with the same id conflicts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_ringtones` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite never reuses an id even after deletes, so later rows get
        // larger ids. catId and catName lack NOT NULL because their Kotlin types are nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ringtone_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `ringtone_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `duration` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ringtoneId is the only column and the key, so a ringtone can be recorded here at most
        // once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `played_ringtones_table` (`ringtoneId` TEXT NOT NULL, PRIMARY KEY(`ringtoneId`))");
        // favorite has no NOT NULL, matching Boolean?, and Room stores true and false in it as 1
        // and 0.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ringtone_favorite_table` (`ringtoneId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`ringtoneId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_lock_state` (`catId` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`catId`))");
        // INSERT OR REPLACE on the fixed id keeps this table at a single row even if creation runs
        // again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c429ec449be4304a4f4cc096406b4882')");
      }

      // Drops only the six entity tables and leaves room_master_table. When Room rebuilds the
      // database destructively, createAllTables runs afterwards and rewrites the hash row.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_names`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ringtone_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `played_ringtones_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ringtone_favorite_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_lock_state`");
      }

      // Nothing runs after creation, so a new database starts with empty tables until rows arrive
      // through the DAO.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Must run on each open so that writes to the six tables reach the tracker from
        // createInvalidationTracker; without it, observed queries would not refresh.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration step. No FTS table is declared here, which matches the empty
        // shadow-table map in createInvalidationTracker.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the six tables in a fixed order and returns at the first mismatch, so a report
      // names one table even if several differ. The message holds the expected and found layouts,
      // and a false result makes the open fail. Every table has empty foreign-key and index sets,
      // so only columns can differ.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The Column arguments are name, SQL type, not-null flag, position in the primary key (1
        // for the first key column, 0 for none) and default value. Here id has key position 1 and
        // the other five have 0.
        final Map<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("number_of_ringtones", new TableInfo.Column("number_of_ringtones", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        // TableInfo.read inspects the table as it exists in the file. equals then compares the
        // table name and columns, so an extra, missing, retyped or differently nullable column
        // fails.
        final TableInfo _existingCategoryTable = TableInfo.read(connection, "category_table");
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_table(com.landetor.core.database.ringtones.entity.Category).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        final Map<String, TableInfo.Column> _columnsCategoryNames = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNames.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is expected to be nullable because an INTEGER PRIMARY KEY declared without NOT NULL
        // reports not-null as false, which matches the Int? property in CategoryName.
        _columnsCategoryNames.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryNames = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNames = new TableInfo("category_names", _columnsCategoryNames, _foreignKeysCategoryNames, _indicesCategoryNames);
        final TableInfo _existingCategoryNames = TableInfo.read(connection, "category_names");
        if (!_infoCategoryNames.equals(_existingCategoryNames)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_names(com.landetor.core.database.ringtones.entity.CategoryName).\n"
                  + " Expected:\n" + _infoCategoryNames + "\n"
                  + " Found:\n" + _existingCategoryNames);
        }
        // These are eleven columns, all NOT NULL, matching the defaulted non-null Ringtone
        // properties. listNumberIndicator is marked @Ignore, so it has no column here.
        final Map<String, TableInfo.Column> _columnsRingtoneTable = new HashMap<String, TableInfo.Column>(11);
        _columnsRingtoneTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("ringtone_url", new TableInfo.Column("ringtone_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtoneTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRingtoneTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRingtoneTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRingtoneTable = new TableInfo("ringtone_table", _columnsRingtoneTable, _foreignKeysRingtoneTable, _indicesRingtoneTable);
        final TableInfo _existingRingtoneTable = TableInfo.read(connection, "ringtone_table");
        if (!_infoRingtoneTable.equals(_existingRingtoneTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "ringtone_table(com.landetor.core.database.ringtones.entity.Ringtone).\n"
                  + " Expected:\n" + _infoRingtoneTable + "\n"
                  + " Found:\n" + _existingRingtoneTable);
        }
        final Map<String, TableInfo.Column> _columnsPlayedRingtonesTable = new HashMap<String, TableInfo.Column>(1);
        _columnsPlayedRingtonesTable.put("ringtoneId", new TableInfo.Column("ringtoneId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPlayedRingtonesTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPlayedRingtonesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayedRingtonesTable = new TableInfo("played_ringtones_table", _columnsPlayedRingtonesTable, _foreignKeysPlayedRingtonesTable, _indicesPlayedRingtonesTable);
        final TableInfo _existingPlayedRingtonesTable = TableInfo.read(connection, "played_ringtones_table");
        if (!_infoPlayedRingtonesTable.equals(_existingPlayedRingtonesTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "played_ringtones_table(com.landetor.core.database.ringtones.entity.PlayedRingtone).\n"
                  + " Expected:\n" + _infoPlayedRingtonesTable + "\n"
                  + " Found:\n" + _existingPlayedRingtonesTable);
        }
        final Map<String, TableInfo.Column> _columnsRingtoneFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsRingtoneFavoriteTable.put("ringtoneId", new TableInfo.Column("ringtoneId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // favorite is expected to be nullable, in step with the CREATE statement and with Boolean?
        // in RingtoneFavorites.
        _columnsRingtoneFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRingtoneFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRingtoneFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRingtoneFavoriteTable = new TableInfo("ringtone_favorite_table", _columnsRingtoneFavoriteTable, _foreignKeysRingtoneFavoriteTable, _indicesRingtoneFavoriteTable);
        final TableInfo _existingRingtoneFavoriteTable = TableInfo.read(connection, "ringtone_favorite_table");
        if (!_infoRingtoneFavoriteTable.equals(_existingRingtoneFavoriteTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "ringtone_favorite_table(com.landetor.core.database.ringtones.entity.RingtoneFavorites).\n"
                  + " Expected:\n" + _infoRingtoneFavoriteTable + "\n"
                  + " Found:\n" + _existingRingtoneFavoriteTable);
        }
        final Map<String, TableInfo.Column> _columnsCategoryLockState = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryLockState.put("catId", new TableInfo.Column("catId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // isLocked is a non-null Boolean, so the expected column is INTEGER and not null.
        _columnsCategoryLockState.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryLockState = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryLockState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryLockState = new TableInfo("category_lock_state", _columnsCategoryLockState, _foreignKeysCategoryLockState, _indicesCategoryLockState);
        final TableInfo _existingCategoryLockState = TableInfo.read(connection, "category_lock_state");
        if (!_infoCategoryLockState.equals(_existingCategoryLockState)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_lock_state(com.landetor.core.database.ringtones.entity.CategoryLockState).\n"
                  + " Expected:\n" + _infoCategoryLockState + "\n"
                  + " Found:\n" + _existingCategoryLockState);
        }
        // Reached only when all six tables matched their expected layouts.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Observes the same six tables the schema creates, and both maps are empty because no FTS tables
  // or views exist. room_master_table is not listed, so writes to it trigger no refresh.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "category_table", "category_names", "ringtone_table", "played_ringtones_table", "ringtone_favorite_table", "category_lock_state");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear there are no foreign keys to handle, which holds because no table
    // declares one. It deletes rows but keeps the tables, and since room_master_table is not
    // listed, the stored hash survives.
    super.performClear(false, "category_table", "category_names", "ringtone_table", "played_ringtones_table", "ringtone_favorite_table", "category_lock_state");
  }

  // Maps the DAO class to the converter classes it needs, as reported by CategoryDAO_Impl. Room
  // checks these against the converters supplied when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty because no auto-migrations are declared at schema version 1.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list for the same reason, so Room has no automatic migration steps to run.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The fast path reads the volatile field without locking. The second null check inside the lock
  // stops two racing threads from each creating a DAO, so all callers receive the same instance.
  @Override
  public CategoryDAO getCategoryDao() {
    if (_categoryDAO != null) {
      return _categoryDAO;
    } else {
      synchronized(this) {
        if(_categoryDAO == null) {
          _categoryDAO = new CategoryDAO_Impl(this);
        }
        return _categoryDAO;
      }
    }
  }
}
