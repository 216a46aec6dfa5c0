package com.ld.app.yiliubagame.pulltorefresh.library;

/**
 * Types shared by the pull-to-refresh views: which ends may be pulled, and the scroll direction.
 */
public abstract class PullToRefreshBase {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }
}
