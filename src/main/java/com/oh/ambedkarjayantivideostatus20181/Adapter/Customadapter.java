package com.oh.ambedkarjayantivideostatus20181.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oh.ambedkarjayantivideostatus20181.Model.model;
import com.oh.ambedkarjayantivideostatus20181.R;

import java.util.ArrayList;

/**
 * One row per video with its title; a tap hands the row's position to the callback.
 */
public class Customadapter extends RecyclerView.Adapter<Customadapter.MyViewHolder> {

    /**
     * Receives the tapped row's adapter position, which is an index into the list last given.
     */
    public interface CatAdapterbigCallback {
        void onItemClicked(int position);
    }

    private Context context;
    private ArrayList<model> al_cat_list;
    private CatAdapterbigCallback callback;

    public Customadapter(Context context, ArrayList<model> al_cat_list, CatAdapterbigCallback callback) {
        this.context = context;
        this.al_cat_list = al_cat_list;
        this.callback = callback;
    }

    /**
     * Takes the list, and shows it again when isrefresh is set.
     */
    public void setitem(ArrayList<model> al_cat_list, boolean isrefresh) {
        this.al_cat_list = al_cat_list;
        // Without the flag the new list is only stored. The caller must then notify the adapter
        // before the rows change size.
        if (isrefresh) {
            notifyDataSetChanged();
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_title.setText(al_cat_list.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time. It stays right only while list changes
                // go through a full notifyDataSetChanged rebind.
                callback.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return al_cat_list.size();
    }
}
