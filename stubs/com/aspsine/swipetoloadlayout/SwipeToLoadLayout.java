// Stand-in for SwipeToLoadLayout (written from the app's calls, not the library's code): a FrameLayout around its
// content (its child, id swipe_target); pulling down at its top refreshes, pulling up at its end loads more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing, mLoadingMore;
    private final int mSlop, mDistance;
    private float mDownY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** true calls onRefresh (once until set false again). */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !mRefreshing;
        mRefreshing = refreshing;
        if (start && mRefreshListener != null) mRefreshListener.onRefresh();
    }

    /** true calls onLoadMore (once until set false again). */
    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !mLoadingMore;
        mLoadingMore = loadingMore;
        if (start && mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(e.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - mDownY;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > mDistance && canPull(dy)) {
            if (dy > 0) setRefreshing(true);
            else setLoadingMore(true);
        }
        return true;
    }

    /** A pull of dy counts when nothing is loading and the content cannot scroll that way. */
    private boolean canPull(float dy) {
        if (mRefreshing || mLoadingMore) return false;
        View target = getChildAt(0);
        if (dy > mSlop) return mRefreshListener != null && (target == null || !target.canScrollVertically(-1));
        if (dy < -mSlop) return mLoadMoreListener != null && (target == null || !target.canScrollVertically(1));
        return false;
    }
}
