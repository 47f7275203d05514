package com.daldemex.libbase.param;

/**
 * 权限申请
 */
public class ConstPermission {

    //存储管理
    public final static String[] FILE_PERMISSION_LIST = new String[]{
            "android.permission-group.STORAGE"
    };
}
