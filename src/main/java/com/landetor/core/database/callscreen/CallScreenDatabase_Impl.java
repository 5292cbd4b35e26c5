/*
 * Implements CallScreenDatabase for Room. It creates and drops the seven tables, records the
 * schema identity, and checks on open that each existing table matches its entity column by
 * column. It also tells Room which tables LiveData queries watch. createAllTables builds a new
 * file, onValidateSchema checks an existing one, and onOpen then starts change tracking.
 * getCallScreenDao builds the one DAO on first use and returns it to every caller.
 */
package com.landetor.core.database.callscreen;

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
public final class CallScreenDatabase_Impl extends CallScreenDatabase {
  // Volatile so the double-checked lazy init in getCallScreenDao() publishes a fully built DAO.
  private volatile CallScreenDAO _callScreenDAO;

  // Version 1 here must equal the version in the @Database annotation of CallScreenDatabase.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash is the identity_hash written into room_master_table below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "855b0f4e9a9e366e6564192e6a06f30c", "3b4617340f3d27751c02f155a9460bec") {
      // Runs on a new database file only; every statement uses IF NOT EXISTS, so a table already
      // present is left as it is.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // lock_type and sorting_order are the columns the DAO's unlock, premium and featuring
        // updates change.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_callscreens` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table with a generated key. AUTOINCREMENT gives each later row a higher id, and
        // that id is what ORDER BY ID DESC in the DAO ranks by to prefer one name. catNameId and
        // catName may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The DAO writes categoryId, ID and SORTING_ORDER in other cases; SQLite column names
        // ignore case, so these still match categoryID, id and sorting_order.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `call_screen_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `preview_image_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `frame_mask_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, `accept_icon_url` TEXT NOT NULL, `decline_icon_url` TEXT NOT NULL, `frame_icon_url` TEXT NOT NULL, `frame_preview_url` TEXT NOT NULL, `fake_call_name` TEXT NOT NULL, `fake_phone_number` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per unlocked category; the key turns a second unlock of the same id into a
        // conflict, which the DAO's REPLACE insert overwrites.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `unlocked_categories` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `call_screen_favorite_table` (`callScreenId` TEXT NOT NULL, PRIMARY KEY(`callScreenId`))");
        // Keyed by call screen, so several rows can exist at once; isActive marks the one that
        // counts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `default_call_screen_selection_table` (`callScreenID` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`callScreenID`))");
        // Keyed by contact: each contact has at most one selection, and a new one replaces the
        // old.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `contact_call_screen_selection_table` (`contactId` TEXT NOT NULL, `callScreenId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`contactId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps this hash in row id 42 and reads it back on later opens to check that the
        // file matches this schema.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '855b0f4e9a9e366e6564192e6a06f30c')");
      }

      // Removes the seven entity tables but not room_master_table.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drop order does not matter, since no table here declares foreign keys.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_names`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `call_screen_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `unlocked_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `call_screen_favorite_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `default_call_screen_selection_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `contact_call_screen_selection_table`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts the change tracking that makes the DAO's LiveData queries emit again after
        // writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers before a migration; no table created here uses
        // full-text search.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Compares each live table against its entity definition in turn and stops at the first that
      // differs.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Columns take, in order, the name, the SQL type, not-null, the position in the primary
        // key (0 for none), the default value and where the definition came from.
        final Map<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("number_of_callscreens", new TableInfo.Column("number_of_callscreens", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the check passes only if the live table also has no foreign keys and no
        // indices.
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        // Reads the live definition through SQLite's table info, so a missing table reads as one
        // with no columns and fails the check.
        final TableInfo _existingCategoryTable = TableInfo.read(connection, "category_table");
        // On a mismatch Room does not open the database and reports this message with the expected
        // and found definitions side by side.
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_table(com.landetor.core.database.callscreen.entity.CallScreenCategory).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // The map capacity equals the column count, here 4, as for each table below.
        final Map<String, TableInfo.Column> _columnsCategoryNames = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNames.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // catNameId and catName are checked as nullable, matching their lack of NOT NULL in
        // createAllTables.
        _columnsCategoryNames.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key column is nullable here because an INTEGER PRIMARY KEY column is SQLite's row id
        // and is not declared NOT NULL.
        _columnsCategoryNames.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryNames = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNames = new TableInfo("category_names", _columnsCategoryNames, _foreignKeysCategoryNames, _indicesCategoryNames);
        final TableInfo _existingCategoryNames = TableInfo.read(connection, "category_names");
        if (!_infoCategoryNames.equals(_existingCategoryNames)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_names(com.landetor.core.database.callscreen.entity.CallScreenCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNames + "\n"
                  + " Found:\n" + _existingCategoryNames);
        }
        // All 17 call screen columns are required; each is text except sorting_order.
        final Map<String, TableInfo.Column> _columnsCallScreenTable = new HashMap<String, TableInfo.Column>(17);
        _columnsCallScreenTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("preview_image_url", new TableInfo.Column("preview_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("frame_mask_url", new TableInfo.Column("frame_mask_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("accept_icon_url", new TableInfo.Column("accept_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("decline_icon_url", new TableInfo.Column("decline_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("frame_icon_url", new TableInfo.Column("frame_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("frame_preview_url", new TableInfo.Column("frame_preview_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("fake_call_name", new TableInfo.Column("fake_call_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenTable.put("fake_phone_number", new TableInfo.Column("fake_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCallScreenTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCallScreenTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallScreenTable = new TableInfo("call_screen_table", _columnsCallScreenTable, _foreignKeysCallScreenTable, _indicesCallScreenTable);
        final TableInfo _existingCallScreenTable = TableInfo.read(connection, "call_screen_table");
        if (!_infoCallScreenTable.equals(_existingCallScreenTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "call_screen_table(com.landetor.core.database.callscreen.entity.CallScreen).\n"
                  + " Expected:\n" + _infoCallScreenTable + "\n"
                  + " Found:\n" + _existingCallScreenTable);
        }
        // A one-column table: the check passes when unlockedCatId exists as non-null text and
        // forms the whole primary key.
        final Map<String, TableInfo.Column> _columnsUnlockedCategories = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCategories.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUnlockedCategories = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUnlockedCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedCategories = new TableInfo("unlocked_categories", _columnsUnlockedCategories, _foreignKeysUnlockedCategories, _indicesUnlockedCategories);
        final TableInfo _existingUnlockedCategories = TableInfo.read(connection, "unlocked_categories");
        if (!_infoUnlockedCategories.equals(_existingUnlockedCategories)) {
          return new RoomOpenDelegate.ValidationResult(false, "unlocked_categories(com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories).\n"
                  + " Expected:\n" + _infoUnlockedCategories + "\n"
                  + " Found:\n" + _existingUnlockedCategories);
        }
        // The same single-key check as for unlocked_categories, on callScreenId.
        final Map<String, TableInfo.Column> _columnsCallScreenFavoriteTable = new HashMap<String, TableInfo.Column>(1);
        _columnsCallScreenFavoriteTable.put("callScreenId", new TableInfo.Column("callScreenId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCallScreenFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCallScreenFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallScreenFavoriteTable = new TableInfo("call_screen_favorite_table", _columnsCallScreenFavoriteTable, _foreignKeysCallScreenFavoriteTable, _indicesCallScreenFavoriteTable);
        final TableInfo _existingCallScreenFavoriteTable = TableInfo.read(connection, "call_screen_favorite_table");
        if (!_infoCallScreenFavoriteTable.equals(_existingCallScreenFavoriteTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "call_screen_favorite_table(com.landetor.core.database.callscreen.entity.CallScreenFavorites).\n"
                  + " Expected:\n" + _infoCallScreenFavoriteTable + "\n"
                  + " Found:\n" + _existingCallScreenFavoriteTable);
        }
        final Map<String, TableInfo.Column> _columnsDefaultCallScreenSelectionTable = new HashMap<String, TableInfo.Column>(2);
        _columnsDefaultCallScreenSelectionTable.put("callScreenID", new TableInfo.Column("callScreenID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // isActive is stored as an INTEGER; the DAO compares it with 1 and sets it to 0.
        _columnsDefaultCallScreenSelectionTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDefaultCallScreenSelectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDefaultCallScreenSelectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultCallScreenSelectionTable = new TableInfo("default_call_screen_selection_table", _columnsDefaultCallScreenSelectionTable, _foreignKeysDefaultCallScreenSelectionTable, _indicesDefaultCallScreenSelectionTable);
        final TableInfo _existingDefaultCallScreenSelectionTable = TableInfo.read(connection, "default_call_screen_selection_table");
        if (!_infoDefaultCallScreenSelectionTable.equals(_existingDefaultCallScreenSelectionTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "default_call_screen_selection_table(com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection).\n"
                  + " Expected:\n" + _infoDefaultCallScreenSelectionTable + "\n"
                  + " Found:\n" + _existingDefaultCallScreenSelectionTable);
        }
        final Map<String, TableInfo.Column> _columnsContactCallScreenSelectionTable = new HashMap<String, TableInfo.Column>(3);
        // contactId alone is the key, matching the one selection per contact that createAllTables
        // sets up.
        _columnsContactCallScreenSelectionTable.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCallScreenSelectionTable.put("callScreenId", new TableInfo.Column("callScreenId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCallScreenSelectionTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysContactCallScreenSelectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesContactCallScreenSelectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactCallScreenSelectionTable = new TableInfo("contact_call_screen_selection_table", _columnsContactCallScreenSelectionTable, _foreignKeysContactCallScreenSelectionTable, _indicesContactCallScreenSelectionTable);
        final TableInfo _existingContactCallScreenSelectionTable = TableInfo.read(connection, "contact_call_screen_selection_table");
        if (!_infoContactCallScreenSelectionTable.equals(_existingContactCallScreenSelectionTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "contact_call_screen_selection_table(com.landetor.core.database.callscreen.entity.ContactCallScreenSelection).\n"
                  + " Expected:\n" + _infoContactCallScreenSelectionTable + "\n"
                  + " Found:\n" + _existingContactCallScreenSelectionTable);
        }
        // Reached only when all seven tables match their entities.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // Room holds this delegate and calls its methods as the database is created, opened or
    // migrated.
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps stay empty.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // A write to any of these seven tables notifies the tracker, which then re-runs the LiveData
    // queries that read them.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "category_table", "category_names", "call_screen_table", "unlocked_categories", "call_screen_favorite_table", "default_call_screen_selection_table", "contact_call_screen_selection_table");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of the seven tables, user choices included, and keeps the tables. The
    // first argument is false, and none of these tables declares a foreign key.
    super.performClear(false, "category_table", "category_names", "call_screen_table", "unlocked_categories", "call_screen_favorite_table", "default_call_screen_selection_table", "contact_call_screen_selection_table");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters CallScreenDAO_Impl needs, so Room can check that each was supplied
    // when the database was built.
    _typeConvertersMap.put(CallScreenDAO.class, CallScreenDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations exist, so an empty list is returned whatever specs are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CallScreenDAO getCallScreenDao() {
    // Fast path without locking once the DAO exists.
    if (_callScreenDAO != null) {
      return _callScreenDAO;
    } else {
      // Locks on the database object so two first callers cannot build two DAOs; the second finds
      // the field already set.
      synchronized(this) {
        if(_callScreenDAO == null) {
          _callScreenDAO = new CallScreenDAO_Impl(this);
        }
        // Returned inside the lock, so every caller gets the one instance stored in the field.
        return _callScreenDAO;
      }
    }
  }
}
