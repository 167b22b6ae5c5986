/*
 * Binds a list of AudioModel entries to rows of the audio_list_design layout, built from the audio
 * player screen. Each bind fills the time, name and path texts and a date from the file's
 * last-modified stamp. It then starts a Glide thumbnail load and attaches an ItemClickListener
 * that carries this adapter, the row position and the file name. Every bind also copies this
 * adapter's callback into the static sharedCallback, so that field holds the callback of whichever
 * instance bound a row most recently.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel.AudioModel;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import callbacks.AudioClickCallback;

import holders.AudioListViewHolder;
import holders.ItemClickListener;

public final class AudioDialogListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List models;
    public final AudioClickCallback callback;
    /**
     * Static, so all instances share it; it is written on every bind rather than in the
     * constructor, and the last adapter to bind a row wins.
     */
    public static AudioClickCallback sharedCallback;

    /**
     * The player activity is stored only as a Context, which the Glide loads later use.
     */
    public AudioDialogListAdapter(PlayerAudioActivity context, ArrayList models, AudioClickCallback callback) {
        super();

        this.context = context;
        this.models = models;
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list_design, parent, false);
        return new AudioListViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioListViewHolder held = (AudioListViewHolder) holder;
        sharedCallback = this.callback;
        AudioModel model = (AudioModel) this.models.get(position);
        String time = model.time;
        held.timeView.setText(time);
        String path = model.filePath;
        // Name after the last "/" of the path
        String fileName;
        // With no "/" in the path, lastIndexOf gives -1 and the +1 turns it into 0, so the whole
        // string is kept; "/music/a.mp3" gives "a.mp3".
        if (path == null) {
            fileName = null;
        } else {
            fileName = path.substring(path.lastIndexOf("/") + 1);
        }

        if (path != null) {
            path.substring(path.lastIndexOf("/") + 1);
        }

        String name;
        if (path == null) {
            name = null;
        } else {
            name = path.substring(path.lastIndexOf("/") + 1);
        }

        // The name view and the path view both show the same last path segment.
        held.nameView.setText(name);
        held.pathView.setText(fileName);
        String filePath = ((AudioModel) this.models.get(position)).filePath;
        File file;
        if (filePath != null) {
            file = new File(filePath);
        } else {
            file = null;
        }
        Date date;
        if (file != null) {
            // File.lastModified returns 0 when the file is missing or unreadable, so such a row
            // shows the epoch date in the device time zone instead of an empty text.
            long lastModified = file.lastModified();
            date = new Date(lastModified);
        } else {
            date = null;
        }
        // Two-digit day and month and a four-digit year, joined by colons; Locale.US keeps the
        // digits ASCII whatever the device language.
        DateFormat simpleDateFormat = new SimpleDateFormat("dd:MM:yyyy", Locale.US);
        String dateText;
        if (date == null) {
            dateText = null;
        } else {
            dateText = simpleDateFormat.format(date);
        }

        held.dateView.setText(dateText);
        // Glide ties the request to this context's lifecycle and clears any earlier request on the
        // reused thumbnailView, so a recycled row does not keep a stale image.
        RequestManager requestManager = Glide.with(this.context);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder.load(model.thumbnail).into(held.thumbnailView);

        // A new listener is made on every bind, so it always captures the row's current position;
        // the last argument is 0 here and 1 in AudioListAdapter.
        View.OnClickListener clickListener = new ItemClickListener(this, position, fileName, 0);
        held.itemView.setOnClickListener(clickListener);

    }
}
