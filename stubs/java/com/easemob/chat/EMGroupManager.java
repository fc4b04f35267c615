// Stand-in for the Easemob chat SDK (com.easemob.chat.EMGroupManager): the app has no groups; loading does nothing.
package com.easemob.chat;

public class EMGroupManager {

	private static final EMGroupManager INSTANCE = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	public void loadAllGroups() {
	}
}
