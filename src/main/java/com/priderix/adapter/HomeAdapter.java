/*
 * Fills the item_home grid or list with one title and icon per entry, taking both from two
 * parallel lists. Row taps go straight to the hosting activity, which must implement
 * View.OnClickListener and reads the tapped row's index from a view tag.
 */
package com.priderix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    public Activity context;
    public ArrayList<String> name;
    public ArrayList<Integer> img;
    private int[] rainbow;

    public HomeAdapter(Activity context, ArrayList<String> name, ArrayList<Integer> img) {
        this.name = name;
        this.img = img;
        this.context = context;
        // Reads the rainbow colour array from resources once, when the adapter is built.
        rainbow = context.getResources().getIntArray(R.array.rainbow);

    }

    @Override
    public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);

        return new HomeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HomeAdapter.MyViewHolder holder, final int position) {
        holder.tv_title.setText(name.get(position));
        // Icons come from img at the same index as the title, so img needs at least as many
        // entries as name.
        holder.iv_icon.setImageResource(img.get(position));
        // The cast throws ClassCastException if the activity does not implement
        // View.OnClickListener.
        holder.rl_list_item.setOnClickListener((View.OnClickListener) context);
        // Stores the position under the home_item key so the shared listener can tell which row
        // was tapped.
        holder.rl_list_item.setTag(R.string.home_item, position);

    }

    @Override
    public int getItemCount() {
        // The count comes from name alone.
        return name.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView iv_icon;
        RelativeLayout rl_list_item, ll_home_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            rl_list_item = itemView.findViewById(R.id.rl_list_item);
            ll_home_item = itemView.findViewById(R.id.ll_home_item);

        }
    }
}
