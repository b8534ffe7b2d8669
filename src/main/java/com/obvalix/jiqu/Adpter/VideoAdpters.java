/*
 * Shows a list of video entries. Each entry has a thumbnail and a duration from its first media,
 * plus a source text and a count. The list can be replaced whole, or newer entries can be put at
 * its front. getTime reads the time field of the last entry.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.GlideUtils;

import java.util.List;

public class VideoAdpters extends RecyclerView.Adapter<VideoAdpters.Myholde> {
    Context context;
    /**
     * Last value read by getTime. It starts empty and is kept unchanged while the list is empty.
     */
    String time = "";
    List<ListBean.ResultBean.ContentsBean> list;

    public VideoAdpters(Context context, List<ListBean.ResultBean.ContentsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Myholde onCreateViewHolder(ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(context).inflate(R.layout.video_layout_item, parent, false);
        return new Myholde(views);
    }

    @Override
    public void onBindViewHolder(Myholde holder, int position) {
        // Every entry needs at least one media, because the first one is read without a check.
        // Appending an empty string turns a null URL into the text "null".
        GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getCutUrl() + "", holder.videoduration, 6);
        holder.videotime.setText(list.get(position).getMedias().get(0).getDuration());
        holder.types.setText(list.get(position).getSource() + "");
        // String concatenation makes the count a String, so setText shows it as text rather than
        // treating it as a resource id.
        holder.nums.setText(list.get(position).getCount() + "");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void Addlist(List<ListBean.ResultBean.ContentsBean> data) {
        // Keeps the given list itself as the backing store, so later changes to that list show up
        // here.
        list = data;
        notifyDataSetChanged();
    }

    public void Update(List<ListBean.ResultBean.ContentsBean> lists) {
        // An empty current list is replaced by the new list itself. Otherwise the new entries go
        // in front: current [c, d] with new [a, b] gives [a, b, c, d].
        if (list.size() == 0) {
            list = lists;
        } else {
            if (lists.size() != 0)
                list.addAll(0, lists);
        }
        notifyDataSetChanged();
    }

    public String getTime() {
        if (list.size() != 0) {
            // Reads the last, bottom-most entry.
            time = list.get(list.size() - 1).getJanesiTime();
        }
        return time;
    }

    public class Myholde extends RecyclerView.ViewHolder {
        ImageView videoduration;
        TextView videotime, types, nums;

        public Myholde(View itemView) {
            super(itemView);
            videoduration = itemView.findViewById(R.id.videoduration);
            videotime = itemView.findViewById(R.id.videotime);
            types = itemView.findViewById(R.id.types);
            nums = itemView.findViewById(R.id.nums);
        }
    }
}
