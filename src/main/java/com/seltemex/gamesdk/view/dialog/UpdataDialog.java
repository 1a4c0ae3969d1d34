/*
 * Shows an update prompt with the release notes and a download button, downloads the release APK
 * to external storage with live progress, and on completion checks the file's MD5 before passing
 * it to PUDApi.installApk. A click calls starDownLoad, which starts ApkDownloadTask with the
 * callback built in initCallBack. That callback adds received byte counts to shared counters,
 * while a one-second Timer posts to mHandler, which feeds those counters to refreshProcess.
 * onCreate must run before any of this, since it inflates the layout, computes localPath and
 * builds the callback, views and listener.
 */
package com.seltemex.gamesdk.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.PUDApi;
import com.seltemex.gamesdk.base.BaseNothingDialog;
import com.seltemex.gamesdk.callback.TMRequestCallBack;
import com.seltemex.gamesdk.constants.TMConstants;
import com.seltemex.gamesdk.constants.TMResponseConstants;
import com.seltemex.gamesdk.model.bean.UpdataResponse;
import com.seltemex.gamesdk.task.ApkDownloadTask;
import com.seltemex.gamesdk.utils.CheckUtil;
import com.seltemex.gamesdk.utils.FileUtil;
import com.seltemex.gamesdk.utils.Md5Util;
import com.seltemex.gamesdk.utils.TMToastUtil;
import com.seltemex.gamesdk.utils.TelephoneUtil;
import com.seltemex.gamesdk.utils.Utils;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 升级更新界面
 */

public class UpdataDialog extends BaseNothingDialog {

    private View contentView;
    private TextView tvContent;
    private TextView tvDownLoad;
    /**
     * 下载时提示使用，显示已下载大小
     */
    private TextView tvReal;
    /**
     * 下载时提示使用，显示总大小
     */
    private TextView tvSum;
    /**
     * 下载时提示使用，显示速度
     */
    private TextView tvSpeed;
    /**
     * 下载时用来显示正在加载等待的动画
     */
    private ImageView imgLoading;

    private TMRequestCallBack mRequestCallBack;

    private UpdataResponse mUpdataResponse;
    /**
     * 将要下载的apk的本地地址
     */
    private String localPath;

    private Timer timer;

    /**
     * downloadSize is the running byte total, secondSize the bytes received since the last
     * displayed refresh (used as the per-second speed), and sumSize the total reported by the
     * task; the callback writes them and mHandler reads them.
     */
    private long downloadSize;
    private long secondSize;
    private long sumSize;
    private long waitTime = 2000;
    private long touchTime = 0;

    public UpdataDialog(Context context, UpdataResponse updataResponse) {
        super(context);
        this.mUpdataResponse = updataResponse;

    }

