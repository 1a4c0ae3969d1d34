/*
 * Reads three JSON asset files and exposes what they hold: a module list mapping integer component
 * types to class names, a flat key-value SDK config, and a permission list. The module map is
 * filled by init and used by initComponent, which turns a type into an instance by reflection.
 * Permissions load lazily on a getPermissionArr call, while the config file is re-read on every
 * getSDKConfigData call. Each reader uses TMSDKManager's main activity in place of the passed
 * context when one is set. On failure a reader logs the error, shows a toast only when that
 * activity exists, and leaves its result empty instead of throwing.
 */
package com.seltemex.gamesdk.manager;

import android.content.Context;

import com.raldanor.log.Logger;
import com.seltemex.gamesdk.model.PermissionInfo;
import com.seltemex.gamesdk.model.PluginConfig;
import com.seltemex.gamesdk.model.SDKConfigData;
import com.seltemex.gamesdk.utils.JSONHelper;
import com.seltemex.gamesdk.utils.TMToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Singleton that maps component type ids to class names read from assets/seltemex_module.info and
 * creates them by reflection. It also reads the SDK config and permission list from their own
 * asset files.
 */
public class ComponentFactory {

    /**
     * 已支持组件
     */
    private Map<Integer, String> supportedComponents = new HashMap<Integer, String>();
    private static ComponentFactory instance;
    /**
     * Stays null until loadPermissionInfo parses the permission file, and keeps its old value when
     * a later read fails.
     */
    private String[] permissionArr;

    private ComponentFactory() {
    }

    /**
     * 获取组件工厂接口
     *
     * @return
     */
    public static ComponentFactory getInstance() {
        if (null == instance) {
            instance = new ComponentFactory();
        }

        return instance;
    }

    public void init(Context mContext) {
        // Loading repeats only while the map is empty, so a missing or empty module file is read
        // again on each init call, while a filled map is never reloaded.
        if (supportedComponents == null || supportedComponents.size() == 0) {
            loadComponentInfo(mContext);
        }
    }

    /**
     * Reads the file on every call with no caching; when reading or parsing fails, the returned
     * object has no configs set.
     */
    public SDKConfigData getSDKConfigData(Context mContext) {
        if (TMSDKManager.getInstance().getMainActivity() != null) {
            mContext = TMSDKManager.getInstance().getMainActivity();
        }
        Map<String, String> maps = new HashMap<String, String>();
        SDKConfigData sdkConfigData = new SDKConfigData();
        try {
            InputStream inputStream = mContext.getAssets().open("seltemex_config.info");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // byte buffer into a string
            String jsonStr = new String(buffer, "UTF-8");
            // The whole file is parsed as one JSON object, and its entries become the config map.
            HashMap<String, String> maps_ = JSONHelper.parseObject(jsonStr, HashMap.class);
            sdkConfigData.setConfigs(maps_);

        } catch (JSONException e) {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                TMToastUtil.showToast("assets/seltemex_config.info 文件内容格式不正确，请检查后重试", TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.getSDKConfigData: seltemex_config.info 文件内容格式不正确:   " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                TMToastUtil.showToast("找不到 assets/seltemex_config.info,请检查后重试", TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.getSDKConfigData: 找不到指定的文件yltianmu_config.info:   " + e.getMessage());
            e.printStackTrace();
        } catch (NullPointerException e) {
            Logger.e("ComponentFactory.getSDKConfigData: 遍历 assets/seltemex_config.info 时，Context 对象 null:   " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                TMToastUtil.showToast("assets/seltemex_config.info 内容格式错误", TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("assets/seltemex_config.info 内容格式错误:   " + e.getMessage());
            e.printStackTrace();
        }
        return sdkConfigData;
    }

    /**
     * 初始化指定组件
     *
     * @param type
     * @return
     */
    public Object initComponent(int type) {
        Object object = null;
        if (isSupportComponent(type)) {

            String name = getComponentName(type);
            Class c;
            try {
                // The name is the module file's entry for this type and must be a fully qualified
                // class name.
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Logger.e("ComponentFactory.initComponent: 找不到指定的[" + name + "]" + e.getMessage());
                return object;
            }
            try {
                object = c.newInstance();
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

    /**
     * 加载组件信息配置文件
     *
     * @param mContext
     */
    private void loadComponentInfo(Context mContext) {
        try {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                mContext = TMSDKManager.getInstance().getMainActivity();
            }
            InputStream inputStream = mContext.getAssets().open("seltemex_module.info");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // byte buffer into a string
            String jsonStr = new String(buffer, "UTF-8");
            ArrayList<PluginConfig> list = (ArrayList<PluginConfig>) JSONHelper.parseCollection(jsonStr, ArrayList.class, PluginConfig.class);
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    PluginConfig pc = list.get(i);
                    // A later entry with the same type replaces an earlier one, so the last
                    // duplicate in the file wins.
                    supportedComponents.put(pc.getType(), pc.getPlugnName());
                }
            }
        } catch (JSONException e) {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                TMToastUtil.showToast("assets/seltemex_module.info 文件内容格式不正确，请检查后重试", TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.loadComponentInfo: seltemex_module.info 文件内容格式不正确:   " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                TMToastUtil.showToast("找不到 assets/seltemex_module.info,请检查后重试", TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.loadComponentInfo: 找不到指定的文件yltianmu_module.info:   " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Logger.e("ComponentFactory.loadComponentInfo: " + e.getMessage());
            e.printStackTrace();
        }
    }


    private void loadPermissionInfo(Context mContext) {
        try {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                mContext = TMSDKManager.getInstance().getMainActivity();
            }
            InputStream inputStream = mContext.getAssets().open("seltemex_permission.info");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // byte buffer into a string
            String jsonStr = new String(buffer, "UTF-8");
            ArrayList<PermissionInfo> permissionInfos = (ArrayList<PermissionInfo>) JSONHelper.parseCollection(jsonStr, ArrayList.class, PermissionInfo.class);
            // The array matches the parsed entries one to one, so an empty list yields a
            // zero-length array, which getPermissionArr treats as not loaded and reads again on
            // its next call.
            permissionArr = new String[permissionInfos.size()];
            for (int i = 0; i < permissionInfos.size(); i++) {
                permissionArr[i] = permissionInfos.get(i).getPermission();
            }
        } catch (JSONException e) {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                TMToastUtil.showToast("assets/seltemex_permission.info 文件内容格式不正确，请检查后重试", TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.loadPermissionInfo: seltemex_permission.info 文件内容格式不正确:   " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            if (TMSDKManager.getInstance().getMainActivity() != null) {
                TMToastUtil.showToast("找不到 assets/seltemex_permission.info,请检查后重试", TMSDKManager.getInstance().getMainActivity());
            }
            Logger.e("ComponentFactory.loadPermissionInfo: 找不到指定的文件yltianmu_permission.info:   " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Logger.e("ComponentFactory.loadPermissionInfo: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 是否支持的组件
     *
     * @param type
     * @return
     */
    private boolean isSupportComponent(int type) {
        // Support depends only on the key being present, even when the mapped name is null.
        return supportedComponents.containsKey(type);
    }

    /**
     * @param type
     * @return
     */
    private String getComponentName(int type) {
        return supportedComponents.get(type);
    }


    /**
     * Loads when nothing usable is held, and returns null if the permission file has never been
     * read successfully; a non-empty array is returned as is on later calls without rereading.
     */
    public String[] getPermissionArr(Context mContext) {
        if (permissionArr == null || permissionArr.length == 0) {
            loadPermissionInfo(mContext);
        }
        return permissionArr;
    }
}
