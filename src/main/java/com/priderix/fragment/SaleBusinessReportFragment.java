/*
 * Shows one of several business reports, picked by the report name passed to newInstance.
 * initializer sets the toolbar title, the plan spinner and a read-only Total field for that
 * report, and starts loading plan types. The user picks dates in two pickers and taps submit.
 * onClick copies the text fields into fromDate, toDate and account_no, and validate fills in
 * defaults and sends the Retrofit request for the report. The reply is stored in one of three list
 * fields, and the RecyclerView gets a new SelfBusinessAdapter whose mode number chooses which list
 * to show. The report name in method steers almost every branch, so it must be set in onCreate
 * before onCreateView runs.
 */
package com.priderix.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.priderix.R;
import com.priderix.activity.HomeActivity;
import com.priderix.adapter.SelfBusinessAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.AgentCommsionDataPojo;
import com.priderix.pojo.AgentCommsionPojo;
import com.priderix.pojo.PlanDataPojo;
import com.priderix.pojo.PlanPojo;
import com.priderix.pojo.SelfBusinessDataPojo;
import com.priderix.pojo.SelfBusinessPojo;
import com.priderix.pojo.WeightedBusinessDataPojo;
import com.priderix.pojo.WeightedBusinessPojo;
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
 * Listens to its own date pickers, buttons and spinner, so onClick, onDateSet and onItemSelected
 * route events by view id or by dialog identity.
 */
