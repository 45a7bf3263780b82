package com.ht.news.manager;

/**
 * Base of the feed managers. Each manager cancels its own requests and drops its singleton in
 * cleanUp and then calls up here.
 */
public abstract class BaseManager {

    /**
     * Releases what the manager holds. The base holds nothing.
     */
    public void cleanUp() {
    }
}
