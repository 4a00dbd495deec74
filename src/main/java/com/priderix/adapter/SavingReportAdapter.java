/*
 * Shows saving report records in a RecyclerView, with one row_common row for each
 * SavingReportDataPojo. onCreateViewHolder inflates a row and ViewHolder looks up its label and
 * value TextViews once. onBindViewHolder then fills the first eight label/value pairs from the
 * item at the given position. getItemCount reports the list size, so the list given to the
 * constructor decides how many rows appear.
 */
package com.priderix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.SavingReportActivity;
import com.priderix.pojo.SavingReportDataPojo;

import java.util.ArrayList;

public class SavingReportAdapter extends RecyclerView.Adapter<SavingReportAdapter.ViewHolder> {
    private Activity ctx;
    /**
     * The caller's own list, not a copy, so adding or removing items there changes what
     * getItemCount and onBindViewHolder see, though the RecyclerView redraws only after the
     * adapter is notified.
     */
    private ArrayList<SavingReportDataPojo> list;

    public SavingReportAdapter(SavingReportActivity ctx, ArrayList<SavingReportDataPojo> savingAccountdDatalist) {
        this.ctx = ctx;
        this.list = savingAccountdDatalist;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * In row_common, labels (tv_first and the rest) pair with values (tv_first_data and the
         * rest), and this adapter writes only the first eight pairs.
         */
        private TextView	tv_first,tv_second,tv_third,tv_fourth,tv_fifth,tv_sixth,tv_seventh,tv_eighth,tv_nineth,tv_tenth,tv_eleventh,tv_first_data,tv_second_data,tv_third_data,tv_fourth_data,tv_fifth_data,tv_sixth_data,tv_seventh_data,tv_eighth_data,tv_nineth_data,tv_tenth_data,tv_eleventh_data;
        /**
         * Containers for optional label/value groups; onBindViewHolder sets ll_seven and ll_nine
         * on every bind.
         */
        private LinearLayout ll_eleven,ll_nine,ll_seven;
        public ViewHolder(View itemView) {
            super(itemView);
            // Lookups happen once per inflated row, so later binds reuse these references when the
            // holder is recycled.
            tv_first=itemView.findViewById(R.id.tv_first);
            tv_second=itemView.findViewById(R.id.tv_second);
            tv_third=itemView.findViewById(R.id.tv_third);
            tv_fourth=itemView.findViewById(R.id.tv_fourth);
            tv_fifth=itemView.findViewById(R.id.tv_fifth);
            tv_sixth=itemView.findViewById(R.id.tv_sixth);
            tv_seventh=itemView.findViewById(R.id.tv_seventh);
            tv_eighth=itemView.findViewById(R.id.tv_eighth);
            tv_nineth=itemView.findViewById(R.id.tv_nineth);
            tv_tenth=itemView.findViewById(R.id.tv_tenth);
            tv_eleventh=itemView.findViewById(R.id.tv_eleventh);
            tv_first_data=itemView.findViewById(R.id.tv_first_data);
            tv_second_data=itemView.findViewById(R.id.tv_second_data);
            tv_third_data=itemView.findViewById(R.id.tv_third_data);
            tv_fourth_data=itemView.findViewById(R.id.tv_fourth_data);
            tv_fifth_data=itemView.findViewById(R.id.tv_fifth_data);
            tv_sixth_data=itemView.findViewById(R.id.tv_sixth_data);
            tv_seventh_data=itemView.findViewById(R.id.tv_seventh_data);
            tv_eighth_data=itemView.findViewById(R.id.tv_eighth_data);
            tv_nineth_data=itemView.findViewById(R.id.tv_nineth_data);
            tv_tenth_data=itemView.findViewById(R.id.tv_tenth_data);
            tv_eleventh_data=itemView.findViewById(R.id.tv_eleventh_data);

            ll_eleven=itemView.findViewById(R.id.ll_eleven);
            ll_nine=itemView.findViewById(R.id.ll_nine);
            ll_seven=itemView.findViewById(R.id.ll_seven);



        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_common, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position runs from 0 to list.size() - 1, because getItemCount reports the list size.
        SavingReportDataPojo item = list.get(position);
        // Visibility is set on every bind, so a recycled holder always shows ll_seven and hides
        // ll_nine whatever state it had before.
        holder.ll_seven.setVisibility(View.VISIBLE);
        holder.ll_nine.setVisibility(View.GONE);
        holder.tv_first.setText("Customer Name :");
        holder.tv_second.setText("Account Code :");
        holder.tv_third.setText("Account Type :");
        holder.tv_fourth.setText("Open Amount :");
        holder.tv_fifth.setText("Dr :");
        holder.tv_sixth.setText("Cr :");
        holder.tv_seventh.setText("OpenDate :");
        holder.tv_eighth.setText("Bal Amount :");

        // Getter results go straight into setText, so each value is shown exactly as the data
        // object holds it, with no formatting.
        holder.tv_first_data.setText(item.getCustomerName());
        holder.tv_second_data.setText(item.getAccountCode());
        holder.tv_third_data.setText(item.getAccountType());
        holder.tv_fourth_data.setText(item.getOpenAmount());
        holder.tv_fifth_data.setText(item.getDr());
        holder.tv_sixth_data.setText(item.getCr());
        holder.tv_seventh_data.setText(item.getOpenDate());
        holder.tv_eighth_data.setText(item.getBalAmount());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
