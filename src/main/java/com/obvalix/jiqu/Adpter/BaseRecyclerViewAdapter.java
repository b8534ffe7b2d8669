/*
 * Generic RecyclerView adapter that keeps its rows in a public list and leaves layout choice and
 * binding to subclasses. onCreateViewHolder inflates whatever inflaterItemLayout returns into a
 * BaseViewHolder, and onBindViewHolder hands each holder its item through bindData. Callers fill
 * the list with setDate or UpdateList and grow it with AddList or UpdateAddList. Each of those
 * methods sends its own change notification and returns the adapter for chaining.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public List<T> list;
    private Context context;
    /**
     * Holds the list size after the last AddList call.
     */
    int update = 0;
    /**
     * Display mode that subclasses read through getType; DetailAdpter chooses its money column by
     * it.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;

    }

    /**
     * Keeps the given list itself as the data and redraws every row.
     */
    public BaseRecyclerViewAdapter setDate(List<T> ts) {
        this.list = ts;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends to the current list and reports only the new range. With 10 rows and 5 added, the
     * size becomes 15 and the insert is reported at 10 for 5 rows. A list must already be set.
     */
    public BaseRecyclerViewAdapter AddList(List<T> ts) {
        this.list.addAll(ts);
        update = list.size();
        notifyItemRangeInserted(update - ts.size(), ts.size());
        return this;
    }

    /**
     * Puts the new items in front. When the current list is empty, the given list replaces it
     * instead.
     */
    public BaseRecyclerViewAdapter UpdateAddList(List<T> ts) {
        if (list.size() == 0) {
            this.list = ts;
        } else {
            this.list.addAll(0, ts);
        }
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerViewAdapter UpdateList(List<T> ts) {
        this.list = ts;
        notifyDataSetChanged();
        return this;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies layout params while the RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(inflaterItemLayout(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, position, list.get(position));
    }

    protected abstract void bindData(BaseViewHolder holder, int position, T t);

    protected abstract int inflaterItemLayout(int viewType);

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    public List<T> getList() {
        return list;
    }
}
