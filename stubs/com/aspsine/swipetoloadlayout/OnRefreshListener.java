// Stand-in for SwipeToLoadLayout's OnRefreshListener (written from the app's calls, not the library's code).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
