package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.AppServer.ApiError;
import standin.AppServer.Reply;
import standin.Store.User;

/** Upload, tasks, system messages, feedback, and the old freight template's lists (no live caller). */
class MiscApi {
    static void register(AppServer server) {
        Store store = server.store;

        server.route("/api/common/upload", call -> {
            User u = call.user();
            AppServer.Part file = call.files.get("file");
            if (file == null || file.bytes.length == 0) {
                throw new ApiError("未上传文件");
            }
            String ext = "";
            int dot = file.filename.lastIndexOf('.');
            if (dot >= 0 && file.filename.length() - dot <= 6) {
                ext = file.filename.substring(dot).toLowerCase();
            }
            String name = u.id + "_" + store.nextId("upload") + ext;
            store.uploads.put(name, file);
            return new Reply("上传成功", Store.obj("url", "/uploads/" + name, "fullurl", AppServer.BASE + "/uploads/" + name));
        });

        server.route("/api/task/getTaskList", call -> {
            User u = call.user();
            long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            long weekStart = Store.now() - 7 * 86400;
            int playsToday = 0;
            int caughtWeek = 0;
            boolean caughtEver = false;
            for (Store.Grab g : store.grabs) {
                if (g.userId.equals(u.id)) {
                    playsToday += g.createtime >= dayStart ? 1 : 0;
                    caughtWeek += g.caught && g.createtime >= weekStart ? 1 : 0;
                    caughtEver |= g.caught;
                }
            }
            int notesWeek = 0;
            for (Store.Note n : store.notes) {
                notesWeek += n.userId.equals(u.id) && n.createtime >= weekStart ? 1 : 0;
            }
            boolean follows = false;
            for (String f : store.follows) {
                follows |= f.startsWith(u.id + ">");
            }
            int ads = Store.today().equals(u.adDay) ? u.adCount : 0;
            List<Map<String, Object>> day = new ArrayList<>();
            day.add(task("每日签到", "签到领取金币", 1, Store.today().equals(u.lastSign) ? 1 : 0, "task1"));
            day.add(task("抓娃娃3次", "完成3次游戏奖励10金币", 3, playsToday, "task2"));
            day.add(task("观看视频", "观看3次视频奖励金币", 3, ads, "task3"));
            List<Map<String, Object>> week = new ArrayList<>();
            week.add(task("抓中5次", "一周内抓中5次奖励50金币", 5, caughtWeek, "task4"));
            week.add(task("发布晒单", "一周内发布1条晒单奖励20金币", 1, notesWeek, "task5"));
            List<Map<String, Object>> beginner = new ArrayList<>();
            beginner.add(task("首次充值", "首次充值任意金额", 1, u.firstRecharge, "task6"));
            beginner.add(task("首次抓中", "抓中第一个娃娃", 1, caughtEver ? 1 : 0, "task7"));
            beginner.add(task("关注玩家", "关注一位玩家", 1, follows ? 1 : 0, "task8"));
            return Store.obj("day", day, "week", week, "beginner", beginner);
        });

        server.route("/api/message/getMessageList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : store.messages) {
                Object to = m.get("user_id");
                if ("".equals(to) || call.user != null && call.user.id.equals(to)) {
                    rows.add(m);
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/feedback/add", call -> {
            User u = call.user();
            if (call.param("describe").isEmpty()) {
                throw new ApiError("请填写问题描述");
            }
            store.feedbacks.add(Store.obj("user_id", u.id, "question", call.param("question"), "describe", call.param("describe"),
                    "images", call.param("images"), "createtime", String.valueOf(Store.now())));
            return new Reply("提交成功，感谢您的反馈", null);
        });
    }

    private static Map<String, Object> task(String name, String description, int number, int done, String image) {
        // the app shows number/done_number: done so far / to be done
        return Store.obj("name", name, "description", description, "image", Store.img(image), "number", String.valueOf(Math.min(done, number)),
                "done_number", String.valueOf(number), "task_success", done >= number ? "1" : "0");
    }
}
