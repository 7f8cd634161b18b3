/*
 * RecyclerView adapter that shows each File of a caller-owned list as a grid cell: the file's
 * name, plus a picture that Picasso loads, fits and center-crops. Taps and long presses go to an
 * optional listener. The list is read on every bind and count, so changes appear only after the
 * caller notifies the adapter. setListner may be called before or after binding, because the click
 * handlers read the field only when a click happens.
 */
package com.rennoVex.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoVex.AdapterOnClickListener;
import com.rennoVex.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells of the downloaded files: the file's picture and its name. Keeps the very list it is
 * given, so the caller fills it and calls notifyDataSetChanged().
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    Context context;
    ArrayList<File> files;
    AdapterOnClickListener listner;

    public FileAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    public void setListner(AdapterOnClickListener listner) {
        this.listner = listner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        File file = files.get(position);
        holder.textView.setText(file.getName());
        // A file Picasso cannot decode (a video) leaves the cell without a picture.
        Picasso.get().load(file).fit().centerCrop().into(holder.imageView);
        // The position is read at click time rather than captured at bind time, so a recycled or
        // moved cell reports its current place. It is NO_POSITION (-1) while a layout change is
        // pending.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listner != null) {
                    listner.onLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click follows it, even
                // when no listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
