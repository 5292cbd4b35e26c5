/*
 * Stores and queries ringtone catalogue data in a Room database: categories, their names per
 * language, ringtones, played marks, favorites and per-category lock states. Writes go through
 * adapters built once in the constructor, each pairing a fixed INSERT or DELETE with a bind
 * routine, or through UPDATE and DELETE statements prepared on each call. Reads run inside DBUtil
 * helpers or InvalidationTracker LiveData; these supply an SQLiteConnection and rerun the LiveData
 * queries when a watched table changes. Queries returning RingtoneFullData or CategoryFullData
 * step their rows twice, and one of two private fetch helpers fills an ArrayMap of related rows
 * between the passes.
 */
package com.landetor.core.database.ringtones;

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

import com.landetor.core.database.ringtones.entity.Category;
import com.landetor.core.database.ringtones.entity.CategoryLockState;
import com.landetor.core.database.ringtones.entity.CategoryName;
import com.landetor.core.database.ringtones.entity.PlayedRingtone;
import com.landetor.core.database.ringtones.entity.Ringtone;
import com.landetor.core.database.ringtones.entity.RingtoneFavorites;
import com.landetor.core.database.ringtones.relations.CategoryFullData;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each suspending method returns Object and takes a Continuation, which is how a Kotlin suspend
 * function looks from Java. DBUtil hands back either the finished value or the coroutine
 * suspension marker.
 */
@SuppressWarnings("unchecked")
public final class CategoryDAO_Impl implements CategoryDAO {
  /**
   * The database whose connections, transactions and invalidation tracker every method below uses;
   * it is the only state shared across calls besides the adapters.
   */
  private final RoomDatabase __db;

  /**
   * Writes category rows through INSERT OR IGNORE, so a batch that repeats a stored key leaves the
   * stored row as it was instead of failing.
   */
  private final EntityInsertAdapter<Category> __insertAdapterOfCategory;

  /**
   * Writes localized name rows, also with OR IGNORE semantics.
   */
  private final EntityInsertAdapter<CategoryName> __insertAdapterOfCategoryName;

  /**
   * Writes ringtone rows; conflicts are ignored just as for categories.
   */
  private final EntityInsertAdapter<Ringtone> __insertAdapterOfRingtone;

  /**
   * Writes played marks with OR REPLACE, so recording the same ringtone again does not raise a
   * conflict error.
   */
  private final EntityInsertAdapter<PlayedRingtone> __insertAdapterOfPlayedRingtone;

  /**
   * Writes favorites rows with OR REPLACE, letting a later value overwrite an earlier one for a
   * conflicting key.
   */
  private final EntityInsertAdapter<RingtoneFavorites> __insertAdapterOfRingtoneFavorites;

  /**
   * Writes lock-state rows with OR REPLACE; the mere presence of such a row is what the lock
   * checks below test.
   */
  private final EntityInsertAdapter<CategoryLockState> __insertAdapterOfCategoryLockState;

  /**
   * Removes a favorites row matched by ringtoneId alone.
   */
  private final EntityDeleteOrUpdateAdapter<RingtoneFavorites> __deleteAdapterOfRingtoneFavorites;

  /**
   * Removes a lock-state row matched by catId alone.
   */
  private final EntityDeleteOrUpdateAdapter<CategoryLockState> __deleteAdapterOfCategoryLockState;

