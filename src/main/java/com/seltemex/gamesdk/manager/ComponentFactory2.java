/*
 * Reads three JSON asset files and exposes their contents: a map from module type numbers to class
 * names, a permission list, and a key-value config. Each reader opens the asset through the main
 * activity held by TMSDKManager when one is set, otherwise through the passed context. On failure
 * it logs, and shows a toast only when that main activity exists. The module map and permissions
 * are cached and reloaded only while empty, the config is reread on every loadConfigData call, and
 * createComponent turns a type into an instance by reflection, so ensureModulesLoaded must run
 * first.
 */
package com.seltemex.gamesdk.manager;

import android.content.Context;

import com.raldanor.log.Logger;
import com.seltemex.gamesdk.model.PermissionInfo;
import com.seltemex.gamesdk.model.PluginConfig;
import com.seltemex.gamesdk.model.SDKConfigData;
import com.seltemex.gamesdk.utils.JSONHelper;
import com.seltemex.gamesdk.utils.TMToastUtil;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ComponentFactory2 {
    private static ComponentFactory2 instance;
    /**
     * Null until loadPermissionInfo parses successfully; it stays null if reading fails, so
     * getPermissions can return null.
     */
    private String[] permissions;
    /**
     * Maps a module type to a fully qualified class name, taken from seltemex_module.info.
     */
    private Map<Integer, String> components;

    private ComponentFactory2() {
        // never runs; only references AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        // Created here so the map is never null; ensureModulesLoaded therefore relies on its size
        // check.
        components = new HashMap<>();
    }

    public static ComponentFactory2 getInstance() {
        if (instance == null) {
            instance = new ComponentFactory2();
        }
        return instance;
    }

    private boolean hasComponent(int type) {
        return components.containsKey(type);
    }

    private String getComponentName(int type) {
        return components.get(type);
    }

    private void loadModuleInfo(Context appContext) {
        try {
            // With neither a main activity nor appContext, getAssets below throws
            // NullPointerException, which the generic handler catches, leaving the map empty.
            Context context = TMSDKManager.getInstance().getMainActivity()!=null?TMSDKManager.getInstance().getMainActivity():appContext;
            InputStream is = context.getAssets().open("seltemex_module.info");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            ArrayList<PluginConfig> plugnConfigList = (ArrayList<PluginConfig>) JSONHelper.parseCollection(json, ArrayList.class,
                    PluginConfig.class);
            if (!plugnConfigList.isEmpty()) {
                for (int i = 0; i < plugnConfigList.size(); i++) {
                    PluginConfig componentInfo = plugnConfigList.get(i);
                    // Entries with the same type overwrite earlier ones, so the last one in the
                    // file wins; two entries of type 3 leave only the second class name.
                    components.put(componentInfo.getType(), componentInfo.getPlugnName());
                }
            }
        } catch (JSONException je) {
            if (TMSDKManager.getInstance().getMainActivity()!=null){
                TMToastUtil.showToast("assets/seltemex_module.info 文件内容格式不正确，请检查后重试",TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.loadComponentInfo: seltemex_module.info 文件内容格式不正确:   " + je.getMessage());
            je.printStackTrace();
        } catch (IOException ioe) {
            if (TMSDKManager.getInstance().getMainActivity()!=null){
                TMToastUtil.showToast("找不到 assets/seltemex_module.info,请检查后重试",TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.loadComponentInfo: 找不到指定的文件yltianmu_module.info:   " + ioe.getMessage());
            ioe.printStackTrace();
        } catch (Exception e) {
            Logger.e("ComponentFactory.loadComponentInfo: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void loadPermissionInfo(Context appContext) {
        try {
            Context context = TMSDKManager.getInstance().getMainActivity()!=null?TMSDKManager.getInstance().getMainActivity():appContext;
            InputStream is = context.getAssets().open("seltemex_permission.info");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            ArrayList<PermissionInfo> permissionInfoList = (ArrayList<PermissionInfo>) JSONHelper.parseCollection(json, ArrayList.class,
                    PermissionInfo.class);
            // An empty JSON array yields a zero-length array, which getPermissions treats like
            // null and reloads on the next call.
            permissions = new String[permissionInfoList.size()];
            for (int i = 0; i < permissionInfoList.size(); i++) {
                PermissionInfo info = permissionInfoList.get(i);
                permissions[i] = info.getPermission();
            }
        } catch (JSONException je) {
            if (TMSDKManager.getInstance().getMainActivity()!=null){
                TMToastUtil.showToast("assets/seltemex_permission.info 文件内容格式不正确，请检查后重试",TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.loadPermissionInfo: seltemex_permission.info 文件内容格式不正确:   " + je.getMessage());
            je.printStackTrace();
        } catch (IOException ioe) {
            if (TMSDKManager.getInstance().getMainActivity()!=null){
                TMToastUtil.showToast("找不到 assets/seltemex_permission.info,请检查后重试",TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.loadPermissionInfo: 找不到指定的文件yltianmu_permission.info:   " + ioe.getMessage());
            ioe.printStackTrace();
        } catch (Exception e) {
            Logger.e("ComponentFactory.loadPermissionInfo: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Returns null when the type has no mapping, the class cannot be found, or instantiation
     * fails; newInstance needs an accessible no-argument constructor, and the caller must cast the
     * result to the type it expects.
     */
    public Object createComponent(int type) {
        Object object = null;
        if (hasComponent(type)) {
            String componentName = getComponentName(type);
            Class<?> loadC = null;
            try {
                loadC = Class.forName(componentName);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Logger.e("ComponentFactory.initComponent: 找不到指定的[" + componentName + "]" + e.getMessage());
                // A missing class ends here with null instead of going on to instantiation.
                return object;
            }
            try {
                object = loadC.newInstance();
            } catch (InstantiationException e) {
                Logger.e("ComponentFactory.initComponent: " + e.getMessage());
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                Logger.e("ComponentFactory.initComponent: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return object;
    }

    public void ensureModulesLoaded(Context appContext) {
        // The null check never fires because the constructor creates the map; a failed or empty
        // load leaves size 0, so each later call reads the asset again.
        if (components == null || components.size() == 0) {
            loadModuleInfo(appContext);
        }
    }

    /**
     * Always returns a non-null SDKConfigData; when reading or parsing fails it is the fresh
     * object whose configs were never set. TMSDKManager's getters pass null here, which can only
     * work when a main activity is set.
     */
    public SDKConfigData loadConfigData(Context appContext) {
        Context context = TMSDKManager.getInstance().getMainActivity()!=null?TMSDKManager.getInstance().getMainActivity():appContext;
        Map<String, String> configs = new HashMap<>();
        SDKConfigData sdkConfigData = new SDKConfigData();
        try {
            InputStream is = context.getAssets().open("seltemex_config.info");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            // The file must hold one JSON object; its entries become the config map.
            configs = JSONHelper.parseObject(json, HashMap.class);
            sdkConfigData.setConfigs(configs);
        } catch (JSONException je) {
            if (TMSDKManager.getInstance().getMainActivity()!=null){
                TMToastUtil.showToast("assets/seltemex_config.info 文件内容格式不正确，请检查后重试",TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.getSDKConfigData: seltemex_config.info 文件内容格式不正确:   " + je.getMessage());
            je.printStackTrace();
        } catch (IOException ioe) {
            if (TMSDKManager.getInstance().getMainActivity()!=null){
                TMToastUtil.showToast("找不到 assets/seltemex_config.info,请检查后重试",TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.getSDKConfigData: 找不到指定的文件yltianmu_config.info:   " + ioe.getMessage());
            ioe.printStackTrace();
        }catch (NullPointerException e){
            Logger.e("ComponentFactory.getSDKConfigData: 遍历 assets/seltemex_config.info 时，Context 对象 null:   " + e.getMessage());
            e.printStackTrace();
        }
        catch (Exception e) {
            if (TMSDKManager.getInstance().getMainActivity()!=null){
                TMToastUtil.showToast("assets/seltemex_config.info 内容格式错误",TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("assets/seltemex_config.info 内容格式错误:   " + e.getMessage());
            e.printStackTrace();

        }
        return sdkConfigData;
    }

    public String[] getPermissions(Context appContext) {
        // Retries loading while no permissions are known, so a missing asset costs a read on every
        // call.
        if (permissions == null || permissions.length == 0) {
            loadPermissionInfo(appContext);
        }
        return permissions;
    }
}
