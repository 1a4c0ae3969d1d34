/*
 * Hosts a user center with four tab pages (account, gift, HD, message) in a vertical pager next to
 * a tab bar of clickable layouts. onCreate loads the layout and views by resource name, then runs
 * initView, initFragment, initListener and autoDump in that order, because each step uses what the
 * one before it set up. Tab clicks and page swipes both end in the clickX methods, which update
 * the tab states and mIndex. mIndex then decides which page receives child fragments and back
 * steps. Three marker dots follow flags and callbacks held by PointCallbackManager, and an intent
 * extra can jump straight to a tab or to one message.
 */
package com.seltemex.layout.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseActivity;
import com.seltemex.layout.base.BaseViewPagerFragment;
import com.seltemex.layout.adapter.TabFragmentAdapter;
import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.bean.ScreenType;
import com.seltemex.layout.constant.ApiConstants;
import com.seltemex.layout.account2.AccountPageFragment;
import com.seltemex.layout.fragment.gift.GiftTabPage;
import com.seltemex.layout.fragment.hd.ActivityTabPage;
import com.seltemex.layout.fragment.message.MessagePageFragment;
import com.seltemex.layout.control.PointCallbackManager;
import com.seltemex.layout.control.CallbackManager;
import com.seltemex.layout.util.ActivityUtils;
import com.seltemex.layout.widget.VerticalViewPager;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class UserCenter$TransPluginActivity extends BaseActivity
        implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Key of the intent extra read by autoDump, which compares it against literal strings equal to
     * the four page values below. The _data key carries the MessageInfoBean for the detail page.
     */
    public static final String TAG_DUMP = "JUMP_TO";
    public static final String TAG_DUMP_GIFT_HOME = "GiftHomeFragment";
    public static final String TAG_DUMP_HD_HOME = "HDHomeFragment";
    public static final String TAG_DUMP_MESSAGE_HOME = "MessageHomeFragment";
    public static final String TAG_DUMP_MESSAGE_INFO = "MessageInfoFragment";
    public static final String TAG_DUMP_MESSAGE_INFO_DATA = "MessageInfoFragment_data";
    /**
     * The content area whose height initView sets from the display size.
     */
    private View mValidView = null;
    /**
     * Package-private, like the other tab fields, because the page-change and callback helper
     * classes read it directly.
     */
    AccountPageFragment mAccountMainFragment;
    private View mContentView = null;

    private TabFragmentAdapter mFragmentViewPagerAdapter;
    private ArrayList<Fragment> mFragments;
    GiftTabPage mGiftMainFragment;
    ActivityTabPage mHdMainFragment;
    ImageView mImgPointGift;
    ImageView mImgPointHD;
    ImageView mImgPointMsg;
    RelativeLayout mLayoutAccount;
    RelativeLayout mLayoutGift;
    RelativeLayout mLayoutHD;
    RelativeLayout mLayoutMsg;
    MessagePageFragment mMessageMainFragment;
    /**
     * The outermost decor view; a click on it closes the activity through cancelActivity.
     */
    private View mRootView = null;
    private TextView mTvAccount;
    private TextView mTvGift;
    private TextView mTvHD;
    private TextView mTvImageAccount;
    private TextView mTvImageGift;
    private TextView mTvImageHD;
    private TextView mTvImageMsg;
    private TextView mTvMsg;
    private VerticalViewPager mVerticalViewPager;
    /**
     * Index of the selected tab, 0 to 3 in fragment order. It starts at 0 and changes only through
     * setIndexSelected.
     */
    private int mIndex = 0;

    public UserCenter$TransPluginActivity() {
        if (Boolean.FALSE.booleanValue())
            System.out.println(AntilazyLoad.class);
    }

    /**
     * Does nothing when the intent has no JUMP_TO extra or carries an unknown value; each known
     * value schedules exactly one tab switch.
     */
    private void autoDump() {
        if (getIntent().hasExtra("JUMP_TO")) {
            String str = getIntent().getStringExtra("JUMP_TO");
            if (str.equals("MessageInfoFragment")) {
                // The bean is read as a Serializable extra, so the sender must have put a
                // MessageInfoBean under the _data key.
                autoDumpToMessageInfoFragment((MessageInfoBean) getIntent().getSerializableExtra("MessageInfoFragment_data"));
                return;
            }
            if (str.equals("HDHomeFragment")) {
                autoDumpToHDHomeFragment();
                return;
            }
            if (str.equals("GiftHomeFragment")) {
                autoDumpToGiftHomeFragment();
                return;
            }
            if (str.equals("MessageHomeFragment")) {
                autoDumpToMessageHomeFragment();
                return;
            }
        }
    }

    /**
     * Each jump is posted on the pager with a 500 ms delay, so it runs later on the main thread
     * and not inside onCreate.
     */
    private void autoDumpToGiftHomeFragment() {
        this.mVerticalViewPager.postDelayed(new UserCenter$TransPluginActivity$7(this), 500L);
    }

    private void autoDumpToHDHomeFragment() {
        this.mVerticalViewPager.postDelayed(new UserCenter$TransPluginActivity$8(this), 500L);
    }

    private void autoDumpToMessageHomeFragment() {
        this.mVerticalViewPager.postDelayed(new UserCenter$TransPluginActivity$6(this), 500L);
    }

    private void autoDumpToMessageInfoFragment(MessageInfoBean paramMessageInfoBean) {
        this.mVerticalViewPager.postDelayed(new UserCenter$TransPluginActivity$5(this, paramMessageInfoBean),
                500L);
    }

    /**
     * Shared by the back key and by a click on the root view.
     */
    private void cancelActivity() {
        // A tab page that handles the back step itself keeps the activity open
        for (Fragment fragment : this.mFragments) {
            // The loop returns at the first page that reports it is navigating back, so finish is
            // reached only when none of the four does.
            if (fragment instanceof BaseViewPagerFragment && ((BaseViewPagerFragment) fragment).isBackNavigating()) {
                return;
            }
        }
        // Resources.getSystem().getIdentifier returns 0 when a name is not found, and
        // overridePendingTransition treats 0 as no animation for that side.
        finish();
        overridePendingTransition(Resources.getSystem().getIdentifier("slide_in_left", "anim", "android"),
                Resources.getSystem().getIdentifier("slide_out_left", "anim", "android"));
    }

    /**
     * Each clickX method disables the chosen tab's icon, label and layout and enables the other
     * three sets. The chosen tab then shows its disabled look and stops reacting to taps. The
     * index passed to setIndexSelected is the tab's position in mFragments.
     */
    private void clickAccount() {
        this.mTvImageAccount.setEnabled(false);
        this.mTvAccount.setEnabled(false);
        this.mLayoutAccount.setEnabled(false);
        this.mTvImageGift.setEnabled(true);
        this.mTvGift.setEnabled(true);
        this.mLayoutGift.setEnabled(true);
        this.mTvImageHD.setEnabled(true);
        this.mTvHD.setEnabled(true);
        this.mLayoutHD.setEnabled(true);
        this.mTvImageMsg.setEnabled(true);
        this.mTvMsg.setEnabled(true);
        this.mLayoutMsg.setEnabled(true);
        setIndexSelected(0);
    }

    /**
     * Selects tab 1 (gift). It is package-visible because the delayed gift jump calls it.
     */
    final void clickGift() {
        this.mTvImageAccount.setEnabled(true);
        this.mTvAccount.setEnabled(true);
        this.mLayoutAccount.setEnabled(true);
        this.mTvImageGift.setEnabled(false);
        this.mTvGift.setEnabled(false);
        this.mLayoutGift.setEnabled(false);
        this.mTvImageHD.setEnabled(true);
        this.mTvHD.setEnabled(true);
        this.mLayoutHD.setEnabled(true);
        this.mTvImageMsg.setEnabled(true);
        this.mTvMsg.setEnabled(true);
        this.mLayoutMsg.setEnabled(true);
        setIndexSelected(1);
    }

    /**
     * Selects tab 2 (HD). It is also called by the delayed HD jump.
     */
    final void clickHD() {
        this.mTvImageAccount.setEnabled(true);
        this.mTvAccount.setEnabled(true);
        this.mLayoutAccount.setEnabled(true);
        this.mTvImageGift.setEnabled(true);
        this.mTvGift.setEnabled(true);
        this.mLayoutGift.setEnabled(true);
        this.mTvImageHD.setEnabled(false);
        this.mTvHD.setEnabled(false);
        this.mLayoutHD.setEnabled(false);
        this.mTvImageMsg.setEnabled(true);
        this.mTvMsg.setEnabled(true);
        this.mLayoutMsg.setEnabled(true);
        setIndexSelected(2);
    }

    /**
     * Selects tab 3 (message). It is also called before a message detail page is pushed, so that
     * goChildFragmentForword targets this tab.
     */
    final void clickMsg() {
        this.mTvImageAccount.setEnabled(true);
        this.mTvAccount.setEnabled(true);
        this.mLayoutAccount.setEnabled(true);
        this.mTvImageGift.setEnabled(true);
        this.mTvGift.setEnabled(true);
        this.mLayoutGift.setEnabled(true);
        this.mTvImageHD.setEnabled(true);
        this.mTvHD.setEnabled(true);
        this.mLayoutHD.setEnabled(true);
        this.mTvImageMsg.setEnabled(false);
        this.mTvMsg.setEnabled(false);
        this.mLayoutMsg.setEnabled(false);
        setIndexSelected(3);
    }

    /**
     * The order of the adds fixes the page positions used everywhere else: 0 account, 1 gift, 2
     * HD, 3 message. This matches the casts in goChildFragmentBack and goChildFragmentForword and
     * the cases in the page-change helper.
     */
    private void initFragment() {
        this.mAccountMainFragment = new AccountPageFragment();
        this.mGiftMainFragment = new GiftTabPage();
        this.mHdMainFragment = new ActivityTabPage();
        this.mMessageMainFragment = new MessagePageFragment();
        this.mFragments = new ArrayList<>();
        this.mFragments.add(this.mAccountMainFragment);
        this.mFragments.add(this.mGiftMainFragment);
        this.mFragments.add(this.mHdMainFragment);
        this.mFragments.add(this.mMessageMainFragment);
        this.mFragmentViewPagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // No page titles are used, so an empty title list goes with the fragments.
        this.mFragmentViewPagerAdapter.setFragments(this.mFragments, new ArrayList<String>());
        // mVerticalViewPager must already be set by initView, or this call fails.
        this.mVerticalViewPager.setAdapter(this.mFragmentViewPagerAdapter);
    }

    /**
     * Registers one marker callback per dotted tab: the first for gift, the second for HD, the
     * third for message. onDestroy clears them again.
     */
    private void initListener() {
        PointCallbackManager.getInstance().setFirstPointCallBack(new UserCenter$TransPluginActivity$1(this));
        PointCallbackManager.getInstance().setSecondPointCallBack(new UserCenter$TransPluginActivity$2(this));
        PointCallbackManager.getInstance().setThirdPointCallBack(new UserCenter$TransPluginActivity$3(this));
        this.mRootView.setOnClickListener(this);
        this.mLayoutAccount.setOnClickListener(this);
        this.mLayoutGift.setOnClickListener(this);
        this.mLayoutHD.setOnClickListener(this);
        this.mLayoutMsg.setOnClickListener(this);
        // The page-change listener is attached before setCurrentItem(0), which starts the pager on
        // the account page.
        this.mVerticalViewPager
                .addOnPageChangeListener(new UserCenter$TransPluginActivity$4(this));
        this.mVerticalViewPager.setCurrentItem(0);
    }

    private void initView() {
        this.mValidView = ReflectResource.getInstance(this)
                .getWidgetView(this.mContentView, "tianmu_id_layout_all_content");
        this.mRootView = ReflectResource.getInstance(this)
                .getWidgetView(this.mContentView, "tianmu_id_layout_decor_view");
        // The content height is the shorter display side. For example, a 1080 by 1920 display
        // gives 1080 in full-screen mode.
        WindowManager localWindowManager = (WindowManager) getSystemService("window");
        int width = localWindowManager.getDefaultDisplay().getWidth();
        int height = localWindowManager.getDefaultDisplay().getHeight();
        // The cast requires the parent of the content area to be a RelativeLayout.
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.mValidView.getLayoutParams();
        if (ApiConstants.fullScreen) {
            localLayoutParams.height = height <= width ? height : width;
        } else {
            // Outside full-screen mode, the status bar height is looked up by name and counts as 0
            // when it is missing. In landscape it is subtracted, so 1080 minus 63 gives 1017;
            // portrait keeps the shorter side.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
            if (ApiConstants.screenType == ScreenType.SCREEN_LAND) {
                localLayoutParams.height = (height <= width ? height : width) - statusBarHeight;
            } else {
                localLayoutParams.height = height <= width ? height : width;
            }
        }
        this.mValidView.setLayoutParams(localLayoutParams);

        this.mVerticalViewPager = ((VerticalViewPager) ReflectResource.getInstance(this)
                .getWidgetView(this.mContentView, "tianmu_id_view_pager_user_center"));
        // An offscreen limit of 4 is more than the largest distance between four pages, so every
        // page stays alive while the user moves between them.
        this.mVerticalViewPager.setOffscreenPageLimit(4);

        // Each tab has a layout that takes clicks, a TextView used as its icon and a TextView
        // label. The gift, HD and message tabs also have an ImageView marker dot.
        this.mLayoutAccount = ((RelativeLayout) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_layout_tab_account"));
        this.mTvImageAccount = ((TextView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_img_account"));
        this.mTvAccount = ((TextView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_tv_account"));

        this.mLayoutGift = ((RelativeLayout) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_layout_tab_gift"));
        this.mTvImageGift = ((TextView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_img_gift"));
        this.mTvGift = ((TextView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_tv_gift"));
        this.mImgPointGift = ((ImageView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_img_point_gift"));

        this.mLayoutHD = ((RelativeLayout) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_layout_tab_huodong"));
        this.mTvImageHD = ((TextView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_img_huodong"));
        this.mTvHD = ((TextView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_tv_huodong"));
        this.mImgPointHD = ((ImageView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_img_point_huodong"));

        this.mLayoutMsg = ((RelativeLayout) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_layout_tab_msg"));
        this.mTvImageMsg = ((TextView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_img_msg"));
        this.mTvMsg = ((TextView) ReflectResource.getInstance(this).getWidgetView(this.mContentView,
                "tianmu_id_tv_msg"));
        this.mImgPointMsg = ((ImageView) ReflectResource.getInstance(this).getWidgetView(
                this.mContentView, "tianmu_id_img_point_msg"));

        // Marker dots start from the manager's stored flags, as VISIBLE (0) or GONE (8). Later
        // changes arrive through the callbacks set in initListener.
        if (PointCallbackManager.getInstance().getFirstVisible()) {
            this.mImgPointGift.setVisibility(0);
        } else {
            this.mImgPointGift.setVisibility(8);
        }
        if (PointCallbackManager.getInstance().getSecondVisible()) {
            this.mImgPointHD.setVisibility(0);
        } else {
            this.mImgPointHD.setVisibility(8);
        }
        if (PointCallbackManager.getInstance().getThirdVisible()) {
            this.mImgPointMsg.setVisibility(0);
        } else {
            this.mImgPointMsg.setVisibility(8);
        }
    }

    /**
     * Moves the pager only when the index really changes. Because mIndex starts at 0, selecting
     * the account tab at launch leaves the pager where it is.
     */
    private void setIndexSelected(int index) {
        if (this.mIndex != index) {
            this.mIndex = index;
            this.mVerticalViewPager.setCurrentItem(this.mIndex);
        }
    }

    /**
     * Sends a back step to the page of the current tab; an index outside 0 to 3 falls back to the
     * account page.
     */
    public void goChildFragmentBack() {
        switch (this.mIndex) {
            case 0:
                ((AccountPageFragment) this.mFragments.get(0)).goBack();
                return;
            case 1:
                ((GiftTabPage) this.mFragments.get(1)).goBack();
                return;
            case 2:
                ((ActivityTabPage) this.mFragments.get(2)).goBack();
                return;
            case 3:
                ((MessagePageFragment) this.mFragments.get(3)).goBack();
                return;
        }
        ((AccountPageFragment) this.mFragments.get(0)).goBack();
    }

    /**
     * Pushes a child fragment into the current tab's page. Case 3 leaves the switch and reaches
     * the final statement, and any other index goes to the account page.
     */
    public void goChildFragmentForword(Fragment paramFragment) {
        switch (this.mIndex) {
            default:
                ((AccountPageFragment) this.mFragments.get(0)).addFragment(paramFragment);
                return;
            case 0:
                ((AccountPageFragment) this.mFragments.get(0)).addFragment(paramFragment);
                return;
            case 1:
                ((GiftTabPage) this.mFragments.get(1)).addFragment(paramFragment);
                return;
            case 2:
                ((ActivityTabPage) this.mFragments.get(2)).addFragment(paramFragment);
                return;
            case 3:
        }
        ((MessagePageFragment) this.mFragments.get(3)).addFragment(paramFragment);
    }

    /**
     * The result is passed on to the change-head callback only if one is registered at that
     * moment; otherwise only the base handling runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CallbackManager.getInstance().getChangeHeadCallBack() != null)
            CallbackManager.getInstance().getChangeHeadCallBack().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The base onBackPressed is not called; the back key goes only through cancelActivity.
     */
    @Override
    public void onBackPressed() {
        cancelActivity();
    }

    /**
     * Matches the clicked view by id against the root view and the four tab layouts; views with
     * other ids are ignored.
     */
    @Override
    public void onClick(View paramView) {
        int id = paramView.getId();
        if (id == this.mRootView.getId()) {
            cancelActivity();
        } else if (id == this.mLayoutAccount.getId()) {
            clickAccount();
        } else if (id == this.mLayoutGift.getId()) {
            clickGift();
        } else if (id == this.mLayoutHD.getId()) {
            clickHD();
        } else if (id == this.mLayoutMsg.getId()) {
            clickMsg();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // The window background is set from a drawable looked up by name before the content view
        // is set.
        getWindow().setBackgroundDrawable(ReflectResource.getInstance(this).getDrawable("tianmu_drawable_background_transparent"));
        this.mContentView = ReflectResource.getInstance(this).getLayoutView("tianmu_layout_activity_user_center");
        setContentView(this.mContentView);
        ActivityUtils.setupActivity(this);
        // initView needs mContentView, initFragment needs the pager from initView, initListener
        // needs both the views and the fragments, and autoDump posts on the pager, so these four
        // calls must stay in this order.
        initView();
        initFragment();
        initListener();
        autoDump();
    }

    /**
     * Clearing the three callbacks stops the manager from holding and calling into this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PointCallbackManager.getInstance().setFirstPointCallBack(null);
        PointCallbackManager.getInstance().setSecondPointCallBack(null);
        PointCallbackManager.getInstance().setThirdPointCallBack(null);
    }

    /**
     * Every page receives the result, whichever one asked, so a page has to tell its own requests
     * apart by request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : this.mFragments)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
