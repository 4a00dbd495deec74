/*
 * Lets the user pay installments on a loan account. Totals and an EmiDataPojo arrive in the
 * launching Intent; the screen shows them and collects a paid date, a payment mode and, for
 * cheques, a cheque number and date. A tap on pay runs validate, which checks the displayed fields
 * and then calls check. check sends the request through submit only when a mode is chosen and, for
 * Cheque, both cheque fields are filled. Spinner selection shows or hides the cheque widgets, and
 * onDateSet writes picked dates into the text views that validate and submit later read. On
 * success it opens PrintActivity and finishes with extra "key" "1"; a back press finishes with
 * "0".
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priderix.R;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.EmiDataPojo;
import com.priderix.pojo.PrintPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own click, spinner and date listener, so each callback tells its source
 * apart by view id or, for dates, by comparing against the picker fields.
 */
public class PayEmiActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener , DatePickerDialog.OnDateSetListener {

    /**
     * Shown and hidden together with the cheque inputs in onItemSelected.
     */
    private View view1,view2, view4;
    private PayEmiActivity ctx = this;
    private TextView tv_paid_date, tv_installmentNo, tv_penalty_amount, tv_total_amount, tv_cheque_date, tv_pay, tv_cheque_no, tv_cheque_date_title;
    private Spinner paymentMode;
    private ArrayList<String> payModes;
    private CreditSocietyDialog dialog = null;
    private SimpleDateFormat dateFormatter;
    private Calendar calendar;
    private DatePickerDialog paidDatePicker, chequeDatePicker;

    public static final String DATEPICKER_TAG = "datepicker";
    private EditText et_cheque_no;
    private EditText et_emi_amount;
    double total_amount;

    /**
     * Taken from the "Object" extra; initializer reads the starting paid date from it and submit
     * sends its installment number.
     */
    private EmiDataPojo edp;

