/*
 * Implements the live wallpaper data-access interface on a RoomDatabase by turning each call into
 * SQLite statements over the category, category-name, wallpaper, favorite and unlocked-category
 * tables. Writes go through entity adapters built once in the constructor, or through fixed or
 * assembled UPDATE and DELETE strings, and each write runs on a connection inside a transaction.
 * Reads either return LiveData from the database's invalidation tracker, which re-runs the query
 * when a listed table changes, or run once as suspending calls. Queries returning composite
 * objects step their statement twice: first to gather keys, then, after the private fetch helpers
 * fill key-to-entity maps with one batched IN query per related table, to build each result with
 * its related rows attached.
 */
package com.landetor.core.database.livewallpapers;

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

import com.landetor.core.database.livewallpapers.entity.LiveWallpaper;
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory;
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName;
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites;
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories;
import com.landetor.core.database.livewallpapers.relations.LWCategoryFullData;
import com.landetor.core.database.livewallpapers.relations.LWCategoryWithName;
import com.landetor.core.database.livewallpapers.relations.LiveWallpaperFullData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public method maps one interface operation onto SQL. Methods that take a Continuation are
 * suspending from Kotlin and hand their work to DBUtil. Methods that return LiveData do no work
 * until the LiveData is observed.
 */
public final class LiveWallpaperDAO_Impl implements LiveWallpaperDAO {
  /**
   * The single database that every adapter, query and transaction in this class runs against.
   * Connections come from it per call and are never kept between calls.
   */
  private final RoomDatabase __db;

  /**
   * Writes favorite rows with INSERT OR REPLACE, so saving a favorite again for the same
   * liveWallpaperId overwrites the stored flag instead of failing.
   */
  private final EntityInsertAdapter<LiveWallpaperFavorites> __insertAdapterOfLiveWallpaperFavorites;

  /**
   * Writes category rows with INSERT OR IGNORE. A row that breaks a table constraint is skipped
   * silently and the stored row stays unchanged.
   */
  private final EntityInsertAdapter<LiveWallpaperCategory> __insertAdapterOfLiveWallpaperCategory;

  /**
   * Writes localized category names with INSERT OR IGNORE, so re-inserting a name that collides
   * with a stored row leaves the stored row in place.
   */
  private final EntityInsertAdapter<LiveWallpaperCategoryName> __insertAdapterOfLiveWallpaperCategoryName;

  /**
   * Writes wallpaper rows with INSERT OR IGNORE. Re-sending a wallpaper that collides with a
   * stored one does not update its URLs or sorting order.
   */
  private final EntityInsertAdapter<LiveWallpaper> __insertAdapterOfLiveWallpaper;

  /**
   * Records an unlocked category with INSERT OR REPLACE, so unlocking the same id twice leaves a
   * single row instead of raising a constraint error.
   */
  private final EntityInsertAdapter<LiveWallpaperUnlockedCategories> __insertAdapterOfLiveWallpaperUnlockedCategories;

  /**
   * Deletes a favorite by its liveWallpaperId alone. The entity's favorite flag is never bound and
   * plays no part in the match.
   */
  private final EntityDeleteOrUpdateAdapter<LiveWallpaperFavorites> __deleteAdapterOfLiveWallpaperFavorites;

  /**
   * Deletes an unlocked-category row by its unlockedCatId, returning that category to the state
   * where it has no unlock record.
   */
  private final EntityDeleteOrUpdateAdapter<LiveWallpaperUnlockedCategories> __deleteAdapterOfLiveWallpaperUnlockedCategories;

