// Stand-in for JMessage's cn.jpush.im.android.api.model.UserInfo (an IM user).
package cn.jpush.im.android.api.model;

public class UserInfo {

	/** The fields JMessageClient.updateMyInfo can update. */
	public enum Field {
		nickname
	}

	private final String userName;
	private String nickname;

	public UserInfo(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
