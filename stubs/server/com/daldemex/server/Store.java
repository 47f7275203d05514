/* State of the stand-in API server (see ApiServer), loaded from stubs/server/seed.json. */
package com.daldemex.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Coaches, their students and the students' ride records. A record's time is given in the seed
 * relative to today (daysAgo, hour), so the data stays recent; its per-second samples are built
 * from the seed's segments (each a number of seconds at a power, cadence, heart rate and speed)
 * with a small regular wobble unless the segment is steady.
 */
public class Store {

    public List<Coach> coaches = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<Record> records = new ArrayList<>();
    public List<Workout> workouts = new ArrayList<>();
    public List<CourseClass> classes = new ArrayList<>();
    public List<Plan> plans = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    /** Feedback received, as "coach id: text". */
    public List<String> feedback = new ArrayList<>();
    /** Password-reset codes sent by SMS, by mobile. */
    public java.util.Map<String, Code> codes = new java.util.HashMap<>();
    /** Password-reset mails sent, as "address: text". */
    public List<String> mails = new ArrayList<>();

    static Store load() {
        File seed = new File(System.getProperty("user.dir"), "stubs/server/seed.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(reader, Store.class);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            for (Record record : store.records) {
                Calendar start = (Calendar) today.clone();
                start.add(Calendar.DAY_OF_MONTH, -record.daysAgo);
                start.add(Calendar.MINUTE, record.hour * 60 + record.minute);
                // A record is of a ride done: one seeded for later today starts now instead.
                record.start_time = Math.min(start.getTimeInMillis(), System.currentTimeMillis()) / 1000;
                record.buildSamples();
            }
            // A server keeps passwords as the app sends them: MD5, lower-case hex.
            for (Coach coach : store.coaches) coach.password = AuthApi.md5(coach.password);
            for (Plan plan : store.plans) {
                Calendar day = (Calendar) today.clone();
                day.add(Calendar.DAY_OF_MONTH, plan.daysAhead);
                plan.date = day.getTimeInMillis() / 1000;
            }
            store.records.sort(Comparator.comparingLong((Record r) -> r.start_time).reversed());
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seed, e);
        }
    }

    Coach coachByToken(String token) {
        for (Coach coach : coaches) {
            if (coach.token.equals(token)) return coach;
        }
        return null;
    }

    List<Student> studentsOf(Coach coach) {
        List<Student> list = new ArrayList<>();
        for (Student student : students) {
            if (student.coach == coach.id) list.add(student);
        }
        return list;
    }

    /** The coach's student with this uid; ApiError 404 if there is none. */
    Student student(Coach coach, long uid) throws ApiServer.ApiError {
        for (Student student : studentsOf(coach)) {
            if (student.uid == uid) return student;
        }
        throw new ApiServer.ApiError(404, "学员不存在");
    }

    /** The records of one kind of the student uid, or of all the coach's students when uid is 0; newest first. */
    List<Record> records(Coach coach, long uid, String kind) throws ApiServer.ApiError {
        List<Student> owners = uid == 0 ? studentsOf(coach) : java.util.Collections.singletonList(student(coach, uid));
        List<Record> list = new ArrayList<>();
        for (Record record : records) {
            for (Student owner : owners) {
                if (record.uid == owner.uid && record.kind.equals(kind)) list.add(record);
            }
        }
        return list;
    }

    Record recordById(String did) {
        for (Record record : records) {
            if (record.did.equals(did)) return record;
        }
        return null;
    }

    Student studentById(long uid) {
        for (Student student : students) {
            if (student.uid == uid) return student;
        }
        return null;
    }

    /** The record did of one of the coach's students; ApiError 404 otherwise. */
    Record record(Coach coach, String did) throws ApiServer.ApiError {
        Record record = recordById(did);
        if (record == null) throw new ApiServer.ApiError(404, "记录不存在");
        student(coach, record.uid);
        return record;
    }

    Workout workout(int wid) throws ApiServer.ApiError {
        for (Workout workout : workouts) {
            if (workout.wid == wid) return workout;
        }
        throw new ApiServer.ApiError(404, "训练不存在");
    }

    /** A plan of one of the coach's students; ApiError 404 otherwise. */
    Plan plan(Coach coach, int pid) throws ApiServer.ApiError {
        for (Plan plan : plans) {
            if (plan.pid == pid) {
                student(coach, plan.uid);
                return plan;
            }
        }
        throw new ApiServer.ApiError(404, "计划不存在");
    }

    /** The student's plans of the days from to to (seconds). */
    List<Plan> plans(long uid, long from, long to) {
        List<Plan> list = new ArrayList<>();
        for (Plan plan : plans) {
            if (plan.uid == uid && plan.date >= from && plan.date <= to) list.add(plan);
        }
        return list;
    }

    public static class Coach {
        public int id;
        public long uid;
        public String mobile;
        public String email;
        public String password;
        public String token;
        public int type;
        public int status;
        public boolean is_coach;
        public String nickname;
        public int height;
        public double weight;
        public int sex;
        public int ftp;
        public String birth;
        public String thumb;
        public String reg_time;
    }

    public static class Code {
        public String code;
        public long sentMillis;
    }

    public static class Student {
        public long uid;
        public int coach;
        public String nickname;
        public String remark;
        public String mobile;
        public String email;
        public int ftp;
        public double weight;
        public String thumb;
        /** Upper limits (bpm) of heart-rate zones 1 to 5. */
        public int[] hrZones;
        /** The PMC's starting point, once set: date (yyyy-MM-dd HH:mm:ss), ATL and CTL. */
        public PmcInit pmcInit;
        /** TSS entered by hand. */
        public List<ManualTss> manualTss = new ArrayList<>();

        public String shownName() {
            return remark == null || remark.isEmpty() ? nickname : remark;
        }
    }

    public static class PmcInit {
        public String date;
        public double atl;
        public double ctl;
    }

    public static class ManualTss {
        public String tss;
        public String date;
    }

    public static class Record {
        public String did;
        /** The kind of ride shown beside its name, e.g. 自由骑. */
        public String tag;
        public long uid;
        /** "spinning" or "riding". */
        public String kind;
        public String name;
        public int daysAgo;
        public int hour;
        public int minute;
        /** Where the record comes from (app, race, upload...), as the app's origin labels count it. */
        public int type;
        public int is_quit;
        public boolean by_coach;
        public boolean finish;
        /** FTP at the time of the ride, and NP and TSS once worked out (0: not yet). */
        public int pftp;
        public double np, tss;
        public List<Segment> segments = new ArrayList<>();
        public transient long start_time;
        public transient int[] power, cadence, heart, speed, targetCadence, targetPower, balance;

        /** Per-second samples; speed in mm/s. */
        void buildSamples() {
            int n = 0;
            for (Segment segment : segments) n += segment.seconds;
            power = new int[n];
            cadence = new int[n];
            heart = new int[n];
            speed = new int[n];
            targetCadence = new int[n];
            targetPower = new int[n];
            balance = new int[n];
            int t = 0;
            for (Segment segment : segments) {
                double wobble = segment.steady ? 0 : 1;
                for (int i = 0; i < segment.seconds; i++, t++) {
                    power[t] = Math.max(0, (int) Math.round(segment.power * (1 + wobble * 0.08 * Math.sin(t / 7.0))));
                    cadence[t] = segment.cadence == 0 ? 0 : (int) Math.round(segment.cadence + wobble * 3 * Math.sin(t / 11.0));
                    heart[t] = segment.heart == 0 ? 0 : (int) Math.round(segment.heart + wobble * 2 * Math.sin(t / 13.0));
                    speed[t] = (int) Math.round(segment.speed / 3.6 * 1000 * (1 + wobble * 0.03 * Math.sin(t / 9.0)));
                    targetCadence[t] = segment.targetCadence;
                    targetPower[t] = segment.targetPower;
                    balance[t] = segment.balance;
                }
            }
        }

        public int seconds() {
            return power.length;
        }

        /** Metres ridden. */
        public double distance() {
            long mm = 0;
            for (int s : speed) mm += s;
            return mm / 1000.0;
        }

        /** Work in kJ, about the kcal burnt by the rider. */
        public double calories() {
            long joules = 0;
            for (int p : power) joules += p;
            return joules / 1000.0;
        }

        /** TSS: the seed's, else worked out from the samples with the app's NP formula. */
        public double tss(int ftp) {
            if (tss > 0 || ftp <= 0) return tss;
            double np = normalizedPower();
            return seconds() * np * (np / ftp) / (ftp * 3600.0) * 100;
        }

        public double normalizedPower() {
            if (np > 0) return np;
            List<Double> powers = new ArrayList<>();
            for (int p : power) powers.add((double) p);
            return com.daldemex.libbase.utils.TrainFormulaUtil.getNP_PowerList_Double(powers);
        }

        public double averagePower() {
            return power.length == 0 ? 0 : calories() * 1000 / power.length;
        }
    }

    /** A workout: its steps as the app reads them (StepsBean). */
    public static class Workout {
        public int wid;
        public String name;
        public String intro;
        public List<Step> steps = new ArrayList<>();

        /** Seconds of the timed steps (duration type 0), a block's steps counted repeat times. */
        public int duration() {
            int seconds = 0;
            for (Step step : flat()) seconds += step.seconds();
            return seconds;
        }

        /**
         * TSS of riding it at its power targets: each timed step adds its hours x (target / FTP)^2
         * x 100; a target in % is already that share of FTP, one in w is divided by ftp.
         */
        public double tss(int ftp) {
            double tss = 0;
            for (Step step : flat()) {
                double share = step.share(ftp);
                tss += step.seconds() / 3600.0 * share * share * 100;
            }
            return Math.round(tss * 10) / 10.0;
        }

        /** IF: the share of FTP that gives the same TSS over the whole duration. */
        public double intensity(int ftp) {
            int seconds = duration();
            return seconds == 0 ? 0 : Math.round(Math.sqrt(tss(ftp) * 36 / seconds) * 100) / 100.0;
        }

        /** The timed steps in riding order, blocks unrolled; a message step ends a block's pass. */
        private List<Step> flat() {
            List<Step> list = new ArrayList<>();
            for (Step step : steps) {
                if (step.repeat <= 0) {
                    if (step.duration.type == 0) list.add(step);
                    continue;
                }
                for (int i = 0; i < step.repeat; i++) {
                    for (Step child : step.steps) {
                        if (child.duration.type == 0) list.add(child);
                    }
                }
            }
            return list;
        }
    }

    public static class Step {
        public int repeat;
        public int intensity;
        public Duration duration;
        public List<Target> target;
        public List<Step> steps;

        int seconds() {
            return "s".equals(duration.unit) ? duration.value : duration.value * 60;
        }

        /** The power target (type 4) as a share of FTP; 0 without one. */
        double share(int ftp) {
            for (Target t : target) {
                if (t.type == 4 && t.value > 0) return "%".equals(t.unit) ? t.value / 100.0 : ftp > 0 ? t.value * 1.0 / ftp : 0;
            }
            return 0;
        }
    }

    public static class Duration {
        public int type;
        public int value;
        public String unit;
    }

    public static class Target {
        public int type;
        public int value;
        public String unit;
    }

    /** A course: its parts, each a list of workout ids. owner: the coach whose own workouts it holds (0: in the catalog). */
    public static class CourseClass {
        public int classid;
        public int owner;
        public String group;
        public String classname;
        public String type;
        public int difficulty;
        public String publisher;
        public String intro;
        public List<Part> content = new ArrayList<>();
    }

    public static class Part {
        public String name;
        public List<Integer> workouts = new ArrayList<>();
    }

    /** A workout planned for a student on a day; did: the record that rode it. */
    public static class Plan {
        public int pid;
        public long uid;
        public int wid;
        public int daysAhead;
        public int type;
        public int absolute;
        public boolean by_coach;
        public String did;
        public transient long date;
    }

    /** A banner of the course tab and the page it opens. */
    public static class Activity {
        public String title;
        public String banner;
        public String page;
    }

    public static class Segment {
        public int seconds;
        public int power;
        public int cadence;
        public int heart;
        /** km/h */
        public double speed;
        public int targetCadence;
        public int targetPower;
        /** Left/right balance, in the record file's unit (228 less the left share in %). */
        public int balance;
        /** Held exactly, without the wobble. */
        public boolean steady;
    }
}
