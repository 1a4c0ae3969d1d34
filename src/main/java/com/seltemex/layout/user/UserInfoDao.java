/*
 * Reads and writes saved accounts in the User_info table. ApiConstants.specialService picks the
 * file name and location: the plain context's default directory when true, otherwise
 * ExternalDatabaseContext. Passwords go through PasswordCodec.encode on save and decode on read,
 * and both queries order rows newest login first. closeDatabases drops the helper, so a new
 * instance is needed for further calls.
 */
package com.seltemex.layout.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.constant.ApiConstants;
import com.seltemex.layout.util.PasswordCodec;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;
import java.util.Collections;

public class UserInfoDao {
    private UserDatabaseHelper dbHelper;

    public UserInfoDao(Context context) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        // databaseName is static, so the most recently constructed DAO sets it for every reader.
        UserDatabaseHelper.databaseName = ApiConstants.specialService ? "YLSDK_SY_ZF.db" : "YLSDK_SY.db";
        Context c = ApiConstants.specialService ? context : new ExternalDatabaseContext(context);
        dbHelper = new UserDatabaseHelper(c, UserDatabaseHelper.databaseName);
    }

    //查询所有信息-根据最近登录排序
    public ArrayList<UserInfo> queryAllUsers() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<UserInfo> users = new ArrayList<UserInfo>();
        Cursor cursor = db.query("User_info", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                UserInfo userInfo = new UserInfo();
                userInfo.setUserID(cursor.getString(cursor.getColumnIndex("userid")));
                userInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                userInfo.setUserName(cursor.getString(cursor.getColumnIndex("username")));
                // The column holds PasswordCodec.encode output, so it goes back through
                // PasswordCodec.decode before being handed out.
                userInfo.setPassword(PasswordCodec.decode(cursor.getString(cursor.getColumnIndex("password"))));
                userInfo.setAvatarPicture(cursor.getString(cursor.getColumnIndex("img")));
                userInfo.setBindingPhone(cursor.getString(cursor.getColumnIndex("tele")));
                userInfo.setToken(cursor.getString(cursor.getColumnIndex("token")));
                userInfo.setLastLoginTime(cursor.getString(cursor.getColumnIndex("last_login_time")));
                users.add(userInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // 根据最近登录排序
        if (users.size() > 1) {
            // Sorting is skipped for zero or one row; with more, the list is reordered by
            // descending last_login_time string.
            Collections.sort(users, new UserRecencyComparator(this));
        }
        return users;
    }

    //查询第一个用户信息-根据最近登录排序
    public UserInfo queryFirstUser() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        UserInfo userInfo = null;
        ArrayList<UserInfo> users = new ArrayList<UserInfo>();
        Cursor cursor = db.query("User_info", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                UserInfo userInfoTemp = new UserInfo();
                userInfoTemp.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                userInfoTemp.setUserID(cursor.getString(cursor.getColumnIndex("userid")));
                userInfoTemp.setUserName(cursor.getString(cursor.getColumnIndex("username")));
                userInfoTemp.setPassword(PasswordCodec.decode(cursor.getString(cursor.getColumnIndex("password"))));
                userInfoTemp.setAvatarPicture(cursor.getString(cursor.getColumnIndex("img")));
                userInfoTemp.setBindingPhone(cursor.getString(cursor.getColumnIndex("tele")));
                userInfoTemp.setToken(cursor.getString(cursor.getColumnIndex("token")));
                userInfoTemp.setLastLoginTime(cursor.getString(cursor.getColumnIndex("last_login_time")));
                users.add(userInfoTemp);
            } while (cursor.moveToNext());
            // 排序-根据最近登录
            if (users.size() > 1) {
                Collections.sort(users, new UserRecencyOrderComparator(this));
            }
        }
        cursor.close();
        // An empty table gives a fresh empty UserInfo instead of null, so callers such as
        // UserSession can read its fields without a null check.
        if (users.size() > 0) {
            try {
                userInfo = (UserInfo) users.get(0).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                // If clone is refused, the copy constructor builds the result from the first entry
                // instead.
                userInfo = new UserInfo(users.get(0), true);
            }
        } else {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    // 关闭数据库
    public void closeDatabases() {
        // Both calls normally return the helper's single cached database, which may be opened here
        // only to be closed. Once dbHelper is set to null, any further method on this DAO throws
        // NullPointerException.
        SQLiteDatabase dbReader = dbHelper.getReadableDatabase();
        SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
        //关闭读写数据库
        if (dbReader.isOpen()) {
            dbReader.close();
        }
        if (dbWriter.isOpen()) {
            dbWriter.close();
        }
        dbHelper.close();
        dbHelper = null;
    }

    // 保存用户信息，存在则更新
    public void saveUser(UserInfo user) {
        // A null user or an empty account is ignored, since account is the key used to find the
        // row to replace.
        if (user == null || TextUtils.isEmpty(user.getAccount())) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // 将存在的信息删除
        db.delete("User_info", "account=?", new String[]{user.getAccount()});
        values.put("account", user.getAccount());
        values.put("userid", user.getUserID());
        values.put("username", user.getUserName());
        String password = PasswordCodec.encode(user.getPassword());
        values.put("password", password);
        values.put("img", user.getAvatarPicture());
        values.put("tele", user.getBindingPhone());
        values.put("token", user.getToken());
        //添加最近一次登录字段
        values.put("last_login_time", user.getLastLoginTime());
        // last_login_time is stored as given, and its string form decides the order in both
        // queries.
        db.insert("User_info", null, values);
        values.clear();
    }

    //删除用户信息
    public void deleteUser(String account) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes the row whose account matches exactly; if none matches, nothing is deleted.
        db.delete("User_info", "account=?", new String[]{account});
    }
}
