/*
 * Shows one payment receipt. The starting screen passes it as PrintPojo JSON in the "print" extra;
 * Gson turns that back into an object, and each field is copied into its own TextView, with no
 * request made here.
 */
package com.priderix.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priderix.R;
import com.priderix.pojo.PrintPojo;

/**
 * Shows the receipt of a payment, passed as PrintPojo JSON in the "print" extra.
 */
public class PrintActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        setHeader("RECEIPT");
        // The extra must be present. Gson matches JSON keys to PrintPojo fields by name, and a key
        // absent from the JSON leaves that field null, which shows as an empty TextView.
        PrintPojo print = new Gson().fromJson(getIntent().getStringExtra("print"), PrintPojo.class);
        ((TextView) findViewById(R.id.tv_receipt_no)).setText(print.getReceiptNo());
        ((TextView) findViewById(R.id.tv_receipt_date)).setText(print.getReceiptDate());
        ((TextView) findViewById(R.id.tv_account_no)).setText(print.getAccountNo());
        ((TextView) findViewById(R.id.tv_customer_id)).setText(print.getCustomerID());
        ((TextView) findViewById(R.id.tv_name)).setText(print.getCustomerName());
        ((TextView) findViewById(R.id.tv_care_of)).setText(print.getCareof());
        ((TextView) findViewById(R.id.tv_address)).setText(print.getAddress());
        ((TextView) findViewById(R.id.tv_installment_no)).setText(print.getInstallmentNo());
        ((TextView) findViewById(R.id.tv_net_amount)).setText(print.getNetAmount());
        ((TextView) findViewById(R.id.tv_paid_amount)).setText(print.getPaid_amount1());
    }
}
