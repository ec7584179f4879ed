/*
 * Runs insert, update, delete and query against the user_info table of UserInfoDB, routing each
 * call by a content URI matched against two patterns: the whole table (code 1) and one row by _id
 * (code 2). The Async methods hand their work to the GmacsUtils executor and drop the result,
 * while query runs on the caller's thread and returns the Cursor. Every path creates the shared
 * UserInfoDB helper on first use under a lock on this instance. buildSelection and SqlSelection
 * merge the caller's where clause with the row id from a code-2 URI.
 */
package com.common.gmacs.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.GmacsEnvi;
import com.common.gmacs.utils.GmacsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息数据库的增删改查管理
 */
public class GmacsProviderManager {

    private volatile static GmacsProviderManager instance;

    private static final UriMatcher uriMatcher;

    /**
     * Null until the first database call; every check and creation happens inside
     * synchronized(this), so only one helper is built.
     */
    public UserInfoDB mOpenHelper;

    private static final String logTag = GmacsProviderManager.class.getSimpleName();
    // 所有的uri
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Code 1 matches the same authority and path as UserInfoDB.CONTENT_URI; code 2 adds a
        // numeric id segment, e.g. user_info/42.
        uriMatcher.addURI("com.common.gmacs", "user_info", 1);
        uriMatcher.addURI("com.common.gmacs", "user_info/#", 2);
    }


    private GmacsProviderManager() {

    }

    public static GmacsProviderManager getInstance() {
        if (instance == null) {
            synchronized (GmacsProviderManager.class) {
                if (instance == null) {
                    instance = new GmacsProviderManager();
                }
            }
        }
        return instance;
    }

    /**
     * 插入用户信息至DB
     *
     * @param uri
     * @param values
     */
    public void insertAsync(final Uri uri, final ContentValues values) {
        // Runs upsertInternal: the row with the values' user_id and user_source is updated, or
        // inserted if none matched.
        GmacsUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                upsertInternal(uri, values);
            }
        });
    }

    public void insertOrUpdateRemarkAsync(final Uri uri, final ContentValues values) {

        // Runs insertInternal: an existing user only gets a non-empty remark replaced, while a new
        // user is inserted with all values.
        GmacsUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                insertInternal(uri, values);
            }
        });
    }

    final Uri insertInternal(Uri uri, ContentValues values) {
        Uri retUri = null;

        switch (uriMatcher.match(uri)) {
            case 1:
                // match user info db
            {
                synchronized (this) {
                    if (mOpenHelper == null) {
                        mOpenHelper = new UserInfoDB(GmacsEnvi.appContext);
                    }
                }
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();

                long rowID = -1;
                String userId = values.getAsString(UserInfoDB.COLUMN_USER_ID);
                Integer userSource = values.getAsInteger(UserInfoDB.COLUMN_USER_SOURCE);
                // The values must carry a non-empty user_id and a user_source of 0 or more;
                // otherwise nothing is written and null is returned.
                if (TextUtils.isEmpty(userId) || userSource == null || userSource < 0) {
                    GLog.e(logTag,
                            "calling insert on an invalid UserId or UserSource: "
                                    + userId + "_" + userSource);
                    return retUri;
                }

                try {
                    Cursor c = null;
                    boolean alreadyExists = false;

                    try {
                        c = db.query(UserInfoDB.DB_TABLE, null,
                                UserInfoDB.COLUMN_USER_ID + "=? AND "
                                        + UserInfoDB.COLUMN_USER_SOURCE
                                        + "=?",
                                new String[]{userId,
                                        String.valueOf(userSource)}, null, null, null);

                        if (c != null && c.getCount() > 0) {
                            alreadyExists = true;
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }

                    String remark = values.getAsString(UserInfoDB.COLUMN_REMARK);
                    // An existing user with an empty remark matches neither branch, so nothing is
                    // written and rowID stays -1.
                    if (alreadyExists && !TextUtils.isEmpty(remark)) {
                        // 用户已存在
                        values.clear();
                        values.put(UserInfoDB.COLUMN_REMARK, remark);
                        // Here rowID holds the number of updated rows rather than a row id, and
                        // the returned URI ends in that count.
                        rowID = db.update(UserInfoDB.DB_TABLE, values, UserInfoDB.COLUMN_USER_ID + "=? AND " + UserInfoDB.COLUMN_USER_SOURCE + "=?", new String[]{userId, String.valueOf(userSource)});
                    } else if (!alreadyExists) { // 用户还不存在，insert
                        rowID = db.insert(UserInfoDB.DB_TABLE, null, values);
                    }

                } catch (SQLException e) {
                    GLog.d(logTag, "couldn't insert into user info database");
                    // Breaking out of the switch here skips building retUri, so a database error
                    // returns null.
                    break;
                }

                // When nothing was written, -1 gives a URI ending in /-1 rather than null.
                retUri = ContentUris.withAppendedId(
                        UserInfoDB.CONTENT_URI, rowID);
                break;
            }
            case 2:
                // A row-id URI is only logged; it falls through to default and returns null.
                GLog.e(logTag, "calling insert on an unknown/invalid URI: "
                        + uri);
            default:
                break;
        }
        return retUri;
    }

    public void deleteAsync(final Uri uri, final String where, final String[] selectionArgs) {
        GmacsUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                deleteInternal(uri, where, selectionArgs);
            }
        });
    }

    public void updateAsync(final Uri uri, final ContentValues values, final String where, final String[] selectionArgs) {
        GmacsUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                updateInternal(uri, values, where, selectionArgs);
            }
        });
    }

    final int deleteInternal(Uri uri, String selection,
                             String[] selectionArgs) {
        // The selection is built before the match check; for a URI matching neither code, nothing
        // is deleted and 0 is returned.
        int match = uriMatcher.match(uri);
        SqlSelection sqlSelection = buildSelection(uri, selection, selectionArgs, match);

        int count = 0;
        switch (match) {
            case 1: // user info db
            case 2:
            {
                GLog.d(logTag, "delete:" + uri);
                synchronized (this) {
                    if (mOpenHelper == null) {
                        mOpenHelper = new UserInfoDB(GmacsEnvi.appContext);
                    }
                }
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();

                // For a code-1 URI with a null or empty selection, the where clause is empty, and
                // SQLiteDatabase.delete then removes every row.
                count = db.delete(UserInfoDB.DB_TABLE,
                        sqlSelection.getSelection(), sqlSelection.getParameters());
                break;
            }
            default:
                break;
        }

        return count;
    }

    /**
     * Unlike insertInternal, this writes all values onto an existing user, and an invalid user_id
     * or user_source returns null without logging.
     */
    final Uri upsertInternal(Uri uri, ContentValues values) {
        Uri retUri = null;

        switch (uriMatcher.match(uri)) {
            case 1:
                // match user info db
            {
                synchronized (this) {
                    if (mOpenHelper == null) {
                        mOpenHelper = new UserInfoDB(GmacsEnvi.appContext);
                    }
                }
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();

                long rowID = -1;
                String userId = values.getAsString(UserInfoDB.COLUMN_USER_ID);
                Integer userSource = values.getAsInteger(UserInfoDB.COLUMN_USER_SOURCE);
                if (TextUtils.isEmpty(userId) || userSource == null || userSource < 0) {
                    return retUri;
                }

                try {
                    rowID = db.update(UserInfoDB.DB_TABLE, values, UserInfoDB.COLUMN_USER_ID + "=? AND " + UserInfoDB.COLUMN_USER_SOURCE + "=?", new String[]{userId, String.valueOf(userSource)});
                    // update returns the number of changed rows, so 0 means no row has this
                    // user_id and user_source; the returned URI then carries the new row id
                    // instead of a count.
                    if (rowID == 0) {   //未更新到条目,插入操作
                        rowID = db.insert(UserInfoDB.DB_TABLE, null, values);
                    }
                } catch (SQLException e) {
                    GLog.d(logTag, "couldn't insert into user info database");
                    break;
                }

                retUri = ContentUris.withAppendedId(
                        UserInfoDB.CONTENT_URI, rowID);
                break;
            }
            default:
                break;
        }
        return retUri;
    }

    /**
     * Runs on the calling thread and returns the open Cursor, which the caller must close; an
     * unmatched URI returns null without opening the database.
     */
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        SqlSelection sqlSelection = buildSelection(uri, selection, selectionArgs, match);

        Cursor cursor = null;
        switch (match) {
            case 1:
            case 2:
            {
                synchronized (this) {
                    if (mOpenHelper == null) {
                        mOpenHelper = new UserInfoDB(GmacsEnvi.appContext);
                    }
                }
                SQLiteDatabase db = mOpenHelper.getReadableDatabase();
                cursor = db.query(UserInfoDB.DB_TABLE, projection, sqlSelection.getSelection(), sqlSelection.getParameters(), null, null, sortOrder);
                break;
            }
            default:
                break;
        }
        return cursor;
    }

    private int updateInternal(Uri uri, ContentValues values, String selection,
                               String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        SqlSelection sqlSelection = buildSelection(uri, selection, selectionArgs, match);

        int count = 0;
        switch (match) {
            case 1: // user info db
            case 2:
            {
                synchronized (this) {
                    if (mOpenHelper == null) {
                        mOpenHelper = new UserInfoDB(GmacsEnvi.appContext);
                    }
                }
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();

                // An empty ContentValues skips the call, since SQLiteDatabase.update rejects empty
                // values, and the count stays 0.
                if (values.size() > 0) {
                    count = db.update(UserInfoDB.DB_TABLE, values, sqlSelection.getSelection(),
                            sqlSelection.getParameters());
                }

                break;
            }
            default:
                break;
        }

        return count;
    }

    private String getIdFromUri(Uri uri) {
        // For user_info/42 this returns "42"; it is only called for code-2 URIs, which always have
        // a second segment.
        return uri.getPathSegments().get(1);
    }

    /**
     * The caller's clause comes first, then "_id = ?" for code 2; e.g. selection "user_id=?" with
     * ["u1"] on user_info/42 gives "(user_id=?) AND (_id = ?)" with parameters ["u1", "42"].
     */
    private SqlSelection buildSelection(Uri uri, String selection,
                                        String[] selectionArgs, int match) {
        SqlSelection sqlSelection = new SqlSelection();
        // The cast passes selectionArgs as the varargs array itself rather than as one element of
        // it; a null array adds no parameters.
        sqlSelection.appendClause(selection, (Object[]) selectionArgs);

        if (match == 2) {
            sqlSelection.appendClause(UserInfoDB._ID + " = ?", getIdFromUri(uri));
        }

        return sqlSelection;
    }

    /**
     * Common builder for where clauses
     */
    private static class SqlSelection {
        public StringBuilder mWhereClause = new StringBuilder();
        public List<String> mParameters = new ArrayList<String>();

        /**
         * A null or empty clause is ignored together with its parameters. Each clause is wrapped
         * in parentheses and joined with AND, and each parameter is stored through toString, so a
         * null element throws a NullPointerException.
         */
        public <T> void appendClause(String newClause, final T... parameters) {
            if (newClause == null || newClause.equals("")) {
                return;
            }

            if (mWhereClause.length() != 0) {
                mWhereClause.append(" AND ");
            }

            mWhereClause.append("(");
            mWhereClause.append(newClause);
            mWhereClause.append(")");
            if (parameters != null) {
                for (Object parameter : parameters) {
                    mParameters.add(parameter.toString());
                }
            }
        }

        public String getSelection() {
            return mWhereClause.toString();
        }

        public String[] getParameters() {
            String[] array = new String[mParameters.size()];
            return mParameters.toArray(array);
        }
    }
}
