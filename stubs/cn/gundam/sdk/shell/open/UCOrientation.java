package cn.gundam.sdk.shell.open;

/** Stand-in, with UCGameSdk: the game's screen orientation. */
public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
