package com.daldemex.libbase.view;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Snaps a horizontal list to the item nearest its centre, and when the list comes to rest tells
 * the listener which data item that is (the adapter's header rows not counted).
 */
public class FixLinearSnapHelper extends LinearSnapHelper {

    private OnSnapListener onSnapListener;

    public void setOnSnapListener(OnSnapListener onSnapListener) {
        this.onSnapListener = onSnapListener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // A null view detaches through super, and no scroll listener is added.
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Reports only once scrolling has stopped. The listener is read on each event, so
                // it may be set after attaching.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || onSnapListener == null) return;
                View snapView = findSnapView(rv.getLayoutManager());
                if (snapView == null) return;
                int position = rv.getChildAdapterPosition(snapView);
                if (rv.getAdapter() instanceof BaseQuickAdapter) {
                    // Counts data items only. For example, one header row and a snapped adapter
                    // position of 3 give 2. A snapped header gives a negative value.
                    position -= ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
                }
                onSnapListener.onSnap(position);
            }
        });
    }

    public interface OnSnapListener {
        void onSnap(int position);
    }
}
