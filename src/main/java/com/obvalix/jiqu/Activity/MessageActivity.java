/*
 * Shows a message list in a pull-to-refresh recycler view, fetched from the message-list endpoint
 * with a lastJanesiTime timestamp. A pull, or a click on any item, reloads from the current time
 * and replaces the list. A drop asks for more using the gmtCreate of the last loaded item and
 * appends the results. Both paths parse the response with Gson and give mResult to the adapter, so
 * that one list is shared state across loads.
 */
package com.obvalix.jiqu.Activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obvalix.jiqu.Adpter.MessageListV230Adapter;
import com.obvalix.jiqu.Bean.MessageListBean;
import com.obvalix.jiqu.Interface.MessageListItemClickListener;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GRecycleView;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.Therefresh;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MessageActivity extends Baseactivity {

    /**
     * Holds this activity so the anonymous callbacks can pass it as the context.
     */
    private MessageActivity mctx;

    private MessageListV230Adapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Null until the first response arrives; after that it is replaced by each fresh load and
     * grown in place by each page.
     */
    private List<MessageListBean.ResultBean> mResult;

    /**
     * Paging cursor sent as lastJanesiTime.
     */
    String lastTime = "";

    @BindView(R.id.recys)
    GRecycleView mRecys;

    @Override
    protected void Init() {
        setOneToolBar("消息", true);
        setStatusbarColor("");
        mctx = this;
        // Onthepull restarts the list; Thedropdown fetches the next batch after the last item.
        mRecys.setTherefresh(new Therefresh() {
            @Override
            public void Onthepull() {
                doPull();
            }

            @Override
            public void Thedropdown() {
                doDrop();
            }
        });
        mRecyclerView = mRecys.getRecyclerView();
        mAdapter = new MessageListV230Adapter(mctx);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MessageListItemClickListener() {
            @Override
            public void onItemClick(int position, MessageListBean.ResultBean bean) {
                // An item click reloads the whole list rather than acting on the clicked item.
                doPull();
            }
        });
        initNetData();
    }

    /**
     * Clears mResult in place before the new request, if an earlier response has set it.
     */
    private void doPull(){
        // This reset has no effect on the request, because initNetData overwrites lastTime with
        // the current time.
        lastTime = "";
        if (mResult != null) mResult.clear();
        initNetData();
    }
    private void doDrop(){
        // Needs a loaded, non-empty mResult, since get(size()-1) throws on an empty list or a null
        // one.
        lastTime= mResult.get(mResult.size()-1).getGmtCreate();
        initNetData2();
    }


    private void initNetData(){
        HashMap<String,String> maps = Apputils.GetHashmap();
        // Every fresh load starts from now, so the cursor is the current time rather than anything
        // already loaded.
        lastTime = getCUrrentTime();
        maps.put("lastJanesiTime",lastTime);
        Networks.Postutils(HttpUtils.getMessageList, mctx, maps, mRecys, new InterfaceBrek() {
            @Override
            public void Resp(String Resp) {
                System.out.println(Resp);
                MessageListBean bean = Apputils.getGson().fromJson(Resp,MessageListBean.class);
                // Replaces the whole list, so any pages appended earlier are dropped.
                mResult = bean.getResult();
                // A response with 0 items switches the view to its no-data state.
                if(mResult.size()==0){
                    mRecys.NoDate();
                }else{
                    mRecys.YesDate();
                }
                mAdapter.setDate(mResult);
            }

            @Override
            public void Error() {
            }
        });
    }
    private String getCUrrentTime(){
        // A new formatter is built on each call, giving date then 24-hour time in the default time
        // zone, 19 characters long.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String   str   =   formatter.format(curDate);
        return str;
    }
    private void initNetData2(){
        HashMap<String,String> maps = Apputils.GetHashmap();
        maps.put("lastJanesiTime",lastTime);
        Networks.Postutils(HttpUtils.getMessageList, mctx, maps, mRecys, new InterfaceBrek() {
            @Override
            public void Resp(String Resp) {
                System.out.println(Resp);
                MessageListBean bean = Apputils.getGson().fromJson(Resp,MessageListBean.class);
                // Appends to the same list the adapter already holds and hands it over again;
                // unlike a fresh load, the no-data state is not updated here.
                mResult.addAll(bean.getResult());
                mAdapter.setDate(mResult);
            }

            @Override
            public void Error() {
            }
        });
    }
    @Override
    protected int Layout() {
        return R.layout.activity_message;
    }

}
