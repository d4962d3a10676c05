package cn.gundam.sdk.shell.even;

/**
 * Stand-in, with UCGameSdk: the UC channel SDK's event receiver. Its subclasses' methods marked
 * with Subscribe are called for the events they name.
 */
public abstract class SDKEventReceiver {
}
