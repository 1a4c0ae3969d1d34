/*
 * Screen for editing the logged-in user's nickname, birthday and head picture. onCreateView builds
 * the views, wires the listeners and helper callback objects, then fills in the current values;
 * those callbacks share this fragment's package-private fields such as userInfo, picturePath,
 * headBitmap and commitButton. Picking a photo leads through the camera or gallery and a crop into
 * headBitmap. The commit button validates input, then either uploads headBitmap before updating
 * the profile or updates the profile directly, and InfoUpdateResultCallBack closes the flow and
 * navigates back.
 */
package com.seltemex.layout.account2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.imageloader.ImageLoader;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.ImageUploadTask;
import com.seltemex.layout.account.UpdateProfileTask;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.callback.function.ChoosePhotoFromCallBack;
import com.seltemex.layout.callback.function.SelectDataCallBack;
import com.seltemex.layout.control.CallbackManager;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.PhotoUtil;
import com.seltemex.layout.util.ResourceExtractor;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.widget.CircleImageView;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;

/**
 * 说明：修改个人信息界面
 */
@SuppressLint("ValidFragment")
public class UserInfoEditFragment extends Fragment implements View.OnClickListener{

	/**
	 * 根布局
	 */
	private View mContentView;

	/**
	 * 顶部导航栏
	 */
	private RelativeLayout titleLayout;

	/**
	 * 返回按钮
	 */
	private ImageView backButton;

	/**
	 * 用户头像
	 */
	CircleImageView headImage;

	/**
	 * 用户昵称
	 */
	private EditText nickNameEdit;

	/**
	 * 用户真实姓名
	 */
	private EditText realNameEdit;

	/**
	 * 用户生日
	 */
	TextView birthdayText;

	/**
	 * 保存按钮
	 */
	TextView commitButton;

	/**
	 * 用户信息数据对象
	 */
	UserInfo userInfo;

	/**
	 * 修改头像上传封面文件的路径
	 */
	String picturePath;

	/**
	 * 修改后的头像图片
	 */
	Bitmap headBitmap;

	/**
	 * 修改头像上传对象
	 */
	private ImageUploadTask avatarUploader;

	/**
	 * 个人信息更新对象
	 */
	UpdateProfileTask infoUploader;

	/**
	 * 上传头像回调函数
	 */
	private ActionCallBack avatarUploadCallBack;

	/**
	 * 个人信息更新回调函数
	 */
	ActionCallBack infoUploadCallBack;

	/**
	 * 选择生日对话框回调函数
	 */
	private SelectDataCallBack birthdayCallBack;

	/**
	 * 选择拍照或从相册中获取的对话框回调
	 */
	private ChoosePhotoFromCallBack photoChoiceCallBack;

	/**
	 * 用于存储文件，传入相机拍照的时候输出的文件路径
	 */
	private File file;

	/**
	 * Set in fillViews and used to load the current server avatar into headImage.
	 */
	private ImageLoader imageLoader;

	//在带参构造函数内传入登录后的用户信息
	@SuppressLint("ValidFragment")
	public UserInfoEditFragment(UserInfo userInfo){
		// This branch never runs because Boolean.FALSE unboxes to false; it only places a
		// reference to AntilazyLoad in the constructor, as the callback classes also do.
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		// Copies the nickname, birthday and avatar URL into a fresh UserInfo, so setters called on
		// this screen change this object and not the caller's.
		this.userInfo = new UserInfo();
		this.userInfo.setNikeName(userInfo.getNikeName());
		this.userInfo.setBirthday(userInfo.getBirthday());
		this.userInfo.setAvatarPicture(userInfo.getAvatarPicture());
	}


