/*
 * Defines the concrete Room database for the single purchases_table. createOpenDelegate supplies
 * the SQL to create and drop the schema and the check run when the database opens.
 * createInvalidationTracker registers the table so observed queries refresh after writes, and
 * getPurchaseDao lazily builds one shared PurchaseDao_Impl. No migrations or auto-migration specs
 * are declared, so the lists returned for them are empty.
 */
package db;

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
public final class PurchasesDatabase_Impl extends PurchasesDatabase {
  // Volatile so the unsynchronized read in getPurchaseDao sees a fully constructed DAO published
  // by another thread.
  private volatile PurchaseDao _purchaseDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 and two identity hash strings; the first string is the one written into
    // room_master_table by createAllTables.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "489c3ee002216e4b2e7916226ebee298", "63ee81b7f60da424c01430d4303531e4") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // All three columns are NOT NULL and skuID alone is the primary key, which is what makes
        // the DAO's INSERT OR REPLACE overwrite by skuID.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `purchases_table` (`skuID` TEXT NOT NULL, `timeOfPurchase` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`skuID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE on the fixed id keeps exactly one identity row, even if table creation runs
        // again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '489c3ee002216e4b2e7916226ebee298')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only purchases_table is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `purchases_table`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // The invalidation tracker must be initialised on each opened connection, or LiveData
        // queries would not be notified of table changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Builds the expected schema. Each Column gives name, type, not-null flag and primary-key
        // position, for example skuID is position 1 and the other two are 0, meaning not part of
        // the key.
        final Map<String, TableInfo.Column> _columnsPurchasesTable = new HashMap<String, TableInfo.Column>(3);
        _columnsPurchasesTable.put("skuID", new TableInfo.Column("skuID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesTable.put("timeOfPurchase", new TableInfo.Column("timeOfPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasesTable.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPurchasesTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPurchasesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasesTable = new TableInfo("purchases_table", _columnsPurchasesTable, _foreignKeysPurchasesTable, _indicesPurchasesTable);
        final TableInfo _existingPurchasesTable = TableInfo.read(connection, "purchases_table");
        // Any difference, such as a nullable column or an extra index in the existing table,
        // yields a failed result whose message prints both the expected and the found layout.
        if (!_infoPurchasesTable.equals(_existingPurchasesTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "purchases_table(db.PurchaseObject).\n"
                  + " Expected:\n" + _infoPurchasesTable + "\n"
                  + " Found:\n" + _existingPurchasesTable);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so purchases_table is the only table whose writes
    // invalidate observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchases_table");
  }

  @Override
  public void clearAllTables() {
    // false indicates there are no foreign keys to handle, matching the empty foreign-key set in
    // the schema check.
    super.performClear(false, "purchases_table");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converters its implementation needs, which is an empty list.
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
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
  public PurchaseDao getPurchaseDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside synchronized stops two racing threads from each creating an instance.
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }
}
