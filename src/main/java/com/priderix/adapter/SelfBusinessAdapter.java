/*
 * Lists business rows in a RecyclerView that shows one of three data sets, chosen by the from mode
 * passed to the constructor. Modes 0 and 3 read SelfBusinessDataPojo items, mode 1 reads
 * AgentCommsionDataPojo items and mode 2 reads WeightedBusinessDataPojo items. Every row uses the
 * row_self_business layout. onBindViewHolder relabels its title/value TextViews and hides
 * containers to suit the mode, and getItemCount picks the size of the matching list. Because from
 * is fixed at construction, the constructor, the binder and the counter all branch on the same
 * value and touch only the list stored for it.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.HomeActivity;
import com.priderix.pojo.AgentCommsionDataPojo;
import com.priderix.pojo.SelfBusinessDataPojo;
import com.priderix.pojo.WeightedBusinessDataPojo;

import java.util.ArrayList;

public class SelfBusinessAdapter extends RecyclerView.Adapter<SelfBusinessAdapter.ViewHolder> {
    private HomeActivity ctx;
    private ArrayList<SelfBusinessDataPojo> list;
    /**
     * Set only when from is 1 and null otherwise.
     */
    ArrayList<AgentCommsionDataPojo> agentCommisionList;
    /**
     * Set only when from is 2 and null otherwise.
     */
    ArrayList<WeightedBusinessDataPojo> weightedList;
    /**
     * Selects the data set: 0 and 3 use list, 1 uses agentCommisionList and 2 uses weightedList.
     * Any other value stores no list, and getItemCount then reports zero rows.
     */
    int from;

    public SelfBusinessAdapter(HomeActivity ctx , ArrayList<SelfBusinessDataPojo> accountdDatalist, ArrayList<AgentCommsionDataPojo> agentCommisionList, ArrayList<WeightedBusinessDataPojo> weightedList,
                               int from) {
        this.ctx = ctx;
        this.from=from;
        // Only the list matching from is kept, so the other list arguments are ignored and may be
        // null. Modes 0 and 3 both keep accountdDatalist and differ only in how rows are bound.
        if(from==0)
        {
            this.list=accountdDatalist;
        }
        else if(from==3)
        {
            this.list=accountdDatalist;
        }
        else if(from==1){
            this.agentCommisionList=agentCommisionList;
        }
        else if(from==2){
            this.weightedList=weightedList;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView	tv_receipt_id,tv_receipt_no,tv_installment_no,tv_amount,tv_account_id,tv_mobile_no,title_receipt,
                title_receipt_no,title_installment_no,title_amount,title_account_id,title_mobile_no;
        /**
         * Layout containers that onBindViewHolder hides depending on the mode.
         */
        private LinearLayout ll_2_2,ll_3,ll_2,ll_4,ll_5,ll_3_right;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_2_2=itemView.findViewById(R.id.ll_2_2);
            ll_3=itemView.findViewById(R.id.ll_3);
            ll_2=itemView.findViewById(R.id.ll_2);
            ll_4=itemView.findViewById(R.id.ll_4);
            ll_5=itemView.findViewById(R.id.ll_5);
            ll_3_right=itemView.findViewById(R.id.ll_3_right);

            tv_receipt_id=itemView.findViewById(R.id.tv_receipt_id);
            tv_receipt_no=itemView.findViewById(R.id.tv_receipt_no);
            tv_installment_no=itemView.findViewById(R.id.tv_installment_no);
            tv_amount=itemView.findViewById(R.id.tv_amount);
            tv_account_id=itemView.findViewById(R.id.tv_account_id);
            tv_mobile_no=itemView.findViewById(R.id.tv_mobile_no);

            title_receipt=itemView.findViewById(R.id.title_receipt);
            title_receipt_no=itemView.findViewById(R.id.title_receipt_no);
            title_installment_no=itemView.findViewById(R.id.title_installment_no);
            title_amount=itemView.findViewById(R.id.title_amount);
            title_account_id=itemView.findViewById(R.id.title_account_id);
            title_mobile_no=itemView.findViewById(R.id.title_mobile_no);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_self_business, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(from==0)
        {
            SelfBusinessDataPojo item = list.get(position);
            // getColor with a theme argument is the API 23+ form, and null means no theme
            // attributes are resolved. Modes 0 and 1 tint the first title and value light grey,
            // while mode 3 keeps the layout's colours.
            holder.title_receipt.setTextColor(ctx.getResources().getColor(R.color.lightgrey,null));
            holder.tv_receipt_id.setTextColor(ctx.getResources().getColor(R.color.lightgrey,null));
            holder.title_receipt.setText("Account No. : ");
            holder.tv_receipt_id.setText(item.getAccountNo());
            holder.title_receipt_no.setText("Business Amount : ");
            holder.tv_receipt_no.setText(item.getBusinessAmount());
            holder.title_installment_no.setText("Plan Code : ");
            holder.tv_installment_no.setText(item.getPlancode());
            holder.title_amount.setText("Member ID : ");
            holder.tv_amount.setText(item.getMemberID());
            holder.title_account_id.setText("Member Name : ");
            holder.tv_account_id.setText(item.getCustomerName());
            holder.title_mobile_no.setText("Mobile No. : ");
            holder.tv_mobile_no.setText(item.getMobileNo());
            // Hidden containers are never made visible again. This holds because every holder in
            // one adapter is bound in the same mode, so a recycled holder always needs the same
            // containers gone.
            holder.ll_2_2.setVisibility(View.GONE);
            holder.ll_3_right.setVisibility(View.GONE);
        }
        else  if(from==3)
        {
            SelfBusinessDataPojo item = list.get(position);
            // Mode 3 shows only two pairs, agent ID and business amount, and hides ll_2 through
            // ll_5 to collapse the rest of the row.
            holder.title_receipt.setText("AgentID : ");
            holder.tv_receipt_id.setText(item.getAgentID());
            holder.title_receipt_no.setText("Business Amount : ");
            holder.tv_receipt_no.setText(item.getBusinessAmount());
            holder.ll_2.setVisibility(View.GONE);
            holder.ll_3.setVisibility(View.GONE);
            holder.ll_4.setVisibility(View.GONE);
            holder.ll_5.setVisibility(View.GONE);

        }
        else  if(from==1)
        {
            // Same field layout as mode 0, except the second value shows agent commission instead
            // of business amount.
            AgentCommsionDataPojo item = agentCommisionList.get(position);
            holder.title_receipt.setText("Account No. : ");
            holder.title_receipt.setTextColor(ctx.getResources().getColor(R.color.lightgrey,null));
            holder.tv_receipt_id.setTextColor(ctx.getResources().getColor(R.color.lightgrey,null));
            holder.tv_receipt_id.setText(item.getAccountNo());
            holder.title_receipt_no.setText("Agent Commission : ");
            holder.tv_receipt_no.setText(item.getAgentComm());
            holder.title_installment_no.setText("Plan Code : ");
            holder.tv_installment_no.setText(item.getPlancode());
            holder.title_amount.setText("Member ID : ");
            holder.tv_amount.setText(item.getMemberID());
            holder.title_account_id.setText("Member Name : ");
            holder.tv_account_id.setText(item.getCustomerName());
            holder.title_mobile_no.setText("Mobile No. : ");
            holder.tv_mobile_no.setText(item.getMobileNo());
            holder.ll_2_2.setVisibility(View.GONE);
            holder.ll_3_right.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns the size of the list the constructor stored for this mode; for example, from 1
        // with 4 commission records gives 4 rows, and from 7 gives 0.
        if(from==0)
        {
            return list.size();
        }
        else if(from==3)
        {
            return list.size();
        }
        else  if(from==1)
        {
            return agentCommisionList.size();
        }
        else  if(from==2)
        {
            return weightedList.size();
        }
        else
        return 0;
    }
}