	//初始化界面UI中需要被填充的数据
	private void fillViews(){
		//初始化图片下载工具的参数
		imageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
		if(userInfo != null){
			if(userInfo.getNikeName() != null && userInfo.getNikeName().trim().length() > 0)
				nickNameEdit.setText(userInfo.getNikeName());
			if(userInfo.getBirthday() != null && userInfo.getBirthday().trim().length() > 0)
				birthdayText.setText(userInfo.getBirthday());
		}
		// Shows the default head drawable first; the loadImage call below then targets the same
		// view with the server avatar URL.
		headImage.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_account_main_default_head"));
		//读取服务器头像
		imageLoader.loadImage(userInfo.getAvatarPicture(),headImage,true);
	}

	//初始化监听器与回调
	private void initListener(){
		//点击返回，直接调用管理界面跳转回调返回
		backButton.setOnClickListener(this);
		//点击头像，调用文件选择模块，选择图片
		headImage.setOnClickListener(this);
		//选择生日，调用自定义选择生日回调
		birthdayText.setOnClickListener(this);
		//保存用户信息
		commitButton.setOnClickListener(this);
		//自定义各个回调
		birthdayCallBack = new BirthdayPickCallBack(this);
		photoChoiceCallBack = new PhotoChoiceCallBack(this);
		// Registered globally rather than kept in a field; onDestroy, the back button and a
		// successful update each reset it to null.
		CallbackManager.getInstance().setChangeHeadCallBack(new HeadPhotoResultCallBack(this));
		avatarUploadCallBack = new AvatarUploadResultCallBack(this);
		infoUploadCallBack = new InfoUpdateResultCallBack(this);
		nickNameEdit.setFilters(new InputFilter[]{new NickNameLengthFilter(this)});
	}

	//初始化试图xml
	private void initView(){
		// Views are found by resource name through ReflectResource; each field set here must be
		// assigned before initListener and fillViews use it.
		titleLayout = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_rlay_account_main_edit_titlebody");
		nickNameEdit = (EditText) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_et_account_main_edit_ninkname");
		realNameEdit = (EditText) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_et_account_main_edit_reallyname");
		birthdayText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_account_main_edit_birthday");
		backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_img_account_main_edit_back");
		headImage = (CircleImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_iv_account_main_edit_head");
		commitButton = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_account_main_edit_commit");

		titleLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_title"));
		commitButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_login_button_nomal"));
		backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_back"));
		backButton.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_back"));
	}

	/**
	 * 计算字符串的显示长度，ASCII字符计为1，其他字符计为2
	 *
	 * @param value
	 *            要计算的字符串
	 * @return 返回字符个数
	 */
	public static int getDisplayLength(String value) {
		// Counts chars below U+0080 as 1 and all others as 2, so "ab中" gives 1+1+2=4; an empty
		// string gives 0, and null would throw.
		int valueLength = 0;
		for (int i = 0; i < value.length(); i++) {
			if (value.charAt(i) < '\u0080') {
				// ASCII字符长度为1
				valueLength += 1;
			} else {
				// 其他字符长度为2
				valueLength += 2;
			}
		}
		return valueLength;
	}

	public void requestCameraPhoto(){
		//6.0系统下需要动态监听是否有权限的变化
		if(Build.VERSION.SDK_INT >= 23 && getActivity().getApplicationInfo().targetSdkVersion >= 23 ) {
			String[] mPermissionList = new String[] {Manifest.permission.CAMERA};
			// 判断是否为android6.0系统版本，如果是，需要动态添加权限
			if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
				// Returns early; onRequestPermissionsResult calls this method again for request
				// code 1895 when the permission is granted.
				requestPermissions(mPermissionList, 1895);
				return;
			}
		}else if (!cameraIsCanUse()) {
			//低版本系统通过尝试打开相机判断是否有权限
			ToastUtils.showToast("(乐游)相机权限未开启，请手动打开相机权限",getActivity());
			return;
		}
		// The photo file is named by the current time in milliseconds, and its path is kept in
		// picturePath, where HeadPhotoResultCallBack reads it after request 2 returns.
		file = new File(ResourceExtractor.getPhotoDir(),System.currentTimeMillis() + ".jpg");
		picturePath = file.getAbsolutePath();
		PhotoUtil.takePhoto(getActivity(), 2, file);
	}

