// Stand-in for the Easemob chat SDK (com.easemob.chat.EMChatManager): an in-memory chat server. Account creation and
// login succeed, sent messages are kept per conversation, and receiveMessage delivers an incoming text message as the
// ordered broadcast the app registers for (extras "from" and "msgid").
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager INSTANCE = new EMChatManager();

	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
	private final Map<String, EMMessage> messages = new HashMap<String, EMMessage>();

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Never throws here; the real call throws EaseMobException, as when the name is taken.
	 */
	public void createAccountOnServer(String username, String password) throws EaseMobException {
	}

	public void login(String username, String password, EMCallBack callBack) {
		// Succeeds at once on the caller's thread with any password; the real login checks it and
		// calls back from another thread.
		callBack.onSuccess();
	}

	public void loadAllConversations() {
	}

	public synchronized EMConversation getConversation(String username) {
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation();
			conversations.put(username, conversation);
		}
		return conversation;
	}

	public synchronized void sendMessage(EMMessage message, EMCallBack callBack) {
		messages.put(message.msgId, message);
		callBack.onSuccess();
	}

	public String getNewMessageBroadcastAction() {
		return "com.easemob.chat.NEW_MESSAGE";
	}

	public synchronized EMMessage getMessage(String msgId) {
		return messages.get(msgId);
	}

	/** Delivers a text message from {@code from}, as the chat server would push it. */
	public void receiveMessage(Context context, String from, String text) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text));
		synchronized (this) {
			messages.put(message.msgId, message);
		}
		getConversation(from).addMessage(message);
		context.sendOrderedBroadcast(new Intent(getNewMessageBroadcastAction()).putExtra("from", from)
				.putExtra("msgid", message.msgId), null);
	}
}
