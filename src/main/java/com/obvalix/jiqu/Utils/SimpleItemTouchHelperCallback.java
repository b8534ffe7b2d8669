/*
 * Connects RecyclerView's ItemTouchHelper to an ItemTouchHelperAdapter so items can be reordered
 * by long-press drag in all four directions, with swiping off. onMove passes a move to onItemMove
 * only when neither holder sits at adapter position 0 or 1. onSelectedChanged calls onItemSelect
 * when a drag begins. clearView calls onItemClear when the drag ends, unless the list is computing
 * layout.
 */
package com.obvalix.jiqu.Utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 *回调执行类，拖动或侧滑之后需要做的动作
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives the move, select and clear callbacks; set once in the constructor.
     */
    private ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;

    }

    /**
     * 判断拖动的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.LEFT |
                ItemTouchHelper.UP |
                ItemTouchHelper.RIGHT |
                ItemTouchHelper.DOWN;
        // Zero swipe flags agree with isItemViewSwipeEnabled returning false, which is why
        // onSwiped has nothing to do.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags,swipeFlags);
    }

    /**
     * 开启长按的拖拽事件
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 禁用侧滑事件
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {

        // 前两个位置不参与交换
        if (targetViewHolder.getAdapterPosition() !=0 && targetViewHolder.getAdapterPosition() !=1
                && srcViewHolder.getAdapterPosition() !=0 && srcViewHolder.getAdapterPosition() !=1) {
            // For example, dragging item 3 onto item 1 is ignored because the target is at
            // position 1, while dragging 3 onto 2 calls onItemMove; the method returns true in
            // both cases.
            mAdapter.onItemMove(srcViewHolder,targetViewHolder);
        }

        return true;
    }

    /**
     * 侧滑的回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * 拖动item对应的回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionStatue) {
        super.onSelectedChanged(viewHolder, actionStatue);
        // ItemTouchHelper reports the idle state with a null holder, so this check also keeps null
        // away from onItemSelect; the end of a drag reaches the adapter through clearView instead.
        if (actionStatue!=ItemTouchHelper.ACTION_STATE_IDLE){
            mAdapter.onItemSelect(viewHolder);
            //自定义的接口回调
        }

    }

    /**
     * 拖动停止的回调
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // When clearView arrives during layout computation, onItemClear is not called for that
        // drop.
        if (!recyclerView.isComputingLayout()){
            mAdapter.onItemClear(viewHolder);
            //自定义接口回调
        }
    }
}
