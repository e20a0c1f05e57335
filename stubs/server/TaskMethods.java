package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer.Call;
import server.StandInServer.RpcError;

import static server.StandInServer.TIME;
import static server.StandInServer.copy;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.o;
import static server.StandInServer.page;
import static server.StandInServer.roleIndex;
import static server.StandInServer.sorted;
import static server.StandInServer.str;
import static server.StandInServer.today;
import static server.StandInServer.where;

/**
 * The stand-in server's tasks (ITaskApi). A member's part in a task is a job whose status is what
 * the task list shows ("1" open, "7" joined, "5" in review, "6" rejected, "2" reward ready, "3"
 * done, "4" ended); "check" is the review state the space's admins see ("1" awaiting, "0" passed,
 * "2" rejected).
 */
final class TaskMethods {

    private final StandInServer d;

    private TaskMethods(StandInServer d) {
        this.d = d;
    }

    static void register(StandInServer d) {
        new TaskMethods(d).registerAll();
    }

    /** A new member signed up with the inviter's code: the inviter's running invite tasks pay out. */
    static void invited(StandInServer d, JSONObject inviter) {
        TaskMethods t = new TaskMethods(d);
        for (JSONObject job : d.rows("jobs", "memberId", inviter.getString("id"))) {
            JSONObject task = d.row("tasks", "taskId", job.getString("taskId"));
            if ("20".equals(task.getString("taskType")) && "1".equals(task.getString("status")) && t.left(task)) {
                t.pay(task, job, inviter.getString("id"), "11");
            }
        }
    }

    private boolean left(JSONObject task) {
        return num(task.get("issuedReward")).add(num(task.get("perReward"))).compareTo(num(task.get("totalReward"))) <= 0;
    }

    private void pay(JSONObject task, JSONObject job, String uid, String opType) {
        if (!left(task)) throw new RpcError(-11001, "任务奖励已发完");
        BigDecimal per = num(task.get("perReward"));
        task.put("issuedReward", str(num(task.get("issuedReward")).add(per)));
        d.credit(uid, task.getString("currency"), per, opType);
        job.put("reward", str(num(job.get("reward")).add(per)));
    }

    private void close(JSONObject task) {
        task.put("status", "4");
        BigDecimal rest = num(task.get("totalReward")).subtract(num(task.get("issuedReward")));
        if (rest.signum() > 0) d.pool(task.getString("focusIndexId"), rest.negate(), "7");
    }

    /** The space's tasks, closing the ones whose time is over. */
    private List<JSONObject> tasks(String fid) {
        List<JSONObject> out = d.rows("tasks", "focusIndexId", fid);
        for (JSONObject t : out) {
            if ("1".equals(t.getString("status")) && t.getString("endTime").compareTo(now()) < 0) close(t);
        }
        return out;
    }

    private JSONObject task(String taskId) {
        JSONObject t = d.need("tasks", "taskId", taskId);
        tasks(t.getString("focusIndexId"));
        return t;
    }

    /** The member's job in the task (today's, for daily sign-in), or null. */
    private JSONObject job(JSONObject task, String uid) {
        for (JSONObject j : where(d.rows("jobs", "taskId", task.getString("taskId")), "memberId", uid)) {
            if (!"19".equals(task.getString("taskType")) || today().equals(j.getString("date"))) return j;
        }
        return null;
    }

    private JSONObject join(JSONObject task, String uid, String status) {
        if (!"1".equals(task.getString("status"))) throw new RpcError(-11001, "任务已结束");
        JSONObject j = job(task, uid);
        if (j != null) return j;
        return d.add("jobs", o("id", d.newId("j"), "taskId", task.getString("taskId"), "memberId", uid, "status", status,
                "check", "", "reward", "0", "date", today(), "createdAt", now()));
    }

    private JSONObject view(JSONObject t, String uid) {
        JSONObject v = copy(t);
        JSONObject j = job(t, uid);
        boolean running = "1".equals(t.getString("status"));
        v.put("status", j == null ? (running ? "1" : "4") : running || "3".equals(j.getString("status")) ? j.getString("status") : "4");
        if (j != null) v.put("taskJobId", j.getString("id"));
        long hours = running ? Duration.between(LocalDateTime.now(), LocalDateTime.parse(t.getString("endTime"), TIME)).toHours() : 0;
        v.put("leftHours", String.valueOf(Math.max(0, hours)));
        List<JSONObject> jobs = d.rows("jobs", "taskId", t.getString("taskId"));
        v.put("joinedNumber", String.valueOf(jobs.size()));
        v.put("reviewNum", String.valueOf(where(jobs, "check", "1").size()));
        v.put("focusIndexName", d.space(t.getString("focusIndexId")).getString("displayName"));
        return v;
    }

    private JSONObject pageOf(List<JSONObject> tasks, String uid, Object pageNo, Object pageNum) {
        JSONObject p = page(tasks, pageNo, pageNum);
        JSONArray items = new JSONArray();
        for (Object t : p.getJSONArray("pageData")) items.add(view((JSONObject) t, uid));
        p.put("pageData", items);
        return p;
    }

