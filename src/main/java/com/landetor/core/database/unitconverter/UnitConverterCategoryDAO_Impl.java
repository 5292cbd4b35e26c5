/*
 * Stores unit-converter categories, their localized names, units and unit names in SQLite through
 * Room, and reads them back as names paired with their parent rows. Each read prepares one
 * statement and walks it twice. The first pass gathers the distinct foreign keys into an ArrayMap.
 * A batched IN query then fills that map, and the second pass builds each result and looks up its
 * parent. Writes go through four reusable insert adapters, and the delete methods each empty a
 * single table. The two combined methods run the interface's default bodies inside one
 * transaction, and every method shares the one RoomDatabase passed to the constructor.
 */
package com.landetor.core.database.unitconverter;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.landetor.core.database.unitconverter.entity.UnitConverterCategory;
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName;
import com.landetor.core.database.unitconverter.entity.UnitEntity;
import com.landetor.core.database.unitconverter.entity.UnitNameEntity;
import com.landetor.core.database.unitconverter.relations.UnitConverterCategoryFullData;
import com.landetor.core.database.unitconverter.relations.UnitConverterUnitFullData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no mutable state beyond what the constructor sets, so one instance can serve every call
 * against the same database.
 */
public final class UnitConverterCategoryDAO_Impl implements UnitConverterCategoryDAO {
  /**
   * Supplies connections, transactions and the invalidation tracker for every insert, delete,
   * one-shot query and LiveData query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter is built once in the constructor and reused for every batch insert, so its SQL
   * and binding code are not rebuilt per call.
   */
  private final EntityInsertAdapter<UnitConverterCategory> __insertAdapterOfUnitConverterCategory;

  private final EntityInsertAdapter<UnitConverterCategoryName> __insertAdapterOfUnitConverterCategoryName;

  private final EntityInsertAdapter<UnitEntity> __insertAdapterOfUnitEntity;

  private final EntityInsertAdapter<UnitNameEntity> __insertAdapterOfUnitNameEntity;

