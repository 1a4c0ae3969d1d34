/*
 * Requests a list of Android permissions one at a time, tracking the current entry by index, and
 * reports the outcome through a callback: onSuccess once every entry is granted or skipped, onFail
 * when the user cancels. The caller builds it with the names, the activity, a request code and the
 * callback, calls star(), and then forwards the activity's onRequestPermissionsResult,
 * onActivityResult and onResume to the methods of the same name here. Two special names,
 * "ACTION_MANAGE_OVERLAY_PERMISSION" and "ACTION_MANAGE_WRITE_SETTINGS", are sent to their system
 * settings screens instead of the runtime permission dialog. Per-permission flags stored through
 * PUDSharedPreferences decide whether a denied permission is asked again or sent to the app
 * details settings page.
 */
package com.raldanor.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

public class Permissioner {
    /**
     * Set as soon as star() starts work and cleared on every success or failure path, so a second
     * star() call during a run does nothing.
     */
    private boolean interfaceStar = false;
    /**
     * True only while the per-permission sequence runs; the three forwarded callbacks ignore every
     * call while it is false.
     */
    private boolean star = false;
    private String[] mPermissions;
    private int mRequestCode;
    /**
     * Index into mPermissions of the entry being handled; reset to 0 on each start and advanced
     * when an entry is granted or skipped.
     */
    private int mRequestPosition = 0;

    private Activity mPermissionActivity;
    private PUDOnRequestPermissionsResultCallback mResultCallback;
    /**
     * Name whose settings screen was opened; onActivityResult clears it, and onResume continues
     * from it only if it is still set.
     */
    private String mOnResumePermission;

    /**
     * The permissions array is kept by reference, so changes the caller makes to it later change
     * the sequence.
     */
    public Permissioner(String[] permissions, Activity permissionActivity,
                               int requestCode, PUDOnRequestPermissionsResultCallback resultCallback) {
        mPermissions = permissions;
        mPermissionActivity = permissionActivity;
        mRequestCode = requestCode;
        mResultCallback = resultCallback;
    }

    public boolean isInterfaceStar() {
        return interfaceStar;
    }

    public boolean isStar() {
        return star;
    }

