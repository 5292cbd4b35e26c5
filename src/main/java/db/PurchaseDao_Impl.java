/*
 * Implements the purchase DAO on top of a RoomDatabase. Inserts and deletes run synchronously
 * through DBUtil.performBlocking as writable transactions. The purchased-items query instead
 * returns LiveData, which the invalidation tracker re-runs whenever purchases_table changes. The
 * insert adapter built in the constructor maps a PurchaseObject's three fields onto the positional
 * parameters of an INSERT OR REPLACE. Every prepared statement is closed in a finally block after
 * it is stepped.
 */
package db;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PurchaseObject> __insertAdapterOfPurchaseObject;

  public PurchaseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPurchaseObject = new EntityInsertAdapter<PurchaseObject>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PurchaseObject entity) {
        // A null skuID is bound as SQL NULL, but the schema declares skuID TEXT NOT NULL with no
        // default, so SQLite rejects such a row.
        if (entity.getSkuID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSkuID());
        }
        // Parameter indexes 1, 2 and 3 follow the column order in createQuery, so reordering
        // either side breaks the mapping.
        statement.bindLong(2, entity.getTimeOfPurchase());
        statement.bindLong(3, entity.getPurchaseState());
      }
  @Override
      protected String createQuery() {
        // skuID is the primary key, so inserting a purchase whose skuID already exists replaces
        // the old row instead of failing.
        return "INSERT OR REPLACE INTO `purchases_table` (`skuID`,`timeOfPurchase`,`purchaseState`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public void insert(final PurchaseObject word) {
    // The arguments select a writable connection (not read-only) inside a transaction; the calling
    // thread blocks until the insert finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPurchaseObject.insert(_connection, word);
      return null;
    });
  }

  @Override
  public LiveData<List<PurchaseObject>> getAllPurchasedItems() {
    // Only rows whose purchaseState equals 1 are returned; with no matching rows the result is an
    // empty list, not null.
    final String _sql = "SELECT * FROM  purchases_table WHERE purchaseState = 1";
    // Observing purchases_table means any write through insert or the deletes makes the tracker
    // re-run this lambda and post a new list; false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"purchases_table"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once before the loop, and lookup throws if a
        // column is absent from the result.
        final int _columnIndexOfSkuID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skuID");
        final int _columnIndexOfTimeOfPurchase = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeOfPurchase");
        final int _columnIndexOfPurchaseState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseState");
        final List<PurchaseObject> _result = new ArrayList<PurchaseObject>();
        while (_stmt.step()) {
          final String _tmpSkuID;
          if (_stmt.isNull(_columnIndexOfSkuID)) {
            _tmpSkuID = null;
          } else {
            _tmpSkuID = _stmt.getText(_columnIndexOfSkuID);
          }
          final long _tmpTimeOfPurchase;
          _tmpTimeOfPurchase = _stmt.getLong(_columnIndexOfTimeOfPurchase);
          final int _tmpPurchaseState;
          // purchaseState is stored as an INTEGER and read as a long, then narrowed to int to
          // match the PurchaseObject constructor.
          _tmpPurchaseState = (int) (_stmt.getLong(_columnIndexOfPurchaseState));
          _result.add(new PurchaseObject(_tmpSkuID,_tmpTimeOfPurchase,_tmpPurchaseState));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Without a WHERE clause every row is removed, so live observers of getAllPurchasedItems
      // then receive an empty list.
      final String _sql = "DELETE FROM purchases_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deletePurchaseWithSku(final String skuToDelete) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM purchases_table WHERE skuID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding NULL makes the condition skuID = NULL, which SQL never treats as true, so a null
        // argument deletes nothing.
        if (skuToDelete == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, skuToDelete);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO needs no type converters; this empty list is what the database's
    // getRequiredTypeConverters registers for PurchaseDao.
    return Collections.emptyList();
  }
}
