/*
 * Base for the app's fragments: onCreateView inflates the subclass's Layout(), switches the status
 * bar to dark mode and then calls Init, so subclasses can look up views in `view` from Init
 * onward. Helpers set the toolbar title and colour and a status-bar spacer, and show or hide one
 * reused loading dialog. Resume and pause are reported to the analytics agent. The hidden flag is
 * saved in onSaveInstanceState and reapplied in onCreate, so a recreated fragment comes back shown
 * or hidden as it was.
 */
package com.obvalix.jiqu.Fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Interface.OnErrrorOnclike;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.LoadingDialog;
import com.obvalix.jiqu.Utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFrament extends Fragment implements OnErrrorOnclike {
    TextView toolbar_title;
    ViewGroup viewGroup;
    LoadingDialog LoadingDialog;
    View view;
    View toolcolors;
    private final static   String STATE_SAVE_IS_HIDDEN="STATE_SAVE_IS_HIDDEN";
    private final static String TGA="111111111111";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false: the container only supplies layout params, and the
        // framework attaches the returned view itself.
        view = LayoutInflater.from(getActivity()).inflate(Layout(), container, false);
        viewGroup = viewGroup;
        StatusBarUtil.darkMode(getActivity());

        // Init runs after view is assigned, so subclass setup and the toolbar helpers below can
        // call findViewById on it.
        Init();

        return view;
    }

    public void setToolBarStr(String title) {
        // The layout must contain toolbar_title, and this works only after onCreateView has set
        // view.
        toolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
        toolbar_title.setText(title);
    }

    public void setToolBarColor(int color) {
        RelativeLayout toolbar = (RelativeLayout) view.findViewById(R.id.toole);
        // The argument is a colour resource id, not an ARGB value.
        toolbar.setBackgroundColor(getResources().getColor(color));
    }

    public void setStatusbarColor(String color) {
        StatusBarUtil.darkMode(getActivity());
        //修改状态栏颜色
        if (Build.VERSION.SDK_INT >= 19) {
            // The spacer's params are cast to LinearLayout.LayoutParams, so its parent must be a
            // LinearLayout. Its height is set to the status bar height, which pushes the content
            // below the bar.
            toolcolors = view.findViewById(R.id.toolcolors);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolcolors.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = Apputils.getStatusBar();
            toolcolors.setVisibility(View.VISIBLE);
            toolcolors.setLayoutParams(layoutParams);

            // An empty string keeps the spacer's current background. Other values go to
            // Color.parseColor, for example "#ffffff", which throws IllegalArgumentException on
            // malformed input.
            if (!"".equals(color)) {
                toolcolors.setBackgroundColor(Color.parseColor(color));
            }
        }
    }

    @Override
    public void Update() {

    }

    public void Showdialog() {
        // The dialog is built once, on first use, and reused on later calls.
        if (LoadingDialog == null) {
            LoadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
        }
        LoadingDialog.show();
    }

    public void dismissDialog() {
        // Call only after Showdialog, because LoadingDialog is created there.
        LoadingDialog.dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    abstract void Init();

    abstract int Layout();

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. It replays the saved hidden flag in its own transaction, so a
        // restored fragment is not shown over its siblings.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records the current hidden state for onCreate to restore.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
