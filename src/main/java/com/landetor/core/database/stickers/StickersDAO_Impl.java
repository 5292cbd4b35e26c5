/*
 * Implements the sticker DAO on top of a Room database: it writes sticker packs, localized
 * category names, stickers and two single-column marker tables (unlocked and added category ids),
 * and reads them back as LiveData streams or suspending one-shot queries. Writes go through
 * prebuilt insert and delete adapters or hand-written SQL, each run on a connection that DBUtil
 * supplies. The category listing queries read name rows first, collect their catNameId values,
 * then bulk-load the matching pack row and unlocked marker for each key. Those are stitched into
 * StickersCategoryFullData objects. LiveData queries rerun whenever the invalidation tracker sees
 * a change in the tables they list.
 */
package com.landetor.core.database.stickers;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.landetor.core.database.stickers.entity.Sticker;
import com.landetor.core.database.stickers.entity.StickerCategoryName;
import com.landetor.core.database.stickers.entity.StickerPack;
import com.landetor.core.database.stickers.entity.StickerPackAdded;
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories;
import com.landetor.core.database.stickers.relations.StickersCategoryFullData;
import com.landetor.core.database.stickers.relations.StickersCategoryWithName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every DAO method here uses the same database handle and the adapters built once in the
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickersDAO_Impl implements StickersDAO {
  // Database that every method uses for connections, transactions and the invalidation tracker
  // behind the LiveData queries.
  private final RoomDatabase __db;

  // Inserts pack rows into category_table_stickers. A row whose key conflicts with an existing one
  // is skipped and the stored row is kept.
  private final EntityInsertAdapter<StickerPack> __insertAdapterOfStickerPack;

  // Inserts localized name rows into category_names_stickers, skipping any row that conflicts with
  // an existing one.
  private final EntityInsertAdapter<StickerCategoryName> __insertAdapterOfStickerCategoryName;

  // Inserts sticker rows into sticker_table, skipping any row that conflicts with an existing one.
  private final EntityInsertAdapter<Sticker> __insertAdapterOfSticker;

  // Inserts an unlocked-category marker, replacing an existing row on conflict, so inserting the
  // same id twice still leaves one row.
  private final EntityInsertAdapter<StickerUnlockedCategories> __insertAdapterOfStickerUnlockedCategories;

  // Inserts an added-pack marker, replacing an existing row on conflict, so repeated inserts of
  // the same id leave one row.
  private final EntityInsertAdapter<StickerPackAdded> __insertAdapterOfStickerPackAdded;

  // Deletes an unlocked-category marker by its id. An id with no matching row changes nothing.
  private final EntityDeleteOrUpdateAdapter<StickerUnlockedCategories> __deleteAdapterOfStickerUnlockedCategories;

  // Deletes an added-pack marker by its id. An id with no matching row changes nothing.
  private final EntityDeleteOrUpdateAdapter<StickerPackAdded> __deleteAdapterOfStickerPackAdded;

  // Builds every adapter up front. Each adapter's bind method fills the 1-based placeholders in
  // the same column order as its createQuery text, so the two must change together.
  public StickersDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStickerPack = new EntityInsertAdapter<StickerPack>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StickerPack entity) {
        // Null strings are bound as SQL NULL instead of calling bindText with null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getPackage_link() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPackage_link());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImage_url());
        }
        // The three int fields are primitives, so they are bound directly with no null check.
        statement.bindLong(4, entity.getNumber_of_items());
        statement.bindLong(5, entity.getLock_type());
        statement.bindLong(6, entity.getOrder());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `category_table_stickers` (`id`,`package_link`,`image_url`,`number_of_items`,`lock_type`,`order`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfStickerCategoryName = new EntityInsertAdapter<StickerCategoryName>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StickerCategoryName entity) {
        if (entity.getLanguage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLanguage());
        }
        if (entity.getCatNameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCatNameId());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCatName());
        }
        // The id is a boxed Integer, so a null id is bound as NULL while a present id is bound as
        // a long.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `category_names_stickers` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }
    };
    this.__insertAdapterOfSticker = new EntityInsertAdapter<Sticker>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Sticker entity) {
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
        if (entity.getImage_url() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImage_url());
        }
        // sorting_order is a primitive int and is bound directly; getAllStickersByCatId later
        // orders by this column.
        statement.bindLong(4, entity.getSorting_order());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `sticker_table` (`id`,`categoryID`,`image_url`,`sorting_order`) VALUES (?,?,?,?)";
      }
    };
    this.__insertAdapterOfStickerUnlockedCategories = new EntityInsertAdapter<StickerUnlockedCategories>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StickerUnlockedCategories entity) {
        // Only one column exists, so the id is both the inserted value and the conflict key.
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUnlockedCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `unlocked_categories_stickers` (`unlockedCatId`) VALUES (?)";
      }
    };
    this.__insertAdapterOfStickerPackAdded = new EntityInsertAdapter<StickerPackAdded>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StickerPackAdded entity) {
        if (entity.getAddedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAddedCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sticker_pack_added` (`addedCatId`) VALUES (?)";
      }
    };
    // The delete adapter binds only the id, because the DELETE matches rows by that single column.
    this.__deleteAdapterOfStickerUnlockedCategories = new EntityDeleteOrUpdateAdapter<StickerUnlockedCategories>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StickerUnlockedCategories entity) {
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUnlockedCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `unlocked_categories_stickers` WHERE `unlockedCatId` = ?";
      }
    };
    this.__deleteAdapterOfStickerPackAdded = new EntityDeleteOrUpdateAdapter<StickerPackAdded>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StickerPackAdded entity) {
        if (entity.getAddedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAddedCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `sticker_pack_added` WHERE `addedCatId` = ?";
      }
    };
  }

  @Override
  public Object insertAllCategories(final ArrayList<StickerPack> listOfCategories,
      final Continuation<? super Unit> $completion) {
    // The false flag marks the work as a write, and the true flag runs it in a transaction. A list
    // insert therefore either commits every non-conflicting row or rolls back on failure.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfStickerPack.insert(_connection, listOfCategories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllCategoryNames(final ArrayList<StickerCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> $completion) {
    // Same write-in-transaction pattern as the pack insert. Conflicting rows are skipped one by
    // one and do not abort the batch.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfStickerCategoryName.insert(_connection, listOfCategoryNames);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllStickers(final ArrayList<Sticker> listOfStickers,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSticker.insert(_connection, listOfStickers);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertCategoryLockState(
      final StickerUnlockedCategories stickerUnlockedCategories,
      final Continuation<? super Unit> $completion) {
    // A single-entity insert; OR REPLACE makes it idempotent for an id that is already stored.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfStickerUnlockedCategories.insert(_connection, stickerUnlockedCategories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAddedStickerPack(final StickerPackAdded stickerPackAdded,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfStickerPackAdded.insert(_connection, stickerPackAdded);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteCategoryLockState(
      final StickerUnlockedCategories stickerUnlockedCategories,
      final Continuation<? super Unit> $completion) {
    // handle binds the entity's id and runs the DELETE inside a write transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfStickerUnlockedCategories.handle(_connection, stickerUnlockedCategories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteStickerPack(final StickerPackAdded stickerPackAdded,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfStickerPackAdded.handle(_connection, stickerPackAdded);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllData(final ArrayList<StickerPack> listOfCategories,
      final ArrayList<StickerCategoryName> listOfCategoryNames,
      final ArrayList<Sticker> listOfStickers, final Continuation<? super Unit> $completion) {
    // The interface's default body runs inside one transaction, so the writes it makes through
    // this DAO commit or roll back together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> StickersDAO.DefaultImpls.insertAllData(StickersDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfStickers, __cont), $completion);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    // Runs the interface's default delete body inside a single transaction, so the tables it
    // clears change together or not at all.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> StickersDAO.DefaultImpls.deleteAllData(StickersDAO_Impl.this, __cont), $completion);
  }

  @Override
  public LiveData<List<Sticker>> getAllStickersByCatId(final String categoryId) {
    // With a null categoryId the bound NULL never satisfies categoryId = ?, so the list comes back
    // empty.
    final String _sql = "SELECT * FROM STICKER_TABLE WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    // The LiveData reruns the query each time STICKER_TABLE changes, and the true flag reads it
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"STICKER_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        // Column positions are looked up by name and throw if a column is missing, so a schema
        // change shows up here rather than as misread data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final List<Sticker> _result = new ArrayList<Sticker>();
        while (_stmt.step()) {
          final Sticker _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpCategoryID;
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpCategoryID = null;
          } else {
            _tmpCategoryID = _stmt.getText(_columnIndexOfCategoryID);
          }
          final String _tmpImage_url;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImage_url = null;
          } else {
            _tmpImage_url = _stmt.getText(_columnIndexOfImageUrl);
          }
          final int _tmpSorting_order;
          // The stored integer is read as a long and narrowed to int, so values outside the int
          // range would wrap.
          _tmpSorting_order = (int) (_stmt.getLong(_columnIndexOfSortingOrder));
          _item = new Sticker(_tmpId,_tmpCategoryID,_tmpImage_url,_tmpSorting_order);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<String> getCategoryNameInEnglish(final String categoryId) {
    // Only rows whose language is 'en' qualify. If several match, the first row returned wins; if
    // none match, the LiveData emits null.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES_STICKERS WHERE catNameId = ? and language = 'en'";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_NAMES_STICKERS"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final String _result;
        // No row and a NULL catName both produce null, so observers cannot tell the two cases
        // apart.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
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
  public LiveData<Boolean> isCategoryLocked(final String categoryId) {
    // EXISTS always yields exactly one row holding 0 or 1, so the result is true exactly when an
    // unlocked marker with this id is stored.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_STICKERS WHERE unlockedCatId = ?)";
    // Observes only the unlocked table; changes to pack or name tables do not retrigger this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UNLOCKED_CATEGORIES_STICKERS"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final Boolean _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          // A nonzero count maps to true and zero to false; a NULL column would map to null.
          _result = _tmp == null ? null : _tmp != 0;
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
  public LiveData<Boolean> isStickerPackAdded(final String categoryId) {
    // Returns true only when a row in sticker_pack_added has this id, so it flips after
    // insertAddedStickerPack or deleteStickerPack.
    final String _sql = "SELECT EXISTS(SELECT * FROM STICKER_PACK_ADDED WHERE addedCatId = ?)";
    return __db.getInvalidationTracker().createLiveData(new String[] {"STICKER_PACK_ADDED"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final Boolean _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp == null ? null : _tmp != 0;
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
  public Object searchCategoryNames(final String termForSearch, final String appLocalization,
      final Continuation<? super List<StickersCategoryFullData>> $completion) {
    // The term is wrapped in % on both sides, so "cat" matches "Wildcats"; SQLite's LIKE ignores
    // ASCII case by default. Rows in the requested language or English qualify, and GROUP BY
    // leaves one row per catNameId. A null term makes LIKE yield NULL, so nothing matches.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES_STICKERS  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    // The true flags mark this as a read-only query run in a transaction, so the relation lookups
    // below see the same snapshot as the name rows.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (termForSearch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, termForSearch);
        }
        _argIndex = 2;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Both maps are keyed by catNameId. Keys start out mapped to null and are filled by the
        // relation fetches below; any key with no related row keeps null.
        final ArrayMap<String, StickerUnlockedCategories> _collectionCategories = new ArrayMap<String, StickerUnlockedCategories>();
        final ArrayMap<String, StickerPack> _collectionCategoryItem = new ArrayMap<String, StickerPack>();
        // First pass collects the relation keys so related rows can be fetched in bulk
        while (_stmt.step()) {
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategories.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _collectionCategoryItem.put(_tmpKey_2, null);
          }
        }
        // Rewinds the statement so the second loop reads the same rows from the start. The bound
        // arguments stay in place for the rerun.
        _stmt.reset();
        // Fills each key with its unlocked marker, or leaves it null when the category was never
        // unlocked.
        __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_connection, _collectionCategories);
        // Fills each key with the pack row whose id equals the catNameId, linking a name row to
        // its pack.
        __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_connection, _collectionCategoryItem);
        final List<StickersCategoryFullData> _result = new ArrayList<StickersCategoryFullData>();
        while (_stmt.step()) {
          final StickersCategoryFullData _item;
          final StickersCategoryWithName _tmpCategoryItem;
          final StickerCategoryName _tmpCategoryName;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCatNameId;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpCatNameId = null;
          } else {
            _tmpCatNameId = _stmt.getText(_columnIndexOfCatNameId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_columnIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_columnIndexOfCatName);
          }
          // The constructor takes three of the four columns; the id is set afterwards through
          // setId.
          _tmpCategoryName = new StickerCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpCategoryName.setId(_tmpId);
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          final StickerPack _tmpCategoryItem_1;
          if (_tmpKey_1 != null) {
            // A name row whose pack is missing gets a null pack inside StickersCategoryWithName
            // instead of being dropped.
            _tmpCategoryItem_1 = _collectionCategoryItem.get(_tmpKey_1);
          } else {
            _tmpCategoryItem_1 = null;
          }
          _tmpCategoryItem = new StickersCategoryWithName(_tmpCategoryName,_tmpCategoryItem_1);
          final StickerUnlockedCategories _tmpCategories;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCategories = _collectionCategories.get(_tmpKey_2);
          } else {
            _tmpCategories = null;
          }
          // Each result pairs the name-and-pack object with the unlocked marker, which is null for
          // categories not unlocked.
          _item = new StickersCategoryFullData(_tmpCategoryItem,_tmpCategories);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public LiveData<List<StickersCategoryFullData>> getAllCategories(final String appLocalization) {
    // The inner query picks one language: the language of the highest-id row among rows in the
    // requested language or 'en'. For example, if 'de' rows end at id 40 and 'en' rows at id 80,
    // English is chosen. The outer query then returns one row per catNameId in that language only.
    final String _sql = "SELECT * FROM CATEGORY_NAMES_STICKERS  where language in (SELECT language from CATEGORY_NAMES_STICKERS where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    // Lists all three tables the result is built from, so unlocking a category or editing packs
    // also refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"unlocked_categories_stickers",
        "category_table_stickers", "CATEGORY_NAMES_STICKERS"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, StickerUnlockedCategories> _collectionCategories = new ArrayMap<String, StickerUnlockedCategories>();
        final ArrayMap<String, StickerPack> _collectionCategoryItem = new ArrayMap<String, StickerPack>();
        // First pass collects the relation keys so related rows can be fetched in bulk
        while (_stmt.step()) {
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategories.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _collectionCategoryItem.put(_tmpKey_2, null);
          }
        }
        // Rewinds for the second pass over the same rows. The bound language argument is kept.
        _stmt.reset();
        // An empty key set returns at once inside the fetch, so a query with no rows issues no
        // relation queries.
        __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_connection, _collectionCategories);
        __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_connection, _collectionCategoryItem);
        final List<StickersCategoryFullData> _result = new ArrayList<StickersCategoryFullData>();
        while (_stmt.step()) {
          final StickersCategoryFullData _item;
          final StickersCategoryWithName _tmpCategoryItem;
          final StickerCategoryName _tmpCategoryName;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCatNameId;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpCatNameId = null;
          } else {
            _tmpCatNameId = _stmt.getText(_columnIndexOfCatNameId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_columnIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_columnIndexOfCatName);
          }
          _tmpCategoryName = new StickerCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpCategoryName.setId(_tmpId);
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          final StickerPack _tmpCategoryItem_1;
          if (_tmpKey_1 != null) {
            // The lookup returns the pack loaded by the fetch above, or null if none shares the
            // key.
            _tmpCategoryItem_1 = _collectionCategoryItem.get(_tmpKey_1);
          } else {
            _tmpCategoryItem_1 = null;
          }
          _tmpCategoryItem = new StickersCategoryWithName(_tmpCategoryName,_tmpCategoryItem_1);
          final StickerUnlockedCategories _tmpCategories;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCategories = _collectionCategories.get(_tmpKey_2);
          } else {
            _tmpCategories = null;
          }
          _item = new StickersCategoryFullData(_tmpCategoryItem,_tmpCategories);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getMPCategories(final String appLocalization,
      final Continuation<? super List<StickersCategoryFullData>> $completion) {
    // Same query and row assembly as getAllCategories, but it runs once as a suspending read
    // instead of producing an observable stream.
    final String _sql = "SELECT * FROM CATEGORY_NAMES_STICKERS  where language in (SELECT language from CATEGORY_NAMES_STICKERS where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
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
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, StickerUnlockedCategories> _collectionCategories = new ArrayMap<String, StickerUnlockedCategories>();
        final ArrayMap<String, StickerPack> _collectionCategoryItem = new ArrayMap<String, StickerPack>();
        // First pass collects the relation keys so related rows can be fetched in bulk
        while (_stmt.step()) {
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategories.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _collectionCategoryItem.put(_tmpKey_2, null);
          }
        }
        // Restarts the name query so the assembly loop sees the rows whose keys were just loaded.
        _stmt.reset();
        __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_connection, _collectionCategories);
        __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_connection, _collectionCategoryItem);
        final List<StickersCategoryFullData> _result = new ArrayList<StickersCategoryFullData>();
        while (_stmt.step()) {
          final StickersCategoryFullData _item;
          final StickersCategoryWithName _tmpCategoryItem;
          final StickerCategoryName _tmpCategoryName;
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCatNameId;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpCatNameId = null;
          } else {
            _tmpCatNameId = _stmt.getText(_columnIndexOfCatNameId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_columnIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_columnIndexOfCatName);
          }
          _tmpCategoryName = new StickerCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpCategoryName.setId(_tmpId);
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          final StickerPack _tmpCategoryItem_1;
          if (_tmpKey_1 != null) {
            _tmpCategoryItem_1 = _collectionCategoryItem.get(_tmpKey_1);
          } else {
            _tmpCategoryItem_1 = null;
          }
          _tmpCategoryItem = new StickersCategoryWithName(_tmpCategoryName,_tmpCategoryItem_1);
          final StickerUnlockedCategories _tmpCategories;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCategories = _collectionCategories.get(_tmpKey_2);
          } else {
            _tmpCategories = null;
          }
          _item = new StickersCategoryFullData(_tmpCategoryItem,_tmpCategories);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public LiveData<Integer> getCategoryLockType(final String categoryId) {
    // Emits null both when no pack has this id and when lock_type is NULL.
    final String _sql = "SELECT lock_type from CATEGORY_TABLE_STICKERS WHERE  id = ?";
    // Observes only the pack table, so the LiveData updates after setCategoriesAsPremium or
    // setPremiumCatsCatsAsRewarded change lock_type.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_TABLE_STICKERS"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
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
  public void deleteAllCategories() {
    // A blocking write in a transaction that clears every pack row. The call returns only after
    // the statement has run on the caller's thread.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM CATEGORY_TABLE_STICKERS";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the whole DELETE; it returns no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllCategoryNames() {
    // Clears every localized name row with the same blocking, transactional pattern.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM CATEGORY_NAMES_STICKERS";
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
  public void deleteAllStickers() {
    // Clears every sticker row with the same blocking, transactional pattern.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM STICKER_TABLE";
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
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The SQL is built before the transaction starts because the number of placeholders depends on
    // the list size.
    _stringBuilder.append("UPDATE CATEGORY_TABLE_STICKERS SET LOCK_TYPE = 3 WHERE id in (");
    final int _inputSize = categoryIDs.size();
    // Appends one comma-separated ? per id, so three ids give IN (?,?,?). An empty list gives IN
    // (), which SQLite accepts and which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Ids that have an unlocked marker are excluded, so their lock_type is left as it is.
    _stringBuilder.append(") AND id NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES_STICKERS)");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order from position 1, matching the placeholders appended above.
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Every listed id gets order -1000, whatever its previous order. Ids with no row are ignored
    // by the UPDATE.
    _stringBuilder.append("UPDATE CATEGORY_TABLE_STICKERS SET `order` = -1000 WHERE id in (");
    final int _inputSize = categoryIDs.size();
    // One ? per id; with two ids the clause reads id in (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Only rows whose lock_type is 3 are rewritten to 2; rows with any other value are
      // untouched.
      final String _sql = "UPDATE CATEGORY_TABLE_STICKERS SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // This DAO needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place: each key that has a stored unlocked marker gets that marker, and the rest
  // keep their null placeholder.
  private void __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, StickerUnlockedCategories> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an empty IN list, so the method returns before building any
    // SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks to stay within the bind argument limit
    if (_map.size() > 999) {
      // The recursive helper splits the map into smaller maps and calls this method on each one.
      // Its results are written back into _map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Only unlockedCatId is selected, because the entity has just that one field.
    _stringBuilder.append("SELECT `unlockedCatId` FROM `unlocked_categories_stickers` WHERE `unlockedCatId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      // Keys are bound in key-set order; each placeholder carries one key.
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
      // Returns early if the result lacks the key column, leaving every value null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "unlockedCatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column 0 is fixed because the SELECT lists unlockedCatId first and only.
      final int _cursorIndexOfUnlockedCatId = 0;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows are matched back to the key they were fetched for; put replaces the null
        // placeholder for that key.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final StickerUnlockedCategories _item_1;
          final String _tmpUnlockedCatId;
          if (_stmt.isNull(_cursorIndexOfUnlockedCatId)) {
            _tmpUnlockedCatId = null;
          } else {
            _tmpUnlockedCatId = _stmt.getText(_cursorIndexOfUnlockedCatId);
          }
          _item_1 = new StickerUnlockedCategories(_tmpUnlockedCatId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Fills each catNameId key with the pack row whose id equals it; keys with no such pack stay
  // null.
  private void __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, StickerPack> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks to stay within the bind argument limit
    if (_map.size() > 999) {
      // Same chunking as the unlocked fetch; each smaller map goes back through this method and
      // its results land in _map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The explicit column list fixes each column's position, which is why the read loop can use
    // constant indexes 0 to 5.
    _stringBuilder.append("SELECT `id`,`package_link`,`image_url`,`number_of_items`,`lock_type`,`order` FROM `category_table_stickers` WHERE `id` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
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
      // Returns early with every value left null if the id column is absent from the result.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These constants follow the SELECT order: id, package_link, image_url, number_of_items,
      // lock_type, order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPackageLink = 1;
      final int _cursorIndexOfImageUrl = 2;
      final int _cursorIndexOfNumberOfItems = 3;
      final int _cursorIndexOfLockType = 4;
      final int _cursorIndexOfOrder = 5;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final StickerPack _item_1;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpPackage_link;
          if (_stmt.isNull(_cursorIndexOfPackageLink)) {
            _tmpPackage_link = null;
          } else {
            _tmpPackage_link = _stmt.getText(_cursorIndexOfPackageLink);
          }
          final String _tmpImage_url;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImage_url = null;
          } else {
            _tmpImage_url = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final int _tmpNumber_of_items;
          // The three integer columns are read as longs and narrowed to int; a NULL in any of them
          // is read as 0 rather than null.
          _tmpNumber_of_items = (int) (_stmt.getLong(_cursorIndexOfNumberOfItems));
          final int _tmpLock_type;
          _tmpLock_type = (int) (_stmt.getLong(_cursorIndexOfLockType));
          final int _tmpOrder;
          _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
          _item_1 = new StickerPack(_tmpId,_tmpPackage_link,_tmpImage_url,_tmpNumber_of_items,_tmpLock_type,_tmpOrder);
          // Replaces the key's null placeholder with the loaded pack; if two rows shared an id,
          // the later one would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
