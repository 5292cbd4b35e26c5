/*
 * Implements the classical-music Room database: five tables for categories, per-language category
 * names, songs, unlocked category ids and song favourites. createOpenDelegate gives schema version
 * 1, the SQL to create and drop the tables, and a validator that compares each table's expected
 * shape with what is read from the open connection. createInvalidationTracker and clearAllTables
 * repeat the same five table names, so adding or renaming a table means changing the create, drop,
 * validate, tracker and clear lists together. The single DAO is built on first request and then
 * shared.
 */
package com.landetor.core.database.classicalmusic;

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
public final class ClassicalMusicDatabase_Impl extends ClassicalMusicDatabase {
  // Volatile so the double-checked locking in getCategoryDao lets other threads see a fully
  // constructed DAO, not a half-built one.
  private volatile ClassicalMusicDAO _classicalMusicDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version and the first hash is the identity hash.
    // createAllTables writes this same hash into room_master_table, so the two literals must
    // change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "a5b32ea43ff129625ddf389d8d4c8f15", "a42933b8a569e31126363a284c1baea8") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS makes a repeated call harmless. Each column's type and NOT NULL flag here
        // must match its entry in onValidateSchema, or opening the database fails validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_table_cm` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_songs` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserts may leave it null
        // and SQLite assigns the next value. catNameId and catName may be null; language may not.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_names_cm` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `song_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `song_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `bio` TEXT NOT NULL, `compositor` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `unlocked_categories_cm` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        // favorite is a nullable INTEGER, so a row may exist for a song with no favourite value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `song_favorite_table` (`songId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`songId`))");
        // The master table records the identity hash, so later opens can compare it with the hash
        // this code expects.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5b32ea43ff129625ddf389d8d4c8f15')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the five entity tables; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_table_cm`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_names_cm`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `song_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `unlocked_categories_cm`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `song_favorite_table`");
      }

      // Nothing runs after first creation, so the new tables start empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts invalidation tracking on this connection, so observers of the five tables are
        // told when their rows change.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Room's standard step before migrations run; it removes the full-text-search sync
        // triggers that Room maintains.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the tables in a fixed order and returns on the first mismatch. For example, if
      // song_table on disk lacks compositor, the two category checks pass, the song_table check
      // fails, and the last two tables are never checked. The message names the table, its entity
      // class, and the expected and found shapes.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsCategoryTableCm = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, not-null flag, position in the primary key (1 is the
        // first key column, 0 means not in the key), default value, and origin.
        _columnsCategoryTableCm.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableCm.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableCm.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableCm.put("number_of_songs", new TableInfo.Column("number_of_songs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableCm.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableCm.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the expected table has no foreign keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryTableCm = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryTableCm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTableCm = new TableInfo("category_table_cm", _columnsCategoryTableCm, _foreignKeysCategoryTableCm, _indicesCategoryTableCm);
        // Reads the actual table shape from the connection for comparison with the expected shape
        // built above.
        final TableInfo _existingCategoryTableCm = TableInfo.read(connection, "category_table_cm");
        if (!_infoCategoryTableCm.equals(_existingCategoryTableCm)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_table_cm(com.landetor.core.database.classicalmusic.entity.SongCategory).\n"
                  + " Expected:\n" + _infoCategoryTableCm + "\n"
                  + " Found:\n" + _existingCategoryTableCm);
        }
        final Map<String, TableInfo.Column> _columnsCategoryNamesCm = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNamesCm.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNamesCm.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNamesCm.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null is false with key position 1, matching the AUTOINCREMENT key in createAllTables
        // that has no NOT NULL.
        _columnsCategoryNamesCm.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryNamesCm = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryNamesCm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNamesCm = new TableInfo("category_names_cm", _columnsCategoryNamesCm, _foreignKeysCategoryNamesCm, _indicesCategoryNamesCm);
        final TableInfo _existingCategoryNamesCm = TableInfo.read(connection, "category_names_cm");
        if (!_infoCategoryNamesCm.equals(_existingCategoryNamesCm)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_names_cm(com.landetor.core.database.classicalmusic.entity.SongCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNamesCm + "\n"
                  + " Found:\n" + _existingCategoryNamesCm);
        }
        // Twelve columns, matching the twelve in the song_table CREATE statement; id is the only
        // key column.
        final Map<String, TableInfo.Column> _columnsSongTable = new HashMap<String, TableInfo.Column>(12);
        _columnsSongTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("song_url", new TableInfo.Column("song_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("compositor", new TableInfo.Column("compositor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSongTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSongTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongTable = new TableInfo("song_table", _columnsSongTable, _foreignKeysSongTable, _indicesSongTable);
        final TableInfo _existingSongTable = TableInfo.read(connection, "song_table");
        if (!_infoSongTable.equals(_existingSongTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "song_table(com.landetor.core.database.classicalmusic.entity.Song).\n"
                  + " Expected:\n" + _infoSongTable + "\n"
                  + " Found:\n" + _existingSongTable);
        }
        // A single-column table whose key is the unlocked category id, so each id can appear at
        // most once.
        final Map<String, TableInfo.Column> _columnsUnlockedCategoriesCm = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCategoriesCm.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUnlockedCategoriesCm = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUnlockedCategoriesCm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedCategoriesCm = new TableInfo("unlocked_categories_cm", _columnsUnlockedCategoriesCm, _foreignKeysUnlockedCategoriesCm, _indicesUnlockedCategoriesCm);
        final TableInfo _existingUnlockedCategoriesCm = TableInfo.read(connection, "unlocked_categories_cm");
        if (!_infoUnlockedCategoriesCm.equals(_existingUnlockedCategoriesCm)) {
          return new RoomOpenDelegate.ValidationResult(false, "unlocked_categories_cm(com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories).\n"
                  + " Expected:\n" + _infoUnlockedCategoriesCm + "\n"
                  + " Found:\n" + _existingUnlockedCategoriesCm);
        }
        final Map<String, TableInfo.Column> _columnsSongFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSongFavoriteTable.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, matching the favorite column in createAllTables, which has no NOT NULL.
        _columnsSongFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSongFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSongFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongFavoriteTable = new TableInfo("song_favorite_table", _columnsSongFavoriteTable, _foreignKeysSongFavoriteTable, _indicesSongFavoriteTable);
        final TableInfo _existingSongFavoriteTable = TableInfo.read(connection, "song_favorite_table");
        if (!_infoSongFavoriteTable.equals(_existingSongFavoriteTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "song_favorite_table(com.landetor.core.database.classicalmusic.entity.SongFavorites).\n"
                  + " Expected:\n" + _infoSongFavoriteTable + "\n"
                  + " Found:\n" + _existingSongFavoriteTable);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no full-text-search shadow tables and no views, so both maps are empty.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created above; a table left out here would not notify
    // observers when it changes.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "category_table_cm","category_names_cm","song_table","unlocked_categories_cm","song_favorite_table");
  }

  @Override
  public void clearAllTables() {
    // Empties all five tables through Room. The first argument is Room's foreign-key flag, and
    // this schema declares no foreign keys.
    super.performClear(false, "category_table_cm", "category_names_cm", "song_table", "unlocked_categories_cm", "song_favorite_table");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only the one DAO is registered, with whatever type converters its implementation reports it
    // needs.
    _typeConvertersMap.put(ClassicalMusicDAO.class, ClassicalMusicDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so this database supplies no automatic migrations of its own.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unsynchronized read avoids taking the lock once the DAO exists.
  // The second null check inside the lock stops two racing threads from each building a DAO, so
  // every caller gets the same instance.
  @Override
  public ClassicalMusicDAO getCategoryDao() {
    if (_classicalMusicDAO != null) {
      return _classicalMusicDAO;
    } else {
      synchronized(this) {
        if(_classicalMusicDAO == null) {
          _classicalMusicDAO = new ClassicalMusicDAO_Impl(this);
        }
        return _classicalMusicDAO;
      }
    }
  }
}
