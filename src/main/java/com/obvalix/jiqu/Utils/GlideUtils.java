package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obvalix.jiqu.R;

/**
 * Image loading through Glide. List pictures are cropped to fill their view over a grey
 * placeholder; banner and ad pictures keep the view's own scale type; avatars are round.
 */
public class GlideUtils {
    private static final int PLACEHOLDER = 0xFFF0F0F0;

    /**
     * List picture: centre-cropped over the placeholder.
     */
    public static void ImgGlide(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(new ColorDrawable(PLACEHOLDER)).centerCrop().into(imageView);
    }

    /**
     * As ImgGlide, with the corners rounded by radius dp.
     */
    public static void ImgGlide(String url, ImageView imageView, int radius) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).placeholder(new ColorDrawable(PLACEHOLDER))
                .transform(new CenterCrop(context), new Round(context, Apputils.dip2px(context, radius))).into(imageView);
    }

    /**
     * Banner or ad picture, shown as the view's scale type says, with no placeholder.
     */
    public static void FanImgFlide(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Picture in a page or row that is reused while scrolling: placeholder, no fade-in.
     */
    public static void FanImgFlides(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(new ColorDrawable(PLACEHOLDER)).dontAnimate().into(imageView);
    }

    /**
     * Large ad picture: a small thumbnail shows first, both centre-cropped.
     */
    public static void ImgGlidesl(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).thumbnail(0.1f).centerCrop().into(imageView);
    }

    public static void ImgGlideUser(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(new ColorDrawable(PLACEHOLDER))
                .transform(new CenterCrop(context), new Round(context, -1)).into(imageView);
    }

    public static void ImgGlideUser(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).transform(new CenterCrop(context), new Round(context, -1)).into(imageView);
    }

    /**
     * The loading animation (mipmap lod).
     */
    public static void Gifimgs(ImageView imageView) {
        Glide.with(imageView.getContext()).load(R.mipmap.lod).into(imageView);
    }

    /**
     * A picture that may be an animated GIF; the file itself is cached so it keeps playing.
     */
    public static void gifimg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * Rounds the corners by radius px; a negative radius makes a circle (of a square picture).
     */
    private static class Round extends BitmapTransformation {
        private final float radius;

        Round(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = radius < 0 ? Math.min(width, height) / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            return "GlideUtils.Round" + radius;
        }
    }
}
