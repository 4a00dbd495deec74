/*
 * Builds the home screen: onCreateView inflates the layout, then initializer binds the views,
 * animates the footer, greets the user and picks a network request by the stored user_type.
 * Customers (type 0) get saving, investment and loan totals, and the detail lists are copied into
 * static CredtiSocietyConstant fields; other users get their total and remaining limit with the
 * loan row hidden. Both requests show a non-cancelable progress dialog and report failures through
 * CreditSocietyDialog. The fragment relies on its host being a HomeActivity, which supplies stored
 * preferences, toasts and the service name and icon data for the menu list.
 */
package com.priderix.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.activity.HomeActivity;
import com.priderix.adapter.HomeAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.CustomerDetailPojo;
import com.priderix.pojo.LimitPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.priderix.util.CredtiSocietyConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    private View view;
    private TextView tv_footer, tv_balance, tv_limit, tv_loan, tv_title_balance, tv_title_limit, tv_title_loan, tv_footer_title, tv_user_name;
    private RecyclerView rv_home;
    private HomeActivity ctx;
    private ConnectionDetector cd;
    private CreditSocietyDialog dialog = null;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the value through the arguments Bundle rather than a constructor, so onCreate can
     * read it back after the system re-creates the fragment.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Throws ClassCastException if the host is any other activity; initializer needs
        // HomeActivity's preference, toast and service-list members.
        ctx = (HomeActivity) getActivity();
        // Must follow inflation, because every findViewById below searches the view just inflated.
        initializer();
        return view;
    }

    private void initializer() {
        tv_footer = view.findViewById(R.id.tv_footer);
        tv_footer_title = view.findViewById(R.id.tv_footer_title);
        tv_balance = view.findViewById(R.id.tv_balance);
        tv_limit = view.findViewById(R.id.tv_limit);
        tv_loan = view.findViewById(R.id.tv_loan);

        tv_title_balance = view.findViewById(R.id.tv_title_balance);
        tv_title_limit = view.findViewById(R.id.tv_title_limit);
        tv_title_loan = view.findViewById(R.id.tv_title_loan);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        rv_home = view.findViewById(R.id.rv_home);
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);

        tv_footer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.marqee));
        // The name comes from stored preferences, so the greeting needs no network call.
        tv_user_name.setText("Welcome- "+ctx.getFromPrefs("name"));
        // User type 0 shows customer savings and loans; other users see their agent limits
        if (ctx.getIntFromPrefs("user_type") == 0) {
            // When offline, a toast is shown and no request is made, but the labels below are
            // still set and the value fields keep their layout text.
            if (cd.isConnectingToInternet()) {
                getCustomerDetails();
            } else
                ctx.displayToast(getResources().getString(R.string.no_internet_connection));
            // For customers the three value fields hold saving, investment and loan totals in that
            // order.
            tv_title_balance.setText("Saving");
            tv_title_limit.setText("Investment");
        } else {
            tv_title_balance.setText("Balance");
            tv_title_limit.setText("Limit");
            // Users who are not type 0 have no loan figure, so both loan views are hidden rather
            // than left blank.
            tv_loan.setVisibility(View.GONE);
            tv_title_loan.setVisibility(View.GONE);
            // This branch sends its request without the connectivity check used for customers; a
            // network error reaches onFailure.
            getLimit();
        }
        // The menu list is built for both user types and regardless of the request outcome, since
        // its data comes from the activity rather than the server.
        setAdapter();
    }

    /**
     * Requests "AgentLimit" with the stored user_id and password; the progress dialog is dismissed
     * in both callbacks after the UI is updated.
     */
    private void getLimit() {
        ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        // Keeps the dialog up until the reply arrives, instead of letting a tap outside it close
        // it early.
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<LimitPojo> call = apiService.getAgentLimit("AgentLimit", ctx.getFromPrefs("user_id"), ctx.getFromPrefs("password"));
        call.enqueue(new Callback<LimitPojo>() {
            @Override
            public void onResponse(Call<LimitPojo> call, Response<LimitPojo> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses or an empty reply,
                // which is treated as a failed request.
                if (response.body() == null) {
                    dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    tv_balance.setText(": " + response.body().getTotalLimit());
                    tv_limit.setText(": " + response.body().getLeftLimit());
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<LimitPojo> call, Throwable t) {
                dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * Requests "LoanDetail" with the stored user_id and MAC_ID; unlike getLimit, a non-success
     * status shows the server's message.
     */
    private void getCustomerDetails() {
        ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CustomerDetailPojo> call = apiService.details("LoanDetail", ctx.getFromPrefs("user_id"), ctx.getFromPrefs("MAC_ID"));
        call.enqueue(new Callback<CustomerDetailPojo>() {
            @Override
            public void onResponse(Call<CustomerDetailPojo> call, Response<CustomerDetailPojo> response) {
                if (response.body() == null) {
                    dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    // Values are shown as returned, with the same ": " prefix as the agent limits.
                    tv_balance.setText(": " + response.body().getTotal_saving());
                    tv_limit.setText(": " + response.body().getTotal_investment());
                    tv_loan.setText(": " + response.body().getTotal_loan());
                    // These static fields outlive the fragment and are replaced on each successful
                    // load, so they keep the last successful reply.
                    CredtiSocietyConstant.investmentList = response.body().getInvestment();
                    CredtiSocietyConstant.loanList = response.body().getLoan_Detail();
                    CredtiSocietyConstant.savingList = response.body().getSavings();
                } else
                    dialog.displayCommonDialog(response.body().getMessage());
                d.dismiss();
            }

            @Override
            public void onFailure(Call<CustomerDetailPojo> call, Throwable t) {
                // Reached on network or parsing errors, when there is no response at all.
                dialog.displayCommonDialog(ctx.getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }


    private void setAdapter() {
        // Menu rows come from the activity's serviceName and serviceIcon data.
        HomeAdapter adapter = new HomeAdapter(ctx, ctx.serviceName, ctx.serviceIcon);
        // Vertical, not reversed, so rows appear top to bottom in the order the adapter gives.
        rv_home.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_home.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
