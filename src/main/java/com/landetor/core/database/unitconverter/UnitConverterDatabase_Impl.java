/*
 * Sets up a Room database over four SQLite tables: categories, per-language category names, units
 * and per-language unit names. The open delegate is what Room drives while opening the file. It
 * creates the tables and the identity row on a fresh database, checks on open or after migration
 * that each table on disk matches the expected columns, and starts invalidation tracking in
 * onOpen. The invalidation tracker and clearAllTables name the same four tables, so a table added
 * to the schema needs adding to both lists. The category DAO is built once, lazily, and shared.
 */
package com.landetor.core.database.unitconverter;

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

public final class UnitConverterDatabase_Impl extends UnitConverterDatabase {
  /**
   * Set once by getCategoryDao and read outside the lock there; volatile makes a DAO written by
   * one thread fully visible to a thread that only does the unlocked null check.
   */
  private volatile UnitConverterCategoryDAO _unitConverterCategoryDAO;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 plus two identity strings; the first is the same string written into
    // room_master_table below, so a freshly created file carries the identity this delegate
    // expects.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "a6966b14e5f2869fdc0a3ba6f5cfa54d", "1f8c55fc943306ce5596930b72564bcf") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // Category rows are keyed by a text id, and every column is NOT NULL, so an insert lacking
        // any field fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `number_of_units` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Names get an autoincrement integer key, and catId and catName may be null; there is no
        // foreign key to category_table, so a name row can point at a category that does not
        // exist.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Units refer to their category only through the plain categoryID text column, with no
        // foreign key or index.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `units_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `unit_sign` TEXT NOT NULL, `primary_unit` INTEGER NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unit names follow the same pattern as category names: an autoincrement name_id, a
        // required language and unit_id, and nullable unit_name and catId.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `unit_names_table` (`language` TEXT NOT NULL, `unit_id` TEXT NOT NULL, `unit_name` TEXT, `catId` TEXT, `name_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one identity row, even if this runs
        // again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6966b14e5f2869fdc0a3ba6f5cfa54d')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Only the four entity tables are dropped, and room_master_table is kept; because no
        // foreign keys link the tables, the drop order does not matter.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_names`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `units_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `unit_names_table`");
      }

      // No seed data is inserted when the database is first created.
      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Runs on every open so the tracker is bound to this connection and observers hear about
        // later writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // Removes any full-text-search sync triggers before a migration runs; this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      // Compares each table with what is on disk, in a fixed order, and returns at the first
      // mismatch, so later tables are reported only once the earlier ones match.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, type, not-null flag, position in the primary key (1 for
        // id, 0 for non-key columns) and default value (none here).
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("number_of_units", new TableInfo.Column("number_of_units", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        // Reads the live table definition through the connection; equals compares the columns,
        // foreign keys and indices, so an extra index or a changed nullability also counts as a
        // mismatch.
        final TableInfo _existingCategoryTable = TableInfo.read(connection, "category_table");
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          // The failure message shows the expected and found definitions side by side to locate
          // the drift.
          return new RoomOpenDelegate.ValidationResult(false, "category_table(com.landetor.core.database.unitconverter.entity.UnitConverterCategory).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        final Map<String, TableInfo.Column> _columnsCategoryNames = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNames.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNames.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag is false for this integer primary key because the CREATE statement
        // does not say NOT NULL; if the DDL changes, this flag must change with it or validation
        // fails.
        _columnsCategoryNames.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategoryNames = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategoryNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNames = new TableInfo("category_names", _columnsCategoryNames, _foreignKeysCategoryNames, _indicesCategoryNames);
        final TableInfo _existingCategoryNames = TableInfo.read(connection, "category_names");
        if (!_infoCategoryNames.equals(_existingCategoryNames)) {
          return new RoomOpenDelegate.ValidationResult(false, "category_names(com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNames + "\n"
                  + " Found:\n" + _existingCategoryNames);
        }
        final Map<String, TableInfo.Column> _columnsUnitsTable = new HashMap<String, TableInfo.Column>(5);
        _columnsUnitsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitsTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitsTable.put("unit_sign", new TableInfo.Column("unit_sign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitsTable.put("primary_unit", new TableInfo.Column("primary_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitsTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUnitsTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUnitsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitsTable = new TableInfo("units_table", _columnsUnitsTable, _foreignKeysUnitsTable, _indicesUnitsTable);
        final TableInfo _existingUnitsTable = TableInfo.read(connection, "units_table");
        if (!_infoUnitsTable.equals(_existingUnitsTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "units_table(com.landetor.core.database.unitconverter.entity.UnitEntity).\n"
                  + " Expected:\n" + _infoUnitsTable + "\n"
                  + " Found:\n" + _existingUnitsTable);
        }
        final Map<String, TableInfo.Column> _columnsUnitNamesTable = new HashMap<String, TableInfo.Column>(5);
        _columnsUnitNamesTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitNamesTable.put("unit_id", new TableInfo.Column("unit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitNamesTable.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitNamesTable.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here too the key column name_id is marked nullable, matching its DDL, which has no NOT
        // NULL.
        _columnsUnitNamesTable.put("name_id", new TableInfo.Column("name_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUnitNamesTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUnitNamesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitNamesTable = new TableInfo("unit_names_table", _columnsUnitNamesTable, _foreignKeysUnitNamesTable, _indicesUnitNamesTable);
        final TableInfo _existingUnitNamesTable = TableInfo.read(connection, "unit_names_table");
        if (!_infoUnitNamesTable.equals(_existingUnitNamesTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "unit_names_table(com.landetor.core.database.unitconverter.entity.UnitNameEntity).\n"
                  + " Expected:\n" + _infoUnitNamesTable + "\n"
                  + " Found:\n" + _existingUnitNamesTable);
        }
        // Reached only when all four tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to the tables listed here notify observers; a table left out would change
    // silently.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "category_table","category_names","units_table","unit_names_table");
  }

  @Override
  public void clearAllTables() {
    // Empties the same four tables through the base class; room_master_table is not in the list,
    // so the identity row survives.
    super.performClear(false, "category_table","category_names","units_table","unit_names_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes that the DAO implementation reports it needs, keyed by the
    // DAO interface.
    _typeConvertersMap.put(UnitConverterCategoryDAO.class, UnitConverterCategoryDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so any version change must be handled by migrations or fallback
    // settings given elsewhere.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UnitConverterCategoryDAO getCategoryDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads that both saw null from creating two DAOs: the
    // second thread finds it already set and returns the first one.
    if (_unitConverterCategoryDAO != null) {
      return _unitConverterCategoryDAO;
    } else {
      synchronized(this) {
        if(_unitConverterCategoryDAO == null) {
          _unitConverterCategoryDAO = new UnitConverterCategoryDAO_Impl(this);
        }
        return _unitConverterCategoryDAO;
      }
    }
  }
}
