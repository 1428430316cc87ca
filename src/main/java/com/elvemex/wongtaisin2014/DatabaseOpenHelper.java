/*
 * Gives access to the prepackaged slim_meal4 database through SQLiteAssetHelper, centred on the
 * food_info table. A food_type yields either the ids of its rows or each row joined into one
 * semicolon-separated string. A single id yields a display line whose name and quantity columns
 * depend on AllConstants.detected_lang. insertHistory adds a chi/code pair to cj_hist in the same
 * database.
 */
package com.elvemex.wongtaisin2014;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
  
  private static final String DATABASE_NAME = "slim_meal4";
  private static final int DATABASE_VERSION = 1;

  public DatabaseOpenHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * As in DatabaseMyRecHelper, the insert result is ignored and true is returned in every case.
   */
  public boolean insertHistory(String chi, String code) {

    SQLiteDatabase db = this.getWritableDatabase();

    ContentValues values = new ContentValues();
    values.put("chi", chi);
    values.put("code", code);
    
    // Inserting Row
    db.insert("cj_hist", null, values);
    
    return true;
  }
  
  /**
   * Returns the id column of every food_info row with this food_type as strings, in cursor order.
   * No match gives an empty array.
   */
  public String[] select_food_id(String extra){
    
    SQLiteDatabase db = getReadableDatabase();
    String selectQuery = "SELECT "+
                      "id "+
                      "FROM food_info WHERE food_type=?";
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(extra) });
    String ret[] = new String[cursor.getCount()];
    if(cursor.getCount()>0){
      int cnt = 0;
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        ret[cnt++] = cursor.getString(0);
        cursor.moveToNext();
      }
    }
    
    cursor.close();
    return ret;
  }
  /**
   * Row format matches DatabaseMyRecHelper.select_food: seven columns, each followed by a
   * semicolon, with null columns written as the text null.
   */
  public String[] select_food(String extra){
    
    SQLiteDatabase db = getReadableDatabase();
    String selectQuery = "SELECT "+
                      "id, "+
                      "food_cname, "+
                      "food_ename, "+
                      "food_cqty, "+
                      "food_eqty, "+
                      "food_img, "+
                      "food_remark "+
                      "FROM food_info WHERE food_type=?";
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(extra) });
    String ret[] = new String[cursor.getCount()];
    if(cursor.getCount()>0){
      int cnt = 0; 
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        ret[cnt] = "";
        for(int col = 0; col<7;col++) {
          ret[cnt] = ret[cnt] + cursor.getString(col)+";";
        }
        cnt++;
        cursor.moveToNext();
      }
    }
    
    cursor.close();
    return ret;
  }
  /**
   * Looks up one row by id, which is written straight into the SQL text since pos is an int. The
   * result is a name, a space, then a quantity: for example, name Rice and quantity 1 bowl give
   * Rice 1 bowl. When no row matches, the result is an empty string.
   */
  public String get_food_info(int pos){
    
    SQLiteDatabase db = getReadableDatabase();
    String selectQuery = "SELECT "+
                      "id, "+
                      "food_cname, "+
                      "food_ename, "+
                      "food_cqty, "+
                      "food_eqty, "+
                      "food_img, "+
                      "food_remark FROM food_info WHERE id="+pos;
    Cursor cursor = db.rawQuery(selectQuery, null);
    String ret="";
    if(cursor.getCount()>0){
     cursor.moveToFirst();
     if(cursor.getCount()>0) {
       // language 2 uses the English name and quantity columns
       if(AllConstants.detected_lang==2) {
         ret = cursor.getString(2)+" "+cursor.getString(4);
       }
       else {
         ret = cursor.getString(1)+" "+cursor.getString(3);
       }
     }
    }
    cursor.close();
    return ret;
  }

}
