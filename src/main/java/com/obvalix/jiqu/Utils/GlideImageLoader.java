/*
 * Banner image loader that first sets the ggbanner mipmap on the ImageView, then passes the path,
 * converted to a string, to GlideUtils.FanImgFlides for the same view.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.obvalix.jiqu.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageResource(R.mipmap.ggbanner);
        GlideUtils.FanImgFlides(path + "", imageView);
    }
}
