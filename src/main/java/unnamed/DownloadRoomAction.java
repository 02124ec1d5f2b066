/*
 * Packs several small operations into one Function1, selected by the action code given at
 * construction, with value as each operation's string input; the type invoke expects for its
 * argument depends on that code. Action 0 hands value and a SupportSQLiteDatabase to z. Action 1
 * turns a regex match over HTML into a CacheControl. Actions 2 to 6 run one-statement deletes or
 * flag updates keyed by downloadId on a SQLiteConnection, action 7 reads Media rows into
 * MediaError objects, and any other code merges value with a string. Every throwable is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ru.melronia.tiktok.downloader.core.data.response.exceptions.NoMediaException;

public final class DownloadRoomAction implements Function1 {
    /**
     * Selects the operation in invoke; any code outside 0 to 7 falls to the string merge in the
     * default branch.
     */
    public final int action;
    /**
     * Text input for every operation: the text the id is cut from for action 1, the bound
     * downloadId for 2 to 6, the bound tiktokId for 7, and the base string otherwise.
     */
    public final String value;

    /**
     * The first argument is not stored, so this constructor builds the same state as the
     * two-argument one.
     */
    public DownloadRoomAction(Object obj, String value, int action) {
        this.action = action;
        this.value = value;
    }

    public DownloadRoomAction(String value, int action) {
        this.action = action;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.action) {
                case 0:
                    // Action 0 only casts obj and passes it with value to z, returning that result
                    // unchanged.
                    return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.z(this.value,
                            (SupportSQLiteDatabase) obj);
                case 1: {
                    RegexMatch match = (RegexMatch) obj;
                    // Group 1 of the match holds the fragment to parse; index 0 would be the whole
                    // match.
                    String content = (String) ((MatchGroupValues) ((RegexMatchImpl) match).groupValues()).get(1);
                    // The markers include a backslash before each quote, so the fragment is
                    // expected to carry escaped quotes; Html.fromHtml then decodes entities,
                    // turning a&amp;b into a&b.
                    String cover = Html.fromHtml(HtmlTextUtils.substringBetween(content, "img src=\\\"", "\\\""), 0)
                            .toString();
                    // A cover that is not a web URL is reported and replaced with an empty string
                    // rather than failing the parse.
                    if (!Patterns.WEB_URL.matcher(cover).matches()) {
                        CrashlyticsHelper helper = CrashlyticsHelper.shared;
                        LogReporter.report("Cover not found: " + content);
                        cover = "";
                    }

                    String media = HtmlTextUtils.substringBetween(content, "href=\\\"", "\\\"");
                    // The media link is required: without it the fragment is reported and
                    // NoMediaException leaves invoke through the catch below.
                    if (media.length() == 0) {
                        CrashlyticsHelper helper = CrashlyticsHelper.shared;
                        LogReporter.report("Media not found: " + content);
                        throw new NoMediaException();
                    }

                    // The id is cut from this.value rather than from the match content, between
                    // the escaped value-attribute marker and the next escaped quote.
                    String id = StringUtils2.substringBefore(StringUtils2.substringAfter(this.value,
                            "id=\\\"TikTokId\\\" value=\\\"", ""), "\\\"", "");
                    // An empty or non-numeric id falls back to the media link's hashCode as text,
                    // so the same link always gives the same id, which may start with a minus
                    // sign, for example -42.
                    if (id.length() <= 0 || !TextUtils.isDigitsOnly(id)) {
                        CrashlyticsHelper helper = CrashlyticsHelper.shared;
                        LogReporter.report("Id not found: " + this.value);
                        id = String.valueOf(media.hashCode());
                    }

                    // Both sources are tagged jpeg with a 0 by 0 PixelSize; the cover source
                    // exists only when a cover survived the check above.
                    ImageSource mediaSource = new ImageSource(media, "jpeg", new PixelSize(0, 0));
                    String coverUrl = cover.length() > 0 ? cover : null;
                    ImageSource coverSource = coverUrl != null
                            ? new ImageSource(coverUrl, "jpeg", new PixelSize(0, 0))
                            : null;
                    // filterNotNull drops a missing cover, leaving one or two sources with the
                    // media first.
                    ArrayList sources = ArrayUtils.filterNotNull(new ImageSource[]{mediaSource, coverSource});
                    return new CacheControl(id, cover, sources, false, 0);
                }
                case 2: {
                    // Actions 2 to 4 return the changed-row count; a null value binds NULL, and
                    // since = NULL is never true in SQL, no row is deleted then.
                    SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("DELETE FROM Download WHERE downloadId = ?");
                    try {
                        int _argIndex = 1;
                        if (this.value == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, this.value);
                        }
                        _stmt.step();
                        return Integer.valueOf(androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(
                                (SQLiteConnection) obj));
                    } finally {
                        // Closing in finally releases the statement even when binding or step
                        // throws.
                        _stmt.close();
                    }
                }
                case 3: {
                    SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("DELETE FROM DownloadInfo WHERE downloadId = ?");
                    try {
                        int _argIndex = 1;
                        if (this.value == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, this.value);
                        }
                        _stmt.step();
                        return Integer.valueOf(androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(
                                (SQLiteConnection) obj));
                    } finally {
                        _stmt.close();
                    }
                }
                case 4: {
                    SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("DELETE FROM DownloadInfo WHERE downloadId = ?");
                    try {
                        int _argIndex = 1;
                        if (this.value == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, this.value);
                        }
                        _stmt.step();
                        return Integer.valueOf(androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(
                                (SQLiteConnection) obj));
                    } finally {
                        _stmt.close();
                    }
                }
                case 5: {
                    // Actions 5 and 6 set their flag column to 1 for the matching downloadId and
                    // return null instead of a count.
                    SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("UPDATE DownloadInfo SET isNeedAskOrChooseMedia = ? WHERE downloadId = ?");
                    try {
                        int _argIndex = 1;
                        _stmt.bindLong(_argIndex, 1);
                        _argIndex = 2;
                        if (this.value == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, this.value);
                        }
                        _stmt.step();
                        return null;
                    } finally {
                        _stmt.close();
                    }
                }
                case 6: {
                    SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("UPDATE DownloadInfo SET isAlreadyDownloadMedia = ? WHERE downloadId = ?");
                    try {
                        int _argIndex = 1;
                        _stmt.bindLong(_argIndex, 1);
                        _argIndex = 2;
                        if (this.value == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, this.value);
                        }
                        _stmt.step();
                        return null;
                    } finally {
                        _stmt.close();
                    }
                }
                case 7: {
                    SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("SELECT * FROM Media WHERE tiktokId = ?");
                    try {
                        int _argIndex = 1;
                        if (this.value == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, this.value);
                        }
                        // Column indexes are looked up once before the row loop; a missing column
                        // throws before any row is read.
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
                        int _columnIndexOfTikTokId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tiktokId");
                        int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
                        int _columnIndexOfUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
                        int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                        int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                        int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
                        int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
                        int _columnIndexOfDownloadError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadError");
                        int _columnIndexOfThrowable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "throwable");
                        int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                        ArrayList _result = new ArrayList();
                        // Each true step is one row; no matching rows gives an empty list, never
                        // null.
                        while (_stmt.step()) {
                            long _tmpId = _stmt.getLong(_columnIndexOfId);
                            long _tmpPostId = _stmt.getLong(_columnIndexOfPostId);
                            String _tmpTikTokId;
                            if (_stmt.isNull(_columnIndexOfTikTokId)) {
                                _tmpTikTokId = null;
                            } else {
                                _tmpTikTokId = _stmt.getText(_columnIndexOfTikTokId);
                            }
                            String _tmpUrl;
                            if (_stmt.isNull(_columnIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _stmt.getText(_columnIndexOfUrl);
                            }
                            String _tmpUri;
                            if (_stmt.isNull(_columnIndexOfUri)) {
                                _tmpUri = null;
                            } else {
                                _tmpUri = _stmt.getText(_columnIndexOfUri);
                            }
                            String _tmpPath;
                            if (_stmt.isNull(_columnIndexOfPath)) {
                                _tmpPath = null;
                            } else {
                                _tmpPath = _stmt.getText(_columnIndexOfPath);
                            }
                            ContentType _tmpType;
                            // Type, width, height and position are read without null checks, and
                            // the integer columns are narrowed from long to int.
                            _tmpType = Converters.toContentType(_stmt.getText(_columnIndexOfType));
                            int _tmpWidth;
                            _tmpWidth = (int) _stmt.getLong(_columnIndexOfWidth);
                            int _tmpHeight;
                            _tmpHeight = (int) _stmt.getLong(_columnIndexOfHeight);
                            DownloadError _tmpDownloadError;
                            if (_stmt.isNull(_columnIndexOfDownloadError)) {
                                _tmpDownloadError = null;
                            } else {
                                _tmpDownloadError = Converters.toDownloadError(_stmt.getText(_columnIndexOfDownloadError));
                            }
                            String _tmpThrowable;
                            if (_stmt.isNull(_columnIndexOfThrowable)) {
                                _tmpThrowable = null;
                            } else {
                                _tmpThrowable = _stmt.getText(_columnIndexOfThrowable);
                            }
                            int _tmpPosition;
                            _tmpPosition = (int) _stmt.getLong(_columnIndexOfPosition);
                            // Rows become MediaError objects in the order the query returns them.
                            _result.add(new MediaError(_tmpId, _tmpPostId, _tmpTikTokId, _tmpUrl, _tmpUri, _tmpPath,
                                    _tmpType, _tmpWidth, _tmpHeight, _tmpDownloadError, _tmpThrowable, _tmpPosition));
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                default: {
                    // For other codes obj is a String merged with value: with value 12, a string 5
                    // that isStandalone rejects gives 125; an accepted 345 replaces it, being at
                    // least as long; an accepted 3 leaves 12.
                    String s = (String) obj;
                    String id = this.value;
                    if (!StringUtils2.isStandalone(s)) {
                        id += s;
                    } else if (s.length() >= this.value.length()) {
                        id = s;
                    }
                    return id;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable, checked ones included, without
            // wrapping; the throw keyword only satisfies the compiler, since the call never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
