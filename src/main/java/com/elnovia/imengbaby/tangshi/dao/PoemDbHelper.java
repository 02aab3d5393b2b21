/*
 * Keeps the app's SQLite database of poems, poets and saved favorites, opened under
 * Constants.dbName at version 4. A new database gets its three tables in one transaction and is
 * filled from a JSON asset. An upgrade reloads the poem and poet tables and keeps favorites unless
 * the stored version is below 3. Each query method builds its cursor through a matching factory
 * and returns it already moved to the first row. Each favorites write runs in its own transaction
 * and only logs an SQLException.
 */
package com.elnovia.imengbaby.tangshi.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.elnovia.imengbaby.tangshi.common.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class PoemDbHelper extends SQLiteOpenHelper {

    // Versions below 3 rebuild every table on upgrade, 3 and above keep the favorites.
    private static final int DB_VERSION = 4;

    // Shipped poems and authors, one JSON array per table, keyed by column name.
    private static final String DATA_FILE = "poems.json";

    private static final String[] POEM_COLUMNS = { "poem_code", "poem_name", "poem_name_pinyin", "poem_name_zhuyin",
            "poem_type", "poem_author_code", "poem_author_name", "poem_author_name_pinyin", "poem_content",
            "poem_content_zhuyin", "translation", "annotation", "pic_path" };

    private static final String[] AUTHOR_COLUMNS = { "author_code", "poem_author_name", "poem_author_name_pinyin",
            "poem_author_name_zhuyin", "author_summary", "author_desc", "photo" };

    /**
     * Kept only so loadInitialData can open the asset file.
     */
    private final Context context;

    public PoemDbHelper(Context context) {
        // The framework compares DB_VERSION with the version stored in the file and calls onCreate
        // for a new file or onUpgrade when the stored version is lower.
        super(context, Constants.dbName, null, DB_VERSION);
        this.context = context;
    }

    // 从assets中的数据文件加载唐诗和诗人
    private void loadInitialData(SQLiteDatabase database) {
        try {
            // Reads the whole asset as UTF-8 into memory, one line at a time, and adds back the
            // newline that readLine strips.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
            reader.close();
            JSONObject data = new JSONObject(text.toString());
            // Poems are inserted before poets, and both use the caller's open transaction, so a
            // bad file adds no rows to either table.
            insertRows(database, "poem_t", POEM_COLUMNS, data.getJSONArray("poem_t"));
            insertRows(database, "poem_author_t", AUTHOR_COLUMNS, data.getJSONArray("poem_author_t"));
        } catch (IOException | JSONException e) {
            // Rethrown as SQLException so that the caller's transaction rolls back.
            throw new SQLException("Cannot load " + DATA_FILE, e);
        }
    }

    private static void insertRows(SQLiteDatabase database, String table, String[] columns, JSONArray rows)
            throws JSONException {
        // Builds one placeholder per column: POEM_COLUMNS has 13 names, so this gives "VALUES (?"
        // followed by twelve ",?" for 13 in all, and AUTHOR_COLUMNS gives 7.
        StringBuilder sql = new StringBuilder("insert into " + table + " (" + TextUtils.join(" , ", columns) + ") VALUES (?");
        for (int i = 1; i < columns.length; i++) {
            sql.append(",?");
        }
        sql.append(");");
        // The statement text is built once and run once per JSON row; getString turns numbers into
        // text, so every value is bound as a string or NULL.
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Object[] values = new Object[columns.length];
            for (int j = 0; j < columns.length; j++) {
                // A missing key stores NULL, e.g. a poem without pinyin.
                values[j] = row.isNull(columns[j]) ? null : row.getString(columns[j]);
            }
            database.execSQL(sql.toString(), values);
        }
    }

    public PlainCursor queryFavoriteByCode(final String poemCode) {
        String sql = "SELECT * FROM favorites_t  where poem_code = ?";

        // The cast works because this factory builds the cursor; String.valueOf turns a null code
        // into the text "null", which is then matched as a literal code.
        PlainCursor cursor = (PlainCursor) getReadableDatabase().rawQueryWithFactory(new PlainCursorFactory(), sql,
                new String[] { String.valueOf(poemCode) }, null);

        // moveToFirst returns false on an empty result, so callers must check the row count before
        // reading; the caller owns the cursor and closes it.
        cursor.moveToFirst();
        return cursor;
    }

    public AuthorCursor queryAuthorByName(final String authorName) {
        String sql = "SELECT * FROM poem_author_t WHERE poem_author_name = ?";

        // Matches the exact author name; if several rows share it, the cursor starts on the first
        // one returned.
        AuthorCursor cursor = (AuthorCursor) getReadableDatabase().rawQueryWithFactory(new AuthorCursorFactory(), sql,
                new String[] { String.valueOf(authorName) }, null);

        cursor.moveToFirst();
        return cursor;
    }

    public PoemCursor queryPoemByCode(final String poemCode) {
        String sql = "SELECT * FROM poem_t WHERE poem_code = ?";

        PoemCursor cursor = (PoemCursor) getReadableDatabase().rawQueryWithFactory(new PoemCursorFactory(), sql,
                new String[] { String.valueOf(poemCode) }, null);

        cursor.moveToFirst();
        return cursor;
    }

    public void addFavorite(final String poemCode , final String poemName , final String poemNamePinyin , final String poemType ,
                            final String poemAuthorCode , final String poemAuthorName , final String poemAuthorNamePinyin) {

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // favorites_t has no unique key, so saving the same poem twice adds two rows;
            // create_time is stored in milliseconds since the epoch.
            db.execSQL(
                    "insert into favorites_t (poem_code , poem_name , poem_name_pinyin , poem_type , poem_author_code , poem_author_name , poem_author_name_pinyin , create_time )  VALUES (?,?,?,?,?,?,?,?);",
                    new Object[] { poemCode ,  poemName  ,  poemNamePinyin  , poemType ,
                            poemAuthorCode ,  poemAuthorName , poemAuthorNamePinyin , System.currentTimeMillis()
                    });

            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // The error is only logged, and endTransaction then rolls back, so the caller cannot
            // tell that the favorite was not saved.
            Log.e("Error creating tables and debug data", e.toString());
        } finally {
            db.endTransaction();
        }
    }

    public void removeFavorite(final String poemCode) {

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Removes every row with this code, including duplicates left by repeated addFavorite
            // calls.
            db.execSQL("delete from favorites_t where poem_code = ?",
                    new Object[] { poemCode });

            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.e("Error creating tables and debug data", e.toString());
        } finally {
            db.endTransaction();
        }
    }

    public void clearFavorites() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Empties favorites_t; the poem and poet tables are left as they are.
            db.execSQL("delete from favorites_t");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.e("Error creating tables and debug data", e.toString());
        } finally {
            db.endTransaction();
        }
    }

    public PoemSummaryCursor searchPoems(final String queryString , final PoemSortOrder sortOrder) {
        // The sort order's toString text is pasted straight after the pinyin key, so it must name
        // a valid ORDER BY term; rows are grouped by author pinyin first.
        String sql = "SELECT _id, poem_name,poem_name_pinyin,poem_code,poem_type,poem_author_code,poem_author_name,poem_author_name_pinyin FROM poem_t"
                + " WHERE poem_name like ? or poem_author_name like ?  or poem_type like ?  or poem_content like ? ORDER BY poem_author_name_pinyin, "
                + sortOrder.toString();

        // the keyword is matched anywhere in name, author, type and content
        String pattern = "%" + queryString + "%";
        Log.v("searchPoems-sql:" , sql);

        // For the keyword 月 the pattern is "%月%", bound to all four placeholders, so a poem
        // matches if any of the four columns contains it; an empty keyword matches every row with
        // a non-null value in those columns.
        PoemSummaryCursor cursor = (PoemSummaryCursor) getReadableDatabase().rawQueryWithFactory(new PoemSummaryCursorFactory(), sql,
                new String[] { pattern, pattern, pattern, pattern }, null);
        cursor.moveToFirst();

        return cursor;
    }

    public PoemSummaryCursor queryPoemSummaries(final PoemSortOrder sortOrder) {
        // Same columns and ordering as searchPoems, but with no filter, so every poem is listed.
        String sql = "SELECT _id, poem_name,poem_name_pinyin,poem_code,poem_type,poem_author_code,poem_author_name,poem_author_name_pinyin FROM poem_t ORDER BY poem_author_name_pinyin, "
                + sortOrder.toString();

        PoemSummaryCursor cursor = (PoemSummaryCursor) getReadableDatabase().rawQueryWithFactory(new PoemSummaryCursorFactory(), sql, null, null);
        cursor.moveToFirst();

        return cursor;
    }

    public PoemBriefCursor queryFavorites(final PoemSortColumn sortColumn) {
        // The enum is turned into text by string concatenation, so its toString must be a column
        // name of favorites_t.
        String sql = "SELECT * FROM favorites_t ORDER BY poem_author_name_pinyin," + sortColumn;

        PoemBriefCursor cursor =  (PoemBriefCursor) getReadableDatabase().rawQueryWithFactory(new PoemBriefCursorFactory(),
                sql, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    public AuthorSummaryCursor queryAuthorList(final AuthorSortColumn sortColumn) {

        // The column text is added directly after AUTHOR_LIST_SQL with no separator, so that SQL
        // has to end where a sort term can follow.
        String sql = AuthorSummaryCursor.AUTHOR_LIST_SQL + sortColumn.toString();

        AuthorSummaryCursor cursor = (AuthorSummaryCursor) getReadableDatabase().rawQueryWithFactory(
                new AuthorSummaryCursorFactory(), sql, null, null);

        cursor.moveToFirst();
        return cursor;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Log.d("onCreate", "onCreate");
        database.beginTransaction();
        try {
            // These definitions must match POEM_COLUMNS and AUTHOR_COLUMNS, since insertRows names
            // every listed column.
            database.execSQL("CREATE TABLE poem_t (_id INTEGER primary key autoincrement, poem_name TEXT, poem_name_pinyin TEXT, poem_name_zhuyin TEXT, poem_code TEXT, poem_type TEXT, poem_author_code TEXT, poem_author_name TEXT, poem_author_name_pinyin TEXT, poem_content TEXT, poem_content_zhuyin TEXT, translation TEXT, annotation TEXT, pic_path TEXT  );");
            database.execSQL("CREATE TABLE poem_author_t (_id INTEGER primary key autoincrement, author_code TEXT, poem_author_name TEXT, poem_author_name_pinyin TEXT, poem_author_name_zhuyin TEXT, author_summary TEXT, author_desc TEXT, photo TEXT  );");
            database.execSQL("CREATE TABLE favorites_t (_id INTEGER primary key autoincrement, poem_code TEXT, poem_name TEXT, poem_name_pinyin TEXT, poem_type TEXT, poem_author_code TEXT, poem_author_name TEXT, poem_author_name_pinyin TEXT, create_time LONG  );");
            loadInitialData(database);
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            // If creation or the data load fails, setTransactionSuccessful is never reached, so
            // all three tables and their rows are rolled back and the error is only logged.
            Log.e("Error creating tables and debug data", e.toString());
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.d("onUpgrade", "onUpgrade");
        database.beginTransaction();
        try {
            if (oldVersion < 3) {
                // old schemas are dropped completely and rebuilt by onCreate below
                database.execSQL("DROP TABLE IF EXISTS poem_t");
                database.execSQL("DROP TABLE IF EXISTS poem_author_t");
                database.execSQL("DROP TABLE IF EXISTS favorites_t");
            } else {
                // newer schemas keep the favorites and only reload the poem data
                database.execSQL("DROP TABLE IF EXISTS poem_t");
                database.execSQL("DROP TABLE IF EXISTS poem_author_t");
                // These schemas repeat the ones in onCreate and must be kept in step with them, or
                // upgraded and new installs will differ.
                database.execSQL("CREATE TABLE poem_t (_id INTEGER primary key autoincrement, poem_name TEXT, poem_name_pinyin TEXT, poem_name_zhuyin TEXT, poem_code TEXT, poem_type TEXT, poem_author_code TEXT, poem_author_name TEXT, poem_author_name_pinyin TEXT, poem_content TEXT, poem_content_zhuyin TEXT, translation TEXT, annotation TEXT, pic_path TEXT  );");
                database.execSQL("CREATE TABLE poem_author_t (_id INTEGER primary key autoincrement, author_code TEXT, poem_author_name TEXT, poem_author_name_pinyin TEXT, poem_author_name_zhuyin TEXT, author_summary TEXT, author_desc TEXT, photo TEXT  );");
                // Reloads the shipped data into the new tables, while favorites_t and its rows are
                // kept as they are.
                loadInitialData(database);
            }
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.e("Error onUpgrade tables and debug data", e.toString());
        } finally {
            database.endTransaction();
        }
        // This runs after the drop transaction has ended, so onCreate opens a separate transaction
        // of its own.
        if (oldVersion < 3) {
            onCreate(database);
        }
    }

}
