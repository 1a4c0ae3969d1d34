/*
 * Central singleton holding the game's main activity, the application context, the parsed SDK
 * config and cached channel info. init must run first: it stores the activity, loads the module
 * map, initializes the six proxies, reads the config asset, copies Pid and the decrypted PKey into
 * TMConstants and then applies caller overrides. The getters load the config lazily through
 * ComponentFactory2 if init never assigned it, and fall back to defaults when a key is absent or
 * unparsable. ComponentFactory2 in turn reads getMainActivity to pick the context for assets and
 * toasts.
 */
package com.seltemex.gamesdk.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raldanor.PUDApi;
import com.raldanor.log.Logger;
import com.seltemex.gamesdk.constants.TMConstants;
import com.seltemex.gamesdk.helper.CryptoUtil;
import com.seltemex.gamesdk.model.SDKConfigData;
import com.seltemex.gamesdk.proxy.AppLifeProxy;
import com.seltemex.gamesdk.proxy.AuthProxy;
import com.seltemex.gamesdk.proxy.GetInfoProxy;
import com.seltemex.gamesdk.proxy.LoginProxy;
import com.seltemex.gamesdk.proxy.OtherProxy;
import com.seltemex.gamesdk.proxy.PayProxy;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.HashMap;
import java.util.Map;

public class TMSDKManager {
    private static TMSDKManager instance;
    /**
     * Channel info cached by getIntroduction, getSourceId and getOther; any of them fills all
     * three from one PUDApi call.
     */
    private String sourceId,introduction,other;
    private Context appContext;

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread first called
     * getInstance.
     */
    public Handler mainHandler;

    /**
     * Set by init or by the first getter; loadConfigData never returns null, so once assigned it
     * is not reloaded, even if the asset could not be read.
     */
    private SDKConfigData sdkConfigData;

    private Activity mainActivity;  //游戏的Activity

    private Activity loginActivity; //登录界面的Activity

    private TMSDKManager() {
        // never runs; only references AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static TMSDKManager getInstance() {
        if (instance == null) {
            instance = new TMSDKManager();
        }
        return instance;
    }

    /**
     * 处理常量数据即配置文件里的Pid和PKey
     *
     * @param configData
     */
    private void initConStantsData(Context appContext,SDKConfigData configData){
        // Without a context the package name becomes the literal string "null", not a null
        // reference.
        TMConstants.PACKAGE_NAME = appContext!=null?appContext.getPackageName():"null";
        if(configData!=null){
            TMConstants.PID = configData.getString("Pid");
            try {
                // The stored PKey is encrypted; if decryption throws, PKEY is set to an empty
                // string rather than left unchanged.
                TMConstants.PKEY = CryptoUtil.decrypt(configData.getString("PKey"));
            } catch (Exception e) {
                e.printStackTrace();
                TMConstants.PKEY = "";
            }
        }
    }