    /**
     * Builds the callback handed to ApkDownloadTask; only onResponse does work, switching on the
     * status tag.
     */
    private void initCallBack() {
        mRequestCallBack = new TMRequestCallBack() {

            @Override
            public void onResponse(int callBackTag, String result, Object obj) {
                switch (callBackTag) {
                    // 下载进度，格式为 "本次下载字节数&总字节数"
                    case TMResponseConstants.STATUS_REFRESH_PROGRESS:
                        // For example "4096&10485760" adds 4096 to both byte counters and sets the
                        // total to 10485760; a payload that does not split into exactly two parts
                        // is ignored.
                        String[] arr = ((String)obj).split("&");
                        if (arr.length == 2) {
                            secondSize += Integer.parseInt(arr[0]);
                            downloadSize += Integer.parseInt(arr[0]);
                            sumSize = Integer.parseInt(arr[1]);
                        }

                        break;
                    // 下载完成
                    case TMResponseConstants.STATUS_DOWNLOAD_COMPLETE:
                        // Stopping the timer first keeps a later tick from overwriting the final
                        // state set below.
                        if (timer != null) {
                            timer.cancel();
                        }

                        File f = new File(localPath);
                        // The file must exist, be a regular file and match the expected MD5;
                        // otherwise the failure view is shown and nothing is installed.
                        if (f.exists() && f.isFile() && md5Matches(f, mUpdataResponse.getReleaseMd5())) {
                            long l = FileUtil.getFileSizes(f);
                            // Equal positive downloaded and size values select the finished branch
                            // of refreshProcess, which hides progress and shows the download
                            // button again.
                            refreshProcess(0, l, l);
                            PUDApi.installApk(mContext, localPath);
                        } else {
                            // Negative values select the failure branch of refreshProcess, which
                            // clears the texts and counters.
                            refreshProcess(-1, -1, -1);
                        }

                        break;
                    // 下载失败
                    case TMResponseConstants.STATUS_INTERCEPT:
                    case TMResponseConstants.STATUS_EXCEPTION:
                        if (timer != null) {
                            timer.cancel();
                        }
                        refreshProcess(-1, -1, -1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public Object doInBackground() {
                return null;
            }

            @Override
            public void onPreExecute() {
            }
        };
    }

    /**
     * Returns true when no expected hash is given, otherwise compares it case-insensitively with
     * the file's MD5; any exception while hashing counts as a mismatch.
     */
    private static boolean md5Matches(File f, String expected) {
        try {
            return TextUtils.isEmpty(expected) || expected.equalsIgnoreCase(Md5Util.getMd5ByFile(f));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Without a network only a toast is shown; on a non-Wi-Fi connection a confirmation dialog
     * asks first, and only its positive button starts the download; on Wi-Fi the download starts
     * at once.
     */
    private void initListener() {
        tvDownLoad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                /**
                 * 
                 * @Description 判断之前是不是已经下载过相同md5的apk文件，如果有就删除，重新下载一个新的
                 */
                File f = new File(localPath);
                // Both branches remove whatever sits at localPath, so the task writes a fresh file
                // there.
                if (f.exists()) {
                    if (f.isDirectory()) {
                        f.delete();
                    } else {
                        f.delete();
                    }
                }

                if (!CheckUtil.checkNetworkConnection(mContext)) {
                    TMToastUtil.showToast("无网络，无法下载!", mContext);
                } else {
                    if (!TelephoneUtil.isWifi(mContext)) {
                        AlertDialog.Builder build = new AlertDialog.Builder(mContext);
                        build.setMessage("当前处于3G/4G/移动网络环境，是否下载？");
                        build.setTitle("提示");
                        build.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                starDownLoad();
                            }
                        });
                        build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        build.create().show();
                    } else {
                        starDownLoad();
                    }
                }

            }
        });
    }

    private void initView() {

        int content_id = mContext.getResources().getIdentifier("seltemex_updata_content", "id",
                getContext().getPackageName());

        tvContent = (TextView) contentView.findViewById(content_id);

        int down_id = mContext.getResources().getIdentifier("seltemex_updata_download", "id",
                getContext().getPackageName());

        tvDownLoad = (TextView) contentView.findViewById(down_id);

        int speed_id = mContext.getResources().getIdentifier("seltemex_updata_speed", "id",
                getContext().getPackageName());

        tvSpeed = (TextView) contentView.findViewById(speed_id);

        int real_id = mContext.getResources().getIdentifier("seltemex_updata_real", "id",
                getContext().getPackageName());

        tvReal = (TextView) contentView.findViewById(real_id);

        int sum_id = mContext.getResources().getIdentifier("seltemex_updata_sum", "id",
                getContext().getPackageName());

        tvSum = (TextView) contentView.findViewById(sum_id);

        int loading_img_id = mContext.getResources().getIdentifier("seltemex_updata_loading_img", "id",
                getContext().getPackageName());

        imgLoading = (ImageView) contentView.findViewById(loading_img_id);

        tvContent.setText(mUpdataResponse.getReleaseVersionReadme());

    }

    /**
     * Counters are reset first so bytes from an earlier attempt are not carried into this one.
     */
    private void starDownLoad() {
        downloadSize = 0;
        sumSize = 0;
        secondSize = 0;
        ApkDownloadTask task = new ApkDownloadTask(mContext, mUpdataResponse.getReleaseUrl(), localPath, mUpdataResponse.getReleaseMd5(),
                mRequestCallBack);
        // When Utils.hasHoneycomb() is true the task runs on THREAD_POOL_EXECUTOR, so it is not
        // queued behind other AsyncTasks on the default serial executor.
        if (Utils.hasHoneycomb()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }

        // All-zero values select the in-progress branch with texts hidden, so the button
        // disappears and the loading animation starts before any bytes arrive.
        refreshProcess(0, 0, 0);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Ticks every second after a one-second delay; TimerTask runs on the timer's own thread,
        // so it only posts a message and the view work happens in mHandler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 1000, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int updata_layout = mContext.getResources().getIdentifier("seltemex_updata_layout", "layout",
                getContext().getPackageName());
        contentView = LayoutInflater.from(getContext()).inflate(updata_layout, null);
        setContentView(contentView);

        // The APK is named after the expected MD5, e.g. a hash "ab12" gives <external
        // storage>/<YD_APKDOWNLOAD_DIR>/ab12.apk; getName keeps only the last path segment of the
        // string.
        String apkName = new File(String.valueOf(mUpdataResponse.getReleaseMd5())).getName();
        localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + TMConstants.YD_APKDOWNLOAD_DIR + File.separator + apkName + ".apk";
        // initCallBack must precede initListener because a click passes mRequestCallBack to the
        // task, and initView must too because the listener is set on tvDownLoad.
        initCallBack();
        initView();
        initListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops ticks from posting refreshes once the dialog has left the window.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Chooses one of three states: finished when downloaded equals size and is positive, failed
     * when both are negative, in progress otherwise; speed is the byte count of the last
     * one-second interval.
     */
    public void refreshProcess(long speed, long downloaded, long size) {
        if (downloaded == size && downloaded > 0) {
            tvReal.setVisibility(View.GONE);
            tvSum.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.GONE);

            imgLoading.setVisibility(View.GONE);
            tvDownLoad.setVisibility(View.VISIBLE);
        } else if (downloaded < 0 && size < 0) {
            tvReal.setVisibility(View.GONE);
            tvSum.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.GONE);

            imgLoading.setVisibility(View.GONE);
            tvReal.setText("");
            tvSum.setText("");
            tvSpeed.setText("");
            secondSize = 0;
            sumSize = 0;
            tvDownLoad.setVisibility(View.VISIBLE);
        } else {
            tvDownLoad.setVisibility(View.GONE);

            // The animation is started only on the switch to visible, so repeated ticks do not
            // restart it; the image background must be an AnimationDrawable or the cast fails.
            if (imgLoading.getVisibility() != View.VISIBLE) {
                imgLoading.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable)imgLoading.getBackground();
                animationDrawable.start();
            }

            // Worked example: downloaded 5242880, size 10485760 and speed 204800 show "5.00M/",
            // "10.00M" and "200.00kb/s", since byte counts are divided by 1048576 for megabytes
            // and the rate by 1024.
            if (size > 0) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
                String p_downloaded = downloaded + "";
                BigDecimal downloadedBD = new BigDecimal(p_downloaded);
                String p_1M = 1024d * 1024d + "";
                BigDecimal downloadedMB = downloadedBD.divide(new BigDecimal(p_1M));
                String downloaded_last = decimalFormat.format(downloadedMB.doubleValue());

                String p_size = size + "";
                BigDecimal sizeBD = new BigDecimal(p_size);
                String p_1M_size = 1024d * 1024d + "";
                BigDecimal sizeBD_MB = sizeBD.divide(new BigDecimal(p_1M_size));
                String size_last = decimalFormat.format(sizeBD_MB.doubleValue());

                String p_speed = speed + "";
                BigDecimal speedBS = new BigDecimal(p_speed);
                String p_speed_1M = 1024d + "";
                BigDecimal speedBS_KB = speedBS.divide(new BigDecimal(p_speed_1M));
                String speed_last = decimalFormat.format(speedBS_KB.doubleValue());

                tvReal.setText(downloaded_last + "M/");
                tvSum.setText(size_last + "M");
                tvSpeed.setText(speed_last + "kb/s");

                tvReal.setVisibility(View.VISIBLE);
                tvSum.setVisibility(View.VISIBLE);
                tvSpeed.setVisibility(View.VISIBLE);
                // Zeroing secondSize after each displayed tick makes the next tick report only the
                // following second's bytes.
                secondSize = 0;
            } else {
                // Until the task reports a total, only the loading animation is visible.
                tvReal.setVisibility(View.GONE);
                tvSum.setVisibility(View.GONE);
                tvSpeed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created without an explicit looper, so it binds to the looper of the thread that constructs
     * the dialog and runs refreshProcess there; the message content is ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshProcess(secondSize, downloadSize, sumSize);
        }
    };

}
