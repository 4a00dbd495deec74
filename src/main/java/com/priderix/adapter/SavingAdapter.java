/*
 * Lists saving account summaries in a RecyclerView, binding each SavingReportDataPojo's
 * getOpenAmount, getAccountCode, getDr, getCr and getBalAmount values into a row_saving row. Taps
 * on a row's rl_saving container go to the hosting SavingsActivity, which serves as the shared
 * OnClickListener for every row. The row's position travels with the view as a keyed tag. The list
 * is held by reference, so any change to it must be followed by a notify call.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.SavingsActivity;
import com.priderix.pojo.SavingReportDataPojo;

import java.util.ArrayList;

public class SavingAdapter extends RecyclerView.Adapter<SavingAdapter.ViewHolder> {

    private SavingsActivity ctx;
    private ArrayList<SavingReportDataPojo> list;

    public SavingAdapter(SavingsActivity context, ArrayList<SavingReportDataPojo> list) {

        this.ctx = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saving, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SavingReportDataPojo spojo = list.get(position);

        holder.tv_open_amount.setText(spojo.getOpenAmount());
        holder.tv_account_code.setText(spojo.getAccountCode());
        holder.tv_dr.setText(spojo.getDr());
        holder.tv_cr.setText(spojo.getCr());
        holder.tv_bal_amount.setText(spojo.getBalAmount());

        // Set on each bind along with the tag because holders are recycled across positions.
        // Passing the activity here requires SavingsActivity to implement View.OnClickListener.
        holder.rl_saving.setOnClickListener(ctx);
        // The tag holds the bind-time position under R.string.investment_id, the same key
        // LoanAdapter uses. The activity reads it back to pick the SavingReportDataPojo.
        holder.rl_saving.setTag(R.string.investment_id, position);
    }

    @Override
    public int getItemCount() {

        // Live size of the shared list; an empty list shows no rows and offers nothing to click.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_open_amount, tv_account_code, tv_dr, tv_cr, tv_bal_amount;

        private RelativeLayout rl_saving;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_open_amount = itemView.findViewById(R.id.tv_open_amount);
            tv_account_code = itemView.findViewById(R.id.tv_account_code);
            tv_dr = itemView.findViewById(R.id.tv_dr);
            tv_cr = itemView.findViewById(R.id.tv_cr);
            tv_bal_amount = itemView.findViewById(R.id.tv_bal_amount);

            rl_saving = itemView.findViewById(R.id.rl_saving);

        }
    }
}
