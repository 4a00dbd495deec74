/*
 * Lists renewal EMI installments on a row_common layout and lets the user mark a contiguous run of
 * unpaid installments for collection. Each RenewalCollectionDataPojo carries a server status and a
 * local paid flag. On bind, status "Paid" sets the flag and disables the row, while taps on the
 * other rows toggle it. The hosting activity can then call getEmiToPaid and getAmountToPaid, which
 * count only rows that are flagged but not server-paid, to get the last marked index and the
 * totals to collect.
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
import com.priderix.activity.DepositeCollectEmiActivity;
import com.priderix.pojo.RenewalCollectionDataPojo;

import java.util.ArrayList;
import java.util.HashMap;

public class RenewalEMIAdapter extends RecyclerView.Adapter<RenewalEMIAdapter.ViewHolder> {

    private Activity ctx;
    private ArrayList<RenewalCollectionDataPojo> list;

    public RenewalEMIAdapter(DepositeCollectEmiActivity context, ArrayList<RenewalCollectionDataPojo> list) {

        this.ctx = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_common, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        RenewalCollectionDataPojo emipojo = list.get(position);

        // row_common is a generic label/value layout whose labels are filled in per adapter. The
        // seventh and ninth containers are switched on here so plan name and penalty show.
        holder.ll_seven.setVisibility(View.VISIBLE);
        holder.ll_nine.setVisibility(View.VISIBLE);

        holder.tv_first.setText("Installment No. :");
        holder.tv_second.setText("Renewal Amount :");
        holder.tv_third.setText("ReceiptNo :");
        holder.tv_fourth.setText("Receip Date :");
        holder.tv_fifth.setText("Status :");
        holder.tv_sixth.setText("Due Date :");
        holder.tv_seventh.setText("Plan Name :");
        holder.tv_eighth.setText("Payment Mode :");
        holder.tv_nineth.setText("Penalty :");
        holder.tv_tenth.setText("Branch Name :");

        holder.tv_first_data.setText(emipojo.getInstallmentNo());
        holder.tv_second_data.setText(emipojo.getAmount());
        holder.tv_third_data.setText(emipojo.getReceiptNo());
        holder.tv_fourth_data.setText(emipojo.getReceiptDate());
        holder.tv_fifth_data.setText(emipojo.getStatus());
        holder.tv_sixth_data.setText(emipojo.getDueDate());
        holder.tv_seventh_data.setText(emipojo.getPlanName());
        holder.tv_eighth_data.setText(emipojo.getPaymentMode());
        holder.tv_nineth_data.setText(emipojo.getPenalty());
        holder.tv_tenth_data.setText(emipojo.getBranchName());

        // getStatus must be non-null because equals is called on it. A server-paid row gets its
        // flag set too, so the click listener's previous-row-flagged check lets the first unpaid
        // row after it be marked. For example, with statuses Paid, Paid, Due, row 2 can be marked
        // at once.
        if (emipojo.getStatus().equals("Paid")){

            holder.iv_paid.setVisibility(View.VISIBLE);
            // A disabled view does not fire its click listener, so a server-paid installment can
            // never be unmarked by a tap.
            holder.rl_root.setEnabled(false);
            list.get(position).setPaid(true);
            emipojo.setPaid(true);
        }
        else {

            // Holders are recycled, so the icon and enabled state are reset from this row's flag
            // instead of keeping what the holder showed before.
            if (list.get(position).isPaid())
                holder.iv_paid.setVisibility(View.VISIBLE);
            else
                holder.iv_paid.setVisibility(View.GONE);

            holder.rl_root.setEnabled(true);
        }

        // Selections stay contiguous: an installment can only be marked after the previous one,
        // and unmarking one in the middle clears everything after it.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time. Position 0 and the last position
                // are tested before the middle case, so position-1 and position+1 are read only
                // when both neighbours exist.
                if (list.get(position).isPaid()){

                    if (position==0){

                        // Unmarking the first row clears every flag. notifyDataSetChanged then
                        // redraws all rows because icons elsewhere change, and rows with status
                        // "Paid" regain their flag when they are bound again.
                        for (int i = position; i<list.size(); i++){

                            list.get(i).setPaid(false);
                        }

                        notifyDataSetChanged();
                    }
                    else if (position == list.size()-1){
                        list.get(position).setPaid(false);
                        holder.iv_paid.setVisibility(View.GONE);

                    }
                    else if (list.get(position-1).isPaid() && list.get(position+1).isPaid()){
                        // Inside a flagged run, unmarking clears this row and every row after it.
                        // For example, with rows 0 to 4 flagged, tapping row 2 leaves only rows 0
                        // and 1 flagged.
                        for (int i = position; i<list.size(); i++){

                            list.get(i).setPaid(false);
                        }

                        notifyDataSetChanged();
                    }
                    else {
                        // Reached when one neighbour is unflagged, e.g. tapping row 2 when rows 0
                        // to 2 of five are flagged. Only this row is cleared.
                        list.get(position).setPaid(false);
                        holder.iv_paid.setVisibility(View.GONE);
                    }
                }
                else {

                    // An unflagged row is marked only if it is the first row or the row above is
                    // flagged. Otherwise the tap does nothing, so new marks can only extend the
                    // run from the top.
                    if (position==0){
                        list.get(position).setPaid(true);
                        holder.iv_paid.setVisibility(View.VISIBLE);
                    }
                    else if (list.get(position-1).isPaid()){
                        list.get(position).setPaid(true);
                        holder.iv_paid.setVisibility(View.VISIBLE);
                    }

                }

            }
        });

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * Returns the index of the last row that is flagged but not server-paid. For example, statuses
     * Paid, Due, Due, Due with rows 1 and 2 flagged give 2. With nothing flagged it returns 0.
     */
    public int getEmiToPaid(){

        int emiToPaid=0;

        for (int i=0; i<list.size(); i++){

            if (!list.get(i).getStatus().equals("Paid")){

                if (list.get(i).isPaid())
                    emiToPaid = i;
            }
        }

        return emiToPaid;
    }

    public HashMap<String,String> getAmountToPaid(){

        // Keys are put only once a flagged unpaid row is found, so with no selection the map is
        // empty and callers must handle missing keys.
        HashMap<String,String> amtMap = new HashMap<>();

        Double AmountToPaid =0.0;
        Double TotalPenalty =0.0;
        String TotalinstallmentNos = "";

        for (int i=0; i<list.size(); i++){

            if (!list.get(i).getStatus().equals("Paid")){

                if (list.get(i).isPaid()){

                    // Amount and penalty are parsed on each flagged row, so a null or non-numeric
                    // value throws. For example, amounts "500" and "500" with penalties "20" and
                    // "0" give AmountToPaid "1020.0" and TotalPenalty "20.0".
                    AmountToPaid = AmountToPaid + (Double.parseDouble(list.get(i).getAmount())+
                            Double.parseDouble(list.get(i).getPenalty()));
                    amtMap.put("AmountToPaid",AmountToPaid.toString());

                    TotalPenalty = TotalPenalty + (Double.parseDouble(list.get(i).getPenalty()));
                    amtMap.put("TotalPenalty",TotalPenalty.toString());

                    // Installment numbers are joined in list order with a comma after each one, so
                    // the result ends in a comma, e.g. "3,4,".
                    TotalinstallmentNos = TotalinstallmentNos + list.get(i).getInstallmentNo();
                    TotalinstallmentNos = TotalinstallmentNos + ",";

                    amtMap.put("TotalInstallmentNos",TotalinstallmentNos);
                }
            }
        }

        return amtMap;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_first,tv_second,tv_third,tv_fourth,tv_fifth,
                tv_sixth,tv_seventh,tv_eighth,tv_nineth,tv_tenth,tv_eleventh;

        private TextView tv_first_data,tv_second_data,tv_third_data,tv_fourth_data,tv_fifth_data,
                tv_sixth_data,tv_seventh_data,tv_eighth_data,tv_nineth_data,tv_tenth_data,tv_eleventh_data;

        private LinearLayout ll_eleven,ll_nine,ll_seven;

        private ImageView iv_paid;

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
            tv_nineth = itemView.findViewById(R.id.tv_nineth);
            tv_tenth = itemView.findViewById(R.id.tv_tenth);
            tv_eleventh = itemView.findViewById(R.id.tv_eleventh);

            tv_first_data = itemView.findViewById(R.id.tv_first_data);
            tv_second_data = itemView.findViewById(R.id.tv_second_data);
            tv_third_data = itemView.findViewById(R.id.tv_third_data);
            tv_fourth_data = itemView.findViewById(R.id.tv_fourth_data);
            tv_fifth_data = itemView.findViewById(R.id.tv_fifth_data);
            tv_sixth_data = itemView.findViewById(R.id.tv_sixth_data);
            tv_seventh_data = itemView.findViewById(R.id.tv_seventh_data);
            tv_eighth_data = itemView.findViewById(R.id.tv_eighth_data);
            tv_nineth_data = itemView.findViewById(R.id.tv_nineth_data);
            tv_tenth_data = itemView.findViewById(R.id.tv_tenth_data);
            tv_eleventh_data = itemView.findViewById(R.id.tv_eleventh_data);

            ll_eleven = itemView.findViewById(R.id.ll_eleven);
            ll_nine = itemView.findViewById(R.id.ll_nine);
            ll_seven = itemView.findViewById(R.id.ll_seven);

            iv_paid = itemView.findViewById(R.id.iv_paid);

            rl_root = itemView.findViewById(R.id.rl_root);

        }
    }
}
