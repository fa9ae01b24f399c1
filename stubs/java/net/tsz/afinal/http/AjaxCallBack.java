// Stand-in for afinal's net.tsz.afinal.http.AjaxCallBack<T> (the result callback of an HTTP call).
package net.tsz.afinal.http;

/**
 * The HTTP client calls onSuccess with the reply body or onFailure with the error; subclasses
 * override both and call super, so the bodies here are empty.
 */
public class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
