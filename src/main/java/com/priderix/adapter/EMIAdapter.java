/*
 * Shows rows in one shared layout, row_common, in one of three modes chosen by the string given to
 * a constructor: EMI installments to collect, collection report entries, or customer details. In
 * the CollectEMI mode the adapter also holds the user's selection as each EmiDataPojo's isPaid
 * flag. Binding forces the flag on for entries whose status is Paid, and taps toggle it, extending
 * the selection only from the first entry or from a selected entry directly above. The hosting
 * screen then reads the selection back through getEmiToPaid and getAmountToPaid.
 */
package com.priderix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.CollectEMIActivity;
import com.priderix.activity.CollectionReport;
import com.priderix.pojo.CollectionReportDataPojo;
import com.priderix.pojo.CustomerDetail;
import com.priderix.pojo.EmiDataPojo;

import java.util.ArrayList;
import java.util.HashMap;

public class EMIAdapter extends RecyclerView.Adapter<EMIAdapter.ViewHolder> {
    private Activity ctx;
    private ArrayList<EmiDataPojo> list;

    /**
     * Read only in the GroupLoan mode.
     */
    private ArrayList<CustomerDetail> customerList;

    private ArrayList<CollectionReportDataPojo> collectionList;

    /**
     * Mode string that picks the list and labels used by binding and counting; it stays null
     * unless the constructor argument matched that constructor's expected value.
     */
    private String from;

    /**
     * Sets up the EMI collection mode; calling equals on from throws NullPointerException when it
     * is null.
     */
    public EMIAdapter(CollectEMIActivity ctx, ArrayList<EmiDataPojo> list, String from) {
        this.ctx = ctx;
        this.list = list;

        if (from.equals("CollectEMI"))
            this.from = from;
    }


    /**
     * Sets up the collection report mode, keeping the list in collectionList rather than list.
     */
    public EMIAdapter(CollectionReport ctx, ArrayList<CollectionReportDataPojo> list, String from) {
        this.ctx = ctx;
        this.collectionList = list;

        if (from.equals("Collection Report"))
            this.from = from;
    }

