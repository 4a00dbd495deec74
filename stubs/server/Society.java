// Stand-in for the credit society's web service and the store page: the in-memory data, loaded
// from stubs/seed.json, and the sums every answer is computed from. Not part of the app.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The seed as Gson reads it, plus what the app's writes add. Seed dates are day offsets. */
class Society {
    Map<String, String> storeVersions;
    double shareValue;
    Map<String, String> company;
    List<Map<String, String>> help;
    List<Named> branches, banks, depositBanks;
    List<Plan> plans;
    List<Person> customers, agents;
    List<Saving> savings;
    List<Deposit> deposits;
    List<Loan> loans;
    List<Share> shares;
    transient List<Collection> collections = new ArrayList<>();
    transient LocalDate base;
    transient int receipts = 10000, emiIds = 1000, wids = 0;

    static class Named { String id, name; }
    static class Plan { String id, name, code; double rate, penaltyRate; }
    /** A customer (agent = who serves them) or an agent (upline, rank, joined, cashLimit). */
    static class Person {
        String id, password, pre, name, careOf, gender, dob, mobile, email, address, branch, photo, sign, agent, upline, rank;
        int joined;
        double cashLimit;
    }
    static class Saving { String id, code, customer, branch; int opened; double openAmount; List<Tx> tx; }
    static class Tx { int day; double cr, dr, interest; String part, chq = ""; transient LocalDate date; transient int wid; }
    static class Deposit { String no, id, customer, agent, branch, plan, flag, every; int opened, count, term, paid; double amount, maturity; transient List<Inst> inst; }
    static class Loan { String no, disb, customer, agent, branch, category, subcategory, application; int opened, emis, paid; double amount, rate, penaltyRate; transient List<Inst> inst; }
    static class Share { String id, owner; int count, requested; }
    /** An installment of a deposit or an EMI of a loan; paidOn is null while it is due. */
    static class Inst { int no; String emiId = "", receipt = "", mode = "", chq = ""; LocalDate due, paidOn; double amount, principal, interest, after, penaltyPaid; }
    static class Collection {
        String agent, account, mode; LocalDate date; double amount;
        Collection(String agent, String account, LocalDate date, double amount, String mode) {
            this.agent = agent; this.account = account; this.date = date; this.amount = amount; this.mode = mode;
        }
    }
    static class Refusal extends RuntimeException { Refusal(String m) { super(m); } }

