/*
 * Lets its first child be dragged down to refresh, or up to load more in BOTH mode, when the child
 * cannot scroll further that way. onInterceptTouchEvent records the press and takes over a move
 * once canPull agrees. onTouchEvent then moves the child by half the finger distance. On a release
 * past the trigger it calls the listener and blocks further pulls until refreshFinish or
 * loadmoreFinish is called.
 */
package com.peldavan.steel.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 包住一个列表：列表在顶部时下拉刷新，在底部时上拉加载更多
 */
public class PullableLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullableLayout pullableLayout);

        void onLoadMore(PullableLayout pullableLayout);
    }

    private PullableUtil.DIRECTION mModel = PullableUtil.DIRECTION.BOTH;
    private OnRefreshListener mListener;
    private final int mTouchSlop;
    /**
     * 60 dp in pixels: at density 2 this is 120 px, so the finger must travel 240 px because the
     * child moves half as far.
     */
    private final float mTrigger;
    private float mDownY;
    /**
     * True from a triggered refresh or load-more until one of the finish calls.
     */
    private boolean mLoading;

    public PullableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setRefreshModel(PullableUtil.DIRECTION model) {
        mModel = model;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 刷新结束，result：0 成功，1 失败
     */
    public void refreshFinish(int result) {
        finish();
    }

    /**
     * 加载更多结束，result：0 成功，1 失败，2 没有更多数据
     */
    public void loadmoreFinish(int result) {
        finish();
    }

    private void finish() {
        mLoading = false;
        getContent().setTranslationY(0);
    }

    private View getContent() {
        return getChildAt(0);
    }

    private boolean canPull(float dy) {
        // No pull starts while loading or when pulling is disabled.
        if (mLoading || mModel == PullableUtil.DIRECTION.DISABLE) {
            return false;
        }
        if (dy > mTouchSlop) {
            // A downward move past the touch slop counts only when the child is already at its
            // top.
            return !getContent().canScrollVertically(-1);
        }
        // An upward pull needs BOTH mode and a child scrolled to its bottom, so HEAD_ONLY never
        // loads more.
        return dy < -mTouchSlop && mModel == PullableUtil.DIRECTION.BOTH && !getContent().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        // Only moves are taken from the child; the down itself still reaches the child, so plain
        // taps and scrolls work.
        return ev.getAction() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                getContent().setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
                getContent().setTranslationY(0);
                // canPull is checked again with the final distance, so a release back inside the
                // slop, or one during loading, does nothing.
                if (mListener != null && Math.abs(dy / 2) >= mTrigger && canPull(dy)) {
                    mLoading = true;
                    if (dy > 0) {
                        mListener.onRefresh(this);
                    } else {
                        mListener.onLoadMore(this);
                    }
                }
                return true;
            default:
                // Accepting the down lets the layout receive the rest of a gesture that no child
                // took.
                return ev.getAction() == MotionEvent.ACTION_DOWN;
        }
    }
}
