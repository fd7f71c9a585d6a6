// Stand-in for JPush: the result of a command (the app only logs it).
package cn.jpush.android.api;

public class CmdMessage {
}
