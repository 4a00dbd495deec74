/*
 * Shows saving account transaction rows in a RecyclerView, one row_saving_account_detail row per
 * SavingAccountDataPojo. ViewHolder looks up the nine text views once per inflated row, and
 * onBindViewHolder copies the pojo's getters into them for each position. The list is kept by
 * reference, so changes need a notify call before they appear. Unlike SavingAdapter, no click
 * listener or tag is set on these rows.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.SavingAccountActivity;
import com.priderix.pojo.SavingAccountDataPojo;

import java.util.ArrayList;

public class SavingDetailAdapter extends RecyclerView.Adapter<SavingDetailAdapter.ViewHolder> {

    private SavingAccountActivity ctx;
    private ArrayList<SavingAccountDataPojo> list;

    public SavingDetailAdapter(SavingAccountActivity context, ArrayList<SavingAccountDataPojo> list) {

        this.ctx = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saving_account_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // position is in 0..getItemCount()-1 as given by RecyclerView, so this get stays in range
        // while the list only changes alongside a matching notify call.
        SavingAccountDataPojo sapojo = list.get(position);

        holder.tv_wid.setText(sapojo.getWID());
        holder.tv_account_id.setText(sapojo.getAccountID());
        holder.tv_dr.setText(sapojo.getDr());
        holder.tv_cr.setText(sapojo.getCr());
        holder.tv_date.setText(sapojo.getDate());
        holder.tv_particulars.setText(sapojo.getParticulars());
        holder.tv_InterestAmt.setText(sapojo.getInterestAmt());
        holder.tv_totalAmt.setText(sapojo.getTotalAmt());
        // All nine views are rewritten on every bind, so a recycled holder keeps no text from the
        // row it showed before.
        holder.tv_Chequeno.setText(sapojo.getChequeno());

    }

    @Override
    public int getItemCount() {

        // Zero when the list is empty, which leaves the list showing no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_wid, tv_account_id, tv_dr, tv_cr, tv_totalAmt,
                tv_date, tv_particulars, tv_InterestAmt, tv_Chequeno;

        private RelativeLayout rl_saving;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_wid = itemView.findViewById(R.id.tv_wid);
            tv_account_id = itemView.findViewById(R.id.tv_account_id);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_particulars = itemView.findViewById(R.id.tv_particulars);
            tv_Chequeno = itemView.findViewById(R.id.tv_Chequeno);
            tv_InterestAmt = itemView.findViewById(R.id.tv_InterestAmt);
            tv_cr = itemView.findViewById(R.id.tv_cr);
            tv_dr = itemView.findViewById(R.id.tv_dr);
            tv_totalAmt = itemView.findViewById(R.id.tv_totalAmt);

            rl_saving = itemView.findViewById(R.id.rl_saving);

        }
    }
}
