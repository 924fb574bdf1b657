/*
 * Maps the task answer into three separate lists that share the DataBean shape, one per period.
 * Gson fills them from keys named exactly like the fields. Each list is independent, so a missing
 * key leaves only that list null.
 */
package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of the task lists: daily, weekly and beginner tasks.
 */
public class TaskListBean {
    private List<DataBean> day;
    private List<DataBean> week;
    private List<DataBean> beginner;

    public List<DataBean> getDay() {
        return day;
    }

    public void setDay(List<DataBean> day) {
        this.day = day;
    }

    public List<DataBean> getWeek() {
        return week;
    }

    public void setWeek(List<DataBean> week) {
        this.week = week;
    }

    public List<DataBean> getBeginner() {
        return beginner;
    }

    public void setBeginner(List<DataBean> beginner) {
        this.beginner = beginner;
    }

    /**
     * One task. number is the target count, done_number the progress; task_success "1" = done.
     */
    public static class DataBean {
        private String name;
        private String description;
        private String image;
        /**
         * Target and progress are both text, so progress needs parsing: done "2" of "5" gives 2 /
         * 5 = 40%. Check for a zero target before dividing.
         */
        private String number;
        private String done_number;
        /**
         * Done state is a separate flag rather than derived from the two counts, so the counts and
         * the flag can disagree. Compare the flag with the string "1".
         */
        private String task_success;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDone_number() {
            return done_number;
        }

        public void setDone_number(String done_number) {
            this.done_number = done_number;
        }

        public String getTask_success() {
            return task_success;
        }

        public void setTask_success(String task_success) {
            this.task_success = task_success;
        }
    }
}
