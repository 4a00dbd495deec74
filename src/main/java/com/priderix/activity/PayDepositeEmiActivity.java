/*
 * Takes payment for one deposit account installment or renewal. It shows the amounts passed in the
 * launching Intent and lets the user pick a payment mode. For any mode other than Cash, the user
 * also enters the instrument number, branch, date, bank and, in most modes, an IFSC code. After a
 * confirmation dialog it posts the payment and opens the print screen on success. Data flows from
 * the Intent extras into the text views, then through validate, check, the confirmation dialog and
 * submit. The bank list is fetched once, when a non-cash mode is first chosen, and the bank
 * spinner and validate both read it by position.
 */
package com.priderix.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priderix.R;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.BankDataPojo;
import com.priderix.pojo.BankPojo;
import com.priderix.pojo.PrintPojo;
import com.priderix.pojo.RenewalCollectionDataPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself for view clicks, payment-mode spinner selections and date picks, so every
 * callback switches on view id or picker identity.
 */
public class PayDepositeEmiActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    public static final String DATEPICKER_TAG = "datepicker";


    /**
     * Built with the dd/MM/yyyy pattern but never used to format any date that is shown or sent.
     */
    private SimpleDateFormat dateFormatter;
    private Calendar calendar;

    private PayDepositeEmiActivity ctx = this;
    private ConnectionDetector cd;
    /**
     * Shows the server and error messages. It is not the local Dialog that
     * displayCommonDialogWithCancel builds for confirmation.
     */
    private CreditSocietyDialog dialog = null;

    private Spinner paymentMode;
    /**
     * Position 0 holds a "Select Payment Mode" placeholder, and both onItemSelected and validate
     * treat position 0 as no choice.
     */
    private ArrayList<String> payModes;
    /**
     * Starts empty and is later replaced by the server list with a "Select Bank" entry inserted at
     * index 0, so list indexes match bank spinner positions.
     */
    private ArrayList<BankDataPojo> bankList;

    private TextView tv_paid_date, tv_cheque_date, tv_pay, tv_installmentNo, tv_emi_amount, tv_penalty_amount,
            tv_total_amount, tv_title_ifsc, tv_title_cheque_no, tv_title_branch_name,
            tv_title_cheque_date, tv_cheque_date_title, tv_cheque_no;

    private EditText et_ifsc_code, et_no, et_branch;
    private View view1, view2, view4;
    private DatePickerDialog paidDatePicker, chequeDatePicker;
    private LinearLayout ll_payment_info;
    private Spinner spinner_bank_name;
    /**
     * Copied unchanged from Intent extras and sent as-is in submit.
     */
    private String branchId, loanAccountNo, totalPayment, totalPenalty, totalInstallments;

    /**
     * Must be present in the Intent under "Object", because initializer reads its receipt date
     * straight away.
     */
    private RenewalCollectionDataPojo edp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deposite_emi);
        // Extras are read before initializer runs because initializer writes them into the text
        // views.
        Intent intent = getIntent();
        edp = (RenewalCollectionDataPojo) intent.getSerializableExtra("Object");
        branchId = intent.getStringExtra("BranchId");
        loanAccountNo = intent.getStringExtra("LoanAccountNumber");
        totalPayment = intent.getStringExtra("TotalPayment");
        totalPenalty = intent.getStringExtra("TotalPenalty");
        totalInstallments = intent.getStringExtra("TotalInstallmentNos");

        setHeader("Pay Renewal");
        initializer();
        // Listeners are attached only after initializer has found the views, otherwise these calls
        // would hit null fields.
        setListener();
    }

    private void setListener() {
        tv_paid_date.setOnClickListener(this);
        tv_cheque_date.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        paymentMode.setOnItemSelectedListener(this);
    }


    private void initializer() {
        //find all view ids here

        paymentMode = findViewById(R.id.paymentMode);
        tv_paid_date = findViewById(R.id.tv_paid_date);
        tv_cheque_date = findViewById(R.id.tv_cheque_date);
        tv_pay = findViewById(R.id.tv_pay);

        tv_installmentNo = findViewById(R.id.tv_installmentNo);
        tv_emi_amount = findViewById(R.id.tv_emi_amount);
        tv_penalty_amount = findViewById(R.id.tv_penalty_amount);
        tv_total_amount = findViewById(R.id.tv_total_amount);

        tv_title_ifsc = findViewById(R.id.tv_title_ifsc);
        tv_title_cheque_no = findViewById(R.id.tv_title_cheque_no);
        tv_title_branch_name = findViewById(R.id.tv_title_branch_name);
        tv_title_cheque_date = findViewById(R.id.tv_title_cheque_date);
        et_ifsc_code = findViewById(R.id.et_ifsc_code);
        et_no = findViewById(R.id.et_no);
        et_branch = findViewById(R.id.et_branch);
        tv_cheque_date_title = findViewById(R.id.tv_cheque_date_title);
        tv_cheque_no = findViewById(R.id.tv_cheque_no);

        ll_payment_info = findViewById(R.id.ll_payment_info);
        spinner_bank_name = findViewById(R.id.spinner_bank_name);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view4 = findViewById(R.id.view4);
        // The paid date starts as the receipt date from the passed object and is only replaced if
        // the user picks another date.
        tv_paid_date.setText(edp.getReceiptDate());
        tv_installmentNo.setText(totalInstallments);
        tv_emi_amount.setText(totalPayment);
        tv_penalty_amount.setText(totalPenalty);
        tv_total_amount.setText(totalPayment);
        // The instrument-details panel stays hidden until a non-cash mode is chosen.
        ll_payment_info.setVisibility(View.GONE);

        //set keyboard to dismiss initially
        hideSoftKeyboard();

        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);

        payModes = new ArrayList<>();
        bankList = new ArrayList<>();
        calendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        dateFormatter.format(calendar.getTime());

        // This local calendar shadows the field. Both pickers open on today's date.
        final Calendar calendar = Calendar.getInstance();
        paidDatePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        chequeDatePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setPaymentMode();


    }

    private void setPaymentMode() {
        // These labels are compared as literal strings in onItemSelected and check and sent to the
        // server in submit, so all of those places must stay in step.
        payModes.add("Select Payment Mode");
        payModes.add("Cash");
        payModes.add("Cheque");
        payModes.add("Demand Draft");
        payModes.add("ECS");
        payModes.add("NEFT/RTGS");

        ArrayAdapter<String> paymentModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, payModes);
        // Specify the layout to use when the list of choices appears
        paymentModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        paymentMode.setAdapter(paymentModeAdapter);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder and changes nothing. The panel keeps whatever state the
        // last real choice left it in.
        if (position != 0) {
            switch (parent.getId()) {
                case R.id.paymentMode:
                    String paymentText = parent.getItemAtPosition(position).toString();
                    // Branches compare exact labels. Renaming an entry in setPaymentMode needs the
                    // matching string here changed too.
                    if (paymentText.equals("Cash")) {
                        // The details panel is hidden, but its fields keep any text typed earlier.
                        // check skips them for Cash, while submit still sends et_no and the cheque
                        // date text as they are.
                        ll_payment_info.setVisibility(View.GONE);
                    } else if (paymentText.equals("Cheque")) {
                        // The IFSC row is shown again explicitly here (and for ECS and NEFT/RTGS)
                        // because choosing Demand Draft first would have hidden it.
                        tv_title_ifsc.setVisibility(View.VISIBLE);
                        et_ifsc_code.setVisibility(View.VISIBLE);
                        ll_payment_info.setVisibility(View.VISIBLE);
                        tv_title_cheque_no.setText("Cheque No");
                        et_no.setHint("Enter Cheque No.");
                        tv_title_branch_name.setText("Branch");
                        et_branch.setHint("Enter Cheque Branch Name");
                        tv_title_cheque_date.setText("Cheque Date");
                        tv_cheque_date.setHint("Enter Cheque Date");
                        tv_title_ifsc.setText("IFSC Code");
                        et_ifsc_code.setHint("Enter IFSC Code");
                        // The bank list is fetched only once. After any server reply, setBankList
                        // leaves at least the placeholder, so the size is at least 1 and no
                        // refetch follows. After a network failure the list stays empty, so the
                        // next non-cash choice retries.
                        if (bankList == null || bankList.size() == 0) {
                            getbankName();
                        }
                    } else if (paymentText.equals("Demand Draft")) {

                        ll_payment_info.setVisibility(View.VISIBLE);
                        tv_title_cheque_no.setText("Demand Draft No");
                        et_no.setHint("Enter DD No.");
                        tv_title_branch_name.setText("Branch");
                        et_branch.setHint("Enter Branch Name");
                        tv_title_cheque_date.setText("Demand Draft Date");
                        tv_cheque_date.setHint("Enter Demand Draft Date");
                        // Demand Draft has no IFSC, which matches the exemption in check.
                        tv_title_ifsc.setVisibility(View.GONE);
                        et_ifsc_code.setVisibility(View.GONE);
                        if (bankList == null || bankList.size() == 0) {
                            getbankName();
                        }

                    } else if (paymentText.equals("ECS")) {

                        ll_payment_info.setVisibility(View.VISIBLE);
                        tv_title_ifsc.setVisibility(View.VISIBLE);
                        et_ifsc_code.setVisibility(View.VISIBLE);
                        tv_title_cheque_no.setText("Transaction No.");
                        et_no.setHint("Enter Transaction No.");
                        tv_title_branch_name.setText("ECS Branch Name");
                        et_branch.setHint("Enter Transaction Branch Name");
                        tv_title_cheque_date.setText("ECS Date");
                        tv_cheque_date.setHint("Enter Transaction Date");
                        tv_title_ifsc.setText("IFSC Code");
                        et_ifsc_code.setHint("Enter IFSC Code");
                        if (bankList == null || bankList.size() == 0) {
                            getbankName();
                        }

                    } else if (paymentText.equals("NEFT/RTGS")) {

                        tv_title_ifsc.setVisibility(View.VISIBLE);
                        et_ifsc_code.setVisibility(View.VISIBLE);
                        ll_payment_info.setVisibility(View.VISIBLE);
                        tv_title_cheque_no.setText("Transaction No.");
                        et_no.setHint("Enter Transaction No.");
                        tv_title_branch_name.setText("Branch Name");
                        et_branch.setHint("Enter Transaction Branch Name");
                        tv_title_cheque_date.setText("Transaction Date");
                        tv_cheque_date.setHint("Enter Transaction Date");
                        tv_title_ifsc.setText("IFSC Code");
                        et_ifsc_code.setHint("Enter IFSC Code");
                        if (bankList == null || bankList.size() == 0) {
                            getbankName();
                        }

                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cheque_date:
                // Both pickers allow only years 1985 to 2028 and share one fragment tag.
                chequeDatePicker.setYearRange(1985, 2028);
                chequeDatePicker.show(getFragmentManager(), DATEPICKER_TAG);
                break;

            case R.id.tv_paid_date:
                paidDatePicker.setYearRange(1985, 2028);
                paidDatePicker.show(getFragmentManager(), DATEPICKER_TAG);
                break;

            case R.id.tv_pay:
                validate();
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        Log.d("View Type", view.toString());
        // monthOfYear arrives zero-based, hence the pre-increment. The parts are not zero-padded,
        // so 5 March 2024 becomes "5/3/2024" rather than the dd/MM/yyyy form.
        String date =
                dayOfMonth + "/" + (++monthOfYear) + "/" + year;
        // The reference comparison against the two picker instances decides which field gets the
        // date.
        if (view == paidDatePicker) {
            tv_paid_date.setText(date);
        } else if (view == chequeDatePicker) {
            tv_cheque_date.setText(date);
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    private void validate() {
        // The paid date is not trimmed, unlike the other values.
        String date = tv_paid_date.getText().toString();
        String installmentNo = tv_installmentNo.getText().toString().trim();
        String emiAmount = tv_emi_amount.getText().toString().trim();
        String penaltyAmount = tv_penalty_amount.getText().toString().trim();
        String totalAmount = tv_total_amount.getText().toString().trim();
        String payType = "";
        String no = et_no.getText().toString().trim();
        String branch = et_branch.getText().toString().trim();
        String chequeDate = tv_cheque_date.getText().toString().trim();
        String IFSCCode = et_ifsc_code.getText().toString().trim();

        // A blank payType means the placeholder is still selected, and the check below rejects it.
        if (paymentMode.getSelectedItemPosition() != 0)
            payType = paymentMode.getSelectedItem().toString();
        String bankName = "";
        // The spinner position indexes bankList directly because setBankList inserted the
        // placeholder into the same list the adapter shows. For example, position 2 is the second
        // bank from the server. Position 0 leaves bankName blank.
        if (spinner_bank_name.getSelectedItemPosition() != 0 && bankList != null && bankList.size() != 0) {
            bankName = bankList.get(spinner_bank_name.getSelectedItemPosition()).getBankerName();
        }

        // Checks run in order, and only the first empty value gets a toast. The shown amounts come
        // from extras, so they fail only if an extra was missing or blank.
        if (date.equals("")) {
            displayToast("Please choose a Paid Date.");
        } else if (installmentNo.equals("")) {
            displayToast("Installment number is Empty.");
        } else if (emiAmount.equals("")) {
            displayToast("EMI amount is Empty.");
        } else if (penaltyAmount.equals("")) {
            displayToast("Penalty amount is Empty.");
        } else if (totalAmount.equals("")) {
            displayToast("Total Amount is Empty.");
        } else if (payType.equals("")) {
            displayToast("Please select the payment Mode.");
        } else {
            // check returns true when it has already shown an error, so the dialog opens only when
            // it returns false.
            if (!check(payType, no, bankName, branch, chequeDate, IFSCCode)) {
                displayCommonDialogWithCancel("Confirm your payment.", no, chequeDate);

            }
        }
    }

    /**
     * Returns true for invalid input after showing a toast, and false when the mode is Cash or all
     * fields are filled. The number toast says "Cheque No" in every mode, and the IFSC code is
     * required for every non-cash mode except Demand Draft.
     */
    private boolean check(String payType, String no, String bankName, String branch, String chequeDate, String IFSCCode) {
        if (payType.equals("Cash")) {
            return false;
        }
        if (no.equals("")) {
            displayToast("Please fill the Cheque No.");
            return true;
        }

        if (bankName.equals("")) {
            displayToast("Please select bank Name");
            return true;
        }

        if (branch.equals("")) {
            displayToast("Please fill the Branch Name.");
            return true;
        }

        if (chequeDate.equals("")) {
            displayToast("Please select transaction Date.");
            return true;
        }

        if (IFSCCode.equals("") && !payType.equals("Demand Draft")) {
            displayToast("Please fill IFSC Code.");
            return true;
        }

        return false;
    }

    public void displayCommonDialogWithCancel(String msg, final String no, final String chequeDate) {
        // This local Dialog shadows the CreditSocietyDialog field. It is built fresh on each call
        // with no title bar and a translucent theme.
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.custom_dialog_withheader);
        TextView headerText = dialog.findViewById(R.id.text_exit);
        headerText.setText(msg);
        LinearLayout yesShow = dialog.findViewById(R.id.btn_yes_exit_LL);
        LinearLayout noShow = dialog.findViewById(R.id.btn_no_exit_LL);
        TextView yesBtn = dialog.findViewById(R.id.btn_yes_exit);
        TextView noBtn = dialog.findViewById(R.id.btn_no_exit);
        // The No button is made visible here because the shared dialog layout may hide it.
        noShow.setVisibility(View.VISIBLE);
        yesBtn.setText(ctx.getResources().getString(R.string.yes));
        noBtn.setText(ctx.getResources().getString(R.string.no));
        ImageView dialogCross = dialog.findViewById(R.id.dialog_header_cross);
        dialogCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Only Yes goes on to submit. The cross and No just close the dialog, so nothing is sent.
        yesShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                submit(no, chequeDate);
            }
        });
        noShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        if (ctx == null)
            return;

        // The dialog is not shown if the activity is already finishing, since showing a window for
        // a finishing activity can fail.
        if (ctx.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Sends the values held in the activity, not the text views, for the payment and penalty
     * amounts. The paid date and mode label come from the views. Bank, branch and IFSC are checked
     * by check but are not part of this request.
     */
    private void submit(String no, String chequeDate) {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        // Touching outside the loading dialog does not close it, so the user cannot act again
        // while the request is in flight.
        d.setCanceledOnTouchOutside(false);

        ApiInterface retroInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<PrintPojo> call =
                retroInterface.payRenewalEmi("DepositMemberAccountSubmitEmiDetail", branchId,
                        loanAccountNo,
                        getFromPrefs("user_id"),
                        totalPayment,
                        totalPenalty,
                        tv_paid_date.getText().toString(), paymentMode.getSelectedItem().toString(),
                        no, chequeDate, edp.getInstallmentNo(), edp.getAmount());
        call.enqueue(new Callback<PrintPojo>() {

            @Override
            public void onResponse(Call<PrintPojo> call, Response<PrintPojo> response) {

                // A null body or a missing status throws here. The exception is caught and the
                // request-failed message shown, and the loading dialog below is still dismissed.
                try {
                    // Only status "1" counts as success. The whole response body is serialized
                    // with Gson and handed to PrintActivity under the "print" extra.
                    if (response.body().getStatus().equals("1")) {
                        String print = new Gson().toJson(response.body());
                        startActivity(new Intent(PayDepositeEmiActivity.this, PrintActivity.class).putExtra("print", print));
                    } else {
                        // Any other status shows the server's own message and leaves the user on
                        // this screen to retry.
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<PrintPojo> call, Throwable t) {
                // A transport failure shows the generic request-failed message. The loading dialog
                // is closed on every path.
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();

            }

        });

    }

    /**
     * Fetches banks using the "BankList" action and shows a blocking loading dialog until the
     * reply or failure arrives.
     */
    private void getbankName() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);

        ApiInterface retroInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<BankPojo> call =
                retroInterface.getBankName("BankList");
        call.enqueue(new Callback<BankPojo>() {

            @Override
            public void onResponse(Call<BankPojo> call, Response<BankPojo> response) {

                try {
                    if (response.body().getStatus().equals("1")) {

                        // The server's list replaces the field outright. setBankList then adds the
                        // placeholder to this new list.
                        bankList = response.body().getData();

                    } else {
                        // On a non-success status the list is emptied, so setBankList leaves only
                        // the placeholder and no bank can pass validation.
                        bankList.clear();
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                    // Runs inside the try, so a bad or missing list reaches the catch and shows
                    // request-failed instead of crashing.
                    setBankList();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<BankPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();

            }

        });

    }

    /**
     * Changes bankList in place by inserting the placeholder at index 0. Calling it twice on the
     * same list would add a second placeholder and shift every bank position.
     */
    private void setBankList() {
        // placeholder entry at position 0 so that a real bank must be picked
        BankDataPojo bankDataPojo = new BankDataPojo();
        // The placeholder's ID is the text "null", not a null reference.
        bankDataPojo.setBankerID("null");
        bankDataPojo.setBankerName("Select Bank");
        bankList.add(0, bankDataPojo);
        // The adapter is backed by bankList itself, which is why validate can map spinner
        // positions to list entries.
        ArrayAdapter<BankDataPojo> bankAdapter = new ArrayAdapter<BankDataPojo>(this, android.R.layout.simple_spinner_dropdown_item, bankList);
        // Specify the layout to use when the list of choices appears
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner_bank_name.setAdapter(bankAdapter);
    }
}
