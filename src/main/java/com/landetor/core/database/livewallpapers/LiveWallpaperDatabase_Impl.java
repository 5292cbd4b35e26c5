/*
 * Implements LiveWallpaperDatabase for Room: it creates, drops and validates the five entity
 * tables plus room_master_table, tells the invalidation tracker which tables to watch, and returns
 * a single LiveWallpaperDAO_Impl per database object. Room calls createOpenDelegate when it opens
 * the file. The delegate's createAllTables builds a fresh schema and stamps the identity hash,
 * onOpen starts change tracking, and onValidateSchema compares each table with its entity
 * definition. The five table names are listed separately in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so any change to a table name
 * must be made in all five places.
 */
package com.landetor.core.database.livewallpapers;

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
public final class LiveWallpaperDatabase_Impl extends LiveWallpaperDatabase {
  // Volatile so the double-checked lazy init in getLiveWallpaperDao() publishes a fully built DAO.
  private volatile LiveWallpaperDAO _liveWallpaperDAO;

  // Builds the delegate Room uses to create, open and check the database. The third argument is a
  // legacy identity hash, which Room also accepts when it compares the value stored in
  // room_master_table.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash is the identity_hash written into room_master_table below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "496303c5dabc59805e0c609c4998b7d8", "6fe6fdb5bc8abca8f569b624ae7350aa") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Non-null String and Int properties of the entity become TEXT NOT NULL and INTEGER NOT
        // NULL columns; id is the only primary key column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_wallpapers` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite give out ids larger than any used before, even after DELETE
        // FROM category_names, so newly loaded names come first under the DAO's ORDER BY ID DESC.
        // catNameId and catName stay nullable, like their Kotlin properties.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_wallpaper_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `preview_image_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // favorite is a nullable INTEGER because the property is Boolean?; Room stores true as 1
        // and false as 0.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_wallpaper_favorite_table` (`liveWallpaperId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`liveWallpaperId`))");
        // The table has a single column, so the presence of a row is the whole record for that
        // category id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `unlocked_categories` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because the row id is fixed, repeated runs replace one row instead of adding more. On
        // later opens Room reads identity_hash back and rejects a file whose hash matches neither
        // hash given to the delegate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '496303c5dabc59805e0c609c4998b7d8')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the entity tables; room_master_table stays, and createAllTables overwrites
        // its single row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_names`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_wallpaper_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_wallpaper_favorite_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `unlocked_categories`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts the invalidation tracker on this connection, so LiveData queries in
        // LiveWallpaperDAO run again when a watched table changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any full-text-search sync triggers before a migration runs; none of the tables
        // declared here use full-text search.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the tables in a fixed order and returns at the first mismatch with an
      // Expected/Found message naming the table and entity; an invalid result stops Room from
      // opening the database.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(6);
        // TableInfo.Column takes the name, type affinity, a notNull flag, the position in the
        // primary key and a default value; position 1 marks the first key column and 0 a column
        // outside the key.
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("number_of_wallpapers", new TableInfo.Column("number_of_wallpapers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        // TableInfo.read inspects the table as it exists on disk; a missing table reads back with
        // no columns and so fails the equals check.
        final TableInfo _existingCategoryTable = TableInfo.read(connection, "category_table");
        // Any column added, removed, renamed or retyped in the entity without the same change on
        // disk makes the two TableInfo objects differ, and validation fails here.
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_table(com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        final Map<String, TableInfo.Column> _columnsCategoryNames = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNames.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id has notNull false because INTEGER PRIMARY KEY AUTOINCREMENT was declared without NOT
        // NULL, which matches the Int? property that starts as null.
        _columnsCategoryNames.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryNames = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNames = new TableInfo("category_names", _columnsCategoryNames, _foreignKeysCategoryNames, _indicesCategoryNames);
        final TableInfo _existingCategoryNames = TableInfo.read(connection, "category_names");
        if (!_infoCategoryNames.equals(_existingCategoryNames)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_names(com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNames + "\n"
                  + " Found:\n" + _existingCategoryNames);
        }
        // Ten columns, all NOT NULL, one for each non-null property of LiveWallpaper.
        final Map<String, TableInfo.Column> _columnsLiveWallpaperTable = new HashMap<String, TableInfo.Column>(10);
        _columnsLiveWallpaperTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("preview_image_url", new TableInfo.Column("preview_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaperTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLiveWallpaperTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLiveWallpaperTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveWallpaperTable = new TableInfo("live_wallpaper_table", _columnsLiveWallpaperTable, _foreignKeysLiveWallpaperTable, _indicesLiveWallpaperTable);
        final TableInfo _existingLiveWallpaperTable = TableInfo.read(connection, "live_wallpaper_table");
        if (!_infoLiveWallpaperTable.equals(_existingLiveWallpaperTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_wallpaper_table(com.landetor.core.database.livewallpapers.entity.LiveWallpaper).\n"
                  + " Expected:\n" + _infoLiveWallpaperTable + "\n"
                  + " Found:\n" + _existingLiveWallpaperTable);
        }
        final Map<String, TableInfo.Column> _columnsLiveWallpaperFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLiveWallpaperFavoriteTable.put("liveWallpaperId", new TableInfo.Column("liveWallpaperId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // favorite is the only nullable column in this table, matching Boolean?.
        _columnsLiveWallpaperFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLiveWallpaperFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLiveWallpaperFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveWallpaperFavoriteTable = new TableInfo("live_wallpaper_favorite_table", _columnsLiveWallpaperFavoriteTable, _foreignKeysLiveWallpaperFavoriteTable, _indicesLiveWallpaperFavoriteTable);
        final TableInfo _existingLiveWallpaperFavoriteTable = TableInfo.read(connection, "live_wallpaper_favorite_table");
        if (!_infoLiveWallpaperFavoriteTable.equals(_existingLiveWallpaperFavoriteTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_wallpaper_favorite_table(com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites).\n"
                  + " Expected:\n" + _infoLiveWallpaperFavoriteTable + "\n"
                  + " Found:\n" + _existingLiveWallpaperFavoriteTable);
        }
        final Map<String, TableInfo.Column> _columnsUnlockedCategories = new HashMap<String, TableInfo.Column>(1);
        // The single key column: position 1 and NOT NULL.
        _columnsUnlockedCategories.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUnlockedCategories = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUnlockedCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedCategories = new TableInfo("unlocked_categories", _columnsUnlockedCategories, _foreignKeysUnlockedCategories, _indicesUnlockedCategories);
        final TableInfo _existingUnlockedCategories = TableInfo.read(connection, "unlocked_categories");
        if (!_infoUnlockedCategories.equals(_existingUnlockedCategories)) {
          return new RoomOpenDelegate.ValidationResult(false, "unlocked_categories(com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories).\n"
                  + " Expected:\n" + _infoUnlockedCategories + "\n"
                  + " Found:\n" + _existingUnlockedCategories);
        }
        // Reached only when all five tables match their entities.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these five tables, and a LiveData query is refreshed when any table it
    // reads changes; no shadow tables or views are mapped here.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "category_table", "category_names", "live_wallpaper_table", "live_wallpaper_favorite_table", "unlocked_categories");
  }

  @Override
  public void clearAllTables() {
    // Empties all five tables, including favorites and unlocked categories, which
    // LiveWallpaperDAO.deleteAllData leaves alone; false tells Room that no foreign keys need
    // handling.
    super.performClear(false, "category_table", "category_names", "live_wallpaper_table", "live_wallpaper_favorite_table", "unlocked_categories");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map to check that each type converter the DAO needs was given to the database
    // builder.
    _typeConvertersMap.put(LiveWallpaperDAO.class, LiveWallpaperDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set and the migration list below stay empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LiveWallpaperDAO getLiveWallpaperDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_liveWallpaperDAO != null) {
      return _liveWallpaperDAO;
    } else {
      synchronized(this) {
        // Checking again under the lock stops two threads that both saw null from each building a
        // DAO.
        if(_liveWallpaperDAO == null) {
          _liveWallpaperDAO = new LiveWallpaperDAO_Impl(this);
        }
        return _liveWallpaperDAO;
      }
    }
  }
}
