/*
 * Lists loan installments read-only: each InstallmentDataPojo is bound into one row_installment
 * row, one value per TextView, with no click handling. The pojo getters supply every text as
 * given, so any formatting of amounts or dates has to happen before the list reaches the adapter.
 * The list is kept by reference, and each bind reads the entry at the given position directly, so
 * callers that change it must notify the adapter.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.InstallmentActivity;
import com.priderix.pojo.InstallmentDataPojo;

import java.util.ArrayList;

public class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.ViewHolder> {
    /**
     * Stored by the constructor but not read by the binding code shown.
     */
    private InstallmentActivity ctx;
    private ArrayList<InstallmentDataPojo> list;

    public InstallmentAdapter(InstallmentActivity ctx, ArrayList<InstallmentDataPojo> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public InstallmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_installment, parent, false);

        return new InstallmentAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InstallmentAdapter.ViewHolder holder, int position) {
        // Copies each field straight into its TextView; none of the values are checked, converted
        // or hidden.
        InstallmentDataPojo pojo = list.get(position);

        holder.tv_emi_id.setText(pojo.getEmi_id());
        holder.tv_disbursement_id.setText(pojo.getLoan_disbursement_id());
        holder.tv_installment_no.setText(pojo.getInstallment_no());
        holder.tv_installment_amount.setText(pojo.getInstallment_amount());
        holder.tv_principal_amount.setText(pojo.getPrincipal_amount());
        holder.tv_interest_amount.setText(pojo.getInterest_amount());
        holder.tv_principal_after_pay.setText(pojo.getPrincipal_after_pay());
        holder.tv_proposed_date.setText(pojo.getProposed_date());
        holder.tv_paid_amount.setText(pojo.getPaid_amount());
        holder.tv_paid_date.setText(pojo.getPaid_date());
        holder.tv_receipt_no.setText(pojo.getReceipt_no());
        holder.tv_transaction_id.setText(pojo.getTransaction_id());
        holder.tv_isPaid.setText(pojo.getIsPaid());
        holder.tv_isEnabled.setText(pojo.getIsEnabled());
        holder.tv_penalty_amount.setText(pojo.getPenalty_amount());
    }

    @Override
    public int getItemCount() {
        // One row per installment in the list.
        return list.size();
    }

    /**
     * Caches the row's views by id when the holder is made, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_emi_id;
        private TextView tv_disbursement_id;
        private TextView tv_installment_no;
        private TextView tv_installment_amount;
        private TextView tv_principal_amount;
        private TextView tv_paid_amount;
        private TextView tv_interest_amount;
        private TextView tv_principal_after_pay;
        private TextView tv_proposed_date;
        private TextView tv_paid_date;
        private TextView tv_receipt_no;
        private TextView tv_transaction_id;
        private TextView tv_isPaid;
        private TextView tv_isEnabled;
        private TextView tv_penalty_amount;

        private RelativeLayout rl_installment;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_emi_id = itemView.findViewById(R.id.tv_emi_id);
            tv_disbursement_id = itemView.findViewById(R.id.tv_disbursement_id);
            tv_installment_no = itemView.findViewById(R.id.tv_installment_no);
            tv_installment_amount = itemView.findViewById(R.id.tv_installment_amount);
            tv_principal_amount = itemView.findViewById(R.id.tv_principal_amount);
            tv_paid_amount = itemView.findViewById(R.id.tv_paid_amount);
            tv_interest_amount = itemView.findViewById(R.id.tv_interest_amount);
            tv_principal_after_pay = itemView.findViewById(R.id.tv_principal_after_pay);
            tv_proposed_date = itemView.findViewById(R.id.tv_proposed_date);
            tv_paid_date = itemView.findViewById(R.id.tv_paid_date);
            tv_receipt_no = itemView.findViewById(R.id.tv_receipt_no);
            tv_transaction_id = itemView.findViewById(R.id.tv_transaction_id);
            tv_isPaid = itemView.findViewById(R.id.tv_isPaid);
            tv_isEnabled = itemView.findViewById(R.id.tv_isEnabled);
            tv_penalty_amount = itemView.findViewById(R.id.tv_penalty_amount);

            rl_installment = itemView.findViewById(R.id.rl_installment);
        }
    }
}