	public void requestGalleryPhoto(){
		// The gallery flow has no permission check here; picturePath becomes the crop output used
		// by HeadPhotoResultCallBack for request 1.
		file = new File(ResourceExtractor.getPhotoDir(),System.currentTimeMillis() + ".jpg");
		picturePath = file.getAbsolutePath();
		PhotoUtil.pickPhoto(getActivity(), 1, file);
	}

	/**
	 * Opens the camera and round-trips its parameters; any exception means it cannot be used. An
	 * opened camera is released in either case.
	 */
	public boolean cameraIsCanUse() {
		boolean isCanUse = true;
		Camera mCamera = null;
		try {
			mCamera = Camera.open();
			Camera.Parameters mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch (Exception e) {
			isCanUse = false;
		}
		if (mCamera != null) {
			try {
				mCamera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isCanUse;
	}

	@Override
	public void onClick(View view){
		int viewId = view.getId();
		// Falls back to "1960-1-1" as the dialog's start date unless the stored birthday has at
		// least 8 characters after trimming.
		if(viewId == birthdayText.getId()){
			String defaultBirthday = "1960-1-1";
			if(userInfo != null && userInfo.getBirthday() != null && userInfo.getBirthday().trim().length() >= 8)
				defaultBirthday = userInfo.getBirthday();
			DialogManager2.getInstance().showSelectDataDialog(getContext(),defaultBirthday, birthdayCallBack);
		}else if(viewId == backButton.getId()){
			// Clearing the registered head-photo callback before leaving stops later activity
			// results from reaching this fragment.
			CallbackManager.getInstance().setChangeHeadCallBack(null);
			((UserCenter$TransPluginActivity)getActivity()).goChildFragmentBack();
		}else if(viewId == headImage.getId()){
			DialogManager2.getInstance().showPhotoDialog(getContext(), photoChoiceCallBack);
		}else if(viewId == commitButton.getId()){
			String nikeName = nickNameEdit.getText().toString();
			if(nikeName == null || nikeName.trim().length() == 0){
				ToastUtils.showToast("您还未设置昵称信息！",getActivity());
			}else if(userInfo.getBirthday() == null || userInfo.getBirthday().trim().length() < 8){
				ToastUtils.showToast("您还未设置生日信息！",getActivity());
			}else{
				userInfo.setNikeName(nikeName);
				// Stays disabled until InfoUpdateResultCallBack re-enables it, blocking a second
				// submission while the request runs.
				commitButton.setEnabled(false);
				DialogManager2.getInstance().showMessageDialog(getActivity(),"修改中...");
				// A new cropped picture is uploaded first, and AvatarUploadResultCallBack then
				// sends the profile with the returned URL; otherwise the existing avatar URL is
				// sent unchanged.
				if(headBitmap != null){
					avatarUploader = new ImageUploadTask(getContext());
					avatarUploader.uploadImage(headBitmap, avatarUploadCallBack);
				}else {
					infoUploader = new UpdateProfileTask(getContext());
					infoUploader.updateProfile(infoUploadCallBack, userInfo.getNikeName(), userInfo.getBirthday(), userInfo.getAvatarPicture());
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// initView, initListener and fillViews must run in this order because the later two use
		// the view fields the first assigns.
		mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_account_edit");
		initView();
		initListener();
		fillViews();
		return mContentView;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Drops the globally registered head-photo callback so it no longer holds this fragment
		// after destruction.
		CallbackManager.getInstance().setChangeHeadCallBack(null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Matches only the code 1895 sent by requestCameraPhoto and re-checks the same API
		// conditions; a grant retries the camera flow, and anything else shows a toast.
		if (requestCode == 1895 && Build.VERSION.SDK_INT >= 23 && getActivity().getApplicationInfo().targetSdkVersion >= 23) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				requestCameraPhoto();
			} else {
				ToastUtils.showToast("(116)相机权限未开启，请手动打开相机权限",getActivity());
			}
		}
	}
}
