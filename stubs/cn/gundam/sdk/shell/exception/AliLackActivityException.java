package cn.gundam.sdk.shell.exception;

/** Stand-in, with UCGameSdk: thrown when a call has no activity to run in. */
public class AliLackActivityException extends Exception {
}
