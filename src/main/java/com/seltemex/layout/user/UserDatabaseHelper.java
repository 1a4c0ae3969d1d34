/*
 * Defines the SQLite schema for saved accounts: one User_info table, created at version 1.
 */
package com.seltemex.layout.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ylwl.fixpatch.AntilazyLoad;

public class UserDatabaseHelper extends SQLiteOpenHelper {
    //DB name
    public static String databaseName;

    /**
     * Uses the name passed in, not the static databaseName, which UserInfoDao assigns before it
     * constructs the helper; the default cursor factory is used.
     */
    public UserDatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //id,
        //account，玩家id,
        //password,
        //username,
        //userid,
        //img,
        //tele,是否绑定手机标识
        //token,
        //last_login_time最近一次登录时间
        String sql = "create table if not exists User_info("
                + "id integer primary key autoincrement,"
                + "account text not null,"
                + "password text not null,"
                + "username text,"
                + "userid text,"
                + "img text,"
                + "tele text,"
                + "token text,"
                + "last_login_time text, "
                + "unique(account)"
                + ");";
        // unique(account) allows one row per account, which is why UserInfoDao.saveUser deletes
        // before inserting; "if not exists" keeps the statement harmless when the table is already
        // in the file.
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
