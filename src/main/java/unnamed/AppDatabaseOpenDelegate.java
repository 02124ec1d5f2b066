/*
 * Describes the Room database schema at version 1 and lets Room create, drop, open and check it.
 * For a fresh database Room calls createAllTables, which also stores the identity hash in
 * room_master_table. onOpen turns on foreign keys and hands the connection to the shared
 * AppDatabase_Impl's invalidation tracker. onValidateSchema rebuilds the expected layout of each
 * of the six tables and compares it with what the open connection reports. The columns,
 * nullability, defaults, foreign keys and index in createAllTables and onValidateSchema must stay
 * in step, or validation fails right after a fresh create.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import ru.melronia.tiktok.downloader.core.data.database.AppDatabase_Impl;

public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * The database this delegate serves; onOpen passes each opened connection to its invalidation
     * tracker.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 1, then the identity hash and the legacy hash Room compares against the
        // stored one; the first string must equal the value createAllTables writes into
        // room_master_table.
        super(1, "eb497cea15a82696ecd008686c3125ae", "594f9816e8bbde243cf15be4ca3a2aba");
        this.database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection SQLiteConnection) {
        // Every statement uses IF NOT EXISTS, so running this on a database that already has some
        // of the tables leaves them as they are instead of failing. Post's postInfoId and
        // downloadPostInfoId are plain integers with no foreign key, so the database does not
        // check what they point at.
        SQLite.execSQL(SQLiteConnection, "CREATE TABLE IF NOT EXISTS `Post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postInfoId` INTEGER NOT NULL, `downloadPostInfoId` INTEGER NOT NULL)");
        SQLite.execSQL(SQLiteConnection, "CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` INTEGER NOT NULL, `tiktokId` TEXT NOT NULL, `url` TEXT NOT NULL, `uri` TEXT, `path` TEXT, `type` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `downloadError` TEXT, `throwable` TEXT, `position` INTEGER NOT NULL)");
        // The three reference columns are nullable because each foreign key uses ON DELETE SET
        // NULL: deleting PostInfo row 7 sets postInfoId to NULL in every Download row that held 7,
        // once foreign keys are on (see onOpen). Download is created before DownloadInfo and
        // PostInfo; SQLite allows this because a reference is only checked when rows change.
        SQLite.execSQL(SQLiteConnection, "CREATE TABLE IF NOT EXISTS `Download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `downloadId` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `downloadInfoId` INTEGER, `postInfoId` INTEGER, `postId` INTEGER, FOREIGN KEY(`downloadInfoId`) REFERENCES `DownloadInfo`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`postInfoId`) REFERENCES `PostInfo`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`postId`) REFERENCES `Post`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // The unique index covers the three references together. SQLite treats NULLs as distinct
        // in a unique index, so two rows (1, NULL, 5) are both accepted; only rows with all three
        // columns set and equal collide.
        SQLite.execSQL(SQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Download_downloadInfoId_postInfoId_postId` ON `Download` (`downloadInfoId`, `postInfoId`, `postId`)");
        SQLite.execSQL(SQLiteConnection, "CREATE TABLE IF NOT EXISTS `DownloadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workerId` TEXT NOT NULL, `downloadId` TEXT NOT NULL, `error` TEXT, `throwable` TEXT, `isDownloading` INTEGER NOT NULL, `isErrorShowed` INTEGER NOT NULL, `isErrorViewed` INTEGER NOT NULL, `isNeedAskOrChooseMedia` INTEGER NOT NULL, `isAlreadyDownloadMedia` INTEGER NOT NULL)");
        // progress is the only column with a default, and onValidateSchema expects that default as
        // the text "0".
        SQLite.execSQL(SQLiteConnection, "CREATE TABLE IF NOT EXISTS `DownloadPostInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadId` TEXT NOT NULL, `workerId` TEXT NOT NULL, `countMedia` INTEGER NOT NULL, `countDownloadedMedia` INTEGER NOT NULL, `progress` INTEGER NOT NULL DEFAULT 0, `isDownloading` INTEGER NOT NULL, `isErrorShowed` INTEGER NOT NULL, `isErrorViewed` INTEGER NOT NULL, `error` TEXT, `throwable` TEXT)");
        SQLite.execSQL(SQLiteConnection, "CREATE TABLE IF NOT EXISTS `PostInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `username` TEXT NOT NULL, `caption` TEXT NOT NULL, `thumbnailPath` TEXT, `type` TEXT NOT NULL)");
        // Room's bookkeeping table: the single row with id 42 holds the identity hash, and INSERT
        // OR REPLACE keeps it at one row if this runs again.
        SQLite.execSQL(SQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(SQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb497cea15a82696ecd008686c3125ae')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection SQLiteConnection) {
        // Drops the six entity tables but not room_master_table; createAllTables replaces that
        // table's row when it runs again.
        SQLite.execSQL(SQLiteConnection, "DROP TABLE IF EXISTS `Post`");
        SQLite.execSQL(SQLiteConnection, "DROP TABLE IF EXISTS `Media`");
        SQLite.execSQL(SQLiteConnection, "DROP TABLE IF EXISTS `Download`");
        SQLite.execSQL(SQLiteConnection, "DROP TABLE IF EXISTS `DownloadInfo`");
        SQLite.execSQL(SQLiteConnection, "DROP TABLE IF EXISTS `DownloadPostInfo`");
        SQLite.execSQL(SQLiteConnection, "DROP TABLE IF EXISTS `PostInfo`");
    }

    @Override
    public final void onCreate(SQLiteConnection SQLiteConnection) {
    }

    @Override
    public final void onOpen(SQLiteConnection SQLiteConnection) {
        // SQLite starts each connection with foreign key enforcement off, so this must run on
        // every open; without it the ON DELETE SET NULL rules on Download do nothing.
        SQLite.execSQL(SQLiteConnection, "PRAGMA foreign_keys = ON");
        // Touches AppDatabase_Impl's static state; the value is unused
        int i = AppDatabase_Impl.initMarker;
        this.database.initInvalidationTracker(SQLiteConnection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection SQLiteConnection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection SQLiteConnection) {
        // Removes Room's full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(SQLiteConnection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection SQLiteConnection) {
        // Expected layout of Post. Column arguments are name, SQL type, NOT NULL flag, primary key
        // position (1 for id, 0 for the rest), default value, then a last value that is 1
        // throughout. The two empty sets mean no foreign keys and no indexes.
        HashMap hashMap = new HashMap(3);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("postInfoId", new TableInfo.Column("postInfoId", "INTEGER", true, 0, null, 1));
        hashMap.put("downloadPostInfoId", new TableInfo.Column("downloadPostInfoId", "INTEGER", true, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("Post", hashMap, hashSet, hashSet2);
        // Reads the live table's columns, foreign keys and indexes through this connection for the
        // comparison below.
        TableInfo tableInfoRead = TableInfo.read(SQLiteConnection, "Post");
        if (!tableInfo.equals(tableInfoRead)) {
            // Returns at the first table that differs, so later tables are not checked; the
            // message names the table and its entity class and prints both the expected and the
            // found layout.
            return new RoomOpenDelegate.ValidationResult(false, "Post(ru.melronia.tiktok.downloader.core.data.database.entity.Post).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        HashMap hashMap2 = new HashMap(12);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0, null, 1));
        hashMap2.put("tiktokId", new TableInfo.Column("tiktokId", "TEXT", true, 0, null, 1));
        hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        // A false NOT NULL flag must match a column declared without NOT NULL in createAllTables,
        // as uri and path are.
        hashMap2.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
        hashMap2.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap2.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        hashMap2.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        hashMap2.put("downloadError", new TableInfo.Column("downloadError", "TEXT", false, 0, null, 1));
        hashMap2.put("throwable", new TableInfo.Column("throwable", "TEXT", false, 0, null, 1));
        hashMap2.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("Media", hashMap2, hashSet3, hashSet4);
        TableInfo tableInfoRead2 = TableInfo.read(SQLiteConnection, "Media");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new RoomOpenDelegate.ValidationResult(false, "Media(ru.melronia.tiktok.downloader.core.data.database.entity.Media).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
        }
        HashMap hashMap3 = new HashMap(7);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap3.put("downloadId", new TableInfo.Column("downloadId", "TEXT", true, 0, null, 1));
        hashMap3.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, 1));
        hashMap3.put("downloadInfoId", new TableInfo.Column("downloadInfoId", "INTEGER", false, 0, null, 1));
        hashMap3.put("postInfoId", new TableInfo.Column("postInfoId", "INTEGER", false, 0, null, 1));
        hashMap3.put("postId", new TableInfo.Column("postId", "INTEGER", false, 0, null, 1));
        // Each foreign key gives the parent table, the ON DELETE action, the ON UPDATE action, the
        // child column and the parent column, matching the three clauses in the CREATE TABLE for
        // Download.
        HashSet hashSet5 = new HashSet(3);
        hashSet5.add(new TableInfo.ForeignKey("DownloadInfo", "SET NULL", "NO ACTION", Arrays.asList("downloadInfoId"), Arrays.asList("id")));
        hashSet5.add(new TableInfo.ForeignKey("PostInfo", "SET NULL", "NO ACTION", Arrays.asList("postInfoId"), Arrays.asList("id")));
        hashSet5.add(new TableInfo.ForeignKey("Post", "SET NULL", "NO ACTION", Arrays.asList("postId"), Arrays.asList("id")));
        HashSet hashSet6 = new HashSet(1);
        // The index must match by name, uniqueness, column order and the ASC order of each column.
        hashSet6.add(new TableInfo.Index("index_Download_downloadInfoId_postInfoId_postId", true, Arrays.asList("downloadInfoId", "postInfoId", "postId"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo tableInfo3 = new TableInfo("Download", hashMap3, hashSet5, hashSet6);
        TableInfo tableInfoRead3 = TableInfo.read(SQLiteConnection, "Download");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new RoomOpenDelegate.ValidationResult(false, "Download(ru.melronia.tiktok.downloader.core.data.database.entity.Download).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
        }
        HashMap hashMap4 = new HashMap(10);
        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("workerId", new TableInfo.Column("workerId", "TEXT", true, 0, null, 1));
        hashMap4.put("downloadId", new TableInfo.Column("downloadId", "TEXT", true, 0, null, 1));
        hashMap4.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
        hashMap4.put("throwable", new TableInfo.Column("throwable", "TEXT", false, 0, null, 1));
        hashMap4.put("isDownloading", new TableInfo.Column("isDownloading", "INTEGER", true, 0, null, 1));
        hashMap4.put("isErrorShowed", new TableInfo.Column("isErrorShowed", "INTEGER", true, 0, null, 1));
        hashMap4.put("isErrorViewed", new TableInfo.Column("isErrorViewed", "INTEGER", true, 0, null, 1));
        hashMap4.put("isNeedAskOrChooseMedia", new TableInfo.Column("isNeedAskOrChooseMedia", "INTEGER", true, 0, null, 1));
        hashMap4.put("isAlreadyDownloadMedia", new TableInfo.Column("isAlreadyDownloadMedia", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("DownloadInfo", hashMap4, hashSet7, hashSet8);
        TableInfo tableInfoRead4 = TableInfo.read(SQLiteConnection, "DownloadInfo");
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new RoomOpenDelegate.ValidationResult(false, "DownloadInfo(ru.melronia.tiktok.downloader.core.data.database.entity.DownloadInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
        }
        HashMap hashMap5 = new HashMap(11);
        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("downloadId", new TableInfo.Column("downloadId", "TEXT", true, 0, null, 1));
        hashMap5.put("workerId", new TableInfo.Column("workerId", "TEXT", true, 0, null, 1));
        hashMap5.put("countMedia", new TableInfo.Column("countMedia", "INTEGER", true, 0, null, 1));
        hashMap5.put("countDownloadedMedia", new TableInfo.Column("countDownloadedMedia", "INTEGER", true, 0, null, 1));
        // The default is compared as the text "0", mirroring DEFAULT 0 in the CREATE statement.
        hashMap5.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, "0", 1));
        hashMap5.put("isDownloading", new TableInfo.Column("isDownloading", "INTEGER", true, 0, null, 1));
        hashMap5.put("isErrorShowed", new TableInfo.Column("isErrorShowed", "INTEGER", true, 0, null, 1));
        hashMap5.put("isErrorViewed", new TableInfo.Column("isErrorViewed", "INTEGER", true, 0, null, 1));
        hashMap5.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
        hashMap5.put("throwable", new TableInfo.Column("throwable", "TEXT", false, 0, null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("DownloadPostInfo", hashMap5, hashSet9, hashSet10);
        TableInfo tableInfoRead5 = TableInfo.read(SQLiteConnection, "DownloadPostInfo");
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new RoomOpenDelegate.ValidationResult(false, "DownloadPostInfo(ru.melronia.tiktok.downloader.core.data.database.entity.DownloadPostInfo).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
        }
        HashMap hashMap6 = new HashMap(6);
        hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap6.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        hashMap6.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, 1));
        hashMap6.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, 1));
        hashMap6.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(0);
        TableInfo tableInfo6 = new TableInfo("PostInfo", hashMap6, hashSet11, hashSet12);
        TableInfo tableInfoRead6 = TableInfo.read(SQLiteConnection, "PostInfo");
        if (!tableInfo6.equals(tableInfoRead6)) {
            return new RoomOpenDelegate.ValidationResult(false, "PostInfo(ru.melronia.tiktok.downloader.core.data.database.entity.PostInfo).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
        }
        // Reached only when all six tables match; success carries a null message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