  public UnitConverterCategoryDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds a category to the five placeholders in the same order as the column list in
    // createQuery; reordering either side alone would put values into the wrong columns.
    this.__insertAdapterOfUnitConverterCategory = new EntityInsertAdapter<UnitConverterCategory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UnitConverterCategory entity) {
        // Nullable text fields are bound with bindNull rather than passed through, because
        // bindText takes a non-null value; the same pattern repeats for every nullable field
        // below.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getImage_url());
        }
        // The number of units and the sorting order are primitive ints, so they are bound as longs
        // with no null branch.
        statement.bindLong(3, entity.getNumber_of_units());
        if (entity.getCategory_color() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCategory_color());
        }
        statement.bindLong(5, entity.getSorting_order());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that would break a key or unique constraint is skipped and the
        // existing row is kept, so inserting the same list twice leaves the table unchanged.
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`number_of_units`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfUnitConverterCategoryName = new EntityInsertAdapter<UnitConverterCategoryName>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UnitConverterCategoryName entity) {
        if (entity.getLanguage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLanguage());
        }
        if (entity.getCatId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCatId());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCatName());
        }
        // The name row's own id is a nullable Integer bound as a long; a null id lets SQLite
        // assign a value if that column is an integer primary key.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catId`,`catName`,`id`) VALUES (?,?,?,?)";
      }
    };
    this.__insertAdapterOfUnitEntity = new EntityInsertAdapter<UnitEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UnitEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getCategoryID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCategoryID());
        }
        if (entity.getUnit_sign() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUnit_sign());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // fetchUnitRelation reads any nonzero value back as true.
        final int _tmp = entity.getPrimary_unit() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getSorting_order());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `units_table` (`id`,`categoryID`,`unit_sign`,`primary_unit`,`sorting_order`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfUnitNameEntity = new EntityInsertAdapter<UnitNameEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UnitNameEntity entity) {
        if (entity.getLanguage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLanguage());
        }
        if (entity.getUnit_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUnit_id());
        }
        if (entity.getUnit_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUnit_name());
        }
        if (entity.getCatId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCatId());
        }
        if (entity.getName_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getName_id());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Unit names are keyed by unit_id and catId, which are the columns the relation queries
        // and getAllUnitsByCatId later filter and group on.
        return "INSERT OR IGNORE INTO `unit_names_table` (`language`,`unit_id`,`unit_name`,`catId`,`name_id`) VALUES (?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insertAllCategories(final ArrayList<UnitConverterCategory> listOfCategories,
      final Continuation<? super Unit> $completion) {
    // The false/true arguments request a writable connection inside a transaction, so a failing
    // row rolls back the whole list instead of leaving it half inserted.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUnitConverterCategory.insert(_connection, listOfCategories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllCategoryNames(final ArrayList<UnitConverterCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUnitConverterCategoryName.insert(_connection, listOfCategoryNames);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllUnits(final ArrayList<UnitEntity> listOfUnits,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUnitEntity.insert(_connection, listOfUnits);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllUnitNames(final ArrayList<UnitNameEntity> listOfUnitNames,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUnitNameEntity.insert(_connection, listOfUnitNames);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllData(final ArrayList<UnitConverterCategory> listOfCategories,
      final ArrayList<UnitConverterCategoryName> listOfCategoryNames,
      final ArrayList<UnitEntity> listOfUnits, final ArrayList<UnitNameEntity> listOfUnitNames,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's own default insertAllData body inside one suspending transaction, so
    // whatever inserts that body issues through this DAO commit or roll back together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> UnitConverterCategoryDAO.DefaultImpls.insertAllData(UnitConverterCategoryDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfUnits, listOfUnitNames, __cont), $completion);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    // Wraps the interface's default deleteAllData body in a single transaction, so readers never
    // see some tables emptied while others still hold rows.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> UnitConverterCategoryDAO.DefaultImpls.deleteAllData(UnitConverterCategoryDAO_Impl.this, __cont), $completion);
  }

  @Override
  public LiveData<String> getCategoryNameInEnglishLiveData(final String categoryId) {
    // Only the English name is read, whatever the app language. A null categoryId makes the
    // comparison "catId = NULL", which matches nothing, so the result is null.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    // The LiveData re-runs the query whenever CATEGORY_NAMES is invalidated; changes to
    // category_table alone do not trigger it, because only one table is listed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_NAMES"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        // A false step means no English row exists for that category, and the value emitted is
        // null rather than an exception.
        final boolean _result = _stmt.step();
        final String _tmpResult;
        if (_result) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _tmpResult = _tmp;
        } else {
          _tmpResult = null;
        }
        return _tmpResult;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public String getCategoryNameInEnglish(final String categoryId) {
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    // Runs the same query as the LiveData variant, but on the calling thread and read-only; it
    // blocks until the connection is free, so it must not be called where blocking is forbidden.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final boolean _result = _stmt.step();
        final String _tmpResult;
        if (_result) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _tmpResult = _tmp;
        } else {
          _tmpResult = null;
        }
        return _tmpResult;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object searchCategoryNames(final String termForSearch, final String appLocalization,
      final Continuation<? super List<UnitConverterCategoryFullData>> $completion) {
    // The inner query keeps names in the app language or English that contain the term, highest ID
    // first, and GROUP BY then returns one row per category. SQLite decides which row of each
    // group supplies the columns. A null term or language makes LIKE or IN compare against NULL,
    // so no row matches from that condition.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (termForSearch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, termForSearch);
        }
        int _argIndex_1 = 2;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex_1);
        } else {
          _stmt.bindText(_argIndex_1, appLocalization);
        }
        // Column positions are resolved by name because SELECT * fixes no order;
        // getColumnIndexOrThrow fails fast if a column is missing from the result.
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Keys are inserted with null values as placeholders; fetchCategoryRelation later replaces
        // each with the matching category row, and keys with no such row stay null.
        final ArrayMap<String, UnitConverterCategory> _collectionCategory = new ArrayMap<String, UnitConverterCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        // Rewinding with reset keeps the bound parameters, so the second loop revisits exactly the
        // rows the key-gathering pass saw without binding again.
        _stmt.reset();
        // All parent categories are loaded in one batched IN query before any result is built,
        // instead of one query per name row.
        fetchCategoryRelation(_connection, _collectionCategory);
        final List<UnitConverterCategoryFullData> _result = new ArrayList<UnitConverterCategoryFullData>();
        while (_stmt.step()) {
          final UnitConverterCategoryName _item;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_columnIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_columnIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_columnIndexOfCatName);
          }
          // The name object is built from the three text columns, and its row id is set separately
          // because the constructor does not take it.
          _item = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.setId(null);
          } else {
            // The id is read as a long and narrowed to int, so a stored value beyond int range
            // would wrap rather than fail.
            _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          }
          final UnitConverterCategory _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          // A row with a null catId, or a catId with no category row, yields a full-data object
          // whose category is null.
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          _result.add(new UnitConverterCategoryFullData(_item,_tmpCategory));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public LiveData<List<UnitConverterCategoryFullData>> getAllCategories(
      final String appLocalization) {
    // The subquery picks one language, taken from the highest-ID row in either the app language or
    // English, and then returns every row in that language, one per catId. For example, if the
    // newest such row is "de", only German names come back, and categories with no German name are
    // left out.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    // Re-queries when either table changes, because the result combines names from CATEGORY_NAMES
    // with the parent rows from category_table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"category_table","CATEGORY_NAMES"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, UnitConverterCategory> _collectionCategory = new ArrayMap<String, UnitConverterCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        fetchCategoryRelation(_connection, _collectionCategory);
        final List<UnitConverterCategoryFullData> _result = new ArrayList<UnitConverterCategoryFullData>();
        while (_stmt.step()) {
          final UnitConverterCategoryName _item;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_columnIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_columnIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_columnIndexOfCatName);
          }
          _item = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.setId(null);
          } else {
            _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          }
          final UnitConverterCategory _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          _result.add(new UnitConverterCategoryFullData(_item,_tmpCategory));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getCategoryById(final String categoryID, final String appLocalization,
      final Continuation<? super UnitConverterCategoryFullData> $completion) {
    // Returns the single highest-ID name for the category among the app language and English. With
    // an English row of ID 3 and a German row of ID 7 and the language "de", the German row wins;
    // with no German row, English is used.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryID);
        }
        int _argIndex_1 = 2;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex_1);
        } else {
          _stmt.bindText(_argIndex_1, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, UnitConverterCategory> _collectionCategory = new ArrayMap<String, UnitConverterCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        fetchCategoryRelation(_connection, _collectionCategory);
        final UnitConverterCategoryFullData _result;
        // LIMIT 1 allows at most one row, so a single step replaces the list loop, and an unknown
        // category yields null.
        if (_stmt.step()) {
          final UnitConverterCategoryName _item;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_columnIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_columnIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_columnIndexOfCatName);
          }
          _item = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.setId(null);
          } else {
            _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          }
          final UnitConverterCategory _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          _result = new UnitConverterCategoryFullData(_item,_tmpCategory);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public LiveData<UnitConverterCategoryFullData> getSingleCategoryById(final String categoryID,
      final String appLocalization) {
    // Has no ORDER BY or LIMIT, so up to two rows, app language and English, can match. The first
    // pass walks all of them, but only the first row stepped in the second pass is returned, and
    // which one comes first is left to SQLite.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catId = ? AND language IN (?,'en')";
    return __db.getInvalidationTracker().createLiveData(new String[] {"category_table","CATEGORY_NAMES"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryID);
        }
        int _argIndex_1 = 2;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex_1);
        } else {
          _stmt.bindText(_argIndex_1, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, UnitConverterCategory> _collectionCategory = new ArrayMap<String, UnitConverterCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        fetchCategoryRelation(_connection, _collectionCategory);
        final UnitConverterCategoryFullData _result;
        // Only the first matching row becomes the emitted value; when nothing matches, the
        // LiveData emits null.
        if (_stmt.step()) {
          final UnitConverterCategoryName _item;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_columnIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_columnIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_columnIndexOfCatName);
          }
          _item = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.setId(null);
          } else {
            _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          }
          final UnitConverterCategory _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          _result = new UnitConverterCategoryFullData(_item,_tmpCategory);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getMPCategories(final String appLocalization,
      final Continuation<? super List<UnitConverterCategoryFullData>> $completion) {
    // Runs the same single-language query as getAllCategories, but once as a suspending read, so
    // it returns a snapshot instead of observing later changes.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, UnitConverterCategory> _collectionCategory = new ArrayMap<String, UnitConverterCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        fetchCategoryRelation(_connection, _collectionCategory);
        final List<UnitConverterCategoryFullData> _result = new ArrayList<UnitConverterCategoryFullData>();
        while (_stmt.step()) {
          final UnitConverterCategoryName _item;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_columnIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_columnIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_columnIndexOfCatName);
          }
          _item = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.setId(null);
          } else {
            _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          }
          final UnitConverterCategory _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          _result.add(new UnitConverterCategoryFullData(_item,_tmpCategory));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public LiveData<List<UnitConverterUnitFullData>> getAllUnitsByCatId(final String appLocalization,
      final String categoryId) {
    // Like getAllCategories, the subquery picks a single language, here by the highest name_id,
    // and then keeps every unit name of the category in that language. Because the chosen row is
    // not restricted to the category, the language can come from another category's names.
    final String _sql = "SELECT * FROM UNIT_NAMES_TABLE where catId = ? and language in (SELECT language from UNIT_NAMES_TABLE where language in(?, 'en')  ORDER BY name_id DESC LIMIT 1)";
    return __db.getInvalidationTracker().createLiveData(new String[] {"units_table","UNIT_NAMES_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The first placeholder is catId, so categoryId is bound first, even though the method
        // declares appLocalization first; swapping these binds would silently return nothing.
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        int _argIndex_1 = 2;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex_1);
        } else {
          _stmt.bindText(_argIndex_1, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfUnitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit_id");
        final int _columnIndexOfUnitName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit_name");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_id");
        final ArrayMap<String, UnitEntity> _collectionUnit = new ArrayMap<String, UnitEntity>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUnitId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUnitId);
          }
          if (_tmpKey != null) {
            _collectionUnit.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // Loads each referenced units_table row in batches so that every unit name can be paired
        // with its unit before the result list is built.
        fetchUnitRelation(_connection, _collectionUnit);
        final List<UnitConverterUnitFullData> _result = new ArrayList<UnitConverterUnitFullData>();
        while (_stmt.step()) {
          final UnitNameEntity _item;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpUnit_id;
          if (_stmt.isNull(_columnIndexOfUnitId)) {
            _tmpUnit_id = null;
          } else {
            _tmpUnit_id = _stmt.getText(_columnIndexOfUnitId);
          }
          final String _tmpUnit_name;
          if (_stmt.isNull(_columnIndexOfUnitName)) {
            _tmpUnit_name = null;
          } else {
            _tmpUnit_name = _stmt.getText(_columnIndexOfUnitName);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_columnIndexOfCatId);
          }
          // The unit name is built from its four text columns, and name_id is set afterward
          // through its setter.
          _item = new UnitNameEntity(_tmpLanguage,_tmpUnit_id,_tmpUnit_name,_tmpCatId);
          if (_stmt.isNull(_columnIndexOfNameId)) {
            _item.setName_id(null);
          } else {
            _item.setName_id((int) (_stmt.getLong(_columnIndexOfNameId)));
          }
          final UnitEntity _tmpUnit;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfUnitId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfUnitId);
          }
          if (_tmpKey_1 != null) {
            _tmpUnit = _collectionUnit.get(_tmpKey_1);
          } else {
            _tmpUnit = null;
          }
          _result.add(new UnitConverterUnitFullData(_item,_tmpUnit));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object searchUnitNames(final String termForSearch, final String appLocalization,
      final Continuation<? super List<UnitConverterUnitFullData>> $completion) {
    // Mirrors searchCategoryNames for units: names containing the term in the app language or
    // English are ordered by name_id descending and grouped to one row per unit_id, with SQLite
    // choosing the row that fills each group.
    final String _sql = "SELECT * FROM (SELECT * FROM UNIT_NAMES_TABLE WHERE unit_name LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY name_id DESC) GROUP BY unit_id";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (termForSearch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, termForSearch);
        }
        int _argIndex_1 = 2;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex_1);
        } else {
          _stmt.bindText(_argIndex_1, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfUnitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit_id");
        final int _columnIndexOfUnitName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit_name");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_id");
        final ArrayMap<String, UnitEntity> _collectionUnit = new ArrayMap<String, UnitEntity>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUnitId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUnitId);
          }
          if (_tmpKey != null) {
            _collectionUnit.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        fetchUnitRelation(_connection, _collectionUnit);
        final List<UnitConverterUnitFullData> _result = new ArrayList<UnitConverterUnitFullData>();
        while (_stmt.step()) {
          final UnitNameEntity _item;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpUnit_id;
          if (_stmt.isNull(_columnIndexOfUnitId)) {
            _tmpUnit_id = null;
          } else {
            _tmpUnit_id = _stmt.getText(_columnIndexOfUnitId);
          }
          final String _tmpUnit_name;
          if (_stmt.isNull(_columnIndexOfUnitName)) {
            _tmpUnit_name = null;
          } else {
            _tmpUnit_name = _stmt.getText(_columnIndexOfUnitName);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_columnIndexOfCatId);
          }
          _item = new UnitNameEntity(_tmpLanguage,_tmpUnit_id,_tmpUnit_name,_tmpCatId);
          if (_stmt.isNull(_columnIndexOfNameId)) {
            _item.setName_id(null);
          } else {
            _item.setName_id((int) (_stmt.getLong(_columnIndexOfNameId)));
          }
          final UnitEntity _tmpUnit;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfUnitId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfUnitId);
          }
          if (_tmpKey_1 != null) {
            _tmpUnit = _collectionUnit.get(_tmpKey_1);
          } else {
            _tmpUnit = null;
          }
          _result.add(new UnitConverterUnitFullData(_item,_tmpUnit));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Empties category_table in its own write transaction; other tables are untouched, so
      // callers that need a full reset go through deleteAllData.
      final String _sql = "DELETE FROM CATEGORY_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCategoryNames(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM CATEGORY_NAMES";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllUnits(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM UNITS_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllUnitNames(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The condition "where 1" is always true, so every row in UNIT_NAMES_TABLE is removed.
      final String _sql = "DELETE  FROM UNIT_NAMES_TABLE where 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns an empty list because none of this DAO's columns need a Room type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the given map in place, replacing each catId key's null value with the category_table
   * row whose id matches. An empty map returns at once without querying, and keys with no row keep
   * their null value.
   */
  private void fetchCategoryRelation(@NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, UnitConverterCategory> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys, the map is split into smaller maps and this method runs on each, so no
    // single IN list exceeds 999 bound parameters. For example, 2500 keys take at least three
    // queries.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        fetchCategoryRelation(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`image_url`,`number_of_units`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
    // One placeholder is appended per key, so with keys {"a","b"} the SQL ends in "IN (?,?)", and
    // the loop below binds them to indexes 1 and 2 in the map's key order.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // The key column is looked up by name, and the method returns early if it is absent, leaving
      // every map value null rather than throwing.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes follow the explicit column order in the SELECT above, so they stay fixed
      // regardless of the table's physical layout.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfNumberOfUnits = 2;
      final int _cursorIndexOfCategoryColor = 3;
      final int _cursorIndexOfSortingOrder = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only ids that are map keys are stored; the check guards against rows the IN list would
          // not normally return and keeps the map's key set unchanged.
          if (_map.containsKey(_tmpKey)) {
            final UnitConverterCategory _item_1;
            final String _tmpId;
            if (_stmt.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getText(_cursorIndexOfId);
            }
            final String _tmpImage_url;
            if (_stmt.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _stmt.getText(_cursorIndexOfImageUrl);
            }
            final int _tmpNumber_of_units;
            // The counts are stored as integers and narrowed to int here; a NULL in these columns
            // would read as 0, since getLong has no null branch.
            _tmpNumber_of_units = (int) (_stmt.getLong(_cursorIndexOfNumberOfUnits));
            final String _tmpCategory_color;
            if (_stmt.isNull(_cursorIndexOfCategoryColor)) {
              _tmpCategory_color = null;
            } else {
              _tmpCategory_color = _stmt.getText(_cursorIndexOfCategoryColor);
            }
            final int _tmpSorting_order;
            _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
            _item_1 = new UnitConverterCategory(_tmpId,_tmpImage_url,_tmpNumber_of_units,_tmpCategory_color,_tmpSorting_order);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Does the same job as fetchCategoryRelation for units: unit_id keys are mapped to units_table
   * rows in batches of at most 999, and ids with no unit row stay null.
   */
  private void fetchUnitRelation(@NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, UnitEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        fetchUnitRelation(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`categoryID`,`unit_sign`,`primary_unit`,`sorting_order` FROM `units_table` WHERE `id` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCategoryID = 1;
      final int _cursorIndexOfUnitSign = 2;
      final int _cursorIndexOfPrimaryUnit = 3;
      final int _cursorIndexOfSortingOrder = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final UnitEntity _item_1;
            final String _tmpId;
            if (_stmt.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getText(_cursorIndexOfId);
            }
            final String _tmpCategoryID;
            if (_stmt.isNull(_cursorIndexOfCategoryID)) {
              _tmpCategoryID = null;
            } else {
              _tmpCategoryID = _stmt.getText(_cursorIndexOfCategoryID);
            }
            final String _tmpUnit_sign;
            if (_stmt.isNull(_cursorIndexOfUnitSign)) {
              _tmpUnit_sign = null;
            } else {
              _tmpUnit_sign = _stmt.getText(_cursorIndexOfUnitSign);
            }
            final boolean _tmpPrimary_unit;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_cursorIndexOfPrimaryUnit));
            // Any nonzero stored value counts as a primary unit, matching the 1/0 encoding used
            // when units are inserted.
            _tmpPrimary_unit = _tmp != 0;
            final int _tmpSorting_order;
            _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
            _item_1 = new UnitEntity(_tmpId,_tmpCategoryID,_tmpUnit_sign,_tmpPrimary_unit,_tmpSorting_order);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
