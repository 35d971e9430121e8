package com.oh.ambedkarjayantivideostatus20181.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oh.ambedkarjayantivideostatus20181.Modelpojo;
import com.oh.ambedkarjayantivideostatus20181.R;

import java.util.List;

/**
 * One row per app link, with its icon and title; a tap hands the link to the listener.
 */
public class AppsAdapter1 extends RecyclerView.Adapter<AppsAdapter1.MyViewHolder> {

    /**
     * This adapter only ever calls onItemClick, but every listener must still implement all three
     * methods.
     */
    public interface OnItemClickListener {
        void onItemClick(Modelpojo item);

        void onadditem(Modelpojo qty);

        void ondecreasecount(Modelpojo qty);
    }

    private List<Modelpojo> list;
    private Context context;
    private OnItemClickListener listener;

    public AppsAdapter1(List<Modelpojo> list, Context context, OnItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_app;
        TextView tv_app;

        MyViewHolder(View view) {
            super(view);
            iv_app = view.findViewById(R.id.iv_app);
            tv_app = view.findViewById(R.id.tv_app);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Modelpojo item = list.get(position);
        holder.iv_app.setImageResource(item.getImage());
        holder.tv_app.setText(item.getTitle());
        // A fresh listener on each bind captures this row's item, so a recycled view opens the
        // link it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
