/*
 * Separate callbacks, both taking a position: one for clicking a history item and one for removing
 * it.
 */
package com.obvalix.jiqu.Interface;

public interface SearchHistoryItemClickListener {
    void onItemClick(int pos);
    void onRemoveClick(int pos);
}
