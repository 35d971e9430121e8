/*
 * Fetches a list of video titles and URLs from a REST endpoint, shows them in a list, and opens a
 * player screen for a tapped row once the ad helper's callback runs. The player view and the
 * download and back buttons start hidden, and a loader overlay stays visible until the request
 * succeeds or fails. getvdo refills the shared static list on Retrofit's callback and passes it to
 * the adapter. Downloading goes through a storage permission request; a grant starts
 * DownloadFileFromURL for the entry at c_pos, which streams the file into a folder named after the
 * app, registers it with MediaStore and offers a share dialog.
 */
package com.oh.ambedkarjayantivideostatus20181.Activities;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.oh.ambedkarjayantivideostatus20181.Adapter.Customadapter;
import com.oh.ambedkarjayantivideostatus20181.Dialogbox.CustomDialogClass;
import com.oh.ambedkarjayantivideostatus20181.Helper.loadads;
import com.oh.ambedkarjayantivideostatus20181.Model.model;
import com.oh.ambedkarjayantivideostatus20181.R;
import com.oh.ambedkarjayantivideostatus20181.Rest.ApiClient;
import com.oh.ambedkarjayantivideostatus20181.Rest.ApiInterface;
import com.tapadoo.alerter.Alerter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListofVideoActivity extends AppCompatActivity implements BetterVideoCallback{

    RecyclerView rv_cat_list;
    /**
     * This list is static; getvdo refills it, and PlayVdoActivity reads it by position.
     */
    public static ArrayList<model> al_cat_list = new ArrayList<>();

    Customadapter adapter2;
    String category = "";
    String img_nm = "";
    int imgid;
    BetterVideoPlayer bvp;
    Customadapter.CatAdapterbigCallback cal;
    TextView tv_currentplay;
    /**
     * Index into al_cat_list of the entry that both permission-result branches hand to the
     * download task.
     */
    int c_pos = 0;
    int download_pos = 0;
    int adpos = 0;
    boolean isload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the player layout; the player, its label and its buttons are hidden below so the
        // screen shows only the list.
        setContentView(R.layout.activity_play_vdo);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        TextView title = findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        rv_cat_list = findViewById(R.id.rv_cat_list);
        rv_cat_list.setHasFixedSize(true);
        rv_cat_list.setLayoutManager(new LinearLayoutManager(this));
        bvp = findViewById(R.id.bvp);
        bvp.setVisibility(View.GONE);

        tv_currentplay = findViewById(R.id.tv_currentplay);
        tv_currentplay.setVisibility(View.GONE);

        // Missing extras leave category and img_nm null, and getIntExtra falls back to 0 for
        // imgid.
        category = getIntent().getStringExtra("category");
        img_nm = getIntent().getStringExtra("img_nm");
        imgid = getIntent().getIntExtra("imgid", 0);

        findViewById(R.id.rl_download).setVisibility(View.GONE);
        findViewById(R.id.rl_back).setVisibility(View.GONE);

        ImageView iv_load = findViewById(R.id.iv_load);
        // Glide loads the loader image into iv_load, and the rl_load overlay stays up until getvdo
        // hides it on success, error or failure.
        Glide.with(this).load(R.mipmap.loader).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_load);
        findViewById(R.id.rl_load).setVisibility(View.VISIBLE);


        // Starting PlayVdoActivity is deferred to the ad helper's callback, so the player opens
        // only when that callback fires. The row index travels as a String extra under "position",
        // not as an int.
        cal = new Customadapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(final int position) {


                loadads.getInstance().displayInterstitial(ListofVideoActivity.this, new loadads.MyCallback() {
                    @Override
                    public void callbackCall(String value) {

                        Intent ii = new Intent(ListofVideoActivity.this, PlayVdoActivity.class);
                        ii.putExtra("position", String.valueOf(position));
                        startActivity(ii);
                    }
                });

            }
        };

        // The adapter is built on the static list before getvdo runs, so until the response
        // arrives it shows whatever al_cat_list already holds, which may be rows left from an
        // earlier visit.
        adapter2 = new Customadapter(this, al_cat_list, cal);
        rv_cat_list.setAdapter(adapter2);

        getvdo();


        // rl_back was hidden above, so this listener has effect only if the view is made visible
        // again.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The tap only asks for storage permissions under request code 801; the download itself
        // starts in onRequestPermissionsResult once a grant comes back.
        findViewById(R.id.rl_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                };
                ActivityCompat.requestPermissions(ListofVideoActivity.this, PERMISSIONS, 801);
            }
        });

    }

    @Override
    public void onStarted(BetterVideoPlayer player) {

    }

    @Override
    public void onPaused(BetterVideoPlayer player) {

    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
        // isload is never set to true, so the loader does not reappear while a video prepares.
        if (isload) {
            findViewById(R.id.rl_load).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Once the player has a video ready, the loader is hidden and the download button becomes
     * available.
     */
    @Override
    public void onPrepared(BetterVideoPlayer player) {
        findViewById(R.id.rl_load).setVisibility(View.GONE);
        findViewById(R.id.rl_download).setVisibility(View.VISIBLE);

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {

    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {

    }


    /**
     * Code 801 comes from the download button and 802 from the single retry after a denial. Only
     * the first result, WRITE_EXTERNAL_STORAGE, is checked, and an empty result from a cancelled
     * request does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 801: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The URL and title of the entry at c_pos go to the task; the title becomes
                    // the saved file's name.
                    new DownloadFileFromURL().execute(al_cat_list.get(c_pos).getUrl(), al_cat_list.get(c_pos).getTitle());
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                    };
                    // A first denial asks once more under 802 and shows an alert at the same time;
                    // a denial under 802 only alerts, so one tap prompts at most twice.
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 802);
                    Alerter.create(this)
                            .setTitle("Message")
                            .setText("You must accept permissions!")
                            .setBackgroundColorRes(R.color.colorPrimary)
                            .show();

                }
                return;
            }
            case 802: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new DownloadFileFromURL().execute(al_cat_list.get(c_pos).getUrl(), al_cat_list.get(c_pos).getTitle());

                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Alerter.create(this)
                            .setTitle("Message")
                            .setText("You must accept permissions!")
                            .setBackgroundColorRes(R.color.colorPrimary)
                            .show();

                }

                return;
            }
        }
    }

    /**
     * Sends the request asynchronously; Retrofit on Android runs onResponse and onFailure on the
     * main thread, which lets them touch views and the adapter directly.
     */
    public void getvdo() {

        retrofit2.Call<JsonObject> call3;

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        call3 = apiService.getVdo("video_status", "YOUR_API_KEY");
        call3.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    try {
                        // The Gson body is serialized back to a string so org.json can read it;
                        // the expected shape is an object whose "data" array holds entries with
                        // "name" and "url" strings.
                        String strresponce = new Gson().toJson(response.body());

                        JSONObject jso = new JSONObject(strresponce);
                        JSONArray videos = jso.getJSONArray("data");
                        // The list is cleared only after "data" has been found, so a response
                        // without that array throws first and leaves the previous entries in
                        // place.
                        al_cat_list.clear();
                        for (int i = 0; i < videos.length(); i++) {
                            JSONObject jsnObj = videos.getJSONObject(i);
                            model obj = new model();
                            obj.setTitle(jsnObj.getString("name"));
                            obj.setUrl(jsnObj.getString("url"));
                            // Every new entry starts not marked as the current click.
                            obj.setIscurrentclick(false);
                            al_cat_list.add(obj);
                        }

                        // The adapter is given the refilled list only after every entry has
                        // parsed.
                        adapter2.setitem(al_cat_list, true);
                        findViewById(R.id.rl_load).setVisibility(View.GONE);

                    } catch (Exception e) {
                        findViewById(R.id.rl_load).setVisibility(View.GONE);
                        Toast.makeText(ListofVideoActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }


                } else {
                    // A non-2xx response hides the loader without telling the user anything.
                    findViewById(R.id.rl_load).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or conversion failure hides the loader and shows the throwable's
                // message.
                findViewById(R.id.rl_load).setVisibility(View.GONE);
                Toast.makeText(ListofVideoActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Expects two parameters, the video URL and the file title. Results travel through the
     * videoFile and issaved fields instead of the return value; issaved is true when the target
     * file already existed.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        ProgressDialog pDialog;
        File videoFile;
        boolean issaved = false;

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work; the horizontal bar runs from 0 to
            // 100 to match the percentages published below.
            pDialog = new ProgressDialog(ListofVideoActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // The first connection is used only to read the content length; the bytes come
                // from a second stream that url.openStream opens.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // The folder sits at the root of external storage and is named after the app;
                // mkdirs does nothing if it already exists.
                File root = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator);
                root.mkdirs();

                // For example, the title "Song" is saved as Song.mp4 inside that folder.
                File target = new File(root, f_url[1] + ".mp4");
                // The canonical path must still sit inside the folder, so a title such as "../x"
                // that resolves to the folder's parent is rejected with an IOException.
                if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + f_url[1]);
                }
                videoFile = target;

                // An existing file is not rewritten; issaved marks it so onPostExecute skips the
                // saved toast but still registers it and shows the share dialog.
                issaved = false;
                // Output stream to write file

                if (!videoFile.exists()) {

                    OutputStream output = new FileOutputStream(videoFile);

                    byte data[] = new byte[1024];

                    long total = 0;

                    // Each chunk raises the percentage; for example 512000 of 1024000 bytes
                    // publishes "50".
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                } else {
                    issaved = true;
                    input.close();
                }

            } catch (Exception e) {
                // Any error deletes the partial file and leaves videoFile null, so
                // onPostExecute reports a failure.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                // A file that existed before this run is never deleted, because issaved guards the
                // delete; videoFile is null if the error came before it was assigned.
                if (videoFile != null && !issaved) {
                    videoFile.delete();
                }
                videoFile = null;
            }

            // The return value is unused; onPostExecute reads the fields set above.
            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog *
         **/
        @Override
        protected void onPostExecute(String file_url) {

            // Runs on the UI thread once doInBackground ends, whether it succeeded or not.
            try {
                pDialog.dismiss();

                if (videoFile == null) {
                    Toast.makeText(ListofVideoActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (videoFile.getAbsolutePath() != null && !issaved) {
                    Toast.makeText(ListofVideoActivity.this, "Video Saved In " + getString(R.string.app_name) + " Folder", Toast.LENGTH_SHORT).show();
                }

                // Adds the file path to the MediaStore video table so gallery apps can list it;
                // the Images.Media DATA and MIME_TYPE constants are the shared media column names.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, videoFile.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // Dialog position 1 shares the saved file as a file Uri with type video/mp4; 0 and
                // any other position do nothing.
                new CustomDialogClass(ListofVideoActivity.this, new CustomDialogClass.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        if (!(positon == 0)) {
                            if (positon == 1) {
                                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                Uri videoUri = Uri.fromFile(videoFile);
                                sharingIntent.setType("video/mp4");
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                                startActivity(Intent.createChooser(sharingIntent, "Share Video"));
                            }
                        }
                    }
                }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