  /**
   * Builds all seven adapters once so that each later insert or delete only binds values and runs.
   * Every bind method fills the placeholders by position, so the order of bind calls must match
   * the column list in its createQuery string.
   */
  public LiveWallpaperDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLiveWallpaperFavorites = new EntityInsertAdapter<LiveWallpaperFavorites>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveWallpaperFavorites entity) {
        // A null id is bound as SQL NULL rather than throwing, and the same pattern repeats for
        // every nullable text column below.
        if (entity.getLiveWallpaperId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLiveWallpaperId());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. fetchFavoriteTableRelation reads it back by testing for non-zero, so any
        // non-zero value stored by other means would also read as true.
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
        // OR REPLACE handles a uniqueness conflict by removing the clashing row and inserting the
        // new one in its place.
        return "INSERT OR REPLACE INTO `live_wallpaper_favorite_table` (`liveWallpaperId`,`favorite`) VALUES (?,?)";
      }
    };
    // Binds the six category columns in table order. The three integer columns come from primitive
    // getters, so they never produce NULL.
    this.__insertAdapterOfLiveWallpaperCategory = new EntityInsertAdapter<LiveWallpaperCategory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveWallpaperCategory entity) {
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
        // lock_type is the value that setCategoriesAsPremium, setPremiumCatsCatsAsRewarded,
        // getCategoryLockType and getFirstCatIDForUnlockingOnVideo all read or rewrite.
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
        // Because of OR IGNORE, a refresh that sends a category with a changed lock_type or
        // sorting_order does not overwrite an existing row. Only rows that do not collide are
        // added.
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_wallpapers`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Binds language, catNameId and catName, then binds id last. id is bound from a nullable
    // Integer, and the read paths restore it through setId rather than through the constructor.
    this.__insertAdapterOfLiveWallpaperCategoryName = new EntityInsertAdapter<LiveWallpaperCategoryName>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveWallpaperCategoryName entity) {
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
        // A null id is bound as NULL. The value the row then receives is decided by the table
        // definition, not by this adapter.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }
    };
    // Binds the ten wallpaper columns in the same order as the column list in its query. The read
    // paths below rebuild LiveWallpaper with the same ten values in that order.
    this.__insertAdapterOfLiveWallpaper = new EntityInsertAdapter<LiveWallpaper>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveWallpaper entity) {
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
        if (entity.getVideo_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getVideo_url());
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
        // sorting_order is a primitive int, so it is always bound as a number. Reads narrow it
        // back to int with a cast.
        statement.bindLong(10, entity.getSorting_order());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Rows that break a constraint are skipped one by one, so a list with some conflicting
        // wallpapers still inserts the rest.
        return "INSERT OR IGNORE INTO `live_wallpaper_table` (`id`,`categoryID`,`name`,`preview_image_url`,`video_url`,`licence`,`licence_url`,`author`,`author_url`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the one column that makes up an unlocked-category row. The whole record is just
    // the category id.
    this.__insertAdapterOfLiveWallpaperUnlockedCategories = new EntityInsertAdapter<LiveWallpaperUnlockedCategories>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveWallpaperUnlockedCategories entity) {
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUnlockedCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Together with deleteCategoryLockState, this adapter is the only writer of
        // unlocked_categories in this class. isCategoryLocked and the category queries read the
        // table back.
        return "INSERT OR REPLACE INTO `unlocked_categories` (`unlockedCatId`) VALUES (?)";
      }
    };
    // The delete adapter binds only the key column that its WHERE clause matches, ignoring the
    // other entity fields.
    this.__deleteAdapterOfLiveWallpaperFavorites = new EntityDeleteOrUpdateAdapter<LiveWallpaperFavorites>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveWallpaperFavorites entity) {
        if (entity.getLiveWallpaperId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLiveWallpaperId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A liveWallpaperId with no stored row deletes nothing and raises no error.
        return "DELETE FROM `live_wallpaper_favorite_table` WHERE `liveWallpaperId` = ?";
      }
    };
    // Mirrors the unlocked-category insert adapter, so a row added by insertCategoryLockState can
    // be removed here with the same entity.
    this.__deleteAdapterOfLiveWallpaperUnlockedCategories = new EntityDeleteOrUpdateAdapter<LiveWallpaperUnlockedCategories>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveWallpaperUnlockedCategories entity) {
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUnlockedCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // When unlockedCatId is null, the comparison matches no row, because = NULL is never true
        // in SQL.
        return "DELETE FROM `unlocked_categories` WHERE `unlockedCatId` = ?";
      }
    };
  }

  /**
   * Saves or overwrites one favorite row. The call suspends until the write finishes.
   */
  @Override
  public Object insertFavoriteWallpaper(final LiveWallpaperFavorites liveWallpaperFavorites,
      final Continuation<? super Unit> $completion) {
    // The flags ask for a writable connection (read-only false) and a transaction (true). The
    // lambda runs on that connection and returns Unit to satisfy the suspending signature.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLiveWallpaperFavorites.insert(_connection, liveWallpaperFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Inserts the whole category list through the OR IGNORE adapter within one transaction, so an
   * exception part way through rolls back the rows already written by this call.
   */
  @Override
  public Object insertAllCategories(final ArrayList<LiveWallpaperCategory> listOfCategories,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter runs its statement once per list element. An empty list does nothing and still
      // commits.
      __insertAdapterOfLiveWallpaperCategory.insert(_connection, listOfCategories);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Adds every localized name in one transaction. Colliding names are skipped by OR IGNORE instead
   * of aborting the batch.
   */
  @Override
  public Object insertAllCategoryNames(
      final ArrayList<LiveWallpaperCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLiveWallpaperCategoryName.insert(_connection, listOfCategoryNames);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Adds every wallpaper in one transaction. Wallpapers that collide with stored rows are skipped,
   * so existing entries keep their old values.
   */
  @Override
  public Object insertAllWallpapers(final ArrayList<LiveWallpaper> listOfWallpapers,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLiveWallpaper.insert(_connection, listOfWallpapers);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Marks a category as unlocked by storing its id in unlocked_categories. LiveData from
   * isCategoryLocked and getAllCategories observe that table and re-run after this commits.
   */
  @Override
  public Object insertCategoryLockState(
      final LiveWallpaperUnlockedCategories wallpaperCategoryLockState,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLiveWallpaperUnlockedCategories.insert(_connection,
          wallpaperCategoryLockState);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Removes a favorite. getFavorites and getAllWallpapersByCatId observe the favorite table, so
   * their LiveData refresh after this write.
   */
  @Override
  public Object deleteFavoriteWallpaper(final LiveWallpaperFavorites liveWallpaperFavorites,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds the entity into the DELETE and runs it on the transaction's connection.
      __deleteAdapterOfLiveWallpaperFavorites.handle(_connection, liveWallpaperFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Removes the unlock record for one category. Its categories then come back from the category
   * queries with a null unlocked relation.
   */
  @Override
  public Object deleteCategoryLockState(
      final LiveWallpaperUnlockedCategories wallpaperCategoryLockState,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfLiveWallpaperUnlockedCategories.handle(_connection, wallpaperCategoryLockState);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Runs the interface's default insertAllData body inside one suspending transaction, so every
   * write it makes commits together or rolls back together if it throws.
   */
  @Override
  public Object insertAllData(final ArrayList<LiveWallpaperCategory> listOfCategories,
      final ArrayList<LiveWallpaperCategoryName> listOfCategoryNames,
      final ArrayList<LiveWallpaper> listOfWallpapers,
      final Continuation<? super Unit> $completion) {
    // DefaultImpls holds the interface's default method bodies. Passing this instance lets that
    // body call the adapter-backed methods above on the same transaction.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> LiveWallpaperDAO.DefaultImpls.insertAllData(LiveWallpaperDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfWallpapers, __cont), $completion);
  }

  /**
   * Runs the interface's default deleteAllData body inside one transaction, so the store is never
   * left with only some of its deletes applied.
   */
  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> LiveWallpaperDAO.DefaultImpls.deleteAllData(LiveWallpaperDAO_Impl.this, __cont), $completion);
  }

  /**
   * Returns every category name in one chosen language, one row per catNameId, each joined with
   * its category row and unlock record. The LiveData re-queries when any of the three listed
   * tables changes.
   */
  @Override
  public LiveData<List<LWCategoryFullData>> getAllCategories(final String appLocalization) {
    // The subquery picks a single language: it looks at rows in the app language or 'en', sorts
    // them by ID descending and keeps the top one. For example, with 'en' rows at ids 1 to 10 and
    // 'de' rows at ids 11 to 20, a 'de' request takes 'de'. With no 'de' rows, it falls back to
    // 'en'. The choice follows the highest ID, so if the 'en' rows had the higher ids, 'en' would
    // win.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    // The flag true asks the tracker to run the query in a transaction, so the main rows and the
    // two relation lookups read one consistent snapshot.
    return __db.getInvalidationTracker().createLiveData(new String[] {"unlocked_categories", "category_table", "CATEGORY_NAMES"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null appLocalization binds NULL, and language IN (NULL, 'en') can only match 'en', so
        // a null locale yields the English names.
        int _argIndex = 1;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, appLocalization);
        }
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Both maps are keyed by catNameId. Category rows are matched on their id and unlock rows
        // on unlockedCatId, both against the same name key.
        final ArrayMap<String, LiveWallpaperUnlockedCategories> _collectionLiveWallpaperUnlockedCategories = new ArrayMap<String, LiveWallpaperUnlockedCategories>();
        final ArrayMap<String, LiveWallpaperCategory> _collectionCategoryTable = new ArrayMap<String, LiveWallpaperCategory>();
        // The first pass only registers keys, with null values, so that each related table can be
        // queried once for all rows instead of once per row.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfCatNameId);
          }
          // Rows with a NULL catNameId register no key. Their relations stay null in the second
          // pass.
          if (_tmpKey != null) {
            _collectionLiveWallpaperUnlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategoryTable.put(_tmpKey_1, null);
          }
        }
        // reset rewinds the statement to its first row. SQLite keeps the bound locale across a
        // reset, so the second pass sees the same rows.
        _stmt.reset();
        // After these calls, each key maps either to the entity found for it or still to null when
        // the related table has no matching row.
        fetchUnlockedCategoriesRelation(_connection, _collectionLiveWallpaperUnlockedCategories);
        fetchCategoryTableRelation(_connection, _collectionCategoryTable);
        // The second pass rebuilds each name row and attaches the related rows fetched above. An
        // empty result produces an empty list, not null.
        final List<LWCategoryFullData> _result = new ArrayList<LWCategoryFullData>();
        while (_stmt.step()) {
          final LiveWallpaperCategoryName _item_1;
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCatNameId;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpCatNameId = null;
          } else {
            _tmpCatNameId = _stmt.getText(_cursorIndexOfCatNameId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_cursorIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
          }
          // The constructor takes only language, catNameId and catName, so the row id is applied
          // separately through setId.
          _item_1 = new LiveWallpaperCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            // The stored id is read as a long and narrowed to int.
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _item_1.setId(_tmpId);
          final String _tmpKey_2;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          final LiveWallpaperCategory _tmpCategoryTableRelation;
          // The lookup returns null both for a category id that was never found and for a NULL
          // key, so callers must allow a missing category row.
          if (_tmpKey_2 != null) {
            _tmpCategoryTableRelation = _collectionCategoryTable.get(_tmpKey_2);
          } else {
            _tmpCategoryTableRelation = null;
          }
          // Pairs the name with its category row. That pair is then wrapped together with the
          // unlock record.
          final LWCategoryWithName _item = new LWCategoryWithName(_item_1,_tmpCategoryTableRelation);
          final LiveWallpaperUnlockedCategories _tmpUnlockedCategoriesRelation;
          final String _tmpKey_3;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpUnlockedCategoriesRelation = _collectionLiveWallpaperUnlockedCategories.get(_tmpKey_3);
          } else {
            _tmpUnlockedCategoriesRelation = null;
          }
          // A non-null unlock relation means unlocked_categories holds a row whose unlockedCatId
          // equals this catNameId.
          _result.add(new LWCategoryFullData(_item,_tmpUnlockedCategoriesRelation));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a relation fetch
        // throws.
        _stmt.close();
      }
    });
  }

  /**
   * Suspends and returns one category with its name, category row and unlock record, or null when
   * no name row matches the id in the app language or English.
   */
  @Override
  public Object getCategoryById(final String categoryID, final String appLocalization,
      final Continuation<? super LWCategoryFullData> $completion) {
    // Of all names for the id in the app language or 'en', the one with the largest ID wins. For
    // example, 'en' at id 4 and 'fr' at id 9 give the French name for 'fr'. If only the 'en' row
    // exists, English is returned.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catNameId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    // Runs read-only within a transaction, so the name row and its two relation lookups come from
    // one snapshot.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryID);
        }
        // The second placeholder is the locale. Binding positions are 1-based and follow the order
        // of the ? marks in the SQL.
        _argIndex = 2;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, appLocalization);
        }
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, LiveWallpaperUnlockedCategories> _collectionLiveWallpaperUnlockedCategories = new ArrayMap<String, LiveWallpaperUnlockedCategories>();
        final ArrayMap<String, LiveWallpaperCategory> _collectionCategoryTable = new ArrayMap<String, LiveWallpaperCategory>();
        // Even for this single-row query, the key-gathering pass comes first, so the relation
        // helpers run before the row is built.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionLiveWallpaperUnlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategoryTable.put(_tmpKey_1, null);
          }
        }
        // Rewinds to the first row while keeping both bound values, then fills the relation maps.
        _stmt.reset();
        fetchUnlockedCategoriesRelation(_connection, _collectionLiveWallpaperUnlockedCategories);
        fetchCategoryTableRelation(_connection, _collectionCategoryTable);
        final LWCategoryFullData _result;
        // Only the first step is read. LIMIT 1 guarantees at most one row anyway.
        if (_stmt.step()) {
          final LiveWallpaperCategoryName _item_1;
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCatNameId;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpCatNameId = null;
          } else {
            _tmpCatNameId = _stmt.getText(_cursorIndexOfCatNameId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_cursorIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
          }
          _item_1 = new LiveWallpaperCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _item_1.setId(_tmpId);
          final String _tmpKey_2;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          final LiveWallpaperCategory _tmpCategoryTableRelation;
          if (_tmpKey_2 != null) {
            _tmpCategoryTableRelation = _collectionCategoryTable.get(_tmpKey_2);
          } else {
            _tmpCategoryTableRelation = null;
          }
          final LWCategoryWithName _item = new LWCategoryWithName(_item_1,_tmpCategoryTableRelation);
          final LiveWallpaperUnlockedCategories _tmpUnlockedCategoriesRelation;
          final String _tmpKey_3;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpUnlockedCategoriesRelation = _collectionLiveWallpaperUnlockedCategories.get(_tmpKey_3);
          } else {
            _tmpUnlockedCategoriesRelation = null;
          }
          _result = new LWCategoryFullData(_item,_tmpUnlockedCategoriesRelation);
        } else {
          // No matching name row returns null, even if a category row with that id exists.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Lists every wallpaper that has a row in the favorite table, in ascending sorting_order, each
   * paired with that favorite row. The LiveData refreshes when either table changes.
   */
  @Override
  public LiveData<List<LiveWallpaperFullData>> getFavorites() {
    // The comma join with id = liveWallpaperId drops any wallpaper without a favorite row, and any
    // favorite row whose wallpaper is gone. A favorite stored with favorite = 0 still appears
    // here, because the join ignores the flag.
    final String _sql = "SELECT * FROM LIVE_WALLPAPER_TABLE, LIVE_WALLPAPER_FAVORITE_TABLE WHERE id = liveWallpaperId ORDER BY SORTING_ORDER ASC";
    // The table list names the favorite table in both letter cases alongside the wallpaper table.
    // A change to either table marks the LiveData stale.
    return __db.getInvalidationTracker().createLiveData(new String[] {"live_wallpaper_favorite_table", "LIVE_WALLPAPER_TABLE", "LIVE_WALLPAPER_FAVORITE_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _cursorIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
        final int _cursorIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _cursorIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _cursorIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _cursorIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, LiveWallpaperFavorites> _collectionLiveWallpaperFavoriteTable = new ArrayMap<String, LiveWallpaperFavorites>();
        // Collects each wallpaper id as a key for the favorite lookup. A NULL id registers
        // nothing.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionLiveWallpaperFavoriteTable.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // One batched IN query fills the favorite for every collected id. Here every row joined a
        // favorite, so each key normally resolves.
        fetchFavoriteTableRelation(_connection, _collectionLiveWallpaperFavoriteTable);
        final List<LiveWallpaperFullData> _result = new ArrayList<LiveWallpaperFullData>();
        while (_stmt.step()) {
          final LiveWallpaper _item_1;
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
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpPreview_image_url;
          if (_stmt.isNull(_cursorIndexOfPreviewImageUrl)) {
            _tmpPreview_image_url = null;
          } else {
            _tmpPreview_image_url = _stmt.getText(_cursorIndexOfPreviewImageUrl);
          }
          final String _tmpVideo_url;
          if (_stmt.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _stmt.getText(_cursorIndexOfVideoUrl);
          }
          final String _tmpLicence;
          if (_stmt.isNull(_cursorIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_cursorIndexOfLicence);
          }
          final String _tmpLicence_url;
          if (_stmt.isNull(_cursorIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_cursorIndexOfLicenceUrl);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
          }
          final String _tmpAuthor_url;
          if (_stmt.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_cursorIndexOfAuthorUrl);
          }
          final int _tmpSorting_order;
          // sorting_order is read without a null check. A NULL in that column would read as 0.
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _item_1 = new LiveWallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
          final LiveWallpaperFavorites _tmpLiveWallpaperFavoriteTableRelation;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpLiveWallpaperFavoriteTableRelation = _collectionLiveWallpaperFavoriteTable.get(_tmpKey_1);
          } else {
            _tmpLiveWallpaperFavoriteTableRelation = null;
          }
          // Each result pairs the wallpaper with its favorite row, or null when the id was NULL.
          _result.add(new LiveWallpaperFullData(_item_1,_tmpLiveWallpaperFavoriteTableRelation));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns all wallpapers in one category, ordered by sorting_order, each with its favorite row
   * or null. Unlike getFavorites, wallpapers without a favorite are kept.
   */
  @Override
  public LiveData<List<LiveWallpaperFullData>> getAllWallpapersByCatId(final String categoryId) {
    // categoryId is compared for equality. A null argument binds NULL, which matches nothing, so
    // the list comes back empty.
    final String _sql = "SELECT * FROM LIVE_WALLPAPER_TABLE WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    // Observing the favorite table as well lets a favorite toggle refresh this list, even though
    // the SQL reads only the wallpaper table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"live_wallpaper_favorite_table", "LIVE_WALLPAPER_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _cursorIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
        final int _cursorIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _cursorIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _cursorIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _cursorIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, LiveWallpaperFavorites> _collectionLiveWallpaperFavoriteTable = new ArrayMap<String, LiveWallpaperFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionLiveWallpaperFavoriteTable.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // The favorite relation is the only related data. Keys with no favorite row stay null, and
        // callers use that null to see that a wallpaper is not a favorite.
        fetchFavoriteTableRelation(_connection, _collectionLiveWallpaperFavoriteTable);
        final List<LiveWallpaperFullData> _result = new ArrayList<LiveWallpaperFullData>();
        while (_stmt.step()) {
          final LiveWallpaper _item_1;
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
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpPreview_image_url;
          if (_stmt.isNull(_cursorIndexOfPreviewImageUrl)) {
            _tmpPreview_image_url = null;
          } else {
            _tmpPreview_image_url = _stmt.getText(_cursorIndexOfPreviewImageUrl);
          }
          final String _tmpVideo_url;
          if (_stmt.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _stmt.getText(_cursorIndexOfVideoUrl);
          }
          final String _tmpLicence;
          if (_stmt.isNull(_cursorIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_cursorIndexOfLicence);
          }
          final String _tmpLicence_url;
          if (_stmt.isNull(_cursorIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_cursorIndexOfLicenceUrl);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
          }
          final String _tmpAuthor_url;
          if (_stmt.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_cursorIndexOfAuthorUrl);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _item_1 = new LiveWallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
          final LiveWallpaperFavorites _tmpLiveWallpaperFavoriteTableRelation;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpLiveWallpaperFavoriteTableRelation = _collectionLiveWallpaperFavoriteTable.get(_tmpKey_1);
          } else {
            _tmpLiveWallpaperFavoriteTableRelation = null;
          }
          _result.add(new LiveWallpaperFullData(_item_1,_tmpLiveWallpaperFavoriteTableRelation));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns the English display name for a category id, or null when no 'en' row exists or its
   * catName is NULL.
   */
  @Override
  public LiveData<String> getCategoryNameInEnglish(final String categoryId) {
    // Without ORDER BY or LIMIT, only the first row SQLite yields is used if several English rows
    // share the id.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catNameId = ? and language = 'en'";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_NAMES"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final String _result;
        // step returns false when nothing matched, which is turned into a null value rather than
        // an exception.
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

  /**
   * Suspends and returns the number of wallpaper rows with a non-null id.
   */
  @Override
  public Object getWallpapersTotalNum(final Continuation<? super Integer> $completion) {
    // COUNT over the table always yields one row. An empty table gives 0, not null.
    final String _sql = "SELECT COUNT(id) FROM live_wallpaper_table";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // The value is narrowed from long to int. The null branches only apply when no row or a
        // NULL comes back.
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
    }, $completion);
  }

  /**
   * A one-shot suspending form of getAllCategories. It uses the same SQL, language choice and
   * relation loading, but returns a plain list instead of LiveData.
   */
  @Override
  public Object getMPCategories(final String appLocalization,
      final Continuation<? super List<LWCategoryFullData>> $completion) {
    // Identical to the getAllCategories query, so a change to the language-picking rule must be
    // made in both places to keep the two results alike.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, appLocalization);
        }
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, LiveWallpaperUnlockedCategories> _collectionLiveWallpaperUnlockedCategories = new ArrayMap<String, LiveWallpaperUnlockedCategories>();
        final ArrayMap<String, LiveWallpaperCategory> _collectionCategoryTable = new ArrayMap<String, LiveWallpaperCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionLiveWallpaperUnlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategoryTable.put(_tmpKey_1, null);
          }
        }
        _stmt.reset();
        fetchUnlockedCategoriesRelation(_connection, _collectionLiveWallpaperUnlockedCategories);
        fetchCategoryTableRelation(_connection, _collectionCategoryTable);
        final List<LWCategoryFullData> _result = new ArrayList<LWCategoryFullData>();
        while (_stmt.step()) {
          final LiveWallpaperCategoryName _item_1;
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCatNameId;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpCatNameId = null;
          } else {
            _tmpCatNameId = _stmt.getText(_cursorIndexOfCatNameId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_cursorIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
          }
          _item_1 = new LiveWallpaperCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _item_1.setId(_tmpId);
          final String _tmpKey_2;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          final LiveWallpaperCategory _tmpCategoryTableRelation;
          if (_tmpKey_2 != null) {
            _tmpCategoryTableRelation = _collectionCategoryTable.get(_tmpKey_2);
          } else {
            _tmpCategoryTableRelation = null;
          }
          final LWCategoryWithName _item = new LWCategoryWithName(_item_1,_tmpCategoryTableRelation);
          final LiveWallpaperUnlockedCategories _tmpUnlockedCategoriesRelation;
          final String _tmpKey_3;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpUnlockedCategoriesRelation = _collectionLiveWallpaperUnlockedCategories.get(_tmpKey_3);
          } else {
            _tmpUnlockedCategoriesRelation = null;
          }
          _result.add(new LWCategoryFullData(_item,_tmpUnlockedCategoriesRelation));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns the lock_type of one category as LiveData, or null when no category has that id.
   */
  @Override
  public LiveData<Integer> getCategoryLockType(final String categoryId) {
    final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
    // The flag false runs this single-table read without a wrapping transaction. It is re-run
    // whenever the category table changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_TABLE"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        // lock_type is read through isNull first, so a NULL column gives null rather than 0.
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

  /**
   * Emits true when unlocked_categories holds a row with this id and false when it does not. The
   * value tracks inserts and deletes made through insertCategoryLockState and
   * deleteCategoryLockState.
   */
  @Override
  public LiveData<Boolean> isCategoryLocked(final String categoryId) {
    // EXISTS always returns exactly one row, holding 1 or 0, so the null branches below cover only
    // unexpected NULLs.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES WHERE unlockedCatId = ?)";
    return __db.getInvalidationTracker().createLiveData(new String[] {"UNLOCKED_CATEGORIES"}, false, (_connection) -> {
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
          // SQLite integers become a Boolean here: 1 gives true, 0 gives false.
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

  /**
   * Suspends and returns wallpapers whose name contains the search term, ordered by sorting_order,
   * each with its favorite row or null.
   */
  @Override
  public Object searchWallpapers(final String termForSearch,
      final Continuation<? super List<LiveWallpaperFullData>> $completion) {
    // The term is wrapped in % on both sides, so "sea" matches "Seaside" and "Deep sea". LIKE in
    // SQLite ignores ASCII case by default, and a % or _ typed into the term acts as a wildcard.
    final String _sql = "SELECT * FROM LIVE_WALLPAPER_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null term makes the concatenated pattern NULL, so LIKE matches nothing and an empty
        // list is returned.
        if (termForSearch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, termForSearch);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _cursorIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
        final int _cursorIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _cursorIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _cursorIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _cursorIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, LiveWallpaperFavorites> _collectionLiveWallpaperFavoriteTable = new ArrayMap<String, LiveWallpaperFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionLiveWallpaperFavoriteTable.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        fetchFavoriteTableRelation(_connection, _collectionLiveWallpaperFavoriteTable);
        final List<LiveWallpaperFullData> _result = new ArrayList<LiveWallpaperFullData>();
        while (_stmt.step()) {
          final LiveWallpaper _item_1;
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
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpPreview_image_url;
          if (_stmt.isNull(_cursorIndexOfPreviewImageUrl)) {
            _tmpPreview_image_url = null;
          } else {
            _tmpPreview_image_url = _stmt.getText(_cursorIndexOfPreviewImageUrl);
          }
          final String _tmpVideo_url;
          if (_stmt.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _stmt.getText(_cursorIndexOfVideoUrl);
          }
          final String _tmpLicence;
          if (_stmt.isNull(_cursorIndexOfLicence)) {
            _tmpLicence = null;
          } else {
            _tmpLicence = _stmt.getText(_cursorIndexOfLicence);
          }
          final String _tmpLicence_url;
          if (_stmt.isNull(_cursorIndexOfLicenceUrl)) {
            _tmpLicence_url = null;
          } else {
            _tmpLicence_url = _stmt.getText(_cursorIndexOfLicenceUrl);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
          }
          final String _tmpAuthor_url;
          if (_stmt.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpAuthor_url = null;
          } else {
            _tmpAuthor_url = _stmt.getText(_cursorIndexOfAuthorUrl);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _item_1 = new LiveWallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
          final LiveWallpaperFavorites _tmpLiveWallpaperFavoriteTableRelation;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpLiveWallpaperFavoriteTableRelation = _collectionLiveWallpaperFavoriteTable.get(_tmpKey_1);
          } else {
            _tmpLiveWallpaperFavoriteTableRelation = null;
          }
          _result.add(new LiveWallpaperFullData(_item_1,_tmpLiveWallpaperFavoriteTableRelation));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Suspends and returns categories whose localized name contains the term in the app language or
   * English, one per catNameId, with category row and unlock record attached.
   */
  @Override
  public Object searchCategoryNames(final String termForSearch, final String appLocalization,
      final Continuation<? super List<LWCategoryFullData>> $completion) {
    // The inner query keeps matching names in either language, ordered by ID descending. The outer
    // GROUP BY then folds them to one row per catNameId. For example, 'de' and 'en' names for the
    // same category both match but yield one result. The non-grouped columns of that row come from
    // one of the grouped rows, chosen by SQLite.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (termForSearch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, termForSearch);
        }
        // Binding order follows the SQL: the search term first, then the locale in the IN list.
        _argIndex = 2;
        if (appLocalization == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, appLocalization);
        }
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, LiveWallpaperUnlockedCategories> _collectionLiveWallpaperUnlockedCategories = new ArrayMap<String, LiveWallpaperUnlockedCategories>();
        final ArrayMap<String, LiveWallpaperCategory> _collectionCategoryTable = new ArrayMap<String, LiveWallpaperCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionLiveWallpaperUnlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategoryTable.put(_tmpKey_1, null);
          }
        }
        _stmt.reset();
        fetchUnlockedCategoriesRelation(_connection, _collectionLiveWallpaperUnlockedCategories);
        fetchCategoryTableRelation(_connection, _collectionCategoryTable);
        final List<LWCategoryFullData> _result = new ArrayList<LWCategoryFullData>();
        while (_stmt.step()) {
          final LiveWallpaperCategoryName _item_1;
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCatNameId;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpCatNameId = null;
          } else {
            _tmpCatNameId = _stmt.getText(_cursorIndexOfCatNameId);
          }
          final String _tmpCatName;
          if (_stmt.isNull(_cursorIndexOfCatName)) {
            _tmpCatName = null;
          } else {
            _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
          }
          _item_1 = new LiveWallpaperCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _item_1.setId(_tmpId);
          final String _tmpKey_2;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          final LiveWallpaperCategory _tmpCategoryTableRelation;
          if (_tmpKey_2 != null) {
            _tmpCategoryTableRelation = _collectionCategoryTable.get(_tmpKey_2);
          } else {
            _tmpCategoryTableRelation = null;
          }
          final LWCategoryWithName _item = new LWCategoryWithName(_item_1,_tmpCategoryTableRelation);
          final LiveWallpaperUnlockedCategories _tmpUnlockedCategoriesRelation;
          final String _tmpKey_3;
          if (_stmt.isNull(_cursorIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_cursorIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpUnlockedCategoriesRelation = _collectionLiveWallpaperUnlockedCategories.get(_tmpKey_3);
          } else {
            _tmpUnlockedCategoriesRelation = null;
          }
          _result.add(new LWCategoryFullData(_item,_tmpUnlockedCategoriesRelation));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Suspends and returns the id of some category whose lock_type is 2, or null when none has that
   * value.
   */
  @Override
  public Object getFirstCatIDForUnlockingOnVideo(final Continuation<? super String> $completion) {
    // With LIMIT 1 and no ORDER BY, which of several matching categories is returned is left to
    // SQLite. setPremiumCatsCatsAsRewarded is the method here that produces rows with this value.
    final String _sql = "SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final String _result;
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

  /**
   * Deletes every category row, blocking the calling thread until the statement finishes.
   */
  @Override
  public void deleteAllCategories() {
    final String _sql = "DELETE FROM CATEGORY_TABLE";
    // The flags ask for a writable connection inside a transaction, matching the suspending
    // writes. The lambda returns null because the method returns nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Blocking delete of every localized category name. The category queries then return empty lists
   * until names are inserted again.
   */
  @Override
  public void deleteAllCategoryNames() {
    final String _sql = "DELETE FROM CATEGORY_NAMES";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Blocking delete of every wallpaper row. Favorite rows are not touched here, and getFavorites
   * joins them away until matching wallpapers exist again.
   */
  @Override
  public void deleteAllWallpapers() {
    final String _sql = "DELETE FROM LIVE_WALLPAPER_TABLE";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Sets lock_type to 3 for the listed categories, except those already in unlocked_categories, so
   * an unlocked category keeps its current lock type.
   */
  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    // The SQL is assembled outside the lambda because the number of placeholders depends on the
    // list size. A null list throws when size() is called, before any database work starts.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (");
    // Appends one ? per id, separated by commas. For three ids the clause reads IN (?,?,?). An
    // empty list leaves an empty IN list, which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, categoryIDs.size());
    _stringBuilder.append(") AND ID NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES)");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the ids in iteration order to positions 1, 2, 3 and so on, matching the
        // placeholders counted above. A null id binds NULL and matches nothing.
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the whole UPDATE. No rows come back, so the result is Unit.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Sets sorting_order to -1000 for every listed category, so in ascending order they sort ahead
   * of any category whose sorting_order is above -1000.
   */
  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Unlike setCategoriesAsPremium, there is no exclusion here: every listed id that exists is
    // updated, unlocked or not.
    _stringBuilder.append("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (");
    StringUtil.appendPlaceholders(_stringBuilder, categoryIDs.size());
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

  /**
   * Rewrites every category that has lock_type 3 to lock_type 2 in one statement. Rows with any
   * other value are left alone.
   */
  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> $completion) {
    // After this runs, categories marked by setCategoriesAsPremium become candidates for
    // getFirstCatIDForUnlockingOnVideo, which looks for lock_type 2.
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

  /**
   * No type converters are needed, because every column here is stored directly as text or an
   * integer, and Booleans are converted inline.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Replaces each null value in the map with the unlocked-category row whose unlockedCatId equals
   * the key, using one IN query per batch. Keys without a matching row keep null.
   */
  private void fetchUnlockedCategoriesRelation(@NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, LiveWallpaperUnlockedCategories> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means the calling query returned no usable keys, so no SQL is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps with more than 999 keys are split into smaller maps of at most 999 and passed back to
    // this method, so each IN query binds at most 999 parameters. For example, 2500 keys go out as
    // several batched queries, not one.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        fetchUnlockedCategoriesRelation(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT ... WHERE unlockedCatId IN (?,?,...) with one placeholder per key.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `unlockedCatId` FROM `unlocked_categories` WHERE `unlockedCatId` IN (");
    // The key set was already used above, so it is not null at this point. The placeholder count
    // equals the number of keys.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is prepared before the try block, and the close in finally covers only the
    // reading part that follows the binding.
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
      // The key column is located by name. If it is absent, the method returns and every value
      // stays null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "unlockedCatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUnlockedCatId = 0;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Only keys present in the map are filled. Putting a key that already exists replaces its
        // null, so the map's set of keys never grows.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final LiveWallpaperUnlockedCategories _item_1;
          final String _tmpUnlockedCatId;
          if (_stmt.isNull(_cursorIndexOfUnlockedCatId)) {
            _tmpUnlockedCatId = null;
          } else {
            _tmpUnlockedCatId = _stmt.getText(_cursorIndexOfUnlockedCatId);
          }
          _item_1 = new LiveWallpaperUnlockedCategories(_tmpUnlockedCatId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Fills the map with category rows keyed by id, one batched IN query per at most 999 keys. Ids
   * with no category row keep null.
   */
  private void fetchCategoryTableRelation(@NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, LiveWallpaperCategory> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        fetchCategoryTableRelation(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column list is spelled out so the fixed read positions below match it. A change to this
    // list must be mirrored in those indexes.
    _stringBuilder.append("SELECT `id`,`image_url`,`lock_type`,`number_of_wallpapers`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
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
      // Positions 0 to 5 follow the SELECT order exactly: id, image_url, lock_type,
      // number_of_wallpapers, category_color, sorting_order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfWallpapers = 3;
      final int _cursorIndexOfCategoryColor = 4;
      final int _cursorIndexOfSortingOrder = 5;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // A row is built only for keys the caller asked for, so stray ids from the IN match cannot
        // add new entries.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final LiveWallpaperCategory _item_1;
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
          // The integer columns are read without null checks, so a NULL lock_type, count or
          // sorting_order becomes 0 in the built category.
          _tmpLock_type = (int) (_stmt.getLong(_cursorIndexOfLockType));
          final int _tmpNumber_of_wallpapers;
          _tmpNumber_of_wallpapers = (int) (_stmt.getLong(_cursorIndexOfNumberOfWallpapers));
          final String _tmpCategory_color;
          if (_stmt.isNull(_cursorIndexOfCategoryColor)) {
            _tmpCategory_color = null;
          } else {
            _tmpCategory_color = _stmt.getText(_cursorIndexOfCategoryColor);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          _item_1 = new LiveWallpaperCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_wallpapers,_tmpCategory_color,_tmpSorting_order);
          // The built category replaces the null placeholder under its id. The caller's second
          // pass then reads it with get.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Fills the map with favorite rows keyed by liveWallpaperId, so the wallpaper queries can attach
   * a favorite to each wallpaper id. Ids without a row keep null.
   */
  private void fetchFavoriteTableRelation(@NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, LiveWallpaperFavorites> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        fetchFavoriteTableRelation(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Reads both favorite columns for every requested wallpaper id in one query.
    _stringBuilder.append("SELECT `liveWallpaperId`,`favorite` FROM `live_wallpaper_favorite_table` WHERE `liveWallpaperId` IN (");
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "liveWallpaperId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 and 1 match liveWallpaperId and favorite in the SELECT above.
      final int _cursorIndexOfLiveWallpaperId = 0;
      final int _cursorIndexOfFavorite = 1;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final LiveWallpaperFavorites _item_1;
          final String _tmpLiveWallpaperId;
          if (_stmt.isNull(_cursorIndexOfLiveWallpaperId)) {
            _tmpLiveWallpaperId = null;
          } else {
            _tmpLiveWallpaperId = _stmt.getText(_cursorIndexOfLiveWallpaperId);
          }
          // favorite is decoded as a nullable Boolean, mirroring how the insert adapter stored it.
          final Boolean _tmpFavorite;
          final Integer _tmp;
          if (_stmt.isNull(_cursorIndexOfFavorite)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_cursorIndexOfFavorite));
          }
          // For example, a stored 1 gives true, 0 gives false and NULL gives null, so a stored
          // false is kept distinct from no value.
          _tmpFavorite = _tmp == null ? null : _tmp != 0;
          _item_1 = new LiveWallpaperFavorites(_tmpLiveWallpaperId,_tmpFavorite);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
