/*
 * Concrete WallpapersDatabase that Room instantiates. It creates the five tables and a master row
 * holding the schema's identity hash, and on every open it checks each table's actual columns
 * against what the entities expect. createOpenDelegate supplies those create, drop, open and
 * validation steps. createInvalidationTracker lists the tables whose changes wake LiveData
 * queries, and onOpen starts that tracking on the connection. The single DAO instance is built on
 * first request and shared after that.
 */
package com.landetor.core.database.wallpapers;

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
public final class WallpapersDatabase_Impl extends WallpapersDatabase {
  // Volatile so the double-checked lazy init in getWallpapersCategoryDao() publishes a fully built DAO.
  private volatile WallpapersCategoryDAO _wallpapersCategoryDAO;

  // Builds the delegate Room consults when opening the file: it creates the tables in a fresh
  // database, and on later opens it compares the stored identity hash so that a changed schema is
  // detected.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash is the identity_hash written into room_master_table below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "6cc0333ea8ba9c4e45f9165759ed8e85", "eb8ab92ecc10b476b453b12ea9e91f6b") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The columns mirror WallpaperCategory; non-null Kotlin String and Int fields become TEXT
        // NOT NULL and INTEGER NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_wallpapers` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id has no NOT NULL, so an entity inserted with a null id gets a new AUTOINCREMENT value.
        // Because those values only grow, ORDER BY id DESC in the DAO finds the newest name row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Every wallpaper column is NOT NULL, matching the non-null Kotlin properties of
        // Wallpaper.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `wallpaper_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `preview_image_url` TEXT NOT NULL, `full_image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // favorite stays nullable to match the Boolean? property; booleans are stored as INTEGER 0
        // or 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `wallpaper_favorite_table` (`wallpaperId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`wallpaperId`))");
        // isLocked is a non-null Boolean, so its column is NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_lock_state` (`catId` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`catId`))");
        // Room's bookkeeping table, where one row under a fixed id holds the identity hash checked
        // on later opens.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row even if table creation runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cc0333ea8ba9c4e45f9165759ed8e85')");
      }

      // Drops the five entity tables but not room_master_table; Room calls this when it discards
      // the schema and rebuilds the database.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_names`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `wallpaper_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `wallpaper_favorite_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_lock_state`");
      }

      // Seeds no rows when the database is first created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Starts invalidation tracking on this connection; without it, LiveData queries would not
      // run again after writes.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      // Removes Room's FTS sync triggers before migrating; this schema declares no full-text
      // table.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // There is no post-migration step, because with no FTS tables there are no triggers to
      // recreate.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the five tables in order and returns at the first mismatch with an
      // expected-versus-found message. An invalid result makes Room refuse to open the database
      // rather than read columns that do not match.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Capacity 6 matches the six columns of WallpaperCategory.
        final Map<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are the name, SQL type, NOT NULL flag, position in the primary key
        // (0 when the column is not part of it), default value and origin. Here id is NOT NULL and
        // the first key column.
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("number_of_wallpapers", new TableInfo.Column("number_of_wallpapers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table.
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        // Reads the columns, keys and indices the file really has from SQLite's table metadata.
        final TableInfo _existingCategoryTable = TableInfo.read(connection, "category_table");
        // The comparison covers the table name, columns and foreign keys, so an added, dropped or
        // retyped column fails here.
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_table(com.landetor.core.database.wallpapers.entity.WallpaperCategory).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // Capacity 4 matches the four columns, the generated id included.
        final Map<String, TableInfo.Column> _columnsCategoryNames = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNames.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The nullable INTEGER key at position 1 matches the id column that was created without
        // NOT NULL.
        _columnsCategoryNames.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryNames = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNames = new TableInfo("category_names", _columnsCategoryNames, _foreignKeysCategoryNames, _indicesCategoryNames);
        final TableInfo _existingCategoryNames = TableInfo.read(connection, "category_names");
        if (!_infoCategoryNames.equals(_existingCategoryNames)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_names(com.landetor.core.database.wallpapers.entity.WallpaperCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNames + "\n"
                  + " Found:\n" + _existingCategoryNames);
        }
        // Ten columns, one for each Wallpaper property.
        final Map<String, TableInfo.Column> _columnsWallpaperTable = new HashMap<String, TableInfo.Column>(10);
        _columnsWallpaperTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("preview_image_url", new TableInfo.Column("preview_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("full_image_url", new TableInfo.Column("full_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWallpaperTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWallpaperTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperTable = new TableInfo("wallpaper_table", _columnsWallpaperTable, _foreignKeysWallpaperTable, _indicesWallpaperTable);
        final TableInfo _existingWallpaperTable = TableInfo.read(connection, "wallpaper_table");
        if (!_infoWallpaperTable.equals(_existingWallpaperTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "wallpaper_table(com.landetor.core.database.wallpapers.entity.Wallpaper).\n"
                  + " Expected:\n" + _infoWallpaperTable + "\n"
                  + " Found:\n" + _existingWallpaperTable);
        }
        // wallpaperId is the key, and favorite is the only nullable column in this table.
        final Map<String, TableInfo.Column> _columnsWallpaperFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsWallpaperFavoriteTable.put("wallpaperId", new TableInfo.Column("wallpaperId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWallpaperFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWallpaperFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperFavoriteTable = new TableInfo("wallpaper_favorite_table", _columnsWallpaperFavoriteTable, _foreignKeysWallpaperFavoriteTable, _indicesWallpaperFavoriteTable);
        final TableInfo _existingWallpaperFavoriteTable = TableInfo.read(connection, "wallpaper_favorite_table");
        if (!_infoWallpaperFavoriteTable.equals(_existingWallpaperFavoriteTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "wallpaper_favorite_table(com.landetor.core.database.wallpapers.entity.WallpaperFavorites).\n"
                  + " Expected:\n" + _infoWallpaperFavoriteTable + "\n"
                  + " Found:\n" + _existingWallpaperFavoriteTable);
        }
        // catId is the key, so each category has at most one lock-state row, which REPLACE inserts
        // then overwrite.
        final Map<String, TableInfo.Column> _columnsCategoryLockState = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryLockState.put("catId", new TableInfo.Column("catId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryLockState.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryLockState = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryLockState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryLockState = new TableInfo("category_lock_state", _columnsCategoryLockState, _foreignKeysCategoryLockState, _indicesCategoryLockState);
        final TableInfo _existingCategoryLockState = TableInfo.read(connection, "category_lock_state");
        if (!_infoCategoryLockState.equals(_existingCategoryLockState)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_lock_state(com.landetor.core.database.wallpapers.entity.WallpaperCategoryLockState).\n"
                  + " Expected:\n" + _infoCategoryLockState + "\n"
                  + " Found:\n" + _existingCategoryLockState);
        }
        // All five tables matched, so opening continues.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These tables are watched, and a write to any of them notifies the LiveData queries that read
    // it.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "category_table", "category_names", "wallpaper_table", "wallpaper_favorite_table", "category_lock_state");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of the five tables, favorites and lock state included. room_master_table
    // is not listed, so the identity hash stays.
    super.performClear(false, "category_table", "category_names", "wallpaper_table", "wallpaper_favorite_table", "category_lock_state");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs, so that Room can check every one was
    // registered.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WallpapersCategoryDAO.class, WallpapersCategoryDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, because the schema has only version 1.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so no automatic migration steps are defined.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WallpapersCategoryDAO getWallpapersCategoryDao() {
    // Fast path that skips locking once the DAO exists.
    if (_wallpapersCategoryDAO != null) {
      return _wallpapersCategoryDAO;
    } else {
      synchronized(this) {
        // Checking for null again inside the lock means two threads that both saw null still
        // create only one DAO.
        if(_wallpapersCategoryDAO == null) {
          _wallpapersCategoryDAO = new WallpapersCategoryDAO_Impl(this);
        }
        return _wallpapersCategoryDAO;
      }
    }
  }
}