public class SaleBusinessReportFragment extends Fragment implements DatePickerDialog.OnDateSetListener, View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Bundle key under which newInstance stores the report name and onCreate reads it back into
     * method.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Button submit;
    /**
     * tie_account_no is disabled and used as a Total display in the self-business and
     * agent-commission reports, where each reply's total is written into it.
     */
    private TextInputEditText fromDateEtxt, toDateEtxt,tie_account_no;
    private RecyclerView recyclerview;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog, toDatePickerDialog;

    public static final String DATEPICKER_TAG = "datepicker";

    private View view;
    private HomeActivity ctx;
    private SelfBusinessAdapter adapter;
    /**
     * Each successful reply replaces this reference with the server's list, so the clear() at the
     * start of a request only empties the previous list.
     */
    private ArrayList<SelfBusinessDataPojo> list;
    private ArrayList<AgentCommsionDataPojo> agentCommisionList;
    private ArrayList<WeightedBusinessDataPojo> weightedList;
    /**
     * fromDate and toDate are sent to the server exactly as typed or defaulted, and method is the
     * report name that also goes into each API call.
     */
    private String fromDate, toDate, method, mParam2,account_no = "";
    /**
     * Position 0 always holds the "Select Plan" placeholder added by setPlan, so a spinner
     * position can be used directly as an index into this list.
     */
    private ArrayList<PlanDataPojo> planList;
    private Spinner planSpinner;
    private ConnectionDetector cd;
    private CreditSocietyDialog dialog = null;
    private TextInputLayout til_account_no;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SaleBusinessReportFragment.
     */
    public static SaleBusinessReportFragment newInstance(String param1) {
        SaleBusinessReportFragment fragment = new SaleBusinessReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public SaleBusinessReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment is not built through newInstance, method stays null and the
        // method.equals checks in initializer throw.
        if (getArguments() != null) {
            method = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.recyclerview_layout, container, false);

        // The host must be a HomeActivity; toolbar, toast and preference calls all go through this
        // reference.
        ctx = (HomeActivity)getActivity();
        initializer();
        setListener();

        // MM/dd/yyyy is the format used for today's date here and for the default end date in
        // validate.
        dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar newCalendar = Calendar.getInstance();
        // onClick overwrites both values with the text of the date fields before any request is
        // sent.
        fromDate = toDate = dateFormatter.format(newCalendar.getTime());
        setDateTimeField();

        return view;
    }

    /**
     * Binds views, creates the helpers and empty lists, then sets up the screen for the current
     * report name.
     */
    private void initializer() {
        fromDateEtxt = view.findViewById(R.id.from_date);
        toDateEtxt = view.findViewById(R.id.to_date);
        tie_account_no = view.findViewById(R.id.tie_account_no);
        submit = view.findViewById(R.id.done);
        recyclerview = view.findViewById(R.id.recyclerview);
        planSpinner = view.findViewById(R.id.plans);
        til_account_no = view.findViewById(R.id.til_account_no);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ctx);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        agentCommisionList = new ArrayList<>();
        list = new ArrayList<>();
        weightedList = new ArrayList<>();
        planList = new ArrayList<>();
        // Fills the spinner with only the placeholder until getPlan returns the real plan list.
        setPlan();
        // Hidden by default; only the self-business and agent-commission branches show it, as a
        // disabled field hinted "Total".
        til_account_no.setVisibility(View.GONE);

        // Names are matched exactly; any other name gets only the shared setup above and no title.
        if (method.equals("SelfBusinessReport")) {
            ctx.setDrawerAndToolbar("Self Business Report");
            planSpinner.setVisibility(View.VISIBLE);
            // Plans are fetched only when a connection is detected; otherwise a toast is shown and
            // the spinner keeps just the placeholder.
            if (cd.isConnectingToInternet())
                getPlan();
            else
                ctx.displayToast(getResources().getString(R.string.no_internet_connection));
            til_account_no.setVisibility(View.VISIBLE);
            til_account_no.setEnabled(false);
            til_account_no.setHint("Total");


        } else if (method.equals("TeamBusinessReport")) {
            // The team report shows neither the plan spinner nor the Total field.
            ctx.setDrawerAndToolbar("Team Business Report");
        } else if (method.equals("TotalBusinessReport")) {
            ctx.setDrawerAndToolbar("Total Business Report");
            planSpinner.setVisibility(View.VISIBLE);
            if (cd.isConnectingToInternet())
                getPlan();
            else
                ctx.displayToast(getResources().getString(R.string.no_internet_connection));

        } else if (method.equals("AgentCommisionPlanwise")) {
            ctx.setDrawerAndToolbar("Agent Commision Planwise");
            planSpinner.setVisibility(View.VISIBLE);
            if (cd.isConnectingToInternet())
                getPlan();
            else
                ctx.displayToast(getResources().getString(R.string.no_internet_connection));
            til_account_no.setVisibility(View.VISIBLE);
            til_account_no.setEnabled(false);
            til_account_no.setHint("Total");
        }
    }

    private void setListener() {
        submit.setOnClickListener(this);
        planSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Serves the self, team and total reports, which share one endpoint and reply type and differ
     * only in the method value sent.
     */
    private void SelfBusinessReport() {
        tie_account_no.setText("");
        list.clear();
        ProgressDialog pd = CreditSocietyDialog.showLoading(ctx);
        pd.setCanceledOnTouchOutside(false);

        // "0" is sent when no plan filter applies: for the team report, or when the placeholder at
        // position 0 is selected.
        String planType_id = "0";

        if (method.equals("SelfBusinessReport") || method.equals("TotalBusinessReport")) {
            int i = planSpinner.getSelectedItemPosition();
            // Position 2, for example, sends the id of the second plan from the server, because
            // the placeholder sits at index 0.
            if (i != 0)
                planType_id = planList.get(i).getPlantypeid();
        }

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The user id and password are read from preferences and sent with every report request.
        Call<SelfBusinessPojo> call = apiService.selfBusinessReport(method, ctx.getFromPrefs("user_id"), ctx.getFromPrefs("password"), fromDate, toDate, planType_id);
        call.enqueue(new Callback<SelfBusinessPojo>() {
            @Override
            public void onResponse(Call<SelfBusinessPojo> call, Response<SelfBusinessPojo> response) {
                try {
                    // A null body or status raises an exception, which is caught below and shown
                    // as the request_failed message.
                    if (response.body().getStatus().equals("1")) {
                        list = response.body().getData();
                        // The server's total text goes into the disabled Total field; the field
                        // was cleared above, so it stays empty when a request fails.
                        tie_account_no.setText(response.body().getTotal());

                    } else
                        dialog.displayCommonDialog(response.body().getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                }

                // The adapter is rebuilt even after an error, so the list emptied at the start of
                // the request shows as an empty table. Mode 3 is the total report and mode 0
                // covers self and team.
                if (method.equals("TotalBusinessReport"))
                    setAdapter(3);
                else
                    setAdapter(0);

                // The loading dialog is dismissed only after the adapter is replaced, on both the
                // success and error paths.
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<SelfBusinessPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                if (method.equals("TotalBusinessReport"))
                    setAdapter(3);
                else
                    setAdapter(0);

                pd.dismiss();
            }
        });
    }

    /**
     * Both pickers start on today and report back to this fragment; onDateSet tells them apart by
     * instance.
     */
    public void setDateTimeField() {
        fromDateEtxt.setOnClickListener(this);
        toDateEtxt.setOnClickListener(this);

        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = DatePickerDialog.newInstance(this, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePickerDialog = DatePickerDialog.newInstance(this, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, and the parts are not zero-padded. For example,
        // month 0, day 7 gives "1/7/" followed by the year, unlike the MM/dd pattern of
        // dateFormatter.
        String date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        // Reference comparison against the two stored instances decides which text field gets the
        // date.
        if (view == fromDatePickerDialog) {
            fromDateEtxt.setText(date);
        } else if (view == toDatePickerDialog) {
            toDateEtxt.setText(date);
        }
    }


    @Override
    public void onClick(View view) {
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        switch (view.getId()) {

            case R.id.from_date:
                // Years offered run from 2015 to the current year, matching the 01/01/2015 default
                // that validate uses for an empty start date.
                fromDatePickerDialog.setYearRange(2015, currentYear);
                fromDatePickerDialog.show(getChildFragmentManager(), DATEPICKER_TAG);
                break;

            case R.id.to_date:
                toDatePickerDialog.setYearRange(2015, currentYear);
                toDatePickerDialog.show(getFragmentManager(), DATEPICKER_TAG);
                break;

            case R.id.done:
                // Fields are re-read on every submit, so values from the previous submit are
                // replaced even when a field is empty.
                account_no = tie_account_no.getText().toString().trim();
                fromDate = fromDateEtxt.getText().toString().trim();
                toDate = toDateEtxt.getText().toString().trim();
                // Without a detected connection, only a toast is shown and validate is not
                // reached.
                if (cd.isConnectingToInternet())
                    validate();
                else
                    ctx.displayToast(getResources().getString(R.string.no_internet_connection));

                break;
        }
    }

    /**
     * Fills in defaults for empty inputs, then sends the request that belongs to the report name.
     */
    private void validate() {
        // An empty start date means "from the earliest year the picker allows".
        if (fromDate.length() == 0)
            fromDate = "01/01/2015";

        if (toDate.length() == 0) {
            Calendar newcalendar = Calendar.getInstance();
            // An empty end date becomes today in MM/dd/yyyy.
            toDate = dateFormatter.format(newcalendar.getTime());
        }

        // An empty account number becomes "0".
        if (account_no.length() == 0)
            account_no = "0";

        // The three business reports share one request method; the agent-commission report has its
        // own; other names send nothing.
        if (method.equals("SelfBusinessReport") || method.equals("TeamBusinessReport") || method.equals("TotalBusinessReport"))
            SelfBusinessReport();
        else if (method.equals("AgentCommisionPlanwise"))
            agentCommision();
    }

    private void weightedBusiness() {
        weightedList.clear();
        ProgressDialog pd = CreditSocietyDialog.showLoading(ctx);
        pd.setCanceledOnTouchOutside(false);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<WeightedBusinessPojo> call = apiService.weightedBusiness(method, ctx.getFromPrefs("user_id"), ctx.getFromPrefs("password"), account_no, fromDate, toDate);
        call.enqueue(new Callback<WeightedBusinessPojo>() {
            @Override
            public void onResponse(Call<WeightedBusinessPojo> call, Response<WeightedBusinessPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        weightedList = response.body().getWeightData();
                    } else {
                        weightedList.clear();
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                    setAdapter(2);
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                }

                pd.dismiss();
            }

            @Override
            public void onFailure(Call<WeightedBusinessPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                pd.dismiss();
            }
        });
    }

    /**
     * Fetches agent commission rows filtered by the selected plan and shows the returned total in
     * the Total field.
     */
    private void agentCommision() {
        agentCommisionList.clear();
        tie_account_no.setText("");
        ProgressDialog pd = CreditSocietyDialog.showLoading(ctx);
        pd.setCanceledOnTouchOutside(false);

        int i = planSpinner.getSelectedItemPosition();
        // The placeholder at position 0 maps to "0"; any other position takes that plan's id from
        // planList.
        String planId = (i == 0) ? "0" : planList.get(i).getPlantypeid();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AgentCommsionPojo> call = apiService.agentCommision(method, ctx.getFromPrefs("user_id"), ctx.getFromPrefs("password"), fromDate, toDate,planId);
        call.enqueue(new Callback<AgentCommsionPojo>() {
            @Override
            public void onResponse(Call<AgentCommsionPojo> call, Response<AgentCommsionPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        agentCommisionList = response.body().getAgentData();
                        tie_account_no.setText(response.body().getTotal());
                    } else
                        dialog.displayCommonDialog(response.body().getMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                }
                // Mode 1 shows the commission list; it is set on success and on error, so a failed
                // request leaves an empty table.
                setAdapter(1);
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<AgentCommsionPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                // On a network failure the list was already cleared at the start of the request,
                // so the table is redrawn empty.
                setAdapter(1);
                pd.dismiss();
            }
        });
    }

    /**
     * Mode 0 and 3 use list, 1 uses agentCommisionList and 2 uses weightedList. A null list, for
     * example from a reply without data, leaves the current adapter in place.
     */
    private void setAdapter(int mode) {
        if (mode == 0) {
            if (list != null)
                setDataToAdapter(mode);
        } else if (mode == 3) {
            if (list != null)
                setDataToAdapter(mode);
        } else if (mode == 1) {
            if (agentCommisionList != null)
                setDataToAdapter(mode);
        } else if (mode == 2) {
            if (weightedList != null)
                setDataToAdapter(mode);
        }
    }

    private void setDataToAdapter(int mode) {
        // All three lists are passed each time; the mode tells the adapter which list and layout
        // to use.
        adapter = new SelfBusinessAdapter(ctx, list, agentCommisionList, weightedList, mode);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the plan types for the spinner with a loading dialog shown while the call is pending.
     */
    private void getPlan() {
        ProgressDialog pd = CreditSocietyDialog.showLoading(ctx);
        pd.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PlanPojo> call = apiService.getplans("planreport");
        call.enqueue(new Callback<PlanPojo>() {
            @Override
            public void onResponse(Call<PlanPojo> call, Response<PlanPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        // The server list replaces the initial one, and setPlan then puts the
                        // placeholder at its front, keeping spinner positions aligned with list
                        // indices.
                        planList = response.body().getData();
                        setPlan();
                    } else {
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<PlanPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                pd.dismiss();
            }
        });
    }

    /**
     * Inserts the placeholder at index 0 of the current planList and gives the spinner a new
     * adapter over that list.
     */
    private void setPlan() {
        PlanDataPojo plan = new PlanDataPojo();
        // The "null" id is never sent, because callers check for position 0 and send "0" instead.
        plan.setPlantypeid("null");
        plan.setPlanName("Select Plan");

        planList.add(0, plan);
        ArrayAdapter dataAdapter = new ArrayAdapter(ctx, android.R.layout.simple_spinner_dropdown_item, planList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        planSpinner.setAdapter(dataAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != 0) {
            adapterView.getId();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
