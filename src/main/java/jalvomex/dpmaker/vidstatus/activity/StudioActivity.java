/*
 * Reads the video folder once, when the activity is created. It keeps the .mp4 files, sorted by
 * path, in videos and their names without extension in a parallel list shown by the ListView. A
 * row's position indexes both lists, and a tap sends that file's path and shown name to the
 * player.
 */
package jalvomex.dpmaker.vidstatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import belnevio.tari_ben_ne_chodu.Storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import jalvomex.dpmaker.vidstatus.R;

/**
 * Lists the saved videos by name; a tap plays one in VideoPlayActivity.
 */
public class StudioActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Index i here matches row i of the adapter, because both lists grow together.
     */
    private final ArrayList<File> videos = new ArrayList<File>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);
        ArrayList<String> names = new ArrayList<String>();
        // A missing folder gives null and leaves the list empty.
        File[] files = Storage.videoDir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // The match is case-sensitive, so a file ending in ".MP4" is left out.
                if (file.getName().endsWith(".mp4")) {
                    this.videos.add(file);
                    // Strips the four characters of ".mp4", so "trip.mp4" is shown as "trip".
                    names.add(file.getName().substring(0, file.getName().length() - 4));
                }
            }
        }
        ListView list = findViewById(R.id.lvVideos);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File video = this.videos.get(position);
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("PATH", video.getAbsolutePath());
        // The item at the position is the name without extension, as shown in the list.
        intent.putExtra("NAME_FILE", parent.getItemAtPosition(position).toString());
        startActivity(intent);
    }
}
