/*
 * Lists loan accounts in a RecyclerView, binding each LoanDetailPojo to a row_loan row of fourteen
 * text fields. The hosting LoanDetailActivity doubles as the click listener: each row's
 * rl_loan_detail container gets the activity as its OnClickListener and carries its adapter
 * position as a keyed tag, so one listener can serve every row. The list is held by reference, so
 * the activity must call a notify method after changing it.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.LoanDetailActivity;
import com.priderix.pojo.LoanDetailPojo;

import java.util.ArrayList;

public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.ViewHolder> {

    /**
     * Typed as LoanDetailActivity rather than a plain Context because it is handed to
     * setOnClickListener, so that activity has to implement View.OnClickListener.
     */
    private LoanDetailActivity ctx;
    private ArrayList<LoanDetailPojo> list;

    public LoanAdapter(LoanDetailActivity context, ArrayList<LoanDetailPojo> list) {

        this.ctx = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loan, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position is the one RecyclerView is binding now, so it is valid only for the current
        // list contents.
        LoanDetailPojo lpojo = list.get(position);

        holder.tv_account_no.setText(lpojo.getLoanAccountNo());
        holder.tv_loan_amount.setText(lpojo.getApproved_LoanAmt());
        holder.tv_no_of_installment.setText(lpojo.getNo_of_installments());
        holder.tv_interest_rate.setText(lpojo.getAnnual_interest_rate());
        holder.tv_branch_name.setText(lpojo.getBranchName());
        holder.tv_payment_mode.setText(lpojo.getPaymentmode());
        holder.tv_loan_given_date.setText(lpojo.getLoan_Given_Date());
        holder.tv_account_status.setText(lpojo.getAccount_status());
        holder.tv_application_no.setText(lpojo.getApplicationNo());
        holder.tv_loancatname.setText(lpojo.getLoancatname());
        holder.tv_loansubcatname.setText(lpojo.getLoansubcatname());
        holder.tv_agent_main_id.setText(lpojo.getAgentmainid());
        holder.tv_excess_amount.setText(lpojo.getExcess_amount());
        holder.tv_interest_type.setText(lpojo.getInterest_type());

        // Set on every bind together with the tag, because a recycled holder moves between
        // positions and the tag must always match the row now shown.
        holder.rl_loan_detail.setOnClickListener(ctx);
        // setTag(int, Object) needs a resource id as its key, and a string resource id serves
        // here. The value is the bind-time position, e.g. 3 for the fourth loan. It stays correct
        // only while items are not inserted or removed without a rebind, and any listener reading
        // it must use the same R.string.investment_id key.
        holder.rl_loan_detail.setTag(R.string.investment_id, position);
    }

    @Override
    public int getItemCount() {

        // Size of the shared list; with zero items no rows are shown and none can be clicked.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_account_no, tv_loan_amount, tv_no_of_installment, tv_interest_rate, tv_branch_name,
                tv_payment_mode, tv_loan_given_date, tv_account_status, tv_application_no, tv_loancatname,
                tv_loansubcatname, tv_agent_main_id, tv_excess_amount, tv_interest_type;

        /**
         * The clickable container of the row. It, rather than itemView, receives the listener and
         * the position tag.
         */
        private RelativeLayout rl_loan_detail;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_account_no = itemView.findViewById(R.id.tv_account_no);
            tv_loan_amount = itemView.findViewById(R.id.tv_loan_amount);
            tv_no_of_installment = itemView.findViewById(R.id.tv_no_of_installment);
            tv_interest_rate = itemView.findViewById(R.id.tv_interest_rate);
            tv_branch_name = itemView.findViewById(R.id.tv_branch_name);
            tv_payment_mode = itemView.findViewById(R.id.tv_payment_mode);
            tv_loan_given_date = itemView.findViewById(R.id.tv_loan_given_date);
            tv_account_status = itemView.findViewById(R.id.tv_account_status);
            tv_application_no = itemView.findViewById(R.id.tv_application_no);
            tv_loancatname = itemView.findViewById(R.id.tv_loancatname);
            tv_loansubcatname = itemView.findViewById(R.id.tv_loansubcatname);
            tv_agent_main_id = itemView.findViewById(R.id.tv_agent_main_id);
            tv_excess_amount = itemView.findViewById(R.id.tv_excess_amount);
            tv_interest_type = itemView.findViewById(R.id.tv_interest_type);

            rl_loan_detail = itemView.findViewById(R.id.rl_loan_detail);

        }
    }
}
