// Stand-in for JMessage's cn.jpush.im.android.api.content.MessageContent (the body of an IM message).
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
