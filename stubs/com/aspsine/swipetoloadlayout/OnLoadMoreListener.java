// Stand-in for SwipeToLoadLayout's OnLoadMoreListener (written from the app's calls, not the library's code).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