    /**
     * 开始权限申请，首次可先展示一个提示框
     */
    public void star(boolean isShowDialog) {
        // Returning early here keeps the callback to one outcome per run.
        if (isInterfaceStar()) {
            return;
        }

        interfaceStar = true;

        // A null or empty list succeeds at once, without a dialog or any request.
        if (mPermissions == null || mPermissions.length == 0){
            interfaceStar = false;
            star = false;
            mResultCallback.onSuccess();
            return;
        }

        // Runtime permissions apply only when both the device and the app's target SDK are 23 or
        // higher; otherwise the else branch reports success immediately.
        if (android.os.Build.VERSION.SDK_INT >= 23 &&
                mPermissionActivity.getApplicationInfo().targetSdkVersion >= 23){
            // The flag is saved as true before the dialog is shown, so the intro dialog appears at
            // most once, even if the user pressed cancel on it.
            boolean isShowDialogSp = PUDSharedPreferences.getInstance(mPermissionActivity.getApplicationContext()).loadBooleanKey("isShowDialog", false);
            if (isShowDialog && !isShowDialogSp){
                PUDSharedPreferences.getInstance(mPermissionActivity.getApplicationContext()).saveBooleanKey("isShowDialog", true);
                AlertDialog.Builder normalMoreButtonDialog = new AlertDialog.Builder(mPermissionActivity);
                normalMoreButtonDialog.setTitle("提示");
                normalMoreButtonDialog.setMessage("即将开始权限申请，请勿拒绝任何一个权限，否则将导致游戏无法进入，谢谢");
                normalMoreButtonDialog.setPositiveButton("开始",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        starRequestPermission();
                    }
                });
                normalMoreButtonDialog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mPermissionActivity, "您已取消权限申请，游戏初始化失败", Toast.LENGTH_LONG).show();
                        star = false;
                        interfaceStar = false;
                        mResultCallback.onFail();
                    }
                });

                // Back and outside taps cannot dismiss the dialog, so the run always leaves
                // through one of its two buttons and the flags are reset or the sequence starts.
                normalMoreButtonDialog.setCancelable(false);

                normalMoreButtonDialog.show();

            } else {
                starRequestPermission();
            }
        } else {
            interfaceStar = false;
            star = false;
            mResultCallback.onSuccess();
        }
    }

    private void starRequestPermission() {
        // Setting star here is what makes the forwarded result handlers start accepting calls.
        star = true;
        mRequestPosition = 0;
        requestPermission(mRequestPosition);
    }

    /**
     * 权限申请
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission(int requestPosition) {
        // Passing the last index ends the run; with three names, reaching index 3 calls onSuccess.
        if (requestPosition >= mPermissions.length){
            star = false;
            interfaceStar = false;
            mResultCallback.onSuccess();
            return;
        }

        // One name per request, so every result that comes back belongs to the entry at
        // mRequestPosition.
        String[] tempPermissions = new String[]{mPermissions[requestPosition]};

        // Entries that are already granted are skipped by recursing to the next index; the
        // recursion depth is at most the array length. Settings.canDrawOverlays and
        // Settings.System.canWrite need API 23, and every path into this method has already passed
        // that check.
        if ("ACTION_MANAGE_OVERLAY_PERMISSION".equals(mPermissions[requestPosition]) && Settings.canDrawOverlays(mPermissionActivity)){
            mRequestPosition++;
            requestPermission(mRequestPosition);
        }else if ("ACTION_MANAGE_WRITE_SETTINGS".equals(mPermissions[requestPosition]) && Settings.System.canWrite(mPermissionActivity)){
            mRequestPosition++;
            requestPermission(mRequestPosition);
        }else if (ContextCompat.checkSelfPermission(mPermissionActivity,
                mPermissions[requestPosition]) == PackageManager.PERMISSION_GRANTED){
            mRequestPosition++;
            requestPermission(mRequestPosition);
        } else {
            // The special names open their settings screen for this package; the result comes back
            // to onActivityResult under mRequestCode, and mOnResumePermission lets onResume
            // continue if it does not.
            if ("ACTION_MANAGE_OVERLAY_PERMISSION".equals(mPermissions[requestPosition])){
                mOnResumePermission = mPermissions[requestPosition];
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + mPermissionActivity.getPackageName()));
                mPermissionActivity.startActivityForResult(intent, mRequestCode);
            } else if ("ACTION_MANAGE_WRITE_SETTINGS".equals(mPermissions[requestPosition])){
                mOnResumePermission = mPermissions[requestPosition];
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                        Uri.parse("package:" + mPermissionActivity.getPackageName()));
                mPermissionActivity.startActivityForResult(intent, mRequestCode);
            } else {
                // shouldShowRequestPermissionRationale is true after an earlier denial where the
                // user did not choose "don't ask again". The stored flag defaults to true, so the
                // first ask always uses the system dialog.
                boolean isNeverHint = ActivityCompat
                        .shouldShowRequestPermissionRationale(mPermissionActivity, mPermissions[requestPosition]);
                if (isNeverHint || PUDSharedPreferences.getInstance(mPermissionActivity.getApplicationContext()).loadBooleanKey(tempPermissions[0], true)) {
                    ActivityCompat.requestPermissions(mPermissionActivity, tempPermissions, mRequestCode);
                    // The flag is marked false after requesting, so later denials with no
                    // rationale lead to the settings dialog below rather than a request the system
                    // would drop silently.
                    PUDSharedPreferences.getInstance(mPermissionActivity.getApplicationContext()).saveBooleanKey(tempPermissions[0], false);
                    return;
                }

                // 当再拒绝跟永远拒绝时就弹框
                AlertDialog.Builder builder = new AlertDialog.Builder(mPermissionActivity);
                builder.setTitle("提示");
                // Cancel ends the run with onFail. Settings opens this app's details page and
                // records the name, so the return is handled by onActivityResult or onResume.
                builder.setMessage("需要赋予权限：" + mPermissions[mRequestPosition] + "，不开启将无法正常工作！");
                builder.setCancelable(false);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mPermissionActivity, "申请权限失败，请手动至\"设置\"-\"应用权限\"页面设置，否则游戏将无法继续运行!!!", Toast.LENGTH_LONG).show();
                        star = false;
                        interfaceStar = false;
                        mResultCallback.onFail();
                    }
                });
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mOnResumePermission = mPermissions[mRequestPosition];
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + mPermissionActivity.getPackageName()));
                        mPermissionActivity.startActivityForResult(intent, mRequestCode);
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * requestCode 为 mRequestCode 时才处理
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results from other request codes, or calls outside an active sequence, are ignored.
        if (!star || requestCode != mRequestCode || android.os.Build.VERSION.SDK_INT < 23 ||
                mPermissionActivity.getApplicationInfo().targetSdkVersion < 23){
            return;
        }

        // 权限被拒绝
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Picks the returned name that matches the current entry; if none matches, nothing
            // further happens and the run waits.
            String permissionTemp = null;
            for (String mission : permissions) {
                if (mRequestPosition >= mPermissions.length){
                    break;
                }
                if (mission.equals(mPermissions[mRequestPosition])) {
                    permissionTemp = mission;
                }
            }

            if (!TextUtils.isEmpty(permissionTemp)) {
                boolean isNeverHint = ActivityCompat
                        .shouldShowRequestPermissionRationale(mPermissionActivity, permissionTemp);
                boolean isFirstRequestPermission = PUDSharedPreferences.getInstance(mPermissionActivity.getApplicationContext()).loadBooleanKey(permissionTemp, true);
                // Example: a first denial without "don't ask again" leaves the rationale true, so
                // a toast is shown and the same entry is requested again; after "don't ask again"
                // both values are false, and the settings dialog is shown instead.
                if (isNeverHint || isFirstRequestPermission) {
                    Toast.makeText(mPermissionActivity, "请勿拒绝该权限，否则游戏将无法继续运行!!!", Toast.LENGTH_LONG).show();
                    requestPermission(mRequestPosition);
                    return;

                } else {
                    // The dialog is shown only while the permission is still denied.
                    if (ActivityCompat.checkSelfPermission(mPermissionActivity, permissionTemp) != PackageManager.PERMISSION_GRANTED) {
                        // 当再拒绝跟永远拒绝时就弹框
                        AlertDialog.Builder builder = new AlertDialog.Builder(mPermissionActivity);
                        builder.setTitle("提示");
                        builder.setMessage("需要赋予权限：" + mPermissions[mRequestPosition] + "，不开启将无法正常工作！");
                        builder.setCancelable(false);
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(mPermissionActivity, "申请权限失败，请手动至\"设置\"-\"应用权限\"页面设置，否则游戏将无法继续运行!!!", Toast.LENGTH_LONG).show();
                                star = false;
                                interfaceStar = false;
                                mResultCallback.onFail();
                            }
                        });
                        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mOnResumePermission = mPermissions[mRequestPosition];
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + mPermissionActivity.getPackageName()));
                                mPermissionActivity.startActivityForResult(intent, mRequestCode);
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        }else {
            // Granted: with three names, position 2 satisfies 2 >= 2 and ends with onSuccess; a
            // lower position moves on to the next entry.
            if (mRequestPosition >= mPermissions.length - 1) {
                star = false;
                interfaceStar = false;
                mResultCallback.onSuccess();
            } else {
                mRequestPosition++;
                requestPermission(mRequestPosition);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The bound check on mRequestPosition keeps the array reads below in range.
        if (!star || requestCode != mRequestCode ||
                android.os.Build.VERSION.SDK_INT < 23 ||
                mPermissionActivity.getApplicationInfo().targetSdkVersion < 23 ||
                mRequestPosition >= mPermissions.length){
            return;
        }

        // Android delivers onActivityResult before onResume, so clearing the name here makes the
        // following onResume return early instead of handling the same return twice.
        mOnResumePermission = null;

        // If overlay access is now allowed, the run advances or finishes; otherwise
        // requestPermission finds it still denied and reopens the overlay settings screen.
        if ("ACTION_MANAGE_OVERLAY_PERMISSION".equals(mPermissions[mRequestPosition])){
            if (Settings.canDrawOverlays(mPermissionActivity)) {
                if (mRequestPosition >= mPermissions.length - 1) {
                    star = false;
                    interfaceStar = false;
                    mResultCallback.onSuccess();
                } else {
                    mRequestPosition++;
                    requestPermission(mRequestPosition);
                }
            } else {
                Toast.makeText(mPermissionActivity, "请勿拒绝该权限，否则游戏将无法继续运行!!!", Toast.LENGTH_LONG).show();
                requestPermission(mRequestPosition);
            }
        }else if ("ACTION_MANAGE_WRITE_SETTINGS".equals(mPermissions[mRequestPosition])){
            if (Settings.System.canWrite(mPermissionActivity)) {
                if (mRequestPosition >= mPermissions.length - 1) {
                    star = false;
                    interfaceStar = false;
                    mResultCallback.onSuccess();
                } else {
                    mRequestPosition++;
                    requestPermission(mRequestPosition);
                }
            } else {
                Toast.makeText(mPermissionActivity, "请勿拒绝该权限，否则游戏将无法继续运行!!!", Toast.LENGTH_LONG).show();
                requestPermission(mRequestPosition);
            }
        } else {
            // After the app details page, a regular permission is requested again if the system
            // would still show its dialog. Otherwise the settings dialog is shown again while the
            // permission is denied, or the run moves on if it was granted there.
            boolean isNeverHint = ActivityCompat
                    .shouldShowRequestPermissionRationale(mPermissionActivity, mPermissions[mRequestPosition]);
            boolean isFirstRequestPermission = PUDSharedPreferences.getInstance(mPermissionActivity.getApplicationContext()).loadBooleanKey(mPermissions[mRequestPosition], true);
            if (isNeverHint || isFirstRequestPermission) {
                requestPermission(mRequestPosition);
            } else {
                if (ActivityCompat.checkSelfPermission(mPermissionActivity, mPermissions[mRequestPosition]) != PackageManager.PERMISSION_GRANTED) {
                    // 当再拒绝跟永远拒绝时就弹框
                    AlertDialog.Builder builder = new AlertDialog.Builder(mPermissionActivity);
                    builder.setTitle("提示");
                    builder.setMessage("需要赋予权限：" + mPermissions[mRequestPosition] + "，不开启将无法正常工作！");
                    builder.setCancelable(false);
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(mPermissionActivity, "申请权限失败，请手动至\"设置\"-\"应用权限\"页面设置，否则游戏将无法继续运行!!!", Toast.LENGTH_LONG).show();
                            star = false;
                            interfaceStar = false;
                            mResultCallback.onFail();
                        }
                    });
                    builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mOnResumePermission = mPermissions[mRequestPosition];
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + mPermissionActivity.getPackageName()));
                            mPermissionActivity.startActivityForResult(intent, mRequestCode);
                        }
                    });
                    builder.create().show();
                } else {
                    // No end check is needed here, because requestPermission itself reports
                    // success once the index passes the last entry.
                    mRequestPosition++;
                    requestPermission(mRequestPosition);
                }
            }
        }
    }

    /**
     * 从设置页返回时，根据 mOnResumePermission 继续申请权限
     */
    public void onResume() {
        // Acts only while mOnResumePermission is still set, meaning a settings screen was launched
        // and no matching onActivityResult has cleared it.
        if (!star || mRequestPosition >= mPermissions.length ||
                TextUtils.isEmpty(mOnResumePermission) ||
                android.os.Build.VERSION.SDK_INT < 23 ||
                mPermissionActivity.getApplicationInfo().targetSdkVersion < 23){
            return;
        }


        if ("ACTION_MANAGE_OVERLAY_PERMISSION".equals(mOnResumePermission)){
            Toast.makeText(mPermissionActivity, "请勿拒绝该权限，否则游戏将无法继续运行!!!", Toast.LENGTH_LONG).show();
            // Finds the index of the recorded name and re-enters requestPermission there, which
            // skips the entry if it is now granted and otherwise opens the settings screen again.
            for (int i = 0; i < mPermissions.length; i++) {
                if (mOnResumePermission.equals(mPermissions[i])){
                    requestPermission(i);
                    return;
                }
            }
        } else if ("ACTION_MANAGE_WRITE_SETTINGS".equals(mPermissions[mRequestPosition])){
            for (int i = 0; i < mPermissions.length; i++) {
                if (mOnResumePermission.equals(mPermissions[i])){
                    requestPermission(i);
                    return;
                }
            }
        } else {
            boolean isNeverHint = ActivityCompat
                    .shouldShowRequestPermissionRationale(mPermissionActivity, mOnResumePermission);
            boolean isFirstRequestPermission = PUDSharedPreferences.getInstance(mPermissionActivity.getApplicationContext()).loadBooleanKey(mOnResumePermission, true);
            // The same rule as in onActivityResult: a permission the system will still prompt for
            // is requested again at its own index.
            if (isNeverHint || isFirstRequestPermission) {
                for (int i = 0; i < mPermissions.length; i++) {
                    if (mOnResumePermission.equals(mPermissions[i])){
                        requestPermission(i);
                        return;
                    }
                }
            } else {
                // Granted on the settings page: the run continues from the entry after the
                // recorded one; for a name at index 1, requestPermission(2) is called.
                if (ActivityCompat.checkSelfPermission(mPermissionActivity, mOnResumePermission) == PackageManager.PERMISSION_GRANTED){
                    for (int i = 0; i < mPermissions.length; i++) {
                        if (mOnResumePermission.equals(mPermissions[i])){
                            requestPermission(i + 1);
                            return;
                        }
                    }
                    // A recorded name that is not in the list leaves the run where it is.
                    return;
                }

                // 当再拒绝跟永远拒绝时就弹框
                AlertDialog.Builder builder = new AlertDialog.Builder(mPermissionActivity);
                builder.setTitle("提示");
                // Cancel ends the run with onFail; Settings reopens the app details page for the
                // same name, which is still recorded in mOnResumePermission.
                builder.setMessage("需要赋予权限：" + mOnResumePermission + "，不开启将无法正常工作！");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mPermissionActivity, "申请权限失败，请手动至\"设置\"-\"应用权限\"页面设置，否则游戏将无法继续运行!!!", Toast.LENGTH_LONG).show();
                        star = false;
                        interfaceStar = false;
                        mResultCallback.onFail();
                    }
                });
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + mPermissionActivity.getPackageName()));
                        mPermissionActivity.startActivityForResult(intent, mRequestCode);
                    }
                });
                builder.create().show();
            }
        }
    }
}