  /**
   * Builds all eight adapters once. Each keeps its SQL text and its bind order together, so adding
   * a column means editing both the column list and the bind positions inside the same adapter.
   */
  public CategoryDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCategory = new EntityInsertAdapter<Category>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Category entity) {
        // Parameter positions 1 to 6 must follow the column list in createQuery below. A null id
        // or text field is bound as SQL NULL rather than skipped, so every placeholder always gets
        // a value.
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
        // lock_type, number_of_ringtones and sorting_order come from primitive ints, so they need
        // no null branch and are widened to long for binding.
        statement.bindLong(3, entity.getLock_type());
        statement.bindLong(4, entity.getNumber_of_ringtones());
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
        // OR IGNORE drops a row that would violate a uniqueness constraint, such as a repeated
        // key, without an error, and keeps the stored row unchanged. Loading the same category
        // again therefore does not overwrite it.
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_ringtones`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfCategoryName = new EntityInsertAdapter<CategoryName>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CategoryName entity) {
        // Positions follow the column order language, catId, catName, id.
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
        // id is a boxed Integer, so it can be absent. When present it is bound as a long, the only
        // numeric column of this entity.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Uses OR IGNORE like the category adapter, so a conflicting name row keeps its stored
        // text.
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catId`,`catName`,`id`) VALUES (?,?,?,?)";
      }
    };
    this.__insertAdapterOfRingtone = new EntityInsertAdapter<Ringtone>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Ringtone entity) {
        // There are eleven placeholders, bound in the same order as the column list below. Each of
        // the ten nullable text fields falls back to NULL.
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
        if (entity.getRingtone_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getRingtone_url());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getImage_url());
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
        if (entity.getDuration() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDuration());
        }
        // sorting_order is a primitive int and the only non-text column of a ringtone.
        statement.bindLong(11, entity.getSorting_order());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE leaves existing ringtone rows untouched when a batch repeats them.
        return "INSERT OR IGNORE INTO `ringtone_table` (`id`,`categoryID`,`name`,`ringtone_url`,`image_url`,`licence`,`licence_url`,`author`,`author_url`,`duration`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfPlayedRingtone = new EntityInsertAdapter<PlayedRingtone>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PlayedRingtone entity) {
        // A played mark holds only the ringtone id. Binding NULL when it is absent still fills the
        // single placeholder.
        if (entity.getRingtoneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRingtoneId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes the conflicting stored row and writes this one, so marking the same
        // ringtone played twice raises no error.
        return "INSERT OR REPLACE INTO `played_ringtones_table` (`ringtoneId`) VALUES (?)";
      }
    };
    this.__insertAdapterOfRingtoneFavorites = new EntityInsertAdapter<RingtoneFavorites>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RingtoneFavorites entity) {
        if (entity.getRingtoneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRingtoneId());
        }
        // Maps the nullable Boolean onto three SQL states: null becomes NULL, true becomes 1 and
        // false becomes 0. The favorites fetch helper reverses this, reading any nonzero value as
        // true.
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
        // OR REPLACE lets a call with favorite false overwrite an earlier true for the same key
        // instead of failing.
        return "INSERT OR REPLACE INTO `ringtone_favorite_table` (`ringtoneId`,`favorite`) VALUES (?,?)";
      }
    };
    this.__insertAdapterOfCategoryLockState = new EntityInsertAdapter<CategoryLockState>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CategoryLockState entity) {
        if (entity.getCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCatId());
        }
        // isLocked is a primitive boolean, so only 1 or 0 is ever written here.
        statement.bindLong(2, entity.isLocked() ? 1L : 0L);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Replacing on conflict keeps at most one lock-state row per conflicting key.
        return "INSERT OR REPLACE INTO `category_lock_state` (`catId`,`isLocked`) VALUES (?,?)";
      }
    };
    this.__deleteAdapterOfRingtoneFavorites = new EntityDeleteOrUpdateAdapter<RingtoneFavorites>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RingtoneFavorites entity) {
        // Only the key is bound. The favorite flag of the passed entity plays no part in which row
        // is removed.
        if (entity.getRingtoneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRingtoneId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ringtone_favorite_table` WHERE `ringtoneId` = ?";
      }
    };
    this.__deleteAdapterOfCategoryLockState = new EntityDeleteOrUpdateAdapter<CategoryLockState>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CategoryLockState entity) {
        // Deletes by catId alone; the isLocked value of the passed entity is ignored.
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

  /**
   * Runs as a write (read-only flag false) inside a transaction (flag true). If an insert throws,
   * the whole batch is rolled back instead of being half written.
   */
  @Override
  public Object insertAllCategories(final ArrayList<Category> listOfCategories,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Each element of the list is bound and executed in turn. Rows that conflict are skipped by
      // OR IGNORE rather than aborting the batch.
      __insertAdapterOfCategory.insert(_connection, listOfCategories);
      // Unit.INSTANCE is the value a Kotlin suspend function declared to return Unit yields.
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Same transactional write as insertAllCategories, applied to localized name rows.
   */
  @Override
  public Object insertAllCategoryNames(final ArrayList<CategoryName> listOfCategoryNames,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCategoryName.insert(_connection, listOfCategoryNames);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Writes ringtones in one transaction; ones colliding with stored rows are skipped.
   */
  @Override
  public Object insertAllRingtones(final ArrayList<Ringtone> listOfRingtones,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRingtone.insert(_connection, listOfRingtones);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Records one play. Because the adapter uses OR REPLACE, repeating the call for the same
   * ringtone causes no error.
   */
  @Override
  public Object insertPlayedRingtone(final PlayedRingtone playedRingtone,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPlayedRingtone.insert(_connection, playedRingtone);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Stores or overwrites a favorites row. deleteFavoriteRingtone removes it again by ringtoneId.
   */
  @Override
  public Object insertFavoriteRingtone(final RingtoneFavorites ringtoneFavorites,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRingtoneFavorites.insert(_connection, ringtoneFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Stores a lock-state row. Its presence is what isCategoryLocked reports and what
   * setCategoriesAsPremium skips over.
   */
  @Override
  public Object insertCategoryLockState(final CategoryLockState categoryLockState,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCategoryLockState.insert(_connection, categoryLockState);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * handle binds the key and runs the DELETE. When no row matches, nothing changes and no error is
   * raised.
   */
  @Override
  public Object deleteFavoriteRingtone(final RingtoneFavorites ringtoneFavorites,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfRingtoneFavorites.handle(_connection, ringtoneFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Once the row is gone, isCategoryLocked emits false and setCategoriesAsPremium can change this
   * category again.
   */
  @Override
  public Object deleteCategoryLockState(final CategoryLockState categoryLockState,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfCategoryLockState.handle(_connection, categoryLockState);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Runs the interface's default body inside performInTransactionSuspending. Every DAO call that
   * body makes through this instance shares one transaction, and a failure rolls all of them back.
   */
  @Override
  public Object insertAllData(final ArrayList<Category> listOfCategories,
      final ArrayList<CategoryName> listOfCategoryNames,
      final ArrayList<Ringtone> listOfRingtones, final Continuation<? super Unit> $completion) {
    // Passing CategoryDAO_Impl.this sends the body's calls back to this class's adapter-based
    // methods, so they join the open transaction.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> CategoryDAO.DefaultImpls.insertAllData(CategoryDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfRingtones, __cont), $completion);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    // Same pattern for clearing: the default body runs in one transaction, so a failure part way
    // leaves every table as it was.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> CategoryDAO.DefaultImpls.deleteAllData(CategoryDAO_Impl.this, __cont), $completion);
  }

  @Override
  public LiveData<List<RingtoneFullData>> getAllRingtonesById(final String categoryId) {
    // The parameter is compared with column categoryID, since SQLite compares column names
    // regardless of case. Rows come back in ascending sorting_order.
    final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE categoryId = ?  ORDER BY SORTING_ORDER ASC";
    return __db.getInvalidationTracker().createLiveData(new String[] {"ringtone_favorite_table",
        "RINGTONE_TABLE"}, true, (_connection) -> {
      final String _tmpCategoryId;
      // A null categoryId is bound as NULL. NULL never equals anything in SQL, so the list is then
      // empty rather than an error.
      if (categoryId == null) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = categoryId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpCategoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpCategoryId);
        }
        // Column positions are resolved by name once per evaluation. getColumnIndexOrThrow fails
        // at once if the table lacks a column this mapping expects.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtone_url");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _cursorIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _cursorIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _cursorIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _cursorIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        // Keys are ringtone ids, and values start as null placeholders until the fetch helper
        // fills them. One IN query thus covers every row instead of one query per ringtone.
        final ArrayMap<String, RingtoneFavorites> _collectionIsFavorite = new ArrayMap<String, RingtoneFavorites>();
        // The first pass only gathers keys; no objects are built yet.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          // A row with a null id has no key and is left out of the IN list.
          if (_tmpKey != null) {
            _collectionIsFavorite.put(_tmpKey, null);
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound parameter, so
        // the second pass reads the same rows again.
        _stmt.reset();
        // Must run between the two passes, because the second pass reads the filled map. Example:
        // ids a, b and c with a favorites row only for b leave a and c mapped to null.
        __fetchRelationshipringtoneFavoriteTableAscomBraCoreDatabaseRingtonesEntityRingtoneFavorites(_connection, _collectionIsFavorite);
        final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>();
        // The second pass builds one Ringtone per row through its setters, keeping query order.
        while (_stmt.step()) {
          final RingtoneFullData _item;
          final Ringtone _tmpRingtone = new Ringtone();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _tmpRingtone.setId(_tmpId);
          final String _tmpCategoryID;
          if (_stmt.isNull(_cursorIndexOfCategoryID)) {
            _tmpCategoryID = null;
          } else {
            _tmpCategoryID = _stmt.getText(_cursorIndexOfCategoryID);
          }
          _tmpRingtone.setCategoryID(_tmpCategoryID);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _tmpRingtone.setName(_tmpName);
          final String _tmpRingtone_url;
          if (_stmt.isNull(_cursorIndexOfRingtoneUrl)) {
            _tmpRingtone_url = null;
          } else {
            _tmpRingtone_url = _stmt.getText(_cursorIndexOfRingtoneUrl);
          }
          _tmpRingtone.setRingtone_url(_tmpRingtone_url);
          final String _tmpImage_url;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImage_url = null;
          } else {
            _tmpImage_url = _stmt.getText(_cursorIndexOfImageUrl);
          }
          _tmpRingtone.setImage_url(_tmpImage_url);
          final String _tmpLicence;
          if (_stmt.isNull(_cursorIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_cursorIndexOfLicence);
          }
          _tmpRingtone.setLicence(_tmpLicence);
          final String _tmpLicence_url;
          if (_stmt.isNull(_cursorIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_cursorIndexOfLicenceUrl);
          }
          _tmpRingtone.setLicence_url(_tmpLicence_url);
          final String _tmpAuthor;
          if (_stmt.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
          }
          _tmpRingtone.setAuthor(_tmpAuthor);
          final String _tmpAuthor_url;
          if (_stmt.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_cursorIndexOfAuthorUrl);
          }
          _tmpRingtone.setAuthor_url(_tmpAuthor_url);
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          _tmpRingtone.setDuration(_tmpDuration);
          final int _tmpSorting_order;
          // The column is read as a long and narrowed to int. Values outside int range keep only
          // their low 32 bits; for example, 4294967297 becomes 1.
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _tmpRingtone.setSorting_order(_tmpSorting_order);
          final RingtoneFavorites _tmpIsFavorite;
          final String _tmpKey_1;
          // The id is read again because the map lookup needs the key of the current row.
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          // get returns the filled RingtoneFavorites, or null when no favorites row matched the
          // id.
          if (_tmpKey_1 != null) {
            _tmpIsFavorite = _collectionIsFavorite.get(_tmpKey_1);
          } else {
            _tmpIsFavorite = null;
          }
          // RingtoneFullData pairs the ringtone with its favorites row, which may be null.
          _item = new RingtoneFullData(_tmpRingtone,_tmpIsFavorite);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<String> getCategoryNameInEnglishLiveData(final String categoryId) {
    // The language is fixed to 'en' in the SQL, so only catId is bound. There is no ORDER BY, so
    // if several English rows share the catId, the first row SQLite returns is used.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_NAMES"}, true, (_connection) -> {
      final String _tmpCategoryId;
      if (categoryId == null) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = categoryId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpCategoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpCategoryId);
        }
        final String _result;
        // A single step: both zero rows and a NULL catName give null.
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
  public String getCategoryNameInEnglish(final String categoryId) {
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final String _result;
      final String _tmpCategoryId;
      if (categoryId == null) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = categoryId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpCategoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpCategoryId);
        }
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
  public LiveData<RingtoneFullData> getSingleRingtoneById(final String ringtoneId) {
    final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE id = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"ringtone_favorite_table",
        "RINGTONE_TABLE"}, true, (_connection) -> {
      final String _tmpRingtoneId;
      // A null id binds NULL and so matches no row.
      if (ringtoneId == null) {
        _tmpRingtoneId = null;
      } else {
        _tmpRingtoneId = ringtoneId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpRingtoneId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpRingtoneId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtone_url");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _cursorIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _cursorIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _cursorIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _cursorIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, RingtoneFavorites> _collectionIsFavorite = new ArrayMap<String, RingtoneFavorites>();
        // Even when one row is expected, the key pass walks every match, so the fetch helper sees
        // all ids.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionIsFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipringtoneFavoriteTableAscomBraCoreDatabaseRingtonesEntityRingtoneFavorites(_connection, _collectionIsFavorite);
        final RingtoneFullData _result;
        // Only the first row of the second pass becomes the result; any further matches are left
        // unread.
        if (_stmt.step()) {
          final Ringtone _tmpRingtone = new Ringtone();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _tmpRingtone.setId(_tmpId);
          final String _tmpCategoryID;
          if (_stmt.isNull(_cursorIndexOfCategoryID)) {
            _tmpCategoryID = null;
          } else {
            _tmpCategoryID = _stmt.getText(_cursorIndexOfCategoryID);
          }
          _tmpRingtone.setCategoryID(_tmpCategoryID);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _tmpRingtone.setName(_tmpName);
          final String _tmpRingtone_url;
          if (_stmt.isNull(_cursorIndexOfRingtoneUrl)) {
            _tmpRingtone_url = null;
          } else {
            _tmpRingtone_url = _stmt.getText(_cursorIndexOfRingtoneUrl);
          }
          _tmpRingtone.setRingtone_url(_tmpRingtone_url);
          final String _tmpImage_url;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImage_url = null;
          } else {
            _tmpImage_url = _stmt.getText(_cursorIndexOfImageUrl);
          }
          _tmpRingtone.setImage_url(_tmpImage_url);
          final String _tmpLicence;
          if (_stmt.isNull(_cursorIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_cursorIndexOfLicence);
          }
          _tmpRingtone.setLicence(_tmpLicence);
          final String _tmpLicence_url;
          if (_stmt.isNull(_cursorIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_cursorIndexOfLicenceUrl);
          }
          _tmpRingtone.setLicence_url(_tmpLicence_url);
          final String _tmpAuthor;
          if (_stmt.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
          }
          _tmpRingtone.setAuthor(_tmpAuthor);
          final String _tmpAuthor_url;
          if (_stmt.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_cursorIndexOfAuthorUrl);
          }
          _tmpRingtone.setAuthor_url(_tmpAuthor_url);
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          _tmpRingtone.setDuration(_tmpDuration);
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _tmpRingtone.setSorting_order(_tmpSorting_order);
          final RingtoneFavorites _tmpIsFavorite;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpIsFavorite = _collectionIsFavorite.get(_tmpKey_1);
          } else {
            _tmpIsFavorite = null;
          }
          _result = new RingtoneFullData(_tmpRingtone,_tmpIsFavorite);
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
  public Object getRingtonesTotalNum(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM RINGTONE_TABLE";
    // Read-only and transactional. COUNT without GROUP BY returns exactly one row, so an empty
    // table yields 0, not null.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // Narrowed from long to int; the count reaches the Continuation boxed as an Integer.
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

  @Override
  public Object getSingleRingtoneByUrl(final String ringtoneUrl,
      final Continuation<? super RingtoneFullData> $completion) {
    // == is SQLite's alias for =, so a null URL, bound as NULL, matches nothing.
    final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE ringtone_url == ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final RingtoneFullData _result;
      final String _tmpRingtoneUrl;
      if (ringtoneUrl == null) {
        _tmpRingtoneUrl = null;
      } else {
        _tmpRingtoneUrl = ringtoneUrl;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpRingtoneUrl == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpRingtoneUrl);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtone_url");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _cursorIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _cursorIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _cursorIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _cursorIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, RingtoneFavorites> _collectionIsFavorite = new ArrayMap<String, RingtoneFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionIsFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipringtoneFavoriteTableAscomBraCoreDatabaseRingtonesEntityRingtoneFavorites(_connection, _collectionIsFavorite);
        // Builds only the first matching row; if several ringtones share the URL, the rest are
        // ignored.
        if (_stmt.step()) {
          final Ringtone _tmpRingtone = new Ringtone();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _tmpRingtone.setId(_tmpId);
          final String _tmpCategoryID;
          if (_stmt.isNull(_cursorIndexOfCategoryID)) {
            _tmpCategoryID = null;
          } else {
            _tmpCategoryID = _stmt.getText(_cursorIndexOfCategoryID);
          }
          _tmpRingtone.setCategoryID(_tmpCategoryID);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _tmpRingtone.setName(_tmpName);
          final String _tmpRingtone_url;
          if (_stmt.isNull(_cursorIndexOfRingtoneUrl)) {
            _tmpRingtone_url = null;
          } else {
            _tmpRingtone_url = _stmt.getText(_cursorIndexOfRingtoneUrl);
          }
          _tmpRingtone.setRingtone_url(_tmpRingtone_url);
          final String _tmpImage_url;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImage_url = null;
          } else {
            _tmpImage_url = _stmt.getText(_cursorIndexOfImageUrl);
          }
          _tmpRingtone.setImage_url(_tmpImage_url);
          final String _tmpLicence;
          if (_stmt.isNull(_cursorIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_cursorIndexOfLicence);
          }
          _tmpRingtone.setLicence(_tmpLicence);
          final String _tmpLicence_url;
          if (_stmt.isNull(_cursorIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_cursorIndexOfLicenceUrl);
          }
          _tmpRingtone.setLicence_url(_tmpLicence_url);
          final String _tmpAuthor;
          if (_stmt.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
          }
          _tmpRingtone.setAuthor(_tmpAuthor);
          final String _tmpAuthor_url;
          if (_stmt.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_cursorIndexOfAuthorUrl);
          }
          _tmpRingtone.setAuthor_url(_tmpAuthor_url);
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          _tmpRingtone.setDuration(_tmpDuration);
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _tmpRingtone.setSorting_order(_tmpSorting_order);
          final RingtoneFavorites _tmpIsFavorite;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpIsFavorite = _collectionIsFavorite.get(_tmpKey_1);
          } else {
            _tmpIsFavorite = null;
          }
          _result = new RingtoneFullData(_tmpRingtone,_tmpIsFavorite);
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
  public LiveData<List<RingtoneFullData>> getFavorites() {
    final String _sql = "SELECT * FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == id ORDER BY SORTING_ORDER ASC";
    // The favorites table is listed in both spellings. The tracker watches every name given, and
    // the query reruns after a write to either table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ringtone_favorite_table",
        "RINGTONE_TABLE", "RINGTONE_FAVORITE_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The joined rows also hold ringtoneId and favorite, but only the ringtone columns are
        // mapped here. The favorites entity comes from the fetch helper, as in the other ringtone
        // queries.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtone_url");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _cursorIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _cursorIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _cursorIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _cursorIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, RingtoneFavorites> _collectionIsFavorite = new ArrayMap<String, RingtoneFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionIsFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // Every key here came from a row joined to a favorites row with that id, so the helper
        // finds a match for each.
        __fetchRelationshipringtoneFavoriteTableAscomBraCoreDatabaseRingtonesEntityRingtoneFavorites(_connection, _collectionIsFavorite);
        final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>();
        while (_stmt.step()) {
          final RingtoneFullData _item;
          final Ringtone _tmpRingtone = new Ringtone();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _tmpRingtone.setId(_tmpId);
          final String _tmpCategoryID;
          if (_stmt.isNull(_cursorIndexOfCategoryID)) {
            _tmpCategoryID = null;
          } else {
            _tmpCategoryID = _stmt.getText(_cursorIndexOfCategoryID);
          }
          _tmpRingtone.setCategoryID(_tmpCategoryID);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _tmpRingtone.setName(_tmpName);
          final String _tmpRingtone_url;
          if (_stmt.isNull(_cursorIndexOfRingtoneUrl)) {
            _tmpRingtone_url = null;
          } else {
            _tmpRingtone_url = _stmt.getText(_cursorIndexOfRingtoneUrl);
          }
          _tmpRingtone.setRingtone_url(_tmpRingtone_url);
          final String _tmpImage_url;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImage_url = null;
          } else {
            _tmpImage_url = _stmt.getText(_cursorIndexOfImageUrl);
          }
          _tmpRingtone.setImage_url(_tmpImage_url);
          final String _tmpLicence;
          if (_stmt.isNull(_cursorIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_cursorIndexOfLicence);
          }
          _tmpRingtone.setLicence(_tmpLicence);
          final String _tmpLicence_url;
          if (_stmt.isNull(_cursorIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_cursorIndexOfLicenceUrl);
          }
          _tmpRingtone.setLicence_url(_tmpLicence_url);
          final String _tmpAuthor;
          if (_stmt.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
          }
          _tmpRingtone.setAuthor(_tmpAuthor);
          final String _tmpAuthor_url;
          if (_stmt.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_cursorIndexOfAuthorUrl);
          }
          _tmpRingtone.setAuthor_url(_tmpAuthor_url);
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          _tmpRingtone.setDuration(_tmpDuration);
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _tmpRingtone.setSorting_order(_tmpSorting_order);
          final RingtoneFavorites _tmpIsFavorite;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpIsFavorite = _collectionIsFavorite.get(_tmpKey_1);
          } else {
            _tmpIsFavorite = null;
          }
          _item = new RingtoneFullData(_tmpRingtone,_tmpIsFavorite);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object wasRingtonePlayed(final String rtId, final Continuation<? super Boolean> $completion) {
    // EXISTS returns 1 if any row matches and 0 otherwise, so exactly one row always comes back.
    final String _sql = "SELECT EXISTS(SELECT * FROM played_ringtones_table WHERE ringtoneId == ?)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final Boolean _result;
      final String _tmpRtId;
      if (rtId == null) {
        _tmpRtId = null;
      } else {
        _tmpRtId = rtId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpRtId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpRtId);
        }
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          if (_tmp == null) {
            _result = null;
          } else {
            // EXISTS only gives 0 or 1, so this query yields false or true; the null branches are
            // never reached by it.
            _result = _tmp != 0;
          }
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
  public Object isFavorite(final String rtId, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT* FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == ?)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final Boolean _result;
      final String _tmpRtId;
      if (rtId == null) {
        _tmpRtId = null;
      } else {
        _tmpRtId = rtId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpRtId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpRtId);
        }
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          if (_tmp == null) {
            _result = null;
          } else {
            _result = _tmp != 0;
          }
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
  public LiveData<Boolean> isCategoryLocked(final String categoryId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = ?)";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_LOCK_STATE"}, false, (_connection) -> {
      final String _tmpCategoryId;
      if (categoryId == null) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = categoryId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpCategoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpCategoryId);
        }
        final Boolean _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          if (_tmp == null) {
            _result = null;
          } else {
            _result = _tmp != 0;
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
  public LiveData<Integer> getCategoryLockType(final String categoryId) {
    final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_TABLE"}, false, (_connection) -> {
      final String _tmpCategoryId;
      if (categoryId == null) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = categoryId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpCategoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpCategoryId);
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

  @Override
  public Object getCategoryByRingtoneId(final String ringtoneId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT categoryID from RINGTONE_TABLE WHERE  id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _result;
      final String _tmpRingtoneId;
      if (ringtoneId == null) {
        _tmpRingtoneId = null;
      } else {
        _tmpRingtoneId = ringtoneId;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpRingtoneId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpRingtoneId);
        }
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
    }, $completion);
  }

  @Override
  public Object searchCategoryNames(final String termForSearch, final String appLocalization,
      final Continuation<? super List<CategoryFullData>> $completion) {
    // '%' || ? || '%' wraps the term so it matches anywhere. LIKE ignores ASCII case, and % or _
    // inside the term act as wildcards. A null term makes the pattern NULL and returns no rows.
    // GROUP BY catId merges a category's app-language and English matches into one row.
    final String _sql = "SELECT * FROM (" +
            "SELECT * FROM CATEGORY_NAMES " +
            " where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _tmpTermForSearch;
      if (termForSearch == null) {
        _tmpTermForSearch = null;
      } else {
        _tmpTermForSearch = termForSearch;
      }
      final String _tmpAppLocalization;
      if (appLocalization == null) {
        _tmpAppLocalization = null;
      } else {
        _tmpAppLocalization = appLocalization;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpTermForSearch == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpTermForSearch);
        }
        if (_tmpAppLocalization == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, _tmpAppLocalization);
        }
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // This map is keyed by catId, the column that links a name row to category_table.id.
        final ArrayMap<String, Category> _collectionCategory = new ArrayMap<String, Category>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // Gives each catId its Category and leaves null for names whose category row is absent.
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseRingtonesEntityCategory(_connection, _collectionCategory);
        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>();
        while (_stmt.step()) {
          final CategoryFullData _item;
          final CategoryName _tmpCategoryName;
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_cursorIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_cursorIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
          }
          // The constructor takes language, catId and catName. id is set separately afterwards,
          // narrowed from long to int.
          _tmpCategoryName = new CategoryName(_tmpLanguage, _tmpCatId, _tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _tmpCategoryName.setId(_tmpId);
          final Category _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          // Pairs the name with its Category, which is null when the map held no category row for
          // that catId.
          _item = new CategoryFullData(_tmpCategoryName,_tmpCategory);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object searchRingtones(final String termForSearch,
      final Continuation<? super List<RingtoneFullData>> $completion) {
    // Uses the same LIKE pattern as the category search. A term of "bell" matches both "Doorbell"
    // and "BELLS"; a null term yields an empty list.
    final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _tmpTermForSearch;
      if (termForSearch == null) {
        _tmpTermForSearch = null;
      } else {
        _tmpTermForSearch = termForSearch;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpTermForSearch == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpTermForSearch);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtone_url");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _cursorIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _cursorIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _cursorIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _cursorIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, RingtoneFavorites> _collectionIsFavorite = new ArrayMap<String, RingtoneFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionIsFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipringtoneFavoriteTableAscomBraCoreDatabaseRingtonesEntityRingtoneFavorites(_connection, _collectionIsFavorite);
        final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>();
        while (_stmt.step()) {
          final RingtoneFullData _item;
          final Ringtone _tmpRingtone = new Ringtone();
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          _tmpRingtone.setId(_tmpId);
          final String _tmpCategoryID;
          if (_stmt.isNull(_cursorIndexOfCategoryID)) {
            _tmpCategoryID = null;
          } else {
            _tmpCategoryID = _stmt.getText(_cursorIndexOfCategoryID);
          }
          _tmpRingtone.setCategoryID(_tmpCategoryID);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _tmpRingtone.setName(_tmpName);
          final String _tmpRingtone_url;
          if (_stmt.isNull(_cursorIndexOfRingtoneUrl)) {
            _tmpRingtone_url = null;
          } else {
            _tmpRingtone_url = _stmt.getText(_cursorIndexOfRingtoneUrl);
          }
          _tmpRingtone.setRingtone_url(_tmpRingtone_url);
          final String _tmpImage_url;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImage_url = null;
          } else {
            _tmpImage_url = _stmt.getText(_cursorIndexOfImageUrl);
          }
          _tmpRingtone.setImage_url(_tmpImage_url);
          final String _tmpLicence;
          if (_stmt.isNull(_cursorIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_cursorIndexOfLicence);
          }
          _tmpRingtone.setLicence(_tmpLicence);
          final String _tmpLicence_url;
          if (_stmt.isNull(_cursorIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_cursorIndexOfLicenceUrl);
          }
          _tmpRingtone.setLicence_url(_tmpLicence_url);
          final String _tmpAuthor;
          if (_stmt.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
          }
          _tmpRingtone.setAuthor(_tmpAuthor);
          final String _tmpAuthor_url;
          if (_stmt.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_cursorIndexOfAuthorUrl);
          }
          _tmpRingtone.setAuthor_url(_tmpAuthor_url);
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          _tmpRingtone.setDuration(_tmpDuration);
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _tmpRingtone.setSorting_order(_tmpSorting_order);
          final RingtoneFavorites _tmpIsFavorite;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpIsFavorite = _collectionIsFavorite.get(_tmpKey_1);
          } else {
            _tmpIsFavorite = null;
          }
          _item = new RingtoneFullData(_tmpRingtone,_tmpIsFavorite);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public LiveData<List<CategoryFullData>> getAllCategories(final String appLocalization) {
    // The subquery picks the language of the highest-ID row among names in the app language or
    // 'en'. The outer query keeps only names in that language, one per catId. Example: with app
    // language 'fr', all names are French when a French row has the highest ID among French and
    // English rows, and English otherwise.
    final String _sql = "SELECT * FROM CATEGORY_NAMES " +
            " where " +
            "language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    return __db.getInvalidationTracker().createLiveData(new String[] {"category_table",
        "CATEGORY_NAMES"}, true, (_connection) -> {
      final String _tmpAppLocalization;
      if (appLocalization == null) {
        _tmpAppLocalization = null;
      } else {
        _tmpAppLocalization = appLocalization;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpAppLocalization == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpAppLocalization);
        }
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Category rows for every catId in the result are fetched in a single IN query before any
        // item is built.
        final ArrayMap<String, Category> _collectionCategory = new ArrayMap<String, Category>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseRingtonesEntityCategory(_connection, _collectionCategory);
        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>();
        while (_stmt.step()) {
          final CategoryFullData _item;
          final CategoryName _tmpCategoryName;
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_cursorIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_cursorIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
          }
          _tmpCategoryName = new CategoryName(_tmpLanguage, _tmpCatId, _tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _tmpCategoryName.setId(_tmpId);
          final Category _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          _item = new CategoryFullData(_tmpCategoryName,_tmpCategory);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getFirstCatIDForUnlockingOnVideo(final Continuation<? super String> $completion) {
    final String _sql = "SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _result;
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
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
    }, $completion);
  }

  @Override
  public Object getCategoryById(final String categoryID, final String appLocalization,
      final Continuation<? super CategoryFullData> $completion) {
    // Example: names ('en', id 4) and ('de', id 9) with app language 'de' return the German row.
    // With 'es', only the English row matches and is returned. No match gives null.
    final String _sql = "SELECT * FROM CATEGORY_NAMES " +
            " WHERE " +
            " catId = ? " +
            "AND " +
            "language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final CategoryFullData _result;
      final String _tmpCategoryID;
      if (categoryID == null) {
        _tmpCategoryID = null;
      } else {
        _tmpCategoryID = categoryID;
      }
      final String _tmpAppLocalization;
      if (appLocalization == null) {
        _tmpAppLocalization = null;
      } else {
        _tmpAppLocalization = appLocalization;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpCategoryID == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpCategoryID);
        }
        if (_tmpAppLocalization == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, _tmpAppLocalization);
        }
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Because of LIMIT 1, at most one key reaches the fetch helper.
        final ArrayMap<String, Category> _collectionCategory = new ArrayMap<String, Category>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseRingtonesEntityCategory(_connection, _collectionCategory);
        // Only the single row of the second pass is mapped.
        if (_stmt.step()) {
          final CategoryFullData _item;
          final CategoryName _tmpCategoryName;
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_cursorIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_cursorIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
          }
          _tmpCategoryName = new CategoryName(_tmpLanguage, _tmpCatId, _tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _tmpCategoryName.setId(_tmpId);
          final Category _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          _item = new CategoryFullData(_tmpCategoryName,_tmpCategory);
          _result = _item;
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
  public Object getMPCategories(final String appLocalization,
      final Continuation<? super List<CategoryFullData>> $completion) {
    final String _sql = "SELECT * FROM CATEGORY_NAMES " +
            " where " +
            "language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _tmpAppLocalization;
      if (appLocalization == null) {
        _tmpAppLocalization = null;
      } else {
        _tmpAppLocalization = appLocalization;
      }
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (_tmpAppLocalization == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmpAppLocalization);
        }
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catId");
        final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, Category> _collectionCategory = new ArrayMap<String, Category>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfCatId);
          }
          if (_tmpKey != null) {
            _collectionCategory.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // Fills the categories before the second pass reads them.
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseRingtonesEntityCategory(_connection, _collectionCategory);
        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>();
        while (_stmt.step()) {
          final CategoryFullData _item;
          final CategoryName _tmpCategoryName;
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCatId;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpCatId = null;
          } else {
            _tmpCatId = _stmt.getText(_cursorIndexOfCatId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_cursorIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
          }
          _tmpCategoryName = new CategoryName(_tmpLanguage, _tmpCatId, _tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _tmpCategoryName.setId(_tmpId);
          final Category _tmpCategory;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfCatId);
          }
          if (_tmpKey_1 != null) {
            _tmpCategory = _collectionCategory.get(_tmpKey_1);
          } else {
            _tmpCategory = null;
          }
          _item = new CategoryFullData(_tmpCategoryName,_tmpCategory);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM CATEGORY_TABLE";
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

  @Override
  public Object deleteAllCategoryNames(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM CATEGORY_NAMES";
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

  @Override
  public Object deleteAllRingtones(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM RINGTONE_TABLE";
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

  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    // The SQL is built per call because the IN list needs one placeholder per id; for example,
    // three ids give "ID in (?,?,?)".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE CATEGORY_TABLE ");
    _stringBuilder.append("SET LOCK_TYPE = 3 WHERE ID in (");
    // size() is read before the lambda runs. If the list changes before binding, the placeholder
    // count and the bound values no longer agree.
    final int _inputSize = categoryIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // Categories that have a CATEGORY_LOCK_STATE row keep their current lock_type.
    _stringBuilder.append("AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameters are numbered from 1, in list order, so the nth id fills the nth
        // placeholder. A null id binds NULL and matches no category.
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // step executes the UPDATE; the number of changed rows is not returned.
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
    _stringBuilder.append("UPDATE CATEGORY_TABLE ");
    _stringBuilder.append("SET SORTING_ORDER = -1000 WHERE ID in (");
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the given map, keyed by ringtone id, with each key's favorites row; keys without a row
   * keep their null value. Callers run it between their two passes, on the same connection.
   */
  private void __fetchRelationshipringtoneFavoriteTableAscomBraCoreDatabaseRingtonesEntityRingtoneFavorites(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, RingtoneFavorites> _map) {
    final Set<String> _keySet = _map.keySet();
    // An empty map returns at once, so no statement with an empty IN list is ever prepared.
    if (_keySet.isEmpty()) {
      return;
    }
    // More than 999 keys would need more than 999 placeholders in one statement. RelationUtil
    // instead splits the map into smaller parts, each re-entering this method below that count,
    // and the results end up in this map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (__map) -> {
        __fetchRelationshipringtoneFavoriteTableAscomBraCoreDatabaseRingtonesEntityRingtoneFavorites(_connection, __map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Example: keys a and b produce "... WHERE `ringtoneId` IN (?,?)".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `ringtoneId`,`favorite` FROM `ringtone_favorite_table` WHERE `ringtoneId` IN (");
    final int _inputSize = _keySet == null ? 1 : _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (_keySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      // Keys are bound in the key set's iteration order, which does not matter for IN.
      for (String _item : _keySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // The key column is looked up by name. A result of -1 means it is absent, and the map is
      // then left unfilled.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "ringtoneId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the SELECT list, with ringtoneId first and favorite second.
      final int _cursorIndexOfRingtoneId = 0;
      final int _cursorIndexOfFavorite = 1;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows whose key was not requested are skipped, and a matching row replaces the null
        // placeholder. If several rows share a key, the last one read wins.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final RingtoneFavorites _item_1;
          final String _tmpRingtoneId;
          if (_stmt.isNull(_cursorIndexOfRingtoneId)) {
            _tmpRingtoneId = null;
          } else {
            _tmpRingtoneId = _stmt.getText(_cursorIndexOfRingtoneId);
          }
          final Boolean _tmpFavorite;
          final Integer _tmp;
          if (_stmt.isNull(_cursorIndexOfFavorite)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_cursorIndexOfFavorite));
          }
          // NULL stays null, 0 becomes false and any other number becomes true.
          if (_tmp == null) {
            _tmpFavorite = null;
          } else {
            _tmpFavorite = _tmp != 0;
          }
          _item_1 = new RingtoneFavorites(_tmpRingtoneId,_tmpFavorite);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally, including on the early return when the key column is missing.
      _stmt.close();
    }
  }

  /**
   * Same fill pattern for categories: keys are category ids, values become Category rows, and
   * unmatched keys keep null.
   */
  private void __fetchRelationshipcategoryTableAscomBraCoreDatabaseRingtonesEntityCategory(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, Category> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // More than 999 ids are handled in smaller parts by RelationUtil, as in the favorites helper.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (__map) -> {
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseRingtonesEntityCategory(_connection, __map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // This column order fixes the positions 0 to 5 used below.
    _stringBuilder.append("SELECT `id`,`image_url`,`lock_type`,`number_of_ringtones`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
    final int _inputSize = _keySet == null ? 1 : _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (_keySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      for (String _item : _keySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // -1 means the result has no id column, and the map is returned unfilled.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfRingtones = 3;
      final int _cursorIndexOfCategoryColor = 4;
      final int _cursorIndexOfSortingOrder = 5;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Only requested ids are stored; a repeated id is overwritten by the later row.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final Category _item_1;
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
          final int _tmpLock_type;
          // lock_type, number_of_ringtones and sorting_order are read as longs and narrowed to int
          // with no null branch, so a NULL in those columns reads as 0.
          _tmpLock_type = (int) (_stmt.getLong(_cursorIndexOfLockType));
          final int _tmpNumber_of_ringtones;
          _tmpNumber_of_ringtones = (int) (_stmt.getLong(_cursorIndexOfNumberOfRingtones));
          final String _tmpCategory_color;
          if (_stmt.isNull(_cursorIndexOfCategoryColor)) {
            _tmpCategory_color = null;
          } else {
            _tmpCategory_color = _stmt.getText(_cursorIndexOfCategoryColor);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          // The full-argument constructor builds the Category here, unlike the setter-based
          // Ringtone mapping in the ringtone queries.
          _item_1 = new Category(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_ringtones,_tmpCategory_color,_tmpSorting_order);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
