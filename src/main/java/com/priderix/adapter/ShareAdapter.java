/*
 * Displays company share records in a RecyclerView. Each CompanyShareData item fills one row_share
 * row with its share ID, request date, share count and total amount, and getItemCount makes the
 * row count equal the list size.
 */
package com.priderix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.ShareActivity;
import com.priderix.pojo.CompanyShareData;

import java.util.ArrayList;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private ShareActivity ctx;
    private ArrayList<CompanyShareData> list;

    public ShareAdapter(ShareActivity ctx , ArrayList<CompanyShareData> shareList) {
        this.ctx = ctx;
        // Keeps the caller's list reference, so later changes to that list appear once the adapter
        // is notified.
        this.list=shareList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_share_id,tv_requestdate,tv_no_of_share,tv_share_amount;
        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per row and reused each time the holder is rebound.
            tv_share_id=itemView.findViewById(R.id.tv_share_id);
            tv_requestdate=itemView.findViewById(R.id.tv_requestdate);
            tv_no_of_share=itemView.findViewById(R.id.tv_no_of_share);
            tv_share_amount=itemView.findViewById(R.id.tv_share_amount);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated unattached because RecyclerView adds them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_share, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Getter values are passed to setText as they are, with no formatting.
        CompanyShareData item = list.get(position);
      holder.tv_share_id.setText(item.getShareID());
      holder.tv_requestdate.setText(item.getRequestdate());
      holder.tv_no_of_share.setText(item.getNoOFShare());
      holder.tv_share_amount.setText(item.getTotalShareAmount());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
