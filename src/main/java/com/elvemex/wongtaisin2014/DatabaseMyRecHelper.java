/*
 * Opens the prepackaged my_record1.db through SQLiteAssetHelper and offers three operations on it.
 * It looks up a code for a chi value in cj_data, adds a chi/code pair to cj_hist, and lists the
 * food_info rows of one food_type as semicolon-joined strings. Each method gets its own database
 * handle from the helper.
 */
package com.elvemex.wongtaisin2014;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseMyRecHelper extends SQLiteAssetHelper {
  
  private static final String DATABASE_NAME = "my_record1.db";
  private static final int DATABASE_VERSION = 1;

  public DatabaseMyRecHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * Returns the code of the first matching row, or the text Not Found when none matches.
   * String.valueOf turns a null argument into the text null, and that text is then searched for.
   */
  public String getCode(String cj){
    SQLiteDatabase db = getReadableDatabase();
    String selectQuery = "select code from cj_data where chi=?";
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(cj) });
    String ret="Not Found";
     cursor.moveToFirst();
     if(cursor.getCount()>0) {
        ret = cursor.getString(0);
    }
    cursor.close();
    return ret;
  }
  
  /**
   * The insert result is not checked, so true comes back even if the row was not added.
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
   * Returns one string per matching row. The array is empty when the type matches nothing.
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
          // Each of the seven columns is followed by a semicolon. For example, id 3 with six
          // further values a to f gives 3;a;b;c;d;e;f;, and a null column appears as the text
          // null.
          ret[cnt] = ret[cnt] + cursor.getString(col)+";";
        }
        cnt++;
        cursor.moveToNext();
      }
    }
    
    cursor.close();
    return ret;
  }

}