    static Society load() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        Society s = new Gson().fromJson(json, Society.class);
        s.collections = new ArrayList<>();
        s.base = LocalDate.now();
        s.prepare();
        return s;
    }

    /** Builds the schedules from the seed; the first `paid` of each were paid in cash on their due date. */
    private void prepare() {
        for (Saving s : savings) {
            if (s.tx == null) s.tx = new ArrayList<>();
            for (Tx t : s.tx) { t.date = base.plusDays(t.day); t.wid = ++wids; if (t.chq == null) t.chq = ""; }
        }
        for (Deposit d : deposits) {
            d.inst = new ArrayList<>();
            for (int k = 1; k <= d.count; k++) {
                Inst i = new Inst();
                i.no = k; i.amount = d.amount;
                LocalDate open = base.plusDays(d.opened);
                i.due = d.every.equals("month") ? open.plusMonths(k - 1) : d.every.equals("day") ? open.plusDays(k - 1) : open;
                d.inst.add(i);
                if (k <= d.paid) { pay(i, i.due, "Cash", "", newReceipt()); collections.add(new Collection(d.agent, d.no, i.due, i.amount, "Cash")); }
            }
        }
        for (Loan l : loans) {
            l.inst = new ArrayList<>();
            double principal = l.amount / l.emis, interest = l.amount * l.rate / 1200;
            for (int k = 1; k <= l.emis; k++) {
                Inst i = new Inst();
                i.no = k; i.emiId = String.valueOf(++emiIds);
                i.principal = principal; i.interest = interest; i.amount = principal + interest; i.after = l.amount - principal * k;
                i.due = base.plusDays(l.opened).plusMonths(k);
                l.inst.add(i);
                if (k <= l.paid) { pay(i, i.due, "Cash", "", newReceipt()); collections.add(new Collection(l.agent, l.no, i.due, i.amount, "Cash")); }
            }
        }
    }

    String newReceipt() { return "RC" + (++receipts); }

    void pay(Inst i, LocalDate on, String mode, String chq, String receipt) {
        i.paidOn = on; i.mode = mode; i.chq = chq; i.receipt = receipt;
    }

    static LocalDate today() { return LocalDate.now(); }

    LocalDate day(int offset) { return base.plusDays(offset); }

    /** Penalty of an installment: rate % of its amount per started month overdue; what was paid once it is paid. */
    static double penalty(Inst i, double rate) {
        if (i.paidOn != null) return i.penaltyPaid;
        if (!i.due.isBefore(today())) return 0;
        long months = (ChronoUnit.DAYS.between(i.due, today()) + 29) / 30;
        return Math.round(i.amount * rate / 100 * months * 100) / 100.0;
    }

    double[] savingTotals(Saving s, LocalDate from, LocalDate to) {  // {Cr, Dr} in the range
        double cr = 0, dr = 0;
        for (Tx t : s.tx) if (!t.date.isBefore(from) && !t.date.isAfter(to)) { cr += t.cr; dr += t.dr; }
        return new double[]{cr, dr};
    }

    double balance(Saving s, LocalDate upTo) {
        double[] t = savingTotals(s, LocalDate.MIN, upTo);
        return s.openAmount + t[0] - t[1];
    }

    Person customer(String id) { return customers.stream().filter(c -> c.id.equalsIgnoreCase(id)).findFirst().orElse(null); }
    Person agent(String id) { return agents.stream().filter(a -> a.id.equalsIgnoreCase(id)).findFirst().orElse(null); }
    Person user(String id) { return customer(id) != null ? customer(id) : agent(id); }
    Saving saving(String key) { return savings.stream().filter(s -> s.id.equals(key) || s.code.equalsIgnoreCase(key)).findFirst().orElse(null); }
    Deposit deposit(String no) { return deposits.stream().filter(d -> d.no.equalsIgnoreCase(no)).findFirst().orElse(null); }
    Loan loan(String no) { return loans.stream().filter(l -> l.no.equalsIgnoreCase(no)).findFirst().orElse(null); }
    Plan plan(String id) { return plans.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null); }
    String branchName(String id) { return branches.stream().filter(b -> b.id.equals(id)).map(b -> b.name).findFirst().orElse(""); }

    /** The agent's downline, all levels, nearest first. */
    List<Person> downline(String id) {
        List<Person> out = new ArrayList<>();
        for (Person a : agents) if (id.equalsIgnoreCase(a.upline)) { out.add(a); out.addAll(downline(a.id)); }
        return out;
    }

    static String fmt(double v) { return String.format(Locale.US, "%.2f", v); }
    static String date(LocalDate d) { return d == null ? "" : d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")); }

    static <T> T need(T v, String reason) { if (v == null) throw new Refusal(reason); return v; }

    static double number(String s, String what) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { throw new Refusal("Invalid " + what + ": " + s); }
    }

    /** Parses with the first pattern that fits; none fits: a refusal. */
    static LocalDate parse(String s, String... patterns) {
        for (String p : patterns) {
            try { return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(p).withResolverStyle(ResolverStyle.STRICT)); }
            catch (DateTimeParseException ignored) { }
        }
        throw new Refusal("Invalid date: " + s);
    }
    static LocalDate dayFirst(String s) { return parse(s, "d/M/uuuu"); }
    static LocalDate monthFirst(String s) { return parse(s, "M/d/uuuu"); }
}
