/*
 * Adds load-more at the bottom of an attached RecyclerView to the pull-to-refresh layout. The
 * scroll listener installed by setRecyclerView calls onLoadMore when the list cannot scroll
 * further down, the adapter has items and a listener is set. The isLoadingMore flag then blocks
 * further calls until setLoadingMore(false), setLoaded or clearAndUpdateData clears it. Upward
 * drags made while the list is already at the bottom are intercepted by this layout instead of
 * being passed to the child.
 */
package net.talritor.bluetticloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
  /**
   * Guards against repeated onLoadMore calls while a load is in progress; set in the scroll
   * listener and cleared from outside.
   */
  private boolean isLoadingMore = false;
    private OnLoadMoreListener onLoadMoreListener;
    private RecyclerView recyclerView;
    private float startY;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another scroll listener and removes none, so attaching twice makes two
     * listeners check for load-more.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setupRecyclerViewScrollListener();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                // An upward finger move (startY greater than currentY) while the list is at its
                // bottom is intercepted; resetting startY makes the next move compare against this
                // point.
                if (canLoadMore() && !isLoadingMore && startY > currentY) {
                    // 手指向上滑动时触发加载更多
                    startY = currentY;
                    intercepted = true;
                }
                break;
            default:
                break;
        }

        // 如果没有拦截事件，则将事件传递给父类
        return intercepted || super.onInterceptTouchEvent(ev);
    }

    private boolean canLoadMore() {
        return recyclerView != null
               && recyclerView.getAdapter() != null
               && recyclerView.getAdapter().getItemCount() > 0
               && !canChildScrollDown()
               && onLoadMoreListener != null;
    }

    /**
     * canScrollVertically(1) is true while more content lies below, so a false value means the
     * list sits at its bottom.
     */
    private boolean canChildScrollDown() {
        return recyclerView != null && recyclerView.canScrollVertically(1);
    }

    private void setupRecyclerViewScrollListener() {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Load-more is only triggered here on scroll; the touch interception above
                    // never calls onLoadMore.
                    if (canLoadMore() && !isLoadingMore && !canChildScrollDown() && onLoadMoreListener != null) {
                       isLoadingMore = true;
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }
  public void setLoadingMore(boolean loadingMore) {
    isLoadingMore = loadingMore;
  }

  /**
   * Clears the flag at once, then on a later UI pass refreshes the whole adapter and jumps to its
   * last item.
   */
  public void setLoaded(){
    setLoadingMore(false);
    if (recyclerView != null) {
      recyclerView.post(new Runnable() {
        @Override
        public void run() {
          recyclerView.getAdapter().notifyDataSetChanged();
          recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount()-1);
        }
      });
    }
  }


    public interface OnLoadMoreListener {
        void onLoadMore();
    }

  /**
   * The flag is cleared before the posted work runs; the runnable updates the data, then the
   * adapter is refreshed and the list returns to the top.
   */
  public void clearAndUpdateData(Runnable updateDataRunnable) {
    setLoadingMore(false);
    if (recyclerView != null) {
      recyclerView.post(new Runnable() {
        @Override
        public void run() {
          updateDataRunnable.run();
          recyclerView.getAdapter().notifyDataSetChanged();
          recyclerView.scrollToPosition(0);
        }
      });
    }
  }
}
