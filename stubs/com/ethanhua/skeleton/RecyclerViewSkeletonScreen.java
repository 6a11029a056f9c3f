/* Stand-in for the skeleton library: shows `count` placeholder rows in the list. */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen extends ViewSkeletonScreen<RecyclerViewSkeletonScreen> {

    private RecyclerView.Adapter adapter;
    private int count;

    RecyclerViewSkeletonScreen(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public RecyclerViewSkeletonScreen adapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public RecyclerViewSkeletonScreen count(int count) {
        this.count = count;
        return this;
    }

    /**
     * Ignored in this stub; the library freezes the list's layout while the skeleton shows.
     */
    public RecyclerViewSkeletonScreen frozen(boolean frozen) { return this; }

    @Override
    public RecyclerViewSkeletonScreen show() {
        ((RecyclerView) view).setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

            public int getItemCount() { return count; }
        });
        return this;
    }

    @Override
    public void hide() {
        ((RecyclerView) view).setAdapter(adapter);
    }
}
