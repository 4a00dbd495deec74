/*
 * Lets a member deposit into or withdraw from a saving account. onCreate reads the "method" extra,
 * builds the views and spinners, and, when online, fetches the account list over Retrofit.
 * Choosing Cheque as the payment mode reveals the cheque fields and fetches the bank and
 * deposit-bank lists. Every spinner list keeps a prompt row at index 0, so a spinner position is
 * used directly as a list index and position 0 means nothing is chosen. The submit button runs
 * validate, which gathers the form and shows a toast for the first missing field, or else calls
 * submit, which posts the request and finishes the activity on status "1".
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.priderix.R;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.BankDataPojo;
import com.priderix.pojo.BankPojo;
import com.priderix.pojo.BasePojo;
import com.priderix.pojo.SavingAccountPojo;
import com.priderix.pojo.SavingDataPojo;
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
 * Acts as its own click, spinner-selection and date-set listener, so each callback tells its
 * sources apart by switching on the view id or comparing the dialog instance.
 */
public class DepositeAmountActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    /**
     * Fragment tag under which onClick shows the cheque date picker.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    private EditText et_amount, et_ifsc_code, et_no, et_branch;
    private TextView tv_title_branch_name, tv_title_ifsc, tv_title_cheque_no,
            tv_title_cheque_date,
            tv_submit,tv_cheque_date;
    private Calendar calendar;
    private SimpleDateFormat dateFormatter;
    /**
     * Created once in initializer with today's date preset; onDateSet compares against this
     * instance to know the cheque date was picked.
     */
    private DatePickerDialog datePickerChequeDate;
    private Spinner saving_accounts, spinner_payment_type, spinner_bank_name, spinner_deposite_bank;
    /**
     * Replaced by the server's SavingAccountList data, and given a prompt row at index 0 by
     * setSavingAccounts, which validate and submit rely on when mapping spinner positions.
     */
    private ArrayList<SavingDataPojo> savingAccountsList;
    /**
     * Fixed modes whose index 0 is the prompt, so validate treats position 0 as no mode chosen.
     */
    private ArrayList<String> payModes;
    /**
     * Both start empty; onItemSelected fetches each one only while it is null or empty.
     */
    private ArrayList<BankDataPojo> bankList, depositeBankList;
    private DepositeAmountActivity ctx = DepositeAmountActivity.this;
    private ConnectionDetector cd;
    private CreditSocietyDialog dialog = null;
    private LinearLayout ll_payment_info;
    /**
     * Action name from the launching intent; it picks the header text and is passed unchanged as
     * the first argument of savingAccountDeposite.
     */
    private String method = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposite_amount);
        // getStringExtra returns null when the extra is absent, and the equals call below needs a
        // non-null value, so callers must supply "method".
        method = getIntent().getStringExtra("method");

        // Only the exact value "SavingAccountDepositAmount" gets the Saving header; any other
        // action is labelled as a withdrawal.
        if (method.equals("SavingAccountDepositAmount")) {
            setHeader("Saving");
        } else {
            setHeader("Withdrawal AMOUNT");
        }
        // Views must be bound before setListener attaches listeners to them.
        initializer();
        setListener();
    }

    private void setListener() {
        saving_accounts.setOnItemSelectedListener(this);
        spinner_payment_type.setOnItemSelectedListener(this);
        spinner_bank_name.setOnItemSelectedListener(this);
        spinner_deposite_bank.setOnItemSelectedListener(this);
        tv_cheque_date.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    private void initializer() {

        tv_cheque_date = findViewById(R.id.tv_cheque_date);
        tv_title_ifsc = findViewById(R.id.tv_title_ifsc);
        tv_title_cheque_no = findViewById(R.id.tv_title_cheque_no);
        tv_title_branch_name = findViewById(R.id.tv_title_branch_name);
        tv_title_cheque_date = findViewById(R.id.tv_title_cheque_date);
        tv_submit = findViewById(R.id.tv_submit);

        et_amount = findViewById(R.id.et_amount);
        et_ifsc_code = findViewById(R.id.et_ifsc_code);
        et_no = findViewById(R.id.et_no);
        et_branch = findViewById(R.id.et_branch);

        saving_accounts = findViewById(R.id.saving_accounts);
        spinner_payment_type = findViewById(R.id.spinner_payment_type);
        spinner_bank_name = findViewById(R.id.spinner_bank_name);
        spinner_deposite_bank = findViewById(R.id.spinner_deposite_bank);

        ll_payment_info = findViewById(R.id.ll_payment_info);

        hideSoftKeyboard();
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);


        savingAccountsList = new ArrayList<>();
        payModes = new ArrayList<>();
        bankList = new ArrayList<>();
        depositeBankList = new ArrayList<>();

        calendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        dateFormatter.format(calendar.getTime());


        Calendar calendar = Calendar.getInstance();
        // Month is passed zero-based, as Calendar returns it.
        datePickerChequeDate = DatePickerDialog.newInstance(ctx, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));


        // Spinners get adapters at once, showing only their prompt rows, so the form is usable
        // before the network call returns.
        setSavingAccounts();
        setPaymentMode();

        // Without a connection only a toast is shown; the account spinner keeps just its prompt
        // row, so validate keeps asking for an account.
        if (cd.isConnectingToInternet()) {
            getSavingAccounts();
        } else
            displayToast(getResources().
                    getString(R.string.no_internet_connection));

    }

    private void setPaymentMode() {
        payModes.add("Select Payment Mode");
        payModes.add("Cash");
        payModes.add("Cheque");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                payModes);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_payment_type.setAdapter(arrayAdapter);
    }


    /**
     * On status "1" replaces savingAccountsList with the server's data, then rebuilds the spinner
     * through setSavingAccounts, which prepends the prompt row.
     */
    private void getSavingAccounts() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<SavingAccountPojo> call = apiService.getSavingAccounts("SavingAccountList");
        call.enqueue(new Callback<SavingAccountPojo>() {
            @Override
            public void onResponse(Call<SavingAccountPojo> call, Response<SavingAccountPojo> response) {
                try {
                    // A null body, which Retrofit gives for non-2xx replies, throws here and lands
                    // in the catch, which shows the generic request_failed message.
                    if (response.body().getStatus().equals("1")) {
                        savingAccountsList = response.body().getData();
                        setSavingAccounts();
                    } else
                        dialog.displayCommonDialog(response.body().getMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                // Runs after both the success path and the caught-exception path, so the loading
                // dialog closes once any response arrives.
                d.dismiss();
            }

            // Network or conversion errors arrive here instead of onResponse; the user sees only
            // the generic message.
            @Override
            public void onFailure(Call<SavingAccountPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * Inserts the prompt row at index 0 of whatever list is current, then binds a new adapter; the
     * spinner shows each item's toString, so SavingDataPojo's text decides what the user sees.
     */
    private void setSavingAccounts() {

        SavingDataPojo savingAccountList = new SavingDataPojo();
        savingAccountList.setAccountID("null");
        savingAccountList.setAccountDetails("Select Account List");
        savingAccountsList.add(0, savingAccountList);

        ArrayAdapter<SavingDataPojo> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                savingAccountsList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        saving_accounts.setAdapter(arrayAdapter);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the prompt row in every spinner here, so selecting it does nothing.
        if (position != 0) {
            switch (parent.getId()) {
                case R.id.saving_accounts:
                    String accountDetails = savingAccountsList.get(position).getAccountID().toString();
                    break;
                case R.id.spinner_payment_type:
                    String selectPayment = parent.getItemAtPosition(position).toString();
                    // Cash hides the whole payment block; text typed earlier in the cheque inputs
                    // stays, but checkPaymentDetail ignores it for Cash.
                    if (selectPayment.equals("Cash")) {
                        ll_payment_info.setVisibility(View.GONE);
                    } else if (selectPayment.equals("Cheque")) {
                        // Cheque shows the block, resets labels and hints, then loads the bank
                        // spinners on first use.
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
                        // bankList starts empty, so the first Cheque selection fetches it;
                        // afterwards setBankList has added a prompt row, the size is at least 1
                        // and the fetch is skipped.
                        if (bankList == null || bankList.size() == 0)
                            getbankName();
                        if (depositeBankList == null || depositeBankList.size() == 0)
                            getDepositeBankName();
                    }

                    break;
            }
        }
    }

    /**
     * Loads the list of banks for the cheque; on a status other than "1" the list is cleared
     * before setBankList runs, so the spinner still gets its prompt row.
     */
    private void getbankName() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<BankPojo> call = apiService.getBankName("BankList");
        call.enqueue(new Callback<BankPojo>() {
            @Override
            public void onResponse(Call<BankPojo> call, Response<BankPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        bankList = response.body().getData();
                    } else {
                        bankList.clear();
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                    // Called on both status branches, so the spinner is rebuilt with its prompt
                    // row in either case.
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
     * Same flow as getbankName, but requests "DepositBankList" and fills depositeBankList and
     * spinner_deposite_bank.
     */
    private void getDepositeBankName() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<BankPojo> call = apiService.getBankName("DepositBankList");
        call.enqueue(new Callback<BankPojo>() {
            @Override
            public void onResponse(Call<BankPojo> call, Response<BankPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        depositeBankList = response.body().getData();
                    } else {
                        depositeBankList.clear();
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                    setDepositeBankList();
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
     * Prepends the "Select Bank" prompt so spinner_bank_name positions match bankList indices;
     * validate reads bankList.get(position) on that basis.
     */
    private void setBankList() {
        BankDataPojo bankDataPojo = new BankDataPojo();
        bankDataPojo.setBankerID("null");
        bankDataPojo.setBankerName("Select Bank");
        bankList.add(0, bankDataPojo);
        ArrayAdapter<BankDataPojo> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                bankList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bank_name.setAdapter(arrayAdapter);
    }

    /**
     * Prepends the deposit-bank prompt so spinner positions line up with depositeBankList indices
     * for validate.
     */
    private void setDepositeBankList() {
        BankDataPojo bankDataPojo = new BankDataPojo();
        bankDataPojo.setBankerID("null");
        bankDataPojo.setBankerName("Select Deposite Bank");
        depositeBankList.add(0, bankDataPojo);

        ArrayAdapter<BankDataPojo> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                depositeBankList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_deposite_bank.setAdapter(arrayAdapter);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the cheque date field opens the picker and the submit button
        // starts validation.
        switch (v.getId()) {
            case R.id.tv_cheque_date:
                datePickerChequeDate.show(getFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.tv_submit:
                validate();
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Log.d("View Type", view.toString());
        // monthOfYear is zero-based, hence the +1; picking day 5 with monthOfYear 2 yields "5/3/"
        // followed by the year, with no zero padding.
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;


        // The identity check writes the date into the cheque field only for the cheque picker.
        if (view == datePickerChequeDate) {
            tv_cheque_date.setText(date);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reads every field first, with "" standing for nothing chosen, then checks account, amount
     * and payment mode in that order and shows a toast for the first failure.
     */
    private void validate() {
        String amount, paymentType = "", chequeNo, bankName = "", branch, chequeDate,
                ifscCode, depositeBankId = "";
        amount = et_amount.getText().toString().trim();
        // paymentType stays "" at position 0, which the later check turns into the payment-type
        // toast.
        if (spinner_payment_type.getSelectedItemPosition() != 0)
            paymentType = spinner_payment_type.getSelectedItem().toString();

        chequeNo = et_no.getText().toString().trim();

        int position = spinner_bank_name.getSelectedItemPosition();
        // With the prompt row at 0 and two banks loaded, choosing the second bank gives position
        // 2, and bankList.get(2) is that bank; position 0 leaves bankName empty.
        if (position != 0 && bankList != null && bankList.size() != 0) {
            bankName = bankList.get(position).getBankerName();
        }
        branch = et_branch.getText().toString().trim();
        chequeDate = tv_cheque_date.getText().toString().trim();
        ifscCode = et_ifsc_code.getText().toString().trim();

        position = spinner_deposite_bank.getSelectedItemPosition();
        // The deposit bank is sent by its id, while the cheque's bank above is sent by name.
        if (position != 0 && depositeBankList.size() != 0)
            depositeBankId = depositeBankList.get(position).getBankerID();

        // Each branch stops at the first problem; when checkPaymentDetail returns true it has
        // already shown its toast, so the empty statement ends validation without submitting.
        if (saving_accounts.getSelectedItemPosition() == 0)
            displayToast("Please select Account");
        else if (amount.equals(""))
            displayToast("Please fill Amount");
        else if (paymentType.equals(""))
            displayToast("Please select the payment Type.");
        else if (checkPaymentDetail(paymentType, chequeNo, bankName, branch, chequeDate
                , ifscCode, depositeBankId)) ;
        else

            submit(amount, paymentType, chequeNo, bankName, branch, chequeDate
                    , ifscCode, depositeBankId);


    }

    /**
     * Returns true when a cheque field is missing, after showing a toast for it, and returns false
     * at once for Cash, so no cheque field is needed then. Fields are checked in a fixed order:
     * number, bank, branch, date, IFSC, deposit bank.
     */
    private boolean checkPaymentDetail(String paymentType, String chequeNo, String bankName, String branch, String chequeDate
            , String ifscCode, String depositeBankId) {
        if (paymentType.equals("Cash"))
            return false;
        else if (chequeNo.equals("")) {
            displayToast("Please fill the Cheque No.");
            return true;
        } else if (bankName.equals("")) {
            displayToast("Please select bank Name");
            return true;
        } else if (branch.equals("")) {
            displayToast("Please fill the Branch Name.");
            return true;
        } else if (chequeDate.equals("")) {
            displayToast("Please select transaction Date.");
            return true;
        } else if (ifscCode.equals("") && !paymentType.equals("Demand Draft")) {
            displayToast("Please fill IFSC Code.");
            return true;
        } else if (depositeBankId.equals("")) {
            displayToast("Please select Deposite Bank.");
            return true;
        }
        return false;

    }

    /**
     * Resolves the account id from the selected spinner position, which validate has already
     * checked is not the prompt row, then posts all fields with method as the action.
     */
    private void submit(String amount, String paymentType, String chequeNo, String bankName, String branch, String chequeDate
            , String ifscCode, String depositeBankId) {
        String accountID = savingAccountsList.get(saving_accounts.getSelectedItemPosition()).getAccountID();

        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // The cheque fields are sent as validate gathered them, including for Cash, where they
        // hold whatever text the inputs contain.
        Call<BasePojo> call = apiService.savingAccountDeposite(method, accountID, amount, paymentType, chequeNo, chequeDate, bankName, branch,
                ifscCode, depositeBankId);
        call.enqueue(new Callback<BasePojo>() {

            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                try {

                    // On status "1" the server message is toasted and the activity finishes;
                    // otherwise the form stays open and shows the server's message.
                    if (response.body().getStatus().equals("1")) {
                        displayToast(response.body().getMessage());
                        finish();
                    } else
                        dialog.displayCommonDialog(response.body().getMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            // Transport failures leave the form as it was, so the user can submit again.
            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }
}
