/*
 * Builds a collection report for a date range: two date fields are filled from picker dialogs, and
 * the submit button sends the range to the "EmiCollectionReport" request. validate fills any empty
 * end of the range before the call, and the reply's rows are shown through EMIAdapter with the
 * total amount in a label. The request carries the stored "user_id" and "password" preferences
 * along with the two dates.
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
import com.priderix.adapter.EMIAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.CollectionReportDataPojo;
import com.priderix.pojo.CollectionReportPojo;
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

public class CollectionReport extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener {

    private CollectionReport ctx = CollectionReport.this;
    private CreditSocietyDialog dialog = null;
    private ConnectionDetector cd;
    private TextInputEditText fromDateEtxt, toDateEtxt, tie_account_no;
    /**
     * Two separate dialog instances, so onDateSet can tell by identity which field a picked date
     * belongs to.
     */
    private DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    /**
     * Dates sent to the server use month/day/year with US digits, the same order onDateSet writes.
     */
    private SimpleDateFormat dateFormatter;
    private String fromDate, toDate;
    private String method;
    private Button submit;
    private RecyclerView recyclerview;
    private EMIAdapter adapter;
    private ArrayList<CollectionReportDataPojo> list;
    /**
     * Both pickers are shown under this one tag.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    private TextView tv_total_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_report);
        setHeader("TOTAL");
        initializer();
        setListener();
        // Created in onCreate before any click can reach validate, which needs it for the default
        // end date.
        dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        fromDate = dateFormatter.format(cal.getTime());
        toDate = dateFormatter.format(cal.getTime());
        setDateTimeField();

    }

    private void initializer() {
        tv_total_amount = findViewById(R.id.tv_total_amount);
        fromDateEtxt = findViewById(R.id.from_date);
        toDateEtxt = findViewById(R.id.to_date);
        tie_account_no = findViewById(R.id.tie_account_no);
        submit = findViewById(R.id.done);
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        list = new ArrayList<>();
    }


    private void setListener() {
        submit.setOnClickListener(this);
    }

    /**
     * Makes both date fields open a picker and creates the two pickers with this activity as their
     * listener, each starting on the current date.
     */
    public void setDateTimeField() {
        fromDateEtxt.setOnClickListener(this);
        toDateEtxt.setOnClickListener(this);
        final Calendar calendar = Calendar.getInstance();
        fromDatePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        toDatePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Log.d("View Type", view.toString());
        // monthOfYear is zero-based. Day 5 with monthOfYear 2 becomes "3/5/" plus the year. There
        // is no zero padding, and the order is month/day, as in dateFormatter.
        String date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        // Compared by reference; a date from any other dialog is dropped.
        if (view == fromDatePickerDialog) {
            fromDateEtxt.setText(date);
        } else if (view == toDatePickerDialog) {
            toDateEtxt.setText(date);
        }
    }


    @Override
    public void onClick(View v) {
        // Read on every click, so the pickers offer 2015 through the year of that click.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        switch (v.getId()) {
            case R.id.from_date:
                fromDatePickerDialog.setYearRange(2015, currentYear);
                fromDatePickerDialog.show(getFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.to_date:
                toDatePickerDialog.setYearRange(2015, currentYear);
                toDatePickerDialog.show(getFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.done:
                // The range comes from the fields as typed or picked, trimmed; an empty field is
                // filled in by validate.
                fromDate = fromDateEtxt.getText().toString().trim();
                toDate = toDateEtxt.getText().toString().trim();
                // Connectivity is checked only when submitting, not when opening a picker.
                if (cd.isConnectingToInternet()) {
                    validate();
                } else {
                    displayToast(getResources().getString(R.string.no_internet_connection));
                }
                break;
        }
    }

    /**
     * An empty start becomes 01/01/2015, the first day of the earliest year the pickers offer, and
     * an empty end becomes today in dateFormatter's format. No other check is made on the text
     * before the request.
     */
    private void validate() {

        if (fromDate.length() == 0)
            fromDate = "01/01/2015";

        if (toDate.length() == 0) {
            Calendar cal = Calendar.getInstance();
            toDate = dateFormatter.format(cal.getTime());
            Log.d("ContentValues", "validate: " + toDate);
        }

        getCollectionReport();
    }

    private void getCollectionReport() {
        // The list is emptied before the call. On a non-"1" status the view is rebuilt empty and
        // the total label is cleared.
        list.clear();
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CollectionReportPojo> listCall = apiInterface.getCollectionReport("EmiCollectionReport",
                ctx.getFromPrefs("user_id"), ctx.getFromPrefs("password"), fromDate, toDate);
        listCall.enqueue(new Callback<CollectionReportPojo>() {
            @Override
            public void onResponse(Call<CollectionReportPojo> call, Response<CollectionReportPojo> response) {
                try {
                    // Status "1" replaces the list with the reply's rows and shows the reply's
                    // total after the "Total Amount : " label.
                    if (response.body().getStatus().equals("1")) {
                        list = response.body().getData();
                        tv_total_amount.setText("Total Amount : " + response.body().getTotalAmount());
                    } else {
                        tv_total_amount.setText("");
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                    // Runs for both statuses, so a non-success reply leaves an empty list on
                    // screen.
                    setDataToAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<CollectionReportPojo> call, Throwable t) {
                // On failure the adapter and the total label are not rebuilt here.
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * A new adapter is built because the success path assigns a new list object to list.
     */
    private void setDataToAdapter() {
        adapter = new EMIAdapter(ctx, list, "Collection Report");
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
