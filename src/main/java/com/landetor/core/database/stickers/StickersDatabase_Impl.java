/*
 * Implements the stickers Room database over five tables: it creates and drops them, checks on
 * open that the stored schema matches what the entities expect, and hands out one lazily built
 * StickersDAO. Room obtains the open delegate from createOpenDelegate. On an empty database
 * createAllTables builds the schema, onValidateSchema compares each table with its expected shape,
 * and onOpen starts invalidation tracking. The same five table names appear in the DDL, the drop
 * list, the validation blocks, the invalidation tracker and clearAllTables, so adding or renaming
 * a table means updating all of these together.
 */
package com.landetor.core.database.stickers;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickersDatabase_Impl extends StickersDatabase {
  // Volatile so that once one thread has set the DAO inside the synchronized block, other threads
  // see the fully built reference on the unlocked fast path of getStickersDao.
  private volatile StickersDAO _stickersDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version, 1. The second is the identity hash, the same
    // string that createAllTables writes into room_master_table. Room compares the stored value
    // with this one when it opens the database, so the two must always change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "59baf2be383666c07170eefbd04f7215", "ba5766ba16d965ff8f412aefa9009f02") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is NOT NULL and the text id is the primary key. The column order is quoted
        // because ORDER is an SQL keyword and would not parse bare.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_table_stickers` (`id` TEXT NOT NULL, `package_link` TEXT NOT NULL, `image_url` TEXT NOT NULL, `number_of_items` INTEGER NOT NULL, `lock_type` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Here id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when a row is
        // inserted with a null id. Only language is required. Nothing makes catNameId unique, so
        // one category can have several name rows, for example one per language.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_names_stickers` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Stickers point at their category only through the categoryID text. No foreign key is
        // declared, so removing a category does not remove its stickers.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sticker_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `image_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With a single primary-key column, each unlocked category id can appear at most once in
        // this table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `unlocked_categories_stickers` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        // Like the unlocked table, this one records each added pack id at most once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sticker_pack_added` (`addedCatId` TEXT NOT NULL, PRIMARY KEY(`addedCatId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row even if this runs again, and it overwrites any
        // earlier hash.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59baf2be383666c07170eefbd04f7215')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the five entity tables are dropped here; room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_table_stickers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_names_stickers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sticker_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `unlocked_categories_stickers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sticker_pack_added`");
      }

      // Left empty, so a new database starts with no seed rows.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on this connection so that observers of the five tables are
        // notified of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears any FTS sync triggers before a migration runs. None of the five tables declared
        // here is an FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column gives the name, the type, whether it is NOT NULL, its position in the
        // primary key (0 means not part of it) and a default of null. For example, id is TEXT with
        // notNull true and position 1, which matches "id TEXT NOT NULL" and PRIMARY KEY(id) in the
        // CREATE statement.
        final Map<String, TableInfo.Column> _columnsCategoryTableStickers = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTableStickers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableStickers.put("package_link", new TableInfo.Column("package_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableStickers.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableStickers.put("number_of_items", new TableInfo.Column("number_of_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableStickers.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableStickers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryTableStickers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryTableStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTableStickers = new TableInfo("category_table_stickers", _columnsCategoryTableStickers, _foreignKeysCategoryTableStickers, _indicesCategoryTableStickers);
        // Reads the columns, foreign keys and indices the table actually has on disk, so the
        // equality check below compares the real schema with the expected one.
        final TableInfo _existingCategoryTableStickers = TableInfo.read(connection, "category_table_stickers");
        // On the first table that differs, validation stops and returns a failure listing the
        // expected and found shapes, so tables after it are not checked.
        if (!_infoCategoryTableStickers.equals(_existingCategoryTableStickers)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_table_stickers(com.landetor.core.database.stickers.entity.StickerPack).\n"
                  + " Expected:\n" + _infoCategoryTableStickers + "\n"
                  + " Found:\n" + _existingCategoryTableStickers);
        }
        final Map<String, TableInfo.Column> _columnsCategoryNamesStickers = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNamesStickers.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNamesStickers.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNamesStickers.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected notNull is false even though id is the primary key, because the CREATE
        // statement does not say NOT NULL. The expectation must mirror the DDL exactly or
        // validation fails.
        _columnsCategoryNamesStickers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryNamesStickers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryNamesStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNamesStickers = new TableInfo("category_names_stickers", _columnsCategoryNamesStickers, _foreignKeysCategoryNamesStickers, _indicesCategoryNamesStickers);
        final TableInfo _existingCategoryNamesStickers = TableInfo.read(connection, "category_names_stickers");
        if (!_infoCategoryNamesStickers.equals(_existingCategoryNamesStickers)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_names_stickers(com.landetor.core.database.stickers.entity.StickerCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNamesStickers + "\n"
                  + " Found:\n" + _existingCategoryNamesStickers);
        }
        // Four columns, all NOT NULL, with the text id as the only primary-key column, matching
        // the sticker_table CREATE statement.
        final Map<String, TableInfo.Column> _columnsStickerTable = new HashMap<String, TableInfo.Column>(4);
        _columnsStickerTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStickerTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStickerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerTable = new TableInfo("sticker_table", _columnsStickerTable, _foreignKeysStickerTable, _indicesStickerTable);
        final TableInfo _existingStickerTable = TableInfo.read(connection, "sticker_table");
        if (!_infoStickerTable.equals(_existingStickerTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "sticker_table(com.landetor.core.database.stickers.entity.Sticker).\n"
                  + " Expected:\n" + _infoStickerTable + "\n"
                  + " Found:\n" + _existingStickerTable);
        }
        // The single column is both NOT NULL and primary-key position 1. The sticker_pack_added
        // block below repeats the same shape for addedCatId.
        final Map<String, TableInfo.Column> _columnsUnlockedCategoriesStickers = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCategoriesStickers.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUnlockedCategoriesStickers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUnlockedCategoriesStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedCategoriesStickers = new TableInfo("unlocked_categories_stickers", _columnsUnlockedCategoriesStickers, _foreignKeysUnlockedCategoriesStickers, _indicesUnlockedCategoriesStickers);
        final TableInfo _existingUnlockedCategoriesStickers = TableInfo.read(connection, "unlocked_categories_stickers");
        if (!_infoUnlockedCategoriesStickers.equals(_existingUnlockedCategoriesStickers)) {
          return new RoomOpenDelegate.ValidationResult(false, "unlocked_categories_stickers(com.landetor.core.database.stickers.entity.StickerUnlockedCategories).\n"
                  + " Expected:\n" + _infoUnlockedCategoriesStickers + "\n"
                  + " Found:\n" + _existingUnlockedCategoriesStickers);
        }
        final Map<String, TableInfo.Column> _columnsStickerPackAdded = new HashMap<String, TableInfo.Column>(1);
        _columnsStickerPackAdded.put("addedCatId", new TableInfo.Column("addedCatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStickerPackAdded = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStickerPackAdded = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerPackAdded = new TableInfo("sticker_pack_added", _columnsStickerPackAdded, _foreignKeysStickerPackAdded, _indicesStickerPackAdded);
        final TableInfo _existingStickerPackAdded = TableInfo.read(connection, "sticker_pack_added");
        if (!_infoStickerPackAdded.equals(_existingStickerPackAdded)) {
          return new RoomOpenDelegate.ValidationResult(false, "sticker_pack_added(com.landetor.core.database.stickers.entity.StickerPackAdded).\n"
                  + " Expected:\n" + _infoStickerPackAdded + "\n"
                  + " Found:\n" + _existingStickerPackAdded);
        }
        // Reached only when all five tables matched their expected shapes.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The tracker
    // therefore watches exactly the five listed tables.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "category_table_stickers", "category_names_stickers", "sticker_table", "unlocked_categories_stickers", "sticker_pack_added");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of all five tables but keeps the tables themselves. The false argument
    // matches the fact that none of the tables declares a foreign key.
    super.performClear(false, "category_table_stickers", "category_names_stickers", "sticker_table", "unlocked_categories_stickers", "sticker_pack_added");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes it requires. Room checks this map against the
    // converters the database was built with.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StickersDAO.class, StickersDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because no auto-migration specs are needed.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so no automatic migrations are supplied for this database.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public StickersDAO getStickersDao() {
    // Double-checked locking: once the DAO is set, callers skip the lock. The second null check
    // inside the lock ensures that two racing threads still create only one StickersDAO_Impl bound
    // to this database.
    if (_stickersDAO != null) {
      return _stickersDAO;
    } else {
      synchronized(this) {
        if(_stickersDAO == null) {
          _stickersDAO = new StickersDAO_Impl(this);
        }
        return _stickersDAO;
      }
    }
  }
}
