/*
 * Shows the detail page of one gift and lets the user claim a key, pick a number, copy an obtained
 * key or open the user's own gift list. onCreateView inflates the layout, gets the ImageLoader,
 * binds widgets, creates listeners and callbacks, then starts the detail request. That order
 * matters because the request needs infoCallback, and the callback writes into the widgets and
 * uses imageLoader. GiftInfoCallback fills the page and sets giftKey, while claim and number-pick
 * results go to GiftRedeemCallBack and GiftToastCallBack. Several fields are package-private so
 * GiftInfoCallback can reach them.
 */
package com.seltemex.layout.fragment.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.imageloader.ImageLoader;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.GiftClaimTask;
import com.seltemex.layout.account.GiftDetailTask;
import com.seltemex.layout.account.NumberPickTask;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

@SuppressWarnings("all")
@SuppressLint("ValidFragment")
public class GiftInfoFragment extends Fragment implements View.OnClickListener {

    private View mContentView;

    /**
     * Only the values 1 and 2 change the entry's visibility in initView; any other value leaves it
     * as the layout defines it.
     */
    private Integer mode;   //1：显示我的礼包入口，2：隐藏我的礼包入口

    /**
     * Gift given to the constructor; this class uses only its id, for the detail, claim and
     * number-pick requests.
     */
    GameGift gift;

    ImageLoader imageLoader;
    /**
     * Latest detail request; initData cancels any earlier one before replacing it.
     */
    GiftDetailTask giftInfoRequest;
    ActionCallBack infoCallback;

    private GiftClaimTask getCodeRequest;
    private ActionCallBack getCodeCallback;

    private NumberPickTask getNumRequest;
    private ActionCallBack getNumCallback;

    private ImageView backButton;
    private RelativeLayout titleLayout;
    private TextView titleText;
    private TextView giftMyButton;
    ImageView logoView;
    TextView nameText;
    ProgressBar progressBar;
    TextView leftPointText;
    private RelativeLayout getBody;
    TextView giftCodeText;
    TextView copyButton;
    TextView getCodeButton;
    TextView getNumButton;

    private TextView tempTimeText;
    private TextView tempContentText;
    private TextView tempUserText;
    TextView timeText;
    TextView contentText;
    TextView userText;



    /**
     * Key of an already-obtained gift, set by GiftInfoCallback. While it is null, the copy button
     * only shows a failure toast.
     */
    String giftKey=null;

    /**
     * Only stores the gift and mode; views, callbacks and requests are set up later in
     * onCreateView.
     */
    public GiftInfoFragment(GameGift gift, Integer mode) {
        // 从不执行，仅引用 AntilazyLoad 类
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.gift = gift;
        this.mode = mode;
    }

    /**
     * Cancels any earlier detail request before asking for this gift's details. infoCallback must
     * already exist, so initListener has to run first.
     */
    private void initData(){
        if(giftInfoRequest!=null)
            giftInfoRequest.cancelRequest();
        giftInfoRequest=new GiftDetailTask(getContext());
        giftInfoRequest.loadGiftDetail(gift.getGift_id(),infoCallback);
    }


    private void  initListener(){
        backButton.setOnClickListener(this);
        giftMyButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        getNumButton.setOnClickListener(this);

        // Each callback receives this fragment so it can act on its state and widgets.
        infoCallback=new GiftInfoCallback(this);
        getCodeCallback=new GiftRedeemCallBack(this);
        getNumCallback=new GiftToastCallBack(this);
    }

    private void initView(){
        backButton=(ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_iv_gift_main_info_back");
        titleText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_title");
        giftMyButton=(TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_giftmy");
        titleLayout=(RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_rlay_gift_main_info_titlebody");
        logoView= (ImageView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_iv_gift_main_info_logo");
        nameText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_name");
        progressBar=(ProgressBar)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_pb_gift_main_info_left");
        leftPointText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_leftpoint");
        getBody=(RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_rlay_gift_main_info_getbody");
        giftCodeText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_et_gift_main_info_code");
        copyButton=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_copy");
        getCodeButton=(TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_getcode");
        getNumButton=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_getnum");

        // These three labels are given the shared leading icon set below.
        tempTimeText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_temp_time");
        tempContentText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_temp_content");
        tempUserText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_temp_user");

        timeText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_time");
        contentText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_content");
        userText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_info_user");


        backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_user_center_back"));
        titleLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_user_center_title"));

        progressBar.setProgressDrawable(ReflectResource.getInstance(getContext())
            .getDrawable("tianmu_drawable_view_bg_progress_horizontal"));
        getBody.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
        copyButton.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_login_button_nomal"));
        getCodeButton.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_login_button_nomal"));
        getNumButton.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_view_bg_radius_ff9d38"));

        Drawable drawable = ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_ic_gift_main_icon_bz");
// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        // One Drawable instance, with the bounds set above, is attached as the left compound
        // drawable of all three labels.
        tempTimeText.setCompoundDrawables(drawable,null,null,null);
        tempContentText.setCompoundDrawables(drawable,null,null,null);
        tempUserText.setCompoundDrawables(drawable,null,null,null);




        backButton.setImageDrawable(ReflectResource.getInstance(getContext()).
                getDrawable("tianmu_drawable_ic_back"));


        if(mode==1){
            giftMyButton.setVisibility(View.VISIBLE);
        }else if(mode==2){
            giftMyButton.setVisibility(View.GONE);
        }
        // Actions start disabled until GiftInfoCallback has filled in the gift details and decided
        // which buttons apply.
        getNumButton.setEnabled(false);
        getCodeButton.setEnabled(false);
        copyButton.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==backButton.getId()){
            ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentBack();
        }else if(view.getId()==giftMyButton.getId()){
            MyGiftFragment myGiftFragment=new MyGiftFragment();
            ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(myGiftFragment);
        }else if(view.getId()==copyButton.getId()){
            if(giftKey!=null) {
                // Uses the text-only android.text.ClipboardManager, whose setText places the key
                // on the system clipboard.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(giftKey);
                ToastUtils.showToast("复制成功!",getActivity());
            }else {
                ToastUtils.showToast("复制失败!",getActivity());
            }
        }else if(view.getId()==getCodeButton.getId()){
            // Each click creates a new task and sends the gift id with a callback built once in
            // initListener.
            getCodeRequest=new GiftClaimTask(getContext());
            getCodeRequest.claimGift(gift.getGift_id(),getCodeCallback);
        }else if(view.getId()==getNumButton.getId()){
            getNumRequest=new NumberPickTask(getContext());
            getNumRequest.pickNumber(gift.getGift_id(),getNumCallback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        mContentView= ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_gift_info");
        // The loader is fetched before the detail request so GiftInfoCallback can use it to load
        // the gift picture.
        imageLoader= ImageLoader.getInstance(3,ImageLoader.Type.LIFO);
        initView();
        initListener();
        initData();
        return mContentView;
    }
}
