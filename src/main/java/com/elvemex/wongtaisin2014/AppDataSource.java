/*
 * Wraps a writable SQLite database opened through MySQLiteHelper and reads and writes rows of the
 * cj1_player table, one row per user_id. open() must run before any other data method, because
 * every query, insert, update and delete goes through the bj21_db handle it sets; close() releases
 * it through the helper. createPlayer inserts a row and reads it back, GetPlayer and CheckPlayer
 * look a row up by user_id, and the many update methods each overwrite a fixed set of columns.
 * Reads turn a cursor into a Player through cursorToPlayer, which relies on the column order in
 * allColumns.
 */
package com.elvemex.wongtaisin2014;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppDataSource {

  /**
   * Null until open() runs, so calling any data method before open() fails on this handle.
   */
  private SQLiteDatabase bj21_db;
  private MySQLiteHelper dbHelper;
  /**
   * Projection used by every query here. cursorToPlayer reads results by position, so index 0 must
   * stay user_id and index 24 new_player. Any column added, removed or moved here must be mirrored
   * there.
   */
  private String[] allColumns = { "user_id", "device_id",
      "user_level","user_level_progress",
      "user_coh","user_id_server",
      "user_last_login","user_rate",
      "next_rate_level","card_back",
      "deck_color","sound_state",
      "nick_name","face_icon",
      "level_unlocked","remark01",
      "remark02","remark03",
      "remark04","remark05",
      "remark06","remark07",
      "remark08","remark09",
      "new_player" };

  /**
   * Only builds the helper; no database is opened until open().
   */
  public AppDataSource(Context context) {
    dbHelper = new MySQLiteHelper(context);
  }

  /**
   * Can be called again after close() to get a fresh handle. Failures while opening the database
   * propagate to the caller.
   */
  public void open() throws SQLException {
    bj21_db = dbHelper.getWritableDatabase();
  }

  public void close() {
    dbHelper.close();
  }

  /**
   * Inserts one cj1_player row from the given strings and returns it as read back from the table,
   * so the Player carries the user_id SQLite assigned. user_last_login is not a parameter: it is
   * always set to the current local time by getDateTime. The value passed as user_chip_on_hand is
   * stored in the user_coh column.
   */
  public Player createPlayer(String device_id, String user_level, String user_level_progress,String user_chip_on_hand,
      String user_id_server,String user_rate,String nextRanklevel, String card_back,String deck_color,
      String sound_state, String nick_name,String face_icon, String levelUnlocked,String remark01,
      String remark02,String remark03,String remark04,String remark05,
      String remark06,String remark07,String remark08,String remark09,String new_player) {
    ContentValues values = new ContentValues();
    
    values.put("device_id", device_id);
    values.put("user_level", user_level);
    values.put("user_level_progress", user_level_progress);
    values.put("user_coh", user_chip_on_hand);
    values.put("user_id_server", user_id_server);
    values.put("user_last_login", getDateTime());
    values.put("user_rate", user_rate);
    values.put("next_rate_level", nextRanklevel);
    
    values.put("card_back", card_back);
    values.put("deck_color", deck_color);
    values.put("sound_state", sound_state);
    
    values.put("nick_name", nick_name);
    values.put("face_icon", face_icon);
    values.put("level_unlocked", levelUnlocked);

    values.put("remark01", remark01);
    values.put("remark02", remark02);
    values.put("remark03", remark03);
    values.put("remark04", remark04);
    values.put("remark05", remark05);
    values.put("remark06", remark06);
    values.put("remark07", remark07);
    values.put("remark08", remark08);
    values.put("remark09", remark09);

    values.put("new_player", new_player);

    // insert returns the new row id, or -1 on failure. With -1 the lookup below finds no row, and
    // reading it in cursorToPlayer then throws.
    long insertId = bj21_db.insert("cj1_player", null, values);
    // The row is read back instead of building the Player from values, so that the generated
    // user_id is included.
    Cursor cursor = bj21_db.query("cj1_player", allColumns, "user_id" + " = " + insertId, null,
        null, null, null);
    cursor.moveToFirst();
    Player newPlayer = cursorToPlayer(cursor);
    cursor.close();
    return newPlayer;
  }
  /**
   * Formats the current time in the device's default locale as a two-digit day, two-digit month
   * and four-digit year, then 24-hour HH:mm:ss. Because the day comes first, comparing these
   * strings does not order them by time.
   */
  private String getDateTime() {
    SimpleDateFormat dateFormat = new SimpleDateFormat(
        "dd/MM/yyyy HH:mm:ss", Locale.getDefault());
    Date date = new Date();
    return dateFormat.format(date);
  }
  /**
   * Overwrites every column of the row whose user_id matches with the arguments, and replaces
   * user_last_login with the current time from getDateTime. If no row has that id, update changes
   * nothing and the method returns without any sign of it.
   */
  public void updatePlayer(long user_id, String device_id, String user_level, String user_level_progress,String user_chip_on_hand,
      String user_id_server,String user_rate,String nextRanklevel, String card_back,String deck_color,
      String sound_state, String nick_name,String face_icon, String levelUnlocked,String remark01,
      String remark02,String remark03,String remark04,String remark05,
      String remark06,String remark07,String remark08,String remark09,String new_player) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("device_id", device_id);
    updated_values.put("user_level", user_level);
    updated_values.put("user_level_progress", user_level_progress);
    updated_values.put("user_coh", user_chip_on_hand);
    updated_values.put("user_id_server", user_id_server);
    updated_values.put("user_last_login", getDateTime());
    updated_values.put("user_rate", user_rate);
    updated_values.put("next_rate_level", nextRanklevel);
    
    updated_values.put("card_back", card_back);
    updated_values.put("deck_color", deck_color);
    updated_values.put("sound_state", sound_state);
    
    updated_values.put("nick_name", nick_name);
    updated_values.put("face_icon", face_icon);
    updated_values.put("level_unlocked", levelUnlocked);

    updated_values.put("remark01", remark01);
    updated_values.put("remark02", remark02);
    updated_values.put("remark03", remark03);
    updated_values.put("remark04", remark04);
    updated_values.put("remark05", remark05);
    updated_values.put("remark06", remark06);
    updated_values.put("remark07", remark07);
    updated_values.put("remark08", remark08);
    updated_values.put("remark09", remark09);

    updated_values.put("new_player", new_player);

    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }

  /**
   * Writes only the level, level progress, chip value (user_coh), level_unlocked and remark02 in
   * one update, so these change together and the rest of the row is left as it was.
   */
  public void updatePlayerChipAndLevel(long user_id, String user_level,
      String user_level_progress, String user_chip_on_hand,
      String levelUnlocked, String remark02) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("user_level", user_level);
    updated_values.put("user_level_progress",
        user_level_progress);
    updated_values.put("user_coh",
        user_chip_on_hand);
    updated_values.put("level_unlocked", levelUnlocked);
    updated_values.put("remark02", remark02);

    bj21_db.update("cj1_player", updated_values,
        "user_id" + "=" + user_id, null);
  }
  /**
   * This and the single-column setters below follow one pattern: one ContentValues entry, one
   * update keyed on user_id, and nothing returned, so an unknown id is silently ignored.
   */
  public void updatePlayerRemark03(long user_id, String remark03) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("remark03", remark03);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerRemark04(long user_id, String remark04) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("remark04", remark04);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }

  public void updatePlayerRemark07(long user_id, String remark07) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("remark07", remark07);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerRemark08(long user_id, String remark08) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("remark08", remark08);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerRemark09(long user_id, String remark09) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("remark09", remark09);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerLevel(long user_id, String user_level) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("user_level", user_level);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerNextRateLevel(long user_id, String next_rate_level) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("next_rate_level", next_rate_level);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  /**
   * Writes the same remark08 column as updatePlayerRemark08.
   */
  public void updatePlayerIshack(long user_id, String remark08) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("remark08", remark08);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  /**
   * Unlike createPlayer and updatePlayer, this stores whatever login string the caller passes, so
   * its format is not fixed to getDateTime's. remark09 is written in the same update.
   */
  public void updatePlayerLastLogin(long user_id, String last_login, String remark09) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("user_last_login", last_login);
    updated_values.put("remark09", remark09);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  /**
   * The chip value goes to user_coh, and remark01 is written in the same update, so both change
   * together.
   */
  public void updatePlayerChipOnHand(long user_id, String user_chip_on_hand, String remark01) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("user_coh", user_chip_on_hand);
    updated_values.put("remark01", remark01);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerRateStatus(long user_id, String rated_status) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("user_rate", rated_status);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerCardBack(long user_id, String card_back) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("card_back", card_back);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerDeckColor(long user_id, String deck_color) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("deck_color", deck_color);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerNewPlayer(long user_id, String new_player) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("new_player", new_player);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerSound(long user_id, String sound_state) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("sound_state", sound_state);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerFace(long user_id, String face_icon) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("face_icon", face_icon);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerNickName(long user_id, String nick_name) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("nick_name", nick_name);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  public void updatePlayerServerID(long user_id, String user_id_server) {
    ContentValues updated_values = new ContentValues();
    updated_values.put("user_id_server", user_id_server);
    bj21_db.update("cj1_player", updated_values, "user_id" + "="
        + user_id, null);
  }
  /**
   * Removes the row for user_id. An id that does not exist affects no rows and raises nothing.
   */
  public void deletePlayer(long user_id) {
    System.out.println("Comment deleted with id: " + user_id);
    bj21_db.delete("cj1_player", "user_id"
        + " = " + user_id, null);
  }

  /**
   * Runs the full projection only to count matches. Returns true when at least one row has this
   * user_id. GetPlayer needs such a row to exist, which this can confirm first.
   */
  public boolean CheckPlayer(long user_id) {
    Cursor cursor = bj21_db.query("cj1_player", allColumns, "user_id = " + user_id, null, null, null, null);
    
    if(cursor.getCount() > 0) {
       cursor.close();
       return true;
    } else {
        cursor.close();
        return false;
    }  
  }
  /**
   * Precondition: a row with this user_id must exist. On an empty cursor moveToFirst returns
   * false, and the reads in cursorToPlayer throw.
   */
  public Player GetPlayer(long user_id) {
    
    Cursor cursor = bj21_db.query("cj1_player", allColumns, "user_id = " + user_id, null, null, null, null);
    cursor.moveToFirst();
    Player exist = cursorToPlayer(cursor);
    cursor.close();
    return exist;
    
  }
  /**
   * Copies the current cursor row into a new Player by column position, matching allColumns: 0 is
   * user_id read as a long, and 1 to 24 are read as strings in the same order. The cursor must
   * already sit on a row; the caller keeps it and closes it.
   */
  private Player cursorToPlayer(Cursor cursor) {
    Player player = new Player();
    player.set_user_id(cursor.getLong(0));
    player.set_device_id(cursor.getString(1));
    player.set_user_level(cursor.getString(2));
    player.set_user_level_progress(cursor.getString(3));
    player.set_user_chip_on_hand(cursor.getString(4));
    player.set_user_id_server(cursor.getString(5));
    player.set_user_last_login(cursor.getString(6));
    player.set_user_rate(cursor.getString(7));
    player.set_next_rate_level(cursor.getString(8));
    
    player.set_card_back(cursor.getString(9));
    player.set_deck_color(cursor.getString(10));
    player.set_sound_state(cursor.getString(11));
    
    player.set_nick_name(cursor.getString(12));
    player.set_face_icon(cursor.getString(13));
    player.set_level_unlocked(cursor.getString(14));
    
    player.set_remark01(cursor.getString(15));
    player.set_remark02(cursor.getString(16));
    player.set_remark03(cursor.getString(17));
    player.set_remark04(cursor.getString(18));
    player.set_remark05(cursor.getString(19));
    player.set_remark06(cursor.getString(20));
    player.set_remark07(cursor.getString(21));
    player.set_remark08(cursor.getString(22));
    player.set_remark09(cursor.getString(23));
    
    player.set_new_player(cursor.getString(24));
    
    return player;
  }
}