    /**
     * Copies only eleven known keys from the caller's map over the asset values; other keys are
     * ignored and a null or empty map changes nothing. It runs after initConStantsData, so
     * TMConstants.PID and PKEY keep the asset values while getPid and getPKey see the overrides.
     */
    private void retryLoadConfigData(HashMap<String,String> currentParams){

        if(currentParams==null || currentParams.size()==0){
            return;
        }else{
            if(currentParams.containsKey("GameName")){
                // sdkConfigData is non-null here because init assigns it from loadConfigData just
                // before calling this method.
                sdkConfigData.remove("GameName");
                sdkConfigData.put("GameName",currentParams.get("GameName"));
            }
            if(currentParams.containsKey("GameId")){
                sdkConfigData.remove("GameId");
                sdkConfigData.put("GameId",currentParams.get("GameId"));
            }
            if(currentParams.containsKey("Param")){
                sdkConfigData.remove("Param");
                sdkConfigData.put("Param",currentParams.get("Param"));
            }
            if(currentParams.containsKey("FullScreen")){
                sdkConfigData.remove("FullScreen");
                sdkConfigData.put("FullScreen",currentParams.get("FullScreen"));
            }
            if(currentParams.containsKey("Switch")){
                sdkConfigData.remove("Switch");
                sdkConfigData.put("Switch",currentParams.get("Switch"));
            }
            if(currentParams.containsKey("ScreenType")){
                sdkConfigData.remove("ScreenType");
                sdkConfigData.put("ScreenType",currentParams.get("ScreenType"));
            }
            if(currentParams.containsKey("AppVersion")){
                sdkConfigData.remove("AppVersion");
                sdkConfigData.put("AppVersion",currentParams.get("AppVersion"));
            }
            if(currentParams.containsKey("Pid")){
                sdkConfigData.remove("Pid");
                sdkConfigData.put("Pid",currentParams.get("Pid"));
            }
            // getPKey decrypts whatever is stored, so an override PKey must be in the same
            // encrypted form as the asset value.
            if(currentParams.containsKey("PKey")){
                sdkConfigData.remove("PKey");
                sdkConfigData.put("PKey",currentParams.get("PKey"));
            }
            if(currentParams.containsKey("DeepChannel")){
                sdkConfigData.remove("DeepChannel");
                sdkConfigData.put("DeepChannel",currentParams.get("DeepChannel"));
            }
            if(currentParams.containsKey("ChannelKey")){
                sdkConfigData.remove("ChannelKey");
                sdkConfigData.put("ChannelKey",currentParams.get("ChannelKey"));
            }
        }
    }

    public boolean getAccountSwitch() {
        // Defaults to true when the key is absent; parseBoolean yields true only for "true" in any
        // letter case, so "1" or "yes" turn the switch off.
        boolean switchB = true;
        try {
            if (sdkConfigData == null) {
                // Passing null relies on ComponentFactory2 using the main activity; before init
                // that read fails and the empty config is kept.
                sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
            }
            if (sdkConfigData != null && sdkConfigData.contains("Switch")) {
                switchB = Boolean.parseBoolean(sdkConfigData.getString("Switch"));
            }
        } catch (Exception e) {
        }
        return switchB;
    }

    public String getAppVersion() {
        if (sdkConfigData == null) {
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
        }
        if (sdkConfigData != null && sdkConfigData.contains("AppVersion")) {
            return sdkConfigData.getString("AppVersion");
        }
        return "";
    }

    public String getDeepChannel() {
        if (sdkConfigData == null) {
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
        }
        if (sdkConfigData != null && sdkConfigData.contains("DeepChannel")) {
            return sdkConfigData.getString("DeepChannel");
        }
        return "";
    }

    public boolean getFullScreen() {
        boolean fullScreen = true;
        try {
            if (sdkConfigData == null) {
                sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
            }
            if (sdkConfigData != null && sdkConfigData.contains("FullScreen")) {
                fullScreen = Boolean.parseBoolean(sdkConfigData.getString("FullScreen"));
            }
        } catch (Exception e) {
        }
        return fullScreen;
    }

    public String getGameId() {
        if (sdkConfigData == null) {
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
        }
        if (sdkConfigData != null && sdkConfigData.contains("GameId")) {
            return sdkConfigData.getString("GameId");
        }
        return "";
    }

    public String getGameName() {
        if (sdkConfigData == null) {
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
        }
        if (sdkConfigData != null && sdkConfigData.contains("GameName")) {
            return sdkConfigData.getString("GameName");
        }
        return "";
    }

    public String getIntroduction(){

        // Before init there is no context, so "0" is returned without querying channel info.
        if(appContext==null){
            return "0";
        }
        // Refetches while introduction is empty, so a channel without this key queries PUDApi on
        // every call; an empty value is reported as "0".
        if(TextUtils.isEmpty(introduction)){
            Map<String, String> channelInfo = PUDApi.getChannelInfo(appContext);
            introduction = channelInfo.get("ylsdk_introduction");
            sourceId = channelInfo.get("ylsdk_sourceid");
            other = channelInfo.get("ylsdk_other");
        }
        return TextUtils.isEmpty(introduction)?"0":introduction;
    }

