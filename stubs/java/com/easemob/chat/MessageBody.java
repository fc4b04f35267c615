// Stand-in for the Easemob chat SDK (com.easemob.chat): the body type of a message, which the app never names.
package com.easemob.chat;

public abstract class MessageBody {
}
