/*
 * Builds a saving-account report for an account number and a date range. Two date pickers fill the
 * from and to fields, and pressing submit reads all three fields, checks the connection, fills
 * empty dates in validate and then calls getSavingReport. That method posts a SavingAccountReport
 * request through Retrofit. Its callback replaces list with the server data on status "1", and
 * setDataToAdapter then binds a new SavingReportAdapter to the RecyclerView. The activity is the
 * listener for both pickers and all three clickable views, and fromDate, toDate and account_no are
 * shared fields: onClick and validate write them and the request reads them.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.priderix.R;
import com.priderix.adapter.SavingReportAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.SavingReportDataPojo;
import com.priderix.pojo.SavingReportPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class SavingReportActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener {

    /**
     * Both pickers are shown under this same fragment tag.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    private SavingReportAdapter adapter;
    private TextView tv_total_amount;
    private TextInputEditText tie_account_no;
    private TextInputEditText fromDateEtxt,toDateEtxt;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    private RecyclerView recyclerview;
    /**
     * Rows handed to the adapter. The list is cleared before each request and replaced by the
     * server's list on status "1", so it becomes null if the response carries null data.
     */
    private ArrayList<SavingReportDataPojo> list;
    private String method;
    private Button submit;
    private ConnectionDetector cd;
    private SavingReportActivity ctx = SavingReportActivity.this;
    private CreditSocietyDialog dialog = null;
    private String account_no = "";
    private String fromDate;
    private String toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savig_report);
        setHeader("Saving Report");
        initializer();
        setListener();
        // Created after initializer and setListener but before the today's-date line below and
        // validate, which both format with it.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        Calendar c = Calendar.getInstance();
        // Both dates start as today in two-digit day and month form; onClick overwrites them from
        // the text fields before any request is made.
        fromDate = toDate = dateFormatter.format(c.getTime());

        setDateTimeField();
    }

    private void initializer() {
        tv_total_amount = findViewById(R.id.tv_total_amount);
        fromDateEtxt = findViewById(R.id.from_date);
        toDateEtxt = findViewById(R.id.to_date);
        tie_account_no = findViewById(R.id.tie_account_no);
        submit = findViewById(R.id.done);
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        list = new ArrayList<>();

    }

    private void setListener() {
        submit.setOnClickListener(this);
    }


    /**
     * Makes the activity the click listener for both date fields and creates two pickers preset to
     * today. onDateSet tells the pickers apart by instance, so each field needs its own dialog
     * object.
     */
    public void setDateTimeField() {
        fromDateEtxt.setOnClickListener(this);
        toDateEtxt.setOnClickListener(this);

        Calendar newCalendar = Calendar.getInstance();
        final int y = newCalendar.get(Calendar.YEAR);
        final int m = newCalendar.get(Calendar.MONTH);
        final int d = newCalendar.get(Calendar.DAY_OF_MONTH);

        fromDatePickerDialog = DatePickerDialog.newInstance(this, y,m,d);
        toDatePickerDialog = DatePickerDialog.newInstance(this, y,m,d);

    }

    /**
     * Writes the picked date into the field whose dialog fired. The picker's month counts from 0,
     * so 1 is added, and no zero padding is applied: day 5 of month index 2 in year Y becomes
     * "5/3/Y".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth){
        Log.d("View Type",view.toString());
        String date = dayOfMonth + "/" + (month +1) + "/" + year;
        if(view == fromDatePickerDialog){
            fromDateEtxt.setText(date);
        }else if(view == toDatePickerDialog){
            toDateEtxt.setText(date);
        }
    }


    /**
     * Dispatches by view id. The two date fields open their pickers, and done reads the form and
     * starts the request when online, otherwise it shows a toast.
     */
    @Override
    public void onClick(View v) {
        Calendar newCalendar = Calendar.getInstance();
        int y = newCalendar.get(Calendar.YEAR);
        switch (v.getId()) {
            case R.id.from_date:
                // Years before 2015 are not offered, and the range ends at the current year, which
                // is recomputed on each click.
                fromDatePickerDialog.setYearRange(2015,y);
                fromDatePickerDialog.show(getFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.to_date:
                toDatePickerDialog.setYearRange(2015,y);
                toDatePickerDialog.show(getFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.done:
                // A field the user never filled gives an empty string here, which validate
                // replaces; an empty account number asks for every saving account.
                fromDate = fromDateEtxt.getText().toString().trim();
                toDate = toDateEtxt.getText().toString().trim();
                account_no = tie_account_no.getText().toString().trim();
                if(cd.isConnectingToInternet()){
                    validate();
                } else {
                    ctx.displayToast(getResources().getString(R.string.no_internet_connection ));
                }
                break;
        }

    }

    // Empty dates fall back to 01/01/2015 and today.
    private void validate(){
        if(fromDate.length() ==0 ){
            fromDate = "01/01/2015";
        }
        if(toDate.length() ==0 ){
            Calendar c = Calendar.getInstance();
            toDate = dateFormatter.format(c.getTime());
            Log.d("ContentValues", "validate: "+ toDate);
        }
        // Only reached after both dates are non-empty, so the request always carries a from date
        // and a to date.
        getSavingReport();
    }

    private void getSavingReport() {
        // Emptied first, so the non-"1" path and the exception path, which both rebind, show an
        // empty list instead of the previous report.
        list.clear();
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        // The loading dialog can't be closed by a touch outside; both callback methods end by
        // dismissing it.
        d.setCanceledOnTouchOutside(false);
        // account_no is the account number typed in tie_account_no when submit was pressed.
        Call<SavingReportPojo> call = ApiClient.getClient().create(ApiInterface.class).getSavingReport("SavingAccountReport",account_no,fromDate,toDate);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views.
        call.enqueue(new retrofit2.Callback<SavingReportPojo>() {
            @Override
            public void onResponse(Call<SavingReportPojo> call, Response<SavingReportPojo> response) {

                // A missing body throws inside this try. The catch shows the emptied list and the
                // request-failed message, and the loading dialog is still dismissed below.
                try {
                    // Status is compared as the string "1". Any other value shows the server's
                    // message and binds the emptied list.
                    if(response.body().getStatus().equals("1")){
                        list = response.body().getData();
                    }else {
                        dialog.displayCommonDialog(response.body().getMessage());

                    }
                    setDataToAdapter();
                }catch (Exception e){
                    e.printStackTrace();
                    setDataToAdapter();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<SavingReportPojo> call, Throwable t) {
                System.out.println("retrofit hh failure "+ t.getMessage());
                // onFailure does not rebind the adapter; it only reports the failure and closes
                // the loading dialog.
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * A new adapter is built on each call around the current list reference, because the response
     * may have replaced list with another object.
     */
    private void setDataToAdapter() {
        adapter = new SavingReportAdapter(ctx,list);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