    /**
     * These strings come straight from the Intent extras. submit sends them rather than the text
     * views' contents, so the amounts sent are the ones passed in.
     */
    private String branchId;
    private String loanAccountNo;
    private String totalPaymentAmount;
    private String totalInstallment;
    private String totalPenalty;
    private String totalInstallmentNos;
    private ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_emi);

        // Extras are read before initializer runs because it displays them.
        Intent i = getIntent();

        edp = (EmiDataPojo) i.getSerializableExtra("Object");
        branchId = i.getStringExtra("BranchId");
        loanAccountNo = i.getStringExtra("LoanAccountNumber");
        totalPaymentAmount = i.getStringExtra("TotalPayment");
        totalInstallment = i.getStringExtra("TotalInstallment");
        totalPenalty = i.getStringExtra("TotalPenalty");
        totalInstallmentNos = i.getStringExtra("TotalInstallmentNos");

        setHeader("Pay EMI");

        // Must precede setListener, which uses the views that initializer looks up.
        initializer();
        setListener();
    }


    private void setListener() {
        tv_paid_date.setOnClickListener(this);
        tv_cheque_date.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        paymentMode.setOnItemSelectedListener(this);
    }

    private void initializer() {
        paymentMode = findViewById(R.id.paymentMode);
        tv_paid_date = findViewById(R.id.tv_paid_date);
        tv_cheque_date = findViewById(R.id.tv_cheque_date);
        tv_pay = findViewById(R.id.tv_pay);
        tv_installmentNo = findViewById(R.id.tv_installmentNo);
        et_emi_amount = findViewById(R.id.et_emi_amount);
        tv_penalty_amount = findViewById(R.id.tv_penalty_amount);
        tv_total_amount = findViewById(R.id.tv_total_amount);
        et_cheque_no = findViewById(R.id.et_cheque_no);
        tv_cheque_date_title = findViewById(R.id.tv_cheque_date_title);
        tv_cheque_no = findViewById(R.id.tv_cheque_no);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view4 = findViewById(R.id.view4);

        // Starts from the EMI record's paid date; paidDatePicker can replace it.
        tv_paid_date.setText(edp.getPaid_date());
        tv_installmentNo.setText(totalInstallmentNos);
        et_emi_amount.setText(totalInstallment);
        tv_penalty_amount.setText(totalPenalty);
        tv_total_amount.setText(totalPaymentAmount + "");

        hideSoftKeyboard();

        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        payModes = new ArrayList<>();

        calendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        dateFormatter.format(calendar.getTime());

        Calendar calendar = Calendar.getInstance();
        // Both pickers open on today's date and report to this activity; onDateSet tells them
        // apart by object identity.
        paidDatePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        chequeDatePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        setPaymentMode();
    }

    private void setPaymentMode() {
        // Index 0 is a placeholder; while it is selected, check returns true and nothing is sent.
        payModes.add("Select Payment Mode");
        payModes.add("Cash");
        payModes.add("Cheque");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, payModes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentMode.setAdapter(dataAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the placeholder leaves the cheque widgets as they were.
        if (position != 0) {
            switch (parent.getId()) {
                case R.id.paymentMode:
                    String mode = payModes.get(position);
                    // Matching by label means these strings must stay identical to those added in
                    // setPaymentMode.
                    if (mode.equals("Cash")) {
                        // Cash hides the cheque inputs, their titles and the three extra views.
                        tv_cheque_date.setVisibility(View.GONE);
                        et_cheque_no.setVisibility(View.GONE);
                        tv_cheque_date_title.setVisibility(View.GONE);
                        tv_cheque_no.setVisibility(View.GONE);

                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);

                    } else if (mode.equals("Cheque")) {
                        tv_cheque_date.setVisibility(View.VISIBLE);
                        et_cheque_no.setVisibility(View.VISIBLE);
                        tv_cheque_date_title.setVisibility(View.VISIBLE);
                        tv_cheque_no.setVisibility(View.VISIBLE);

                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        view4.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paid_date:
                // Limits the years the picker offers; both pickers are shown under the same
                // fragment tag.
                paidDatePicker.setYearRange(1985, 2028);
                paidDatePicker.show(getFragmentManager(), DATEPICKER_TAG);

                break;
            case R.id.tv_cheque_date:
                chequeDatePicker.setYearRange(1985, 2028);
                chequeDatePicker.show(getFragmentManager(), DATEPICKER_TAG);

                break;
            case R.id.tv_pay:
                validate();
                break;
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Log.d("View Type", view.toString());
        // monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so monthOfYear 2 and
        // dayOfMonth 5 give "5/3/" followed by the year.
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        if (view == paidDatePicker)
            tv_paid_date.setText(date);
        else if (view == chequeDatePicker)
            tv_cheque_date.setText(date);
    }

    private void validate() {
        String paid_date = tv_paid_date.getText().toString();
        String installmentNo = tv_installmentNo.getText().toString().trim();
        String emi_amount = et_emi_amount.getText().toString().trim();
        String penalty_amount = tv_penalty_amount.getText().toString().trim();
        String total_amount = tv_total_amount.getText().toString().trim();

        // Checks run in order and the first empty field shows its toast and stops. The paid date
        // is not trimmed, so a blank but non-empty text passes.
        if (paid_date.equals(""))
            displayToast("Please choose a Paid Date.");
        else if (installmentNo.equals(""))
            displayToast("Installment number is Empty.");
        else if (emi_amount.equals(""))
            displayToast("EMI amount is Empty.");
        else if (penalty_amount.equals(""))
            displayToast("Penalty amount is Empty.");
        else if (total_amount.equals(""))
            displayToast("Total Amount is Empty.");
        else {
            // check submits on its own when a mode is chosen; true means only that the placeholder
            // is still selected.
            if (check()) {
                displayToast("Please select Payment Mode.");
            }
        }
    }

    // Submits for the chosen payment mode; returns true only when no mode is selected.
    private boolean check() {
        String chequeNo = et_cheque_no.getText().toString().trim();
        String chequeDate = tv_cheque_date.getText().toString().trim();
        int paymentModeId = paymentMode.getSelectedItemPosition();
        // Positions follow the order set in setPaymentMode: 0 is the placeholder, 1 is Cash, 2 is
        // Cheque. Reordering payModes changes which branch submits.
        switch (paymentModeId) {
            case 1:
                // Cash sends empty strings for the cheque number and cheque date.
                submit("", "");
                return  false;

            case 2:
                // The cheque number is checked before the date. Each failing branch returns false
                // so that validate shows no second toast.
                if (chequeNo.equals("")) {
                    displayToast("Cheque No. is Empty.");
                    return  false;
                }
                else if (chequeDate.equals("")) {
                    displayToast("Cheque Date is Empty.");
                    return  false;
                }
                else {
                    submit(chequeNo, chequeDate);
                    return  false;
                }
        }

        // Reached for position 0 or any position other than 1 or 2.
        return true;
    }

    private void submit(String chequeNo, String chequeDate) {

        // The loading dialog cannot be dismissed by an outside touch; both callbacks close it.
        final ProgressDialog pd = CreditSocietyDialog.showLoading(ctx);
        pd.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The mode is sent as the spinner's label text, so the server receives "Cash" or "Cheque".
        // The user id comes from stored preferences and the paid date from the text view as shown.
        Call<PrintPojo> call = apiService.payEmi("LoanReceiveEmi", branchId, loanAccountNo, getFromPrefs("user_id"), totalPaymentAmount, tv_paid_date.getText().toString(), paymentMode.getSelectedItem().toString(), chequeNo, chequeDate, edp.getInstallment_no(), totalInstallmentNos, totalPenalty, totalInstallment);
        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, so they can update the UI directly.
        call.enqueue(new retrofit2.Callback<PrintPojo>() {
            @Override
            public void onResponse(Call<PrintPojo> call, final Response<PrintPojo> response) {
                // A null body or status throws inside this block and ends in the catch, which
                // shows the request_failed string.
                try {
                    // Status "1" marks success. The whole response body is passed to PrintActivity
                    // as JSON under "print", and "key" "1" tells CollectEMIActivity it went through.
                    if (response.body().getStatus().equals("1")) {
                        displayToast(response.body().getMessage());
                        Gson gson = new Gson();
                        String print = gson.toJson(response.body());
                        startActivity(new Intent(PayEmiActivity.this, PrintActivity.class).putExtra("print",print));
                        // The result is set before finish so the caller receives "key" "1"; the
                        // extra is added to the launching Intent itself.
                        setResult(RESULT_OK, getIntent().putExtra("key", "1"));
                        finish();
                    } else {
                        // Any status other than "1" shows the server's message and keeps the
                        // screen open, so the user can retry.
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                // Runs after success, server rejection or a caught exception alike.
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<PrintPojo> call, Throwable t) {
                // Reached on network or conversion failure, when no response was handled.
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                pd.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A back press also returns RESULT_OK, so the caller must read "key" to tell a cancel
        // ("0") from a payment ("1").
        Intent intent = getIntent();
        intent.putExtra("key", "0");
        setResult(RESULT_OK, intent);
        finish();
    }
}
