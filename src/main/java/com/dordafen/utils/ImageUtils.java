/*
 * Loads images into ImageViews through one shared Universal Image Loader instance, showing a
 * placeholder drawable while loading, for empty URLs and on failure, with memory and disk caching.
 * setupImageLoader has to run first, because the shared loader needs a configuration before it can
 * display anything. getBitmapFromUrl fetches one server image synchronously on a background task.
 */
package com.dordafen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dordafen.R;

public class ImageUtils {

    /**
     * Taken at class load, this is the same singleton that setupImageLoader initializes, so the
     * configuration set there applies to every call here.
     */
    static ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Static slot written by the background task in getBitmapFromUrl and read back in its catch
     * block.
     */
    static Bitmap bitmapImage;

    public static void setupImageLoader(Context context){
        // The application context is passed so the process-wide loader does not keep an activity
        // alive.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .memoryCacheSize(3145728)
                .build();

        ImageLoader.getInstance().init(config);
    }

    public static void loadServerRoundImage(String url, ImageView view) {
        loadRoundImage( "http://cinema-server.example/app/dashboard"+url, view);
    }

    public static void loadRoundImage(String url, ImageView view) {
        // Same options as getOptions plus a rounded displayer, rebuilt on each call.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img)
                .showImageForEmptyUri(R.drawable.img)
                .showImageOnFail(R.drawable.img)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(1000))
                .build();


        imageLoader.displayImage(url, view, options);
    }

    /**
     * A null or empty URL sets the placeholder directly; otherwise the URL is passed on as given,
     * with no server prefix added.
     */
    public static void loadServerPlainImg(String url, ImageView view) {
        if(url!=null && !url.isEmpty()) {
            loadPlainImg(url, view);
        }else{
            view.setImageResource(R.drawable.img);
        }
    }

    public static DisplayImageOptions getOptions(){
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img)
                .showImageForEmptyUri(R.drawable.img)
                .showImageOnFail(R.drawable.img)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        return options;
    }

    public static ImageLoader loadPlainImg(String url, ImageView view) {
        imageLoader.displayImage(url, view, getOptions());
        return imageLoader;
    }

    public static void loadPlainImg(String url, ImageView view, SimpleImageLoadingListener simpleImageLoadingListener) {
        imageLoader.displayImage(url, view, getOptions(), simpleImageLoadingListener);

    }

    /**
     * Null or blank input returns null without a request. Otherwise the task runs loadImageSync
     * and get() blocks the calling thread until it finishes; if waiting fails, the result falls
     * back to whatever the task has stored so far in bitmapImage, which is reset to null before
     * each start.
     */
    public static Bitmap getBitmapFromUrl(String image){

        MessageUtils.log("image is "+image);
        Bitmap bitmap = null;

        if(!ValidationUtils.isNull(image)) {
            bitmapImage = null;
            final String imageUri = "http://cinema-server.example/app/dashboard"+image;
            MessageUtils.log("imageUri is "+imageUri);

            try {
                AsyncTask<Void, Void, Bitmap> getBitmap = new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        try {
                            bitmapImage = imageLoader.loadImageSync(imageUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MessageUtils.log("Exception is "+e.toString());
                        }

                        MessageUtils.log("return bitmapImage is "+bitmapImage);
                        return bitmapImage;
                    }
                };

                // Blocks until the background load finishes
                bitmap = getBitmap.execute().get();
            }catch (Exception e){
                e.printStackTrace();
                MessageUtils.log("Exception is "+e.toString());
                MessageUtils.log("bitmapImage returning null");
                bitmap = bitmapImage;
            }
        }

        return bitmap;
    }
}
