// Stand-in for the Easemob chat SDK (com.easemob.chat.EMMessage): a chat message with one body.
package com.easemob.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

	public enum Type {
		TXT
	}

	private static final AtomicLong NEXT_ID = new AtomicLong(1);

	final String msgId;
	private String to;
	private MessageBody body;

	private EMMessage() {
		this.msgId = "msg" + NEXT_ID.getAndIncrement();
	}

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage();
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setReceipt(String to) {
		this.to = to;
	}
}
