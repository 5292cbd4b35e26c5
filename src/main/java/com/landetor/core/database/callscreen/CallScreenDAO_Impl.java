/*
 * Maps call-screen data between Room's SQLite connection and the entity classes: categories, their
 * per-language names, call screens, favorites, unlocked categories, and default and per-contact
 * selections. Writes go through insert or delete adapters built once in the constructor, and they
 * run inside DBUtil suspending transactions. Reads either return LiveData that re-runs when the
 * listed tables change or run once as suspending calls. Reads that carry relations make two passes
 * over the same statement: the first collects join keys into ArrayMaps, the private
 * __fetchRelationship methods fill those maps with one IN query each, and the second pass builds
 * result objects from the rows plus map lookups. A few updates size their IN lists when called and
 * bind each list element in order.
 */
package com.landetor.core.database.callscreen;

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

import com.landetor.core.database.callscreen.entity.CallScreen;
import com.landetor.core.database.callscreen.entity.CallScreenCategory;
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName;
import com.landetor.core.database.callscreen.entity.CallScreenFavorites;
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories;
import com.landetor.core.database.callscreen.entity.ContactCallScreenSelection;
import com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection;
import com.landetor.core.database.callscreen.relations.CallScreenCategoryFullData;
import com.landetor.core.database.callscreen.relations.CallScreenFullData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CallScreenDAO against one RoomDatabase. The nine adapter fields are created once per
 * instance and reused for every call, so each write only binds values rather than rebuilding its
 * SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallScreenDAO_Impl implements CallScreenDAO {
  // Database that every method runs against. DBUtil uses it for connections and transactions, and
  // its invalidation tracker drives the LiveData queries.
  private final RoomDatabase __db;

  // Writes category_table rows with INSERT OR IGNORE. A row that would break a uniqueness
  // constraint is skipped and the stored row is kept, including a lock_type or sorting_order
  // changed by the update methods below.
  private final EntityInsertAdapter<CallScreenCategory> __insertAdapterOfCallScreenCategory;

  // Same ignore-on-conflict rule for category_names rows.
  private final EntityInsertAdapter<CallScreenCategoryName> __insertAdapterOfCallScreenCategoryName;

  // Ignore-on-conflict insert for call_screen_table, writing 17 columns per row.
  private final EntityInsertAdapter<CallScreen> __insertAdapterOfCallScreen;

  // Uses INSERT OR REPLACE, so inserting an unlockedCatId that conflicts with a stored row
  // replaces that row instead of raising a constraint error.
  private final EntityInsertAdapter<CallScreenUnlockedCategories> __insertAdapterOfCallScreenUnlockedCategories;

  // Replace-on-conflict insert of a single callScreenId into the favorites table.
  private final EntityInsertAdapter<CallScreenFavorites> __insertAdapterOfCallScreenFavorites;

  // Replace-on-conflict insert, so a row that conflicts on a unique key takes the newly bound
  // isActive value.
  private final EntityInsertAdapter<DefaultCallScreenSelection> __insertAdapterOfDefaultCallScreenSelection;

  // Replace-on-conflict insert of a contact, call screen and active flag.
  private final EntityInsertAdapter<ContactCallScreenSelection> __insertAdapterOfContactCallScreenSelection;

  // Deletes unlocked_categories rows by unlockedCatId. Only that field of the passed entity is
  // read.
  private final EntityDeleteOrUpdateAdapter<CallScreenUnlockedCategories> __deleteAdapterOfCallScreenUnlockedCategories;

  // Deletes favorites by callScreenId. Only that field of the passed entity is read.
  private final EntityDeleteOrUpdateAdapter<CallScreenFavorites> __deleteAdapterOfCallScreenFavorites;

  // Builds each adapter as an anonymous class that pairs fixed SQL with a bind method. The ?
  // positions in each createQuery string must line up one-for-one with the bind indexes, so adding
  // a column means changing both.
  public CallScreenDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCallScreenCategory = new EntityInsertAdapter<CallScreenCategory>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list order defines placeholder positions 1 to 6, which the bind method below
        // fills in the same order.
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_callscreens`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CallScreenCategory entity) {
        // Nullable text fields bind SQL NULL instead of calling bindText, so a null id is stored
        // as NULL rather than throwing.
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
        // lock_type, number_of_callscreens and sorting_order come from primitive getters, so they
        // are bound as longs with no null branch.
        statement.bindLong(3, entity.getLock_type());
        statement.bindLong(4, entity.getNumber_of_callscreens());
        if (entity.getCategory_color() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCategory_color());
        }
        statement.bindLong(6, entity.getSorting_order());
      }
    };
    this.__insertAdapterOfCallScreenCategoryName = new EntityInsertAdapter<CallScreenCategoryName>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id column is listed last, matching bind index 4.
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CallScreenCategoryName entity) {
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
        // id is a boxed Integer here. A null value binds NULL rather than being unboxed, which
        // would throw.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
    this.__insertAdapterOfCallScreen = new EntityInsertAdapter<CallScreen>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Seventeen placeholders. bind fills positions 1 to 17 in exactly this column order.
        return "INSERT OR IGNORE INTO `call_screen_table` (`id`,`categoryID`,`name`,`preview_image_url`,`video_url`,`frame_mask_url`,`licence`,`licence_url`,`author`,`author_url`,`sorting_order`,`accept_icon_url`,`decline_icon_url`,`frame_icon_url`,`frame_preview_url`,`fake_call_name`,`fake_phone_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CallScreen entity) {
        // Every text column follows the same null-to-NULL rule. Only sorting_order, at position
        // 11, is a primitive.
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
        if (entity.getFrame_mask_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFrame_mask_url());
        }
        if (entity.getLicence() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLicence());
        }
        if (entity.getLicence_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLicence_url());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAuthor());
        }
        if (entity.getAuthor_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAuthor_url());
        }
        // Position 11 sits between author_url and accept_icon_url, matching the column list.
        statement.bindLong(11, entity.getSorting_order());
        if (entity.getAccept_icon_url() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAccept_icon_url());
        }
        if (entity.getDecline_icon_url() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDecline_icon_url());
        }
        if (entity.getFrame_icon_url() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getFrame_icon_url());
        }
        if (entity.getFrame_preview_url() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getFrame_preview_url());
        }
        if (entity.getFake_call_name() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getFake_call_name());
        }
        if (entity.getFake_phone_number() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFake_phone_number());
        }
      }
    };
    this.__insertAdapterOfCallScreenUnlockedCategories = new EntityInsertAdapter<CallScreenUnlockedCategories>() {
      @Override
      @NonNull
      protected String createQuery() {
        // When unlockedCatId conflicts with a unique key, the existing row is replaced instead of
        // the insert failing.
        return "INSERT OR REPLACE INTO `unlocked_categories` (`unlockedCatId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CallScreenUnlockedCategories entity) {
        // A null id binds NULL, and that NULL is then written as the row's value.
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUnlockedCatId());
        }
      }
    };
    this.__insertAdapterOfCallScreenFavorites = new EntityInsertAdapter<CallScreenFavorites>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Single-column insert. A conflicting callScreenId replaces the existing row.
        return "INSERT OR REPLACE INTO `call_screen_favorite_table` (`callScreenId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CallScreenFavorites entity) {
        if (entity.getCallScreenId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCallScreenId());
        }
      }
    };
    this.__insertAdapterOfDefaultCallScreenSelection = new EntityInsertAdapter<DefaultCallScreenSelection>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Two columns, bound as callScreenID then isActive.
        return "INSERT OR REPLACE INTO `default_call_screen_selection_table` (`callScreenID`,`isActive`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DefaultCallScreenSelection entity) {
        if (entity.getCallScreenID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCallScreenID());
        }
        // The flag is stored as an integer: true as 1, false as 0. getDefaultCallScreenSelection
        // filters on isActive == 1 and reads any non-zero value back as true.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__insertAdapterOfContactCallScreenSelection = new EntityInsertAdapter<ContactCallScreenSelection>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Three columns, contactId, callScreenId and isActive, in that bind order.
        return "INSERT OR REPLACE INTO `contact_call_screen_selection_table` (`contactId`,`callScreenId`,`isActive`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ContactCallScreenSelection entity) {
        if (entity.getContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getContactId());
        }
        if (entity.getCallScreenId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCallScreenId());
        }
        // Same 1/0 encoding as the default selection adapter.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__deleteAdapterOfCallScreenUnlockedCategories = new EntityDeleteOrUpdateAdapter<CallScreenUnlockedCategories>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key column is bound, so two entities with equal unlockedCatId delete the same
        // row. An id with no row deletes nothing and raises no error.
        return "DELETE FROM `unlocked_categories` WHERE `unlockedCatId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CallScreenUnlockedCategories entity) {
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUnlockedCatId());
        }
      }
    };
    this.__deleteAdapterOfCallScreenFavorites = new EntityDeleteOrUpdateAdapter<CallScreenFavorites>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same key-only delete for favorites. A null callScreenId binds NULL, and = NULL matches
        // no row.
        return "DELETE FROM `call_screen_favorite_table` WHERE `callScreenId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CallScreenFavorites entity) {
        if (entity.getCallScreenId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCallScreenId());
        }
      }
    };
  }

  // Suspends until all categories are written. The false/true flags request a writable connection
  // inside a transaction, so the whole list commits together, or not at all if an error is thrown.
  @Override
  public Object insertAllCategories(final ArrayList<CallScreenCategory> listOfCategories,
      final Continuation<? super Unit> $completion) {
    // Dereferences the argument so a null list throws NullPointerException at the call site,
    // before any database work is scheduled.
    listOfCategories.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter steps its statement once per element. With OR IGNORE, duplicates within the
      // list or against stored rows are skipped silently.
      __insertAdapterOfCallScreenCategory.insert(_connection, listOfCategories);
      // Unit.INSTANCE is the Kotlin no-value result that the suspending interface expects.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same transactional batch pattern for category names. An empty list still runs a transaction
  // that writes nothing.
  @Override
  public Object insertAllCategoryNames(final ArrayList<CallScreenCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> $completion) {
    listOfCategoryNames.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCallScreenCategoryName.insert(_connection, listOfCategoryNames);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same batch pattern for call screens, one statement execution per element.
  @Override
  public Object insertAllCallScreens(final ArrayList<CallScreen> listOfCallScreens,
      final Continuation<? super Unit> $completion) {
    listOfCallScreens.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCallScreen.insert(_connection, listOfCallScreens);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Writes one unlocked_categories row. Because of OR REPLACE, unlocking an id that already has a
  // conflicting row replaces it rather than failing.
  @Override
  public Object insertUnlockedCategory(
      final CallScreenUnlockedCategories unlockedCallScreenCategory,
      final Continuation<? super Unit> $completion) {
    unlockedCallScreenCategory.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCallScreenUnlockedCategories.insert(_connection, unlockedCallScreenCategory);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Single favorite insert in its own write transaction.
  @Override
  public Object insertFavorite(final CallScreenFavorites callScreenFavorites,
      final Continuation<? super Unit> $completion) {
    callScreenFavorites.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCallScreenFavorites.insert(_connection, callScreenFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Inserts or replaces one default selection but does not clear isActive on other rows. If other
  // rows are still active, getDefaultCallScreenSelection may return any active row, so clearing
  // with setAllDefaultCallScreensAsInactive first decides which one is read back.
  @Override
  public Object insertDefaultCallScreenSelection(
      final DefaultCallScreenSelection defaultCallScreenSelection,
      final Continuation<? super Unit> $completion) {
    defaultCallScreenSelection.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDefaultCallScreenSelection.insert(_connection, defaultCallScreenSelection);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Writes one per-contact selection row, replacing a conflicting one. Reading it back goes
  // through the LIKE match in getContactCallScreenSelection.
  @Override
  public Object insertContactCallScreenSelection(
      final ContactCallScreenSelection contactCallScreenSelection,
      final Continuation<? super Unit> $completion) {
    contactCallScreenSelection.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfContactCallScreenSelection.insert(_connection, contactCallScreenSelection);
      return Unit.INSTANCE;
    }, $completion);
  }

  // handle runs the delete statement for the single entity inside a write transaction.
  @Override
  public Object deleteUnlockedCategory(
      final CallScreenUnlockedCategories unlockedCallScreenCategory,
      final Continuation<? super Unit> $completion) {
    unlockedCallScreenCategory.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfCallScreenUnlockedCategories.handle(_connection, unlockedCallScreenCategory);
      return Unit.INSTANCE;
    }, $completion);
  }

  // After this delete, observers of getFavorites and getAllCallScreensByCatId get a re-query,
  // because both watch call_screen_favorite_table.
  @Override
  public Object deleteFavorite(final CallScreenFavorites callScreenFavorites,
      final Continuation<? super Unit> $completion) {
    callScreenFavorites.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfCallScreenFavorites.handle(_connection, callScreenFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the interface's default insertAllData body inside one transaction via
  // performInTransactionSuspending. Calls that body makes through this DAO run inside that outer
  // transaction.
  @Override
  public Object insertAllData(final ArrayList<CallScreenCategory> listOfCategories,
      final ArrayList<CallScreenCategoryName> listOfCategoryNames,
      final ArrayList<CallScreen> listOfCallScreens, final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> CallScreenDAO.DefaultImpls.insertAllData(CallScreenDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfCallScreens, __cont), $completion);
  }

  // Runs the interface's default deleteAllData body inside one transaction, the same way as
  // insertAllData.
  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> CallScreenDAO.DefaultImpls.deleteAllData(CallScreenDAO_Impl.this, __cont), $completion);
  }

  // Observable list of category names for one chosen language. Each name is joined with its
  // category_table row and with any unlocked_categories row that shares the catNameId.
  @Override
  public LiveData<List<CallScreenCategoryFullData>> getAllCategories(final String appLocalization) {
    // The subquery keeps only the language of the single highest-id row whose language is the
    // bound value or 'en'. The outer query returns rows in that one language, one per catNameId.
    // Example: if 'fr' rows hold ids 50 to 60 and 'en' rows ids 1 to 10, 'fr' wins. With no 'fr'
    // rows, 'en' is used. A null argument turns the list into IN (NULL, 'en'), which matches only
    // 'en'.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    // Re-runs the block in a transaction whenever any of the three listed tables changes, so
    // unlocking a category or changing lock_type refreshes observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"unlocked_categories",
        "category_table",
        "CATEGORY_NAMES"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The single placeholder is the localized language inside the subquery.
        if (appLocalization == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, appLocalization);
        }
        // Column positions are resolved by name once, so the physical column order of
        // category_names does not matter. A missing column throws here.
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        //noinspection unchecked
        final ArrayMap<String, CallScreenUnlockedCategories> _collectionunlockedCategories = new ArrayMap<String, CallScreenUnlockedCategories>();
        //noinspection unchecked
        final ArrayMap<String, CallScreenCategory> _collectioncategoryTable = new ArrayMap<String, CallScreenCategory>();
        // First pass only gathers catNameId keys. Both maps use the same key, because unlocked
        // rows and category_table rows are both matched on it. A null key is skipped, and a
        // repeated key collapses into one map entry.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            // A null value is a placeholder meaning not yet fetched. It stays null if the relation
            // query finds no row.
            _collectionunlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectioncategoryTable.put(_tmpKey_1, null);
          }
        }
        // Rewinds the statement so the second loop reads the same rows again. Resetting keeps the
        // bound language argument.
        _stmt.reset();
        // Fills both maps with one IN query each before any result object is built, instead of one
        // query per row.
        __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseCallscreenEntityCallScreenUnlockedCategories(_connection, _collectionunlockedCategories);
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseCallscreenEntityCallScreenCategory(_connection, _collectioncategoryTable);
        final List<CallScreenCategoryFullData> _result = new ArrayList<CallScreenCategoryFullData>();
        // Second pass builds one CallScreenCategoryFullData per row, in the order the grouped
        // query returns them.
        while (_stmt.step()) {
          final CallScreenCategoryFullData _item;
          final CallScreenCategoryName _tmpCallScreenCategoryName;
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
          // The constructor takes language, catNameId and catName only, so id is set separately
          // below.
          _tmpCallScreenCategoryName = new CallScreenCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // id is read as a 64-bit long and narrowed to int. A NULL id stays a null Integer.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpCallScreenCategoryName.setId(_tmpId);
          final CallScreenUnlockedCategories _tmpCallScreenUnlockedCategories;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            // Null when no unlocked_categories row has unlockedCatId equal to this catNameId.
            _tmpCallScreenUnlockedCategories = _collectionunlockedCategories.get(_tmpKey_2);
          } else {
            _tmpCallScreenUnlockedCategories = null;
          }
          final CallScreenCategoryFullData.CallScreenCategoryWithName _tmpCallScreenCategoryWithName;
          final CallScreenCategory _tmpCategory;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            // catNameId is looked up as category_table.id. When no category matches, the nested
            // category is left null rather than the row being dropped.
            _tmpCategory = _collectioncategoryTable.get(_tmpKey_3);
          } else {
            _tmpCategory = null;
          }
          _tmpCallScreenCategoryWithName = new CallScreenCategoryFullData.CallScreenCategoryWithName(_tmpCallScreenCategoryName,_tmpCategory);
          _item = new CallScreenCategoryFullData(_tmpCallScreenCategoryWithName,_tmpCallScreenUnlockedCategories);
          _result.add(_item);
        }
        // An empty table, or a language with no rows, yields an empty list rather than null.
        return _result;
      } finally {
        // Closing in finally releases the statement even if a column lookup or step throws.
        _stmt.close();
      }
    });
  }

  // Same query and mapping as getAllCategories, but run once as a suspending read instead of being
  // observed.
  @Override
  public Object getMPCategories(final String appLocalization,
      final Continuation<? super List<CallScreenCategoryFullData>> $completion) {
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    // The true/true flags request a read-only connection inside a transaction, so the main query
    // and both relation queries read one consistent state.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (appLocalization == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        //noinspection unchecked
        final ArrayMap<String, CallScreenUnlockedCategories> _collectionunlockedCategories = new ArrayMap<String, CallScreenUnlockedCategories>();
        //noinspection unchecked
        final ArrayMap<String, CallScreenCategory> _collectioncategoryTable = new ArrayMap<String, CallScreenCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionunlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectioncategoryTable.put(_tmpKey_1, null);
          }
        }
        // Rewinds for the second pass. The language binding is kept.
        _stmt.reset();
        // Same two IN lookups as the observable variant, run on this read connection.
        __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseCallscreenEntityCallScreenUnlockedCategories(_connection, _collectionunlockedCategories);
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseCallscreenEntityCallScreenCategory(_connection, _collectioncategoryTable);
        final List<CallScreenCategoryFullData> _result = new ArrayList<CallScreenCategoryFullData>();
        while (_stmt.step()) {
          final CallScreenCategoryFullData _item;
          final CallScreenCategoryName _tmpCallScreenCategoryName;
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
          _tmpCallScreenCategoryName = new CallScreenCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpCallScreenCategoryName.setId(_tmpId);
          final CallScreenUnlockedCategories _tmpCallScreenUnlockedCategories;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCallScreenUnlockedCategories = _collectionunlockedCategories.get(_tmpKey_2);
          } else {
            _tmpCallScreenUnlockedCategories = null;
          }
          final CallScreenCategoryFullData.CallScreenCategoryWithName _tmpCallScreenCategoryWithName;
          final CallScreenCategory _tmpCategory;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpCategory = _collectioncategoryTable.get(_tmpKey_3);
          } else {
            _tmpCategory = null;
          }
          _tmpCallScreenCategoryWithName = new CallScreenCategoryFullData.CallScreenCategoryWithName(_tmpCallScreenCategoryName,_tmpCategory);
          _item = new CallScreenCategoryFullData(_tmpCallScreenCategoryWithName,_tmpCallScreenUnlockedCategories);
          _result.add(_item);
        }
        // Returns an empty list when nothing matches, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observes the lock_type of one category and emits null when no row has that id.
  @Override
  public LiveData<Integer> getCategoryLockType(final String categoryId) {
    final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
    // false means the query runs without a surrounding transaction. It is a single SELECT with no
    // relation queries.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_TABLE"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final Integer _result;
        // step returns false when nothing matches, which gives null. A NULL lock_type also maps to
        // null.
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

  // One-shot lookup of a single category's name row plus its category and unlock rows. Of the
  // localized and English name rows, it picks the one with the larger id.
  @Override
  public Object getCategoryById(final String categoryID, final String appLocalization,
      final Continuation<? super CallScreenCategoryFullData> $completion) {
    // Example: for a catNameId with a 'de' row of id 40 and an 'en' row of id 12, ORDER BY ID DESC
    // LIMIT 1 returns the 'de' row. With only the 'en' row, it returns that row. With neither, the
    // result is null.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catNameId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    // Read-only transaction, so the name row and both relation lookups come from one consistent
    // state.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        //noinspection unchecked
        final ArrayMap<String, CallScreenUnlockedCategories> _collectionunlockedCategories = new ArrayMap<String, CallScreenUnlockedCategories>();
        //noinspection unchecked
        final ArrayMap<String, CallScreenCategory> _collectioncategoryTable = new ArrayMap<String, CallScreenCategory>();
        // Because of LIMIT 1, this first pass puts at most one key into each map.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionunlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectioncategoryTable.put(_tmpKey_1, null);
          }
        }
        // Rewinds so the single row can be read again after the relation maps are filled.
        _stmt.reset();
        __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseCallscreenEntityCallScreenUnlockedCategories(_connection, _collectionunlockedCategories);
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseCallscreenEntityCallScreenCategory(_connection, _collectioncategoryTable);
        final CallScreenCategoryFullData _result;
        // No row leaves the result null, which the suspending caller receives as null.
        if (_stmt.step()) {
          final CallScreenCategoryName _tmpCallScreenCategoryName;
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
          _tmpCallScreenCategoryName = new CallScreenCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpCallScreenCategoryName.setId(_tmpId);
          final CallScreenUnlockedCategories _tmpCallScreenUnlockedCategories;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCallScreenUnlockedCategories = _collectionunlockedCategories.get(_tmpKey_2);
          } else {
            _tmpCallScreenUnlockedCategories = null;
          }
          final CallScreenCategoryFullData.CallScreenCategoryWithName _tmpCallScreenCategoryWithName;
          final CallScreenCategory _tmpCategory;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpCategory = _collectioncategoryTable.get(_tmpKey_3);
          } else {
            _tmpCategory = null;
          }
          _tmpCallScreenCategoryWithName = new CallScreenCategoryFullData.CallScreenCategoryWithName(_tmpCallScreenCategoryName,_tmpCategory);
          _result = new CallScreenCategoryFullData(_tmpCallScreenCategoryWithName,_tmpCallScreenUnlockedCategories);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the id of one category whose lock_type is 2, or null when no category has that value.
  @Override
  public Object getFirstCatIDForUnlockingOnVideo(final Continuation<? super String> $completion) {
    // With no ORDER BY, SQLite decides which matching row comes first when several categories have
    // lock_type 2.
    final String _sql = "SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1";
    // Read-only transactional connection for a single-column lookup.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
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

  // Observable list of the call screens in one category, each paired with its favorite row if one
  // exists.
  @Override
  public LiveData<List<CallScreenFullData>> getAllCallScreensByCatId(final String categoryId) {
    // Ascending sorting_order puts smaller values first. A null categoryId binds NULL, and = NULL
    // matches no row, so the list is empty.
    final String _sql = "SELECT * FROM CALL_SCREEN_TABLE WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    // Also watches call_screen_favorite_table, so favoriting or unfavoriting a screen re-emits
    // this list even though call_screen_table did not change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"call_screen_favorite_table",
        "CALL_SCREEN_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        // Seventeen columns are resolved by name, so the SELECT * order of call_screen_table does
        // not matter.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
        final int _columnIndexOfFrameMaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_mask_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final int _columnIndexOfAcceptIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accept_icon_url");
        final int _columnIndexOfDeclineIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decline_icon_url");
        final int _columnIndexOfFrameIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_icon_url");
        final int _columnIndexOfFramePreviewUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_preview_url");
        final int _columnIndexOfFakeCallName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fake_call_name");
        final int _columnIndexOfFakePhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fake_phone_number");
        //noinspection unchecked
        final ArrayMap<String, CallScreenFavorites> _collectioncallScreenFavoriteTable = new ArrayMap<String, CallScreenFavorites>();
        // First pass collects call screen ids as keys for the favorites map.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectioncallScreenFavoriteTable.put(_tmpKey, null);
          }
        }
        // Rewinds for the mapping pass. The category binding is kept.
        _stmt.reset();
        // One IN query fills each key whose id appears in call_screen_favorite_table.
        __fetchRelationshipcallScreenFavoriteTableAscomBraCoreDatabaseCallscreenEntityCallScreenFavorites(_connection, _collectioncallScreenFavoriteTable);
        final List<CallScreenFullData> _result = new ArrayList<CallScreenFullData>();
        while (_stmt.step()) {
          final CallScreenFullData _item;
          final CallScreen _tmpCallScreen;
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
          final String _tmpVideo_url;
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _stmt.getText(_columnIndexOfVideoUrl);
          }
          final String _tmpFrame_mask_url;
          if (_stmt.isNull(_columnIndexOfFrameMaskUrl)) {
            _tmpFrame_mask_url = null;
          } else {
            _tmpFrame_mask_url = _stmt.getText(_columnIndexOfFrameMaskUrl);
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
          // sorting_order is read without a null check. getLong returns 0 for a NULL column.
          _tmpSorting_order = (int) (_stmt.getLong(_columnIndexOfSortingOrder));
          final String _tmpAccept_icon_url;
          if (_stmt.isNull(_columnIndexOfAcceptIconUrl)) {
            _tmpAccept_icon_url = null;
          } else {
            _tmpAccept_icon_url = _stmt.getText(_columnIndexOfAcceptIconUrl);
          }
          final String _tmpDecline_icon_url;
          if (_stmt.isNull(_columnIndexOfDeclineIconUrl)) {
            _tmpDecline_icon_url = null;
          } else {
            _tmpDecline_icon_url = _stmt.getText(_columnIndexOfDeclineIconUrl);
          }
          final String _tmpFrame_icon_url;
          if (_stmt.isNull(_columnIndexOfFrameIconUrl)) {
            _tmpFrame_icon_url = null;
          } else {
            _tmpFrame_icon_url = _stmt.getText(_columnIndexOfFrameIconUrl);
          }
          final String _tmpFrame_preview_url;
          if (_stmt.isNull(_columnIndexOfFramePreviewUrl)) {
            _tmpFrame_preview_url = null;
          } else {
            _tmpFrame_preview_url = _stmt.getText(_columnIndexOfFramePreviewUrl);
          }
          final String _tmpFake_call_name;
          if (_stmt.isNull(_columnIndexOfFakeCallName)) {
            _tmpFake_call_name = null;
          } else {
            _tmpFake_call_name = _stmt.getText(_columnIndexOfFakeCallName);
          }
          final String _tmpFake_phone_number;
          if (_stmt.isNull(_columnIndexOfFakePhoneNumber)) {
            _tmpFake_phone_number = null;
          } else {
            _tmpFake_phone_number = _stmt.getText(_columnIndexOfFakePhoneNumber);
          }
          // Constructor arguments follow the entity's field order, which matches the insert column
          // list.
          _tmpCallScreen = new CallScreen(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpFrame_mask_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order,_tmpAccept_icon_url,_tmpDecline_icon_url,_tmpFrame_icon_url,_tmpFrame_preview_url,_tmpFake_call_name,_tmpFake_phone_number);
          final CallScreenFavorites _tmpCallScreenFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            // Non-null only when this screen's id was found in call_screen_favorite_table.
            _tmpCallScreenFavorites = _collectioncallScreenFavoriteTable.get(_tmpKey_1);
          } else {
            _tmpCallScreenFavorites = null;
          }
          _item = new CallScreenFullData(_tmpCallScreen,_tmpCallScreenFavorites);
          _result.add(_item);
        }
        // Empty list when the category has no screens.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the English catName of one category, or null when there is no 'en' row for it.
  @Override
  public LiveData<String> getCategoryNameInEnglish(final String categoryId) {
    // If several 'en' rows share the catNameId, only the first row stepped is returned.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catNameId = ? and language = 'en'";
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_NAMES"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final String _result;
        // No row gives null. A NULL catName also gives null.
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

  // Observes whether unlocked_categories holds a row for this id: true when such a row exists,
  // false otherwise.
  @Override
  public LiveData<Boolean> isCategoryLocked(final String categoryId) {
    // EXISTS yields one row holding 1 when a match exists and 0 otherwise. A null id binds NULL,
    // which matches nothing, giving 0.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES WHERE unlockedCatId = ?)";
    // Runs outside a transaction and re-queries only when UNLOCKED_CATEGORIES changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UNLOCKED_CATEGORIES"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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
          // Non-zero maps to true and zero to false.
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

  // Observable list of favorited call screens in ascending sorting_order.
  @Override
  public LiveData<List<CallScreenFullData>> getFavorites() {
    // Implicit inner join: only call screens whose id equals a callScreenId in the favorites table
    // are returned, so each row's favorite lookup below finds a match.
    final String _sql = "SELECT * FROM CALL_SCREEN_TABLE, CALL_SCREEN_FAVORITE_TABLE WHERE id = callScreenId ORDER BY SORTING_ORDER ASC";
    // Both spellings of the favorites table name are listed, along with call_screen_table, so a
    // change to either table re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"call_screen_favorite_table",
        "CALL_SCREEN_TABLE",
        "CALL_SCREEN_FAVORITE_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // These names resolve to call_screen_table's columns. The joined callScreenId column is
        // present in the row but is not read by name.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPreviewImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preview_image_url");
        final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
        final int _columnIndexOfFrameMaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_mask_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final int _columnIndexOfAcceptIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accept_icon_url");
        final int _columnIndexOfDeclineIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decline_icon_url");
        final int _columnIndexOfFrameIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_icon_url");
        final int _columnIndexOfFramePreviewUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_preview_url");
        final int _columnIndexOfFakeCallName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fake_call_name");
        final int _columnIndexOfFakePhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fake_phone_number");
        //noinspection unchecked
        final ArrayMap<String, CallScreenFavorites> _collectioncallScreenFavoriteTable = new ArrayMap<String, CallScreenFavorites>();
        // First pass collects the ids of the joined screens as favorites keys.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectioncallScreenFavoriteTable.put(_tmpKey, null);
          }
        }
        // Rewinds the joined result for the mapping pass.
        _stmt.reset();
        // Re-fetches the favorite rows by id so the result type matches the other call-screen
        // reads.
        __fetchRelationshipcallScreenFavoriteTableAscomBraCoreDatabaseCallscreenEntityCallScreenFavorites(_connection, _collectioncallScreenFavoriteTable);
        final List<CallScreenFullData> _result = new ArrayList<CallScreenFullData>();
        while (_stmt.step()) {
          final CallScreenFullData _item;
          final CallScreen _tmpCallScreen;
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
          final String _tmpVideo_url;
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _stmt.getText(_columnIndexOfVideoUrl);
          }
          final String _tmpFrame_mask_url;
          if (_stmt.isNull(_columnIndexOfFrameMaskUrl)) {
            _tmpFrame_mask_url = null;
          } else {
            _tmpFrame_mask_url = _stmt.getText(_columnIndexOfFrameMaskUrl);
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
          final String _tmpAccept_icon_url;
          if (_stmt.isNull(_columnIndexOfAcceptIconUrl)) {
            _tmpAccept_icon_url = null;
          } else {
            _tmpAccept_icon_url = _stmt.getText(_columnIndexOfAcceptIconUrl);
          }
          final String _tmpDecline_icon_url;
          if (_stmt.isNull(_columnIndexOfDeclineIconUrl)) {
            _tmpDecline_icon_url = null;
          } else {
            _tmpDecline_icon_url = _stmt.getText(_columnIndexOfDeclineIconUrl);
          }
          final String _tmpFrame_icon_url;
          if (_stmt.isNull(_columnIndexOfFrameIconUrl)) {
            _tmpFrame_icon_url = null;
          } else {
            _tmpFrame_icon_url = _stmt.getText(_columnIndexOfFrameIconUrl);
          }
          final String _tmpFrame_preview_url;
          if (_stmt.isNull(_columnIndexOfFramePreviewUrl)) {
            _tmpFrame_preview_url = null;
          } else {
            _tmpFrame_preview_url = _stmt.getText(_columnIndexOfFramePreviewUrl);
          }
          final String _tmpFake_call_name;
          if (_stmt.isNull(_columnIndexOfFakeCallName)) {
            _tmpFake_call_name = null;
          } else {
            _tmpFake_call_name = _stmt.getText(_columnIndexOfFakeCallName);
          }
          final String _tmpFake_phone_number;
          if (_stmt.isNull(_columnIndexOfFakePhoneNumber)) {
            _tmpFake_phone_number = null;
          } else {
            _tmpFake_phone_number = _stmt.getText(_columnIndexOfFakePhoneNumber);
          }
          _tmpCallScreen = new CallScreen(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpFrame_mask_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order,_tmpAccept_icon_url,_tmpDecline_icon_url,_tmpFrame_icon_url,_tmpFrame_preview_url,_tmpFake_call_name,_tmpFake_phone_number);
          final CallScreenFavorites _tmpCallScreenFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            // For joined rows this finds the favorite, since the join already required a matching
            // callScreenId.
            _tmpCallScreenFavorites = _collectioncallScreenFavoriteTable.get(_tmpKey_1);
          } else {
            _tmpCallScreenFavorites = null;
          }
          _item = new CallScreenFullData(_tmpCallScreen,_tmpCallScreenFavorites);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // One-shot search for call screens whose name contains the term, with favorite state attached.
  @Override
  public Object searchCallScreens(final String termForSearch,
      final Continuation<? super List<CallScreenFullData>> $completion) {
    // '%' || ? || '%' wraps the term in wildcards, so 'ring' matches 'Ringing Bells', because
    // SQLite LIKE ignores ASCII case. A % or _ inside the term also acts as a wildcard. An empty
    // term matches every non-null name, and a null term makes the pattern NULL, so nothing
    // matches.
    final String _sql = "SELECT * FROM CALL_SCREEN_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    // Read-only transaction keeps the search and the favorites IN query on one consistent state.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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
        final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
        final int _columnIndexOfFrameMaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_mask_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final int _columnIndexOfAcceptIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accept_icon_url");
        final int _columnIndexOfDeclineIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decline_icon_url");
        final int _columnIndexOfFrameIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_icon_url");
        final int _columnIndexOfFramePreviewUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frame_preview_url");
        final int _columnIndexOfFakeCallName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fake_call_name");
        final int _columnIndexOfFakePhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fake_phone_number");
        //noinspection unchecked
        final ArrayMap<String, CallScreenFavorites> _collectioncallScreenFavoriteTable = new ArrayMap<String, CallScreenFavorites>();
        // First pass collects matched screen ids for the favorites lookup.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectioncallScreenFavoriteTable.put(_tmpKey, null);
          }
        }
        // Rewinds so the same matches are mapped after the favorites map is filled.
        _stmt.reset();
        __fetchRelationshipcallScreenFavoriteTableAscomBraCoreDatabaseCallscreenEntityCallScreenFavorites(_connection, _collectioncallScreenFavoriteTable);
        final List<CallScreenFullData> _result = new ArrayList<CallScreenFullData>();
        while (_stmt.step()) {
          final CallScreenFullData _item;
          final CallScreen _tmpCallScreen;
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
          final String _tmpVideo_url;
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _stmt.getText(_columnIndexOfVideoUrl);
          }
          final String _tmpFrame_mask_url;
          if (_stmt.isNull(_columnIndexOfFrameMaskUrl)) {
            _tmpFrame_mask_url = null;
          } else {
            _tmpFrame_mask_url = _stmt.getText(_columnIndexOfFrameMaskUrl);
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
          final String _tmpAccept_icon_url;
          if (_stmt.isNull(_columnIndexOfAcceptIconUrl)) {
            _tmpAccept_icon_url = null;
          } else {
            _tmpAccept_icon_url = _stmt.getText(_columnIndexOfAcceptIconUrl);
          }
          final String _tmpDecline_icon_url;
          if (_stmt.isNull(_columnIndexOfDeclineIconUrl)) {
            _tmpDecline_icon_url = null;
          } else {
            _tmpDecline_icon_url = _stmt.getText(_columnIndexOfDeclineIconUrl);
          }
          final String _tmpFrame_icon_url;
          if (_stmt.isNull(_columnIndexOfFrameIconUrl)) {
            _tmpFrame_icon_url = null;
          } else {
            _tmpFrame_icon_url = _stmt.getText(_columnIndexOfFrameIconUrl);
          }
          final String _tmpFrame_preview_url;
          if (_stmt.isNull(_columnIndexOfFramePreviewUrl)) {
            _tmpFrame_preview_url = null;
          } else {
            _tmpFrame_preview_url = _stmt.getText(_columnIndexOfFramePreviewUrl);
          }
          final String _tmpFake_call_name;
          if (_stmt.isNull(_columnIndexOfFakeCallName)) {
            _tmpFake_call_name = null;
          } else {
            _tmpFake_call_name = _stmt.getText(_columnIndexOfFakeCallName);
          }
          final String _tmpFake_phone_number;
          if (_stmt.isNull(_columnIndexOfFakePhoneNumber)) {
            _tmpFake_phone_number = null;
          } else {
            _tmpFake_phone_number = _stmt.getText(_columnIndexOfFakePhoneNumber);
          }
          _tmpCallScreen = new CallScreen(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpFrame_mask_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order,_tmpAccept_icon_url,_tmpDecline_icon_url,_tmpFrame_icon_url,_tmpFrame_preview_url,_tmpFake_call_name,_tmpFake_phone_number);
          final CallScreenFavorites _tmpCallScreenFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpCallScreenFavorites = _collectioncallScreenFavoriteTable.get(_tmpKey_1);
          } else {
            _tmpCallScreenFavorites = null;
          }
          _item = new CallScreenFullData(_tmpCallScreen,_tmpCallScreenFavorites);
          _result.add(_item);
        }
        // No matches give an empty list.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // One-shot search of category names in the given language or English, one result per catNameId,
  // with category and unlock rows attached.
  @Override
  public Object searchCategoryNames(final String termForSearch, final String appLocalization,
      final Continuation<? super List<CallScreenCategoryFullData>> $completion) {
    // The inner query filters by substring and language and orders by id descending, then GROUP BY
    // collapses each catNameId to one row. Unlike getAllCategories, languages can mix across
    // categories: a category with only an 'en' match and another with an 'es' match both appear
    // when searching with 'es'.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Position 1 is the search term and position 2 the language. A null term matches nothing.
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
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        //noinspection unchecked
        final ArrayMap<String, CallScreenUnlockedCategories> _collectionunlockedCategories = new ArrayMap<String, CallScreenUnlockedCategories>();
        //noinspection unchecked
        final ArrayMap<String, CallScreenCategory> _collectioncategoryTable = new ArrayMap<String, CallScreenCategory>();
        // First pass collects catNameId keys for both relation maps.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionunlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectioncategoryTable.put(_tmpKey_1, null);
          }
        }
        // Rewinds before mapping. Both bindings are kept.
        _stmt.reset();
        // Same two relation lookups as the category list reads.
        __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseCallscreenEntityCallScreenUnlockedCategories(_connection, _collectionunlockedCategories);
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseCallscreenEntityCallScreenCategory(_connection, _collectioncategoryTable);
        final List<CallScreenCategoryFullData> _result = new ArrayList<CallScreenCategoryFullData>();
        while (_stmt.step()) {
          final CallScreenCategoryFullData _item;
          final CallScreenCategoryName _tmpCallScreenCategoryName;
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
          _tmpCallScreenCategoryName = new CallScreenCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpCallScreenCategoryName.setId(_tmpId);
          final CallScreenUnlockedCategories _tmpCallScreenUnlockedCategories;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCallScreenUnlockedCategories = _collectionunlockedCategories.get(_tmpKey_2);
          } else {
            _tmpCallScreenUnlockedCategories = null;
          }
          final CallScreenCategoryFullData.CallScreenCategoryWithName _tmpCallScreenCategoryWithName;
          final CallScreenCategory _tmpCategory;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpCategory = _collectioncategoryTable.get(_tmpKey_3);
          } else {
            _tmpCategory = null;
          }
          _tmpCallScreenCategoryWithName = new CallScreenCategoryFullData.CallScreenCategoryWithName(_tmpCallScreenCategoryName,_tmpCategory);
          _item = new CallScreenCategoryFullData(_tmpCallScreenCategoryWithName,_tmpCallScreenUnlockedCategories);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the first selection row marked active, or null when none is active.
  @Override
  public Object getDefaultCallScreenSelection(
      final Continuation<? super DefaultCallScreenSelection> $completion) {
    // LIMIT 1 with no ORDER BY: if more than one row is active, the query does not fix which one
    // comes back.
    final String _sql = "SELECT * FROM DEFAULT_CALL_SCREEN_SELECTION_TABLE  where isActive == 1 LIMIT 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCallScreenID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callScreenID");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final DefaultCallScreenSelection _result;
        if (_stmt.step()) {
          final String _tmpCallScreenID;
          // A NULL callScreenID is passed to the entity as null.
          if (_stmt.isNull(_columnIndexOfCallScreenID)) {
            _tmpCallScreenID = null;
          } else {
            _tmpCallScreenID = _stmt.getText(_columnIndexOfCallScreenID);
          }
          final boolean _tmpIsActive;
          final int _tmp;
          // Any non-zero stored value reads back as true, although the rows this query matches
          // hold 1.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          _result = new DefaultCallScreenSelection(_tmpCallScreenID,_tmpIsActive);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up the per-contact selection by contactId. Only the first matching row is returned, or
  // null when none matches.
  @Override
  public Object getContactCallScreenSelection(final String contactIdForSearch,
      final Continuation<? super ContactCallScreenSelection> $completion) {
    // LIKE rather than =, so the argument acts as a pattern: % and _ are wildcards and ASCII
    // letters compare without case. An id with neither character behaves like an equality match
    // that ignores case.
    final String _sql = "SELECT * FROM CONTACT_CALL_SCREEN_SELECTION_TABLE  where contactId LIKE  ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (contactIdForSearch == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, contactIdForSearch);
        }
        final int _columnIndexOfContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactId");
        final int _columnIndexOfCallScreenId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callScreenId");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final ContactCallScreenSelection _result;
        if (_stmt.step()) {
          final String _tmpContactId;
          if (_stmt.isNull(_columnIndexOfContactId)) {
            _tmpContactId = null;
          } else {
            _tmpContactId = _stmt.getText(_columnIndexOfContactId);
          }
          final String _tmpCallScreenId;
          if (_stmt.isNull(_columnIndexOfCallScreenId)) {
            _tmpCallScreenId = null;
          } else {
            _tmpCallScreenId = _stmt.getText(_columnIndexOfCallScreenId);
          }
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          // Stored 1 or any other non-zero value becomes true, and 0 becomes false.
          _tmpIsActive = _tmp != 0;
          _result = new ContactCallScreenSelection(_tmpContactId,_tmpCallScreenId,_tmpIsActive);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every category_table row. Unlike the suspending methods, it blocks the calling thread
  // until done, inside its own write transaction.
  @Override
  public void deleteAllCategories() {
    final String _sql = "DELETE FROM CATEGORY_TABLE";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE. It returns no rows, so the result of step is ignored.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking delete of every category_names row in its own write transaction.
  @Override
  public void deleteAllCategoryNames() {
    final String _sql = "DELETE FROM CATEGORY_NAMES";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking delete of every call_screen_table row. Favorites rows are not touched by this
  // statement.
  @Override
  public void deleteAllCallScreens() {
    final String _sql = "DELETE FROM CALL_SCREEN_TABLE";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets lock_type to 3 on the listed categories, skipping any whose id is already in
  // unlocked_categories.
  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN list is sized when the method is called. Three ids produce "WHERE ID in (?,?,?) AND
    // ID NOT IN (...)". An empty list produces "in ()", which SQLite accepts and which matches no
    // row, so nothing changes.
    _stringBuilder.append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (");
    // The size is read now, but elements are bound later inside the block. The list must not
    // change size in between, or the number of bound values will not match the placeholders.
    final int _inputSize = categoryIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ID NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES)");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bound positions start at 1 and follow the list's iteration order. Null elements bind
        // NULL and match nothing.
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Executes the UPDATE. The count of changed rows is not returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets sorting_order to -1000 for each listed category, with no check against
  // unlocked_categories.
  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Same call-time placeholder sizing as setCategoriesAsPremium, for example two ids give "WHERE
    // ID in (?,?)".
    _stringBuilder.append("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (");
    final int _inputSize = categoryIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds each id in list order. The placeholder count fixed above must still equal the list
        // size.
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

  // Moves every category with lock_type 3 to lock_type 2 in one statement. Categories with other
  // values are untouched.
  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> $completion) {
    // Afterwards, getFirstCatIDForUnlockingOnVideo can return these categories, because it selects
    // lock_type = 2.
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

  // Clears isActive on every default selection row.
  @Override
  public Object setAllDefaultCallScreensAsInactive(final Continuation<? super Unit> $completion) {
    // There is no WHERE clause, so all rows get 0. Inserting an active row with
    // insertDefaultCallScreenSelection afterwards leaves that row as the only active one.
    final String _sql = "UPDATE DEFAULT_CALL_SCREEN_SELECTION_TABLE SET isActive = 0";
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

  // Empty because every column here maps directly to text or an integer, without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place. Each key that has a matching unlocked_categories row gets a
  // CallScreenUnlockedCategories, and other keys keep null.
  private void __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseCallscreenEntityCallScreenUnlockedCategories(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, CallScreenUnlockedCategories> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to query. Returning early also avoids building an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys are handed to RelationUtil.recursiveFetchArrayMap. It calls this method
    // back with smaller maps and copies the found values into _map, keeping each query at or under
    // 999 bound parameters.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseCallscreenEntityCallScreenUnlockedCategories(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds "SELECT ... WHERE unlockedCatId IN (?,...)" with one placeholder per key. For
    // example, keys a, b and c give three placeholders, bound in key-set order.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `unlockedCatId` FROM `unlocked_categories` WHERE `unlockedCatId` IN (");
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
      // The key column is located by name. If it is absent, the method returns with every value
      // still null, and the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "unlockedCatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The entity's only field is column 0 of this explicit SELECT list, so its position is
      // fixed.
      final int _cursorIndexOfUnlockedCatId = 0;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // containsKey skips rows whose key the caller did not ask for. Keys compare exactly, so
        // letter case must match.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final CallScreenUnlockedCategories _item_1;
          final String _tmpUnlockedCatId;
          if (_stmt.isNull(_cursorIndexOfUnlockedCatId)) {
            _tmpUnlockedCatId = null;
          } else {
            _tmpUnlockedCatId = _stmt.getText(_cursorIndexOfUnlockedCatId);
          }
          _item_1 = new CallScreenUnlockedCategories(_tmpUnlockedCatId);
          // Overwrites the null placeholder. A second row with the same key would overwrite the
          // first.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally so the statement is released even when step throws.
      _stmt.close();
    }
  }

  // Fills each category key with its category_table row, matched on id. Keys with no row keep
  // null.
  private void __fetchRelationshipcategoryTableAscomBraCoreDatabaseCallscreenEntityCallScreenCategory(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, CallScreenCategory> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, leaving nothing to fill.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into smaller maps by the same recursive helper, which merges the
    // found rows back into _map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseCallscreenEntityCallScreenCategory(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The explicit column list fixes the cursor indexes 0 to 5 used below.
    _stringBuilder.append("SELECT `id`,`image_url`,`lock_type`,`number_of_callscreens`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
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
      // If no id column is found, every category stays null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfCallscreens = 3;
      final int _cursorIndexOfCategoryColor = 4;
      final int _cursorIndexOfSortingOrder = 5;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final CallScreenCategory _item_1;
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
          // lock_type, number_of_callscreens and sorting_order are primitives, so a NULL in any of
          // them reads as 0.
          _tmpLock_type = (int) (_stmt.getLong(_cursorIndexOfLockType));
          final int _tmpNumber_of_callscreens;
          _tmpNumber_of_callscreens = (int) (_stmt.getLong(_cursorIndexOfNumberOfCallscreens));
          final String _tmpCategory_color;
          if (_stmt.isNull(_cursorIndexOfCategoryColor)) {
            _tmpCategory_color = null;
          } else {
            _tmpCategory_color = _stmt.getText(_cursorIndexOfCategoryColor);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          // Constructor order matches the SELECT column order: id, image_url, lock_type, count,
          // color, sorting_order.
          _item_1 = new CallScreenCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_callscreens,_tmpCategory_color,_tmpSorting_order);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Same fill-in-place pattern for favorites keyed by callScreenId. Screens that are not favorited
  // keep null.
  private void __fetchRelationshipcallScreenFavoriteTableAscomBraCoreDatabaseCallscreenEntityCallScreenFavorites(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, CallScreenFavorites> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys, work is split into smaller recursive calls, as in the other two relation
    // fetches.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipcallScreenFavoriteTableAscomBraCoreDatabaseCallscreenEntityCallScreenFavorites(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per call screen id collected in the caller's first pass.
    _stringBuilder.append("SELECT `callScreenId` FROM `call_screen_favorite_table` WHERE `callScreenId` IN (");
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "callScreenId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCallScreenId = 0;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Only keys requested by the caller are filled. Rows with a null callScreenId are ignored.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final CallScreenFavorites _item_1;
          final String _tmpCallScreenId;
          if (_stmt.isNull(_cursorIndexOfCallScreenId)) {
            _tmpCallScreenId = null;
          } else {
            _tmpCallScreenId = _stmt.getText(_cursorIndexOfCallScreenId);
          }
          // The entity holds just the id read from column 0.
          _item_1 = new CallScreenFavorites(_tmpCallScreenId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
