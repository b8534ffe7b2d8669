/*
 * Connects LoginActivity's annotated fields to views found under a root view and routes clicks to
 * its onClick. The constructor looks up each view by id, casts it to the field type and assigns
 * it; eight of them also get a debouncing click listener, and their views are kept so unbind can
 * detach it. unbind may run once, after which the activity's view fields are null and those views
 * no longer call back into it.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.PhoneEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null to mark the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove each listener later.
     */
    private View authcodeView;
    private View logingoView;
    private View protocolView;
    private View phonesView;
    private View wxsView;
    private View qqsView;
    private View xlsView;
    private View yhxyView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set when
     * this runs.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view missing from source, or of the wrong type, makes the lookup throw with the field
     * named in the message.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.brek = Utils.findRequiredViewAsType(source, R.id.brek, "field 'brek'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        target.toole = Utils.findRequiredViewAsType(source, R.id.toole, "field 'toole'", RelativeLayout.class);
        target.phoneed = Utils.findRequiredViewAsType(source, R.id.phoneed, "field 'phoneed'", PhoneEditText.class);
        // Views with a click handler are fetched as plain View and then cast for the field, so the
        // same reference can be stored for unbind.
        view = Utils.findRequiredView(source, R.id.authcode, "field 'authcode' and method 'onClick'");
        target.authcode = Utils.castView(view, R.id.authcode, "field 'authcode'", TextView.class);
        authcodeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and forwards one to target.onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // authcodeed, and later sharemsg and yaoqings, are bound without any listener.
        target.authcodeed = Utils.findRequiredViewAsType(source, R.id.authcodeed, "field 'authcodeed'", EditText.class);
        view = Utils.findRequiredView(source, R.id.logingo, "field 'logingo' and method 'onClick'");
        target.logingo = Utils.castView(view, R.id.logingo, "field 'logingo'", Button.class);
        logingoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onClick'");
        target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phones, "field 'phones' and method 'onClick'");
        target.phones = Utils.castView(view, R.id.phones, "field 'phones'", ImageView.class);
        phonesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wxs, "field 'wxs' and method 'onClick'");
        target.wxs = Utils.castView(view, R.id.wxs, "field 'wxs'", ImageView.class);
        wxsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqs, "field 'qqs' and method 'onClick'");
        target.qqs = Utils.castView(view, R.id.qqs, "field 'qqs'", ImageView.class);
        qqsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xls, "field 'xls' and method 'onClick'");
        target.xls = Utils.castView(view, R.id.xls, "field 'xls'", ImageView.class);
        xlsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onClick'");
        target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", TextView.class);
        yhxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sharemsg = Utils.findRequiredViewAsType(source, R.id.sharemsg, "field 'sharemsg'", EditText.class);
        target.yaoqings = Utils.findRequiredViewAsType(source, R.id.yaoqings, "field 'yaoqings'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds these views.
        target.brek = null;
        target.toolbarTitle = null;
        target.right = null;
        target.toole = null;
        target.phoneed = null;
        target.authcode = null;
        target.authcodeed = null;
        target.logingo = null;
        target.protocol = null;
        target.phones = null;
        target.wxs = null;
        target.qqs = null;
        target.xls = null;
        target.yhxy = null;
        target.sharemsg = null;
        target.yaoqings = null;

        // The anonymous listeners capture target, so detaching them also drops the views'
        // references to the activity.
        authcodeView.setOnClickListener(null);
        authcodeView = null;
        logingoView.setOnClickListener(null);
        logingoView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        phonesView.setOnClickListener(null);
        phonesView = null;
        wxsView.setOnClickListener(null);
        wxsView = null;
        qqsView.setOnClickListener(null);
        qqsView = null;
        xlsView.setOnClickListener(null);
        xlsView = null;
        yhxyView.setOnClickListener(null);
        yhxyView = null;
    }
}
