/*
 * Keeps a static stack of the live activities so any screen can close every activity of one class,
 * or all of them. BaseActivity adds each activity when it is created and removes it when it is
 * destroyed. The finish methods take entries out of the stack themselves before finishing them.
 */
package com.melladex.shuaiche;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开中的 Activity 栈。BaseActivity 在 onCreate 时加入，在 onDestroy 时移除。
 */
public class AppManager {

	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance;

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 结束该类的所有 Activity
	 */
	public void finishActivity(Class<?> cls) {
		// Iterates over a copy because the loop removes from the stack; removing from the stack
		// being walked would throw ConcurrentModificationException. Only instances of exactly cls
		// match, not its subclasses.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				activityStack.remove(activity);
				activity.finish();
			}
		}
	}

	/**
	 * 结束所有 Activity
	 */
	public void finishAllActivity() {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			activity.finish();
		}
		activityStack.clear();
	}
}
