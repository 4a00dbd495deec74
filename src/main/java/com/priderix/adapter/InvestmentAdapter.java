/*
 * Lists investment accounts: each InvestmentDataPojo is bound into one row of R.layout.list, with
 * customer, plan, amount, term and maturity values shown as given. Row taps are routed to the
 * InvestmentActivity itself, which serves as the click listener for every row. The tapped row's
 * index is stored in a view tag under the investment_id key, so the activity can look the entry up
 * in the same list.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.InvestmentActivity;
import com.priderix.pojo.InvestmentDataPojo;

import java.util.ArrayList;

public class InvestmentAdapter extends RecyclerView.Adapter<InvestmentAdapter.ViewHolder> {
    /**
     * Also serves as the listener for row taps, since it is passed to setOnClickListener.
     */
    private InvestmentActivity ctx;
    private ArrayList<InvestmentDataPojo> list;

    public InvestmentAdapter(InvestmentActivity ctx, ArrayList<InvestmentDataPojo> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public InvestmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list, parent, false);

        return new InvestmentAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InvestmentAdapter.ViewHolder holder, int position) {
        // Copies each field straight into its TextView with no checks or conversion.
        InvestmentDataPojo pojo = list.get(position);

        holder.tv_name.setText(pojo.getCustomerName());
        holder.tv_account_no.setText(pojo.getAccountNo());
        holder.tv_plan_name.setText(pojo.getPlanname());
        holder.tv_opening_amount.setText(pojo.getOpeningAmount());
        holder.tv_contact_no.setText(pojo.getContactNo());
        holder.tv_total_installment.setText(pojo.getTotalInstallment());
        holder.tv_customer_main_id.setText(pojo.getCustomerMainID());
        holder.tv_plan_code.setText(pojo.getPlancode());
        holder.tv_term.setText(pojo.getTerm());
        holder.tv_form_code.setText(pojo.getFormcode());
        holder.tv_agent_main_id.setText(pojo.getAgentMainID());
        holder.tv_maturity_amount.setText(pojo.getMaturityAmount());
        holder.tv_maturity_date.setText(pojo.getMaturityDate());
        holder.tv_payment_mode.setText(pojo.getPaymentmode());


        // The one listener is shared by every row, and it finds the tapped entry through the tag
        // set below.
        holder.rl_investment.setOnClickListener(ctx);
        // The tag holds the adapter position at bind time, which is the index of the entry in the
        // list.
        holder.rl_investment.setTag(R.string.investment_id,position);

    }

    @Override
    public int getItemCount() {
        // One row per investment in the list.
        return list.size();
    }

    /**
     * Caches the row's views by id when the holder is made, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_account_no;
        private TextView tv_plan_name;
        private TextView tv_opening_amount;
        private TextView tv_contact_no;
        private TextView tv_total_installment;
        private TextView tv_customer_main_id;
        private TextView tv_plan_code;
        private TextView tv_term;
        private TextView tv_form_code;
        private TextView tv_agent_main_id;
        private TextView tv_maturity_amount;
        private TextView tv_maturity_date;
        private TextView tv_payment_mode;

        private RelativeLayout rl_investment;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_contact_no = itemView.findViewById(R.id.tv_contact_no);
            tv_total_installment = itemView.findViewById(R.id.tv_total_installment);
            tv_plan_name = itemView.findViewById(R.id.tv_plan_name);
            tv_opening_amount = itemView.findViewById(R.id.tv_opening_amount);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_account_no = itemView.findViewById(R.id.tv_account_no);
            tv_customer_main_id = itemView.findViewById(R.id.tv_customer_main_id);
            tv_plan_code = itemView.findViewById(R.id.tv_plan_code);
            tv_term = itemView.findViewById(R.id.tv_term);
            tv_form_code = itemView.findViewById(R.id.tv_form_code);
            tv_agent_main_id = itemView.findViewById(R.id.tv_agent_main_id);
            tv_maturity_amount = itemView.findViewById(R.id.tv_maturity_amount);
            tv_maturity_date = itemView.findViewById(R.id.tv_maturity_date);
            tv_payment_mode = itemView.findViewById(R.id.tv_payment_mode);

            rl_investment = itemView.findViewById(R.id.rl_investment);
        }
    }
}
