/*
 * Shows a modal loading view with a frame animation and a message line, both found by resource
 * name in a layout inflated in onCreate; the animation starts right after the views are looked up.
 */
package com.seltemex.gamesdk.view.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltemex.gamesdk.base.BaseNothingDialog;

public class UploadLoadingDialog extends BaseNothingDialog {
    private View contentView;
    private ImageView mIvLoading;
    private TextView mTvMsg;
    private AnimationDrawable mAnim;

    public UploadLoadingDialog(Context context) {
        super(context);
    }

    /**
     * The image background must be an AnimationDrawable; it is started here and this class never
     * stops it.
     */
    private void initData() {
        mAnim = (AnimationDrawable)mIvLoading.getBackground();
        mAnim.start();

    }

    private void initView() {
        int idIv = mContext.getResources().getIdentifier("seltemex_upload_loading_iv", "id",
                getContext().getPackageName());
        int idTv = mContext.getResources().getIdentifier("seltemex_upload_loading_tv", "id",
                getContext().getPackageName());
        mIvLoading = (ImageView)contentView.findViewById(idIv);
        mTvMsg = (TextView)contentView.findViewById(idTv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int upload_layout = mContext.getResources().getIdentifier("seltemex_upload_loading_view", "layout",
                getContext().getPackageName());
        contentView = LayoutInflater.from(getContext()).inflate(upload_layout, null);
        setContentView(contentView);
        initView();
        initData();
    }

    /**
     * Only usable after onCreate has set mTvMsg; a null message shows the default loading text.
     */
    public void setMsg(String msg) {
        mTvMsg.setText(msg == null ? "加载中..." : msg);
    }

}
