/*
 * Lists downline agents in a RecyclerView, with one row_downline row for each ViewDownlineDataPojo
 * showing agent ID, name, rank and agentship date. The hosting ViewDownlineActivity is the click
 * listener for each row's loan, investment and saving views. Each of those views carries its row
 * position as a tag, so the activity can tell which agent was tapped.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.ViewDownlineActivity;
import com.priderix.pojo.ViewDownlineDataPojo;

import java.util.ArrayList;

public class ViewDownlineAdapter extends RecyclerView.Adapter<ViewDownlineAdapter.ViewHolder> {
    /**
     * Also serves as the View.OnClickListener passed to setOnClickListener, so
     * ViewDownlineActivity must implement that interface.
     */
    private ViewDownlineActivity ctx;
    private ArrayList<ViewDownlineDataPojo> list;

    public ViewDownlineAdapter(ViewDownlineActivity ctx, ArrayList<ViewDownlineDataPojo> downlineList) {
        this.ctx = ctx;
        this.list=downlineList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_agent_id,tv_name,tv_rank_name,tv_agentship_date,tv_loan,tv_investment,tv_saving;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_agent_id=itemView.findViewById(R.id.tv_agent_id);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_rank_name=itemView.findViewById(R.id.tv_rank_name);
            tv_agentship_date=itemView.findViewById(R.id.tv_agentship_date);
            tv_loan=itemView.findViewById(R.id.tv_loan);
            tv_investment=itemView.findViewById(R.id.tv_investment);
            tv_saving=itemView.findViewById(R.id.tv_saving);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_downline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewDownlineDataPojo item = list.get(position);
      holder.tv_agent_id.setText(item.getAgentMainID());
      holder.tv_name.setText(item.getName());
      holder.tv_rank_name.setText(item.getRankname());
      holder.tv_agentship_date.setText(item.getAgentshipDate());

      // Listeners and tags are set on every bind because holders are recycled, and the tag keyed
      // by the downline_list_pos resource id is overwritten with the current position; for
      // example, a holder reused from row 2 for row 9 then carries 9.
      holder.tv_loan.setOnClickListener(ctx);
      holder.tv_loan.setTag(R.string.downline_list_pos,position);

        holder.tv_investment.setOnClickListener(ctx);
        holder.tv_investment.setTag(R.string.downline_list_pos,position);

        holder.tv_saving.setOnClickListener(ctx);
        holder.tv_saving.setTag(R.string.downline_list_pos,position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