    private JSONObject checkView(JSONObject j) {
        JSONObject t = d.need("tasks", "taskId", j.getString("taskId"));
        JSONObject u = d.row("users", "id", j.getString("memberId"));
        return o("id", j.getString("id"), "taskId", t.getString("taskId"), "createdAt", j.getString("createdAt"),
                "jobGraph", j.getString("jobGraph"), "jobDesc", j.getString("jobDesc"), "status", j.getString("check"),
                "nickname", u.getString("nickname"), "inviteCode", u.getString("inviteCode"),
                "taskName", t.getString("taskName"), "taskType", t.getString("taskType"));
    }

    private void review(Call c, String jobId, boolean pass, String desc) {
        JSONObject j = d.need("jobs", "id", jobId);
        JSONObject t = d.need("tasks", "taskId", j.getString("taskId"));
        d.managed(c, t.getString("focusIndexId"));
        if (!"1".equals(j.getString("check"))) throw new RpcError(-11001, "无法完成请求");
        j.put("check", pass ? "0" : "2");
        j.put("status", pass ? "2" : "6");
        j.put("jobDesc", desc);
        d.notify(j.getString("memberId"), "2", pass ? "任务审核通过" : "任务被驳回", t.getString("taskName"));
    }

    private void registerAll() {
        d.on("ITaskApi.getTaskList", c -> {
            JSONObject m = c.m(0);
            List<JSONObject> all = tasks(m.getString("focusIndexId"));
            List<JSONObject> rows = where(all, "status", "2".equals(m.getString("type")) ? "4" : "1");
            if (m.getString("taskType") != null) rows = where(rows, "taskType", m.getString("taskType"));
            JSONObject p = pageOf(sorted(rows, "startTime", !"1".equals(m.getString("sortType"))), c.uid(), m.get("pageNo"), m.get("pageNum"));
            int joined = 0;
            for (JSONObject t : all) joined += d.rows("jobs", "taskId", t.getString("taskId")).size();
            return o("taskNum", String.valueOf(all.size()), "issuedRewards", str(StandInServer.sum(all, "issuedReward")),
                    "joinedNum", String.valueOf(joined), "taskInfoList", p.getJSONArray("pageData"));
        });
        d.on("ITaskApi.getMyTaskList", c -> {
            List<JSONObject> joined = new ArrayList<>();
            for (JSONObject t : tasks(c.s(0))) {
                if (job(t, c.uid()) != null) joined.add(t);
            }
            return pageOf(joined, c.uid(), c.s(1), c.s(2));
        });
        d.on("ITaskApi.getMyTaskJoinedList", c -> {
            JSONObject m = c.isMap(0) ? c.m(0) : o("focusIndexId", c.s(0), "pageNo", c.s(1), "pageNum", c.s(2));
            List<JSONObject> joined = new ArrayList<>();
            for (JSONObject t : m.getString("focusIndexId") == null ? d.all("tasks") : tasks(m.getString("focusIndexId"))) {
                if (job(t, c.uid()) != null) joined.add(t);
            }
            return pageOf(joined, c.uid(), m.get("pageNo"), m.get("pageNum"));
        });
        d.on("ITaskApi.getTaskDetail", c -> view(task(c.s(0)), c.uid()));
        d.claimed("ITaskApi.joinTask", c -> join(task(c.s(0)), c.uid(), "7").getString("id"));
        d.claimed("ITaskApi.submitTaskCheckJob", c -> {
            JSONObject m = c.isMap(0) ? c.m(0) : o("taskId", c.s(0), "jobGraph", c.s(1));
            JSONObject j = m.getString("taskJobId") != null ? d.need("jobs", "id", m.getString("taskJobId"))
                    : join(task(m.getString("taskId")), c.uid(), "7");
            if (!"7".equals(j.getString("status")) && !"6".equals(j.getString("status"))) throw new RpcError(-11001, "无法完成请求");
            j.put("status", "5");
            j.put("check", "1");
            j.put("jobGraph", m.getString("jobGraph"));
            j.put("createdAt", now());
            return "true";
        });
        d.on("ITaskApi.getTaskCheckJobDetail", c -> checkView(d.need("jobs", "id", c.s(0))));
        d.claimed("ITaskApi.gainReward", c -> {
            JSONObject t = task(c.s(0));
            JSONObject j = job(t, c.uid());
            if (j == null || !"2".equals(j.getString("status"))) throw new RpcError(-11001, "无法完成请求");
            String type = t.getString("taskType");
            pay(t, j, c.uid(), "21".equals(type) ? "22" : type.matches("8|9|10") ? "35" : "4");
            j.put("status", "3");
            String receipt = d.newId("rc");
            d.add("receipts", o("receipt", receipt, "memberId", c.uid(),
                    "items", new JSONArray(new ArrayList<Object>(Collections.singletonList(
                            o("amount", t.getString("perReward"), "currency", t.getString("currency")))))));
            return o("receipt", receipt);
        });
        d.on("ITaskApi.getGainRewardById", c -> d.need("receipts", "receipt", c.s(0)).getJSONArray("items"));
        d.claimed("ITaskApi.dailySign", c -> {
            JSONObject t = task(c.s(0));
            if (!"19".equals(t.getString("taskType")) || job(t, c.uid()) != null) throw new RpcError(-11001, "今日已签到");
            pay(t, join(t, c.uid(), "3"), c.uid(), "7");
            return "true";
        });
        d.claimed("ITaskApi.doneCallBack", c -> {
            JSONObject j = join(task(c.s(0)), c.uid(), "2");
            if ("1".equals(j.getString("status")) || "7".equals(j.getString("status"))) j.put("status", "2");
            j.put("weiboUid", c.s(1));
            return "true";
        });
        d.on("ITaskApi.checkWatchTaskJoined", c -> {
            JSONObject t = task(c.s(0));
            JSONObject j = job(t, c.uid());
            boolean follows = !where(d.rows("favorites", "memberId", c.uid()), "focusIndexId", t.getString("focusIndexId")).isEmpty();
            if (j == null && "1".equals(t.getString("status"))
                    && ("20".equals(t.getString("taskType")) || "12".equals(t.getString("taskType")) && follows)) {
                j = join(t, c.uid(), "2");
            }
            return j == null ? "1" : j.getString("status");
        });
        d.on("ITaskApi.countInvitationReward", c -> {
            JSONObject j = job(task(c.s(0)), c.uid());
            return j == null ? "0" : j.getString("reward");
        });
        d.claimed("ITaskApi.createTask", c -> {
            JSONObject m = copy(c.m(0));
            JSONObject s = d.managed(c, roleIndex(m));
            String fid = s.getString("focusIndexId");
            BigDecimal total = num(m.get("totalReward"));
            if (total.signum() <= 0 || num(m.get("perReward")).signum() <= 0) throw new RpcError(-11001, "无法完成请求");
            d.pool(fid, total, "4");
            m.remove("roleIndexId");
            JSONObject t = o("taskId", d.newId("t"), "focusIndexId", fid, "taskName", m.getString("title"),
                    "taskDesc", m.getString("introduction"), "currency", s.getString("token"), "status", "1", "issuedReward", "0",
                    "startTime", now(), "endTime", LocalDateTime.now().plusHours(num(m.get("period")).longValue()).format(TIME),
                    "creater", c.uid(), "createrName", c.user.getString("nickname"));
            for (String k : m.keySet()) if (!t.containsKey(k)) t.put(k, m.get(k));
            d.add("tasks", t);
            return "true";
        });
        d.claimed("ITaskApi.closeTask", c -> {
            JSONObject t = task(c.isMap(0) ? c.m(0).getString("taskId") : c.s(0));
            d.managed(c, t.getString("focusIndexId"));
            if ("1".equals(t.getString("status"))) close(t);
            return "true";
        });
        d.on("ITaskApi.countTaskCheckJob", c -> {
            int n = 0;
            for (JSONObject t : tasks(roleIndex(c.m(0)))) n += where(d.rows("jobs", "taskId", t.getString("taskId")), "check", "1").size();
            return String.valueOf(n);
        });
        d.on("ITaskApi.getTaskCheckJobList", c -> {
            JSONObject m = c.isMap(0) ? c.m(0) : o("taskId", c.s(0), "status", c.s(1), "pageNo", c.s(2), "pageNum", c.s(3));
            String taskId = m.getString("taskId");
            List<JSONObject> tasks = taskId == null || taskId.isEmpty() ? tasks(roleIndex(m)) : Collections.singletonList(task(taskId));
            String status = m.getString("status");
            List<JSONObject> jobs = new ArrayList<>();
            for (JSONObject t : tasks) {
                for (JSONObject j : d.rows("jobs", "taskId", t.getString("taskId"))) {
                    String check = j.getString("check");
                    if ("3".equals(status) ? "0".equals(check) || "2".equals(check) : check.equals(status)) jobs.add(j);
                }
            }
            JSONObject p = page(sorted(jobs, "createdAt", true), m.get("pageNo"), m.get("pageNum"));
            JSONArray items = new JSONArray();
            for (Object j : p.getJSONArray("pageData")) items.add(checkView((JSONObject) j));
            p.put("pageData", items);
            return p;
        });
        d.claimed("ITaskApi.checkTaskCheckJob", c -> {
            if (c.isMap(0)) {
                JSONObject m = c.m(0);
                review(c, m.getString("taskCheckJobId"), "0".equals(m.getString("status")), m.getString("jobDesc"));
            } else {
                review(c, c.s(0), "0".equals(c.s(1)), c.s(2));
            }
            return "true";
        });
        d.claimed("ITaskApi.batchCheckTaskCheckJob", c -> {
            JSONObject m = c.m(0);
            for (String id : m.getString("taskCheckJobIds").split(",")) {
                if (!id.trim().isEmpty()) review(c, id.trim(), "0".equals(m.getString("status")), m.getString("jobDesc"));
            }
            return "true";
        });
    }
}
