// Stand-in for the NewbieGuide library's Controller: lays the guide pages, one per tap, over the
// activity's content, unless the label was already shown (kept in SharedPreferences "NewbieGuide").
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Lays each page over the activity's content view, a tap moving to the next, and marks the label
 * shown once the first page is up; one showing suffices unless alwaysShow is set, whereas the
 * library counts shows per label against a settable limit.
 */
public class Controller {
    private final Builder builder;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if ((!builder.alwaysShow && sp.getBoolean(builder.label, false)) || builder.pages.isEmpty()) {
            return;
        }
        index = 0;
        showPage();
        sp.edit().putBoolean(builder.label, true).apply();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    private void showPage() {
        ViewGroup content = (ViewGroup) builder.activity.findViewById(android.R.id.content);
        current = new GuideLayout(builder.activity, builder.pages.get(index));
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        content.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        ((ViewGroup) current.getParent()).removeView(current);
        index++;
        if (index < builder.pages.size()) {
            showPage();
        } else {
            remove();
        }
    }

    /**
     * Takes the guide away and tells the listener.
     */
    public void remove() {
        if (current == null) {
            return;
        }
        if (current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    /**
     * A dimmed sheet with a clear circle over each highlighted view, the page's layout on top.
     */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            LayoutInflater.from(context).inflate(page.getLayoutRes(), this, true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(0xb2000000);
            int[] origin = new int[2];
            int[] location = new int[2];
            getLocationInWindow(origin);
            for (HighLight highLight : page.getHighLights()) {
                View view = highLight.getView();
                view.getLocationInWindow(location);
                // Every highlight is cut as a circle; the library also offers rectangles and
                // ovals.
                canvas.drawCircle(location[0] - origin[0] + view.getWidth() / 2f, location[1] - origin[1] + view.getHeight() / 2f,
                        Math.max(view.getWidth(), view.getHeight()) / 2f, clear);
            }
            canvas.restoreToCount(layer);
        }
    }
}
