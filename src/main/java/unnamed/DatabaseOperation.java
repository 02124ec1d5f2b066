/*
 * Runs one fixed database step against a handle the caller passes in, chosen by an integer code
 * and keyed by one stored id. invoke casts its argument to the handle type that code needs,
 * prepares one SQL statement, binds the id, steps it and closes it. It then returns null, a
 * changed-row count or a list of media records. Codes 0 and 1 and every unlisted code hand the id
 * and handle to other helpers instead. Both fields are final, so one instance can be invoked
 * repeatedly with the same effect on the SQL side.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.inmobi.media.I2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DatabaseOperation implements Function1 {
    /**
     * Selects the branch of invoke; 0 to 14 have their own cases and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int type;
    /**
     * Bound as the only key of each statement; depending on the code it matches a row id or a
     * postId.
     */
    public final long id;

    /**
     * Always yields code 10, the ordered Media lookup by postId; the converters argument is not
     * stored, because that branch calls Converters through static methods.
     */
    public DatabaseOperation(Converters converters, long id) {
        this.type = 10;
        this.id = id;
    }

    /**
     * Parameter order is id then code, so new DatabaseOperation(5, 7) means id 5 with code 7, the
     * Post delete.
     */
    public DatabaseOperation(long id, int type) {
        this.type = type;
        this.id = id;
    }

    /**
     * The caller must pass a SupportSQLiteDatabase for codes 0 and 1, a SQLiteConnection for 2 to
     * 14 and an I2 for any other code; a mismatched handle fails with ClassCastException before
     * any SQL runs.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        long id = this.id;
        switch (this.type) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(id, (SupportSQLiteDatabase) input);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.m(id, (SupportSQLiteDatabase) input);
            // Removes every Media row of one post and returns null, so the caller gets no count
            // even when several rows go.
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("DELETE FROM Media WHERE postId = ?");
                // Each branch closes its statement before returning and again in the catch before
                // rethrowing, so a failed bind or step never leaves the prepared statement open;
                // the exception reaches the caller unchanged.
                try {
                    // SQLite parameter indexes start at 1, so 1 fills the single placeholder.
                    statement.bindLong(1, id);
                    statement.step();
                    statement.close();
                    return null;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            // Deletes from DownloadInfo by id and returns the number of deleted rows boxed as an
            // Integer, 0 when no row matches.
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("DELETE FROM DownloadInfo WHERE id = ?");
                try {
                    statement.bindLong(1, id);
                    statement.step();
                    // The count is read after the step and before close, so it reflects this
                    // delete and not a later statement on the same connection.
                    int changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    statement.close();
                    return changedRows;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("DELETE FROM Download WHERE id = ?");
                try {
                    statement.bindLong(1, id);
                    statement.step();
                    int changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    statement.close();
                    return changedRows;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("DELETE FROM PostInfo WHERE id = ?");
                try {
                    statement.bindLong(1, id);
                    statement.step();
                    int changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    statement.close();
                    return changedRows;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            case 6: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("DELETE FROM DownloadPostInfo WHERE id = ?");
                try {
                    statement.bindLong(1, id);
                    statement.step();
                    int changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    statement.close();
                    return changedRows;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            case 7: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("DELETE FROM Post WHERE id = ?");
                try {
                    statement.bindLong(1, id);
                    statement.step();
                    int changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    statement.close();
                    return changedRows;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            // Codes 8, 9, 12 and 14 each set one flag column to 1 on a single row, the first two
            // on DownloadInfo and the last two on DownloadPostInfo; they return null whether or
            // not a row matched.
            case 8: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("UPDATE DownloadInfo SET isErrorShowed = ? WHERE id = ?");
                try {
                    // The flag value fills placeholder 1 and the id placeholder 2, in the order
                    // the question marks appear in the SQL.
                    statement.bindLong(1, 1L);
                    statement.bindLong(2, id);
                    statement.step();
                    statement.close();
                    return null;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            case 9: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("UPDATE DownloadInfo SET isErrorViewed = ? WHERE id = ?");
                try {
                    statement.bindLong(1, 1L);
                    statement.bindLong(2, id);
                    statement.step();
                    statement.close();
                    return null;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            // Reads all Media rows of one post, sorted by position ascending, into an ArrayList of
            // DownloadRecord; a post with no media yields an empty list, not null.
            case 10: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("SELECT * FROM Media WHERE postId = ? ORDER BY position ASC");
                try {
                    statement.bindLong(1, id);
                    // Column positions are resolved by name once before the loop;
                    // getColumnIndexOrThrow throws if any column is missing, so a renamed column
                    // fails here instead of reading the wrong data.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "postId");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tiktokId");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uri");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "width");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "height");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadError");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "throwable");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                    ArrayList records = new ArrayList();
                    while (statement.step()) {
                        long mediaId = statement.getLong(columnIndexOrThrow);
                        long postId = statement.getLong(columnIndexOrThrow2);
                        // Nullable text columns are checked with isNull and become Java null; the
                        // remaining columns are read without that check.
                        String tiktokId = statement.isNull(columnIndexOrThrow3) ? null : statement.getText(columnIndexOrThrow3);
                        String url = statement.isNull(columnIndexOrThrow4) ? null : statement.getText(columnIndexOrThrow4);
                        String uri = statement.isNull(columnIndexOrThrow5) ? null : statement.getText(columnIndexOrThrow5);
                        String path = statement.isNull(columnIndexOrThrow6) ? null : statement.getText(columnIndexOrThrow6);
                        // The type column has no null check and goes straight to
                        // Converters.toContentType, so each stored value must be text that
                        // converter accepts.
                        ContentType contentType = Converters.toContentType(statement.getText(columnIndexOrThrow7));
                        // width, height and position are narrowed from long to int, so a stored
                        // value outside the int range wraps; 2147483648 becomes -2147483648.
                        int width = (int) statement.getLong(columnIndexOrThrow8);
                        int height = (int) statement.getLong(columnIndexOrThrow9);
                        DownloadError downloadError = statement.isNull(columnIndexOrThrow10) ? null : Converters.toDownloadError(statement.getText(columnIndexOrThrow10));
                        String throwableText = statement.isNull(columnIndexOrThrow11) ? null : statement.getText(columnIndexOrThrow11);
                        int position = (int) statement.getLong(columnIndexOrThrow12);
                        records.add(new DownloadRecord(mediaId, postId, tiktokId, url, uri, path, contentType, width, height, downloadError, throwableText, position));
                    }
                    statement.close();
                    return records;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            // Unlike code 2, this deletes a single Media row by its own id and reports the
            // changed-row count.
            case 11: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("DELETE FROM Media WHERE id = ?");
                try {
                    statement.bindLong(1, id);
                    statement.step();
                    int changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    statement.close();
                    return changedRows;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            case 12: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("UPDATE DownloadPostInfo SET isErrorViewed = ? WHERE id = ?");
                try {
                    statement.bindLong(1, 1L);
                    statement.bindLong(2, id);
                    statement.step();
                    statement.close();
                    return null;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            // Runs the same Post delete as code 7, so both codes return the same changed-row count
            // for the same id.
            case 13: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("DELETE FROM Post WHERE id = ?");
                try {
                    statement.bindLong(1, id);
                    statement.step();
                    int changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    statement.close();
                    return changedRows;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            case 14: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("UPDATE DownloadPostInfo SET isErrorShowed = ? WHERE id = ?");
                try {
                    statement.bindLong(1, 1L);
                    statement.bindLong(2, id);
                    statement.step();
                    statement.close();
                    return null;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            // Codes outside 0 to 14 delegate to an external helper with the id and an I2 handle
            // and return whatever it returns.
            default:
                return com.inmobi.media.q.a(id, (I2) input);
        }
    }
}
