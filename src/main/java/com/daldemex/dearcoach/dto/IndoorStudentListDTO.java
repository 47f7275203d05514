/*
 * Carries the server's list of indoor-riding students: the RootRes payload is a List of DataBean,
 * one element per student, each with read-only fields.
 */
package com.daldemex.dearcoach.dto;

import com.daldemex.libbase.response.RootRes;

import java.io.Serializable;
import java.util.List;

/**
 * The coach's indoor-riding students: id, name, remark, mobile, email and avatar of each.
 */
public class IndoorStudentListDTO extends RootRes<List<IndoorStudentListDTO.DataBean>> {

    /**
     * Implements Serializable, so any field added here must be serializable too; with no setters,
     * the values come only from deserialization.
     */
    public static class DataBean implements Serializable {
        private int uid;
        private String name;
        private String remark;
        private String mobile;
        private String email;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAvatar() {
            return avatar;
        }

    }
}
