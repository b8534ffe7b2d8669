// Reply of make_monkey (sign-in days and tasks).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class MakeMoneyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * One entry per sign-in day, each pairing a day count with a coin amount; both are held as
         * Strings.
         */
        private List<DayCoinsBean> dayCoins;
        /**
         * The number of sign-in days is text, so parse it before comparing it with a day's
         * dayCount.
         */
        private String signInCount;
        private String signInApply;
        /**
         * The task list; getTasks returns this list itself, not a copy.
         */
        private List<TasksBean> tasks;
        private String totalBalance;

        public List<DayCoinsBean> getDayCoins() {
            return dayCoins;
        }

        public String getSignInCount() {
            return signInCount;
        }

        public String getSignInApply() {
            return signInApply;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public static class DayCoinsBean {
            private String dayCount;
            private String coin;

            public String getDayCount() {
                return dayCount;
            }

            public String getCoin() {
                return coin;
            }
        }

        public static class TasksBean {
            /**
             * Each active time is a String in a list. The list stays null unless it is assigned,
             * so check it before iterating.
             */
            private List<String> activeTimes;
            private String taskType;
            /**
             * finishCount and totalCount are both text. To show progress such as 3 of 5, parse "3"
             * and "5" first, because comparing them as Strings orders "10" before "9".
             */
            private String finishCount;
            private String totalCount;
            /**
             * A String, so callers must compare its text to decide whether a task can be applied
             * for.
             */
            private String canApply;

            public List<String> getActiveTimes() {
                return activeTimes;
            }

            public String getTaskType() {
                return taskType;
            }

            public String getFinishCount() {
                return finishCount;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public String getCanApply() {
                return canApply;
            }
        }
    }
}
