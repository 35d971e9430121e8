package com.oh.ambedkarjayantivideostatus20181.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oh.ambedkarjayantivideostatus20181.Model.ModelItem;
import com.oh.ambedkarjayantivideostatus20181.R;

import java.util.List;

/**
 * One row per saved item: its text and a share control. Share hands the item to onItemClick, a tap
 * on the row hands its position to onadditem.
 */
public class SarListAdapter extends RecyclerView.Adapter<SarListAdapter.MyViewHolder> {

    /**
     * onItemClick means share and onadditem means open. This adapter never calls ondecreasecount.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelItem item);

        void onadditem(int position);

        void ondecreasecount(ModelItem qty);
    }

    private List<ModelItem> list;
    private Context context;
    private OnItemClickListener listener;

    public SarListAdapter(List<ModelItem> list, Context context, OnItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sar;
        View iv_share;

        MyViewHolder(View view) {
            super(view);
            tv_sar = view.findViewById(R.id.tv_sar);
            iv_share = view.findViewById(R.id.iv_share);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sar, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ModelItem item = list.get(position);
        // The text is parsed as HTML, so markup such as <b> shows as styling and not as tags.
        holder.tv_sar.setText(Html.fromHtml(item.getStr_sar()));
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the whole item, not its position, so the share does not depend on
                // later list changes.
                listener.onItemClick(item);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the bind-time position, which indexes the list given to the constructor.
                listener.onadditem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
