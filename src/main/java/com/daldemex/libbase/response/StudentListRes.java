package com.daldemex.libbase.response;

import java.io.Serializable;
import java.util.List;

/**
 * The coach's students with their week.
 */
public class StudentListRes extends RootRes<List<StudentListRes.DataBean>> {

    public static class DataBean implements Serializable {
    }
}
