/*
 * Keeps one process-wide map from a string key to an open Activity, so screens can be looked up,
 * or finished one at a time or all at once. getInstance builds the shared registry lazily under
 * the class lock.
 */
package com.seltemex.layout.control;

import android.app.Activity;

import java.util.HashMap;

/**
 * 集中管理已打开的Activity
 */
public class ActivityRegistry {
	private HashMap<String, Activity> activities;

	private static ActivityRegistry instance = null;

	private ActivityRegistry() {
		super();
		activities = null;
		activities = new HashMap<String, Activity>();
	}

	/**
	 * Skips null and already-finishing activities, so unregistering an unknown key or finishing
	 * twice does nothing.
	 */
	private final void finishActivity(Activity activity) {
		if ((activity != null) && (!activity.isFinishing())) {
			activity.finish();
		}
	}

	public static synchronized ActivityRegistry getInstance() {
		if (instance == null) {
			instance = new ActivityRegistry();
		}
		return instance;
	}

	/**
	 * 注册Activity
	 */
	public String register(String activityClazz, Activity activity) {
		// A duplicate key replaces the earlier Activity without finishing it. The key is returned
		// unchanged.
		activities.put(activityClazz, activity);
		return activityClazz;
	}

	/**
	 * 结束、删除所有Activity
	 */
	public void finishAll() {
		// finishActivity only calls finish and removes nothing from the map, so the map is emptied
		// once after the loop.
		for (String key : activities.keySet()) {
			Activity activity = activities.get(key);
			finishActivity(activity);
		}
		activities.clear();
	}

	/**
	 * 获得Activity
	 */
	public Activity getActivity(String clazz) {
		return activities.get(clazz);
	}

	/**
	 * 注销并结束Activity
	 */
	public void unregister(String activityClazz) {
		Activity activity = activities.remove(activityClazz);
		finishActivity(activity);
	}

}
