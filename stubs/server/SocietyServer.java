// Stand-in for the credit society's web service (CustomerAndroidService.aspx and
// AgentAndroidService.aspx) and for the store page that lists the app's version. It runs in-process
// for the tests and the start command; every answer is computed from stubs/seed.json and from what
// the app sent, and the app's writes change the data for the life of the server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.Society.*;

import static server.Society.*;

public class SocietyServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Society db;

    /** Binds 127.0.0.1 on a free port with a fresh copy of the seed. */
    public static SocietyServer start() {
        try {
            return new SocietyServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private SocietyServer() throws IOException {
        db = Society.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Form fields; a missing one reads as "". */
    static class Form extends HashMap<String, String> {
        String s(String key) { String v = super.get(key); return v == null ? "" : v.trim(); }
    }

    static Form form(String encoded) {
        Form f = new Form();
        if (encoded == null) return f;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return f;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String service = path.replaceAll("/$", "");
            if (method.equals("POST") && (service.equals("/APIServices/CustomerAndroidService.aspx") || service.equals("/APIServices/AgentAndroidService.aspx"))) {
                Form f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Map<String, Object> answer;
                try {
                    answer = call(f.s("Method"), f, service.contains("Agent"));
                } catch (Refusal r) {
                    answer = fail(r.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.equals("/store/apps/details") && db.storeVersions.containsKey(form(ex.getRequestURI().getRawQuery()).s("id"))) {
                Form q = form(ex.getRequestURI().getRawQuery());
                send(ex, 200, "text/html; charset=utf-8", storePage(q.s("id"), q.s("hl")).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && pictures().contains(path)) {
                send(ex, 200, "image/png", Files.readAllBytes(Paths.get("stubs/avatar.png")));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** The listing's fourth info row holds the version, where SplashActivity's selector looks. */
    private String storePage(String id, String hl) {
        return "<!DOCTYPE html><html lang=\"" + hl + "\"><head><title>" + id + "</title></head><body><div class=\"details\">"
                + storeRow("Package", id) + storeRow("Offered by", db.company.get("name")) + storeRow("Language", hl)
                + storeRow("Current Version", db.storeVersions.get(id)) + "</div></body></html>";
    }

    private static String storeRow(String title, String value) {
        return "<div class=\"hAyfc\"><div class=\"title\">" + title + "</div><span class=\"value\"><div><span>" + value + "</span></div></span></div>";
    }

    private List<String> pictures() {
        List<String> out = new ArrayList<>();
        for (Person p : db.customers) { out.add(p.photo.replace("~", "")); out.add(p.sign.replace("~", "")); }
        for (Person p : db.agents) { out.add(p.photo.replace("~", "")); out.add(p.sign.replace("~", "")); }
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> m = map("Status", "1", "Message", message);
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> fail(String reason) { return map("Status", "0", "Message", reason); }

    private Map<String, Object> call(String method, Form f, boolean agentPath) {
        switch (method) {
            case "GetLoginDetails": return agentPath ? agentLogin(f) : customerLogin(f);
            case "ForgetPassword": return forgetPassword(f.s("userID"));
            case "ChangePassword": return changePassword(f);
            case "LoanDetail": return loanDetail(f.s("userID"));
            case "RdInvestmentDetail": {
                Deposit d = need(db.deposit(f.s("planName")), "Account not found: " + f.s("planName"));
                return ok("Installments of " + d.no, "RdInvestmentDetail", installments(d, false));
            }
            case "InstallmentDetail": {
                Loan l = need(db.loan(f.s("LoanAccountNo")), "Loan account not found: " + f.s("LoanAccountNo"));
                return ok("EMIs of " + l.no, "Installment", emis(l, false));
            }
            case "SavingAccountDetail": return savingDetail(f.s("SavingAccountNo"));
            case "CompanySupport": return ok("Company details",
                    "Help_And_Support", db.help.stream().map(h -> map("Mobile", h.get("mobile"), "Email", h.get("email"), "Phone", h.get("phone"))).collect(Collectors.toList()),
                    "Company_Detail", List.of(map("CompanyAddress", db.company.get("address"), "CompanyName", db.company.get("name"), "Email", db.company.get("email"), "Phone", db.company.get("phone"))));
            case "CompanyShare": return shares(f.s("userId"));
            case "AgentLimit": {
                Person a = agent(f.s("userID"), f.s("password"));
                double cash = db.collections.stream().filter(c -> c.agent.equals(a.id) && c.mode.equals("Cash") && c.date.equals(today())).mapToDouble(c -> c.amount).sum();
                return ok("Cash limit of " + a.id, "LeftLimit", fmt(a.cashLimit - cash), "TotalLimit", fmt(a.cashLimit));
            }
            case "BranchList": return ok("Branches", "Data", db.branches.stream().map(b -> map("Branchid", b.id, "BranchName", b.name)).collect(Collectors.toList()));
            case "BankList": return ok("Banks", "Data", banks(db.banks));
            case "DepositBankList": return ok("Deposit banks", "Data", banks(db.depositBanks));
            case "planreport": return ok("Plans", "Data", db.plans.stream().map(p -> map("PlanName", p.name, "plantypeid", p.id)).collect(Collectors.toList()));
            case "LoanAccountList": {
                List<Object> rows = db.loans.stream().filter(l -> l.branch.equals(f.s("BranchID")) && l.agent.equalsIgnoreCase(f.s("UserID")))
                        .map(l -> map("CustomerName", db.customer(l.customer).name, "LoanAccountNo", l.no)).collect(Collectors.toList());
                return rows.isEmpty() ? fail("No loan account of yours in this branch") : ok("Loan accounts", "Data", rows);
            }
            case "LoanCollectEmi": {
                Loan l = need(db.loan(f.s("LoanAccountNo")), "Loan account not found: " + f.s("LoanAccountNo"));
                if (!l.branch.equals(f.s("BranchID"))) return fail("Loan account " + l.no + " is not in this branch");
                return ok("EMIs of " + l.no, "Data", emis(l, true));
            }
            case "LoanReceiveEmi": return receiveEmi(f);
            case "DepositMemberAccountList": {
                List<Object> rows = db.deposits.stream().filter(d -> d.branch.equals(f.s("BranchID")) && d.agent.equalsIgnoreCase(f.s("UserID")) && d.flag.equals(f.s("flag")))
                        .map(d -> map("AccountID", d.id, "AccountName", d.no + " - " + db.customer(d.customer).name, "AccountNo", d.no)).collect(Collectors.toList());
                return rows.isEmpty() ? fail("No account of yours of this kind in this branch") : ok("Accounts", "Data", rows);
            }
            case "DepositMemberAccountEmiDetail": {
                Deposit d = need(db.deposit(f.s("AccountNo")), "Account not found: " + f.s("AccountNo"));
                return ok("Installments of " + d.no, "Data", installments(d, true));
            }
            case "DepositMemberAccountSubmitEmiDetail": return submitRenewal(f);
            case "SavingAccountList": return ok("Saving accounts", "Data", db.savings.stream().map(s -> {
                String name = db.customer(s.customer).name;
                return map("AccountDetails", s.code + " - " + name, "AccountID", s.id, "AccountCode", s.code, "Balance", fmt(db.balance(s, LocalDate.MAX)), "CustomerName", name);
            }).collect(Collectors.toList()));
            case "SavingAccountDepositAmount": return savingTransaction(f, true);
            case "SavingAccountWithdrawalAmount": return savingTransaction(f, false);
            case "SavingAccountReport": return savingReport(f);
            case "EmiCollectionReport": {
                Person a = agent(f.s("userId"), f.s("password"));
                LocalDate from = monthFirst(f.s("fromdate")), to = monthFirst(f.s("todate"));
                List<Collection> in = db.collections.stream().filter(c -> c.agent.equals(a.id) && !c.date.isBefore(from) && !c.date.isAfter(to))
                        .sorted((x, y) -> x.date.compareTo(y.date)).collect(Collectors.toList());
                return ok("Collections of " + a.id, "TotalAmount", fmt(in.stream().mapToDouble(c -> c.amount).sum()),
                        "Data", in.stream().map(c -> map("AccountNo", c.account, "Paid_date", date(c.date), "Amount", fmt(c.amount), "Pay_mode", c.mode)).collect(Collectors.toList()));
            }
            case "SelfBusinessReport": {
                Person a = agent(f.s("userId"), f.s("password"));
                List<Deposit> ds = business(a.id, f, f.s("PlanTypeName"));
                return ok("Business of " + a.id, "Data", ds.stream().map(d -> {
                    Person c = db.customer(d.customer);
                    return map("AccountNo", d.no, "BusinessAmount", fmt(d.amount), "Plancode", db.plan(d.plan).code, "MemberID", c.id,
                            "CustomerName", c.name, "MobileNo", c.mobile, "AgentID", d.agent);
                }).collect(Collectors.toList()), "Total", fmt(ds.stream().mapToDouble(d -> d.amount).sum()));
            }
            case "TotalBusinessReport": {
                Person a = agent(f.s("userId"), f.s("password"));
                List<Person> team = new ArrayList<>(List.of(a));
                team.addAll(db.downline(a.id));
                List<Map<String, Object>> rows = new ArrayList<>();
                double total = 0;
                for (Person p : team) {
                    double sum = business(p.id, f, f.s("PlanTypeName")).stream().mapToDouble(d -> d.amount).sum();
                    rows.add(map("AgentID", p.id, "BusinessAmount", fmt(sum)));
                    total += sum;
                }
                return ok("Business of " + a.id + " and downline", "Data", rows, "Total", fmt(total));
            }
            case "AgentCommisionPlanwise": {
                Person a = agent(f.s("userId"), f.s("password"));
                List<Map<String, Object>> rows = new ArrayList<>();
                double total = 0;
                for (Deposit d : business(a.id, f, f.s("planid"))) {
                    Person c = db.customer(d.customer);
                    double comm = Math.round(d.amount * db.plan(d.plan).rate) / 100.0;
                    rows.add(map("MemberID", c.id, "CustomerName", c.name, "MobileNo", c.mobile, "AccountNo", d.no, "AgentComm", fmt(comm), "plancode", db.plan(d.plan).code));
                    total += comm;
                }
                return ok("Commission of " + a.id, "Total", fmt(total), "AgentData", rows);
            }
            case "ViewDownline": {
                Person a = need(db.agent(f.s("userID")), "Unknown agent: " + f.s("userID"));
                List<Object> rows = db.agents.stream().filter(d -> a.id.equals(d.upline))
                        .map(d -> map("AgentMainID", d.id, "Name", d.pre + " " + d.name, "Rankname", d.rank, "AgentshipDate", date(db.day(d.joined)))).collect(Collectors.toList());
                return rows.isEmpty() ? fail("No downline agent") : ok("Downline of " + a.id, "ViewDownline", rows);
            }
            default: return fail("Unknown Method: " + method);
        }
    }

    private Person agent(String id, String password) {
        Person a = db.agent(id);
        if (a == null || !a.password.equals(password)) throw new Refusal("Invalid user id or password");
        return a;
    }

    private static List<Object> banks(List<Named> list) {
        return list.stream().map(b -> map("BankerID", b.id, "BankerName", b.name)).collect(Collectors.toList());
    }

    private Map<String, Object> customerLogin(Form f) {
        Person c = db.customer(f.s("userID"));
        if (c == null || !c.password.equals(f.s("password"))) return fail("Invalid user id or password");
        return ok("Login successful", "Data", map("CustomerMainID", c.id, "CustomerID", c.id, "BranchID", c.branch, "branch_name", db.branchName(c.branch),
                "PreName", c.pre, "CustomerName", c.name, "CareOf", c.careOf, "Gender", c.gender, "DOB", c.dob, "Present_Mobile", c.mobile,
                "Email", c.email, "Password", c.password, "ImagePath", c.photo, "signpath", c.sign, "Customer_Agent", c.agent, "Full_Address", c.address));
    }

    private Map<String, Object> agentLogin(Form f) {
        Person a = db.agent(f.s("userID"));
        if (a == null || !a.password.equals(f.s("password"))) return fail("Invalid user id or password");
        return ok("Login successful", "data", map("AgentID", a.id, "AgentMainID", a.id, "SponsorID", a.upline, "BranchID", a.branch,
                "BranchName1", db.branchName(a.branch), "PreName", a.pre, "Name", a.name, "Father_HusbandName", a.careOf, "gender1", a.gender,
                "ContactNo", a.mobile, "Email", a.email, "Password", a.password, "AgentPhoto", a.photo, "AgentSignature", a.sign,
                "PermanentAt", a.address, "RegistrationDate", date(db.day(a.joined))));
    }

    private Map<String, Object> forgetPassword(String id) {
        Person u = db.user(id);
        if (u == null) return fail("User id not found: " + id);
        System.out.println("[SocietyServer] SMS to " + u.mobile + ": Dear " + u.name + ", your password for user id " + u.id + " is " + u.password);
        return ok("Your password has been sent to your registered mobile number");
    }

    private Map<String, Object> changePassword(Form f) {
        Person u = db.user(f.s("userID"));
        if (u == null) return fail("User id not found: " + f.s("userID"));
        if (!u.password.equals(f.s("oldPassword"))) return fail("Old password is incorrect");
        if (f.s("newPassword").isEmpty()) return fail("New password is empty");
        u.password = f.s("newPassword");
        return ok("Password changed successfully");
    }

    /** A customer's accounts, or those of every customer an agent serves. */
    private Map<String, Object> loanDetail(String id) {
        List<Person> served = db.customer(id) != null ? List.of(db.customer(id))
                : db.agent(id) != null ? db.customers.stream().filter(c -> id.equalsIgnoreCase(c.agent)).collect(Collectors.toList()) : null;
        if (served == null) return fail("User id not found: " + id);
        List<String> ids = served.stream().map(c -> c.id).collect(Collectors.toList());
        List<Loan> loans = db.loans.stream().filter(l -> ids.contains(l.customer)).collect(Collectors.toList());
        List<Saving> savings = db.savings.stream().filter(s -> ids.contains(s.customer)).collect(Collectors.toList());
        List<Deposit> deposits = db.deposits.stream().filter(d -> ids.contains(d.customer)).collect(Collectors.toList());
        return ok("Account details",
                "total_loan", fmt(loans.stream().mapToDouble(l -> l.amount).sum()),
                "total_saving", fmt(savings.stream().mapToDouble(s -> db.balance(s, LocalDate.MAX)).sum()),
                "total_investment", fmt(deposits.stream().mapToDouble(d -> d.amount).sum()),
                "Loan_Detail", loans.stream().map(this::loanRow).collect(Collectors.toList()),
                "Savings", savings.stream().map(s -> {
                    double[] t = db.savingTotals(s, LocalDate.MIN, LocalDate.MAX);
                    return map("AccountID", s.id, "AccountCode", s.code, "OpenAmount", fmt(s.openAmount), "Dr", fmt(t[1]), "Cr", fmt(t[0]), "BalAmount", fmt(db.balance(s, LocalDate.MAX)));
                }).collect(Collectors.toList()),
                "Investment", deposits.stream().map(this::depositRow).collect(Collectors.toList()));
    }

    private Map<String, Object> loanRow(Loan l) {
        Person c = db.customer(l.customer);
        boolean running = l.inst.stream().anyMatch(i -> i.paidOn == null);
        return map("LoanAccountNo", l.no, "BranchID", l.branch, "BranchName", db.branchName(l.branch), "Approved_LoanAmt", fmt(l.amount),
                "Loan_Given_Date", date(db.day(l.opened)), "no_of_installments", String.valueOf(l.emis), "annual_interest_rate", fmt(l.rate),
                "account_status", running ? "Running" : "Closed", "membername", c.pre + " " + c.name, "CustomerMainID", c.id, "CustomerName", c.name,
                "Present_Mobile", c.mobile, "Email", c.email, "ApplicationNo", l.application, "loancatname", l.category, "loansubcatname", l.subcategory,
                "excess_amount", fmt(0), "interest_type", "Flat", "paymentmode", "Monthly", "agentmainid", l.agent);
    }

    private Map<String, Object> depositRow(Deposit d) {
        Person c = db.customer(d.customer), a = db.agent(d.agent);
        Plan p = db.plan(d.plan);
        return map("CustomerMainID", c.id, "CustomerID", c.id, "CustomerName", c.name, "AccountNo", d.no, "PlanID", p.id,
                "TotalInstallment", String.valueOf(d.count), "OpeningAmount", fmt(d.amount), "planname", p.name, "plancode", p.code,
                "term", d.term + (d.term == 1 ? " Month" : " Months"), "formcode", "F" + d.id, "plantypename", p.name, "AgentMainID", d.agent, "NAME", a.name,
                "ContactNo", c.mobile, "MaturityAmount", fmt(d.maturity), "MaturityDate", date(db.day(d.opened).plusMonths(d.term)),
                "paymentmode", d.every.equals("month") ? "Monthly" : d.every.equals("day") ? "Daily" : "Single");
    }

    /** Deposit installments; for the collection screen a due one carries today as its receipt date (the default paid date). */
    private List<Object> installments(Deposit d, boolean collecting) {
        Plan p = db.plan(d.plan);
        return d.inst.stream().map(i -> map("InstallmentNo", String.valueOf(i.no), "Amount", fmt(i.amount), "DueDate", date(i.due),
                "Status", i.paidOn != null ? "Paid" : "Due", "ReceiptNo", i.receipt,
                "ReceiptDate", i.paidOn != null ? date(i.paidOn) : collecting ? date(today()) : "",
                "PaymentMode", i.mode, "Paymentmodevalue", i.chq, "BranchName", db.branchName(d.branch), "planName", p.name,
                "penalty", fmt(penalty(i, p.penaltyRate)))).collect(Collectors.toList());
    }

    /** Loan EMIs: LoanCollectEmi rows (EmiDataPojo, Status) or InstallmentDetail rows (InstallmentDataPojo, IsPaid). */
    private List<Object> emis(Loan l, boolean collecting) {
        return l.inst.stream().map(i -> {
            boolean paid = i.paidOn != null;
            double pen = penalty(i, l.penaltyRate);
            Map<String, Object> m = map("emi_id", i.emiId, "loan_disbursement_id", l.disb, "installment_no", String.valueOf(i.no),
                    "installment_amount", fmt(i.amount), "principal_amount", fmt(i.principal), "interest_amount", fmt(i.interest),
                    "principal_after_pay", fmt(i.after), "proposed_date", date(i.due), "paid_amount", fmt(paid ? i.amount + pen : 0),
                    "paid_date", paid ? date(i.paidOn) : collecting ? date(today()) : "", "receipt_no", i.receipt,
                    "transaction_id", paid ? "TXN" + i.receipt.substring(2) : "", "penalty_amount", fmt(pen));
            if (collecting) { m.put("Status", paid ? "Paid" : "Due"); m.put("isEnabled", paid ? "0" : "1"); }
            else { m.put("IsPaid", paid ? "Yes" : "No"); m.put("IsEnabled", paid ? "0" : "1"); }
            return m;
        }).collect(Collectors.toList());
    }

    private Map<String, Object> savingDetail(String code) {
        Saving s = need(db.saving(code), "Saving account not found: " + code);
        double running = s.openAmount;
        List<Object> rows = new ArrayList<>();
        for (Tx t : s.tx) {
            running += t.cr - t.dr;
            rows.add(map("WID", String.valueOf(t.wid), "AccountID", s.id, "Dr", fmt(t.dr), "Cr", fmt(t.cr), "Date", date(t.date),
                    "Particulars", t.part, "InterestAmt", fmt(t.interest), "TotalAmt", fmt(running), "Chequeno", t.chq));
        }
        return ok("Transactions of " + s.code, "Saving_Account_Detail", rows);
    }

    private Map<String, Object> shares(String id) {
        List<Object> rows = db.shares.stream().filter(s -> s.owner.equalsIgnoreCase(id)).map(s -> map("ShareID", s.id, "NoOFShare", String.valueOf(s.count),
                "TotalShareAmount", fmt(s.count * db.shareValue), "requestdate", date(db.day(s.requested)))).collect(Collectors.toList());
        return rows.isEmpty() ? fail("No shares found for " + id) : ok("Shares of " + id, "Company_Share", rows);
    }

    /** Cheque-like modes need a number and a date that parses (day first). */
    private static String payMode(Form f, String... allowed) {
        String mode = f.s("PayMode");
        if (!Arrays.asList(allowed).contains(mode)) throw new Refusal("Invalid payment mode: " + mode);
        if (!mode.equals("Cash")) {
            if (f.s("ChequeNo").isEmpty()) throw new Refusal(mode + " number is required");
            dayFirst(f.s("ChequeDate"));
        }
        return mode;
    }

    private Map<String, Object> receipt(String message, String receiptNo, LocalDate on, String account, String customer, List<Inst> paid, double total) {
        Person c = db.customer(customer);
        return ok(message, "InstallmentNo", paid.stream().map(i -> String.valueOf(i.no)).collect(Collectors.joining(",")), "ReceiptNo", receiptNo,
                "ReceiptDate", date(on), "AccountNo", account, "CustomerID", c.id, "CustomerName", c.pre + " " + c.name, "careof", c.careOf,
                "Address", c.address, "NetAmount", fmt(total), "paid_amount1", fmt(paid.stream().mapToDouble(i -> i.amount).sum()));
    }

    /** LoanReceiveEmi: InstallmentNos are emi_id values; LoanAmount = their amounts + PenaltiAmount. */
    private Map<String, Object> receiveEmi(Form f) {
        Loan l = need(db.loan(f.s("LoanAccountNo")), "Loan account not found: " + f.s("LoanAccountNo"));
        if (!l.branch.equals(f.s("BranchID"))) return fail("Loan account " + l.no + " is not in this branch");
        Person a = need(db.agent(f.s("UserID")), "Unknown agent: " + f.s("UserID"));
        LocalDate on = dayFirst(f.s("PaidDate"));
        String mode = payMode(f, "Cash", "Cheque");
        List<Inst> picked = new ArrayList<>();
        for (String id : f.s("InstallmentNos").split(",")) {
            if (id.trim().isEmpty()) continue;
            Inst i = need(l.inst.stream().filter(x -> x.emiId.equals(id.trim())).findFirst().orElse(null), "EMI " + id + " is not of loan " + l.no);
            if (i.paidOn != null || picked.contains(i)) return fail("EMI " + i.no + " is already paid");
            picked.add(i);
        }
        if (picked.isEmpty()) return fail("Select at least one EMI");
        double penalty = number(f.s("PenaltiAmount"), "penalty amount"), total = number(f.s("LoanAmount"), "amount");
        double sum = picked.stream().mapToDouble(i -> i.amount).sum();
        if (Math.abs(sum + penalty - total) > 0.005)
            return fail("Amount " + fmt(total) + " does not equal the EMIs " + fmt(sum) + " plus penalty " + fmt(penalty));
        String r = db.newReceipt();
        for (Inst i : picked) { i.penaltyPaid = penalty(i, l.penaltyRate); db.pay(i, on, mode, f.s("ChequeNo"), r); }
        db.collections.add(new Collection(a.id, l.no, on, total, mode));
        return receipt("EMI received", r, on, l.no, l.customer, picked, total);
    }

    /** InstallmentNos = the last installment ticked; the unpaid ones up to it are paid; RenewalAmount = their amounts + PenaltiAmount. */
    private Map<String, Object> submitRenewal(Form f) {
        Deposit d = need(db.deposit(f.s("AccountNo")), "Account not found: " + f.s("AccountNo"));
        if (!d.branch.equals(f.s("BranchID"))) return fail("Account " + d.no + " is not in this branch");
        Person a = need(db.agent(f.s("UserID")), "Unknown agent: " + f.s("UserID"));
        LocalDate on = dayFirst(f.s("PaidDate"));
        String mode = payMode(f, "Cash", "Cheque", "Demand Draft", "ECS", "NEFT/RTGS");
        int upTo;
        try { upTo = Integer.parseInt(f.s("InstallmentNos")); } catch (NumberFormatException e) { return fail("Invalid installment number: " + f.s("InstallmentNos")); }
        List<Inst> picked = d.inst.stream().filter(i -> i.paidOn == null && i.no <= upTo).collect(Collectors.toList());
        if (upTo < 1 || upTo > d.count) return fail("Account " + d.no + " has no installment " + upTo);
        if (picked.isEmpty()) return fail("Installments up to " + upTo + " are already paid");
        double penalty = number(f.s("PenaltiAmount"), "penalty amount"), total = number(f.s("RenewalAmount"), "renewal amount");
        double sum = picked.stream().mapToDouble(i -> i.amount).sum();
        if (Math.abs(sum + penalty - total) > 0.005)
            return fail("Amount " + fmt(total) + " does not equal the installments " + fmt(sum) + " plus penalty " + fmt(penalty));
        double rate = db.plan(d.plan).penaltyRate;
        String r = db.newReceipt();
        for (Inst i : picked) { i.penaltyPaid = penalty(i, rate); db.pay(i, on, mode, f.s("ChequeNo"), r); }
        db.collections.add(new Collection(a.id, d.no, on, total, mode));
        return receipt("Renewal received", r, on, d.no, d.customer, picked, total);
    }

    private Map<String, Object> savingTransaction(Form f, boolean deposit) {
        Saving s = need(db.saving(f.s("Accountid")), "Saving account not found: " + f.s("Accountid"));
        double amount = number(f.s("LoanAmount"), "amount");
        if (amount <= 0) return fail("Amount must be more than zero");
        String mode = f.s("PayMode");
        if (!mode.equals("Cash") && !mode.equals("Cheque")) return fail("Invalid payment mode: " + mode);
        if (mode.equals("Cheque")) {
            for (String k : new String[]{"ChequeNo", "ChequeBankName", "ChequeBranch", "IfccCode"})
                if (f.s(k).isEmpty()) return fail(k + " is required for a cheque");
            dayFirst(f.s("ChequeDate"));
            if (db.depositBanks.stream().noneMatch(b -> b.id.equals(f.s("DepositBankID")))) return fail("Unknown deposit bank: " + f.s("DepositBankID"));
        }
        double balance = db.balance(s, LocalDate.MAX);
        if (!deposit && amount > balance) return fail("Insufficient balance: " + fmt(balance));
        Tx t = new Tx();
        t.date = today(); t.wid = ++db.wids;
        if (deposit) t.cr = amount; else t.dr = amount;
        t.chq = mode.equals("Cheque") ? f.s("ChequeNo") : "";
        t.part = (deposit ? "Deposit" : "Withdrawal") + (mode.equals("Cheque") ? " by cheque, " + f.s("ChequeBankName") + ", " + f.s("ChequeBranch") : " in cash");
        s.tx.add(t);
        return ok((deposit ? "Deposited " : "Withdrawn ") + fmt(amount) + "; balance of " + s.code + " is " + fmt(balance + t.cr - t.dr));
    }

    private Map<String, Object> savingReport(Form f) {
        LocalDate from = dayFirst(f.s("fromdate")), to = dayFirst(f.s("todate"));
        List<Saving> list = f.s("Accountid").isEmpty() ? db.savings
                : List.of(need(db.saving(f.s("Accountid")), "Saving account not found: " + f.s("Accountid")));
        List<Object> rows = new ArrayList<>();
        for (Saving s : list) {
            if (db.day(s.opened).isAfter(to)) continue;
            double[] t = db.savingTotals(s, from, to);
            rows.add(map("AccountCode", s.code, "CustomerName", db.customer(s.customer).name, "AccountType", "Saving", "OpenAmount", fmt(s.openAmount),
                    "OpenDate", date(db.day(s.opened)), "Dr", fmt(t[1]), "Cr", fmt(t[0]), "BalAmount", fmt(db.balance(s, to))));
        }
        return ok("Saving report " + date(from) + " to " + date(to), "Data", rows);
    }

    /** Deposit accounts the agent opened in the (month-first) date range, of one plan or all ("0"). */
    private List<Deposit> business(String agentId, Form f, String planId) {
        LocalDate from = monthFirst(f.s("fromdate")), to = monthFirst(f.s("todate"));
        return db.deposits.stream().filter(d -> d.agent.equals(agentId) && (planId.isEmpty() || planId.equals("0") || d.plan.equals(planId))
                && !db.day(d.opened).isBefore(from) && !db.day(d.opened).isAfter(to)).collect(Collectors.toList());
    }
}
