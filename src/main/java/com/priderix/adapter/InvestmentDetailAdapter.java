/*
 * Shows investment installment records in a RecyclerView, one row_investment_detail row per
 * InvestmentDetailDataPojo. The list passed to the constructor is kept by reference and read on
 * every bind and count, so edits to it appear only after the adapter is notified.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its text views once per inflated row.
 * onBindViewHolder then copies the pojo's string getters into those views for the requested
 * position.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.InvestmentDetailActivity;
import com.priderix.pojo.InvestmentDetailDataPojo;

import java.util.ArrayList;

public class InvestmentDetailAdapter extends RecyclerView.Adapter<InvestmentDetailAdapter.ViewHolder>{

    private InvestmentDetailActivity ctx;
    private ArrayList<InvestmentDetailDataPojo> list;

    public InvestmentDetailAdapter(InvestmentDetailActivity context, ArrayList<InvestmentDetailDataPojo> list) {

        this.ctx = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_investment_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // position comes from RecyclerView and lies in 0..getItemCount()-1, so this get stays in
        // range as long as the list is never shrunk without a matching notify call.
        InvestmentDetailDataPojo dpojo = list.get(position);

        holder.tv_planName.setText(dpojo.getPlanName());
        // The payment mode is written to two views, tv_payment_mode here and tv_pay_mode below, so
        // the row layout must contain both ids or findViewById leaves one of them null.
        holder.tv_payment_mode.setText(dpojo.getPaymentMode());
        holder.tv_amount.setText(dpojo.getAmount());
        holder.tv_status.setText(dpojo.getStatus());
        holder.tv_installment_no.setText(dpojo.getInstallmentNo());
        holder.tv_reciept_no.setText(dpojo.getReceiptNo());
        holder.tv_due_date.setText(dpojo.getDueDate());
        holder.tv_receipt_date.setText(dpojo.getReceiptDate());
        holder.tv_branch_name.setText(dpojo.getBranchName());
        holder.tv_pay_mode.setText(dpojo.getPaymentMode());
        holder.tv_penalty.setText(dpojo.getPenalty());

    }

    @Override
    public int getItemCount() {

        // Reads the live size of the shared list, so an empty list shows no rows and later
        // additions need a notify call to appear.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_planName, tv_payment_mode, tv_amount, tv_status, tv_installment_no, tv_reciept_no, tv_due_date,
                tv_receipt_date, tv_branch_name, tv_pay_mode, tv_penalty;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_planName = itemView.findViewById(R.id.tv_planName);
            tv_payment_mode = itemView.findViewById(R.id.tv_payment_mode);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_installment_no = itemView.findViewById(R.id.tv_installment_no);
            tv_reciept_no = itemView.findViewById(R.id.tv_reciept_no);
            tv_due_date = itemView.findViewById(R.id.tv_due_date);
            tv_receipt_date = itemView.findViewById(R.id.tv_receipt_date);
            tv_branch_name = itemView.findViewById(R.id.tv_branch_name);
            tv_pay_mode = itemView.findViewById(R.id.tv_pay_mode);
            tv_penalty = itemView.findViewById(R.id.tv_penalty);

        }
    }
}