    @Override
    public EMIAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_common, parent, false);

        return new EMIAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EMIAdapter.ViewHolder holder, final int position) {

        // Each mode relabels the same generic rows and fills the matching value views from its own
        // list.
        if (from.equals("CollectEMI")) {
            EmiDataPojo pojo = list.get(position);

            holder.tv_first.setText("Installment No. :");
            holder.tv_second.setText("Emi Amount :");
            holder.tv_third.setText("Interest Amount :");
            holder.tv_fourth.setText("EMI Date :");
            holder.tv_fifth.setText("Paid Date :");
            holder.tv_sixth.setText("Penalty Amount :");
            holder.tv_seventh.setText("Group ID :");
            holder.tv_eighth.setText("Group Name :");

            // Row seven is visible only for entries that carry a group ID.
            if (pojo.getGroupID() != null) {
                holder.ll_seven.setVisibility(View.VISIBLE);
            } else {
                holder.ll_seven.setVisibility(View.GONE);
            }

            holder.tv_first_data.setText(pojo.getInstallment_no());
            holder.tv_second_data.setText(pojo.getInstallment_amount());
            holder.tv_third_data.setText(pojo.getInterest_amount());
            holder.tv_fourth_data.setText(pojo.getProposed_date());
            holder.tv_fifth_data.setText(pojo.getPaid_date());
            holder.tv_sixth_data.setText(pojo.getPenalty_amount());
            holder.tv_seventh_data.setText(pojo.getGroupID());
            holder.tv_eighth_data.setText(pojo.getGroupName());

            // Entries already marked Paid get the icon and a disabled row, and their flag is
            // forced true, so the tap rules below count them as selected neighbours.
            if (pojo.getStatus().equals("Paid")) {
                holder.iv_paid.setVisibility(View.VISIBLE);
                holder.rl_root.setEnabled(false);
                list.get(position).setIsPaid(true);
                pojo.setIsPaid(true);
            } else {
                // Holders are recycled, so the icon and enabled state are reset from the flag here
                // instead of keeping whatever a previous row left.
                if (list.get(position).getIsPaid()) {
                    holder.iv_paid.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_paid.setVisibility(View.GONE);
                }
                holder.rl_root.setEnabled(true);
            }
            // The listener keeps the position from this bind call and reads and writes flags in
            // the shared list.
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unselecting: tapping the first entry, or an entry whose neighbours above and
                    // below are both selected, clears it and every entry after it and rebinds all
                    // rows. With four entries and 0, 1 and 2 selected, tapping 1 clears 1, 2 and
                    // 3, while tapping 2 clears only 2 because entry 3 is not selected.
                    if (list.get(position).getIsPaid()) {
                        if (position == 0) {
                            for (int i = position; i < list.size(); i++) {
                                list.get(i).setIsPaid(false);
                            }
                            notifyDataSetChanged();
                        } else if (position != list.size() - 1) {
                            if (list.get(position - 1).getIsPaid() && list.get(position + 1).getIsPaid()) {
                                for (int i = position; i < list.size(); i++) {
                                    list.get(i).setIsPaid(false);
                                }
                                notifyDataSetChanged();
                            } else {
                                list.get(position).setIsPaid(false);
                                holder.iv_paid.setVisibility(View.GONE);
                            }
                        } else {
                            list.get(position).setIsPaid(false);
                            holder.iv_paid.setVisibility(View.GONE);

                        }
                    } else {
                        // Selecting: allowed for the first entry or when the entry above is
                        // already selected; otherwise the tap does nothing.
                        if (position == 0) {
                            list.get(position).setIsPaid(true);
                            holder.iv_paid.setVisibility(View.VISIBLE);
                        } else if (list.get(position - 1).getIsPaid()) {
                            list.get(position).setIsPaid(true);
                            holder.iv_paid.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else if (from.equals("GroupLoan")) {
            // Shows four customer values and hides the fifth and sixth value views, while their
            // labels keep the group texts.
            CustomerDetail pojo = customerList.get(position);
            holder.tv_first.setText("Customer ID :");
            holder.tv_second.setText("Name :");
            holder.tv_third.setText("Mobile :");
            holder.tv_fourth.setText("Agent ID :");
            holder.tv_fifth.setText("Group ID");
            holder.tv_sixth.setText("Group Name");

            holder.tv_first_data.setText(pojo.getCustomerMainID());
            holder.tv_second_data.setText(pojo.getCustomerName());
            holder.tv_third_data.setText(pojo.getPresent_Mobile());
            holder.tv_fourth_data.setText(pojo.getAgentID());
            holder.tv_fifth_data.setVisibility(View.GONE);
            holder.tv_sixth_data.setVisibility(View.GONE);

        } else if (from.equals("Collection Report")) {
            // Hides both the labels and the values of the fifth and sixth rows, so only four
            // fields are shown.
            CollectionReportDataPojo pojo = collectionList.get(position);
            holder.tv_first.setText("Account No. :");
            holder.tv_second.setText("Paid Date :");
            holder.tv_third.setText("amount :");
            holder.tv_fourth.setText("Pay Mode :");
            holder.tv_fifth.setVisibility(View.GONE);
            holder.tv_sixth.setVisibility(View.GONE);

            holder.tv_first_data.setText(pojo.getAccountNo());
            holder.tv_second_data.setText(pojo.getPaid_date());
            holder.tv_third_data.setText(pojo.getAmount());
            holder.tv_fourth_data.setText(pojo.getPay_mode());
            holder.tv_fifth_data.setVisibility(View.GONE);
            holder.tv_sixth_data.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Any mode other than CollectEMI and GroupLoan falls through to the collection report
        // list.
        if (from.equals("CollectEMI")) {
            return list.size();
        } else if (from.equals("GroupLoan")) {
            return customerList.size();
        }
        return collectionList.size();
    }

    /**
     * Holds the views of one row_common row, looked up once when the holder is made so binding can
     * reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;
        private TextView tv_fourth;
        private TextView tv_fifth;
        private TextView tv_sixth;
        private TextView tv_seventh;
        private TextView tv_eighth;
        private TextView tv_first_data;
        private TextView tv_second_data;
        private TextView tv_third_data;
        private TextView tv_fourth_data;
        private TextView tv_fifth_data;
        private TextView tv_sixth_data;
        private TextView tv_seventh_data;
        private TextView tv_eighth_data;
        private ImageView iv_paid;
        private LinearLayout ll_seven;
        private RelativeLayout rl_root;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_third = itemView.findViewById(R.id.tv_third);
            tv_fourth = itemView.findViewById(R.id.tv_fourth);
            tv_fifth = itemView.findViewById(R.id.tv_fifth);
            tv_sixth = itemView.findViewById(R.id.tv_sixth);
            tv_seventh = itemView.findViewById(R.id.tv_seventh);
            tv_eighth = itemView.findViewById(R.id.tv_eighth);
            tv_first_data = itemView.findViewById(R.id.tv_first_data);
            tv_second_data = itemView.findViewById(R.id.tv_second_data);
            tv_third_data = itemView.findViewById(R.id.tv_third_data);
            tv_fourth_data = itemView.findViewById(R.id.tv_fourth_data);
            tv_fifth_data = itemView.findViewById(R.id.tv_fifth_data);
            tv_sixth_data = itemView.findViewById(R.id.tv_sixth_data);
            tv_seventh_data = itemView.findViewById(R.id.tv_seventh_data);
            tv_eighth_data = itemView.findViewById(R.id.tv_eighth_data);
            ll_seven = itemView.findViewById(R.id.ll_seven);
            iv_paid = itemView.findViewById(R.id.iv_paid);
            rl_root = itemView.findViewById(R.id.rl_root);
        }
    }

    /**
     * Returns the index of the last entry that is selected but not already Paid, or -1 when there
     * is none. For statuses Paid, Due, Due, Due with entries 0 to 2 selected, the result is 2.
     */
    public int getEmiToPaid() {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getStatus().equals("Paid") && list.get(i).getIsPaid()) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Sums over the same entries getEmiToPaid counts: selected and not already Paid. Every key is
     * written only inside the loop, so the map is empty when nothing qualifies. A non-numeric
     * amount makes Double.parseDouble throw NumberFormatException.
     */
    public HashMap<String, String> getAmountToPaid() {
        Double amountToPaid = 0.0;
        Double totalEmi = 0.0;
        Double totalPenalty = 0.0;
        String totalInstallmentNos = "";
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < list.size(); i++) {

            if (!list.get(i).getStatus().equals("Paid") && list.get(i).getIsPaid()) {
                // With entries of 500 plus 20 penalty and 500 plus 0 penalty, AmountToPaid ends as
                // "1020.0", TotalInstallment "1000.0" and TotalPenalty "20.0".
                amountToPaid = amountToPaid + (Double.parseDouble(list.get(i).getInstallment_amount()) + Double.parseDouble(list.get(i).getPenalty_amount()));
                map.put("AmountToPaid", amountToPaid.toString());

                totalEmi = totalEmi + Double.parseDouble(list.get(i).getInstallment_amount());
                map.put("TotalInstallment", totalEmi.toString());

                totalPenalty = totalPenalty + Double.parseDouble(list.get(i).getPenalty_amount());
                map.put("TotalPenalty", totalPenalty.toString());

                // Each EMI id is followed by a comma, so ids 11 and 12 give "11,12," with a
                // trailing comma.
                totalInstallmentNos = totalInstallmentNos + list.get(i).getEmi_id() + ",";
                map.put("TotalInstallmentNos", totalInstallmentNos);
            }


        }
        return map;
    }
}
