/*
 * Maps QuestionSingle rows in the questions table and DownloadingDetail rows in the
 * downloading_details table to and from SQL for DB_Dao, on top of a RoomDatabase. The constructor
 * builds one reusable statement holder per write: two inserts, two updates and three deletes. Each
 * write method runs its holder inside a transaction of its own, which commits only if the
 * statement returns normally. Reads come in two kinds: blocking ones that open a cursor, map it
 * and close it before returning, and LiveData ones whose query runs again whenever the
 * invalidation tracker reports a change to the watched table. Question text passes through
 * Converters on the way in and out, while DownloadingDetail columns are bound and read directly.
 */
package com.selleria.ratutor.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.database.entities.QuestionSingle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DB_Dao_Impl implements DB_Dao {
  /**
   * Every adapter, statement and query below runs against this database, which also supplies the
   * transaction calls and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Each holder keeps one compiled statement that it hands out and takes back, so repeated writes
   * reuse it instead of compiling the SQL again.
   */
  private final EntityInsertionAdapter<QuestionSingle> __insertionAdapterOfQuestionSingle;

  private final EntityInsertionAdapter<DownloadingDetail> __insertionAdapterOfDownloadingDetail;

  private final EntityDeletionOrUpdateAdapter<QuestionSingle> __updateAdapterOfQuestionSingle;

  private final EntityDeletionOrUpdateAdapter<DownloadingDetail> __updateAdapterOfDownloadingDetail;

  /**
   * The single-question delete takes the oid as its only parameter; the other two take none and
   * empty their whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadingDetails;

  public DB_Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionSingle = new EntityInsertionAdapter<QuestionSingle>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a constraint, such as a clashing key, without
        // raising an error, and leaves the existing row unchanged.
        return "INSERT OR IGNORE INTO `questions` (`question_oid`,`question`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionSingle value) {
        // Bind positions follow the column list: 1 is question_oid, 2 is question.
        stmt.bindLong(1, value.getQuestion_oid());
        final String _tmp;
        // A null result from the converter is bound as SQL NULL, because Android's bindString
        // rejects a null value.
        _tmp = Converters.fromQuestion(value.getQuestion());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfDownloadingDetail = new EntityInsertionAdapter<DownloadingDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `downloading_details` (`oid`,`workshop_oid_fk`,`archieve_date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadingDetail value) {
        stmt.bindLong(1, value.getOid());
        // workshop_oid_fk may be null and is then stored as SQL NULL.
        if (value.getWorkshop_oid_fk() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkshop_oid_fk());
        }
        // archieve_date comes from a primitive long, so it is bound without a null check.
        stmt.bindLong(3, value.getArchieve_date());
      }
    };
    this.__updateAdapterOfQuestionSingle = new EntityDeletionOrUpdateAdapter<QuestionSingle>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement;
        // setTransactionSuccessful is then skipped, so the surrounding transaction rolls back.
        return "UPDATE OR ABORT `questions` SET `question_oid` = ?,`question` = ? WHERE `question_oid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionSingle value) {
        stmt.bindLong(1, value.getQuestion_oid());
        final String _tmp;
        _tmp = Converters.fromQuestion(value.getQuestion());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The key is bound twice, so the key itself never changes: for oid 7 this runs SET
        // question_oid = 7, ... WHERE question_oid = 7.
        stmt.bindLong(3, value.getQuestion_oid());
      }
    };
    this.__updateAdapterOfDownloadingDetail = new EntityDeletionOrUpdateAdapter<DownloadingDetail>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `downloading_details` SET `oid` = ?,`workshop_oid_fk` = ?,`archieve_date` = ? WHERE `oid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadingDetail value) {
        stmt.bindLong(1, value.getOid());
        if (value.getWorkshop_oid_fk() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkshop_oid_fk());
        }
        stmt.bindLong(3, value.getArchieve_date());
        // Position 4 repeats the oid for the WHERE clause; a DownloadingDetail with oid 42 binds
        // 42 to positions 1 and 4 and overwrites only the other two columns.
        stmt.bindLong(4, value.getOid());
      }
    };
    this.__preparedStmtOfDeleteSingleQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is bound in deleteSingleQuestion before execution.
        final String _query = "DELETE FROM questions WHERE question_oid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDownloadingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloading_details";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestion(final QuestionSingle questionSingle) {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is never reached and endTransaction rolls
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionSingle.insert(questionSingle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloadingDetails(final DownloadingDetail downloadingDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadingDetail.insert(downloadingDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuestion(final QuestionSingle questionSingle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an oid with no
      // matching row changes nothing and raises no error.
      __updateAdapterOfQuestionSingle.handle(questionSingle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownloadingDetails(final DownloadingDetail mDownloadingDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadingDetail.handle(mDownloadingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingleQuestion(final int question_oid) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens, and the same acquired object is used
    // for execution and release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleQuestion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, question_oid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the statement back to its holder even when the delete throws,
      // so later calls can reuse it.
      __preparedStmtOfDeleteSingleQuestion.release(_stmt);
    }
  }

  @Override
  public void deleteAllQuestion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestion.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row in questions is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllQuestion.release(_stmt);
    }
  }

  @Override
  public void deleteAllDownloadingDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloadingDetails.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDownloadingDetails.release(_stmt);
    }
  }

  @Override
  public int checkSingleQuestion(final int question_oid) {
    // A single aggregate row is expected; its first column holds the number of rows with this oid.
    final String _sql = "SELECT COUNT()  FROM questions WHERE question_oid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, question_oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // If the cursor has no row at all, the method falls back to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, on every path, so the pooled query
      // object is not handed out while still in use.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<QuestionSingle>> getAllQuestions() {
    final String _sql = "SELECT * FROM questions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the questions table and runs the callable again after each change there; false
    // means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"questions"}, false, new Callable<List<QuestionSingle>>() {
      @Override
      public List<QuestionSingle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so column order in SELECT * does not matter,
          // and a missing column throws.
          final int _cursorIndexOfQuestionOid = CursorUtil.getColumnIndexOrThrow(_cursor, "question_oid");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          // The list is sized to the row count up front; an empty table yields an empty list, not
          // null.
          final List<QuestionSingle> _result = new ArrayList<QuestionSingle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionSingle _item;
            _item = new QuestionSingle();
            final int _tmpQuestion_oid;
            _tmpQuestion_oid = _cursor.getInt(_cursorIndexOfQuestionOid);
            _item.setQuestion_oid(_tmpQuestion_oid);
            final String _tmp;
            // A NULL question is passed to the converter as null rather than read as a string.
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQuestion);
            }
            _item.setQuestion(Converters.toQuestion(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is shared by every run of the callable and is released only when the
        // callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DownloadingDetail> getSingleDownloadingDetails(final long oid) {
    final String _sql = "SELECT * FROM downloading_details WHERE oid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oid);
    return __db.getInvalidationTracker().createLiveData(new String[]{"downloading_details"}, false, new Callable<DownloadingDetail>() {
      @Override
      public DownloadingDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfWorkshopOidFk = CursorUtil.getColumnIndexOrThrow(_cursor, "workshop_oid_fk");
          final int _cursorIndexOfArchieveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archieve_date");
          final DownloadingDetail _result;
          // Only the first row is read; when no row has this oid the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpOid;
            _tmpOid = _cursor.getLong(_cursorIndexOfOid);
            final String _tmpWorkshop_oid_fk;
            if (_cursor.isNull(_cursorIndexOfWorkshopOidFk)) {
              _tmpWorkshop_oid_fk = null;
            } else {
              _tmpWorkshop_oid_fk = _cursor.getString(_cursorIndexOfWorkshopOidFk);
            }
            final long _tmpArchieve_date;
            _tmpArchieve_date = _cursor.getLong(_cursorIndexOfArchieveDate);
            // Constructor arguments follow column order: oid, workshop_oid_fk, archieve_date.
            _result = new DownloadingDetail(_tmpOid,_tmpWorkshop_oid_fk,_tmpArchieve_date);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DownloadingDetail>> getAllDownloadingDetails() {
    final String _sql = "SELECT * FROM downloading_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Writes made through the insert, update and delete methods of this class touch
    // downloading_details and so make this list emit again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"downloading_details"}, false, new Callable<List<DownloadingDetail>>() {
      @Override
      public List<DownloadingDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
          final int _cursorIndexOfWorkshopOidFk = CursorUtil.getColumnIndexOrThrow(_cursor, "workshop_oid_fk");
          final int _cursorIndexOfArchieveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archieve_date");
          final List<DownloadingDetail> _result = new ArrayList<DownloadingDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadingDetail _item;
            final long _tmpOid;
            _tmpOid = _cursor.getLong(_cursorIndexOfOid);
            final String _tmpWorkshop_oid_fk;
            if (_cursor.isNull(_cursorIndexOfWorkshopOidFk)) {
              _tmpWorkshop_oid_fk = null;
            } else {
              _tmpWorkshop_oid_fk = _cursor.getString(_cursorIndexOfWorkshopOidFk);
            }
            final long _tmpArchieve_date;
            _tmpArchieve_date = _cursor.getLong(_cursorIndexOfArchieveDate);
            _item = new DownloadingDetail(_tmpOid,_tmpWorkshop_oid_fk,_tmpArchieve_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DownloadingDetail> getAllDownloadingDetailsSimple() {
    final String _sql = "SELECT * FROM downloading_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData version, this runs on the caller's thread and returns a snapshot that
    // does not follow later changes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfWorkshopOidFk = CursorUtil.getColumnIndexOrThrow(_cursor, "workshop_oid_fk");
      final int _cursorIndexOfArchieveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archieve_date");
      final List<DownloadingDetail> _result = new ArrayList<DownloadingDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadingDetail _item;
        final long _tmpOid;
        _tmpOid = _cursor.getLong(_cursorIndexOfOid);
        final String _tmpWorkshop_oid_fk;
        if (_cursor.isNull(_cursorIndexOfWorkshopOidFk)) {
          _tmpWorkshop_oid_fk = null;
        } else {
          _tmpWorkshop_oid_fk = _cursor.getString(_cursorIndexOfWorkshopOidFk);
        }
        final long _tmpArchieve_date;
        _tmpArchieve_date = _cursor.getLong(_cursorIndexOfArchieveDate);
        _item = new DownloadingDetail(_tmpOid,_tmpWorkshop_oid_fk,_tmpArchieve_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter class is reported as needing an instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
