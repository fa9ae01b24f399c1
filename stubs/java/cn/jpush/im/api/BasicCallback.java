// Stand-in for JMessage's cn.jpush.im.api.BasicCallback (the result of an IM call).
package cn.jpush.im.api;

/**
 * responseCode 0 means success.
 */
public abstract class BasicCallback {

	public abstract void gotResult(int responseCode, String responseMessage);
}
