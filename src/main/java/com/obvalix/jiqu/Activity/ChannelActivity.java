/*
 * Lets the user choose channels in two three-column grids: chosen channels, with static ones
 * pinned at the front, and the remaining channels. Init requests all lists with loadAll=1, inserts
 * the static channels at the head of the chosen list and keeps their count in Istop. Tapping a
 * chosen item moves it to the remaining list, and tapping a remaining item appends it to the
 * chosen list; both adapters are then refreshed. Tapping the edit label sends the non-static
 * channel ids. It then requests again with loadAll=0, stores that raw reply under "tab" and goes
 * back.
 */
package com.obvalix.jiqu.Activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvalix.jiqu.Adpter.ChannelAddAdapter;
import com.obvalix.jiqu.Adpter.ChannelSelectedAdapter;
import com.obvalix.jiqu.Bean.ChannelSelectBean;
import com.obvalix.jiqu.Interface.ChannelSelectedInterface;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.BeanUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.SimpleItemTouchHelperCallback;
import com.obvalix.jiqu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ChannelActivity extends Baseactivity {


    private boolean isEdit = true;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.list_selected)
    RecyclerView mListSelected;
    @BindView(R.id.list_all_channel)
    RecyclerView mListAllChannel;

    private List<String> mLocalData;
    private List<ChannelSelectBean.ResultBean.ChoosedChannelsBean> mChoosedChannels;
    private List<ChannelSelectBean.ResultBean.LeftChannelsBean> mLeftChannels;
    private List<ChannelSelectBean.ResultBean.StaticChannelsBean> mStaticChannels;
    private ChannelSelectedAdapter mSelectedAdapter;
    private ChannelAddAdapter mChannelAddAdapter;
    private ChannelActivity mActivity;
    /**
     * Guards initListener so the adapters and the touch helper are set up only once.
     */
    private boolean isInitListener = false;
    /**
     * Left-channel copies of the chosen non-static channels. It is filled from the first reply and
     * by doAdd, and doRemove drops entries whose name matches.
     */
    private List<ChannelSelectBean.ResultBean.LeftChannelsBean> mAddBeans = new ArrayList<>();
    /**
     * The number of static channels at the head of the chosen list. doUpdata removes that many
     * before it sends.
     */
    private int Istop = 0;
    @Override
    protected void Init() {
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        initNetData();
        mActivity = this;
        setOneToolBar("频道管理", true);
        setStatusbarColor("");
        // Result code 666 is set at the start, so the caller gets it however the screen closes.
        setResult(666);
    }

    private void initNetData() {
        HashMap<String,String> map = Apputils.GetHashmap();
        map.put("loadAll","1");
        showDialog();
        Networks.Postutils(HttpUtils.select_v200, this, map, new InterfaceBrek() {
            @Override
            public void Resp(String msg) {
                dismissDialog();
                ChannelSelectBean mChannelSelectResponse=Apputils.gson.fromJson(msg, ChannelSelectBean.class);
                // A null parse ends here quietly. The dialog is already closed and no grid is set
                // up.
                if(mChannelSelectResponse==null) return ;
                mChoosedChannels=mChannelSelectResponse.getResult().getChoosedChannels();
                mLeftChannels=mChannelSelectResponse.getResult().getLeftChannels();
                mStaticChannels=mChannelSelectResponse.getResult().getStaticChannels();
                Istop=mChannelSelectResponse.getResult().getStaticChannels().size();
             // Runs before the statics are inserted, so static channels never enter mAddBeans.
             for(int i=0;i<mChoosedChannels.size();i++){
                 ChannelSelectBean.ResultBean.ChoosedChannelsBean mChoosedChannelsBean=mChoosedChannels.get(i);
                 mAddBeans.add(BeanUtils.select2all(mChoosedChannelsBean));
             }



                for(int i=0;i<mStaticChannels.size();i++){
                    ChannelSelectBean.ResultBean.StaticChannelsBean mChannelBean=mStaticChannels.get(i);
                    mChannelBean.setIsStatic(true);
                    ChannelSelectBean.ResultBean.ChoosedChannelsBean mChannelsBean=new ChannelSelectBean.ResultBean.ChoosedChannelsBean();
                    mChannelsBean=BeanUtils.static2Choosed(mChannelBean);
                    // Inserting at index i keeps the static order. Statics A,B and chosen X,Y
                    // become A,B,X,Y.
                    mChoosedChannels.add(i,mChannelsBean);
                }
             if(!isInitListener) {
                 initListener();
             }
            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });
    }

    private void initListener() {
        isInitListener=true;
        mListSelected.setLayoutManager(new GridLayoutManager(this, 3));
        mSelectedAdapter = new ChannelSelectedAdapter(this);
        mSelectedAdapter.setDate(mChoosedChannels);
        mListSelected.setAdapter(mSelectedAdapter);
        mListSelected.setNestedScrollingEnabled(false);
        mSelectedAdapter.setChannelEditListener(new ChannelSelectedInterface() {
            @Override
            public void setOnItemClick(int position) {
                doRemove(position);
            }
        });
        // Lets the user drag to reorder the chosen grid through a callback bound to its adapter.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mSelectedAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mListSelected);
        mListAllChannel.setLayoutManager(new GridLayoutManager(this, 3));
        mChannelAddAdapter = new ChannelAddAdapter(this);
        mChannelAddAdapter.setDate(mLeftChannels);
        mListAllChannel.setAdapter(mChannelAddAdapter);
        mListAllChannel.setNestedScrollingEnabled(false);
        initEditClick();
        // The screen opens already in edit mode: the label shows the done text and both grids show
        // their remove and add markers.
        isEdit=false;
        mTvEdit.setText("完成");
        mSelectedAdapter.showRemove();
        mChannelAddAdapter.showAdd();
        mChannelAddAdapter.setChannelEditListener(new ChannelSelectedInterface() {
            @Override
            public void setOnItemClick(int position) {
                doAdd(position);
            }
        });
    }

    private void initEditClick() {
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUpdata();
            }
        });
    }

    private  void doRemove(int position){
        // The item is read before it is removed so it can be converted and appended to the end of
        // the remaining list.
        ChannelSelectBean.ResultBean.ChoosedChannelsBean mChoosedChannels2All=mChoosedChannels.get(position);
        mChoosedChannels.remove(position);
        for(int i=0;i<mAddBeans.size();i++){
            ChannelSelectBean.ResultBean.LeftChannelsBean mChoosedChannel=mAddBeans.get(i);
            if(mChoosedChannels2All.getChannelName().equals(mChoosedChannel.getChannelName())){
                mAddBeans.remove(mChoosedChannel);
            }
        }
        mLeftChannels.add(BeanUtils.select2all(mChoosedChannels2All));
        updateUI();
    }



    private void doAdd(int position) {
        ChannelSelectBean.ResultBean.LeftChannelsBean mAddCahnnel=mLeftChannels.get(position);
        mAddBeans.add(mAddCahnnel);
        mLeftChannels.remove(position);
        // This local shadows the field. The converted channel goes to the end of the chosen list.
        ChannelSelectBean.ResultBean.ChoosedChannelsBean mAddBeans=BeanUtils.all2Select(mAddCahnnel);
        mChoosedChannels.add(mAddBeans);
        updateUI();
    }

    /**
     * The adapters only learn of the changes to the lists through these full refreshes.
     */
    private void updateUI(){
        mSelectedAdapter.notifyDataSetChanged();
        mChannelAddAdapter.notifyDataSetChanged();
    }

    private void doUpdata(){
        HashMap<String,String> map = Apputils.GetHashmap();
        List<ChannelSelectBean.ResultBean.ChoosedChannelsBean>  mSelectBeans=mSelectedAdapter.getList();
        for(int i=0;i<mSelectBeans.size();i++){
            ChannelSelectBean.ResultBean.ChoosedChannelsBean mbean=mSelectBeans.get(i);
            System.out.println(mbean.getChannelName()+"====sss");
        }
        // static channels sit at the head of the list and are not sent
        for(int i=0;i<Istop;i++){
          // Drops the first Istop entries. For example, with two statics, A,B,X,Y leaves X,Y, and
          // only their ids go into the JSON array.
          mSelectBeans.remove(0);
        }
        String[] Array_data = new String[mSelectBeans.size()];
        for(int i=0;i<mSelectBeans.size();i++){
            Array_data[i] = mSelectBeans.get(i).getChannelId();
        }
        map.put("choosedChannels",BeanUtils.arr2Json(Array_data));
        Networks.Postutils(HttpUtils.channelupdata, this, map, new InterfaceBrek() {
            @Override
            public void Resp(String msg) {
                // A second request with loadAll=0 fetches the resulting tab set. Its raw JSON is
                // cached under "tab" for the caller to read.
                HashMap<String,String> map = Apputils.GetHashmap();
                map.put("loadAll","0");
                Networks.Postutils(HttpUtils.select, ChannelActivity.this, map, new InterfaceBrek() {
                    @Override
                    public void Resp(String msg) {
                        ShapreUtils.Showshare("tab",msg);
                        ToastUtils.TaskToast("编辑完成", R.mipmap.edit_completed);
                        onBackPressed();
                    }

                    // On failure nothing is shown and the screen stays open.
                    @Override
                    public void Error() {

                    }
                });


            }

            // If the update fails, nothing is shown and no reload follows.
            @Override
            public void Error() {

            }
        });

    }
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView mRecyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags =  ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags,0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if(target.getAdapterPosition()==0||target.getAdapterPosition()==1||viewHolder.getAdapterPosition()==0||viewHolder.getAdapterPosition()==1){

            }else{
                Collections.swap(mChoosedChannels, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                mSelectedAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }

            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {



        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    });

    @Override
    protected int Layout() {
        return R.layout.channel_layout_main;
    }

}
