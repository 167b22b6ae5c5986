/*
 * Gives RecyclerView rows click handling without the adapter's help, by attaching a click listener
 * to each row as it joins the window.
 */
package support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

/**
 * Row clicks for a RecyclerView: each attached row hands its position to onItemClickListener. The
 * helper is kept as the list's tag under R.id.item_click_support.
 */
public final class TouchHelper {
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    public TouchHelper(RecyclerView recyclerView) {
        // The tag lets other code find this helper from the list alone.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(row -> {
                    if (onItemClickListener != null) {
                        // The listener and the adapter position are both read at click time, so
                        // the listener may be set or changed after construction. A row with no
                        // adapter position yields RecyclerView.NO_POSITION.
                        onItemClickListener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(row), row);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clearing the listener on detach keeps recycled rows from carrying a stale
                // handler.
                view.setOnClickListener(null);
            }
        });
    }
}
