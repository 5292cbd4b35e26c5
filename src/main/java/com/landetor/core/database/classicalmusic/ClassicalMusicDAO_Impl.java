/*
 * Implements the classical-music data access interface on a Room database, mapping each method to
 * SQL over songs, category rows, localized category names, favorites and unlocked-category ids.
 * Writes go through insert or delete adapters built once in the constructor, or through prepared
 * UPDATE and DELETE statements, each run through DBUtil. Reads either block, suspend, or return
 * LiveData that the invalidation tracker re-runs when a watched table changes. Queries that return
 * SongFullData or CategoryFullData make two passes over one statement: the first collects keys,
 * the private fetch helpers fill a key map from related tables, and the second builds results from
 * each row plus its looked-up relation.
 */
package com.landetor.core.database.classicalmusic;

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

import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories;
import com.landetor.core.database.classicalmusic.entity.Song;
import com.landetor.core.database.classicalmusic.entity.SongCategory;
import com.landetor.core.database.classicalmusic.entity.SongCategoryName;
import com.landetor.core.database.classicalmusic.entity.SongFavorites;
import com.landetor.core.database.classicalmusic.relations.CMCategoryWithName;
import com.landetor.core.database.classicalmusic.relations.CategoryFullData;
import com.landetor.core.database.classicalmusic.relations.SongFullData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassicalMusicDAO_Impl implements ClassicalMusicDAO {
  // Database that every method reaches through DBUtil or its invalidation tracker. Apart from the
  // adapters below, it is the only state the methods share, and each call borrows a connection for
  // the length of its block.
  private final RoomDatabase __db;

  // Each insert adapter pairs a fixed SQL string with a bind routine. An insert call binds one
  // entity per row and steps the statement, and the same adapter instance serves every call of its
  // method.
  private final EntityInsertAdapter<SongCategory> __insertAdapterOfSongCategory;

  private final EntityInsertAdapter<SongCategoryName> __insertAdapterOfSongCategoryName;

  private final EntityInsertAdapter<Song> __insertAdapterOfSong;

  private final EntityInsertAdapter<SongFavorites> __insertAdapterOfSongFavorites;

  private final EntityInsertAdapter<ClassicalMusicUnlockedCategories> __insertAdapterOfClassicalMusicUnlockedCategories;

  // Delete adapters bind only the key column of the passed entity, so the other field values on
  // that object have no effect on which row is removed.
  private final EntityDeleteOrUpdateAdapter<SongFavorites> __deleteAdapterOfSongFavorites;

  private final EntityDeleteOrUpdateAdapter<ClassicalMusicUnlockedCategories> __deleteAdapterOfClassicalMusicUnlockedCategories;

  // Builds every adapter eagerly so their SQL and binders exist before any DAO method runs. No
  // query is executed here; the constructor only stores the database and creates the adapter
  // objects.
  public ClassicalMusicDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSongCategory = new EntityInsertAdapter<SongCategory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SongCategory entity) {
        // Nullable String fields are bound as SQL NULL instead of passing null to bindText.
        // Parameter indexes start at 1 and must follow the column order written in createQuery,
        // since binding is positional.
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
        // lock_type, number_of_songs and sorting_order come from primitive int getters, so they
        // are always bound as numbers and a category row written here never holds NULL in those
        // three columns.
        statement.bindLong(3, entity.getLock_type());
        statement.bindLong(4, entity.getNumber_of_songs());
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
        // OR IGNORE skips any category whose insert would break a primary-key or unique
        // constraint, so an existing row keeps its stored values instead of being overwritten by
        // the incoming list, and the batch goes on without an error.
        return "INSERT OR IGNORE INTO `category_table_cm` (`id`,`image_url`,`lock_type`,`number_of_songs`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfSongCategoryName = new EntityInsertAdapter<SongCategoryName>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SongCategoryName entity) {
        // Columns bind in the order language, catNameId, catName, id, matching the VALUES list of
        // the query below one for one.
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
        // The nullable Integer id is checked before binding because passing a null Integer to
        // bindLong would unbox it and throw a NullPointerException; a null id is written as SQL
        // NULL instead.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Name rows that collide on a unique or primary key are ignored, the same conflict rule
        // used for categories and songs, so repeating a bulk insert leaves the first stored copies
        // in place.
        return "INSERT OR IGNORE INTO `category_names_cm` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }
    };
    this.__insertAdapterOfSong = new EntityInsertAdapter<Song>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Song entity) {
        // Twelve parameters bind in the column order of the INSERT below. Changing the order on
        // only one side would shift every later value into the wrong column without any error,
        // because all but the last are bound as text.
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
        if (entity.getSong_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSong_url());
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
        if (entity.getBio() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getBio());
        }
        if (entity.getCompositor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCompositor());
        }
        // sorting_order is a primitive int and is bound with bindLong, so the stored order of a
        // song is never NULL.
        statement.bindLong(12, entity.getSorting_order());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE keeps the first stored copy of a song when an insert collides on a unique key;
        // updated song data for an existing key is therefore dropped by this statement.
        return "INSERT OR IGNORE INTO `song_table` (`id`,`categoryID`,`name`,`song_url`,`image_url`,`licence`,`licence_url`,`author`,`author_url`,`bio`,`compositor`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfSongFavorites = new EntityInsertAdapter<SongFavorites>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SongFavorites entity) {
        if (entity.getSongId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSongId());
        }
        // The nullable Boolean favorite is stored as an integer: true becomes 1, false becomes 0
        // and null stays SQL NULL. The favorites fetch helper reverses exactly this mapping when
        // it reads rows back.
        final Integer _tmp;
        if (entity.getFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes the conflicting row and writes the new one, so calling
        // insertFavoriteSong again for a songId that already has a row overwrites its favorite
        // flag instead of being skipped.
        return "INSERT OR REPLACE INTO `song_favorite_table` (`songId`,`favorite`) VALUES (?,?)";
      }
    };
    this.__insertAdapterOfClassicalMusicUnlockedCategories = new EntityInsertAdapter<ClassicalMusicUnlockedCategories>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ClassicalMusicUnlockedCategories entity) {
        // Only the category id is stored. Whether a row with that id exists is what the EXISTS
        // queries and the unlocked relation fetch test; the row carries no other data.
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUnlockedCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // If unlockedCatId collides with a unique key, the old row is replaced rather than raising
        // a constraint error, so inserting the same id twice ends with one matching row in that
        // case.
        return "INSERT OR REPLACE INTO `unlocked_categories_cm` (`unlockedCatId`) VALUES (?)";
      }
    };
    this.__deleteAdapterOfSongFavorites = new EntityDeleteOrUpdateAdapter<SongFavorites>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SongFavorites entity) {
        // Deletion matches on songId alone; the favorite flag of the passed object is ignored when
        // choosing the row.
        if (entity.getSongId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSongId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // handle() binds and steps this statement once for the entity. A songId that has no row
        // deletes nothing and raises no error.
        return "DELETE FROM `song_favorite_table` WHERE `songId` = ?";
      }
    };
    this.__deleteAdapterOfClassicalMusicUnlockedCategories = new EntityDeleteOrUpdateAdapter<ClassicalMusicUnlockedCategories>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ClassicalMusicUnlockedCategories entity) {
        // A null unlockedCatId binds NULL, and because `= NULL` is never true in SQL, the delete
        // then removes no row.
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUnlockedCatId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `unlocked_categories_cm` WHERE `unlockedCatId` = ?";
      }
    };
  }

  // Suspending bulk insert of categories. A null list throws before any database work; an empty
  // list steps no insert and returns normally.
  @Override
  public Object insertAllCategories(final ArrayList<SongCategory> listOfCategories,
      final Continuation<? super Unit> $completion) {
    // getClass() acts as an explicit null check: a null argument throws NullPointerException here
    // on the caller's side rather than inside the database block.
    listOfCategories.getClass();
    // The first flag asks for a writable connection and the second runs the block in a
    // transaction, so if one bind or step throws, the rows already inserted from this list are
    // rolled back. Conflicting rows do not throw because of OR IGNORE.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSongCategory.insert(_connection, listOfCategories);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same pattern as insertAllCategories, applied to localized category name rows.
  @Override
  public Object insertAllCategoryNames(final ArrayList<SongCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> $completion) {
    // A null list fails fast here, before a connection or transaction is taken.
    listOfCategoryNames.getClass();
    // Returning Unit.INSTANCE completes the Kotlin continuation, whose result type is Unit; the
    // value itself carries no information.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSongCategoryName.insert(_connection, listOfCategoryNames);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same bulk pattern for songs; songs already present by key are left as they are.
  @Override
  public Object insertAllSongs(final ArrayList<Song> listOfSongs,
      final Continuation<? super Unit> $completion) {
    listOfSongs.getClass();
    // Once the transaction commits, LiveData queries that watch SONG_TABLE are invalidated and
    // re-run, so observers of category song lists see the new songs.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSong.insert(_connection, listOfSongs);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Adds one favorite row or overwrites the existing one for the same songId, following the
  // REPLACE conflict rule of its adapter.
  @Override
  public Object insertFavoriteSong(final SongFavorites songFavorites,
      final Continuation<? super Unit> $completion) {
    songFavorites.getClass();
    // The null check must come before the lambda is created, since the lambda captures the entity
    // and would only dereference it later on the database side.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSongFavorites.insert(_connection, songFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Adds a category id to unlocked_categories_cm. From then on the EXISTS checks below return true
  // for that id and setCategoriesAsPremium skips it.
  @Override
  public Object insertCategoryLockState(
      final ClassicalMusicUnlockedCategories categoryLockState,
      final Continuation<? super Unit> $completion) {
    // Null entity throws here before any write.
    categoryLockState.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfClassicalMusicUnlockedCategories.insert(_connection, categoryLockState);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the favorite row for the entity's songId. Afterwards that song's SongFullData carries
  // a null favorite and the song drops out of the favorites lists.
  @Override
  public Object deleteFavoriteSong(final SongFavorites songFavorites,
      final Continuation<? super Unit> $completion) {
    songFavorites.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Only the songId of the passed object is bound, so a freshly built SongFavorites with the
      // right id is enough to delete the stored row.
      __deleteAdapterOfSongFavorites.handle(_connection, songFavorites);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the category id from unlocked_categories_cm, so the EXISTS checks return false for it
  // again and setCategoriesAsPremium can once more change its lock_type.
  @Override
  public Object deleteCategoryLockState(
      final ClassicalMusicUnlockedCategories categoryLockState,
      final Continuation<? super Unit> $completion) {
    categoryLockState.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // A null or unknown unlockedCatId deletes no row and raises no error.
      __deleteAdapterOfClassicalMusicUnlockedCategories.handle(_connection, categoryLockState);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Delegates to the interface's default body, wrapped in one database transaction, so every write
  // that body makes commits together or rolls back together if it throws.
  @Override
  public Object insertAllData(final ArrayList<SongCategory> listOfCategories,
      final ArrayList<SongCategoryName> listOfCategoryNames, final ArrayList<Song> listOfSongs,
      final Continuation<? super Unit> $completion) {
    // The lambda receives its own continuation, __cont, because the default body is itself a
    // suspending function that the transaction helper resumes on its connection.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> ClassicalMusicDAO.DefaultImpls.insertAllData(ClassicalMusicDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfSongs, __cont), $completion);
  }

  // Same transactional wrapper, around the interface's default deletion body.
  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    // Any of the delete methods called from the default body run on the transaction's connection,
    // so a failure part way leaves the tables as they were before the call.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> ClassicalMusicDAO.DefaultImpls.deleteAllData(ClassicalMusicDAO_Impl.this, __cont), $completion);
  }

  // Observable list of the songs in one category, ordered by sorting_order ascending, each paired
  // with its favorite row when one exists.
  @Override
  public LiveData<List<SongFullData>> getAllSongsById(final String categoryId) {
    // SQLite matches table and column names case-insensitively, so SONG_TABLE, categoryId and
    // SORTING_ORDER refer to song_table, categoryID and sorting_order.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE categoryId = ?  ORDER BY SORTING_ORDER ASC";
    // The tracker re-runs the query whenever song_favorite_table or SONG_TABLE changes. Favorites
    // are watched because each item embeds its favorite row, so toggling a favorite refreshes the
    // list. The true flag runs every refresh in a transaction, keeping the song rows and the
    // separate favorites read consistent.
    return __db.getInvalidationTracker().createLiveData(new String[] {"song_favorite_table",
        "SONG_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null categoryId binds NULL, and `categoryId = NULL` matches no row, so the emitted
        // list is empty rather than an error.
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        // Column positions are looked up by name once per run. If a column is missing from the
        // result, the lookup throws instead of letting a getter read the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "song_url");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        final int _columnIndexOfCompositor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compositor");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        // Keys of this map are song ids and values start as null; the favorites fetch fills the
        // values in place, so the same map serves as the id set and the lookup table.
        final ArrayMap<String, SongFavorites> _collectionSongFavorite = new ArrayMap<String, SongFavorites>();
        // First pass: only collect ids. A null id adds no key, and a repeated id collapses into
        // the single existing key.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionSongFavorite.put(_tmpKey, null);
          }
        }
        // reset rewinds the statement while keeping its bound parameter, so the second loop reads
        // the same rows again after the relation fetch has used the same connection.
        _stmt.reset();
        // Fills the map from song_favorite_table with one IN query; ids that have no favorite row
        // keep a null value.
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, _collectionSongFavorite);
        final List<SongFullData> _result = new ArrayList<SongFullData>();
        // Second pass: build a Song from every column of the row, then attach the favorite found
        // under the same id.
        while (_stmt.step()) {
          final SongFullData _item;
          final Song _tmpSong;
          _tmpSong = new Song();
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpSong.setId(null);
          } else {
            _tmpSong.setId(_stmt.getText(_columnIndexOfId));
          }
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpSong.setCategoryID(null);
          } else {
            _tmpSong.setCategoryID(_stmt.getText(_columnIndexOfCategoryID));
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpSong.setName(null);
          } else {
            _tmpSong.setName(_stmt.getText(_columnIndexOfName));
          }
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSong.setSong_url(null);
          } else {
            _tmpSong.setSong_url(_stmt.getText(_columnIndexOfSongUrl));
          }
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpSong.setImage_url(null);
          } else {
            _tmpSong.setImage_url(_stmt.getText(_columnIndexOfImageUrl));
          }
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpSong.setLicence(null);
          } else {
            _tmpSong.setLicence(_stmt.getText(_columnIndexOfLicence));
          }
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpSong.setLicence_url(null);
          } else {
            _tmpSong.setLicence_url(_stmt.getText(_columnIndexOfLicenceUrl));
          }
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpSong.setAuthor(null);
          } else {
            _tmpSong.setAuthor(_stmt.getText(_columnIndexOfAuthor));
          }
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpSong.setAuthor_url(null);
          } else {
            _tmpSong.setAuthor_url(_stmt.getText(_columnIndexOfAuthorUrl));
          }
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpSong.setBio(null);
          } else {
            _tmpSong.setBio(_stmt.getText(_columnIndexOfBio));
          }
          if (_stmt.isNull(_columnIndexOfCompositor)) {
            _tmpSong.setCompositor(null);
          } else {
            _tmpSong.setCompositor(_stmt.getText(_columnIndexOfCompositor));
          }
          // sorting_order is read as long and narrowed to int; a stored value beyond the int range
          // would wrap, for example 2147483648 becomes -2147483648.
          _tmpSong.setSorting_order((int) (_stmt.getLong(_columnIndexOfSortingOrder)));
          final SongFavorites _tmpSongFavorites;
          final String _tmpKey_1;
          // The id is read again as the lookup key; a null id gives a null favorite without
          // touching the map.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpSongFavorites = _collectionSongFavorite.get(_tmpKey_1);
          } else {
            _tmpSongFavorites = null;
          }
          // SongFullData pairs the song with a possibly null favorite, so a song without a
          // favorite row still appears in the list.
          _item = new SongFullData(_tmpSong,_tmpSongFavorites);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup, relation
        // fetch or getter throws.
        _stmt.close();
      }
    });
  }

  // Blocking counterpart of getAllSongsById: same SQL, same two-pass mapping, but it runs once on
  // the calling thread and returns the list directly instead of a LiveData.
  @Override
  public List<SongFullData> getAllCurrentSongsByCatId(final String categoryId) {
    final String _sql = "SELECT * FROM SONG_TABLE WHERE categoryId = ?  ORDER BY SORTING_ORDER ASC";
    // Read-only and in a transaction, so the song rows and the favorites read by a second
    // statement reflect the same database state.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Null categoryId matches no row and gives an empty list.
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "song_url");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        final int _columnIndexOfCompositor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compositor");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        // Same two-pass scheme as the LiveData version: key collection, relation fetch, then row
        // mapping, all on one statement.
        final ArrayMap<String, SongFavorites> _collectionSongFavorite = new ArrayMap<String, SongFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionSongFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // For a category with no songs the key map stays empty and the fetch helper returns at
        // once without preparing any SQL.
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, _collectionSongFavorite);
        final List<SongFullData> _result = new ArrayList<SongFullData>();
        while (_stmt.step()) {
          final SongFullData _item;
          final Song _tmpSong;
          _tmpSong = new Song();
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpSong.setId(null);
          } else {
            _tmpSong.setId(_stmt.getText(_columnIndexOfId));
          }
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpSong.setCategoryID(null);
          } else {
            _tmpSong.setCategoryID(_stmt.getText(_columnIndexOfCategoryID));
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpSong.setName(null);
          } else {
            _tmpSong.setName(_stmt.getText(_columnIndexOfName));
          }
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSong.setSong_url(null);
          } else {
            _tmpSong.setSong_url(_stmt.getText(_columnIndexOfSongUrl));
          }
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpSong.setImage_url(null);
          } else {
            _tmpSong.setImage_url(_stmt.getText(_columnIndexOfImageUrl));
          }
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpSong.setLicence(null);
          } else {
            _tmpSong.setLicence(_stmt.getText(_columnIndexOfLicence));
          }
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpSong.setLicence_url(null);
          } else {
            _tmpSong.setLicence_url(_stmt.getText(_columnIndexOfLicenceUrl));
          }
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpSong.setAuthor(null);
          } else {
            _tmpSong.setAuthor(_stmt.getText(_columnIndexOfAuthor));
          }
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpSong.setAuthor_url(null);
          } else {
            _tmpSong.setAuthor_url(_stmt.getText(_columnIndexOfAuthorUrl));
          }
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpSong.setBio(null);
          } else {
            _tmpSong.setBio(_stmt.getText(_columnIndexOfBio));
          }
          if (_stmt.isNull(_columnIndexOfCompositor)) {
            _tmpSong.setCompositor(null);
          } else {
            _tmpSong.setCompositor(_stmt.getText(_columnIndexOfCompositor));
          }
          _tmpSong.setSorting_order((int) (_stmt.getLong(_columnIndexOfSortingOrder)));
          final SongFavorites _tmpSongFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          // The favorite is looked up by the song id, the same key used when the map was filled in
          // the first pass.
          if (_tmpKey_1 != null) {
            _tmpSongFavorites = _collectionSongFavorite.get(_tmpKey_1);
          } else {
            _tmpSongFavorites = null;
          }
          _item = new SongFullData(_tmpSong,_tmpSongFavorites);
          _result.add(_item);
        }
        // An empty list, never null, is returned when no song matches.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the English catName for a category id, or null when no matching 'en' row exists.
  @Override
  public LiveData<String> getCategoryNameInEnglishLiveData(final String categoryId) {
    // The language is fixed to 'en' in the SQL text, so the category id is the only parameter.
    final String _sql = "SELECT catName FROM category_names_cm WHERE catNameId = ? and language = 'en'";
    // Only category_names_cm is watched because the query reads no other table; the true flag runs
    // each re-run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"category_names_cm"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final String _result;
        // Only the first matching row is read. Without an ORDER BY, if several 'en' rows share the
        // catNameId, which one comes first is up to SQLite.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          // A missing row and a NULL catName both yield null, so callers cannot tell those two
          // cases apart.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking variant that returns the same value once, on the calling thread.
  @Override
  public String getCategoryNameInEnglish(final String categoryId) {
    final String _sql = "SELECT catName FROM category_names_cm WHERE catNameId = ? and language = 'en'";
    // Read-only and run in a transaction, as the flags ask, even though a single statement
    // produces the value.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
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
    });
  }

  // Observes one song by id together with its favorite row; emits null when the id is not in
  // SONG_TABLE.
  @Override
  public LiveData<SongFullData> getSingleSongById(final String songId) {
    final String _sql = "SELECT * FROM SONG_TABLE WHERE id = ?";
    // Watching song_favorite_table means marking or unmarking this song as a favorite pushes a
    // fresh value to observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"song_favorite_table",
        "SONG_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (songId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, songId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "song_url");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        final int _columnIndexOfCompositor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compositor");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongFavorite = new ArrayMap<String, SongFavorites>();
        // The key pass still runs for a single-song read; when the id appears once, the map ends
        // up holding that one key.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionSongFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // The favorite fetch happens before the song row is mapped so the lookup below is a plain
        // map get.
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, _collectionSongFavorite);
        final SongFullData _result;
        // Only the first row after reset is mapped; any further rows with the same id are ignored.
        if (_stmt.step()) {
          final Song _tmpSong;
          _tmpSong = new Song();
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpSong.setId(null);
          } else {
            _tmpSong.setId(_stmt.getText(_columnIndexOfId));
          }
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpSong.setCategoryID(null);
          } else {
            _tmpSong.setCategoryID(_stmt.getText(_columnIndexOfCategoryID));
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpSong.setName(null);
          } else {
            _tmpSong.setName(_stmt.getText(_columnIndexOfName));
          }
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSong.setSong_url(null);
          } else {
            _tmpSong.setSong_url(_stmt.getText(_columnIndexOfSongUrl));
          }
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpSong.setImage_url(null);
          } else {
            _tmpSong.setImage_url(_stmt.getText(_columnIndexOfImageUrl));
          }
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpSong.setLicence(null);
          } else {
            _tmpSong.setLicence(_stmt.getText(_columnIndexOfLicence));
          }
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpSong.setLicence_url(null);
          } else {
            _tmpSong.setLicence_url(_stmt.getText(_columnIndexOfLicenceUrl));
          }
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpSong.setAuthor(null);
          } else {
            _tmpSong.setAuthor(_stmt.getText(_columnIndexOfAuthor));
          }
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpSong.setAuthor_url(null);
          } else {
            _tmpSong.setAuthor_url(_stmt.getText(_columnIndexOfAuthorUrl));
          }
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpSong.setBio(null);
          } else {
            _tmpSong.setBio(_stmt.getText(_columnIndexOfBio));
          }
          if (_stmt.isNull(_columnIndexOfCompositor)) {
            _tmpSong.setCompositor(null);
          } else {
            _tmpSong.setCompositor(_stmt.getText(_columnIndexOfCompositor));
          }
          _tmpSong.setSorting_order((int) (_stmt.getLong(_columnIndexOfSortingOrder)));
          final SongFavorites _tmpSongFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpSongFavorites = _collectionSongFavorite.get(_tmpKey_1);
          } else {
            _tmpSongFavorites = null;
          }
          _result = new SongFullData(_tmpSong,_tmpSongFavorites);
        } else {
          // No matching row gives null rather than an empty SongFullData.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking single-song read with the same query and mapping as getSingleSongById.
  @Override
  public SongFullData getCurrentSongById(final String songId) {
    final String _sql = "SELECT * FROM SONG_TABLE WHERE id = ?";
    // Runs in a read-only transaction so the song row and its favorite come from one consistent
    // state.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (songId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, songId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "song_url");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        final int _columnIndexOfCompositor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compositor");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongFavorite = new ArrayMap<String, SongFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionSongFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // A missing song leaves the map empty, so the helper returns early and the result below is
        // null.
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, _collectionSongFavorite);
        final SongFullData _result;
        if (_stmt.step()) {
          final Song _tmpSong;
          _tmpSong = new Song();
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpSong.setId(null);
          } else {
            _tmpSong.setId(_stmt.getText(_columnIndexOfId));
          }
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpSong.setCategoryID(null);
          } else {
            _tmpSong.setCategoryID(_stmt.getText(_columnIndexOfCategoryID));
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpSong.setName(null);
          } else {
            _tmpSong.setName(_stmt.getText(_columnIndexOfName));
          }
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSong.setSong_url(null);
          } else {
            _tmpSong.setSong_url(_stmt.getText(_columnIndexOfSongUrl));
          }
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpSong.setImage_url(null);
          } else {
            _tmpSong.setImage_url(_stmt.getText(_columnIndexOfImageUrl));
          }
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpSong.setLicence(null);
          } else {
            _tmpSong.setLicence(_stmt.getText(_columnIndexOfLicence));
          }
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpSong.setLicence_url(null);
          } else {
            _tmpSong.setLicence_url(_stmt.getText(_columnIndexOfLicenceUrl));
          }
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpSong.setAuthor(null);
          } else {
            _tmpSong.setAuthor(_stmt.getText(_columnIndexOfAuthor));
          }
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpSong.setAuthor_url(null);
          } else {
            _tmpSong.setAuthor_url(_stmt.getText(_columnIndexOfAuthorUrl));
          }
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpSong.setBio(null);
          } else {
            _tmpSong.setBio(_stmt.getText(_columnIndexOfBio));
          }
          if (_stmt.isNull(_columnIndexOfCompositor)) {
            _tmpSong.setCompositor(null);
          } else {
            _tmpSong.setCompositor(_stmt.getText(_columnIndexOfCompositor));
          }
          _tmpSong.setSorting_order((int) (_stmt.getLong(_columnIndexOfSortingOrder)));
          final SongFavorites _tmpSongFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpSongFavorites = _collectionSongFavorite.get(_tmpKey_1);
          } else {
            _tmpSongFavorites = null;
          }
          _result = new SongFullData(_tmpSong,_tmpSongFavorites);
        } else {
          _result = null;
        }
        // The returned value is null when the id is absent or null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending count of songs.
  @Override
  public Object getSongsTotalNum(final Continuation<? super Integer> $completion) {
    // COUNT(id) skips rows whose id is NULL, so it counts only songs with an id; an empty table
    // yields 0, not null.
    final String _sql = "SELECT COUNT(id) FROM SONG_TABLE";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT always produces exactly one row, so the null branches below only guard the general
        // integer mapping.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The long count is narrowed to int before boxing.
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

  // Looks up a song by its audio URL and attaches its favorite row.
  @Override
  public Object getSingleSongByUrl(final String songUrl,
      final Continuation<? super SongFullData> $completion) {
    // `==` is SQLite's alias for `=`. A null songUrl binds NULL, which matches nothing, so the
    // continuation receives null.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE song_url == ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (songUrl == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, songUrl);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "song_url");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        final int _columnIndexOfCompositor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compositor");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongFavorite = new ArrayMap<String, SongFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionSongFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, _collectionSongFavorite);
        final SongFullData _result;
        // If several songs share the URL, only the first row returned is mapped.
        if (_stmt.step()) {
          final Song _tmpSong;
          _tmpSong = new Song();
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpSong.setId(null);
          } else {
            _tmpSong.setId(_stmt.getText(_columnIndexOfId));
          }
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpSong.setCategoryID(null);
          } else {
            _tmpSong.setCategoryID(_stmt.getText(_columnIndexOfCategoryID));
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpSong.setName(null);
          } else {
            _tmpSong.setName(_stmt.getText(_columnIndexOfName));
          }
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSong.setSong_url(null);
          } else {
            _tmpSong.setSong_url(_stmt.getText(_columnIndexOfSongUrl));
          }
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpSong.setImage_url(null);
          } else {
            _tmpSong.setImage_url(_stmt.getText(_columnIndexOfImageUrl));
          }
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpSong.setLicence(null);
          } else {
            _tmpSong.setLicence(_stmt.getText(_columnIndexOfLicence));
          }
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpSong.setLicence_url(null);
          } else {
            _tmpSong.setLicence_url(_stmt.getText(_columnIndexOfLicenceUrl));
          }
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpSong.setAuthor(null);
          } else {
            _tmpSong.setAuthor(_stmt.getText(_columnIndexOfAuthor));
          }
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpSong.setAuthor_url(null);
          } else {
            _tmpSong.setAuthor_url(_stmt.getText(_columnIndexOfAuthorUrl));
          }
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpSong.setBio(null);
          } else {
            _tmpSong.setBio(_stmt.getText(_columnIndexOfBio));
          }
          if (_stmt.isNull(_columnIndexOfCompositor)) {
            _tmpSong.setCompositor(null);
          } else {
            _tmpSong.setCompositor(_stmt.getText(_columnIndexOfCompositor));
          }
          _tmpSong.setSorting_order((int) (_stmt.getLong(_columnIndexOfSortingOrder)));
          final SongFavorites _tmpSongFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpSongFavorites = _collectionSongFavorite.get(_tmpKey_1);
          } else {
            _tmpSongFavorites = null;
          }
          _result = new SongFullData(_tmpSong,_tmpSongFavorites);
        } else {
          _result = null;
        }
        // The value reaches the caller through the continuation; null means no song has that URL.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking list of favorited songs ordered by sorting_order ascending.
  @Override
  public List<SongFullData> getAllCurrentFavoritesList() {
    // The implicit join keeps only songs that have a row in SONG_FAVORITE_TABLE whose songId
    // equals their id, regardless of that row's favorite value: a row stored with favorite 0 still
    // makes the song appear.
    final String _sql = "SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC";
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SELECT * also returns songId and favorite from the favorites table, but only the song
        // columns are read here by name; the favorite object comes from the separate fetch below.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "song_url");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        final int _columnIndexOfCompositor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compositor");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongFavorite = new ArrayMap<String, SongFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionSongFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // The relation fetch re-reads song_favorite_table by id, so each item carries the same
        // favorite row the join matched.
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, _collectionSongFavorite);
        final List<SongFullData> _result = new ArrayList<SongFullData>();
        while (_stmt.step()) {
          final SongFullData _item;
          final Song _tmpSong;
          _tmpSong = new Song();
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpSong.setId(null);
          } else {
            _tmpSong.setId(_stmt.getText(_columnIndexOfId));
          }
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpSong.setCategoryID(null);
          } else {
            _tmpSong.setCategoryID(_stmt.getText(_columnIndexOfCategoryID));
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpSong.setName(null);
          } else {
            _tmpSong.setName(_stmt.getText(_columnIndexOfName));
          }
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSong.setSong_url(null);
          } else {
            _tmpSong.setSong_url(_stmt.getText(_columnIndexOfSongUrl));
          }
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpSong.setImage_url(null);
          } else {
            _tmpSong.setImage_url(_stmt.getText(_columnIndexOfImageUrl));
          }
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpSong.setLicence(null);
          } else {
            _tmpSong.setLicence(_stmt.getText(_columnIndexOfLicence));
          }
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpSong.setLicence_url(null);
          } else {
            _tmpSong.setLicence_url(_stmt.getText(_columnIndexOfLicenceUrl));
          }
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpSong.setAuthor(null);
          } else {
            _tmpSong.setAuthor(_stmt.getText(_columnIndexOfAuthor));
          }
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpSong.setAuthor_url(null);
          } else {
            _tmpSong.setAuthor_url(_stmt.getText(_columnIndexOfAuthorUrl));
          }
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpSong.setBio(null);
          } else {
            _tmpSong.setBio(_stmt.getText(_columnIndexOfBio));
          }
          if (_stmt.isNull(_columnIndexOfCompositor)) {
            _tmpSong.setCompositor(null);
          } else {
            _tmpSong.setCompositor(_stmt.getText(_columnIndexOfCompositor));
          }
          _tmpSong.setSorting_order((int) (_stmt.getLong(_columnIndexOfSortingOrder)));
          final SongFavorites _tmpSongFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpSongFavorites = _collectionSongFavorite.get(_tmpKey_1);
          } else {
            _tmpSongFavorites = null;
          }
          _item = new SongFullData(_tmpSong,_tmpSongFavorites);
          _result.add(_item);
        }
        // A song appears once per matching favorite row; with one row per songId, each favorited
        // song appears once.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // LiveData version of the favorites list, re-emitted when songs or favorites change.
  @Override
  public LiveData<List<SongFullData>> getFavorites() {
    final String _sql = "SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC";
    // The watched list names the favorites table twice with different case; any change to songs or
    // favorites re-runs the query, and the true flag runs it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"song_favorite_table",
        "SONG_TABLE", "SONG_FAVORITE_TABLE"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "song_url");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        final int _columnIndexOfCompositor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compositor");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongFavorite = new ArrayMap<String, SongFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionSongFavorite.put(_tmpKey, null);
          }
        }
        // Rewinding before the relation fetch keeps the favorite join parameter-free; no bindings
        // need to be restored.
        _stmt.reset();
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, _collectionSongFavorite);
        final List<SongFullData> _result = new ArrayList<SongFullData>();
        while (_stmt.step()) {
          final SongFullData _item;
          final Song _tmpSong;
          _tmpSong = new Song();
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpSong.setId(null);
          } else {
            _tmpSong.setId(_stmt.getText(_columnIndexOfId));
          }
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpSong.setCategoryID(null);
          } else {
            _tmpSong.setCategoryID(_stmt.getText(_columnIndexOfCategoryID));
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpSong.setName(null);
          } else {
            _tmpSong.setName(_stmt.getText(_columnIndexOfName));
          }
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSong.setSong_url(null);
          } else {
            _tmpSong.setSong_url(_stmt.getText(_columnIndexOfSongUrl));
          }
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpSong.setImage_url(null);
          } else {
            _tmpSong.setImage_url(_stmt.getText(_columnIndexOfImageUrl));
          }
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpSong.setLicence(null);
          } else {
            _tmpSong.setLicence(_stmt.getText(_columnIndexOfLicence));
          }
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpSong.setLicence_url(null);
          } else {
            _tmpSong.setLicence_url(_stmt.getText(_columnIndexOfLicenceUrl));
          }
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpSong.setAuthor(null);
          } else {
            _tmpSong.setAuthor(_stmt.getText(_columnIndexOfAuthor));
          }
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpSong.setAuthor_url(null);
          } else {
            _tmpSong.setAuthor_url(_stmt.getText(_columnIndexOfAuthorUrl));
          }
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpSong.setBio(null);
          } else {
            _tmpSong.setBio(_stmt.getText(_columnIndexOfBio));
          }
          if (_stmt.isNull(_columnIndexOfCompositor)) {
            _tmpSong.setCompositor(null);
          } else {
            _tmpSong.setCompositor(_stmt.getText(_columnIndexOfCompositor));
          }
          _tmpSong.setSorting_order((int) (_stmt.getLong(_columnIndexOfSortingOrder)));
          final SongFavorites _tmpSongFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpSongFavorites = _collectionSongFavorite.get(_tmpKey_1);
          } else {
            _tmpSongFavorites = null;
          }
          _item = new SongFullData(_tmpSong,_tmpSongFavorites);
          _result.add(_item);
        }
        // An empty list is emitted when there are no favorites or no matching songs.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending check that reports whether a favorite row for sId exists.
  @Override
  public Object isFavorite(final String sId, final Continuation<? super Boolean> $completion) {
    // EXISTS returns 1 when the cross product of SONG_TABLE with favorite rows whose songId equals
    // sId has any row, which holds when a favorite row for sId exists and SONG_TABLE is not empty.
    // The stored flag is not read: a row for 'a' with favorite 0 still yields true.
    final String _sql = "SELECT EXISTS (SELECT* FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == ?)";
    // Read-only and outside a transaction, since one statement computes the answer and no relation
    // fetch follows.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null sId binds NULL and matches no favorite row, so the result is false.
        if (sId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, sId);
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
            // Any non-zero value maps to true; EXISTS only produces 0 or 1.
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

  // Emits true when categoryId has a row in unlocked_categories_cm and false otherwise,
  // re-emitting whenever that table changes.
  @Override
  public LiveData<Boolean> isCategoryLocked(final String categoryId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)";
    // Watched without a transaction because one statement produces the value.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UNLOCKED_CATEGORIES_CM"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null id binds NULL; `= NULL` is never true, so the emitted value is false.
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

  // Blocking boolean form of the same EXISTS check; the primitive return type leaves no null path.
  @Override
  public boolean isCategoryLockedSimpleBool(final String categoryId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          // EXISTS never yields NULL, so the value is read without an isNull check.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          // The no-row branch falls back to false.
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs the same query and mapping as isCategoryLockedSimpleBool; both return true only when an
  // unlocked row exists for the id.
  @Override
  public boolean isCategoryClickedLocked(final String categoryId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (categoryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, categoryId);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the raw lock_type integer of one category; emits null when the id has no row.
  @Override
  public LiveData<Integer> getCategoryLockType(final String categoryId) {
    // The value is passed through as stored; the update methods at the end of this class write 2
    // and 3 into this column.
    final String _sql = "SELECT lock_type from CATEGORY_TABLE_CM WHERE  id = ?";
    // Only CATEGORY_TABLE_CM is watched, so an unlock recorded in unlocked_categories_cm does not
    // by itself re-emit this value.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_TABLE_CM"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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

  // Suspending lookup of the category id a song belongs to; null when the song is missing or its
  // categoryID is NULL.
  @Override
  public Object getCategoryBySongId(final String songId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT categoryID from SONG_TABLE WHERE  id = ?";
    // Read-only without a transaction, since a single statement answers it.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (songId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, songId);
        }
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

  // Suspending search over localized category names, returning each match with its category row
  // and unlocked row.
  @Override
  public Object searchCategoryNames(final String termForSearch, final String appLocalization,
      final Continuation<? super List<CategoryFullData>> $completion) {
    // The inner query keeps names containing the term in the app language or English, ordered by
    // ID descending; GROUP BY catNameId then collapses them to one row per category. The term is
    // concatenated into the LIKE pattern, so % and _ in it act as wildcards, and SQLite's LIKE
    // ignores case for ASCII letters.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES_CM  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null term makes the pattern NULL, LIKE then yields NULL, and the search returns an
        // empty list.
        if (termForSearch == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, termForSearch);
        }
        // A null appLocalization leaves only 'en' able to match, since the NULL entry in the IN
        // list is never equal to anything.
        if (appLocalization == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Both relation maps are keyed by catNameId: one is filled from unlocked_categories_cm,
        // the other from category_table_cm by its id column.
        final ArrayMap<String, ClassicalMusicUnlockedCategories> _collectionUnlockedCategories = new ArrayMap<String, ClassicalMusicUnlockedCategories>();
        final ArrayMap<String, SongCategory> _collectionCTable = new ArrayMap<String, SongCategory>();
        // The key is read twice per row, once per map, so each map receives the full set of
        // category ids in the result.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionUnlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCTable.put(_tmpKey_1, null);
          }
        }
        _stmt.reset();
        // Both fetches run before the second pass, so every lookup below is a plain map get.
        __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(_connection, _collectionUnlockedCategories);
        __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(_connection, _collectionCTable);
        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>();
        while (_stmt.step()) {
          final CategoryFullData _item;
          final CMCategoryWithName _tmpCmT;
          final SongCategoryName _tmpNames;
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
          // Names use the three-argument constructor, and the nullable numeric id is set
          // separately right after.
          _tmpNames = new SongCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // The numeric id is narrowed from long to int.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpNames.setId(_tmpId);
          final SongCategory _tmpCTable;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCTable = _collectionCTable.get(_tmpKey_2);
          } else {
            _tmpCTable = null;
          }
          // CMCategoryWithName pairs the name row with its category row, which is null when
          // category_table_cm has no row with that id.
          _tmpCmT = new CMCategoryWithName(_tmpNames,_tmpCTable);
          final ClassicalMusicUnlockedCategories _tmpUnlK;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpUnlK = _collectionUnlockedCategories.get(_tmpKey_3);
          } else {
            _tmpUnlK = null;
          }
          // CategoryFullData adds the unlocked row; null here means the id is not in
          // unlocked_categories_cm.
          _item = new CategoryFullData(_tmpCmT,_tmpUnlK);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Suspending substring search on song names, each result carrying its favorite row.
  @Override
  public Object searchSongs(final String termForSearch,
      final Continuation<? super List<SongFullData>> $completion) {
    // Same wildcard and case rules as the category search; results are ordered by sorting_order
    // ascending.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null term makes the pattern NULL and the result an empty list.
        if (termForSearch == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, termForSearch);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCategoryID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryID");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "song_url");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence");
        final int _columnIndexOfLicenceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licence_url");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAuthorUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_url");
        final int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        final int _columnIndexOfCompositor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compositor");
        final int _columnIndexOfSortingOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongFavorite = new ArrayMap<String, SongFavorites>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionSongFavorite.put(_tmpKey, null);
          }
        }
        _stmt.reset();
        // Each matched song gets its favorite attached by id through the same helper the other
        // song queries use.
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, _collectionSongFavorite);
        final List<SongFullData> _result = new ArrayList<SongFullData>();
        while (_stmt.step()) {
          final SongFullData _item;
          final Song _tmpSong;
          _tmpSong = new Song();
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpSong.setId(null);
          } else {
            _tmpSong.setId(_stmt.getText(_columnIndexOfId));
          }
          if (_stmt.isNull(_columnIndexOfCategoryID)) {
            _tmpSong.setCategoryID(null);
          } else {
            _tmpSong.setCategoryID(_stmt.getText(_columnIndexOfCategoryID));
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpSong.setName(null);
          } else {
            _tmpSong.setName(_stmt.getText(_columnIndexOfName));
          }
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSong.setSong_url(null);
          } else {
            _tmpSong.setSong_url(_stmt.getText(_columnIndexOfSongUrl));
          }
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpSong.setImage_url(null);
          } else {
            _tmpSong.setImage_url(_stmt.getText(_columnIndexOfImageUrl));
          }
          if (_stmt.isNull(_columnIndexOfLicence)) {
            _tmpSong.setLicence(null);
          } else {
            _tmpSong.setLicence(_stmt.getText(_columnIndexOfLicence));
          }
          if (_stmt.isNull(_columnIndexOfLicenceUrl)) {
            _tmpSong.setLicence_url(null);
          } else {
            _tmpSong.setLicence_url(_stmt.getText(_columnIndexOfLicenceUrl));
          }
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpSong.setAuthor(null);
          } else {
            _tmpSong.setAuthor(_stmt.getText(_columnIndexOfAuthor));
          }
          if (_stmt.isNull(_columnIndexOfAuthorUrl)) {
            _tmpSong.setAuthor_url(null);
          } else {
            _tmpSong.setAuthor_url(_stmt.getText(_columnIndexOfAuthorUrl));
          }
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpSong.setBio(null);
          } else {
            _tmpSong.setBio(_stmt.getText(_columnIndexOfBio));
          }
          if (_stmt.isNull(_columnIndexOfCompositor)) {
            _tmpSong.setCompositor(null);
          } else {
            _tmpSong.setCompositor(_stmt.getText(_columnIndexOfCompositor));
          }
          _tmpSong.setSorting_order((int) (_stmt.getLong(_columnIndexOfSortingOrder)));
          final SongFavorites _tmpSongFavorites;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpSongFavorites = _collectionSongFavorite.get(_tmpKey_1);
          } else {
            _tmpSongFavorites = null;
          }
          _item = new SongFullData(_tmpSong,_tmpSongFavorites);
          _result.add(_item);
        }
        // An empty list, not null, is returned when nothing matches.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observable list of every category in one chosen language, each with its category row and
  // unlocked row.
  @Override
  public LiveData<List<CategoryFullData>> getAllCategories(final String appLocalization) {
    // The subquery takes the language of the highest-ID name row whose language is appLocalization
    // or 'en'; the outer query lists names in that one language, one per catNameId. If that row is
    // 'fr', all categories show their 'fr' names and those lacking a 'fr' row are left out. With
    // no qualifying row the list is empty.
    final String _sql = "SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    // Watching unlocked_categories_cm and category_table_cm as well means unlocking a category or
    // changing its lock type also refreshes the emitted list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"unlocked_categories_cm",
        "category_table_cm", "category_names_cm", "CATEGORY_NAMES_CM"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null appLocalization leaves only 'en' rows eligible in the subquery.
        if (appLocalization == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, appLocalization);
        }
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCatNameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catNameId");
        final int _columnIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ArrayMap<String, ClassicalMusicUnlockedCategories> _collectionUnlockedCategories = new ArrayMap<String, ClassicalMusicUnlockedCategories>();
        final ArrayMap<String, SongCategory> _collectionCTable = new ArrayMap<String, SongCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionUnlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCTable.put(_tmpKey_1, null);
          }
        }
        _stmt.reset();
        // Relations are filled before rows are mapped, as in the search method, using catNameId as
        // the shared key.
        __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(_connection, _collectionUnlockedCategories);
        __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(_connection, _collectionCTable);
        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>();
        while (_stmt.step()) {
          final CategoryFullData _item;
          final CMCategoryWithName _tmpCmT;
          final SongCategoryName _tmpNames;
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
          _tmpNames = new SongCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpNames.setId(_tmpId);
          final SongCategory _tmpCTable;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCTable = _collectionCTable.get(_tmpKey_2);
          } else {
            _tmpCTable = null;
          }
          _tmpCmT = new CMCategoryWithName(_tmpNames,_tmpCTable);
          final ClassicalMusicUnlockedCategories _tmpUnlK;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpUnlK = _collectionUnlockedCategories.get(_tmpKey_3);
          } else {
            _tmpUnlK = null;
          }
          _item = new CategoryFullData(_tmpCmT,_tmpUnlK);
          _result.add(_item);
        }
        // Each category appears once because of the GROUP BY, so the list length equals the number
        // of distinct catNameId values in the chosen language.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending lookup of one category id whose lock_type is 2.
  @Override
  public Object getFirstCatIDForUnlockingOnVideo(
      final Continuation<? super String> $completion) {
    // With no ORDER BY, which matching row comes first is up to SQLite; null comes back when no
    // category has that value.
    final String _sql = "SELECT id FROM CATEGORY_TABLE_CM WHERE lock_type = 2 LIMIT 1";
    // Runs read-only inside a transaction, like the other category reads.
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

  // Suspending read of one category's name in the app language or English, with its category and
  // unlocked rows.
  @Override
  public Object getCategoryById(final String categoryID, final String appLocalization,
      final Continuation<? super CategoryFullData> $completion) {
    // Picks the qualifying name row with the highest ID. With an 'en' row of id 5 and an 'fr' row
    // of id 12, calling with 'fr' returns the 'fr' row; calling with 'de' leaves only the 'en'
    // row, which is returned.
    final String _sql = "SELECT * FROM CATEGORY_NAMES_CM  WHERE  catNameId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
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
        final ArrayMap<String, ClassicalMusicUnlockedCategories> _collectionUnlockedCategories = new ArrayMap<String, ClassicalMusicUnlockedCategories>();
        final ArrayMap<String, SongCategory> _collectionCTable = new ArrayMap<String, SongCategory>();
        // The key pass sees at most one row because of LIMIT 1, so each relation map holds at most
        // one key.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionUnlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCTable.put(_tmpKey_1, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(_connection, _collectionUnlockedCategories);
        __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(_connection, _collectionCTable);
        final CategoryFullData _result;
        // No matching name row gives null, even when the category itself exists in
        // category_table_cm.
        if (_stmt.step()) {
          final CMCategoryWithName _tmpCmT;
          final SongCategoryName _tmpNames;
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
          _tmpNames = new SongCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpNames.setId(_tmpId);
          final SongCategory _tmpCTable;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCTable = _collectionCTable.get(_tmpKey_2);
          } else {
            _tmpCTable = null;
          }
          _tmpCmT = new CMCategoryWithName(_tmpNames,_tmpCTable);
          final ClassicalMusicUnlockedCategories _tmpUnlK;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpUnlK = _collectionUnlockedCategories.get(_tmpKey_3);
          } else {
            _tmpUnlK = null;
          }
          _result = new CategoryFullData(_tmpCmT,_tmpUnlK);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Suspending one-time form of getAllCategories.
  @Override
  public Object getMPCategories(final String appLocalization,
      final Continuation<? super List<CategoryFullData>> $completion) {
    // Same SQL and language choice as getAllCategories, run once instead of returning LiveData.
    final String _sql = "SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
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
        final ArrayMap<String, ClassicalMusicUnlockedCategories> _collectionUnlockedCategories = new ArrayMap<String, ClassicalMusicUnlockedCategories>();
        final ArrayMap<String, SongCategory> _collectionCTable = new ArrayMap<String, SongCategory>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey != null) {
            _collectionUnlockedCategories.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_1 != null) {
            _collectionCTable.put(_tmpKey_1, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(_connection, _collectionUnlockedCategories);
        __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(_connection, _collectionCTable);
        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>();
        while (_stmt.step()) {
          final CategoryFullData _item;
          final CMCategoryWithName _tmpCmT;
          final SongCategoryName _tmpNames;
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
          _tmpNames = new SongCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpNames.setId(_tmpId);
          final SongCategory _tmpCTable;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_2 != null) {
            _tmpCTable = _collectionCTable.get(_tmpKey_2);
          } else {
            _tmpCTable = null;
          }
          _tmpCmT = new CMCategoryWithName(_tmpNames,_tmpCTable);
          final ClassicalMusicUnlockedCategories _tmpUnlK;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCatNameId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCatNameId);
          }
          if (_tmpKey_3 != null) {
            _tmpUnlK = _collectionUnlockedCategories.get(_tmpKey_3);
          } else {
            _tmpUnlK = null;
          }
          _item = new CategoryFullData(_tmpCmT,_tmpUnlK);
          _result.add(_item);
        }
        // The caller receives an empty list when no name row qualifies.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row of category_table_cm; names, songs, favorites and unlocked ids are left
  // untouched by this statement.
  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM category_table_cm";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no rows, so one step runs it to completion.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Clears all localized names; upper-case CATEGORY_NAMES_CM resolves to the same table the name
  // adapter writes.
  @Override
  public Object deleteAllCategoryNames(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM CATEGORY_NAMES_CM";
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

  // Removes all songs. Favorite rows stay, so getFavorites finds nothing until songs with those
  // ids are inserted again, at which point their old favorites reappear.
  @Override
  public Object deleteAllSongs(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM SONG_TABLE";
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

  // Sets lock_type to 3 for the listed category ids that are not recorded as unlocked.
  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    // The IN list gets one placeholder per id, so the SQL text depends on the list size: for ids
    // [a, b, c] it reads `... WHERE ID in (?,?,?) AND ID NOT IN (SELECT unlockedCatId FROM
    // UNLOCKED_CATEGORIES_CM)`.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE category_table_cm SET LOCK_TYPE = 3 WHERE ID in (");
    // size() also dereferences the list, so a null list throws before any SQL runs.
    final int _inputSize = categoryIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Categories already present in the unlocked table are excluded, so their lock_type is not
    // changed by this update.
    _stringBuilder.append(") AND ID NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES_CM)");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding walks the list in order starting at index 1, so the n-th id fills the n-th
        // placeholder; a null entry binds NULL and matches no category.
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

  // Sets sorting_order to -1000 for the listed category ids.
  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // -1000 is written regardless of a category's previous order, so in an ascending sort these
    // categories come before any whose order is above -1000.
    _stringBuilder.append("UPDATE category_table_cm SET SORTING_ORDER = -1000 WHERE ID in (");
    final int _inputSize = categoryIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The IN list is closed here; unlike the premium update, no category is excluded.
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
        // step runs the UPDATE once; ids absent from the table change nothing and raise no error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Turns every category with lock_type 3 into lock_type 2 in one statement; rows holding other
  // values are left alone.
  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE category_table_cm SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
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

  // Reports that this DAO needs no type converters: every column is read and written inline as
  // text, an integer, or a Boolean stored as an integer.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place: each key present in song_favorite_table gets its SongFavorites, the rest
  // keep null. It uses the caller's connection, so it runs inside the caller's transaction, and it
  // must finish before the caller's second pass reads the map.
  private void __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, SongFavorites> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns early without preparing any SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys RelationUtil splits the map into smaller maps and this method handles each
    // one, keeping every IN list within SQLite's usual bound-parameter limit; results end up in
    // _map. For 2500 keys that means batches of 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column order songId, favorite is fixed, which is why the cursor indexes below are the
    // constants 0 and 1.
    _stringBuilder.append("SELECT `songId`,`favorite` FROM `song_favorite_table` WHERE `songId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // One placeholder per key: for keys {a, b} the SQL ends in IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // Bind order follows the key set's iteration order; any order works because IN ignores
    // position.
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
      // The key column is located by name; if it is absent the method returns and every value
      // stays null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "songId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSongId = 0;
      final int _cursorIndexOfFavorite = 1;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // A row is stored only when its key is already in the map, so the map never gains ids the
        // caller did not ask for.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final SongFavorites _item_1;
          final String _tmpSongId;
          if (_stmt.isNull(_cursorIndexOfSongId)) {
            _tmpSongId = null;
          } else {
            _tmpSongId = _stmt.getText(_cursorIndexOfSongId);
          }
          final Boolean _tmpFavorite;
          final Integer _tmp;
          if (_stmt.isNull(_cursorIndexOfFavorite)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_cursorIndexOfFavorite));
          }
          // Reverse of the insert mapping: NULL stays null, 0 becomes false, and any other integer
          // becomes true.
          _tmpFavorite = _tmp == null ? null : _tmp != 0;
          _item_1 = new SongFavorites(_tmpSongId,_tmpFavorite);
          // put replaces the null placeholder for that key; if two rows shared a songId, the later
          // one read would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The statement is closed even if reading a row throws, and also on the early return above.
      _stmt.close();
    }
  }

  // Same batching and in-place filling for unlocked_categories_cm: a category id gains a non-null
  // value only when it has an unlocked row.
  private void __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ClassicalMusicUnlockedCategories> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Only the key column is selected because the unlocked entity holds nothing else.
    _stringBuilder.append("SELECT `unlockedCatId` FROM `unlocked_categories_cm` WHERE `unlockedCatId` IN (");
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "unlockedCatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // A single column is selected, so its cursor index is 0.
      final int _cursorIndexOfUnlockedCatId = 0;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final ClassicalMusicUnlockedCategories _item_1;
          final String _tmpUnlockedCatId;
          if (_stmt.isNull(_cursorIndexOfUnlockedCatId)) {
            _tmpUnlockedCatId = null;
          } else {
            _tmpUnlockedCatId = _stmt.getText(_cursorIndexOfUnlockedCatId);
          }
          // The entity is rebuilt from the column value rather than reusing the key string.
          _item_1 = new ClassicalMusicUnlockedCategories(_tmpUnlockedCatId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Fills category rows by id for the category queries; the keys come from the catNameId of the
  // name rows.
  private void __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, SongCategory> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Six columns in constructor order; the constant indexes 0 to 5 below depend on this order.
    _stringBuilder.append("SELECT `id`,`image_url`,`lock_type`,`number_of_songs`,`category_color`,`sorting_order` FROM `category_table_cm` WHERE `id` IN (");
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
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfSongs = 3;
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
          final SongCategory _item_1;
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
          // lock_type, number_of_songs and sorting_order are read as numbers without a null check
          // and narrowed from long to int.
          _tmpLock_type = (int) (_stmt.getLong(_cursorIndexOfLockType));
          final int _tmpNumber_of_songs;
          _tmpNumber_of_songs = (int) (_stmt.getLong(_cursorIndexOfNumberOfSongs));
          final String _tmpCategory_color;
          if (_stmt.isNull(_cursorIndexOfCategoryColor)) {
            _tmpCategory_color = null;
          } else {
            _tmpCategory_color = _stmt.getText(_cursorIndexOfCategoryColor);
          }
          final int _tmpSorting_order;
          _tmpSorting_order = (int) (_stmt.getLong(_cursorIndexOfSortingOrder));
          // Constructor arguments follow the column order of the SELECT above.
          _item_1 = new SongCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_songs,_tmpCategory_color,_tmpSorting_order);
          // The found category replaces the null placeholder; ids with no category row keep null,
          // which the callers pass on as a null category.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
