/*
 * Implements WallpapersCategoryDAO over a Room database, moving wallpapers, categories, localized
 * category names, favorites and category lock states between entity objects and SQLite tables.
 * Writes go through insert and delete adapters built once in the constructor, or through UPDATE
 * and DELETE statements prepared per call. Reads that return WallpaperFullData or
 * WallpaperFullCategoryData make two passes over their result: the first collects key ids into an
 * ArrayMap, a private helper fills that map from the related table with one IN query, and the
 * second pass pairs each row with its map entry. LiveData methods register the tables they read
 * with the invalidation tracker, so their query reruns after those tables change. Methods taking a
 * Continuation run once as suspending calls, while deleteAllCategories, deleteAllCategoryNames and
 * deleteAllWallpapers block the calling thread.
 */
package com.landetor.core.database.wallpapers;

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

import com.landetor.core.database.wallpapers.entity.Wallpaper;
import com.landetor.core.database.wallpapers.entity.WallpaperCategory;
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryLockState;
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName;
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites;
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData;
import com.landetor.core.database.wallpapers.relations.WallpaperFullData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpapersCategoryDAO_Impl implements WallpapersCategoryDAO {
  // Database whose connections, transactions and invalidation tracker the DAO methods use; apart
  // from it, the only state the DAO keeps is the adapters below, which are built once and reused
  // for every call.
  private final RoomDatabase __db;

  // Reused adapter that binds a WallpaperCategory to the six-parameter insert from its
  // createQuery; the bind positions in the constructor must match the order of the column list in
  // that SQL.
  private final EntityInsertAdapter<WallpaperCategory> __insertAdapterOfWallpaperCategory;

  private final EntityInsertAdapter<WallpaperCategoryName> __insertAdapterOfWallpaperCategoryName;

  private final EntityInsertAdapter<Wallpaper> __insertAdapterOfWallpaper;

  private final EntityInsertAdapter<WallpaperFavorites> __insertAdapterOfWallpaperFavorites;

  private final EntityInsertAdapter<WallpaperCategoryLockState> __insertAdapterOfWallpaperCategoryLockState;

  // Delete adapter keyed on wallpaperId alone: no other field of the passed WallpaperFavorites is
  // bound, so any object carrying the right id removes the row.
  private final EntityDeleteOrUpdateAdapter<WallpaperFavorites> __deleteAdapterOfWallpaperFavorites;

  private final EntityDeleteOrUpdateAdapter<WallpaperCategoryLockState> __deleteAdapterOfWallpaperCategoryLockState;

  public WallpapersCategoryDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each adapter's bind() fills the ? slots of its createQuery() text by position, starting at
    // 1. Nullable String fields are bound as SQL NULL instead of being passed to bindText, which
    // is why every text column is wrapped in a null check.
    this.__insertAdapterOfWallpaperCategory = new EntityInsertAdapter<WallpaperCategory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WallpaperCategory entity) {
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
        // lock_type, number_of_wallpapers and sorting_order are bound with no null check, so this
        // adapter never writes NULL into these three columns.
        statement.bindLong(3, entity.getLock_type());
        statement.bindLong(4, entity.getNumber_of_wallpapers());
        if (entity.getCategory_color() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCategory_color());
        }
        statement.bindLong(6, entity.getSorting_order());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, an insert that conflicts with an existing row is skipped silently: the
        // stored row keeps its columns and the new values are dropped, not merged.
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_wallpapers`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Binds language, catId and catName as text, then id as a long, in the column order of the
    // INSERT below.
    this.__insertAdapterOfWallpaperCategoryName = new EntityInsertAdapter<WallpaperCategoryName>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WallpaperCategoryName entity) {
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
        // id comes last, matching its position at the end of the column list; a null id is written
        // as SQL NULL.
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
    // Ten parameters bound in the column order of the INSERT text; categoryID is the column that
    // getAllWallpapersByCatId filters on.
    this.__insertAdapterOfWallpaper = new EntityInsertAdapter<Wallpaper>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Wallpaper entity) {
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getPreview_image_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPreview_image_url());
        }
        if (entity.getFull_image_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFull_image_url());
        }
        if (entity.getLicence() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLicence());
        }
        if (entity.getLicence_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLicence_url());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAuthor());
        }
        if (entity.getAuthor_url() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAuthor_url());
        }
        // sorting_order is bound as the tenth and last parameter, with no null check.
        statement.bindLong(10, entity.getSorting_order());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `wallpaper_table` (`id`,`categoryID`,`name`,`preview_image_url`,`full_image_url`,`licence`,`licence_url`,`author`,`author_url`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfWallpaperFavorites = new EntityInsertAdapter<WallpaperFavorites>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WallpaperFavorites entity) {
        if (entity.getWallpaperId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getWallpaperId());
        }
        // SQLite has no boolean type, so the nullable Boolean is turned into 1, 0 or null before
        // binding; for example Boolean.FALSE binds 0 and a null flag binds NULL.
        final Integer _tmp = entity.getFavorite() == null ? null : (entity.getFavorite() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets a new row that conflicts with a stored one take its place, instead of
        // being skipped as in the OR IGNORE inserts above.
        return "INSERT OR REPLACE INTO `wallpaper_favorite_table` (`wallpaperId`,`favorite`) VALUES (?,?)";
      }
    };
    this.__insertAdapterOfWallpaperCategoryLockState = new EntityInsertAdapter<WallpaperCategoryLockState>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WallpaperCategoryLockState entity) {
        if (entity.getCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCatId());
        }
        // isLocked is read as a primitive boolean, so it is always stored as 1 or 0, never NULL.
        statement.bindLong(2, entity.isLocked() ? 1L : 0L);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Replaces a conflicting stored row, as the favorites insert does, so writing the state
        // again for the same catId overwrites the earlier row.
        return "INSERT OR REPLACE INTO `category_lock_state` (`catId`,`isLocked`) VALUES (?,?)";
      }
    };
    this.__deleteAdapterOfWallpaperFavorites = new EntityDeleteOrUpdateAdapter<WallpaperFavorites>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WallpaperFavorites entity) {
        if (entity.getWallpaperId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getWallpaperId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `wallpaper_favorite_table` WHERE `wallpaperId` = ?";
      }
    };
    // As with the favorites delete, only catId is bound, so the isLocked value of the passed
    // object has no effect on which row is removed.
    this.__deleteAdapterOfWallpaperCategoryLockState = new EntityDeleteOrUpdateAdapter<WallpaperCategoryLockState>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WallpaperCategoryLockState entity) {
        if (entity.getCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `category_lock_state` WHERE `catId` = ?";
      }
    };
  }

  // Batch insert as a suspending call. performSuspending with readOnly false and inTransaction
  // true runs the adapter on a writable connection inside one transaction, so the list is written
  // together and a failure rolls back the elements already inserted in this call; conflicting
  // elements are skipped by OR IGNORE.
  @Override
  public Object insertAllCategories(final ArrayList<WallpaperCategory> listOfCategories,
      final Continuation<? super Unit> $completion) {
    // getClass() dereferences the argument, so a null list throws NullPointerException here,
    // before a connection is taken or a transaction begins; the other write methods use the same
    // check.
    listOfCategories.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfWallpaperCategory.insert(_connection, listOfCategories);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same write path as insertAllCategories, for category_names rows; an empty list inserts
  // nothing.
  @Override
  public Object insertAllCategoryNames(final ArrayList<WallpaperCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> $completion) {
    listOfCategoryNames.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfWallpaperCategoryName.insert(_connection, listOfCategoryNames);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Writes wallpaper rows in one transaction; for a wallpaper whose insert conflicts with a stored
  // row, the new values are dropped because of OR IGNORE.
  @Override
  public Object insertAllWallpapers(final ArrayList<Wallpaper> listOfWallpapers,
      final Continuation<? super Unit> $completion) {
    listOfWallpapers.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfWallpaper.insert(_connection, listOfWallpapers);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Writes one favorites row in its own transaction through the OR REPLACE adapter;
  // wallpaper_favorite_table is observed by getAllWallpapersByCatId and getFavorites, so their
  // LiveData reruns after this write.
  @Override
  public Object insertFavoriteWallpaper(final WallpaperFavorites wallpaperFavorites,
      final Continuation<? super Unit> $completion) {
    wallpaperFavorites.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfWallpaperFavorites.insert(_connection, wallpaperFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Writes one lock-state row. isCategoryLocked and setCategoriesAsPremium test only whether a row
  // for the catId exists, so storing a row here affects both, even when isLocked is false.
  @Override
  public Object insertCategoryLockState(final WallpaperCategoryLockState wallpaperCategoryLockState,
      final Continuation<? super Unit> $completion) {
    wallpaperCategoryLockState.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfWallpaperCategoryLockState.insert(_connection, wallpaperCategoryLockState);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the favorites row whose wallpaperId equals the argument's; if none matches, the DELETE
  // changes nothing and raises no error.
  @Override
  public Object deleteFavoriteWallpaper(final WallpaperFavorites wallpaperFavorites,
      final Continuation<? super Unit> $completion) {
    wallpaperFavorites.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfWallpaperFavorites.handle(_connection, wallpaperFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deleting the lock-state row makes isCategoryLocked report false for that catId and lets
  // setCategoriesAsPremium update the category again.
  @Override
  public Object deleteCategoryLockState(final WallpaperCategoryLockState wallpaperCategoryLockState,
      final Continuation<? super Unit> $completion) {
    wallpaperCategoryLockState.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfWallpaperCategoryLockState.handle(_connection, wallpaperCategoryLockState);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the default insertAllData body declared on WallpapersCategoryDAO, with this instance as
  // the DAO it works on, inside performInTransactionSuspending. Any suspending DAO calls made by
  // that body join the outer transaction, so a failure part-way rolls back everything written so
  // far.
  @Override
  public Object insertAllData(final ArrayList<WallpaperCategory> listOfCategories,
      final ArrayList<WallpaperCategoryName> listOfCategoryNames,
      final ArrayList<Wallpaper> listOfWallpapers, final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db,
        (__cont) -> WallpapersCategoryDAO.DefaultImpls.insertAllData(WallpapersCategoryDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfWallpapers, __cont), $completion);
  }

  // Same pattern for the default deleteAllData body: whatever it does on this DAO runs within a
  // single transaction.
  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db,
        (__cont) -> WallpapersCategoryDAO.DefaultImpls.deleteAllData(WallpapersCategoryDAO_Impl.this, __cont), $completion);
  }

  // Returns LiveData of every wallpaper in one category, in ascending sorting_order, each paired
  // with its favorites row or null. The tracker reruns the query, inside a transaction (the true
  // argument), when wallpaper_table or wallpaper_favorite_table changes, so toggling a favorite
  // refreshes the list. The SQL says categoryId while the column is categoryID; SQLite matches
  // column names regardless of case.
  @Override
  public LiveData<List<WallpaperFullData>> getAllWallpapersByCatId(final String categoryId) {
    final String _sql = "SELECT * FROM WALLPAPER_TABLE WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    return __db.getInvalidationTracker().createLiveData(new String[] {"wallpaper_favorite_table",
        "WALLPAPER_TABLE"}, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        // A null categoryId binds NULL, and categoryId = NULL is never true in SQL, so the result
        // is an empty list, not the wallpapers whose categoryID is null.
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        // Column indexes are looked up by name once, before stepping; getColumnIndexOrThrow throws
        // if the result lacks a column, so a schema mismatch fails here instead of producing wrong
        // data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _columnIndexOfFullImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "full_image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        // First pass: every non-null wallpaper id becomes a key mapped to null, for the helper to
        // fill in later. Duplicate ids collapse to one key, and rows with a null id are left out
        // because they cannot be looked up.
        final ArrayMap<String, WallpaperFavorites> _collectionItem = new ArrayMap<String, WallpaperFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionItem.put(_tmpKey, null);
          }
        }
        // reset() rewinds the statement to before its first row while keeping the bound
        // categoryId, so the second loop reads the same result set again. The relation query
        // between the passes runs on the same connection and in the same transaction, so wallpaper
        // rows and favorites come from one consistent state.
        _stmt.reset();
        __fetchRelationshipwallpaperFavoriteTableAscomBraCoreDatabaseWallpapersEntityWallpaperFavorites(_connection, _collectionItem);
        final List<WallpaperFullData> _result = new ArrayList<WallpaperFullData>();
        // Second pass builds each Wallpaper. sorting_order is read as a long with no isNull check
        // and narrowed to int, so a NULL stored there comes back as 0.
        while (_stmt.step()) {
          final Wallpaper _tmpWallpaper;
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
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPreview_image_url;
          if (_stmt.isNull(_columnIndexOfPreviewImageUrl)) {
            _tmpPreview_image_url = null;
          } else {
            _tmpPreview_image_url = _stmt.getText(_columnIndexOfPreviewImageUrl);
          }
          final String _tmpFull_image_url;
          if (_stmt.isNull(_columnIndexOfFullImageUrl)) {
            _tmpFull_image_url = null;
          } else {
            _tmpFull_image_url = _stmt.getText(_columnIndexOfFullImageUrl);
          }
          final String _tmpLicence;
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_columnIndexOfLicence);
          }
          final String _tmpLicence_url;
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_columnIndexOfLicenceUrl);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpAuthor_url;
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_columnIndexOfAuthorUrl);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_columnIndexOfSortingOrder));
          _tmpWallpaper = new Wallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpFull_image_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
          // The id is read again as the lookup key; a wallpaper with no favorites row, or with a
          // null id, gets null, so WallpaperFullData holds a null favorites part for it instead of
          // the lookup throwing.
          final WallpaperFavorites _tmpWallpaperFavoritesFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpWallpaperFavoritesFavorites = _collectionItem.get(_tmpKey_1);
          } else {
            _tmpWallpaperFavoritesFavorites = null;
          }
          _result.add(new WallpaperFullData(_tmpWallpaper,_tmpWallpaperFavoritesFavorites));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the id of one category whose lock_type is 2, or null when none has it. The query has
  // LIMIT 1 but no ORDER BY, so which of several matching categories comes back is left to SQLite.
  // It runs read-only inside a transaction.
  @Override
  public Object getFirstCatIDForUnlockingOnVideo(
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        // A matching row whose id is NULL also yields null, so a null result does not by itself
        // mean that no category matched.
        final String _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // COUNT(id) counts rows whose id is not NULL and always yields exactly one row, so an empty
  // table gives 0, not null.
  @Override
  public Object getWallpapersTotalNum(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM WALLPAPER_TABLE";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count arrives as a long and is narrowed to int.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observes category_names and emits the English catName for the category, or null when there is
  // no 'en' row for it. If several 'en' rows share the catId, step() takes whichever SQLite
  // returns first, since the query has no ORDER BY.
  @Override
  public LiveData<String> getCategoryNameInEnglish(final String categoryId) {
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_NAMES"}, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final String _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up one wallpaper by id and returns null when no row matches or wallpaperId is null. It
  // passes inTransaction false: it runs one statement with no relation query, so there is no
  // second read that a transaction would need to keep consistent.
  @Override
  public Object getSingleWallpaperById(final String wallpaperId,
      final Continuation<? super Wallpaper> $completion) {
    final String _sql = "SELECT * FROM WALLPAPER_TABLE WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (wallpaperId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, wallpaperId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _columnIndexOfFullImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "full_image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final Wallpaper _result;
        // Only the first row is read; if several rows share the id, the others are ignored.
        if (_stmt.step()) {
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
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPreview_image_url;
          if (_stmt.isNull(_columnIndexOfPreviewImageUrl)) {
            _tmpPreview_image_url = null;
          } else {
            _tmpPreview_image_url = _stmt.getText(_columnIndexOfPreviewImageUrl);
          }
          final String _tmpFull_image_url;
          if (_stmt.isNull(_columnIndexOfFullImageUrl)) {
            _tmpFull_image_url = null;
          } else {
            _tmpFull_image_url = _stmt.getText(_columnIndexOfFullImageUrl);
          }
          final String _tmpLicence;
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_columnIndexOfLicence);
          }
          final String _tmpLicence_url;
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_columnIndexOfLicenceUrl);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpAuthor_url;
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_columnIndexOfAuthorUrl);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_columnIndexOfSortingOrder));
          _result = new Wallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpFull_image_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Picks the single category_names row for categoryID whose language is appLocalization or 'en'
  // and whose id is highest, then attaches its category_table row. Example: rows (id 4, 'en') and
  // (id 7, 'de') with appLocalization 'de' give the 'de' name; if the 'de' row had id 3 instead,
  // the 'en' row with id 4 would win. A null appLocalization makes IN (NULL, 'en') match only
  // 'en'.
  @Override
  public Object getCategoryById(final String categoryID, final String appLocalization,
      final Continuation<? super WallpaperFullCategoryData> $completion) {
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (categoryID == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryID);
        }
        if (appLocalization == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Because of LIMIT 1 the map holds at most one key here, but the same scheme is followed:
        // collect catId, fetch the category row, then read the name row again.
        final ArrayMap<String, WallpaperCategory> _collectionCategory = new ArrayMap<String, WallpaperCategory>();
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
        // Fills _collectionCategory from category_table; a catId with no category_table row keeps
        // a null value, so the result can hold a name without a category.
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseWallpapersEntityWallpaperCategory(_connection, _collectionCategory);
        final WallpaperFullCategoryData _result;
        if (_stmt.step()) {
          final WallpaperCategoryName _tmpWallpaperCategoryName;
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
          // The constructor takes only language, catId and catName, so the stored row id is copied
          // in afterwards through setId; a NULL id stays null.
          _tmpWallpaperCategoryName = new WallpaperCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpWallpaperCategoryName.setId(_tmpId);
          final WallpaperCategory _tmpCategoryTableCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategoryTableCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategoryTableCategory = null;
          }
          _result = new WallpaperFullCategoryData(_tmpWallpaperCategoryName,_tmpCategoryTableCategory);
        } else {
          // No matching name row gives null, even when the category itself exists in
          // category_table.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Joins wallpaper_table with wallpaper_favorite_table on id = wallpaperId, so only wallpapers
  // that have a favorites row appear, including rows whose favorite flag is false or null; a
  // caller wanting only flagged ones has to check the flag. The favorites table is registered with
  // the tracker under both spellings, and a change to either table reruns the query.
  @Override
  public LiveData<List<WallpaperFullData>> getFavorites() {
    final String _sql = "SELECT * FROM WALLPAPER_TABLE, WALLPAPER_FAVORITE_TABLE WHERE id = wallpaperId ORDER BY SORTING_ORDER ASC";
    return __db.getInvalidationTracker().createLiveData(new String[] {"wallpaper_favorite_table",
        "WALLPAPER_TABLE", "WALLPAPER_FAVORITE_TABLE"}, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _columnIndexOfFullImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "full_image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        // The joined wallpaperId and favorite columns are not read from this result; the favorites
        // part is filled by the same IN query as in getAllWallpapersByCatId, keyed by wallpaper
        // id.
        final ArrayMap<String, WallpaperFavorites> _collectionItem = new ArrayMap<String, WallpaperFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionItem.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipwallpaperFavoriteTableAscomBraCoreDatabaseWallpapersEntityWallpaperFavorites(_connection, _collectionItem);
        final List<WallpaperFullData> _result = new ArrayList<WallpaperFullData>();
        while (_stmt.step()) {
          final Wallpaper _tmpWallpaper;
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
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPreview_image_url;
          if (_stmt.isNull(_columnIndexOfPreviewImageUrl)) {
            _tmpPreview_image_url = null;
          } else {
            _tmpPreview_image_url = _stmt.getText(_columnIndexOfPreviewImageUrl);
          }
          final String _tmpFull_image_url;
          if (_stmt.isNull(_columnIndexOfFullImageUrl)) {
            _tmpFull_image_url = null;
          } else {
            _tmpFull_image_url = _stmt.getText(_columnIndexOfFullImageUrl);
          }
          final String _tmpLicence;
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_columnIndexOfLicence);
          }
          final String _tmpLicence_url;
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_columnIndexOfLicenceUrl);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpAuthor_url;
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_columnIndexOfAuthorUrl);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_columnIndexOfSortingOrder));
          _tmpWallpaper = new Wallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpFull_image_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
          final WallpaperFavorites _tmpWallpaperFavoritesFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpWallpaperFavoritesFavorites = _collectionItem.get(_tmpKey_1);
          } else {
            _tmpWallpaperFavoritesFavorites = null;
          }
          _result.add(new WallpaperFullData(_tmpWallpaper,_tmpWallpaperFavoritesFavorites));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // EXISTS yields 1 when any category_lock_state row has this catId and 0 otherwise, so the
  // LiveData reports true whenever such a row is stored, regardless of its isLocked value. EXISTS
  // always returns one non-null row, so the emitted value is true or false. The query runs outside
  // a transaction (false).
  @Override
  public LiveData<Boolean> isCategoryLocked(final String categoryId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = ?)";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_LOCK_STATE"}, false, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final Boolean _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          // Converts the integer to Boolean: 0 gives false, any other number true, and a NULL
          // would give null rather than false.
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

  // Finds category names containing termForSearch in appLocalization or 'en', one row per catId.
  // The '%' on both sides matches the term anywhere in catName; SQLite's LIKE ignores case for
  // ASCII letters by default, and % or _ inside the term act as wildcards. A null term makes the
  // whole pattern NULL, so nothing matches. Which row of a catId group GROUP BY keeps is not fixed
  // by the SQL, so do not assume which language is returned.
  @Override
  public Object searchCategoryNames(final String termForSearch, final String appLocalization,
      final Continuation<? super List<WallpaperFullCategoryData>> $completion) {
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (termForSearch == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, termForSearch);
        }
        if (appLocalization == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Each catId left after grouping is fetched from category_table through one IN query, as
        // in getCategoryById.
        final ArrayMap<String, WallpaperCategory> _collectionCategory = new ArrayMap<String, WallpaperCategory>();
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
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseWallpapersEntityWallpaperCategory(_connection, _collectionCategory);
        // No ORDER BY follows the GROUP BY, so the list keeps whatever order SQLite produces for
        // the groups.
        final List<WallpaperFullCategoryData> _result = new ArrayList<WallpaperFullCategoryData>();
        while (_stmt.step()) {
          final WallpaperCategoryName _tmpWallpaperCategoryName;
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
          _tmpWallpaperCategoryName = new WallpaperCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpWallpaperCategoryName.setId(_tmpId);
          final WallpaperCategory _tmpCategoryTableCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategoryTableCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategoryTableCategory = null;
          }
          _result.add(new WallpaperFullCategoryData(_tmpWallpaperCategoryName,_tmpCategoryTableCategory));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Suspending name search over wallpaper_table in ascending sorting_order. The pattern is built
  // as in searchCategoryNames, so a null term returns an empty list and an empty term matches
  // every row whose name is not NULL. Each hit is paired with its favorites row through the same
  // two-pass lookup as getAllWallpapersByCatId.
  @Override
  public Object searchWallpapers(final String termForSearch,
      final Continuation<? super List<WallpaperFullData>> $completion) {
    final String _sql = "SELECT * FROM WALLPAPER_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (termForSearch == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, termForSearch);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _columnIndexOfFullImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "full_image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, WallpaperFavorites> _collectionItem = new ArrayMap<String, WallpaperFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionItem.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipwallpaperFavoriteTableAscomBraCoreDatabaseWallpapersEntityWallpaperFavorites(_connection, _collectionItem);
        final List<WallpaperFullData> _result = new ArrayList<WallpaperFullData>();
        while (_stmt.step()) {
          final Wallpaper _tmpWallpaper;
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
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPreview_image_url;
          if (_stmt.isNull(_columnIndexOfPreviewImageUrl)) {
            _tmpPreview_image_url = null;
          } else {
            _tmpPreview_image_url = _stmt.getText(_columnIndexOfPreviewImageUrl);
          }
          final String _tmpFull_image_url;
          if (_stmt.isNull(_columnIndexOfFullImageUrl)) {
            _tmpFull_image_url = null;
          } else {
            _tmpFull_image_url = _stmt.getText(_columnIndexOfFullImageUrl);
          }
          final String _tmpLicence;
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_columnIndexOfLicence);
          }
          final String _tmpLicence_url;
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_columnIndexOfLicenceUrl);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpAuthor_url;
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_columnIndexOfAuthorUrl);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_columnIndexOfSortingOrder));
          _tmpWallpaper = new Wallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpFull_image_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
          final WallpaperFavorites _tmpWallpaperFavoritesFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpWallpaperFavoritesFavorites = _collectionItem.get(_tmpKey_1);
          } else {
            _tmpWallpaperFavoritesFavorites = null;
          }
          _result.add(new WallpaperFullData(_tmpWallpaper,_tmpWallpaperFavoritesFavorites));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // The inner query picks a single language: that of the highest-id category_names row whose
  // language is appLocalization or 'en'. The outer query then returns every category in that
  // language only, one row per catId. Example: with appLocalization 'fr', if the newest matching
  // row is 'fr', categories without a 'fr' name are left out rather than shown in English; if no
  // 'fr' row exists, the 'en' names are used. category_table is observed too, since its rows are
  // attached to each name.
  @Override
  public LiveData<List<WallpaperFullCategoryData>> getAllCategories(final String appLocalization) {
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    return __db.getInvalidationTracker().createLiveData(new String[] {"category_table",
        "CATEGORY_NAMES"}, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (appLocalization == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, WallpaperCategory> _collectionCategory = new ArrayMap<String, WallpaperCategory>();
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
        // The category fetch runs on the same connection and inside the LiveData's transaction, so
        // names and category rows come from one consistent state.
        _stmt.reset();
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseWallpapersEntityWallpaperCategory(_connection, _collectionCategory);
        final List<WallpaperFullCategoryData> _result = new ArrayList<WallpaperFullCategoryData>();
        while (_stmt.step()) {
          final WallpaperCategoryName _tmpWallpaperCategoryName;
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
          _tmpWallpaperCategoryName = new WallpaperCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpWallpaperCategoryName.setId(_tmpId);
          final WallpaperCategory _tmpCategoryTableCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategoryTableCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategoryTableCategory = null;
          }
          _result.add(new WallpaperFullCategoryData(_tmpWallpaperCategoryName,_tmpCategoryTableCategory));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same SQL and row mapping as getAllCategories, but the list is returned once through a
  // suspending call instead of being observed.
  @Override
  public Object getMPCategories(final String appLocalization,
      final Continuation<? super List<WallpaperFullCategoryData>> $completion) {
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (appLocalization == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, WallpaperCategory> _collectionCategory = new ArrayMap<String, WallpaperCategory>();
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
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseWallpapersEntityWallpaperCategory(_connection, _collectionCategory);
        final List<WallpaperFullCategoryData> _result = new ArrayList<WallpaperFullCategoryData>();
        while (_stmt.step()) {
          final WallpaperCategoryName _tmpWallpaperCategoryName;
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
          _tmpWallpaperCategoryName = new WallpaperCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpWallpaperCategoryName.setId(_tmpId);
          final WallpaperCategory _tmpCategoryTableCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategoryTableCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategoryTableCategory = null;
          }
          _result.add(new WallpaperFullCategoryData(_tmpWallpaperCategoryName,_tmpCategoryTableCategory));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits the lock_type of one category, or null when the id is not in category_table. Any write
  // to category_table, including setCategoriesAsPremium and setPremiumCatsCatsAsRewarded, reruns
  // it; the query itself runs outside a transaction.
  @Override
  public LiveData<Integer> getCategoryLockType(final String categoryId) {
    final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_TABLE"}, false, (_connection) -> {
      final String _sql_1 = _sql;
      final SQLiteStatement _stmt = _connection.prepare(_sql_1);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every category_table row with performBlocking, which runs on the calling thread and
  // waits for the write; Room rejects such calls on the main thread unless the database allows
  // main-thread queries. The lambda returns null because there is no result.
  @Override
  public void deleteAllCategories() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM CATEGORY_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE produces no rows, so one step() runs it to completion.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Empties category_names; LiveData from getCategoryNameInEnglish and getAllCategories then
  // reruns and reports null or an empty list.
  @Override
  public void deleteAllCategoryNames() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM CATEGORY_NAMES";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Empties wallpaper_table; getAllWallpapersByCatId and getFavorites read wallpaper rows, so
  // their LiveData reruns and yields empty lists.
  @Override
  public void deleteAllWallpapers() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM WALLPAPER_TABLE";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Builds the IN list with one ? per id; for example, three ids give 'WHERE ID in (?,?,?)'. It
  // then sets lock_type to 3 for those categories. The SQL is sized from the list before the
  // write, and the ids are bound inside it, so the list must not change size in between or the
  // placeholders and the bound values no longer line up.
  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (");
    final int _inputSize = categoryIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The NOT IN subquery leaves out every category that has a lock-state row, whatever its
    // isLocked value. If any catID stored in category_lock_state is NULL, NOT IN evaluates to NULL
    // for every row and nothing is updated.
    _stringBuilder.append(") AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          // A null id binds NULL, which never equals an ID in an IN test, so it updates nothing.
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

  // Sets sorting_order to -1000 for every listed category, replacing the value it had. Unlike
  // setCategoriesAsPremium there is no lock-state filter, and the placeholders are built from the
  // list size in the same way.
  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (");
    final int _inputSize = categoryIDs.size();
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

  // Moves every category with lock_type 3 to lock_type 2 in one UPDATE, leaving other lock types
  // untouched; afterwards getFirstCatIDForUnlockingOnVideo can return one of them, since it looks
  // for lock_type 2.
  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports that none of these queries need a TypeConverter: the Boolean fields are converted
  // inline to and from 0 and 1.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the values of _map in place. Each key with a wallpaper_favorite_table row gets a
  // WallpaperFavorites built from that row, and keys without one keep null. Callers pass keys
  // mapped to null and read the map afterwards, so this must run on their connection, between
  // their two passes.
  private void __fetchRelationshipwallpaperFavoriteTableAscomBraCoreDatabaseWallpapersEntityWallpaperFavorites(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, WallpaperFavorites> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query, so an empty IN () list is never prepared.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys the map is handed to RelationUtil.recursiveFetchArrayMap, which splits it
    // into smaller maps, calls this method on each and copies the results back, keeping each
    // statement within SQLite's older default limit of 999 bound parameters. For example, 2500 ids
    // run as several queries instead of one with 2500 placeholders.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipwallpaperFavoriteTableAscomBraCoreDatabaseWallpapersEntityWallpaperFavorites(_connection, map);
        return Unit.INSTANCE;
      }
      );
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Only the two favorites columns are selected, so column 0 is wallpaperId and column 1 is
    // favorite, which the loop below reads by position.
    _stringBuilder.append("SELECT `wallpaperId`,`favorite` FROM `wallpaper_favorite_table` WHERE `wallpaperId` IN (");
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "wallpaperId");
      // If the result has no wallpaperId column, the method returns with every value still null.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows whose key is null or not among the requested ids are skipped, so only requested
        // entries are written.
        if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
          continue;
        }
        final String _tmpWallpaperId;
        if (_stmt.isNull(0)) {
          _tmpWallpaperId = null;
        } else {
          _tmpWallpaperId = _stmt.getText(0);
        }
        final Boolean _tmpFavorite;
        final Integer _tmp;
        if (_stmt.isNull(1)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(1));
        }
        // Maps the stored integer back to Boolean: 0 gives false, any other number true, and NULL
        // gives null.
        _tmpFavorite = _tmp == null ? null : _tmp != 0;
        final WallpaperFavorites _item_1 = new WallpaperFavorites(_tmpWallpaperId,_tmpFavorite);
        // put() replaces the null placeholder; if several rows share a wallpaperId, the last one
        // read wins.
        _map.put(_tmpKey, _item_1);
      }
    } finally {
      _stmt.close();
    }
  }

  // Same fill-in-place scheme for category_table, keyed by id: each key that matches a category
  // row gets a WallpaperCategory and other keys keep null. Every query returning
  // WallpaperFullCategoryData uses it.
  private void __fetchRelationshipcategoryTableAscomBraCoreDatabaseWallpapersEntityWallpaperCategory(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, WallpaperCategory> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseWallpapersEntityWallpaperCategory(_connection, map);
        return Unit.INSTANCE;
      }
      );
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Columns are selected in a fixed order and read by position below: 0 id, 1 image_url, 2
    // lock_type, 3 number_of_wallpapers, 4 category_color, 5 sorting_order.
    _stringBuilder.append("SELECT `id`,`image_url`,`lock_type`,`number_of_wallpapers`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
          continue;
        }
        final String _tmpId;
        if (_stmt.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getText(0);
        }
        final String _tmpImage_url;
        if (_stmt.isNull(1)) {
          _tmpImage_url = null;
        } else {
          _tmpImage_url = _stmt.getText(1);
        }
        // The three integer columns are read without null checks, so a NULL stored there becomes 0
        // after the long-to-int narrowing.
        final int _tmpLock_type;
        _tmpLock_type = (int) (_stmt.getLong(2));
        final int _tmpNumber_of_wallpapers;
        _tmpNumber_of_wallpapers = (int) (_stmt.getLong(3));
        final String _tmpCategory_color;
        if (_stmt.isNull(4)) {
          _tmpCategory_color = null;
        } else {
          _tmpCategory_color = _stmt.getText(4);
        }
        final int _tmpSorting_order;
        _tmpSorting_order = (int) (_stmt.getLong(5));
        final WallpaperCategory _item_1 = new WallpaperCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_wallpapers,_tmpCategory_color,_tmpSorting_order);
        // As in the favorites helper, when several rows share an id the last one read wins.
        _map.put(_tmpKey, _item_1);
      }
    } finally {
      _stmt.close();
    }
  }
}
