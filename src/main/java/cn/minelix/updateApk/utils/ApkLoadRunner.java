/*
 * Downloads each URL given to execute as a Bitmap on a background thread. It returns the bitmaps
 * in argument order to the Callback on the UI thread.
 */
package cn.minelix.updateApk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkLoadRunner extends AsyncTask<String, Void, Bitmap[]> {

    private Callback callback;

    public ApkLoadRunner(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void onImageLoaded(Bitmap[] bitmaps);
    }

    @Override
    protected Bitmap[] doInBackground(String... params) {
        Bitmap[] bitmaps;
        try {
            // Length matches the argument count, so with no URLs the callback gets an empty array.
            bitmaps = new Bitmap[params.length];
            for (int i = 0; i < params.length; i++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(params[i]).openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                bitmaps[i] = bitmap;
                System.out.println(bitmap.getHeight());
            }
        } catch (Exception e) {
            // Any failure, including a stream that does not decode, discards every bitmap loaded
            // so far and yields null.
            GameLog.e(getClass(), e);
            bitmaps = null;
        }
        return bitmaps;
    }


    @Override
    protected void onPostExecute(Bitmap[] result) {
        // A null result means a failure was logged, and the callback is skipped.
        if (result != null) {
            callback.onImageLoaded(result);
        }
    }
}
