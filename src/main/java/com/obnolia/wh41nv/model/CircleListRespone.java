/*
 * Gson target for one entry of the circle list reply: a moment with its id and text, plus its
 * author's id, sex, age, nick and face image. Gson fills the fields by reflection, and no setters
 * exist, so the fields are only read through getters.
 */
package com.obnolia.wh41nv.model;

/**
 * One item of the server's circle list: a moment (circleVo) and its author (userVo).
 */
public class CircleListRespone {
    private CircleVo circleVo;
    private UserVo userVo;

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public static class CircleVo {
        private long id;
        private String content;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }

    public static class UserVo {
        private long userId;
        /**
         * 1 male, 2 female.
         */
        private Integer sex;
        private int age;
        private String nick;
        private String face;

        public long getUserId() {
            return userId;
        }

        /**
         * Boxed, so an entry with no sex in the JSON gives null, and unboxing it straight into an
         * int would throw.
         */
        public Integer getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getNick() {
            return nick;
        }

        public String getFace() {
            return face;
        }
    }
}
