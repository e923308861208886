/*
 * Immutable message holding a single boolean fixed in the constructor.
 */
package com.talrivel.live.details;

/**
 * EventBus 消息: 课程是否已购买
 */
public class BuyEvent {
    private boolean isOk;

    public BuyEvent(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }
}
