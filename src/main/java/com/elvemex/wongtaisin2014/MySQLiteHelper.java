/*
 * Creates and versions the local SQLite file cj3.db, which holds one table, cj1_player, of
 * per-player settings and progress. The public column constants are the names used in the CREATE
 * statement, so queries elsewhere can refer to the same strings. SQLiteOpenHelper calls onCreate
 * the first time the file is opened and onUpgrade when DATABASE_VERSION is higher than the stored
 * version. The upgrade path drops the table and rebuilds it empty.
 */
package com.elvemex.wongtaisin2014;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {
    public static final String TABLE_BJ21 = "cj1_player";

    /**
     * Integer primary key with autoincrement: SQLite assigns the value on insert and never reuses
     * the id of a deleted row.
     */
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_DEVICE_ID = "device_id";
    /**
     * Every column except user_id and user_last_login is declared text not null, so an insert must
     * supply a value for each of them or fail, even for numeric data such as levels.
     */
    public static final String COLUMN_USER_LEVEL = "user_level";
    public static final String COLUMN_USER_LEVEL_PROGRESS = "user_level_progress";
    public static final String COLUMN_USER_COH = "user_coh";
    public static final String COLUMN_USER_ID_SERVER = "user_id_server";
    /**
     * Declared DATETIME and nullable; apart from user_id, it is the only column an insert may
     * leave out.
     */
    public static final String COLUMN_USER_LAST_LOGIN = "user_last_login";
    public static final String COLUMN_USER_RATE = "user_rate";
    public static final String COLUMN_NEXT_RATE_LEVEL = "next_rate_level";

    public static final String COLUMN_CARD_BACK = "card_back";
    public static final String COLUMN_DECK_COLOR = "deck_color";
    public static final String COLUMN_SOUND_STATE = "sound_state";
    public static final String COLUMN_NICK_NAME = "nick_name";
    public static final String COLUMN_FACE_ICON = "face_icon";
    public static final String COLUMN_LEVEL_UNLOCKED = "level_unlocked";
    public static final String COLUMN_REMARK01 = "remark01";
    public static final String COLUMN_REMARK02 = "remark02";
    public static final String COLUMN_REMARK03 = "remark03";
    public static final String COLUMN_REMARK04 = "remark04";
    public static final String COLUMN_REMARK05 = "remark05";
    public static final String COLUMN_REMARK06 = "remark06";
    public static final String COLUMN_REMARK07 = "remark07";
    public static final String COLUMN_REMARK08 = "remark08";
    public static final String COLUMN_REMARK09 = "remark09";
    public static final String COLUMN_NEW_PLAYER = "new_player";

    private static final String DATABASE_NAME = "cj3.db";
    /**
     * Raising this number makes the next open call onUpgrade, which discards all stored rows.
     */
    private static final int DATABASE_VERSION = 1;

    // Database creation sql
    private static final String DATABASE_CREATE = "create table "
            + TABLE_BJ21 + "("
            + COLUMN_USER_ID + " integer primary key autoincrement, "
            + COLUMN_DEVICE_ID + " text not null, "
            + COLUMN_USER_LEVEL + " text not null, "
            + COLUMN_USER_LEVEL_PROGRESS + " text not null, "
            + COLUMN_USER_COH + " text not null, "     // chips on hand
            + COLUMN_USER_ID_SERVER + " text not null, "
            + COLUMN_USER_LAST_LOGIN + " DATETIME, "
            + COLUMN_USER_RATE + " text not null, "
            + COLUMN_NEXT_RATE_LEVEL + " text not null, "
            + COLUMN_CARD_BACK + " text not null, "
            + COLUMN_DECK_COLOR + " text not null, "
            + COLUMN_SOUND_STATE + " text not null, "
            + COLUMN_NICK_NAME + " text not null, "
            + COLUMN_FACE_ICON + " text not null, "
            + COLUMN_LEVEL_UNLOCKED + " text not null, "
            + COLUMN_REMARK01 + " text not null, "
            + COLUMN_REMARK02 + " text not null, "
            + COLUMN_REMARK03 + " text not null, "
            + COLUMN_REMARK04 + " text not null, "
            + COLUMN_REMARK05 + " text not null, "
            + COLUMN_REMARK06 + " text not null, "
            + COLUMN_REMARK07 + " text not null, "
            + COLUMN_REMARK08 + " text not null, "
            + COLUMN_REMARK09 + " text not null, "
            + COLUMN_NEW_PLAYER + " text not null "
            + ");";


    public MySQLiteHelper(Context context) {


        // A null cursor factory selects the default cursor. The file is opened or created only on
        // the first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when cj3.db does not yet exist.
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(MySQLiteHelper.class.getName(),
                "Upgrading databases from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when the table is absent; onCreate then recreates
        // it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BJ21);
        onCreate(db);
    }

}
