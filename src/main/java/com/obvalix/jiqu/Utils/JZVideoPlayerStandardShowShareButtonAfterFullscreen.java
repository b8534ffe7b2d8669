/*
 * Wraps the jzvd standard player so callers can read its position text and learn the title passed
 * to setUp. setUp stores the first extra object as the title and reports it to the listener if one
 * is set. setVideotiltle reports a title already stored, so the listener hears it whichever of the
 * two is called first.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvalix.jiqu.Interface.Videotiltle;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The standard player of the video lists. current is its position text ("mm:ss"), tiles the title
 * given to setUp, which is also handed to the Videotiltle listener.
 */
public class JZVideoPlayerStandardShowShareButtonAfterFullscreen extends JZVideoPlayerStandard {
    public TextView current;
    public String tiles;
    private Videotiltle videotiltle;

    public JZVideoPlayerStandardShowShareButtonAfterFullscreen(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardShowShareButtonAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // currentTimeTextView is filled in by super.init, so this copy has to come after that
        // call.
        current = currentTimeTextView;
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        if (objects.length > 0) {
            // Concatenating with "" turns a null first object into the text "null" instead of
            // throwing.
            tiles = objects[0] + "";
            if (videotiltle != null) {
                videotiltle.onTile(tiles);
            }
        }
    }

    public void setVideotiltle(Videotiltle videotiltle) {
        this.videotiltle = videotiltle;
        // A title from an earlier setUp is reported at once, and a later setUp reports again.
        if (tiles != null) {
            videotiltle.onTile(tiles);
        }
    }
}
