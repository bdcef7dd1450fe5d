package com.example.dungou.model;

/**
 * Mutable holder for the current user, kept as one shared instance on MyApplication. loggedIn is a
 * boxed Boolean with only a setter, so it stays null until set.
 */
public class UserInfo {
	private Boolean loggedIn;
	private String userId;
	private String userName;
	private String userTel;
	private String userPic;

	public void setLoggedIn(Boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public String getUserPic() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}
}