    public Activity getLoginActivity() {
        // A login activity that is finishing is reported as null, so callers never get one that is
        // closing.
        return loginActivity != null && !loginActivity.isFinishing() ? loginActivity : null;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public String getNextChannel() {
        if (sdkConfigData == null) {
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
        }
        if (sdkConfigData != null && sdkConfigData.contains("ChannelKey")) {
            return sdkConfigData.getString("ChannelKey");
        }
        return "";
    }

    public String getOther(){
        if(appContext==null){
            return "0";
        }
        if(TextUtils.isEmpty(other)){
            Map<String, String> channelInfo = PUDApi.getChannelInfo(appContext);
            introduction = channelInfo.get("ylsdk_introduction");
            sourceId = channelInfo.get("ylsdk_sourceid");
            other = channelInfo.get("ylsdk_other");
        }
        return TextUtils.isEmpty(other)?"0":other;
    }

    public String getPKey() {
        if (sdkConfigData == null) {
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
        }
        String pKey = "";
        if (sdkConfigData != null && sdkConfigData.contains("PKey")) {
            try {
                // A decryption failure leaves pKey empty; unlike initConStantsData, this does not
                // touch TMConstants.
                pKey = CryptoUtil.decrypt(sdkConfigData.getString("PKey"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pKey;
    }

    public String getParam() {
        if (sdkConfigData == null) {
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
        }
        if (sdkConfigData != null && sdkConfigData.contains("Param")) {
            return sdkConfigData.getString("Param");
        }
        return "";
    }

    public String getPid() {
        if (sdkConfigData == null) {
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
        }
        if (sdkConfigData != null && sdkConfigData.contains("Pid")) {
            return sdkConfigData.getString("Pid");
        }
        return "";
    }

    public SDKConfigData getSDKParams() {
        return sdkConfigData;
    }

    public int getScreenType() {
        // Defaults to 1; a non-numeric value such as "landscape" throws NumberFormatException,
        // which is swallowed, so 1 is returned.
        int screenType = 1;
        try {
            if (sdkConfigData == null) {
                sdkConfigData = ComponentFactory2.getInstance().loadConfigData(null);
            }
            if (sdkConfigData != null && sdkConfigData.contains("ScreenType")) {
                screenType = Integer.parseInt(sdkConfigData.getString("ScreenType"));
            }
        } catch (Exception e) {
        }
        return screenType;
    }

    public String getSourceId(){
        if(appContext==null){
            return "0";
        }
        if(TextUtils.isEmpty(sourceId)){
            Map<String, String> channelInfo = PUDApi.getChannelInfo(appContext);
            introduction = channelInfo.get("ylsdk_introduction");
            sourceId = channelInfo.get("ylsdk_sourceid");
            other = channelInfo.get("ylsdk_other");
        }
        return TextUtils.isEmpty(sourceId)?"0":sourceId;
    }

    public void init(Activity activity,HashMap<String,String> currentParams) {
        mainActivity = activity;
        // activity must be non-null: these two assignments sit outside the try, so a null activity
        // throws to the caller.
        appContext = activity.getApplicationContext();
        try {
            // Module types are loaded before the proxies initialize; an exception at any step is
            // caught below and skips the remaining steps, leaving sdkConfigData for a later getter
            // to load.
            ComponentFactory2.getInstance().ensureModulesLoaded(activity);
            AuthProxy.getInstance().init();
            LoginProxy.getInstance().init();
            PayProxy.getInstance().init();
            GetInfoProxy.getInstance().init();
            AppLifeProxy.getInstance().init();
            OtherProxy.getInstance().init();

            // The config is read after the proxies initialize, so proxy init cannot rely on
            // sdkConfigData having been set by this call.
            sdkConfigData = ComponentFactory2.getInstance().loadConfigData(activity);
            initConStantsData(activity,sdkConfigData);
            retryLoadConfigData(currentParams);
        } catch (Exception e) {
            Logger.e("TMSDKManager.init: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * mainHandler is assigned in the constructor, so the activity fallback applies only if that
     * public field is set to null; posting always queues the runnable, even when already on the
     * main thread.
     */
    public void runOnMainThread(Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.post(runnable);
        } else if (mainActivity != null) {
            mainActivity.runOnUiThread(runnable);
        }
    }

    public void setLoginActivity(Activity activity) {
        loginActivity = activity;
    }
}
