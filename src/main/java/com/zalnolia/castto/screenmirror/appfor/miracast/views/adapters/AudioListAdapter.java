/*
 * Binds AudioModel entries to audio_list_design rows in the same way as the dialog adapter, and
 * also shows a readable file size and loads thumbnails through AppExtKt.loadImage. Each bind
 * copies the listener into the static sharedListener and attaches an ItemClickListener carrying
 * this adapter, the position and the file name. The dialog field is assigned from outside and read
 * through getDialog, which throws until that has happened.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel.AudioModel;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppExtKt;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import callbacks.AudioItemListener;

import holders.AudioListViewHolder;
import holders.ItemClickListener;

public final class AudioListAdapter extends RecyclerView.Adapter {
    public final Activity context;
    public final ArrayList models;
    public final AudioItemListener listener;
    public Dialog dialog;
    /**
     * Static and rewritten on every bind, so it holds the listener of the adapter that bound a row
     * most recently.
     */
    public static AudioItemListener sharedListener;

    public AudioListAdapter(Activity context, ArrayList models, AudioItemListener listener) {
        super();
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        sharedListener = this.listener;
        AudioModel model = (AudioModel) this.models.get(position);
        String time = model.time;
        held.timeView.setText(time);
        // Reads the same filePath again; the size step further down uses this copy.
        String path = ((AudioModel) this.models.get(position)).filePath;
        String name = null;
        String modelPath = model.filePath;
        // Name after the last "/" of the path
        String fileName;
        // name, fileName and clickedName all get the same last segment after "/", or null when the
        // path is null.
        if (modelPath == null) {
            fileName = null;
        } else {
            fileName = modelPath.substring(modelPath.lastIndexOf("/") + 1);
        }

        String clickedName;
        if (modelPath == null) {
            clickedName = null;
        } else {
            clickedName = modelPath.substring(modelPath.lastIndexOf("/") + 1);
        }

        if (modelPath != null) {
            name = modelPath.substring(modelPath.lastIndexOf("/") + 1);
        }

        held.nameView.setText(name);
        held.pathView.setText(fileName);
        AppExtKt.loadImage(held.thumbnailView, model.thumbnail);
        // Needs a non-null filePath, because the File constructor throws NullPointerException on
        // null, while the name steps above accept it.
        File file = new File(((AudioModel) this.models.get(position)).filePath);
        Date date = new Date(file.lastModified());
        // Formats in the device's default locale, unlike the Locale.US formatter in the dialog
        // adapter.
        String dateText = (new SimpleDateFormat("dd:MM:yyyy")).format(date);
        held.dateView.setText(dateText);
        // Integer division gives whole kilobytes, so files under 1024 bytes count as 0. The int
        // parse caps the value near two billion kB, which keeps unitIndex at 3 or below.
        long fileSizeKB = Integer.parseInt(String.valueOf((new File(path)).length() / 1024));
        String sizeText;
        // A zero count shows a bare "0" with no unit, and it also keeps log10 away from zero.
        if (fileSizeKB <= 0L) {
            sizeText = "0";
        } else {
            String[] units = {"kB", "MB", "GB", "TB"};
            double size = fileSizeKB;
            // Largest unit whose value stays at least 1
            int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0));
            // Example: 5000 kB gives a log base 1024 of about 1.23, so index 1, and 5000 / 1024 =
            // 4.88 shows as "4.9 MB"; 500 kB stays "500 kB".
            sizeText = new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
        }
        held.sizeView.setText(sizeText);
        View.OnClickListener onClickListener = new ItemClickListener(this, position, clickedName, 1);
        held.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Throws kotlin's UninitializedPropertyAccessException naming "dialog" while the field is
     * still null, so callers must assign dialog before reading it.
     */
    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        return dialog;
    }
}
